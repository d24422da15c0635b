/*
 * Shows the SMS conversation with one phone number and lets the user send new messages to it. On
 * creation it loads that number's messages from SmsDataManager into an SmsAdapter, fills the
 * header with the contact's name, photo and formatted number, and shows a per-message cost looked
 * up by country. Sending goes through SmsDataManager with this activity as listener; status
 * responses replace the adapter's list and redraw it, and failures are shown in a popup.
 */
package com.symelio.tcell.module.sms;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.symelio.tcell.R;
import com.symelio.tcell.db.DatabaseManager;
import com.symelio.tcell.listeners.SmsStatusListener;
import com.symelio.tcell.manager.AppDataManager;
import com.symelio.tcell.manager.PreferenceManager;
import com.symelio.tcell.manager.SmsDataManager;
import com.symelio.tcell.model.sms.SmsMessage;
import com.symelio.tcell.popup.PopupControl;
import com.symelio.tcell.root.BaseActivity;
import com.symelio.tcell.utils.AppHelper;
import com.symelio.tcell.utils.AppVariable;
import com.brivovik.contacts.manager.ContactsManager;
import com.brivovik.contacts.model.ContactObject;
import com.brivovik.contacts.model.PhoneNumber;
import com.brivovik.network.helper.Logger;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

@SuppressWarnings ("ALL")
public class SmsActivity extends BaseActivity implements AppVariable, View.OnClickListener, SmsStatusListener {

    private SmsAdapter adapter;

    private EditText message;

    private ArrayList<SmsMessage> availableMessages;

    private PhoneNumber phoneNumber;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sms);

        // The number is later prefixed with "+" for formatting and country lookup, so it is
        // handled here without a leading plus.
        String number = getIntent().getStringExtra("phoneNumber");
        // Called before getAvailableMessages, the same order used when a status response of 18
        // rebuilds the list.
        SmsDataManager.getSmsDataManager().setAvailableMessages(number);

        availableMessages = new ArrayList<>();
        availableMessages = SmsDataManager.getSmsDataManager().getAvailableMessages();
        // checkStatus is given this activity, so its results come back through this activity's
        // listener methods.
        SmsDataManager.getSmsDataManager().checkStatus(this);

        phoneNumber = ContactsManager.getManager().getPhoneNumberByE164(number);
        // When no contact holds this number, a bare PhoneNumber is built so the header still shows
        // a formatted number and the default name.
        if (phoneNumber == null) {
            phoneNumber = new PhoneNumber();
            phoneNumber.setE164(number);
            phoneNumber.setActualNumber(ContactsManager.getManager().getFormattedNumber("+" + number));
        }

        ImageView back = findViewById(R.id.btnBack);
        back.setOnClickListener(this);

        TextView title = findViewById(R.id.screenTitle);
        title.setText(R.string.cs_sms);

        CircleImageView avatar = findViewById(R.id.avatar);
        TextView name = findViewById(R.id.name);
        TextView numberView = findViewById(R.id.number);

        ListView listView = findViewById(R.id.listView);
        adapter = new SmsAdapter(this, availableMessages);
        listView.setAdapter(adapter);

        message = findViewById(R.id.message);
        ImageView sendSms = findViewById(R.id.btnSend);
        sendSms.setOnClickListener(this);

        if (phoneNumber.getContactObject() != null) {
            ContactObject object = (ContactObject) phoneNumber.getContactObject();
            name.setText(object.getName());
            if (object.getPhotoUri() != null) {
                avatar.setImageURI(Uri.parse(object.getPhotoUri()));
            }

        } else {
            name.setText(getString(R.string.hs_default_name));
        }
        numberView.setText(phoneNumber.getActualNumber());

        String phoneNo = phoneNumber.getE164();
        Logger.data("sendSms :: phoneNumber ::::::: " + phoneNo);
        String countryCode = ContactsManager.getManager().getIsoCode("+" + phoneNo);
        Logger.data("sendSms :: countryCode ::::::: " + countryCode);

        // Numbers outside the user's own country use the default rate
        if (!countryCode.equalsIgnoreCase(PreferenceManager.getManager().getString("isoCountryCode"))) {
            countryCode = "ZZ";
        }
        Logger.data("sendSms :: countryCode after filter ::::::: " + countryCode);
        // Every foreign number is looked up under "ZZ", so all of them share one rate.
        float cost = DatabaseManager.dbHandler().getSmsRate(countryCode);
        Logger.data("sendSms :: sms cost ::::::: " + cost);

        TextView costTV = findViewById(R.id.lblCost);
        // A cost of zero or less hides the label instead of showing a zero price.
        if (cost > 0) {
            costTV.setText(AppDataManager.getManager().formattedCost(cost));
        } else {
            costTV.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View v) {
        Logger.method(this, "onClick");

        switch (v.getId()) {
            case R.id.btnBack:
                finish();
                break;

            case R.id.btnSend:
                // Only an empty field is skipped; text made of spaces alone is still sent. The
                // activity is passed both as context and as the listener that receives the result.
                if (!message.getText().toString().isEmpty()) {
                    Logger.message("SMS :: Sending message....");
                    SmsDataManager.getSmsDataManager()
                            .sendSms(this, phoneNumber.getE164(), message.getText().toString(), this);
                }
                break;
        }
    }

    @Override
    public void onFailure(String message, int requestType, int responseCode) {
        // Inside this method, message is the String parameter, which hides the EditText field of
        // the same name. Only response code 17 shows anything, with a fallback text when the given
        // message is empty.
        switch (responseCode) {
            case 17:
                if (!message.isEmpty()) {
                    PopupControl.getInstance().displayMessage(this, 0, message, null, null, null);
                } else {
                    PopupControl.getInstance().displayMessage(this, 0, AppHelper.getHelper().getString(
                            R.string.ne_something_went_wrong_please_contact_our_team), null, null, null);
                }
                break;
        }
    }

    @Override
    public void onSmsStatusResponse(int responseCode) {
        switch (responseCode) {
            case 17:
                // The manager's list is copied into a new ArrayList, so the adapter holds its own
                // list; the input field is cleared only in this case.
                availableMessages = new ArrayList<>(SmsDataManager.getSmsDataManager().getAvailableMessages());
                adapter.updateMessages(availableMessages);
                adapter.notifyDataSetChanged();
                message.setText("");
                break;

            case 18:
                // For code 18 the list is rebuilt for the number from the intent before being
                // copied, in the same order as onCreate.
                String number = getIntent().getStringExtra("phoneNumber");
                SmsDataManager.getSmsDataManager().setAvailableMessages(number);
                availableMessages = new ArrayList<>(
                        SmsDataManager.getSmsDataManager().getAvailableMessages());
                adapter.updateMessages(availableMessages);
                adapter.notifyDataSetChanged();
                break;
        }
    }
}
