/*
 * Shows the call history for one phone number, with the caller's name, avatar and number, and lets
 * the user call back or open the SMS screen. onCreate runs config, which must call initViews,
 * prepareContent and setAdapter in that order. initViews resolves phoneNumber from the "number"
 * extra; prepareContent loads that number's calls from the database into dataList and sets the
 * call button icon from the "type" extra; setAdapter hands dataList to a DetailHistoryAdapter. The
 * call button uses the first record in dataList, and the message button uses phoneNumber.
 */
package com.symelio.tcell.module.histoy;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.symelio.tcell.R;
import com.symelio.tcell.module.histoy.adapter.DetailHistoryAdapter;
import com.symelio.tcell.module.sms.SmsActivity;
import com.symelio.tcell.root.BaseActivity;
import com.symelio.tcell.utils.AppHelper;
import com.symelio.tcell.utils.AppVariable;
import com.brivovik.contacts.db.DatabaseHandler;
import com.brivovik.contacts.manager.ContactsManager;
import com.brivovik.contacts.model.ContactObject;
import com.brivovik.contacts.model.PhoneNumber;
import com.brivovik.contacts.model.RecentCalls;
import com.brivovik.network.helper.Logger;
import com.brivovik.sipmno.SipManager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class DetailHistoryActivity extends BaseActivity implements View.OnClickListener,AppVariable {

    private ArrayList<RecentCalls> dataList;
    private PhoneNumber phoneNumber;
    private ListView callListView;

    private void config() {
        initViews();
        prepareContent();
        setAdapter();
    }

    private void initViews() {
        findViewById(R.id.btnBack).setOnClickListener(this);
        TextView mainTitle = (TextView) findViewById(R.id.screenTitle);
        mainTitle.setText(R.string.la_info_call);
        CircleImageView avatarView = findViewById(R.id.avatar);
        TextView textView = (TextView) findViewById(R.id.name);
        TextView number = (TextView) findViewById(R.id.number);
        callListView = findViewById(R.id.numberRecyclerView);
        ImageView callButton = findViewById(R.id.btnCall);
        callButton.setOnClickListener(this);

        ImageView messageButton = findViewById(R.id.btnMessage);
        messageButton.setOnClickListener(this);

        // The extra holds the E.164 string without a "+"; a number not found by the contacts
        // manager gets a new PhoneNumber whose display form is formatted from that string with "+"
        // prepended.
        String phone = getIntent().getStringExtra("number");
        phoneNumber = ContactsManager.getManager().getPhoneNumberByE164(phone);
        if (phoneNumber == null){
            phoneNumber = new PhoneNumber();
            phoneNumber.setE164(phone);
            phoneNumber.setActualNumber(ContactsManager.getManager().getFormattedNumber("+"+phone));
        }

        // A linked contact supplies the name and, if it has one, the photo; only in this branch
        // does the avatar get a click listener.
        if (phoneNumber.getContactObject() != null) {
            ContactObject contactObject = (ContactObject) phoneNumber.getContactObject();
            textView.setText(contactObject.getName());

            if (contactObject.getPhotoUri() != null) {
                avatarView.setImageURI(Uri.parse(contactObject.getPhotoUri()));
            }

            avatarView.setOnClickListener(this);

        } else {
            // This one fixed number is labelled with the customer care string; every other number
            // without a contact gets the default name.
            if (phone.equals("992000000000")){
                textView.setText(getString(R.string.customer_care));
            } else {
                textView.setText(getString(R.string.hs_default_name));
            }

        }

        number.setText(phoneNumber.getActualNumber());
    }

    private void prepareContent() {
        Logger.method(this, "prepareContent :: number :: " + phoneNumber.getE164());
        dataList = new ArrayList<>();
        ArrayList<RecentCalls> list = DatabaseHandler.dbHandler()
                .getRecentCallListOfNumber(phoneNumber.getE164());
        dataList.addAll(list);
        // A missing "type" extra gives 0. The button looked up here is the call button. Video is
        // checked first, so a type that passes both checks shows the video icon.
        int callType = getIntent().getIntExtra("type", 0);
        ImageView messageButton = findViewById(R.id.btnCall);

        if (SipManager.isVideoCall(callType)){
            messageButton.setImageResource(R.drawable.btn_call_video);
        } else if (SipManager.isFreeCall(callType)){
            messageButton.setImageResource(R.drawable.btn_app_call_free);
        } else {
            messageButton.setImageResource(R.drawable.btn_app_call);
        }
    }

    private void setAdapter() {
        Logger.method(this, "setAdapter()");
        DetailHistoryAdapter adapter = new DetailHistoryAdapter(dataList, this);
        callListView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.btnCall:
                Logger.message("Call Detail :: Making call from call detail screen...");
                // The call is built from the first record in dataList, not from the "type" extra
                // used for the icon.
                if (dataList != null && dataList.size()!=0){
                    RecentCalls recentCalls = dataList.get(0);
                    boolean isVideoCall = SipManager.isVideoCall(recentCalls.getCallType());
                    // A video call is also passed as free: isVideoCall true makes isFreeCall true;
                    // otherwise the free-call check decides.
                    boolean isFreeCall = !isVideoCall ? SipManager.isFreeCall(recentCalls.getCallType()) : isVideoCall;
                    // E.164 values starting with 83 are dialled as stored; any other gets a "+"
                    // prefix, so 4412 becomes +4412.
                    String number = recentCalls.getE164().startsWith("83") ? recentCalls.getE164() : "+" + recentCalls.getE164();
                    AppHelper.getHelper().makeCall(this,number,isFreeCall,isVideoCall);
                } else {
                    Logger.error("Detail History :: onClick :: data list is invalid");
                    // With no records, config rebuilds the screen and reloads the list instead of
                    // placing a call, and the handler returns early.
                    config();
                    return;
                }

                break;
            case R.id.btnMessage:
                Logger.message("Call Detail :: Starting Message Screen...");
                Intent intent = new Intent(this, SmsActivity.class);
                // Uses the resolved phoneNumber rather than dataList, so messaging works even when
                // there are no call records.
                intent.putExtra("phoneNumber",phoneNumber.getE164());
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_history);
        config();
    }
}
