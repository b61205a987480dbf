/*
 * Builds the section header rows of the statuses list, with each header's id selecting its title.
 * Only the muted section can get a visible toggle icon and a clickable title, and only when the
 * fragment enables the toggle and has not hidden it. A newly inflated header is disabled and
 * hidden from accessibility services, while its title is marked as an accessibility heading on
 * every bind.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.whatsapp.util.Log;
import com.zalbelia.R;
import com.zalbelia.StatusesFragment;
import com.zalbelia.youbasha.others;

public class StatusSectionHeaderAdapter implements StatusListItem {
    /**
     * Section id: 0 gives recent, 1 viewed and 2 muted updates; any other value is logged as an
     * error and falls back to the muted title.
     */
    public final long sectionId;
    public final StatusesFragment fragment;

    public StatusSectionHeaderAdapter(StatusesFragment statusesFragment, long id) {
        this.fragment = statusesFragment;
        this.sectionId = id;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup, Context context) {
        int titleRes;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.list_section_status, viewGroup, false);
            // This is applied only when the header is inflated, so recycled views keep it without
            // being set again.
            view.setEnabled(false);
            ViewHelper.setImportantForAccessibility(view, View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        }
        TextView textView = (TextView) view.findViewById(R.id.title);
        others.statusViewSeparator(view, textView);
        ViewCompat.setAccessibilityHeading(textView, true);
        long id = this.sectionId;
        if (id == 0) {
            titleRes = R.string.recent_updates;
        } else if (id == 1) {
            titleRes = R.string.viewed_updates;
        } else {
            if (id != 2) {
                StringBuilder message = new StringBuilder("statusesFragment/invalid id: ");
                message.append(id);
                Log.e(message.toString());
            }
            titleRes = R.string.muted_updates;
        }
        textView.setText(this.fragment.locale.getString(titleRes));
        ImageView imageView = (ImageView) view.findViewById(R.id.muted_statuses_icon);
        StatusesFragment statusesFragment = this.fragment;
        // If any condition fails, the title is reset to not clickable and its accessibility
        // delegate is cleared, because a recycled header may earlier have been the clickable muted
        // one.
        if (!statusesFragment.mutedToggleEnabled || this.sectionId != 2 || statusesFragment.mutedToggleHidden) {
            imageView.setVisibility(View.INVISIBLE);
            ViewHelper.setAccessibilityDelegate(textView, null);
            textView.setOnClickListener(null);
            textView.setClickable(false);
            ViewHelper.setImportantForAccessibility(imageView, View.IMPORTANT_FOR_ACCESSIBILITY_AUTO);
        } else {
            imageView.setVisibility(View.VISIBLE);
            StatusesFragment statusesFragment2 = this.fragment;
            // The action label prompts to show or to hide muted statuses, depending on whether
            // they are hidden now. The icon is refreshed through the fragment, and clicks go to
            // MutedHeaderClickListener with this header and the icon.
            UiUtils.setClickActionLabel(statusesFragment2.locale, textView, statusesFragment2.mutedStatusesHidden ? R.string.accessibility_show_muted_statuses_prompt : R.string.accessibility_hide_muted_statuses_prompt);
            this.fragment.updateMutedIcon(imageView);
            textView.setOnClickListener(new MutedHeaderClickListener(this, imageView));
            ViewHelper.setImportantForAccessibility(imageView, View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        }
        return view;
    }
}
