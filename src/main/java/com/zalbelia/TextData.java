package com.zalbelia;

/**
 * How a text status is drawn: its background colour.
 */
public class TextData {
    public final int backgroundColor;

    public TextData(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TextData && ((TextData) other).backgroundColor == backgroundColor;
    }

    @Override
    public int hashCode() {
        return backgroundColor;
    }
}
