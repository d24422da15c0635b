// Stand-in for the native client library libplib (served by no registry), part 2 of 2: what its
// natives do, for the Robolectric shadow of PlibWrapperJNI that shadow-plibwrapper.sh writes.
// Every SWIG object is a record under a handle: its fields (a struct or vector field holds the
// embedded record, which its getter hands out and its setter copies into), or a vector's items.
// Client keeps the session the native side kept: the subscriber info, the socket it asks the app to
// open (SockCommand), the requests that wait for it, and the indications that Receive hands out.
// Requests and answers travel as JSON text over the app's transport:
// {"id": request id, "t": SWIG type, "f": {field: value}, "v": [items]}, nested records alike.
package ru.mivitra.cmp.plibwrapper;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;
import org.robolectric.annotation.internal.DoNotInstrument;

@DoNotInstrument
public final class PlibEngine {
    private static final Map<Long, Rec> RECS = new ConcurrentHashMap<>();
    private static final AtomicLong HANDLES = new AtomicLong(1);
    private static final Map<String, Method> NATIVES = new HashMap<>();

    static {
        for (Method m : PlibWrapperJNI.class.getDeclaredMethods()) NATIVES.put(m.getName(), m);
    }

    private PlibEngine() { }

    /** A native object. */
    static final class Rec {
        final long handle = HANDLES.getAndIncrement();
        final String type;
        final Map<String, java.lang.Object> fields = new ConcurrentHashMap<>();
        final List<java.lang.Object> items = Collections.synchronizedList(new ArrayList<>());
        Session session;

        Rec(String type) {
            this.type = type;
            RECS.put(handle, this);
        }

        Rec copy(String asType) {
            Rec copy = new Rec(asType);
            fields.forEach((k, v) -> copy.fields.put(k, v instanceof Rec ? ((Rec) v).copy(((Rec) v).type) : v));
            synchronized (items) {
                for (java.lang.Object v : items) copy.items.add(v instanceof Rec ? ((Rec) v).copy(((Rec) v).type) : v);
            }
            return copy;
        }

        Rec with(String field, java.lang.Object value) {
            fields.put(field, value);
            return this;
        }
    }

    static Rec rec(java.lang.Object handle) {
        return RECS.get((Long) handle);
    }

    public static java.lang.Object call(String name, java.lang.Object[] a) {
        Method m = NATIVES.get(name);
        Class<?> ret = m.getReturnType();
        Class<?>[] p = m.getParameterTypes();
        switch (name) {
            case "new_Client__SWIG_0": {
                Rec client = new Rec("Client");
                client.session = new Session();
                return client.handle;
            }
            case "Client_SetCallbacks": rec(a[0]).session.callbacks = (Client.Callbacks) a[3]; return null;
            case "Client_Send": rec(a[0]).session.send(rec(a[2])); return null;
            case "Client_Receive": return rec(a[0]).session.receive((Long) a[2]);
            case "Client_OnConnect": rec(a[0]).session.onConnect(); return null;
            case "Client_OnDisconnect": rec(a[0]).session.onDisconnect(); return null;
            case "Client_StrStream": return rec(a[0]).session.onText((String) a[2]);
            case "new_Client_Request__SWIG_1": return new Rec("Client_Request").with("id", a[0]).with("object", rec(a[1])).handle;
            case "new_ObjectPtr__SWIG_0": return pointer(rec(a[0])).handle;
            case "new_ObjectPtr__SWIG_1": return pointer((Rec) rec(a[0]).fields.get("object")).handle;
            case "ObjectPtr___deref__": case "ObjectPtr_get": case "ObjectPtr_release": {
                Rec object = (Rec) rec(a[0]).fields.get("object");
                return object == null ? 0L : object.handle;
            }
            default:
        }
        if (name.startsWith("new_")) {
            String type = name.substring(4).replaceAll("__SWIG_\\d+$", "");
            if (p.length == 2) return rec(a[0]).copy(type).handle;
            Rec created = new Rec(type);
            for (long i = 0; p.length == 1 && i < (Long) a[0]; i++) created.items.add(element(type));
            return created.handle;
        }
        if (name.endsWith("_SWIGUpcast")) return a[0];
        if (name.endsWith("_get_id")) return id(rec(a[0]));
        if (p.length < 2 || p[1].isPrimitive() || p[1] == Client.Callbacks.class) return value(null, ret);
        String owner = p[1].getName().substring(p[1].getPackage().getName().length() + 1).replace('$', '_');
        String op = name.substring(owner.length() + 1);
        Rec r = rec(a[0]);
        if (owner.endsWith("Vector")) return vector(r, op, a, p, ret);
        String field = op.substring(0, Math.max(0, op.length() - 4));
        if (op.endsWith("_get")) {
            java.lang.Object v = r.fields.get(field);
            Method setter = NATIVES.get(name.substring(0, name.length() - 4) + "_set");
            if (!(v instanceof Rec) && setter != null && setter.getParameterCount() == 4) {
                v = new Rec(setter.getParameterTypes()[3].getSimpleName());
                r.fields.put(field, v);
            }
            return v instanceof Rec ? ((Rec) v).handle : value(v, ret);
        }
        if (op.endsWith("_set") && a[2] != null) r.fields.put(field, p.length == 4 ? rec(a[2]).copy(rec(a[2]).type) : a[2]);
        return value(null, ret);
    }

