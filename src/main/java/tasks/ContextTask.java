package tasks;

import android.content.Context;

/**
 * The delayed "write profile" step AndroidX profileinstaller schedules (UiCallback mode 4). The app
 * ships no baseline profile, so there is nothing to write.
 */
public final class ContextTask implements Runnable {
    public final Context context;
    public final int kind;

    public ContextTask(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
