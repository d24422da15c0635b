/*
 * Shows the keyboard for a view after focusing it, since the input method serves the focused view.
 * Hides it by the window token of the activity's focused view, or of the fragment's root view when
 * nothing has focus, and returns quietly when neither exists.
 */
package ru.mivitra.android.torronor.feature.sharedcontent.common

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment

object SoftInput {

    fun showFor(view: View) {
        view.requestFocus()
        inputMethodManager(view.context).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    fun hideFor(fragment: Fragment) {
        val view = fragment.activity?.currentFocus ?: fragment.view ?: return
        inputMethodManager(view.context).hideSoftInputFromWindow(view.windowToken, 0)
    }

    private fun inputMethodManager(context: Context) =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
}
