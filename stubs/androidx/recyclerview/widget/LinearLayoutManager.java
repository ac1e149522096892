// Stand-in for AndroidX LinearLayoutManager: records the orientation (R8 dropped the Context argument; c1 = setOrientation).
// The RecyclerView stand-in lays rows out vertically.
package androidx.recyclerview.widget;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    public int orientation;

    public LinearLayoutManager(int orientation) {
        this.orientation = orientation;
    }

    public void c1(int orientation) {
        this.orientation = orientation;
    }
}
