/*
 * Builds the home tab: a two-column grid of menu tiles, a timed banner slider, and balance and
 * minutes labels read from preferences. Tile taps are routed through onClick by each tile's tag
 * index. A tap either opens an activity or web page directly, or shows a list popup whose
 * selection sends a network request. Replies come back to onSuccess or onFailure, which dismiss
 * the loader and, while the fragment is visible, cache option lists, reopen the matching popup or
 * show a message. Option lists fetched once are kept in fields and reused on later taps, and the
 * banner timer is created in showBanner and cancelled there and in onDestroyView.
 */
package com.symelio.tcell.root;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.symelio.tcell.R;
import com.symelio.tcell.control.ListPopupControl;
import com.symelio.tcell.control.ListPopupListener;
import com.symelio.tcell.control.TransferInputPopup;
import com.symelio.tcell.control.TransferPopupControl;
import com.symelio.tcell.listeners.LoadBalanceListener;
import com.symelio.tcell.listeners.ViewPagerListener;
import com.symelio.tcell.manager.AppDataManager;
import com.symelio.tcell.manager.DeviceSyncManager;
import com.symelio.tcell.manager.LoaderManager;
import com.symelio.tcell.manager.PreferenceManager;
import com.symelio.tcell.model.common.MenuOption;
import com.symelio.tcell.model.payment.InitTrans;
import com.symelio.tcell.model.payment.TemporaryPayment;
import com.symelio.tcell.model.payment.TemporaryPaymentOption;
import com.symelio.tcell.model.payment.TransferOption;
import com.symelio.tcell.module.bundle.ListPackageBundle;
import com.symelio.tcell.module.payment.TransactionActivity;
import com.symelio.tcell.module.settings.NewsActivity;
import com.symelio.tcell.module.settings.WebviewActivity;
import com.symelio.tcell.network.MnoNetwork;
import com.symelio.tcell.network.MyRequestParam;
import com.symelio.tcell.network.RequestID;
import com.symelio.tcell.popup.PopupControl;
import com.symelio.tcell.root.adapter.SliderAdapter;
import com.symelio.tcell.utils.AppHelper;
import com.symelio.tcell.utils.AppVariable;
import com.brivovik.contacts.manager.ContactsManager;
import com.brivovik.network.helper.Logger;
import com.brivovik.network.listener.ConnectionListener;
import com.brivovik.network.model.RequestParam;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Acts as its own click listener for tiles, its own ConnectionListener for every request it sends,
 * and the ViewPagerListener for banner taps, so all these callbacks land in this one instance.
 */
public class HomeScreen extends BaseFragment implements View.OnClickListener, ConnectionListener, AppVariable, ViewPagerListener {

    private TextView balance, min, minUnit;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    /**
     * Replaced on every showBanner call with the list from DeviceSyncManager; BannerSlideTask
     * reads its size to know when to wrap back to the first page.
     */
    public ArrayList<String> bannerUrls;
    private ImageView imgNews;
    /**
     * At most one Timer is kept: showBanner cancels the previous one before scheduling a new one,
     * and onDestroyView cancels it when the view goes away.
     */
    private Timer bannerTimer;
    /**
     * Order matters: each tile's position here becomes its view tag, which onClick uses to look
     * the option up again, and it also fixes where the tile sits in the two-column grid.
     */
    private ArrayList<MenuOption> list = new ArrayList<MenuOption>() {{
        add(new MenuOption(R.drawable.home_balance_topup, R.string.hs_balance_topup));
        add(new MenuOption(R.drawable.home_money_transfer, R.string.hs_money_transfer));
        add(new MenuOption(R.drawable.home_temp_payment, R.string.hs_temporary_payment));
        add(new MenuOption(R.drawable.home_mobile_transfer, R.string.hs_mobile_transfer));
        add(new MenuOption(R.drawable.home_offer, R.string.hs_special_offer));
        add(new MenuOption(R.drawable.home_news, R.string.hs_news));
    }};
    /**
     * String resource ids shown in the money-transfer popup; the selected index is read back from
     * this same list, so the popup's order must match it.
     */
    private ArrayList<Integer> moneyTransferOption = new ArrayList<Integer>() {{
        add(R.string.hs_unistream);
        add(R.string.hs_contact);
    }};
    /**
     * Null until the first successful fetch; onClick then reuses it instead of asking the server
     * again.
     */
    private ArrayList<TemporaryPayment> temporaryPaymentOptions;
    /**
     * Each option's id drives the switch in balanceTopup, and its third value is the URL or app
     * package that branch opens.
     */
    private ArrayList<TransferOption> balanceTopupOptions = new ArrayList<TransferOption>() {{
        add(new TransferOption("Tezsum", R.string.bt_tezsum, "pro.mwallet.tezsum", 0));
        add(new TransferOption("Sberbank", R.string.bt_sberbank, "android-app://ru.sberbankmobile/android-app/ru.sberbankmobile/payments/services/init?", 0));
        add(new TransferOption("QiWI", R.string.bt_qiwi, "https://qiwi.com/payment/form/31892", 0));
        add(new TransferOption("others", R.string.bt_others, "https://www.mobile-operator.example/services/mobile-payments/", 0));
    }};


