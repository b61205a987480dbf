package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One page of a picker's pager: it builds its view for the pager and lets the host follow its scrolling.
 */
public interface PickerPage {
    View onCreateView(ViewGroup container, int position);

    void onDestroyView(ViewGroup container, int position, View view);

    void addScrollListener(RecyclerView.OnScrollListener l);

    void removeScrollListener(RecyclerView.OnScrollListener l);
}
