package com.facebook.yoga;

/** Stand-in for Yoga's measure modes (see YogaNode). */
public enum YogaMeasureMode {
    UNDEFINED, EXACTLY, AT_MOST
}
