package app.ui;

import java.util.List;

/**
 * Item for PaymentHeaderHolder: a badge in a colour, subtitles and a detail line with links.
 */
public class PaymentHeaderItem extends ListItem {
    /** Colour resource of the badge and the subtitle. */
    public int color;
    public String title;
    public String contentDescription;
    public String subtitle;
    public String subtitle2;
    public String altText;
    public String linkText;
    public List<String> linkSpans;
    public String plainText;

    public PaymentHeaderItem() {
        super(101);
    }
}
