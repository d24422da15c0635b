/*
 * Sends backend requests and turns their encrypted replies into typed results. The static send
 * overloads fill in a 20-second timeout and the "clientedge" service when these are not given.
 * They add the current user id and pass the enum's numeric id and rpc name to NetworkManager.
 * processServerResponse takes the raw reply for a request id, reads and decrypts its "response"
 * string, and rejects any non-200 status through the listener. It then builds a Gson model, a
 * list, a string or a raw JSON value, chosen by request id. Failures call listener.onFailure and
 * return null, and getJsonObject converts a model into an org.json object.
 */
package com.symelio.tcell.network;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.symelio.tcell.manager.AppDataManager;
import com.symelio.tcell.manager.PreferenceManager;
import com.symelio.tcell.model.choosenumber.MyNumber;
import com.symelio.tcell.model.common.News;
import com.symelio.tcell.model.payment.InitTrans;
import com.symelio.tcell.model.payment.TemporaryPayment;
import com.symelio.tcell.model.payment.TemporaryPaymentOption;
import com.symelio.tcell.model.payment.TransferOption;
import com.symelio.tcell.model.rates.RateInfo;
import com.symelio.tcell.model.sms.SmsStatus;
import com.symelio.tcell.model.user.DeviceSync;
import com.symelio.tcell.model.user.UserInfo;
import com.symelio.tcell.utils.AppVariable;
import com.brivovik.network.NetworkManager;
import com.brivovik.network.helper.Logger;
import com.brivovik.network.listener.ConnectionListener;
import com.brivovik.network.listener.NetworkCodes;
import com.brivovik.network.manager.VimoEncryption;
import com.brivovik.network.model.ComponentInfo;
import com.brivovik.network.model.RequestParam;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class MnoNetwork implements AppVariable, NetworkCodes {

    /**
     * Created eagerly when the class loads, so network() needs no locking and always returns this
     * one object.
     */
    private static final MnoNetwork instanceNetwork = new MnoNetwork();


    /**
     * Private so that instanceNetwork stays the only instance.
     */
    private MnoNetwork() {
    }

    /**
     * Get the instance of {@link MnoNetwork}
     */
    public static MnoNetwork network() {
        return instanceNetwork;
    }

    /**
     * Send back end request with default time out and against client edge service
     *
     * @param param           request parameter to be send
     * @param id              request id to be send
     * @param connectListener provide the call back listener by calling class
     */
    public static void send(RequestParam param, RequestID id, ConnectionListener connectListener) {
        // 20000 ms is a 20-second timeout, and the request goes to the "clientedge" service, the
        // same default the timeout-taking overload uses.
        send(param, id, 20000, "clientedge", connectListener);
    }

    /**
     * Same as the three-argument send but with a timeout in milliseconds chosen by the caller; the
     * service is still fixed to "clientedge".
     */
    public static void send(RequestParam param,
                            RequestID id,
                            int timeout,
                            ConnectionListener listener) {
        send(param, id, timeout, "clientedge", listener);
    }

    /**
     * Send back end request
     *
     * @param param           request parameter to be send
     * @param id              request id to be send
     * @param timeout         timeout value in milliseconds
     * @param service         service against which request will be send
     * @param connectListener listener to be called
     */
    public static void send(RequestParam param,
                            RequestID id,
                            int timeout,
                            String service,
                            ConnectionListener connectListener) {
        // The user id is attached only when there is a parameter object and AppDataManager holds a
        // user id, so requests made before there is a user go out without it; a null param is
        // passed on to NetworkManager as it is.
        if (param != null && AppDataManager.getManager().getUserId() != null) {
            param.addParam("userId", AppDataManager.getManager().getUserId());
        }
        // The enum supplies the numeric id, the value processServerResponse switches on, and the
        // rpc method name, such as "sms.send".
        NetworkManager.send(param, id.myReqId(), timeout, id.myRpc(), service, connectListener);
    }

    /**
     * Expects data to be a JSONObject whose "response" entry is an encrypted string; anything
     * else, including data that is not a JSONObject, lands in a catch and is reported with code
     * -5008. The id decides how the decrypted reply becomes a result, and a null return means
     * either that the listener has already had onFailure or that the id has no result shape.
     */
    public Object processServerResponse(Object data, ConnectionListener listener, int id) {
        Logger.method(this, "processServerResponse :: " + id);
        String responseStr;
        try {
            // A reply with no "response" key is reported with the localized -5008 message and the
            // code -5008.
            if (!((JSONObject) data).has("response")) {
                listener.onFailure(NetworkManager.getManager().getLocalizedString(-5008)
                        , -5008, id);
                return null;
            }
            // The cast needs a string value; any other type throws ClassCastException, which the
            // general handler below reports as -5008.
            responseStr = (String) ((JSONObject) data).get("response");
        } catch (JSONException e) {
            e.printStackTrace();
            Logger.error("processServerResponse :: " + e.getMessage());
            listener.onFailure(NetworkManager.getManager().getLocalizedString(-5008)
                    , -5008, id);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            Logger.error("processServerResponse :: " + e.getMessage());
            listener.onFailure(NetworkManager.getManager().getLocalizedString(-5008)
                    , -5008, id);
            return null;
        }

        Object response;
        try {
            // The decrypted text must itself be a JSON object; several branches below parse the
            // same text again to read their own keys.
            responseStr = VimoEncryption.decrypt(responseStr);
            JSONObject jsonResponse = new JSONObject(responseStr);

            // A status other than 200 stops processing, and the server's msg (or an empty string)
            // and its status code go to onFailure. A reply with no status key skips this check and
            // is handled as a success.
            if (jsonResponse.has("status")) {
                if (jsonResponse.getInt("status") != 200) {
                    if (jsonResponse.has("msg"))
                        listener.onFailure(jsonResponse.getString("msg"), jsonResponse.getInt("status"), id);
                    else
                        listener.onFailure("", jsonResponse.getInt("status"), id);
                    return null;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            Logger.error("processServerResponse :: " + e.getMessage());
            listener.onFailure(NetworkManager.getManager().getLocalizedString(-5008)
                    , -5008, id);
            return null;
        }
        // Each case maps a request id to a result shape. The RequestID ids -1, 4, 5, 12, 99, 101
        // and 103 have no case and fall to default, which returns null for them even on success.
        switch (id) {
            case 1:  // ServiceSignupWithNumber
            case 2:
            case 3:  // ServiceVerificationStatus
            case 6:  // ServiceSignupWithNumberCompleted
            case 7:  // ServiceRecoverAccount
            case 8:  // ServiceRecoverOtp
            case 50: // ServiceCompleteRecovery
            case 52: // ServiceLoginWithPassword
            case 54: // ServiceSetPasssword
                // The whole decrypted reply is mapped onto UserInfo, so its fields are read from
                // the top level of the reply, next to status.
                response = new Gson().fromJson(responseStr, UserInfo.class);
                break;
            case 14: // ServiceDeviceSync
                response = new Gson().fromJson(responseStr, DeviceSync.class);
                break;
            case 102: // ServiceClientEdge
                try {
                    // getInt throws when status is missing, so for this id a reply with no status
                    // key ends in the -5008 branch instead of being treated as a success.
                    JSONObject jsonResponse = new JSONObject(responseStr);
                    if (jsonResponse.getInt("status") == 200) {
                        response = new Gson().fromJson(responseStr, ComponentInfo.class);
                    } else {
                        listener.onFailure(jsonResponse.getString("msg"), jsonResponse.getInt("status"), id);
                        response = jsonResponse.get("token");
                    }
                } catch (JSONException e) {
                    Logger.error("MnoNetwork :: processServerResponse :: ServiceClientEdge : " + id + "  :: e : " + e);
                    listener.onFailure(NetworkManager.getManager().getLocalizedString(-5008)
                            , -5008, id);
                    response = null;
                }
                break;
            case 13: // contact sync
                try {
                    JSONObject jsonResponse = new JSONObject(responseStr);
                    if (jsonResponse.getInt("status") == 200) {
                        try {
                            // On success the break leaves the switch with the contact list. If
                            // "contacts" is missing or unreadable, the error is only logged and
                            // control falls through to the token assignment below.
                            response = new Gson().fromJson(jsonResponse.get("contacts").toString(),
                                    new TypeToken<ArrayList<String>>() {
                                    }.getType());
                            break;
                        } catch (Exception e) {
                            Logger.error("MnoNetwork :: getResponse :: ServiceContactSync : " + id + "  :: e : " + e);
                        }
                    } else {
                        if (jsonResponse.getString("msg") != null)
                            listener.onFailure(jsonResponse.getString("msg"), jsonResponse.getInt("status"), id);
                        else
                            listener.onFailure("Error without msg", jsonResponse.getInt("status"), id);
                    }
                    // no contact list could be read, hand back the token instead
                    response = jsonResponse.get("token");
                } catch (JSONException e) {
                    Logger.error("MnoNetwork :: processServerResponse :: ContactSync : " + id + "  :: e : " + e);
                    listener.onFailure(NetworkManager.getManager().getLocalizedString(-5008)
                            , -5008, id);
                    response = null;
                }
                break;
            case 49: // ServiceCheckRecovery
            case 53: // ServiceChangePassword
                try {
                    JSONObject jsonResponse = new JSONObject(responseStr);
                    // A missing msg gives an empty string, so these two ids return a string unless
                    // the reply cannot be parsed.
                    if (jsonResponse.has("msg"))
                        response = jsonResponse.getString("msg");
                    else
                        response = "";
                } catch (JSONException e) {
                    Logger.error("MnoNetwork :: processServerResponse :: SERVICE_CHECK_RECOVERY : " + id + "  :: e : " + e);
                    listener.onFailure(NetworkManager.getManager().getLocalizedString(-5008)
                            , -5008, id);
                    response = null;
                }
                break;
            case 9: // ServiceFetchTcellNumbers
                try {
                    JSONObject jsonResponse = new JSONObject(responseStr);
                    // A missing "numbers" key throws JSONException and is reported as -5008, while
                    // an empty array gives an empty list.
                    response = new Gson().fromJson(jsonResponse.get("numbers").toString(),
                            new TypeToken<ArrayList<MyNumber>>() {
                            }.getType());
                } catch (JSONException e) {
                    Logger.error("MnoNetwork :: processServerResponse :: ServiceFetchTcellNumbers : " + id + "  :: e : " + e);
                    listener.onFailure(NetworkManager.getManager().getLocalizedString(-5008)
                            , -5008, id);
                    response = null;
                }
                break;
            case 10: // ServiceBuyTcellNumber
                try {
                    JSONObject jsonResponse = new JSONObject(responseStr);
                    // getString throws when "number" is missing, so that case ends in the -5008
                    // branch; otherwise the number text is returned.
                    if (jsonResponse.getString("number") != null)
                        response = jsonResponse.getString("number");
                    else
                        response = null;
                } catch (JSONException e) {
                    Logger.error("MnoNetwork :: processServerResponse :: ServiceBuyTcellNumber : " + id + "  :: e : " + e);
                    listener.onFailure(NetworkManager.getManager().getLocalizedString(-5008)
                            , -5008, id);
                    response = null;
                }
                break;
            case 11: // ServiceAuthToken
                try {
                    JSONObject jsonResponse = new JSONObject(responseStr);
                    // get returns the token as whatever JSON type it holds, not necessarily a
                    // String.
                    response = jsonResponse.get("token");
                } catch (JSONException e) {
                    Logger.error("MnoNetwork :: processServerResponse :: ServiceAuthToken : " + id + "  :: e : " + e);
                    listener.onFailure(NetworkManager.getManager().getLocalizedString(-5008)
                            , -5008, id);
                    response = null;
                }
                break;
            case 42: // ServiceDisableForwarding
            case 41: // ServiceEnableForwarding
                // Forwarding replies are handed back as the whole decrypted JSON text.
                response = responseStr;
                break;
            case 16: // ServiceFetchBalance
                try {
                    JSONObject jsonResponse = new JSONObject(responseStr);
                    // The cast needs "balance" to be a JSON string. Example: "12.50 abc;" is cut
                    // at the first space to "12.50", and "12.50;", which has no space, loses its
                    // semicolons and also gives "12.50".
                    String balance = (String) jsonResponse.get("balance");
                    if (balance.contains(" "))
                        balance = balance.substring(0, balance.indexOf(" "));

                    if (balance.contains(";"))
                        balance = balance.replace(";", "");

                    // Both values are saved to preferences as a side effect of parsing. The (int)
                    // cast needs "minutes" to hold an integer, and a failed cast is a
                    // ClassCastException, which this catch does not handle.
                    PreferenceManager.getManager().addPreference("balance", balance);
                    PreferenceManager.getManager().addPreference("minutes", (int) jsonResponse.get("minutes"));
                    response = balance;
                } catch (JSONException e) {
                    Logger.error("MnoNetwork :: processServerResponse :: ServiceFetchBalance : " + id + "  :: e : " + e);
                    listener.onFailure(NetworkManager.getManager().getLocalizedString(-5008)
                            , -5008, id);
                    response = null;
                }
                break;
            case 17: // ServiceSendSms
                try {
                    JSONObject jsonResponse = new JSONObject(responseStr);
                    response = jsonResponse.getString("id");
                } catch (JSONException e) {
                    Logger.error("MnoNetwork :: processServerResponse :: ServiceSendSms : " + id + "  :: e : " + e);
                    listener.onFailure(NetworkManager.getManager().getLocalizedString(-5008)
                            , -5008, id);
                    response = null;
                }
                break;
            case 18: // ServiceSmsStatus
                try {
                    JSONObject jsonResponse = new JSONObject(responseStr);
                    // Each entry of the "results" array becomes a SmsStatus, so one reply can
                    // carry the status of several messages.
                    response = new Gson().fromJson(jsonResponse.get("results").toString(),
                            new TypeToken<ArrayList<SmsStatus>>() {
                            }.getType());
                } catch (JSONException e) {
                    Logger.error("MnoNetwork :: processServerResponse :: ServiceSmsStatus : " + id + "  :: e : " + e);
                    listener.onFailure(NetworkManager.getManager().getLocalizedString(-5008)
                            , -5008, id);
                    response = null;
                }
                break;
            case 19: // ServiceBalanceTopup
                try {
                    JSONObject jsonResponse = new JSONObject(responseStr);
                    // Top-up options are read from "options" as TransferOption items, while id 22
                    // reads the same key as TemporaryPaymentOption.
                    response = new Gson().fromJson(jsonResponse.get("options").toString(),
                            new TypeToken<ArrayList<TransferOption>>() {
                            }.getType());

                } catch (JSONException e) {
                    Logger.error("MnoNetwork :: processServerResponse :: ServiceMoneyTransferOptions : " + id + "  :: e : " + e);
                    listener.onFailure(NetworkManager.getManager().getLocalizedString(-5008)
                            , -5008, id);
                    response = null;
                }
                break;
            case 20: // ServiceTemporaryPayment
                try {
                    JSONObject jsonResponse = new JSONObject(responseStr);
                    // Temporary payment choices come from the "data" array, not from "options" as
                    // in the transfer cases.
                    response = new Gson().fromJson(jsonResponse.get("data").toString(),
                            new TypeToken<ArrayList<TemporaryPayment>>() {
                            }.getType());

                } catch (JSONException e) {
                    Logger.error("MnoNetwork :: processServerResponse :: ServiceTemporaryPayment : " + id + "  :: e : " + e);
                    listener.onFailure(NetworkManager.getManager().getLocalizedString(-5008)
                            , -5008, id);
                    response = null;
                }
                break;
            case 21: // ServiceRequestTempCredit
            case 23: // ServiceMobileTransferCredit
                // Both credit requests hand back the whole decrypted JSON text without picking out
                // any field.
                response = responseStr;
                break;
            case 22: // ServiceMobileTransferOption
                try {
                    JSONObject jsonResponse = new JSONObject(responseStr);
                    response = new Gson().fromJson(jsonResponse.get("options").toString(),
                            new TypeToken<ArrayList<TemporaryPaymentOption>>() {
                            }.getType());

                } catch (JSONException e) {
                    Logger.error("MnoNetwork :: processServerResponse :: ServiceMobileTransferOption : " + id + "  :: e : " + e);
                    listener.onFailure(NetworkManager.getManager().getLocalizedString(-5008)
                            , -5008, id);
                    response = null;
                }
                break;
            case 25: // ServiceFetchNewsList
                try {
                    JSONObject jsonResponse = new JSONObject(responseStr);
                    response = new Gson().fromJson(jsonResponse.get("data").toString(),
                            new TypeToken<ArrayList<News>>() {
                            }.getType());

                } catch (JSONException e) {
                    Logger.error("MnoNetwork :: processServerResponse :: ServiceFetchNewsList : " + id + "  :: e : " + e);
                    listener.onFailure(NetworkManager.getManager().getLocalizedString(-5008)
                            , -5008, id);
                    response = null;
                }
                break;
            case 24: // ServiceFetchSpecialOffers
                try {
                    JSONObject jsonResponse = new JSONObject(responseStr);
                    // Special offers share the News model and the "data" key with the news list in
                    // case 25.
                    response = new Gson().fromJson(jsonResponse.get("data").toString(),
                            new TypeToken<ArrayList<News>>() {
                            }.getType());

                } catch (JSONException e) {
                    Logger.error("MnoNetwork :: processServerResponse :: ServiceFetchSpecialOffers : " + id + "  :: e : " + e);
                    listener.onFailure(NetworkManager.getManager().getLocalizedString(-5008)
                            , -5008, id);
                    response = null;
                }
                break;
            case 26: // ServiceFetchRates
                try {
                    JSONObject jsonResponse = new JSONObject(responseStr);
                    // The "rates" array is mapped to RateInfo items, and a missing key is reported
                    // as -5008.
                    response = new Gson().fromJson(jsonResponse.get("rates").toString(),
                            new TypeToken<ArrayList<RateInfo>>() {
                            }.getType());

                } catch (JSONException e) {
                    Logger.error("MnoNetwork :: processServerResponse :: ServiceFetchRates : " + id + "  :: e : " + e);
                    listener.onFailure(NetworkManager.getManager().getLocalizedString(-5008)
                            , -5008, id);
                    response = null;
                }
                break;
            case 27: // ServiceFetchProfile
                try {
                    JSONObject jsonResponse = new JSONObject(responseStr);
                    // A missing "secondaryNumber" throws JSONException and ends in the -5008
                    // branch.
                    if (jsonResponse.getString("secondaryNumber") != null)
                        response = jsonResponse.getString("secondaryNumber");
                    else
                        response = null;

                } catch (JSONException e) {
                    Logger.error("MnoNetwork :: processServerResponse :: ServiceFetchProfile : " + id + "  :: e : " + e);
                    listener.onFailure(NetworkManager.getManager().getLocalizedString(-5008)
                            , -5008, id);
                    response = null;
                }
                break;
            case 38: // ServiceAddSecondaryNo
            case 39: // ServiceVerifySecondaryNo
            case 40: // ServiceLogout
                // These three ids return the decrypted text unchanged, as do ids 43, 44 and 46
                // below.
                response = responseStr;
                break;
            case 43: // ServiceUpdateLanguage
                response = responseStr;
                break;
            case 44: // ServiceResentOtp
                response = responseStr;
                break;
            case 45: // ServiceFetchTekoTopupUrl
                // InitTrans is filled from the top level of the whole reply, like UserInfo above.
                response = new Gson().fromJson(responseStr, InitTrans.class);
                break;
            case 46: // ServiceCheckTransaction
                response = responseStr;
                break;
            case 47: // ServiceCancelTransaction
                try {
                    JSONObject jsonResponse = new JSONObject(responseStr);

                    // get keeps msg's JSON type, and a missing msg gives an empty string.
                    if (jsonResponse.has("msg"))
                        response = jsonResponse.get("msg");
                    else
                        response = "";
                } catch (JSONException e) {
                    Logger.error("MnoNetwork :: processServerResponse :: Cancel Transaction : " + id + "  :: e : " + e);
                    listener.onFailure(NetworkManager.getManager().getLocalizedString(-5008)
                            , -5008, id);
                    response = null;
                }
                break;
            case 48: // ServiceFetchBannerDetail
                try {
                    JSONObject jsonResponse = new JSONObject(responseStr);

                    // A missing url gives an empty string instead of null, so a null here means
                    // parsing failed.
                    if (jsonResponse.has("url"))
                        response = jsonResponse.get("url");
                    else
                        response = "";
                } catch (JSONException e) {
                    Logger.error("MnoNetwork :: processServerResponse :: Cancel Transaction : " + id + "  :: e : " + e);
                    listener.onFailure(NetworkManager.getManager().getLocalizedString(-5008)
                            , -5008, id);
                    response = null;
                }
                break;
            default:
                // contact sync batches use request ids in this range
                if (id >= 5000 && id <= 50000) {
                    // Both ends are included, so 5000 and 50000 both match; no RequestID constant
                    // falls in this range.
                    try {
                        JSONObject jsonResponse = new JSONObject(responseStr);
                        response = new Gson().fromJson(jsonResponse.get("contacts").toString(),
                                new TypeToken<ArrayList<String>>() {
                                }.getType());
                    } catch (Exception e) {
                        // Unlike the other branches, a failure here is only logged and the
                        // listener is not told, so the caller just gets null.
                        Logger.error("MnoNetwork :: getResponse :: ServiceContactSync : " + id + "  :: e : " + e);
                        response = null;
                    }
                } else
                    response = null;
                break;
        }

        // Depending on the id, response may be a model, a list, a String or a raw JSON value, so
        // the caller must cast it according to the id it sent.
        return response;
    }

    /**
     * Round-trips an object through Gson's JSON text into an org.json JSONObject. Returns null
     * when that text is not a JSON object, for example for a null argument (Gson writes "null") or
     * for a collection (a JSON array).
     */
    public JSONObject getJsonObject(Object object) {
        Gson gsonData;
        try {
            gsonData = new Gson();
            String jsonObject = gsonData.toJson(object);
            return new JSONObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }

    }
}
