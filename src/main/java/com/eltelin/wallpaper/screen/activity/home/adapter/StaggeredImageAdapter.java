/*
 * Feeds a RecyclerView grid of wallpaper thumbnails and keeps a multi-image selection for
 * downloading. setLoading swaps in ten placeholder cells until setItems supplies the real list.
 * Each bind then either loads a fixed placeholder drawable or loads the image's mini URL through
 * Glide. setOrDelInDownload toggles images in downloadImages, and that list drives downloadMode,
 * the onDownloadMode callback and the shrunken, faded look of selected cells. Click callbacks
 * receive the current adapter position and the Image at it.
 */
package com.eltelin.wallpaper.screen.activity.home.adapter;

import android.graphics.drawable.Drawable;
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
import com.eltelin.feature.wallpaper.Image;
import com.eltelin.wallpaper.R;
import com.eltelin.wallpaper.databinding.ItemImageBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

public final class StaggeredImageAdapter extends RecyclerView.Adapter<StaggeredImageAdapter.VH> {
   /**
    * Host callbacks; any of them may stay null, and every call site checks for that before
    * invoking.
    */
   private Function2 onImageLongClick;
   private Function2 onImageClick;
   private Function2 onDownloadMode;
   private List<Image> items = CollectionsKt.emptyList();
   /**
    * The list handed to onDownloadMode is this live instance, so later toggles change it;
    * clearDownloads replaces it rather than emptying it.
    */
   private List<Image> downloadImages = new ArrayList<>();
   /**
    * When true, getItemCount reports placeholders and clicks, long clicks and selection toggles
    * are ignored.
    */
   private boolean isLoading;
   private boolean downloadMode;

   // Images are matched by id, not by instance
   private final boolean isExistInDownloads(final Image image) {
      for (Image downloadImage : this.downloadImages) {
         if (Objects.equals(downloadImage.getId(), image.getId())) {
            return true;
         }
      }

      return false;
   }

   /**
    * Empties the selection and leaves download mode, rebinding every cell so selected ones regain
    * full size and opacity, then reports false and an empty list.
    */
   public final void clearDownloads() {
      this.downloadImages = new ArrayList<>();
      this.downloadMode = false;
      this.notifyDataSetChanged();
      Function2 callback = this.onDownloadMode;
      if (callback != null) {
         callback.invoke(false, this.downloadImages);
      }

   }

   @Override
   public int getItemCount() {
      // While loading, a fixed number of placeholder cells is shown
      return this.isLoading ? 10 : this.items.size();
   }

   public final List<Image> getItems() {
      return this.items;
   }

   public final boolean getDownloadMode() {
      return this.downloadMode;
   }

   public final void setDownloadMode(boolean downloadMode) {
      this.downloadMode = downloadMode;
   }

   /**
    * Leaves the loading state first, so item count and binding use the new list; the list is
    * stored as given.
    */
   public final void setItems(List<Image> items) {
      this.isLoading = false;
      this.items = items;
      this.notifyDataSetChanged();
   }

   public final void setOnClick(Function2<? super Integer, ? super Image, Unit> click) {
      this.onImageClick = click;
   }

   public final void setOnLongClick(Function2<? super Integer, ? super Image, Unit> click) {
      this.onImageLongClick = click;
   }

   public final void setOnDownloadMode(Function2<? super Boolean, ? super List<Image>, Unit> onDownloadMode) {
      this.onDownloadMode = onDownloadMode;
   }

   /**
    * Items are emptied so nothing indexes stale data while the ten placeholders show; setItems
    * ends this state.
    */
   public final void setLoading() {
      this.items = CollectionsKt.emptyList();
      this.isLoading = true;
      this.notifyDataSetChanged();
   }

   /**
    * Does nothing while loading. Example: toggling A then B gives two entries and downloadMode
    * true; toggling both again leaves an empty list and downloadMode false.
    */
   public final void setOrDelInDownload(Image image) {
      if (!this.isLoading) {
         if (this.isExistInDownloads(image)) {
            this.downloadImages.remove(image);
         } else {
            this.downloadImages.add(image);
         }

         // Download mode follows the selection: on with one or more images, off when empty.
         this.downloadMode = !this.downloadImages.isEmpty();
         Function2 callback = this.onDownloadMode;
         if (callback != null) {
            callback.invoke(this.downloadMode, this.downloadImages);
         }

         // Full rebind so every visible cell's selected look matches the new selection.
         this.notifyDataSetChanged();
      }

   }

