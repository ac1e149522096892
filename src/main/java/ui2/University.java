/*
 * Plain holder filled from the university document's fields.
 */
package ui2;

public final class University {
    public String universityId;
    public String universityName;
    public String imageUrl;
}
