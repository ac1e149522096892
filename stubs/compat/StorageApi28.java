// Stand-in for the AdMob API 28 utility variant (renamed compat.StorageApi28).
package compat;

public class StorageApi28 extends StorageBase {
    @Override
    public int minApi() {
        return 28;
    }
}
