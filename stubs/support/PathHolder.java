// Stand-in for an R8-merged Play services helper (renamed support.PathHolder; kinds 12 and 19).
package support;

public class PathHolder {
    public final int kind;

    public PathHolder(int kind) {
        this.kind = kind;
    }
}
