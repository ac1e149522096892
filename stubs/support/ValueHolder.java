// Stand-in for an R8-merged AdMob holder (renamed support.ValueHolder): keeps one value.
package support;

public class ValueHolder {
    public final int kind;
    public final Object value;
    public final boolean flag;

    public ValueHolder(int kind, Object value, boolean flag) {
        this.kind = kind;
        this.value = value;
        this.flag = flag;
    }
}
