package app.model;

/**
 * A dropdown row of the upload form (university, class or subject): id and display name. The
 * adapter shows toString(), the name.
 */
public final class UniversityItem {
    public final String id;
    public final String name;

    public UniversityItem(String id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
