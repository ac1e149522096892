// Stand-in for Play Core's in-app update context module: holds the application context.
package app.update;

import android.content.Context;

public class UpdateContextModule {
    public final Context context;

    public UpdateContextModule(Context context, boolean unused) {
        this.context = context;
    }
}
