/*
 * Patterns UrlUtils applies to URLs; letters appear in both cases so they match either case.
 */
package ru.mivitra.shared.utils.common

object RegexConst {
  val REGEX_HTTP = Regex("^([H,h][T,t][T,t][P,p][S,s]?://)")
  val REGEX_WWW = Regex("(://[W,w][W,w][W,w]\\.)")
  val REGEX_PROTOCOL_IS_EMPTY = Regex("^//")
  val REGEX_MOBILE_PREFIX_WITH_HTTP = Regex("(://[M,m]\\.)")
  val REGEX_MOBILE_PREFIX_WITH_WWW = Regex("([W,w][W,w][W,w].[M,m]\\.)")
  val REGEX_LAST_SLASH = Regex("/$")
}
