// Stand-in for Guava BaseEncoding (renamed encoding.ByteEncoding).
package encoding;

import android.util.Base64;

public class ByteEncoding {
    public static final ByteEncoding BASE64 = new ByteEncoding();

    public String encode(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
