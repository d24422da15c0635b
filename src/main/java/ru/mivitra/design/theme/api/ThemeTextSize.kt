/*
 * Text size options. DEFAULT and NORMAL share id 0, and associateBy keeps the later entry, so
 * fromSizeId(0) returns NORMAL.
 */
package ru.mivitra.design.theme.api

enum class ThemeTextSize(
    val sizeId: Int
) {
    DEFAULT(0),
    SMALL(-1),
    NORMAL(0),
    LARGE(1);

    companion object {
        fun fromSizeId(sizeId: Int): ThemeTextSize {
            return ThemeTextSize.values().associateBy { it.sizeId }[sizeId] ?: DEFAULT
        }
    }
}
