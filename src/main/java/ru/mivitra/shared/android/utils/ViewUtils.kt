/*
 * Kotlin extensions for wiring views, with plain forms under separate JVM names for Java callers
 * where the signatures would clash.
 */
package ru.mivitra.shared.android.utils

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Replaces any earlier click listener; the clicked View argument is dropped.
 */
infix fun View.setOnClick(action: () -> Unit) {
    setOnClickListener { action() }
}

/**
 * Needs its own JVM name because the extension above compiles to the same signature,
 * setOnClick(View, Function0).
 */
@JvmName("setOnClickOf")
fun setOnClick(view: View, action: () -> Unit) = view.setOnClick(action)

/**
 * Each call without a layoutManager gets a new vertical LinearLayoutManager.
 */
fun RecyclerView.init(
    adapter: RecyclerView.Adapter<*>,
    layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(context)
) {
    this.layoutManager = layoutManager
    this.adapter = adapter
}

@JvmName("initRecycler")
fun init(
    recycler: RecyclerView,
    adapter: RecyclerView.Adapter<*>,
    layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(recycler.context)
) = recycler.init(adapter, layoutManager)

/**
 * With the defaults the view comes back detached, so layout parameters on its root are not
 * applied.
 */
fun Context.inflate(@LayoutRes layout: Int, root: ViewGroup? = null, attachToRoot: Boolean = false): View =
    LayoutInflater.from(this).inflate(layout, root, attachToRoot)

fun TextView.setTextColorCompat(@ColorRes color: Int) {
    setTextColor(ContextCompat.getColor(context, color))
}

/**
 * ColorStateList.valueOf gives one color for every state, so the tint stays the same on press or
 * focus.
 */
fun ImageView.setTint(@ColorRes color: Int) {
    ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(ContextCompat.getColor(context, color)))
}
