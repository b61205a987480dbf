package app.ui;

import android.view.View;

import com.whatsapp.jid.UserJid;
import com.zalbelia.Conversation;
import com.zalbelia.R;

/**
 * Tells the user that the account works on linked devices too. Shown in chats with one contact,
 * as its policy's backoff allows.
 */
public class MultiDeviceBanner extends SlideBanner {
    public static final int PRIORITY = 2;

    public final MultiDeviceBannerPolicy policy;
    public final boolean enabled;
    public boolean dismissed;

    public MultiDeviceBanner(Conversation conversation, MultiDeviceBannerPolicy policy) {
        super(conversation, PRIORITY);
        this.policy = policy;
        this.enabled = conversation.chat.jid instanceof UserJid;
    }

    @Override
    public void show() {
        // A show from hidden starts the next backoff.
        if (container.getVisibility() != View.VISIBLE) {
            policy.onShown();
        }
        super.show();
    }

    @Override
    public CharSequence getText() {
        return conversation.getString(R.string.multi_device_banner);
    }

    @Override
    public void onDismiss() {
        dismissed = true;
        dismissActive(true);
    }
}
