/*
 * Writes engineer log lines to one of six rotating files, named by phase. rotate() reads the last
 * phase index from shared preferences, moves it forward by one with wrap-around, saves it, and has
 * the writer reset that phase's file. listCollectedLogs() then returns the paths of the phase
 * files that exist, with the current phase first. print() sends each accepted line to the writer.
 */
package ru.mivitra.feature.logging.domain

import android.content.Context
import java.io.File
import ru.mivitra.shared.android.utils.log.polylog.PolyLog
import ru.mivitra.shared.android.utils.log.polylog.filter.PolyLogFilter
import ru.mivitra.shared.android.utils.log.polylog.impl.secured.PolyLogContentSecurer

class AppEngineerLogger(
	private val logWriter: EngineerLogWriter,
	private val context: Context,
	override val scopes: List<Scope>,
	contentSecurer: PolyLogContentSecurer,
	filter: PolyLogFilter
): EngineerLogger(contentSecurer, filter) {
	private val rotationPhases = listOf("alfa", "bravo", "charlie", "delta", "echo", "foxtrot")
	private val totalPhases = rotationPhases.size
	/**
	 * Only valid after rotate(); until then it stays 0, so writes go to the "alfa" phase.
	 */
	private var currentPhaseIndex = 0

	private val currentPhase: String
		get() = rotationPhases.getOrNull(currentPhaseIndex) ?: rotationPhases[0]
	
	override fun rotate() {
		context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).let {
			// The key read and the key written hold the same string, so they address one stored
			// value. When nothing is stored yet, -1 becomes 0. A stored 5 becomes 6, which is not
			// less than 6, so the index wraps to 0.
			it.getInt(PREF_NAME, -1).inc().let { lastIndex ->
				currentPhaseIndex = if (lastIndex < totalPhases) lastIndex else 0
				it.edit().putInt(PHASE_INDEX, currentPhaseIndex).apply()
				// Resets the file of the new phase, so a phase's log is replaced each time it
				// comes around.
				logWriter.init(currentPhase)
			}
		}
	}
	
	override fun listCollectedLogs(): List<String> {
		return (if (currentPhaseIndex != 0) {
			// With index 2 the order is charlie, delta, echo, foxtrot, alfa, bravo, so the list
			// starts at the current phase.
			rotationPhases.subList(currentPhaseIndex, rotationPhases.size) + rotationPhases.subList(0, currentPhaseIndex)
		} else rotationPhases)
			.map { logWriter.locate(it) }
			.filter { File(it).exists() }
	}
	
	override fun print(
		level: PolyLog.Level,
		tag: String,
		msg: String
	) {
		// The level is dropped here because filtering already happened in accept().
		logWriter.write(tag, msg)
	}

	companion object {
		const val PREF_NAME = "engineer_logger"
		const val PHASE_INDEX = "engineer_logger"
	}
}
