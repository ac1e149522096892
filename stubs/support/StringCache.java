// Stand-in for an AdMob internal R8-merged string cache (renamed support.StringCache).
package support;

import java.util.HashMap;
import java.util.Map;

public class StringCache {
    public final int kind;
    public final Map<Object, Object> entries = new HashMap<>();

    public StringCache(int kind) {
        this.kind = kind;
    }
}
