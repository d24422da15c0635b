// Stand-in for PJSIP's pjsua2 Java binding (native SIP stack, served by no registry): only what ru.mivitra.calllib calls.
// The INVITE session without the network: a dialled call rings (EARLY, 180) and the far end
// answers (CONNECTING, CONFIRMED, 200); an incoming call (one that Buddy's voice server put
// through) rings on answer(180) and connects on answer(200), a 4xx-6xx answer rejects it; hangup
// ends either (DISCONNECTED). Each state reaches onCallState on the library's worker thread, and on
// CONFIRMED onCallMediaState follows with active media (audio, and video when asked for). No media
// flows.
package org.pjsip.pjsua2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class Call {
    private static final AtomicInteger IDS = new AtomicInteger();
    /** Calls whose INVITE came in and that wait for their Call object: id to {remote uri, Call-ID}. */
    private static final Map<Integer, String[]> ARRIVED = new ConcurrentHashMap<>();
    private static final Set<Call> LIVE = ConcurrentHashMap.newKeySet();
    private final boolean incoming;
    private final CallInfo info = new CallInfo();
    private final List<Media> media = new ArrayList<>();
    private CallSetting setting = new CallSetting();

    public Call(Account account, int callId) {
        incoming = callId != pjsua2Constants.INVALID_ID;
        info.id = incoming ? callId : IDS.getAndIncrement();
        String[] invite = incoming ? ARRIVED.remove(callId) : null;
        if (invite != null) {
            info.remoteUri = invite[0];
            info.callIdString = invite[1];
            info.state = pjsip_inv_state.PJSIP_INV_STATE_INCOMING;
            LIVE.add(this);
        }
    }

    static int arrive(String remoteUri, String callIdString) {
        int id = IDS.getAndIncrement();
        ARRIVED.put(id, new String[] {remoteUri, callIdString});
        return id;
    }

    static void endAll() {
        for (Call call : LIVE) call.hangup(new CallOpParam());
    }

    public void onCallState(OnCallStateParam prm) { }

    public void onCallMediaState(OnCallMediaStateParam prm) { }

    public int getId() { return info.id; }

    public synchronized CallInfo getInfo() { return info.copy(); }

    public synchronized boolean isActive() {
        return info.state != pjsip_inv_state.PJSIP_INV_STATE_NULL && info.state != pjsip_inv_state.PJSIP_INV_STATE_DISCONNECTED;
    }

    public synchronized Media getMedia(long index) { return index < media.size() ? media.get((int) index) : null; }

    public synchronized void makeCall(String dstUri, CallOpParam prm) throws Exception {
        if (incoming || info.state != pjsip_inv_state.PJSIP_INV_STATE_NULL) throw new Exception("Call already in progress");
        info.remoteUri = dstUri;
        info.callIdString = UUID.randomUUID().toString();
        info.state = pjsip_inv_state.PJSIP_INV_STATE_CALLING;
        setting = prm.opt;
        LIVE.add(this);
        enter(pjsip_inv_state.PJSIP_INV_STATE_CALLING, pjsip_status_code.PJSIP_SC_NULL, false);
        enter(pjsip_inv_state.PJSIP_INV_STATE_EARLY, pjsip_status_code.PJSIP_SC_RINGING, true);
        enter(pjsip_inv_state.PJSIP_INV_STATE_CONNECTING, pjsip_status_code.PJSIP_SC_OK, true);
        enter(pjsip_inv_state.PJSIP_INV_STATE_CONFIRMED, pjsip_status_code.PJSIP_SC_OK, false);
    }

    public synchronized void answer(CallOpParam prm) throws Exception {
        if (!incoming || !isActive()) throw new Exception("No incoming call to answer");
        setting = prm.opt;
        int code = prm.statusCode.swigValue();
        if (code < 200) {
            enter(pjsip_inv_state.PJSIP_INV_STATE_EARLY, prm.statusCode, false);
        } else if (code < 300) {
            enter(pjsip_inv_state.PJSIP_INV_STATE_CONNECTING, prm.statusCode, false);
            enter(pjsip_inv_state.PJSIP_INV_STATE_CONFIRMED, prm.statusCode, true);
        } else {
            enter(pjsip_inv_state.PJSIP_INV_STATE_DISCONNECTED, prm.statusCode, false);
        }
    }

    /** A set status code is sent; else a call not yet up ends with 603 (incoming) or 487 (dialled). */
    public void hangup(CallOpParam prm) {
        Endpoint.post(() -> {
            pjsip_status_code code = prm.statusCode;
            synchronized (this) {
                if (info.state == pjsip_inv_state.PJSIP_INV_STATE_CONFIRMED) {
                    code = info.lastStatusCode;
                } else if (code == pjsip_status_code.PJSIP_SC_NULL) {
                    code = incoming ? pjsip_status_code.PJSIP_SC_DECLINE : pjsip_status_code.PJSIP_SC_REQUEST_TERMINATED;
                }
            }
            apply(pjsip_inv_state.PJSIP_INV_STATE_DISCONNECTED, code, false);
        });
    }

    public void vidSetStream(pjsua_call_vid_strm_op op, CallVidSetStreamParam param) throws Exception {
        if (!isActive()) throw new Exception("Call not active");
    }

    public void delete() { }

    private void enter(pjsip_inv_state state, pjsip_status_code code, boolean remote) {
        Endpoint.post(() -> apply(state, code, remote));
    }

    /** A state change; the far end's responses (remote) come as a received message. */
    private void apply(pjsip_inv_state state, pjsip_status_code code, boolean remote) {
        synchronized (this) {
            if (info.state == pjsip_inv_state.PJSIP_INV_STATE_DISCONNECTED) return;
            info.state = state;
            info.lastStatusCode = code;
            if (state == pjsip_inv_state.PJSIP_INV_STATE_CONFIRMED) openMedia();
            if (state == pjsip_inv_state.PJSIP_INV_STATE_DISCONNECTED) {
                media.clear();
                info.media = new CallMediaInfoVector();
                LIVE.remove(this);
            }
        }
        Endpoint.log(4, "Call " + info.id + ": " + state + " (" + code.swigValue() + ")");
        OnCallStateParam prm = new OnCallStateParam();
        if (remote) {
            prm.e.type = pjsip_event_id_e.PJSIP_EVENT_TSX_STATE;
            prm.e.body.tsxState.type = pjsip_event_id_e.PJSIP_EVENT_RX_MSG;
            prm.e.body.tsxState.src.rdata.wholeMsg = "SIP/2.0 " + code.swigValue() + "\r\nCall-ID: " + info.callIdString + "\r\n\r\n";
        }
        onCallState(prm);
        if (state == pjsip_inv_state.PJSIP_INV_STATE_CONFIRMED) onCallMediaState(new OnCallMediaStateParam());
    }

    private void openMedia() {
        media.add(new AudioMedia());
        info.media.add(mediaInfo(0, pjmedia_type.PJMEDIA_TYPE_AUDIO));
        if (setting.videoCount > 0) {
            media.add(new Media());
            CallMediaInfo video = mediaInfo(1, pjmedia_type.PJMEDIA_TYPE_VIDEO);
            video.videoIncomingWindowId = 0;
            video.videoCapDev = 1;
            info.media.add(video);
        }
    }

    private static CallMediaInfo mediaInfo(long index, pjmedia_type type) {
        CallMediaInfo mediaInfo = new CallMediaInfo();
        mediaInfo.index = index;
        mediaInfo.type = type;
        mediaInfo.status = pjsua_call_media_status.PJSUA_CALL_MEDIA_ACTIVE;
        return mediaInfo;
    }
}
