/*
 * Shows one call, audio or video, and turns taps on its controls into intents for a view model
 * that renders states back. Every user action is pushed into the callScreenIntents subject. The
 * view model consumes that stream from onViewCreated and emits CallScreenViewState values, which
 * bind() subscribes to on each onStart and hands to render(). For video calls it creates two
 * SurfaceViews, a full-screen feed and a small preview, sizes them from the reported video size,
 * and slides the controls and preview in and out with timed animations. onStart and onStop pair up
 * listeners, subscriptions and a proximity wake lock, while onDestroy disposes the rest and drops
 * the binding.
 */
package ru.mivitra.incall.ui.chigap.ui

import android.Manifest
import android.app.KeyguardManager
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Rect
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.PowerManager
import android.os.SystemClock
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.view.animation.TranslateAnimation
import android.widget.Chronometer
import android.widget.FrameLayout
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.content.PermissionChecker
import androidx.core.content.getSystemService
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.github.florent37.runtimepermission.RuntimePermission
import com.github.florent37.runtimepermission.rx.RxPermissions

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject

import kotlin.math.roundToInt

import org.koin.androidx.viewmodel.ext.android.viewModel

import ru.mivitra.incall.common.mvi.MviView
import ru.mivitra.incall.navigation.CallScreenNavigator
import ru.mivitra.incall.presentation.CallScreenIntent
import ru.mivitra.incall.presentation.CallScreenViewModel
import ru.mivitra.incall.presentation.CallScreenViewState
import ru.mivitra.incall.presentation.CallScreenViewState.CallState
import ru.mivitra.incall.ui.chigap.R
import ru.mivitra.incall.ui.chigap.callbacks.SurfaceCallbacksToScreenIntents
import ru.mivitra.incall.ui.chigap.callbacks.VideoCallScreenAnimationCallbacks
import ru.mivitra.incall.ui.chigap.databinding.FragmentCallScreenBinding
import ru.mivitra.incall.ui.chigap.databinding.LayoutAnswerControlsBinding
import ru.mivitra.incall.ui.chigap.databinding.LayoutCallControlsBinding
import ru.mivitra.incall.ui.chigap.ui.bottomsheet.BottomDialog
import ru.mivitra.incall.ui.chigap.ui.bottomsheet.CallScreenControlsDialogItem
import ru.mivitra.incall.ui.chigap.ui.widget.CallAnswerControls
import ru.mivitra.incall.ui.chigap.ui.widget.InCallControls
import ru.mivitra.torronor.shared.android.avatar.AvatarLoader
import ru.mivitra.torronor.shared.android.avatar.AvatarLoaderStrategy
import ru.mivitra.shared.android.utils.setOnClick

import timber.log.Timber

class InCallFragment : Fragment(), MviView<CallScreenIntent, CallScreenViewState> {

    /**
     * Emitted once per onViewCreated as the first value on callScreenIntents.
     */
    private var initialIntent: CallScreenIntent = CallScreenIntent.InitialIntent
    /**
     * Single outlet for every user action. A PublishSubject keeps no history, so intents pushed
     * before the view model subscribes are lost.
     */
    internal val callScreenIntents: PublishSubject<CallScreenIntent> = PublishSubject.create()

    /**
     * Binds the included layouts on first access, so they must not be read before onCreateView has
     * set the binding.
     */
    private val callControlsBinding: LayoutCallControlsBinding by lazy {
        LayoutCallControlsBinding.bind(binding.callControls)
    }
    private val answerControlsBinding: LayoutAnswerControlsBinding by lazy {
        LayoutAnswerControlsBinding.bind(binding.incomingCallControls)
    }

    private val bottomListDialogManager: BottomDialog by lazy { BottomDialog(requireContext()) }

    private val bluetoothManager: BluetoothManager by lazy {
        requireContext().getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
    }

    private val bluetoothAdapter: BluetoothAdapter by lazy {
        bluetoothManager.adapter
    }

    /**
     * Filled in onViewCreated and read by calculatePreviewLayoutParams for the screen width.
     */
    private val dMetrics: DisplayMetrics by lazy { DisplayMetrics() }

    /**
     * Cleared in onStop so it can be reused after the next onStart, and disposed for good in
     * onDestroy.
     */
    private val disposables = CompositeDisposable()

    private var _binding: FragmentCallScreenBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroy, so delayed and asynchronous code
     * reads _binding instead.
     */
    private val binding: FragmentCallScreenBinding
        get() = _binding!!

    private val viewModel: CallScreenViewModel by viewModel()

    private var avatarLoader: AvatarLoader? = null
    private var bgAvatarLoader: AvatarLoader? = null


    /**
     * Set through setIsAnimationBegin, which is handed to the animation callbacks. It blocks a new
     * slide-in while one is running.
     */
    private var isAnimationInAction: Boolean = false
    /**
     * Stays true from scheduling the delayed slide-out until it starts. While true, it blocks both
     * new slide-ins and a second scheduled slide-out.
     */
    private var isAnimationOutInAction: Boolean = false


    /**
     * Takes a lambda rather than the binding, so the callbacks always see the current, possibly
     * null, binding.
     */
    private val callControlAnimationCallbacks = VideoCallScreenAnimationCallbacks(
        { _binding }, ::setIsAnimationBegin)

