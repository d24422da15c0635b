// Stand-in for the messenger backend (a server that can't be had): a WebSocket server on loopback
// that the app's own transport connects to (set the endpoint_url preference ENDPOINT_URL_CHOSEN to
// url()). It speaks the framing of the libplib stand-in (PlibEngine): one JSON record a frame,
// {"id": request id, "t": SWIG type, "f": {fields}, "v": [items]}, and answers each request with
// the request's id. Subscribers, contacts, chats, messages and calls live in memory. Sign-in codes
// go by no SMS: the code is printed and held (smsCode); billing charges nothing and answers unpaid.
// Run alone: java backend.BackendServer [port].
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public final class BackendServer implements Closeable {
    // TorronorAPI_Result numbers.
    private static final int OK = 0, BAD_REQUEST = 2, UNAUTHORIZED = 6, NOT_FOUND = 7, BILLING_ERROR = 8;
    // ChatMessage.Status numbers.
    private static final int SENT = 1, DELIVERED = 2, READ = 4;
    // A message's state numbers (ChatMessage.Existence), and the service number of a message that is no service message.
    private static final int EXISTS = 1, DELETED = 2, NOT_SERVICE = 255;

    private final MockWebServer web = new MockWebServer();
    private final Random random = new Random();
    private final Map<String, Sub> subs = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<Long, Chat> chats = new LinkedHashMap<>();
    private final Map<Long, byte[]> files = new HashMap<>();
    private final Map<Long, String> fileExts = new HashMap<>();
    private final Map<String, Call> calls = new HashMap<>();
    private final List<Conn> conns = new ArrayList<>();
    private long hindex;
    private long chatIds;
    private long smIds;

    private static final class Sub {
        final String number;
        final Set<String> devices = new HashSet<>();
        final Map<String, JsonObject> contacts = new LinkedHashMap<>();
        final Set<String> blocked = new HashSet<>();
        String password = "", name = "", avatar = "", lang = "", pushToken = "";
        String statusTime = "", userStatusTime = "";
        int userStatus, routeDirection;
        long pinbot, hindex;

        Sub(String number) { this.number = number; }
    }

    private static final class Conn {
        final WebSocket ws;
        Sub sub;
        String number = "", device = "";

        Conn(WebSocket ws) { this.ws = ws; }
    }

    private static final class Chat {
        final long id;
        final boolean priv;
        final List<String> nums = new ArrayList<>();
        final Set<String> admins = new HashSet<>(), muted = new HashSet<>();
        final Set<String> former = new HashSet<>(); // removed members: each may still delete its own copy
        final Map<String, Long> read = new HashMap<>();
        final List<Msg> msgs = new ArrayList<>();
        String name = "", description = "", avatar = "", owner = "", created;
        long hindex, repFinal, repRead;

        Chat(long id, boolean priv) { this.id = id; this.priv = priv; }
    }

    private static final class Msg {
        long index, smId, fileHash, hindex, delIndex, replaceIndex, repFinal, repRead;
        String snum, dnum, text, submitted, replaced = "";
        int fileType, mention, channel;
        JsonElement quote, forward;
        final Map<String, String[]> reports = new LinkedHashMap<>(); // number: {done, view}
    }

    private static final class Call {
        String id, caller, callee, date;
        boolean video, answered, missed;
        long hindex;
        final Set<String> deletedBy = new HashSet<>();
    }

    public BackendServer start(int port) throws IOException {
        web.setDispatcher(new Dispatcher() {
            @Override public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().withWebSocketUpgrade(new Listener());
            }
        });
        web.start(InetAddress.getLoopbackAddress(), port);
        return this;
    }

    /** The address to point the app's endpoint setting at. */
    public String url() {
        return "http://" + host() + ":" + web.getPort() + "/";
    }

    private static String host() {
        return InetAddress.getLoopbackAddress().getHostAddress();
    }

    /** The sign-in code last "sent by SMS" to this number. */
    public synchronized String smsCode(String number) {
        return codes.get(number);
    }

    @Override public void close() throws IOException {
        web.shutdown();
    }

    public static void main(String[] args) throws IOException, InterruptedException {
        BackendServer server = new BackendServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Backend at " + server.url());
        Thread.currentThread().join();
    }

    private final class Listener extends WebSocketListener {
        private Conn conn;

        @Override public void onOpen(WebSocket ws, Response response) {
            synchronized (BackendServer.this) {
                conn = new Conn(ws);
                conns.add(conn);
            }
        }

        @Override public void onMessage(WebSocket ws, String text) {
            try {
                JsonObject frame = JsonParser.parseString(text).getAsJsonObject();
                synchronized (BackendServer.this) {
                    handle(conn, frame.get("id").getAsLong(), frame.get("t").getAsString(), frame.has("f") ? frame.getAsJsonObject("f") : new JsonObject());
                }
            } catch (RuntimeException e) {
                System.out.println("Backend: bad frame " + text + ": " + e);
            }
        }

        @Override public void onClosing(WebSocket ws, int code, String reason) {
            ws.close(1000, null);
            gone();
        }

        @Override public void onFailure(WebSocket ws, Throwable t, Response response) {
            gone();
        }

        private void gone() {
            synchronized (BackendServer.this) {
                conns.remove(conn);
                if (conn.sub != null) offline(conn);
            }
        }
    }

    // ---- records

    /** A record to send: type and fields. */
    private static final class R {
        final JsonObject o = new JsonObject();
        final JsonObject f = new JsonObject();

        R(String type) {
            o.addProperty("t", type);
            o.add("f", f);
        }

        R p(String key, Object v) {
            f.add(key, json(v));
            return this;
        }
    }

    private static JsonElement json(Object v) {
        if (v instanceof R) return ((R) v).o;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        return new JsonPrimitive(String.valueOf(v));
    }

    private static JsonObject vector(String type, List<?> items) {
        JsonObject o = new JsonObject();
        o.addProperty("t", type);
        JsonArray v = new JsonArray();
        for (Object item : items) v.add(json(item));
        o.add("v", v);
        return o;
    }

    private static String s(JsonObject f, String key) {
        JsonElement e = f.get(key);
        return e != null && e.isJsonPrimitive() ? e.getAsString() : "";
    }

    private static long n(JsonObject f, String key) {
        JsonElement e = f.get(key);
        if (e == null || !e.isJsonPrimitive()) return 0;
        if (e.getAsJsonPrimitive().isBoolean()) return e.getAsBoolean() ? 1 : 0;
        return new BigDecimal(e.getAsString()).longValue();
    }

    private static boolean b(JsonObject f, String key) {
        return n(f, key) != 0;
    }

    /** The items of a vector field: records' fields, or plain values as strings. */
    private static List<JsonElement> items(JsonObject f, String key) {
        List<JsonElement> out = new ArrayList<>();
        JsonElement e = f.get(key);
        if (e != null && e.isJsonObject() && e.getAsJsonObject().has("v")) {
            for (JsonElement item : e.getAsJsonObject().getAsJsonArray("v")) {
                out.add(item.isJsonObject() ? item.getAsJsonObject().getAsJsonObject("f") : item);
            }
        }
        return out;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z", Locale.US).format(new Date());
    }

    private void send(Conn c, long id, R r) {
        JsonObject frame = r.o.deepCopy();
        frame.addProperty("id", id);
        c.ws.send(frame.toString());
    }

    /** To every online device of the subscriber, with id 0. */
    private void push(String number, R r) {
        for (Conn c : conns) if (c.sub != null && c.sub.number.equals(number)) send(c, 0, r);
    }

    private R rsp(String type, int code) {
        return new R(type).p("rsp", code);
    }

    // ---- requests

    private void handle(Conn c, long id, String type, JsonObject f) {
        String base = type.replaceAll("_(Req|Cnf)$", "");
        switch (type) {
            case "Online_Req": online(c, id, f); return;
            case "RegistrationRequired_Cnf": confirmRegistration(c, id, f); return;
            case "Ping_Req": send(c, id, rsp("Ping_Rsp", OK)); return;
            case "Offline_Req": offline(c); send(c, id, rsp("Offline_Rsp", OK)); return;
            case "CheckRegistration_Req": send(c, id, rsp("CheckRegistration_Rsp", OK).p("status", subs.containsKey(s(f, "user")))); return;
            case "RestorePassword_Req": restorePassword(c, id); return;
            default:
        }
        if (c.sub == null) {
            if (type.endsWith("_Req")) send(c, id, rsp(base + "_Rsp", UNAUTHORIZED));
            return;
        }
        Sub me = c.sub;
        switch (type) {
            case "Logout_Req": me.devices.remove(c.device); offline(c); send(c, id, rsp("Logout_Rsp", OK)); return;
            case "LogoutAll_Req": logoutAll(c, me); send(c, id, rsp("LogoutAll_Rsp", OK)); return;
            case "Msg_Cnf": delivered(me, f); return;
            case "Ping_Cnf": case "Rep_Cnf": case "TraceOn_Cnf": case "TraceOff_Cnf": return;
            case "SetPassword_Req": me.password = s(f, "password"); send(c, id, rsp("SetPassword_Rsp", OK)); return;
            case "PushToken_Req": me.pushToken = s(f, "token"); send(c, id, rsp("PushToken_Rsp", OK)); return;
            // Profile and avatars
            case "CS_GetMe_Req": send(c, id, rsp("CS_GetMe_Rsp", OK).p("contact", profile(me)).p("pinbot", me.pinbot)); return;
            case "CS_PutMe_Req":
                if (f.has("name")) me.name = s(f, "name");
                if (f.has("lang")) me.lang = s(f, "lang");
                if (f.has("pinbot")) me.pinbot = n(f, "pinbot");
                if (f.has("avatar")) me.avatar = s(f, "avatar");
                me.hindex = ++hindex;
                send(c, id, rsp("CS_PutMe_Rsp", OK).p("contact", profile(me)).p("pinbot", me.pinbot));
                return;
            case "FS_PutAvatar_Req": case "FS_PutChatAvatar_Req": case "FS_PutMsgFile_Req": putFile(c, id, type, f); return;
            case "FS_GetAvatar_Req": case "FS_GetChatAvatar_Req": case "FS_GetMsgFile_Req": case "FS_GetBackground_Req": getFile(c, id, type, f); return;
            case "FS_GetFileInfo_Req": {
                long hash = n(f, "hash");
                byte[] bytes = files.get(hash);
                R r = rsp("FS_GetFileInfo_Rsp", bytes == null ? NOT_FOUND : OK).p("sm_id", n(f, "sm_id"));
                if (bytes != null) r.p("full_size", bytes.length).p("file_ext", fileExts.get(hash)).p("file_name", hash + "." + fileExts.get(hash));
                send(c, id, r);
                return;
            }
            // Contacts
            case "CS_PutContacts_Req": {
                List<Object> known = new ArrayList<>();
                for (JsonElement e : items(f, "contacts")) {
                    JsonObject contact = e.getAsJsonObject();
                    me.contacts.put(s(contact, "num"), contact);
                    Sub other = subs.get(s(contact, "num"));
                    if (other != null) known.add(profile(other));
                }
                send(c, id, rsp("CS_PutContacts_Rsp", OK).p("contacts", vector("ContactVector", known)));
                return;
            }
            case "CS_DelContacts_Req":
                for (JsonElement e : items(f, "contacts")) me.contacts.remove(s(e.getAsJsonObject(), "num"));
                send(c, id, rsp("CS_DelContacts_Rsp", OK));
                return;
            case "CS_DelAllContacts_Req": me.contacts.clear(); send(c, id, rsp("CS_DelAllContacts_Rsp", OK)); return;
            // The subscriber's block list
            case "BL_Get_Req": send(c, id, rsp("BL_Get_Rsp", OK).p("list", vector("StringVector", new ArrayList<>(me.blocked)))); return;
            case "BL_Add_Req": me.blocked.add(s(f, "block_user")); send(c, id, rsp("BL_Add_Rsp", OK)); return;
            case "BL_Del_Req": me.blocked.remove(s(f, "block_user")); send(c, id, rsp("BL_Del_Rsp", OK)); return;
            case "CS_GetProfiles_Req": {
                List<Object> profiles = new ArrayList<>();
                for (String num : me.contacts.keySet()) {
                    Sub other = subs.get(num);
                    if (other != null && other.hindex > n(f, "index")) profiles.add(profile(other));
                }
                send(c, id, rsp("CS_GetProfiles_Rsp", OK).p("contacts", vector("ContactVector", profiles)).p("last", true));
                return;
            }
            case "CS_GetProfileByNumList_Req": {
                List<Object> profiles = new ArrayList<>();
                for (JsonElement num : items(f, "nums")) {
                    Sub other = subs.get(num.getAsString());
                    if (other != null) profiles.add(profile(other).p("implicit", !me.contacts.containsKey(other.number)));
                }
                send(c, id, rsp("CS_GetProfileByNumList_Rsp", OK).p("contacts", vector("ContactVector", profiles)).p("last", true));
                return;
            }
            // Statuses
            case "SetUserStatus_Req":
                me.userStatus = (int) n(f, "status");
                me.userStatusTime = now();
                send(c, id, rsp("SetUserStatus_Rsp", OK));
                announce(me, new R("ContactUserStatus_Ind").p("num", me.number).p("user_status", me.userStatus).p("user_status_data_time", me.userStatusTime));
                return;
            case "GetStatus_Req": send(c, id, status(rsp("GetStatus_Rsp", OK), me)); return;
            case "GetSubsriberStatus_Req": {
                Sub other = subs.get(s(f, "num"));
                send(c, id, other == null ? rsp("GetSubsriberStatus_Rsp", NOT_FOUND).p("num", s(f, "num")) : status(rsp("GetSubsriberStatus_Rsp", OK), other).p("num", other.number));
                return;
            }
            case "GetSubsribersStatus_Req":
                send(c, id, rsp("GetSubsribersStatus_Rsp", OK));
                for (String num : me.contacts.keySet()) {
                    Sub other = subs.get(num);
                    if (other != null) send(c, 0, new R("ContactStatus_Ind").p("num", num).p("status", isOnline(other) ? 1 : 0).p("status_data_time", other.statusTime));
                }
                return;
            // Chats
            case "Chat_CreatePrivate_Req": {
                Sub other = subs.get(s(f, "number"));
                if (other == null) {
                    send(c, id, rsp("Chat_CreatePrivate_Rsp", NOT_FOUND));
                    return;
                }
                Chat chat = privateChat(me.number, other.number);
                send(c, id, rsp("Chat_CreatePrivate_Rsp", OK).p("chat_id", chat.id).p("create_dt", chat.created).p("hindex", chat.hindex)
                    .p("numbers", vector("StringVector", chat.nums)).p("start_msg_index", 0));
                return;
            }
            case "Chat_CreateGroup_Req": {
                Chat chat = newChat(false, me.number);
                for (JsonElement num : items(f, "numbers")) if (!chat.nums.contains(num.getAsString())) chat.nums.add(num.getAsString());
                chat.name = s(f, "name");
                chat.description = s(f, "description");
                chat.owner = me.number;
                chat.admins.add(me.number);
                send(c, id, rsp("Chat_CreateGroup_Rsp", OK).p("chat_id", chat.id).p("create_dt", chat.created).p("hindex", chat.hindex)
                    .p("numbers", vector("StringVector", chat.nums)));
                changed(chat, me.number);
                return;
            }
            case "Chat_GetListEx_Req": {
                List<Object> list = new ArrayList<>();
                for (Chat chat : chats.values()) {
                    if (chat.nums.contains(me.number) && chat.hindex > n(f, "index")) list.add(new R("ChatL").p("chat_id", chat.id).p("hindex", chat.hindex));
                }
                send(c, id, rsp("Chat_GetListEx_Rsp", OK).p("chats", vector("ChatLVector", list)));
                return;
            }
            case "Chat_GetList_Req": {
                List<Object> list = new ArrayList<>();
                for (Chat chat : chats.values()) {
                    if (chat.nums.contains(me.number) && chat.hindex > n(f, "index")) list.add(chatInfo(chat, me, b(f, "reports")));
                }
                send(c, id, rsp("Chat_GetList_Rsp", OK).p("chats", vector("ChatVector", list)).p("server_dt", now()));
                return;
            }
            case "Chat_CheckList_Req": send(c, id, rsp("Chat_CheckList_Rsp", OK)); return;
            default:
        }
        if (type.startsWith("Chat_") || type.equals("Msg_Req") || type.equals("Rep_Req") || type.equals("Typing_Req")
            || type.equals("DelMsg_Req") || type.equals("ReplaceMsg_Req")) {
            chatRequest(c, id, type, base, f, me);
            return;
        }
        switch (type) {
            // Calls
            case "Dial_Req": {
                Sub callee = subs.get(s(f, "dnum"));
                if (callee == null) {
                    send(c, id, rsp("Dial_Rsp", NOT_FOUND).p("call_id", s(f, "call_id")));
                    return;
                }
                Call call = new Call();
                call.id = s(f, "call_id");
                call.caller = me.number;
                call.callee = callee.number;
                call.date = now();
                call.video = n(f, "channel") != 0;
                call.missed = true;
                call.hindex = ++hindex;
                calls.put(call.id, call);
                String voice = host();
                send(c, id, rsp("Dial_Rsp", OK).p("call_id", call.id).p("snum", me.number).p("dnum", callee.number).p("voice_server", voice));
                push(callee.number, new R("Dial_Ind").p("call_id", call.id).p("snum", me.number).p("dnum", callee.number).p("voice_server", voice));
                return;
            }
            case "Dial_Cnf": {
                Call call = calls.get(s(f, "call_id"));
                if (call != null && n(f, "rsp") == OK) {
                    call.answered = true;
                    call.missed = false;
                    call.hindex = ++hindex;
                }
                return;
            }
            case "Cancel_Req": {
                Call call = calls.get(s(f, "call_id"));
                if (call != null) call.hindex = ++hindex;
                send(c, id, rsp("Cancel_Rsp", call == null ? NOT_FOUND : OK).p("call_id", s(f, "call_id")).p("snum", s(f, "snum")).p("dnum", s(f, "dnum")));
                return;
            }
            case "CallHistory_Req": {
                List<Object> list = new ArrayList<>(), deleted = new ArrayList<>();
                for (Call call : calls.values()) {
                    if ((!call.caller.equals(me.number) && !call.callee.equals(me.number)) || call.hindex <= n(f, "hindex")) continue;
                    boolean incoming = call.callee.equals(me.number);
                    R r = new R("Call").p("call_id", call.id).p("date_time", call.date).p("is_incoming", incoming).p("hindex", call.hindex)
                        .p("is_video", call.video).p("is_missed", incoming && call.missed).p("num", incoming ? call.caller : call.callee).p("is_gsm", false);
                    (call.deletedBy.contains(me.number) ? deleted : list).add(r);
                }
                send(c, id, rsp("CallHistory_Rsp", OK).p("calls", vector("CallVector", list)).p("calls_del", vector("CallVector", deleted)).p("last", true));
                return;
            }
            case "CallHistoryDel_Req": {
                Call call = calls.get(s(f, "call_id"));
                if (call != null) {
                    call.deletedBy.add(me.number);
                    call.hindex = ++hindex;
                }
                send(c, id, rsp("CallHistoryDel_Rsp", call == null ? NOT_FOUND : OK).p("call_id", s(f, "call_id")));
                return;
            }
            case "CallsBadge_Req": {
                long missed = calls.values().stream().filter(call -> call.callee.equals(me.number) && call.missed && !call.deletedBy.contains(me.number)).count();
                send(c, id, rsp("CallsBadge_Rsp", OK).p("badge", missed));
                return;
            }
            // GSM routing: 1 routes the subscriber's mobile calls over IP, 0 leaves them on GSM.
            case "GetRouteDirection_Req": send(c, id, rsp("GetRouteDirection_Rsp", OK).p("direction", me.routeDirection)); return;
            case "SetRouteDirection_Req": me.routeDirection = (int) n(f, "direction"); send(c, id, rsp("SetRouteDirection_Rsp", OK)); return;
            // Billing: nothing is charged and nothing is paid.
            case "Billing_Balance_Req": send(c, id, rsp("Billing_Balance_Rsp", OK).p("balance", "0.00")); return;
            case "Billing_CreditAmounts_Req": send(c, id, rsp("Billing_CreditAmounts_Rsp", OK).p("info", vector("CreditInfoVector", new ArrayList<>())).p("last", true)); return;
            case "Billing_RequestCredit_Req": send(c, id, rsp("Billing_RequestCredit_Rsp", BILLING_ERROR).p("rsp_text", "No credit is offered")); return;
            case "Billing_MobileTransfer_Req": send(c, id, rsp("Billing_MobileTransfer_Rsp", BILLING_ERROR).p("rsp_text", "Not enough funds")); return;
            default:
                if (type.endsWith("_Req")) send(c, id, rsp(base + "_Rsp", BAD_REQUEST));
        }
    }

    // ---- session

    private void online(Conn c, long id, JsonObject f) {
        c.number = s(f, "number");
        c.device = s(f, "DevID");
        Sub sub = subs.get(c.number);
        if (sub != null && sub.devices.contains(c.device)) {
            login(c, sub);
            send(c, id, rsp("Online_Rsp", OK));
            return;
        }
        if (c.number.isEmpty() || c.device.isEmpty()) {
            send(c, id, rsp("Online_Rsp", BAD_REQUEST).p("error_msg", "No number or device"));
            return;
        }
        sendCode(c.number);
        send(c, id, registrationRequired(sub));
    }

    /** Asks for the sign-in: by password if the subscriber has one, else by the code. */
    private static R registrationRequired(Sub sub) {
        return new R("RegistrationRequired_Ind").p("entry_by_pwd", sub != null && !sub.password.isEmpty() ? 1 : 0);
    }

    private void sendCode(String number) {
        String code = String.format(Locale.US, "%04d", random.nextInt(10000));
        codes.put(number, code);
        System.out.println("Backend: SMS to " + number + ": code " + code);
    }

    private void confirmRegistration(Conn c, long id, JsonObject f) {
        Sub sub = subs.get(c.number);
        boolean byCode = !s(f, "code").isEmpty() && s(f, "code").equals(codes.get(c.number));
        boolean byPassword = sub != null && !sub.password.isEmpty() && sub.password.equals(s(f, "password"));
        if (c.number.isEmpty() || !(byCode || byPassword)) {
            // A wrong code or password is asked for again.
            send(c, id, registrationRequired(sub));
            return;
        }
        codes.remove(c.number);
        if (sub == null) {
            sub = new Sub(c.number);
            sub.hindex = ++hindex;
            subs.put(c.number, sub);
        }
        // A registration on another device revokes the number's other registrations.
        for (Conn o : conns) if (o.sub == sub && !o.device.equals(c.device)) send(o, 0, new R("DelRegistration_Ind").p("ip_address", host()).p("last_reg_dt", now()));
        sub.devices.clear();
        sub.devices.add(c.device);
        login(c, sub);
        send(c, id, rsp("Online_Rsp", OK));
    }

    /** Ends the number's registrations: its other online devices are asked to register again. */
    private void logoutAll(Conn c, Sub me) {
        me.devices.clear();
        for (Conn o : conns) {
            if (o.sub == me && o != c) {
                send(o, 0, registrationRequired(me));
                offline(o);
            }
        }
        offline(c);
    }

    private void restorePassword(Conn c, long id) {
        Sub sub = c.sub != null ? c.sub : subs.get(c.number);
        if (sub == null) {
            send(c, id, rsp("RestorePassword_Rsp", NOT_FOUND));
            return;
        }
        sub.password = "";
        sendCode(sub.number);
        send(c, id, rsp("RestorePassword_Rsp", OK));
    }

    private void login(Conn c, Sub sub) {
        boolean was = isOnline(sub);
        c.sub = sub;
        if (!was) {
            sub.statusTime = now();
            announce(sub, new R("ContactStatus_Ind").p("num", sub.number).p("status", 1).p("status_data_time", sub.statusTime));
        }
    }

    private void offline(Conn c) {
        Sub sub = c.sub;
        if (sub == null) return;
        c.sub = null;
        if (!isOnline(sub)) {
            sub.statusTime = now();
            announce(sub, new R("ContactStatus_Ind").p("num", sub.number).p("status", 0).p("status_data_time", sub.statusTime));
        }
    }

    private boolean isOnline(Sub sub) {
        for (Conn c : conns) if (c.sub == sub) return true;
        return false;
    }

    /** To the subscribers who have this one among their contacts. */
    private void announce(Sub sub, R r) {
        for (Sub other : subs.values()) if (other != sub && other.contacts.containsKey(sub.number)) push(other.number, r);
    }

    private R status(R r, Sub sub) {
        return r.p("status", isOnline(sub) ? 1 : 0).p("status_data_time", sub.statusTime).p("user_status", sub.userStatus).p("user_status_data_time", sub.userStatusTime);
    }

    private R profile(Sub sub) {
        return new R("Contact").p("num", sub.number).p("name", sub.name).p("avatar", sub.avatar).p("hindex", sub.hindex).p("torronor", true);
    }

    // ---- files: whole files by hash, sent and fetched in fragments

    private final Map<Long, ByteArrayOutputStream> uploads = new HashMap<>();

    private void putFile(Conn c, long id, String type, JsonObject f) {
        long hash = n(f, "hash");
        ByteArrayOutputStream upload = uploads.computeIfAbsent(hash, h -> new ByteArrayOutputStream());
        if (n(f, "offset") != upload.size()) {
            send(c, id, rsp(type.replace("_Req", "_Rsp"), BAD_REQUEST).p("offset", upload.size()).p("post_size", upload.size()));
            return;
        }
        byte[] bin = Base64.getDecoder().decode(s(f, "bin"));
        // The client's buffer may be larger than the fragment: len tells how many bytes count.
        upload.write(bin, 0, n(f, "len") > 0 ? (int) Math.min(n(f, "len"), bin.length) : bin.length);
        R r = rsp(type.replace("_Req", "_Rsp"), OK).p("file_ext", s(f, "file_ext")).p("offset", n(f, "offset")).p("post_size", upload.size());
        if (upload.size() >= n(f, "full_size")) {
            uploads.remove(hash);
            files.put(hash, upload.toByteArray());
            fileExts.put(hash, s(f, "file_ext"));
            Sub me = c.sub;
            if (type.equals("FS_PutAvatar_Req")) {
                me.avatar = String.valueOf(hash);
                me.hindex = ++hindex;
            } else if (type.equals("FS_PutChatAvatar_Req") && chats.containsKey(n(f, "chat_id"))) {
                Chat chat = chats.get(n(f, "chat_id"));
                chat.avatar = String.valueOf(hash);
                changed(chat, me.number);
            }
        }
        if (type.equals("FS_PutChatAvatar_Req")) r.p("chat_id", n(f, "chat_id"));
        if (type.equals("FS_PutMsgFile_Req")) r.p("sm_id", n(f, "sm_id"));
        send(c, id, r);
    }

    private void getFile(Conn c, long id, String type, JsonObject f) {
        long hash = n(f, "hash");
        if (type.equals("FS_GetAvatar_Req") && subs.containsKey(s(f, "number"))) hash = parse(subs.get(s(f, "number")).avatar);
        if (type.equals("FS_GetChatAvatar_Req") && chats.containsKey(n(f, "chat_id"))) hash = parse(chats.get(n(f, "chat_id")).avatar);
        byte[] bytes = files.get(hash);
        String rspType = type.replace("_Req", "_Rsp");
        R r = rsp(rspType, bytes == null ? NOT_FOUND : OK);
        if (type.equals("FS_GetChatAvatar_Req")) r.p("chat_id", n(f, "chat_id"));
        if (type.equals("FS_GetMsgFile_Req")) r.p("sm_id", n(f, "sm_id"));
        if (bytes != null) {
            int offset = (int) Math.min(n(f, "offset"), bytes.length);
            int len = (int) Math.min(bytes.length - offset, n(f, "len") > 0 ? n(f, "len") : 16384);
            byte[] part = new byte[len];
            System.arraycopy(bytes, offset, part, 0, len);
            r.p("bin", Base64.getEncoder().encodeToString(part)).p("len", len).p("offset", offset).p("full_size", bytes.length).p("file_ext", fileExts.get(hash));
        }
        send(c, id, r);
    }

    private static long parse(String hash) {
        try {
            return Long.parseLong(hash);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // ---- chats and messages

    private Chat newChat(boolean priv, String creator) {
        Chat chat = new Chat(++chatIds, priv);
        chat.nums.add(creator);
        chat.created = now();
        chat.hindex = ++hindex;
        chats.put(chat.id, chat);
        return chat;
    }

    private Chat privateChat(String a, String b) {
        for (Chat chat : chats.values()) {
            if (chat.priv && chat.nums.contains(a) && chat.nums.contains(b)) return chat;
        }
        Chat chat = newChat(true, a);
        if (!a.equals(b)) chat.nums.add(b);
        return chat;
    }

    /** A change: the chat's new index, told to its other members. */
    private void changed(Chat chat, String by) {
        chat.hindex = ++hindex;
        for (String num : chat.nums) {
            if (num.equals(by)) continue;
            Sub other = subs.get(num);
            if (other != null) push(num, new R("Chat_ChangeInfo_Ind").p("chat_id", chat.id).p("index", chat.hindex).p("chat_info", true).p("chat", chatInfo(chat, other, false)));
        }
    }

    private void chatRequest(Conn c, long id, String type, String base, JsonObject f, Sub me) {
        Chat chat = chats.get(n(f, "chat_id"));
        if (chat == null && type.equals("Msg_Req") && !s(f, "dnum").isEmpty() && subs.containsKey(s(f, "dnum"))) chat = privateChat(me.number, s(f, "dnum"));
        if (chat == null || !chat.nums.contains(me.number) && !(type.equals("Chat_Delete_Req") && chat.former.remove(me.number))) {
            if (!type.endsWith("_Cnf") && !type.equals("Typing_Req")) send(c, id, rsp(base + "_Rsp", NOT_FOUND).p("chat_id", n(f, "chat_id")));
            return;
        }
        R ok = rsp(base + "_Rsp", OK).p("chat_id", chat.id);
        switch (type) {
            case "Msg_Req": message(c, id, chat, me, f); return;
            case "Typing_Req":
                for (String num : chat.nums) if (!num.equals(me.number)) push(num, new R("Typing_Ind").p("chat_id", chat.id).p("snum", me.number).p("type", n(f, "type")));
                return;
            case "Rep_Req": {
                Msg m = find(chat, n(f, "msg_index"));
                if (m == null) {
                    send(c, id, rsp("Rep_Rsp", NOT_FOUND).p("chat_id", chat.id));
                    return;
                }
                report(chat, m, me.number, (int) n(f, "status"));
                send(c, id, rsp("Rep_Rsp", OK).p("chat_id", chat.id).p("msg_index", m.index).p("sm_id", m.smId).p("snum", m.snum).p("dnum", me.number).p("status", n(f, "status")));
                return;
            }
            case "Chat_ReadAll_Req": {
                long upTo = n(f, "msg_index") > 0 ? n(f, "msg_index") : Long.MAX_VALUE;
                for (Msg m : new ArrayList<>(chat.msgs)) if (m.index <= upTo && !m.snum.equals(me.number)) report(chat, m, me.number, READ);
                send(c, id, ok);
                return;
            }
            case "Chat_NotRead_Req": send(c, id, ok.p("not_read", unread(chat, me.number))); return;
            case "Chat_GetInfo_Req": send(c, id, ok.p("chats", vector("ChatVector", List.of(chatInfo(chat, me, b(f, "reports")))))); return;
            case "Chat_GetMsgs_Req": {
                long from = n(f, "msg_index"), count = Math.max(1, n(f, "count"));
                List<Msg> picked = new ArrayList<>();
                for (Msg m : chat.msgs) {
                    boolean in = n(f, "dir") == 1 ? m.index >= from : from == 0 || m.index <= from;
                    if (in && m.delIndex == 0) picked.add(m);
                }
                if (n(f, "dir") == 1) picked = picked.subList(0, (int) Math.min(count, picked.size()));
                else picked = picked.subList((int) Math.max(0, picked.size() - count), picked.size());
                send(c, id, ok.p("msgs", msgs(picked, b(f, "reports"), me)));
                return;
            }
            case "Chat_GetMsgsRepFinalEx_Req": case "Chat_GetMsgsRepReadEx_Req": case "Chat_GetMsgsDelEx_Req": case "Chat_GetMsgsReplace_Req":
            case "Chat_GetMsgsRepFinal_Req": case "Chat_GetMsgsRepRead_Req": case "Chat_GetMsgsDel_Req": {
                long since = f.has("hindex") ? n(f, "hindex") : 0, count = n(f, "count") > 0 ? n(f, "count") : Long.MAX_VALUE;
                List<Msg> picked = new ArrayList<>();
                for (Msg m : chat.msgs) {
                    long at = type.contains("Del") ? m.delIndex : type.contains("Replace") ? m.replaceIndex : type.contains("Final") ? m.repFinal : m.repRead;
                    boolean wanted = type.contains("Final") ? status(m) >= DELIVERED : type.contains("Read") ? status(m) == READ : at > 0;
                    if (wanted && at > since && picked.size() < count) picked.add(m);
                }
                send(c, id, ok.p("msgs", msgs(picked, true, me)));
                return;
            }
            case "DelMsg_Req": case "ReplaceMsg_Req": {
                Msg m = find(chat, n(f, "msg_index"));
                if (m == null || !m.snum.equals(me.number)) {
                    send(c, id, rsp(base + "_Rsp", NOT_FOUND).p("chat_id", chat.id));
                    return;
                }
                if (type.equals("DelMsg_Req")) {
                    m.delIndex = ++hindex;
                } else {
                    m.text = s(f, "text");
                    m.replaced = now();
                    m.replaceIndex = ++hindex;
                }
                changed(chat, me.number);
                send(c, id, ok.p("msg_index", m.index).p("sm_id", m.smId));
                return;
            }
            case "Chat_Delete_Req":
                if (chat.nums.remove(me.number)) break;
                send(c, id, ok.p("hindex", chat.hindex));
                return;
            case "Chat_AddNum_Req":
                for (JsonElement num : items(f, "numbers")) if (!chat.nums.contains(num.getAsString())) chat.nums.add(num.getAsString());
                break;
            case "Chat_DelNum_Req": for (JsonElement num : items(f, "numbers")) if (chat.nums.remove(num.getAsString())) chat.former.add(num.getAsString()); break;
            case "Chat_SetName_Req": chat.name = s(f, "name"); break;
            case "Chat_SetDescription_Req": chat.description = s(f, "description"); break;
            case "Chat_SetAvatar_Req": chat.avatar = s(f, "avatar"); break;
            case "Chat_GetAdmin_Req": send(c, id, ok.p("numbers", vector("StringVector", new ArrayList<>(chat.admins)))); return;
            case "Chat_AddAdmin_Req": for (JsonElement num : items(f, "numbers")) if (chat.nums.contains(num.getAsString())) chat.admins.add(num.getAsString()); break;
            case "Chat_DelAdmin_Req": for (JsonElement num : items(f, "numbers")) chat.admins.remove(num.getAsString()); break;
            case "Chat_SetOwner_Req": chat.owner = s(f, "owner"); chat.admins.add(chat.owner); break;
            case "Chat_SetMuteFlag_Req":
                if (b(f, "muted")) chat.muted.add(me.number);
                else chat.muted.remove(me.number);
                break;
            default:
                send(c, id, rsp(base + "_Rsp", BAD_REQUEST).p("chat_id", chat.id));
                return;
        }
        changed(chat, me.number);
        send(c, id, ok.p("hindex", chat.hindex));
    }

    private void message(Conn c, long id, Chat chat, Sub me, JsonObject f) {
        Msg m = new Msg();
        m.index = chat.msgs.isEmpty() ? 1 : chat.msgs.get(chat.msgs.size() - 1).index + 1;
        m.smId = ++smIds;
        m.snum = me.number;
        m.dnum = s(f, "dnum");
        m.text = s(f, "text");
        m.submitted = now();
        m.fileType = (int) n(f, "file_type");
        m.fileHash = n(f, "file_hash");
        m.mention = (int) n(f, "mention");
        m.channel = (int) n(f, "channel");
        m.quote = f.get("quote");
        m.forward = f.get("forward");
        chat.msgs.add(m);
        chat.read.put(me.number, m.index);
        m.hindex = ++hindex;
        send(c, id, rsp("Msg_Rsp", OK).p("chat_id", chat.id).p("channel", m.channel).p("submit_date_time", m.submitted)
            .p("snum", m.snum).p("dnum", m.dnum).p("msg_index", m.index).p("sm_id", m.smId));
        for (String num : chat.nums) {
            if (num.equals(me.number)) continue;
            push(num, new R("Msg_Ind").p("msg_index", m.index).p("channel", m.channel).p("chat_id", chat.id).p("dnum", num).p("snum", m.snum)
                .p("text", m.text).p("file_type", m.fileType).p("file_hash", m.fileHash).p("chat_private", chat.priv ? 1 : 0)
                .p("sm_id", m.smId).p("submit_date_time", m.submitted));
        }
        changed(chat, me.number);
    }

    /** The recipient's device took the message: delivered. */
    private void delivered(Sub me, JsonObject f) {
        Chat chat = chats.get(n(f, "chat_id"));
        Msg m = chat == null ? null : find(chat, n(f, "msg_index"));
        if (m != null && chat.nums.contains(me.number) && !m.snum.equals(me.number)) report(chat, m, me.number, DELIVERED);
    }

    /** A delivery or read report of one recipient, told to the sender. */
    private void report(Chat chat, Msg m, String by, int status) {
        if (status != READ && status != DELIVERED) return;
        String[] times = m.reports.computeIfAbsent(by, k -> new String[] {"", ""});
        String at = now();
        if (!times[status == READ ? 1 : 0].isEmpty()) return;
        boolean delivered = times[0].isEmpty();
        if (delivered) times[0] = at;
        if (status == READ) {
            times[1] = at;
            chat.read.merge(by, m.index, Math::max);
        }
        m.hindex = ++hindex;
        // The report indices rise as reports arrive; the sender's status sync follows them.
        if (delivered) m.repFinal = chat.repFinal = hindex;
        if (status == READ) m.repRead = chat.repRead = hindex;
        changed(chat, by);
        push(m.snum, new R("Rep_Ind").p("chat_id", chat.id).p("date_time", at).p("dnum", by).p("snum", m.snum).p("msg_index", m.index)
            .p("sm_id", m.smId).p("status", status));
    }

    private static Msg find(Chat chat, long index) {
        for (Msg m : chat.msgs) if (m.index == index) return m;
        return null;
    }

    /** Sent, or delivered to (read by) every recipient. */
    private static int status(Msg m) {
        if (m.reports.isEmpty()) return SENT;
        boolean allRead = true;
        for (String[] times : m.reports.values()) allRead &= !times[1].isEmpty();
        return allRead ? READ : DELIVERED;
    }

    private long unread(Chat chat, String number) {
        long read = chat.read.getOrDefault(number, 0L);
        return chat.msgs.stream().filter(m -> m.index > read && !m.snum.equals(number) && m.delIndex == 0).count();
    }

    /** The messages as the viewer sees them: type 0 for those it sent, 1 for those it received. */
    private JsonObject msgs(List<Msg> list, boolean reports, Sub viewer) {
        List<Object> out = new ArrayList<>();
        for (Msg m : list) {
            R r = new R("Msg").p("msg_index", m.index).p("sm_id", m.smId).p("sour_num", m.snum).p("dest_num", m.dnum).p("text", m.text)
                .p("status", status(m)).p("submit_date_time", m.submitted).p("file_type", m.fileType).p("file_hash", m.fileHash)
                .p("mention", m.mention).p("channel", m.channel).p("type", m.snum.equals(viewer.number) ? 0 : 1)
                .p("service", NOT_SERVICE).p("state", m.delIndex == 0 ? EXISTS : DELETED).p("del_index", m.delIndex).p("msg_replace_index", m.replaceIndex)
                .p("replace_date_time", m.replaced).p("rep_final_index", m.repFinal).p("rep_read_index", m.repRead);
            if (m.quote != null) r.p("quote", m.quote);
            if (m.forward != null) r.p("forward", m.forward);
            if (reports) {
                List<Object> rs = new ArrayList<>();
                m.reports.forEach((num, times) -> rs.add(new R("Report").p("num", num).p("done_date_time", times[0]).p("view_date_time", times[1])));
                r.p("reports", vector("ReportVector", rs));
            }
            out.add(r);
        }
        return vector("MsgVector", out);
    }

    private R chatInfo(Chat chat, Sub me, boolean reports) {
        List<Object> nums = new ArrayList<>();
        for (String num : chat.nums) nums.add(new R("Number").p("num", num).p("admin", chat.admins.contains(num)));
        long last = chat.msgs.isEmpty() ? 0 : chat.msgs.get(chat.msgs.size() - 1).index;
        long read = chat.read.getOrDefault(me.number, 0L);
        long unread = unread(chat, me.number);
        return new R("Chat").p("chat_id", chat.id).p("chat_private", chat.priv ? 1 : 0).p("name", chat.name).p("description", chat.description)
            .p("avatar", chat.avatar).p("owner", chat.owner).p("create_dt", chat.created).p("hindex", chat.hindex).p("msg_index_last", last)
            .p("msgs_count", chat.msgs.size()).p("nums", vector("NumberVector", nums)).p("not_viewed", unread).p("mute", chat.muted.contains(me.number) ? 1 : 0)
            .p("msg_first_unread_index", unread > 0 ? read + 1 : 0).p("start_msg_index", chat.msgs.isEmpty() ? 0 : chat.msgs.get(0).index)
            .p("rep_final_index", chat.repFinal).p("rep_read_index", chat.repRead)
            .p("msgs", msgs(chat.msgs.isEmpty() ? List.of() : List.of(chat.msgs.get(chat.msgs.size() - 1)), reports, me));
    }
}
