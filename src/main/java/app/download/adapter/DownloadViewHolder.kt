/*
 * Caches the child views of one download list row so binding code can reach them as plain fields,
 * looking each one up only once when the holder is built. The play, delete and link icons are set
 * here at construction, so they are not reset on rebinds; title, status, progress and the other
 * views are left for the adapter to fill per item.
 */
package app.download.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.file.downloader.free.idm.adm.R
import app.media.util.IconHelper
import com.lanmetec.downloader.ui.MulitProgressBar

/**
 * 下载项 ViewHolder
 */
class DownloadViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    @JvmField
    val title: TextView = itemView.findViewById(R.id.title)
    @JvmField
    val cover: ImageView = itemView.findViewById(R.id.cover)
    @JvmField
    val status: TextView = itemView.findViewById(R.id.status)
    @JvmField
    val progress: TextView = itemView.findViewById(R.id.progress)
    @JvmField
    val progressBar: MulitProgressBar = itemView.findViewById(R.id.mulitProgress)
    @JvmField
    val pauseButton: ImageView = itemView.findViewById(R.id.btn_pause)
    @JvmField
    val reparseText: TextView = itemView.findViewById(R.id.txt_reparse)
    @JvmField
    val playIcon: ImageView = itemView.findViewById<ImageView>(R.id.ic_play).apply {
        setImageDrawable(
            IconHelper.getIconDrawable(
                R.drawable.ic_download_start
            )
        )
    }
    /**
     * The field holds whatever setIcon returns for the found delete view, so callers never
     * see the untinted lookup separately.
     */
    @JvmField
    val deleteButton: ImageView =
        DownloadTaskAdapter.Companion.setIcon(
            itemView.findViewById(R.id.btn_delete),
            R.drawable.ic_download_delete
        )
    @JvmField
    val linkButton: ImageView = DownloadTaskAdapter.Companion.setIcon(
        itemView.findViewById(R.id.btn_link),
        R.drawable.ic_download_link
    )

}
