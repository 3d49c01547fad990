// Stand-in for the app's server (not reachable here): one-to-one video calls.
package backend;

import com.google.gson.Gson;
import com.tencent.trtc.LocalTrtcHub;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A call goes dialling -> talking (accepted, with a room) -> ended, or dialling -> canceled (by
 * the caller) / refused (by the callee). A member calls an anchor through live/*, an anchor calls
 * a member through live/anchor-apply-chat and member/sking/chat/*. What the other member does
 * (calling the user, picking up or hanging up a call) comes to the user as the IM custom messages
 * ChatMessageHandler reads, and its presence in an answered call's room comes through LocalTrtcHub.
 * (Gifts in a call use gift/query-all and gift/give of Chat.)
 * The member (sex "1") pays the anchor's price for each minute begun from the answer: a member
 * may dial an anchor only with the coins for the first minute; the heartbeat warns (IM type 8)
 * when the coins cannot pay the next minute; an answered call is charged through Wallet.call when
 * it ends, however it ends, and then listed in both members' call records (live-room/page-query).
 */
public final class VideoCall {

    public static final String DIALLING = "dialling";
    public static final String TALKING = "talking";
    public static final String CANCELED = "canceled";
    public static final String REFUSED = "refused";
    public static final String ENDED = "ended";

    private static final Gson GSON = new Gson();
    private static final List<Room> ROOMS = new ArrayList<>();
    private static int nextRoomId = 1001;

    private VideoCall() {
    }

    /** One call between two members (its room once accepted). */
    public static final class Room {
        public final String caller;
        public final String callee;
        public String state = DIALLING;
        public int roomId;
        public long lastHeartbeat;
        /** When the call was answered (0 before); its length, and the coins it cost, once ended. */
        public long answeredAt;
        public int seconds;
        public int coins;
        int warnedMinute;

        Room(String caller, String callee) {
            this.caller = caller;
            this.callee = callee;
        }

        boolean has(String memberId) {
            return caller.equals(memberId) || callee.equals(memberId);
        }

        boolean open() {
            return DIALLING.equals(state) || TALKING.equals(state);
        }

        String other(String memberId) {
            return caller.equals(memberId) ? callee : caller;
        }

        /** The anchor of the two (see anchor(Member, Member)). */
        Member anchor() {
            return VideoCall.anchor(Backend.state().member(caller), Backend.state().member(callee));
        }

        /** The minutes begun by the given time (at least the first). */
        int minutes(long now) {
            return Math.max(1, (int) (((now - answeredAt) / 1000 + 59) / 60));
        }
    }

    static void register(Routes routes) {
        routes.session("live/apply-chat", c -> dial(c, c.param("anchorId")));
        routes.session("live/anchor-apply-chat", c -> dial(c, c.param("memberId")));
        routes.session("live/accept-chat", c -> accept(c, c.param("memberId")));
        routes.session("member/sking/chat/anchorMemberChat", c -> accept(c, c.param("anchorId")));
        routes.session("live/cancel-chat-anchor", c -> cancel(c, c.param("anchorId")));
        routes.session("member/sking/chat/cancelChatMember", c -> cancel(c, c.param("memberId")));
        routes.session("live/cancel-chat-member", c -> refuse(c, c.param("memberId")));
        routes.session("member/sking/chat/cancelChatByToMember", c -> refuse(c, c.param("anchorId")));
        routes.session("live/cancelLoginPopup", VideoCall::closeShow);
        routes.session("live/stop-chat-member", VideoCall::stop);
        routes.session("live/stop-chat-anchor", VideoCall::stop);
        routes.session("live/online-verifyMember", VideoCall::heartbeat);
        routes.session("live/online-verifyAnchor", VideoCall::heartbeat);
        routes.session("live-room/page-query", VideoCall::records);
    }

    /** Forgets every call (a fresh server). */
    static void reset() {
        ROOMS.clear();
    }

    // ---- what the other member does

