/*
 * Uploads the contacts still marked unsynced and records which ones the server reports as
 * registered. startContactSync loads the list and opens the directory socket, and that socket's
 * onConnected asks for a clientedge component. onSuccess then opens the clientedge socket at the
 * returned address, and its onConnected sends every slot at once. Each slot answer or failure
 * advances currentSlot, and checkAndUpdate ends the run once currentSlot reaches totalSlot.
 * stopService clears isRunning, which makes a second startContactSync return while a run is
 * active.
 */
package com.symelio.tcell.manager;

import android.content.Intent;

import com.symelio.tcell.network.MnoNetwork;
import com.symelio.tcell.network.MyRequestParam;
import com.symelio.tcell.utils.AppVariable;
import com.brivovik.contacts.db.DatabaseHandler;
import com.brivovik.contacts.manager.ContactsManager;
import com.brivovik.network.SocketIO;
import com.brivovik.network.ViMoNetApplication;
import com.brivovik.network.helper.Logger;
import com.brivovik.network.listener.ConnectionListener;
import com.brivovik.network.listener.SocketListener;
import com.brivovik.network.manager.AppController;
import com.brivovik.network.manager.DsDomainManager;
import com.brivovik.network.model.ComponentInfo;
import com.brivovik.network.model.RequestInfo;
import com.brivovik.network.model.RequestParam;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs one contact upload in two phases. A directory service lookup returns a clientedge
 * component, then that component receives the contacts in slots of 50. Both sockets report to this
 * same listener, and isDirectoryLookup decides which phase a callback belongs to; onDisconnected
 * goes by the component name instead.
 */
public class ContactSyncManager extends SocketListener implements AppVariable {

    /**
     * Eager single instance handed out by syncManager; every callback and counter of a run is
     * shared through it.
     */
    private static ContactSyncManager instanceManager = new ContactSyncManager();
    /**
     * Set by startContactSync and cleared only by stopService or by an empty contact list; while
     * true, a new start returns at once.
     */
    private boolean isRunning = false;
    private final String DS_COMPONENT_KEY = "directoryService";
    private final int MAX_SIZE_FOR_CONTACT_SYNC = 50;
    /**
     * Maps each syncContacts request id to the contacts of its slot, so needContactSyncAgain can
     * mark exactly those contacts once the server answers that id.
     */
    private Map<Integer, List<Map<String, String>>> requestedParamInfo = new HashMap<>();
    private SocketIO directoryService = null, clientEdge = null;
    private List<Map<String, String>> currentContactListToSync;
    /**
     * totalSlot is the number of requests sent, and currentSlot counts answered ones, success or
     * failure, and is set to -1 once the run is finished. failureCount counts failed answers and
     * only decides what stopService logs.
     */
    private int totalSlot = 0, currentSlot = 0, failureCount = 0;
    /**
     * Routes onSuccess and onFailure to a phase. It is true from connectDirectoryService until
     * connectClientedge.
     */
    private Boolean isDirectoryLookup = false;

    public ContactSyncManager() {
    }

    public static ContactSyncManager syncManager() {
        return instanceManager;
    }

