// Stand-in for the AdMob API 24 utility variant (renamed compat.StorageApi24).
package compat;

public class StorageApi24 extends StorageBase {
    @Override
    public int minApi() {
        return 24;
    }
}
