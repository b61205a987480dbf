/*
 * A test of whether a chat, by its info, matches some condition.
 */
package app.ui;

public interface ChatPredicate {
    boolean matches(ChatInfo chatInfo);
}
