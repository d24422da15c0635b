package ru.mivitra.shared.utils.common

import java.net.URL
import java.util.Locale
import java.util.regex.Pattern

fun String.extractDomain(): String {
  val lowercaseUrl = this.decapitalize().lowercase(Locale.getDefault())
  val domainWithoutProtocol = if (lowercaseUrl.contains("https://")) {
    lowercaseUrl.substringAfter(HttpUrlConst.HEADER_HTTPS)
  } else {
    lowercaseUrl.substringAfter(HttpUrlConst.HEADER_HTTP)
  }

  return domainWithoutProtocol.substringBefore('/')
}

fun String.normalizeImageUrl(domain: String): String {
  return when {
    isEmptyProtocolHeader(this) -> this.replace(
      RegexConst.REGEX_PROTOCOL_IS_EMPTY,
      HttpUrlConst.HEADER_HTTP
    )
    !isHaveProtocolHeader(this) -> "${domain.removeLastSlash()}$this"
    else -> this
  }
}

/**
 * Null, empty or unparsable input gives null instead of throwing.
 */
fun String?.toUrl(): URL? {
  return when {
    this == null -> {
      null
    }
    this.isEmpty() -> {
      null
    }
    else -> try {
      this.convertToUrl()
    } catch (e: Exception) {
      null
    }
  }
}

private fun String.convertToUrl(): URL {
  val urlWithoutMobilePrefix = this.removeMobilePrefix()
  val validUrl = urlWithoutMobilePrefix.addProtocolHeaderIfNeed()

  return URL(validUrl)
}

private fun String.removeMobilePrefix(): String {
  val urlWithoutMobilePrefixHttp =
    this.replace(RegexConst.REGEX_MOBILE_PREFIX_WITH_HTTP, HttpUrlConst.SEPARATOR_PROTOCOL_HOST)

  return urlWithoutMobilePrefixHttp.replace(
    RegexConst.REGEX_MOBILE_PREFIX_WITH_WWW,
    HttpUrlConst.HEADER_WWW
  )
}

private fun String.addProtocolHeaderIfNeed(): String {
  return if (!isHaveProtocolHeader(this)) "${HttpUrlConst.HEADER_HTTP}$this" else this
}

private fun String.addWwwPrefixIfNeed(): String {
  return if (!isHaveWwwPrefix(this)) {
    this.replace(HttpUrlConst.SEPARATOR_PROTOCOL_HOST, HttpUrlConst.HEADER_WWW_WITH_SEPARATOR)
  } else {
    this
  }
}

private fun isHaveProtocolHeader(urlWithoutMobilePrefix: String): Boolean {
  return Pattern.compile(RegexConst.REGEX_HTTP.pattern)
    .matcher(urlWithoutMobilePrefix)
    .find()
}

private fun isHaveWwwPrefix(urlWithoutMobilePrefix: String): Boolean {
  return Pattern.compile(RegexConst.REGEX_WWW.pattern)
    .matcher(urlWithoutMobilePrefix)
    .find()
}

private fun isEmptyProtocolHeader(urlWithoutMobilePrefix: String): Boolean {
  return Pattern.compile(RegexConst.REGEX_PROTOCOL_IS_EMPTY.pattern)
    .matcher(urlWithoutMobilePrefix)
    .find()
}

private fun String.removeLastSlash(): String {
  return this.replace(RegexConst.REGEX_LAST_SLASH, "")
}
