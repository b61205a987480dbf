package app.ui;

/**
 * Base of the record-layer writers; each subclass keeps its own destination stream.
 */
public abstract class RecordOutputStreamBase {
}
