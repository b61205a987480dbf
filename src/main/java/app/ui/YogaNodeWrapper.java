/*
 * Joins one yoga node to the app's measuring. The constructor stores the wrapper as the node's
 * data. A leaf built by YogaUtils also serves as the node's measure function, so yoga calls
 * measure, which turns yoga's size and mode into Android measure specs, runs the node's measurable
 * and caches both the result and the packed size. Width and height read back yoga's computed
 * layout, so they mean something only after a layout pass.
 */
package app.ui;

import android.view.View;

import com.facebook.yoga.YogaMeasureFunction;
import com.facebook.yoga.YogaMeasureMode;
import com.facebook.yoga.YogaNode;

/**
 * A flex-layout node of a layout node. A leaf measures its node through the flex layout's measure
 * function and keeps the result; the root serves as the container's measured result.
 */
public class YogaNodeWrapper implements MeasuredResult, YogaMeasureFunction {
    public boolean isRoot;
    public int specWidth;
    public int specHeight;
    public final YogaNode yogaNode;
    public LayoutMeasureState measureState;
    /**
     * Holds Long.MIN_VALUE until the first measure call stores a packed size.
     */
    public long cachedSize = Long.MIN_VALUE;
    public final LayoutContext layoutContext;
    public MeasuredResult cachedResult;

    public YogaNodeWrapper(LayoutContext layoutContext, YogaNode yogaNode) {
        this.layoutContext = layoutContext;
        this.yogaNode = yogaNode;
        yogaNode.setData(this);
    }

    @Override
    public long measure(YogaNode node, float width, YogaMeasureMode widthMode, float height, YogaMeasureMode heightMode) {
        // Needs measureState to be a CachedMeasurable; YogaUtils sets one on each leaf before it
        // registers this wrapper as the measure function.
        MeasuredResult result = ((CachedMeasurable) measureState).measurable.measure(layoutContext, toSpec(width, widthMode), toSpec(height, heightMode));
        cachedResult = result;
        cachedSize = TextLayoutUtils.packSize(result.getWidth(), result.getHeight());
        return cachedSize;
    }

    private static int toSpec(float size, YogaMeasureMode mode) {
        if (mode == YogaMeasureMode.UNDEFINED) {
            return View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        }
        // Example: a width of 120.6 in AT_MOST mode becomes an AT_MOST spec of 121; UNDEFINED
        // ignores the size and gives an UNSPECIFIED spec of 0.
        return View.MeasureSpec.makeMeasureSpec(YogaUtils.toInt(size), mode == YogaMeasureMode.EXACTLY ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST);
    }

    @Override
    public int getSpecWidth() {
        return specWidth;
    }

    @Override
    public int getSpecHeight() {
        return specHeight;
    }

    @Override
    public int getWidth() {
        return YogaUtils.toInt(yogaNode.getLayoutWidth());
    }

    @Override
    public int getHeight() {
        return YogaUtils.toInt(yogaNode.getLayoutHeight());
    }
}
