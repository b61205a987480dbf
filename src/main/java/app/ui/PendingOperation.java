package app.ui;

/**
 * An operation kept until it can be sent; subclasses hold what it carries.
 */
public abstract class PendingOperation {
}
