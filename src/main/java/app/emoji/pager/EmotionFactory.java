/*
 * Provides one lazily created, shared factory that builds emoji page fragments and passes the
 * requested emotion type to each one in its argument bundle under EMOTION_MAP_TYPE_KEY.
 */
package app.emoji.pager;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.model.BaseEmotionFragment;

/** ******************** 统一工厂类 ********************* */
public class EmotionFactory {

    private static EmotionFactory instance;

    private EmotionFactory() {}

    /** 双重校验锁获取单例 */
    public static EmotionFactory getInstance() {
        // The unlocked null check skips locking once the instance exists. The second check inside
        // the lock stops two threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (EmotionFactory.class) {
                if (instance == null) {
                    instance = new EmotionFactory();
                }
            }
        }
        return instance;
    }

    /**
     * 创建表情 Fragment（EmojiPageFragment）
     *
     * @param type 表情类型
     */
    public Fragment createEmotionFragment(int type) {
        Bundle bundle = new Bundle();
        // The type travels in the fragment's arguments under the public key declared below.
        bundle.putInt(EMOTION_MAP_TYPE_KEY, type);
        EmojiPageFragment fragment =
                (EmojiPageFragment) BaseEmotionFragment.createFragment(EmojiPageFragment.class, bundle);
        return fragment;
    }

    public static final String EMOTION_MAP_TYPE_KEY = "EMOTION_MAP_TYPE";
}
