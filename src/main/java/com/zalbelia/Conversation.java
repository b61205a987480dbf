package com.zalbelia;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ActionMenuView;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import com.whatsapp.jid.GroupJid;
import com.whatsapp.jid.Jid;
import com.whatsapp.util.Log;
import com.zalbelia.picker.search.GifSearchDialogFragment;
import com.zalbelia.picker.search.StickerSearchDialogFragment;
import com.zalbelia.camera.CameraActivity;
import com.zalbelia.gallery.MediaGalleryActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import app.ui.AnalyticsLogger;
import app.ui.Banner;
import app.ui.BannerRegistry;
import app.ui.ChangeNumberBanner;
import app.ui.ChatInfo;
import app.ui.ChatMenuHost;
import app.ui.ChatPredicates;
import app.ui.ChatTarget;
import app.ui.Clock;
import app.ui.ConfirmController;
import app.ui.ConfirmDialogClickListener;
import app.ui.ConfirmDialogFlaggedClickListener;
import app.ui.ContactStore;
import app.ui.ConversationActionModeCallback;
import app.ui.EphemeralController;
import app.ui.FadeAnimator;
import app.ui.GroupChatInfoClickListener;
import app.ui.GifStore;
import app.ui.GroupDescriptionBanner;
import app.ui.GroupInfoBinder;
import app.ui.KeyValueStore;
import app.ui.ListChatInfoClickListener;
import app.ui.ListInfoBinder;
import app.ui.MediaData;
import app.ui.MediaFetcher;
import app.ui.MediaMessage;
import app.ui.MessageActions;
import app.ui.MessageKey;
import app.ui.MessageListAdapter;
import app.ui.MessageSelection;
import app.ui.MessageSelectionActivity;
import app.ui.MessageStore;
import app.ui.MultiDeviceBanner;
import app.ui.MultiDeviceBannerPolicy;
import app.ui.MultiDeviceState;
import app.ui.NodeConfig;
import app.ui.SelectionHelper;
import app.ui.SlideBanner;
import app.ui.StoredMessage;
import app.ui.SearchResult;
import app.ui.SearchResultListener;
import app.ui.TaskRunner;

/**
 * The conversation screen of one chat: the toolbar, the banners under it and the messages.
 */
public class Conversation extends MessageSelectionActivity implements SearchResultListener {
    /** The extra that holds the chat's raw jid. */
    public static final String EXTRA_JID = "jid";
    /** The confirmation dialog before a step on a chat. */
    public static final int DIALOG_CONFIRM = 10;

    /** Messages to reply to, parked by chat jid until that chat's screen opens. */
    public static final Map<Jid, StoredMessage> pendingReplyMessages = new HashMap<>();

    public ChatInfo chat;
    public ViewGroup bannerContainer;
    public View topView;
    public FadeAnimator fadeAnimator;
    public BannerRegistry bannerRegistry;
    public EphemeralController locale;
    public View header;
    public ListView messageList;
    public MessageListAdapter messageAdapter;
    public final SelectionHelper selectionHelper = new SelectionHelper();
    public ConversationActionModeCallback actionModeCallback;
    public ChatMenuHost menuHost;
    public SearchView searchView;
    public TextView replyPreview;
    /** The message that the reply being written quotes; null while none is. */
    public StoredMessage replyMessage;
    public ConfirmController confirmController;
    public ChatTarget confirmTarget;