    /**
     * Forwards banner taps to onClick, which recognises the banner by its view id bannerImage and
     * requests the banner's details instead of reading a tile tag.
     */
    @Override
    public void onBannerClicked(int pos, View view) {
        HomeScreen.this.onClick(view);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is reused when the fragment's view is recreated, so the grid is built
        // only once; showBanner and updateBalance below still run each time to refresh the slider
        // and labels.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.screen_home, container, false);
            balance = (TextView) contentView.findViewById(R.id.balance);
            min = (TextView) contentView.findViewById(R.id.min);
            minUnit = (TextView) contentView.findViewById(R.id.minLabel);

            TableLayout mainGrid = (TableLayout) contentView.findViewById(R.id.homeGrid);
            // The loop advances index twice per pass to put two tiles in each row: with six
            // options the rows hold 0 and 1, 2 and 3, 4 and 5; an odd count would leave one tile
            // alone in the last row.
            for (int index = 0; index < list.size(); index++) {
                TableRow tableRow = new TableRow(getContext());
                tableRow.setLayoutParams(new TableRow.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                tableRow.addView(getNewGrid(inflater, container, index));
                index++;
                if (index < list.size()) {
                    tableRow.addView(getNewGrid(inflater, container, index));
                }
                mainGrid.addView(tableRow);
            }
            viewPager = (ViewPager) contentView.findViewById(R.id.viewPager);
            tabLayout = (TabLayout) contentView.findViewById(R.id.indicator);
        }
        showBanner();
        updateBalance();
        return contentView;
    }

