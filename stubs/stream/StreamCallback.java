// Stand-in for an unidentified library toggle callback (renamed stream.StreamCallback).
package stream;

public interface StreamCallback {
    void onToggle(boolean enabled);
}
