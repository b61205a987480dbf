package app.ui;

import android.content.Context;

/** What a measure pass reads: the context, the render context and the measure cache. */
public class LayoutContext {
    public final Context context;
    public final Object renderContext;
    public final LayoutCache layoutCache;

    public LayoutContext(Context context, Object renderContext, LayoutCache layoutCache) {
        this.context = context;
        this.renderContext = renderContext;
        this.layoutCache = layoutCache;
    }

    public LayoutCache getLayoutCache() {
        return layoutCache;
    }
}
