// Stand-in for Firestore UserDataReader: parseData turns a plain value into a stored value.
package c1;

public final class l_2 {
    public j5.k0_2 A(Object value, F4.J_2 context) {
        return new j5.k0_2(com.google.firebase.firestore.DocumentStore.normalize(value));
    }
}
