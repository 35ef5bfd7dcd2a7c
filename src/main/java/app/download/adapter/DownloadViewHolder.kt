package app.download.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.file.downloader.free.idm.adm.R.drawable as DrawableRes
import com.file.downloader.free.idm.adm.R.id as IdRes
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
    @JvmField
    val title: TextView = itemView.findViewById(IdRes.title)
    @JvmField
    val cover: ImageView = itemView.findViewById(IdRes.cover)
    @JvmField
    val status: TextView = itemView.findViewById(IdRes.status)
    @JvmField
    val progress: TextView = itemView.findViewById(IdRes.progress)
    @JvmField
    val progressBar: MulitProgressBar = itemView.findViewById(IdRes.mulitProgress)
    @JvmField
    val pauseButton: ImageView = itemView.findViewById(IdRes.btn_pause)
    @JvmField
    val reparseText: TextView = itemView.findViewById(IdRes.txt_reparse)
    /**
     * The play icon is set once at creation and is the same for every row.
     */
    @JvmField
    val playIcon: ImageView = itemView.findViewById<ImageView>(IdRes.ic_play).apply {
        setImageDrawable(
            IconHelper.getSizedDrawable(
                DrawableRes.ic_download_start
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
            itemView.findViewById(IdRes.btn_delete),
            DrawableRes.ic_download_delete
        )
    @JvmField
    val linkButton: ImageView = DownloadTaskAdapter.Companion.setIcon(
        itemView.findViewById(IdRes.btn_link),
        DrawableRes.ic_download_link
    )

}
