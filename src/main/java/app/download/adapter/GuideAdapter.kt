/*
 * Binds the GuideItem block: the layout's des view shows htmlText parsed by Html.fromHtml. With
 * the no-op onItemClick and a bind that sets no listeners, the block is inert.
 */
package app.download.adapter

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.file.downloader.free.idm.adm.R

/**
 * The guide text block, rendered from its HTML. It takes no clicks.
 */
class GuideAdapter : BaseItemAdapter<GuideItem, GuideAdapter.GuideViewHolder>({ _, _, _, _, _ -> }) {

    class GuideViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val des: TextView = view.findViewById<TextView>(R.id.des)!!
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): GuideViewHolder {
        return GuideViewHolder(inflater.inflate(R.layout.item_guide, parent, false))
    }

    override fun bind(holder: GuideViewHolder, item: GuideItem) {
        // The HTML is parsed again on every bind.
        holder.des.text = Html.fromHtml(item.htmlText)
    }
}
