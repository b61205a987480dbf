/*
 * Row-list page of a chat's media messages. onCreateView reads every message of the chat from
 * MessageStore, keeps only media messages in reversed store order, and binds each row to its file
 * name, a star marker and a thumbnail loaded by ProductImageLoader.
 */
package com.zalbelia.gallery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.whatsapp.jid.Jid;
import com.zalbelia.R;

import java.util.ArrayList;
import java.util.List;

import app.ui.MediaMessage;
import app.ui.MessageStore;
import app.ui.ProductGalleryViewHolder;
import app.ui.ProductImageLoader;
import app.ui.StoredMessage;
import app.ui.ThumbnailCallbackAdapter;

/**
 * The gallery page that lists the chat's media messages as rows: image, file name and star.
 */
public class ProductGalleryFragment extends Fragment {
    public ProductImageLoader productImageLoader;
    /**
     * Filled once in onCreateView, then read by the adapter's bind and count.
     */
    public final List<MediaMessage> messages = new ArrayList<>();
    public RecyclerView recyclerView;

    public static ProductGalleryFragment newInstance(String jid) {
        ProductGalleryFragment fragment = new ProductGalleryFragment();
        Bundle args = new Bundle();
        args.putString(MediaGalleryActivity.EXTRA_JID, jid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Thumbnails are requested at the product_thumb_size dimension, in pixels.
        productImageLoader = new ProductImageLoader(getResources().getDimensionPixelSize(R.dimen.product_thumb_size));
        // The chat comes from the raw JID string stored in the arguments.
        for (StoredMessage message : MessageStore.getInstance().getMessages(Jid.get(getArguments().getString(MediaGalleryActivity.EXTRA_JID)))) {
            if (message instanceof MediaMessage) {
                // Inserting at index 0 reverses the order: store order A, B, C becomes C, B, A.
                messages.add(0, (MediaMessage) message);
            }
        }
        recyclerView = new RecyclerView(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Inflated against parent for layout params but not attached; the RecyclerView
                // attaches it.
                return new ProductGalleryViewHolder(ProductGalleryFragment.this, inflater.inflate(R.layout.product_gallery_row, parent, false));
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
                ProductGalleryViewHolder holder = (ProductGalleryViewHolder) viewHolder;
                MediaMessage message = messages.get(position);
                // Records which message the holder now shows, before the thumbnail load starts.
                holder.imageRequest = message;
                holder.titleView.setText(message.mediaData.file.getName());
                // GONE also frees the marker's space for unstarred rows.
                holder.statusView.setVisibility(message.starred ? View.VISIBLE : View.GONE);
                // Results come back to this holder through ThumbnailCallbackAdapter.
                productImageLoader.load(message, holder.thumb, new ThumbnailCallbackAdapter(holder));
            }

            @Override
            public int getItemCount() {
                return messages.size();
            }
        });
        return recyclerView;
    }
}
