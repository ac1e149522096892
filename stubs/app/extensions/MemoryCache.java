// Stand-in for Picasso LruCache's bitmap map (renamed app.extensions.MemoryCache): an LRU cache bounded by bitmap bytes.
package app.extensions;

import android.graphics.Bitmap;
import android.util.LruCache;

public class MemoryCache extends LruCache<String, Bitmap> {
    public MemoryCache(int maxBytes) {
        super(maxBytes);
    }

    @Override
    protected int sizeOf(String key, Bitmap value) {
        return value.getByteCount();
    }
}
