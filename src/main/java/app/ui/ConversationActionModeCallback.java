/*
 * Handles the message-selection action mode inside a conversation screen. The two contact items,
 * reply and private reply act on the selected message and then clear the selection, while any
 * other item goes to the base callback. A reply either starts in place or goes through openChat,
 * which stores the message as a pending reply keyed by its jid and restarts the conversation for
 * that jid. When the action mode ends, the selection is released and cleared, search is closed,
 * and a search view is recreated if none exists.
 */
package app.ui;

import android.content.Intent;
import android.view.ActionMode;
import android.view.MenuItem;

import com.whatsapp.util.Log;
import com.zalbelia.Conversation;
import com.zalbelia.R;

import java.util.AbstractMap;

public class ConversationActionModeCallback extends ActionModeCallbackBase {
    public final Conversation conversation;

    public ConversationActionModeCallback(Conversation conversation, MessageActions messageActions, ConversationsToaster toaster,
                                          ContactPhotos contactPhotos, JobContext jobContext, AnalyticsLogger analyticsLogger,
                                          KeyValueStore keyValueStore, ListUpdater listUpdater, MessageStore messageStore,
                                          ContactStore contactStore, SystemServices systemServices, ChatSettings chatSettings,
                                          EphemeralController ephemeralController, NodeConfig nodeConfig, ChatGroupStore chatGroupStore,
                                          GroupInfoStore groupInfoStore, MessageForwarder messageForwarder,
                                          GroupParticipantsCache groupParticipantsCache, SharedPreferencesStore preferences) {
        super(messageActions, toaster, contactPhotos, jobContext, analyticsLogger, keyValueStore, listUpdater, messageStore,
                contactStore, systemServices, chatSettings, ephemeralController, nodeConfig, chatGroupStore, groupInfoStore,
                messageForwarder, groupParticipantsCache, preferences);
        this.conversation = conversation;
    }

    // Hands the message over and reopens the conversation for its chat.
    public final void openChat(StoredMessage mediaMessage) {
        // The message is stored in the static map under the same jid the intent carries, before
        // the new screen starts.
        Conversation.pendingReplyMessages.put(mediaMessage.getJid(), mediaMessage);
        Intent intent = new Intent(this.conversation, Conversation.class);
        intent.putExtra("jid", ChatPredicates.toRawString(mediaMessage.getJid()));
        this.conversation.startActivity(intent);
        // Finishing drops this screen, so the reopened conversation replaces it rather than
        // stacking on top of it.
        this.conversation.finish();
    }

    @Override
    public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
        AbstractMap selectionMap = ((MessageSelectionActivity) this.conversation).selection;
        // With no selected messages, the click is consumed by returning true and nothing else
        // happens.
        if (selectionMap == null || selectionMap.size() == 0) {
            return true;
        }
        if (menuItem.getItemId() == R.id.menuitem_add_to_contacts ||
            menuItem.getItemId() == R.id.menuitem_message_contact) {
            // Both contact items go to the activity with config built from the selected message,
            // and that result is returned after the selection is cleared.
            boolean onMenuAction = this.conversation.onMenuAction(menuItem.getItemId(), NodeConfig.fromMessage(getSelectedMessage()));
            clearSelection();
            return onMenuAction;
        } else if (menuItem.getItemId() == R.id.menuitem_reply) {
            StoredMessage selectedMessage = getSelectedMessage();
            // When replies are enabled the reply starts in this screen; otherwise the message's
            // chat is reopened.
            if (!this.conversation.isReplyEnabled()) {
                openChat(selectedMessage);
            } else {
                this.conversation.startReply(selectedMessage, true);
            }
            clearSelection();
            return true;
        } else if (menuItem.getItemId() == R.id.menuitem_reply_privately) {
            // Private reply always reopens the message's chat, whatever isReplyEnabled returns.
            openChat(getSelectedMessage());
            clearSelection();
            return true;
        } else {
            return super.onActionItemClicked(actionMode, menuItem);
        }
    }

    @Override
    public void onDestroyActionMode(ActionMode actionMode) {
        Log.i("conversation/selectionended");
        MessageSelection selectionMap = ((MessageSelectionActivity) this.conversation).selection;
        if (selectionMap != null) {
            // The selection is released, then the activity's field is nulled, so later clicks see
            // no selection and return early.
            selectionMap.release();
            ((MessageSelectionActivity) this.conversation).selection = null;
        }
        this.conversation.closeSearch();
        ((MessageSelectionActivity) this.conversation).actionMode = null;
        this.conversation.selectionHelper.selected = null;
        // A search view is built only when none exists, so an existing one is kept.
        if (this.conversation.searchView == null) {
            this.conversation.createSearchView();
        }
    }
}