    /** The member fromId calls toId (the user): IM type 4 with the caller's id, photo and nickname. */
    public static Room dialIn(String fromId, String toId) {
        Room call;
        synchronized (Backend.state()) {
            call = open(fromId, toId);
        }
        Member from = Backend.state().member(fromId);
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("sender", fromId);
        body.put("photo", from.photo);
        body.put("nickname", from.nickname);
        Im.deliverCustom(fromId, message("4", body));
        return call;
    }

    /** calleeId picks up the call the user made: the call gets a room, and IM type 5 tells the user. */
    public static Room answer(String calleeId) {
        Room call;
        synchronized (Backend.state()) {
            call = find(null, calleeId, DIALLING);
            if (call == null) {
                return null;
            }
            talk(call);
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("roomId", call.roomId);
        body.put("anchorId", Integer.parseInt(calleeId));
        Im.deliverCustom(calleeId, message("5", body));
        return call;
    }

    /**
     * memberId hangs up its open call with the user, as the user's own hang-up ends it: a call in
     * progress ends (the member leaves the TRTC room, IM type 9 tells the user the room closed); a
     * call still ringing is cancelled by its caller (IM type 6) or turned down by its callee (type 7).
     */
    public static Room hangUp(String memberId) {
        Room call = null;
        String type;
        Map<String, Object> body = new LinkedHashMap<>();
        synchronized (Backend.state()) {
            for (Room r : ROOMS) {
                if (r.open() && r.has(memberId)) {
                    call = r;
                }
            }
            if (call == null) {
                return null;
            }
            type = TALKING.equals(call.state) ? "9" : call.caller.equals(memberId) ? "6" : "7";
            body.put("sender", Integer.parseInt(memberId));
            body.put("anchorId", Integer.parseInt(call.anchor().id));
            body.put("roomId", call.roomId);
            body.put("message", "对方已挂断");
            end(call, "9".equals(type) ? ENDED : "6".equals(type) ? CANCELED : REFUSED);
        }
        if ("9".equals(type)) {
            LocalTrtcHub.leave(call.roomId, memberId);
        }
        Im.deliverCustom(memberId, message(type, body));
        return call;
    }

    /** The latest call between the two members (either side calling), or null. */
    public static Room latest(String a, String b) {
        synchronized (Backend.state()) {
            for (int i = ROOMS.size() - 1; i >= 0; i--) {
                Room call = ROOMS.get(i);
                if (call.has(a) && call.has(b)) {
                    return call;
                }
            }
            return null;
        }
    }

    // ---- endpoints

    private static Object dial(Call c, String otherId) {
        Member other = Backend.state().member(otherId);
        if (other == null) {
            return Reply.fail("对方不存在");
        }
        for (Room call : ROOMS) {
            if (call.open() && call.has(otherId) && !call.has(c.member.id)) {
                return Reply.fail("对方忙线中");
            }
        }
        Member anchor = anchor(c.member, other);
        if (anchor != c.member && Integer.parseInt(c.member.money) < Integer.parseInt(anchor.price)) {
            return Reply.tooFewCoins();
        }
        open(c.member.id, otherId);
        Map<String, Object> datas = new LinkedHashMap<>();
        datas.put("sender", c.member.id);
        datas.put("photo", c.member.photo);
        datas.put("nickname", c.member.nickname);
        return Reply.ok(datas);
    }

    private static Object accept(Call c, String callerId) {
        Room call = find(callerId, c.member.id, DIALLING);
        if (call == null) {
            return Reply.fail("通话已结束");
        }
        talk(call);
        Map<String, Object> datas = new LinkedHashMap<>();
        datas.put("data", String.valueOf(call.roomId));
        return Reply.ok(datas);
    }

    private static Object cancel(Call c, String calleeId) {
        return close(find(c.member.id, calleeId, null), CANCELED);
    }

    private static Object refuse(Call c, String callerId) {
        return close(find(callerId, c.member.id, null), REFUSED);
    }

    /** {anchorId}: the user closes an anchor's video show (IM type 28); its invite, if any, ends. */
    private static Object closeShow(Call c) {
        Room call = find(c.param("anchorId"), c.member.id, DIALLING);
        if (call != null) {
            call.state = REFUSED;
        }
        return Reply.ok(null);
    }

    private static Object stop(Call c) {
        return close(inRoom(c), ENDED);
    }

    private static Object heartbeat(Call c) {
        Room call = inRoom(c);
        if (call == null || !TALKING.equals(call.state)) {
            return Reply.fail("房间已关闭");
        }
        call.lastHeartbeat = System.currentTimeMillis();
        Member anchor = call.anchor();
        int price = Integer.parseInt(anchor.price);
        int minutes = call.minutes(call.lastHeartbeat);
        int left = Integer.parseInt(c.member.money) - price * minutes;
        if (anchor != c.member && left < price && minutes > call.warnedMinute) {
            call.warnedMinute = minutes;
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("message", "余额不足1分钟，请及时充值");
            body.put("minute", left / price);
            Im.deliverCustom(anchor.id, message("8", body));
        }
        return Reply.ok(null);
    }

    /** CallRecordBean: the member's answered calls that have ended, newest first, with the other member. */
    private static Object records(Call c) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = ROOMS.size() - 1; i >= 0; i--) {
            Room call = ROOMS.get(i);
            if (call.answeredAt > 0 && !call.open() && call.has(c.member.id)) {
                Member other = Backend.state().member(call.other(c.member.id));
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", String.valueOf(call.roomId));
                row.put("memberId", other.id);
                row.put("nickname", other.nickname);
                row.put("photo", other.photo);
                row.put("createTime", call.answeredAt);
                row.put("durationTime", String.valueOf(call.seconds));
                row.put("price", call.anchor().price);
                row.put("integral", String.valueOf(call.coins));
                rows.add(row);
            }
        }
        return Reply.ok(c.page(rows, Wallet.PAGE_SIZE));
    }

    // ---- calls

    /** A new dialling call; any open call of either member ends first. */
    private static Room open(String caller, String callee) {
        for (Room call : ROOMS) {
            if (call.open() && (call.has(caller) || call.has(callee))) {
                end(call, ENDED);
            }
        }
        Room call = new Room(caller, callee);
        ROOMS.add(call);
        return call;
    }

    private static void talk(Room call) {
        call.state = TALKING;
        call.roomId = nextRoomId++;
        call.lastHeartbeat = System.currentTimeMillis();
        call.answeredAt = call.lastHeartbeat;
        LocalTrtcHub.open(call.roomId, call.caller, call.callee);
    }

    /** Of two members in a call, the anchor: the second when the first is a member (sex "1"), else the first. */
    private static Member anchor(Member a, Member b) {
        return "1".equals(a.sex) ? b : a;
    }

    /** The call ends the given way; an answered one is charged (the member pays the anchor) as Wallet.call does. */
    private static void end(Room call, String how) {
        if (TALKING.equals(call.state)) {
            long now = System.currentTimeMillis();
            Member anchor = call.anchor();
            int coins = Integer.parseInt(anchor.price) * call.minutes(now);
            call.seconds = (int) ((now - call.answeredAt) / 1000);
            call.coins = Wallet.call(Backend.state().member(call.other(anchor.id)), anchor, call.seconds, coins) ? coins : 0;
        }
        call.state = how;
    }

    /** The latest call from caller (any when null) to callee, in the given state (any when null). */
    private static Room find(String caller, String callee, String state) {
        for (int i = ROOMS.size() - 1; i >= 0; i--) {
            Room call = ROOMS.get(i);
            if ((caller == null || call.caller.equals(caller)) && call.callee.equals(callee)
                    && (state == null || state.equals(call.state))) {
                return call;
            }
        }
        return null;
    }

    /** The call in the request's room that the member takes part in. */
    private static Room inRoom(Call c) {
        for (Room call : ROOMS) {
            if (String.valueOf(call.roomId).equals(c.param("roomId")) && call.has(c.member.id)) {
                return call;
            }
        }
        return null;
    }

    /** Ends an open call in the given way; a call that has already ended is left as it is. */
    private static Object close(Room call, String how) {
        if (call == null) {
            return Reply.fail("通话不存在");
        }
        if (call.open()) {
            end(call, how);
        }
        return Reply.ok(null);
    }

    private static String message(String type, Object body) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("type", type);
        m.put("body", body);
        return GSON.toJson(m);
    }
}
