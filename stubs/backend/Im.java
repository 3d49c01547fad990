// Stand-in for the app's server (not reachable here): the members it imports into IM and the messages it sends over IM on a member's behalf.
package backend;

import com.tencent.imsdk.v2.LocalImHub;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.nio.charset.StandardCharsets;

/**
 * Imports a member's nickname and photo into the IM stand-in, as the server does when it creates or
 * updates a member; hands a message from another member to the signed-in user through the IM
 * stand-in, as the server does for call requests, gifts and notices (custom messages whose JSON
 * the app's ChatMessageHandler reads) and for plain chat text.
 */
public final class Im {

    private Im() {
    }

    public static void importMember(Member member) {
        LocalImHub.importAccount(member.id, member.nickname, member.photo);
    }

    /** A custom message: data is the JSON the app parses (IMBaseBean: type and body). */
    public static void deliverCustom(String fromMemberId, String data) {
        V2TIMMessage msg = V2TIMManager.getMessageManager().createCustomMessage(data.getBytes(StandardCharsets.UTF_8));
        LocalImHub.deliver(fromMemberId, msg);
    }

    public static void deliverText(String fromMemberId, String text) {
        LocalImHub.deliver(fromMemberId, V2TIMManager.getMessageManager().createTextMessage(text));
    }
}
