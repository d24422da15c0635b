/*
 * Handler base with no request id; by default it accepts events of every type.
 */
package ru.mivitra.cmp.plib.core.abstractions

import ru.mivitra.cmp.plibwrapper.TorronorAPI_Ind

abstract class EventHandler(type: TorronorAPI_Ind = TorronorAPI_Ind.Max) : BaseHandler(type)
