/*
 * Binds FileEntity rows into grid or list cells. Each holder reads the column count and layout
 * width from IndexSettings once, when it is created, to size its cover and padding, so a layout
 * change needs new holders. bind then fills the title, size, duration, extension, relative time
 * and cover image. It finishes by passing the clickable views to bindClickListeners from
 * BaseItemAdapter. heightRatio is shared with AdBannerViewHolder and affects only holders created
 * after it changes.
 */
package app.download.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.file.downloader.free.idm.adm.R
import app.download.ext.getPath
import app.download.ext.isUrl
import app.media.settings.AppSettingsHolder
import app.media.util.IconHelper
import app.media.util.IndexSettings
import app.media.util.RelativeTimeFormatter
import app.media.util.SystemUtil
import com.bumptech.glide.Glide
import com.lanmetec.downloader.room.FileEntity

/**
 * Adapter that lists downloaded files with their cover, duration, size and time.
 */
open class FileListAdapter(override val onItemClick: (BaseItemAdapter<FileEntity, FileViewHolder>, FileEntity, View, Int, Boolean) -> Unit) :
    BaseItemAdapter<FileEntity, FileListAdapter.FileViewHolder>(onItemClick) {

    companion object {
        /**
         * Exposed to Java as a plain static field, so any caller can change it.
         */
        @JvmField
        var heightRatio = 1f
    }

    private val hideIcon: Drawable
    init {
        hideIcon = IconHelper.getDrawable(R.drawable.ic_hide, R.color.colorAccentGary, IconHelper.getIconSize().toInt(),
            IconHelper.getIconSize().toInt())
    }
    inner class FileViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val titleView = itemView.findViewById<TextView>(R.id.title)
        val durationView = itemView.findViewById<TextView>(R.id.duration)
        val coverView = (itemView.findViewById<View>(R.id.cover) as ImageView).apply{
            // adjustCoverSize runs from a field initializer, so an overriding subclass version
            // runs during holder construction.
            adjustCoverSize(this)
        }
        init {

            // The as? cast yields null when btn_play_video is absent or not an ImageView, and the
            // catch ignores exceptions from loading the icon, so the holder is still built.
            try{
                (itemView.findViewById<View>(R.id.btn_play_video) as? ImageView)?.setImageDrawable(
                    IconHelper.getIconDrawable(R.drawable.ic_play))
            }catch (e:Exception){
            }
        }
        val descView = itemView.findViewById<TextView>(R.id.des)
        val timeView = itemView.findViewById<TextView>(R.id.time)

        val menuView :View = IconHelper.setIcon(itemView.findViewById<View>(R.id.btn_menu), R.drawable.ic_file_menu)
        init {
            (itemView.findViewById<View>(R.id.grid_padding) as?ViewGroup)?.apply{
                val pSmall: Int = (IconHelper.gridPadding() / 2).toInt()
                // Three columns get no side padding
                val pSide = if (IndexSettings.INSTANCE.columnCount() != 3) pSmall else 0
                setPadding(pSide, pSmall, pSide, pSmall)
            }
        }
    }


    override fun bind(holder: FileViewHolder, item: FileEntity) {
        val context: Context = holder.itemView.context
        holder.itemView.tag  = item.var2
        holder.titleView.setText(item.filename)

        val rootPath = AppSettingsHolder.getSettings().getRootPath()+"/"
        // The check is a substring test on the root path plus "/". For example, root "/sdcard/Dl"
        // gives "/sdcard/Dl/", which contains both the directory "/sdcard/Dl" and "/sdcard". An
        // empty directory always matches.
        if (rootPath.contains(item.directory)) {
            holder.titleView.setCompoundDrawables(null, null, hideIcon, null)
        } else {
            holder.titleView.setCompoundDrawables(null, null, null, null)
        }

        holder.descView.text = SystemUtil.instance.getChooser().formatSize(item.length)
        // A duration of zero or less hides the view, but the text below is still set.
        holder.durationView.visibility = if (item.duration > 0) View.VISIBLE else View.GONE
        val millis = item.duration
        // Duration is in milliseconds, and hours wrap at 24. For example, 3,725,000 gives 1 h 2 m
        // 5 s, shown as "01:02:05". 65,000 gives "01:05", because a zero hour drops its field.
        val hours = millis % (86400000) / (3600000)
        val min = millis % (3600000) / 60000
        val sec = millis % 60000 / (1000)
        val hourstr = if (hours < 10) "0$hours" else hours.toString()
        val minstr = if (min < 10) "0$min" else min.toString()
        val secstr = if (sec < 10) "0$sec" else sec.toString()
        val hms = StringBuilder()
        hms.append(if (hours != 0L) "$hourstr:" else "").append("$minstr:").append(secstr)
        holder.durationView.text = hms.toString()

        val btnEdit = holder.itemView.findViewById<ImageView>(R.id.btn_edit)
        // btn_edit exists only in some layouts; when it is found, it is shown and given the shear
        // icon.
        btnEdit?.run {
            visibility = View.VISIBLE
            IconHelper.setIcon(this,R.drawable.ic_shear)
        }

        holder.itemView.findViewById<TextView>(R.id.file_type)?.run {
            // Text after the last dot, e.g. "clip.part1.mp4" gives "mp4". No dot (index 0) or a
            // lone leading dot (index 1) fails the check and clears the label.
            val lastIdx = item.filename.lastIndexOf(".") + 1
            if (lastIdx > 1) {
                val type = item.filename.substring(lastIdx)
                this.text = type
            } else {
                this.text = ""
            }
        }

        // A time of zero or less hides the label, and an empty formatted string hides it too.
        if (item.time > 0) {
            val timeStr = RelativeTimeFormatter.instance.formatTimeAgo(item.time)
            holder.timeView.visibility = if(timeStr.length > 0) View.VISIBLE else View.GONE
            holder.timeView.text = timeStr
        } else {
            holder.timeView.visibility = View.GONE
        }

        // A URL cover is loaded from its address; otherwise the cover is loaded from the entity's
        // local file path.
        val request = when{
            item.cover.isUrl() -> {
                Glide.with(context).load(item.cover)
            }
            else -> {
                val path = item.getPath().toString()
                Glide.with(context).asDrawable().load(path)
            }
        }
        request.into(holder.coverView)

        // When the layout has no edit button, the title stands in, so bindClickListeners always
        // receives a view.
        bindClickListeners(item,
            holder.itemView,
            holder.menuView,
            holder.titleView,
            btnEdit ?: holder.titleView)
    }

    /**
     * attachToRoot is false because RecyclerView attaches the item view itself.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): FileViewHolder {
        return FileViewHolder(
            inflater.inflate(R.layout.item_file, parent, false)
        )
    }

    /**
     * Single-column layouts keep the inflated cover size. Otherwise the width becomes the layout
     * width and the height becomes width times heightRatio; for example, 360 with a ratio of 1.5
     * gives 540.
     */
    open fun adjustCoverSize(coverView: ImageView?) {
        if (IndexSettings.INSTANCE.columnCount() == 1) {
            return
        }
        coverView?.let {coverView ->
            val size = IndexSettings.INSTANCE.layoutSize().width()
            val params: ViewGroup.LayoutParams? = coverView.getLayoutParams()
            params?.let {
                params.width = size
                /**
                 * high ratio for vertical
                 * low ratio fro horizon
                 */
                params.height = (size * heightRatio).toInt()
            }
        }
    }

}
