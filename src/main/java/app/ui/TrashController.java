package app.ui;

/**
 * Joins the trash target, the guides and the controller's trash listener.
 */
public class TrashController {
    public final TrashTarget target;
    public final GuidelineHelper guidelineHelper;
    public final TrashListener listener;
    public final KeyValueStore keyValueStore;

    public TrashController(TrashTarget target, GuidelineHelper guidelineHelper, TrashListener listener, KeyValueStore keyValueStore) {
        this.target = target;
        this.guidelineHelper = guidelineHelper;
        this.listener = listener;
        this.keyValueStore = keyValueStore;
    }
}
