// Stand-in for a Kotlin Function1 lambda (androidx.credentials success callbacks).
package X;

public interface c_2 {
    Object invoke(Object value);
}
