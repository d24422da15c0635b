/*
 * Short local names for the backend's registrar and chat service types.
 */
package ru.mivitra.torronor.appbase.interactors

import ru.mivitra.cmp.plib.api.TorronorBackend

typealias RegistrarService = TorronorBackend.RegistrarService
typealias ChatService = TorronorBackend.ChatService
