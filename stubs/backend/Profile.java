// Stand-in for the app's server (not reachable here): my profile, photos, videos, visitors and auth.
package backend;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * member/update stores what it is sent and member/show-detail gives it back (with the photos,
 * videos and voice signature); member-photo and member-video list, release and delete; a detail
 * viewed by another member is a visit (memberVisitLog); member/apply and /member/authenticate
 * record the face and real-name applications. There is no reviewer here: what is sent counts as
 * approved, except the face application, which stays under review ("0").
 */
final class Profile {

    /** What the server keeps beside Member, per member (a reset server starts without it). */
    static final class Data {
        String height = "";
        String weight = "";
        String nativeProvince = "";
        String nativeCity = "";
        String constellation = "";
        String voiceSignature = "";
        String voiceSignatureDuration = "0";
        String faceStatus;
        boolean authenticated;
        final List<Map<String, String>> photos = new ArrayList<>();
        final List<Map<String, String>> videos = new ArrayList<>();
        /** Newest first: memberId of the visitor and the time. */
        final List<String[]> visits = new ArrayList<>();
    }

    private static final Map<Member, Data> DATA = new WeakHashMap<>();
    private static final String[] DICT_KEYS = {"maritalStatus", "occupation", "housing", "education", "income"};
    private static int nextId = 1;

    private Profile() {
    }

    static void register(Routes routes) {
        Routes.Route detail = routes.find("member/show-detail");
        routes.session("member/show-detail", call -> showDetail(call, detail.handler));
        routes.session("member/update", Profile::update);
        routes.session("member-photo/page-query", Profile::photos);
        routes.session("member-photo/release", Profile::releasePhoto);
        routes.session("member-photo/delete", Profile::deletePhoto);
        routes.session("member-video/page-query", Profile::videos);
        routes.session("member-video/release", Profile::releaseVideo);
        routes.session("member-video/delete", Profile::deleteVideo);
        routes.session("memberVisitLog/pageQuery", Profile::visitors);
        routes.session("memberVisitLog/visitorStatic", Profile::visitorCount);
        routes.session("member/apply", Profile::applyFace);
        routes.session("member/apply-status", Profile::faceStatus);
        routes.session("member/checkApplyCertified", Profile::certified);
        routes.session("member/authenticate", Profile::authenticate);
    }

    static Data data(Member member) {
        return DATA.computeIfAbsent(member, m -> new Data());
    }

    /** The detail, with this server's profile fields; another member's look is a visit. */
    @SuppressWarnings("unchecked")
    private static Object showDetail(Call call, Routes.Handler detail) {
        Object reply = detail.handle(call);
        Member target = Backend.state().member(call.param("targetId"));
        Object datas = ((Map<String, Object>) reply).get("datas");
        if (target == null || datas == null) {
            return reply;
        }
        Data p = data(target);
        Map<String, Object> d = (Map<String, Object>) datas;
        d.put("birthday", target.birthday.isEmpty() ? "0" : target.birthday);
        d.put("constellation", p.constellation);
        d.put("height", p.height);
        d.put("weight", p.weight);
        d.put("nativeProvince", p.nativeProvince);
        d.put("nativeCity", p.nativeCity);
        d.put("voiceSignature", p.voiceSignature);
        d.put("voiceSignatureDuration", p.voiceSignatureDuration);
        d.put("authenticate", p.authenticated ? "1" : "0");
        d.put("photoVOList", new ArrayList<>(p.photos));
        d.put("videoDetailVOList", new ArrayList<>(p.videos));
        if (call.member != target) {
            p.visits.add(0, new String[]{call.member.id, String.valueOf(System.currentTimeMillis())});
        }
        return reply;
    }

