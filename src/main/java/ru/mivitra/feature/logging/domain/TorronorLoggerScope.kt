/*
 * Plain value type that carries one scope's fields for EngineerLogger.Scope.
 */
package ru.mivitra.feature.logging.domain

data class TorronorLoggerScope(
    override val name: String,
    override val tags: String,
    override val title: String,
    override val default: Boolean = false
): EngineerLogger.Scope
