/*
 * Title and subtitle row; dividerVisible switches the holder's divider between VISIBLE and GONE.
 */
package app.ui;

public class TitleSubtitleItem extends ListItem {
    public String title;
    public String subtitle;
    public boolean dividerVisible;

    public TitleSubtitleItem() {
        super(304);
    }
}
