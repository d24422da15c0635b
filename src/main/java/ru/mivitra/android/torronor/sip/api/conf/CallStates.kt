/*
 * Wraps a map from chat id to that chat's CallState.
 */
package ru.mivitra.android.torronor.sip.api.conf

data class CallStates(val map: Map<Long, CallState>)
