/*
 * Binds grid cells that show native ads. onCreateViewHolder inflates the grid ad layout, and bind
 * hands the slot and the holder's container to the shared showAd helper, which NativeAdAdapter and
 * NativeAdImplAdapter also use. bind replaces the base default, so these cells set no click
 * listeners even though an onItemClick is passed in.
 */
package app.download.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ads.NativeAdBase
import com.file.downloader.free.idm.adm.R

/**
 * A native ad in a grid cell, sized like a file cell. The slot is shown into the cell's container.
 */
class AdAdapter(
    override val onItemClick: (BaseItemAdapter<NativeAdBase, AdBannerViewHolder>, NativeAdBase, View, Int, Boolean) -> Unit
) : BaseItemAdapter<NativeAdBase, AdBannerViewHolder>(onItemClick) {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): AdBannerViewHolder {
        return AdBannerViewHolder(inflater.inflate(R.layout.item_ad_grid, parent, false))
    }

    override fun bind(holder: AdBannerViewHolder, item: NativeAdBase) {
        showAd(item, holder.adContainer)
    }

    companion object {
        /** Shows the slot in the container, cleared first when it held another slot. */
        fun showAd(slot: app.ads.AdSlot, container: ViewGroup) {
            // The tag records which slot the container last showed, and the identity check clears
            // old ad views only when a recycled cell gets a different slot. Example: binding A and
            // then A again keeps A's views; binding A and then B clears them and tags B.
            if (container.tag !== slot) {
                container.removeAllViews()
                container.tag = slot
            }
            // A container whose context is not an Activity is still cleared and tagged, but
            // nothing is shown.
            val activity = container.context as? Activity ?: return
            slot.show(activity, container)
        }
    }
}
