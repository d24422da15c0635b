/*
 * Accepts only a string of exactly 12 characters starting with 992, the form
 * ChigapNumberTranslation produces; no cleaning is done first.
 */
package com.symelio.tcell.domain.phone

import ru.mivitra.android.torronor.domain.feature.contactx.sync.worker.srv.api.SrvNumberOutFilterUseCase

internal class ChigapSrvNumberOutFilterUseCase : SrvNumberOutFilterUseCase {

    override operator fun invoke(number: String): Boolean =
        number.length == 12 && number.startsWith("992")

}
