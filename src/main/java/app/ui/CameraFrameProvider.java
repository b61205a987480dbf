package app.ui;

public class CameraFrameProvider implements FrameSource {
    public final LegacyCameraController controller;
    public final PreviewFrame frameSlot;

    public CameraFrameProvider(LegacyCameraController cameraController) {
        this.controller = cameraController;
        this.frameSlot = new PreviewFrame();
    }

    @Override
    public synchronized PreviewFrame nextFrame() {
        try {
            byte[] frame = frameSlot.data;
            if (frame != null) {
                // hand the consumed buffer back to the camera before waiting for the next frame
                LegacyCameraController controller = this.controller;
                // The buffer is returned only while the camera is open, the preview is running,
                // and the frame is the controller's own buffer.
                if (controller.camera != null && !controller.previewStopped && frame == controller.previewBuffer) {
                    controller.camera.addCallbackBuffer(frame);
                }
                frameSlot.data = null;
            }

            // The loop re-checks after each wakeup and blocks until a new frame is stored.
            while (frameSlot.data == null) {
                wait();
            }

            return frameSlot;
        } catch (Throwable thrown) {
            // Interruption and other checked exceptions are rethrown unchecked.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, including checked ones such as InterruptedException, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
