/*
 * Records microphone audio as AAC in an MPEG-4 file, using one MediaRecorder held in recorder
 * during a session. startRecording makes a new file path and starts the recorder; stopRecording
 * ends the session but keeps outputFilePath for the caller; cancelRecording also deletes the file.
 * Public methods are synchronized on the instance.
 */
package ru.mivitra.feature.chat.chat.recordaudio

import android.media.MediaRecorder
import ru.mivitra.torronor.lib.android.utils.storage.media.FileUtils
import ru.mivitra.torronor.lib.android.utils.storage.media.MessageContentType
import timber.log.Timber
import java.io.File

class AudioRecorder {

    private var recorder: MediaRecorder? = null

    private var isRecording = false

    var outputFilePath: String? = null

    /**
     * Returns false if a session is already running, no path could be made, or setup throws; in
     * that last case cancelRecording removes the half-built recorder and its file.
     */
    @Synchronized
    fun startRecording(): Boolean {
        if (isRecording) return false

        val newOutputFilePath = newOutputFilePath()
        if (newOutputFilePath.isNullOrBlank()) return false

        outputFilePath = newOutputFilePath

        try {
            // MediaRecorder needs this order: source, then output format, then file and encoder,
            // then prepare before start.
            recorder = MediaRecorder().apply {
                setAudioSource(MediaRecorder.AudioSource.MIC)
                setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                setOutputFile(newOutputFilePath)
                setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                prepare()
                start()
            }
        } catch (e: Exception) {
            Timber.e(e)
            cancelRecording()
            return false
        }

        isRecording = true
        return true
    }

    @Synchronized
    fun cancelRecording() {
        stopRecording()
        deleteOutputFile()
    }

    @Synchronized
    fun stopRecording() {
        val recorder = recorder
        if (recorder == null) {
            isRecording = false
            return
        }

        // stop and release have separate try blocks, so a stop that throws, as it can when almost
        // no audio was captured, still lets release run.
        try {
            recorder.stop()
        } catch (e: Exception) {
            Timber.e(e)
        }

        try {
            recorder.release()
        } catch (e: Exception) {
            Timber.e(e)
        }

        this.recorder = null
        isRecording = false
    }

    @Synchronized
    fun deleteOutputFile() {
        val outputFilePath = outputFilePath
        if (outputFilePath.isNullOrBlank()) {
            this.outputFilePath = null
            return
        }

        try {
            File(outputFilePath).delete()
        } catch (e: Exception) {
            Timber.e(e)
        }

        this.outputFilePath = null
    }

    /**
     * Any throwable from FileUtils is logged and turned into null, which startRecording treats as
     * a failure.
     */
    private fun newOutputFilePath(): String? {
        return try {
            FileUtils.newMediaFile(MessageContentType.AUDIO)?.absolutePath
        } catch (throwable: Throwable) {
            Timber.e(throwable)
            null
        }
    }
}
