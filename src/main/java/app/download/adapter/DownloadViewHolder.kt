package app.download.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.download.DrawableRes
import app.download.IdRes
import app.media.util.IconHelper
import com.lanmetec.downloader.ui.MulitProgressBar

/**
 * 下载项 ViewHolder
 */
class DownloadViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    /**
     * Views are looked up once per holder and reused on every rebind.
     */
    val title: TextView = itemView.findViewById(IdRes.title)
    val cover: ImageView = itemView.findViewById(IdRes.cover)
    val status: TextView = itemView.findViewById(IdRes.status)
    val progress: TextView = itemView.findViewById(IdRes.progress)
    val progressBar: MulitProgressBar = itemView.findViewById(IdRes.mulitProgress)
    val pauseButton: ImageView = itemView.findViewById(IdRes.btn_pause)
    val reparseText: TextView = itemView.findViewById(IdRes.txt_reparse)
    /**
     * The play icon is set once at creation and is the same for every row.
     */
    val playIcon: ImageView = itemView.findViewById<ImageView>(IdRes.ic_play).apply {
        setImageDrawable(
            IconHelper.getSizedDrawable(
                DrawableRes.ic_download_start
            )
        )
    }
    /**
     * The field holds whatever setTintDrawable returns for the found delete view, so callers never
     * see the untinted lookup separately.
     */
    val deleteButton: ImageView =
        DownloadAdapter.setTintDrawable(
            itemView.findViewById(IdRes.btn_delete),
            DrawableRes.ic_download_delete
        )
    val linkButton: ImageView = DownloadAdapter.setTintDrawable(
        itemView.findViewById(IdRes.btn_link),
        DrawableRes.ic_download_link
    )

}
