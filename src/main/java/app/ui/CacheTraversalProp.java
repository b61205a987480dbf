package app.ui;

/** Walks the whole subtree of a node served from the layout cache. */
public class CacheTraversalProp implements NodeVisitor {
    public final LayoutCache layoutCache;

    public CacheTraversalProp(LayoutCache layoutCache) {
        this.layoutCache = layoutCache;
    }

    @Override
    public boolean visit(LayoutNode node) {
        return false;
    }
}
