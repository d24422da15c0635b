/*
 * Collects app-wide helpers behind one eagerly created singleton: date, time and currency
 * formatting, string and resource lookup, share and invite intents, call start-up through the SIP
 * layer, and camera capture. Share, top-up and launch helpers fall back to a generic chooser or a
 * store listing when the target app is missing or the launch fails. The instance caches two
 * things: a currency formatter reused while the currency code stays the same, and the country list
 * parsed from a bundled JSON asset on first use. Camera capture spans three calls: startCamera
 * requests missing permissions, onRequestPermissionsResult reruns it once the first result is
 * granted, and updateImage later loads the photo from the content URI that startCamera saved under
 * the caller's preference key.
 */
package com.symelio.tcell.utils;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Patterns;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.symelio.tcell.R;
import com.symelio.tcell.manager.PreferenceManager;
import com.symelio.tcell.model.country.Country;
import com.symelio.tcell.module.call.OnGoingCallActivity;
import com.symelio.tcell.sip.SipHandler;
import com.brivovik.contacts.model.PhoneNumber;
import com.brivovik.network.ViMoNetApplication;
import com.brivovik.network.helper.Logger;
import com.brivovik.sipmno.SipManager;
import com.brivovik.sipmno.VCall;
import com.brivovik.sipmno.VCallSession;

import java.io.IOException;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Currency;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Request codes used here (REQUEST_FOR_CALL, PERMISSIONS_REQUEST_CAMERA, CAMERA_REQUEST) are
 * inherited from the implemented AppVariable interface.
 */
public class AppHelper implements AppVariable{

    /**
     * Created when the class loads, so every caller of getHelper shares the same cached formatter
     * and country list.
     */
    private static final AppHelper ourInstance = new AppHelper();
    /**
     * Cached currency formatter, built lazily by getLocalCurrencyFormat and replaced whenever a
     * different currency code is asked for.
     */
    private NumberFormat nf=null;
    /**
     * Country cache filled from the asset by updateCountryList; it starts empty, so the first
     * getCountries call triggers the parse.
     */
    private ArrayList<Country> countries=new ArrayList<>();

    //method to get current state of application, background or foreground
    public static boolean getAppBackgroundStatus(){
        // Returns true when the process importance is foreground or visible, and false for any
        // lower importance such as service or cached.
        ActivityManager.RunningAppProcessInfo runningAppProcessInfo=new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(runningAppProcessInfo);
        return (runningAppProcessInfo.importance==ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND ||
                runningAppProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE);
    }

    public static AppHelper getHelper() {
        return ourInstance;
    }

    private AppHelper() {
    }

    /**
     * Looks the name up only among drawables of this app's package; Resources.getIdentifier
     * returns 0 when no drawable has that name, so callers must treat 0 as not found.
     */
    public static int getResourceId(Context context, String pVariableName){
        Logger.method(AppHelper.getHelper(),"getResourceID :: "+pVariableName);
        return context.getResources().getIdentifier(pVariableName, "drawable",
                context.getPackageName());
    }

    public static String getStaticString(int resid) {
        // Resolves through the application's current activity, so it needs an activity to be
        // tracked at call time; the same holds for the instance method getString.
        return ViMoNetApplication.getApplication().getCurrentActivity().getString(resid);
    }