    @Override
    public void onConnected(String componentName) {
        Logger.method(this, "onConnected");
        if (componentName == null) {
            Logger.error("onConnected :: Received null component name");
            return;
        }
        if (componentName.equals(DS_COMPONENT_KEY)) {
            if (directoryService == null) {
                Logger.error("onConnected :: Directory Service Socket is died");
                return;
            }
            // Asks for a clientedge component for the user's country with request id 102 and a
            // 20000 timeout; the answer reaches onSuccess while isDirectoryLookup is still true.
            RequestParam param = new RequestParam();
            param.addParam("componentName", "clientedge");
            if (PreferenceManager.getManager().getBoolean("isDevComponent")) {
                param.addParam("componentStatus", "dev");
            }
            param.addParam("isoCountryCode", AppDataManager.getManager().getIsoCountryCode());
            RequestInfo info = new RequestInfo("clientedge", "servicedirectory.getComponent", 102, 20000, param, null);
            directoryService.send(info);

        } else {
            if (clientEdge == null) {
                Logger.error("onConnected :: Client edge socket is died");
                return;
            }
            // Ceiling division: 120 contacts give 120 / 50 = 2, and since 2 * 50 = 100 < 120 one
            // slot is added, so totalSlot is 3 with starts 0, 50 and 100.
            totalSlot = currentContactListToSync.size() / MAX_SIZE_FOR_CONTACT_SYNC;
            Logger.data("currentContactListToSync size : " + currentContactListToSync.size());
            Logger.data("total slot : " + totalSlot);
            if (totalSlot * MAX_SIZE_FOR_CONTACT_SYNC < currentContactListToSync.size())
                ++totalSlot;
            Logger.data("total slot : " + totalSlot);
            Random generator = new Random();
            int ProgramID;
            // All slots are sent without waiting for answers; completion is detected only by
            // counting answers in currentSlot.
            for (int i = 0; i < totalSlot; ++i) {
                int slotStart = i * MAX_SIZE_FOR_CONTACT_SYNC;
                ArrayList<Map<String, String>> contactsList = getContactArrayList(slotStart);
                ArrayList<String> numbers = getContactArrayList(contactsList);
                if (contactsList != null) {
                    Logger.data("SyncManager :: onConnected :: list size : " + contactsList.size());
                    RequestParam param = MyRequestParam.myParam();
                    param.addParam("contacts", numbers);
                    // The request id is random in 5000..49999 and is the key that later finds this
                    // slot in requestedParamInfo.
                    ProgramID = generator.nextInt(45000) + 5000;
                    requestedParamInfo.put(ProgramID, contactsList);
                    RequestInfo info = new RequestInfo(componentName, "clientedge.syncContacts", ProgramID, 20000, param, null);
                    clientEdge.send(info);
                } else {
                    Logger.error("Got null value instead of contact list. Will try again");
                }
            }
        }
    }

    /**
     * Ends the run by clearing isRunning so startContactSync can run again.
     */
    private synchronized void stopService(String msg) {
        Logger.method(this, "stopService :: " + msg);
        if (failureCount == 0)
            Logger.message("Sync Manager :: Contact sync successfully completed");
        else
            Logger.error("Sync Manager :: Contact sync not completed. Need to restart");

        isRunning = false;
    }

    @Override
    public void onDisconnected(String s) {
        Logger.method(this, "onDisconnected");
        // The argument names the socket that dropped, so the directory socket closed by
        // connectClientedge is not taken for clientedge.
        if (DS_COMPONENT_KEY.equals(s)) {
            if (directoryService != null) {
                // If the directory socket dropped without the app asking, the lookup cannot
                // finish, so the run is stopped; after the close made by connectClientedge only
                // the reference is cleared.
                if (!directoryService.isDisconnectedByApp()) {
                    Logger.error("Directory service is not disconnected by client");
                    stopService("DS comp network is disconnected");
                }
            }
            directoryService = null;
        } else {
            // A clientedge drop the app did not request goes through checkAndUpdate, which
            // finishes the run if every slot was answered and otherwise stops it when the socket
            // reports it is not connected.
            if (clientEdge != null && !clientEdge.isDisconnectedByApp()) {
                checkAndUpdate();
            } else {
                // An app-requested close, such as the one checkAndUpdate makes after the last
                // slot, ends here with the reference cleared and the run stopped.
                clientEdge = null;
                stopService("Interface :: onDisconnected");
            }
        }
    }

    @Override
    public void onFailure(String componentName, String errorMessage, int errorCode, int reqId) {
        // During the lookup, each failure branch below ends in stopService.
        if (isDirectoryLookup) {
            if (directoryService == null) {
                stopService(errorMessage);
            } else {
                // A connected socket is disconnected and the run is stopped here as well.
                // Otherwise the socket is cleared and the run is stopped directly.
                if (directoryService != null && directoryService.isConnected()) {
                    directoryService.disconnect();
                    stopService(errorMessage);
                } else if (directoryService != null) {
                    directoryService.clearConnection();
                    directoryService = null;
                    stopService(errorMessage);
                }
            }
        } else {
            // A failed slot still counts as answered, so the run can still reach totalSlot and
            // finish.
            ++this.currentSlot;
            ++this.failureCount;
            this.checkAndUpdate();
        }

    }

