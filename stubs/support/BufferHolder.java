// Stand-in for an AdMob internal R8-merged buffer pool (renamed support.BufferHolder).
package support;

import java.util.HashMap;
import java.util.Map;

public class BufferHolder {
    public final int kind;
    public final Map<Object, Object> entries = new HashMap<>();

    public BufferHolder(int kind) {
        this.kind = kind;
    }
}
