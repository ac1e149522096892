package app.ui2;

/** One saved notification: the three ';'-separated parts of a stored entry. */
public final class NotificationItem {
    public final String title;
    public final String message;
    public final String time;

    public NotificationItem(String title, String message, String time) {
        this.title = title;
        this.message = message;
        this.time = time;
    }
}