    /**
     * Inflates one tile, fills its icon and label from the option at index, and stores that index
     * as the view tag so onClick can map a tap back to the option.
     */
    private View getNewGrid(LayoutInflater inflater, ViewGroup container, int index) {
        View newGrid = inflater.inflate(R.layout.list_home_option, container, false);
        newGrid.setLayoutParams(new TableRow.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        MenuOption option = list.get(index);
        newGrid.setTag(index);
        newGrid.setOnClickListener(HomeScreen.this);
        ImageView icon = (ImageView) newGrid.findViewById(R.id.icon);
        TextView name = (TextView) newGrid.findViewById(R.id.name);
        icon.setImageResource(option.getIcon());
        name.setText(option.getName());
        return newGrid;
    }

    @Override
    public void onClick(View v) {
        // The popups and intents below need an attached activity, so taps arriving after detach
        // are only logged.
        if (getActivity() == null) {
            Logger.error("Home Screen :: Invalid activity on item click");
            return;
        }
        // Banner taps carry no tile tag; they send a detail request with the registered number and
        // a fixed payment method, and the reply is handled in onSuccess.
        if (v.getId() == R.id.bannerImage) {
            LoaderManager.showLoader(getActivity());
            RequestParam param = MyRequestParam.myParam();
            param.addParam("paymentMethod", "teko");
            param.addParam("phoneNumber", AppDataManager.getManager().getRegisteredNo());
            MnoNetwork.send(param, RequestID.ServiceFetchBannerDetail, this);
            return;
        }

        // The tag was set from the list index in getNewGrid; converting it through a string turns
        // the Integer tag back into a position.
        int pos = Integer.parseInt("" + v.getTag());
        final MenuOption option = list.get(pos);
        // The switch runs on the option's string resource id. The money-transfer tile has no case
        // of its own, so it is handled by the default branch.
        switch (option.getName()) {
            case R.string.hs_balance_topup:
                Logger.message("Home :: Balance Topup");
                balanceTopup();
                break;

            default:
                Logger.message("Home :: Money Transfer");
                // The chosen index is mapped back to a resource id, which picks either an
                // installed app or a web page opened through openUrl.
                ListPopupControl.showPopup(getActivity(), getString(R.string.hs_money_transfer), moneyTransferOption, new ListPopupListener() {
                    @Override
                    public void onItemSelected(Object item, int index) {
                        int option = moneyTransferOption.get(index);
                        Logger.message("Home Screen :: Money Transfer :: Chosen option for money transfer :: " + option);
                        if (option == R.string.hs_zolotaya) {
                            openUrl(getString(option), "https://koronapay.com/transfers/online/");
                        } else if (option == R.string.hs_unistream) {
                            AppHelper.getHelper().openInstalledApp(getActivity(), "com.ltech.unistream");
                        } else {
                            openUrl(getString(option), "https://online.contact-sys.com/transfer/where");
                        }
                    }
                });
                break;
            case R.string.hs_temporary_payment:
                Logger.message("Home :: Temporary Payment");
                // A cached list opens the popup at once; otherwise the loader is shown and
                // onSuccess opens the popup after storing the fetched list.
                if (temporaryPaymentOptions != null && temporaryPaymentOptions.size() > 0) {
                    temporaryPayment();
                } else {
                    LoaderManager.showLoader(getActivity());
                    MnoNetwork.send(MyRequestParam.myParam(), RequestID.ServiceTemporaryPayment, this);
                }
                break;
            case R.string.hs_mobile_transfer:
                Logger.message("Home :: Mobile Transfer");
                // Same pattern as temporary payment: reuse the cached options or fetch them, after
                // which onSuccess stores them and calls mobileTransfer.
                if (mobileTransferOptions != null && mobileTransferOptions.size() > 0) {
                    mobileTransfer();
                } else {
                    LoaderManager.showLoader(getActivity());
                    MnoNetwork.send(MyRequestParam.myParam(), RequestID.ServiceMobileTransferOption, this);
                }
                break;
            case R.string.hs_special_offer:
                Logger.message("Home :: Special Offer");
                // Offer and news both open NewsActivity with the tile's label as title; they
                // differ only in which boolean extra is set.
                Intent offer = new Intent(getActivity(), NewsActivity.class);
                offer.putExtra("offer", true);
                offer.putExtra("title", getActivity().getString(option.getName()));
                getActivity().startActivity(offer);
                break;
            case R.string.hs_news:
                Logger.message("Home :: Breaking News");
                Intent news = new Intent(getActivity(), NewsActivity.class);
                news.putExtra("news", true);
                news.putExtra("title", getActivity().getString(option.getName()));
                getActivity().startActivity(news);
                break;
            case R.string.packages:
                Intent packages = new Intent(getActivity(), ListPackageBundle.class);
                getActivity().startActivity(packages);
                break;
        }
    }

    /**
     * Null until the first successful fetch; filled by onSuccess and reused on later taps.
     */
    private ArrayList<TemporaryPaymentOption> mobileTransferOptions;

    /**
     * Shows the top-up choices and dispatches on the chosen option's id: an installed app, a deep
     * link, a browser view intent, or a page in WebviewActivity; ids with no case fall to the
     * default web page branch.
     */
    private void balanceTopup() {
        Logger.method(this, "balanceTopup");
        ListPopupControl.showPopup(getActivity(), getString(R.string.hs_balance_topup), balanceTopupOptions, new ListPopupListener() {
            @Override
            public void onItemSelected(Object item, int index) {
                TransferOption option = balanceTopupOptions.get(index);
                Logger.message("Home Screen :: Balance Topup :: Chosen option for balance topup :: " + option.getName());
                switch (option.getId()) {
                    // Builds the deep link query: a fixed JSON block is Base64-encoded as ids,
                    // then a second JSON block has its phone and amount markers replaced, the
                    // amount with 100, and is encoded as vls, all appended to the option's URL.
                    case "Sberbank":
                        // The registered number is put in national format and then unformatted
                        // before it replaces the phone marker in the payload.
                        String phoneNumber = ContactsManager.getManager().getNationalFormatNumber(AppDataManager.getManager().getRegisteredNo());
                        phoneNumber = ContactsManager.getManager().getUnformattedNumber(phoneNumber);
                        String params = "ids=" + AppHelper.getHelper().getBase64("{\"cn\":{\"n\":\"Example Mobile\",\"b\":\"284\",\"s\":\"755650067868\"},\"ns\":{\"greenfield1.online.sberbank.ru\":{\"p\":\"550652631\"},\"node1.online.sberbank.ru\":{\"p\":\"803236\"},\"node2.online.sberbank.ru\":{\"p\":\"500620468\"},\"node3.online.sberbank.ru\":{\"p\":\"500619893\"},\"node4.online.sberbank.ru\":{\"p\":\"500613725\"},\"node5.online.sberbank.ru\":{\"p\":\"500614282\"}, \"node6.online.sberbank.ru\":{\"p\":\"550652631\"},\"node0.online.sberbank.ru\":{\"p\":\"500621287\"}},\"at\":false}");
                        params = params + "&vls=";
                        String val = "{\"vs\":[{\"n\":\"S755650067868A:PHONE_WORLD\",\"v\":\"TCell_telephone_number_value\"},{\"n\":\"S755650067868A:SUM_66\",\"v\":\"payment_amount_value\"}]}";
                        val = val.replace("TCell_telephone_number_value", phoneNumber);
                        val = val.replace("payment_amount_value", "100");

                        params = params + AppHelper.getHelper().getBase64(val);
                        Logger.data("SBERBANK PARAM = " + params);
                        Logger.data("SBERBANK URL = " + option.getUrl());
                        AppHelper.getHelper().openAppForTopup(getActivity(), option.getUrl() + params);
                        break;
                    case "QiWI":
                        // Handed to the system as ACTION_VIEW, so whatever app handles the URL
                        // opens it rather than the in-app web view.
                        Intent callIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(option.getUrl()));
                        startActivity(callIntent);
                        break;
                    case "ZolotayaKorona":
                        openUrl(AppHelper.getStaticString(option.getName()), option.getUrl());
                        break;
                    case "Tezsum":
                        AppHelper.getHelper().openInstalledApp(getActivity(), option.getUrl());
                        break;
                    // Sends a request for a top-up URL with the registered number and a fixed
                    // payment method; the reply is handled in onSuccess.
                    case "teko":
                        Logger.error("Home Screen :: Chosen topup option is not available");
                        LoaderManager.showLoader(getActivity());
                        RequestParam param = MyRequestParam.myParam();
                        param.addParam("paymentMethod", "teko");
                        param.addParam("phoneNumber", AppDataManager.getManager().getRegisteredNo());
                        MnoNetwork.send(param, RequestID.ServiceFetchTekoTopupUrl, HomeScreen.this);
                        break;
                    case "others":
                    default:
                        openUrl(AppHelper.getStaticString(option.getName()), option.getUrl());
                        break;
                }
            }
        });
    }

