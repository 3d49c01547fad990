// Stand-in for the app's server (not reachable here): one member account.
package backend;

import java.util.ArrayList;
import java.util.List;

/**
 * A member as the server keeps it. type "0" is a new account that has not yet chosen gender,
 * tags and nickname (member/register-personal makes it "1"); sex "1" male, "2" female.
 */
public final class Member {
    public final String id;
    public String mobile = "";
    public String openid = "";
    public String nickname = "";
    /** The nickname proposed for a new member who registers as female. */
    public String nicknameWomen = "";
    public String sex = "";
    public String type = "0";
    public String photo = "";
    public String birthday = "";
    public String city = "";
    public String signature = "";
    public String wealth = "0";
    public String money = "0";
    public String isVip = "0";
    public String status = "0";
    /** Coins a minute of a video call with this member as the anchor. */
    public String price = "20";
    public final long openTime;
    /** Dictionary ids chosen at registration (hobbies, visualize labels...). */
    public final List<String> labelIds = new ArrayList<>();

    Member(String id, long openTime) {
        this.id = id;
        this.openTime = openTime;
    }

    /** The member registered today (by the server's clock). */
    boolean registeredToday(long now) {
        return now / 86_400_000L == openTime / 86_400_000L;
    }
}
