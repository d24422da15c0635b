/*
 * Shows the account screen: the user's formatted number, a call-forwarding switch and a list of
 * settings entries that each open another screen or start logout. The view is inflated once and
 * kept in contentView, and dataList is copied from TcellDataManager's settings list before the
 * adapter binds to it. The forwarding switch and the logout confirmation send requests through
 * MnoNetwork with this fragment as listener. onSuccess and onFailure dismiss the loader shown
 * before sending, then either update the preference and switch, clear local data and return to
 * sign-up, or show the error message.
 */
package com.symelio.tcell.module.settings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.symelio.tcell.R;
import com.symelio.tcell.manager.AppDataManager;
import com.symelio.tcell.manager.LoaderManager;
import com.symelio.tcell.manager.PreferenceManager;
import com.symelio.tcell.manager.TcellDataManager;
import com.symelio.tcell.model.settings.SettingsTitle;
import com.symelio.tcell.module.rates.RatesActivity;
import com.symelio.tcell.module.settings.adapter.SettingsAdapter;
import com.symelio.tcell.network.MnoNetwork;
import com.symelio.tcell.network.MyRequestParam;
import com.symelio.tcell.network.RequestID;
import com.symelio.tcell.popup.PopupControl;
import com.symelio.tcell.popup.PopupControlListener;
import com.symelio.tcell.root.BaseFragment;
import com.symelio.tcell.signup.SignupChangePassword;
import com.symelio.tcell.signup.SignupHomeActivity;
import com.symelio.tcell.utils.AppVariable;
import com.brivovik.contacts.db.DatabaseHandler;
import com.brivovik.contacts.manager.ContactPreferences;
import com.brivovik.contacts.manager.ContactsManager;
import com.brivovik.network.helper.Logger;
import com.brivovik.network.listener.ConnectionListener;
import com.brivovik.network.model.RequestParam;
import com.brivovik.sipmno.SipManager;

import java.util.ArrayList;

public class SettingsFragment extends BaseFragment implements AdapterView.OnItemClickListener, ConnectionListener, AppVariable {

    /**
     * Rows shown by the adapter; onItemClick maps a position back to its entry and acts on the
     * entry's title id, so this list and the adapter must hold the same items in the same order.
     */
    private ArrayList<SettingsTitle> dataList;
    private ListView listView;
    private SettingsAdapter settingsAdapter;
    /**
     * The switch image and its label always change together, from the "enableForwarding"
     * preference in initViews and after a confirmed server reply in onSuccess.
     */
    private ImageView enableDisableForwarding;
    private TextView lblCallForwarding;