    /** One field (or a pair) of UserInfoEditActivity and the screens it opens; answers UserInfoUpdateBean. */
    private static Object update(Call call) {
        Member m = call.member;
        Data p = data(m);
        Map<String, String> in = call.params;
        if (in.containsKey("nickname")) {
            if (call.param("nickname").trim().isEmpty()) {
                return Reply.fail("昵称不能为空");
            }
            m.nickname = call.param("nickname").trim();
        }
        if (in.containsKey("signature")) {
            m.signature = call.param("signature");
        }
        if (in.containsKey("photo")) {
            m.photo = call.param("photo");
        }
        if (in.containsKey("birthday")) {
            try {
                m.birthday = String.valueOf(new SimpleDateFormat("yyyy-M-d").parse(call.param("birthday")).getTime());
            } catch (ParseException e) {
                return Reply.fail("生日格式不正确");
            }
            p.constellation = call.param("constellation");
        }
        if (in.containsKey("height")) {
            p.height = call.param("height");
        }
        if (in.containsKey("weight")) {
            p.weight = call.param("weight");
        }
        if (in.containsKey("nativeProvince")) {
            p.nativeProvince = call.param("nativeProvince");
            p.nativeCity = call.param("nativeCity");
        }
        if (in.containsKey("voiceSignature")) {
            p.voiceSignature = call.param("voiceSignature");
            p.voiceSignatureDuration = call.param("voiceSignatureDuration");
        }
        for (String key : DICT_KEYS) {
            if (in.containsKey(key)) {
                setLabels(m, key, Collections.singletonList(call.param(key)));
            }
        }
        if (in.containsKey("hobbies")) {
            List<String> ids = new ArrayList<>();
            for (String id : call.param("hobbies").split(",")) {
                if (!id.isEmpty()) {
                    ids.add(id);
                }
            }
            setLabels(m, "hobbies", ids);
        }
        Im.importMember(m);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("photo", m.photo);
        d.put("photoHasVerify", false);
        d.put("voiceSignatureUrl", p.voiceSignature);
        d.put("voiceSignatureHasVerify", false);
        d.put("voiceSignatureDuration", p.voiceSignatureDuration);
        return Reply.ok("更新成功", d);
    }

    /** The member's labels of one dictionary type become these ids (known entries of that type only). */
    private static void setLabels(Member m, String type, List<String> ids) {
        State state = Backend.state();
        m.labelIds.removeIf(id -> {
            Map<String, String> entry = state.dictEntry(id);
            return entry == null || type.equals(entry.get("type"));
        });
        for (String id : ids) {
            Map<String, String> entry = state.dictEntry(id);
            if (entry != null && type.equals(entry.get("type")) && !m.labelIds.contains(id)) {
                m.labelIds.add(id);
            }
        }
    }

    private static Member owner(Call call) {
        Member m = Backend.state().member(call.param("memberId"));
        return m == null ? call.member : m;
    }

    private static Object photos(Call call) {
        return Reply.ok(new ArrayList<>(data(owner(call)).photos));
    }

    /** {photoPath, width, height}: PhotoListReleaseBean. */
    private static Object releasePhoto(Call call) {
        if (call.param("photoPath").isEmpty()) {
            return Reply.fail("图片地址为空");
        }
        Data p = data(call.member);
        if (p.photos.size() >= 8) {
            return Reply.fail("最多上传8张照片");
        }
        Map<String, String> photo = new LinkedHashMap<>();
        photo.put("id", String.valueOf(nextId++));
        photo.put("memberId", call.member.id);
        photo.put("photoPath", call.param("photoPath"));
        photo.put("width", call.param("width"));
        photo.put("height", call.param("height"));
        photo.put("isVerify", "1");
        photo.put("createTime", String.valueOf(System.currentTimeMillis()));
        p.photos.add(photo);
        return Reply.ok(photo);
    }

    private static Object deletePhoto(Call call) {
        return remove(data(call.member).photos, call.param("id")) ? Reply.ok(null) : Reply.fail("照片不存在");
    }

    private static Object videos(Call call) {
        return Reply.ok(new ArrayList<>(data(owner(call)).videos));
    }

