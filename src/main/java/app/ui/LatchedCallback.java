/*
 * Task whose run counts the shared latch down by one, so a thread waiting on that latch can go on
 * once the count reaches zero.
 */
package app.ui;

import java.util.concurrent.CountDownLatch;

public class LatchedCallback extends BaseTask {

    public final ChatKey target;
    public final CountDownLatch latch;

    public LatchedCallback(
            final ChatKey target,
            final CountDownLatch latch
    ) {
        this.target = target;
        this.latch = latch;
    }

    @Override
    public void run() {
        latch.countDown();
    }
}
