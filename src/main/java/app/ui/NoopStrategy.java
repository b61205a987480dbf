package app.ui;

/** The strategy that diffs nothing. */
public final class NoopStrategy implements DiffStrategy, ChildStrategy {
    public static final NoopStrategy INSTANCE = new NoopStrategy();
}
