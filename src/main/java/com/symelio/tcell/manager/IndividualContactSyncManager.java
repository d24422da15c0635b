/*
 * Syncs the phone numbers of single contacts with a server component reached in two steps. A
 * directory-service socket is opened first to look up a client edge address, and then a client
 * edge socket is opened and the numbers are sent to it. Requests wait in pendingList until the
 * client edge connects, move to requestedList once sent, and leave it on a response or a failure.
 * Registered numbers go to ContactsManager and to the caller's listener. Both sockets report to
 * this one listener, and isDirectoryLookup decides which phase onSuccess and onFailure handle.
 * When requestedList empties, checkAndUpdate closes the client edge.
 */
package com.symelio.tcell.manager;

import com.symelio.tcell.listeners.IndividualContactSyncListener;
import com.symelio.tcell.network.MnoNetwork;
import com.symelio.tcell.utils.AppVariable;
import com.brivovik.contacts.db.DatabaseHandler;
import com.brivovik.contacts.manager.ContactsManager;
import com.brivovik.contacts.model.ContactObject;
import com.brivovik.contacts.model.PhoneNumber;
import com.brivovik.network.SocketIO;
import com.brivovik.network.helper.Logger;
import com.brivovik.network.listener.ConnectionListener;
import com.brivovik.network.listener.SocketListener;
import com.brivovik.network.manager.DsDomainManager;
import com.brivovik.network.model.ComponentInfo;
import com.brivovik.network.model.RequestInfo;
import com.brivovik.network.model.RequestParam;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * The single shared instance is created eagerly; its fields are changed both by startContactSync
 * and by the socket callbacks.
 */
public class IndividualContactSyncManager extends SocketListener implements AppVariable {

    private static final IndividualContactSyncManager ourInstance = new IndividualContactSyncManager();

    /**
     * Socket to the directory service; it stays non-null from connectDirectoryService until its
     * disconnect callback, a failure or startContactSync releases it.
     */
    private SocketIO directoryService = null;

    /**
     * Socket to the client edge returned by the lookup; while it is null, the next
     * startContactSync starts a new lookup.
     */
    private SocketIO clientEdge = null;

    /**
     * True from connectDirectoryService until connectClientedge starts a client edge. onSuccess
     * and onFailure use this flag, not the component name, to decide whether a callback belongs to
     * the lookup or to a contact sync.
     */
    private boolean isDirectoryLookup = false;

    /**
     * Component name given to the directory-service socket; onConnected and onDisconnected compare
     * against it to tell the two sockets apart.
     */
    private final String DS_COMPONENT_KEY = "dsContact";

    /**
     * Requests created while no client edge is connected, keyed by request id; onConnected sends
     * them once the client edge is up.
     */
    private Map<Integer, ContactSyncRequest> pendingList;

    /**
     * Requests already sent to the client edge and awaiting a response, keyed by request id; an
     * empty map is the point at which the client edge is closed.
     */
    private Map<Integer, ContactSyncRequest> requestedList;



    private IndividualContactSyncManager() {

        pendingList = new HashMap<>();

        requestedList = new HashMap<>();

    }

    /**
     * Closes or drops the client edge. A connected socket is only asked to disconnect and the
     * reference is kept, so the onDisconnected callback finishes the cleanup. An unconnected
     * socket is cleared and nulled, and all requests are dropped through stopService, as they also
     * are when no socket exists.
     */
    private synchronized void checkAndUpdate() {

        Logger.method(this, "checkAndUpdate");
        if (clientEdge != null) {
            if (clientEdge.isConnected()) {
                clientEdge.disconnect();
            } else {
                clientEdge.clearConnection();
                clientEdge = null;

                stopService("ICS :: component connection is not connection");
            }
        } else {
            stopService("ICS :: reference is null");
        }

    }

    /**
     * Connects to the client edge component returned by the directory service
     */
    private synchronized void connectClientedge(ComponentInfo componentInfo) {

        Logger.method(this, "connectClientedge");

        // Without a domain there is nowhere to connect, so every queued request is dropped.
        if (componentInfo == null || componentInfo.getDomain() == null) {
            Logger.error("ICS :: Received invalid clientedge component detail");
            stopService("ICS :: component info is not available");
        } else {

            // Clearing the flag before connecting routes the client edge's later onSuccess and
            // onFailure callbacks to the contact sync branch.
            isDirectoryLookup = false;

            Logger.data("ICS :: Component IP :: " + componentInfo.getDomain());

            // The component name differs from DS_COMPONENT_KEY, so onConnected treats this socket
            // as the client edge and sends the queued requests on it.
            clientEdge = new SocketIO(componentInfo.getDomain(), componentInfo.getNport(), "clientedge+contactSync", true, this);
            clientEdge.connect();
        }
    }

