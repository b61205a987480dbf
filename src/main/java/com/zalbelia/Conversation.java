package com.zalbelia;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.whatsapp.jid.Jid;
import com.zalbelia.camera.CameraActivity;

import java.util.Arrays;

import app.ui.Banner;
import app.ui.BannerRegistry;
import app.ui.BaseActivity;
import app.ui.ChangeNumberBanner;
import app.ui.ChatInfo;
import app.ui.Clock;
import app.ui.ContactStore;
import app.ui.FadeAnimator;
import app.ui.GroupDescriptionBanner;
import app.ui.KeyValueStore;
import app.ui.MultiDeviceBanner;
import app.ui.MultiDeviceBannerPolicy;
import app.ui.MultiDeviceState;

/**
 * The conversation screen of one chat: the toolbar, the banners under it and the messages.
 */
public class Conversation extends BaseActivity {
    /** The extra that holds the chat's raw jid. */
    public static final String EXTRA_JID = "jid";

    public ChatInfo chat;
    public ViewGroup bannerContainer;
    public View topView;
    public FadeAnimator fadeAnimator;
    public BannerRegistry bannerRegistry;

    public static Intent createIntent(Context context, Jid jid) {
        return new Intent(context, Conversation.class).putExtra(EXTRA_JID, jid.getRawString());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.conversation);
        chat = ContactStore.getInstance().getContact(Jid.get(getIntent().getStringExtra(EXTRA_JID)));
        final TextView title = findViewById(R.id.conversation_title);
        title.setText(chat.jid.user);
        fadeAnimator = new FadeAnimator(title);
        bannerContainer = findViewById(R.id.banner_container);
        topView = findViewById(R.id.top_view);
        findViewById(R.id.open_camera).setOnClickListener(v -> startActivity(new Intent(this, CameraActivity.class)));
        final KeyValueStore prefs = KeyValueStore.getInstance();
        bannerRegistry = new BannerRegistry(Arrays.asList(
                new ChangeNumberBanner(this),
                new MultiDeviceBanner(this, new MultiDeviceBannerPolicy(new MultiDeviceState(prefs), prefs, new Clock())),
                new GroupDescriptionBanner(this)));
    }

    /**
     * Each banner whose conditions hold tries for the slot whenever the screen comes back, as they
     * may have changed. Only those try, because a take-over hides the current banner before it
     * asks the new one.
     */
    @Override
    protected void onResume() {
        super.onResume();
        for (Banner banner : bannerRegistry.bannersByClass.values()) {
            if (banner.shouldShow()) {
                banner.activate();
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
}
