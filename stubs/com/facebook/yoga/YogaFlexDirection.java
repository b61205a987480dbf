package com.facebook.yoga;

/** Stand-in for Yoga's flex direction (see YogaNode): children in a column or in a row. */
public enum YogaFlexDirection {
    COLUMN, ROW
}
