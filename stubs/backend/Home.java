// Stand-in for the app's server (not reachable here): the home lists, the anchor profile's relations and the video feed.
package backend;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Anchor lists (by visualize label, nearby from the uploaded locations, newest), the follow and
 * block state (on Wallet's follows and Settings' blocks), greetings, the newcomer gift, the online
 * heartbeat, the gifts an anchor received, and the video feed over the members' videos (Profile's)
 * with their likes and comments. Pages hold PAGE_SIZE rows; pageIndex counts from 1.
 */
public final class Home {

    static final int PAGE_SIZE = 10;

    /** Member id -> {latitude, longitude, city, province} as last uploaded. */
    static final Map<String, Map<String, String>> locations = new HashMap<>();
    /** Member id -> ids of the members they greeted. */
    static final Map<String, Set<String>> greeted = new HashMap<>();
    static final Set<String> newcomerGiftTaken = new HashSet<>();
    /** Member id -> time of the last heartbeat. */
    static final Map<String, Long> lastOnline = new HashMap<>();
    /** Video id -> members who liked it; video id -> times it was shown. */
    static final Map<String, Set<String>> videoLikes = new HashMap<>();
    static final Map<String, Integer> videoViews = new HashMap<>();
    static final List<Comment> comments = new ArrayList<>();
    private static int nextId = 1;

    private Home() {
    }

    /** A comment on a video; parentId is null for a comment on the video itself. */
    static final class Comment {
        final String id;
        final String videoId;
        final String memberId;
        final String content;
        final String rootId;
        final String parentId;
        final long createTime = System.currentTimeMillis();
        final Set<String> likedBy = new HashSet<>();

        Comment(String id, String videoId, String memberId, String content, String rootId, String parentId) {
            this.id = id;
            this.videoId = videoId;
            this.memberId = memberId;
            this.content = content;
            this.rootId = rootId;
            this.parentId = parentId;
        }
    }

    static void register(Routes routes) {
        routes.session("anchors/page-query", Home::anchorsByLabel);
        routes.session("anchors/query-nearby", Home::nearby);
        routes.session("anchors/query-new", Home::newest);
        routes.session("member/update-location", Home::updateLocation);
        // member-favorite/set and blacklist/remove are Wallet's and Settings'
        routes.session("member-favorite/check", Home::followState);
        routes.session("blacklist", Home::block);
        routes.session("blacklist/has-black", Home::blockState);
        routes.session("gift-log/page-query/received", Home::giftsReceived);
        routes.session("member/querySayHelloMember", Home::helloList);
        routes.session("member/sayHello", Home::sayHello);
        routes.session("member/newcomerGift", Home::newcomerGift);
        routes.session("member-online/keep", Home::keepOnline);
        routes.session("member-video/recommend", Home::recommendVideos);
        routes.session("member-video/like", Home::likeVideo);
        routes.session("member-video/comment/page-query", Home::commentPage);
        routes.session("member-video/comment/release", Home::releaseComment);
        routes.session("member-video/comment/like", Home::likeComment);
        routes.session("member-video/comment/sub/page-query", Home::subCommentPage);
        routes.session("member-video/comment/sub/release", Home::releaseSubComment);
    }

    /** Forgets everything above (a fresh server). */
    public static synchronized void reset() {
        locations.clear();
        greeted.clear();
        newcomerGiftTaken.clear();
        lastOnline.clear();
        videoLikes.clear();
        videoViews.clear();
        comments.clear();
        nextId = 1;
    }

    /** A video released by the member, as member-video/release (Profile) keeps it. */
    public static Map<String, String> addVideo(Member member, String videoPath, String coverUrl) {
        synchronized (Backend.state()) {
            Map<String, String> video = new LinkedHashMap<>();
            video.put("id", "v" + nextId++);
            video.put("memberId", member.id);
            video.put("videoPath", videoPath);
            video.put("videoFirstPhotoUrl", coverUrl);
            Profile.data(member).videos.add(video);
            return video;
        }
    }

    /** The location the member last uploaded, or null. */
    public static Map<String, String> location(String memberId) {
        synchronized (Backend.state()) {
            return locations.get(memberId);
        }
    }

    /** A location as if the member's phone had uploaded it. */
    public static void putLocation(String memberId, Map<String, String> location) {
        synchronized (Backend.state()) {
            locations.put(memberId, new LinkedHashMap<>(location));
        }
    }

