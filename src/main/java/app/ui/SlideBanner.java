package app.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zalbelia.Conversation;
import com.zalbelia.R;

/**
 * A banner in its own container under the toolbar: a text and a dismiss button.
 */
public abstract class SlideBanner extends Banner {
    public final FrameLayout container;
    /** The toolbar's elevation, which the container takes while shown. */
    public final float elevation;

    public SlideBanner(Conversation conversation, int priority) {
        super(conversation, priority);
        this.elevation = conversation.getResources().getDimension(R.dimen.toolbar_elevation);
        this.container = new FrameLayout(conversation);
        container.setVisibility(View.GONE);
        conversation.bannerContainer.addView(container);
    }

    /** The banner's text. */
    public abstract CharSequence getText();

    /** What the dismiss button does. */
    public abstract void onDismiss();

    /** Sets the text, inflating the views on first use. */
    public void updateViews() {
        if (container.getChildCount() == 0) {
            conversation.getLayoutInflater().inflate(R.layout.slide_banner, container);
            container.findViewById(R.id.slide_banner_dismiss).setOnClickListener(v -> onDismiss());
        }
        ((TextView) container.findViewById(R.id.slide_banner_text)).setText(getText());
    }

    /** Hides the container, gives the toolbar its elevation back, then tells the callback. */
    public void finishHide(AnimationCallback callback) {
        container.setVisibility(View.GONE);
        conversation.getFadeAnimator().setElevation(elevation);
        callback.onHidden();
    }
}
