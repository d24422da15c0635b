/*
 * Marker interface grouping session features under PlibFunction, adding no members.
 */
package ru.mivitra.cmp.plib.core.features.session

import ru.mivitra.cmp.plib.core.abstractions.PlibFunction

interface SessionFunction : PlibFunction
