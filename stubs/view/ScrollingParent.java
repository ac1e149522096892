// Stand-in for AndroidX NestedScrollingParent (a marker here: no member is called).
package view;

public interface ScrollingParent {
}
