// Stand-in for the AdMob API-level utility base (renamed compat.StorageBase).
package compat;

public class StorageBase {
    /** The lowest API level this variant is written for. */
    public int minApi() {
        return 0;
    }
}
