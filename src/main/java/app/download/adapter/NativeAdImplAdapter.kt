/*
 * Binds NativeAdImpl rows into the full-row ads layout, with showAd filling containerLayout. The
 * no-op onItemClick and a listener-free bind mean the row reports nothing.
 */
package app.download.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ads.NativeAdImpl
import com.file.downloader.free.idm.adm.R

/**
 * The native ad rows the home sections add (AdController.createAd): the slot fills a full-row
 * container. It takes no clicks.
 */
class NativeAdImplAdapter : BaseItemAdapter<NativeAdImpl, AdsViewHolder>({ _, _, _, _, _ -> }) {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): AdsViewHolder {
        return AdsViewHolder(inflater.inflate(R.layout.item_ads, parent, false))
    }

    override fun bind(holder: AdsViewHolder, item: NativeAdImpl) {
        AdAdapter.showAd(item, holder.containerLayout)
    }
}
