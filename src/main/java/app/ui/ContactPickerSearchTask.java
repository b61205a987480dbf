/*
 * Builds the sectioned contact picker list on a background task and delivers it to a
 * ContactPickerFragment held through a weak reference. doInBackground first gathers matching
 * frequent, cached and recent chats, but only in forward, share, send, pick-chat or call mode. It
 * then gathers groups and contacts, with one seenJids set letting later passes skip jids an
 * earlier pass took. It lays out frequent, recent, other-contact and group sections, may put a
 * status row on top and publishes that as progress. It then appends invite rows and, if still
 * empty, an empty-state row. Both UI callbacks reach the fragment only while it is reachable and
 * isUiReady.
 */
package app.ui;

import com.whatsapp.jid.Jid;
import com.zalbelia.R;
import com.zalbelia.contact.picker.ContactPickerFragment;
import com.zalbelia.yo.yo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;

public class ContactPickerSearchTask extends BaseAsyncTask {
    /**
     * Weak so a pending search does not keep a closed fragment reachable; each callback checks
     * get() for null before using it.
     */
    public final WeakReference fragmentRef;
    public final String query;
    /**
     * Null means no query: groups and invites are then skipped, the status row may show, and an
     * empty list gets the no-contacts or no-groups message instead of the no-results one.
     */
    public final ArrayList searchTerms;
    public final List allContacts;
    public final List frequentContacts;
    public final List groupChats;
    public final List inviteCandidates;
    /**
     * Integer codes of what is being shared; the status row needs this set to be non-empty with
     * every code on the accepted list.
     */
    public final HashSet shareTypes;
    public final ChatKey currentJid;
    public final Set excludedJids;
    public final boolean callMode;
    public final boolean shareMode;
    public final boolean pickChatMode;
    public final boolean forwardMode;
    public final boolean groupsOnly;
    public final boolean showInvites;
    public final boolean includeExcluded;
    public final boolean showGroups;
    public final boolean sendMode;
    public final boolean hideStatus;
    public final boolean statusMode;
    public final ChatInfoCache chatInfoCache;
    public final ContactInfoProvider contactProvider;
    public final ContactFilter contactFilter;
    public final EphemeralController locale;
    public final ChatCache chatCache;
    public final RecentChats recentChats;

    public ContactPickerSearchTask(ContactPickerFragment contactPickerFragment, String query, List terms, List allContacts, List frequentContacts, List groupChats, List inviteCandidates, HashSet shareTypes, ChatKey currentJid, Set excludedJids, boolean callMode, boolean shareMode, boolean pickChatMode, boolean forwardMode, boolean groupsOnly, boolean showInvites, boolean includeExcluded, boolean showGroups, boolean sendMode, boolean hideStatus, boolean statusMode, ChatInfoCache chatInfoCache, ContactInfoProvider contactProvider, ContactFilter contactFilter, EphemeralController locale, ChatCache chatCache, RecentChats recentChats) {
        this.fragmentRef = new WeakReference(contactPickerFragment);
        this.query = query;
        // Copied so later edits to the caller's list cannot change a search that is already
        // running; null is kept as null.
        this.searchTerms = terms != null ? new ArrayList(terms) : null;
        this.allContacts = allContacts;
        this.frequentContacts = frequentContacts;
        this.groupChats = groupChats;
        this.inviteCandidates = inviteCandidates;
        this.shareTypes = shareTypes;
        this.currentJid = currentJid;
        this.excludedJids = excludedJids;
        this.callMode = callMode;
        this.shareMode = shareMode;
        this.pickChatMode = pickChatMode;
        this.forwardMode = forwardMode;
        this.groupsOnly = groupsOnly;
        this.showInvites = showInvites;
        this.includeExcluded = includeExcluded;
        this.showGroups = showGroups;
        this.sendMode = sendMode;
        this.hideStatus = hideStatus;
        this.statusMode = statusMode;
        this.chatInfoCache = chatInfoCache;
        this.contactProvider = contactProvider;
        this.contactFilter = contactFilter;
        this.locale = locale;
        this.chatCache = chatCache;
        this.recentChats = recentChats;
    }

