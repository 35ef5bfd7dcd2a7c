/*
 * Caches the title view, looked up once when the holder is made, so the row is not searched again
 * on each bind.
 */
package app.download.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.file.downloader.free.idm.adm.R

/** Holder of a section title row (item_title). */
class TitleViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val title: TextView = view.findViewById(R.id.title)
}
