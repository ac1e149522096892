// Stand-in for an AdMob internal cookie helper (renamed compat.CookieStore).
package compat;

import java.util.HashMap;
import java.util.Map;

public class CookieStore {
    public final Map<String, String> cookies = new HashMap<>();
}
