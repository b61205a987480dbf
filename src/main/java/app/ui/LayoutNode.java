/*
 * Measures UI nodes, builds their draw nodes, copies them and visits them, branching on whether a
 * node is a TextNode or a ContainerNode. measure first looks for a cached result whose specs are
 * still compatible. Otherwise buildDrawNode turns decoration, click and transform state into a
 * DrawNode, and measureNode sizes the node: text goes through an Android Layout and containers
 * through Yoga. The ViewState in res holds transform values; setViewProp writes them together with
 * the attached View, and buildDrawNode reads them. copyNode gives shallow clones that have their
 * own children list.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import com.facebook.redex.NodeOrContactClickListener;
import com.facebook.yoga.YogaConfig;
import com.facebook.yoga.YogaDirection;
import com.facebook.yoga.YogaEdge;
import com.facebook.yoga.YogaNode;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public abstract class LayoutNode implements NodeBase, Measurable, NodeViewSource, NodeDiffSource, NodeChildSource, NodeCopySource {
    /**
     * copyNode copies this only when it is a CopyableStyle, and getStyleSource exposes it only in
     * that case.
     */
    public NodeStyle styleSource;
    /**
     * Holds NodeProp entries. buildDrawNode binds only the NodeChildProp ones, and each copy made
     * by copyNode gets its own list.
     */
    public List children = new ArrayList();
    /**
     * Drawn from a shared atomic counter, so each construction gets a new value. clone copies the
     * field as it is, so a copy keeps the same id, and every DrawNode built here is keyed by it.
     */
    public final long nodeId = NodeIds.counter.incrementAndGet();
    public Long nodeKey;
    public NodeRef ownerRef;
    public LinkedList linkedList;
    /**
     * Holds the attached view and its transform values. buildDrawNode treats scale 1, rotation 0,
     * alpha 1 and zero translations as untransformed.
     */
    public ViewState res = new ViewState();

    /**
     * The cached result is reused only if both its width spec and its height spec pass
     * SizeUtils.isSpecCompatible against the new specs for the stored size. In that case the node
     * is visited with a CacheTraversalProp instead of being measured again. Otherwise the draw
     * node is built first, then measured, and the result is stored under this node so a later
     * compatible call can reuse it.
     */
    @Override
    public final MeasuredResult measure(LayoutContext layoutContext, int i, int i2) {
        LayoutCache layoutCache = layoutContext.getLayoutCache();
        MeasuredResult measuredResult = (MeasuredResult) layoutCache.measuredResults.get(this);
        if (measuredResult != null && SizeUtils.isSpecCompatible(measuredResult.getSpecWidth(), i, measuredResult.getWidth()) && SizeUtils.isSpecCompatible(measuredResult.getSpecHeight(), i2, measuredResult.getHeight())) {
            PerfTrace.begin("Bloks cacheTraversal: ", getClass());
            accept(new CacheTraversalProp(layoutCache));
            LayoutTrace.end();
            return measuredResult;
        }
        PerfTrace.begin("Bloks Layout: ", getClass());
        MeasuredResult measureNode = measureNode(layoutContext, buildDrawNode(layoutContext), i, i2);
        layoutCache.measuredResults.put(this, measureNode);
        LayoutTrace.end();
        return measureNode;
    }

    @Override
    public long getNodeId() {
        return this.nodeId;
    }

    @Override
    public List getChildren() {
        return this.children;
    }

    /**
     * A TextNode always gets a DrawableNode, with a TextActionProp only when it has an action. A
     * ContainerNode gets a DrawableDecorNode only when something needs one: INVISIBLE visibility,
     * enabled set to false, a click handler or a decoration. Otherwise it gets null. Any other
     * node type also yields null.
     */
    public DrawNode buildNode(RenderContext renderContext, LayoutCache layoutCache) {
        if (this instanceof TextNode) {
            TextNode textNode = (TextNode) this;
            DrawNode drawNode = new DrawableNode(nodeId);
            if (textNode.action != null) {
                drawNode.addProp(new TextActionProp(textNode, renderContext));
            }
            return drawNode;
        }
        if (!(this instanceof ContainerNode)) {
            return null;
        }
        ContainerNode containerNode = (ContainerNode) this;
        int visibility = containerNode.visibility;
        Drawable drawable = null;
        DrawableDecorNode decorNode;
        // Only INVISIBLE is recorded here. Other visibility values create no node.
        if (visibility == View.INVISIBLE) {
            decorNode = new DrawableDecorNode(nodeId);
            decorNode.visibility = containerNode.visibility;
        } else {
            decorNode = null;
        }
        Boolean enabled = containerNode.enabled;
        // Neither null nor true forces a node; only an explicit false is carried over.
        if (enabled != null && !enabled) {
            if (decorNode == null) {
                decorNode = new DrawableDecorNode(nodeId);
            }
            decorNode.enabled = containerNode.enabled;
        }
        if (containerNode.onClick != null) {
            if (decorNode == null) {
                decorNode = new DrawableDecorNode(nodeId);
            }
            decorNode.clickListener = new NodeOrContactClickListener(containerNode, renderContext);
        }
        // Each later step reuses the node if an earlier one already created it. The background
        // drawable receives the decoration itself; the foreground is created with null in its
        // place.
        if (containerNode.decoration != null) {
            if (decorNode == null) {
                decorNode = new DrawableDecorNode(nodeId);
            }
            BoxDecoration decoration = containerNode.decoration;
            decorNode.renderContext = renderContext;
            decorNode.decoration = decoration;
            DrawableSpec backgroundSpec = decoration.backgroundSpec;
            Drawable background;
            if (backgroundSpec != null) {
                background = DecorationDrawables.create(renderContext, backgroundSpec, decoration);
            } else {
                background = null;
            }
            DrawableSpec foregroundSpec = decorNode.decoration.foregroundSpec;
            // With no foreground spec, the foreground is null.
            Drawable foreground = foregroundSpec != null ? DecorationDrawables.create(decorNode.renderContext, foregroundSpec, null) : drawable;
            // The transparent fallback is used only when suppressFallback is false, no background
            // was built and cornerRadius is nonzero. For example, radius 8 with no background spec
            // gets the fallback, while radius 0 leaves the background null.
            BoxDecoration current = decorNode.decoration;
            // without a background drawable, a transparent one still carries the corner radius
            ((DecoratedDrawNode) decorNode).background = !current.suppressFallback && background == null && current.cornerRadius != 0.0f
                    ? DecorationDrawables.createColor(decorNode.renderContext, Integer.valueOf(Color.argb(0, 0, 0, 0)), decorNode.decoration) : background;
            decorNode.foreground = foreground;
        }
        return decorNode;
    }

    /**
     * There are three paths. A TextNode builds a styled CharSequence and an Android Layout. A
     * ContainerNode runs Yoga over a tree of wrappers. Any other node reports each spec size only
     * when that spec is EXACTLY, and 0 otherwise.
     */
    public MeasuredResult measureNode(LayoutContext layoutContext, DrawNode drawNode, int i, int i2) {
        if (this instanceof TextNode) {
            TextNode textNode = (TextNode) this;
            TextAlignment textAlignment = TextAlignment.TEXT_START;
            Context context = layoutContext.context;
            TextLayoutBuilder create = TextLayoutBuilderFactory.create(context);
            create.measureAlways = true;
            Number number = textNode.textSize;
            if (number != null) {
                // 14sp at a scaled density of 3.0 gives 42px, truncated toward zero.
                create.textSizePx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, number.floatValue(), context.getResources().getDisplayMetrics());
            }
            String str = textNode.fontFamily;
            int extraHeight = 0;
            if (str != null) {
                create.typeface = Typeface.create(str, Typeface.NORMAL);
            }
            Number number2 = textNode.lineSpacing;
            if (number2 != null) {
                create.hasLineSpacing = true;
                create.lineSpacingMultiplier = number2.floatValue();
            }
            // The number 1 maps to CENTER and 8388613 maps to TEXT_END. Any other value, 8388611
            // included, keeps TEXT_START. Alignment is set on the builder only when a value is
            // given.
            Number number3 = textNode.alignment;
            if (number3 != null) {
                int intValue = number3.intValue();
                if (intValue != 1) {
                    if (intValue != 8388611) {
                        if (intValue == 8388613) {
                            textAlignment = TextAlignment.TEXT_END;
                        }
                    }
                } else {
                    textAlignment = TextAlignment.CENTER;
                }
                create.alignment = textAlignment;
            }
            // Setting a maxLines limit also turns on end ellipsizing, which the custom ellipsis
            // step below relies on to find a cut line.
            Number number4 = textNode.maxLines;
            if (number4 != null) {
                create.maxLines = number4.intValue();
                create.ellipsize = TextUtils.TruncateAt.END;
            }
            create.extraPadding = 0;
            RenderContext renderContext = (RenderContext) layoutContext.renderContext;
            List list = textNode.spans;
            CharSequence charSequence;
            // A span list takes priority over plain text and builds the whole styled sequence
            // itself.
            if (list != null) {
                charSequence = TextNode.buildSpannedText(list, renderContext, textNode);
            } else {
                // Plain text is appended to an empty builder, so length is 0 and length2 is the
                // text length. Each style span below therefore covers the whole text.
                DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                charSequence = spannableStringBuilder;
                int length = spannableStringBuilder.length();
                spannableStringBuilder.append(textNode.text);
                int length2 = spannableStringBuilder.length();
                SpanColorSource spanColorSource = textNode.colorSource;
                Number colorValue;
                // A colorSource takes priority over the fixed color even when it resolves to null;
                // in that case no color span is added at all.
                if (spanColorSource != null) {
                    colorValue = spanColorSource.resolveColor(renderContext);
                } else {
                    colorValue = textNode.color;
                }
                if (colorValue != null) {
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(colorValue.intValue()), length, length2, 0);
                }
                Number number5 = textNode.textSize;
                if (number5 != null) {
                    // Uses the same sp-to-pixel conversion as the builder's text size, so span and
                    // layout agree.
                    spannableStringBuilder.setSpan(new AbsoluteSizeSpan((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, number5.floatValue(), displayMetrics)), length, length2, 0);
                }
                Number number6 = textNode.fontStyle;
                if (number6 != null) {
                    spannableStringBuilder.setSpan(new StyleSpan(number6.intValue()), length, length2, 0);
                }
                if (textNode.strikethrough) {
                    spannableStringBuilder.setSpan(new StrikethroughSpan(), length, length2, 0);
                }
            }
            // ellipsisSpans take priority over ellipsisString. If neither is set, ellipsisText is
            // left as the builder had it.
            List list2 = textNode.ellipsisSpans;
            if (list2 != null) {
                create.ellipsisText = TextNode.buildSpannedText(list2, renderContext, textNode);
            } else {
                String str2 = textNode.ellipsisString;
                if (str2 != null) {
                    create.ellipsisText = str2;
                }
            }
            DrawableNode drawableNode = (DrawableNode) drawNode;
            TextMeasureResult textMeasureResult = new TextMeasureResult();
            textMeasureResult.builder = create;
            if (TextUtils.isEmpty(charSequence) && !create.measureAlways) {
                textMeasureResult.text = charSequence;
                return new LayoutResult(drawableNode, i, i2, 0, 0, textMeasureResult);
            }
            Layout buildLayout = TextLayoutUtils.buildLayout(context, create, i, charSequence);
            // resolveSize clamps the layout width to the spec. For example, a 300px layout gives
            // 200 under AT_MOST 200, 300 under UNSPECIFIED, and the spec size under EXACTLY.
            int resolveSize = View.resolveSize(buildLayout.getWidth(), i);
            int layoutHeight = TextLayoutUtils.getLayoutHeight(buildLayout);
            // A multiplier above 1 adds one extra (multiplier − 1) × font line height, which also
            // moves the baseline down. For example, 1.5 with a font height of 40 adds (int) 20 =
            // 20px.
            if (create.lineSpacingMultiplier > 1.0f && create.hasLineSpacing) {
                float fontMetricsInt = buildLayout.getPaint().getFontMetricsInt(null);
                extraHeight = (int) ((create.lineSpacingMultiplier - 1.0f) * fontMetricsInt);
                layoutHeight += extraHeight;
            }
            int lineCount = buildLayout.getLineCount();
            // Short text is padded to minLines using one rounded line height per missing line. For
            // example, 1 line with minLines 3, font height 40, multiplier 1 and extra 0 adds 2 ×
            // 40 = 80.
            if (lineCount < create.minLines) {
                int lineHeight = Math.round(buildLayout.getPaint().getFontMetricsInt(null) * create.lineSpacingMultiplier + create.lineSpacingExtra);
                layoutHeight += (create.minLines - lineCount) * lineHeight;
            }
            // The final height comes from the padded height, clamped by the height spec the same
            // way as the width.
            int resolveSize2 = View.resolveSize(layoutHeight, i2);
            float layoutHeight2 = TextLayoutUtils.getLayoutHeight(buildLayout);
            // Ordinal 1 centres the text in the resolved height, ordinal 2 pushes it to the
            // bottom, and any other value keeps it at the top. The offset uses the layout's own
            // height, without the extra or minLines padding. For example, a resolved height of 100
            // with a layout of 60 and ordinal 1 gives extraHeight + 20.
            int ordinal = create.verticalAlignment.ordinal();
            float f3;
            if (ordinal == 1) {
                f3 = extraHeight + (resolveSize2 - layoutHeight2) / 2.0f;
            } else if (ordinal == 2) {
                f3 = extraHeight + (resolveSize2 - layoutHeight2);
            } else {
                f3 = extraHeight;
            }
            // A custom ellipsis replaces the platform one. The code finds the first line the
            // layout ellipsized, cuts the text so the ellipsis fits there, appends it, and lays
            // the text out again.
            CharSequence charSequence2 = create.ellipsisText;
            if (!(charSequence2 == null || charSequence2.equals(""))) {
                // first line that got ellipsized, or -1
                int ellipsizedLine = -1;
                int line = 0;
                while (line < buildLayout.getLineCount()) {
                    if (buildLayout.getEllipsisCount(line) > 0) {
                        ellipsizedLine = line;
                        break;
                    }
                    line++;
                }
                if (ellipsizedLine != -1) {
                    CharSequence charSequence3 = create.ellipsisText;
                    // This is the room left on the line once the ellipsis text's own width is
                    // reserved. For example, width 200 and an ellipsis 30 wide leave 170, and the
                    // character offset found at the line's left edge + 170 marks where the cut
                    // falls.
                    float width = resolveSize - BoringLayout.getDesiredWidth(charSequence3, 0, charSequence3.length(), buildLayout.getPaint());
                    int offsetForHorizontal = buildLayout.getOffsetForHorizontal(ellipsizedLine, buildLayout.getLineLeft(ellipsizedLine) + width);
                    if (offsetForHorizontal > 0) {
                        // The cut falls one character before that offset, and never later than
                        // where the platform's ellipsis begins. getEllipsisStart counts from the
                        // line start, so the line start is added first. The kept prefix starts at
                        // 0, so earlier lines stay whole.
                        int end = offsetForHorizontal - 1;
                        if (buildLayout.getEllipsisCount(ellipsizedLine) > 0) {
                            end = Math.min(buildLayout.getLineStart(ellipsizedLine) + buildLayout.getEllipsisStart(ellipsizedLine), end);
                        }
                        charSequence = TextUtils.concat(charSequence.subSequence(0, end), charSequence3);
                    }
                    // EXACTLY pins the re-layout to the width already resolved. It runs even when
                    // no cut was made.
                    buildLayout = TextLayoutUtils.buildLayout(context, create, View.MeasureSpec.makeMeasureSpec(resolveSize, View.MeasureSpec.EXACTLY), charSequence);
                }
            }
            // The baseline stored here is the vertical offset worked out above, not a font
            // baseline.
            textMeasureResult.text = charSequence;
            textMeasureResult.layout = buildLayout;
            textMeasureResult.baseline = f3;
            if (charSequence instanceof Spanned) {
                Spanned spanned = (Spanned) charSequence;
                spanned.getSpans(0, charSequence.length(), ClickableSpan.class);
                textMeasureResult.imageSpans = spanned.getSpans(0, charSequence.length(), ImageSpan.class);
            }
            // The result carries both specs and the resolved size, which measure later checks for
            // cache reuse.
            return new LayoutResult(drawableNode, i, i2, resolveSize, resolveSize2, textMeasureResult);
        }
        // Yoga nodes for the container and its descendants are collected into arrayList. The root
        // is constrained from the specs and laid out, and then each wrapper with a measure state
        // is measured at its final content size.
        if (this instanceof ContainerNode) {
            ContainerNode containerNode = (ContainerNode) this;
            Context context = layoutContext.context;
            PerfTrace.begin("CreateYogaNodes", null);
            ArrayList<YogaNodeWrapper> arrayList = new ArrayList<>();
            // A container may supply its own YogaConfig; all others share the default one.
            YogaConfig yogaConfig = containerNode instanceof YogaConfigProvider ? ((YogaConfigProvider) containerNode).getYogaConfig() : YogaUtils.DEFAULT_CONFIG;
            YogaNodeWrapper yogaNodeWrapper = YogaUtils.createYogaNodes(layoutContext, containerNode, arrayList, yogaConfig);
            yogaNodeWrapper.isRoot = true;
            yogaNodeWrapper.specWidth = i;
            yogaNodeWrapper.specHeight = i2;
            LayoutTrace.end();
            PerfTrace.begin("YogaLayoutFunction", null);
            int widthSize = View.MeasureSpec.getSize(i);
            int heightSize = View.MeasureSpec.getSize(i2);
            int widthMode = View.MeasureSpec.getMode(i);
            int heightMode = View.MeasureSpec.getMode(i2);
            float f = Float.NaN;
            // Only EXACTLY passes a size to calculateLayout, the rest pass NaN (undefined).
            float f2 = (widthMode != View.MeasureSpec.UNSPECIFIED && widthMode != View.MeasureSpec.AT_MOST) ? widthSize : Float.NaN;
            if (heightMode != View.MeasureSpec.UNSPECIFIED && heightMode != View.MeasureSpec.AT_MOST) {
                f = heightSize;
            }
            StyleSource styleSource = containerNode.getStyleSource();
            // EXACTLY fixes the root size and AT_MOST caps it. Under AT_MOST, a PercentStyle that
            // opts in also sets a size as a percent of the cap, so 50 percent of 400 gives 200 × 1
            // = 200. UNSPECIFIED sets neither.
            if (widthMode == View.MeasureSpec.EXACTLY) {
                yogaNodeWrapper.yogaNode.setWidth(widthSize);
            } else if (widthMode == View.MeasureSpec.AT_MOST) {
                yogaNodeWrapper.yogaNode.setMaxWidth((float) widthSize);
                if (styleSource != null && (styleSource instanceof PercentStyle) && ((PercentStyle) styleSource).usePercentDimensAtRoot()) {
                    PercentStyle percentStyle = (PercentStyle) styleSource;
                    if (percentStyle.hasPercentWidth()) {
                        yogaNodeWrapper.yogaNode.setWidth(percentStyle.getWidthPercent() * (((float) widthSize) * 0.01f));
                    }
                }
            }
            if (heightMode == View.MeasureSpec.EXACTLY) {
                yogaNodeWrapper.yogaNode.setHeight(heightSize);
            } else if (heightMode == View.MeasureSpec.AT_MOST) {
                yogaNodeWrapper.yogaNode.setMaxHeight((float) heightSize);
                if (styleSource != null && (styleSource instanceof PercentStyle) && ((PercentStyle) styleSource).usePercentDimensAtRoot()) {
                    PercentStyle percentStyle2 = (PercentStyle) styleSource;
                    if (percentStyle2.hasPercentHeight()) {
                        yogaNodeWrapper.yogaNode.setHeight(percentStyle2.getHeightPercent() * (((float) heightSize) * 0.01f));
                    }
                }
            }
            // Only an inherited direction switches to RTL when the context is RTL; an explicit
            // direction is kept as it is.
            if (yogaNodeWrapper.yogaNode.getLayoutDirection() == YogaDirection.INHERIT && RtlUtils.isRtl(context)) {
                yogaNodeWrapper.yogaNode.setDirection(YogaDirection.RTL);
            }
            PerfTrace.begin("YogaCalculate", null);
            // Non-EXACTLY axes pass NaN here, so an AT_MOST limit acts only through the max size
            // set above.
            yogaNodeWrapper.yogaNode.calculateLayout(f2, f);
            LayoutTrace.end();
            // Wrappers without a measure state are sized by Yoga alone.
            for (YogaNodeWrapper yogaNodeWrapper3 : arrayList) {
                LayoutMeasureState layoutMeasureState = yogaNodeWrapper3.measureState;
                if (layoutMeasureState != null) {
                    YogaNode yogaNodeHandle = yogaNodeWrapper3.yogaNode;
                    // The content box is the layout size minus padding on both sides. For example,
                    // a width of 120 with left padding 8 and right padding 12 gives 100.
                    int toInt = YogaUtils.toInt(yogaNodeHandle.getLayoutWidth()) - (YogaUtils.toInt(yogaNodeHandle.getLayoutPadding(YogaEdge.LEFT)) + YogaUtils.toInt(yogaNodeHandle.getLayoutPadding(YogaEdge.RIGHT)));
                    int toInt2 = YogaUtils.toInt(yogaNodeHandle.getLayoutHeight()) - (YogaUtils.toInt(yogaNodeHandle.getLayoutPadding(YogaEdge.TOP)) + YogaUtils.toInt(yogaNodeHandle.getLayoutPadding(YogaEdge.BOTTOM)));
                    // cachedSize is read as two float bit patterns: the high 32 bits are compared
                    // with the width and the low 32 bits with the height. Long.MIN_VALUE means
                    // nothing is cached.
                    long j = yogaNodeWrapper3.cachedSize;
                    // measure again unless the packed cached size still matches the content box
                    if (j == Long.MIN_VALUE || ((int) Float.intBitsToFloat((int) ((j >> 32) & ((long) -1)))) != toInt || ((int) Float.intBitsToFloat((int) (j & ((long) -1)))) != toInt2 || yogaNodeWrapper3.cachedResult == null) {
                        // Both specs are EXACTLY, so the child is held to the box that Yoga
                        // assigned.
                        MeasuredResult measure = ((CachedMeasurable) layoutMeasureState).measurable.measure(yogaNodeWrapper3.layoutContext, View.MeasureSpec.makeMeasureSpec(toInt, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(toInt2, View.MeasureSpec.EXACTLY));
                        yogaNodeWrapper3.cachedResult = measure;
                        yogaNodeWrapper3.cachedSize = TextLayoutUtils.packSize(measure.getWidth(), measure.getHeight());
                    }
                }
            }
            LayoutTrace.end();
            // The root wrapper itself is the returned MeasuredResult.
            return yogaNodeWrapper;
        }
        return new LayoutResult(drawNode, i, i2,
                View.MeasureSpec.getMode(i) == View.MeasureSpec.EXACTLY ? View.MeasureSpec.getSize(i) : 0,
                View.MeasureSpec.getMode(i2) == View.MeasureSpec.EXACTLY ? View.MeasureSpec.getSize(i2) : 0, null);
    }

    /**
     * The node from buildNode is given view-level props. Any non-identity transform in res, or a
     * node of kind VIEW, gets a ClipProp and a ViewProp, and a DrawableDecorNode is created if
     * buildNode returned null. A DRAWABLE-kind node throws here instead. After that, the
     * NodeChildProp children are bound through a single ChildBinderProp.
     */
    public final DrawNode buildDrawNode(LayoutContext layoutContext) {
        RenderContext renderContext = (RenderContext) layoutContext.renderContext;
        DrawNode buildNode = buildNode(renderContext, layoutContext.getLayoutCache());
        ViewState viewState = this.res;
        boolean z = true;
        // z stays true unless every value matches identity: scale 1, rotation 0, alpha 1 and all
        // three translations 0.
        if (viewState.scaleX == 1.0f && viewState.scaleY == 1.0f && viewState.rotation == 0.0f && viewState.alpha == 1.0f && viewState.translationX == 0.0f && viewState.translationY == 0.0f) {
            if (viewState.translationZ == 0.0f) {
                z = false;
            }
        }
        if (z || (buildNode != null && buildNode.kind == NodeKind.VIEW)) {
            if (buildNode == null) {
                buildNode = new DrawableDecorNode(this.nodeId);
            }
            buildNode.addProp(new ClipProp(this.res));
            if (buildNode.kind != NodeKind.DRAWABLE) {
                buildNode.addProp(new ViewProp(this));
            } else {
                throw new IllegalStateException("Trying to apply View attributes to a Drawable Node is not yet supported");
            }
        }
        List list = this.children;
        // Children that are not NodeChildProp are skipped. A non-empty children list still creates
        // a node even if none of them qualify.
        if (!(list == null || list.isEmpty())) {
            ArrayList arrayList = new ArrayList();
            boolean z2 = false;
            for (int i = 0; i < this.children.size(); i++) {
                NodeProp nodeProp = (NodeProp) this.children.get(i);
                if (nodeProp instanceof NodeChildProp) {
                    NodeChildProp nodeChildProp = (NodeChildProp) nodeProp;
                    arrayList.add(nodeChildProp);
                    if (nodeChildProp.isRequired()) {
                        z2 = true;
                    }
                }
            }
            // The throw for a newly created node fires only when at least one collected child
            // reports isRequired.
            if (buildNode == null) {
                buildNode = new DrawableDecorNode(this.nodeId);
                if (z2 && buildNode.kind == NodeKind.DRAWABLE) {
                    throw new IllegalStateException("Trying to apply View attributes to a Drawable Node is not yet supported");
                }
            }
            if (!arrayList.isEmpty()) {
                buildNode.addProp(new ChildBinderProp(renderContext, arrayList, this));
            }
        }
        return buildNode;
    }

    /**
     * This is a shallow clone, so fields are shared. A CopyableStyle is copied, and the children
     * list is replaced by a new list holding the same entries, so adding or removing children on
     * the copy does not touch the original.
     */
    public LayoutNode copyNode() {
        try {
            LayoutNode layoutNode = (LayoutNode) super.clone();
            NodeStyle nodeStyle = this.styleSource;
            if (nodeStyle instanceof CopyableStyle) {
                layoutNode.styleSource = (NodeStyle) ((CopyableStyle) nodeStyle).copyStyle();
            }
            List list = layoutNode.children;
            if (list != null) {
                layoutNode.children = new ArrayList(list);
            }
            return layoutNode;
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException("This should not be possible", e);
        }
    }

    /**
     * A TextNode uses one shared instance for both its diff and child strategy. Containers use two
     * separate constants, and any other node gets null.
     */
    public DiffStrategy getDiffStrategy() {
        if (this instanceof TextNode) {
            return ChildStrategyImpl.INSTANCE;
        } else if (this instanceof ContainerNode) {
            return DiffStrategyImpl.DIFF_STRATEGY;
        } else {
            return null;
        }
    }

    /**
     * Mirrors getDiffStrategy, with the same three cases.
     */
    public ChildStrategy getChildStrategy() {
        if (this instanceof TextNode) {
            return ChildStrategyImpl.INSTANCE;
        } else if (this instanceof ContainerNode) {
            return DiffStrategyImpl.CHILD_STRATEGY;
        } else {
            return null;
        }
    }

    /**
     * Only a CopyableStyle is exposed; any other style gives null.
     */
    @Override
    public StyleSource getStyleSource() {
        NodeStyle nodeStyle = this.styleSource;
        if (nodeStyle instanceof CopyableStyle) {
            return (CopyableStyle) nodeStyle;
        }
        return null;
    }

    @Override
    public final DiffStrategy getNoopDiffStrategy() {
        return NoopStrategy.INSTANCE;
    }

    @Override
    public final ChildStrategy getNoopChildStrategy() {
        return NoopStrategy.INSTANCE;
    }

    @Override
    public Long getNodeKey() {
        return this.nodeKey;
    }

    @Override
    public View getView() {
        return this.res.view;
    }

    /**
     * ContainerCopyable nodes copy themselves through copyContainer; all other nodes fall back to
     * copyNode.
     */
    @Override
    public StyleSource copyStyle() {
        if (!(this instanceof ContainerCopyable)) {
            return copyNode();
        }
        return ((ContainerCopyable) this).copyContainer();
    }

    /**
     * With no attached view it returns false and stores nothing in res. A known name stores its
     * value in res, so a later buildDrawNode sees the transform, applies it to the view and
     * returns true. An unknown name returns false. propValue is cast to Number, so any other value
     * type throws ClassCastException.
     */
    @Override
    public boolean setViewProp(String name, PropValue propValue) {
        View view = this.res.view;
        if (view == null) {
            return false;
        }
        switch (name) {
            case "alpha": {
                float alpha = ((Number) propValue).floatValue();
                this.res.alpha = alpha;
                view.setAlpha(alpha);
                return true;
            }
            case "rotation": {
                float rotation = ((Number) propValue).floatValue();
                this.res.rotation = rotation;
                view.setRotation(rotation);
                return true;
            }
            case "translationX": {
                float translationX = ((Number) propValue).floatValue();
                this.res.translationX = translationX;
                view.setTranslationX(translationX);
                return true;
            }
            case "translationY": {
                float translationY = ((Number) propValue).floatValue();
                this.res.translationY = translationY;
                view.setTranslationY(translationY);
                return true;
            }
            case "translationZ": {
                float translationZ = ((Number) propValue).floatValue();
                this.res.translationZ = translationZ;
                // setTranslationZ exists only from API 21 on. Below that, the value is still
                // recorded in res.
                if (Build.VERSION.SDK_INT >= 21) {
                    view.setTranslationZ(translationZ);
                }
                return true;
            }
            case "scaleX": {
                float scaleX = ((Number) propValue).floatValue();
                this.res.scaleX = scaleX;
                view.setScaleX(scaleX);
                return true;
            }
            case "scaleY": {
                float scaleY = ((Number) propValue).floatValue();
                this.res.scaleY = scaleY;
                view.setScaleY(scaleY);
                return true;
            }
            default:
                return false;
        }
    }

    /**
     * This is a depth-first walk that stops as soon as any visit returns true. A container whose
     * own visit returns true skips its children. A node that is not a ContainerCopyable is visited
     * alone.
     */
    @Override
    public boolean accept(NodeVisitor nodeVisitor) {
        if (!(this instanceof ContainerCopyable)) {
            return nodeVisitor.visit(this);
        }
        ContainerCopyable containerCopyable = (ContainerCopyable) this;
        if (!nodeVisitor.visit(containerCopyable)) {
            for (int i = 0; i < containerCopyable.childNodes.size(); i++) {
                if (((LayoutNode) containerCopyable.childNodes.get(i)).accept(nodeVisitor)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
}
