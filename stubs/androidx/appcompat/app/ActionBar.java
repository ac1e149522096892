// Stand-in for AndroidX ActionBar (also met as g.a): title and Up button of the activity's action bar (the Toolbar),
// under the real names and the R8 names r (setTitle) and m (setDisplayHomeAsUpEnabled).
package androidx.appcompat.app;

public class ActionBar {
    final android.app.ActionBar bar;

    ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    public void setTitle(CharSequence title) {
        bar.setTitle(title);
    }

    public void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) {
        bar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    public void r(CharSequence title) {
        setTitle(title);
    }

    public void m(boolean showHomeAsUp) {
        setDisplayHomeAsUpEnabled(showHomeAsUp);
    }
}
