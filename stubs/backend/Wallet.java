// Stand-in for the app's server (not reachable here): follows, sign-in, tasks, coins, income, recharge orders and withdrawals.
package backend;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * A member's coins are Member.money; what the member earns (gifts, chats and calls received) is
 * kept as diamonds, which can be withdrawn at 10 diamonds a yuan. Gifts, chats and calls go through
 * gift/chat/call below, which move the coins and diamonds and write the bills and income lists.
 * Sign-in is once a calendar day. A recharge order stays unpaid: no payment service answers here,
 * only a test's own markPaid call pays it. A withdrawal needs the sms code last sent to the
 * member's mobile, checked through member/bind-mobile first.
 */
public final class Wallet {

    static final int PAGE_SIZE = 20;
    static final int SIGN_IN_AWARD = 10;
    static final int DIAMONDS_PER_YUAN = 10;

    /** id, goldCoin, money (yuan) of the recharge options. */
    private static final String[][] EXCHANGES = {
            {"1", "60", "6"}, {"2", "300", "30"}, {"3", "980", "98"}, {"4", "1980", "198"}, {"5", "3280", "328"}, {"6", "6480", "648"}};

    /** taskType, taskCode, taskName, taskDesc, award. */
    private static final String[][] TASKS = {
            {"newbie", "SupplementaryInfo", "完善资料", "补充个人资料", "20"},
            {"newbie", "uploadPhoto", "上传照片", "上传一张照片到相册", "20"},
            {"newbie", "uploadVideo", "上传视频", "上传一段视频秀", "20"},
            {"newbie", "realAuth", "实名认证", "完成实名认证", "50"},
            {"newbie", "faceAuth", "真人认证", "完成真人认证", "50"},
            {"daily", "imChat", "私信聊天", "和一位用户私信聊天", "10"},
            {"daily", "videoChat", "视频聊天", "完成一次视频聊天", "10"},
            {"daily", "receiveGift", "收到礼物", "收到一份礼物", "10"},
            {"daily", "accost", "搭讪", "向一位用户打招呼", "5"},
            {"daily", "inviteRegister", "邀请好友", "邀请一位好友注册", "20"}};

    /** Per member, by identity: State.reset() makes new members, so their books start empty. */
    private static final Map<Member, Book> BOOKS = new WeakHashMap<>();
    private static int nextOrderId = 1;

    private Wallet() {
    }

    static final class Book {
        final Set<Member> follows = new LinkedHashSet<>();
        String signInDay = "";
        int diamonds;
        String account = "";
        String realName = "";
        boolean codeChecked;
        /** newbie task codes done ever, daily ones as day + ":" + code. */
        final Set<String> tasksDone = new LinkedHashSet<>();
        final List<Map<String, Object>> signIns = new ArrayList<>();
        final List<Map<String, Object>> taskAwards = new ArrayList<>();
        final List<Map<String, Object>> bills = new ArrayList<>();
        final List<Map<String, Object>> giftsReceived = new ArrayList<>();
        final List<Map<String, Object>> chatsReceived = new ArrayList<>();
        final List<Map<String, Object>> callsReceived = new ArrayList<>();
        final List<Map<String, Object>> orders = new ArrayList<>();
        final List<Map<String, Object>> withdrawals = new ArrayList<>();
    }

