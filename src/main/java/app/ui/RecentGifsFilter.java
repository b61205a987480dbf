/*
 * Reverses a stored GIF list and drops repeated ids, keeping each id's last entry.
 */
package app.ui;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Orders stored GIFs newest first and keeps each GIF once.
 */
public class RecentGifsFilter {
    public List<GifEntry> apply(List<GifEntry> stored) {
        List<GifEntry> result = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        // Walking from the end keeps the last occurrence of each id. For example, stored [a, b, a]
        // gives [a, b].
        for (int i = stored.size() - 1; i >= 0; i--) {
            if (seen.add(stored.get(i).id)) {
                result.add(stored.get(i));
            }
        }
        return result;
    }
}
