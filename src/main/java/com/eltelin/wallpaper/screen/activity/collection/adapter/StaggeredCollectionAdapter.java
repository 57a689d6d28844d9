/*
 * Shows a list of image Uris in a RecyclerView, one cell per Uri, and loads each image with Glide
 * while a placeholder is visible. setItems replaces the whole list and redraws every cell. Each
 * cell's delete button goes through ClickDispatcher kind 0 to VH.handleDeleteClick. That handler
 * reads the callback and the item list when the tap happens, so the callback can be set or changed
 * after holders exist.
 */
package com.eltelin.wallpaper.screen.activity.collection.adapter;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.target.ViewTarget;
import com.eltelin.wallpaper.databinding.ItemImageCollectionBinding;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

public final class StaggeredCollectionAdapter
        extends RecyclerView.Adapter<StaggeredCollectionAdapter.VH> {

    /**
     * Starts empty, so getItemCount returns 0 until setItems is called.
     */
    private List<? extends Uri> items = CollectionsKt.emptyList();
    /**
     * Stays null until setOnDeleteClick is called, and delete taps do nothing while it is null.
     */
    private Function2<? super Integer, ? super Uri, Unit> onDeleteClick;

    @Override
    public int getItemCount() {
        return items.size();
    }

    public List<Uri> getItems() {
        // The cast only narrows the wildcard type, so the same list object that the adapter
        // indexes is returned.
        return (List<Uri>) items;
    }

    public void setItems(List<? extends Uri> items) {
        this.items = items;
        // No diff is computed, so every visible cell is rebound even if only one Uri changed.
        notifyDataSetChanged();
    }

    public void setOnDeleteClick(Function2<? super Integer, ? super Uri, Unit> click) {
        onDeleteClick = click;
    }

    @Override
    public void onBindViewHolder(VH holder, int pos) {
        holder.setImage(items.get(pos));
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(
                ItemImageCollectionBinding.inflate(
                        LayoutInflater.from(parent.getContext()), parent, false));
    }

    public final class VH
            extends RecyclerView.ViewHolder {

        private final ItemImageCollectionBinding binding;

        public VH(ItemImageCollectionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // Only one listener is made per holder, when the holder is created. It keeps the
            // holder and its outer adapter rather than a position, which lets a recycled holder
            // report whatever position it holds at tap time.
            binding.btnDelete.setOnClickListener(new ClickDispatcher(this, 0, StaggeredCollectionAdapter.this));
        }

        // Passes the holder's position and the item at it to the delete callback, if one is set.
        public static void handleDeleteClick(VH holder, StaggeredCollectionAdapter adapter, View view) {
            // A holder whose item was removed but not yet rebound reports NO_POSITION here; such
            // a tap is dropped.
            int adapterPosition = holder.getAdapterPosition();
            Function2<? super Integer, ? super Uri, Unit> onDeleteClick = adapter.onDeleteClick;
            if (onDeleteClick != null && adapterPosition != RecyclerView.NO_POSITION) {
                // The position indexes the adapter's current list, so the callback gets the Uri
                // shown at that cell. For example, tapping the third cell passes 2 and
                // items.get(2).
                onDeleteClick.invoke(adapterPosition, adapter.items.get(adapterPosition));
            }
        }

        public ViewTarget<ImageView, Drawable> setImage(Uri uri) {
            // A recycled holder may still have the placeholder hidden from its last load, so it is
            // shown again before every new request. Both listener callbacks hide it again.
            binding.placeholder.setVisibility(View.VISIBLE);

            // Loading into the same ImageView replaces any earlier Glide request on it, so a
            // fast-scrolled cell never shows the image meant for its previous position.
            return Glide.with(binding.ivImage)
                    .load(uri)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .transform(new CenterCrop(), new FitCenter())
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            binding.placeholder.setVisibility(View.GONE);
                            // Returning false lets Glide carry on with its default failure
                            // handling, such as showing an error drawable if the request has one.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            binding.placeholder.setVisibility(View.GONE);
                            // Returning false lets Glide put the loaded drawable into the view
                            // with the cross-fade set above.
                            return false;
                        }
                    })
                    .into(binding.ivImage);
        }
    }
}
