/*
 * Exposes a view's height as an animatable Property, reading the current height and writing new
 * values into the layout params.
 */
package ru.mivitra.feature.chat.common

import android.util.Property
import android.view.View
import android.view.ViewGroup

class HeightProperty : Property<View, Int>(Int::class.java, "height") {

    override fun get(view: View): Int {
        return view.height
    }

    override fun set(view: View, value: Int?) {
        val layoutParams: ViewGroup.LayoutParams = view.layoutParams
        // A null value throws; reassigning layoutParams makes the view request a new layout.
        layoutParams.height = value!!
        view.layoutParams = view.layoutParams
    }
}
