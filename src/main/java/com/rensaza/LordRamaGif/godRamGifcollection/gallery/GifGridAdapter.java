/*
 * Wraps a GalleryAdapter for a RecyclerView and inserts a full-width text row after every full
 * page of pageSize gallery items. Each other position is mapped back to a gallery index, so view
 * types, holder creation and binding of gallery cells go to the wrapped adapter unchanged. A
 * builder supplies the text, page size and Glide RequestManager, and recycled image holders have
 * their Glide request cleared.
 */
package com.rensaza.LordRamaGif.godRamGifcollection.gallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.rensaza.LordRamaGif.godRamGifcollection.R;

/**
 * Wraps a GalleryAdapter and adds one full-width row (view type 900) after each full page of
 * pageSize items; every other position is handed to the GalleryAdapter at its own index.
 */
public class GifGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int PAGE_ROW = 900;

    private final String text;
    final GalleryAdapter adapter;
    private final Context context;
    private final int pageSize;
    private final RequestManager requestManager;

    private GifGridAdapter(GifGridAdapterBuilder builder, RequestManager requestManager) {
        this.text = builder.text;
        this.adapter = builder.adapter;
        this.context = builder.context;
        this.pageSize = builder.pageSize;
        this.requestManager = requestManager;
    }

    /**
     * A page plus its row is pageSize + 1 positions long, and the row is the last of them: with
     * pageSize 24, positions 24, 49 and 74 are page rows.
     */
    private boolean isPageRow(int position) {
        return (position + 1) % (pageSize + 1) == 0;
    }

    /**
     * Subtracts the page rows that come before the position: with pageSize 24, position 25 maps to
     * 25 - 1 = 24, and position 23 stays 23.
     */
    private int galleryIndex(int position) {
        return position - position / (pageSize + 1);
    }

    @Override
    public int getItemCount() {
        // One row per full page, including one after the last item when n is a multiple of
        // pageSize: 65 items with pageSize 24 give 65 + 2 = 67, and 48 give 50. pageSize must be
        // positive, or the division throws.
        int n = adapter.getItemCount();
        return n + n / pageSize;
    }

    @Override
    public int getItemViewType(int position) {
        if (isPageRow(position))
            return PAGE_ROW;
        return adapter.getItemViewType(galleryIndex(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == PAGE_ROW) {
            // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass; the
            // layout's root must be a TextView for the cast in onBindViewHolder.
            return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.ramgif_page_row, parent, false)) {
            };
        }
        return adapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isPageRow(position))
            ((TextView) holder.itemView).setText(text);
        else
            adapter.onBindViewHolder(holder, galleryIndex(position));
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        if (holder instanceof GalleryAdapter.ImageViewHolder) {
            // Stops any pending Glide load for the reused cell so an old image cannot land in it;
            // other holders are left as they are.
            requestManager.clear(((GalleryAdapter.ImageViewHolder) holder).imageView);
        }
    }

    public static class GifGridAdapterBuilder {
        private final String text;
        final GalleryAdapter adapter;
        private final Context context;
        private int pageSize;

        private GifGridAdapterBuilder(String text, GalleryAdapter adapter, Context context) {
            this.text = text;
            this.adapter = adapter;
            this.context = context;
        }

        public static GifGridAdapterBuilder create(String text, GalleryAdapter adapter, Context context) {
            return new GifGridAdapterBuilder(text, adapter, context);
        }

        public GifGridAdapterBuilder setPageSize(int pageSize) {
            this.pageSize = pageSize;
            return this;
        }

        public GifGridAdapter withRequestManager(RequestManager requestManager) {
            return new GifGridAdapter(this, requestManager);
        }
    }
}
