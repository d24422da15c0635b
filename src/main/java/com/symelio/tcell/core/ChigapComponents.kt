/*
 * Wraps any number of TorronorComponent values by spreading them into the TorronorComponents
 * constructor.
 */
package com.symelio.tcell.core

import ru.mivitra.torronor.appbase.core.TorronorComponent
import ru.mivitra.torronor.appbase.core.models.TorronorComponents

class ChigapComponents(vararg list: TorronorComponent) : TorronorComponents(*list)
