package app.ui;

import com.whatsapp.voipcalling.VoipCallControlBottomSheet;

/** The call-control sheet: reports its offset and visibility. */
public class VoipSheetCallback extends SheetCallback {
    public final VoipCallControlBottomSheet sheet;
    public int lastTop;

    public VoipSheetCallback(VoipCallControlBottomSheet sheet) {
        this.sheet = sheet;
    }
}
