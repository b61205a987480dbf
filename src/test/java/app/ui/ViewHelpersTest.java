/*
 * Checks small view helpers under Robolectric: item decorations on a laid-out RecyclerView, a
 * one-time pre-draw hook, resetters that put view properties back, and a spacer whose height comes
 * from its parent. offsets lays out a real list and reads back the insets each decoration gives
 * each child, and the tests compare them with expected Rects.
 */
package app.ui;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.conversation.ConversationAttachmentContentView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ViewHelpersTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Four items of the given width and 100 high are laid out in a 1000 by 2000 list, so all four
     * are children; the insets come back in child order as left, top, right, bottom.
     */
    private List<Rect> offsets(RecyclerView.LayoutManager layoutManager, RecyclerView.ItemDecoration decoration, int itemWidth) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(layoutManager);
        list.addItemDecoration(decoration);
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View item = new View(activity);
                item.setLayoutParams(new RecyclerView.LayoutParams(itemWidth, 100));
                return new RecyclerView.ViewHolder(item) { };
            }

            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            public int getItemCount() {
                return 4;
            }
        });
        // Exact measure and layout are needed because the list creates no children before layout.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        List<Rect> result = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            Rect rect = new Rect();
            layoutManager.calculateItemDecorationsForChild(list.getChildAt(i), rect);
            result.add(rect);
        }
        return result;
    }

    @Test
    public void decorationsSpaceListItems() {
        assertEquals(new Rect(0, 8, 0, 8), offsets(new LinearLayoutManager(activity), new ItemSpacingDecoration(8), 1000).get(0));
        assertEquals(new Rect(0, 8, 0, 8), offsets(new LinearLayoutManager(activity), new SelectedContactsSpacingDecoration(8), 1000).get(1));
        // The top offset decoration gives the first item top and right insets of 8 and nothing
        // else.
        assertEquals(new Rect(0, 8, 8, 0), offsets(new LinearLayoutManager(activity), new TopOffsetDecoration(8), 1000).get(0));

        List<Rect> grid = offsets(new GridLayoutManager(activity, 3),
                new GridSpacingDecoration(new GridLayoutMetrics(3, 1000, 300, 10)), 300);
        // The three columns get left plus right of 33, 33 and 34, and the first row has a top of
        // 10 that the second row, starting with item 3, does not.
        assertEquals(new Rect(25, 10, 8, 10), grid.get(0));
        assertEquals(new Rect(17, 10, 16, 10), grid.get(1));
        assertEquals(new Rect(9, 10, 25, 10), grid.get(2));
        assertEquals(new Rect(25, 0, 8, 10), grid.get(3));
    }

    @Test
    public void preDrawHookRunsOnce() {
        DeferredView view = new DeferredView(activity);
        activity.setContentView(view);
        int[] runs = new int[1];
        // The hook must run on the first pre-draw only, so two dispatches leave the count at 1.
        view.runOnNextDraw(v -> runs[0]++);
        ViewTreeObserver observer = view.getViewTreeObserver();
        observer.dispatchOnPreDraw();
        observer.dispatchOnPreDraw();
        assertEquals(1, runs[0]);
    }

    @Test
    public void resettersRestoreTheViewAfterItsAnimation() {
        View view = new View(activity);
        view.setTranslationX(10);
        view.setTranslationY(7);
        view.setScaleX(2);
        // The plain resetter leaves translation X at 10, the translation resetter clears X but not
        // Y, and the scale resetter puts scale X back to 1.
        new ViewPropertyResetter().reset(view);
        assertEquals(10f, view.getTranslationX(), 0f);
        new TranslationResetter(5, 0).reset(view);
        assertEquals(0f, view.getTranslationX(), 0f);
        assertEquals(7f, view.getTranslationY(), 0f);
        new ScaleResetter().reset(view);
        assertEquals(1f, view.getScaleX(), 0f);
    }

    @Test
    public void attachmentSpacerMeasuresBaseHeightPlusExtra() {
        ConversationAttachmentContentView content = new ConversationAttachmentContentView(activity);
        // The spacer is measured as the parent's base height of 120 plus its own extra 30, giving
        // 150, with a width of 1 under the 500 limit.
        content.baseHeight = 120;
        AttachmentMeasureView spacer = new AttachmentMeasureView(content, activity);
        spacer.extraHeight = 30;
        content.addView(spacer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        content.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        assertEquals(1, spacer.getMeasuredWidth());
        assertEquals(150, spacer.getMeasuredHeight());
    }
}
