// Stand-in for the app's server (not reachable here): accounts, sign-in and member profiles.
package backend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Sign-in by sms code, one-key (carrier) token, WeChat identity and an earlier session;
 * registration of a new member; a member's profile. Login answers are LoginByAuthCodeBean
 * (datas = the member with its session token), profiles AnchorDetailBean.
 */
final class Account {

    /** The number a one-key login token stands for: system property backend.phone. */
    static final String DEFAULT_PHONE = "13800138000";

    private Account() {
    }

    static void register(Routes routes) {
        routes.open("sms-send", Account::sendSms);
        routes.open("member/login", Account::loginBySms);
        routes.open("member/token-login", Account::loginByCarrierToken);
        routes.open("member/quickLogin", Account::loginBySession);
        routes.open("member/weChat-login", Account::loginByWeChat);
        routes.session("member/register-personal", Account::registerPersonal);
        routes.session("member/show-detail", Account::showDetail);
    }

    /** {mobile, type}: sends (keeps) a new 6-digit code for the number. */
    private static Object sendSms(Call call) {
        String mobile = call.param("mobile");
        if (!mobile.matches("1\\d{10}")) {
            return Reply.fail("手机号格式不正确");
        }
        Backend.state().issueSmsCode(mobile);
        return Reply.ok("验证码已发送", null);
    }

    /** {mobile, code}: the code last sent to the number signs its member in (made on first use). */
    private static Object loginBySms(Call call) {
        String mobile = call.param("mobile");
        if (!Backend.state().useSmsCode(mobile, call.param("code"))) {
            return Reply.fail("验证码错误");
        }
        return signIn(memberForMobile(mobile));
    }

    /** {MID, token}: a token from the one-key login service stands for the device's number. */
    private static Object loginByCarrierToken(Call call) {
        if (!call.param("token").startsWith("local-token-")) {
            return Reply.fail("一键登录失败，请使用其他方式登录");
        }
        return signIn(memberForMobile(System.getProperty("backend.phone", DEFAULT_PHONE)));
    }

    /** {MID, token}: the session saved by an earlier login, still valid: answered with the same token. */
    private static Object loginBySession(Call call) {
        Member member = Backend.state().memberByToken(call.param("token"));
        if (member == null || !member.id.equals(call.param("MID"))) {
            return Reply.expired();
        }
        // The app checks the session at start while its screens already send requests with the saved token.
        return Reply.ok("登录成功", loginData(member, call.param("token")));
    }

    /** {openid, unionid, nickname, photo, sex, city}: the WeChat identity's member (made on first use). */
    private static Object loginByWeChat(Call call) {
        String openid = call.param("openid");
        if (openid.isEmpty()) {
            return Reply.fail("微信授权失败");
        }
        State state = Backend.state();
        Member member = state.memberByOpenid(openid);
        if (member == null) {
            member = newMember("");
            member.openid = openid;
            member.nickname = call.param("nickname");
            member.photo = call.param("photo");
            member.city = call.param("city");
            String sex = call.param("sex");
            member.sex = "男".equals(sex) ? "1" : "女".equals(sex) ? "2" : "";
        }
        return signIn(member);
    }

    /** {hobbies (ids, comma-joined), sex, nickname}: completes a new member's profile. */
    private static Object registerPersonal(Call call) {
        Member member = call.member;
        String nickname = call.param("nickname").trim();
        if (nickname.isEmpty()) {
            return Reply.fail("请填写昵称");
        }
        member.nickname = nickname;
        member.sex = call.param("sex");
        member.labelIds.clear();
        for (String id : call.param("hobbies").split(",")) {
            if (!id.trim().isEmpty() && Backend.state().dictEntry(id.trim()) != null) {
                member.labelIds.add(id.trim());
            }
        }
        member.type = "1";
        Im.importMember(member);
        return Reply.ok(loginData(member, call.token));
    }

    /** {targetId}: a member's profile. */
    private static Object showDetail(Call call) {
        Member target = Backend.state().member(call.param("targetId"));
        if (target == null) {
            return Reply.fail("未找到该会员");
        }
        return Reply.ok(detail(target, call.member));
    }

    // ----

