/*
 * Treats a number as dialable exactly when ChigapAcpNumberFilterUseCase accepts it.
 */
package com.symelio.tcell.domain.phone

import ru.mivitra.torronor.dialer.api.IsNumberDialable

class ChigapIsNumberDialable : IsNumberDialable {

    private val filter = ChigapAcpNumberFilterUseCase()

    override fun invoke(number: String): Boolean {
        return filter(number)
    }
}
