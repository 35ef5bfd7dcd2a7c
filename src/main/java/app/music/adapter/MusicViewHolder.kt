package app.music.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.download.ColorRes
import app.download.DrawableRes
import app.download.IdRes
import app.media.util.IconHelper

class MusicViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val title: TextView =
        itemView.findViewById(app.download.IdRes.title)
    private val duration: TextView = itemView.findViewById(
        IdRes.duration
    )
    /**
     * The music icon, tinted with colorAccent, is set once when the holder is created.
     */
    private val cover: ImageView = itemView.findViewById<ImageView>(
        app.download.IdRes.cover
    ).apply {
        this.setImageDrawable(
            IconHelper.getDrawable(
                    DrawableRes.ic_music,
                ColorRes.colorAccent
                )
        )
    }
    private val description: TextView =
        itemView.findViewById(app.download.IdRes.des)
    private val time: TextView =
        itemView.findViewById(app.download.IdRes.time)
    /**
     * Holds what applyIcon returns for the btn_menu view with the file menu icon.
     */
    private val download: View =
        IconHelper.applyIcon(
            itemView.findViewById(
                app.download.IdRes.btn_menu
            ),
            app.download.DrawableRes.ic_file_menu
        )

    /**
     * Only time and title are exposed. The other views stay private to this holder.
     */
    fun getTime(): TextView {
        return time
    }

    fun getTitle(): TextView {
        return title
    }
}
