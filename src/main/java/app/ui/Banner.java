/*
 * Base type for conversation banners, where show, hide and shouldShow pick their behaviour from
 * the concrete subtype through instanceof checks. A conversation owns a BannerRegistry that maps
 * each banner class to one instance and records the active class. activate and dismissActive read
 * and update that registry, so a banner has to be registered before it can become active. activate
 * compares priorities to decide whether a requested banner may replace the current one. It shows a
 * banner only when its shouldShow returns true, or, with a pinned group description, right after
 * the replaced banner is hidden.
 */
package app.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.core.view.ViewCompat;

import com.whatsapp.jid.GroupJid;
import com.whatsapp.jid.Jid;
import com.whatsapp.jid.UserJid;
import com.zalbelia.Conversation;
import com.zalbelia.R;

public abstract class Banner {
    public final Conversation conversation;
    /**
     * Ranking used by activate: a requested banner replaces the active one only when its priority
     * is strictly greater, and equal priorities do not replace.
     */
    public final int priority;

    public Banner(final Conversation conversation, final int priority) {
        this.conversation = conversation;
        this.priority = priority;
    }

    /**
     * Shows this banner.
     */
    public void show() {
        // Any subtype other than ChangeNumberBanner is treated as a SlideBanner, so any other
        // subtype fails the cast in the else branch.
        if (this instanceof ChangeNumberBanner) {
            final ChangeNumberBanner banner = (ChangeNumberBanner) this;
            // Showing again while the notification view exists does nothing; the non-animated hide
            // clears the field, so the next show inflates a fresh view.
            if (banner.notificationView == null) {
                final View inflated = banner.conversation.getLayoutInflater().inflate(R.layout.change_number_notification, banner.container);
                banner.notificationView = inflated.findViewById(R.id.change_number_notification);
                banner.setupNotification();
                // Slides the notification in from one full height of itself above its resting
                // place (Y from -1 to 0 relative to itself) over 400 ms.
                final TranslateAnimation TranslateAnimation = new TranslateAnimation(
                        Animation.RELATIVE_TO_SELF,
                        0.0f,
                        Animation.RELATIVE_TO_SELF,
                        0.0f,
                        Animation.RELATIVE_TO_SELF,
                        -1.0f,
                        Animation.RELATIVE_TO_SELF,
                        0.0f);
                TranslateAnimation.setAnimationListener(new ChangeNumberAnimationListener(banner));
                TranslateAnimation.setDuration(400L);
                final View foregroundView = banner.notificationView;
                Preconditions.checkNotNull(foregroundView);
                foregroundView.startAnimation(TranslateAnimation);
            }
        }
        else {
            final SlideBanner slideBanner = (SlideBanner) this;
            // A container that is already visible is left untouched, so repeated show calls do not
            // rerun the setup.
            if (slideBanner.container.getVisibility() != View.VISIBLE) {
                // Child count is read before updateViews, so it reflects content from an earlier
                // show rather than anything updateViews adds.
                final boolean hadChildren = slideBanner.container.getChildCount() > 0;
                slideBanner.updateViews();
                final FadeAnimator fadeAnimator = slideBanner.conversation.getFadeAnimator();
                Preconditions.assertNotNull(fadeAnimator);
                // The fade animator's elevation drops to zero and the container takes the banner's
                // elevation before it becomes visible.
                fadeAnimator.setElevation(0.0f);
                ViewCompat.setElevation(slideBanner.container, slideBanner.elevation);
                slideBanner.container.setVisibility(View.VISIBLE);
                if (hadChildren) {
                    // The container already had content, so force a re-layout shortly after showing it
                    final ViewGroup viewGroup = slideBanner.container;
                    viewGroup.postDelayed(new RequestLayoutRunnable(viewGroup), 10);
                }
            }
        }
    }

