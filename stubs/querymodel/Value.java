// Stand-in for the Firestore protobuf Value: here it just holds the plain value.
package querymodel;

public final class Value {
    public final Object value;

    public Value(Object value) {
        this.value = value;
    }
}
