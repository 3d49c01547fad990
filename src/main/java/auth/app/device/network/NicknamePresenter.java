/*
 * Gives shared access to one private SharedPreferences file and a single Editor made from it.
 * Double-checked locking creates the instance once, and the static preferences and editor are
 * bound to the context of that first call; later contexts are ignored.
 */
package auth.app.device.network;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 描述：存储数据工具类
 */
public class NicknamePresenter {

    private static volatile NicknamePresenter instance = null;
    private static final String PREFERENCES_NAME="shanyan_share_data";
    private static SharedPreferences.Editor editor;
    private static SharedPreferences sharedPreferences;

    private NicknamePresenter() {}

    public static NicknamePresenter getInstance(Context context) {
        if (instance == null) {
            synchronized (NicknamePresenter.class) {
                if (instance == null) {
                    instance = new NicknamePresenter();
                    sharedPreferences = context.getSharedPreferences(PREFERENCES_NAME,Context.MODE_PRIVATE);
                    editor = sharedPreferences.edit();
                }
            }
        }
        return instance;
    }

    public SharedPreferences getSharedPreferences() {
        return sharedPreferences;
    }

    /**
     * Every caller gets this same Editor, so edits from different callers stay pending together
     * until one of them commits.
     */
    public SharedPreferences.Editor getEditor() {
        return editor;
    }

}
