/*
 * Runs the contextual action bar shown while chats are selected in a conversation list.
 * onCreateActionMode builds the menu once and stores each item in a field. onPrepareActionMode
 * reads the current selection and sets those items' titles and visibility. onActionItemClicked
 * sends each tap to the stores and controllers held by the fragment. All shared state lives on the
 * fragment passed to the constructor (selectedChats, selectedChat, selectionState, actionMode), so
 * the create step must run before the prepare and click steps can use the item fields. Ending the
 * mode calls endSelection(2) and clears the fragment's actionMode reference.
 */
package app.ui;

import android.content.Context;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.whatsapp.jid.GroupJid;
import com.whatsapp.util.Log;
import com.zalbelia.ContactInfoActivity;
import com.zalbelia.ConversationsFragment;
import com.zalbelia.ConversationsFragment$BulkLeaveGroupsDialogFragment;
import com.zalbelia.GroupChatInfo;
import com.zalbelia.ListChatInfo;
import com.zalbelia.MuteDialogFragment;
import com.zalbelia.R;
import com.zalbelia.conversationslist.ViewHolder;
import com.zalbelia.dialogs.CreateOrAddToContactsDialog;
import com.zalbelia.yo.yo;
import com.zalbelia.youbasha.others;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Implements the platform ActionMode.Callback. The framework calls onCreateActionMode once and
 * onPrepareActionMode after each invalidate. It calls onActionItemClicked for each tap and
 * onDestroyActionMode when the mode ends.
 */
public class ConversationActionCallback implements ActionMode.Callback {

    /**
     * The item fields are assigned only in onCreateActionMode and stay null until it runs.
     * onPrepareActionMode later retitles them or shows and hides them.
     */
    public MenuItem addContactItem;
    public MenuItem archiveItem;
    public MenuItem contactInfoItem;
    public MenuItem createShortcutItem;
    public MenuItem deleteItem;
    public final ConversationsFragment conversationsFragment;
    /**
     * Receives the ids of the seven text-only items in onCreateActionMode. onPrepareActionMode
     * passes the menu and the activity to its applyHidden as its last step.
     */
    public final ActionIdRegistry hiddenMenuIds;
    public MenuItem leaveItem;
    public MenuItem markReadItem;
    public MenuItem markUnreadItem;
    public MenuItem muteItem;
    public MenuItem pinItem;
    public MenuItem selectAllItem;
    public MenuItem unarchiveItem;
    public MenuItem unmuteItem;
    public MenuItem unpinItem;

    public ConversationActionCallback(ConversationsFragment conversationsFragment) {
        this.conversationsFragment = conversationsFragment;
        this.hiddenMenuIds = new ActionIdRegistry();
    }

