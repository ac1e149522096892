// Stand-in for jsoup Tag (renamed dom.HtmlTag).
package dom;

public class HtmlTag {
    public final String name;
    public boolean isBlock;
    public boolean formatAsBlock;

    public HtmlTag(String name, boolean isBlock, boolean formatAsBlock) {
        this.name = name;
        this.isBlock = isBlock;
        this.formatAsBlock = formatAsBlock;
    }
}
