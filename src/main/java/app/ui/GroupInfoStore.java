package app.ui;

/**
 * What the app knows of each group.
 */
public class GroupInfoStore {
}
