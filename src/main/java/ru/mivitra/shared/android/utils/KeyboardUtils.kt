/*
 * Shows or hides the soft keyboard through InputMethodManager; the Fragment versions act on the
 * root of the fragment's view and do nothing without a view.
 */
package ru.mivitra.shared.android.utils

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.fragment.app.Fragment

fun View.hideKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(this.windowToken, 0)
}

fun View.showKeyboard() {
    requestFocus()
    postDelayed({ (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT) }, 300)
}

fun Fragment.hideKeyboard() {
    view?.rootView?.hideKeyboard()
}

fun Fragment.showKeyboard() {
    view?.rootView?.apply {
        requestFocus()
        // Only the view holding focus after the root's request gets the keyboard.
        findFocus()?.showKeyboard()
    }
}
