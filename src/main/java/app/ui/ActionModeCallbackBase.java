/*
 * Builds and refreshes the contextual menu shown while messages in a conversation are selected.
 * onCreateActionMode adds four items once, then onPrepareActionMode shows or hides each one from
 * the current selection, which it reads through messageActions.activity, and sets the count as the
 * title. getSelectedMessage and clearSelection read the same activity's selection and action mode,
 * so all of them depend on that activity being set. Clicks are left to subclasses, since the base
 * handles none.
 */
package app.ui;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import com.whatsapp.jid.GroupJid;
import com.zalbelia.R;

/**
 * The action mode over the messages selected in a conversation: its menu, shown for the selected
 * message, and the way to the selection.
 */
public abstract class ActionModeCallbackBase implements ActionMode.Callback {
    /**
     * Gives access to the activity whose selection and action mode every method here reads.
     */
    public final MessageActions messageActions;
    public final ConversationsToaster toaster;
    public final ContactPhotos contactPhotos;
    public final JobContext jobContext;
    public final AnalyticsLogger analyticsLogger;
    public final KeyValueStore keyValueStore;
    public final ListUpdater listUpdater;
    public final MessageStore messageStore;
    public final ContactStore contactStore;
    public final SystemServices systemServices;
    public final ChatSettings chatSettings;
    /**
     * Supplies the menu labels in onCreateActionMode.
     */
    public final EphemeralController ephemeralController;
    public final NodeConfig nodeConfig;
    public final ChatGroupStore chatGroupStore;
    public final GroupInfoStore groupInfoStore;
    public final MessageForwarder messageForwarder;
    public final GroupParticipantsCache groupParticipantsCache;
    public final SharedPreferencesStore preferences;

    public ActionModeCallbackBase(MessageActions messageActions, ConversationsToaster toaster, ContactPhotos contactPhotos,
                                  JobContext jobContext, AnalyticsLogger analyticsLogger, KeyValueStore keyValueStore,
                                  ListUpdater listUpdater, MessageStore messageStore, ContactStore contactStore,
                                  SystemServices systemServices, ChatSettings chatSettings,
                                  EphemeralController ephemeralController, NodeConfig nodeConfig, ChatGroupStore chatGroupStore,
                                  GroupInfoStore groupInfoStore, MessageForwarder messageForwarder,
                                  GroupParticipantsCache groupParticipantsCache, SharedPreferencesStore preferences) {
        this.messageActions = messageActions;
        this.toaster = toaster;
        this.contactPhotos = contactPhotos;
        this.jobContext = jobContext;
        this.analyticsLogger = analyticsLogger;
        this.keyValueStore = keyValueStore;
        this.listUpdater = listUpdater;
        this.messageStore = messageStore;
        this.contactStore = contactStore;
        this.systemServices = systemServices;
        this.chatSettings = chatSettings;
        this.ephemeralController = ephemeralController;
        this.nodeConfig = nodeConfig;
        this.chatGroupStore = chatGroupStore;
        this.groupInfoStore = groupInfoStore;
        this.messageForwarder = messageForwarder;
        this.groupParticipantsCache = groupParticipantsCache;
        this.preferences = preferences;
    }

    @Override
    public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
        // All four items go into group 0 with order 0, so they appear in insertion order; each
        // starts visible and is hidden as needed in onPrepareActionMode.
        menu.add(0, R.id.menuitem_reply, 0, ephemeralController.getText(R.string.reply));
        menu.add(0, R.id.menuitem_reply_privately, 0, ephemeralController.getText(R.string.reply_privately));
        menu.add(0, R.id.menuitem_add_to_contacts, 0, ephemeralController.getText(R.string.add_to_contacts));
        menu.add(0, R.id.menuitem_message_contact, 0, ephemeralController.getText(R.string.message_contact));
        return true;
    }

    /**
     * With one message selected: reply; reply privately to another's message in a group; the two
     * contact actions on a contact card.
     */
    @Override
    public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
        MessageSelection selection = messageActions.activity.selection;
        StoredMessage message = getSelectedMessage();
        // Exactly one message is selected; with two selected, every item below is hidden and the
        // title reads 2.
        boolean single = selection != null && selection.size() == 1;
        // The && keeps message from being read unless exactly one message is selected, and in that
        // case getSelectedMessage has returned it.
        boolean card = single && message.mediaType == StoredMessage.MEDIA_TYPE_CONTACT;
        menu.findItem(R.id.menuitem_reply).setVisible(single);
        // Shown only for a message that someone else sent in a group chat.
        menu.findItem(R.id.menuitem_reply_privately).setVisible(single && !message.key.fromMe
                && message.key.remoteJid instanceof GroupJid);
        menu.findItem(R.id.menuitem_add_to_contacts).setVisible(card);
        menu.findItem(R.id.menuitem_message_contact).setVisible(card);
        // The title is the number of selected messages, or 0 when there is no selection.
        actionMode.setTitle(String.valueOf(selection == null ? 0 : selection.size()));
        return true;
    }

    @Override
    public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
        // False tells the framework the click was not handled here.
        return false;
    }

    /** The first selected message; null with none. */
    public StoredMessage getSelectedMessage() {
        MessageSelection selection = messageActions.activity.selection;
        // The first value in the selection's iteration order.
        return selection == null || selection.isEmpty() ? null : selection.values().iterator().next();
    }

    /** Ends the action mode, which drops the selection. */
    public void clearSelection() {
        ActionMode actionMode = messageActions.activity.actionMode;
        if (actionMode != null) {
            actionMode.finish();
        }
    }
}
