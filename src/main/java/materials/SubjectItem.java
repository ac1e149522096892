package materials;

/** A study subject; id is its document id in studyMatList. */
public final class SubjectItem {
    public final String id;

    public SubjectItem(String id) {
        this.id = id;
    }
}
