package app.ui;

import java.util.List;

/**
 * Selects or deselects the messages of a whole section.
 */
public interface SectionSelectionListener {
    void selectItems(List messages);

    void deselectItems(List messages);
}
