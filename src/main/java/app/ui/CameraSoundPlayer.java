package app.ui;

/**
 * The camera's sounds. The camera screen hands it to HomeBase; nothing reads it yet.
 */
public class CameraSoundPlayer {
}
