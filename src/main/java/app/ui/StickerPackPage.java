/*
 * Serves as both adapter and page for one sticker pack: it shows the pack's sticker words as text
 * cells in a four-column grid and narrows them to a query. The page view is built in onCreateView
 * and dropped in onDestroyView, and scroll listeners can only be added or removed in between.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A tab of the sticker search: the stickers of one pack whose words hold the query.
 */
public class StickerPackPage extends MediaLoaderHolder implements PickerPage {
    public final StickerPack pack;
    public final LayoutInflater inflater;
    public List<String> shown;
    public RecyclerView recyclerView;

    public StickerPackPage(StickerPack pack, LayoutInflater inflater) {
        this.pack = pack;
        this.inflater = inflater;
        // Starts with the pack's own list, so every sticker shows before any query.
        this.shown = pack.stickers;
    }

    public void setQuery(String query) {
        // Matching ignores case and surrounding spaces. A blank query matches every sticker,
        // because contains("") is true. For example, " Cat " matches "happy cat".
        String words = query.trim().toLowerCase(Locale.ROOT);
        shown = new ArrayList<>();
        for (String sticker : pack.stickers) {
            if (sticker.toLowerCase(Locale.ROOT).contains(words)) {
                shown.add(sticker);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public View onCreateView(ViewGroup container, int position) {
        recyclerView = new RecyclerView(container.getContext());
        recyclerView.setLayoutManager(new GridLayoutManager(container.getContext(), 4));
        recyclerView.setAdapter(this);
        return recyclerView;
    }

    @Override
    public void onDestroyView(ViewGroup container, int position, View view) {
        // After this, the scroll listener methods throw on the null view until onCreateView runs
        // again.
        recyclerView = null;
    }

    @Override
    public void addScrollListener(RecyclerView.OnScrollListener l) {
        recyclerView.addOnScrollListener(l);
    }

    @Override
    public void removeScrollListener(RecyclerView.OnScrollListener l) {
        recyclerView.removeOnScrollListener(l);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The picker_tab layout's root must be a TextView, since binding casts the item view to
        // one.
        return new RecyclerView.ViewHolder(inflater.inflate(R.layout.picker_tab, parent, false)) {};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(shown.get(position));
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }
}
