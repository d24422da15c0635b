/*
 * Lets an animator change a view's layout width: set writes the layout params, and get reads the
 * current width.
 */
package ru.mivitra.feature.chat.common

import android.util.Property
import android.view.View

class WidthProperty : Property<View, Int>(Int::class.java, "width") {

    override fun set(view: View, value: Int?) {
        view.layoutParams.width = value!!
        // Reassigning the params makes the view lay itself out again.
        view.layoutParams = view.layoutParams
    }

    override fun get(view: View): Int {
        return view.width
    }
}
