/*
 * Binds NativeAd rows by handing the slot and the holder's adContainer to AdAdapter.showAd, so
 * slot tagging and clearing work as in the grid ad cells. bind sets no click listeners.
 */
package app.download.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ads.NativeAd
import com.file.downloader.free.idm.adm.R

/**
 * A native ad on a full row, behind the gift mark.
 */
class NativeAdAdapter(
    override val onItemClick: (BaseItemAdapter<NativeAd, AdViewHolder>, NativeAd, View, Int, Boolean) -> Unit
) : BaseItemAdapter<NativeAd, AdViewHolder>(onItemClick) {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): AdViewHolder {
        return AdViewHolder(inflater.inflate(R.layout.item_ad, parent, false))
    }

    override fun bind(holder: AdViewHolder, item: NativeAd) {
        AdAdapter.showAd(item, holder.adContainer)
    }
}
