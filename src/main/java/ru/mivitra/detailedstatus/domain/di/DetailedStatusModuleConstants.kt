/*
 * Exposes a fragment tag string as a public constant; the private constructor blocks
 * instantiation.
 */
package ru.mivitra.detailedstatus.domain.di

class DetailedStatusModuleConstants private constructor() {
    companion object {
        private const val DETAILED_STATUS_FRAGMENT_TAG = "DetailedStatusFragment"
        const val DETAILED_STATUS_FRAGMENT = DETAILED_STATUS_FRAGMENT_TAG
    }
}
