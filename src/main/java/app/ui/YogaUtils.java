/*
 * Walks a container node recursively. Each container gets a yoga node styled from its style
 * source, with its children added in list order. Each non-container child gets a leaf yoga node
 * that measures through its YogaNodeWrapper. The caller's leaves list collects every leaf wrapper,
 * depth first, so the leaves can be reached without walking the yoga tree again.
 */
package app.ui;

import com.facebook.yoga.YogaConfig;
import com.facebook.yoga.YogaDirection;
import com.facebook.yoga.YogaEdge;
import com.facebook.yoga.YogaFlexDirection;
import com.facebook.yoga.YogaNode;

import java.util.List;

/** Builds the flex-layout tree of a container node. */
public final class YogaUtils {
    public static final YogaConfig DEFAULT_CONFIG = new YogaConfig();

    /** Child containers become nested flex nodes; other children become measured leaves, added to leaves. */
    public static YogaNodeWrapper createYogaNodes(LayoutContext layoutContext, ContainerNode containerNode, List leaves, YogaConfig config) {
        // isRoot stays false on every wrapper made here, including the returned top one.
        YogaNodeWrapper wrapper = new YogaNodeWrapper(layoutContext, new YogaNode(config));
        applyStyle(wrapper.yogaNode, containerNode.styleSource);
        for (int i = 0; i < containerNode.childNodes.size(); i++) {
            LayoutNode child = (LayoutNode) containerNode.childNodes.get(i);
            YogaNodeWrapper childWrapper;
            if (child instanceof ContainerNode) {
                // Nested containers share the same leaves list and config, so their leaves join
                // the one list in tree order.
                childWrapper = createYogaNodes(layoutContext, (ContainerNode) child, leaves, config);
            } else {
                childWrapper = new YogaNodeWrapper(layoutContext, new YogaNode(config));
                applyStyle(childWrapper.yogaNode, child.styleSource);
                childWrapper.measureState = new CachedMeasurable(child);
                // The measure function is set only on leaves, since yoga accepts one only on nodes
                // without children.
                childWrapper.yogaNode.setMeasureFunction(childWrapper);
                leaves.add(childWrapper);
            }
            // Index i keeps the yoga child order the same as the childNodes order.
            wrapper.yogaNode.addChildAt(childWrapper.yogaNode, i);
        }
        return wrapper;
    }

    private static void applyStyle(YogaNode node, NodeStyle style) {
        // Without a style, the node keeps yoga's defaults.
        if (style == null) {
            return;
        }
        node.setFlexDirection(style.row ? YogaFlexDirection.ROW : YogaFlexDirection.COLUMN);
        // direction is used as an index into YogaDirection.values(), so it must lie within that
        // enum's range.
        node.setDirection(YogaDirection.values()[style.direction]);
        node.setWidth(style.width);
        node.setHeight(style.height);
        node.setMaxWidth(style.maxWidth);
        node.setMaxHeight(style.maxHeight);
        node.setWidthPercent(style.widthPercent);
        node.setHeightPercent(style.heightPercent);
        node.setFlexShrink(style.flexShrink);
        // Every YogaEdge gets the same padding, including the combined edges such as ALL and
        // HORIZONTAL.
        for (YogaEdge edge : YogaEdge.values()) {
            node.setPadding(edge, style.padding);
        }
    }

    public static int toInt(float value) {
        // Math.round rounds halves up: 2.5 gives 3, and -2.5 gives -2.
        return Math.round(value);
    }
}
