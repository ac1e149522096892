/*
 * Immutable value object: the constructor sets all nine String fields once.
 */
package material;

/** One study-material entry of studyMatList/{subject} (TaskSuccessHandler kind 13). */
public final class MaterialItem {
    public final String name;
    public final String url;
    public final String rate;
    public final String className;
    public final String author;
    public final String university;
    public final String noteType;
    public final String size;
    public final String unit;

    /**
     * All nine arguments are Strings taken by position, so swapping two still compiles. Callers
     * must keep exactly this order.
     */
    public MaterialItem(String name, String url, String rate, String className, String author,
                        String university, String noteType, String size, String unit) {
        this.name = name;
        this.url = url;
        this.rate = rate;
        this.className = className;
        this.author = author;
        this.university = university;
        this.noteType = noteType;
        this.size = size;
        this.unit = unit;
    }
}