    static void register(Routes routes) {
        routes.session("member-favorite/page-query", Wallet::favorites);
        routes.session("member-favorite/set", Wallet::setFavorite);
        routes.session("member/querySignInRecord", Wallet::signInRecord);
        routes.session("member/signIn", Wallet::signIn);
        routes.session("member/queryTask", Wallet::tasks);
        routes.session("member/pageQueryTask", Wallet::taskAwards);
        routes.session("member/pageQuerySignIn", Wallet::signInAwards);
        routes.session("member/queryMemberAccount", Wallet::account);
        routes.session("member/pageQueryBill", call -> Reply.ok(call.page(book(call.member).bills, PAGE_SIZE)));
        routes.session("gift-log/page-query", call -> Reply.ok(call.page(book(call.member).giftsReceived, PAGE_SIZE)));
        routes.session("im/pageQuery", call -> Reply.ok(call.page(book(call.member).chatsReceived, PAGE_SIZE)));
        routes.session("live-room/page-query-consumed", call -> Reply.ok(call.page(book(call.member).callsReceived, PAGE_SIZE)));
        routes.session("pay-order/exchange-list", Wallet::exchanges);
        routes.session("pay-order/wxPay-generate", Wallet::weChatOrder);
        routes.session("pay-order/wxH5Pay-generate", Wallet::weChatOrder);
        routes.session("pay-order/alipay-generate", Wallet::alipayOrder);
        routes.session("pay-order/page-query", Wallet::paidOrders);
        routes.session("member/bind-mobile", Wallet::checkCode);
        routes.session("anchor-cash/account-info", Wallet::cashAccount);
        routes.session("anchor-cash/apply", Wallet::withdraw);
        routes.session("anchor-cash/page-query", call -> Reply.ok(call.page(book(call.member).withdrawals, PAGE_SIZE)));
    }

    static synchronized Book book(Member member) {
        return BOOKS.computeIfAbsent(member, m -> new Book());
    }

    // ---- what other parts of the server (and tests) call

    /** a follows b (op "1" of member-favorite/set). */
    public static synchronized void follow(Member a, Member b) {
        book(a).follows.add(b);
    }

    public static synchronized boolean follows(Member a, Member b) {
        return book(a).follows.contains(b);
    }

    /** The members who follow the member. */
    static List<Member> fans(Member member) {
        List<Member> fans = new ArrayList<>();
        for (Member m : Backend.state().members()) {
            if (follows(m, member)) {
                fans.add(m);
            }
        }
        return fans;
    }

    /** The member's diamonds (income not yet withdrawn). */
    public static synchronized int diamonds(Member member) {
        return book(member).diamonds;
    }

    /**
     * A gift of number x giftName costing coins in all: the sender pays (false when the coins are
     * short), the receiver earns as many diamonds.
     */
    public static synchronized boolean gift(Member from, Member to, String giftName, int number, int coins) {
        if (!pay(from, coins)) {
            return false;
        }
        long now = System.currentTimeMillis();
        book(from).bills.add(0, bill("3", to, giftName + "x" + number, -coins, now));
        Map<String, Object> log = new LinkedHashMap<>();
        log.put("memberId", from.id);
        log.put("nickname", from.nickname);
        log.put("photo", from.photo);
        log.put("giftName", giftName);
        log.put("giftType", "1");
        log.put("number", String.valueOf(number));
        log.put("amount", String.valueOf(coins));
        log.put("createTime", now);
        book(to).giftsReceived.add(0, log);
        book(to).diamonds += coins;
        completeTask(to, "receiveGift");
        return true;
    }

    /** A paid chat message: the sender pays coins, the receiver earns as many diamonds. */
    public static synchronized boolean chat(Member from, Member to, int coins) {
        if (!pay(from, coins)) {
            return false;
        }
        long now = System.currentTimeMillis();
        book(from).bills.add(0, bill("5", to, "", -coins, now));
        book(to).chatsReceived.add(0, income(from, coins, now));
        book(to).diamonds += coins;
        completeTask(from, "imChat");
        return true;
    }

    /** A video call of the given length: the caller pays coins, the anchor earns as many diamonds. */
    public static synchronized boolean call(Member caller, Member anchor, int seconds, int coins) {
        if (!pay(caller, coins)) {
            return false;
        }
        long now = System.currentTimeMillis();
        book(caller).bills.add(0, bill("2", anchor, "视频" + seconds + "秒", -coins, now));
        Map<String, Object> log = income(caller, coins, now);
        log.put("durationTime", String.valueOf(seconds));
        book(anchor).callsReceived.add(0, log);
        book(anchor).diamonds += coins;
        completeTask(caller, "videoChat");
        completeTask(anchor, "videoChat");
        return true;
    }

