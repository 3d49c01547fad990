// Stand-in for the app's server (not reachable here): the settings screens' endpoints.
package backend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * blacklist/page-query {MID, pageIndex} pages the members the caller blocked (BlackListBean:
 * id, blackMemberId, nickname, photo); blacklist/remove {blackId} unblocks one; member/onlineMood
 * {onlineMood} sets the caller's online mood (an onlineMood dictionary id, then listed in the
 * member's detail as onlineMoodV); memberFeedback {MID, contact, content} and member-report
 * {reportMemberId, type, reason, operatorMobile} are kept as sent.
 */
public final class Settings {

    static final int PAGE_SIZE = 20;

    /** member id -> the members it blocked, in the order blocked. */
    private static final Map<String, Set<String>> BLOCKS = new HashMap<>();
    private static final List<Map<String, String>> FEEDBACK = new ArrayList<>();
    private static final List<Map<String, String>> REPORTS = new ArrayList<>();

    private Settings() {
    }

    static void register(Routes routes) {
        routes.session("blacklist/page-query", Settings::blackList);
        routes.session("blacklist/remove", Settings::unblock);
        routes.session("member/onlineMood", Settings::setOnlineMood);
        routes.session("memberFeedback", Settings::feedback);
        routes.session("member-report", Settings::report);
    }

    /** Forgets blocks, feedback and reports (a fresh server). */
    public static synchronized void reset() {
        BLOCKS.clear();
        FEEDBACK.clear();
        REPORTS.clear();
    }

    /** The member blocks target (as the app's block action does). */
    public static synchronized void block(String memberId, String targetId) {
        BLOCKS.computeIfAbsent(memberId, id -> new LinkedHashSet<>()).add(targetId);
    }

    public static synchronized List<String> blocked(String memberId) {
        Set<String> blocked = BLOCKS.get(memberId);
        return blocked == null ? Collections.emptyList() : new ArrayList<>(blocked);
    }

    public static synchronized List<Map<String, String>> feedback() {
        return new ArrayList<>(FEEDBACK);
    }

    public static synchronized List<Map<String, String>> reports() {
        return new ArrayList<>(REPORTS);
    }

    private static synchronized Object blackList(Call call) {
        List<String> blocked = blocked(call.member.id);
        int page = call.pageIndex();
        List<Map<String, String>> rows = new ArrayList<>();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(blocked.size(), page * PAGE_SIZE); i++) {
            Member target = Backend.state().member(blocked.get(i));
            Map<String, String> row = new LinkedHashMap<>();
            row.put("id", blocked.get(i));
            row.put("blackMemberId", blocked.get(i));
            row.put("nickname", target == null ? "" : target.nickname);
            row.put("photo", target == null ? "" : target.photo);
            rows.add(row);
        }
        return Reply.ok(rows);
    }

    private static synchronized Object unblock(Call call) {
        Set<String> blocked = BLOCKS.get(call.member.id);
        if (blocked == null || !blocked.remove(call.param("blackId"))) {
            return Reply.fail("该用户不在黑名单中");
        }
        return Reply.ok("解除成功", null);
    }

    private static Object setOnlineMood(Call call) {
        Map<String, String> mood = Backend.state().dictEntry(call.param("onlineMood"));
        if (mood == null || !"onlineMood".equals(mood.get("type"))) {
            return Reply.fail("在线状态不存在");
        }
        List<String> labelIds = call.member.labelIds;
        labelIds.removeIf(id -> {
            Map<String, String> entry = Backend.state().dictEntry(id);
            return entry != null && "onlineMood".equals(entry.get("type"));
        });
        labelIds.add(mood.get("id"));
        return Reply.ok("修改成功", null);
    }

    private static synchronized Object feedback(Call call) {
        if (call.param("content").trim().isEmpty()) {
            return Reply.fail("请输入您的意见或建议");
        }
        Map<String, String> entry = new LinkedHashMap<>();
        entry.put("memberId", call.member.id);
        entry.put("contact", call.param("contact"));
        entry.put("content", call.param("content"));
        FEEDBACK.add(entry);
        return Reply.ok("提交成功", null);
    }

    private static synchronized Object report(Call call) {
        if (call.param("reason").trim().isEmpty()) {
            return Reply.fail("请输入举报内容");
        }
        Map<String, String> entry = new LinkedHashMap<>();
        entry.put("memberId", call.member.id);
        entry.put("reportMemberId", call.param("reportMemberId"));
        entry.put("type", call.param("type"));
        entry.put("reason", call.param("reason"));
        entry.put("operatorMobile", call.param("operatorMobile"));
        REPORTS.add(entry);
        return Reply.ok("提交成功", null);
    }
}
