// Stand-in for the old support-library Fragment: only a type, so javac can resolve Glide 3.7's with(...) overloads.
package android.support.v4.app;

public class Fragment {
}
