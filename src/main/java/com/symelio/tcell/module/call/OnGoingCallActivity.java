package com.symelio.tcell.module.call;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.MediaStore;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.symelio.tcell.R;
import com.symelio.tcell.control.DialPadControls;
import com.symelio.tcell.control.DialpadListener;
import com.symelio.tcell.manager.AppDataManager;
import com.symelio.tcell.manager.DeviceSyncManager;
import com.symelio.tcell.notification.AppNotificationManger;
import com.symelio.tcell.root.BaseActivity;
import com.symelio.tcell.root.DashboardActivity;
import com.symelio.tcell.utils.AppHelper;
import com.symelio.tcell.utils.AppVariable;
import com.brivovik.contacts.manager.ContactsManager;
import com.brivovik.contacts.model.ContactObject;
import com.brivovik.contacts.model.PhoneNumber;
import com.brivovik.contacts.model.RecentCalls;
import com.brivovik.network.NetworkManager;
import com.brivovik.network.helper.Logger;
import com.brivovik.sipmno.SipManager;
import com.brivovik.sipmno.SipVariables;
import com.brivovik.sipmno.VCallListener;
import com.brivovik.sipmno.VCallSession;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Locale;

public class OnGoingCallActivity extends BaseActivity
        implements View.OnClickListener, VCallListener, SipVariables, AppVariable, DialpadListener {

    private TextureView videoView;
    private TextureView previewVideoView;
    private ImageView btnEndCall;
    private ImageView btnAcceptCall;
    private ImageView btnMic;
    private ImageView btnSpeaker;
    private ImageView btnSwitchCamera;
    private ImageView btnPauseVideo;
    private ImageView btnKeyPad;
    private TextView callInfo;
    private TextView name;
    private TextView number;
    private CircleImageView avatar;
    private FrameLayout videoCallView;
    private View dialPadControlView;
    private DialPadControls dialPadControls;
    private RelativeLayout callingLayout;
    private RelativeLayout ongoingCallDialerLayout;

    private VCallSession callSession = null;
    private String TAG = "OnGoingCallActivity : ";
    private MyCountUpTimer countUpTimer;
    private PhoneNumber dialedPhoneNumber;
    private RecentCalls recentCalls;
    /**
     * Used both as the timer's length (multiplied by 1000 in startTimer) and as the base for
     * elapsed time in onTick. Changing it shifts both.
     */
    private int totalSeconds = 10 * 60 * 1000;

    /**
     * Shows the in-call controls. The keypad is offered only for non-app calls, and video calls
     * get speaker on, camera and pause buttons, with caller text hidden.
     */
    private void callAnswered() {
        Logger.method(this, "callAnswered");
        AppNotificationManger.getInstance().sendOnCallNotification(callSession.getCurrentCall().isAppCall());

        btnMic.setVisibility(View.VISIBLE);

        if (callSession.getCurrentCall().isAppCall()) {
            btnKeyPad.setVisibility(View.GONE);
        } else {
            btnKeyPad.setVisibility(View.VISIBLE);
        }

        // The speaker is turned on without setting btnSpeaker's tag. btnSpeaker stays hidden for
        // video calls, so its toggle state is not used here.
        if (callSession.isVideoCall()) {
            onSpeakerClicked(true);
            callInfo.setVisibility(View.INVISIBLE);
            name.setVisibility(View.INVISIBLE);
            number.setVisibility(View.INVISIBLE);
            btnSwitchCamera.setVisibility(View.VISIBLE);
            btnPauseVideo.setVisibility(View.VISIBLE);
            // switchCamera() treats a non-null tag as "use front camera" and then clears it, so a
            // newly answered video call always starts on the front camera.
            btnSwitchCamera.setTag("");
            switchCamera();
        } else {
            btnSpeaker.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs even with no session: the timer is stopped and the screen closed in every case.
     * Recent-call logging and termination happen only when a session exists.
     */
    private void disconnectCall(String reason) {
        Logger.method(this, "disconnectCall :: " + reason);
        if (callSession != null) {
            String dialedNumber = getIntent().getStringExtra("dialedNumber");
            String e164 = getIntent().getStringExtra("number");
            if (e164 == null) {
                e164 = callSession.getCurrentCall().getRemoteNumber();
            }
            // A leading "00" is dropped before the contact lookup, so "00123" is looked up as
            // "123". showNumberInfo() applies the same rule, and the two must stay in step.
            if (e164 != null && e164.startsWith("00")) {
                e164 = e164.substring(2);
            }
            PhoneNumber phoneNumber = ContactsManager.getManager().getPhoneNumberByE164(e164);
            if (phoneNumber == null) {
                phoneNumber = new PhoneNumber();
                phoneNumber.setE164(e164);
                phoneNumber.setActualNumber(dialedNumber);
            }
            recentCalls.setE164(phoneNumber.getE164());
            recentCalls.setActualNumber(phoneNumber.getActualNumber());
            recentCalls.setPhoneNumber(phoneNumber);
            recentCalls.setTimestamp(callSession.getCurrentCall().getTimestamp());
            recentCalls.setCallType(callSession.getCurrentCall().getCallType());

            // Duration is only set when callStartAt() is positive. A call that never started keeps
            // whatever default RecentCalls has.
            if (callSession.getCurrentCall().callStartAt() > 0.0) {
                recentCalls.setDuration(SipManager.getCurrentTime() - callSession.getCurrentCall().callStartAt());
            }

            if (recentCalls != null) {
                ContactsManager.getManager().addRecentCall(recentCalls);
            }

            // The listener is detached before terminating, so the end and error states raised by
            // termination do not reach onCall and run disconnectCall a second time.
            callSession.setListener(null);
            callSession.terminateAllCalls();
            SipManager.getManager().removeCallSession(callSession);

            // A call of type 1 triggers a balance reload once the session is removed.
            if (recentCalls.getCallType() == 1) {
                DeviceSyncManager.getInstance().loadBalance(null);
            }
        }

        stopTimer();

        // The load-balance status is cleared only when the intent did not mark the call as an app
        // call. A missing extra counts as false.
        if (!getIntent().getBooleanExtra("isAppCall", false)) {
            AppDataManager.getManager().setLoadBalanceStatus(false);
        }

        finishWithResult(reason);
    }

    private void enableVideoCallView() {
        Logger.method(this, "outGoingVideoCall");
        avatar.setVisibility(View.GONE);
        videoCallView.setVisibility(View.VISIBLE);
        callSession.setPreviewVideoView(previewVideoView);
        callSession.setVideoView(videoView);
    }

    private void initViews() {
        avatar = findViewById(R.id.avatar);
        callInfo = findViewById(R.id.callInfo);
        name = findViewById(R.id.name);
        number = findViewById(R.id.number);
        btnEndCall = findViewById(R.id.btnEndCall);
        btnEndCall.setOnClickListener(this);
        btnAcceptCall = findViewById(R.id.btnAcceptCall);
        btnAcceptCall.setOnClickListener(this);
        btnMic = findViewById(R.id.btnMic);
        btnMic.setOnClickListener(this);
        btnSpeaker = findViewById(R.id.btnSpeaker);
        btnSpeaker.setOnClickListener(this);
        btnSwitchCamera = findViewById(R.id.btnSwitchCamera);
        btnSwitchCamera.setOnClickListener(this);
        btnPauseVideo = findViewById(R.id.btnPauseVideo);
        btnPauseVideo.setOnClickListener(this);
        videoView = findViewById(R.id.videoView);
        previewVideoView = findViewById(R.id.previewVideoView);
        videoCallView = findViewById(R.id.videoCallView);
        ongoingCallDialerLayout = findViewById(R.id.ongoingcall_dialer_layout);
        callingLayout = findViewById(R.id.calling_layout);
        btnKeyPad = findViewById(R.id.btnKeypad);
        btnKeyPad.setOnClickListener(this);
        findViewById(R.id.btnBack).setOnClickListener(this);
        dialPadControlView = findViewById(R.id.dialPadControl);
    }

    private void onMuteClicked(boolean enabled) {
        Logger.method(this, "onMuteClicked --> " + enabled);
        if (callSession != null) {
            callSession.muteCall(enabled);
        } else {
            Logger.error("No active call session to mute/unmute");
        }
    }

    private void onSpeakerClicked(boolean enabled) {
        Logger.method(this, "onSpeakerClicked --> " + enabled);
        if (SipManager.getLinphoneCore() != null) {
            // The speaker is only routed while the core exists and the current call is valid.
            // Otherwise the request is logged and ignored.
            if (callSession != null && callSession.getCurrentCall() != null && callSession.getCurrentCall().isValidCall()) {
                SipManager.getManager().enableSpeaker(enabled);
            } else {
                Logger.error("Speaker :: Can not enable for invalid call");
            }
        } else {
            Logger.error("Speaker :: Core is not initialized");
        }
    }

    private void outGoingCall() {
        Logger.method(this, "outGoingCall");
    }

    /**
     * Only called from onCreate after callSession has been checked non-null, which the later
     * callSession.isVideoCall() relies on. The intent number wins, with a fall back to the
     * session's remote number.
     */
    private void showNumberInfo() {
        Logger.method(this, "showNumberInfo");

        String e164 = getIntent().getStringExtra("number");
        if (e164 == null && callSession == null) {
            Logger.error("showNumberInfo :: dialed number and call session are null");
            return;
        } else if (e164 != null) {
            if (e164.startsWith("00")) {
                e164 = e164.substring(2);
            }
        }

        if (e164 == null) {
            e164 = callSession.getCurrentCall().getRemoteNumber();
        }
        dialedPhoneNumber = ContactsManager.getManager().getPhoneNumberByE164(e164);
        if (dialedPhoneNumber == null) {
            dialedPhoneNumber = new PhoneNumber();
            dialedPhoneNumber.setE164(e164);
            String dialedNumber = getIntent().getStringExtra("dialedNumber");
            if (dialedNumber == null) {
                dialedPhoneNumber.setActualNumber(e164);
            } else {
                dialedPhoneNumber.setActualNumber(dialedNumber);
            }
        }
        // This one fixed number is labelled with the customer_care string instead of a contact
        // name.
        if (e164.equalsIgnoreCase("100000000000")) {
            name.setText(R.string.customer_care);
        } else if (dialedPhoneNumber.getContactObject() != null) {
            ContactObject contactObject = (ContactObject) dialedPhoneNumber.getContactObject();
            if (contactObject.getPhotoUri() != null) {
                // For video calls the contact photo goes into profileImage as a bitmap, and a load
                // failure is only logged. Voice calls set it on the circular avatar.
                if (getIntent().getBooleanExtra("isVideoCall", false)) {
                    try {
                        Bitmap bitmap = MediaStore.Images.Media
                                .getBitmap(getContentResolver(), Uri.parse(contactObject.getPhotoUri()));
                        ImageView imageView = findViewById(R.id.profileImage);
                        imageView.setImageBitmap(bitmap);
                    } catch (Exception ex) {
                        Logger.error("Ongoing Call :: Image :: error :: " + ex.getLocalizedMessage());
                    }

                } else {
                    avatar.setImageURI(Uri.parse(contactObject.getPhotoUri()));
                }
            }
            name.setText(contactObject.getName());
        } else {
            name.setText(R.string.hs_default_name);
        }

        if (callSession.isVideoCall()) {
            avatar.setVisibility(View.GONE);
        }

        number.setText(dialedPhoneNumber.getActualNumber());

        Logger.error(TAG + "number : " + e164);
        Logger.error(TAG + "formatted number : " + dialedPhoneNumber.getActualNumber());
    }

    /**
     * Any running timer is cancelled first, so at most one ticks at a time.
     */
    private void startTimer() {
        Logger.method(this, "stopTimer");
        if (countUpTimer != null) {
            countUpTimer.cancel();
        }
        // The span is totalSeconds * 1000 ms, so 600,000 * 1000 = 600,000,000 ms. This is int
        // arithmetic, and it overflows once totalSeconds exceeds 2,147,483.
        countUpTimer = new MyCountUpTimer(totalSeconds * 1000, 1000);
        countUpTimer.start();
    }

    private void stopTimer() {
        Logger.method(this, "stopTimer");
        if (countUpTimer != null) {
            countUpTimer.cancel();
        }
    }

    private void switchCamera() {
        Logger.method(this, "switchCamera");
        // The tag is the toggle state. Null selects the back camera and sets the tag; non-null
        // selects the front camera and clears it.
        if (btnSwitchCamera.getTag() == null) {
            Logger.message("OnCall :: switch :: use back camera");
            btnSwitchCamera.setTag("");
            SipManager.getManager().switchCamera(callSession.getCurrentCall(), false);
        } else {
            Logger.message("OnCall :: switch :: use front camera");
            btnSwitchCamera.setTag(null);
            SipManager.getManager().switchCamera(callSession.getCurrentCall(), true);
        }
    }

    /**
     * As task root there is nothing to return to, so the dashboard is started, with a missed-call
     * notification first if applicable. Otherwise a result carrying the reason is set only when
     * the reason is non-null.
     */
    public void finishWithResult(String reason) {
        if (isTaskRoot()) {
            if (recentCalls != null && SipManager.isMissedCall(recentCalls.getCallType())) {
                Logger.message("Incoming Call Screen :: sending missed call notification");
                AppNotificationManger.getInstance().sendMissedCallNotification();
            }
            startActivity(new Intent(this, DashboardActivity.class));
            finish();
        } else {
            if (reason != null) {
                Intent intent = new Intent();
                intent.putExtra("reason", reason);
                setResult(Activity.RESULT_OK, intent);
            }
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while a valid call is in progress
        if (callSession == null || callSession.getCurrentCall() == null
                || !callSession.getCurrentCall().isValidCall()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onButtonClicked(String eventName, String digit) {
        Logger.method(this, "onButtonClicked type :: " + eventName + " : number ::" + digit);

    }

    @Override
    public void onCall(int status, String reason) {
        Logger.method(this, "onCallstate :: " + status);
        if (status == 6) {
            Logger.message("Ongoing Call :: early media...");
        } else if (status == 7) {
            btnEndCall.setVisibility(View.VISIBLE);
            // The timer is only null here if the call was answered remotely. An answer via the
            // button or the "answer" intent action has already started the timer and run
            // callAnswered, so they are not repeated.
            if (countUpTimer == null) {
                startTimer();
                callAnswered();
            }
        } else if (status == 13 || status == 14) {
            Logger.error("Ongoing Call :: Error / End :: reason :: "  +reason);

            // Only while getAppBackgroundStatus() is true is the reason replaced with the
            // connectivity message, when there is no network or airplane mode is on.
            if (AppHelper.getAppBackgroundStatus()) {
                Logger.message("Ongoing Call :: App is not in background");
                if (NetworkManager.getManager().isNetworkAvailable() == false
                        || NetworkManager.getManager().isAirplaneModeOn(this)) {
                    if (getBaseContext() != null) {
                        reason = getString(R.string.ne_please_check_your_internet_connection);
                    }
                }
            }

            if (callSession != null) {
                disconnectCall(reason);
            } else {
                Logger.error("OnGoingCallActivity :: onCall :: Call session is not available");
                finish();
            }

        } else if (status == 0 || status == 19) {
            disconnectCall(reason);
        }
    }

    @Override
    public void onClick(View view) {
        Logger.method(this, "onClick" + view.getId());
        switch (view.getId()) {
            case R.id.btnEndCall:
                // Ending is only possible while the session reports itself active.
                if (callSession != null && callSession.isActive()) {
                    disconnectCall(null);
                }
                break;

            case R.id.btnAcceptCall:
                if (callSession != null) {
                    // isCallAnswered() guards against accepting twice.
                    if (callSession.isActive() && !callSession.isCallAnswered()) {
                        callSession.acceptCall();
                        btnAcceptCall.setVisibility(View.GONE);
                        startTimer();
                        callAnswered();

                        if (callSession.isVideoCall()) {
                            enableVideoCallView();
                        } else {
                            videoCallView.setVisibility(View.GONE);
                        }
                    }
                } else {
                    finish();
                }
                break;

            case R.id.btnSpeaker:
                // A null tag means speaker off. The icon is set to the opposite state, showing
                // what the next tap will do.
                if (btnSpeaker.getTag() == null) {
                    btnSpeaker.setImageResource(R.drawable.call_speaker_off);
                    onSpeakerClicked(true);
                    btnSpeaker.setTag("");
                } else {
                    btnSpeaker.setImageResource(R.drawable.call_speaker_on);
                    onSpeakerClicked(false);
                    btnSpeaker.setTag(null);
                }
                break;

            case R.id.btnMic:
                // A null tag toggles to the muted icon. The tag flips on each tap.
                if (btnMic.getTag() == null) {
                    btnMic.setImageResource(R.drawable.call_mute);
                    onMuteClicked(false);
                    btnMic.setTag("");
                } else {
                    btnMic.setImageResource(R.drawable.call_unmute);
                    onMuteClicked(true);
                    btnMic.setTag(null);
                }
                break;
            case R.id.btnSwitchCamera:
                switchCamera();
                break;

            case R.id.btnPauseVideo:
                if (btnPauseVideo.getTag() == null) {
                    btnPauseVideo.setImageResource(R.drawable.call_pause_video);
                    callSession.pauseVideo();
                    btnPauseVideo.setTag("");
                } else {
                    btnPauseVideo.setImageResource(R.drawable.call_video_resume);
                    callSession.resumeVideo();
                    btnPauseVideo.setTag(null);
                }
                break;

            case R.id.btnKeypad:
                callingLayout.setVisibility(View.GONE);
                ongoingCallDialerLayout.setVisibility(View.VISIBLE);
                // The dial pad is built and its listener added only once. Later taps just swap the
                // layouts.
                if (dialPadControls == null) {
                    dialPadControls = new DialPadControls(this, dialPadControlView, true);
                    dialPadControls.addListener(this);
                }
                break;

            case R.id.btnBack:
                callingLayout.setVisibility(View.VISIBLE);
                ongoingCallDialerLayout.setVisibility(View.GONE);
                break;

            default:
                Logger.error("Ongoing Call :: onClick :: Invalid button action");
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        int sdkInt = Build.VERSION.SDK_INT;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_on_going_call);
        Logger.method(this, "onCreate");

        AppNotificationManger.getInstance().cancelAllNotification();

        initViews();

        callSession = SipManager.getManager().getCurrentCallSession();
        Logger.data("OngoingCall :: callSession :::: " + callSession);
        // Paired with clearFlag in onDestroy.
        AppDataManager.addFlags(this);

        if (callSession == null) {
            Logger.error("OngoingCall :: Invalid call session found. Closing ongoing call screen.");
            finish();
        } else {
            dialedPhoneNumber = ContactsManager.getManager().getPhoneNumberByE164(
                    callSession.getCurrentCall().getRemoteNumber());

            callSession.setListener(this);

            // An "answer" action accepts at once and starts the timer. A "decline" action rejects
            // and clears notifications, and the screen is closed later by the resulting state
            // callback.
            if (getIntent().getStringExtra("action") != null) {
                if (getIntent().getStringExtra("action").equals("answer")) {
                    callSession.getCurrentCall().acceptCall();
                    startTimer();
                    callAnswered();
                } else if (getIntent().getStringExtra("action").equals("decline")) {
                    callSession.getCurrentCall().rejectCall();
                    AppNotificationManger.getInstance().cancelAllNotification();
                }
            }

            if (callSession.isIncomingCall() && !callSession.isCallAnswered()) {
                btnAcceptCall.setVisibility(View.VISIBLE);
                if (callSession.isVideoCall()) {
                    btnAcceptCall.setImageResource(R.drawable.call_answer_video);
                    btnEndCall.setImageResource(R.drawable.call_disconnect_video);
                    callInfo.setText(R.string.ocs_incoming_video);
                } else if (callSession.getCurrentCall().isAppCall()) {
                    callInfo.setText(R.string.ocs_incoming_free);
                } else {
                    // ContextCompat is used from M upward. Older releases fall back to
                    // Resources.getColor.
                    if (sdkInt >= Build.VERSION_CODES.M) {
                        name.setTextColor(ContextCompat.getColor(this, R.color.themeColor));
                    } else {
                        name.setTextColor(getResources().getColor(R.color.themeColor));
                    }
                    callInfo.setText(R.string.ocs_incoming);
                }
            } else {
                if (getIntent().getBooleanExtra("isVideoCall", false)) {
                    btnEndCall.setImageResource(R.drawable.call_disconnect_video);
                    callInfo.setText(R.string.ocs_video_calling);
                } else if (callSession.getCurrentCall().isAppCall()) {
                    callInfo.setText(R.string.ocs_free_calling);
                } else {
                    if (sdkInt >= Build.VERSION_CODES.M) {
                        name.setTextColor(ContextCompat.getColor(this, R.color.themeColor));
                    } else {
                        name.setTextColor(getResources().getColor(R.color.themeColor));
                    }
                    callInfo.setText(R.string.ocs_calling);
                }
                if (getIntent().getBooleanExtra("isVideoCall", false)) {
                    Logger.message(TAG + " IS_VIDEO_CALL : " + getIntent().getBooleanExtra("isVideoCall", false));
                    enableVideoCallView();
                } else {
                    outGoingCall();
                }
                btnAcceptCall.setVisibility(View.GONE);
            }
            showNumberInfo();
        }

        // Created after the session setup so disconnectCall always has a RecentCalls to fill. This
        // also happens on the finishing path when no session was found.
        recentCalls = new RecentCalls();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.method(this, "onDestroy called");

        stopTimer();
        AppDataManager.clearFlag(this);
    }

    @Override
    public void onNumberClicked(String digit) {
        Logger.method(this, "onNumberClicked nuber :: " + digit);
        // Only the first character is sent as DTMF, so digit must be non-empty.
        callSession.getCurrentCall().sendDtmf(digit.charAt(0));
    }

    /**
     * A CountDownTimer used as a count-up clock. Each tick rewrites callInfo with the time elapsed
     * since start(), worked out against totalSeconds.
     */
    public class MyCountUpTimer extends CountDownTimer {

        public MyCountUpTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {

            // Elapsed seconds are derived from the remaining time. After 65 s about 599,935 s
            // remain, so 600,000 - 599,935 = 65, shown as "01:05". Minutes never wrap to hours:
            // 3,700 s shows as "61:40".
            long effectiveTime = (totalSeconds - (millisUntilFinished / 1000));
            String formattedTime = String.format(Locale.getDefault(), "%02d:%02d", (effectiveTime / 60), (effectiveTime % 60));

            callInfo.setText(formattedTime);
        }

        @Override
        public void onFinish() {

        }
    }
}
