/*
 * Posts user feedback to a fixed feedback server as a multipart form from an AsyncTask background
 * thread. The form has a subject part with user and device details, and a content part with the
 * URL-encoded feedback text. When the log file exists, a file part carries the whole log.
 * doInBackground returns null on success and an error string otherwise, and onPostExecute hands
 * that value to the listener on the main thread.
 */
package com.symelio.tcell.manager;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Build;

import com.symelio.tcell.R;
import com.symelio.tcell.utils.AppHelper;
import com.symelio.tcell.utils.AppVariable;
import com.symelio.tcell.utils.FeedbackListener;
import com.brivovik.network.helper.Logger;
import com.brivovik.network.manager.DataManager;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class FeedbackManager implements AppVariable {

    /**
     * May be null, in which case the result is dropped.
     */
    private FeedbackListener listener;

    public FeedbackManager(FeedbackListener listener) {
        this.listener = listener;
    }

    @SuppressLint("StaticFieldLeak")
    public void send(String feedback) {
        final String lineEnd = "\r\n";
        final String twoHyphens = "--";
        // The boundary is the current time in milliseconds, and the same value must appear in the
        // Content-Type header and in every part delimiter.
        final String boundary = System.currentTimeMillis() + "";
        new AsyncTask<String, Void, String>() {

            @Override
            public String doInBackground(String... info) {
                String returnMessage = null;
                try {
                    URL url = new URL("https://feedback-server.example/save-feedback");
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    conn.setUseCaches(false);
                    conn.setDoOutput(true);
                    conn.setDoInput(true);
                    conn.setRequestMethod("POST");
                    conn.setRequestProperty("Connection", "Keep-Alive");
                    conn.setRequestProperty("Cache-Control", "no-cache");
                    conn.setRequestProperty("Content-Type",
                            "multipart/form-data; boundary=" + boundary);
                    Logger.message("Preparing user and device information");
                    String deviceInfo = "customerId=" + PreferenceManager.getManager().getString("userId") + "; " +
                            "deviceId=" + DataManager.getDeviceId() + "; " +
                            "Android=" + Build.VERSION.SDK_INT + "; " +
                            "appVersion=" + DataManager.getAppVersionNumber() + "; " +
                            "appBuildVersion=" + DataManager.getBuildNumber() + "; " +
                            "deviceModel=" + Build.MANUFACTURER + " " + Build.MODEL + "; " +
                            "email=" + PreferenceManager.getManager().getString("email") + "; " +
                            "phone =" + AppDataManager.getManager().getRegisteredNo();
                    Logger.message("Finding log file to attach");
                    // The log is written to its file before the existence check, so the attachment
                    // holds the log up to this point.
                    Logger.getLogger().writeLogIntoFile(true);
                    File myLogFile = new File(Logger.getLogFilePath());
                    if(myLogFile.exists()) {
                        // The subject also states whether the log is attached, matching the same
                        // check made again when the parts are written.
                        deviceInfo = deviceInfo + "; myLogFile=Sending_feedback_with_attachment";
                    } else {
                        deviceInfo = deviceInfo + "; myLogFile=Sending_feedback_without_attachment";
                    }
                    Logger.data("User and Device Info : " + deviceInfo);
                    DataOutputStream outputStream = new DataOutputStream(conn.getOutputStream());
                    // Each part starts with two hyphens and the boundary, then its headers, an
                    // empty line and the body.
                    outputStream.writeBytes(twoHyphens + boundary + lineEnd);
                    outputStream.writeBytes("Content-Disposition: form-data; name=\"subject\"" + lineEnd);
                    outputStream.writeBytes(lineEnd);
                    outputStream.writeBytes(deviceInfo + lineEnd);

                    //DeviceInformation is finished.
                    //Now we send over feedback to the server.
                    outputStream.writeBytes(lineEnd);
                    Logger.message("Adding user feedback content");
                    String userText = info[0];
                    // URLEncoder turns spaces into "+", so these are replaced with "%20": "hi
                    // there" becomes "hi+there" and then "hi%20there"; a typed plus sign is
                    // already "%2B" and is not affected.
                    userText = URLEncoder.encode(userText, "utf-8");
                    userText = userText.replace("+", "%20");
                    Logger.data(userText);
                    outputStream.writeBytes(twoHyphens + boundary + lineEnd);
                    outputStream.writeBytes("Content-Disposition: form-data; name=\"content\"" + lineEnd);
                    outputStream.writeBytes(lineEnd);
                    outputStream.writeBytes(userText + lineEnd);
                    //User feedback content added.
                    outputStream.writeBytes(lineEnd);
                    if(myLogFile.exists()) {
                        String myLogFileName = myLogFile.getName();
                        outputStream.writeBytes(twoHyphens + boundary + lineEnd);
                        outputStream.writeBytes("Content-Disposition: form-data; name=\"file\"; filename=\"" + myLogFileName + "\"" + lineEnd);
                        outputStream.writeBytes("Content-Type: multipart/form-data; boundary=" + boundary + lineEnd);
                        outputStream.writeBytes(lineEnd);
                        FileInputStream myLogFileInputStream = new FileInputStream(myLogFile);
                        // The whole log is read into one array sized by the file length and sent
                        // in a single write.
                        byte[] myLogFileInByte = new byte[(int) myLogFile.length()];
                        myLogFileInputStream.read(myLogFileInByte);
                        myLogFileInputStream.close();
                        //Sending over the log file inbyte format.
                        outputStream.write(myLogFileInByte);
                        //File is finished.
                        outputStream.writeBytes(lineEnd);
                        Logger.message("Sending feedback with attachment");
                    } else {
                        Logger.message("Sending feedback without attachment");
                    }
                    //Adding end
                    outputStream.writeBytes(twoHyphens + boundary + twoHyphens + lineEnd);
                    outputStream.flush();
                    outputStream.close();
                    Logger.message("Waiting for response from server");
                    // Only status 200 counts as delivered; any other status, or any exception
                    // while building or sending, yields the unable-to-submit text.
                    int responseCode = conn.getResponseCode();
                    if (responseCode == 200) {
                        Logger.message("Feedback has been send");
                    } else {
                        Logger.error("Unable to submit feedback :: " + responseCode);
                        returnMessage = AppHelper.getStaticString(R.string.fs_unable_to_submit);
                    }
                    Logger.message("Trying to close the connection");
                    conn.disconnect();
                    Logger.message("Connection is closed");
                } catch (Exception e) {
                    Logger.error("Unable to submit feedback " + e);
                    returnMessage = AppHelper.getStaticString(R.string.fs_unable_to_submit);
                }
                // A null value here is what tells the listener the feedback was delivered.
                return returnMessage;
            }

            @Override
            public void onPostExecute(String result) {
                if (listener != null) {
                    listener.onCompleted(result);
                }
            }
        }.execute(feedback);
    }
}
