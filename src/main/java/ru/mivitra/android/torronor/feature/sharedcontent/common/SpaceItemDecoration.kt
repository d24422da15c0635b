/*
 * Gives every item the offset on all four sides, so adjacent items end up twice the space apart: 8
 * px of space leaves a 16 px gap.
 */
package ru.mivitra.android.torronor.feature.sharedcontent.common

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Leaves [space] pixels around every item. */
class SpaceItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(space, space, space, space)
    }
}