    /**
     * Hides this banner, with or without an animation.
     *
     * @param animationListener Callback for when the banner has been hidden
     */
    public void hide(AnimationCallback animationListener, final boolean animate) {
        if (this instanceof ChangeNumberBanner) {
            final ChangeNumberBanner banner = (ChangeNumberBanner) this;
            if (animate) {
                // Reverse of the show slide: Y goes from 0 to -1 of its own height, moving the
                // notification up out of view over 400 ms, and the callback is handed to the
                // animation listener.
                final TranslateAnimation TranslateAnimation = new TranslateAnimation(
                        Animation.RELATIVE_TO_SELF,
                        0.0f,
                        Animation.RELATIVE_TO_SELF,
                        0.0f,
                        Animation.RELATIVE_TO_SELF,
                        0.0f,
                        Animation.RELATIVE_TO_SELF,
                        -1.0f);
                TranslateAnimation.setAnimationListener(new HideAnimationListener(banner, animationListener));
                TranslateAnimation.setDuration(400L);
                View foregroundView = banner.notificationView;
                Preconditions.checkNotNull(foregroundView);
                foregroundView.startAnimation(TranslateAnimation);
            } else {
                // Without animation the view is hidden, detached and forgotten at once, and the
                // callback runs synchronously, so it must not be null on this path.
                View foregroundView = banner.notificationView;
                Preconditions.checkNotNull(foregroundView);
                foregroundView.setVisibility(View.GONE);
                banner.container.removeView(banner.notificationView);
                banner.notificationView = null;
                animationListener.onHidden();
            }
        }
        else {
            final SlideBanner slideBanner = (SlideBanner) this;
            if (animate) {
                // Simple mode plays a 220 ms accelerating slide on the container and calls
                // finishHide straight away, with no listener waiting for the slide to end.
                if (slideBanner.conversation.useSimpleAnimations()) {
                    final TranslateAnimation tSlideAnimation = new TranslateAnimation(
                            Animation.RELATIVE_TO_SELF, 0.0f,
                            Animation.RELATIVE_TO_SELF, 0.0f,
                            Animation.RELATIVE_TO_SELF, 0.0f,
                            Animation.RELATIVE_TO_SELF, -1.0f);
                    tSlideAnimation.setDuration(220);
                    tSlideAnimation.setInterpolator(new AccelerateInterpolator());
                    slideBanner.container.startAnimation(tSlideAnimation);
                    slideBanner.finishHide(animationListener);
                }
                else {
                    // The container moves up by its full height while the top view's Top property
                    // moves up by the same amount; for example, a 120 px container with the top
                    // view at 300 takes it to 180. Both run together for 220 ms, and the listener
                    // finishes the hide at the end.
                    final ObjectAnimator translationY = ObjectAnimator.ofFloat(slideBanner.container, "translationY", new float[]{0.0f, (float) (-slideBanner.container.getHeight())});
                    final View policyTopBar = slideBanner.conversation.getTopView();
                    final ObjectAnimator topAnimator = ObjectAnimator.ofInt(policyTopBar, "Top", new int[]{policyTopBar.getTop(), policyTopBar.getTop() - slideBanner.container.getHeight()});
                    final AnimatorSet set = new AnimatorSet();
                    set.playTogether(translationY, topAnimator);
                    set.addListener(new BannerAnimatorListener(slideBanner, animationListener));
                    set.setDuration(220).start();
                }
            } else {
                // A non-animated hide goes straight to finishHide with the caller's callback.
                slideBanner.finishHide(animationListener);
            }
        }
    }

