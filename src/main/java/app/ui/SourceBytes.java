package app.ui;

/**
 * The payload of SourceBytesEvent and SourceDataEvent: bytes still at their source.
 */
public class SourceBytes {
}
