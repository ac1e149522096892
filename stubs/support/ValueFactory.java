// Stand-in for a Play services measurement flag-default supplier (renamed support.ValueFactory).
package support;

public interface ValueFactory {
    Object createValue();
}
