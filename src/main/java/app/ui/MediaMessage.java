package app.ui;

/**
 * A message that carries media.
 */
public class MediaMessage {
}
