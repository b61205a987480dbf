package app.ui;

import com.whatsapp.voipcalling.CallResponseLayout;

/** The drag callback of the call-response handle. */
public class CallResponseDragCallback extends ViewDragCallback {
    public final CallResponseLayout host;
    public int originalLeft;
    public int originalTop;

    public CallResponseDragCallback(CallResponseLayout host) {
        this.host = host;
    }
}
