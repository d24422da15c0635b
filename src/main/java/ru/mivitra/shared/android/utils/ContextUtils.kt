/*
 * Wraps resource lookups and toasts for Context, Resources and Fragment receivers. Fragment toasts
 * forward to the Context versions through the fragment's context, and the attribute helpers
 * resolve a theme attribute into a TypedValue before reading either its data or its resource id.
 */
package ru.mivitra.shared.android.utils

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.widget.Toast

import androidx.annotation.AnyRes
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment

/**
 * Passes a null theme, so theme attributes referenced inside the color are not resolved; the
 * Context overload below passes the context's theme instead.
 */
fun Resources.getColorCompat(@ColorRes id: Int): Int {
    return ResourcesCompat.getColor(this, id, null)
}

fun Resources.getDrawableCompat(@DrawableRes id: Int): Drawable? {
    return ResourcesCompat.getDrawable(this, id, null)
}

fun Context.toast(@StringRes stringId: Int, duration: Int = Toast.LENGTH_LONG) {
    Toast.makeText(this, stringId, duration).show()
}

fun Context.toast(text: String, duration: Int = Toast.LENGTH_LONG) {
    Toast.makeText(this, text, duration).show()
}

/**
 * Does nothing when the fragment is not attached and its context is null.
 */
fun Fragment.toast(@StringRes stringId: Int, duration: Int = Toast.LENGTH_LONG) {
    context?.toast(stringId, duration)
}

fun Fragment.toast(text: String, duration: Int = Toast.LENGTH_LONG) {
    context?.toast(text, duration)
}

fun Context.getColorCompat(@ColorRes id: Int): Int {
    return ResourcesCompat.getColor(resources, id, theme)
}

fun Context.getDrawableCompat(@DrawableRes id: Int): Drawable? {
    return ResourcesCompat.getDrawable(resources, id, theme)
}

@AnyRes
fun Context.getResourceFromAttribute(@AttrRes attr: Int): Int {
    val value = TypedValue()
    // resolveRefs is true, so a chain of attribute references is followed to its final value
    // before data is read.
    theme.resolveAttribute(attr, value, true)
    return value.data
}

@ColorInt
fun Context.getColorFromAttribute(@AttrRes attr: Int): Int {
    val value = TypedValue()
    theme.resolveAttribute(attr, value, true)
    // Reads value.resourceId as a color resource id, so the attribute must reference a color resource,
    // not hold an inline color.
    return getColorCompat(value.resourceId)
}
