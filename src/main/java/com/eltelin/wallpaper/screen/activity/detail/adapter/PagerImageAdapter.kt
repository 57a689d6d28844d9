/*
 * Shows images as swipeable pages, loading each one's HD URL with Glide into a holder that keeps a
 * placeholder up until the request ends. Assigning images replaces the list and rebinds every
 * page, and each bind starts a fresh Glide request for that holder. Taps go to one replaceable
 * callback, set through setOnItemClick, which receives the tapped image and its adapter position.
 */
package com.eltelin.wallpaper.screen.activity.detail.adapter

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.eltelin.feature.wallpaper.Image
import com.eltelin.wallpaper.databinding.ItemImageDetailBinding

class PagerImageAdapter : RecyclerView.Adapter<PagerImageAdapter.VH>() {

    /**
     * The setter stores a new mutable copy, so later edits to the caller's list do not reach the
     * adapter, then redraws every page because no diff is computed.
     */
    var images: List<Image> = mutableListOf()
        set(data) {
            field = data.toMutableList()
            notifyDataSetChanged()
        }

    /**
     * Starts as a no-op, so taps before setOnItemClick is called do nothing.
     */
    private var onClick: ((Image, Int) -> Unit) = { _, _ -> }

    override fun getItemCount(): Int = images.size

    fun setOnItemClick(onClick: (Image, Int) -> Unit) {
        this.onClick = onClick
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val binding = ItemImageDetailBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return VH(binding)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bind(images[position])
    }

    companion object {
        // The item click body in the form ClickDispatcher calls it with kind 1.
        @JvmStatic
        fun handleItemClick(adapter: PagerImageAdapter, holder: VH, view: View) {
            // Looks up the image by the holder's current adapter position, the same way the
            // listener set in VH does.
            adapter.onClick(adapter.images[holder.adapterPosition], holder.adapterPosition)
        }
    }

    inner class VH(val binding: ItemImageDetailBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // Registered once when the holder is created, but the position is read at click time,
            // so a recycled holder reports the item it shows now.
            itemView.setOnClickListener {
                onClick(images[adapterPosition], adapterPosition)
            }
        }

        fun bind(image: Image) {
            // keep the placeholder shown until the image has loaded or failed
            binding.placeholder.isVisible = true
            // Invisible rather than gone keeps the view's layout size while the request runs, so
            // the page does not shift when the image appears.
            binding.ivImage.isInvisible = true
            Glide.with(binding.ivImage)
                .load(image.hdUrl())
                .transition(DrawableTransitionOptions.withCrossFade())
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // On failure the image view is still revealed and the placeholder removed;
                        // returning false lets Glide continue its normal failure handling.
                        binding.ivImage.isVisible = true
                        binding.placeholder.isGone = true
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Returning false leaves Glide to set the drawable on the target itself,
                        // which applies the cross-fade.
                        binding.ivImage.isVisible = true
                        binding.placeholder.isGone = true
                        return false
                    }
                })
                .into(binding.ivImage)
        }
    }
}
