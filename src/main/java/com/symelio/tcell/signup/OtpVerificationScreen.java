/*
 * Handles OTP entry for a new registration. The resend button shows a three-minute countdown and
 * becomes usable only when it runs out. Submitting the OTP sends ServiceSignupWithNumberCompleted.
 * If the account has no password, a password popup collects one and ServiceSetPasssword is sent.
 * Both responses route the user the same way and store "regStatus" 1, 3 or 5, which SplashScreen
 * reads on the next launch. A successful resend restarts the countdown. Leaving with Back first
 * asks for confirmation.
 */
package com.symelio.tcell.signup;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.symelio.tcell.R;
import com.symelio.tcell.manager.AppDataManager;
import com.symelio.tcell.manager.LoaderManager;
import com.symelio.tcell.manager.PreferenceManager;
import com.symelio.tcell.model.user.UserInfo;
import com.symelio.tcell.network.MnoNetwork;
import com.symelio.tcell.network.MyRequestParam;
import com.symelio.tcell.network.RequestID;
import com.symelio.tcell.popup.PopupControl;
import com.symelio.tcell.popup.PopupControlListener;
import com.symelio.tcell.popup.PopupPassword;
import com.symelio.tcell.popup.PopupPasswordListener;
import com.symelio.tcell.root.BaseActivity;
import com.symelio.tcell.root.DashboardActivity;
import com.symelio.tcell.utils.AppVariable;
import com.brivovik.network.helper.Logger;
import com.brivovik.network.listener.ConnectionListener;
import com.brivovik.network.model.RequestParam;

import java.util.Locale;

/**
 * This screen will handle new registration OTP validations
 */
