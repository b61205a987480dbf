/*
 * TextLayoutUtils.buildLayout maps these to the normal, opposite and centre layout alignments.
 */
package app.ui;

public enum TextAlignment {
    TEXT_START, TEXT_END, CENTER
}
