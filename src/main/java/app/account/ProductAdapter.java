/*
 * Shows product items as cards in a RecyclerView and opens the video player page for the tapped
 * card. onCreateViewHolder inflates one card layout per holder, and onBindViewHolder hands each
 * position to bindProduct. bindProduct fills the text, loads the thumbnail with Glide and sets a
 * click handler that passes the item's fields to the player as intent extras.
 */
package app.account;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.syberel.mobileapp.syberel.R;
import com.syberel.mobileapp.syberel.pages.Page_Video_Player;

import java.util.List;

import com.bumptech.glide.request.RequestOptions;

public class ProductAdapter extends RecyclerView.Adapter <ProductAdapter.ProductViewHolder> {
    private Context context;
    /**
     * Raw list whose elements are cast to ProductItem when bound or clicked, so any other element
     * type fails at the cast.
     */
    private List items;
    RequestOptions glideOptions;

    public ProductAdapter(Context c, List items) {
        this.context = c;
        this.items = items;
        // Built once and reused for every image; the same drawable is shown while loading and when
        // loading fails.
        this.glideOptions = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.no_image_1280x720)
                .error(R.drawable.no_image_1280x720);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(ProductViewHolder holder, int position) {
        bindProduct(holder, position);
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the card to the parent itself.
        View itemLayoutView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.product_layout, parent, false);
        ProductViewHolder holder = new ProductViewHolder(itemLayoutView);

        return holder;
    }

    public void bindProduct(ProductViewHolder holder, final int position) {
        final ProductItem product = (ProductItem)this.items.get(position);

        holder.titleView.setText(product.getTitle());
        holder.pageTextView.setText(product.getPageText());

        com.bumptech.glide.Glide.with(this.context)
                .load(product.getImageUrl())
                .apply(this.glideOptions)
                .into(holder.thumbnailView);


        holder.cardLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The item is read again at click time, using the position captured when the card
                // was bound.
                ProductItem product = (ProductItem)items.get(position);
                Intent intent = new Intent(view.getContext(),  Page_Video_Player.class);

                // Any screen reading these extras must use the same key strings, spelled exactly
                // as here.
                intent.putExtra("VideoID", product.getVideoId());
                intent.putExtra("VideoCatID", product.getVideoCatId());
                intent.putExtra("ParentID", product.getParentId());
                intent.putExtra("VideoUrl", product.getVideoUrl());
                intent.putExtra("VideoTitel", product.getTitle());
                intent.putExtra("VideoPageText", product.getPageText());

                view.getContext().startActivity(intent);

            }
        });
    }

    public class ProductViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView pageTextView;
        public ImageView thumbnailView;
        public ConstraintLayout cardLayout;

        public ProductViewHolder(View view) {
            super(view);

            // Views are looked up once per holder, so binding a recycled card does not search the
            // layout again.
            titleView = view.findViewById(R.id.titleView);
            pageTextView = view.findViewById(R.id.pageTextView);
            thumbnailView = view.findViewById(R.id.thumbnailImage);
            cardLayout = view.findViewById(R.id.cardLayout);
        }
    }
}
