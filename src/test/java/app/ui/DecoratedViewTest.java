/*
 * Checks, with Robolectric's native graphics, that a DecoratedView sizes its decoration helper's
 * rect to its laid-out bounds. It also checks that, once the helper is enabled, the decoration is
 * drawn after the child. The child's onDraw and the recording canvas append to one shared list, so
 * the draw order is asserted through that list.
 */
package app.ui;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DecoratedViewTest {

    @Test
    public void sizesItsDecorationToItsMeasureAndDrawsItAfterItsChildren() {
        Context context = RuntimeEnvironment.getApplication();
        List<String> calls = new ArrayList<>();
        DecoratedView view = new DecoratedView(context);
        view.addView(new View(context) {
            @Override
            protected void onDraw(Canvas canvas) {
                calls.add("child");
            }
        });
        // A plain View skips onDraw unless willNotDraw is cleared, so without this call the
        // "child" entry would never be recorded.
        view.getChildAt(0).setWillNotDraw(false);
        // An exact 100 by 50 measure, then a layout at the origin, should give the helper the rect
        // (0, 0, 100, 50).
        view.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(50, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 100, 50);
        assertEquals(new RectF(0, 0, 100, 50), view.getDecorationHelper().rect);

        view.getDecorationHelper().enabled = true;
        // The canvas is backed by a real 100 by 50 bitmap. It overrides only the two decoration
        // calls, so they are recorded instead of drawn.
        view.draw(new Canvas(Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawPath(Path path, Paint paint) {
                calls.add("path");
            }

            @Override
            public void drawRoundRect(RectF rect, float rx, float ry, Paint paint) {
                calls.add("roundRect");
            }
        });
        assertEquals(Arrays.asList("child", "path", "roundRect"), calls);
    }
}
