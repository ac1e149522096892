// Stand-in for an AdMob internal image cache holder (renamed render.ImageCache).
package render;

import java.util.Map;

public class ImageCache {
    public boolean enabled;
    public Map<Object, Object> entries;
    public support.ValueHolder holder;
}
