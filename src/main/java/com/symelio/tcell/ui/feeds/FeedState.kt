/*
 * Holds the outcome of one feed load: a success flag and the loaded promos.
 */
package com.symelio.tcell.ui.feeds

import ru.mivitra.components.coredata.db.promos.entity.Promos

data class FeedState(
            val succeed: Boolean,
            val value: List<Promos> = emptyList()
    )
