/*
 * Page-change listener that drives the popup's pager. A drag sets popup.dragging, and the first
 * scroll callback after it clears the flag, calls inputController.add(true) and records the
 * current media and chat keys. A pending page removal waits in currentPosition until the pager
 * goes idle. Then that page is dropped, the adapter is reset, and the popup is told which page is
 * now shown.
 */
package app.ui;

import androidx.viewpager.widget.ViewPager;

import com.zalbelia.notification.PopupNotification;

public class PopupPageChangeListener implements ViewPager.OnPageChangeListener {

    public final PopupNotification popup;

    public PopupPageChangeListener(PopupNotification popup) {
        this.popup = popup;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // The first scroll callback of a drag records input and adds the current media and chat keys.
        if (popup.dragging) {
            popup.dragging = false;
            popup.inputController.add(true);

            if (popup.mediaMessage != null) {
                popup.mediaKeys.add(popup.mediaMessage.key);
            }

            if (popup.chatInfo != null) {
                popup.chatKeys.add(popup.chatInfo.getJid(ChatKey.class));
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_DRAGGING) {
            popup.dragging = true;
        }

        if (state == ViewPager.SCROLL_STATE_IDLE) {
            if (popup.currentPosition != null) {

                popup.pages.remove(popup.currentPosition.intValue());

                // Keeps the position in range. Example: with 3 pages and position 2, removal
                // leaves 2 pages, so the position steps back to 1, the new last page.
                if (popup.currentPosition >= popup.pages.size()) {
                    popup.currentPosition = popup.currentPosition - 1;
                }

                var adapter = popup.adapter.delegate;
                adapter.notifyDataSetChanged();

                popup.pager.setAdapter(popup.adapter);
                popup.pager.setCurrentItem(popup.currentPosition);

                popup.onPageChanged(popup.pager.getCurrentItem());

                // Once only one page remains after a removal, the popup closes itself.
                if (popup.pages.size() == 1) {
                    popup.close();
                }

                // Clearing the pending position ends the removal, so onPageSelected reports page
                // changes again.
                popup.currentPosition = null;
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (popup.currentPosition == null) {
            popup.onPageChanged(popup.pager.getCurrentItem());
        }
    }
}
