// Stand-in for Firebase Messaging WakeLockHolder: completeWakefulIntent.
package X4;

import android.content.Intent;

public final class D_2 {
    public static void b(Intent intent) {
    }
}
