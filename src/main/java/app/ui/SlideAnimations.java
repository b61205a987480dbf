package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

/**
 * The emoji popup: a row of emoji that slides in over the compose box. A pick closes it and gives
 * the emoji's code points to the listener. Also makes the slide animations of the compose bar.
 */
public class SlideAnimations {
    static final int[] EMOJI = {0x1F600, 0x1F602, 0x1F60D, 0x1F622, 0x1F44D, 0x1F64F, 0x2764};

    public final ViewGroup panel;

    public SlideAnimations(ViewGroup panel, ResultListener listener) {
        this.panel = panel;
        for (int codePoint : EMOJI) {
            TextView emoji = new TextView(panel.getContext());
            emoji.setText(new String(Character.toChars(codePoint)));
            emoji.setTextSize(24);
            emoji.setPadding(12, 12, 12, 12);
            emoji.setOnClickListener(v -> {
                dismiss();
                listener.onEvent(new ResultEvent(new int[]{codePoint}));
            });
            panel.addView(emoji);
        }
    }

    /** A slide up into place (in) or down out of it. */
    public static Animation create(boolean in) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, in ? 1 : 0, Animation.RELATIVE_TO_SELF, in ? 0 : 1);
        animation.setDuration(160);
        return animation;
    }

    public boolean isVisible() {
        return panel.getVisibility() == View.VISIBLE;
    }

    public void show() {
        panel.setVisibility(View.VISIBLE);
        panel.startAnimation(create(true));
    }

    public void dismiss() {
        panel.setVisibility(View.GONE);
    }
}
