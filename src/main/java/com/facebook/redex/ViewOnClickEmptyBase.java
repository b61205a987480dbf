package com.facebook.redex;

/**
 * Common base of the app's click listeners.
 */
public abstract class ViewOnClickEmptyBase {
}
