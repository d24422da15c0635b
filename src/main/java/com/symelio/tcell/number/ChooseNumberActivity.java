/*
 * Loads a list of numbers from the server for the userId stored in preferences and shows them in a
 * ListView. onCreate hides the back button, sets the title and starts the request at once, with
 * this activity as the connection listener. A successful response is parsed, copied into
 * numberList and bound through a new ChooseNumberAdapter. A failure shows an error pop-up and
 * reveals the status button, and tapping that button hides it and sends the same request again.
 */
package com.symelio.tcell.number;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.symelio.tcell.R;
import com.symelio.tcell.manager.LoaderManager;
import com.symelio.tcell.manager.PreferenceManager;
import com.symelio.tcell.model.choosenumber.MyNumber;
import com.symelio.tcell.network.MnoNetwork;
import com.symelio.tcell.network.MyRequestParam;
import com.symelio.tcell.network.RequestID;
import com.symelio.tcell.popup.PopupControl;
import com.symelio.tcell.root.BaseActivity;
import com.symelio.tcell.utils.AppHelper;
import com.brivovik.network.helper.Logger;
import com.brivovik.network.listener.ConnectionListener;
import com.brivovik.network.model.RequestParam;

import java.util.ArrayList;

public class ChooseNumberActivity extends BaseActivity implements View.OnClickListener, ConnectionListener {

    /**
     * Acts as the retry control: onFailure makes it visible and onClick hides it before
     * re-requesting.
     */
    private Button status;
    private ListView chooseRecyclerView;
    /**
     * Null until the first successful response; each success replaces it with a fresh copy that
     * the new adapter reads.
     */
    private ArrayList<MyNumber> numberList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_number);
        ((ImageView) findViewById(R.id.btnBack)).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.screenTitle)).setText(R.string.cs_choose_number);

        chooseRecyclerView = (ListView)findViewById(R.id.recyclerView);
        status = (Button) findViewById(R.id.status);
        status.setOnClickListener(this);
        // The loader shown by the fetch is dismissed in onSuccess or onFailure, whichever the
        // network layer calls back.
        fetchTcellNumbers();
    }



    private void fetchTcellNumbers(){

        Logger.method(this,"fetchTcellNumbers");
        LoaderManager.showLoader(ChooseNumberActivity.this);

        RequestParam param = MyRequestParam.myParam();

        // onSuccess hands the returned requestCode back to processServerResponse, so the response
        // is parsed according to this request ID.
        param.addParam("userId", PreferenceManager.getManager().getString("userId"));
        MnoNetwork.send(param, RequestID.ServiceFetchTcellNumbers,this);
    }

    private void setAdapter(){
        Logger.method(this,"setAdapter()");
        // A new adapter is built on every success instead of updating the old one, so the ListView
        // always shows the latest numberList.
        final ChooseNumberAdapter adapter = new ChooseNumberAdapter(this,numberList);
        chooseRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(final String errorMessage, int errorCode,int requestCode) {
        Logger.method(this,"onFailure");
        LoaderManager.dismiss();
        status.setVisibility(View.VISIBLE);
        // An empty server message falls back to the generic string; heading 0 makes PopupControl
        // leave the title as the layout has it.
        if(!errorMessage.isEmpty()){
            PopupControl.getInstance().displayMessage(this, 0, errorMessage, null);
        }
        else{
            PopupControl.getInstance().displayMessage(this, 0, AppHelper.getHelper().getString(R.string.ne_something_went_wrong_please_contact_our_team), null);
        }
    }

    @Override
    public void onSuccess(Object jsonResponse, int requestCode) {
        Logger.method(this,"onSuccess");

        LoaderManager.dismiss();
        ArrayList<MyNumber> numberList;
        // A null result leaves the list and adapter unchanged and does not reveal the status
        // button.
        Object obj = MnoNetwork.network().processServerResponse(jsonResponse, this, requestCode);
        if(obj != null){
            // Unchecked cast: the parsed object must be an ArrayList of MyNumber or a
            // ClassCastException is thrown here.
            numberList = new ArrayList<MyNumber>((ArrayList<MyNumber>)obj);
            this.numberList = numberList;
            this.setAdapter();
        }
    }

    @Override
    public void onClick(View v) {
        Logger.method(this,"onClick");
        // Hidden first so it reappears only if this new attempt also fails.
        status.setVisibility(View.GONE);
        this.fetchTcellNumbers();
    }
}
