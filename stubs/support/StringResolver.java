// Stand-in for a Play services measurement string resolver (renamed support.StringResolver).
package support;

public interface StringResolver {
    String resolveString(String key, String defaultValue);
}
