/*
 * Gives holders access to the item view's context and resources, and wraps click listeners so they
 * fire only while the holder has an adapter position.
 */
package ru.mivitra.torronor.shared.android.view.adapter

import android.content.Context
import android.content.res.Resources
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.mivitra.shared.android.utils.setOnClick

abstract class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    protected val context: Context by lazy { itemView.context }
    protected val resources: Resources by lazy { itemView.resources }
    protected val hasPosition: Boolean get() = adapterPosition != RecyclerView.NO_POSITION

    protected fun View.setSafeOnClickListener(listener: (Int) -> Unit) {
        setOnClick {
            // A click on an unpositioned holder is dropped, so the listener receives only a real
            // index.
            if (hasPosition) {
                listener(adapterPosition)
            }
        }
    }
}
