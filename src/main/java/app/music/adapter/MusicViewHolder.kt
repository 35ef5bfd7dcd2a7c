package app.music.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.file.downloader.free.idm.adm.R.color as ColorRes
import com.file.downloader.free.idm.adm.R.drawable as DrawableRes
import com.file.downloader.free.idm.adm.R.id as IdRes
import app.media.util.IconHelper

class MusicViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val title: TextView =
        itemView.findViewById(IdRes.title)
    private val duration: TextView = itemView.findViewById(
        IdRes.duration
    )
    /**
     * The music icon, tinted with colorAccent, is set once when the holder is created.
     */
    private val cover: ImageView = itemView.findViewById<ImageView>(
        IdRes.cover
    ).apply {
        this.setImageDrawable(
            IconHelper.getDrawable(
                    DrawableRes.ic_music,
                ColorRes.colorAccent
                )
        )
    }
    @JvmField val description: TextView =
        itemView.findViewById(IdRes.des)
    private val time: TextView =
        itemView.findViewById(IdRes.time)
    /**
     * Holds what applyIcon returns for the btn_menu view with the file menu icon.
     */
    @JvmField val menuButton: View =
        IconHelper.applyIcon(
            itemView.findViewById(
                IdRes.btn_menu
            ),
            DrawableRes.ic_file_menu
        )

    /**
     * Time and title are exposed through getters, description and menuButton as fields.
     */
    fun getTime(): TextView {
        return time
    }

    fun getTitle(): TextView {
        return title
    }
}
