// Stand-in for PJSIP's pjsua2 Java binding (native SIP stack, served by no registry): only what ru.mivitra.calllib calls.
// The library is one per process, as in PJSIP: its state, its log writer and the worker thread on
// which every callback (call states, incoming calls, message statuses) arrives are shared.
package org.pjsip.pjsua2;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class Endpoint {
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "pjsua");
        thread.setDaemon(true);
        return thread;
    });
    private static final AtomicInteger TRANSPORT_IDS = new AtomicInteger();
    private static volatile pjsua_state state = pjsua_state.PJSUA_STATE_NULL;
    private static volatile LogWriter writer;
    private final Map<String, VidCodecParam> codecs = new ConcurrentHashMap<>();
    private final AudDevManager audDevManager = new AudDevManager();
    private final VidDevManager vidDevManager = new VidDevManager();

    static void post(Runnable task) {
        WORKER.execute(() -> {
            try {
                task.run();
            } catch (RuntimeException e) {
                log(1, "Callback failed: " + e);
            }
        });
    }

    /**
     * This stub passes every entry to the writer whatever its level, as LogConfig.level is never
     * read, whereas PJSIP hands the writer only entries at or below that level.
     */
    static void log(int level, String msg) {
        LogWriter w = writer;
        if (w == null) return;
        LogEntry entry = new LogEntry();
        entry.level = level;
        entry.msg = msg;
        entry.threadId = Thread.currentThread().getId();
        entry.threadName = Thread.currentThread().getName();
        w.write(entry);
    }

    public pjsua_state libGetState() { return state; }

    public void libCreate() throws Exception {
        if (state != pjsua_state.PJSUA_STATE_NULL) throw new Exception("Library already created");
        state = pjsua_state.PJSUA_STATE_CREATED;
    }

    public void libInit(EpConfig config) throws Exception {
        if (state != pjsua_state.PJSUA_STATE_CREATED) throw new Exception("Library not created");
        writer = config.logConfig.writer;
        state = pjsua_state.PJSUA_STATE_INIT;
    }

    public void libStart() throws Exception {
        if (state != pjsua_state.PJSUA_STATE_INIT) throw new Exception("Library not initialised");
        state = pjsua_state.PJSUA_STATE_RUNNING;
        log(3, "Library started");
    }

    /** Ends the calls that are still up, as the library does when it is destroyed. */
    public void libDestroy(int flags) {
        Call.endAll();
        state = pjsua_state.PJSUA_STATE_NULL;
    }

    /**
     * PJSIP binds a socket here; this stub binds nothing and only returns the next id of a counter
     * shared by every endpoint, from 0.
     */
    public int transportCreate(pjsip_transport_type_e type, TransportConfig config) throws Exception {
        if (state != pjsua_state.PJSUA_STATE_RUNNING) throw new Exception("Library not started");
        return TRANSPORT_IDS.getAndIncrement();
    }

    public VidCodecParam getVideoCodecParam(String codecId) {
        return codecs.computeIfAbsent(codecId, id -> {
            VidCodecParam param = new VidCodecParam();
            param.decFmtp.add(new CodecFmtp("profile-level-id", "42e01e"));
            param.decFmtp.add(new CodecFmtp("packetization-mode", "1"));
            return param;
        });
    }

    public void setVideoCodecParam(String codecId, VidCodecParam param) { codecs.put(codecId, param); }

    public AudDevManager audDevManager() { return audDevManager; }

    public VidDevManager vidDevManager() { return vidDevManager; }

    public void delete() { }
}
