/*
 * Turns a list of payment items into rows. Each item's viewType picks the holder and layout made
 * in onCreateViewHolder, and onBindViewHolder hands the item and its position to that holder's
 * bind. setItems replaces the whole list and redraws every row, so screens build all their items
 * and pass them in at once. Several view types share one layout and differ only in their holder.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of the payments screens: a holder by the item's view type, bound through its bind.
 */
public class PaymentRowsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Named so the activities can build spacer and loading-placeholder items with matching types.
     */
    public static final int TYPE_SPACER = 208;
    public static final int TYPE_PLACEHOLDER = 308;

    /**
     * The adapter's own list: rows are copied in, so later changes to a caller's list are not
     * seen.
     */
    public final List<ListItem> items = new ArrayList<>();

    /**
     * Clearing comes before copying, so an empty list empties the screen; notifyDataSetChanged
     * rebinds every row, with no item animations.
     */
    public void setItems(List<ListItem> rows) {
        items.clear();
        items.addAll(rows);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each item's viewType must be one of the cases in onCreateViewHolder.
        return items.get(position).viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A type with no case throws; for example, an item built with 202 fails here.
        switch (viewType) {
            case 100: return new TextRowHolder(inflate(parent, R.layout.payment_text_row));
            case 101: return new PaymentHeaderHolder(inflate(parent, R.layout.payment_header_row));
            case 102: return new BlankHolder(inflate(parent, R.layout.payment_empty_row));
            case 103: return new LabelTitleHolder(inflate(parent, R.layout.payment_title_row));
            case 104: return new ToggleTextHolder(inflate(parent, R.layout.payment_toggle_row));
            case 200: return new SpannableTextHolder(inflate(parent, R.layout.payment_text_row));
            case 201: return new TransactionRequestHolder(inflate(parent, R.layout.payment_request_row));
            case 203: return new ContactHolder(inflate(parent, R.layout.payment_title_row));
            case 204: return new ActionRowHolder(inflate(parent, R.layout.payment_text_row));
            case 205: return new FormattedTextHolder(inflate(parent, R.layout.payment_text_row));
            case 206: return new IconButtonHolder(inflate(parent, R.layout.payment_title_row));
            case 207: return new DividerHolder(inflate(parent, R.layout.payment_divider_row));
            case TYPE_SPACER: return new SpacerHolder(inflate(parent, R.layout.payment_empty_row));
            case 300: return new PaymentNoticeHolder(inflate(parent, R.layout.payment_notice_row));
            case 301: return new LabelHolder(inflate(parent, R.layout.payment_title_row));
            case 302: return new IconActionHolder(inflate(parent, R.layout.payment_title_row));
            case 303: return new PaymentHubSectionHolder(inflate(parent, R.layout.payment_section_row));
            case 304: return new TitleSubtitleHolder(inflate(parent, R.layout.payment_title_row));
            case 305: return new IconRowHolder(inflate(parent, R.layout.payment_icon_row));
            case 306: return new PaymentTransactionsHolder(inflate(parent, R.layout.payment_section_row));
            case 307: return new ActionTextHolder(inflate(parent, R.layout.payment_text_row));
            case TYPE_PLACEHOLDER: return new PlaceholderHolder(inflate(parent, R.layout.payment_placeholder_row));
            case 1001: return new ClickableHolder(inflate(parent, R.layout.payment_clickable_row));
            case 1002: return new EmptyClickableHolder(inflate(parent, R.layout.payment_empty_row));
            default: throw new IllegalArgumentException("Unknown view type " + viewType);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder made above that is not a PaymentItemHolder must be a PaymentRowHolder,
        // since the else branch casts it to one.
        if (holder instanceof PaymentItemHolder) {
            ((PaymentItemHolder) holder).bind(items.get(position), position);
        } else {
            ((PaymentRowHolder) holder).bind(items.get(position), position);
        }
    }

    private static View inflate(ViewGroup parent, int layout) {
        // attachToRoot is false so that the parent's layout params apply while RecyclerView does
        // the attaching.
        return LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
    }
}
