// Stand-in for an R8-merged AdMob initializer (renamed adconfig.AdsInitializer).
package adconfig;

public class AdsInitializer {
    public final int kind;

    public AdsInitializer(int kind) {
        this.kind = kind;
    }
}