    /** The task is done: its award is paid once (newbie tasks ever, daily ones each day). */
    public static synchronized void completeTask(Member member, String taskCode) {
        for (String[] task : TASKS) {
            if (!task[1].equals(taskCode)) {
                continue;
            }
            String key = "daily".equals(task[0]) ? today() + ":" + taskCode : taskCode;
            if (!book(member).tasksDone.add(key)) {
                return;
            }
            int award = Integer.parseInt(task[4]);
            credit(member, award);
            Map<String, Object> record = new LinkedHashMap<>();
            record.put("taskType", task[0]);
            record.put("taskName", task[2]);
            record.put("award", String.valueOf(award));
            record.put("updateTime", String.valueOf(System.currentTimeMillis()));
            book(member).taskAwards.add(0, record);
        }
    }

    /** The member's recharge orders, newest first (id, exchangeId, goldCoin, money, status "0" unpaid / "1" paid). */
    public static synchronized List<Map<String, Object>> orders(Member member) {
        return new ArrayList<>(book(member).orders);
    }

    /** What a payment service's notice would do: the order is paid and its coins credited. Tests only. */
    public static synchronized boolean markPaid(String orderId) {
        for (Map.Entry<Member, Book> e : BOOKS.entrySet()) {
            for (Map<String, Object> order : e.getValue().orders) {
                if (order.get("id").equals(orderId) && "0".equals(order.get("status"))) {
                    order.put("status", "1");
                    credit(e.getKey(), Integer.parseInt((String) order.get("goldCoin")));
                    return true;
                }
            }
        }
        return false;
    }

    // ---- relations

