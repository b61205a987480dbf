/*
 * Checks two avatar loaders built on a popup notification activity. With a null bitmap, each sets
 * its own placeholder drawable resource. On failure, each shows gray: the video loader sets it as
 * the view background, while the group loader sets it as the image drawable. The video loader's
 * maximum size also follows the popup's thumbnail size.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import com.zalbelia.R;
import com.zalbelia.notification.PopupNotification;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PopupAvatarLoadersTest {

    @Test
    public void noBitmapShowsThePlaceholderAndFailureShowsGray() {
        PopupNotification popup = Robolectric.buildActivity(PopupNotification.class).setup().get();
        ImageView video = new ImageView(popup);
        ImageView group = new ImageView(popup);
        AvatarImageLoader videoLoader = new AvatarImageLoader(popup, video);
        GroupAvatarLoader groupLoader = new GroupAvatarLoader(popup, group);
        // The video loader's size limit is read from the popup activity, not fixed in the loader.
        assertEquals(popup.thumbnailSize.getSize(), videoLoader.getMaxSize());

        // A null bitmap is the "nothing loaded" case, which falls back to a placeholder rather
        // than clearing the view.
        videoLoader.onImageLoaded(video, null, null);
        groupLoader.onImageLoaded(group, null, null);
        assertEquals(R.drawable.media_video, shadowOf(video.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.avatar_group, shadowOf(group.getDrawable()).getCreatedFromResId());

        videoLoader.onLoadFailed(video);
        groupLoader.onLoadFailed(group);
        // Gray lands on the background for the video view but on the drawable for the group view,
        // so each loader is checked where it puts it.
        assertEquals(Color.GRAY, ((ColorDrawable) video.getBackground()).getColor());
        assertEquals(Color.GRAY, ((ColorDrawable) group.getDrawable()).getColor());
    }
}