    /**
     * Whether or not this banner should currently be shown to the user
     *
     * @return Whether or not this banner should currently be shown
     */
    public boolean shouldShow() {
        // Subtypes are checked in order, and anything that is neither MultiDeviceBanner nor
        // GroupDescriptionBanner is cast to ChangeNumberBanner.
        if (this instanceof MultiDeviceBanner) {
            final MultiDeviceBanner mdBanner = (MultiDeviceBanner) this;
            if (!mdBanner.dismissed && mdBanner.enabled) {
                final MultiDeviceBannerPolicy policy = mdBanner.policy;
                if (policy.state.isSuppressed()) {
                    return false;
                }
                // The result is cached in policy.showBanner: once it is true, it is returned
                // without rereading the stored show time and backoff.
                if (!policy.showBanner) {
                    // Missing preferences read as 0, and a zero backoff sets showBanner to true at
                    // once.
                    final long lastShowTime = policy.bannerPrefs.sharedPreferences.getLong("md_last_banner_show_time", 0L);
                    // A non-zero backoff that equals none of the three backoff constants keeps
                    // showBanner false however much time has passed.
                    final long backoff = policy.bannerPrefs.sharedPreferences.getLong("md_banner_show_backoff_time", 0L);
                    final long elapsed = policy.clock.now() - lastShowTime;
                    // Show again once the current backoff period has passed
                    policy.showBanner = backoff == 0L
                            || (backoff == MultiDeviceBannerPolicy.FIRST_BACKOFF && elapsed >= MultiDeviceBannerPolicy.FIRST_BACKOFF)
                            || (backoff == MultiDeviceBannerPolicy.SECOND_BACKOFF && elapsed >= MultiDeviceBannerPolicy.SECOND_BACKOFF)
                            || (backoff == MultiDeviceBannerPolicy.THIRD_BACKOFF && elapsed >= MultiDeviceBannerPolicy.THIRD_BACKOFF);
                }
                return policy.showBanner;
            }
            return false;
        }
        if (this instanceof GroupDescriptionBanner) {
            final GroupDescriptionBanner groupBanner = (GroupDescriptionBanner) this;
            // Requires the banner to be enabled and the GROUP_DESCRIPTION_BANNER config value to
            // be above zero; otherwise it returns false.
            if (groupBanner.enabled && groupBanner.abProps.getInt(ConfigKeys.GROUP_DESCRIPTION_BANNER) > 0) {
                // Unless the description is pinned, the group needs a chat record marked with a
                // new description, and a missing record counts as no new description.
                if (!com.zalbelia.yo.Conversation.isGroupDescPinned()) {
                    final GroupJid groupId = groupBanner.conversation.chat.getJid(GroupJid.class);
                    final ChatRecord record = groupBanner.chatRecords.getAll().get(groupId);
                    if (record == null || !record.hasNewDescription) {
                        return false;
                    }
                }
                final GroupDescription description = groupBanner.conversation.chat.description;
                // The description must exist and have non-empty text, so a null or empty
                // description keeps the banner hidden even when pinned.
                return description != null && !TextUtils.isEmpty(description.text);
            }
            return false;
        }
        final ChangeNumberBanner banner = (ChangeNumberBanner) this;
        // Shown only when the banner is neither dismissed nor suppressed, a record for the chat's
        // user has a timestamp other than -1, a new JID is set that differs from the chat's
        // current one, and the new JID's contact has no link.
        if (!banner.dismissed && !banner.suppressed) {
            final Jid jid = banner.chat.getJid(UserJid.class);
            Preconditions.assertNotNull(jid);
            final ChatRecord record = banner.chatManager.records.find((UserJid) jid);
            if (record != null && record.timestamp != -1L && banner.newJid != null) {
                final Jid currentJid = banner.chat.getJid(UserJid.class);
                Preconditions.assertNotNull(currentJid);
                if (!((UserJid) currentJid).equals(banner.newJid)
                        && banner.contacts.getContact(banner.newJid).link == null) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns whether or not this banner is the active banner
     *
     * @return if this banner is the active banner
     */
    public final boolean isActive() {
        final BannerRegistry registry = this.conversation.bannerRegistry;
        // Compares by identity: the instance registered for the active class must be this exact
        // object, so an unregistered instance of the same class, or an empty active class, yields
        // false.
        return (registry.activeBannerClass == null ? null : registry.bannersByClass.get(registry.activeBannerClass)) == this;
    }

    /**
     * Call this when you want your banner to try to be the active banner
     */
    public final void activate() {
        final BannerRegistry registry = this.conversation.bannerRegistry;
        final Class<? extends Banner> bannerClass = this.getClass();
        // Works on the instance registered for this class, which need not be this object; an
        // unregistered class returns with no change, and a class that is already active is left as
        // it is.
        final Banner banner = registry.bannersByClass.get(bannerClass);
        if (banner == null) {
            return;
        }
        if (registry.activeBannerClass == bannerClass) {
            return;
        }
        final Banner activeBanner = (registry.activeBannerClass == null) ? null : registry.bannersByClass.get(registry.activeBannerClass);
        if (activeBanner != null) {
            // A higher-priority request hides the current banner without animation; for example,
            // active priority 1 against a requested 3 replaces it, while active 3 against a
            // requested 1 does not.
            if (activeBanner.priority < banner.priority) {
                final Class<? extends Banner> activeBannerClass = registry.activeBannerClass;
                Preconditions.assertNotNull(activeBannerClass);
                final Banner banner2 = registry.bannersByClass.get(activeBannerClass);
                if (activeBannerClass.equals(registry.activeBannerClass)) {
                    if (banner2 != null) {
                        banner2.hide(new BannerRunnable(registry), false);
                    }
                    if (com.zalbelia.yo.Conversation.isGroupDescPinned()) {
                        // With a pinned group description the banner is shown right away
                        banner.show();
                        registry.activeBannerClass = bannerClass;
                        return;
                    }
                }
            }
        }
        // Otherwise the banner is shown only if no class is recorded as active at this point and
        // its shouldShow returns true; if not, the request is dropped.
        if (registry.activeBannerClass == null) {
            if (banner.shouldShow()) {
                banner.show();
                registry.activeBannerClass = bannerClass;
            }
        }
    }

    /**
     * Call this when you no longer want your banner to be shown if it is currently being shown
     */
    public final void dismissActive(final boolean animate) {
        final BannerRegistry registry = this.conversation.bannerRegistry;
        final Class<? extends Banner> bannerClass = this.getClass();
        final Banner banner = registry.bannersByClass.get(bannerClass);
        // Acts only when this banner's class is the active one, hiding the registered instance
        // with a registry-bound callback; for inactive banners it does nothing.
        if (bannerClass.equals(registry.activeBannerClass)) {
            if (banner == null) {
                return;
            }
            banner.hide(new BannerRunnable(registry), animate);
        }
    }

}
