// Stand-in for Picasso Utils.MAIN_THREAD_KEY_BUILDER (renamed app.extensions.SharedBuilders).
package app.extensions;

public final class SharedBuilders {
    public static final StringBuilder BUILDER = new StringBuilder();

    private SharedBuilders() {
    }
}
