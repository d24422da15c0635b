package ru.mivitra.feature.chat.common

import android.content.Context
import androidx.annotation.DimenRes

object ResUtils {
    /**
     * A dimension resource (given in dp) in pixels of this display.
     */
    fun getDp(context: Context, @DimenRes dimenRes: Int): Float =
        context.resources.getDimension(dimenRes)
}
