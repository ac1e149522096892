/*
 * Routes many unrelated callback interfaces through one class: the int type chosen at construction
 * decides which branch each callback method takes and what object payload holds. Each method casts
 * payload without checking it, so a call meant for another role throws ClassCastException.
 * Constructors set type and payload together, for example 24 with a string list, 28 with a header
 * name/value array and 18 with a memory cache, while the two-argument constructor lets callers
 * supply any pair. Menu callbacks handle toolbar, action-bar and navigation-drawer menus. Other
 * methods format HTML text, turn analytics events into crash-log breadcrumbs, add App Check or
 * reCAPTCHA tokens to tasks, write stream headers and report ad timings.
 */
package app.auth.internal;

import app.textinput.ScheduleCallback;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.work.impl.WorkDatabase;

import sessions.SessionEvent;

import com.lanbelio.cguniversityunsolvedpapers.PrivacyPolicyActivity;
import com.lanbelio.cguniversityunsolvedpapers.R;
import com.lanbelio.cguniversityunsolvedpapers.authentication.deleteAccount;
import com.lanbelio.cguniversityunsolvedpapers.authentication.signUpActivity;
import com.lanbelio.cguniversityunsolvedpapers.naviUniMain.MainNewActivity;
import com.lanbelio.cguniversityunsolvedpapers.naviUniMain.MainNotification;
import com.lanbelio.cguniversityunsolvedpapers.naviUniMain.aboutDeveloper;
import com.lanbelio.cguniversityunsolvedpapers.naviUniMain.reqNewField;
import com.lanbelio.cguniversityunsolvedpapers.naviUniMain.requestForUniversity;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.zzaqu;
import com.google.android.gms.internal.ads.zzaqz;
import com.google.android.gms.internal.ads.zzcbw;
import com.google.android.gms.internal.ads.zzcgm;
import com.google.android.gms.internal.ads.zzcia;
import com.google.android.gms.internal.ads.zzdhc;
import com.google.android.gms.internal.ads.zzfqw;
import com.google.android.gms.internal.ads.zzgdk;
import com.google.android.gms.internal.ads.zzgea;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.auth.FirebaseAuth;

import actionbar.ActionBarItemListener;
import actionbar.ToolbarActionController;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import app.image.ToolbarItemListener;

import rpc.RequestHeaders;

import org.json.JSONException;
import org.json.JSONObject;

import stream.StreamHandler;
import stream.StreamCallback;

/**
 * Multi-purpose callback; {@link #type} selects the role an instance plays and what {@link #payload} holds.
 */
public final class ActionDispatcher implements Continuation, zzfqw, menus.MenuCallback, breadcrumbs.ReceiverRegistry, analytics.EventLogger, zzcia, zzaqu, SuccessContinuation, app.image.MenuItemListener, traversal.TreeVisitor, zzgea, zzgdk, StreamCallback {

    /**
     * Role selector fixed at construction; the numbers used here include 0, 4, 7, 11, 13, 15, 18,
     * 24, 28 and 29, and methods either switch on it or assume it matches their payload.
     */
    public final int type;

    /**
     * Role-specific object whose type follows from type; registerEventReceiver replaces it later,
     * so logEvent reads whatever receiver was stored last.
     */
    public Object payload;

    /**
     * Role 29: starts with an empty AtomicReference and registers a listener wrapping this
     * instance to run when the deferred value becomes available.
     */
    public ActionDispatcher(deferred.DeferredValue deferredValue) {
        type = 29;
        payload = new AtomicReference();
        deferredValue.whenAvailable(new callbacks.PdfListener(this, 3));
    }

    private final void onMenuChanged(menus.MenuModel menuModel) {
    }