    /**
     * Connects to the directory service to look up the client edge component
     */
    private synchronized void connectDirectoryService() {

        // Set before connecting so that callbacks arriving during the lookup are handled as
        // directory-service ones.
        isDirectoryLookup = true;
        // The directory service is reached on the domain from DsDomainManager at port 3010;
        // onConnected sends the lookup once this socket is up.
        directoryService = new SocketIO(DsDomainManager.getManager().myDomain(), 3010, DS_COMPONENT_KEY, true, this);
        directoryService.connect();

    }

    public static IndividualContactSyncManager getInstance() {
        return ourInstance;
    }

    /**
     * Maps each PhoneNumber to its E.164 string, keeping the order; an empty input gives an empty
     * list.
     */
    private ArrayList<String> getList(ArrayList<PhoneNumber> phoneNumbers) {

        ArrayList<String> numbers = new ArrayList<>();

        for (PhoneNumber number : phoneNumbers) {
            numbers.add(number.getE164());
        }

        return numbers;

    }

    /**
     * Drops all queued and in-flight requests; their listeners never receive a callback.
     */
    private synchronized void stopService(String reason) {
        Logger.method(this, "stopService :: " + reason);
        pendingList.clear();
        requestedList.clear();
    }

    @Override
    public void onConnected(String componentName) {

        Logger.method(this, "onConnected");

        if (componentName != null) {
            // The directory-service connection sends the client edge lookup; any other component
            // name is treated as the client edge.
            if (componentName.equals(DS_COMPONENT_KEY)) {

                if (directoryService == null) {
                    Logger.error("ICS :: onConnected :: Directory Service Socket is died");
                } else {
                    RequestParam requestParam = new RequestParam();
                    requestParam.addParam("componentName", "clientedge");

                    // getBoolean defaults to false, so an absent isDevComponent preference leaves
                    // out componentStatus.
                    boolean isDevComponentName = PreferenceManager.getManager().getBoolean("isDevComponent");

                    if (isDevComponentName) {
                        requestParam.addParam("componentStatus", "dev");
                    }

                    requestParam.addParam("isoCountryCode", AppDataManager.getManager().getIsoCountryCode());

                    // The lookup request has id 102 and timeout 20000; its reply comes back
                    // through onSuccess while isDirectoryLookup is still true.
                    RequestInfo requestInfo = new RequestInfo("clientedge", "servicedirectory.getComponent", 102, 20000, requestParam, null);

                    directoryService.send(requestInfo);
                }

            } else {

                if (clientEdge == null) {
                    Logger.error("ICS :: onConnected :: Client edge socket is died");
                } else {

                    // Snapshot of pendingList, so that pendingList can be cleared before the sends
                    // while the loop still holds every request.
                    Map<Integer, ContactSyncRequest> tempList = new HashMap<>(pendingList);
                    Set<Integer> ids = tempList.keySet();

                    // Each request enters requestedList before it is sent, so a response or
                    // failure for its id finds it there.
                    for (int id : ids) {
                        requestedList.put(id, tempList.get(id));
                    }

                    pendingList.clear();

                    for (int id : ids) {

                        ContactSyncRequest contactSyncRequest = tempList.get(id);
                        RequestParam requestParam = RequestParam.myRequest();
                        requestParam.addParam("contacts", getList(ContactSyncRequest.getPhoneNumbers(contactSyncRequest)));

                        // The socket's reported component name is the target, and the request's
                        // own random id is the id that comes back in onSuccess or onFailure.
                        RequestInfo requestInfo = new RequestInfo(componentName, "clientedge.syncContacts", ContactSyncRequest.getRequestId(contactSyncRequest), 20000, requestParam, null);

                        clientEdge.send(requestInfo);

                    }

                }

            }

        } else {
            Logger.error("ICS :: onConnected :: Received null component name");
        }

    }

    @Override
    public void onDisconnected(String componentName) {

        Logger.method(this, "onDisconnected");

        // Both sockets share this listener; the component name tells which one the callback
        // belongs to.
        if (DS_COMPONENT_KEY.equals(componentName)) {
            // An unexpected drop of the directory socket means the lookup cannot finish, so queued
            // requests are dropped. After the app-initiated disconnect that onSuccess makes once
            // the lookup reply arrives, pending requests stay for the client edge.
            if (directoryService != null && !directoryService.isDisconnectedByApp()) {
                Logger.error("ICS :: Directory service is not disconnected by client");
                stopService("ICS :: DS comp network is disconnected");
            }
            directoryService = null;
        } else {
            // A drop the app did not ask for goes through checkAndUpdate, which clears the
            // unconnected socket and all requests; otherwise the reference is released and
            // requests are cleared here.
            if (clientEdge != null && !clientEdge.isDisconnectedByApp()) {
                checkAndUpdate();
            } else {
                clientEdge = null;
                stopService("ICS :: Interface :: onDisconnected");
            }
        }

    }

