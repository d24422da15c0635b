package ru.mivitra.torronor.appbase.utils

/**
 * Names of keys from application's remote config
 */
const val KEY_MARKET_URL = "market_url"
const val KEY_UPDATE_VERSION_NECESSARY = "update_version"
const val KEY_UPDATE_VERSION_OPTIONAL = "update_version_optional"
const val KEY_CURRENT_VERSION = "current_version"

/**
 * Names of keys from application's remote config to change it in debug from the application
 */
const val DEBUG_KEY_MARKET_URL = "DEBUG_market_url"
/**
 * Each debug key is its release key above with a DEBUG_ prefix; keep the pairs in sync.
 */
const val DEBUG_KEY_UPDATE_VERSION_NECESSARY = "DEBUG_update_version"
const val DEBUG_KEY_UPDATE_VERSION_OPTIONAL = "DEBUG_update_version_optional"
const val DEBUG_KEY_CURRENT_VERSION = "DEBUG_current_version"
