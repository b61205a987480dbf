/*
 * Shows the unread messages from the message store one page each, and lets the user reply to the
 * shown page's chat. PageAdapter builds each page from the pages list: avatar, sender name, text
 * and, for media, a thumbnail that loadThumbnail decodes through the shared ThumbnailLoader. The
 * pager's positions are reduced modulo the page count wherever a page is looked up, so position
 * and list index differ. onPageChanged keeps chatInfo and mediaMessage in step with the shown
 * page. send and onNewIntent both read the pager's current item, so they assume pages is not
 * empty.
 */
package com.zalbelia.notification;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.zalbelia.R;
import com.zalbelia.components.button.ThumbnailButton;

import java.util.ArrayList;
import java.util.List;

import app.ui.AvatarImageLoader;
import app.ui.BaseActivity;
import app.ui.ChatInfo;
import app.ui.ChatKey;
import app.ui.ContactStore;
import app.ui.GroupAvatarLoader;
import app.ui.ImageLoadListener;
import app.ui.ImageThumbnailLoader;
import app.ui.InfinitePagerAdapter;
import app.ui.InputController;
import app.ui.InputHandler;
import app.ui.ListUpdater;
import app.ui.LocationThumbnailLoader;
import app.ui.MediaMessage;
import app.ui.MessageKey;
import app.ui.MessageStore;
import app.ui.PopupBackHandler;
import app.ui.PopupClickListener;
import app.ui.PopupEventListener;
import app.ui.PopupInputHandler;
import app.ui.PopupPageChangeListener;
import app.ui.PopupTaskHolder;
import app.ui.PopupTextWatcher;
import app.ui.PopupViewHolder;
import app.ui.SlideAnimations;
import app.ui.StoredMessage;
import app.ui.ThumbnailCallback;
import app.ui.ThumbnailLoader;
import app.ui.ThumbnailSize;
import app.ui.ThumbnailTask;
import app.ui.ViewPagerAdapter;

/**
 * The popup that shows a new message over other apps: the unread messages one page each in a
 * wrap-around pager, with a reply box and an emoji popup.
 */
public class PopupNotification extends BaseActivity {
    /** The setting (in the key-value store) that lets an incoming message start the popup. */
    public static final String POPUP_SETTING = "popup_notification";

    public ThumbnailSize thumbnailSize;
    /** The emoji popup; null until first opened. */
    public SlideAnimations slideAnimations;
    public InputHandler inputHandler;
    public EditText editText;
    public final InputController inputController = new InputController();
    public boolean dragging;
    /** The shown page's message when it has media, and the shown page's chat. */
    public MediaMessage mediaMessage;
    public ChatInfo chatInfo;
    /** The media and chats the user swiped past. */
    public final List<MessageKey> mediaKeys = new ArrayList<>();
    public final List<ChatKey> chatKeys = new ArrayList<>();
    /** A handled page, removed when the pager comes to rest. */
    public Integer currentPosition;
    public final List<StoredMessage> pages = new ArrayList<>();
    public InfinitePagerAdapter adapter;
    public ViewPager pager;
    public final ListUpdater listUpdater = new ListUpdater();
    public int lengthLimit = 65536;
    public int minLength;
    public int colorLimit = 1000;
    public View sendButton;
    public View inputBar;
    public PopupBackHandler backHandler;
    public PopupClickListener clickListener;
    public PopupTaskHolder taskHolder;
    public PopupViewHolder viewHolder;
    public final ThumbnailLoader thumbnailLoader = new ThumbnailLoader();

