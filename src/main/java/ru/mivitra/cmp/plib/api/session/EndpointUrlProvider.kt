/*
 * Contract for storing a chosen endpoint URL beside a default, with a fallback getter.
 */
package ru.mivitra.cmp.plib.api.session

interface EndpointUrlProvider {
    fun onStartApplication()

    fun getChosen(): String

    fun getChosenOrDefault(): String

    fun setChosen(url: String)

    fun setDefault(url: String)

    fun clearChosen()
}
