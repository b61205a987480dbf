/*
 * A MessageBuilder node built with NodeDefaults.DEFAULT.
 */
package app.ui;

public final class DefaultFlexNode extends MessageBuilder implements FlexNodeMarker {
    public DefaultFlexNode() {
        super(NodeDefaults.DEFAULT);
    }
}
