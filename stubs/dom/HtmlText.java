// Stand-in for jsoup TextNode (renamed dom.HtmlText).
package dom;

public class HtmlText extends HtmlNode {
    public final String text;

    public HtmlText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public static boolean endsWithSpace(StringBuilder sb) {
        return sb.length() != 0 && sb.charAt(sb.length() - 1) == ' ';
    }
}
