package app.ui;

import com.whatsapp.jid.GroupJid;
import com.whatsapp.jid.UserJid;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The participants and admins of each group, and the user's own jid. One app-wide instance.
 */
public class GroupParticipantsCache {
    private static final GroupParticipantsCache INSTANCE = new GroupParticipantsCache();

    public final Map<GroupJid, Participants> groups = new HashMap<>();
    /** The user's own jid; null until the account is set up. */
    public UserJid selfJid;

    public static GroupParticipantsCache getInstance() {
        return INSTANCE;
    }

    public synchronized Participants getParticipants(GroupJid group) {
        return groups.computeIfAbsent(group, g -> new Participants());
    }

    /** The user leaves the group. */
    public synchronized void leave(GroupJid group) {
        Participants participants = getParticipants(group);
        participants.members.remove(selfJid);
        participants.admins.remove(selfJid);
    }

    /** The members of one group. */
    public static class Participants {
        public final Set<UserJid> members = new HashSet<>();
        public final Set<UserJid> admins = new HashSet<>();

        public boolean isAdminOf(UserJid user) {
            return admins.contains(user);
        }
    }
}
