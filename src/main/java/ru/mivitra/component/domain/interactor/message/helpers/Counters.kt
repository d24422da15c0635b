/*
 * Pairs a backend counter with a database counter and derives their gap.
 */
package ru.mivitra.component.domain.interactor.message.helpers

data class Counters(
    val backendCounter: Long,
    val databaseCounter: Long,
) {
    val difference = backendCounter - databaseCounter
    val isThereUpdate = backendCounter > databaseCounter
}
