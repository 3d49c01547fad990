package app.chat.core.adapter.beauty;

import android.graphics.Bitmap;

import com.spring.happy.conversation.beauty.model.BeautyInfo;
import com.spring.happy.conversation.beauty.model.ItemInfo;
import com.spring.happy.conversation.beauty.model.TabInfo;
import com.tencent.liteav.beauty.TXBeautyManager;

import u6c5fu5357u53efu91c7u83b2.u827au672fu6b4cu66f2u6240u5177u6709.a;
import u6c5fu5357u53efu91c7u83b2.u827au672fu6b4cu66f2u6240u5177u6709.i;

/**
 * Beauty panel operations on BeautyInfo, TabInfo and ItemInfo, addressed by tab, item, node or
 * position index.
 */
public interface ApiService {
    void clear();
    ItemInfo isInitialized(@i BeautyInfo info, @a(from = 0L) int nodeIndex);
    void ACCOUNT_OFF_KEY(@i TabInfo tabInfo, @a(from = 0L) int tabIndex, @i ItemInfo itemInfo, @a(from = 0L) int itemIndex);
    BeautyInfo HAPPY_CHANNEL();
    void KEY_AGREEMENT_KEY(@i BeautyInfo pendingInfo);
    Bitmap IS_FROM_HELP_KEY(@i BeautyInfo pendingInfo, @a(from = 0L) int nodeIndex);
    /**
     * Takes the Tencent LiteAV TXBeautyManager that the selected settings are applied to.
     */
    void APP_TEST_KEY(@i TXBeautyManager manager);
    void OPPO_CHANNEL(boolean isExchange);
    int STRANGE_MODE_KEY(@i BeautyInfo pendingInfo);
    int CUSTOMER_SERVICE_AVATAR_URL(@i BeautyInfo pendingInfo, @a(from = 0L) int nodeIndex);
    void APP_PACKAGE_NAME(@i BeautyInfo pendingInfo, @a(from = 0L) int position);
    void isDebugMode(@i BeautyInfo pendingInfo, @a(from = 0L) int nodeIndex);
    void isLoading(int index, int value);
    void isAutoLoginEnabled(Callback callback);
    /**
     * Receives a bitmap together with the position it belongs to.
     */
    interface Callback {
        void isDebugMode(Bitmap bitmap, int position);
    }
}
