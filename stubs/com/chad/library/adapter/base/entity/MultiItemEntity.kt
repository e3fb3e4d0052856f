// Stand-in for BaseRecyclerViewAdapterHelper 2.x's MultiItemEntity, which no registry here serves.
package com.chad.library.adapter.base.entity

interface MultiItemEntity {
    fun getItemType(): Int
}
