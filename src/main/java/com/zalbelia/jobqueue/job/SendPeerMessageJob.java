package com.zalbelia.jobqueue.job;

import app.ui.MessageQueue;
import app.ui.PeerMessageCallable;
import app.ui.SignalManager;

import com.whatsapp.jid.DeviceJid;

/**
 * Sends raw bytes to one device: encrypts them on the signal thread and queues the result.
 */
public class SendPeerMessageJob {
    public final SignalManager signalManager;
    public final DeviceJid deviceJid;
    public final byte[] payload;

    public SendPeerMessageJob(SignalManager signalManager, DeviceJid deviceJid, byte[] payload) {
        this.signalManager = signalManager;
        this.deviceJid = deviceJid;
        this.payload = payload;
    }

    public void run() throws Exception {
        MessageQueue.getInstance().add(signalManager.runOnSignalThread(new PeerMessageCallable(this, deviceJid, payload)));
    }
}
