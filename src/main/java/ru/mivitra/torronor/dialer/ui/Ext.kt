/*
 * Kotlin view helpers: one turns an EditText's TextWatcher callbacks into three optional lambdas,
 * and the other inflates a layout resource using this ViewGroup as its parent.
 */
package ru.mivitra.torronor.dialer.ui

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

/**
 * An omitted lambda defaults to a no-op, so callers pass only the events they need; the watcher is
 * added alongside any existing ones.
 */
fun EditText.setTextChangedListener(
    onTextChanged: (CharSequence, Int, Int, Int) -> Unit = { _, _, _, _ -> },
    beforeTextChanged: (CharSequence, Int, Int, Int) -> Unit = { _, _, _, _ -> },
    afterTextChanged: (Editable) -> Unit = {},

    ) = addTextChangedListener(object : TextWatcher {
    override fun afterTextChanged(s: Editable) {
        afterTextChanged(s)
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        beforeTextChanged(s, start, count, after)
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        onTextChanged(s, start, before, count)
    }
})

/**
 * With attachToRoot false by default, the parent only supplies layout params, and the returned
 * View is the inflated root rather than this group.
 */
fun ViewGroup.inflate(layoutRes: Int, attachToRoot: Boolean = false): View =
    LayoutInflater.from(context).inflate(layoutRes, this, attachToRoot)
