package com.zalbelia.search;

/**
 * The state of a screen's search: whether it is active.
 */
public class SearchViewModel {
    /** A value that is read with getCurrent. */
    public static class Value<T> {
        private T current;

        public T getCurrent() {
            return current;
        }

        public void setCurrent(T value) {
            current = value;
        }
    }

    public final Value<Boolean> searchActive = new Value<>();
}
