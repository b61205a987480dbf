package com.facebook.yoga;

/** Stand-in for Yoga's YogaConfig (see YogaNode); the replacement has no settings. */
public class YogaConfig {
}
