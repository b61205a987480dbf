/*
 * Tests the declarative layout nodes. A tree is measured through Yoga and the text layouts and its
 * result is cached, a column is stretched and clamped in right-to-left layout, and a percent width
 * resolves at the root. The tests also build draw nodes, set view props by name, copy styles and
 * visit a tree. Most tests start from NodeTreeExample's row, which is 400 wide and holds a short
 * text followed by a long single-line text.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import com.facebook.yoga.YogaNode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LayoutNodeTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** A number as a view prop value. */
    static class Num extends Number implements PropValue {
        final float value;

        Num(float value) {
            this.value = value;
        }

        public int intValue() {
            return (int) value;
        }

        public long longValue() {
            return (long) value;
        }

        public float floatValue() {
            return value;
        }

        public double doubleValue() {
            return value;
        }
    }

    private static int spec(int size, int mode) {
        return View.MeasureSpec.makeMeasureSpec(size, mode);
    }

    private static LayoutResult textResult(YogaNode leaf) {
        // Each Yoga leaf carries its YogaNodeWrapper as data, and the wrapper's cachedResult holds
        // the text node's LayoutResult.
        return (LayoutResult) ((YogaNodeWrapper) leaf.getData()).cachedResult;
    }

    @Test
    public void measuresATreeThroughTheFlexLayoutAndTheTextLayoutsAndCachesIt() {
        // Runs once with an exact width and once with an at-most width of 400. In both cases the
        // row ends up 400 wide.
        for (int mode : new int[] {View.MeasureSpec.EXACTLY, View.MeasureSpec.AT_MOST}) {
            ContainerNode tree = NodeTreeExample.tree();
            LayoutCache cache = new LayoutCache();
            LayoutContext layoutContext = new LayoutContext(context, new RenderContext(), cache);
            YogaNodeWrapper root = (YogaNodeWrapper) tree.measure(layoutContext, spec(400, mode), spec(200, View.MeasureSpec.AT_MOST));
            YogaNode hello = root.yogaNode.getChildAt(0);
            YogaNode longText = root.yogaNode.getChildAt(1);
            LayoutResult helloResult = textResult(hello);
            assertEquals(400, root.getWidth());
            // Hello keeps its text layout's width. The long text starts where Hello ends and takes
            // the rest: if Hello were 40 wide, it would sit at x 40 and be 360 wide. It is
            // ellipsized on its one line, and its height sets the row's height.
            assertEquals(helloResult.textMeasureResult.layout.getWidth(), helloResult.getWidth());
            assertEquals(helloResult.getWidth(), (int) hello.getLayoutWidth());
            assertEquals(400 - helloResult.getWidth(), (int) longText.getLayoutWidth());
            assertEquals(helloResult.getWidth(), (int) longText.getLayoutX());
            assertTrue(textResult(longText).textMeasureResult.layout.getEllipsisCount(0) > 0);
            assertEquals(textResult(longText).getHeight(), root.getHeight());
            // A second measure with the same context, specs and cache returns the same wrapper
            // object.
            assertSame(root, tree.measure(layoutContext, spec(400, mode), spec(200, View.MeasureSpec.AT_MOST)));
        }
        ContainerNode tree = NodeTreeExample.tree();
        YogaNodeWrapper root = NodeTreeExample.measure(NodeTreeExample.rtl(context), tree, new LayoutCache());
        YogaNode hello = root.yogaNode.getChildAt(0);
        // In right-to-left layout Hello moves to the right edge, at x 400 minus its width, and the
        // long text starts at 0.
        assertEquals(400 - hello.getLayoutWidth(), hello.getLayoutX(), 0f);
        assertEquals(0f, root.yogaNode.getChildAt(1).getLayoutX(), 0f);
    }

    @Test
    public void aColumnStretchesItsChildrenClampsSetSizesAndStartsAtTheRightInRtl() {
        ContainerNode column = NodeTreeExample.tree();
        // The row becomes a column, and the long text's set width of 200 is clamped to its
        // maxWidth of 100. Hello is stretched to the full 400, and in right-to-left layout the
        // long text starts at 400 - 100 = 300.
        column.styleSource.row = false;
        ((LayoutNode) column.childNodes.get(1)).styleSource.width = 200;
        ((LayoutNode) column.childNodes.get(1)).styleSource.maxWidth = 100;
        YogaNodeWrapper root = NodeTreeExample.measure(NodeTreeExample.rtl(context), column, new LayoutCache());
        YogaNode hello = root.yogaNode.getChildAt(0);
        YogaNode longText = root.yogaNode.getChildAt(1);
        assertEquals(400, textResult(hello).getWidth());
        assertEquals(100, textResult(longText).getWidth());
        assertEquals(300f, longText.getLayoutX(), 0f);
    }

    @Test
    public void percentWidthAtTheRootResolvesAgainstTheRootSpec() {
        ContainerNode tree = NodeTreeExample.tree();
        // Fifty percent of the at-most 400 root spec gives 200. The two children share that 200
        // between them.
        tree.styleSource.widthPercent = 50;
        tree.styleSource.percentDimensAtRoot = true;
        LayoutContext layoutContext = new LayoutContext(context, new RenderContext(), new LayoutCache());
        YogaNodeWrapper root = (YogaNodeWrapper) tree.measure(layoutContext, spec(400, View.MeasureSpec.AT_MOST), spec(0, View.MeasureSpec.UNSPECIFIED));
        assertEquals(200, root.getWidth());
        assertEquals(200, (int) (root.yogaNode.getChildAt(0).getLayoutWidth() + root.yogaNode.getChildAt(1).getLayoutWidth()));
    }

    @Test
    public void buildsDrawNodesAndRefusesATransformOnADrawableNode() {
        LayoutContext layoutContext = new LayoutContext(context, new RenderContext(), new LayoutCache());
        ContainerNode plain = new ContainerNode();
        // A container with none of these settings builds no draw node.
        assertNull(plain.buildDrawNode(layoutContext));

        // With INVISIBLE visibility, a decoration and an alpha set, the node builds a VIEW-kind
        // DrawableDecorNode. It keeps the visibility, gets a background, and holds a ClipProp
        // followed by a ViewProp.
        ContainerNode invisible = new ContainerNode();
        invisible.visibility = View.INVISIBLE;
        invisible.decoration = new BoxDecoration();
        invisible.decoration.cornerRadius = 8;
        invisible.res.alpha = 0.5f;
        DrawableDecorNode decor = (DrawableDecorNode) invisible.buildDrawNode(layoutContext);
        assertEquals(NodeKind.VIEW, decor.kind);
        assertEquals(View.INVISIBLE, decor.visibility);
        assertNotNull(decor.background);
        assertTrue(decor.props.get(0) instanceof ClipProp);
        assertTrue(decor.props.get(1) instanceof ViewProp);

        // An array, so the lambda can record the click.
        boolean[] clicked = {false};
        ContainerNode clickable = new ContainerNode();
        clickable.onClick = () -> clicked[0] = true;
        ((DrawableDecorNode) clickable.buildDrawNode(layoutContext)).clickListener.onClick(new View(context));
        assertTrue(clicked[0]);

        TextNode text = new TextNode();
        // A text node draws as DRAWABLE, but once it has an alpha, building its draw node throws
        // IllegalStateException.
        assertEquals(NodeKind.DRAWABLE, text.buildDrawNode(layoutContext).kind);
        text.res.alpha = 0.5f;
        assertThrows(IllegalStateException.class, () -> text.buildDrawNode(layoutContext));
    }

    @Test
    public void setsViewPropsByNameCopiesAndVisitsATree() {
        TextNode text = new TextNode();
        // Without res.view, "alpha" is not applied. With a view it sets both the view's alpha and
        // res.alpha, and an unknown name returns false.
        assertFalse(text.setViewProp("alpha", new Num(0.5f)));
        text.res.view = new View(context);
        assertTrue(text.setViewProp("alpha", new Num(0.5f)));
        assertEquals(0.5f, text.res.view.getAlpha(), 0f);
        assertEquals(0.5f, text.res.alpha, 0f);
        assertFalse(text.setViewProp("foo", new Num(1)));

        ContainerNode tree = NodeTreeExample.tree();
        // copyStyle copies deeply: the child list, each child and the style are new objects, while
        // the node ids are kept.
        ContainerNode copy = (ContainerNode) tree.copyStyle();
        assertEquals(tree.getNodeId(), copy.getNodeId());
        assertNotSame(tree.childNodes, copy.childNodes);
        assertNotSame(tree.childNodes.get(0), copy.childNodes.get(0));
        assertEquals(((LayoutNode) tree.childNodes.get(0)).getNodeId(), ((LayoutNode) copy.childNodes.get(0)).getNodeId());
        assertNotSame(tree.styleSource, copy.styleSource);

        List<LayoutNode> visited = new ArrayList<>();
        // ArrayList.add returns true, so this visitor always returns false: all three nodes are
        // visited and accept returns false. The next visitor returns true at the "Hello" node, so
        // accept returns true.
        assertFalse(tree.accept(node -> !visited.add(node)));
        assertEquals(3, visited.size());
        assertTrue(tree.accept(node -> node instanceof TextNode && "Hello".equals(((TextNode) node).text)));
    }
}