    /**
     * Lists the cached temporary-payment options; a choice sends its amount and id to the server,
     * and the outcome is reported through onSuccess or onFailure.
     */
    private void temporaryPayment() {
        Logger.method(this, "temporaryPayment");
        TransferPopupControl.showPopup(getActivity(), getString(R.string.hs_temporary_payment), temporaryPaymentOptions, new ListPopupListener() {
            @Override
            public void onItemSelected(Object item, int index) {
                // index refers to temporaryPaymentOptions, which must still hold the list the
                // popup was built from.
                final TemporaryPayment payment = temporaryPaymentOptions.get(index);
                Logger.message("Home Screen :: Temporary Payment :: Chosen option for temporary payment");
                LoaderManager.showLoader(getActivity());

                RequestParam param = MyRequestParam.myParam();
                param.addParam("amount", payment.getAmount());
                param.addParam("id", payment.getId());

                MnoNetwork.send(param, RequestID.ServiceRequestTempCredit, HomeScreen.this);
            }
        });
    }

    /**
     * Two steps: the first popup picks an amount option, the second (TransferInputPopup) collects
     * a target number, and only then is the credit request sent with both.
     */
    private void mobileTransfer() {
        Logger.method(this, "mobileTransfer");
        TransferPopupControl.showPopup(getActivity(), getString(R.string.hs_mobile_transfer), mobileTransferOptions, new ListPopupListener() {
            @Override
            public void onItemSelected(Object item, int index) {
                Logger.message("Home Screen :: Mobile Transfer :: Chosen option for mobile transfer");
                final TemporaryPaymentOption option = mobileTransferOptions.get(index);
                // The currency label comes from resources while an activity is attached, otherwise
                // from AppDataManager; an amount of 5 is shown as 5, a space, and that label.
                String currency = getActivity() != null ? getActivity().getString(R.string.currency) : AppDataManager.getManager().getCurrency();
                String amount = option.getAmount() + " " + currency;

                TransferInputPopup.showPopup(getActivity(), getString(R.string.hs_mobile_transfer), amount, new ListPopupListener() {
                    @Override
                    public void onItemSelected(Object item, int index) {
                        Logger.message("Home Screen :: Mobile Transfer :: Chosen option for temporary payment :: " + item);
                        LoaderManager.showLoader(getActivity());

                        RequestParam param = MyRequestParam.myParam();
                        param.addParam("amount", option.getAmount());
                        // The inner popup passes the entered number as item, which is cast to
                        // String here.
                        param.addParam("number", (String) item);

                        MnoNetwork.send(param, RequestID.ServiceMobileTransferCredit, HomeScreen.this);
                    }
                });
            }
        });
    }