    /**
     * The popup is started from outside an activity, and Android requires FLAG_ACTIVITY_NEW_TASK
     * to start an activity from such a context.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, PopupNotification.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        thumbnailSize = new ThumbnailSize(this);
        setContentView(R.layout.popup_notification);
        pager = findViewById(R.id.popup_pager);
        editText = findViewById(R.id.popup_entry);
        sendButton = findViewById(R.id.popup_send);
        inputBar = findViewById(R.id.popup_input_bar);
        inputHandler = new PopupInputHandler(this);
        backHandler = new PopupBackHandler(this);
        clickListener = new PopupClickListener(this);
        taskHolder = new PopupTaskHolder(this);
        viewHolder = new PopupViewHolder(this);
        // The list is a snapshot taken at creation; messages that arrive later show only after
        // onNewIntent reloads it.
        pages.addAll(MessageStore.getInstance().getUnreadMessages());
        // The wrapping adapter hands out pager positions that may exceed the list, which is why
        // onPageChanged and send take them modulo pages.size().
        adapter = new InfinitePagerAdapter(new PageAdapter());
        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(new PopupPageChangeListener(this));
        editText.addTextChangedListener(new PopupTextWatcher(this));
        sendButton.setOnClickListener(v -> send());
        // The emoji panel and its animations are built on the first tap and reused after that.
        findViewById(R.id.popup_emoji_button).setOnClickListener(v -> {
            if (slideAnimations == null) {
                slideAnimations = new SlideAnimations(findViewById(R.id.popup_emoji_panel), new PopupEventListener(this));
            }
            slideAnimations.show();
        });
        // With no unread messages the popup finishes at once. Otherwise the first page's state is
        // set here, because the page change listener is not told about the page shown first.
        if (pages.isEmpty()) {
            close();
        } else {
            onPageChanged(0);
        }
    }

    /** A message that arrives while the popup is open: the open popup (single top) gains its page. */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The index is reduced against the old list's size before the list is replaced; the same
        // index is then shown in the new list.
        int index = pager.getCurrentItem() % pages.size();
        pages.clear();
        pages.addAll(MessageStore.getInstance().getUnreadMessages());
        // Setting the adapter again makes the pager rebuild its pages from the reloaded list.
        pager.setAdapter(adapter);
        pager.setCurrentItem(index);
        onPageChanged(index);
    }

    /** The shown page is at pager position position. */
    public void onPageChanged(int position) {
        // For example, with 3 pages, pager position 7 shows page 7 % 3 = 1.
        StoredMessage page = pages.get(position % pages.size());
        chatInfo = ContactStore.getInstance().getContact(page.key.remoteJid);
        // Stays null for pages without media, so code reading mediaMessage must check for null.
        mediaMessage = page instanceof MediaMessage ? (MediaMessage) page : null;
    }

    /** Sends the typed reply to the shown page's chat; the page then goes, or the popup with the last. */
    void send() {
        // For example, with 3 pages at pager position 5, the reply goes to the chat of page 2.
        int index = pager.getCurrentItem() % pages.size();
        // The reply is stored as a new text message in the shown page's chat, stamped with the
        // current time and carrying no media.
        MessageStore.getInstance().insertMessage(new StoredMessage(new MessageKey(pages.get(index).key.remoteJid, true), null,
                editText.getText().toString(), System.currentTimeMillis(), StoredMessage.MEDIA_TYPE_TEXT));
        // Cleared so the next page's reply box starts empty.
        editText.setText("");
        // Replying on the last remaining page closes the popup instead of moving on.
        if (pages.size() == 1) {
            close();
            return;
        }
        // The replied page is recorded before the pager moves one place forward, from 5 to 6 in
        // the example above, which wraps to page 0.
        currentPosition = index;
        pager.setCurrentItem(pager.getCurrentItem() + 1);
    }

    @Override
    public void onBackPressed() {
        // While the handler refuses back, a press only dismisses the emoji panel and the popup
        // stays open.
        if (!backHandler.isBackAllowed()) {
            slideAnimations.dismiss();
            return;
        }
        super.onBackPressed();
    }

    public void close() {
        finish();
    }

    /** The pages: the sender, and the text or the media's thumbnail. */
    class PageAdapter extends ViewPagerAdapter {
        /**
         * Unlike the pager's positions, this adapter's positions run from 0 to size - 1 and index
         * the list directly.
         */
        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            StoredMessage message = pages.get(position);
            View view = getLayoutInflater().inflate(R.layout.popup_page, container, false);
            ChatInfo chat = ContactStore.getInstance().getContact(message.key.remoteJid);
            ImageView avatar = view.findViewById(R.id.popup_page_avatar);
            // Group chats get their avatar from the group loader, called with no bitmap; other
            // chats keep the avatar as inflated.
            if (chat.isGroup()) {
                new GroupAvatarLoader(PopupNotification.this, avatar).onImageLoaded(avatar, null, null);
            }
            ((TextView) view.findViewById(R.id.popup_page_name)).setText(ContactStore.getInstance().getContact(message.getJid()).getDisplayName());
            ((TextView) view.findViewById(R.id.popup_page_text)).setText(message.getText());
            // The thumbnail is made visible only on media pages.
            if (message instanceof MediaMessage) {
                ThumbnailButton thumbnail = view.findViewById(R.id.popup_page_thumb);
                thumbnail.setVisibility(View.VISIBLE);
                loadThumbnail((MediaMessage) message, thumbnail);
            }
            // The adapter adds the page to the container itself before returning it, as a pager
            // adapter must.
            container.addView(view);
            return view;
        }
    }

    void loadThumbnail(MediaMessage message, ThumbnailButton thumbnail) {
        // Location messages use the location loader, videos the avatar loader, and every other
        // media type the image loader.
        ImageLoadListener listener = message.mediaType == StoredMessage.MEDIA_TYPE_LOCATION ? new LocationThumbnailLoader(this, thumbnail)
                : message.mediaType == StoredMessage.MEDIA_TYPE_VIDEO ? new AvatarImageLoader(this, thumbnail)
                : new ImageThumbnailLoader(this, thumbnail);
        // The listener is told the load started before the task is queued, so the thumbnail can
        // show its loading state at once.
        listener.onLoadStarted();
        // The path is read once and shared by the task's description and its decoding.
        String path = message.mediaData.file.getPath();
        thumbnailLoader.load(new ThumbnailTask() {
            @Override
            public String getDescription() {
                return path;
            }

            @Override
            public Bitmap getThumbnail() {
                // Videos get a frame from the platform's ThumbnailUtils at its MINI_KIND size
                // instead of a decoded image.
                if (message.mediaType == StoredMessage.MEDIA_TYPE_VIDEO) {
                    return ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND);
                }
                BitmapFactory.Options options = new BitmapFactory.Options();
                // The first decode reads only the image's width and height into options, without
                // allocating pixels.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(path, options);
                options.inJustDecodeBounds = false;
                options.inSampleSize = 1;
                // The sample size doubles until the longer side, divided by it, fits the
                // listener's maximum. For a 4000 px image and a maximum of 512: 4000, 2000, 1000,
                // then 500 at size 8, which stops the loop.
                while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > listener.getMaxSize()) {
                    options.inSampleSize *= 2;
                }
                return BitmapFactory.decodeFile(path, options);
            }
        }, new ThumbnailCallback() {
            @Override
            public void reset() {
                // A reset shows the placeholder by passing no bitmap to the listener.
                listener.onImageLoaded(thumbnail, null, message);
            }

            @Override
            public void onLoadEmpty() {
                // An empty result is reported as a failed load.
                listener.onLoadFailed(thumbnail);
            }

            @Override
            public void onBitmapLoaded(Bitmap bitmap, boolean isCached) {
                // Cached and freshly decoded bitmaps are handled the same way.
                listener.onImageLoaded(thumbnail, bitmap, message);
            }
        });
    }
}
