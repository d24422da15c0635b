/*
 * Backend address turned into a URL string, defaulting to HTTPS and the root path.
 */
package ru.mivitra.cmp.plib.api.session

data class TorronorBackendUrl(
    val host: String,
    val port: Int,
    val protocol: String = HTTPS,
    val path: String = "/",
) {

    /**
     * Built once on first use by joining protocol, host, port and path; a blank host yields an
     * empty string.
     */
    val toStr by lazy {
        when(host.isBlank()) {
            false -> "$protocol://$host:$port$path"
            else -> ""
        }
    }

    companion object {
        const val HTTP = "http"
        const val HTTPS = "https"

        const val WSS = "wss"
    }
}
