// Stand-in for jsoup Node (renamed dom.HtmlNode).
package dom;

public class HtmlNode {
    public HtmlNode parentNode;
    public HtmlNode next;

    public HtmlNode nextSibling() {
        return next;
    }
}
