package app.ui;

import com.whatsapp.jid.Jid;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The app's store of settings. One app-wide instance.
 */
public class SettingsStore {
    private static final SettingsStore INSTANCE = new SettingsStore();

    public static final String STATUS_DISTRIBUTION = "status_distribution";
    public static final String STATUS_DISTRIBUTION_JIDS = "status_distribution_jids";
    /** Who sees the user's status: 0 the contacts, 2 only the selected contacts. */
    public static final int STATUS_MY_CONTACTS = 0;
    public static final int STATUS_ONLY_SHARE_WITH = 2;

    public final Map<Jid, ChatSettings> chatSettings = new HashMap<>();

    public static SettingsStore getInstance() {
        return INSTANCE;
    }

    /** A chat's settings; a chat not met before gets the defaults. */
    public synchronized ChatSettings getSettings(Jid jid) {
        ChatSettings settings = chatSettings.get(jid);
        if (settings == null) {
            settings = new ChatSettings();
            chatSettings.put(jid, settings);
        }
        return settings;
    }

    public synchronized void setStatusMuted(Jid jid, boolean muted) {
        getSettings(jid).statusMuted = muted;
    }

    public void setStatusPrivacy(int distribution, Collection<Jid> jids) {
        Set<String> raw = new HashSet<>();
        for (Jid jid : jids) {
            raw.add(jid.getRawString());
        }
        KeyValueStore.getInstance().sharedPreferences.edit().putInt(STATUS_DISTRIBUTION, distribution)
                .putStringSet(STATUS_DISTRIBUTION_JIDS, raw).apply();
    }

    public int getStatusDistribution() {
        return KeyValueStore.getInstance().getInt(STATUS_DISTRIBUTION);
    }

    /** The raw jids of the contacts that "only share with" names. */
    public Set<String> getStatusDistributionJids() {
        return KeyValueStore.getInstance().sharedPreferences.getStringSet(STATUS_DISTRIBUTION_JIDS, new HashSet<>());
    }
}
