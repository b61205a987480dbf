package app.ui;

import java.util.HashMap;
import java.util.Map;

/** Measure results by node, reused while the specs stay compatible. */
public class LayoutCache {
    public final Map measuredResults = new HashMap();
}
