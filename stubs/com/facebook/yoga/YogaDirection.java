package com.facebook.yoga;

/** Stand-in for Yoga's direction (see YogaNode): INHERIT takes the owner's direction. */
public enum YogaDirection {
    INHERIT, LTR, RTL
}
