/*
 * A single-method predicate on a number; SrvSync keeps items that return true.
 */
package ru.mivitra.android.torronor.domain.feature.contactx.sync.worker.srv.api

fun interface SrvNumberOutFilterUseCase {
    operator fun invoke(
        number: String,
    ): Boolean
}
