/*
 * Shows up to 15 users from the "users" collection in a RecyclerView, sorted on their "approved"
 * field. onCreate builds this query by hand from the internal query types. It copies the base
 * query's sort orders, appends one on "approved", rebuilds the core query and caps it at 15
 * results. It then registers a snapshot listener through the client holder, with callbacks wrapped
 * in SnapshotCallback and AsyncEventListener on the default executor. Completion of
 * taskCompletionSource's task goes to a TaskCompleteListener that receives the activity. The
 * non-cancelable loading dialog is shown before any of this starts.
 */
package com.lanbelio.cguniversityunsolvedpapers.contributers;

import android.app.Dialog;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.TaskCompleteListener;

import checks.Checks;

import com.lanbelio.cguniversityunsolvedpapers.R;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.FirebaseFirestore;

import androidx.appcompat.app.AppCompatActivity;

import enumutil.OrdinalCompare;

import executor.EventExecutor;

import com.google.firebase.firestore.FieldPath;
import com.google.firebase.firestore.Query;
import firestoreapi.SnapshotCallback;
import firestoreapi.SnapshotRegistration;

import firestoreclient.ClientHolder;

import firestoreutil.ExecutorHolder;

import querycore.AsyncEventListener;
import querycore.CoreClient;
import querycore.CoreQuery;
import querycore.ListenSettings;
import querycore.QueryListener;
import querycore.SortOrder;

import querymodel.DocumentPaths;
import querymodel.FieldSegments;
import querymodel.QueryPath;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class Contributors extends AppCompatActivity {

    public RecyclerView recyclerView;

    public final ArrayList contributors;
    public FirebaseFirestore firestore;

    public Dialog loadingDialog;

    {
        this.contributors = new ArrayList<>();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_contributors);
        this.recyclerView = findViewById(R.id.listView);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(1));
        setSupportActionBar(findViewById(R.id.myToolbar));
        getSupportActionBar().setTitle("Our Top 15 Contributors");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.firestore = FirebaseFirestore.getInstance();

        loadingDialog = new Dialog(this);
        loadingDialog.setContentView(R.layout.loaddata);
        loadingDialog.setCancelable(false);
        Objects.requireNonNull(loadingDialog.getWindow()).setBackgroundDrawableResource(R.drawable.slide_background);
        loadingDialog.getWindow().setLayout(-2, -2);

        // The list is emptied before the load, so a recreated activity does not keep stale
        // entries.
        contributors.clear();
        loadingDialog.show();

        // Users ordered by "approved", limited to 15, read once through a snapshot listener
        Query collectionReference = firestore.collection("users");
        FieldPath approvedField = FieldPath.of("approved");
        CoreQuery baseQuery = collectionReference.query;
        FieldSegments approvedSegments = approvedField.internalPath;
        // The sort is built on the internal field segments of "approved", with direction code 2.
        SortOrder sortOrder = new SortOrder(2, approvedSegments);
        // Ordering is refused when the base path names a single document and the query has no
        // filters.
        Checks.checkArgument(!(DocumentPaths.isDocumentPath(baseQuery.path) && baseQuery.filters.isEmpty()),
                "No ordering is allowed for document query");
        List existingOrders = baseQuery.orderBys;
        // The sort orders are copied into a new list, so the base query's own list is left
        // unchanged. The new sort is appended after any existing ones.
        ArrayList orderBys = new ArrayList<>(existingOrders);
        orderBys.add(sortOrder);
        // Path, filters and limit are carried over unchanged, and only the sort orders differ in
        // the rebuilt query.
        long limit = baseQuery.limit;
        QueryPath path = baseQuery.path;
        List filters = baseQuery.filters;
        CoreQuery orderedQuery = new CoreQuery(path, filters, orderBys, limit);
        FirebaseFirestore queryFirestore = collectionReference.firestore;
        // Whatever limit the base query had is replaced, so at most 15 users are requested.
        CoreQuery limitedQuery = orderedQuery.withLimit(15L);
        Query limitedReference = new Query(limitedQuery, queryFirestore);
        if (OrdinalCompare.matches(1, 2) && limitedQuery.orderBys.isEmpty()) {
            throw new IllegalStateException("limitToLast() queries require specifying at least one orderBy() clause");
        }

        TaskCompletionSource taskCompletionSource = new TaskCompletionSource<>();
        TaskCompletionSource taskCompletionSource2 = new TaskCompletionSource<>();
        // The listener asks for document changes and metadata changes, and it waits for sync.
        ListenSettings listenOptions = new ListenSettings();
        listenOptions.includeDocumentChanges = true;
        listenOptions.includeMetadataChanges = true;
        listenOptions.waitForSync = true;

        EventExecutor dataExecutorService = ExecutorHolder.defaultExecutor;
        // The first callback holds both completion sources: one for the result, and one that later
        // receives the registration.
        SnapshotCallback eventListener = new SnapshotCallback(1,taskCompletionSource,taskCompletionSource2);
        // The same limitToLast guard as above, checked again before the listener is wrapped.
        if (OrdinalCompare.matches(1, 2) && limitedQuery.orderBys.isEmpty()) {
            throw new IllegalStateException("limitToLast() queries require specifying at least one orderBy() clause");
        }

        // The second callback wraps the limited query reference around the first callback.
        // AsyncEventListener then delivers events to it on the default executor.
        SnapshotCallback eventListener2 = new SnapshotCallback(2,limitedReference,eventListener);
        AsyncEventListener eventManager = new AsyncEventListener(dataExecutorService, eventListener2);

        ClientHolder asyncQueue = queryFirestore.clientProvider;
        SnapshotRegistration snapshotListenerRegistration;
        // ensureClient runs under the holder's lock, so the client read next and the listen call
        // happen inside that same locked section.
        synchronized (asyncQueue) {
            asyncQueue.ensureClient();
            CoreClient queryListener = asyncQueue.client;
            QueryListener queryView = queryListener.listen(limitedQuery, listenOptions, eventManager);
            snapshotListenerRegistration = new SnapshotRegistration(eventManager, queryListener, queryView, 1);
        }
        // The registration is handed to the second completion source only after listen has
        // returned.
        taskCompletionSource2.setResult(snapshotListenerRegistration);
        taskCompletionSource.getTask()
                .addOnCompleteListener(new TaskCompleteListener(this,7));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
