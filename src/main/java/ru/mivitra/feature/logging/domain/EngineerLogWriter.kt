/*
 * Contract for a log file writer that has switchable names and a path lookup.
 */
package ru.mivitra.feature.logging.domain

interface EngineerLogWriter {
	fun write(tag: String, text: String)
	fun init(name: String)
	fun locate(name: String): String
}
