// Stand-in for the ShanYan one-key login SDK's preferences helper (com.chuanglan.shanyan_sdk, renamed here), not served: reads the SDK's shared preferences file.
package auth.app.device.network;

import android.content.Context;

public class AwardAdapter2 {

    public static long getLong(Context context, String key, long defValue) {
        return NicknamePresenter.getInstance(context).getSharedPreferences().getLong(key, defValue);
    }
}