    private val bottomAnimationDown: TranslateAnimation by lazy {
        getBottomTranslateAnimation(0f, bottomDeltaYPosition)
    }

    private val topAnimationUp: Animation by lazy {
        getAnimationOnId(R.anim.top_moveup)
    }
    private val topAnimationDown: Animation by lazy {
        getAnimationOnId(R.anim.top_movedown)
    }
    private val animationFadeIn: Animation by lazy {
        getAnimationOnId(R.anim.fade_in)
    }
    private val animationFadeOut: Animation by lazy {
        getAnimationOnId(R.anim.fade_out)
    }

    /**
     * A proximity wake lock that lets the screen go off while the sensor is covered. It is null if
     * no PowerManager is available.
     */
    private val screenOffWakeLock: PowerManager.WakeLock? by lazy {
        ContextCompat.getSystemService(requireContext(), PowerManager::class.java)
            ?.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, WAKELOCK_TAG)
    }

    /**
     * Forces the first TALKING Ongoing state after each onStart to size the video surfaces, even
     * when the state does not ask for it.
     */
    private var fragmentJustResumed = true

    /**
     * Computed once on first use and cached, so it reflects the preview's on-screen position at
     * that moment. The result is how far the preview can move down so that its bottom gap equals
     * its right gap. Example: width 1080, height 2200, preview right 1040 and bottom 1800 give
     * 2200 − 40 − 1800 = 360. Moving down 360 leaves the bottom edge at 2160, 40 px from the edge,
     * the same as the right margin.
     */
    private val bottomDeltaYPosition: Float by lazy {

        val display_width: Float
        val display_height: Float

        // On API 30+ the window metrics include the navigation bar, so its bottom inset is
        // subtracted to match the older usable-height figure.
        if (isSdkAtLeast(30)) {
            val w = requireActivity().windowManager.currentWindowMetrics
            display_width = w.bounds.width().toFloat()
            display_height = w.bounds.height().toFloat() -
                    w.windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.navigationBars()).bottom

        } else {
            val dislplayMetrics = DisplayMetrics()
            @Suppress("DEPRECATION")
            requireActivity().windowManager.defaultDisplay.getMetrics(dislplayMetrics)
            display_width = dislplayMetrics.widthPixels.toFloat()
            display_height = dislplayMetrics.heightPixels.toFloat()
        }


        val previewRect = Rect()
        binding.previewContainer.getGlobalVisibleRect(previewRect)


        display_height - (display_width - previewRect.right) - previewRect.bottom

    }
    private val bottomAnimationUp: TranslateAnimation by lazy {
        getBottomTranslateAnimation(bottomDeltaYPosition, 0f)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Timber.tag(TAG_CALL).d("onCreateView()")
        _binding = FragmentCallScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * processIntents must subscribe before the initial intent is pushed, or the PublishSubject
     * would drop it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.tag(TAG_CALL).d("onViewCreated()")
        viewModel.processIntents(intents())
        callScreenIntents.onNext(initialIntent)
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        @Suppress("DEPRECATION")
        requireActivity().windowManager.defaultDisplay.getMetrics(dMetrics)
        // Permissions are requested one second after the view is created. The outcome is ignored,
        // and only an error is logged.
        Handler().postDelayed({
            checkPermissions().subscribeBy(
                onError = {
                    Timber.tag(TAG_CALL).e(it, "checkPermissions()")
                }
            )
        }, 1000)

    }

    private fun setBarsTransparentColor() {
        @Suppress("DEPRECATION")
        activity?.window?.decorView?.systemUiVisibility = 0
        execIfSdkAtLeast(Build.VERSION_CODES.M) {
            requireActivity().window.also {
                it.navigationBarColor =
                    ContextCompat.getColor(requireContext(), R.color.chat_window_background_color_darktheme)
                it.statusBarColor =
                    ContextCompat.getColor(requireContext(), R.color.chat_window_background_color_darktheme)
            }
        }
    }

    /**
     * Completes once the permission request emits nothing more. The grant results are discarded by
     * ignoreElements.
     */
    private fun checkPermissions(): Completable =
        RxPermissions(this)
            .request(
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.MODIFY_AUDIO_SETTINGS,
                Manifest.permission.CAMERA,
                Manifest.permission.BLUETOOTH
            )
            .ignoreElements()

    /**
     * Sets up the UI and acquires a proximity wakelock for the call screen.
     */
    override fun onStart() {
        // setupUI installs listeners before bind() subscribes, so the first rendered state already
        // has working controls.
        Timber.tag(TAG_CALL).d("onStart()")
        super.onStart()

        setupUI()
        fragmentJustResumed = true
        bind()
        acquireWakeUpScreen()
        viewModel.onStart()
    }

    /**
     * Dropping all event listeners and cleans all resources.
     */
    override fun onStop() {
        Timber.tag(TAG_CALL).d("onStop()")
        super.onStop()
        viewModel.onStop()
        // Runs before the listeners are cleared, because it still needs the binding and resets the
        // animation flags for the next start.
        resetAnimatedViewsState()

        binding.callControls.listenter = null
        binding.incomingCallControls.listener = null
        disposables.clear()
        releaseWakeUpScreen()
    }

    override fun onDestroy() {
        Timber.tag(TAG_CALL).d("onDestroy()")
        super.onDestroy()
        avatarLoader = null
        bgAvatarLoader = null
        viewModel.onDestroy()
        // Unlike clear() in onStop, dispose() makes the composite reject anything added later.
        disposables.dispose()
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        _binding = null
    }

    override fun intents(): Observable<CallScreenIntent> = callScreenIntents

    internal fun setIsAnimationBegin(isInAction: Boolean) {
        isAnimationInAction = isInAction
    }

    /**
     * Error states bypass the audio and video paths entirely. Every other state is routed by
     * callInfo.isVideo.
     */
    override fun render(state: CallScreenViewState) {
        Timber.tag(TAG_CALL).d("render($state)")
        when (state) {
            is CallScreenViewState.Error -> renderError(state)
            else -> {
                if (state.callInfo.isVideo) renderVideoCallState(state)
                else renderAudioCallState(state)
            }
        }
    }

    private fun acquireWakeUpScreen() {
        // Uses a timeout so the lock releases itself even if onStop never runs.
        screenOffWakeLock?.acquire(WAKELOCK_SCREEN_TIMEOUT)
    }

    private fun releaseWakeUpScreen() {
        screenOffWakeLock?.release()
    }

    private fun setupUI() {
        Timber.tag(TAG_CALL).d("setupUI()")
        setBarsTransparentColor()
        // If there is no context or KeyguardManager, the screen is treated as locked, which hides
        // the back button.
        val isKeyguardLocked =
            context?.getSystemService<KeyguardManager>()?.isKeyguardLocked ?: true
        Timber.tag(TAG_CALL).d("setupUI(): isKeyguardLocked=$isKeyguardLocked")

        binding.goBack.visibility = if (isKeyguardLocked) View.GONE else View.VISIBLE

        binding.goBack.setOnClick {

            // Waits for one value from the view model's state stream before going back. The
            // subscription is tied to the disposables.
            viewModel.states()
                .firstElement()
                .subscribeBy(onSuccess = { requireActivity().onBackPressed() })
                .addTo(disposables)
        }
        // Both accept and decline are replaced with no-ops before the intent is sent. A second tap
        // therefore cannot send Accept and Decline together or twice. They stay inert until
        // setupUI runs again on the next onStart.
        binding.videoCallAccept.setOnClick {
            binding.videoCallAccept.setOnClick { }
            binding.videoCallDecline.setOnClick { }
            callScreenIntents.onNext(CallScreenIntent.Accept)
        }
        binding.videoCallDecline.setOnClick {
            binding.videoCallAccept.setOnClick { }
            binding.videoCallDecline.setOnClick { }
            callScreenIntents.onNext(CallScreenIntent.Decline)
        }

        // Like accept and decline, hangup disarms itself so only one Hangup intent can be sent per
        // start.
        binding.videoCallHangup.setOnClick {
            binding.videoCallHangup.setOnClick { }
            callScreenIntents.onNext(CallScreenIntent.Hangup)
        }

        binding.videoSpeaker.setOnClick {
            Timber.tag(TAG_CALL).d("InCallFragment videoSpeaker.onClick !!!")
            showChangeSoundSourceDialog()
        }
        binding.videoMute.setOnClick {
            callScreenIntents.onNext(CallScreenIntent.ToggleMute)
        }
        binding.callControls.listenter = ::handleInCallControls
        binding.incomingCallControls.listener = ::handleIncomingCallControls
        // Hidden until renderAudioCallState decides the call is incoming.
        binding.incomingCallControls.visibility = View.GONE
    }

    private fun bind() {
        Timber.tag(TAG_CALL).i("bind()")
        // Views are touched in render, so states are observed on the main thread. The subscription
        // ends at onStop through disposables.clear().
        viewModel.states().let { states ->
            states.observeOn(AndroidSchedulers.mainThread())
                .subscribe { render(it) }
                .addTo(disposables)
        }
    }

    internal fun handleInCallControls(control: InCallControls.CallControl) {
        when (control) {
            InCallControls.CallControl.HANGUP -> {
                // Disabling the button stops repeated Hangup intents from repeated taps.
                callControlsBinding.controlHangup.isEnabled = false
                callScreenIntents.onNext(CallScreenIntent.Hangup)
            }
            InCallControls.CallControl.MICROPHONE -> {
                callScreenIntents.onNext(CallScreenIntent.ToggleMute)
            }
            InCallControls.CallControl.SPEAKER -> {
                showChangeSoundSourceDialog()
            }
            else -> {
            }
        }
    }

    internal fun handleIncomingCallControls(action: CallAnswerControls.Action) {
        Timber.tag(TAG_CALL).d("handleIncomingCallControls($action)")
        // Any action other than ACCEPT is treated as Decline.
        callScreenIntents.onNext(
            if (action == CallAnswerControls.Action.ACCEPT) CallScreenIntent.Accept
            else CallScreenIntent.Decline
        )
    }

    private fun renderError(error: CallScreenViewState.Error) {
        Timber.tag(TAG_CALL).d("renderError($error)")
        Toast.makeText(context, "Unable to make a call", Toast.LENGTH_SHORT).show()
        binding.callControls.renderState(error)
        (activity as CallScreenNavigator).callEnded()
    }

    // region AUDIO CALL

    private fun renderAudioCallState(state: CallScreenViewState) {
        Timber.tag(TAG_CALL).d("renderAudioCallState($state) state.callState=${state.callState}")

        // ALIVE states leave the audio UI exactly as it is.
        if (state.callState == CallState.ALIVE) {
            return
        }

        renderGeneral(state)

        binding.videoCallLayout.visibility = View.GONE
        binding.audioCallLayout.visibility = View.VISIBLE

        // TODO: Handle "connect as soon as possible"
        if (state.callInfo.connectAsap && state.callState == CallState.RINGING) {
            return
        }


        // general information
        binding.callCard.calleeName.text = state.callInfo.calleeInfo?.name ?: state.callInfo.callee
        // Avatar and blurred background load only for a non-empty URI. Both loaders are rebuilt on
        // every such render.
        state.callInfo.calleeInfo?.avatartUri?.let { uri ->
            if (uri.isNotEmpty()) {
                initAvatarLoader(binding.callCard.calleePhoto)

                avatarLoader
                    ?.setImageUri(uri)
                    ?.load()
                binding.callBackground.visibility = View.VISIBLE
                initBackgroundLoader(binding.callBackground)
                bgAvatarLoader
                    ?.setImageUri(uri)
                    ?.load()
            }
        }
        // AnswerAsap shows in-call controls and the status text, then skips the disconnect,
        // chronometer and visibility logic below.
        if (state is CallScreenViewState.AnswerAsap) {
            renderAnswerAsapState(state)
            binding.callCard.callStatus.text = getString(stateToResId(state))
            return
        }
        binding.callCard.callStatus.text = getString(stateToResId(state))

        if (state.callState == CallState.DISCONNECTED) {
            (activity as CallScreenNavigator).callEnded()
        }

        if (state.callState == CallState.TALKING) {
            activateAndStartChronometer(
                state, binding.callCard.callChronometerContainer,
                binding.callCard.chronometer,
                binding.callCard.callStatus
            )
        }

        // The accept button's look and state are reset on every render, not only when it becomes
        // visible.
        answerControlsBinding.callAccept.alpha = 1f
        answerControlsBinding.callAccept.isEnabled = true

        // Examples: RINGING without connectAsap shows only the answer controls. CALLING or TALKING
        // shows only the in-call controls. IDLE or DISCONNECTED shows neither unless connectAsap
        // is set, which always forces the in-call controls.
        val isIncomingCallState =
            (state.callState == CallState.RINGING || state.callState == CallState.CONNECTING) && !state.callInfo.connectAsap
        val isInCallState = (!isIncomingCallState &&
                state.callState != CallState.IDLE && state.callState != CallState.DISCONNECTED) ||
                state.callInfo.connectAsap

        binding.incomingCallControls.visibility = if (isIncomingCallState) View.VISIBLE else View.GONE
        binding.callControls.visibility = if (isInCallState) View.VISIBLE else View.GONE

        if (isInCallState) {
            binding.callControls.renderState(state)
        }
    }

    private fun renderAnswerAsapState(state: CallScreenViewState.AnswerAsap) {
        binding.incomingCallControls.visibility = View.GONE
        binding.callControls.visibility = View.VISIBLE
        binding.callControls.renderState(state)
    }

    private fun initAvatarLoader(avatarView: AppCompatImageView) {

        // Loads the URI into the view and falls back to the placeholder drawable. Glide is tied to
        // this fragment's lifecycle.
        avatarLoader = AvatarLoader(avatarView)
            .setStrategy(AvatarLoaderStrategy.IMAGE_URI_THEN_PLACEHOLDER)
            .setPlaceholderRes(R.drawable.profile_avatar_placeholder)
            .setFadeEnabled(true)
            .setGlideRequestManager(Glide.with(this))
    }

    private fun initBackgroundLoader(bgView: AppCompatImageView) {

        // Shows the same URI as a blurred background, with the call-screen colour as placeholder.
        bgAvatarLoader = AvatarLoader(bgView)
            .setStrategy(AvatarLoaderStrategy.IMAGE_URI_AS_BLUR_BACKGROUND)
            .setPlaceholderRes(R.color.bg_call_screen)
            .setFadeEnabled(true)
            .setGlideRequestManager(Glide.with(this))
    }

    // endregion

    // region VIDEO CALL

    private fun renderVideoCallState(state: CallScreenViewState) {
        Timber.tag(TAG_CALL).d("renderVideoCallState($state)")

        // ALIVE states leave the video UI exactly as it is.
        if (state.callState == CallState.ALIVE) {
            return
        }

        renderGeneral(state)

        binding.audioCallLayout.visibility = View.GONE
        binding.videoCallLayout.visibility = View.VISIBLE

        binding.videoCallDirectText.text =
            getString(
                if (state.callInfo.isIncoming) R.string.call_call_state_incoming
                else R.string.call_call_state_outgoing
            )
        binding.videoCallCalleeName.text = state.callInfo.calleeInfo?.name ?: state.callInfo.callee
        binding.callBackground.visibility = View.VISIBLE
        state.callInfo.calleeInfo?.avatartUri?.let { uri ->
            if (uri.isNotEmpty()) {
                initAvatarLoader(binding.videoCallPhoto)
                avatarLoader
                    ?.setImageUri(uri)
                    ?.load()

                initBackgroundLoader(binding.videoCallBackground)
                bgAvatarLoader
                    ?.setImageUri(uri)
                    ?.load()
            }
        }

        val isIncomingCallState = state.callState == CallState.RINGING
        // In video calls only RINGING counts as incoming. CONNECTING is treated as in-call here,
        // unlike in the audio path.
        binding.videoAnswerControls.visibility = if (isIncomingCallState) View.VISIBLE else View.GONE


        binding.videoMute.isSelected = state.callInfo.isMuted
        // Icon and label precedence is Bluetooth, then speaker, then phone earpiece.
        if (state.callInfo.isBluetooth) {
            renderVideoSoundResourceState(R.drawable.button_chigap_call_bluetooth_active, R.string.call_bluetooth)
        } else {
            if (state.callInfo.isSpeaker) {
                renderVideoSoundResourceState(R.drawable.button_chigap_call_speaker_active, R.string.call_speaker)
            } else {
                renderVideoSoundResourceState(R.drawable.button_chigap_call_phone_active, R.string.call_phone)
            }
        }

        val isInCallState =
            !isIncomingCallState && (state.callState != CallState.IDLE && state.callState != CallState.DISCONNECTED)

        binding.videoCallControls.visibility = if (isInCallState) View.VISIBLE else View.GONE
        binding.videoCallHangup.visibility = if (isInCallState) View.VISIBLE else View.GONE


        // "Alive" here means TALKING, which differs from CallState.ALIVE, handled at the top.
        val isAlive = state.callState == CallState.TALKING

        if (state.callState == CallState.DISCONNECTED) {
            (activity as CallScreenNavigator).callEnded()
        }

        // the first ongoing state after the fragment resumed always resizes the video
        val shouldResizeVideo =
            state is CallScreenViewState.Ongoing && (state.shouldResizeVideo || fragmentJustResumed)
        Timber.tag("SIP_CALL").d("shouldResizeVideo=$shouldResizeVideo")
        // Clearing fragmentJustResumed means later TALKING states resize only when they ask for
        // it. Surfaces are sized only when the state carries a video size.
        if (isAlive && shouldResizeVideo) {
            fragmentJustResumed = false
            state.callInfo.videoSize?.let { size ->
                addPreviewView(size.width, size.height)
                addFeedView(size.width, size.height)
            }

            activateAndStartChronometer(
                state,
                binding.videoCallChronometerContainer,
                binding.videoCallChronometer,
                binding.videoCallDirectText
            )

            binding.callCard.calleePhoto.visibility = View.GONE
            binding.videoCallBackground.visibility = View.GONE
            binding.videoCallPhoto.visibility = View.GONE
            binding.videoCallBackgroundToningLayer.visibility = View.GONE


            // Once video is live, tapping anywhere on the layout slides the controls back in.
            binding.videoCallLayout.setOnClick { setAnimationIn() }

            binding.videoChangeCamera.setOnClick {
                callScreenIntents.onNext(CallScreenIntent.ToggleCamera)
                // The selected state is flipped locally, without waiting for a state from the view
                // model.
                binding.videoChangeCamera.isSelected = !binding.videoChangeCamera.isSelected
            }
            // Schedules the first slide-out, so the controls hide about 2.5 s after video starts.
            setAnimationOut()
        } else if (!isAlive) {
            // Before TALKING, the avatar background and its toning layer are shown behind the
            // video layout.
            binding.videoCallBackground.visibility = View.VISIBLE
            binding.videoCallBackgroundToningLayer.visibility = View.VISIBLE
        }
    }

    private fun renderGeneral(state: CallScreenViewState) {
        if (state is CallScreenViewState.RequestBtPermission) {
            // On API 31+ the lambda returns Unit, which is non-null, so the elvis branch runs only
            // on older devices. There no runtime permission is needed, and acceptance is reported
            // at once.
            execIfSdkAtLeast(Build.VERSION_CODES.S) {
                requestBtPermissions()
            } ?: postIntentBtPermissionAccepted()
        }
    }

    private fun renderVideoSoundResourceState(buttonDrawableResId: Int, descriptionStringResId: Int) {
        binding.videoSpeaker.setImageResource(buttonDrawableResId)
        binding.videoSpeakerDscrpt.setText(descriptionStringResId)
    }

    private fun requestBtPermissions() {
        // Only acceptance sends an intent. A denial sends nothing back to the view model.
        RuntimePermission.askPermission(this, Manifest.permission.BLUETOOTH_CONNECT)
            .onAccepted { postIntentBtPermissionAccepted() }
            .ask()
    }

    private fun postIntentBtPermissionAccepted() =
        callScreenIntents.onNext(CallScreenIntent.BtPermissionAccepted)

    private fun setAnimationIn() {
        // Does nothing while a slide-in is running or a slide-out is scheduled, so taps during
        // that time are dropped.
        if (isAnimationInAction || isAnimationOutInAction) return
        stopAnimations()
        _binding?.apply {
            topAnimationDown.setAnimationListener(callControlAnimationCallbacks.getOnAnimationIn())
            videoCallControlsContainer.startAnimation(animationFadeIn)
            // From API 24 the preview moves by a view animation. Below that, its real translationY
            // property is animated instead.
            if (isSdkAtLeast(Build.VERSION_CODES.N))
                previewContainer.startAnimation(bottomAnimationUp)
            else previewContainer.bottomAnimateApiLess24(0f)
            videoCallNameContainer.startAnimation(topAnimationDown)
        }
        // Every slide-in schedules its own slide-out, so the controls always hide again.
        setAnimationOut()
    }

    private fun setAnimationOut() {
        if (isAnimationOutInAction) return
        isAnimationOutInAction = true
        // Uses a Handler bound to the calling thread's looper, the main thread here. After 2.5 s
        // it starts the reverse animations.
        Handler().postDelayed({
            _binding?.apply {
                topAnimationUp.setAnimationListener(callControlAnimationCallbacks.getOnAnimationOut())
                videoCallControlsContainer.startAnimation(animationFadeOut)
                if (isSdkAtLeast(Build.VERSION_CODES.N)) {
                    previewContainer.startAnimation(bottomAnimationDown)
                } else {
                    previewContainer.bottomAnimateApiLess24(bottomDeltaYPosition)
                }
                videoCallNameContainer.startAnimation(topAnimationUp)
                // Cleared only when the binding is still present, right after the slide-out
                // animations start.
                isAnimationOutInAction = false
            }
        }, 2500)
    }

    private fun stopAnimations() {
        _binding?.apply {
            videoCallControlsContainer.clearAnimation()
            previewContainer.clearAnimation()
            videoCallNameContainer.clearAnimation()
        }
    }

    private fun activateAndStartChronometer(
        state: CallScreenViewState,
        container: View,
        chronometer: Chronometer,
        callStatusView: View
    ) {
        // A zero or negative timestamp means there is no confirmed start, and the status view
        // stays visible.
        if (state.callInfo.confirmedTimestamp > 0) {
            container.isVisible = true
            callStatusView.isVisible = false

            // Converts the wall-clock start time into the elapsedRealtime base that Chronometer
            // expects. Example: confirmed 30 000 ms ago, the base becomes elapsedRealtime − 30
            // 000, and the chronometer shows 00:30.
            val offset = System.currentTimeMillis() - state.callInfo.confirmedTimestamp
            chronometer.base = SystemClock.elapsedRealtime() - offset
            chronometer.start()
        }
    }

    private fun addFeedView(videoWidth: Int, videoHeight: Int) {
        Timber.tag(TAG_CALL).d("addFeedView(videoWidth=$videoWidth, videoHeight=$videoHeight)")

        // The surface is found by its fixed ID, so repeated renders resize one view instead of
        // adding more.
        var surface = binding.feedContainer.findViewById<SurfaceView>(FEED_VIEW_ID)

        if (surface == null) {
            surface = SurfaceView(context)
            Timber.tag(TAG_CALL).v("addFeedView(): creating FeedView")
            surface.id = FEED_VIEW_ID
            // Surface lifecycle events are turned into intents tagged with this ID. The holder's
            // surface is also sent right away as the feed target.
            surface.holder.addCallback(SurfaceCallbacksToScreenIntents(callScreenIntents, FEED_VIEW_ID))
            binding.feedContainer.addView(surface)
            callScreenIntents.onNext(CallScreenIntent.SetFeed(surface.holder.surface))
        }

        // The size comes from the container's current dimensions and is centred, so any overflow
        // is cropped equally on both sides.
        calculateLayoutParams(
            videoWidth, videoHeight,
            binding.feedContainer.width, binding.feedContainer.height
        ).let { (w, h) -> surface.layoutParams = FrameLayout.LayoutParams(w, h, Gravity.CENTER) }
    }

    private fun addPreviewView(videoWidth: Int, videoHeight: Int) {
        Timber.tag(TAG_CALL).d("addPreviewView(videoWidth=$videoWidth, videoHeight=$videoHeight)")


        var surface = binding.previewContainer.findViewById<SurfaceView>(PREVIEW_VIEW_ID)
        if (surface == null) {
            surface = SurfaceView(context)
            Timber.tag(TAG_CALL).d("addPreviewView(): creating PreviewView")
            surface.id = PREVIEW_VIEW_ID
            surface.holder.addCallback(
                SurfaceCallbacksToScreenIntents(callScreenIntents, PREVIEW_VIEW_ID)
            )
            // Media-overlay ordering draws this SurfaceView above the feed SurfaceView in the same
            // window.
            surface.setZOrderMediaOverlay(true)
            binding.previewContainer.addView(surface)
            callScreenIntents.onNext(CallScreenIntent.SetPreview(surface.holder.surface))
        }
        // The preview is pinned to the bottom-end corner of its container.
        calculatePreviewLayoutParams(videoWidth, videoHeight).let { (w, h) ->
            surface.layoutParams = FrameLayout.LayoutParams(w, h, Gravity.BOTTOM or Gravity.END)
        }
    }

    private fun calculatePreviewLayoutParams(videoWidth: Int, videoHeight: Int): Pair<Int, Int> {

        // Width is the screen width divided by 3.14 and rounded. Height is width times the longer
        // video side over the shorter, so the preview is always at least as tall as it is wide.
        // Example: screen width 1080 gives 344. A 640×480 or 480×640 video both give 344*640/480 =
        // 458 with integer division.
        val portraitLandscape = videoHeight > videoWidth
        val screenWidth = dMetrics.widthPixels
        val calcWidth = (screenWidth / 3.14).roundToInt()
        val calcHeight = if (portraitLandscape) {
            calcWidth * videoHeight / videoWidth
        } else {
            calcWidth * videoWidth / videoHeight
        }

        return Pair(calcWidth, calcHeight)
    }

    // 1. Get aspect ratio of containing element. We call it "container aspect ratio (CAR)"
    // 2. Get aspect ratio of video. We call it "aspect ratio (AR)"
    private fun calculateLayoutParams(videoWidth: Int, videoHeight: Int, boundWidth: Int, boundHeight: Int):
            Pair<Int, Int> {
        // Scales the video to cover the whole container while keeping its ratio. When the
        // container is relatively taller than the video, height fills and width overflows.
        // Otherwise width fills and height overflows. Example: container 1080×1920, video 640×480,
        // CAR 1.78 > AR 0.75, so h = 1920 and w = 640*4 = 2560.
        Timber.tag(TAG_CALL).v("Calculating layout params for video of size $videoWidth x $videoHeight")
        val containerAspectRatio = boundHeight * 1f / boundWidth
        val videoAspectRatio = videoHeight * 1f / videoWidth
        val w: Int
        val h: Int
        when {
            boundHeight > boundWidth -> {
                if (containerAspectRatio > videoAspectRatio) {
                    h = boundHeight
                    w = (videoWidth * (boundHeight.toFloat() / videoHeight)).toInt()
                    Timber.tag("SIP/RATIO").d("boundHeight > boundWidth,  containerRatio > videoRatio")

                } else {
                    w = boundWidth
                    h = (videoHeight * (boundWidth * 1f / videoWidth)).toInt()
                    Timber.tag("SIP/RATIO").d("boundHeight > boundWidth,  containerRatio < videoRatio")

                }
            }
            else -> {
                if (containerAspectRatio > videoAspectRatio) {
                    h = boundHeight
                    w = (videoWidth * (boundHeight.toFloat() / videoHeight)).toInt()
                    Timber.tag("SIP/RATIO").d("boundHeight < boundWidth,  containerRatio > videoRatio")
                } else {
                    w = boundWidth
                    h = (videoHeight * (boundWidth * 1f / videoWidth)).toInt()
                    Timber.tag("SIP/RATIO").d("boundHeight < boundWidth,  containerRatio < videoRatio")
                }
            }
        }
        Timber.tag(TAG_CALL).v(
            "Calculated size. " +
                    "bound: $boundWidth x $boundHeight; " +
                    "video: $videoWidth x $videoHeight; " +
                    "window: ${w} x ${h}"
        )
        return Pair(w, h)
    }

    /**
     * Maps the call state to a status string, with separate texts for GSM ringing and calling.
     * States not listed map to 0.
     */
    private fun stateToResId(state: CallScreenViewState): Int = when (state.callState) {
        CallState.IDLE -> R.string.call_call_state_connecting
        CallState.RINGING -> if (state.callInfo.isGsm) R.string.call_call_state_incoming_gsm else R.string.call_call_state_incoming
        CallState.CALLING -> if (state.callInfo.isGsm) R.string.call_call_state_calling_gsm else R.string.call_call_state_calling
        CallState.TALKING -> R.string.call_call_state_confirmed
        CallState.DISCONNECTED -> R.string.call_call_state_disconnected
        CallState.CONNECTING -> R.string.call_call_state_connecting
        else -> 0
    }

    private fun showChangeSoundSourceDialog() {
        // The current routing is read from AudioManager to mark which entry is selected. The phone
        // entry counts as selected when neither speaker nor Bluetooth SCO is on.
        val audioManager = requireContext().applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val buttons = ArrayList<CallScreenControlsDialogItem>()
        // phone
        buttons.add(
            CallScreenControlsDialogItem(
                R.drawable.ic_phone,
                requireContext().getString(R.string.call_phone),
                !audioManager.isSpeakerphoneOn && !audioManager.isBluetoothScoOn
            ) {
                callScreenIntents.onNext(CallScreenIntent.SwitchPhone)
            }
        )
        // speaker
        buttons.add(
            CallScreenControlsDialogItem(
                R.drawable.ic_speaker,
                requireContext().getString(R.string.call_speaker),
                audioManager.isSpeakerphoneOn
            ) {
                callScreenIntents.onNext(CallScreenIntent.SwitchSpeaker)
            }
        )
        // bt devices
        if (bluetoothAdapter.isEnabled) {
            // On API 31+ without BLUETOOTH_CONNECT, permission is requested and the dialog is not
            // shown on this tap.
            if (isSdkAtLeast(Build.VERSION_CODES.S) &&
                PermissionChecker.checkSelfPermission(requireContext(), Manifest.permission.BLUETOOTH_CONNECT) !=
                PackageManager.PERMISSION_GRANTED
            ) {
                requestBtPermissions()
                return
            }

            // The headset proxy arrives asynchronously. Device entries are appended to the same
            // list in the callback, and only then is the dialog shown.
            bluetoothAdapter.getProfileProxy(context, object : BluetoothProfile.ServiceListener {
                override fun onServiceDisconnected(profile: Int) {}
                override fun onServiceConnected(profile: Int, proxy: BluetoothProfile?) {
                    // A null context means the fragment is detached, so no dialog is shown, but
                    // the proxy is still closed.
                    if (context != null) {
                        proxy?.let {
                            it.connectedDevices?.forEach { device ->
                                Timber.tag(TAG_CALL).d("InCallFragment showChangeSoundSourceDialog() DEVICE: $device")
                                buttons.add(
                                    CallScreenControlsDialogItem(
                                        R.drawable.ic_bluetooth,
                                        getBtDeviceName(device),
                                        audioManager.isBluetoothScoOn
                                    ) {
                                        callScreenIntents.onNext(CallScreenIntent.SwitchBt)
                                    }
                                )
                            }
                        }
                        bottomListDialogManager.show(buttons)
                    }
                    bluetoothAdapter.closeProfileProxy(profile, proxy)
                }
            }, BluetoothProfile.HEADSET)
        } else {
            bottomListDialogManager.show(buttons)
        }
    }

    private fun getBtDeviceName(bt: BluetoothDevice): String =
        if (isBtPermissionGranted()) bt.name else "Bluetooth Headset"

    /**
     * Below API 31 no runtime Bluetooth permission exists, so access counts as granted.
     */
    private fun isBtPermissionGranted() = if (!isSdkAtLeast(Build.VERSION_CODES.S)) {
        true
    } else if (isSdkAtLeast(Build.VERSION_CODES.S)) {
        PermissionChecker.checkSelfPermission(requireContext(), Manifest.permission.BLUETOOTH_CONNECT) ==
                PackageManager.PERMISSION_GRANTED
    } else {
        false
    }

    private fun isSdkAtLeast(api: Int) = Build.VERSION.SDK_INT >= api

    /**
     * Returns the lambda's result on new enough devices and null otherwise, which lets callers
     * attach an elvis fallback.
     */
    private inline fun <T : Any> execIfSdkAtLeast(api: Int, lambda: () -> T): T? {
        return if (isSdkAtLeast(api)) {
            lambda()
        } else null
    }

    private fun getBottomTranslateAnimation(
        fromYDelta: Float,
        toYDelta: Float
    ): TranslateAnimation {
        // Moves only vertically, by absolute pixel deltas, linearly over 400 ms.
        val result = TranslateAnimation(
            Animation.ABSOLUTE, 0f,
            Animation.ABSOLUTE, 0f,
            Animation.ABSOLUTE, fromYDelta,
            Animation.ABSOLUTE, toYDelta
        )
        result.setInterpolator(requireContext(), android.R.anim.linear_interpolator)
        result.duration = 400

        // The downward slide keeps its end offset after finishing, so the preview stays lowered.
        // The upward slide ends at 0, its natural position.
        if (fromYDelta > toYDelta) result.fillBefore = true else result.fillAfter = true

        return result
    }

    private fun getAnimationOnId(animId: Int) = AnimationUtils.loadAnimation(requireContext(), animId)

    private fun View.bottomAnimateApiLess24(toY: Float) {
        // Changes the real translationY, so the view stays moved until animated back to 0.
        ViewCompat.animate(this).translationY(toY).setInterpolator(LinearInterpolator()).duration = 400
    }

    private fun resetAnimatedViewsState() {
        // Only acts when the video layout is showing. Otherwise the animation flags and button
        // states are left as they are.
        if (binding.videoCallLayout.visibility == View.VISIBLE) {
            stopAnimations()
            isAnimationInAction = false
            isAnimationOutInAction = false

            // Below API 24 the preview was moved through its translationY property, so it is
            // animated back to 0 here.
            if (!isSdkAtLeast(Build.VERSION_CODES.N)) {
                binding.previewContainer.bottomAnimateApiLess24(0f)
            }

            // Mute, camera, hangup and speaker are made visible and enabled again, so the next
            // start shows usable controls.
            binding.apply {
                videoMute.apply {
                    visibility = View.VISIBLE
                    isEnabled = true
                }
                videoChangeCamera.apply {
                    visibility = View.VISIBLE
                    isEnabled = true
                }
                videoCallHangup.apply {
                    visibility = View.VISIBLE
                    isEnabled = true
                }
                videoSpeaker.apply {
                    visibility = View.VISIBLE
                    isEnabled = true
                }

            }
        }
    }

    // endregion

    companion object {
        /**
         * Fixed view IDs used to find the two surfaces again and to tag their surface callbacks.
         */
        const val FEED_VIEW_ID = 2147473647
        const val PREVIEW_VIEW_ID = 2147473642
        private const val TAG_CALL = "SIP/InCallFragment"
        /**
         * Timeout in milliseconds passed to WakeLock.acquire.
         */
        private const val WAKELOCK_SCREEN_TIMEOUT = 60_000_000L
        private const val WAKELOCK_TAG = "torronor:callscreen"

        @JvmStatic
        fun newInstance(): Fragment = InCallFragment()

    }
}
