/*
 * Supplies one tile per SnsPlatform in the given list. Each tile inflates the SDK's share menu
 * item layout, looked up by name through ResContainer, and binding hands the platform at that
 * position to its ViewHolder.
 */
package cn.com.obdarix.ikebang.social.share

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.umeng.socialize.common.ResContainer
import com.umeng.socialize.shareboard.SnsPlatform

internal class Adapter(private val data: List<SnsPlatform>): RecyclerView.Adapter<ViewHolder>(){

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                ResContainer.get(parent.context)
                    .layout("socialize_share_menu_item"), null)
        )
    }

}
