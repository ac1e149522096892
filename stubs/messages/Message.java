// Stand-in for protobuf-lite's GeneratedMessageLite (toBuilder only).
package messages;

public interface Message {
    MessageBuilder toBuilder();
}
