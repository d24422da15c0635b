package ru.mivitra.feature.logging.domain

interface EventLogWriter {
	/**
	 * The path is passed on each call, so one writer serves every phase file.
	 */
	fun write(
		path: String,
		timestamp: String,
		tag: String,
		event: String
	)
}