    private static java.lang.Object vector(Rec r, String op, java.lang.Object[] a, Class<?>[] p, Class<?> ret) {
        switch (op) {
            // Unlike SWIG's std::vector wrapper, where capacity can exceed size after reserve,
            // capacity here always equals the item count, and reserve, like any op not listed,
            // reaches the default case and does nothing.
            case "size": case "capacity": return value(r.items.size(), ret);
            case "isEmpty": return r.items.isEmpty();
            case "clear": r.items.clear(); return null;
            case "get": {
                java.lang.Object v = r.items.get((Integer) a[2]);
                return v instanceof Rec ? ((Rec) v).handle : value(v, ret);
            }
            case "set": {
                // Hands back the element it replaced, as the C++ wrapper's set does.
                java.lang.Object v = r.items.set((Integer) a[2], p.length == 5 ? rec(a[3]).copy(rec(a[3]).type) : a[3]);
                return v instanceof Rec ? ((Rec) v).handle : value(v, ret);
            }
            case "push_back": r.items.add(p.length == 4 ? rec(a[2]).copy(rec(a[2]).type) : a[2]); return null;
            case "removeRange": r.items.subList((Integer) a[2], (Integer) a[3]).clear(); return null;
            default: return value(null, ret);
        }
    }

    /** A default element of a vector type, as its push_back takes it. */
    private static java.lang.Object element(String vectorType) {
        Class<?>[] p = NATIVES.get(vectorType + "_push_back").getParameterTypes();
        return p.length == 4 ? new Rec(p[3].getSimpleName()) : value(null, p[2]);
    }

    private static Rec pointer(Rec object) {
        return new Rec("ObjectPtr").with("object", object);
    }

    /** The type's number: TorronorAPI_Req for requests and confirmations, TorronorAPI_Ind for the rest. */
    static int id(Rec r) {
        if (r.type.equals("ObjectPtr")) r = (Rec) r.fields.get("object");
        try {
            return r.type.endsWith("_Req") || r.type.endsWith("_Cnf") ? TorronorAPI_Req.valueOf(r.type).swigValue() : TorronorAPI_Ind.valueOf(r.type).swigValue();
        } catch (IllegalArgumentException e) {
            return TorronorAPI_Ind.Max.swigValue();
        }
    }

    /** A stored value as the accessor's type; an unset one as C++ leaves it: 0, false, "". */
    static java.lang.Object value(java.lang.Object v, Class<?> type) {
        if (type == String.class) return v == null ? "" : v.toString();
        if (type == boolean.class) return v instanceof Boolean ? v : v != null && new BigDecimal(v.toString()).signum() != 0;
        if (type == byte[].class) return v == null ? new byte[0] : v instanceof byte[] ? v : Base64.getDecoder().decode(v.toString());
        BigDecimal n = v == null ? BigDecimal.ZERO : v instanceof Boolean ? ((Boolean) v ? BigDecimal.ONE : BigDecimal.ZERO) : new BigDecimal(v.toString());
        if (type == long.class) return n.longValue();
        if (type == int.class) return n.intValue();
        if (type == short.class) return n.shortValue();
        if (type == byte.class) return n.byteValue();
        if (type == double.class) return n.doubleValue();
        if (type == float.class) return n.floatValue();
        if (type == BigInteger.class) return n.toBigInteger();
        return null;
    }

    static JsonObject encode(Rec r) {
        JsonObject o = new JsonObject();
        o.addProperty("t", r.type);
        JsonObject f = new JsonObject();
        r.fields.forEach((k, v) -> f.add(k, encodeValue(v)));
        if (f.size() > 0) o.add("f", f);
        if (!r.items.isEmpty()) {
            JsonArray items = new JsonArray();
            synchronized (r.items) {
                for (java.lang.Object v : r.items) items.add(encodeValue(v));
            }
            o.add("v", items);
        }
        return o;
    }

