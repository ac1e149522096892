// Stand-in for the Firestore protobuf Value: here it just holds the plain value.
package j5;

public final class k0_2 {
    public final Object value;

    public k0_2(Object value) {
        this.value = value;
    }
}
