package com.google.android.material.bottomappbar;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;

/** The bottom app bar's behaviour. */
public class BottomAppBar$Behavior extends HideBottomViewOnScrollBehavior {
}
