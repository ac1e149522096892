// Stand-in for an R8-merged AdMob timer (renamed task.TimerTask).
package task;

public class TimerTask {
    public final int kind;
    public long delay;

    public TimerTask(int kind) {
        this.kind = kind;
    }
}
