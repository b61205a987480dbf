/*
 * Resets view properties according to the runtime class of this object. A TranslationResetter
 * zeroes translationX or translationY only for the axes where its dx or dy is non-zero. A
 * ScaleResetter sets both scales back to 1, and any other instance leaves the view untouched.
 */
package app.ui;

import android.view.View;

public class ViewPropertyResetter implements ViewResetter {
    @Override
    public void reset(View view) {
        // TranslationResetter is checked first, so an instance of both types would only have its
        // translation reset.
        if (!(this instanceof TranslationResetter)) {
            if (!(this instanceof ScaleResetter)) {
                return;
            }
            view.setScaleX(1.0f);
            view.setScaleY(1.0f);
        } else {
            TranslationResetter translationResetter = (TranslationResetter) this;
            if (translationResetter.dx != 0) {
                view.setTranslationX(0.0f);
            }
            if (translationResetter.dy != 0) {
                view.setTranslationY(0.0f);
            }
        }
    }
}
