/*
 * Adds no spacing to any cell; instead it aligns the first child of LinearLayout cells with id
 * grid_padding to the left, right or center, chosen from the cell's tag and the column count
 * setting.
 */
package app.home

import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.file.downloader.free.idm.adm.R
import app.media.util.AppLog
import app.media.util.IndexSettings

internal class GridPaddingDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        (view.layoutParams as RecyclerView.LayoutParams).viewLayoutPosition
        // Offsets are always zero, so cells sit edge to edge.
        outRect.set(0, 0, 0, 0)
        if (view !is LinearLayout) {
            return
        }
        if (view.id == R.id.grid_padding) {
            val tag = view.tag?.toString() ?: ""

            // The cell content is aligned by the tag of the cell and the column count
            val gravity = if (IndexSettings.INSTANCE.columnCount() == 2) {
                // Example: with 2 columns tag "1" aligns left; with any other count tag "1" is
                // centered and tag "2" aligns left, and a missing tag falls to the else branch and
                // centers.
                when (tag) {
                    "0" -> Gravity.RIGHT
                    "1" -> Gravity.LEFT
                    else -> Gravity.CENTER
                }
            } else {
                when (tag) {
                    "0" -> Gravity.RIGHT
                    "2" -> Gravity.LEFT
                    else -> Gravity.CENTER
                }
            }
            AppLog.logger.log { "grid padding tag=$tag gravity=$gravity" }
            (view.getChildAt(0).layoutParams as LinearLayout.LayoutParams).gravity = gravity
        }
    }

}
