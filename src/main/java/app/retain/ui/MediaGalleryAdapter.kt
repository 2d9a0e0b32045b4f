/*
 * Feeds SavePicEntity items into gallery rows. The RecyclerView bind casts the holder to
 * GalleryItemViewHolder and runs the shared MediaItemHolder bind for selection state and click
 * wiring. It then sets the shade and loads a 56dp center-cropped thumbnail with Glide.
 */
package app.retain.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.retain.ui.GalleryCheckAction as ClickAction
import app.retain.ui.ClickAction as GalleryAdapterLambda
import app.base.TrackingAdapter as MediaAdapter
import app.picker.ItemClickListener2 as ItemClickListener
import app.util5.AppUtils
import com.bumptech.glide.Glide
import com.zalneren.cleanup.R
import com.zalneren.cleanup.db.entity.SavePicEntity

class MediaGalleryAdapter : MediaAdapter() {

   /**
    * getItemCount and binding read this list live, so any change to it needs a matching notify
    * call before RecyclerView shows it.
    */
   val items: ArrayList<SavePicEntity> = ArrayList()
   var listener: GroupCallback? = null

   public override fun getItemCount(): Int = items.size

   fun onBindViewHolder(holder: MediaItemHolder, position: Int) {
      super.onBindViewHolder(holder, position)
      val media = items[position]
      // Copied to a local so the click handlers built below keep the callback set at bind time;
      // reassigning listener later affects only rows bound afterwards.
      val listener = listener
      val onNotify = GalleryAdapterLambda(this, position, 0)
      holder.bindEntity(media)
      holder.itemView.setOnClickListener(ItemClickListener(listener, media, position, 3))
      holder.getActionView().setOnClickListener(ClickAction(media, listener, position, onNotify, holder, 1))
   }

   public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
      val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_meida_detail_gallery_item, parent, false)
      return GalleryItemViewHolder(view)
   }

   public override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
      // Holders always come from onCreateViewHolder, which only builds GalleryItemViewHolder, so
      // this cast holds.
      onBindViewHolder(holder as GalleryItemViewHolder, position)
      val media = items[position]
      val shade = holder.shade
      (shade.value as View).alpha = if (media.isSelected) 1.0f else 0.0f
      val request = Glide.with(holder.itemView.context)
         .load(media.uri)
         .centerCrop()
         .override(AppUtils.dpToPx(56), AppUtils.dpToPx(56))
      val imgView = holder.imageView
      request.into(imgView.value as AppCompatImageView)
   }
}
