/*
 * Holds a product gallery row's status view, thumbnail and title, each looked up once by id, plus
 * the fragment whose image loader serves the row.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.R;
import com.zalbelia.gallery.ProductGalleryFragment;

public class ProductGalleryViewHolder extends RecyclerView.ViewHolder {
    public final View statusView;
    public final ImageView thumb;
    public final TextView titleView;
    /**
     * The only non-final field; the constructor leaves it null.
     */
    public MediaMessage imageRequest;

    public final ProductGalleryFragment fragment;

    public ProductGalleryViewHolder(ProductGalleryFragment productGalleryFragment, final View itemView) {
        super(itemView);
        fragment = productGalleryFragment;
        statusView = itemView.findViewById(R.id.starred_status);
        thumb = (ImageView) itemView.findViewById(R.id.thumb);
        titleView = (TextView) itemView.findViewById(R.id.title);
    }
}
