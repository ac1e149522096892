// Stand-in for Crashlytics BreadcrumbSource (renamed breadcrumbs.ReceiverRegistry).
package breadcrumbs;

public interface ReceiverRegistry {
    void registerEventReceiver(crashreport.BreadcrumbReceiver receiver);
}
