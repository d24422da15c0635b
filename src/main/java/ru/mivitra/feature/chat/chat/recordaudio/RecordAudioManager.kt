/*
 * Drives the chat's hold-to-record audio button. Touch events and incoming ChatActions start, stop
 * or cancel a recording, and each request is queued onto a single-thread RxJava scheduler so
 * recorder calls run one at a time, off the main thread. View changes are posted back to the UI
 * thread through runOnUi. Starting checks the RECORD_AUDIO permission, then blinks a red dot, runs
 * a chronometer and vibrates. Stopping checks the output file and the elapsed time and sends the
 * file as an audio message, quoted if a quote is held. Destroying the fragment's view cancels any
 * recording.
 */
package ru.mivitra.feature.chat.chat.recordaudio

import android.Manifest
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.github.florent37.runtimepermission.kotlin.askPermission
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import ru.mivitra.android.torronor.core.db.mod.messaging.api.message.entity.Message
import ru.mivitra.feature.chat.R
import ru.mivitra.feature.chat.chat.ChatAction
import ru.mivitra.feature.chat.chat.ChatActionProcessor
import ru.mivitra.feature.chat.chat.ChatFragment
import ru.mivitra.feature.chat.chat.attachment.AttachmentsUtils
import ru.mivitra.feature.chat.common.checkPermissions
import ru.mivitra.feature.chat.common.executeTaskOnViewLifecycleEvent
import ru.mivitra.feature.chat.common.runOnUi
import ru.mivitra.feature.chat.common.showLongToast
import ru.mivitra.feature.chat.common.VibrationUtils
import ru.mivitra.torronor.lib.android.utils.storage.media.FileUtils
import ru.mivitra.torronor.lib.android.utils.storage.media.MessageContentType
import ru.mivitra.shared.android.utils.getResourceFromAttribute
import ru.mivitra.shared.android.utils.setTint
import ru.mivitra.shared.lib.time.utils.TimeUtils

/**
 * An object which coordinates audio recording for attach to messages.
 */
@Suppress("unused")
class RecordAudioManager(private val fragment: ChatFragment) : ChatActionProcessor {
	/**
	 * Set and cleared by quote actions, and read by sendMessage on the scheduler thread when a
	 * recording is sent.
	 */
	private var quotedMessage: Message? = null

	private val context = fragment.context

	/**
	 * Views are looked up once at construction through requireView, so the manager must be built
	 * after the fragment's view exists.
	 */
	private val inputContainer = fragment.requireView().findViewById<View>(R.id.input_include)
	private val input = inputContainer.findViewById<View>(R.id.input_record_audio)
	private val audioRecorder = AudioRecorder()
	private val animDurationInMs = 500L
	private val periodicallyUpdateChronometerTask = PeriodicallyUpdateChronometerTask()
	private val inputRecordAudioCircleRedIv =
		input.findViewById<AppCompatImageView>(R.id.chat_input_record_audio_circle_red)
	private val inputRecordAudioDurationTv =
		input.findViewById<AppCompatTextView>(R.id.chat_input_record_audio_duration)
	private val recordAudioButton =
		fragment.requireView().findViewById<AppCompatImageView>(R.id.record_audio_iv)
	private val recordAudioButtonOnTouchListener = getRecordAudioButtonOnTouchListener()
	/**
	 * One shared single-thread scheduler serializes start, stop, cancel and release work in the
	 * order it was requested.
	 */
	private val scheduler: Scheduler = Schedulers.single()

	/**
	 * Read and written only inside scheduler tasks. It stops a second stop request, such as the
	 * max-time stop followed by the finger release, from handling the same file twice.
	 */
	private var isStoppingAudioRecorder = false

	init {
		initFragment()
		setListeners()
	}

	override fun processAction(action: ChatAction) {
		when (action) {
			is ChatAction.QuotedMessage -> quotedMessage = action.quotedMessage
			is ChatAction.ClearQuotedMessage -> quotedMessage = null
			is ChatAction.StartRecordingAudioForAttachToMessage -> startRecordingAudioForAttachToMessage()
			is ChatAction.CancelRecordingAudioForAttachToMessage -> cancelRecordingAudioForAttachToMessage()
			is ChatAction.StopRecordingAudioForAttachToMessage -> {
				stopRecordingAudioForAttachToMessage()

				// Queued after the stop task on the same single thread, so sendMessage reads the
				// quote before it is cleared.
				scheduler.scheduleDirect { quotedMessage = null }
			}
			else ->
				throw NotImplementedError("An action is not implemented: $action")
		}
	}

	private fun initFragment() = fragment.apply {
		// When the view is destroyed, any recording in progress is cancelled without vibrating.
		executeTaskOnViewLifecycleEvent(onDestroyViewTask = {
			releaseResources()
		})
	}

	private fun setListeners() {
		recordAudioButton.setOnTouchListener(recordAudioButtonOnTouchListener)
	}

