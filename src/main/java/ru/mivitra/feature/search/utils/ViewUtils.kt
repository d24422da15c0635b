/*
 * View helpers for inflating a layout with the parent's layout params without attaching it, and
 * for turning a flag into a visibility value.
 */
package ru.mivitra.feature.search.utils

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

fun ViewGroup.inflateView(@LayoutRes layoutRes: Int): View {
    return LayoutInflater.from(context)
        .inflate(layoutRes, this, false)
}

fun Boolean.getVisibleIfTrue(): Int {
    return if (this) View.VISIBLE else View.INVISIBLE
}
