/*
 * Tab listener for the sticker search dialog that moves the view pager to a tab's position when
 * selected; unselecting a tab does nothing.
 */
package app.ui;

import com.zalbelia.picker.search.StickerSearchDialogFragment;

// Switches the pager to the tab that was selected.
public class StickerTabSelectListener implements TabSelectionListener {
    public final StickerSearchDialogFragment fragment;

    public StickerTabSelectListener(StickerSearchDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(PickerTab tab) {
        fragment.viewPager.setCurrentItem(tab.position);
    }

    @Override
    public void onPageUnselected(PickerTab tab) {
    }
}