    public static Intent createIntent(Context context, Jid jid) {
        return new Intent(context, Conversation.class).putExtra(EXTRA_JID, jid.getRawString());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.conversation);
        chat = ContactStore.getInstance().getContact(Jid.get(getIntent().getStringExtra(EXTRA_JID)));
        final TextView title = findViewById(R.id.conversation_title);
        title.setText(chat.getDisplayName());
        header = findViewById(R.id.conversation_header);
        fadeAnimator = new FadeAnimator(header);
        locale = new EphemeralController(this);
        if (chat.jid instanceof GroupJid) {
            header.setOnClickListener(new GroupChatInfoClickListener(new GroupInfoBinder(chat, header, locale), this));
        } else if (ChatPredicates.isListChat(chat.jid)) {
            header.setOnClickListener(new ListChatInfoClickListener(new ListInfoBinder(chat, header, locale), this));
        }
        menuHost = new ChatMenuHost(this, locale);
        menuHost.addItem(((ActionMenuView) findViewById(R.id.conversation_menu)).getMenu(), R.id.menuitem_search,
                R.string.search, R.drawable.ic_action_search);
        menuHost.addItem(((ActionMenuView) findViewById(R.id.conversation_menu)).getMenu(), R.id.menuitem_media_gallery,
                R.string.media_gallery, R.drawable.ic_action_gallery);
        createSearchView();
        messageList = findViewById(R.id.message_list);
        messageAdapter = new MessageListAdapter(this, new ArrayList<>());
        messageList.setAdapter(messageAdapter);
        messageList.setOnItemLongClickListener((parent, view, position, id) -> selectMessage(messageAdapter.getItem(position)));
        messageList.setOnItemClickListener((parent, view, position, id) -> {
            if (actionMode != null) {
                selectMessage(messageAdapter.getItem(position));
            }
        });
        replyPreview = findViewById(R.id.reply_preview);
        actionModeCallback = new ConversationActionModeCallback(this, new MessageActions(this), null, null, null,
                AnalyticsLogger.getInstance(), KeyValueStore.getInstance(), null, MessageStore.getInstance(),
                ContactStore.getInstance(), null, null, locale, null, null, null, null, null, null);
        bannerContainer = findViewById(R.id.banner_container);
        topView = findViewById(R.id.top_view);
        findViewById(R.id.open_camera).setOnClickListener(v -> startActivity(new Intent(this, CameraActivity.class)));
        final KeyValueStore prefs = KeyValueStore.getInstance();
        bannerRegistry = new BannerRegistry(Arrays.asList(
                new ChangeNumberBanner(this),
                new MultiDeviceBanner(this, new MultiDeviceBannerPolicy(new MultiDeviceState(prefs), prefs, new Clock())),
                new GroupDescriptionBanner(this)));
        StoredMessage pending = pendingReplyMessages.remove(chat.jid);
        if (pending != null) {
            startReply(pending, false);
        }
        findViewById(R.id.gif_button).setOnClickListener(v -> new GifSearchDialogFragment().show(getSupportFragmentManager(), "gif_picker"));
        findViewById(R.id.sticker_button).setOnClickListener(v -> new StickerSearchDialogFragment().show(getSupportFragmentManager(), "sticker_search"));
    }

    /**
     * A GIF picked in the GIF picker is sent to this chat, which makes it a recent GIF: its file is
     * fetched and stored as a media message of the chat, which then shows in the list.
     */
    @Override
    public void onSearchResult(SearchResult result) {
        GifStore.recents().add(result.gif);
        MediaFetcher fetcher = new MediaFetcher(new File(getFilesDir(), "gifs/" + result.gif.id), null);
        TaskRunner.getInstance().execute(new AsyncTask<Void, Void, StoredMessage>() {
            @Override
            protected StoredMessage doInBackground(Void... params) {
                try {
                    StoredMessage message = new MediaMessage(new MessageKey(chat.jid, true), null, null, System.currentTimeMillis(),
                            StoredMessage.MEDIA_TYPE_IMAGE, new MediaData(fetcher.fetch(result.gif.url)));
                    MessageStore.getInstance().insertMessage(message);
                    return message;
                } catch (IOException e) {
                    Log.w("gif send failed " + result.gif.url + " " + e);
                    return null;
                }
            }

            @Override
            protected void onPostExecute(StoredMessage message) {
                if (message != null) {
                    messageAdapter.add(message);
                }
            }
        }, new Void[0]);
    }

    /**
     * Each banner whose conditions hold tries for the slot whenever the screen comes back, as they
     * may have changed. Only those try, because a take-over hides the current banner before it
     * asks the new one.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The contact may have changed in wa.db while the screen was away.
        chat = ContactStore.getInstance().getContact(chat.jid);
        ((TextView) findViewById(R.id.conversation_title)).setText(chat.getDisplayName());
        messageAdapter.clear();
        messageAdapter.addAll(MessageStore.getInstance().getMessages(chat.jid));
        // Opened at a message (a starred message's tap): that message is selected in the list.
        long rowId = getIntent().getLongExtra("row_id", 0);
        for (int i = 0; i < messageAdapter.getCount(); i++) {
            if (messageAdapter.getItem(i).rowId == rowId) {
                final int position = i;
                messageList.post(() -> messageList.setSelection(position));
            }
        }
        for (Banner banner : bannerRegistry.bannersByClass.values()) {
            final boolean show = banner.shouldShow();
            if (show) {
                banner.activate();
            } else {
                // A shown banner whose conditions no longer hold goes.
                banner.dismissActive(true);
            }
            // A banner that stays shown takes its text again from the contact read above.
            if (show && banner.isActive() && banner instanceof SlideBanner) {
                ((SlideBanner) banner).updateViews();
            }
        }
    }

    public FadeAnimator getFadeAnimator() {
        return fadeAnimator;
    }

    /** The view under the banners, which moves up with a banner that slides away. */
    public View getTopView() {
        return topView;
    }

    /** With animator durations off (a system setting), banners hide at once without the property animation. */
    public boolean useSimpleAnimations() {
        return Settings.Global.getFloat(getContentResolver(), Settings.Global.ANIMATOR_DURATION_SCALE, 1.0f) == 0.0f;
    }

    /**
     * A long press, or a tap under the action mode, adds the message to the selection or takes a
     * selected one out of it; taking out the last one ends the mode.
     */
    public boolean selectMessage(StoredMessage message) {
        if (selection == null) {
            selection = new MessageSelection();
        }
        if (selection.remove(message.rowId) == null) {
            selection.put(message.rowId, message);
            selectionHelper.selected = message;
        } else if (selection.isEmpty()) {
            actionMode.finish();
            return true;
        }
        if (actionMode == null) {
            actionMode = startActionMode(actionModeCallback);
        } else {
            actionMode.invalidate();
        }
        return true;
    }

    /** Replies are written here, except in a list chat, where each goes to the message's own chat. */
    public boolean isReplyEnabled() {
        return !ChatPredicates.isListChat(chat.jid);
    }

    /** Shows the message quoted above the reply; scrolls to the newest message when asked. */
    public void startReply(StoredMessage message, boolean scrollToEnd) {
        replyMessage = message;
        replyPreview.setText(message.getText());
        replyPreview.setVisibility(View.VISIBLE);
        if (scrollToEnd) {
            messageList.setSelection(messageAdapter.getCount() - 1);
        }
    }

    /** The contact card actions: add the card's contact to the address book, or open a chat with it. */
    public boolean onMenuAction(int id, NodeConfig card) {
        if (card == null) {
            return false;
        }
        if (id == R.id.menuitem_add_to_contacts) {
            startActivity(new Intent(ContactsContract.Intents.Insert.ACTION)
                    .setType(ContactsContract.RawContacts.CONTENT_TYPE)
                    .putExtra(ContactsContract.Intents.Insert.NAME, card.name)
                    .putExtra(ContactsContract.Intents.Insert.PHONE, card.phone));
            return true;
        }
        if (id == R.id.menuitem_message_contact && card.jid != null) {
            startActivity(createIntent(this, card.jid));
            return true;
        }
        return false;
    }

    public void createSearchView() {
        searchView = new SearchView(this);
        searchView.setVisibility(View.GONE);
        ((ViewGroup) header).addView(searchView, ((ViewGroup) header).getChildCount() - 1);
    }

    public void closeSearch() {
        searchView.setQuery("", false);
        searchView.setVisibility(View.GONE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menuitem_search) {
            searchView.setVisibility(View.VISIBLE);
            searchView.setIconified(false);
            return true;
        }
        if (item.getItemId() == R.id.menuitem_media_gallery) {
            startActivity(MediaGalleryActivity.createIntent(this, chat.jid));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** Asks through dialog 10 before the step goes on for the target chat. */
    public void confirm(ConfirmController controller, ChatTarget target) {
        confirmController = controller;
        confirmTarget = target;
        showDialog(DIALOG_CONFIRM);
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        if (id != DIALOG_CONFIRM) {
            return super.onCreateDialog(id);
        }
        return new AlertDialog.Builder(this)
                .setMessage(R.string.confirm_message)
                .setPositiveButton(R.string.confirm_proceed, new ConfirmDialogClickListener(confirmController, this, confirmTarget, chat))
                .setNeutralButton(R.string.confirm_proceed_flagged, new ConfirmDialogFlaggedClickListener(confirmController, this, confirmTarget, chat))
                .create();
    }
}
