// Stand-in for Play Core's AppUpdateManagerFactory holder: the shared update component.
package app.update;

public class UpdateComponentHolder {
    public static UpdateComponent component;
}
