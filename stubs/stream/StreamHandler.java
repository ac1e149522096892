// Stand-in for an unidentified library state holder (renamed stream.StreamHandler): tells its listener about state changes of its handle.
package stream;

public class StreamHandler {
    public StateListener listener;
    public Object handle;

    public StreamHandler(Object handle, StateListener listener) {
        this.handle = handle;
        this.listener = listener;
    }

    public interface StateListener {
        void onStateChanged(Object handle, boolean enabled);
    }
}
