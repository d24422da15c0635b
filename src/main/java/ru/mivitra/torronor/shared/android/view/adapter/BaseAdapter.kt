/*
 * Builds view holders from a ViewBinding: onCreateViewHolder runs the inflater function, such as a
 * binding's inflate with attachToParent false, and then hands the binding to provideViewHolder.
 */
package ru.mivitra.torronor.shared.android.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class BaseAdapter<VH : BaseViewHolder, VB: ViewBinding>(
    protected val inflater: (LayoutInflater, ViewGroup, Boolean) -> VB
) : RecyclerView.Adapter<VH> () {

    /**
     * Set in onAttachedToRecyclerView, which RecyclerView calls before it creates holders; a read
     * before that throws.
     */
    protected lateinit var context: Context

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        context = recyclerView.context
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
        inflater(LayoutInflater.from(context), parent, false)
            .let { provideViewHolder(it, viewType) }

    abstract fun provideViewHolder(binding: VB, viewType: Int): VH
}
