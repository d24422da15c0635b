/*
 * Shows one information dialog at a time, with a message, an optional title and one or two
 * buttons. The short displayMessage forwards with no button labels, giving a single okay button
 * with the layout's own text. Each display first dismisses the dialog held in normalDialog and
 * then stores the new one, so the last dialog is the only one tracked. Each button calls the
 * optional listener and then dismisses the dialog. Nothing is shown when getAppStatus is false or
 * the activity is finishing.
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
import android.widget.TextView;

import com.symelio.tcell.R;
import com.symelio.tcell.utils.AppHelper;
import com.brivovik.network.helper.Logger;

public class PopupControl {

    private static final PopupControl ourInstance = new PopupControl();
    /**
     * Most recently created dialog, replaced on each display and closed by dissmissPopup.
     */
    private AlertDialog normalDialog;

    private PopupControl() {
    }

    public static PopupControl getInstance() {
        return ourInstance;
    }

    /**
     * One-button form: both labels are null, so the okay text stays as laid out and the cancel
     * button is never shown or wired here.
     */
    public void displayMessage(Activity context, int heading, String message, PopupControlListener listener){
        this.displayMessage(context, heading, message, null,null, listener);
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

    public void displayMessage(Activity context, int heading, String message, String button1, String button2,  final PopupControlListener listener){

        if(AppHelper.getHelper().getAppStatus()){

            // Showing a dialog over an activity that is finishing can fail with a window token
            // error, so the call is skipped then.
            if(!context.isFinishing())
            {

                Logger.message("POPUP MESSAGE :: " + message);
                //dismiss previous popup if any
                dissmissPopup();

                LayoutInflater inflater = LayoutInflater.from(context);
                View view = inflater.inflate(R.layout.popup_information,null);


                TextView messageTV = (TextView)view.findViewById(R.id.message);

                messageTV.setText(message);


                // 0 stands for no string resource; the title view then keeps whatever the layout
                // gives it.
                if(heading != 0) {
                    TextView title = (TextView)view.findViewById(R.id.title);
                    title.setText(heading);
                }


                normalDialog = new AlertDialog.Builder(context).create();
                normalDialog.setCancelable(true);
                normalDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                normalDialog.setView(view);

                // A null label keeps the okay button's layout text; its click handler below is
                // attached in either case.
                if(button1 != null){
                    TextView okayButton = (TextView)view.findViewById(R.id.okay);
                    okayButton.setText(button1);
                }

                view.findViewById(R.id.okay).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The listener is optional; the dialog is dismissed whether or not one was
                        // given.
                        if(listener != null){
                            listener.didButton1Clicked();
                        }
                        normalDialog.dismiss();
                    }
                });

                // The cancel button is made visible and wired only when a label is given;
                // otherwise its layout visibility stays and it has no handler.
                if(button2 != null){
                    view.findViewById(R.id.cancel).setVisibility(View.VISIBLE);

                    TextView cancelButton = (TextView)view.findViewById(R.id.cancel);
                    cancelButton.setText(button2);

                    view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if(listener != null){
                                listener.didButton2Clicked();
                            }
                            normalDialog.dismiss();
                        }
                    });

                }


                // Shown before setLayout so that the window size set below is not overridden when
                // the dialog appears.
                normalDialog.show();

                DisplayMetrics displayMetrics = new DisplayMetrics();
                context.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                // For a 1080-pixel-wide screen the pop-up is 1080 / 1.2 = 900 wide, with its
                // height wrapping the content.
                int width_of_popup = (int) (displayMetrics.widthPixels / 1.2);

                normalDialog.getWindow().setLayout(width_of_popup, WindowManager.LayoutParams.WRAP_CONTENT);
            }
        }

    }

}
