/*
 * Applies a chosen theme to an activity.
 */
package ru.mivitra.design.theme.api

import androidx.appcompat.app.AppCompatActivity

interface ThemeUtils {
    fun setTheme(activity: AppCompatActivity)
}
