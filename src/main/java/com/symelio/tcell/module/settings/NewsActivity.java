/*
 * Shows a list of broadcast items fetched from the server, either news or special offers,
 * depending on the "offer" extra of the launching intent. onCreate reads the title and offer flag
 * from the extras and calls load, which shows the loader and sends the matching request with this
 * activity as the listener. onSuccess merges the records stored locally for that kind with the
 * parsed response data into newsList, binds them to the list view and clears the count preference
 * for that kind. onFailure hides the list and shows the error message. Tapping a row opens
 * WebviewActivity with that item's title and url.
 */
package com.symelio.tcell.module.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.symelio.tcell.R;
import com.symelio.tcell.db.DatabaseManager;
import com.symelio.tcell.manager.LoaderManager;
import com.symelio.tcell.manager.PreferenceManager;
import com.symelio.tcell.model.common.News;
import com.symelio.tcell.module.settings.adapter.NewsAdapter;
import com.symelio.tcell.network.MnoNetwork;
import com.symelio.tcell.network.MyRequestParam;
import com.symelio.tcell.network.RequestID;
import com.symelio.tcell.popup.PopupControl;
import com.symelio.tcell.root.BaseActivity;
import com.brivovik.network.helper.Logger;
import com.brivovik.network.listener.ConnectionListener;

import java.util.ArrayList;

/**
 *
 * Handle case for News and Special offers screen
 *
 */
public class NewsActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, ConnectionListener {

    private ListView listView;
    private TextView errMessage; // errorMessage

    /**
     * Set from the "offer" extra in onCreate; onSuccess checks it only to decide whether an empty
     * list gets the "no special offer" text.
     */
    private boolean isSpecialOffer = false;
    /**
     * Null until the first successful response; adapter row positions index this list, which
     * onItemClick relies on.
     */
    private ArrayList<News> newsList;

    /**
     * isOffer picks between the two fetch request ids; the result arrives later in onSuccess or
     * onFailure, and both of them dismiss the loader shown here.
     */
    private void load(boolean isOffer) {
        Logger.method(this, "load :: isOffer :: " + isOffer);

        LoaderManager.showLoader(this);
        MnoNetwork.send(MyRequestParam.myParam(), (isOffer ? RequestID.ServiceFetchSpecialOffers : RequestID.ServiceFetchNewsList), this);
    }

    // ============================================ Super ============================================
    @Override
    public void onClick(View v) {
        Logger.method(this, "onClick");
        // Only the back button registers this listener, so any click ends the screen.
        finish(); // finish current activity/screen
    }

    // Called when the activity is first created
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);

        ImageView btnBack = (ImageView) findViewById(R.id.btnBack);
        btnBack.setOnClickListener(this);

        TextView screenTitle = (TextView) findViewById(R.id.screenTitle);

        // When the intent has no extras, no request is sent and the title keeps its layout text,
        // so the list stays empty.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            screenTitle.setText(bundle.getString("title"));
            isSpecialOffer = bundle.getBoolean("offer");
            // The request goes out before listView and errMessage are looked up below; onFailure
            // checks both views for null before touching them.
            load(isSpecialOffer);
        }

        listView = (ListView) findViewById(R.id.listView);
        listView.setOnItemClickListener(this);

        errMessage = (TextView) findViewById(R.id.errMessage);

    }

    // ============================================= Network ==============================================
    // Server call failure
    @Override
    public void onFailure(String failMessage, int requestId, int errorCode) {
        Logger.method(this, "onFailure");
        LoaderManager.dismiss();

        String message = failMessage;
        // A null or empty failure text falls back to the generic string resource, so both the
        // inline text and the popup get a message.
        if (message == null || message.isEmpty()) {
            message = getString(R.string.ne_something_went_wrong_please_contact_our_team);
        }

        if (listView != null) {
            listView.setVisibility(View.GONE);
        }

        if (errMessage != null) {
            errMessage.setVisibility(View.VISIBLE);
            errMessage.setText(message);
        }

        PopupControl.getInstance().displayMessage(this, 0, message, null);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Logger.method(this, "onItemClick");

        // position comes from the adapter built on this same newsList, so it stays in range while
        // that adapter is shown.
        News news = newsList.get(position);
        Logger.message("News :: selected news :: " + news.getTitle());

        Intent intent = new Intent(this, WebviewActivity.class);
        intent.putExtra("title", news.getTitle());
        intent.putExtra("url", news.getUrl());
        startActivity(intent);
    }

    // Server call success
    @Override
    public void onSuccess(Object responseData, int requestId) {
        Logger.method(this, "onSuccess");
        LoaderManager.dismiss();

        // processServerResponse turns the raw response into its payload; on null the list, the
        // error view and the preferences are left untouched.
        Object data = MnoNetwork.network().processServerResponse(responseData, this, requestId);
        if (data != null) {
            // The stored items are re-read from the database on every success, so newsList is
            // replaced rather than grown; the "offer" extra picks the "offer" or "news" broadcast
            // type.
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                if (bundle.getBoolean("offer")) {
                    this.newsList = new ArrayList<>(DatabaseManager.dbHandler().readAllBroadcast("offer"));
                } else {
                    this.newsList = new ArrayList<>(DatabaseManager.dbHandler().readAllBroadcast("news"));
                }
            }

            // newsList is null here only when the intent had no extras; otherwise the response
            // items are appended after the stored ones, e.g. 3 stored offers plus 2 fetched give 5
            // rows in that order.
            if (this.newsList == null) {
                this.newsList = new ArrayList<>((ArrayList) data);
            } else {
                this.newsList.addAll((ArrayList) data);
            }

            // An empty news list gets no message; only an empty special-offer list hides the list
            // and shows the no-offer text.
            if (isSpecialOffer && this.newsList.size() == 0) {
                listView.setVisibility(View.GONE);
                errMessage.setVisibility(View.VISIBLE);

                errMessage.setText(R.string.ns_no_spceial_offer);
            } else {
                errMessage.setVisibility(View.GONE);
            }

            // The key is chosen from the request id rather than the extra; removing it resets the
            // stored count for that kind once its list has been loaded.
            String key = (requestId == RequestID.ServiceFetchSpecialOffers.myReqId() ? "offerBroadcastCount" : "newsBroadcastCount");
            PreferenceManager.getManager().removePreference(key);

            // A new adapter is built on each success, so the view always reflects the latest
            // newsList.
            NewsAdapter adapter = new NewsAdapter(this, this.newsList);
            listView.setAdapter(adapter);
        }
    }

}