    public static void hideKeyboard(Activity activity){
        // The focused view's window token is what hideSoftInputFromWindow needs; without a focused
        // view there is nothing to hide, and the call only logs.
        if (activity!=null && activity.getCurrentFocus()!=null && activity.getCurrentFocus().getWindowToken()!=null){
            InputMethodManager inputMethodManager=(InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager!=null){
                inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(),0);
            }
            else{
                Logger.error("AppHelper :: hideKeyboard :: inputMethodManager is null");
            }
        }
        else{
            Logger.error("AppHelper :: hideKeyboard :: activity or current focus is not available");
        }
    }

    /**
     * Reads the whole bundled country asset into a UTF-8 string; on IOException it returns null
     * after printing the trace.
     */
    private String loadJSONFromAsset(Activity activity){

        String json = null;
        try {
            InputStream is = activity.getAssets().open("country_isd_codes.json");
            // The buffer is sized from available(), and a single read fills it before the stream
            // is closed.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        return json;
    }

    public static boolean isValidEmailAddress(String s) {
        // Null, empty and pattern-mismatched strings all give false; isValidEmail below applies
        // the same check as an instance method.
        return (s!=null && !TextUtils.isEmpty(s) && Patterns.EMAIL_ADDRESS.matcher(s).matches());
    }

    public Boolean getAppStatus() {
        ActivityManager.RunningAppProcessInfo appProcessInfo = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(appProcessInfo);
        // Same test as getAppBackgroundStatus: true only when importance is foreground or visible.
        return !(appProcessInfo.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && appProcessInfo.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE);
    }

    public  String getBase64(String msg){

        byte[] data = null;
        try {
            data = msg.getBytes( "UTF-8");
        } catch (Exception e) {
            Logger.error("Base 64 Error :: "+e.getMessage());
        }
        // Base64.DEFAULT wraps lines at 76 characters and ends the output with a newline, so
        // callers that need a single-line token must trim it.
        return Base64.encodeToString(data, Base64.DEFAULT);

    }

    public ArrayList<Country> getCountries(Activity activity) {
        // The asset is parsed only while the field is null or empty. Otherwise the cached list is
        // returned as it is.
        if(countries==null || countries.isEmpty()){
            updateCountryList(activity);
        }
        return countries;
    }

    /**
     * The double is cast to long, so any fraction of a millisecond is dropped.
     * Calendar.getInstance(Locale.UK) still uses the device's default time zone; the locale only
     * shapes calendar rules.
     */
    public String getFormattedDate(double l){
        Calendar calendar = Calendar.getInstance(Locale.UK);
        calendar.setTimeInMillis((long) l);
        // The German short date pattern separates day, month and two-digit year with dots;
        // replacing them gives slashes, so a dotted day.month.year result becomes day/month/year.
        return DateFormat.getDateInstance(DateFormat.SHORT, Locale.GERMAN).format(calendar.getTime()).replace(".", "/");
    }

    public String getFormattedDateWithDot(double l){
        Calendar calendar = Calendar.getInstance(Locale.UK);
        calendar.setTimeInMillis((long) l);
        return DateFormat.getDateInstance(DateFormat.SHORT, Locale.GERMAN).format(calendar.getTime());
    }

    public String getFormattedTime(double l){
        Calendar calendar = Calendar.getInstance(Locale.UK);
        calendar.setTimeInMillis((long) l);
        // The UK short time style is 24-hour hours and minutes, so an evening timestamp shows as
        // for example 18:05 with no AM/PM marker.
        return DateFormat.getTimeInstance(DateFormat.SHORT, Locale.UK).format(calendar.getTime());
    }

    /**
     * Builds a UK-locale currency formatter with exactly two decimals. For "EUR" and 3.5f the
     * result is €3.50; an unknown code makes Currency.getInstance throw IllegalArgumentException.
     */
    public String getLocalCurrencyFormat(String currencyCode, Float amount){
        // The cached formatter is reused only when its currency code equals the requested one, so
        // alternating codes rebuild it on each call.
        if(nf==null || !nf.getCurrency().getCurrencyCode().equals(currencyCode)) {
            nf = NumberFormat.getCurrencyInstance(Locale.UK);
            nf.setMaximumFractionDigits(2);
            nf.setMinimumFractionDigits(2);
            nf.setCurrency(Currency.getInstance(currencyCode));
        }
        return nf.format(amount);
    }

    /**
     * A value of 0.0 is treated as "no timestamp" and returns the literal None.
     */
    public String getRecentDateOrTime(double l){
        if(l==0.0){
            return "None";
        }else {
            Calendar sdf = Calendar.getInstance();
            Calendar cdf = Calendar.getInstance();
            String recentDateForFooter = "";
            cdf.setTimeInMillis((long) l);

            // Today is matched when year and day-of-year both equal the current ones, and the
            // result is only the time, e.g. 09:30.
            if (sdf.get(Calendar.YEAR) == cdf.get(Calendar.YEAR) && sdf.get(Calendar.DAY_OF_YEAR) == cdf.get(Calendar.DAY_OF_YEAR)) {
                recentDateForFooter = getFormattedTime(l);
            } else if (sdf.get(Calendar.YEAR) == cdf.get(Calendar.YEAR) && sdf.get(Calendar.DAY_OF_YEAR) - 1 == cdf.get(Calendar.DAY_OF_YEAR)) {
                recentDateForFooter = getString(R.string.yesterday);
            } else {
                recentDateForFooter = getFormattedDate(l);
            }
            return recentDateForFooter;
        }
    }

    /**
     * Same three-way split as getRecentDateOrTime, but every branch carries the time: today and
     * yesterday use localized prefixes, older entries join date and time with a literal " at ".
     */
    public String getRecentDateTime(double l){
        if(l==0.0){
            return "None";
        }else {
            Calendar sdf = Calendar.getInstance();
            Calendar cdf = Calendar.getInstance();
            String recentDateForFooter = "";
            cdf.setTimeInMillis((long) l);

            if (sdf.get(Calendar.YEAR) == cdf.get(Calendar.YEAR) && sdf.get(Calendar.DAY_OF_YEAR) == cdf.get(Calendar.DAY_OF_YEAR)) {
                recentDateForFooter = getString(R.string.today_at) + getFormattedTime(l);
            } else if (sdf.get(Calendar.YEAR) == cdf.get(Calendar.YEAR) && sdf.get(Calendar.DAY_OF_YEAR) - 1 == cdf.get(Calendar.DAY_OF_YEAR)) {
                recentDateForFooter = getString(R.string.yesterday_at) + getFormattedTime(l);
            } else {
                recentDateForFooter = getFormattedDate(l) + " at " + getFormattedTime(l);
            }
            return recentDateForFooter;
        }    }

    public float getScreenDensity(Activity context) {
        // Density is the dp-to-pixel factor, so on a device reporting 2.0 a 16dp size becomes 32
        // pixels.
        return context.getResources().getDisplayMetrics().density;
    }

    public String getString(int id) {
        return ViMoNetApplication.getApplication().getCurrentActivity().getString(id);
    }

    /**
     * Opens the default SMS app with the message prefilled and the given numbers as recipients.
     */
    public void inviteFriendsViaSMS(Activity activity, ArrayList<PhoneNumber> contactNumbers, String message){
        Logger.method(this,"inviteFriendsViaSMS");
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.putExtra("sms_body", message);
        if (contactNumbers!=null){
            String numbers="";
            for (PhoneNumber phoneNumber:contactNumbers) {
                // Each number gets a trailing comma, so numbers 123 and 456 yield smsto:123,456,
                // and an empty list yields smsto: with no recipient.
                numbers+=phoneNumber.getActualNumber()+",";
            }
            i.setData(Uri.parse("smsto:" + numbers));
        }else {
            // A null list opens the composer through the bare sms: scheme, leaving the recipient
            // for the user to choose.
            i.setData(Uri.parse("sms:"));
        }
        try {
            activity.startActivity(i);
        } catch (Exception e) {
            Logger.error("AppHelper :: sms :: Unable to send sms :: "+e.getMessage());
        }
    }

    public void inviteViaEmail(Activity activity, String message) {
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType("text/plain");
        // The recipient array is empty, so the user picks the address in the mail app; the subject
        // is fixed and the message goes into the body.
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] {});
        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "INVITE FRIENDS");
        emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, message);

        try {
            activity.startActivity(emailIntent);
        } catch (Exception e) {
            Logger.error("AppHelper :: email :: Unable to open email :: "+e.getMessage());
        }
    }

    public boolean isValidEmail(String target) {
        if (target == null || TextUtils.isEmpty(target)) {
            return false;
        } else {
            return android.util.Patterns.EMAIL_ADDRESS.matcher(target).matches();
        }
    }

    /**
     * Records the dialed number, rewrites a leading plus into the 00 prefix, and asks the SIP
     * handler for a call; only a non-null call gets a session and the ongoing-call screen.
     */
    public void makeCall(Activity activity, String myNumberToDial, boolean isAppcall, boolean isVideoCall) {
        // The preference write comes before the null check, so it runs even when the dial is then
        // rejected.
        PreferenceManager.getManager().addPreference("lastDialedNumber",myNumberToDial);
        Logger.error("AppHelper :: make call :: myNumberToDial :: "+myNumberToDial);
        if(myNumberToDial == null) {
            Logger.error("AppHelper :: make call :: Invalid dialed number");
            return;
        }
        else{
            String number;
            if(myNumberToDial.startsWith("+")){
                // A leading plus is rewritten into the 00 international prefix: +12345 becomes
                // 0012345. The original string is still passed to the call screen as dialedNumber
                // next to the rewritten number.
                number = "00" + myNumberToDial.substring(1);
            }
            else{
                number = myNumberToDial;
            }
            Logger.error("is Video Call true :: "+isVideoCall);
            Logger.error("is free Call true :: "+isAppcall);
            VCall call = SipHandler.getSipHandler().makeCall(number, isAppcall, isVideoCall, activity);

            if(call != null) {
                Logger.message("Helper :: makeCall::  call is establized");
                // The session is created and marked with the video flag before it is registered
                // with the SIP manager, so the ongoing-call activity finds a complete session when
                // it starts.
                VCallSession session = SipManager.getManager().newCallSession(call);
                session.getCurrentCall().setVideoCall(isVideoCall);
                SipManager.getManager().addCallSession(session);
                Intent intentn = new Intent(activity, OnGoingCallActivity.class);
                intentn.putExtra("dialedNumber",myNumberToDial);
                intentn.putExtra("number",number);
                intentn.putExtra("isAppCall",isAppcall);
                intentn.putExtra("isVideoCall",isVideoCall);
                // Started for result with REQUEST_FOR_CALL, so the calling activity receives the
                // outcome when the call screen finishes.
                activity.startActivityForResult(intentn, REQUEST_FOR_CALL);
            } else {
                Logger.error("Helper :: makeCall :: vcall null");
            }
        }
    }

    /**
     * Only the camera request code is handled; other codes fall through without action.
     */
    public void onRequestPermissionsResult(Activity activity, String imageUrl,int requestCode, int[] grantResults) {
        Logger.method(this,"onRequestPermissionsResult :: requestCode :: "+requestCode);
        switch (requestCode) {
            case PERMISSIONS_REQUEST_CAMERA: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Logger.message(activity.getClass().getSimpleName() +" :: User granted the camera permission");
                    startCamera(activity, imageUrl);
                } else {
                    Logger.error(activity.getClass().getSimpleName() +" :: User denied the camera permission");
                }
                return;
            }
        }

    }

    /**
     * Opens the link in one fixed banking app package; any failure, including that app being
     * absent, sends the user to the store listing of that same package.
     */
    public void openAppForTopup(Activity activity, String dataLink) {

        try {
            Intent intent =  new Intent(Intent.ACTION_VIEW, Uri.parse(dataLink));
            intent.setPackage("ru.sberbankmobile");
            activity.startActivity(intent);
        }
        catch (Exception e){
            Logger.error("AppHelper :: openAppForTopup :: Topup app not installed :: "+e.getMessage());
            openPlayStore(activity,"ru.sberbankmobile");
        }
    }

    private void openPlayStore(Activity activity, String packageName){
        if(activity!=null) {
            try {
                // The market scheme needs an installed store app; when none resolves, the
                // ActivityNotFoundException is caught and the web page of the same listing is
                // opened instead.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
            } catch (android.content.ActivityNotFoundException anfe) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
            }
        }
        else{
            Logger.error("AppHelper :: playStore :: activity is not valid");
        }
    }

    public void openAppSettings(Activity activity) {
        Logger.method(this,"openAppSettings");
        try {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // The package: URI with this app's name makes the settings screen open on this app's
            // own details page, where permissions can be granted after a denial.
            Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
            intent.setData(uri);
            activity.startActivity(intent);
        } catch (Exception e) {
            Logger.error("Helper :: OpenAppSettings ::: "+e.getMessage());
        }
    }


    public void openInstalledApp(Activity activity, String packageName) {
        Logger.method(this,"openInstalledApp");

        try {
            // Lookup and launch share one try block, so any exception from either sends the user
            // to the store listing for packageName.
            Intent i = activity.getPackageManager().getLaunchIntentForPackage(packageName);
            activity.startActivity(i);
        }
        catch (Exception e){
            Logger.error("AppHelper :: openInstalledApp :: Topup app not installed :: "+e.getMessage());
            openPlayStore(activity,packageName);
        }
    }

    /**
     * The caller must pass a non-empty string; for an empty one substring throws
     * StringIndexOutOfBoundsException.
     */
    public String removeLastChar(String s) {
        return s.substring(0, s.length() - 1);
    }

    public void shareContent(Activity activity, String shareMessage){
        Logger.method(this,"shareContent");
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
        sendIntent.setType("text/plain");
        try {
            // The chooser title is the share message itself, not a separate title.
            activity.startActivity(Intent.createChooser(sendIntent, shareMessage));
        } catch (Exception e) {
            Logger.error("AppHelper :: share :: Unable to create chooser -- invite friends");
        }
    }

    /**
     * Sends plain text to one hard-coded package; if no activity there accepts it, a toast is
     * shown and the generic chooser from shareContent opens instead. The Telegram and Viber
     * helpers below follow the same pattern.
     */
    public void shareViaImo(Activity activity, String message) {
        Logger.method(this,"shareViaImo");
        try {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.setPackage("com.imo.android.imoim");
            shareIntent.putExtra(Intent.EXTRA_TEXT,message);
            activity.startActivity(shareIntent);
        }
        catch (Exception e){
            //Now ask user for selecting app of his choice
            Logger.error("AppHelper :: imo :: imo not installed :: "+e.getMessage());
            showToast("IMO app is not Installed. You can use other apps.");
            shareContent(activity,message);
        }
    }


    public void shareViaMessenger(Activity activity, String title, String message) {

        Logger.method(this,"shareViaMessenger");
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent, which
            // reaches the catch block; the null check that follows only logs.
            PackageInfo info = activity.getPackageManager().getPackageInfo("com.facebook.orca", PackageManager.GET_META_DATA);
            if (info == null) {
                Logger.error ("Facebook is not installed");
            }
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.setPackage("com.facebook.orca");
            intent.putExtra(Intent.EXTRA_TEXT, message);
            intent.putExtra(Intent.EXTRA_SUBJECT, message);
            // The intent is pinned to the messenger package but still wrapped in a chooser titled
            // with the caller's title; text and subject both carry the message.
            activity.startActivity(Intent.createChooser(intent,title));
        }
        catch (Exception e){
            //Now ask user for selecting app of his choice
            Logger.error("AppHelper :: facebook :: facebook not installed :: "+e.getMessage());
            showToast("Messenger app is not Installed. You can use other apps.");
            shareContent(activity,message);
        }
    }


    public void shareViaTelegram(Activity activity, String message) {
        Logger.method(this,"shareViaTelegram");
        try {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.setPackage("org.telegram.messenger");
            shareIntent.putExtra(Intent.EXTRA_TEXT,message);
            activity.startActivity(shareIntent);
        }
        catch (Exception e){
            //Now ask user for selecting app of his choice
            Logger.error("AppHelper :: telegram :: telegram not installed :: "+e.getMessage());
            showToast("Telegram app is not Installed. You can use other apps.");
            shareContent(activity,message);
        }
    }


    public void shareViaViber(Activity activity, String message) {
        Logger.method(this,"shareViaViber");
        try {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.setPackage("com.viber.voip");
            shareIntent.putExtra(Intent.EXTRA_TEXT,message);
            activity.startActivity(shareIntent);
        }
        catch (Exception e){
            //Now ask user for selecting app of his choice
            Logger.error("AppHelper :: viber :: viber not installed :: "+e.getMessage());
            showToast("Viber app is not Installed. You can use other apps.");
             shareContent(activity,message);
        }
    }


    public void shareViaWhatsApp(Activity activity, String title, String message) {
        Logger.method(this,"shareViaWhatsApp");

        PackageManager pm=activity.getPackageManager();
        try {

            Intent waIntent = new Intent(Intent.ACTION_SEND);
            waIntent.setType("text/plain");

            // A missing package throws NameNotFoundException here, and only that exception is
            // caught below, which leads to the toast and the generic chooser.
            PackageInfo info = pm.getPackageInfo("com.whatsapp", PackageManager.GET_META_DATA);
            //Check if package exists or not. If not then code
            //in catch block will be called
            if (info == null) {
                Logger.error("Whatsapp is not installed");
            }

            waIntent.setPackage("com.whatsapp");
            waIntent.putExtra(Intent.EXTRA_TEXT, message);
            activity.startActivity(Intent.createChooser(waIntent, title));
        }
        catch (PackageManager.NameNotFoundException e){
            //Now ask user for selecting app of his choice
            Logger.error("AppHelper :: whatsapp :: whatsapp not installed :: "+e.getMessage());
            showToast("WhatsApp not Installed. You can use other apps to share message.");
            shareContent(activity,message);            }
    }

    public void showToast(Context context, int message){
        Toast.makeText(context,message,Toast.LENGTH_SHORT).show();
    }

    /**
     * On API 23 and up, missing camera and storage permissions are requested under
     * PERMISSIONS_REQUEST_CAMERA and capture waits for onRequestPermissionsResult. Below API 23
     * the install-time grant is enough, so capture starts right away.
     */
    public void startCamera(Activity activity, String imageUrl) {
        Logger.method(this,"startCamera");

        boolean canCapture=false;
        if (Build.VERSION.SDK_INT >= 23) {
            List<String> permissions=new ArrayList<> ();
            if (ContextCompat.checkSelfPermission(activity,
                    Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.CAMERA);
            }
            if (ContextCompat.checkSelfPermission(activity,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {

                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            // When anything was requested the method ends here without capturing; the permission
            // callback restarts it.
            if(permissions.size()>0) {
                ActivityCompat.requestPermissions(activity,
                        permissions.toArray(new String[permissions.size()]),
                        PERMISSIONS_REQUEST_CAMERA);
            }
            else {
                canCapture=true;
            }
        } else {
            canCapture=true;
        }

        if(canCapture){
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.TITLE, "New Picture");
            values.put(MediaStore.Images.Media.DESCRIPTION, "From your Camera");
            // Creates an empty image row in shared media storage; its content URI becomes the
            // output target of the camera app.
            Uri imageUri = activity.getContentResolver().insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (imageUri != null) {
                Logger.message("SignupActivity :: imageUri.getPath() :: "+imageUri);
                // The URI is stored under the caller-supplied key, the same key updateImage later
                // reads to load the captured photo.
                PreferenceManager.getManager().addPreference(imageUrl, imageUri.toString());
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // These extras are only hints for a front-facing camera; the camera app may ignore
                // them.
                intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
                intent.putExtra("android.intent.extras.LENS_FACING_FRONT", 1);
                intent.putExtra("android.intent.extra.USE_FRONT_CAMERA", true);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                ActivityCompat.startActivityForResult(activity, intent, CAMERA_REQUEST,null);
            } else {
                // A null URI means the media row could not be created, so capture is abandoned and
                // a toast is shown.
                showToast(R.string.unable_to_process_your_request_please_try_again_later);
            }
        }
    }

    /**
     * Synchronized on the singleton so two parses cannot replace the country list at once. The
     * asset text is parsed into a JSONArray and then back to a string for Gson, which maps it to
     * Country objects.
     */
    public synchronized void updateCountryList(Activity activity){
        JSONArray jsonArray= null;
        try {
            jsonArray = new JSONArray(loadJSONFromAsset(activity));
            Gson gson = new Gson();

            java.lang.reflect.Type listType = new TypeToken<ArrayList<Country>>(){}.getType();
            countries = gson.fromJson(jsonArray.toString(), listType);

        } catch (JSONException e) {
            // On a JSONException the previous list stays in place, so getCountries keeps returning
            // an empty list and retries the parse on its next call.
            e.printStackTrace();
        }

    }

    public void updateImage(Activity activity, ImageView imageView, String imageUrl) {
        Logger.method(this,"updateImage");
        Bitmap bitmap;
        try {

            Logger.data(activity.getClass().getSimpleName() + " :: Image URI :: " + PreferenceManager.getManager()
                    .getString(imageUrl));
            // The preference holds the content URI saved by startCamera. Any failure, such as a
            // missing preference, unreadable URI or decode error, is caught and logged, and the
            // view keeps its current image.
            Uri myUri = Uri.parse(PreferenceManager.getManager().getString(imageUrl));
            bitmap = MediaStore.Images.Media.getBitmap(activity.getContentResolver(), myUri);
            imageView.setImageBitmap(bitmap);
        }
        catch (Exception e){
            Logger.error(activity.getClass().getSimpleName()+" :: Something went wrong.. error :: "+e.getMessage());
        }
    }

    public void updateLanguage(Context context) {
        // Nothing changes when no language has been stored. Otherwise both the JVM default locale
        // and this context's resource configuration switch, so strings loaded afterwards use that
        // language.
        String languageToLoad  = PreferenceManager.getManager().getString("selectedLang");
        if(languageToLoad!=null){
            Locale locale = new Locale(languageToLoad);
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            context.getResources().updateConfiguration(config,
                    context.getResources().getDisplayMetrics());
        }
    }

    public void showToast(Context context, String message){
        Toast.makeText(context,message,Toast.LENGTH_SHORT).show();
    }

    /**
     * Uses the application context, so it works without an activity; the instance overloads above
     * take an explicit context instead.
     */
    public static void showToast(String message) {
        Toast.makeText(ViMoNetApplication.getApplication(),message,Toast.LENGTH_SHORT).show();
    }

    public static void showToast(int message) {
        Toast.makeText(ViMoNetApplication.getApplication(),message,Toast.LENGTH_SHORT).show();
    }
}