   @Override
   public void onBindViewHolder(StaggeredImageAdapter.VH holder, int position) {
      // Position is not used while loading, since items is empty then.
      if (this.isLoading) {
         holder.setLoading();
      } else {
         holder.setImage(this.items.get(position));
      }

   }

   @Override
   public StaggeredImageAdapter.VH onCreateViewHolder(ViewGroup parent, int viewType) {
      // attachToParent is false because RecyclerView attaches item views itself.
      ItemImageBinding binding = ItemImageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      return new StaggeredImageAdapter.VH(binding);
   }

   /**
    * Clicks during loading are dropped, because items is empty and get(position) would throw; so
    * are clicks on a cell that has no adapter position until the grid is laid out again.
    */
   public static final void onItemClick(StaggeredImageAdapter adapter, StaggeredImageAdapter.VH holder, View view) {
      if (!adapter.isLoading) {
         // Looked up at click time rather than captured at bind, so the index matches the current
         // list.
         int position = holder.getAdapterPosition();
         Function2 callback = adapter.onImageClick;
         if (callback != null && position != RecyclerView.NO_POSITION) {
            callback.invoke(position, adapter.items.get(position));
         }

      }
   }

   /**
    * Returns false while loading so the long press is not consumed; otherwise true, consuming it
    * even when no callback is set or the position is unknown.
    */
   private static final boolean onItemLongClick(StaggeredImageAdapter adapter, StaggeredImageAdapter.VH holder, View view) {
      if (adapter.isLoading) {
         return false;
      }

      int position = holder.getAdapterPosition();
      Function2 callback = adapter.onImageLongClick;
      if (callback != null && position != RecyclerView.NO_POSITION) {
         callback.invoke(position, adapter.items.get(position));
      }

      return true;
   }

   /**
    * Inner class so its listeners and setImage can reach the enclosing adapter's state.
    */
   public final class VH extends RecyclerView.ViewHolder {
      private final ItemImageBinding binding;

      public VH(ItemImageBinding binding) {
         super(binding.getRoot());
         this.binding = binding;
         // Listeners are set once per holder; since position is read per event, recycled holders
         // need no new listeners.
         binding.ivImage.setOnClickListener(view -> onItemClick(StaggeredImageAdapter.this, this, view));
         binding.ivImage.setOnLongClickListener(view -> onItemLongClick(StaggeredImageAdapter.this, this, view));
      }

      /**
       * Either listener outcome hides the placeholder view; returning false lets Glide still put
       * the result into the ImageView.
       */
      public final ViewTarget<ImageView, Drawable> setLoading() {
         binding.placeholder.setVisibility(View.VISIBLE);
         return Glide.with(binding.ivImage).load(R.drawable.background_rounded).transition(DrawableTransitionOptions.withCrossFade()).transform(new CenterCrop(), new FitCenter()).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
               binding.placeholder.setVisibility(View.GONE);
               return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
               binding.placeholder.setVisibility(View.GONE);
               return false;
            }
         }).into(binding.ivImage);
      }

      public final void setImage(Image image) {
         // Shown again on every bind because a recycled holder may have hidden it for a previous
         // image.
         binding.placeholder.setVisibility(View.VISIBLE);
         Glide.with(binding.ivImage).load(image.miniUrl()).transition(DrawableTransitionOptions.withCrossFade()).transform(new CenterCrop(), new FitCenter()).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
               binding.placeholder.setVisibility(View.GONE);
               return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
               binding.placeholder.setVisibility(View.GONE);
               return false;
            }
         }).into(binding.ivImage);
         // Selected cells in download mode draw at 80% size and 40% opacity; the else branch
         // resets both, since a recycled view keeps its previous values.
         if (getDownloadMode() && isExistInDownloads(image)) {
            this.binding.ivImage.setScaleX(0.8F);
            this.binding.ivImage.setScaleY(0.8F);
            this.binding.ivImage.setAlpha(0.4F);
         } else {
            this.binding.ivImage.setScaleX(1.0F);
            this.binding.ivImage.setScaleY(1.0F);
            this.binding.ivImage.setAlpha(1.0F);
         }

      }
   }
}
