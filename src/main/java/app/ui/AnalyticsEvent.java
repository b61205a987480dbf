package app.ui;

import java.lang.reflect.Field;

/**
 * An event for the analytics log; its public fields are its values.
 */
public abstract class AnalyticsEvent {
    @Override
    public String toString() {
        StringBuilder text = new StringBuilder(getClass().getSimpleName());
        for (Field field : getClass().getFields()) {
            try {
                text.append(' ').append(field.getName()).append('=').append(field.get(this));
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
        return text.toString();
    }
}
