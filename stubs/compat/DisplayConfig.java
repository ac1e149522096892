// Stand-in for the AdMob app-muted / app-volume holder (renamed compat.DisplayConfig).
package compat;

public class DisplayConfig {
    public boolean enabled;
    public float scale;
}