    /**
     * Every reply first dismisses the loader and goes through processServerResponse; a null result
     * or a fragment that is no longer visible ends handling here, so nothing is shown over a
     * hidden screen.
     */
    @Override
    public void onSuccess(Object response, int requestId) {
        Logger.method(this, "onSuccess");
        LoaderManager.dismiss();
        final Object result = MnoNetwork.network().processServerResponse(response, this, requestId);
        if (result == null || !isVisible()) return;

        switch (requestId) {
            // Stores the fetched list before calling temporaryPayment, which reads this field.
            case 20:
                temporaryPaymentOptions = (ArrayList<TemporaryPayment>) result;
                temporaryPayment();
                break;
            case 21:
                // The balance is reloaded in the background, and the labels are refreshed on the
                // UI thread only if the fragment still has an activity; the success message below
                // is shown right away without waiting for the reload.
                DeviceSyncManager.getInstance().loadBalance(new LoadBalanceListener() {
                    @Override
                    public void onBalanceLoaded() {
                        if (HomeScreen.this.getActivity() != null)
                            HomeScreen.this.getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    updateBalance();
                                }
                            });
                    }

                    @Override
                    public void onBalanceLoadFailed(String errorMessage) {

                    }
                });
                PopupControl.getInstance().displayMessage(getActivity(), 0, getString(R.string.hs_succes_temp_payment), null);
                break;

            case 22:
                // Cached for later taps, then the popup is opened from the stored field.
                mobileTransferOptions = (ArrayList<TemporaryPaymentOption>) result;
                mobileTransfer();
                break;

            case 23:
                PopupControl.getInstance().displayMessage(getActivity(), 0, getString(R.string.hs_success_mobile_transfer), null);
                break;
            case 48:
                // The result here is a URL string, opened in WebviewActivity with an empty title.
                String extdUrl = (String) result;
                Intent intent = new Intent(getActivity(), WebviewActivity.class);
                intent.putExtra("title", "");
                intent.putExtra("url", extdUrl);
                startActivity(intent);
                break;
            case 45:
                // Starts the transaction screen only when an activity is attached and the result
                // is an InitTrans; since the activity starts it, request code 102 comes back to
                // the activity's onActivityResult. Any other result falls through to the error log
                // below.
                if (getActivity() != null && result instanceof InitTrans) {
                    Intent intent1 = new Intent(getActivity(), TransactionActivity.class);
                    intent1.putExtra("paymentMethod", "teko");
                    intent1.putExtra("param", (InitTrans) result);
                    getActivity().startActivityForResult(intent1, 102);
                    return;
                }
                Logger.error("Home :: onSuccess :: Invalid context or trans Info");
        }
    }

    /**
     * Dismisses the loader even when hidden, then shows the server's message or, when it is empty,
     * a generic error text.
     */
    @Override
    public void onFailure(String errorMessage, int errorCode, int requestId) {
        Logger.method(this, "onFailure");
        LoaderManager.dismiss();
        if (!isVisible()) return;

        if (errorMessage.isEmpty()) {
            PopupControl.getInstance().displayMessage(getActivity(), 0, AppHelper.getHelper().getString(R.string.ne_something_went_wrong_please_contact_our_team), null);
        } else {
            PopupControl.getInstance().displayMessage(getActivity(), 0, errorMessage, null);
        }
    }

    /**
     * Opens url in the in-app WebviewActivity with the given title; without an attached activity
     * it only logs.
     */
    private void openUrl(String title, String url) {
        Logger.method(this, "openUrl");
        if (getActivity() != null) {
            Intent offer = new Intent(getActivity(), WebviewActivity.class);
            offer.putExtra("title", title);
            offer.putExtra("url", url);
            getActivity().startActivity(offer);
        } else {
            Logger.error("HomeScreen :: open url :: Invalid activity");
        }

    }

    /**
     * Runs on the Timer's background thread, so page changes are posted to the UI thread. Each
     * tick advances one page and wraps after the last: with three banners the pages go 0, 1, 2, 0
     * and so on.
     */
    public class BannerSlideTask extends TimerTask {

        @Override
        public void run() {
            // Ticks that arrive after the fragment is detached do nothing.
            if (getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (viewPager.getCurrentItem() < bannerUrls.size() - 1) {
                            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                        } else {
                            viewPager.setCurrentItem(0);
                        }
                    }
                });
            }
        }
    }

    /**
     * Fetches and decodes an image on AsyncTask's background executor, so listener callbacks run
     * on that background thread, not the UI thread. Success passes the Bitmap with request id 0; a
     * stream that does not decode, or any IOException, calls onFailure with a null message and
     * zeros.
     */
    private void downloadBitmap(final String url, final ConnectionListener listener) {
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    URL bannerUrl = new URL(url);
                    HttpURLConnection connection = (HttpURLConnection) bannerUrl.openConnection();
                    connection.setDoInput(true);
                    connection.connect();

                    Bitmap bitmap = BitmapFactory.decodeStream(connection.getInputStream());
                    if (bitmap == null) {
                        Logger.error("Home Screen :: banner image :: Invalid image downloaded");
                        listener.onFailure(null, 0, 0);
                        return;
                    }
                    listener.onSuccess(bitmap, 0);
                } catch (IOException io) {
                    listener.onFailure(null, 0, 0);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Stops the slide task before the views are torn down so it no longer posts page changes.
        if (bannerTimer != null) {
            bannerTimer.cancel();
            bannerTimer = null;
        }
        super.onDestroyView();
    }

    public void showBanner() {
        Logger.method(this, "showBanner");
        bannerUrls = new ArrayList<>();
        bannerUrls = DeviceSyncManager.getInstance().getBannerList();
        // Cancelling first keeps a single slide timer running when showBanner is called again, as
        // it is on each onCreateView.
        if (bannerTimer != null) {
            bannerTimer.cancel();
            bannerTimer = null;
        }

        // With no banners, no adapter or timer is set up. Otherwise the first slide runs 3 seconds
        // after scheduling and then every 5 seconds.
        if (bannerUrls != null && bannerUrls.size() > 0) {
            viewPager.setAdapter(new SliderAdapter(getActivity(), bannerUrls, this));
            tabLayout.setupWithViewPager(viewPager, true);
            bannerTimer = new Timer();
            HomeScreen.BannerSlideTask timerTask = new HomeScreen.BannerSlideTask();
            bannerTimer.scheduleAtFixedRate(timerTask, 3000, 5000);
        }
    }

    /**
     * Reads cached values from preferences rather than the network, so it shows whatever was last
     * stored; onSuccess calls it again after a balance reload.
     */
    public void updateBalance() {
        Logger.method(this, "updateBalance");
        String balanceStr = PreferenceManager.getManager().getString("balance");
        Logger.data("balance :: " + balanceStr);
        // A missing balance is shown as 0.0.
        if (balanceStr == null) {
            balanceStr = "0.0";
        }
        balance.setText(balanceStr);

        int remainingMin = PreferenceManager.getManager().getInt("minutes");
        Logger.error("minutes :: " + remainingMin);
        // Zero minutes hides both the count and its unit label; any other value, including a
        // negative one, is shown as a number.
        if (remainingMin == 0) {
            min.setVisibility(View.GONE);
            minUnit.setVisibility(View.GONE);
        } else {
            min.setText("" + remainingMin);
            min.setVisibility(View.VISIBLE);
            minUnit.setVisibility(View.VISIBLE);
        }
    }
}