    /** {MID, pageIndex, type}: type "1" the members I follow, "2" the members who follow me. */
    private static Object favorites(Call call) {
        Member me = call.member;
        List<Member> listed = new ArrayList<>();
        if ("2".equals(call.param("type"))) {
            listed.addAll(fans(me));
        } else {
            listed.addAll(book(me).follows);
            Collections.reverse(listed);
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Member m : listed) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("memberId", m.id);
            row.put("nickname", m.nickname);
            row.put("photo", m.photo);
            row.put("city", m.city);
            row.put("province", "");
            row.put("age", "");
            row.put("grade", m.wealth);
            // both ways: shown as mutual
            row.put("isFavorite", follows(me, m) && follows(m, me) ? "1" : "0");
            rows.add(row);
        }
        return Reply.ok(call.page(rows, PAGE_SIZE));
    }

    /** {anchorId, op}: op "1" follows, "0" stops following. */
    private static Object setFavorite(Call call) {
        Member target = Backend.state().member(call.param("anchorId"));
        if (target == null || target == call.member) {
            return Reply.fail("无法关注该用户");
        }
        if ("1".equals(call.param("op"))) {
            follow(call.member, target);
            return Reply.ok("关注成功", "1");
        }
        book(call.member).follows.remove(target);
        return Reply.ok("已取消关注", "0");
    }

    // ---- sign-in and tasks

    /** datas {award} once signed in today; no datas before. */
    private static Object signInRecord(Call call) {
        Book book = book(call.member);
        if (!today().equals(book.signInDay)) {
            return Reply.ok(null);
        }
        return Reply.ok(Collections.singletonMap("award", String.valueOf(SIGN_IN_AWARD)));
    }

    private static Object signIn(Call call) {
        Book book = book(call.member);
        if (today().equals(book.signInDay)) {
            return Reply.fail("今天已经签到过了");
        }
        book.signInDay = today();
        credit(call.member, SIGN_IN_AWARD);
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("desc", "签到奖励");
        record.put("award", String.valueOf(SIGN_IN_AWARD));
        record.put("createTime", String.valueOf(System.currentTimeMillis()));
        book.signIns.add(0, record);
        return Reply.ok("签到成功", Collections.singletonMap("award", String.valueOf(SIGN_IN_AWARD)));
    }

    /** TaskBean: the newbie and daily tasks with the member's completion today. */
    private static Object tasks(Call call) {
        Book book = book(call.member);
        List<Map<String, Object>> newbie = new ArrayList<>();
        List<Map<String, Object>> daily = new ArrayList<>();
        for (int i = 0; i < TASKS.length; i++) {
            String[] task = TASKS[i];
            boolean isDaily = "daily".equals(task[0]);
            boolean done = book.tasksDone.contains(isDaily ? today() + ":" + task[1] : task[1]);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", String.valueOf(i + 1));
            row.put("taskId", String.valueOf(i + 1));
            row.put("memberId", call.member.id);
            row.put("awardV", task[4]);
            row.put("conditions", "1");
            row.put("completed", done ? "1" : "0");
            row.put("taskCode", task[1]);
            row.put("taskName", task[2]);
            row.put("taskDesc", task[3]);
            row.put("taskImgPath", "");
            row.put("taskType", task[0]);
            row.put("userType", call.member.sex);
            row.put("createTime", String.valueOf(call.member.openTime));
            row.put("status", "1");
            row.put("updateTime", String.valueOf(System.currentTimeMillis()));
            (isDaily ? daily : newbie).add(row);
        }
        Map<String, Object> datas = new LinkedHashMap<>();
        datas.put("taskNewbieList", newbie);
        datas.put("taskDailyList", daily);
        return Reply.ok(datas);
    }

    /** {taskType, pageIndex}: the awards paid for that type of task. */
    private static Object taskAwards(Call call) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> record : book(call.member).taskAwards) {
            if (call.param("taskType").equals(record.get("taskType"))) {
                rows.add(record);
            }
        }
        return Reply.ok(call.page(rows, PAGE_SIZE));
    }

    private static Object signInAwards(Call call) {
        return Reply.ok(call.page(book(call.member).signIns, PAGE_SIZE));
    }

    // ---- coins, recharge

    /** AccountBean */
    private static Object account(Call call) {
        Member m = call.member;
        Book book = book(m);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("memberId", m.id);
        d.put("nickname", m.nickname);
        d.put("photo", m.photo);
        d.put("type", m.type);
        d.put("money", m.money);
        d.put("integral", String.valueOf(book.diamonds));
        d.put("signInAward", String.valueOf(sum(book.signIns)));
        d.put("taskDailyAward", String.valueOf(sum(awardsOf(book, "daily"))));
        d.put("taskNewbieAward", String.valueOf(sum(awardsOf(book, "newbie"))));
        return Reply.ok(d);
    }

    /** BalanceBean: the options; firstValid "1" until the member has a paid order. */
    private static Object exchanges(Call call) {
        boolean first = true;
        for (Map<String, Object> order : book(call.member).orders) {
            first &= !"1".equals(order.get("status"));
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String[] e : EXCHANGES) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", e[0]);
            row.put("goldCoin", e[1]);
            row.put("money", e[2]);
            row.put("firstValid", first ? "1" : "0");
            rows.add(row);
        }
        return Reply.ok(rows);
    }

    /** {channel, exchangeId}: an unpaid order; WeChatPayBean's prepay parameters name it. */
    private static Object weChatOrder(Call call) {
        Map<String, Object> order = newOrder(call, "wechat");
        if (order == null) {
            return Reply.fail("充值选项不存在");
        }
        Map<String, Object> d = new LinkedHashMap<>();
        // The prepay fields are fixed placeholder values, and sign is the literal "unsigned"
        // rather than a signature computed over the other fields, which the WeChat Pay app SDK
        // checks, so these parameters cannot start a real payment.
        d.put("appid", "wx-local-app");
        d.put("partnerid", "local-partner");
        d.put("prepayid", order.get("id"));
        d.put("package", "Sign=WXPay");
        d.put("noncestr", Long.toHexString(System.nanoTime()));
        d.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        d.put("sign", "unsigned");
        return Reply.ok(d);
    }

    /** {channel, exchangeId}: an unpaid order; datas is the Alipay order string. */
    private static Object alipayOrder(Call call) {
        Map<String, Object> order = newOrder(call, "alipay");
        if (order == null) {
            return Reply.fail("充值选项不存在");
        }
        // The order string has no sign or sign_type fields, which the Alipay app SDK needs before
        // it will open a payment, so the string can be shown but not paid.
        return Reply.ok("app_id=local-app&method=alipay.trade.app.pay&out_trade_no=" + order.get("id")
                + "&total_amount=" + order.get("money") + "&subject=" + order.get("goldCoin") + "金币");
    }

    private static Map<String, Object> newOrder(Call call, String payType) {
        for (String[] e : EXCHANGES) {
            if (e[0].equals(call.param("exchangeId"))) {
                Map<String, Object> order = new LinkedHashMap<>();
                order.put("id", "P" + (nextOrderId++));
                order.put("exchangeId", e[0]);
                order.put("goldCoin", e[1]);
                order.put("money", e[2]);
                order.put("payType", payType);
                order.put("status", "0");
                order.put("createTime", String.valueOf(System.currentTimeMillis()));
                book(call.member).orders.add(0, order);
                return order;
            }
        }
        return null;
    }

    /** BillListBean: the paid recharge orders. */
    private static Object paidOrders(Call call) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> order : book(call.member).orders) {
            if ("1".equals(order.get("status"))) {
                rows.add(order);
            }
        }
        return Reply.ok(call.page(rows, PAGE_SIZE));
    }

    // ---- withdrawals

    /** {mobile, code}: the code last sent to the number; it binds the number and allows one withdrawal. */
    private static Object checkCode(Call call) {
        String mobile = call.param("mobile");
        if (!Backend.state().useSmsCode(mobile, call.param("code"))) {
            return Reply.fail("验证码错误");
        }
        call.member.mobile = mobile;
        book(call.member).codeChecked = true;
        return Reply.ok(Collections.singletonMap("data", "1"));
    }

    /** AccountMoneyBean */
    private static Object cashAccount(Call call) {
        Book book = book(call.member);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("account", book.account);
        d.put("realName", book.realName);
        d.put("mobile", call.member.mobile);
        d.put("integral", String.valueOf(book.diamonds));
        d.put("amount", (double) (book.diamonds / DIAMONDS_PER_YUAN));
        d.put("anchorType", call.member.type);
        return Reply.ok(d);
    }

    /** {amount (yuan), account, realName}: after a checked code, the diamonds go, the request waits for review. */
    private static Object withdraw(Call call) {
        Book book = book(call.member);
        if (!book.codeChecked) {
            return Reply.fail("请先验证手机号");
        }
        int amount;
        try {
            amount = Integer.parseInt(call.param("amount").trim());
        } catch (NumberFormatException e) {
            return Reply.fail("提现金额不正确");
        }
        if (amount <= 0 || amount * DIAMONDS_PER_YUAN > book.diamonds) {
            return Reply.fail("可提现金额不足");
        }
        if (call.param("account").isEmpty()) {
            return Reply.fail("请填写提现账号");
        }
        book.codeChecked = false;
        book.diamonds -= amount * DIAMONDS_PER_YUAN;
        book.account = call.param("account");
        book.realName = call.param("realName");
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("amount", String.valueOf(amount));
        record.put("status", "0");
        record.put("createTime", String.valueOf(System.currentTimeMillis()));
        book.withdrawals.add(0, record);
        return Reply.ok("提现申请已提交", Collections.singletonMap("data", "1"));
    }

    // ----

    private static boolean pay(Member member, int coins) {
        int money = Integer.parseInt(member.money);
        if (coins < 0 || money < coins) {
            return false;
        }
        member.money = String.valueOf(money - coins);
        return true;
    }

    private static void credit(Member member, int coins) {
        member.money = String.valueOf(Integer.parseInt(member.money) + coins);
    }

    /** BillBean.DatasBean: type "2" call, "3" gift, "5" chat; goldCoin signed. */
    private static Map<String, Object> bill(String type, Member other, String detail, int coins, long time) {
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("type", type);
        b.put("nickname", other.nickname);
        b.put("photo", other.photo);
        b.put("detail", detail);
        b.put("goldCoin", String.valueOf(coins));
        b.put("createTime", time);
        return b;
    }

    private static Map<String, Object> income(Member from, int amount, long time) {
        Map<String, Object> log = new LinkedHashMap<>();
        log.put("nickname", from.nickname);
        log.put("amount", String.valueOf(amount));
        log.put("createTime", String.valueOf(time));
        return log;
    }

    private static List<Map<String, Object>> awardsOf(Book book, String taskType) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> record : book.taskAwards) {
            if (taskType.equals(record.get("taskType"))) {
                out.add(record);
            }
        }
        return out;
    }

    private static int sum(List<Map<String, Object>> records) {
        int total = 0;
        for (Map<String, Object> record : records) {
            total += Integer.parseInt((String) record.get("award"));
        }
        return total;
    }


    private static String today() {
        return LocalDate.now().toString();
    }
}
