package com.zalbelia;

import android.database.ContentObserver;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.whatsapp.jid.Jid;
import com.zalbelia.contact.ContactProvider;
import com.zalbelia.conversationslist.ConversationsAdapter;
import com.zalbelia.conversationslist.ViewHolder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import app.ui.ChatActionController;
import app.ui.ChatKey;
import app.ui.ChatShortcuts;
import app.ui.ChatStore;
import app.ui.Clock;
import app.ui.ContactStore;
import app.ui.ConversationActionCallback;
import app.ui.ConversationActivity;
import app.ui.ConversationRow;
import app.ui.ConversationsToaster;
import app.ui.EphemeralController;
import app.ui.GroupParticipantsCache;
import app.ui.HostActivity;
import app.ui.MessageStore;
import app.ui.ReadStateManager;
import app.ui.SelectionState;
import app.ui.TaskRunner;

/**
 * The Chats tab: the chats of the chat store, one row each. A tap opens the chat; a long press
 * selects it and starts the action mode, in which taps add or remove chats. The last row switches
 * the list between the archived chats and the others.
 */
public class ConversationsFragment extends Fragment {
    public static final int MAX_PINNED_CHATS = 3;

    public final SelectionState selectionState = new SelectionState();
    public final Set<ChatKey> selectedChats = new LinkedHashSet<>();
    public final Set<View> selectedRows = new HashSet<>();
    public ChatKey selectedChat;
    public ActionMode actionMode;
    public final ConversationActionCallback actionCallback = new ConversationActionCallback(this);

    public final ChatStore chatStateStore = ChatStore.getInstance();
    public final ChatStore chatProperties = chatStateStore;
    public final ChatStore chatStatusChecker = chatStateStore;
    public final ChatStore muteManager = chatStateStore;
    public final ReadStateManager readStateManager = new ReadStateManager(chatStateStore);
    public final ChatStore chatGroupStore = chatStateStore;
    public final ContactStore chatInfoCache = ContactStore.getInstance();
    public final GroupParticipantsCache groupParticipantsCache = GroupParticipantsCache.getInstance();
    public final Clock clock = new Clock();
    public final TaskRunner taskRunner = new TaskRunner();

    public ListView chatList;
    /** The row that switches to the archived chats and back. */
    public TextView archivedRow;
    /** Whether the list shows the archived chats. */
    public boolean showArchived;
    public View anchorView;
    public ConversationsAdapter conversationRefresher;
    public ChatActionController chatActionController;
    public ChatShortcuts shortcutManager;
    public HostActivity hostActivity;
    public ConversationsToaster toaster;
    public EphemeralController ephemeralController;
    public FragmentManager dialogCoordinator;

    private final Runnable storeObserver = this::onChatsChanged;
    /** The names and groups come from the contacts provider's tables, so their changes refresh the list too. */
    private final ContentObserver contactObserver = new ContentObserver(new Handler(Looper.getMainLooper())) {
        @Override
        public void onChange(boolean selfChange) {
            onChatsChanged();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        hostActivity = (HostActivity) requireActivity();
        chatActionController = new ChatActionController(hostActivity, chatStateStore, MessageStore.getInstance());
        shortcutManager = new ChatShortcuts(hostActivity);
        toaster = new ConversationsToaster(hostActivity);
        ephemeralController = new EphemeralController(hostActivity);
        dialogCoordinator = hostActivity.getSupportFragmentManager();
        chatList = (ListView) inflater.inflate(R.layout.conversations, container, false);
        anchorView = chatList;
        archivedRow = (TextView) inflater.inflate(android.R.layout.simple_list_item_1, chatList, false);
        archivedRow.setText(R.string.archived_chats);
        chatList.addFooterView(archivedRow);
        conversationRefresher = new ConversationsAdapter(this);
        chatList.setAdapter(conversationRefresher);
        chatList.setOnItemClickListener((parent, view, position, id) -> onRowClick((ViewHolder) view.getTag(), false));
        chatList.setOnItemLongClickListener((parent, view, position, id) -> onRowClick((ViewHolder) view.getTag(), true));
        chatStateStore.observers.add(storeObserver);
        hostActivity.getContentResolver().registerContentObserver(ContactProvider.contactsUri, true, contactObserver);
        return chatList;
    }

    @Override
    public void onDestroyView() {
        chatStateStore.observers.remove(storeObserver);
        hostActivity.getContentResolver().unregisterContentObserver(contactObserver);
        super.onDestroyView();
    }

    /**
     * Outside the action mode a tap opens the chat and a long press starts the mode; in it, either
     * toggles the chat. The archived row, which has no holder, switches the list.
     */
    public boolean onRowClick(ViewHolder holder, boolean longPress) {
        if (holder == null) {
            showArchived = !showArchived;
            archivedRow.setText(showArchived ? R.string.tab_chats : R.string.archived_chats);
            onChatsChanged();
            return true;
        }
        ChatKey key = holder.row.getChatKey();
        if (actionMode == null && !longPress) {
            startActivity(Conversation.createIntent(hostActivity, (Jid) key));
            return true;
        }
        if (!selectedChats.remove(key)) {
            selectedChats.add(key);
        }
        conversationRefresher.notifyDataSetChanged();
        if (actionMode == null) {
            actionMode = hostActivity.startActionMode(actionCallback);
        } else {
            actionMode.invalidate();
        }
        return true;
    }

    /** The list follows the store; chats that left it leave the selection, and the menu is prepared again. */
    public void onChatsChanged() {
        conversationRefresher.refresh();
        List<ChatKey> shown = new ArrayList<>();
        for (ConversationRow row : getVisibleRows()) {
            shown.add(row.getChatKey());
        }
        selectedChats.retainAll(shown);
        if (actionMode != null) {
            actionMode.invalidate();
        }
    }

    /** Records how the selection changed and ends the action mode. */
    public void setSelectionMode(int mode) {
        selectionState.mode = mode;
        if (actionMode != null) {
            actionMode.finish();
        }
    }

    /** Clears the selection when the action mode ends. */
    public void endSelection(int mode) {
        selectionState.mode = mode;
        selectedChats.clear();
        selectedRows.clear();
        conversationRefresher.notifyDataSetChanged();
    }

    /** The selected chat when exactly one is selected, else null. */
    public static ChatKey resolveSelectedChat(ConversationsFragment fragment) {
        return fragment.selectedChats.size() == 1 ? fragment.selectedChats.iterator().next() : null;
    }

    public boolean canPinMore() {
        return chatStateStore.getPinnedChats().size() < MAX_PINNED_CHATS;
    }

    public List<ConversationRow> getVisibleRows() {
        return conversationRefresher.rows;
    }

    public ConversationActivity getConversationActivity() {
        return (ConversationActivity) getActivity();
    }

    public boolean isAttachedToActivity() {
        return isAdded();
    }
}
