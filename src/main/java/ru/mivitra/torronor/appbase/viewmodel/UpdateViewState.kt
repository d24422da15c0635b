/*
 * Describes the two update prompts UpdateViewModel posts, each carrying the store URL plus local
 * and remote version strings.
 */
package ru.mivitra.torronor.appbase.viewmodel

internal interface UpdateViewState {
    class NecessaryUpdate(
        val urlMarket: String,
        val localAppVersion: String,
        val actualAppVersion: String
    ) : UpdateViewState

    class OptionalUpdate(
        val urlMarket: String,
        val localAppVersion: String,
        val actualAppVersion: String
    ) : UpdateViewState
}
