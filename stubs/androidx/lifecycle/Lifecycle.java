// Stand-in for AndroidX Lifecycle: the activity's lifecycle handed to FragmentStateAdapter; no observers.
package androidx.lifecycle;

public class Lifecycle {
}
