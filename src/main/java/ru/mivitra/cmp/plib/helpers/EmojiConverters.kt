/*
 * Replaces emoji with text aliases below API level M (23) and restores them on M and later. Each
 * direction is a no-op on the other side of that level.
 */
package ru.mivitra.cmp.plib.helpers

import android.os.Build
import com.vdurmont.emoji.EmojiParser

val String.emojisToAliases: String
    get() =
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
            EmojiParser.parseToAliases(this)
        else this

val String.aliasesToEmojis: String
    get() =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            EmojiParser.parseToUnicode(this)
        else this
