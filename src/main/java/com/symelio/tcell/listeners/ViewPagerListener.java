/*
 * Callback fired when a banner is clicked, giving its position and view.
 */
package com.symelio.tcell.listeners;

import android.view.View;

public interface ViewPagerListener {

    void onBannerClicked(int positon, View v);

}
