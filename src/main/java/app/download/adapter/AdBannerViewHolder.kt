/*
 * Holds an ad banner cell in the file grid and sizes it to the grid's cell width from
 * IndexSettings. The container width is set while the field initializes, before the init block
 * runs. The gift icon's height is that width times FileListAdapter.heightRatio, so the shared
 * ratio must be set before holders are created. Half of gridPadding goes on the top and bottom,
 * and on the sides unless the grid has three columns.
 */
package app.download.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.file.downloader.free.idm.adm.R
import app.media.util.IconHelper
import app.media.util.IndexSettings

class AdBannerViewHolder  (view: View): RecyclerView.ViewHolder(view){
    /**
     * The as? cast leaves the width unchanged when the container has no layout params yet.
     */
    val adContainer = (itemView.findViewById<View>(R.id.contain_ads) as LinearLayout).also { container ->
        val containerWidth = IndexSettings.INSTANCE.layoutSize().width()
        (container.layoutParams as? ViewGroup.LayoutParams)?.apply{
            width = containerWidth
        }
    }
    init {
        var adIcon = (itemView.findViewById<View>(R.id.ic_ad) as ImageView).apply{
            setImageDrawable(IconHelper.getIconDrawable(R.drawable.ic_gift))
            setBackgroundResource(R.color.ad_bg_in_list)
        }

        run {
            val size = IndexSettings.INSTANCE.layoutSize().width()
            val params :ViewGroup.LayoutParams? = adIcon.layoutParams
            // With null params the icon keeps its inflated size.
            params?.let {
                params.width = size
                /**
                 * high ratio for vertical
                 * low ratio fro horizon
                 */
                params.height = (size * FileListAdapter.heightRatio).toInt()
            }
        }
        (itemView.findViewById<View>(R.id.grid_padding) as ViewGroup).apply {
            // For example, gridPadding 10 gives pSmall 5, so three columns pad (0, 5, 0, 5) and
            // other counts pad (5, 5, 5, 5).
            val pSmall = (IconHelper.gridPadding() / 2).toInt()
            // Three columns get no side padding
            val pSide = if (IndexSettings.INSTANCE.columnCount() != 3) pSmall else 0
            setPadding(pSide, pSmall, pSide, pSmall)
        }
    }


}
