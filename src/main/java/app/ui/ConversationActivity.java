package app.ui;

/**
 * An activity that shows the chats list.
 */
public class ConversationActivity extends HostActivity {
}