    /**
     * Chooses a branch by the tapped item's id. Each recognized branch returns true, except
     * contact info and add contact when no single chat resolves.
     */
    @Override
    public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
        int menuItemId = menuItem.getItemId();
        ConversationsFragment conversationsFragment = this.conversationsFragment;
        // This is written before any branch runs, so every tap updates it, even taps that end in
        // return false: 1 when exactly one chat is selected, otherwise 5.
        conversationsFragment.selectionState.mode = conversationsFragment.selectedChats.size() == 1 ? 1 : 5;
        if (menuItemId == R.id.menuitem_conversations_archive) {
            // Copies the selection before setSelectionMode(0), so later changes to selectedChats
            // cannot alter the chats the posted runnable works on.
            ArrayList arrayList = new ArrayList(conversationsFragment.selectedChats);
            // The pinned set is read at tap time and handed to the runnable with the snapshot.
            Set<ChatKey> pinnedChats = conversationsFragment.chatStateStore.getPinnedChats();
            conversationsFragment.setSelectionMode(0);
            // View.post delays the archive to a later pass on the UI thread, after the selection
            // mode switch.
            conversationsFragment.chatList.post(new ArchiveChatsRunnable(this, arrayList, pinnedChats));
            return true;
        }
        if (menuItemId == R.id.menuitem_conversations_unarchive) {
            // Same snapshot-then-post order as archive, but without a pinned set.
            ArrayList arrayList = new ArrayList(conversationsFragment.selectedChats);
            conversationsFragment.setSelectionMode(0);
            conversationsFragment.chatList.post(new UnarchiveChatsRunnable(this, arrayList));
            return true;
        }
        if (menuItemId == R.id.menuitem_conversations_delete) {
            // resolveSelectedChat gives either one chat or null. A chat takes the single-chat
            // path; null makes the whole selectedChats set a batch.
            conversationsFragment.selectedChat = ConversationsFragment.resolveSelectedChat(conversationsFragment);
            ChatKey chatKey = conversationsFragment.selectedChat;
            if (chatKey != null) {
                ChatActionController chatActionController = conversationsFragment.chatActionController;
                DeleteChatTask deleteChatTask = new DeleteChatTask(chatActionController, conversationsFragment.hostActivity, chatKey);
                // The delete is wrapped in a DeleteChatTask and handed, with the controller's
                // context and stores, to AnimationFactory.runChatTask.
                AnimationFactory.runChatTask(chatActionController.context, chatActionController.chatStore, chatActionController.messageStore, chatKey, deleteChatTask);
            } else {
                HostActivity hostActivity = conversationsFragment.hostActivity;
                // The bulk path needs a host activity and a non-empty selection. If either is
                // missing, the tap is still reported as handled but nothing runs.
                if (hostActivity != null && conversationsFragment.selectedChats.size() != 0) {
                    CompletionCallback completionCallback = new CompletionCallback(this, hostActivity);
                    ConversationsToaster conversationsToaster = conversationsFragment.toaster;
                    BulkChatTask bulkChatTask = new BulkChatTask(conversationsFragment.chatGroupStore, conversationsFragment.selectedChats, completionCallback);
                    // The task starts on the task runner at once. A DelayedBulkChatRunnable
                    // holding the same task and callback is posted on the toaster's handler to run
                    // 500 ms later.
                    conversationsFragment.taskRunner.execute(bulkChatTask, new Void[0]);
                    DelayedBulkChatRunnable delayedBulkChatRunnable = new DelayedBulkChatRunnable(bulkChatTask, completionCallback, 28);
                    conversationsToaster.handler.postDelayed(delayedBulkChatRunnable, 500L);
                }
            }
            return true;
        }
        if (menuItemId == R.id.menuitem_conversations_leave) {
            conversationsFragment.selectedChat = ConversationsFragment.resolveSelectedChat(conversationsFragment);
            ChatKey chatKey = conversationsFragment.selectedChat;
            if (chatKey != null) {
                ChatActionController chatActionController = conversationsFragment.chatActionController;
                // A single chat goes through the same DeleteChatTask route as delete.
                DeleteChatTask deleteChatTask = new DeleteChatTask(chatActionController, conversationsFragment.hostActivity, chatKey);
                AnimationFactory.runChatTask(chatActionController.context, chatActionController.chatStore, chatActionController.messageStore, chatKey, deleteChatTask);
            } else {
                HostActivity hostActivity = conversationsFragment.hostActivity;
                // Bulk leave needs only a host activity. It gives the live selectedChats set, a
                // new bulk-leave dialog fragment and the dialog coordinator to a BulkLeaveTask on
                // the task runner.
                if (hostActivity != null) {
                    conversationsFragment.taskRunner.execute(new BulkLeaveTask(hostActivity, new ConversationsFragment$BulkLeaveGroupsDialogFragment(), conversationsFragment.dialogCoordinator, conversationsFragment.selectedChats, false));
                }
            }
            return true;
        }
        if (menuItemId == R.id.menuitem_conversations_mute) {
            conversationsFragment.selectedChat = ConversationsFragment.resolveSelectedChat(conversationsFragment);
            ChatKey chatKey = conversationsFragment.selectedChat;
            if (chatKey != null) {
                // The single chat is wrapped in a one-element set, so both paths call newInstance
                // with a collection. Mute leaves the selection mode unchanged while the dialog is
                // shown.
                DialogFragment newInstance = MuteDialogFragment.newInstance(Collections.singleton(chatKey));
                HostActivity hostActivity = conversationsFragment.hostActivity;
                Preconditions.checkNotNull(hostActivity);
                newInstance.show(hostActivity.getSupportFragmentManager(), null);
                return true;
            }
            DialogFragment newInstance = MuteDialogFragment.newInstance(conversationsFragment.selectedChats);
            HostActivity hostActivity = conversationsFragment.hostActivity;
            Preconditions.checkNotNull(hostActivity);
            newInstance.show(hostActivity.getSupportFragmentManager(), null);
            return true;
        }
        if (menuItemId == R.id.menuitem_conversations_unmute) {
            for (ChatKey chatKey : conversationsFragment.selectedChats) {
                // Broadcast chats are skipped. Every other selected chat is unmuted one at a time
                // before the mode switch.
                if (!ChatPredicates.isBroadcast(chatKey)) {
                    conversationsFragment.muteManager.setMuted(chatKey, false);
                }
            }
            conversationsFragment.setSelectionMode(1);
            return true;
        }
        if (menuItemId == R.id.menuitem_conversations_pin) {
            // Only chats not already pinned are pinned: the selection copy minus the pinned set.
            // Example: selecting A, B and C with B pinned leaves {A, C}, so size is 2 and the
            // toast uses the plural for 2.
            HashSet hashSet = new HashSet(conversationsFragment.selectedChats);
            Set<ChatKey> pinnedChats = conversationsFragment.chatStateStore.getPinnedChats();
            hashSet.removeAll(pinnedChats);
            int size = hashSet.size();
            int total = pinnedChats.size() + size;
            Iterator it = hashSet.iterator();
            while (it.hasNext()) {
                ChatKey chatKey = (ChatKey) it.next();
                // Each newly pinned chat is passed the clock's current time.
                conversationsFragment.chatActionController.pinChat(chatKey, conversationsFragment.clock.now());
            }
            conversationsFragment.setSelectionMode(1);
            conversationsFragment.toaster.showToast(conversationsFragment.ephemeralController.getPluralString(R.plurals.pin_toast, size), 0);
            return true;
        }
        if (menuItemId == R.id.menuitem_conversations_unpin) {
            // Unlike pin, the toast count is the whole selection size, taken before unpinning,
            // even if some chats were not pinned.
            int size = conversationsFragment.selectedChats.size();
            for (ChatKey chatKey : conversationsFragment.selectedChats) {
                conversationsFragment.chatActionController.unpinChat(chatKey);
            }
            conversationsFragment.setSelectionMode(1);
            conversationsFragment.toaster.showToast(conversationsFragment.ephemeralController.getPluralString(R.plurals.unpin_toast, size), 0);
            return true;
        }
        if (menuItemId == R.id.menuitem_conversations_create_shortcuit) {
            conversationsFragment.selectedChat = ConversationsFragment.resolveSelectedChat(conversationsFragment);
            ChatKey chatKey = conversationsFragment.selectedChat;
            // With no single resolved chat no shortcut is created, but the mode still switches to
            // 2.
            if (chatKey != null) {
                conversationsFragment.shortcutManager.createShortcut(conversationsFragment.chatInfoCache.getChatInfo(chatKey));
            }
            conversationsFragment.setSelectionMode(2);
            return true;
        }
        if (menuItemId == R.id.menuitem_conversations_contact_info) {
            conversationsFragment.selectedChat = ConversationsFragment.resolveSelectedChat(conversationsFragment);
            ChatKey chatKey = conversationsFragment.selectedChat;
            if (chatKey != null) {
                ChatInfo chatInfo = conversationsFragment.chatInfoCache.getChatInfo(chatKey);
                // The mode switch comes before the launch in all three outcomes below.
                conversationsFragment.setSelectionMode(2);
                // Picks the screen: info with a link opens ContactInfoActivity, a list chat opens
                // ListChatInfo, and anything else opens GroupChatInfo.
                if (chatInfo.link != null) {
                    ContactInfoActivity.start(chatInfo, conversationsFragment.getConversationActivity(), null);
                    return true;
                }
                boolean isListChat = ChatPredicates.isListChat(chatInfo.jid);
                ConversationActivity conversationActivity = conversationsFragment.getConversationActivity();
                if (isListChat) {
                    Preconditions.checkNotNull(conversationActivity);
                    ListChatInfo.launch(chatInfo, conversationActivity, null);
                    return true;
                }
                GroupChatInfo.launch(chatInfo, conversationActivity, null);
                return true;
            }
        } else if (menuItemId == R.id.menuitem_conversations_add_new_contact) {
            // With no single resolved chat this branch falls through to return false. There is no
            // mode switch on either path.
            conversationsFragment.selectedChat = ConversationsFragment.resolveSelectedChat(conversationsFragment);
            ChatKey chatKey = conversationsFragment.selectedChat;
            if (chatKey != null) {
                ChatInfo chatInfo = conversationsFragment.chatInfoCache.getChatInfo(chatKey);
                CreateOrAddToContactsDialog createOrAddToContactsDialog = new CreateOrAddToContactsDialog();
                // The dialog's callback is tied to this fragment and to the chat's info, so it can
                // act once the user picks an option.
                createOrAddToContactsDialog.contactDialogCallback = new ContactDialogCallback(conversationsFragment, chatInfo);
                createOrAddToContactsDialog.show(conversationsFragment.hostActivity.getSupportFragmentManager(), null);
                return true;
            }
        } else {
            if (menuItemId == R.id.menuitem_conversations_mark_read) {
                for (ChatKey chatKey : conversationsFragment.selectedChats) {
                    // Broadcast chats are skipped. The context is fetched and the list refreshed
                    // once for each qualifying chat, inside the loop.
                    if (!ChatPredicates.isBroadcast(chatKey)) {
                        ReadStateManager readStateManager = conversationsFragment.readStateManager;
                        Context context = conversationsFragment.getContext();
                        Preconditions.checkNotNull(context);
                        readStateManager.markRead(context, chatKey, true);
                        conversationsFragment.conversationRefresher.refresh();
                    }
                }
                conversationsFragment.setSelectionMode(1);
                return true;
            }
            if (menuItemId == R.id.menuitem_conversations_mark_unread) {
                for (ChatKey chatKey : conversationsFragment.selectedChats) {
                    // Mark unread skips list chats as well as broadcast chats.
                    if (!ChatPredicates.isListChat(chatKey) && !ChatPredicates.isBroadcast(chatKey)) {
                        conversationsFragment.readStateManager.markUnread(chatKey, true);
                    }
                }
                conversationsFragment.setSelectionMode(1);
                return true;
            }
            if (menuItemId == R.id.menuitem_conversations_select_all) {
                // Clears selectedRows first, then builds selectedChats in two passes.
                conversationsFragment.selectedRows.clear();
                // First pass: each row view attached to the list whose tag is a ViewHolder has its
                // chat added. The row is highlighted and animated at once, so visible rows change
                // look without a rebind. This pass does not skip broadcast chats.
                for (int i = 0; i < conversationsFragment.chatList.getChildCount(); i++) {
                    View childAt = conversationsFragment.chatList.getChildAt(i);
                    if (childAt != null) {
                        Object tag = childAt.getTag();
                        if (tag != null && tag instanceof ViewHolder) {
                            ViewHolder viewHolder = (ViewHolder) tag;
                            ChatKey chatKey = viewHolder.row.getChatKey();
                            if (!conversationsFragment.selectedChats.contains(chatKey)) {
                                conversationsFragment.selectedChats.add(chatKey);
                                viewHolder.rowView.setBackgroundResource(R.color.home_row_selection);
                                viewHolder.selectionIndicator.animateSelection(true, true);
                            }
                        }
                    }
                }
                // Second pass: covers every row from getVisibleRows, including rows with no live
                // view. It adds only chats that are not broadcast and not already present, and
                // applies no highlight.
                Iterator<ConversationRow> it = conversationsFragment.getVisibleRows().iterator();
                while (it.hasNext()) {
                    ChatKey chatKey = it.next().getChatKey();
                    if (!conversationsFragment.selectedChats.contains(chatKey) && !ChatPredicates.isBroadcast(chatKey)) {
                        conversationsFragment.selectedChats.add(chatKey);
                    }
                }
                if (conversationsFragment.actionMode != null) {
                    int size = conversationsFragment.selectedChats.size();
                    // The title shows the new count. invalidate makes the framework call
                    // onPrepareActionMode again, so the menu matches the larger selection.
                    conversationsFragment.actionMode.setTitle(String.format(conversationsFragment.ephemeralController.getLocale(), "%d", Integer.valueOf(size)));
                    conversationsFragment.actionMode.invalidate();
                }
                // The hint is shown only for a non-empty selection, with the count as both plural
                // quantity and argument.
                if (!conversationsFragment.selectedChats.isEmpty()) {
                    ConversationActivity conversationActivity = conversationsFragment.getConversationActivity();
                    Preconditions.checkNotNull(conversationActivity);
                    AddressUtil.showHint(conversationActivity, conversationsFragment.anchorView, conversationsFragment.ephemeralController.getPluralStringWithArgs(R.plurals.n_items_selected, conversationsFragment.selectedChats.size(), Integer.valueOf(conversationsFragment.selectedChats.size())));
                }
                return true;
            }
        }
        // Reached for unknown ids, and for contact info or add contact when no single chat
        // resolved. Returning false reports the tap as unhandled.
        return false;
    }

    @Override
    public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
        yo.addHiOpt(menu, conversationsFragment);
        // The seven icon items are added with null titles; onPrepareActionMode sets their titles
        // from the selection size each time. Each is passed to others.menuItemColor.
        others.menuItemColor(pinItem = menu.add(0, R.id.menuitem_conversations_pin, 0, null).setIcon(R.drawable.ic_action_pin));
        others.menuItemColor(unpinItem = menu.add(0, R.id.menuitem_conversations_unpin, 0, null).setIcon(R.drawable.ic_action_unpin));
        others.menuItemColor(deleteItem = menu.add(0, R.id.menuitem_conversations_delete, 0, null).setIcon(R.drawable.ic_action_delete));
        others.menuItemColor(muteItem = menu.add(0, R.id.menuitem_conversations_mute, 0, null).setIcon(R.drawable.ic_action_mute));
        others.menuItemColor(unmuteItem = menu.add(0, R.id.menuitem_conversations_unmute, 0, null).setIcon(R.drawable.ic_action_unmute));
        others.menuItemColor(archiveItem = menu.add(0, R.id.menuitem_conversations_archive, 0, null).setIcon(R.drawable.ic_action_archive));
        others.menuItemColor(unarchiveItem = menu.add(0, R.id.menuitem_conversations_unarchive, 0, null).setIcon(R.drawable.ic_action_unarchive));
        // Leave has no title or icon here, and its plural title comes from onPrepareActionMode.
        // The remaining items get fixed string titles now.
        leaveItem = menu.add(0, R.id.menuitem_conversations_leave, 0, null);
        createShortcutItem = menu.add(0, R.id.menuitem_conversations_create_shortcuit, 0, conversationsFragment.ephemeralController.getString(R.string.add_shortcut));
        contactInfoItem = menu.add(0, R.id.menuitem_conversations_contact_info, 0, conversationsFragment.ephemeralController.getString(R.string.contact_info));
        addContactItem = menu.add(0, R.id.menuitem_conversations_add_new_contact, 0, conversationsFragment.ephemeralController.getString(R.string.add_contact));
        markReadItem = menu.add(0, R.id.menuitem_conversations_mark_read, 0, conversationsFragment.ephemeralController.getString(R.string.mark_read));
        markUnreadItem = menu.add(0, R.id.menuitem_conversations_mark_unread, 0, conversationsFragment.ephemeralController.getString(R.string.mark_unread));
        selectAllItem = menu.add(0, R.id.menuitem_conversations_select_all, 0, conversationsFragment.ephemeralController.getString(R.string.select_all_conversations));
        // These icons stay on the bar.
        pinItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        unpinItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        deleteItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        muteItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        unmuteItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        archiveItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        unarchiveItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        // With no show flag, these items go to the overflow menu.
        leaveItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        createShortcutItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        contactInfoItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        addContactItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        markReadItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        markUnreadItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        selectAllItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        // Registers the same seven ids given the collapse flag above, in the order they were
        // added.
        hiddenMenuIds.register(R.id.menuitem_conversations_leave);
        hiddenMenuIds.register(R.id.menuitem_conversations_create_shortcuit);
        hiddenMenuIds.register(R.id.menuitem_conversations_contact_info);
        hiddenMenuIds.register(R.id.menuitem_conversations_add_new_contact);
        hiddenMenuIds.register(R.id.menuitem_conversations_mark_read);
        hiddenMenuIds.register(R.id.menuitem_conversations_mark_unread);
        hiddenMenuIds.register(R.id.menuitem_conversations_select_all);
        // Returning true lets the action mode start.
        return true;
    }

    @Override
    public void onDestroyActionMode(ActionMode actionMode) {
        this.conversationsFragment.endSelection(2);
        // Clearing the reference makes checks such as select all's actionMode null test treat the
        // mode as gone.
        this.conversationsFragment.actionMode = null;
    }

    @Override
    public final boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
        // While the fragment is detached, returns false after logging, so the menu is not updated.
        if (!this.conversationsFragment.isAttachedToActivity()) {
            Log.i("conversations/actionmode/fragment is not attached to activity.");
            return false;
        }
        ConversationsFragment conversationsFragment = this.conversationsFragment;
        // A null or empty selection ends the mode here. finish leads the framework to call
        // onDestroyActionMode, which ends selection on the fragment.
        if (conversationsFragment.selectedChats == null || conversationsFragment.selectedChats.isEmpty()) {
            actionMode.finish();
            return true;
        }
        int size = conversationsFragment.selectedChats.size();
        actionMode.setTitle(String.format(conversationsFragment.ephemeralController.getLocale(), "%d", Integer.valueOf(size)));
        MenuItem menuItem = this.archiveItem;
        EphemeralController ephemeralController = conversationsFragment.ephemeralController;
        // Plural lookups take a long, so the count is widened once and reused for every title.
        long j = (long) size;
        menuItem.setTitle(ephemeralController.getPluralString(R.plurals.bulk_archive, j));
        this.unarchiveItem.setTitle(conversationsFragment.ephemeralController.getPluralString(R.plurals.bulk_unarchive, j));
        this.deleteItem.setTitle(conversationsFragment.ephemeralController.getPluralString(R.plurals.bulk_delete, j));
        this.muteItem.setTitle(conversationsFragment.ephemeralController.getString(R.string.menuitem_mute_notifications));
        this.unmuteItem.setTitle(conversationsFragment.ephemeralController.getString(R.string.menuitem_unmute_notifications));
        this.leaveItem.setTitle(conversationsFragment.ephemeralController.getPluralString(R.plurals.bulk_exit, j));
        this.pinItem.setTitle(conversationsFragment.ephemeralController.getPluralString(R.plurals.bulk_pin, j));
        this.unpinItem.setTitle(conversationsFragment.ephemeralController.getPluralString(R.plurals.bulk_unpin, j));
        // Select all is offered only while fewer chats are selected than getVisibleRows returns.
        // Example: 3 of 10 rows gives true; 10 of 10 gives false.
        boolean canSelectMore = size < conversationsFragment.getVisibleRows().size();
        boolean canMarkRead = size > 64;
        // The three single-chat items start enabled only when exactly one chat is selected, and
        // the loop below can only turn them off.
        boolean canAddShortcut = conversationsFragment.selectedChats.size() == 1;
        boolean canShowInfo = conversationsFragment.selectedChats.size() == 1;
        boolean canAddContact = conversationsFragment.selectedChats.size() == 1;
        Iterator<ChatKey> it = conversationsFragment.selectedChats.iterator();
        // Delete, leave and the single-chat flags start true and are only cleared. Archive, mute
        // and pin start false and become true if any one chat qualifies.
        boolean canArchive = false;
        boolean canDelete = true;
        boolean canLeave = true;
        boolean canMute = false;
        boolean canPin = false;
        // Stays true only while every selected chat is a list chat.
        boolean onlyListChats = true;
        boolean noChatChecked = true;
        while (it.hasNext()) {
            ChatKey next = it.next();
            ChatInfo chatInfo = conversationsFragment.chatInfoCache.getChatInfo(next);
            // hasChat's result is used only for chats whose info has a link, where it can clear
            // delete.
            boolean deletable = conversationsFragment.chatStatusChecker.hasChat(next);
            // A broadcast chat turns on archive, mute, mark read and pin. It turns off leave and
            // all three single-chat items, whatever the other chats are.
            if (ChatPredicates.isBroadcast(next)) {
                canArchive = true;
                canLeave = false;
                canMute = true;
                canMarkRead = true;
                canPin = true;
                canAddShortcut = false;
                canShowInfo = false;
                canAddContact = false;
            }
            // Info without a link: list chats rename the info item to list info and drop leave,
            // shortcut and add contact. Other chats branch on group, status chat or plain chat.
            if (chatInfo.link == null) {
                if (ChatPredicates.isListChat(chatInfo.jid)) {
                    // The info title is set once per chat, so with several chats the last one
                    // wins. The item is visible only when exactly one chat is selected.
                    this.contactInfoItem.setTitle(conversationsFragment.ephemeralController.getString(R.string.list_info));
                    canLeave = false;
                    canAddShortcut = false;
                    canAddContact = false;
                } else {
                    if (chatInfo.isGroup()) {
                        this.contactInfoItem.setTitle(conversationsFragment.ephemeralController.getString(R.string.group_info));
                        GroupParticipantsCache groupParticipantsCache = conversationsFragment.groupParticipantsCache;
                        GroupJid groupJid;
                        if (next instanceof GroupJid) {
                            groupJid = (GroupJid) next;
                        } else {
                            groupJid = null;
                        }
                        Preconditions.checkNotNull(groupJid);
                        // Across several groups, one group where self is admin removes delete, and
                        // one where self is not removes leave. A mixed selection therefore shows
                        // neither.
                        boolean isAdminOf = groupParticipantsCache.getParticipants(groupJid).isAdminOf(groupParticipantsCache.selfJid);
                        // Admins leave the group instead of deleting it.
                        if (isAdminOf) {
                            canDelete = false;
                        } else {
                            canLeave = false;
                        }
                        canAddContact = false;
                    } else if (ChatPredicates.isStatusChat(chatInfo.getChatJid())) {
                        canAddContact = false;
                        canAddShortcut = false;
                        canLeave = false;
                        canShowInfo = false;
                    } else {
                        // A non-group, non-status chat without a link drops leave and info but
                        // keeps shortcut and add contact.
                        canLeave = false;
                        canShowInfo = false;
                    }
                    onlyListChats = false;
                }
                noChatChecked = false;
            } else {
                this.contactInfoItem.setTitle(conversationsFragment.ephemeralController.getString(R.string.view_contact));
                // Delete survives only if every linked chat passes hasChat. Example: two linked
                // chats, one failing, leave canDelete false, and &= keeps it false.
                canDelete &= deletable;
                canLeave = false;
                canAddContact = false;
                onlyListChats = false;
                noChatChecked = false;
            }
            // These four build up with OR. One unarchived chat is enough to offer archive, one
            // unmuted chat to offer mute, one unpinned chat to offer pin, and one chat with unread
            // messages to offer mark read.
            canArchive |= !conversationsFragment.chatProperties.isArchived(next);
            canMute |= !conversationsFragment.chatStateStore.getChatState(next).isMuted();
            canPin |= !conversationsFragment.chatStateStore.getChatState(next).pinned;
            canMarkRead |= conversationsFragment.chatProperties.getUnreadCount(next) != 0;
            // No further chat can change any flag once all of them have settled.
            if (!canDelete && !canLeave && !canAddShortcut && !canShowInfo && !canAddContact && !onlyListChats && !noChatChecked && canPin && canMute && canMarkRead && canArchive) {
                break;
            }
        }
        // Each shown pair is complementary. Unarchive appears only when no chat can be archived,
        // unpin only when none can be pinned.
        this.deleteItem.setVisible(canDelete);
        this.leaveItem.setVisible(canLeave);
        this.selectAllItem.setVisible(canSelectMore);
        this.archiveItem.setVisible(canArchive);
        yo.hHideOpt(canArchive);
        this.unarchiveItem.setVisible(!canArchive);
        // Pin also requires canPinMore(). Unpin shows whenever every selected chat is pinned.
        this.pinItem.setVisible(canPin && conversationsFragment.canPinMore());
        this.unpinItem.setVisible(!canPin);
        if (noChatChecked) {
            this.muteItem.setVisible(false);
            this.unmuteItem.setVisible(false);
            this.markReadItem.setVisible(false);
            this.markUnreadItem.setVisible(false);
            this.archiveItem.setVisible(false);
            this.unarchiveItem.setVisible(false);
            this.pinItem.setVisible(false);
            this.unpinItem.setVisible(false);
        } else if (onlyListChats) {
            this.muteItem.setVisible(false);
            this.unmuteItem.setVisible(false);
            this.markReadItem.setVisible(false);
            this.markUnreadItem.setVisible(false);
        } else {
            // Mute and unmute, and mark read and mark unread, each show exactly one item, chosen
            // by the OR flags from the loop.
            this.muteItem.setVisible(canMute);
            this.unmuteItem.setVisible(!canMute);
            this.markReadItem.setVisible(canMarkRead);
            this.markUnreadItem.setVisible(!canMarkRead);
        }
        // Each single-chat item is shown only if no chat in the loop cleared its flag.
        this.createShortcutItem.setVisible(canAddShortcut);
        this.contactInfoItem.setVisible(canShowInfo);
        this.addContactItem.setVisible(canAddContact);
        // Runs after every visibility above has been set, passing the menu and the current
        // activity.
        this.hiddenMenuIds.applyHidden(menu, conversationsFragment.getConversationActivity());
        return true;
    }
}
