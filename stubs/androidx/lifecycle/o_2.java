// Stand-in for AndroidX Lifecycle (R8 name o_2): the activity's lifecycle handed to FragmentStateAdapter; no observers.
package androidx.lifecycle;

public class o_2 {
}
