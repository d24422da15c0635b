/*
 * Runs a payment in a WebView and reports how it ended to the screen that started it. onCreate
 * reads the InitTrans and payment method from the intent and loads the transaction URL. When a
 * page under the transaction's domain finishes loading, a check-transaction request is sent, and
 * onSuccess or onFailure then close the screen or show a message. Back presses ask for
 * confirmation and, if confirmed, send a cancel request whose answer arrives in the same
 * callbacks. Each request shows the loader first and each response path dismisses it.
 */
package com.symelio.tcell.module.payment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.symelio.tcell.R;
import com.symelio.tcell.manager.DeviceSyncManager;
import com.symelio.tcell.manager.LoaderManager;
import com.symelio.tcell.model.payment.InitTrans;
import com.symelio.tcell.network.MnoNetwork;
import com.symelio.tcell.network.MyRequestParam;
import com.symelio.tcell.network.RequestID;
import com.symelio.tcell.popup.PopupControl;
import com.symelio.tcell.popup.PopupControlListener;
import com.symelio.tcell.root.BaseActivity;
import com.symelio.tcell.utils.AppHelper;
import com.symelio.tcell.utils.AppVariable;
import com.brivovik.network.helper.Logger;
import com.brivovik.network.listener.ConnectionListener;
import com.brivovik.network.model.RequestParam;

public class TransactionActivity extends BaseActivity implements ConnectionListener, AppVariable {
    private InitTrans info;
    private String paymentMethod;

    /**
     * Nothing in this class sets it to true, so every back press goes through the cancel
     * confirmation.
     */
    private boolean enabledBackButton = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_transaction);

        Bundle data = getIntent().getExtras();
        if (data != null) {
            info = (InitTrans) data.getParcelable("param");
            paymentMethod = data.getString("paymentMethod");

            // A parcel missing from the extras is replaced by a new InitTrans, so the calls on
            // info below have an object to work on.
            if (info == null) {
                info = new InitTrans();
            }
        }

        ImageView btnBack = findViewById(R.id.btnBack);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Inside the anonymous clients, this refers to them, so the activity is kept here to serve
        // as the loader's context and as the network listener.
        final TransactionActivity activity = this;
        WebView webView = findViewById(R.id.webView);
        // The loader stays up until the first page finishes loading.
        LoaderManager.showLoader(this);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        webView.loadUrl(info.getUrl());

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }
        });

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                LoaderManager.dismiss();

                Logger.data("info.getDomain() :: " + info.getDomain());
                Logger.data("onPageFinished :: URL : " + url);
                // Reaching a URL that starts with the transaction's domain ends the web flow. The
                // loader is shown again and stays until the status check answers. A null URL or
                // any other page leaves the user on the web page.
                if ((url != null) && (url.startsWith(info.getDomain()))) {
                    Logger.message("Transaction :: Need to check the transaction status");
                    LoaderManager.showLoader(activity);
                    RequestParam param = MyRequestParam.myParam();
                    param.addParam("paymentMethod", paymentMethod);
                    param.addParam("transactionId", info.getTransactionId());
                    MnoNetwork.send(param, RequestID.ServiceCheckTransaction, activity);
                    return;
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                Logger.error("Transaction :: error occurred :: " + description);
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (enabledBackButton) {
            super.onBackPressed();
        }
        else {
            Logger.error("Transaction :: back button is disabled");
            // Yes sends the cancel request through cancel; no does nothing and leaves the payment
            // page open.
            PopupControl.getInstance().displayMessage(
                    this,
                    R.string.app_confirmation,
                    getString(R.string.hs_are_you_sure_you_want_to_cancel_this_transaction),
                    getString(R.string.ros_yes),
                    getString(R.string.ros_no),
                    new PopupControlListener() {
                        @Override
                        public void didButton1Clicked() {
                            TransactionActivity.this.cancel();
                        }

                        @Override
                        public void didButton2Clicked() { }
                    });
        }
    }

    /**
     * sends a request to the server to cancel and destroy this transaction
     */
    private void cancel() {
        Logger.method(this, "cancel :: Transaction canceled successfully");
        // display dialog
        LoaderManager.showLoader(this);

        // send request
        RequestParam param = MyRequestParam.myParam();
        // Sends the same paymentMethod and transactionId pair as the status check, but under the
        // cancel request ID.
        param.addParam("paymentMethod", paymentMethod);
        param.addParam("transactionId", info.getTransactionId());
        MnoNetwork.send(param, RequestID.ServiceCancelTransaction, this);
    }

    /**
     * closes this activity
     * @param result the result status
     */
    private void finishWithResult(String result) {
        // set result
        if ((result != null) && (result.length() > 0)) {
            // A null or empty result sets no result, so the caller gets the activity's default
            // result code. Any other text yields RESULT_OK with that text under "reason".
            Intent intent = new Intent();
            intent.putExtra("reason", result);
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    /**
     * called when the server responded with failure response
     * @param reason the reason of the failure
     * @param requestId the request id who response with the result
     */
    @Override
    public void onFailure(String reason, int statusCode, int requestId) {
        Logger.method(this, "onFailure");
        LoaderManager.dismiss();

        // A failed status check closes the screen and passes the server's reason back. A failed
        // cancel keeps the screen open and shows the reason, or a generic message when the reason
        // is empty.
        if (requestId == RequestID.ServiceCheckTransaction.myReqId()) {
            finishWithResult(reason);
        }
        else {
            if (!reason.isEmpty()) {
                PopupControl.getInstance().displayMessage(this, 0, reason, null);
            }
            else {
                String message = AppHelper.getHelper().getString(R.string.ne_something_went_wrong_please_contact_our_team);
                PopupControl.getInstance().displayMessage(this, 0, message, null);
            }
        }
    }

    /**
     * callback when a request has been completed with success
     * @param response the data response from server
     * @param requestId the ID of this request
     */
    @Override
    public void onSuccess(Object response, int requestId) {
        Logger.method(this, "onSuccess");

        // process the response data first
        Object result = MnoNetwork.network().processServerResponse(response, this, requestId);
        // A null from processServerResponse means the response was not usable; only the loader is
        // dismissed, and the screen stays open.
        if (result == null) {
            Logger.error("Transaction screen :: onSuccess :: Received invalid response (null)");
            LoaderManager.dismiss();
            return;
        }

        LoaderManager.dismiss();
        // A successful check means the payment went through: the balance is reloaded and the
        // screen closes with no reason set.
        if (requestId == RequestID.ServiceCheckTransaction.myReqId()) {
            // payment successfully
            // refresh the balance on main screen
            DeviceSyncManager.getInstance().loadBalance(null);

            // close payment screens with success status
            finishWithResult(null);
            return;
        }

        // cancel/ error
        String reason = "" + result;
        // Any other successful response, such as the cancel answer, is turned into text and passed
        // back as the reason. The caller gets RESULT_OK with it unless that text is empty.
        finishWithResult(reason);

    }
}
