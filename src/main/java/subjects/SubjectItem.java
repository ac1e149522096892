package subjects;

/** One subject row of a class: its document id and its name. */
public final class SubjectItem {
    public String id;
    public String subjectName;

    public SubjectItem(String id, String subjectName) {
        this.id = id;
        this.subjectName = subjectName;
    }
}
