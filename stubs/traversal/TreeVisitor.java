// Stand-in for jsoup NodeVisitor (renamed traversal.TreeVisitor).
package traversal;

public interface TreeVisitor {
    void appendText(dom.HtmlNode node, int depth);

    void appendSpace(dom.HtmlNode node, int depth);
}