public class OtpVerificationScreen extends BaseActivity
        implements View.OnClickListener,
        PopupControlListener,
        AppVariable,
        ConnectionListener,
        PopupPasswordListener {
    /**
     * Preference key that holds the countdown start time. It is written on create and after a
     * resend, and removed when the countdown ends.
     */
    private final String KEY = "mytime";
    /**
     * Countdown length: 3 * 60 = 180 seconds.
     */
    private int totalSeconds = 3 * 60;
    private EditText otpField;
    private Button btnResend;
    /**
     * The first Back press only shows the confirmation and sets this flag, so the next Back
     * leaves. Nothing in this file resets it, so after answering No a later Back exits directly.
     */
    private boolean allowBack;
    private OtpCountUpTimer countUpTimer;
    /**
     * Wall-clock start of the current countdown. onRestart uses it to work out the time still
     * left.
     */
    private long timerStart;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_otpverification);
        otpField = findViewById(R.id.otpField);
        Button btnSend = findViewById(R.id.btnSend);
        btnSend.setOnClickListener(this);
        btnResend = findViewById(R.id.btnResend);
        btnResend.setOnClickListener(this);

        PreferenceManager.getManager().addPreference(KEY,
                System.currentTimeMillis());
        startTimer();
    }

    /**
     * This method will start the timer
     */
    private void startTimer() {
        Logger.method(this, "stopTimer");
        // Cancels any running timer so two timers never update the button at once.
        if (countUpTimer != null) {
            countUpTimer.cancel();
        }
        timerStart = System.currentTimeMillis();
        // 180 * 1000 = 180000 ms in total, with a tick every second.
        countUpTimer = new OtpCountUpTimer(
                totalSeconds * 1000, // Total duration of the timer in milliseconds
                1000); // Interval between onTick() calls
        countUpTimer.start();
    }

    @Override
    public void didButton1Clicked() {
        Logger.method(this, "didButton1Clicked");
        // The Yes button leads here. allowBack is already true from the first Back press, so the
        // screen closes.
        onBackPressed();
    }

    @Override
    public void didButton2Clicked() {

    }

    @Override
    public void onBackPressed() {
        if (allowBack) {
            super.onBackPressed();
        } else {
            allowBack = true;
            PopupControl
                    .getInstance()
                    .displayMessage(
                            this,
                            0,
                            getString(R.string.ros_are_you_sure_you_want_to_change_your_number),
                            getString(R.string.ros_yes),
                            getString(R.string.ros_no),
                            this);
        }
    }

    @Override
    public void onButtonPressed(String newPassword, UserInfo userInfo) {
        // Called by the password popup opened in onSuccess. The userId comes from the UserInfo
        // handed to that popup.
        LoaderManager.showLoader(this);
        RequestParam parm = MyRequestParam.myParam();
        parm.addParam("phoneno", AppDataManager.getManager().getRegisteredNo());
        parm.addParam("userId", userInfo.getUserId());
        parm.addParam("password", newPassword);

        MnoNetwork.send(parm, RequestID.ServiceSetPasssword, 20000, "authorization", this);
    }

    @Override
    public void onClick(View v) {
        Logger.method(this, "onClick :: " + v.getId());
        switch (v.getId()) {
            case R.id.btnSend: {
                if (otpField.getText().length() > 0) {
                    LoaderManager.showLoader(this);
                    RequestParam parm = MyRequestParam.myParam();
                    parm.addParam("otp", otpField.getText().toString());
                    parm.addParam("phoneno", AppDataManager.getManager().getRegisteredNo());
                    MnoNetwork.send(parm,
                            RequestID.ServiceSignupWithNumberCompleted,
                            20000,
                            "authorization",
                            this);
                } else {
                    PopupControl.getInstance().displayMessage(this,
                            0,
                            getString(R.string.ros_please_enter_your_otp),
                            null,
                            null,
                            null);
                }
            }
            break;
            case R.id.btnResend: {
                // The tag is non-null only after the countdown finishes, so taps during the
                // countdown are ignored.
                if (btnResend.getTag() != null) {
                    LoaderManager.showLoader(this);
                    RequestParam parm = MyRequestParam.myParam();
                    parm.addParam("phoneno", AppDataManager.getManager().getRegisteredNo());
                    MnoNetwork.send(parm,
                            RequestID.ServiceResentOtp,
                            20000,
                            "authorization",
                            this);
                }
            }
            break;
        }
    }

    @Override
    public void onFailure(String error, int requestId, int errorId) {
        Logger.method(this, "onFailure");
        LoaderManager.dismiss();
        // The popup is skipped while the activity is finishing, because its window would be going
        // away.
        if (!isFinishing()) {
            PopupControl.getInstance().displayMessage(OtpVerificationScreen.this,
                    0,
                    error,
                    null);
        }
    }

    @Override
    public void onStop() {
        // The timer stops with the screen. onRestart resumes it for the time still left.
        if (countUpTimer != null) {
            // The timer is cancelled, not just paused. onRestart builds a new one from timerStart.
            countUpTimer.cancel();
        }
        super.onStop();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // The countdown resumes from when it started, unless resend is already enabled.
        if (countUpTimer != null && btnResend.getTag() == null) {
            // If the countdown started 60 s ago, left = 180000 - 60000 = 120000 ms. After more
            // than 180 s away, left is clamped to 0, and CountDownTimer then calls onFinish right
            // after start, which enables resend.
            long left = totalSeconds * 1000L - (System.currentTimeMillis() - timerStart);
            countUpTimer = new OtpCountUpTimer(Math.max(left, 0), 1000);
            countUpTimer.start();
        }
    }

    @Override
    public void onSuccess(Object result, int requestId) {
        Logger.method(this, "onSuccess :: " + requestId);
        LoaderManager.dismiss();
        Object object = MnoNetwork.network().processServerResponse(result, this, requestId);
        if (object != null) {
            // The request id tells which call answered. The final else covers every other id, i.e.
            // the resend request.
            if (requestId == RequestID.ServiceSignupWithNumberCompleted.myReqId()) {
                Logger.data("ServiceSignupWithNumberCompleted :: result :: " + object);
                UserInfo info = (UserInfo) object;
                // An account without a password first gets the password popup. Routing then
                // happens later, in the ServiceSetPasssword branch.
                if (info.isPasswordPresent()) {
                    AppDataManager.getManager().updateUserInfo(info);
                    AppDataManager.getManager().updateManager();

                    // If the number is neither tcell nor verified, submitted documents lead to the
                    // approval status screen with regStatus 3, and otherwise to signup with
                    // regStatus 1. Every other case goes to the dashboard with regStatus 5.
                    if (!info.isTcell() && !info.isVerified()) {
                        if (info.isDocSubmitted()) {

                            PreferenceManager.getManager().addPreference("regStatus",
                                    3);

                            Intent in = new Intent(this, SignupStatusActivity.class);
                            in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(in);

                        } else {

                            PreferenceManager.getManager().addPreference("regStatus",
                                    1);

                            Intent in = new Intent(this, SignupActivity.class);
                            in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(in);

                        }
                    } else {
                        if (info.isTcell()) {
                            PreferenceManager.getManager().addPreference("isTcellNo",
                                    info.isTcell());
                        }
                        PreferenceManager.getManager().addPreference("regStatus",
                                5);

                        Intent in = new Intent(this, DashboardActivity.class);
                        in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(in);
                    }
                    // Finishes after any of the three routes.
                    finish();
                } else {
                    PopupPassword.getInstance().showPasswordPopup(this, info, this);
                }
            } else if (requestId == RequestID.ServiceSetPasssword.myReqId()) {
                Logger.error("Password set");
                // Closes the password popup before routing, since the password is now set.
                PopupPassword.getInstance().dissmissPopup();

                UserInfo info = (UserInfo) object;
                AppDataManager.getManager().updateUserInfo(info);
                AppDataManager.getManager().updateManager();

                // Same routing as the OTP branch, using the UserInfo returned by the set-password
                // call.
                if (!info.isTcell() && !info.isVerified()) {
                    if (info.isDocSubmitted()) {

                        PreferenceManager.getManager().addPreference("regStatus",
                                3);

                        Intent in = new Intent(this, SignupStatusActivity.class);
                        in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(in);

                    } else {

                        PreferenceManager.getManager().addPreference("regStatus",
                                1);

                        Intent in = new Intent(this, SignupActivity.class);
                        in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(in);

                    }
                } else {
                    if (info.isTcell()) {
                        PreferenceManager.getManager().addPreference("isTcellNo",
                                info.isTcell());
                    }
                    PreferenceManager.getManager().addPreference("regStatus",
                            5);

                    Intent in = new Intent(this, DashboardActivity.class);
                    in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(in);
                }
                finish();
            } else {
                // A successful resend restamps the start time, clears the tag so resend is blocked
                // again, restores the grey style and restarts the full countdown.
                PreferenceManager.getManager().addPreference(KEY,
                        System.currentTimeMillis());
                btnResend.setTag(null);
                btnResend.setBackgroundResource(R.drawable.left_right_grey_rounded);
                startTimer();
            }
        }
    }

    /**
     * Countdown shown on the resend button. Despite its name, the constructor's first argument is
     * a duration in milliseconds.
     */
    public class OtpCountUpTimer extends CountDownTimer {

        public OtpCountUpTimer(long totalSeconds, long interval) {
            super(totalSeconds, interval);
        }

        @Override
        public void onFinish() {
            Logger.method(this, "onFinish");
            // The empty-string tag is the marker that onClick checks to allow a resend.
            btnResend.setTag("");
            btnResend.setText(R.string.rs_resend);
            PreferenceManager.getManager().removePreference(KEY);
            btnResend.setBackgroundResource(R.drawable.left_right_rounded);
        }

        @Override
        public void onTick(long ticks) {
            Logger.method(this, "onTick :: " + ticks);
            String text;
            // ticks is the number of milliseconds remaining and totalSeconds is the outer 180. For
            // ticks = 120000, 180 - (60000 / 1000) = 120. Integer division rounds partial seconds
            // up on screen, so 179500 still shows 180.
            long seconds = totalSeconds - ((totalSeconds * 1000 - ticks) / 1000);
            // Shows minutes and seconds, e.g. 125 seconds becomes "02:05".
            text = String.format(Locale.getDefault(), "%02d:%02d", (int) seconds / 60, (int) seconds % 60);
            btnResend.setText(text);
        }

    }

}
