// Stand-in for Play Core's in-app update component: the provider of the AppUpdateManager.
package app.update;

public class UpdateComponent {
    public final UpdateManagerProvider managerProvider;

    public UpdateComponent(UpdateContextModule module) {
        this.managerProvider = new UpdateManagerProvider(module);
    }
}
