/*
 * Holds a plain ad row. It exposes the ad container and shows the gift icon on the list's ad
 * colour, with no resizing or padding.
 */
package app.download.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.file.downloader.free.idm.adm.R
import app.media.util.IconHelper

class AdViewHolder  (view: View): RecyclerView.ViewHolder(view){
    /**
     * The hard cast throws if contain_ads is missing or is not a LinearLayout.
     */
    val adContainer = itemView.findViewById<View>(R.id.contain_ads) as LinearLayout
    init {
        (itemView.findViewById<View>(R.id.ic_ad) as ImageView).apply{
            setImageDrawable(IconHelper.getIconDrawable(R.drawable.ic_gift))
            setBackgroundResource(R.color.ad_bg_in_list)
        }
    }


}
