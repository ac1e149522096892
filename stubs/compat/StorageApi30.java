// Stand-in for the AdMob API 30 utility variant (renamed compat.StorageApi30).
package compat;

public class StorageApi30 extends StorageBase {
    @Override
    public int minApi() {
        return 30;
    }
}
