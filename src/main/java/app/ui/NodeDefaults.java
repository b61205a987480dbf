package app.ui;

/** The default flex node message. */
public final class NodeDefaults implements FlexNodeMarker {
    public static final NodeDefaults DEFAULT = new NodeDefaults();
}
