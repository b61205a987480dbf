package com.facebook.yoga;

/** Stand-in for Yoga's measure function (see YogaNode): sizes a leaf, packed by YogaMeasureOutput. */
public interface YogaMeasureFunction {
    long measure(YogaNode node, float width, YogaMeasureMode widthMode, float height, YogaMeasureMode heightMode);
}