    /**
     * Builds a JSON object with the event name and a nested parameters object holding each bundle
     * entry, so name "login" with bundle {method="email"} gives
     * {"name":"login","parameters":{"method":"email"}}, key order aside. JSONObject.put throws
     * JSONException for values it rejects, such as non-finite numbers, and logEvent catches it.
     */
    public static String serializeEvent(String name, Bundle bundle) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        JSONObject jsonObject2 = new JSONObject();
        for (String key : bundle.keySet()) {
            jsonObject2.put(key, bundle.get(key));
        }
        jsonObject.put("name", name);
        jsonObject.put("parameters", jsonObject2);
        return jsonObject.toString();
    }

    /**
     * Expects payload to be a StringBuilder. Text under a whitespace-preserving parent, or CDATA,
     * is copied verbatim. Other text is whitespace-normalized and told whether the buffer already
     * ends in a space, so runs of spaces do not double. A block element or br adds one separating
     * space, but not at the very start of the buffer and not after an existing space.
     */
    @Override
    public final void appendText(dom.HtmlNode node, int depth) {
        StringBuilder sb = (StringBuilder) payload;
        dom.HtmlText textNode;
        String text;
        dom.HtmlElement element;

        if (node instanceof dom.HtmlText) {
            textNode = (dom.HtmlText) node;
            text = textNode.getText();
            if (dom.HtmlElement.preservesWhitespace(textNode.parentNode) || (textNode instanceof dom.HtmlCData)) {
                sb.append(text);
            } else {
                textutil.WhitespaceUtil.appendNormalized(text, sb, dom.HtmlText.endsWithSpace(sb));
            }
        } else if (node instanceof dom.HtmlElement) {
            element = (dom.HtmlElement) node;
            if (sb.length() > 0 && (element.tag.isBlock || element.isTag("br")) && !dom.HtmlText.endsWithSpace(sb)) {
                sb.append(' ');
            }
        }
    }

    /**
     * Replaces payload with the receiver that logEvent reads; level 3 is Log.DEBUG, so the message
     * appears only when debug logging is enabled for the tag.
     */
    @Override
    public void registerEventReceiver(crashreport.BreadcrumbReceiver receiver) {
        payload = receiver;
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", (Throwable) null);
        }
    }

    /**
     * Does nothing while payload is null. Otherwise the event is serialized, prefixed with "$A$:"
     * and submitted as a log task on the core's common worker, timestamped in milliseconds since
     * core.startTime, so a start time of 1000 and a current time of 4500 give 3500. A
     * serialization failure is logged as a warning and the event is dropped.
     */
    @Override
    public void logEvent(String name, Bundle bundle) {
        crashreport.BreadcrumbReceiver receiver = (crashreport.BreadcrumbReceiver) payload;
        if (receiver != null) {
            try {
                String json = serializeEvent(name, bundle);
                crashreport.CrashCore core = receiver.core;
                long currentTimeMillis = System.currentTimeMillis();
                currentTimeMillis -= core.startTime;
                crashreport.LogTask logTask = new crashreport.LogTask(core, currentTimeMillis, "$A$:".concat(json), 0);
                core.workers.common.submit(logTask);
            } catch (JSONException unused) {
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", (Throwable) null);
            }
        }
    }

    /**
     * Returns true when the click was consumed. Role 15 forwards to the ActionMenuView's click
     * listener, which must itself be an ActionDispatcher holding a Toolbar. Role 7 always reports
     * false. Every other role treats payload as a NavigationView whose listener is the main
     * activity.
     */
    @Override
    public boolean onMenuItemSelected(menus.MenuModel menuModel, MenuItem menuItem) {
        boolean handled;
        boolean result = false;
        app.image.MenuItemListener itemClickListener;
        Toolbar toolbar;
        NavigationView.OnNavigationItemSelectedListener listener;
        MainNewActivity mainNewActivity;
        Intent intent;
        switch (type) {
            case 15:
                itemClickListener = ((ActionMenuView) payload).onMenuItemClickListener;
                if (itemClickListener != null) {
                    toolbar = (Toolbar) ((ActionDispatcher) itemClickListener).payload;
                    handled = true;
                    // Menu providers registered on the toolbar get the item first; only if none
                    // handles it does the toolbar's own listener reach the action bar's window
                    // callback, and with no listener the click is unhandled.
                    if (!toolbar.menuHostHelper.onMenuItemSelected(menuItem)) {
                        ToolbarItemListener itemListener = toolbar.onMenuItemClickListener;
                        handled = itemListener != null ? ((ActionBarItemListener) itemListener).actionBar.windowCallback.delegate.onMenuItemSelected(0, menuItem) : false;
                    }
                    if (handled) {
                        result = true;
                    }
                }
                break;
            case 7:
                handled = false;
                break;
            default:
                // Without a drawer listener nothing is handled and false is returned.
                listener = ((NavigationView) payload).listener;
                if (listener != null) {
                    mainNewActivity = (MainNewActivity) listener;
                    // Item ids not listed here run no action but still close the drawer and return
                    // true.
                    switch (menuItem.getItemId()) {
                        case R.id.nav_contact:
                            intent = new Intent(Intent.ACTION_SENDTO);
                            intent.putExtra(Intent.EXTRA_SUBJECT, "Subject of email");
                            intent.putExtra(Intent.EXTRA_TEXT, "Write your problem here");
                            intent.setData(Uri.parse("mailto:helpdesk@mail.example"));
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            mainNewActivity.startActivity(intent);
                            break;
                        case R.id.nav_about:
                            mainNewActivity.startActivity(new Intent(mainNewActivity, aboutDeveloper.class));
                            break;
                        case R.id.nav_delete_account:
                            // These branches test only whether getCurrentUser() is null and show a
                            // toast instead of continuing when the check fails.
                            if (mainNewActivity.auth.getCurrentUser() == null) {
                                Toast.makeText(mainNewActivity, "You don't have an Account,please login or create an account", Toast.LENGTH_SHORT).show();
                                break;
                            } else {
                                mainNewActivity.startActivity(new Intent(mainNewActivity, deleteAccount.class));
                                break;
                            }
                        case R.id.nav_logout:
                            FirebaseAuth firebaseAuth = mainNewActivity.auth;
                            if (firebaseAuth.getCurrentUser() == null) {
                                Toast.makeText(mainNewActivity, "you are already logOut..please login again", Toast.LENGTH_SHORT).show();
                                break;
                            } else {
                                firebaseAuth.signOut();
                                // The toast shows at once, while the DelayedTask runs about one
                                // second later on the Looper of the calling thread.
                                new Handler().postDelayed(new app.textinput.DelayedTask(mainNewActivity, 29), 1000L);
                                Toast.makeText(mainNewActivity, "Logout Successfully.", Toast.LENGTH_SHORT).show();
                                break;
                            }
                        case R.id.nav_privacy:
                            mainNewActivity.startActivity(new Intent(mainNewActivity, PrivacyPolicyActivity.class));
                            break;
                        case R.id.nav_login:
                            if (mainNewActivity.auth.getCurrentUser() == null) {
                                mainNewActivity.startActivity(new Intent(mainNewActivity, signUpActivity.class));
                                break;
                            } else {
                                Toast.makeText(mainNewActivity, "you already have an Account", Toast.LENGTH_SHORT).show();
                                break;
                            }
                        case R.id.nav_request_university:
                            if (mainNewActivity.auth.getCurrentUser() == null) {
                                Toast.makeText(mainNewActivity, "Login required, please login or create an account", Toast.LENGTH_SHORT).show();
                                break;
                            } else {
                                mainNewActivity.startActivity(new Intent(mainNewActivity, requestForUniversity.class));
                                break;
                            }
                        case R.id.nav_request_field:
                            if (mainNewActivity.auth.getCurrentUser() == null) {
                                Toast.makeText(mainNewActivity, "Login required, please login or create an account", Toast.LENGTH_SHORT).show();
                                break;
                            } else {
                                mainNewActivity.startActivity(new Intent(mainNewActivity, reqNewField.class));
                                break;
                            }
                        case R.id.nav_notifications:
                            mainNewActivity.startActivity(new Intent(mainNewActivity, MainNotification.class));
                            break;
                        case R.id.nav_share:
                            // Errors from starting the chooser are caught and printed, so the
                            // drawer still closes.
                            try {
                                intent = new Intent(Intent.ACTION_SEND);
                                intent.setType("text/plain");
                                intent.putExtra(Intent.EXTRA_SUBJECT, "Cg University Unsolved Papers");
                                intent.putExtra(Intent.EXTRA_TEXT, "\n Let me recommend you to download this application\n\nhttps://play.google.com/store/apps/details?id=com.example.app\n\n");
                                mainNewActivity.startActivity(Intent.createChooser(intent, "choose One"));
                                break;
                            } catch (Exception e2) {
                                e2.printStackTrace();
                                break;
                            }
                    }
                    mainNewActivity.drawerLayout.closeDrawers();
                    result = true;
                }
        }
        return result;
    }

    /**
     * Appends "key=value" to the role-24 list; addKeyValue(5, "count") adds "count=5", which
     * toString then prints as [count=5].
     */
    public void addKeyValue(Object value, String key) {
        ((ArrayList) payload).add(key + "=" + value);
    }

    /**
     * Expects a StringBuilder payload. After a block element whose next sibling is text, or an
     * element not formatted as a block, adds one space unless the buffer already ends in one, so
     * the block's text stays separated from the inline content that follows.
     */
    @Override
    public final void appendSpace(dom.HtmlNode node, int depth) {
        StringBuilder sb = (StringBuilder) payload;
        dom.HtmlElement element;
        dom.HtmlNode next;

        if (node instanceof dom.HtmlElement) {
            element = (dom.HtmlElement) node;
            next = node.nextSibling();
            if (element.tag.isBlock && (next instanceof dom.HtmlText || ((next instanceof dom.HtmlElement) && !((dom.HtmlElement) next).tag.formatAsBlock))) {
                if (!dom.HtmlText.endsWithSpace(sb)) {
                    sb.append(' ');
                }
            }
        }
    }

    /**
     * Resolves the transport source from the lazy provider on each call, then schedules the
     * session event with JSON encoding and default priority on the transport named
     * FIREBASE_APPQUALITY_SESSION.
     */
    public void sendSessionEvent(SessionEvent sessionEvent) {
        transport.TransportSource source = (transport.TransportSource) ((inject.LazyProvider) payload).get();
        transport.PayloadEncoding jsonEncoding = new transport.PayloadEncoding("json");
        app.listeners.EventTransformer transformer = new app.listeners.EventTransformer(this, 16);
        ((transportimpl.DefaultTransportSource) source).createTransport("FIREBASE_APPQUALITY_SESSION", jsonEncoding, transformer).schedule(new transport.TransportEvent(sessionEvent, transport.EventPriority.DEFAULT, null), new ScheduleCallback(12));
    }

    /**
     * Role 15 passes preparation to the ActionMenuView's menu builder callback if one is set. Role
     * 7 reports the panel closed while the toolbar's overflow menu is showing; otherwise it
     * reports the menu opened only after onPreparePanel accepts it. Other roles ignore the call.
     */
    @Override
    public void onPrepareMenu(menus.MenuModel menu) {
        menus.MenuCallback callback;
        switch (type) {
            case 15:
                callback = ((ActionMenuView) payload).menuBuilderCallback;
                if (callback != null) {
                    callback.onPrepareMenu(menu);
                }
                break;
            case 7:
                ToolbarActionController controller = (ToolbarActionController) payload;
                if (controller.decor.toolbar.isOverflowMenuShowing()) {
                    controller.windowCallback.onPanelClosed(108, menu);
                } else {
                    actionbar.DelegatingWindowCallback windowCallback = controller.windowCallback;
                    if (windowCallback.onPreparePanel(0, null, menu)) {
                        windowCallback.onMenuOpened(108, menu);
                    }
                }
                break;
        }
    }

    /**
     * Forwards the new enabled state to the stream handler's listener, together with the handler's
     * handle.
     */
    public void onToggle(boolean enabled) {
        StreamHandler handler = (StreamHandler) payload;
        handler.listener.onStateChanged(handler.handle, enabled);
    }

    /**
     * Writes request headers for the client stream under the path "/" plus the method's full name,
     * so a method named "svc/Get" gives "/svc/Get". When bytes are given, they are appended
     * Base64-encoded as a query string and the stream is flagged as carrying its payload in the
     * URL. Header writing holds the stream state's lock so it cannot interleave with other writers
     * of that state. Any throwable is rethrown after the tracer step.
     */
    public void sendRequest(RequestHeaders headers, byte[] bytes) {
        tracing.Tracer.begin();
        try {
            String path = "/" + (String) ((client.ClientStream) payload).method.fullName;
            if (bytes != null) {
                ((client.ClientStream) payload).payloadInUrl = true;
                path = path + "?" + encoding.ByteEncoding.BASE64.encode(bytes);
            }
            synchronized (((client.ClientStream) payload).state.lock) {
                client.StreamWriter.writeHeaders(((client.ClientStream) payload).state, headers, path);
            }
        } catch (Throwable error) {
            try {
                tracing.Tracer.current.getClass();
            } catch (Throwable closeError) {
                error.addSuppressed(closeError);
            }
            throw error;
        }
        tracing.Tracer.current.getClass();
    }

    /**
     * Role 0 returns the payload URI with the App Check token in its fragment as "fac=<token>"
     * when the token task succeeds, even if the result also carries an error; a failed task is
     * logged and the URI comes back unchanged. Every other role treats payload as a reCAPTCHA call
     * and returns the task it produces, using the obtained token, or the fixed token named in the
     * log when the token task fails.
     */
    @Override
    public Object then(Task task) {
        switch (type) {
            case 0:
                Uri.Builder buildUpon = ((Uri) payload).buildUpon();
                if (task.isSuccessful()) {
                    appcheck.TokenResult tokenResult = (appcheck.TokenResult) task.getResult();
                    com.google.firebase.FirebaseException error = tokenResult.error;
                    if (error != null) {
                        Log.w("GenericIdpActivity", "Error getting App Check token; using placeholder token instead. Error: ".concat(String.valueOf(error)));
                    }
                    buildUpon.fragment("fac=" + tokenResult.token);
                } else {
                    Log.e("GenericIdpActivity", "Unexpected error getting App Check token: " + task.getException().getMessage());
                }
                return buildUpon.build();
            default:
                boolean isSuccessful = task.isSuccessful();
                recaptcha.RecaptchaCall call = (recaptcha.RecaptchaCall) payload;
                Task result;
                if (!isSuccessful) {
                    Exception exception = task.getException();
                    Preconditions.checkNotNull(exception);
                    Log.e("RecaptchaCallWrapper", "Failed to get Recaptcha token, error - " + exception.getMessage() + "\n\n Failing open with a fake token.");
                    result = call.proceedWithToken("NO_RECAPTCHA");
                } else {
                    result = call.proceedWithToken((String) task.getResult());
                }
                return result;
        }
    }

    /**
     * Role 24 prints the key=value list. Role 28 prints one "name: value" line per pair, so
     * ["Host","a","Accept","b"] gives "Host: a\nAccept: b\n", and an odd trailing element is
     * skipped because the pair count rounds down. Other roles fall back to Object.toString.
     */
    @Override
    public String toString() {
        switch (type) {
            case 24:
                return ((ArrayList) payload).toString();
            case 28:
                StringBuilder stringBuilder = new StringBuilder();
                String[] pairs = (String[]) payload;
                int length = pairs.length / 2;
                int i = 0;
                while (i < length) {
                    String value;
                    int keyIndex = i * 2;
                    stringBuilder.append((keyIndex < 0 || keyIndex >= pairs.length) ? null : pairs[keyIndex]);
                    stringBuilder.append(": ");
                    int valueIndex = keyIndex + 1;
                    if (valueIndex < 0 || valueIndex >= pairs.length) {
                        value = null;
                    } else {
                        value = pairs[valueIndex];
                    }
                    stringBuilder.append(value);
                    stringBuilder.append("\n");
                    i++;
                }
                return stringBuilder.toString();
            default:
                return super.toString();
        }
    }

    /**
     * Reports the code with the milliseconds elapsed since startMillis, so a start 250 ms ago
     * reports 250.
     */
    @Override
    public void zza(int code, long startMillis) {
        adtiming.AdTimer timer = (adtiming.AdTimer) payload;
        timer.reporter.zzd(code, System.currentTimeMillis() - startMillis);
    }

    /**
     * Same elapsed-time report as above, with the label passed along.
     */
    @Override
    public void zzb(int code, long startMillis, String label) {
        adtiming.AdTimer timer = (adtiming.AdTimer) payload;
        timer.reporter.zze(code, System.currentTimeMillis() - startMillis, label);
    }

    /**
     * Generic form used for roles whose payload the caller supplies directly, such as 0, 7 and 15;
     * obj must have the type that the chosen role casts to.
     */
    public ActionDispatcher(Object obj, int del) {
        this.type = del;
        this.payload = obj;
    }

    /**
     * Role 24: starts with an empty list that addKeyValue fills.
     */
    public ActionDispatcher() {
        type = 24;
        payload = new ArrayList();
    }

    /**
     * Builds a banner request from the loader's ad context with a new empty Bundle, and returns
     * the pending result of its zzb call.
     */
    @Override
    public futures.PendingResult zza() {
        adload.BannerLoader loader = (adload.BannerLoader) payload;
        return loader.buildRequest(loader.adContext, null, "BANNER", null, null, new Bundle()).zzb();
    }

    @Override
    public void zzb(Object result) {
        ((zzdhc) payload).zza((adload.AdResult) result);
    }

    /**
     * Role 4: rejects a null database before storing it.
     */
    public ActionDispatcher(WorkDatabase workDatabase) {
        type = 4;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(workDatabase, "workDatabase");
        payload = workDatabase;
    }

    public ActionDispatcher(Context context) {
        type = 18;
        ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
        // A seventh of the heap class, using the large heap class when the app requests it.
        int cacheSize = (int) (((context.getApplicationInfo().flags & 0x100000) != 0 ? activityManager.getLargeMemoryClass() : activityManager.getMemoryClass()) * 1048576L / 7L);
        // For a memory class of 192 the cache size is 192 × 1048576 / 7 = 28760941; the long
        // multiplier keeps the product from overflowing int for classes of 2048 and above.
        app.extensions.MemoryCache memoryCache = new app.extensions.MemoryCache(cacheSize);
        payload = memoryCache;
    }

    @Override
    public final void zza(zzaqz zzaqz) {
        ((zzcbw) payload).zzd(zzaqz);
    }

    @Override
    public final void zza(Throwable error) {
        ((zzdhc) payload).zzb(error.getMessage());
    }

    /**
     * Only touches the overlay's web view, and skips the call when there is none.
     */
    @Override
    public void zza(boolean completed, int code, String message, String details) {
        zzcgm webView = ((adoverlay.AdOverlay) payload).webView;
        if (webView != null) {
            webView.zzY();
        }
    }

    /**
     * Role 28: copies the builder's alternating names and values into a fresh array, so later
     * changes to the builder's list do not alter what toString prints.
     */
    public ActionDispatcher(http2.HeadersBuilder source) {
        type = 28;
        ArrayList arrayList = source.namesAndValues;
        payload = (String[]) arrayList.toArray(new String[arrayList.size()]);
    }

    /**
     * With null settings the task completes with null and nothing is sent. Otherwise it finishes
     * when both the pending-report send and the report sender's run on the worker executor have
     * finished, and Tasks.whenAll fails if either one fails.
     */
    @Override
    public final Task then(Object value) {
        Task result;
        settings.AppSettings appSettings = (settings.AppSettings) value;
        if (appSettings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", (Throwable) null);
            result = Tasks.forResult(null);
        } else {
            crashreport.CrashTask crashTask = (crashreport.CrashTask) payload;
            Task pending = crashreport.CrashController.sendPending(crashTask.controller);
            crashreport.CrashController controller = crashTask.controller;
            result = Tasks.whenAll(new Task[]{pending, controller.reportSender.sendReports(controller.worker.executor, null)});
        }
        return result;
    }

    /**
     * Role 11: wraps the EditText in a new emoji helper.
     */
    public ActionDispatcher(EditText editText) {
        type = 11;
        payload = new emoji.EmojiTextHelper(editText);
    }

    /**
     * Role 13: keeps the crash task that then(Object) reads.
     */
    public ActionDispatcher(crashreport.CrashTask crashTask, String tag) {
        type = 13;
        payload = crashTask;
    }
}
