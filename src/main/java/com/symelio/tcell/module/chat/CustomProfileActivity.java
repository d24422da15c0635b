/*
 * Profile screen that uses the app's own layout instead of the default one.
 */
package com.symelio.tcell.module.chat;

import com.symelio.tcell.R;

import sdk.chat.ui.activities.ProfileActivity;

public class CustomProfileActivity extends ProfileActivity {

    @Override
    protected int getLayout() {
        return R.layout.activity_custom_profile;
    }
}
