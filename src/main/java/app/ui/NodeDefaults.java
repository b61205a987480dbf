/*
 * A shared default flex node message whose builder form is a DefaultFlexNode.
 */
package app.ui;

/** The default flex node message. */
public final class NodeDefaults extends ProtoMessage implements FlexNodeMarker {
    public static final NodeDefaults DEFAULT = new NodeDefaults();

    @Override
    public ProtoBuilder toBuilder() {
        // Each call returns a fresh builder.
        return new DefaultFlexNode();
    }
}
