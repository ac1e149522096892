package classitems;

/** One class row of a university; id is also the class name shown and passed on. */
public final class ClassItem {
    public String id;

    public ClassItem(String id) {
        this.id = id;
    }
}
