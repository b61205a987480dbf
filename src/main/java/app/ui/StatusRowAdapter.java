/*
 * Builds the statuses list row for one contact's status summary, reusing a given row view and its
 * StatusRowViewHolder. It finds the contact's last status message through the fragment's status
 * store, loading it and caching it on first use. It then fills in the name, thumbnail, subtitle
 * and add and menu buttons, treating the user's own row apart from contacts' rows. Finally it sets
 * the ring counts and segment colours, dims muted contacts, and shows the divider only when the
 * next list row is also a status row.
 */
package app.ui;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.redex.StatusClickListener;
import com.whatsapp.jid.UserJid;
import com.whatsapp.util.Log;
import com.zalbelia.ContactStatusThumbnail;
import com.zalbelia.R;
import com.zalbelia.StatusesFragment;
import com.zalbelia.TextData;
import com.zalbelia.TextEmojiLabel;
import com.zalbelia.components.button.ThumbnailButton;
import com.zalbelia.youbasha.others;

import java.io.File;
import java.util.Iterator;
import java.util.Objects;

public class StatusRowAdapter implements StatusListItem {
    public final StatusesFragment fragment;
    public final StatusInfo status;
    /**
     * The view last returned by getView; each call overwrites it, so it follows whichever view
     * this item was bound to most recently.
     */
    public View rowView;

