package com.symelio.tcell.core

import ru.mivitra.torronor.appbase.core.TorronorComponent

/**
 * Marker type that adds no members beyond TorronorComponent.
 */
interface ChigapComponent : TorronorComponent
