// Stand-in for angcyo's DslAdapter, not served here: a RecyclerView adapter over DslAdapterItems.
package com.angcyo.dsladapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

open class DslAdapterItem {
    var itemLayoutId: Int = 0
    var itemTag: String? = null
    /** Bottom spacing in pixels, applied after each bind. */
    var itemBottomInsert: Int = 0

    open fun onItemBind(itemHolder: DslViewHolder, itemPosition: Int, adapterItem: DslAdapterItem, payloads: List<Any>) {}
}

class DslViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val context: Context get() = itemView.context

    fun <T : View> v(id: Int): T? = itemView.findViewById(id)
    fun view(id: Int): View? = v(id)
    fun img(id: Int): ImageView? = v(id)
    fun tv(id: Int): TextView? = v(id)
}

fun List<Any>.containsPayload(payload: Any): Boolean = contains(payload)

class DslAdapter(val items: List<DslAdapterItem>) : RecyclerView.Adapter<DslViewHolder>() {
    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = items[position].itemLayoutId

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        DslViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))

    override fun onBindViewHolder(holder: DslViewHolder, position: Int) = onBindViewHolder(holder, position, mutableListOf())

    override fun onBindViewHolder(holder: DslViewHolder, position: Int, payloads: MutableList<Any>) {
        val item = items[position]
        item.onItemBind(holder, position, item, payloads)
        (holder.itemView.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = item.itemBottomInsert
    }
}