    /**
     * Finishes the run when clientEdge is gone or every slot is answered; otherwise it only stops
     * the run if the clientedge socket is no longer connected.
     */
    private synchronized void checkAndUpdate() {
        if (clientEdge == null || currentSlot == totalSlot) {
            // A currentSlot of -1 marks a run already finished here, so a later call reaching this
            // block returns without a second completion.
            if (currentSlot == -1) {
                Logger.error("Sync Manager :: duplicate check");
                return;
            }
            // isContactSyncDone is set only when all slots were answered, even if some failed, and
            // only the first time.
            if (currentSlot == totalSlot && !PreferenceManager.getManager().getBoolean("isContactSyncDone")) {
                Logger.message("Contact Sync :: check :: ");
                PreferenceManager.getManager().addPreference("isContactSyncDone", true);
            }
            currentSlot = -1;
            // A connected socket is only disconnected, and the run is then stopped by
            // onDisconnected; otherwise the socket is cleared and the run stopped here.
            if (clientEdge != null) {
                if (clientEdge.isConnected()) {
                    clientEdge.disconnect();
                } else {
                    clientEdge.clearConnection();
                    clientEdge = null;
                    stopService("CE component connection is not connection");
                }
            } else {
                stopService("CE reference is null");
            }
            // The contact screen is told with loadStatus 10 only while the app is in the
            // foreground.
            if (AppController.isRunningInForeground()) {
                Intent intent = new Intent("contactReceiver");
                intent.putExtra("contact", true);
                intent.putExtra("loadStatus", 10);
                ViMoNetApplication.getApplication().sendBroadcast(intent);
            }
        } else if (!clientEdge.isConnected()) {
            stopService("CE component is not in connected state");
        }

    }

    @Override
    public void onSuccess(String componentName, Object response, int requestId) {
        Logger.method(this, "onSuccess :: componentname :: " + requestId);
        // isDirectoryLookup picks the phase because both sockets report to this one listener.
        if (isDirectoryLookup) {
            JSONObject myResponse = MnoNetwork.network().getJsonObject(response);
            if (myResponse != null) {
                // Parse failures in the directory answer go to this class's onFailure with the
                // original component name, which stops the run because isDirectoryLookup is still
                // true.
                ComponentInfo info = (ComponentInfo) MnoNetwork.network().processServerResponse(response, new ConnectionListener() {
                    @Override
                    public void onFailure(String s, int i, int i1) {
                        ContactSyncManager.this.onFailure(componentName, s, i, i1);
                    }

                    @Override
                    public void onSuccess(Object o, int i) {

                    }
                }, requestId);
                if (info != null) {
                    Logger.data("info data :: " + info.getComponentIp());
                    connectClientedge(info);
                }
            } else {
                stopService("Received ce info is invalid");
            }
        } else {
            // Each answer counts its slot before any parsing, so even a null or malformed answer
            // moves the run towards completion.
            ++this.currentSlot;
            Logger.message("Received response from for contact sync");
            if (response == null) {
                ++this.failureCount;
            } else {
                JSONObject myResponse = MnoNetwork.network().getJsonObject(response);
                if (myResponse != null) {
                    // A parse error reported through this listener adds a failure, while the slot
                    // already counts as answered.
                    Object resultObject = MnoNetwork.network().processServerResponse(response, new ConnectionListener() {
                        @Override
                        public void onFailure(String s, int i, int i1) {
                            ++ContactSyncManager.this.failureCount;
                        }

                        @Override
                        public void onSuccess(Object o, int i) {

                        }
                    }, requestId);
                    if (resultObject != null) {
                        // The result is read as the list of numbers the server reports as
                        // registered; they are stored, and then every contact of this slot is
                        // marked synced.
                        ArrayList<String> contactList = new ArrayList<>((ArrayList<String>) resultObject);
                        if (contactList.size() > 0) {
                            ContactsManager.getManager().addRegisteredNumbers(contactList);
                        }
                        needContactSyncAgain(requestId);
                    }
                } else {
                    ++this.failureCount;
                }
            }
            // Runs after every clientedge answer, so the last answer to arrive is the one that
            // finishes the run.
            checkAndUpdate();
        }
    }

    // Marks every contact of the answered request as synced and forgets the request
    private void needContactSyncAgain(int programId) {
        // Consecutive entries with the same id trigger one update: ids 7, 7, 9 give updates for 7
        // and 9.
        Logger.method(this, "updateSyncStatus");
        List<Map<String, String>> contactList = requestedParamInfo.get(programId);
        if (contactList != null) {
            if (contactList.size() > 0) {
                long lastId = -1;
                for (Map<String, String> contact : contactList) {
                    long currentId = Long.valueOf(contact.get("id") + "");
                    if (currentId != lastId) {
                        ContactsManager.getManager().updateSyncedCompleted(currentId);
                        lastId = currentId;
                    }
                }
            }
        }
        // Removed even when no list was found, so each answered request leaves no entry behind.
        requestedParamInfo.remove(programId);
    }

