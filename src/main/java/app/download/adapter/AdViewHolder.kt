package app.download.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.file.downloader.free.idm.adm.R.color as ColorRes
import com.file.downloader.free.idm.adm.R.drawable as DrawableRes
import com.file.downloader.free.idm.adm.R.id as IdRes
import app.media.util.IconHelper

/**
 * Unlike AdBannerViewHolder, applies no grid sizing or padding; only sets the gift icon and the
 * list ad background.
 */
class AdViewHolder  (view: View): RecyclerView.ViewHolder(view){
    val adContainer = itemView.findViewById<View>(IdRes.contain_ads) as LinearLayout
    init {
        (itemView.findViewById<View>(IdRes.ic_ad) as ImageView).apply{
            setImageDrawable(IconHelper.getIconDrawable(DrawableRes.ic_gift))
            setBackgroundResource(ColorRes.ad_bg_in_list)
        }
    }


}
