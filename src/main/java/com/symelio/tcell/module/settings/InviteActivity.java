/*
 * Lists ways to invite friends, each shown with an icon and a label, and hands one shared invite
 * message to the matching sharing helper. The option list is built in a field initializer and is
 * used both by the InviteAdapter and by onItemClick, so a tapped row's position indexes the same
 * InviteOption. onItemClick switches on the option's label resource ID to choose the helper
 * method. An option with no matching case falls back to the generic share.
 */
package com.symelio.tcell.module.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.symelio.tcell.R;
import com.symelio.tcell.model.common.InviteOption;
import com.symelio.tcell.module.settings.adapter.InviteAdapter;
import com.symelio.tcell.root.BaseActivity;
import com.symelio.tcell.utils.AppHelper;
import com.brivovik.network.helper.Logger;

import java.util.ArrayList;

public class InviteActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    // invite options
    private ArrayList<InviteOption> inviteOptions = new ArrayList<InviteOption>() {
        {
            add(new InviteOption(R.drawable.invite_message, R.string.if_message_sms));
            add(new InviteOption(R.drawable.invite_email, R.string.if_email));
            add(new InviteOption(R.drawable.invite_viber, R.string.if_viber));
            add(new InviteOption(R.drawable.invite_imo, R.string.if_imo));
            add(new InviteOption(R.drawable.invite_whatsapp, R.string.if_whatsapp));
            add(new InviteOption(R.drawable.invite_facebook, R.string.if_facebook_messenger));
            add(new InviteOption(R.drawable.invite_telegram, R.string.if_telegram));
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite);

        ImageView backBtn = findViewById(R.id.btnBack);
        backBtn.setOnClickListener(this);

        TextView headLabel = findViewById(R.id.screenTitle);
        headLabel.setText(R.string.if_invite_friends);

        ListView options = findViewById(R.id.options);
        // The adapter gets this same list instance, so its rows line up with the positions
        // onItemClick reads.
        options.setAdapter(new InviteAdapter(this, inviteOptions));
        options.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View view) {
        Logger.method(this, "onClick");
        // Only the back button registers this listener, so any click closes the screen.
        finish();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // getting selected invite option item
        InviteOption inviteOption = inviteOptions.get(position);
        Logger.method(this, "onItemClicked :: "+inviteOption.getName());

        // One message text is used for every channel.
        String message = getString(R.string.if_invite_message);

        // switch between selected option
        switch (inviteOption.getName()) {
            case R.string.if_message_sms:
                // sending sms
                AppHelper.getHelper().inviteFriendsViaSMS(this, null, message);
                break;

            case R.string.if_email:
                // sending email
                AppHelper.getHelper().inviteViaEmail(this, message);
                break;

            case R.string.if_viber:
                // sending via viber
                AppHelper.getHelper().shareViaViber(this, message);
                break;

            case R.string.if_imo:
                // sending via imo
                AppHelper.getHelper().shareViaImo(this, message);
                break;

            case R.string.if_whatsapp:
                // sending via whatsapp
                AppHelper.getHelper().shareViaWhatsApp(this, "Invite Friends", message);
                break;

            case R.string.if_facebook_messenger:
                // sending via messenger
                AppHelper.getHelper().shareViaMessenger(this, "Invite Friends", message);
                break;

            case R.string.if_telegram:
                // sending via telegram
                AppHelper.getHelper().shareViaTelegram(this, message);
                break;

            // Each of the seven listed options has its own case; an option added to the list
            // without one lands here and uses the generic share.
            default:
                Logger.error("Invite Activity :: Invalid option selection");
                AppHelper.getHelper().shareContent(this, message);
                break;
        }
    }
}
