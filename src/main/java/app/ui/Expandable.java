package app.ui;

/** A view that is expanded or collapsed (a FAB and its sheet). */
public interface Expandable {
    boolean isExpanded();
}