    private static JsonElement encodeValue(java.lang.Object v) {
        if (v instanceof Rec) return encode((Rec) v);
        if (v instanceof java.lang.Number) return new JsonPrimitive((java.lang.Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof byte[]) return new JsonPrimitive(Base64.getEncoder().encodeToString((byte[]) v));
        return new JsonPrimitive(v.toString());
    }

    static Rec decode(JsonObject o) {
        Rec r = new Rec(o.get("t").getAsString());
        if (o.has("f")) o.getAsJsonObject("f").entrySet().forEach(e -> r.fields.put(e.getKey(), decodeValue(e.getValue())));
        if (o.has("v")) o.getAsJsonArray("v").forEach(e -> r.items.add(decodeValue(e)));
        return r;
    }

    private static java.lang.Object decodeValue(JsonElement e) {
        if (e.isJsonObject()) return decode(e.getAsJsonObject());
        JsonPrimitive p = e.getAsJsonPrimitive();
        return p.isBoolean() ? (java.lang.Object) p.getAsBoolean() : p.isNumber() ? new BigDecimal(p.getAsString()) : p.getAsString();
    }

    /** The native client's session. */
    static final class Session {
        /**
         * An indication comes through a while after it arises, as over a network.
         */
        private static final long LATENCY_MS = 100;
        private static final ScheduledExecutorService LATENCY = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread thread = new Thread(r, "plib-latency");
            thread.setDaemon(true);
            return thread;
        });
        volatile Client.Callbacks callbacks;
        private boolean connected;
        private Rec subscriber;
        private final List<String> waiting = new ArrayList<>();
        private final BlockingQueue<Rec> indications = new LinkedBlockingQueue<>();
        private final Rec none = new Rec("Client_Indicator").with("event", false);

        void send(Rec request) {
            long id = (Long) request.fields.get("id");
            Rec f = (Rec) request.fields.get("object");
            log("send " + f.type + " id=" + id);
            switch (f.type) {
                case "SetSubcriberInfo_Req":
                    synchronized (this) {
                        subscriber = f.copy(f.type);
                    }
                    indicate(id, new Rec("SetSubcriberInfo_Rsp").with("rsp", 0));
                    return;
                case "Online_Req": {
                    Rec login = f.copy(f.type);
                    synchronized (this) {
                        if (subscriber != null) login.fields.putAll(subscriber.copy(subscriber.type).fields);
                    }
                    transmit(id, login);
                    return;
                }
                case "Offline_Req":
                    synchronized (this) {
                        if (!connected) {
                            indicate(id, new Rec("Offline_Rsp").with("rsp", 0));
                            return;
                        }
                    }
                    transmit(id, f);
                    return;
                default:
                    transmit(id, f);
            }
        }

        /** Sends now, or keeps the frame and asks the app to connect. */
        private void transmit(long id, Rec f) {
            JsonObject frame = encode(f);
            frame.addProperty("id", id);
            String text = frame.toString();
            synchronized (this) {
                if (!connected) {
                    waiting.add(text);
                    text = null;
                }
            }
            if (text != null) {
                PlibWrapperJNI.SwigDirector_Client_Callbacks_SendString(callbacks, text);
            } else {
                PlibWrapperJNI.SwigDirector_Client_Callbacks_SockCommand(callbacks, Client.SockCommand.connect.swigValue());
            }
        }

        void onConnect() {
            List<String> frames;
            synchronized (this) {
                connected = true;
                frames = new ArrayList<>(waiting);
                waiting.clear();
            }
            log("connected, " + frames.size() + " waiting");
            indicate(0, new Rec("ConnectStatus").with("status", 1));
            for (String text : frames) PlibWrapperJNI.SwigDirector_Client_Callbacks_SendString(callbacks, text);
        }

        void onDisconnect() {
            synchronized (this) {
                connected = false;
            }
            log("disconnected");
            indicate(0, new Rec("ConnectStatus").with("status", 0));
        }

        boolean onText(String text) {
            JsonObject frame;
            try {
                frame = JsonParser.parseString(text).getAsJsonObject();
            } catch (RuntimeException e) {
                log("bad frame: " + text);
                return false;
            }
            Rec f = decode(frame);
            indicate(frame.has("id") ? frame.get("id").getAsLong() : 0, f);
            // Offline ends the session: the client counts itself disconnected and closes the socket,
            // and Online opens the next one.
            if (f.type.equals("Offline_Rsp")) {
                onDisconnect();
                PlibWrapperJNI.SwigDirector_Client_Callbacks_SockCommand(callbacks, Client.SockCommand.disconnect.swigValue());
            }
            return true;
        }

        private void indicate(long id, Rec object) {
            Rec indicator = new Rec("Client_Indicator").with("event", true).with("id", id).with("object", pointer(object));
            LATENCY.schedule(() -> indications.add(indicator), LATENCY_MS, TimeUnit.MILLISECONDS);
        }

        long receive(long timeoutMs) {
            try {
                Rec next = indications.poll(timeoutMs, TimeUnit.MILLISECONDS);
                return (next == null ? none : next).handle;
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return none.handle;
            }
        }

        private void log(String text) {
            Client.Callbacks cb = callbacks;
            if (cb != null) PlibWrapperJNI.SwigDirector_Client_Callbacks_SendLog(cb, "plib: " + text);
        }
    }
}
