/*
 * Holds fixed string keys for the shared content feature: the tags of its four fragments, plus the
 * name and id keys of its scope.
 */
package ru.mivitra.android.torronor.feature.sharedcontent.di

object SharedContentConstants {

    const val SHARED_CONTENT_FRAGMENT_TAG = "SharedContentFragment"

    const val MEDIA_CONTENT_FRAGMENT_TAG = "MediaContentFragment"

    const val DOCS_CONTENT_FRAGMENT_TAG = "DocsContentFragment"

    const val LINKS_CONTENT_FRAGMENT_TAG = "LinksContentFragment"

    const val SHARED_CONTENT_SCOPE = "SHARED_CONTENT_SCOPE"

    const val SHARED_CONTENT_SCOPE_ID = "SHARED_CONTENT_SCOPE_ID"
}
