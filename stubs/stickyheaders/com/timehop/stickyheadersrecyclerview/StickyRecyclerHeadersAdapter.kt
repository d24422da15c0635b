/*
 * Stand-in for stickyheadersrecyclerview (com.timehop), whose only published build is written
 * against the pre-AndroidX support RecyclerView. Only the members the contact lists call are here.
 */
package com.timehop.stickyheadersrecyclerview

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/** An adapter whose items fall into groups, each under one header; a negative id means no header. */
interface StickyRecyclerHeadersAdapter<VH : RecyclerView.ViewHolder> {
    fun getHeaderId(position: Int): Long
    fun onCreateHeaderViewHolder(parent: ViewGroup): VH
    fun onBindHeaderViewHolder(holder: VH, position: Int)
    fun getItemCount(): Int
}
