// Stand-in for an AdMob internal loaded-ad result (renamed adload.AdResult).
package adload;

public class AdResult {
}
