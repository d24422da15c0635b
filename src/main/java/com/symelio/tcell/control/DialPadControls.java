/*
 * Drives a three-column dial pad shown in a RecyclerView and keeps the typed number as a string,
 * which is echoed into a TextView and reported to a DialpadListener. The constructor finds both
 * views and installs a DialerAdapter, which calls back into onItemClick and onItemLongClicked with
 * the tapped adapter position. Short presses append keys up to a 16-character cap, recall the
 * stored last number or delete one character. Long presses append a plus or clear everything.
 * onItemClick calls the listener without a null check, so addListener has to run before the first
 * short press.
 */
package com.symelio.tcell.control;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.symelio.tcell.R;
import com.symelio.tcell.control.adapter.DialerAdapter;
import com.symelio.tcell.manager.PreferenceManager;
import com.symelio.tcell.utils.AppHelper;
import com.symelio.tcell.utils.AppVariable;
import com.brivovik.network.helper.Logger;

public class DialPadControls implements AppVariable, DialerAdapter.OnItemLongClickListener, DialerAdapter.ItemClickListener {

    private RecyclerView dialerPadRecyclerView;
    private TextView numberTextView;
    private Context context;
    /**
     * Starts empty rather than null, so length(), isEmpty() and += work on the very first key
     * press.
     */
    private String dialedNumber = "";
    private DialpadListener listener;

    /**
     * With a null view nothing is bound and both views stay null; imSpin is only passed on to
     * DialerAdapter.
     */
    public DialPadControls(Context context, View view, boolean imSpin) {
        this.context = context;
        if (view != null) {
            Logger.error("contentView :: " + view);
            dialerPadRecyclerView = view.findViewById(R.id.dialerPadList);
            numberTextView = view.findViewById(R.id.dialertext);
            if (dialerPadRecyclerView != null) {
                setAdapter(imSpin);
            }
        } else {
            Logger.error("vieew is null");
        }
    }

    /**
     * Sets up the dial pad grid (three keys per row) with its adapter and click listeners.
     */
    private void setAdapter(boolean imSpin) {
        Logger.method(this, "setAdapter()");
        dialerPadRecyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        dialerPadRecyclerView.setItemAnimator(new DefaultItemAnimator());
        DialerAdapter dialerAdapter = new DialerAdapter(context, imSpin);
        dialerAdapter.setLongClickListener(this);
        dialerAdapter.setClickListener(this);
        dialerPadRecyclerView.setAdapter(dialerAdapter);
        dialerAdapter.notifyDataSetChanged();
    }

    private void setNumberTextView(String number) {
        numberTextView.setText(number);
    }

    public void addListener(DialpadListener listener) {
        this.listener = listener;
    }

    @Override
    public void onItemClick(View view, int position, boolean isManualDialpad) {
        Logger.method(this, "onItemClick :: " + position);
        // Adapter positions are zero-based, so adding one gives key numbers 1 to 15. For example,
        // position 9 becomes key 10 ('*') and position 10 becomes key 11 ('0').
        position = position + 1;
        switch (position) {
            case 1:
                // Each character key appends only while the number is shorter than 16 characters,
                // so it can reach 16 and further presses are dropped.
                if (dialedNumber.length() < 16)
                    dialedNumber += "1";
                break;
            case 2:
                if (dialedNumber.length() < 16)
                    dialedNumber += "2";
                break;
            case 3:
                if (dialedNumber.length() < 16)
                    dialedNumber += "3";
                break;
            case 4:
                if (dialedNumber.length() < 16)
                    dialedNumber += "4";
                break;
            case 5:
                if (dialedNumber.length() < 16)
                    dialedNumber += "5";
                break;
            case 6:
                if (dialedNumber.length() < 16)
                    dialedNumber += "6";
                break;
            case 7:
                if (dialedNumber.length() < 16)
                    dialedNumber += "7";
                break;
            case 8:
                if (dialedNumber.length() < 16)
                    dialedNumber += "8";
                break;
            case 9:
                if (dialedNumber.length() < 16)
                    dialedNumber += "9";
                break;
            case 10:
                if (dialedNumber.length() < 16)
                    dialedNumber += "*";
                break;
            case 11:
                if (dialedNumber.length() < 16)
                    dialedNumber += "0";
                break;
            case 12:
                if (dialedNumber.length() < 16)
                    dialedNumber += "#";
                break;
            // Key 13 returns before the display refresh and the listener call, so it has no effect
            // here.
            case 13:
                return;
            // Key 14 changes the number only when it is empty, and then only outside manual mode,
            // by recalling the stored lastDialedNumber preference; either way it is reported
            // through onButtonClicked below.
            case 14:
                if (dialedNumber.isEmpty()) {
                    if (!isManualDialpad) {
                        if (PreferenceManager.getManager().getString("lastDialedNumber") != null) {
                            dialedNumber = PreferenceManager.getManager().getString("lastDialedNumber");
                            numberTextView.setText(dialedNumber);
                        }
                    } else {
                        Logger.message("got disable tag");
                    }
                }
                break;
            // Key 15 removes one trailing character; the trim check skips this when nothing or
            // only spaces are held.
            case 15:
                if (!dialedNumber.trim().isEmpty())
                    dialedNumber = AppHelper.getHelper().removeLastChar(dialedNumber);
                break;
            default:
                break;

        }
        Logger.error("dialedNumber after : " + dialedNumber);
        setNumberTextView(dialedNumber);
        // Keys other than 14 and 15 are reported by their one-based number as text, e.g. '10' for
        // '*'. Key 14 also passes the current number, and key 15 reports nothing.
        if (position != 14 && position != 15) {
            listener.onNumberClicked(String.valueOf(position));
        } else {
            if (position != 15) { // 15 is back space --- hardcoded
                listener.onButtonClicked(String.valueOf(position), dialedNumber);
            }
        }
    }

    @Override
    public void onItemLongClicked(View view, int position, boolean isManualDialpad) {
        Logger.method(this, "onItemLongClick");
        // Long-press positions are not shifted by one. Position 10 is the key that short-presses
        // as '0' and here appends '+'. Position 14 is backspace and here clears the number. Any
        // other position returns without refreshing the display, and long presses never notify the
        // listener.
        switch (position) {
            case 10:
                dialedNumber += "+";
                break;
            case 14:
                dialedNumber = "";
                break;
            default:
                return;
        }
        setNumberTextView(dialedNumber);

    }
}