    public void startContactSync() {
        Logger.method(this, "startContactSync");
        if (isRunning) {
            Logger.message("SyncManager :: Already contact sync is running.");
            return;
        }
        Logger.message("SyncManager :: Starting contact sync...");
        isRunning = true;
        // Counters are reset here; totalSlot is recomputed in onConnected once clientedge
        // connects.
        currentSlot = 0;
        failureCount = 0;
        ArrayList<Map<String, String>> contactList = DatabaseHandler.dbHandler().readAllContactsTobeSynced();

        if (contactList == null || contactList.size() == 0) {
            Logger.error("SyncManager :: ArrayList for contact sync is invalid");
            isRunning = false;
        } else {
            // A copy is kept because getContactArrayList slices it by index for every slot.
            currentContactListToSync = new ArrayList<>(contactList);
            Logger.data("SyncManager :: Size of ArrayList for contact sync :: " + currentContactListToSync.size());

            connectDirectoryService();
        }

    }

    private synchronized void connectDirectoryService() {
        // Set before connecting, so that callbacks from the directory socket take the lookup
        // branch.
        isDirectoryLookup = true;
        // The name DS_COMPONENT_KEY is what onConnected and onDisconnected match to recognise this
        // socket.
        directoryService = new SocketIO(DsDomainManager.getManager().myDomain(), 3010, DS_COMPONENT_KEY, true, this);
        directoryService.connect();
    }

    private synchronized void connectClientedge(ComponentInfo info) {
        Logger.method(this, "connectClientedge");
        if (info == null || info.getDomain() == null) {
            Logger.error("Received invalid clientedge component detail");
            stopService("CE component info is not available");
            return;
        }
        // The lookup is done, so the directory socket is closed.
        if (directoryService != null) {
            directoryService.disconnect();
        }
        // From here on, onSuccess and onFailure treat answers as slot results; the socket name
        // below differs from DS_COMPONENT_KEY, so its callbacks take the clientedge branches.
        isDirectoryLookup = false;
        Logger.data("Component IP :: " + info.getDomain());
        clientEdge = new SocketIO(info.getDomain(), info.getNport(), "clientedge+contactSync", true, this);
        clientEdge.connect();
    }

    // Returns one slot of contacts, extended by up to 6 following entries that share the last contact's id
    private ArrayList<Map<String, String>> getContactArrayList(int start) {
        List<Map<String, String>> contactList;
        // With 120 contacts, start 100 gives end 150, cut to 120, so the last slot holds 20; with
        // a single slot the whole list is taken.
        int end = start + MAX_SIZE_FOR_CONTACT_SYNC;
        if (totalSlot == 1 || end > currentContactListToSync.size())
            end = currentContactListToSync.size();

        contactList = new ArrayList<>(currentContactListToSync.subList(start, end));
        if (currentContactListToSync.size() >= end) {
            Map<String, String> contact = contactList.get(contactList.size() - 1);
            String id = contact.get("id");
            // Following entries whose id matches the last one, ignoring case, are appended, at
            // most 6 and stopping at the first different id; these entries are also the first ones
            // of the next slot.
            for (int count = end, diff = 0; count < currentContactListToSync.size() && diff < 6; ++count, ++diff) {
                contact = currentContactListToSync.get(count);
                if (!contact.get("id").equalsIgnoreCase(id))
                    break;
                contactList.add(contact);
            }
        }
        // Returns null when empty, which onConnected logs before skipping the slot.
        return contactList.size() > 0 ? new ArrayList<>(contactList) : null;
    }

    /**
     * Turns each contact map into its "number" value through a JSONObject; an entry without a
     * number throws JSONException, which is printed, and the entry is left out. Null or empty
     * input gives null.
     */
    private ArrayList<String> getContactArrayList(ArrayList<Map<String, String>> currentSubContactList) {
        ArrayList<String> currentSubContactListToSync = new ArrayList<>();
        if (currentSubContactList != null && currentSubContactList.size() > 0) {
            for (Map<String, String> currentMap : currentSubContactList) {
                JSONObject json = new JSONObject(currentMap);
                try {
                    currentSubContactListToSync.add(json.getString("number"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            return null;
        }
        return currentSubContactListToSync;
    }
}
