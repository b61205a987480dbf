/*
 * Tests that PostingSubNode hands the items of an attach event to its callback only when the
 * experiment key is on and the list is not empty. Even then the callback runs later, from work
 * posted to the main looper, and only after that looper is idled.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PostingNodeTest {

    @Test
    public void attachEventWithItemsPostsTheWorkOnlyWhenTheExperimentIsOn() {
        // Backed by a fresh shared-preferences file, so the experiment key starts unset, which
        // means off.
        KeyValueStore experiments = new KeyValueStore(RuntimeEnvironment.getApplication().getSharedPreferences("experiments", Context.MODE_PRIVATE));
        List<List> delivered = new ArrayList<>();
        PostingSubNode node = new PostingSubNode(new NodeContext(experiments, new ConversationsToaster(RuntimeEnvironment.getApplication())), new NodeConfig(),
                (postingNode, items) -> delivered.add(items), null, new ArrayList());
        List items = Collections.singletonList("item");

        node.onAttachEvent(new AttachEvent(items));
        // The looper is still idle, so with the experiment off nothing was posted for this
        // non-empty list.
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());

        // commit writes at once, so the very next event sees the key set to 1.
        experiments.sharedPreferences.edit().putInt(ExperimentKeys.POST_ON_ATTACH, 1).commit();
        // With the experiment on, an empty item list still posts nothing.
        node.onAttachEvent(new AttachEvent(new ArrayList()));
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());

        node.onAttachEvent(new AttachEvent(items));
        // Nothing is delivered inline; the items arrive only after the posted work runs below.
        assertTrue(delivered.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList(items), delivered);
    }
}
