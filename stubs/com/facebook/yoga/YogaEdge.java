package com.facebook.yoga;

/** Stand-in for Yoga's edges (see YogaNode). */
public enum YogaEdge {
    LEFT, TOP, RIGHT, BOTTOM
}
