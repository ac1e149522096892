// Stand-in for Crashlytics Settings (renamed settings.AppSettings).
package settings;

public class AppSettings {
}
