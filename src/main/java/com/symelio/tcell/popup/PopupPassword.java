/*
 * Shows a dialog with new-password and confirm-password fields for a given UserInfo. The submit
 * handler requires a new password longer than 6 characters that the confirm field matches exactly,
 * and shows a toast for either failure. Only a valid submit passes the password and the UserInfo
 * to the listener. The handler does not close the dialog, so the caller closes it through
 * dissmissPopup or the user cancels it. Nothing is shown when getAppStatus is false or the
 * activity is finishing.
 */
package com.symelio.tcell.popup;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import com.symelio.tcell.R;
import com.symelio.tcell.model.user.UserInfo;
import com.symelio.tcell.utils.AppHelper;
import com.brivovik.network.helper.Logger;

public class PopupPassword {

    private static final PopupPassword ourInstance = new PopupPassword();
    /**
     * Most recently built dialog; it is the one dissmissPopup closes.
     */
    private AlertDialog normalDialog;

    private PopupPassword() {
    }

    public static PopupPassword getInstance() {
        return ourInstance;
    }

    /**
     * Check if popup is visible then
     * dismiss it otherwise
     * do nothing
     * */
    public void dissmissPopup(){

        if(normalDialog != null){
            Logger.error("PopupControl :: dissmissPopup :: dismissing popup");
            normalDialog.dismiss();
        }
    }

    public void showPasswordPopup(Activity context, UserInfo userInfo, PopupPasswordListener listener){

        if(AppHelper.getHelper().getAppStatus()){

            // A dialog cannot be shown over an activity that is finishing, so the call is skipped
            // then.
            if(!context.isFinishing()){

                LayoutInflater inflater = LayoutInflater.from(context);
                View dialogLayout = inflater.inflate(R.layout.popup_set_password, null);
                EditText newPass = (EditText) dialogLayout.findViewById(R.id.newPass);
                EditText confirmNewPass = (EditText) dialogLayout.findViewById(R.id.confirmNewPass);
                Button submitBtn = (Button) dialogLayout.findViewById(R.id.btnSubmit);

                normalDialog = new AlertDialog.Builder(context).create();
                normalDialog.setCancelable(true);
                normalDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                normalDialog.setView(dialogLayout);

                submitBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The length must exceed 6, so "abcdef" (6) gets the enter-password toast
                        // and "abcdefg" (7) passes on to the match check.
                        if (!newPass.getText().toString().isEmpty() && newPass.getText().toString().length() > 6) {
                            // Exact string comparison: a mismatch shows a toast and the listener
                            // is not called.
                            if (!confirmNewPass.getText().toString().equals(newPass.getText().toString())) {
                                AppHelper.getHelper().showToast(context, context.getString(R.string.scp_confirm_pass_not_matching));
                            } else {
                                // Called on every valid press; the dialog stays open, so repeated
                                // presses call the listener again.
                                listener.onButtonPressed(newPass.getText().toString(), userInfo);
                            }
                        } else {
                            AppHelper.getHelper().showToast(context, context.getString(R.string.scp_please_enter_new_pass));
                        }
                    }
                });

                // Shown before setLayout so that the size below is not overridden when the dialog
                // appears.
                normalDialog.show();

                DisplayMetrics displayMetrics = new DisplayMetrics();
                context.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                // For a 720-pixel-wide screen this gives 720 / 1.2 = 600 wide, with the height
                // wrapping the content.
                int width_of_popup = (int) (displayMetrics.widthPixels / 1.2);

                normalDialog.getWindow().setLayout(width_of_popup, WindowManager.LayoutParams.WRAP_CONTENT);
            }
        }
    }
}
