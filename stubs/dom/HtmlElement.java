// Stand-in for jsoup Element (renamed dom.HtmlElement).
package dom;

public class HtmlElement extends HtmlNode {
    public HtmlTag tag;

    public HtmlElement(HtmlTag tag) {
        this.tag = tag;
    }

    public boolean isTag(String name) {
        return tag.name.equals(name);
    }

    /** True inside a pre element (up to 6 levels up), where whitespace is kept. */
    public static boolean preservesWhitespace(HtmlNode node) {
        for (int i = 0; node != null && i < 6; i++, node = node.parentNode) {
            if (node instanceof HtmlElement && ((HtmlElement) node).isTag("pre")) {
                return true;
            }
        }
        return false;
    }
}
