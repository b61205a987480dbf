/*
 * Builds the shared example row and the right-to-left context that LayoutNodeTest uses, and runs
 * them as a printed demo. tree() gives a new row each time, rtl() derives a context, measure()
 * lays the row out at exactly 400 wide with unspecified height, and run() prints positions, sizes,
 * ellipsis and draw node kinds for both directions.
 */
package app.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.facebook.yoga.YogaNode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.Locale;

/**
 * The runnable example of the declarative layout nodes: builds a row container 400 wide with two
 * texts, measures it left-to-right and right-to-left, builds its draw nodes and prints the sizes.
 * Run it with `mvn test -Dtest=NodeTreeExample`; the normal test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NodeTreeExample {

    /**
     * Hello has no flex settings, so it keeps its text width. The long text is limited to one line
     * and has flexShrink 1, so it gives up space and is ellipsized. A new tree on each call lets
     * tests change it freely.
     */
    static ContainerNode tree() {
        ContainerNode row = new ContainerNode();
        row.styleSource = new NodeStyle();
        row.styleSource.row = true;
        TextNode hello = new TextNode();
        hello.text = "Hello";
        hello.textSize = 14;
        TextNode longText = new TextNode();
        longText.text = "A long text that does not fit in the row next to the first one, so it ends in an ellipsis";
        longText.textSize = 14;
        longText.maxLines = 1;
        longText.styleSource = new NodeStyle();
        longText.styleSource.flexShrink = 1;
        row.childNodes.add(hello);
        row.childNodes.add(longText);
        return row;
    }

    static Context rtl(Context context) {
        // The current configuration is copied and its layout direction is taken from an Arabic
        // locale, so only the derived context lays out right to left.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLayoutDirection(new Locale("ar"));
        return context.createConfigurationContext(configuration);
    }

    static YogaNodeWrapper measure(Context context, ContainerNode tree, LayoutCache cache) {
        LayoutContext layoutContext = new LayoutContext(context, new RenderContext(), cache);
        return (YogaNodeWrapper) tree.measure(layoutContext, View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
    }

    @Test
    public void run() {
        Context context = RuntimeEnvironment.getApplication();
        // One pass left to right and one right to left, each with a fresh tree and cache.
        for (Context each : new Context[] {context, rtl(context)}) {
            ContainerNode tree = tree();
            LayoutCache cache = new LayoutCache();
            YogaNodeWrapper root = measure(each, tree, cache);
            System.out.println((RtlUtils.isRtl(each) ? "Right-to-left" : "Left-to-right") + ": row " + root.getWidth() + "x" + root.getHeight());
            for (int i = 0; i < root.yogaNode.getChildCount(); i++) {
                YogaNode child = root.yogaNode.getChildAt(i);
                TextMeasureResult text = ((LayoutResult) ((YogaNodeWrapper) child.getData()).cachedResult).textMeasureResult;
                // Each child's draw node is built with a new LayoutContext that shares the
                // measuring cache.
                DrawNode drawNode = ((LayoutNode) tree.childNodes.get(i)).buildDrawNode(new LayoutContext(each, new RenderContext(), cache));
                System.out.println("  text \"" + ((TextNode) tree.childNodes.get(i)).text + "\" at x " + child.getLayoutX() + ", " + child.getLayoutWidth() + "x" + child.getLayoutHeight()
                        + (text.layout.getEllipsisCount(0) > 0 ? ", ellipsized after " + text.layout.getEllipsisStart(0) + " chars" : "") + ", draw node " + drawNode.kind);
            }
            System.out.println("  second measure from the cache: " + (measure(each, tree, cache) == root));
        }
    }
}
