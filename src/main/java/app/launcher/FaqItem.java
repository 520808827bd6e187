package app.launcher;

/**
 * One FAQ row of the purchase screen: a question, its answer, an optional link (URL and label)
 * and whether the row is expanded. Rows are the same item when their ids match. They are the rows of the purchase
 * screen's FAQ section (type 5).
 */
public final class FaqItem extends BaseItem {
    public final int id;
    public final String question;
    public final String answer;
    public final String url;
    public final String linkLabel;
    public boolean expanded;

    public FaqItem(int id, String question, String answer, String url, String linkLabel) {
        super(id, 5);
        this.id = id;
        this.question = question;
        this.answer = answer;
        this.url = url;
        this.linkLabel = linkLabel;
    }

    public FaqItem(int id, String question, String answer, String url) {
        this(id, question, answer, url, null);
    }

    @Override
    public int getLayoutId() {
        return dralalio.launcher.R.layout.purchase_tile_faq;
    }

    @Override
    public boolean isSameItem(Object other) {
        return other instanceof FaqItem && ((FaqItem) other).id == id;
    }

    @Override
    public boolean isSameContent(Object other) {
        if (!(other instanceof FaqItem)) {
            return false;
        }
        FaqItem that = (FaqItem) other;
        return that.expanded == expanded && java.util.Objects.equals(that.question, question)
                && java.util.Objects.equals(that.answer, answer) && java.util.Objects.equals(that.url, url)
                && java.util.Objects.equals(that.linkLabel, linkLabel);
    }

    @Override
    public int compareTo(Object other) {
        return other instanceof FaqItem ? Integer.compare(id, ((FaqItem) other).id) : 0;
    }
}
