/*
 * Appends timestamped log events to a CSV file in a cache directory, with the file's name set by
 * the current base name. init() switches the base name, deletes that file, and writes an
 * ENVIRONMENT line first. locate() builds the same path for any name.
 */
package ru.mivitra.feature.logging.domain

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class EngineerLogCacheWriter(
	private val path: String,
	private val instanceEnvironment: InstanceEnvironmentInfo,
	private val logEventWriter: EventLogWriter
): EngineerLogWriter {
	override fun write(tag: String, text: String) {
		// The directory is created on each write, so it still works if the directory is removed
		// later.
		File(path).mkdirs()
		logEventWriter.write(filePath, timestamp, tag, text)
	}

	private var logBaseName = "default"
	
	private val filePath: String
		get() = "$path/log_$logBaseName.csv"
	
	private val timestamp: String get() = System.currentTimeMillis().toLogTimeString()
	
	/**
	 * A new formatter is made on each call, which gives output like 2024.01.31-13.05.09.123.
	 */
	private fun Long.toLogTimeString() = SimpleDateFormat("yyyy.MM.dd-HH.mm.ss.SSS", Locale.getDefault()).format(Date(this))
	
	override fun init(name: String) {
		logBaseName = name
		delete()
		write("ENVIRONMENT", instanceEnvironment.get())
	}
	
	/**
	 * Uses the same pattern as filePath, so the path of any phase can be found without switching
	 * to it.
	 */
	override fun locate(name: String) = "$path/log_$name.csv"

	private fun delete() {
		File(filePath).delete()
	}
}
