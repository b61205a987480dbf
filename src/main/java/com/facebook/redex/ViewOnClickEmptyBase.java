package com.facebook.redex;

/**
 * The common base of the app's merged click listeners; it adds nothing.
 */
public abstract class ViewOnClickEmptyBase {
}
