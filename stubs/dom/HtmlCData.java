// Stand-in for jsoup CDataNode (renamed dom.HtmlCData).
package dom;

public class HtmlCData extends HtmlText {
    public HtmlCData(String text) {
        super(text);
    }
}
