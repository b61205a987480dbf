/*
 * Leaves groups in bulk. The dialog is shown before the work starts, and the background loop
 * leaves each chat that is a group jid, deleting its chat too when deleteChats is set. Afterwards
 * the dialog is dismissed and the chat store's observers are told. Chats that are not group jids
 * are skipped, and deletion goes through the app-wide chat store.
 */
package app.ui;

import android.os.AsyncTask;

import androidx.fragment.app.FragmentManager;

import com.whatsapp.jid.GroupJid;
import com.zalbelia.ConversationsFragment$BulkLeaveGroupsDialogFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Leaves the given groups in the background, with the bulk-leave dialog showing meanwhile; with
 * deleteChats on, their chats are deleted too.
 */
public class BulkLeaveTask extends AsyncTask<Object, Void, Void> {
    public final HostActivity hostActivity;
    public final ConversationsFragment$BulkLeaveGroupsDialogFragment dialog;
    public final FragmentManager fragmentManager;
    public final List<ChatKey> chats;
    public final boolean deleteChats;

    public BulkLeaveTask(HostActivity hostActivity, ConversationsFragment$BulkLeaveGroupsDialogFragment dialog, FragmentManager fragmentManager, Collection<ChatKey> chats, boolean deleteChats) {
        this.hostActivity = hostActivity;
        this.dialog = dialog;
        this.fragmentManager = fragmentManager;
        // Copied so that later changes to the caller's collection cannot reach the background
        // loop.
        this.chats = new ArrayList<>(chats);
        this.deleteChats = deleteChats;
    }

    @Override
    protected void onPreExecute() {
        dialog.show(fragmentManager, null);
    }

    @Override
    protected Void doInBackground(Object... params) {
        for (ChatKey chat : chats) {
            if (chat instanceof GroupJid) {
                GroupParticipantsCache.getInstance().leave((GroupJid) chat);
                if (deleteChats) {
                    ChatStore.getInstance().deleteChat(chat);
                }
            }
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        // Allowing state loss keeps the dismissal from throwing if the activity has already saved
        // its state when the task ends.
        dialog.dismissAllowingStateLoss();
        ChatStore.getInstance().notifyChanged();
    }
}
