package app.ui;

/**
 * Animates the trash target of the doodle editor.
 */
public class TrashAnimator {
}
