package app.ui;

import java.util.concurrent.CountDownLatch;

/**
 * Holds back readers of the protocol store until its keys are in place.
 */
public class ReadyWaiter {
    private final CountDownLatch latch = new CountDownLatch(1);

    public void setReady() {
        latch.countDown();
    }

    public void await() {
        boolean interrupted = false;
        while (true) {
            try {
                latch.await();
                break;
            } catch (InterruptedException e) {
                interrupted = true;
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
    }
}
