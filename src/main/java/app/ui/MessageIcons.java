package app.ui;

/**
 * The icon that stands for a message of each media type.
 */
public final class MessageIcons {
    private MessageIcons() {
    }

    public static int iconFor(StoredMessage message) {
        switch (message.mediaType) {
            case 1:
                return android.R.drawable.ic_menu_camera;
            case 2:
                return android.R.drawable.ic_btn_speak_now;
            case 3:
                return android.R.drawable.ic_media_play;
            default:
                return android.R.drawable.ic_menu_agenda;
        }
    }
}
