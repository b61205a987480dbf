package com.whatsapp.voipcalling;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.ui.SheetOffsetHandler;

/** The call screen's control sheet; the call screen places the rest by its offset. */
public abstract class VoipCallControlBottomSheet {
    public final BottomSheetBehavior behavior;
    public final SheetOffsetHandler offsetListener;
    public final SlideView slideView;

    public VoipCallControlBottomSheet(BottomSheetBehavior behavior, SheetOffsetHandler offsetListener, SlideView slideView) {
        this.behavior = behavior;
        this.offsetListener = offsetListener;
        this.slideView = slideView;
    }

    public abstract void onSheetSlide(float offset);

    /** A view that follows the sheet's slide offset. */
    public interface SlideView {
        void setSlideOffset(float offset);
    }
}
