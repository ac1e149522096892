// Stand-in for AndroidX SystemBarStyle's default detectDarkMode (R8 name C_2): a = (Resources) -> night mode is on.
package androidx.activity;

import android.content.res.Configuration;
import android.content.res.Resources;

import kotlin.jvm.functions.Function1;

public final class C_2 {
    public static final Function1<Resources, Boolean> a = resources ->
            (resources.getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
}