	/**
	 * Callers run on the scheduler thread, so upstream actions are moved onto the UI thread before
	 * they reach the fragment.
	 */
	private fun processActionUpstream(action: ChatAction) = fragment.runOnUi {
		fragment.processAction(action)
	}

	private fun runOnUi(task: () -> Unit) = fragment.runOnUi(task)

	private fun getRecordAudioButtonOnTouchListener() =
		RecordAudioButtonOnTouchListener(
			fragment,
			onStartRecord = { startRecordingAudioForAttachToMessage() },
			onStopRecord = {
				stopRecordingAudioForAttachToMessage()
			},
			onCancelRecord = { cancelRecordingAudioForAttachToMessage() }
		)

	/**
	 * @see [.notifyAllAboutStartRecording]
	 * @see [.startBlinkingRedCircle]
	 * @see [.startChronometer]
	 * @see [.vibrate]
	 */
	private fun startRecordingAudioForAttachToMessage() = scheduler.scheduleDirect {
		startRecordingAudioForAttachToMessageInternal()
	}

	private fun startRecordingAudioForAttachToMessageInternal() {
		// With the permission granted, a failed recorder start shows an error toast and reports a
		// cancel, so upstream state resets.
		if (fragment.checkPermissions(Manifest.permission.RECORD_AUDIO)) {
			if (audioRecorder.startRecording()) {
				notifyAllAboutStartRecording()

				runOnUi {
					with(recordAudioButton) {
						clearColorFilter()
						setTint(R.color.clearWhite)
						background = context?.resources?.getDrawable(R.drawable.chat_shape_oval_action_color, context.theme)
					}

					startBlinkingRedCircle()

					startChronometer()

					vibrate()
				}

				return
			}

			fragment.showLongToast(R.string.chat_audio_record_error)

			notifyAllAboutCancelRecording()

			return
		}

		// Without the permission, a cancel is reported first, then the system request is shown.
		// The granted callback is empty, so the user must press the button again to record.
		notifyAllAboutCancelRecording()

		runOnUi {
			fragment.askPermission(Manifest.permission.RECORD_AUDIO) {

			}.onDeclined { permissionResult ->
				fragment.showLongToast(R.string.chat_audio_record_permission_required)

				// Once the permission is permanently denied, the dialog can no longer appear, so
				// the app settings are opened instead.
				if (permissionResult.hasForeverDenied())
					permissionResult.goToSettings()
			}
		}
	}

	/**
	 * @see [.stopChronometer]
	 * @see [.vibrate]
	 * @see [.notifyAllAboutStopRecording]
	 */
	private fun stopRecordingAudioForAttachToMessage() = scheduler.scheduleDirect {
		stopRecordingAudioForAttachToMessageInternal()
	}

	private fun stopRecordingAudioForAttachToMessageInternal() {
		if (isStoppingAudioRecorder)
			return

		isStoppingAudioRecorder = true

		// The UI reset is only posted here. The recorder stops on this thread without waiting for
		// it, and the touch listener is told the recording ended.
		runOnUi {
			with(recordAudioButton) {
				setColorFilter(this.context.getResourceFromAttribute(R.attr.audioRecordButtonTint))

				background = context?.resources?.getDrawable(R.drawable.chat_shape_oval_primary_color, context.theme)
			}

			stopBlinkingRedCircle()

			stopChronometer()

			vibrate()

			recordAudioButtonOnTouchListener.stopRecordingThroughCancelTouching()
		}

		audioRecorder.stopRecording()

		val outputAudioFile = FileUtils.getFileIfExistsOrNull(audioRecorder.outputFilePath)

		// No file at the output path: the path is cleared, an error is shown, and a stop is still
		// reported.
		if (outputAudioFile == null) {
			audioRecorder.outputFilePath = null

			fragment.showLongToast(R.string.chat_audio_record_error)

			notifyAllAboutStopRecording()

			isStoppingAudioRecorder = false

			return
		}

		// The length comes from the chronometer's last tick, which runs every 300 ms. A recording
		// released at 1,200 ms may have last been measured at 900 ms, and it is then discarded as
		// too short and its file deleted.
		if (periodicallyUpdateChronometerTask.lastElapsedTimeInMs < 1000) {
			fragment.showLongToast(R.string.chat_audio_recording_time_too_short_cant_save_msg)

			audioRecorder.deleteOutputFile()
		} else {
			// Detaches the file from the recorder before it is wrapped into the new audio message.
			audioRecorder.outputFilePath = null

			val newAudioFileMessage =
				AttachmentsUtils.newFileMessage(MessageContentType.AUDIO, outputAudioFile, null)

			sendMessage(newAudioFileMessage)
		}

		notifyAllAboutStopRecording()

		isStoppingAudioRecorder = false
	}

	/**
	 * Runs on the scheduler thread. The quote check and its use read the same field, which other
	 * actions also change on that thread.
	 */
	private fun sendMessage(message: Message) =
		if (quotedMessage == null)
			processActionUpstream(ChatAction.SendMessage(message))
		else {
			processActionUpstream(ChatAction.SendQuotedMessage(message, quotedMessage!!))
		}

