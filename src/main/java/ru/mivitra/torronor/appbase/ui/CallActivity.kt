/*
 * Full-screen call activity that hosts one fragment container and shows the in-call screen both in
 * onCreate and on every new intent. While it is alive, window flags let it show over the lock
 * screen and keep the display on, and onDestroy clears them again. The back button does nothing,
 * and callEnded finishes the activity. Navigation callbacks from the call screen are forwarded to
 * app destinations.
 */
package ru.mivitra.torronor.appbase.ui

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import io.reactivex.disposables.CompositeDisposable
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.named
import ru.mivitra.incall.navigation.CallScreenNavigator
import ru.mivitra.torronor.appbase.R
import ru.mivitra.torronor.appbase.navigation.Destination
import ru.mivitra.torronor.appbase.viewmodel.CallViewModel
import timber.log.Timber

class CallActivity : TorronorBaseActivity(), CallScreenNavigator {

    /**
     * Intent action string resolved from Koin when the instance is constructed, before onCreate
     * runs.
     */
    private val INCOMING_CALL_ACTION = getKoin().get<String>(named("INTENT_ACTION_INCOMING_CALL"))

    private val viewModel by viewModel<CallViewModel>()
    /**
     * Disposed in both callEnded and onDestroy; a second dispose on a CompositeDisposable has no
     * further effect.
     */
    private val disposables = CompositeDisposable()

    override fun callEnded() {
        Timber.tag(LOG_TAG).w("callEnded(), finishing CallActivity")
        disposables.dispose()
        finish()
    }

    override fun goChats() {
        navigator.navigate(Destination.MainScreen())
    }

    override fun goChat(chatId: Long) {
        navigator.navigate(Destination.ChatScreen(chatId))
    }

    /**
     * The msisdn is not read; this overload opens the main screen rather than a particular chat.
     */
    override fun goChat(msisdn: String) {
        navigator.navigate(Destination.MainScreen())
    }

    override fun showCallScreen() {
        Timber.tag("APP.CALL_ACTIVITY").d("showCallScreen()")

        // Reuses a fragment tagged InCallFragment if the fragment manager still holds one, and
        // otherwise gets a new one from Koin.
        val callScreenFragment =
            supportFragmentManager.findFragmentByTag("InCallFragment")
                ?: getKoin().get<Fragment>(named("callScreenFragment"))
        // Makes the window focusable and touchable so the user can interact with the call screen.
        window.clearFlags(
            (WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    or WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                    or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
        )
        router.showFragment(callScreenFragment)
    }

    override fun getValueForSaveInLastActivity(): String = ""

    /**
     * These supply the fragment manager and container id; createContentLayout gives the root view
     * the same id.
     */
    override val fragmentManager: FragmentManager
        get() = supportFragmentManager
    override val containerViewId: Int
        get() = R.id.container

    override fun onCreate(savedInstanceState: Bundle?) {
        Timber.tag("APP.CALL_ACTIVITY").d("on create")

        super.onCreate(savedInstanceState)

        // The layout is built in code so the container exists before processIntent shows the call
        // screen.
        setContentView(createContentLayout(this))

        // Lets the call UI appear over the lock screen, turn the display on and keep it on;
        // onDestroy clears the same four flags.
        window.addFlags(
            (WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                    or WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                    or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                    or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        )
        // Portrait is locked on every API level except 26 (Android 8.0).
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        processIntent(intent)
        viewModel.onCreate()
    }

    override fun onDestroy() {
        Timber.tag("APP.CALL_ACTIVITY").d("on destroy")
        window.clearFlags(
            (WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                    or WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                    or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                    or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        )
        disposables.dispose()

        super.onDestroy()
    }

    /**
     * Back is ignored, so the screen is left only through callEnded or a navigation callback.
     */
    override fun onBackPressed() {
        //disabled
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A null intent is ignored; any other intent shows the call screen again, because
        // processIntent does not read its argument.
        if (intent != null)
            processIntent(intent)
    }

    override fun onPause() {
        Timber.tag("APP.CALL_ACTIVITY").d("on pause")
        super.onPause()
    }

    override fun onStop() {
        Timber.tag("APP.CALL_ACTIVITY").d("on stop")
        super.onStop()
    }

    override fun onResume() {
        Timber.tag("APP.CALL_ACTIVITY").d("on resume")
        super.onResume()
    }

    override fun onStart() {
        Timber.tag("APP.CALL_ACTIVITY").d("on start")
        super.onStart()
    }

    private fun processIntent(intent: Intent) {
        showCallScreen()
    }

    private fun createContentLayout(context: Context): FrameLayout {
        val contentView = FrameLayout(context)
        contentView.setBackgroundColor(Color.TRANSPARENT)
        // Fits system windows and turns off clipping so children may draw outside their bounds and
        // into the padding.
        contentView.fitsSystemWindows = true
        contentView.clipToPadding = false
        contentView.clipChildren = false
        contentView.id = R.id.container
        return contentView
    }

    companion object {
        /**
         * Used only by callEnded; the other log calls use the tag APP.CALL_ACTIVITY.
         */
        private const val LOG_TAG = "APP.SIP.CALL_ACTIVITY"
    }
}
