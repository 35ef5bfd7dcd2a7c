/*
 * Holds a row that only exposes its contain_ads LinearLayout; the cast throws if that view is
 * missing.
 */
package app.download.adapter

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.file.downloader.free.idm.adm.R

class AdsViewHolder(view : View) : RecyclerView.ViewHolder(view) {
    val containerLayout: LinearLayout = itemView.findViewById<View>(R.id.contain_ads) as LinearLayout

}
