/*
 * A predicate that accepts or rejects a single string.
 */
package app.ads;

public interface StringFilter {

    boolean accept(String str);
}
