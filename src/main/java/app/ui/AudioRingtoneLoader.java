package app.ui;

/**
 * Loads ringtones. Handed to HomeBase; nothing reads it yet.
 */
public class AudioRingtoneLoader {
}
