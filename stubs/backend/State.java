// Stand-in for the app's server (not reachable here): everything the server remembers, in memory.
package backend;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Members, sessions (token -> member), the sms codes last sent to each number, the dictionaries
 * and the banners. Tests read and change it through Backend.state(); the server's handlers run
 * while holding this object's lock.
 */
public final class State {

    private static final SecureRandom RANDOM = new SecureRandom();

    private final Map<String, Member> members = new LinkedHashMap<>();
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, List<Map<String, String>>> dictionaries = new LinkedHashMap<>();
    private final List<Map<String, String>> banners = new ArrayList<>();
    private int nextMemberId;
    private int nextDictId;

    State() {
        reset();
    }

    /** Back to a fresh server: no members, sessions, codes or calls; the stock dictionaries and banners. */
    public synchronized void reset() {
        members.clear();
        sessions.clear();
        smsCodes.clear();
        dictionaries.clear();
        banners.clear();
        // 10000 is the system account, 10001 the service account (the app's message list and help center)
        nextMemberId = 10002;
        nextDictId = 1;
        Content.stock(this);
        VideoCall.reset();
    }

    // ---- members and sessions

    public synchronized Member addMember(String mobile) {
        Member member = new Member(String.valueOf(nextMemberId++), System.currentTimeMillis());
        member.mobile = mobile == null ? "" : mobile;
        members.put(member.id, member);
        Im.importMember(member);
        return member;
    }

    public synchronized Member member(String id) {
        return id == null ? null : members.get(id);
    }

    public synchronized Member memberByMobile(String mobile) {
        for (Member m : members.values()) {
            if (!m.mobile.isEmpty() && m.mobile.equals(mobile)) {
                return m;
            }
        }
        return null;
    }

    public synchronized Member memberByOpenid(String openid) {
        for (Member m : members.values()) {
            if (!m.openid.isEmpty() && m.openid.equals(openid)) {
                return m;
            }
        }
        return null;
    }

    public synchronized List<Member> members() {
        return new ArrayList<>(members.values());
    }

    /** A new session for the member; the member's earlier sessions end. */
    public synchronized String signIn(Member member) {
        sessions.values().removeIf(member.id::equals);
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, member.id);
        return token;
    }

    public synchronized void signOut(String token) {
        sessions.remove(token);
    }

    public synchronized Member memberByToken(String token) {
        return token == null ? null : member(sessions.get(token));
    }

    /** The member's current session token, or null. */
    public synchronized String tokenOf(Member member) {
        for (Map.Entry<String, String> e : sessions.entrySet()) {
            if (e.getValue().equals(member.id)) {
                return e.getKey();
            }
        }
        return null;
    }

    // ---- sms codes

    synchronized String issueSmsCode(String mobile) {
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        smsCodes.put(mobile, code);
        return code;
    }

    /** The code last sent to the number and not used yet, or null. */
    public synchronized String smsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    /** True (and the code is used up) when it is the one last sent to the number. */
    synchronized boolean useSmsCode(String mobile, String code) {
        String sent = smsCodes.get(mobile);
        if (sent == null || !sent.equals(code)) {
            return false;
        }
        smsCodes.remove(mobile);
        return true;
    }

    // ---- dictionaries and banners

    /** Adds an entry to a dictionary type and returns it (id, name, color, orderId, type). */
    public synchronized Map<String, String> addDictEntry(String type, String name, String color) {
        List<Map<String, String>> entries = dictionaries.computeIfAbsent(type, t -> new ArrayList<>());
        Map<String, String> entry = new LinkedHashMap<>();
        entry.put("id", String.valueOf(nextDictId++));
        entry.put("name", name);
        entry.put("color", color);
        entry.put("orderId", String.valueOf(entries.size() + 1));
        entry.put("type", type);
        entries.add(entry);
        return entry;
    }

    public synchronized List<Map<String, String>> dictionary(String type) {
        List<Map<String, String>> entries = dictionaries.get(type);
        return entries == null ? Collections.emptyList() : new ArrayList<>(entries);
    }

    /** The dictionary entry with this id, whatever its type, or null. */
    public synchronized Map<String, String> dictEntry(String id) {
        for (List<Map<String, String>> entries : dictionaries.values()) {
            for (Map<String, String> entry : entries) {
                if (entry.get("id").equals(id)) {
                    return entry;
                }
            }
        }
        return null;
    }

    public synchronized Map<String, String> addBanner(String name, String imageUrl, String jumpUrl) {
        Map<String, String> banner = new LinkedHashMap<>();
        banner.put("id", String.valueOf(banners.size() + 1));
        banner.put("bannerName", name);
        banner.put("bannerUrl", imageUrl);
        banner.put("jumpUrl", jumpUrl);
        banner.put("navigationBar", name);
        banners.add(banner);
        return banner;
    }

    public synchronized List<Map<String, String>> banners() {
        return new ArrayList<>(banners);
    }
}
