/*
 * Binds payment list items for a second family of view holders that extend this class, with the
 * same pattern of instanceof tests on this holder followed by a cast of the ListItem to the
 * matching item type. Most branches copy text, tint icons and attach listeners. The two section
 * branches store the item's title, subtitle and listener on the holder, then rebuild a child row
 * container from the item's transaction list on every bind, drawing at most two rows with dividers
 * between them. Holders reaching the final else are cast to IconActionHolder, so a holder matching
 * none of the earlier tests fails there with ClassCastException.
 */
package app.ui;

import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.R;
import com.zalbelia.payments.ui.widget.PaymentInteropShimmerRow;
import com.zalbelia.payments.ui.widget.PaymentTransactionRow;

public abstract class PaymentRowHolder extends RecyclerView.ViewHolder {
    public PaymentRowHolder(View view) {
        super(view);
    }

    public void bind(ListItem listItem, int i) {
        if (this instanceof TextRowHolder) {
            ((TextRowHolder) this).textView.setText(((TextItem) listItem).text);
        } else if (this instanceof IconRowHolder) {
            IconRowHolder holder = (IconRowHolder) this;
            IconRowItem item = (IconRowItem) listItem;
            // The icon drawable is rebuilt from the item's resource id and colour on every bind.
            holder.iconView.setImageDrawable(ActivityUtils.getTintedDrawable(holder.itemView.getContext(), item.iconResId, item.iconColor));
            holder.labelView.setText(item.label);
            // A recycled row's button is made VISIBLE again.
            if (item.buttonHidden) {
                holder.buttonView.setVisibility(View.GONE);
            } else {
                holder.buttonView.setVisibility(View.VISIBLE);
                holder.buttonView.setText(item.buttonText);
                holder.buttonView.setOnClickListener(item.clickListener);
            }
        } else if (this instanceof TitleSubtitleHolder) {
            TitleSubtitleHolder holder = (TitleSubtitleHolder) this;
            TitleSubtitleItem item = (TitleSubtitleItem) listItem;
            holder.titleView.setText(item.title);
            holder.subtitleView.setText(item.subtitle);
            // GONE rather than INVISIBLE, so a hidden divider takes no space in the layout.
            holder.dividerView.setVisibility(item.dividerVisible ? View.VISIBLE : View.GONE);
        } else if (this instanceof LabelHolder) {
            LabelHolder holder = (LabelHolder) this;
            holder.labelView.setText(((LabelItem) listItem).text);
            // The icon tint is a fixed colour resource, not a value from the item.
            ActivityUtils.setIconTint(holder.iconView, ContextCompat.getColor(holder.itemView.getContext(), R.color.fb_pay_hub_icon_tint));
        } else if (this instanceof PaymentNoticeHolder) {
            PaymentNoticeHolder holder = (PaymentNoticeHolder) this;
            PaymentNoticeItem item = (PaymentNoticeItem) listItem;
            byte[] bytes = item.imageBytes;
            // Null bytes leave whatever image the view already had; non-null bytes are decoded on
            // each bind, and BitmapFactory returns null for data it cannot decode, which clears
            // the image.
            if (bytes != null) {
                holder.iconImage.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
            }
            holder.titleView.setText(item.title);
            // The subtitle text is replaced only when present, but its visibility is set on every
            // bind, so a null subtitle hides the view and its stale text is never seen.
            if (item.subtitle != null) {
                holder.subtitleView.setText(item.subtitle);
            }
            holder.subtitleView.setVisibility(item.subtitle == null ? View.GONE : View.VISIBLE);
            // The warning block and the action button are shown or hidden explicitly on each bind,
            // so a recycled row takes the current item's state; the warning icon and message views
            // are looked up inside the container each time.
            if (item.showWarning) {
                holder.warningContainer.setVisibility(View.VISIBLE);
                ImageView imageView = holder.warningContainer.requireViewById(R.id.warning_icon);
                TextView textView = holder.warningContainer.requireViewById(R.id.warning_message);
                imageView.setImageDrawable(ActivityUtils.getTintedDrawable(holder.itemView.getContext(), item.iconResId, item.iconColor));
                textView.setText(item.message);
                if (item.showAction) {
                    holder.actionButton.setVisibility(View.VISIBLE);
                    holder.actionButton.setText(item.actionText);
                    holder.actionButton.setOnClickListener(item.actionListener);
                } else {
                    holder.actionButton.setVisibility(View.GONE);
                }
            } else {
                holder.warningContainer.setVisibility(View.GONE);
            }
        } else if (!(this instanceof PlaceholderHolder)) {
            if (this instanceof PaymentHubSectionHolder) {
                PaymentHubSectionHolder holder = (PaymentHubSectionHolder) this;
                PaymentHubSectionItem item = (PaymentHubSectionItem) listItem;
                ActivityUtils.setIconTint(holder.iconView, ContextCompat.getColor(holder.itemView.getContext(), R.color.fb_pay_hub_icon_tint));
                String subtitle = item.subtitle;
                String title = item.title;
                View.OnClickListener onClickListener = item.clickListener;
                // Title, subtitle and listener are stored on the holder, not set on views here,
                // before refreshRows runs on the newly copied list.
                holder.subtitleText = subtitle;
                holder.titleText = title;
                holder.clickListener = onClickListener;
                // Clearing the list and removing the container's child views first keeps rows from
                // a previously bound item from staying when the holder is recycled.
                holder.rows.clear();
                holder.rowContainer.removeAllViews();
                holder.rows.addAll(item.rows);
                holder.refreshRows();
                // Show at most two transaction rows
                for (int i2 = 0; i2 < Math.min(holder.rows.size(), 2); i2++) {
                    PaymentTransaction transaction = (PaymentTransaction) holder.rows.get(i2);
                    ViewGroup viewGroup = holder.rowContainer;
                    // size is the full list length, not the number of rows drawn, so a row keeps
                    // its divider whenever more transactions follow it, even undrawn ones: with
                    // three transactions rows 0 and 1 are drawn and both show a divider since 1 <
                    // 2, while with two only row 0 does.
                    int size = holder.rows.size();
                    // A new row view is created for each drawn transaction; row views are never
                    // reused across binds.
                    TransactionRowView rowView = new TransactionRowView(holder.itemView.getContext());
                    if (transaction == null) {
                        throw null;
                    } else if (transaction.timestamp > 0) {
                        rowView.dateView.setText(DeviceJidFactory.formatDate(rowView.context, rowView.whatsAppLocale.formatTime(transaction.timestamp)));
                        rowView.titleView.setText(rowView.formatter.getDescription(transaction));
                        View divider = rowView.findViewById(R.id.divider);
                        if (i2 < size - 1) {
                            divider.setVisibility(View.VISIBLE);
                        } else {
                            divider.setVisibility(View.GONE);
                        }
                        viewGroup.addView(rowView);
                    } else {
                        rowView.titleView.setText(rowView.formatter.getDescription(transaction));
                        View divider = rowView.findViewById(R.id.divider);
                        if (i2 < size - 1) {
                            divider.setVisibility(View.VISIBLE);
                        } else {
                            divider.setVisibility(View.GONE);
                        }
                        viewGroup.addView(rowView);
                    }
                }
            } else if (this instanceof PaymentTransactionsHolder) {
                PaymentTransactionsHolder holder = (PaymentTransactionsHolder) this;
                PaymentTransactionsItem item = (PaymentTransactionsItem) listItem;
                // The row listener is stored before the loop because each PaymentTransactionRow
                // below is bound with holder.rowListener.
                holder.rowListener = item.rowListener;
                String header = item.header;
                // A null header leaves the header view as it was; a non-null one is set and made
                // VISIBLE.
                if (header != null) {
                    holder.headerView.setText(header);
                    holder.headerView.setVisibility(View.VISIBLE);
                }
                ActivityUtils.setIconTint(holder.iconView, ContextCompat.getColor(holder.itemView.getContext(), R.color.settings_icon));
                String subtitle = item.subtitle;
                String title = item.title;
                View.OnClickListener onClickListener = item.clickListener;
                holder.subtitleText = subtitle;
                holder.titleText = title;
                ((ClickableSectionHolder) holder).clickListener = onClickListener;
                holder.rows.clear();
                holder.rowContainer.removeAllViews();
                holder.rows.addAll(item.list);
                holder.refreshRows();
                // Show at most two transaction rows
                for (int i3 = 0; i3 < Math.min(holder.rows.size(), 2); i3++) {
                    PaymentTransaction transaction = (PaymentTransaction) holder.rows.get(i3);
                    ViewGroup viewGroup = holder.rowContainer;
                    int size = holder.rows.size();
                    View view;
                    // A transaction whose type is 1000 and that is flagged as a placeholder gets
                    // the shimmer layout, inflated against the container for its layout params but
                    // not attached, since addView below attaches it; any other transaction gets a
                    // PaymentTransactionRow.
                    if (transaction.type == 1000 && transaction.isPlaceholder) {
                        view = LayoutInflater.from(holder.itemView.getContext()).inflate(R.layout.payment_transaction_interop_shimmer, viewGroup, false);
                    } else {
                        view = new PaymentTransactionRow(holder.itemView.getContext());
                    }
                    // The instanceof checks choose the bind that fits the view actually created;
                    // an inflated layout whose root is not a PaymentInteropShimmerRow is added
                    // without being bound.
                    if (view instanceof PaymentTransactionRow) {
                        ((PaymentTransactionRow) view).bind(transaction, holder.rowListener);
                    } else if (view instanceof PaymentInteropShimmerRow) {
                        ((PaymentInteropShimmerRow) view).bind(transaction);
                    }
                    int lastIndex = size - 1;
                    View divider = view.findViewById(R.id.divider);
                    if (i3 < lastIndex) {
                        divider.setVisibility(View.VISIBLE);
                    } else {
                        divider.setVisibility(View.GONE);
                    }
                    viewGroup.addView(view);
                }
            } else if (!(this instanceof ActionTextHolder)) {
                // Icon action rows put the item's listener on the whole item view, so a null
                // listener removes the previous one.
                IconActionHolder holder = (IconActionHolder) this;
                IconActionItem item = (IconActionItem) listItem;
                holder.iconView.setImageDrawable(ActivityUtils.getTintedDrawable(holder.itemView.getContext(), item.iconResId, item.iconColor));
                holder.labelView.setText(item.label);
                holder.itemView.setOnClickListener(item.clickListener);
            } else {
                // Action text rows also put the listener on the whole row view and set it on every
                // bind.
                ActionTextHolder holder = (ActionTextHolder) this;
                ActionTextItem item = (ActionTextItem) listItem;
                holder.textView.setText(item.text);
                holder.itemView.setOnClickListener(item.clickListener);
            }
        }
    }
}