    /** {memberId, videoFirstPhotoUrl, videoPath}: VideoShowReleaseBean. */
    private static Object releaseVideo(Call call) {
        if (call.param("videoPath").isEmpty()) {
            return Reply.fail("视频地址为空");
        }
        Data p = data(call.member);
        if (p.videos.size() >= 8) {
            return Reply.fail("最多上传8个视频");
        }
        Map<String, String> video = new LinkedHashMap<>();
        video.put("id", String.valueOf(nextId++));
        video.put("memberId", call.member.id);
        video.put("videoPath", call.param("videoPath"));
        video.put("videoFirstPhotoUrl", call.param("videoFirstPhotoUrl"));
        video.put("commentTotal", "0");
        video.put("likeTotal", "0");
        video.put("browseTotal", "0");
        video.put("isVerify", "1");
        video.put("describe", "");
        video.put("city", call.member.city);
        video.put("recommend", "0");
        p.videos.add(video);
        return Reply.ok(video);
    }

    private static Object deleteVideo(Call call) {
        return remove(data(call.member).videos, call.param("videoId")) ? Reply.ok(null) : Reply.fail("视频不存在");
    }

    private static boolean remove(List<Map<String, String>> list, String id) {
        return list.removeIf(item -> item.get("id").equals(id));
    }

    /** {pageIndex, type}: the members who looked at my profile, newest first, 20 a page (LatestVisitorBean). */
    private static Object visitors(Call call) {
        List<String[]> visits = data(call.member).visits;
        int page = call.pageIndex();
        List<Map<String, String>> out = new ArrayList<>();
        for (int i = (page - 1) * 20; i < Math.min(visits.size(), page * 20); i++) {
            Member v = Backend.state().member(visits.get(i)[0]);
            if (v == null) {
                continue;
            }
            Map<String, String> row = new LinkedHashMap<>();
            row.put("memberId", v.id);
            row.put("nickname", v.nickname);
            row.put("photo", v.photo);
            row.put("city", v.city);
            row.put("signature", v.signature);
            row.put("type", v.type);
            row.put("status", v.status);
            row.put("authenticate", data(v).authenticated ? "1" : "0");
            row.put("createTime", visits.get(i)[1]);
            out.add(row);
        }
        return Reply.ok(out);
    }

    /** LatestVisitorNumBean: visits today, yesterday and in all. */
    private static Object visitorCount(Call call) {
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        long today = day.getTimeInMillis();
        long yesterday = today - 86_400_000L;
        int todayCount = 0;
        int yesterdayCount = 0;
        List<String[]> visits = data(call.member).visits;
        for (String[] visit : visits) {
            long time = Long.parseLong(visit[1]);
            if (time >= today) {
                todayCount++;
            } else if (time >= yesterday) {
                yesterdayCount++;
            }
        }
        Map<String, String> d = new LinkedHashMap<>();
        d.put("todayCount", String.valueOf(todayCount));
        d.put("yesterdayCount", String.valueOf(yesterdayCount));
        d.put("totalCount", String.valueOf(visits.size()));
        return Reply.ok(d);
    }

    private static Object applyFace(Call call) {
        data(call.member).faceStatus = "0";
        Map<String, String> d = new LinkedHashMap<>();
        d.put("data", "");
        return Reply.ok("已提交", d);
    }

    /** FaceAuthStatusBean: no datas before an application. */
    private static Object faceStatus(Call call) {
        String status = data(call.member).faceStatus;
        if (status == null) {
            return Reply.ok(null);
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("status", status);
        return Reply.ok(d);
    }

    /** CheckApplyFaceVerifyBean / UserAuthBean. */
    private static Object certified(Call call) {
        Member m = call.member;
        Data p = data(m);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("authenticate", p.authenticated);
        d.put("mobile", !m.mobile.isEmpty());
        d.put("personalInfo", !m.birthday.isEmpty() && !p.height.isEmpty() && !p.weight.isEmpty() && !p.nativeCity.isEmpty());
        return Reply.ok(d);
    }

    /** {authPhotoPath, photoPath}: the ID photo and a photo of the member. */
    private static Object authenticate(Call call) {
        if (call.param("authPhotoPath").isEmpty() || call.param("photoPath").isEmpty()) {
            return Reply.fail("请上传两张照片");
        }
        data(call.member).authenticated = true;
        Map<String, String> d = new LinkedHashMap<>();
        d.put("data", "");
        return Reply.ok("已提交", d);
    }

}
