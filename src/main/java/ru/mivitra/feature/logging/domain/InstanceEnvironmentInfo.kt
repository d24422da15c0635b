/*
 * Contract that supplies the text of the ENVIRONMENT log line.
 */
package ru.mivitra.feature.logging.domain

interface InstanceEnvironmentInfo {
	fun get(): String
}
