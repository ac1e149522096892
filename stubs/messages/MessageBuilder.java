// Stand-in for protobuf-lite's GeneratedMessageLite.Builder (copyOnWrite and clear only).
package messages;

public interface MessageBuilder {
    /** Makes the builder's message a private copy before it is changed. */
    void copyOnWrite();

    /** Resets every field to its default. */
    MessageBuilder clear();
}
