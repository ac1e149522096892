// Stand-in for Firestore QuerySnapshot: the documents a query matched.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import querymodel.DocumentPaths;
import querymodel.QueryPath;

/**
 * Offers only size and iteration; Firebase's QuerySnapshot also has getDocuments and isEmpty.
 */
public class QuerySnapshot implements Iterable<QueryDocumentSnapshot> {
    private final Query query;
    private final List<QueryDocumentSnapshot> documents = new ArrayList<>();

    public QuerySnapshot(Query query, List<DocumentStore.Entry> entries) {
        this.query = query;
        for (DocumentStore.Entry e : entries) {
            documents.add(new QueryDocumentSnapshot(query.firestore, new DocumentPaths(QueryPath.fromString(e.path)), e.data));
        }
    }

    public int size() {
        return documents.size();
    }

    @Override
    public Iterator<QueryDocumentSnapshot> iterator() {
        return documents.iterator();
    }
}