    /**
     * Needs contentView to be inflated already, and must run before setAdapter because it assigns
     * listView.
     */
    private void initViews() {
        contentView.findViewById(R.id.btnBack).setVisibility(View.GONE);
        ((TextView) contentView.findViewById(R.id.screenTitle)).setText(R.string.ss_your_account);

        TextView number = contentView.findViewById(R.id.number);
        // The "tcellNumber" preference wins; only when it is null does the screen fall back to
        // "phoneno", and either value gets a leading "+" before formatting.
        String tcellNumber = PreferenceManager.getManager().getString("tcellNumber");
        if (tcellNumber == null) {
            number.setText(ContactsManager.getManager().getFormattedNumber("+" + PreferenceManager.getManager().getString("phoneno")));
        } else {
            number.setText(ContactsManager.getManager().getFormattedNumber("+" + tcellNumber));
        }

        listView = contentView.findViewById(R.id.listView);
        listView.setOnItemClickListener(this);

        enableDisableForwarding = contentView.findViewById(R.id.enableDisableForwarding);
        lblCallForwarding = contentView.findViewById(R.id.lblCallForwarding);

        // The switch reflects the stored preference, not a server query; it changes only after the
        // server confirms a change.
        if (PreferenceManager.getManager().getBoolean("enableForwarding")) {
            enableDisableForwarding.setImageResource(R.drawable.switch_on);
            lblCallForwarding.setText(R.string.ss_call_forwarding_to_chigap_is_on);
        } else {
            enableDisableForwarding.setImageResource(R.drawable.switch_off);
            lblCallForwarding.setText(R.string.ss_call_forwarding_to_chigap_is_off);
        }

        enableDisableForwarding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The loader shown here is dismissed in onSuccess or onFailure, whichever the
                // network layer calls back.
                LoaderManager.showLoader(getActivity());
                MyRequestParam myParam = MyRequestParam.myParam();
                // The request is chosen from the stored state: when forwarding is on, a disable
                // request is sent, otherwise an enable request; the preference itself is changed
                // only in onSuccess.
                if (PreferenceManager.getManager().getBoolean("enableForwarding")) {
                    MnoNetwork.send(myParam, RequestID.ServiceDisableForwarding, SettingsFragment.this);
                } else {
                    MnoNetwork.send(myParam, RequestID.ServiceEnableForwarding, SettingsFragment.this);
                }
            }
        });
    }

    /**
     * Only redraws rows; dataList is not re-read from TcellDataManager, so it keeps the copy taken
     * when the view was first created.
     */
    private void reloadList() {
        if (settingsAdapter != null) {
            settingsAdapter.notifyDataSetChanged();
        }
    }

    private void setAdapter() {
        Logger.method(this, "setAdapter()");

        settingsAdapter = new SettingsAdapter(getActivity(), dataList);
        listView.setAdapter(settingsAdapter);
        settingsAdapter.notifyDataSetChanged();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The inflated view is kept across onCreateView calls, so the list copy, initViews and
        // setAdapter run once per fragment instance.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_settings, container, false);
            // A new ArrayList copies the manager's list, so later changes to that list do not
            // reach the adapter.
            dataList = new ArrayList<>(TcellDataManager.getInstance().getSettingsList());

            initViews();
            setAdapter();
        }

        return contentView;
    }

    @Override
    public void onFailure(String message, int requestID, int errorCode) {
        Logger.method(this, "onFailure");
        LoaderManager.dismiss();
        // Shows the server or network message with no title resource, no button texts and no
        // listener.
        PopupControl.getInstance().displayMessage(getActivity(), 0, message, null, null, null);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
        Logger.method(this, "onItemClick");

        // getActivity() is null while the fragment is detached; the click is then ignored.
        final Activity activity = getActivity();
        if (activity == null)
            return;

        // Guards against a position past the end of dataList, e.g. pos 9 with 9 entries, which
        // would throw in get().
        if (dataList.size() <= pos) {
            Logger.error("Settings :: list :: Invalid position received");
            return;
        }

        // Dispatches on the entry's string resource id; any id not listed, such as the about
        // entry, falls to the default branch.
        switch (dataList.get(pos).getTitleId()) {
            case R.string.ss_rates:
                activity.startActivity(new Intent(getContext(), RatesActivity.class));
                break;

            case R.string.ss_personal_data:
                activity.startActivity(new Intent(getContext(), PersonalDataActivity.class));
                break;

            case R.string.ss_change_password:
                Intent intent = new Intent(getContext(), SignupChangePassword.class);
                activity.startActivity(intent);
                break;

            case R.string.ss_language:
                intent = new Intent(getContext(), LanguageSelectionActivity.class);
                // The "back" flag is sent as true.
                intent.putExtra("back", true);
                activity.startActivity(intent);
                break;

            case R.string.ss_news:
                // News and special offers both open NewsActivity; the "news" or "offer" flag tells
                // them apart, and the title is the entry's own string.
                intent = new Intent(getContext(), NewsActivity.class);
                intent.putExtra("news", true);
                intent.putExtra("title", activity.getString(dataList.get(pos).getTitleId()));
                activity.startActivity(intent);
                break;

            case R.string.ss_special_offers:
                intent = new Intent(getContext(), NewsActivity.class);
                intent.putExtra("offer", true);
                intent.putExtra("title", activity.getString(dataList.get(pos).getTitleId()));
                activity.startActivity(intent);
                break;

            case R.string.ss_support:
                activity.startActivity(new Intent(getContext(), SupportActivity.class));
                break;

            case R.string.ss_invite:
                activity.startActivity(new Intent(getContext(), InviteActivity.class));
                break;

            case R.string.ss_logout:
                // Kept so the anonymous listener below can pass the fragment as the network
                // listener, since this there means the listener.
                final SettingsFragment fragment = this;
                PopupControl.getInstance().displayMessage(getActivity(), R.string.app_confirmation,
                        getActivity().getString(R.string.ss_logout_confirmation),
                        getString(R.string.ss_okay), getString(R.string.ss_cancel), new PopupControlListener() {
                            @Override
                            public void didButton1Clicked() {
                                // On confirm, a logout request carrying the registered number is
                                // sent with the extra arguments 20000 and "authorization"; the
                                // cancel button does nothing.
                                LoaderManager.showLoader(getActivity());
                                RequestParam requestParam = MyRequestParam.myParam();
                                requestParam.addParam("phoneno", AppDataManager.getManager().getRegisteredNo());
                                MnoNetwork.send(requestParam, RequestID.ServiceLogout, 20000, "authorization", fragment);
                            }

                            @Override
                            public void didButton2Clicked() {

                            }
                        });
                break;

            default:
                // Passes the "title" and "url" extras that WebviewActivity reads.
                intent = new Intent(getContext(), WebviewActivity.class);
                intent.putExtra("title", getString(R.string.ss_aboutus));
                intent.putExtra("url", "http://www.company.example/about/");
                activity.startActivity(intent);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        reloadList();
    }

    @Override
    public void onSuccess(Object object, int requestID) {
        Logger.method(this, "onSuccess");
        LoaderManager.dismiss();
        // The raw reply is processed first; each case below acts only when the processed result is
        // non-null.
        object = MnoNetwork.network().processServerResponse(object, this, requestID);
        switch (requestID) {
            // logout
            case 40:
                if (object != null) {
                    DatabaseHandler.dbHandler().clearTables();
                    SipManager.stopSipService();
                    // The device token is read before both preference stores are cleared and
                    // written back afterwards, so it is the only preference kept across logout.
                    String deviceToken = PreferenceManager.getManager().getString("deviceToken");
                    PreferenceManager.getManager().clearPreferences();
                    ContactPreferences.getPreference().clearPreferences();
                    PreferenceManager.getManager().addPreference("deviceToken", deviceToken);

                    // When detached, only an error is logged and no sign-up screen opens, though
                    // local data is already cleared.
                    if (getActivity() != null) {
                        getActivity().startActivity(new Intent(getActivity(), SignupHomeActivity.class));
                        getActivity().finish();
                    } else {
                        Logger.error("Settings :: Logout :: Unable to start registration activity");
                    }
                }
                break;

            // forwarding enabled
            case 41:
                if (object != null) {
                    // Storing the new state makes the next tap send the opposite request.
                    PreferenceManager.getManager().addPreference("enableForwarding", true);
                    enableDisableForwarding.setImageResource(R.drawable.switch_on);
                    lblCallForwarding.setText(R.string.ss_call_forwarding_to_chigap_is_on);
                }
                break;

            // forwarding disabled
            case 42:
                if (object != null) {
                    PreferenceManager.getManager().addPreference("enableForwarding", false);
                    enableDisableForwarding.setImageResource(R.drawable.switch_off);
                    lblCallForwarding.setText(R.string.ss_call_forwarding_to_chigap_is_off);
                }
                break;
        }
    }
}
