/*
 * Holds the views of one music list row, each looked up once per holder. The cover gets a tinted
 * music icon and the menu button its icon here, so these need not be set on each bind.
 */
package app.music.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.file.downloader.free.idm.adm.R
import app.media.util.IconHelper

class MusicViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val title: TextView =
        itemView.findViewById(R.id.title)
    /**
     * duration is private and has no getter, so only code inside this class can reach it.
     */
    private val duration: TextView = itemView.findViewById(
        R.id.duration
    )
    private val cover: ImageView = itemView.findViewById<ImageView>(
        R.id.cover
    ).apply {
        // The icon is set once at creation, so each new holder starts with the accent-tinted music
        // icon.
        this.setImageDrawable(
            IconHelper.getDrawable(
                    R.drawable.ic_music,
                R.color.colorAccent
                )
        )
    }
    @JvmField val description: TextView =
        itemView.findViewById(R.id.des)
    private val time: TextView =
        itemView.findViewById(R.id.time)
    /**
     * Holds what setIcon returns for the btn_menu view with the file menu icon.
     */
    @JvmField val menuButton: View =
        IconHelper.setIcon(
            itemView.findViewById(
                R.id.btn_menu
            ),
            R.drawable.ic_file_menu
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
