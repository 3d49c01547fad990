// Stand-in for the app's server (not reachable here): dictionaries and banners.
package backend;

import java.util.List;
import java.util.Map;

/**
 * system-dict/type {type} answers the entries of one dictionary (LabelBean: id, name, color,
 * orderId, type); banner/all the banners (BannerBean). The stock dictionaries are the server's
 * fixed data.
 */
final class Content {

    private Content() {
    }

    static void register(Routes routes) {
        routes.open("system-dict/type", Content::dictByType);
        routes.session("banner/all", Content::banners);
    }

    private static Object dictByType(Call call) {
        List<Map<String, String>> entries = Backend.state().dictionary(call.param("type"));
        return Reply.ok(entries);
    }

    private static Object banners(Call call) {
        return Reply.ok(Backend.state().banners());
    }

    /** The dictionaries a fresh server holds. */
    static void stock(State state) {
        add(state, "hobbies", "茶道:8B572A", "上网:6DCEE7", "演戏:FA4BB1", "收藏:FBA314", "飞行:6DCEE7",
                "旅行:4A90E2", "音乐:FA4BB1", "电影:8B572A", "健身:FBA314", "美食:7ED321");
        add(state, "visualizeLabel", "颜值担当:FA4BB1", "温柔体贴:6DCEE7", "活泼可爱:FBA314", "成熟稳重:8B572A",
                "阳光开朗:7ED321", "幽默风趣:4A90E2");
        add(state, "accusationType", "色情低俗:", "广告骚扰:", "诈骗:", "政治敏感:", "人身攻击:", "其他:");
        add(state, "onlineMood", "等待呼叫:", "想找人聊聊:", "忙碌中:", "心情不错:");
        add(state, "voiceSignatureTxtInfo", "你好，很高兴认识你，希望我们能成为好朋友。:",
                "今天的天气真好，适合出去走走，你想去哪里呢？:", "我喜欢听音乐和看电影，你平时喜欢做什么？:");
        add(state, "education", "高中及以下:", "专科:", "本科:", "硕士:", "博士:");
        add(state, "income", "3千以下:", "3-5千:", "5千-1万:", "1-2万:", "2-3万:", "3-5万:", "5万以上:");
        add(state, "occupation", "学生:", "IT:", "金融:", "教师:", "医生:", "销售:", "自由职业:");
        add(state, "maritalStatus", "未婚:", "已婚:", "离异:");
        add(state, "housing", "已购房:", "租房:", "与父母同住:");
    }

    private static void add(State state, String type, String... nameColors) {
        for (String nameColor : nameColors) {
            int colon = nameColor.lastIndexOf(':');
            state.addDictEntry(type, nameColor.substring(0, colon), nameColor.substring(colon + 1));
        }
    }
}
