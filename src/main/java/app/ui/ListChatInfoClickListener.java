/*
 * Click listener that opens the list chat info screen for the binder's chat, using a
 * shared-element scene transition.
 */
package app.ui;

import android.app.Activity;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;

import com.facebook.redex.ViewOnClickEmptyBase;
import com.zalbelia.ListChatInfo;
import com.zalbelia.R;

public final class ListChatInfoClickListener extends ViewOnClickEmptyBase implements View.OnClickListener {
    public final ListInfoBinder state;
    public final Activity activity;

    public ListChatInfoClickListener(final ListInfoBinder state, final Activity activity) {
        this.state = state;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        // The clicked view is ignored; the transition starts from the transition_start view found
        // in the binder's root view, under the name taken from the transition_photo string.
        ListChatInfo.launch(
                this.state.chat,
                this.activity,
                ActivityOptionsCompat.makeSceneTransitionAnimation(this.activity, this.state.rootView.findViewById(R.id.transition_start), this.state.locale.getString(R.string.transition_photo)).toBundle());
    }
}
