package com.zalbelia.jobqueue.job;

import app.ui.MessageQueue;
import app.ui.RetryReceiptCallable;
import app.ui.SignalManager;

/**
 * Sends a retry receipt: gathers this device's registration id and keys on the signal thread and
 * queues them.
 */
public class SendRetryReceiptJob {
    public final SignalManager signalManager;

    public SendRetryReceiptJob(SignalManager signalManager) {
        this.signalManager = signalManager;
    }

    public void run() throws Exception {
        MessageQueue.getInstance().add(signalManager.runOnSignalThread(new RetryReceiptCallable(this)));
    }
}