    /**
     * Accepts a jid only when it is non-null, its getType() is 0, 1, 3 or 7, and
     * ChatPredicates.isBroadcastJid rejects it. For example, a type-2 jid fails the type test, and
     * null returns false without reaching the broadcast check.
     */
    public static boolean isPickableJid(Jid jid) {
        boolean z;
        if (jid == null) {
            z = false;
        } else {
            int type = jid.getType();
            if (type != 0 && type != 1 && type != 3 && type != 7) {
                z = false;
            } else {
                z = true;
            }
        }
        if (!z || ChatPredicates.isBroadcastJid(jid)) {
            return false;
        }
        return true;
    }

    @Override
    public void onProgressUpdate(Object[] values) {
        // The task publishes a single result per call, so only element 0 is read.
        ContactSearchResult[] results = (ContactSearchResult[]) values;
        ContactPickerFragment contactPickerFragment = (ContactPickerFragment) this.fragmentRef.get();
        // The update is dropped when the fragment has been collected or isUiReady is false.
        if (contactPickerFragment != null && contactPickerFragment.isUiReady()) {
            contactPickerFragment.showSearchResult(results[0]);
        }
    }

    @Override
    public Object doInBackground(Object[] params) {
        ArrayList items = new ArrayList();
        ArrayList frequentChats = new ArrayList();
        ArrayList cachedChats = new ArrayList();
        ArrayList recentList = new ArrayList();
        ArrayList contacts = new ArrayList();
        ArrayList groups = new ArrayList();
        ArrayList invites = new ArrayList();
        HashMap inviteCounts = new HashMap();
        HashSet seenJids = new HashSet();
        // Outside these modes frequentChats, cachedChats and recentList stay empty, so the list
        // starts with the other sections.
        if (this.forwardMode || this.shareMode || this.sendMode || this.pickChatMode || this.callMode) {
            Iterator it = this.frequentContacts.iterator();
            while (it.hasNext()) {
                ChatInfo chatInfo = (ChatInfo) it.next();
                ChatKey chatKey = chatInfo.getJid(ChatKey.class);
                // A frequent entry needs a ChatKey jid not yet seen, a match on the terms and a
                // pickable jid; it is then marked seen so the cache and recent passes skip it.
                if (chatKey != null && !seenJids.contains(chatKey) && this.contactFilter.matches(chatInfo, this.searchTerms, true) && isPickableJid(chatInfo.getJid())) {
                    seenJids.add(chatKey);
                    frequentChats.add(chatInfo);
                }
            }
            // Sized for every contact with load factor 1.0, so filling it never triggers a rehash.
            HashMap contactsByJid = new HashMap(this.allContacts.size(), 1.0f);
            // Walked backwards so the first contact for a jid is the one kept
            ListIterator listIterator = this.allContacts.listIterator(this.allContacts.size());
            while (listIterator.hasPrevious()) {
                ChatInfo chatInfo = (ChatInfo) listIterator.previous();
                contactsByJid.put(chatInfo.getJid(ChatKey.class), chatInfo);
            }
            // Each cached chat jid resolves to its allContacts entry when present, otherwise to
            // contactProvider.getContact, so chats missing from the list still get a ChatInfo to
            // match against.
            Iterator it2 = this.chatCache.getChatJids().iterator();
            while (it2.hasNext()) {
                ChatKey chatKey = (ChatKey) it2.next();
                if (!seenJids.contains(chatKey)) {
                    // Forward and share modes drop group jids from this pass; send, pick-chat and
                    // call modes keep them.
                    boolean excluded = (this.forwardMode || this.shareMode) && ChatPredicates.isGroupJid(chatKey);
                    if (!excluded) {
                        ChatInfo chatInfo = (ChatInfo) contactsByJid.get(chatKey);
                        if (chatInfo == null) {
                            chatInfo = this.contactProvider.getContact(chatKey);
                        }
                        if (this.contactFilter.matches(chatInfo, this.searchTerms, true) && isPickableJid(chatKey)) {
                            seenJids.add(chatKey);
                            cachedChats.add(chatInfo);
                        }
                    }
                }
            }
            Iterator it3 = this.recentChats.getRecentJids().iterator();
            while (it3.hasNext()) {
                ChatKey chatKey = (ChatKey) it3.next();
                // Here status mode also drops group jids, unlike the cache pass; a jid failing the
                // group test skips both the match and the cancellation check.
                if ((!this.forwardMode && !this.statusMode && !this.shareMode) || !ChatPredicates.isGroupJid(chatKey)) {
                    if (!seenJids.contains(chatKey)) {
                        ChatInfo chatInfo = (ChatInfo) contactsByJid.get(chatKey);
                        if (chatInfo == null) {
                            chatInfo = this.contactProvider.getContact(chatKey);
                        }
                        // Recent entries must also be WhatsApp contacts, a test that the frequent
                        // and cache passes do not apply.
                        if (this.contactFilter.matches(chatInfo, this.searchTerms, true) && chatInfo.isWhatsAppContact && isPickableJid(chatKey)) {
                            seenJids.add(chatKey);
                            recentList.add(chatInfo);
                        }
                    }
                    if (super.task.isCancelled()) {
                        return new ContactSearchResult(new ArrayList(items), this.searchTerms);
                    }
                }
            }
        }
        // Items is filled only once sections are laid out, so any cancellation up to that point
        // returns an empty result that still carries the terms.
        if (super.task.isCancelled()) {
            return new ContactSearchResult(new ArrayList(items), this.searchTerms);
        }
        if (this.showGroups) {
            // Groups are searched only for a non-empty query, so an empty query lists no groups
            // from groupChats.
            if (this.searchTerms != null && !this.searchTerms.isEmpty()) {
                Iterator it4 = this.groupChats.iterator();
                while (it4.hasNext()) {
                    ChatInfo chatInfo = (ChatInfo) it4.next();
                    ChatKey chatKey = chatInfo.getJid(ChatKey.class);
                    // Groups are screened with ChatPredicates.isReadOnlyGroup rather than
                    // isPickableJid.
                    if (chatKey != null && !seenJids.contains(chatKey) && this.contactFilter.matches(chatInfo, this.searchTerms, true) && !ChatPredicates.isReadOnlyGroup(chatKey)) {
                        seenJids.add(chatKey);
                        groups.add(chatInfo);
                    }
                    if (super.task.isCancelled()) {
                        return new ContactSearchResult(new ArrayList(items), this.searchTerms);
                    }
                }
            }
        }
        if (super.task.isCancelled()) {
            return new ContactSearchResult(new ArrayList(items), this.searchTerms);
        }
        // Group-only pickers take the group entries of allContacts; neither contact pass adds to
        // seenJids.
        if (this.groupsOnly) {
            Iterator it5 = this.allContacts.iterator();
            while (it5.hasNext()) {
                ChatInfo chatInfo = (ChatInfo) it5.next();
                if (!seenJids.contains(chatInfo.getJid()) && chatInfo.isGroup() && this.contactFilter.matches(chatInfo, this.searchTerms, true)) {
                    contacts.add(chatInfo);
                }
            }
        } else {
            Iterator it6 = this.allContacts.iterator();
            while (it6.hasNext()) {
                ChatInfo chatInfo = (ChatInfo) it6.next();
                // Other contacts need a non-null link, must not be groups, must match, and must be
                // outside excludedJids unless includeExcluded is set; broadcast and server jids
                // are then dropped.
                if (!seenJids.contains(chatInfo.getJid()) && chatInfo.link != null && !chatInfo.isGroup() && this.contactFilter.matches(chatInfo, this.searchTerms, true) && (this.includeExcluded || !this.excludedJids.contains(chatInfo.getJid()))) {
                    Jid jid = chatInfo.getJid();
                    if (!ChatPredicates.isBroadcastJid(jid) && !ChatPredicates.isServerJid(jid)) {
                        contacts.add(chatInfo);
                    }
                }
            }
        }
        if (super.task.isCancelled()) {
            return new ContactSearchResult(new ArrayList(items), this.searchTerms);
        }
        // Recent chats are sorted, then the cached chats are put in front in their cache order, so
        // both appear under the recent header with the cached ones first.
        Collections.sort(recentList, new ChatRecentComparator(this.chatInfoCache, this.contactFilter, this.locale));
        recentList.addAll(0, cachedChats);
        if (super.task.isCancelled()) {
            return new ContactSearchResult(new ArrayList(items), this.searchTerms);
        }
        // Contacts are ordered by ContactNameComparator; frequent chats and groups keep the order
        // of their input lists.
        Collections.sort(contacts, new ContactNameComparator(this.contactFilter, this.locale));
        if (!frequentChats.isEmpty()) {
            items.add(new SectionHeaderItem(this.locale.getString(R.string.contact_picker_section_frequent_chats)));
        }
        Iterator it7 = frequentChats.iterator();
        while (it7.hasNext()) {
            ChatInfo chatInfo = (ChatInfo) it7.next();
            // Frequent, recent and contact rows each pass this same yo check; group rows are added
            // without it.
            if (yo.showHiddenInForward() || !yo.isHidden(chatInfo.getJid())) {
                items.add(new ContactItem(chatInfo));
            }
        }
        if (!recentList.isEmpty()) {
            items.add(new SectionHeaderItem(this.locale.getString(R.string.contact_picker_section_recent_chats)));
        }
        Iterator it8 = recentList.iterator();
        while (it8.hasNext()) {
            ChatInfo chatInfo = (ChatInfo) it8.next();
            if (yo.showHiddenInForward() || !yo.isHidden(chatInfo.getJid())) {
                items.add(new ContactItem(chatInfo));
            }
        }
        if (!contacts.isEmpty()) {
            // This header only separates contacts from an earlier section; when frequent and
            // recent are both empty, contacts are listed with no header.
            if (!frequentChats.isEmpty() || !recentList.isEmpty()) {
                items.add(new SectionHeaderItem(this.locale.getString(R.string.contact_picker_section_other_contacts)));
            }
        }
        Iterator it9 = contacts.iterator();
        while (it9.hasNext()) {
            ChatInfo chatInfo = (ChatInfo) it9.next();
            if (yo.showHiddenInForward() || !yo.isHidden(chatInfo.getJid())) {
                items.add(new ContactItem(chatInfo));
            }
        }
        if (!groups.isEmpty()) {
            items.add(new SectionHeaderItem(this.locale.getString(R.string.contact_picker_section_groups)));
        }
        Iterator it10 = groups.iterator();
        while (it10.hasNext()) {
            items.add(new ContactItem((ChatInfo) it10.next()));
        }
        // The status row is considered only in forward, share or send mode, with no query and a
        // currentJid that ChatPredicates.isServerJid rejects.
        if ((this.forwardMode || this.shareMode || this.sendMode) && !ChatPredicates.isServerJid(this.currentJid) && this.searchTerms == null) {
            // The status row is offered only when every shared type is one of these
            boolean showStatus = false;
            if (!this.hideStatus) {
                // An empty shareTypes set leaves showStatus false, so no status row is shown.
                showStatus = !this.shareTypes.isEmpty();
                Iterator it11 = this.shareTypes.iterator();
                while (it11.hasNext()) {
                    int intValue = ((Integer) it11.next()).intValue();
                    if (!(intValue == 1 || intValue == 3 || intValue == 13 || intValue == 0 || intValue == 25 || intValue == 27 || intValue == 28 || intValue == 29 || intValue == 32)) {
                        showStatus = false;
                        break;
                    }
                }
            }
            if (showStatus) {
                // Both inserts use index 0, so the status header, added second, ends above the
                // status row, giving header, status row, then the sections.
                items.add(0, new ContactItem(this.contactProvider.getContact(StatusJid.INSTANCE)));
                if (this.statusMode) {
                    items.add(0, new SectionHeaderItem(this.locale.getString(R.string.contact_picker_section_status)));
                }
            }
        }
        // Published before the invite pass, so the fragment can show the main sections while
        // invite candidates are scanned; later additions go to items, not to this copy.
        ContactSearchResult[] progress = {new ContactSearchResult(new ArrayList(items), this.searchTerms)};
        super.task.publishProgress(progress);
        if (this.showInvites) {
            // Invites are looked up only for a non-empty query, and only among non-WhatsApp
            // candidates that no earlier pass took.
            if (this.searchTerms != null && !this.searchTerms.isEmpty()) {
                Iterator it12 = this.inviteCandidates.iterator();
                while (it12.hasNext()) {
                    ChatInfo chatInfo = (ChatInfo) it12.next();
                    if (!chatInfo.isWhatsAppContact && !seenJids.contains(chatInfo.getJid(ChatKey.class)) && this.contactFilter.matches(chatInfo, this.searchTerms, true)) {
                        seenJids.add(chatInfo.getJid(ChatKey.class));
                        invites.add(chatInfo);
                        // inviteCounts tallies candidates per display name; rows are built only
                        // after the tally ends, so each row sees the final count.
                        String displayName = this.contactFilter.getDisplayName(chatInfo);
                        if (inviteCounts.containsKey(displayName)) {
                            inviteCounts.put(displayName, Integer.valueOf(((Integer) inviteCounts.get(displayName)).intValue() + 1));
                        } else {
                            inviteCounts.put(displayName, 1);
                        }
                    }
                }
            }
        }
        // A cancellation here returns the list already published, without invite rows.
        if (super.task.isCancelled()) {
            return new ContactSearchResult(new ArrayList(items), this.searchTerms);
        }
        if (!invites.isEmpty()) {
            items.add(new SectionHeaderItem(this.locale.getString(R.string.contact_picker_section_invite_to_whatsapp)));
        }
        Iterator it13 = invites.iterator();
        while (it13.hasNext()) {
            ChatInfo chatInfo = (ChatInfo) it13.next();
            // Each invite row gets the number of candidates sharing its display name; for example,
            // two candidates both named Alex each get 2.
            items.add(new InviteRow(chatInfo, ((Integer) inviteCounts.get(this.contactFilter.getDisplayName(chatInfo))).intValue()));
        }
        // With nothing listed, the message is the no-results text formatted with the raw query
        // when terms exist, else the no-groups or no-contacts text depending on groupsOnly.
        if (items.isEmpty()) {
            String str;
            if (this.searchTerms != null) {
                str = this.locale.formatString(R.string.search_no_results, this.query);
            } else if (this.groupsOnly) {
                str = this.locale.getString(R.string.contact_picker_no_wa_groups);
            } else {
                str = this.locale.getString(R.string.contact_picker_no_wa_contacts);
            }
            items.add(new EmptyStateItem(str));
        }
        return new ContactSearchResult(new ArrayList(items), this.searchTerms);
    }

    /**
     * Clears the fragment's searchTask before showing the final result, but only when the fragment
     * is reachable and ready; otherwise the result is dropped and searchTask is left unchanged.
     */
    @Override
    public void onPostExecute(Object obj) {
        ContactSearchResult result = (ContactSearchResult) obj;
        ContactPickerFragment contactPickerFragment = (ContactPickerFragment) this.fragmentRef.get();
        if (contactPickerFragment != null && contactPickerFragment.isUiReady()) {
            contactPickerFragment.searchTask = null;
            contactPickerFragment.showSearchResult(result);
        }
    }
}
