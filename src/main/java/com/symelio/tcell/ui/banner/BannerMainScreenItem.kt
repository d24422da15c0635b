/*
 * Holds one banner's image address and tap target, both defaulting to null.
 */
package com.symelio.tcell.ui.banner

data class BannerMainScreenItem(
    val imageLink: String? = null,
    val actionLink: String? = null
)
