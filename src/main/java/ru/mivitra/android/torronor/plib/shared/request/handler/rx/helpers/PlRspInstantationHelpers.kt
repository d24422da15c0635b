/*
 * Builds a typed plib response by reflection from an event's raw object.
 */
package ru.mivitra.android.torronor.plib.shared.request.handler.rx.helpers

import ru.mivitra.android.torronor.plib.shared.request.handler.rx.PlibEvent
import ru.mivitra.cmp.plibwrapper.PL_Rsp

/**
 * R must declare a constructor taking one plibwrapper Object, or getDeclaredConstructor throws.
 */
inline fun <reified R : PL_Rsp> defaultInstantiation(plibEvent: PlibEvent): R =
    R::class.java.getDeclaredConstructor(ru.mivitra.cmp.plibwrapper.Object::class.java).newInstance(plibEvent.rawObject)