    private static Member memberForMobile(String mobile) {
        Member member = Backend.state().memberByMobile(mobile);
        return member != null ? member : newMember(mobile);
    }

    private static Member newMember(String mobile) {
        Member member = Backend.state().addMember(mobile);
        String tail = mobile.length() >= 4 ? mobile.substring(mobile.length() - 4) : member.id;
        member.nickname = "先生" + tail;
        member.nicknameWomen = "女士" + tail;
        return member;
    }

    /** A session for the member, whose nickname and photo (a new member's are set by now) go to IM. */
    private static Object signIn(Member member) {
        Im.importMember(member);
        return Reply.ok("登录成功", loginData(member, Backend.state().signIn(member)));
    }

    /** LoginByAuthCodeBean.DatasBean */
    static Map<String, Object> loginData(Member m, String token) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("id", m.id);
        d.put("token", token);
        d.put("mobile", m.mobile);
        d.put("nickname", m.nickname);
        d.put("nicknameWomen", m.nicknameWomen);
        d.put("sex", m.sex);
        d.put("type", m.type);
        d.put("photo", m.photo);
        d.put("birthday", m.birthday);
        d.put("wealth", m.wealth);
        d.put("isVip", m.isVip);
        d.put("status", m.status);
        d.put("guildId", "");
        d.put("openTime", String.valueOf(m.openTime));
        d.put("dueTime", "");
        d.put("sig", "sig-" + m.id);
        d.put("videoSig", "sig-" + m.id);
        d.put("todayRegister", m.registeredToday(System.currentTimeMillis()) ? "1" : "0");
        return d;
    }

    /** AnchorDetailBean.DatasBean, as the viewer sees the target. */
    static Map<String, Object> detail(Member m, Member viewer) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("id", m.id);
        d.put("memberId", m.id);
        d.put("nickname", m.nickname);
        d.put("sex", m.sex);
        d.put("type", m.type);
        d.put("photo", m.photo);
        d.put("birthday", m.birthday);
        d.put("city", m.city);
        d.put("signature", m.signature);
        d.put("mobile", m == viewer ? m.mobile : mask(m.mobile));
        d.put("wealth", m.wealth);
        d.put("money", m.money);
        d.put("isVip", m.isVip);
        d.put("status", m.status);
        d.put("openTime", String.valueOf(m.openTime));
        d.put("isFavorite", "0");
        d.put("favorite", String.valueOf(Wallet.book(m).follows.size()));
        d.put("fans", String.valueOf(Wallet.fans(m).size()));
        d.put("age", Home.age(m.birthday));
        d.put("price", m.price);
        d.put("authenticate", "0");
        d.put("verifyVO", verify(m));
        String[] listed = {"educationV:education", "incomeV:income", "occupationV:occupation",
                "maritalStatusV:maritalStatus", "housingV:housing", "onlineMoodV:onlineMood",
                "hobbiesList:hobbies", "visualizeLabels:visualizeLabel"};
        for (String pair : listed) {
            String[] keyType = pair.split(":");
            d.put(keyType[0], labels(m, keyType[1]));
        }
        d.put("photoVOList", Collections.emptyList());
        d.put("videoDetailVOList", Collections.emptyList());
        return d;
    }

    private static List<Map<String, String>> labels(Member m, String type) {
        List<Map<String, String>> out = new ArrayList<>();
        for (String id : m.labelIds) {
            Map<String, String> entry = Backend.state().dictEntry(id);
            if (entry != null && type.equals(entry.get("type"))) {
                out.add(entry);
            }
        }
        return out;
    }

    private static Map<String, Object> verify(Member m) {
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("photo", m.photo);
        v.put("photoHasVerify", false);
        v.put("coverUrl", "");
        v.put("coverUrlHasVerify", false);
        v.put("videoUrl", "");
        v.put("videoUrlHasVerify", false);
        v.put("voiceSignatureUrl", "");
        v.put("voiceSignatureDuration", "0");
        v.put("voiceSignatureHasVerify", false);
        return v;
    }

    private static String mask(String mobile) {
        return mobile.length() == 11 ? mobile.substring(0, 3) + "****" + mobile.substring(7) : mobile;
    }
}