    public StatusRowAdapter(StatusesFragment statusesFragment, StatusInfo statusInfo) {
        this.fragment = statusesFragment;
        this.status = statusInfo;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup, Context context) {
        StatusRowViewHolder holder;
        // New rows are inflated and given a holder stored as the view tag; recycled rows get their
        // holder back from the tag, so a recycled view must come from this same layout.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.statuses_row, viewGroup, false);
            StatusesFragment statusesFragment = this.fragment;
            holder = new StatusRowViewHolder(statusesFragment, view);
            view.setTag(holder);
        } else {
            holder = (StatusRowViewHolder) view.getTag();
        }
        this.rowView = view;
        StatusInfo statusInfo = this.status;
        if (holder == null) {
            throw null;
        }
        UserJid jid = statusInfo.jid;
        // The rest of the method reads the jid and unseen count back from the holder, not from
        // this item.
        holder.jid = jid;
        holder.unseenCount = statusInfo.unseenCount;
        StatusStore statusMessageStore = holder.fragment.statusStore;
        // The last message comes from the status cached in the store for this jid, not from this
        // item's StatusInfo; when the cache has no entry a warning is logged and the row is drawn
        // as having no status message.
        StatusInfo storedStatus = statusMessageStore.statusCache.getStatus(jid);
        StoredMessage lastMessage;
        if (storedStatus == null) {
            Log.w(new StringBuilder("statusmsgstore/getlaststatusmessage/no status for ").append(jid).toString());
            lastMessage = null;
        } else {
            // Load the last status message lazily and cache it on the status
            if (storedStatus.lastMessage == null) {
                MessageStore messageStore = statusMessageStore.messageStore;
                long rowId = storedStatus.lastMessageRowId;
                // A null result is stored as it is, so the lookup runs again on the next bind.
                storedStatus.lastMessage = messageStore.messageCache.getMessage(rowId);
            }
            lastMessage = storedStatus.lastMessage;
        }
        // The user's own row gets the fixed "my status" title with all compound drawables cleared,
        // and its menu button appears only when there is a last message.
        if (JidUtils.isMe(statusInfo.jid)) {
            ContactNameHolder nameHolder = holder.nameHolder;
            nameHolder.nameLabel.setText(nameHolder.locale.getString(R.string.my_status));
            nameHolder.nameLabel.setCompoundDrawables(null, null, null, null);
            View menuButton = holder.menuButton;
            if (lastMessage != null) {
                menuButton.setContentDescription(holder.fragment.locale.getString(R.string.my_status_list));
                holder.menuButton.setOnClickListener(new StatusClickListener(holder));
                holder.menuButton.setVisibility(View.VISIBLE);
                holder.menuIcon.setImageResource(R.drawable.ic_more_horiz);
                ImageView menuIcon = holder.menuIcon;
                StatusesFragment statusesFragment = holder.fragment;
                Context fragmentContext = statusesFragment.obtainContext();
                Objects.requireNonNull(fragmentContext);
                // The menu icon takes the error tint whenever the fragment holds any failed
                // status, and the normal tint otherwise.
                menuIcon.setColorFilter(ResourceCompat.getColor(fragmentContext, statusesFragment.failedStatuses.isEmpty() ? R.color.statusesMoreIconTint : R.color.status_error), PorterDuff.Mode.SRC_IN);
            } else {
                menuButton.setVisibility(View.GONE);
            }
        } else {
            // Other contacts' names are resolved through the contact manager and name formatter
            // and bound with the fragment's current highlight terms.
            ChatInfo contact = holder.fragment.contactManager.getContact(holder.jid);
            holder.nameHolder.bindName(holder.fragment.nameFormatter.getDisplayName(contact), holder.fragment.highlightTerms);
            holder.menuButton.setVisibility(View.GONE);
        }
        // Official accounts get the verified title colour, title style 1 and no subtitle; every
        // other row gets a visible subtitle with its drawables cleared, the normal title colour
        // and style 0.
        if (!OfficialAccounts.isOfficial(holder.jid)) {
            holder.subtitle.setVisibility(View.VISIBLE);
            holder.subtitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            ContactNameHolder nameHolder = holder.nameHolder;
            StatusesFragment statusesFragment = holder.fragment;
            Context fragmentContext = statusesFragment.obtainContext();
            Objects.requireNonNull(fragmentContext);
            if (statusesFragment.resourceHelper == null) {
                throw null;
            }
            nameHolder.nameLabel.setTextColor(ResourceCompat.getColor(fragmentContext, R.color.list_item_title));
            TextEmojiLabel nameLabel = nameHolder.nameLabel;
            holder.nameHolder.setTitleStyle(0);
        } else {
            ContactNameHolder nameHolder = holder.nameHolder;
            Context fragmentContext = holder.fragment.obtainContext();
            Objects.requireNonNull(fragmentContext);
            nameHolder.nameLabel.setTextColor(ResourceCompat.getColor(fragmentContext, R.color.list_item_verified_title));
            TextEmojiLabel nameLabel = nameHolder.nameLabel;
            holder.subtitle.setVisibility(View.GONE);
            holder.nameHolder.setTitleStyle(1);
        }
        // With a last message, the thumbnail shows, in this order of precedence, the official
        // contact photo, a media thumbnail, a text-status drawable or a type icon.
        if (lastMessage != null) {
            if (OfficialAccounts.isOfficial(holder.jid)) {
                holder.thumbnail.setTag("");
                StatusesFragment statusesFragment = holder.fragment;
                statusesFragment.contactPhotos.bind(holder.thumbnail, statusesFragment.contactManager.builtIn.officialContact);
            } else if (lastMessage instanceof MediaMessage) {
                MediaMessage mediaMessage = (MediaMessage) lastMessage;
                MediaData mediaData = mediaMessage.mediaData;
                // A media message must carry media data, or requireNonNull throws
                // NullPointerException here.
                Objects.requireNonNull(mediaData);
                File file = mediaData.file;
                // An existing media file leads to loadThumbnail, while a null or missing file
                // falls back to loadPreview; both report to the fragment's shared thumbnail
                // callback.
                if (file != null && file.exists()) {
                    StatusesFragment statusesFragment = holder.fragment;
                    statusesFragment.mediaThumbLoader.loadThumbnail(mediaMessage, holder.thumbnail, statusesFragment.thumbnailCallback, false);
                } else {
                    StatusesFragment statusesFragment = holder.fragment;
                    statusesFragment.mediaThumbLoader.loadPreview(mediaMessage, holder.thumbnail, statusesFragment.thumbnailCallback);
                }
            } else {
                byte mediaType = lastMessage.mediaType;
                // Only these two type codes are drawn as text statuses; any other non-media
                // message shows the icon MessageIcons picks for it.
                if (mediaType == 0 || mediaType == 27) {
                    holder.thumbnail.setTag("");
                    String text;
                    // Messages that supply their own status text use it; for the rest getText must
                    // not return null, or requireNonNull throws.
                    if (lastMessage instanceof StatusTextProvider) {
                        text = ((StatusTextProvider) lastMessage).getStatusText();
                    } else {
                        text = lastMessage.getText();
                        Objects.requireNonNull(text);
                    }
                    Drawable drawable = holder.thumbnail.getDrawable();
                    StatusesFragment statusesFragment = holder.fragment;
                    Context fragmentContext = statusesFragment.obtainContext();
                    EmojiLoader emojiLoader = statusesFragment.emojiLoader;
                    SystemServices systemServices = statusesFragment.systemServices;
                    AppPreferences preferences = statusesFragment.preferences;
                    // Text is capped at 700 characters before drawing, so a 1,000-character status
                    // keeps only its first 700, and the reuse check below compares the capped
                    // text.
                    if (text.length() > 700) {
                        text = text.substring(0, 700);
                    }
                    // Reaching this line requires the message to be a TextStatusMessage, otherwise
                    // the cast throws ClassCastException.
                    TextData textData = ((TextStatusMessage) lastMessage).textData;
                    TextStatusDrawable textDrawable;
                    // Reuse the current drawable when it already shows the same text status
                    if (!(drawable instanceof TextStatusDrawable)) {
                        textDrawable = null;
                    } else {
                        TextStatusDrawable existingDrawable = (TextStatusDrawable) drawable;
                        // Both the capped text and the text data must match, so a change in either
                        // one builds a fresh drawable.
                        if (!AppUtils.areEqual(existingDrawable.text, text) || !AppUtils.areEqual(existingDrawable.textData, textData)) {
                            textDrawable = null;
                        } else {
                            textDrawable = existingDrawable;
                        }
                    }
                    if (textDrawable == null) {
                        textDrawable = new TextStatusDrawable(fragmentContext, emojiLoader, systemServices, preferences, text, textData);
                    }
                    ContactStatusThumbnail contactStatusThumbnail = holder.thumbnail;
                    // The corner radius is half the thumbnail size, so a thumbnail size of 96
                    // gives a radius of 48.0.
                    textDrawable.radius = ((ThumbnailButton) contactStatusThumbnail).thumbnailSize / 2.0f;
                    contactStatusThumbnail.setImageDrawable(textDrawable);
                } else {
                    holder.thumbnail.setTag("");
                    holder.thumbnail.setImageResource(MessageIcons.iconFor(lastMessage));
                }
            }
            // The user's own row shows counts instead of the time when either set is non-empty:
            // for example, 2 sending and 1 failed use the combined string with both plural
            // phrases, while 2 sending and 0 failed use only the sending phrase.
            if (JidUtils.isMe(statusInfo.jid) && holder.fragment.failedStatuses.size() + holder.fragment.sendingStatuses.size() != 0) {
                String subtitleText;
                if (holder.fragment.sendingStatuses.size() > 0 && holder.fragment.failedStatuses.size() > 0) {
                    StatusesFragment statusesFragment = holder.fragment;
                    EphemeralController locale = statusesFragment.locale;
                    Object[] counts = new Object[2];
                    counts[0] = locale.getQuantityString(R.plurals.sending_statuses, statusesFragment.sendingStatuses.size(), holder.fragment.sendingStatuses.size());
                    StatusesFragment statusesFragment2 = holder.fragment;
                    counts[1] = statusesFragment2.locale.getQuantityString(R.plurals.failed_statuses, statusesFragment2.failedStatuses.size(), holder.fragment.failedStatuses.size());
                    subtitleText = locale.formatString(R.string.sending_and_failed_statuses, counts);
                } else if (holder.fragment.sendingStatuses.size() > 0) {
                    StatusesFragment statusesFragment = holder.fragment;
                    subtitleText = statusesFragment.locale.getQuantityString(R.plurals.sending_statuses, statusesFragment.sendingStatuses.size(), holder.fragment.sendingStatuses.size());
                } else {
                    StatusesFragment statusesFragment = holder.fragment;
                    subtitleText = statusesFragment.locale.getQuantityString(R.plurals.failed_statuses, statusesFragment.failedStatuses.size(), holder.fragment.failedStatuses.size());
                }
                holder.subtitle.setText(subtitleText);
                // The failed icon wins whenever any status has failed, even while others are still
                // sending; otherwise the waiting icon is tinted with the status tint.
                Drawable statusDrawable = !holder.fragment.failedStatuses.isEmpty() ? ResourceCompat.getDrawable(holder.fragment.obtainContext(), R.drawable.msg_status_failed) : UiUtils.getTintedDrawable(holder.fragment.obtainContext(), R.drawable.msg_status_waiting, R.color.msgStatusTint);
                MirroredDrawable indicator = new MirroredDrawable(statusDrawable);
                // The indicator goes on the start side, which is the right side in RTL locales
                holder.subtitle.setCompoundDrawablesWithIntrinsicBounds(holder.fragment.locale.isRtl() ? null : indicator, null, !holder.fragment.locale.isRtl() ? null : indicator, null);
            } else {
                TextView subtitle = holder.subtitle;
                StatusesFragment statusesFragment = holder.fragment;
                // The subtitle otherwise shows the status timestamp, formatted by the fragment's
                // time formatter and passed through UiUtils.wrapForLocale.
                subtitle.setText(UiUtils.wrapForLocale(statusesFragment.locale, statusesFragment.timeFormatter.formatTime(statusInfo.timestamp)));
                holder.subtitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
            // The add button shows only on the user's own row when there is no last message.
            holder.addButton.setVisibility(View.GONE);
        } else {
            // Without a last message, the user's own row shows their profile photo, the add button
            // and the "add to status" prompt, while any other contact's row is blanked.
            holder.thumbnail.setTag("");
            if (JidUtils.isMe(statusInfo.jid)) {
                StatusesFragment statusesFragment = holder.fragment;
                StatusPhotoLoader photoLoader = statusesFragment.statusPhotoLoader;
                MeManager meManager = statusesFragment.meManager;
                // ensureLoaded must run before me is read, and requireNonNull throws if there is
                // still no user record.
                meManager.ensureLoaded();
                MeInfo me = meManager.me;
                Objects.requireNonNull(me);
                ContactStatusThumbnail contactStatusThumbnail = holder.thumbnail;
                PhotoCache photoCache = photoLoader.photoSettings.photoCache;
                photoLoader.loadPhoto(me, contactStatusThumbnail, true, new ProfilePhotoRequest(photoCache, me));
                holder.addButton.setVisibility(View.VISIBLE);
                ImageView addButton = holder.addButton;
                addButton.setImageResource(R.drawable.my_status_add);
                others.setMoreHoriz(addButton);
                ImageView addButtonView = holder.addButton;
                holder.subtitle.setText(holder.fragment.locale.getString(R.string.add_to_status));
            } else {
                holder.thumbnail.setImageDrawable(null);
                holder.subtitle.setText("");
                holder.addButton.setVisibility(View.GONE);
            }
            holder.subtitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        // Segment colours are cleared on every bind so that colours from a recycled row's earlier
        // status do not carry over.
        holder.thumbnail.segmentColors.clear();
        // Muted contacts get zero total and unseen counts and half-transparent name, subtitle and
        // thumbnail; unmuted rows set full opacity again, which is needed because views are
        // recycled.
        if (holder.fragment.contactSettings.getSettings(holder.jid).statusMuted) {
            ContactStatusThumbnail contactStatusThumbnail = holder.thumbnail;
            contactStatusThumbnail.totalCount = 0;
            contactStatusThumbnail.unseenCount = 0;
            contactStatusThumbnail.invalidate();
            holder.nameHolder.nameLabel.setAlpha(0.5f);
            holder.subtitle.setAlpha(0.5f);
            holder.thumbnail.setAlpha(0.5f);
        } else {
            ContactStatusThumbnail contactStatusThumbnail = holder.thumbnail;
            int totalCount = statusInfo.totalCount;
            int unseenCount = holder.unseenCount;
            contactStatusThumbnail.totalCount = totalCount;
            contactStatusThumbnail.unseenCount = unseenCount;
            contactStatusThumbnail.invalidate();
            // The sets hold Integer segment indexes, and on the user's own row each failed index
            // is given the error colour and each sending index the unseen colour.
            if (JidUtils.isMe(statusInfo.jid)) {
                Iterator iterator = holder.fragment.failedStatuses.iterator();
                while (iterator.hasNext()) {
                    Number number = (Integer) iterator.next();
                    ContactStatusThumbnail thumbnail = holder.thumbnail;
                    int index = number.intValue();
                    int color = ResourceCompat.getColor(holder.fragment.obtainContext(), R.color.status_error);
                    thumbnail.segmentColors.put(index, color);
                }
                Iterator sendingIterator = holder.fragment.sendingStatuses.iterator();
                while (sendingIterator.hasNext()) {
                    Number number = (Integer) sendingIterator.next();
                    ContactStatusThumbnail thumbnail = holder.thumbnail;
                    int index = number.intValue();
                    int color = ResourceCompat.getColor(holder.fragment.obtainContext(), R.color.status_unseen);
                    thumbnail.segmentColors.put(index, color);
                }
            }
            holder.nameHolder.nameLabel.setAlpha(1.0f);
            holder.subtitle.setAlpha(1.0f);
            holder.thumbnail.setAlpha(1.0f);
        }
        // The divider shows only when this is not the last row and the next row is a
        // StatusRowAdapter; with 5 rows, position 4 always gets an INVISIBLE divider, which keeps
        // its space. The count check also keeps get(position + 1) within range.
        if (position < this.fragment.listAdapter.getCount() - 1 && this.fragment.listAdapter.data.rows.get(position + 1) instanceof StatusRowAdapter) {
            holder.divider.setVisibility(View.VISIBLE);
            return view;
        }
        holder.divider.setVisibility(View.INVISIBLE);
        return view;
    }
}
