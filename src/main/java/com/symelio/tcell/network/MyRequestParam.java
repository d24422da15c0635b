/*
 * Builds request parameters that carry the brand, user, plan, country and auth token from
 * AppDataManager, and adds a helper that stores a list as a JSON array.
 */
package com.symelio.tcell.network;

import com.symelio.tcell.manager.AppDataManager;
import com.brivovik.network.helper.Logger;
import com.brivovik.network.model.RequestParam;

import java.util.List;

import org.json.JSONArray;

/**
 * <p>
 * Request parameter to be send with all API
 * </p>
 */
public class MyRequestParam extends RequestParam {
    /**
     * The values are read once here, so an instance created before the token changes keeps the old
     * token.
     */
    public MyRequestParam() {
        addParam("brand", "mno");
        addParam("userId", AppDataManager.getManager().getUserId());
        addParam("planId", AppDataManager.getManager().getPlanId());
        addParam("isoCountryCode", AppDataManager.getManager().getIsoCountryCode());
        addParam("authToken", AppDataManager.getManager().getToken());
    }

    public static MyRequestParam myParam() {
        return new MyRequestParam();
    }

    public void addArray(String key,List listOfAdminId) {
        try {

            // On failure the error is logged and the key is left out.
            addParam(key, new JSONArray(listOfAdminId));
        } catch (Exception e) {
            Logger.error("MyRequestParam :: Unable to add String param + " + e.toString());
        }
    }
}
