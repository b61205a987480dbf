package com.zalbelia.jobqueue.job;

import app.ui.DeviceRecipientCallable;
import app.ui.LiveLocationKeyCallable;
import app.ui.MeManager;
import app.ui.Message;
import app.ui.MessageQueue;
import app.ui.SignalManager;

import com.whatsapp.jid.Jid;
import com.whatsapp.jid.UserJid;

import java.util.List;

/**
 * Sends this device's live-location sender key for a group to each recipient: builds the key
 * message once, encrypts it for each recipient's device on the signal thread and queues the results.
 */
public class SendLiveLocationKeyJob {
    public final SignalManager signalManager;
    public final MeManager meManager;
    public final Jid jid;
    public final List<UserJid> recipients;

    public SendLiveLocationKeyJob(SignalManager signalManager, MeManager meManager, Jid jid, List<UserJid> recipients) {
        this.signalManager = signalManager;
        this.meManager = meManager;
        this.jid = jid;
        this.recipients = recipients;
    }

    public void run() throws Exception {
        Message message = (Message) signalManager.runOnSignalThread(new LiveLocationKeyCallable(this, jid));
        for (UserJid recipient : recipients) {
            MessageQueue.getInstance().add(signalManager.runOnSignalThread(new DeviceRecipientCallable(this, recipient, message)));
        }
    }
}
