/*
 * Binds list items to views for one family of view holders, all of which extend this class. bind
 * tests the runtime type of this holder through a fixed chain of instanceof checks and casts the
 * ListItem to the item type paired with that holder, so the adapter must pass each holder its
 * matching item or the cast throws ClassCastException. Each branch copies item fields into the
 * holder's views and listeners, holders with nothing to draw fall through without work, and the
 * final branch casts whatever remains to BlankHolder.
 */
package app.ui;

import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.R;
import com.zalbelia.TextEmojiLabel;

public abstract class PaymentItemHolder extends RecyclerView.ViewHolder {
    public PaymentItemHolder(View view) {
        super(view);
    }

    public void bind(ListItem listItem, int i) {
        if (this instanceof IconButtonHolder) {
            IconButtonHolder holder = (IconButtonHolder) this;
            IconButtonItem item = (IconButtonItem) listItem;
            holder.subtitleView.setText(item.subtitle);
            holder.titleView.setText(item.title);
            Drawable drawable = item.icon;
            // A null icon leaves any compound drawable set by an earlier bind of this recycled
            // holder in place.
            if (drawable != null) {
                holder.titleView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            }
            View.OnClickListener onClickListener = item.clickListener;
            // Both listeners are only ever set here, never cleared, so a null listener keeps
            // whichever one the view received from a previously bound item.
            if (onClickListener != null) {
                holder.itemView.setOnClickListener(onClickListener);
            }
            View.OnLongClickListener onLongClickListener = item.longClickListener;
            if (onLongClickListener != null) {
                holder.itemView.setOnLongClickListener(onLongClickListener);
            }
        } else if (this instanceof PaymentHeaderHolder) {
            PaymentHeaderHolder holder = (PaymentHeaderHolder) this;
            PaymentHeaderItem item = (PaymentHeaderItem) listItem;
            // item.color is a colour resource id; it tints the badge background with SRC_IN, which
            // keeps the drawable's shape but replaces its colour, and is reused below for the
            // subtitle text.
            holder.badgeView.getBackground().setColorFilter(holder.rootView.getResources().getColor(item.color), PorterDuff.Mode.SRC_IN);
            holder.badgeView.setText(item.title);
            holder.badgeView.setContentDescription(item.contentDescription);
            // A non-empty subtitle gets the custom font and the item colour, plus subtitle2 when
            // present; otherwise altText is shown in plain sans-serif with the settings subtitle
            // colour and the second line is cleared. Both paths set font and colour because the
            // holder may be recycled from the other state.
            if (!TextUtils.isEmpty(item.subtitle)) {
                TextView styledView = holder.subtitleView;
                styledView.setTypeface(FontUtils.applyFont(holder.rootView));
                holder.subtitleView.setText(item.subtitle);
                TextView coloredView = holder.subtitleView;
                coloredView.setTextColor(holder.rootView.getResources().getColor(item.color));
                if (!TextUtils.isEmpty(item.subtitle2)) {
                    holder.secondarySubtitleView.setText(item.subtitle2);
                }
            } else {
                TextView styledView = holder.subtitleView;
                styledView.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL));
                holder.subtitleView.setText(item.altText);
                TextView coloredView = holder.subtitleView;
                coloredView.setTextColor(ContextCompat.getColor(holder.rootView.getContext(), R.color.settings_item_subtitle_text));
                holder.secondarySubtitleView.setText("");
            }
            // With link text the detail view is reset, given an accessibility helper and filled
            // with a linkified string in the link colour; the return skips the plainText
            // assignment, so exactly one of linkText and plainText reaches the view.
            if (!TextUtils.isEmpty(item.linkText)) {
                StringUtils.resetText(holder.detailView);
                TextEmojiLabel textEmojiLabel = holder.detailView;
                textEmojiLabel.setAccessibilityHelper(new LabelAccessibilityHelper(textEmojiLabel));
                holder.detailView.setText(TextLinkUtils.linkify(item.linkText, item.linkSpans, holder.rootView.getResources().getColor(R.color.link_color), null));
                return;
            }
            holder.detailView.setText(item.plainText);
        } else if (this instanceof ContactHolder) {
            ContactHolder holder = (ContactHolder) this;
            ContactItem item = (ContactItem) listItem;
            if (!TextUtils.isEmpty(item.title)) {
                holder.dividerView.setVisibility(View.VISIBLE);
                holder.titleView.setText(item.title);
                holder.subtitleView.setText(item.subtitle);
                if (!TextUtils.isEmpty(item.detail)) {
                    holder.detailView.setText(item.detail);
                }
            } else {
                // With an empty title only the divider is hidden, and a title shows it again.
                // dividerView also carries the click listener below, so a GONE divider cannot be
                // clicked.
                holder.dividerView.setVisibility(View.GONE);
            }
            // Without an avatar, a fixed contact placeholder drawable is requested for the avatar
            // view in place of a loaded image.
            if (item.avatar != null) {
                holder.avatarLoader.with(holder.rootView).into(item.avatar, holder.avatarView);
            } else {
                holder.avatarPlaceholder.setPlaceholder(holder.avatarView, R.drawable.avatar_contact);
            }
            // Set on every bind, so a null listener on the item removes the previous item's
            // listener from the divider view.
            holder.dividerView.setOnClickListener(item.clickListener);
            holder.avatarView.setVisibility(item.avatarVisibility);
            holder.badgeView.setVisibility(item.badgeVisibility);
        } else if (this instanceof ActionRowHolder) {
            ActionRowHolder holder = (ActionRowHolder) this;
            // Only the listener comes from the item; the icon tint is a fixed settings colour
            // applied to the root view.
            holder.actionView.setOnClickListener(((ActionRowItem) listItem).clickListener);
            ActivityUtils.setIconTint(holder.rootView, ContextCompat.getColor(holder.rootView.getContext(), R.color.settings_icon));
        } else if (this instanceof TransactionRequestHolder) {
            TransactionRequestHolder holder = (TransactionRequestHolder) this;
            TransactionRequestItem item = (TransactionRequestItem) listItem;
            holder.subtitleView.setText(item.subtitle);
            holder.subtitleView.setVisibility(item.visibility);
            TransactionRequestInfo info = item.transactionInfo;
            // Without transaction info only the subtitle text and its visibility are bound; the
            // cancel button is looked up afresh on each bind and handed to the binder with the
            // item's handler and style.
            if (info != null) {
                Button button = (Button) holder.rootView.findViewById(R.id.request_cancel_button);
                TransactionRequestBinder binder = holder.binder;
                View view = holder.rootView;
                TransactionActionHandler actionHandler = item.actionHandler;
                PaymentTransaction transaction = info.transaction;
                MediaMessage media = info.media;
                ActionStyle actionStyle = item.actionStyle;
                if (binder == null) {
                    throw null;
                }
                view.setVisibility(View.GONE);
                if (!transaction.isCancelable()) {
                    binder.bindFull(view, actionHandler, transaction, media, true, actionStyle, button);
                } else {
                    binder.bindCancelled(view, actionHandler, transaction, true, button);
                }
            }
        } else if (this instanceof EmptyClickableHolder) {
            // Nothing to bind
        } else {
            if (this instanceof SpannableTextHolder) {
                SpannableTextHolder holder = (SpannableTextHolder) this;
                holder.textView.setText(((SpannableTextItem) listItem).text);
            } else if (this instanceof FormattedTextHolder) {
                FormattedTextHolder holder = (FormattedTextHolder) this;
                TransactionTextItem item = (TransactionTextItem) listItem;
                // A fresh SpannableStringBuilder is built from the message text so the spans added
                // here land on the builder, not on the item's text. The formatter applies the
                // message's spans, formatLinks styles links with flag true, then the linkifier
                // adds spans for the jids and receives a SpannableFormatListener that runs
                // formatLinks with flag false; only the finished builder is set on the view.
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(item.transaction.getText());
                holder.formatter.apply(holder.itemView.getContext(), spannableStringBuilder, item.transaction.linkSpans, true);
                holder.formatLinks(spannableStringBuilder, holder.linkColor, true);
                holder.linkifier.linkify(spannableStringBuilder, holder.linkColor, item.transaction.jids, new SpannableFormatListener(holder));
                holder.textView.setText(spannableStringBuilder);
            } else if (!(this instanceof DividerHolder)) {
                if (this instanceof LabelTitleHolder) {
                    LabelTitleHolder holder = (LabelTitleHolder) this;
                    TitleDetailItem item = (TitleDetailItem) listItem;
                    holder.titleView.setText(item.title);
                    // A null detail leaves the detail view's visibility as it was; only a non-null
                    // detail sets its text and makes it VISIBLE.
                    if (item.detail != null) {
                        holder.detailView.setText(item.detail);
                        holder.detailView.setVisibility(View.VISIBLE);
                    }
                } else if (this instanceof ClickableHolder) {
                    ((ClickableHolder) this).clickView.setOnClickListener(((ClickableItem) listItem).clickListener);
                } else if (!(this instanceof SpacerHolder)) {
                    if (this instanceof ToggleTextHolder) {
                        ToggleTextHolder holder = (ToggleTextHolder) this;
                        ToggleTextItem item = (ToggleTextItem) listItem;
                        // Text and toggle are exclusive: a non-null text shows the text view and
                        // hides the toggle, a null text does the reverse, and the subtext is set
                        // in both cases.
                        if (item.text != null) {
                            holder.textView.setText(item.text);
                            holder.textView.setVisibility(View.VISIBLE);
                            holder.toggleView.setVisibility(View.GONE);
                        } else {
                            holder.textView.setVisibility(View.GONE);
                            holder.toggleView.setVisibility(View.VISIBLE);
                        }
                        holder.subtextView.setText(item.subtext);
                        // Returning here keeps toggle holders out of the BlankHolder cast below,
                        // which only the remaining holder types reach.
                        return;
                    }
                    ((BlankHolder) this).view.setOnClickListener(null);
                }
            }
        }
    }
}
