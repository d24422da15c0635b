/*
 * Builds an engineering settings screen with a switch for each logger scope and a "Send logs"
 * item, all driven by EngineeringViewModel in MVI style. Switch changes and send clicks go to the
 * view model as intents. The state stream is subscribed in onStart and cleared in onStop. render
 * applies each state to the send item, and a ShareZip state leads to a share chooser for the
 * renamed zip.
 */
package ru.mivitra.feature.logging.ui

import android.content.Intent
import android.os.Bundle
import androidx.core.app.ShareCompat
import androidx.core.content.FileProvider
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.qualifier.named
import timber.log.Timber

internal class EngineeringFragment : PreferenceFragmentCompat(), Preference.OnPreferenceChangeListener {

    /**
     * Built lazily with the fragment's context. It starts disabled and is enabled only when an
     * Idle state is rendered.
     */
    private val sendLogsItem by lazy { Preference(context) }
    private val viewModel by lazy { getViewModel<EngineeringViewModel>() }
    /**
     * Holds the state subscription. clear() in onStop empties it but leaves it usable, so onStart
     * can add a new subscription after every restart.
     */
    private val disposable = CompositeDisposable()

    // Lifecycle

    override fun onStart() {
        super.onStart()
        disposable += bindTo(viewModel.state, ::render)
    }

    override fun onStop() {
        super.onStop()
        disposable.clear()
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        val context = preferenceManager.context
        val screen = preferenceManager.createPreferenceScreen(context)

        viewModel.loggerScopes.forEach { scope ->
            val switchPreference = SwitchPreferenceCompat(context)
            switchPreference.key = scope.name
            switchPreference.title = scope.title
            // The key is the scope name, which updateRules later matches against
            // PrefsChanged.prefName and reads back from SharedPreferences.
            switchPreference.onPreferenceChangeListener = this
            screen.addPreference(switchPreference)
        }

        sendLogsItem.key = "send_logs"
        sendLogsItem.title = "Send logs"
        sendLogsItem.summary = "Send collected logs to the devs"
        sendLogsItem.isEnabled = false
        sendLogsItem.setOnPreferenceClickListener {
            viewModel.postIntent(Engineering.Intent.SendLogs)
            true
        }
        screen.addPreference(sendLogsItem)
        preferenceScreen = screen
    }

    override fun onPreferenceChange(preference: Preference?, newValue: Any?): Boolean {
        // A switch delivers a Boolean. Any other value, or a preference without a key, is rejected
        // and the switch keeps its old value.
        if (newValue !is Boolean || preference?.key == null) return false
        viewModel.postIntent(Engineering.Intent.PrefsChanged(preference.key, newValue))

        // Returning true lets the preference store the new value. The preference library saves it
        // only after this listener returns, which is why updateRules takes the changed scope's
        // value from the intent.
        return true
    }

    fun render(state: Engineering.State) {
        Timber.tag("EngineeringMVI").d("render ${state::class.java.simpleName}")
        when (state) {
            is Engineering.State.Idle -> sendLogsItem.isEnabled = true

            is Engineering.State.Zipping, is Engineering.State.SendingLogs -> sendLogsItem.isEnabled = false

            is Engineering.State.ShareZip -> {
                sendLogsItem.isEnabled = false
                // add timestamp to the file name
                val file = state.zipfile.let { f ->
                    val newPath = "${f.absolutePath.substringBeforeLast("/")}/log_${getTimestamp()}.zip"
                    File(newPath).also { f.renameTo(it) }
                }
                val logsUri = FileProvider.getUriForFile(
                    requireActivity(),
                    getKoin().get<String>(named("FILE_PROVIDER_AUTHORITY")),
                    file
                ).normalizeScheme()
                val intent = ShareCompat.IntentBuilder.from(requireActivity())
                    .setType(Intent.normalizeMimeType("binary/*"))
                    .addStream(logsUri)
                    .setChooserTitle("Logs")
                    .createChooserIntent()
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

                // Idle reduces through Action.None to State.Idle, which enables the send item
                // again.
                viewModel.postIntent(Engineering.Intent.Idle)

                startActivity(intent)
            }
        }
    }

    private fun getTimestamp() = System.currentTimeMillis().toLogTimeString()

    private fun Long.toLogTimeString(): String = SimpleDateFormat("yyyy.MM.dd-HH.mm.ss.SSS", Locale.getDefault()).format(Date(this))

    companion object {
        // Subscribes on the io scheduler and delivers each item on the main thread, so the render
        // callback can touch preferences and views.
        private fun <T : Any> bindTo(from: ObservableSource<T>, to: (T) -> Unit): Disposable =
            Observable.wrap(from)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribeBy(onNext = to)
    }

}
