/*
 * Keeps FileListAdapter's binding for FileEntity rows but inflates the play-file row layout and
 * overrides adjustCoverSize.
 */
package app.download.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.file.downloader.free.idm.adm.R
import com.lanmetec.downloader.room.FileEntity

/**
 * The file rows of a play-list page: one file a row, its cover at the row layout's own size.
 */
class PlayFileAdapter(
    onItemClick: (BaseItemAdapter<FileEntity, FileViewHolder>, FileEntity, View, Int, Boolean) -> Unit
) : FileListAdapter(onItemClick) {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): FileViewHolder {
        return FileViewHolder(inflater.inflate(R.layout.item_play_file, parent, false))
    }

    /**
     * The empty body leaves the cover view at whatever size the layout gives it.
     */
    override fun adjustCoverSize(coverView: ImageView?) {
    }
}
