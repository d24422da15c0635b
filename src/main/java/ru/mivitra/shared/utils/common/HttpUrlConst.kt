/*
 * String pieces that UrlUtils uses to detect, add or rewrite URL protocols and the www prefix.
 */
package ru.mivitra.shared.utils.common

object HttpUrlConst {

  const val HEADER_HTTP = "http://"
  const val HEADER_HTTPS = "https://"
  const val HEADER_WWW = "www."
  const val SEPARATOR_PROTOCOL_HOST = "://"
  const val HEADER_WWW_WITH_SEPARATOR = "$SEPARATOR_PROTOCOL_HOST$HEADER_WWW"
}
