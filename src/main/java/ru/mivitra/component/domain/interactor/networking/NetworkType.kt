/*
 * Connection kinds that the media transfer rules compare against, each with a text tag.
 */
package ru.mivitra.component.domain.interactor.networking

enum class NetworkType(val tag: String) {
    MOBILE("mobile"),
    WIFI("wifi"),
    ROAMING("roaming"),
    ALL("all")
}
