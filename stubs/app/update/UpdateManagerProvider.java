// Stand-in for Play Core's provider of the AppUpdateManager: builds it once.
package app.update;

public class UpdateManagerProvider {
    public final UpdateContextModule module;
    private AppUpdateManager manager;

    public UpdateManagerProvider(UpdateContextModule module) {
        this.module = module;
    }

    public synchronized AppUpdateManager get() {
        if (manager == null) {
            manager = new AppUpdateManager(module.context);
        }
        return manager;
    }
}
