// Stand-in for the AdMob API 26 utility variant (renamed compat.StorageApi26).
package compat;

public class StorageApi26 extends StorageBase {
    @Override
    public int minApi() {
        return 26;
    }
}
