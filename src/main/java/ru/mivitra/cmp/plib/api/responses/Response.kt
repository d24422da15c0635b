/*
 * Sealed response type with a single case, the stateless Ok singleton.
 */
package ru.mivitra.cmp.plib.api.responses

sealed class Response {

    object Ok : Response()
}