    @Override
    public void onFailure(String componentName, String socketErrorMessage,
                          int socketErrorCode, int requestID) {

        // During the lookup any failure ends it. A connected directory socket is disconnected and
        // left to onDisconnected; otherwise the socket is released and all requests are dropped.
        if (isDirectoryLookup) {
            if (directoryService != null) {
                if (directoryService.isConnected()) {
                    directoryService.disconnect();
                } else {
                    directoryService.clearConnection();
                    directoryService = null;

                    stopService(socketErrorMessage);
                }
            } else {
                stopService(socketErrorMessage);
            }
        } else {

            // Only the failed request is removed here; checkAndUpdate closes the client edge once
            // no other request is in flight.
            requestedList.remove(requestID);
            if (requestedList.isEmpty()) {
                checkAndUpdate();
            }

        }

    }

    @Override
    public void onSuccess(String componentName, Object response, int requestId) {

        Logger.method(this, "onSuccess :: componentname :: " + requestId);

        // A reply with a JSON body is taken as the lookup result, and the directory socket is
        // disconnected first because it is no longer needed.
        if (isDirectoryLookup) {
            if (MnoNetwork.network().getJsonObject(response) != null) {
                if (directoryService != null) {
                    directoryService.disconnect();
                }

                // Parsing errors reported by processServerResponse are fed back into onFailure,
                // which ends the lookup because isDirectoryLookup is still true.
                ComponentInfo componentInfo = (ComponentInfo) MnoNetwork.network().processServerResponse(response, new ConnectionListener() {
                    @Override
                    public void onSuccess(Object response, int requestId) {
                        // not required
                    }

                    @Override
                    public void onFailure(String errorMessage, int errorCode, int requestId) {
                        IndividualContactSyncManager.this.onFailure(componentName, errorMessage, errorCode, requestId);
                    }
                }, requestId);

                // When parsing yields null, no client edge connection is started here.
                if (componentInfo != null) {

                    Logger.data("ICS :: info data :: " + componentInfo.getComponentIp());

                    connectClientedge(componentInfo);
                }
            } else {
                stopService("ICS :: Received ce info is invalid");
            }
        } else {

            Logger.message("ICS :: Received response from for contact sync");

            // A null response removes only this request; the empty check below may then close the
            // client edge.
            if (response == null) {
                Logger.error("ICS :: Received invalid response for " + requestId);
                requestedList.remove(requestId);
            } else if (MnoNetwork.network().getJsonObject(response) != null) {

                Object data = MnoNetwork.network().processServerResponse(response, new ConnectionListener() {
                    @Override
                    public void onSuccess(Object successObject, int requestId) {
                        // not required
                    }

                    @Override
                    public void onFailure(String errorMessage, int errorCode, int requestId) {
                        IndividualContactSyncManager.this.onFailure(componentName, errorMessage, errorCode, requestId);
                    }
                }, requestId);

                // A list result holds the numbers the server reports as registered; it is copied
                // before being handed on.
                if (data instanceof ArrayList) {

                    ArrayList<String> registeredContacts = new ArrayList<>((ArrayList<String>) data);

                    // Only a non-empty list is added to ContactsManager, but the listener is told
                    // in every case, possibly with an empty list.
                    if (registeredContacts.size() > 0) {
                        ContactsManager.getManager().addRegisteredNumbers(registeredContacts);
                    }

                    ContactSyncRequest contactSyncRequest = requestedList.get(requestId);

                    // The id can be missing if stopService already cleared the map, and then
                    // nobody is notified.
                    if (contactSyncRequest != null) {
                        ContactSyncRequest.getListener(contactSyncRequest).individualContactSyncCompleted(registeredContacts);
                    }

                    requestedList.remove(requestId);

                } else if (data != null) {
                    // Any other non-null result counts as a failure with code -1; onFailure
                    // removes the id and may close the client edge.
                    onFailure(componentName, "error", -1, requestId);
                }

            } else {
                // A response without a JSON body is dropped together with its request.
                requestedList.remove(requestId);
            }

            // Runs once no request is left in flight, so the client edge is closed after the last
            // response.
            if (requestedList.isEmpty()) {
                checkAndUpdate();
            }

        }
    }

