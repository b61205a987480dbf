package app.ui;

/**
 * The members of each group.
 */
public class GroupParticipantsCache {
}