	/**
	 * @see [.stopChronometer]
	 * @see [.notifyAllAboutCancelRecording]
	 * @see [.vibrate]
	 */
	private fun cancelRecordingAudioForAttachToMessage() {
		scheduler.scheduleDirect {
			cancelRecordingAudioForAttachToMessageInternal()
		}
	}

	/**
	 * calledByReleasingResources only suppresses the vibration, since the view is being torn down.
	 */
	private fun cancelRecordingAudioForAttachToMessageInternal(calledByReleasingResources: Boolean = false) {
		runOnUi {
			with(recordAudioButton) {
				setColorFilter(this.context.getResourceFromAttribute(R.attr.audioRecordButtonTint))

				background = context?.resources?.getDrawable(R.drawable.chat_shape_oval_primary_color, context.theme)
			}

			stopBlinkingRedCircle()

			stopChronometer()

			recordAudioButtonOnTouchListener.cancelRecordingThroughCancelTouching()
		}

		// Runs on the scheduler thread, while the UI reset above is posted to the main thread.
		audioRecorder.cancelRecording()

		notifyAllAboutCancelRecording()

		if (!calledByReleasingResources)
			vibrate()
	}

	private fun releaseResources() {
		scheduler.scheduleDirect {
			cancelRecordingAudioForAttachToMessageInternal(calledByReleasingResources = true)
		}
	}

	private fun startBlinkingRedCircle() {
		// Fades alpha from 1 to 0 over 500 ms, then back again, forever, so one full blink lasts 1
		// second.
		val blink = AlphaAnimation(1.0f, 0.0f)

		blink.duration = animDurationInMs; //You can manage the blinking time with this parameter
		blink.repeatCount = Animation.INFINITE
		blink.repeatMode = Animation.REVERSE

		inputRecordAudioCircleRedIv.startAnimation(blink)
	}

	private fun stopBlinkingRedCircle() {
		inputRecordAudioCircleRedIv.apply {
			// Clearing the animation and restoring alpha leaves the dot fully visible rather than
			// frozen mid-fade.
			animation = null
			alpha = 1.0f
		}
	}

	private fun startChronometer() {
		periodicallyUpdateChronometerTask.start()
	}

	private fun stopChronometer() {
		periodicallyUpdateChronometerTask.stop()
	}

	private fun vibrate() {
		VibrationUtils.doOneShotVibration(context)
	}

	private fun notifyAllAboutStartRecording() =
		processActionUpstream(ChatAction.OnStartRecordingAudioForAttachToMessage)

	private fun notifyAllAboutStopRecording() =
		processActionUpstream(ChatAction.OnStopRecordingAudioForAttachToMessage)

	private fun notifyAllAboutCancelRecording() =
		processActionUpstream(ChatAction.OnCancelRecordingAudioForAttachToMessage)

	/**
	 * A Runnable that reposts itself on the main thread's Handler to refresh the duration label
	 * until it is stopped or hits the time limit.
	 */
	private inner class PeriodicallyUpdateChronometerTask(
		private var mainHandler: Handler = Handler(Looper.getMainLooper())
	) : Runnable {
		// Read by the stop path on the scheduler thread to decide whether the recording is long
		// enough to send.
		var lastElapsedTimeInMs = 0L

		private val maxDurationInMs = 60000L

		private var startSystemClockElapsedRealtimeInMs = 0L

		override fun run() {
			val elapsedTimeInMs = SystemClock.elapsedRealtime() - startSystemClockElapsedRealtimeInMs

			lastElapsedTimeInMs = elapsedTimeInMs

			updateChronometer(elapsedTimeInMs)

			// The check is strictly greater. A tick at 60,100 ms stops the ticking, shows a toast
			// and queues a normal stop, which then sends the recording.
			if (elapsedTimeInMs > maxDurationInMs) {
				stop()

				fragment.showLongToast(R.string.chat_audio_record_max_time_reached)

				stopRecordingAudioForAttachToMessage()
			} else
				postDelayedTask()
		}

		fun start() {
			// Elapsed time is measured from this moment with elapsedRealtime, which keeps counting
			// while the device sleeps.
			startSystemClockElapsedRealtimeInMs = SystemClock.elapsedRealtime()

			updateChronometer(0)

			// A zero delay makes the first tick run as soon as the main thread is free. Later
			// ticks use the 300 ms default.
			postDelayedTask(0)
		}

		fun stop() {
			// Removes every pending post of this Runnable. A tick that is already running can
			// still update the label.
			mainHandler.removeCallbacks(this)
		}

		private fun postDelayedTask(delayMillis: Long = 300) {
			mainHandler.postDelayed(this, delayMillis)
		}

		private fun updateChronometer(timeInMs: Long) {
			// The label shows minutes, seconds and hundredths, built from the milliseconds since
			// start.
			inputRecordAudioDurationTv.text = TimeUtils.format(
				timeInMs, "mm:ss.SS", TimeUnit.MILLISECONDS
			)
		}
	}
}