    /**
     * Entry point for one contact. A null contact is only logged; otherwise the request is either
     * queued in pendingList or sent at once, depending on which sockets exist and are connected.
     */
    public void startContactSync(ContactObject contactObject, ArrayList<PhoneNumber> phoneNumbers, IndividualContactSyncListener listener) {

        Logger.method(this, "startContactSync");

        if (contactObject == null) {
            Logger.error("ICS :: startContactSync :: Invalid contact object to be synced");
        } else if (phoneNumbers == null || phoneNumbers.size() == 0) {
            Logger.error("ICS :: startContactSync :: Invalid numbers to be synced");

            // With no numbers there is nothing to ask the server, so the contact's row is marked
            // IS_SYNCED at once, with no network request.
            DatabaseHandler.dbHandler().updateColumnStatus(contactObject.getContactIdInPhoneBook(), "IS_SYNCED");

        } else {

            Logger.message("ICS :: startContactSync :: All fine :: CE " + clientEdge + "          ds :: " + directoryService);

            ContactSyncRequest contactSyncRequest = new ContactSyncRequest(listener);
            ContactSyncRequest.setContactObject(contactSyncRequest, contactObject);
            ContactSyncRequest.setPhoneNumbers(contactSyncRequest, phoneNumbers);

            // An unconnected client edge that is still connecting is kept and the request is
            // queued for onConnected to send. One the app is closing is discarded, and the request
            // waits in pendingList until a later call finds no client edge and starts the lookup.
            if (clientEdge != null && !clientEdge.isConnected()) {
                Logger.message("ICS :: startContactSync :: Client edge reference is available");

                if (clientEdge.isDisconnectedByApp()) {
                    clientEdge.clearConnection();
                    clientEdge = null;
                }

                pendingList.put(ContactSyncRequest.getRequestId(contactSyncRequest), contactSyncRequest);

            } else {

                // With no client edge, the request is queued and a lookup is started. If a
                // directory socket is already connected, its lookup is under way, and the request
                // waits for the client edge that lookup opens.
                if (clientEdge == null) {

                    // An unconnected directory socket is discarded so that a fresh one is opened
                    // below.
                    if (directoryService != null && !directoryService.isConnected()) {
                        Logger.message("ICS :: startContactSync :: ds reference is available");

                        directoryService.clearConnection();
                        directoryService = null;
                    }

                    pendingList.put(ContactSyncRequest.getRequestId(contactSyncRequest), contactSyncRequest);

                    if (directoryService == null) {

                        Logger.message("ICS :: startContactSync :: ds is null and going to connect");

                        connectDirectoryService();
                    }

                } else {

                    // With a connected client edge, the request is sent at once and recorded in
                    // requestedList to await its response.
                    Logger.message("ICS :: startContactSync :: Sending individual contact sync request");

                    RequestParam requestParam = RequestParam.myRequest();
                    requestParam.addParam("contacts", getList(phoneNumbers));

                    RequestInfo requestInfo = new RequestInfo("clientedge", "contacts.syncUserContacts", ContactSyncRequest.getRequestId(contactSyncRequest), 20000, requestParam, null);

                    clientEdge.send(requestInfo);

                    requestedList.put(ContactSyncRequest.getRequestId(contactSyncRequest), contactSyncRequest);

                }

            }

        }

    }

    /**
     * Holds one sync request: the contact, its numbers, the caller's listener and a random request
     * id. The static helpers read and write these fields on the instance passed in, and the
     * setters return the value they stored.
     */
    public class ContactSyncRequest {

        public ContactObject contactObject;
        public ArrayList<PhoneNumber> phoneNumbers;
        public IndividualContactSyncListener listener;
        public int requestId;

        public ContactSyncRequest(IndividualContactSyncListener listener) {
            this.listener = listener;
            // nextInt(45000) yields 0 to 44999, so ids range from 5000 to 49999; a draw of 0 gives
            // 5000.
            this.requestId = new Random().nextInt(45000) + 5000;
        }

        public static ContactObject setContactObject(ContactSyncRequest contactSyncRequest, ContactObject contactObject) {
            contactSyncRequest.contactObject = contactObject;
            return contactObject;
        }

        public static ArrayList getPhoneNumbers(ContactSyncRequest contactSyncRequest) {
            return contactSyncRequest.phoneNumbers;
        }

        public static ArrayList setPhoneNumbers(ContactSyncRequest contactSyncRequest, ArrayList<PhoneNumber> phoneNumbers) {
            contactSyncRequest.phoneNumbers = phoneNumbers;
            return phoneNumbers;
        }

        public static int getRequestId(ContactSyncRequest contactSyncRequest) {
            return contactSyncRequest.requestId;
        }

        public static IndividualContactSyncListener getListener(ContactSyncRequest contactSyncRequest) {
            return contactSyncRequest.listener;
        }

    }

}