    // ---- anchor lists

    private static Object anchorsByLabel(Call call) {
        String label = call.param("visualizeLabel");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Member m : others(call)) {
            if (label.isEmpty() || m.labelIds.contains(label)) {
                rows.add(anchor(m, call.member));
            }
        }
        return Reply.ok(call.page(rows, PAGE_SIZE));
    }

    private static Object updateLocation(Call call) {
        Map<String, String> location = new LinkedHashMap<>();
        for (String key : new String[]{"latitude", "longitude", "city", "province"}) {
            location.put(key, call.param(key));
        }
        try {
            Double.parseDouble(location.get("latitude"));
            Double.parseDouble(location.get("longitude"));
        } catch (NumberFormatException e) {
            return Reply.fail("位置无效");
        }
        locations.put(call.member.id, location);
        if (!call.param("city").isEmpty()) {
            call.member.city = call.param("city");
        }
        return Reply.ok("");
    }

    private static Object nearby(Call call) {
        Map<String, String> mine = locations.get(call.member.id);
        if (mine == null) {
            return Reply.fail("请先上传位置");
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Member m : others(call)) {
            Map<String, String> theirs = locations.get(m.id);
            if (theirs == null) {
                continue;
            }
            Map<String, Object> row = anchor(m, call.member);
            row.put("signature", m.signature);
            row.put("province", theirs.get("province"));
            row.put("distance", String.format("%.1f", km(mine, theirs)));
            row.put("liveType", "-1");
            row.put("sex", m.sex);
            row.put("type", m.type);
            row.put("isVip", m.isVip);
            rows.add(row);
        }
        rows.sort(Comparator.comparingDouble(r -> Double.parseDouble((String) r.get("distance"))));
        return Reply.ok(call.page(rows, PAGE_SIZE));
    }

    private static Object newest(Call call) {
        List<Member> members = others(call);
        members.sort((a, b) -> Long.compare(b.openTime, a.openTime));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Member m : members) {
            Map<String, Object> row = anchor(m, call.member);
            row.put("signature", m.signature);
            rows.add(row);
        }
        return Reply.ok(call.page(rows, PAGE_SIZE));
    }

    // ---- relations

    private static Object followState(Call call) {
        Member target = Backend.state().member(call.param("anchorId"));
        return Reply.ok(target != null && Wallet.follows(call.member, target) ? "1" : "0");
    }

    private static Object block(Call call) {
        Member target = Backend.state().member(call.param("blackMemberId"));
        if (target == null || target == call.member) {
            return Reply.fail("用户不存在");
        }
        Settings.block(call.member.id, target.id);
        return Reply.ok("已拉黑", "");
    }

    private static Object blockState(Call call) {
        String operator = call.param("operatorId").isEmpty() ? call.member.id : call.param("operatorId");
        Map<String, String> datas = new LinkedHashMap<>();
        datas.put("data", Settings.blocked(operator).contains(call.param("blackMemberId")) ? "1" : "0");
        return Reply.ok(datas);
    }

    /** The anchor's gifts (Wallet's log of gift/give), one row per gift with the number received. */
    private static Object giftsReceived(Call call) {
        Member anchor = Backend.state().member(call.param("anchorId"));
        Map<String, Map<String, Object>> byGift = new LinkedHashMap<>();
        if (anchor != null) {
            for (Map<String, Object> gift : Wallet.book(anchor).giftsReceived) {
                Map<String, Object> row = byGift.computeIfAbsent(String.valueOf(gift.get("giftName")), name -> {
                    Map<String, Object> r = new LinkedHashMap<>();
                    r.put("giftName", name);
                    r.put("imagePath", gift.containsKey("imagePath") ? gift.get("imagePath") : "");
                    r.put("number", "0");
                    return r;
                });
                int number = Integer.parseInt((String) row.get("number")) + Integer.parseInt(String.valueOf(gift.get("number")));
                row.put("number", String.valueOf(number));
            }
        }
        return Reply.ok(call.page(new ArrayList<>(byGift.values()), PAGE_SIZE));
    }

    // ---- greetings, sign-in, newcomer gift, heartbeat

    private static Object helloList(Call call) {
        List<Map<String, Object>> rows = new ArrayList<>();
        Set<String> done = set(greeted, call.member.id);
        for (Member m : others(call)) {
            if (!done.contains(m.id) && rows.size() < 9) {
                rows.add(anchor(m, call.member));
            }
        }
        return Reply.ok(rows);
    }

    private static Object sayHello(Call call) {
        int count = 0;
        for (String id : call.param("anchorIdList").split(",")) {
            Member target = Backend.state().member(id.trim());
            if (target != null && target != call.member && set(greeted, call.member.id).add(target.id)) {
                count++;
            }
        }
        if (count == 0) {
            return Reply.fail("已经打过招呼了");
        }
        Map<String, String> datas = new LinkedHashMap<>();
        datas.put("data", String.valueOf(count));
        return Reply.ok(datas);
    }

    private static Object newcomerGift(Call call) {
        if (!newcomerGiftTaken.add(call.member.id)) {
            return Reply.fail("新人礼包已领取");
        }
        call.member.wealth = String.valueOf(Integer.parseInt(call.member.wealth) + 100);
        Map<String, String> datas = new LinkedHashMap<>();
        datas.put("award", "100");
        datas.put("wealth", call.member.wealth);
        return Reply.ok(datas);
    }

    private static Object keepOnline(Call call) {
        lastOnline.put(call.member.id, System.currentTimeMillis());
        return Reply.ok("");
    }

    // ---- videos

    private static Object recommendVideos(Call call) {
        List<Map<String, Object>> rows = new ArrayList<>();
        List<String> blocked = Settings.blocked(call.member.id);
        for (Member m : Backend.state().members()) {
            if (!blocked.contains(m.id)) {
                for (Map<String, String> v : Profile.data(m).videos) {
                    rows.add(video(v, m, call.member));
                }
            }
        }
        return Reply.ok(call.page(rows, PAGE_SIZE));
    }

    private static Object likeVideo(Call call) {
        if (findVideo(call.param("videoId")) == null) {
            return Reply.fail("视频不存在");
        }
        Set<String> likedBy = likes(call.param("videoId"));
        if ("1".equals(call.param("likeFlag"))) {
            likedBy.add(call.member.id);
        } else {
            likedBy.remove(call.member.id);
        }
        return Reply.ok(String.valueOf(likedBy.size()));
    }

    private static Object commentPage(Call call) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Comment c : comments) {
            if (c.parentId == null && c.videoId.equals(call.param("videoId"))) {
                rows.add(comment(c, call.member));
            }
        }
        Collections.reverse(rows);
        return Reply.ok(call.page(rows, PAGE_SIZE));
    }

    private static Object releaseComment(Call call) {
        Map<String, String> v = findVideo(call.param("videoId"));
        if (v == null) {
            return Reply.fail("视频不存在");
        }
        if (call.param("content").trim().isEmpty()) {
            return Reply.fail("评论内容不能为空");
        }
        Comment c = new Comment(String.valueOf(nextId++), v.get("id"), call.member.id, call.param("content"), null, null);
        comments.add(c);
        return Reply.ok(comment(c, call.member));
    }

    private static Object likeComment(Call call) {
        Comment c = findComment(call.param("commentId"));
        if (c == null) {
            return Reply.fail("评论不存在");
        }
        if ("1".equals(call.param("likeFlag"))) {
            c.likedBy.add(call.member.id);
        } else {
            c.likedBy.remove(call.member.id);
        }
        return Reply.ok(String.valueOf(c.likedBy.size()));
    }

    private static Object subCommentPage(Call call) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Comment c : comments) {
            if (c.parentId != null && c.rootId.equals(call.param("rootCommentId"))) {
                rows.add(comment(c, call.member));
            }
        }
        return Reply.ok(call.page(rows, PAGE_SIZE));
    }

    private static Object releaseSubComment(Call call) {
        Comment parent = findComment(call.param("parentCommentId"));
        if (parent == null) {
            return Reply.fail("评论不存在");
        }
        if (call.param("content").trim().isEmpty()) {
            return Reply.fail("回复内容不能为空");
        }
        String root = parent.rootId == null ? parent.id : parent.rootId;
        Comment c = new Comment(String.valueOf(nextId++), parent.videoId, call.member.id, call.param("content"), root, parent.id);
        comments.add(c);
        return Reply.ok(comment(c, call.member));
    }

    // ---- rows

    private static Map<String, Object> anchor(Member m, Member viewer) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("memberId", m.id);
        row.put("nickname", m.nickname);
        row.put("age", age(m.birthday));
        row.put("city", m.city);
        row.put("photo", m.photo);
        row.put("coverUrl", m.photo);
        Long seen = lastOnline.get(m.id);
        row.put("status", seen != null && System.currentTimeMillis() - seen < 60_000 ? "4" : m.status);
        return row;
    }

    private static Map<String, Object> video(Map<String, String> v, Member owner, Member viewer) {
        String id = v.get("id");
        int commentTotal = 0;
        for (Comment c : comments) {
            if (c.parentId == null && c.videoId.equals(id)) {
                commentTotal++;
            }
        }
        videoViews.merge(id, 1, Integer::sum);
        Map<String, Object> row = new LinkedHashMap<>(v);
        row.put("memberId", owner.id);
        row.put("nickname", owner.nickname);
        row.put("photo", owner.photo);
        row.put("status", anchor(owner, viewer).get("status"));
        row.put("likeTotal", String.valueOf(likes(id).size()));
        row.put("commentTotal", String.valueOf(commentTotal));
        row.put("browseTotal", String.valueOf(videoViews.get(id)));
        row.put("isLike", likes(id).contains(viewer.id) ? "1" : "0");
        row.put("isFavorite", Wallet.follows(viewer, owner) ? "1" : "0");
        return row;
    }

    private static Map<String, Object> comment(Comment c, Member viewer) {
        Member author = Backend.state().member(c.memberId);
        int subTotal = 0;
        for (Comment other : comments) {
            if (c.id.equals(other.rootId)) {
                subTotal++;
            }
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("commentId", c.id);
        row.put("videoId", c.videoId);
        row.put("commentMemberId", c.memberId);
        row.put("nickname", author == null ? "" : author.nickname);
        row.put("photo", author == null ? "" : author.photo);
        row.put("content", c.content);
        row.put("createTime", c.createTime);
        row.put("likeTotal", String.valueOf(c.likedBy.size()));
        row.put("isLike", c.likedBy.contains(viewer.id) ? "1" : "0");
        row.put("rootCommentId", c.rootId == null ? c.id : c.rootId);
        if (c.parentId != null) {
            Comment parent = findComment(c.parentId);
            Member parentAuthor = parent == null ? null : Backend.state().member(parent.memberId);
            row.put("parentCommentId", c.parentId);
            row.put("parentNickname", parentAuthor == null ? "" : parentAuthor.nickname);
        } else {
            row.put("subCommentTotal", String.valueOf(subTotal));
        }
        return row;
    }

    // ---- helpers

    /** Everyone but the caller and those the caller blocked. */
    private static List<Member> others(Call call) {
        List<Member> out = new ArrayList<>();
        for (Member m : Backend.state().members()) {
            if (m != call.member && !Settings.blocked(call.member.id).contains(m.id)) {
                out.add(m);
            }
        }
        return out;
    }


    private static Set<String> set(Map<String, Set<String>> map, String memberId) {
        return map.computeIfAbsent(memberId, id -> new HashSet<>());
    }

    private static Map<String, String> findVideo(String id) {
        for (Member m : Backend.state().members()) {
            for (Map<String, String> v : Profile.data(m).videos) {
                if (v.get("id").equals(id)) {
                    return v;
                }
            }
        }
        return null;
    }

    private static Set<String> likes(String videoId) {
        return videoLikes.computeIfAbsent(videoId, id -> new HashSet<>());
    }

    private static Comment findComment(String id) {
        for (Comment c : comments) {
            if (c.id.equals(id)) {
                return c;
            }
        }
        return null;
    }

    /** Years from the birthday (epoch milliseconds, as member/update keeps it) to this year; "" without one. */
    static String age(String birthday) {
        try {
            Calendar born = Calendar.getInstance();
            born.setTimeInMillis(Long.parseLong(birthday));
            return String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - born.get(Calendar.YEAR));
        } catch (NumberFormatException e) {
            return "";
        }
    }

    private static double km(Map<String, String> a, Map<String, String> b) {
        double lat1 = Math.toRadians(Double.parseDouble(a.get("latitude")));
        double lat2 = Math.toRadians(Double.parseDouble(b.get("latitude")));
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(Double.parseDouble(b.get("longitude")) - Double.parseDouble(a.get("longitude")));
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
    }
}
