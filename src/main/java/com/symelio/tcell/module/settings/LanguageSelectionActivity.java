/*
 * Lets the user choose the app language, both during first setup and later from settings; the
 * "back" intent extra tells the two apart. selectedIndex marks the highlighted row: it starts from
 * the stored language code and changes on each row tap. Save with the extra sends the new code to
 * the server, and only after success stores it, clears the cached settings list, applies the
 * language, reconfigures the network and restarts at the dashboard. Save without the extra stores
 * the code locally and opens the introduction screen. The language field carries the chosen item
 * from onClick to onSuccess.
 */
package com.symelio.tcell.module.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.symelio.tcell.R;
import com.symelio.tcell.manager.AppDataManager;
import com.symelio.tcell.manager.LoaderManager;
import com.symelio.tcell.manager.PreferenceManager;
import com.symelio.tcell.manager.TcellDataManager;
import com.symelio.tcell.model.common.MyLanguage;
import com.symelio.tcell.module.intro.IntroductionActivity;
import com.symelio.tcell.module.settings.adapter.LanguageAdapter;
import com.symelio.tcell.network.MnoNetwork;
import com.symelio.tcell.network.MyRequestParam;
import com.symelio.tcell.network.RequestID;
import com.symelio.tcell.popup.PopupControl;
import com.symelio.tcell.root.BaseActivity;
import com.symelio.tcell.root.DashboardActivity;
import com.symelio.tcell.utils.AppHelper;
import com.brivovik.network.helper.Logger;
import com.brivovik.network.listener.ConnectionListener;
import com.brivovik.network.manager.DataManager;
import com.brivovik.network.model.RequestParam;

import java.util.ArrayList;

public class LanguageSelectionActivity extends BaseActivity implements AdapterView.OnItemClickListener, View.OnClickListener, ConnectionListener {

    /**
     * -1 means no row is chosen; Save does nothing while it stays -1.
     */
    private int selectedIndex = -1;
    private LanguageAdapter adapter;
    /**
     * Set in onClick just before the update request; onSuccess reads it to store the code.
     */
    private MyLanguage language;

    /**
     * Scans the available languages for the stored code and stops at the first match. If the code
     * is missing or not listed, such as a system language that is not offered, selectedIndex is
     * left as it was.
     */
    public void findSelectedLanguage() {
        Logger.method(this, "findSelectedLanguage");
        String langCode = PreferenceManager.getManager().getString("selectedLang");
        if (langCode == null) {
            Logger.error("Language Selection :: Language not chosen");
            return;
        }
        // finding selected language
        ArrayList<MyLanguage> languages = AppDataManager.getManager().getAvailableLanguages();
        for (int i=0; i<languages.size(); i++) {
            MyLanguage myLanguage = languages.get(i);
            // Plain equals, so the codes must match exactly, including case.
            if (langCode.equals(myLanguage.getCode())) {
                selectedIndex = i;
                break;
            }
        }
    }

    @Override
    public void onClick(View view) {
        Logger.method(this, "onClick");

        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;

            case R.id.btnSave:
                if (selectedIndex == -1) {
                    Logger.error("Language Selection :: Language not yet selected");
                    return;
                }

                // caching selected language
                language = (MyLanguage) AppDataManager.getManager().getAvailableLanguages().get(selectedIndex);

                // check if its pure sign up flow, or changing from the settings
                if (getIntent().getBooleanExtra("back", false)) {
                    // updating language
                    RequestParam param = MyRequestParam.myParam();
                    param.addParam("language", language.getCode());
                    MnoNetwork.send(param, RequestID.ServiceUpdateLanguage, this);
                } else {
                    // updating language preferences and then proceed to next page
                    PreferenceManager.getManager().addPreference("selectedLang", language.getCode());

                    // clear settings object
                    TcellDataManager.getInstance().setSettingsList(null);

                    Intent introScreen = new Intent(this, IntroductionActivity.class);
                    startActivity(introScreen);
                    finish();
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language_selection);

        // back btn
        ImageView backBtn = findViewById(R.id.btnBack);
        // check if its pure sign up flow, or changing from the settings
        if (getIntent().getBooleanExtra("back", false)) {
            backBtn.setOnClickListener(this);
        }
        else {
            backBtn.setVisibility(View.GONE);
        }

        // screen title
        TextView headLabel = findViewById(R.id.screenTitle);
        headLabel.setText(R.string.ls_language);

        // check for selected language
        if (PreferenceManager.getManager().getString("selectedLang")==null) {
            String language = DataManager.getSystemLanguage();
            Logger.data("System default Language :: "+language);
            PreferenceManager.getManager().addPreference("selectedLang", language);
            findSelectedLanguage();
        }
        // Runs in every case, setting selectedIndex from the stored code before the adapter is
        // created.
        findSelectedLanguage();

        // language list
        ListView languageList = findViewById(R.id.languageList);
        adapter = new LanguageAdapter(this, AppDataManager.getManager().getAvailableLanguages());
        // The adapter gets the starting index; -1 leaves no row marked.
        adapter.setSelectedIndex(selectedIndex);
        languageList.setAdapter(adapter);
        languageList.setOnItemClickListener(this);

        // save btn
        Button btnSave = findViewById(R.id.btnSave);
        btnSave.setOnClickListener(this);
    }

    @Override
    public void onFailure(String message, int requestId, int errType) {
        Logger.method(this, "onFailure");
        // dismiss loader
        LoaderManager.dismiss();

        // display error message
        if (!message.isEmpty()) {
            PopupControl.getInstance().displayMessage(this, 0, message, null);
        }
        else {
            PopupControl.getInstance().displayMessage(this, 0, AppHelper.getHelper().getString(R.string.ne_something_went_wrong_please_contact_our_team), null);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A tap only moves the highlight; nothing is stored until Save.
        selectedIndex = position;
        Logger.data("My Selected Language :: "+ ((MyLanguage) AppDataManager.getManager().getAvailableLanguages().get(position)).getCode());
        adapter.setSelectedIndex(selectedIndex);
        // Redraws the rows so the new highlight shows.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onSuccess(Object object, int requestId) {
        Logger.method(this, "onSuccess");
        // dismiss loader
        LoaderManager.dismiss();

        // parse, response from server
        Object response = MnoNetwork.network().processServerResponse(object, this, requestId);

        if (response != null) {
            // updating selected language to preferences
            PreferenceManager.getManager().addPreference("selectedLang", language.getCode());

            // clear settings object
            TcellDataManager.getInstance().setSettingsList(null);

            // update language on app
            AppHelper.getHelper().updateLanguage(this);
            // reconfigure network
            AppDataManager.getManager().configureNetworkManager(this);

            // opening home page
            Intent intent = new Intent(this, DashboardActivity.class);
            // NEW_TASK with CLEAR_TASK removes the existing task, so the dashboard starts as the
            // only activity, built with the new language.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
    }
}
