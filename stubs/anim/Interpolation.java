// Stand-in for Material's AnimationUtils.lerp (fraction first, as the code calls it).
package anim;

public final class Interpolation {
    private Interpolation() {}

    /** start at fraction 0, end at fraction 1, rounded in between. */
    public static int lerp(float fraction, int start, int end) {
        return start + Math.round(fraction * (end - start));
    }
}
