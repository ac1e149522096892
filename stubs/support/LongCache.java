// Stand-in for an AdMob internal R8-merged long-keyed cache (renamed support.LongCache).
package support;

import java.util.HashMap;
import java.util.Map;

public class LongCache {
    public final int kind;
    public final Map<Object, Object> entries = new HashMap<>();

    public LongCache(int kind) {
        this.kind = kind;
    }
}
