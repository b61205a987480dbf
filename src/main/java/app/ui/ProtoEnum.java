package app.ui;

/**
 * Marks the enums of the protocol messages; each keeps its wire number in a public value field.
 */
public interface ProtoEnum {
}
