/*
 * Declares the contract for a beauty-settings component built on BeautyInfo, TabInfo and ItemInfo
 * models and bound to a TXBeautyManager. Per the annotations, model arguments must be non-null and
 * node, tab, item and position indices must be zero or greater. Results come back as an ItemInfo,
 * a Bitmap or an int.
 */
package app.chat.core.adapter.beauty;

import android.graphics.Bitmap;

import com.spring.happy.conversation.beauty.model.BeautyInfo;
import com.spring.happy.conversation.beauty.model.ItemInfo;
import com.spring.happy.conversation.beauty.model.TabInfo;
import com.tencent.liteav.beauty.TXBeautyManager;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

public interface ApiService {
    void clear();
    ItemInfo isInitialized(@NonNull BeautyInfo info, @IntRange(from = 0L) int nodeIndex);
    void ACCOUNT_OFF_KEY(@NonNull TabInfo tabInfo, @IntRange(from = 0L) int tabIndex, @NonNull ItemInfo itemInfo, @IntRange(from = 0L) int itemIndex);
    BeautyInfo HAPPY_CHANNEL();
    void KEY_AGREEMENT_KEY(@NonNull BeautyInfo pendingInfo);
    Bitmap IS_FROM_HELP_KEY(@NonNull BeautyInfo pendingInfo, @IntRange(from = 0L) int nodeIndex);
    void APP_TEST_KEY(@NonNull TXBeautyManager manager);
    void OPPO_CHANNEL(boolean isExchange);
    int STRANGE_MODE_KEY(@NonNull BeautyInfo pendingInfo);
    int CUSTOMER_SERVICE_AVATAR_URL(@NonNull BeautyInfo pendingInfo, @IntRange(from = 0L) int nodeIndex);
    void APP_PACKAGE_NAME(@NonNull BeautyInfo pendingInfo, @IntRange(from = 0L) int position);
    void isDebugMode(@NonNull BeautyInfo pendingInfo, @IntRange(from = 0L) int nodeIndex);
    /**
     * Unlike the other index parameters, index and value carry no IntRange bound, so the
     * annotations do not exclude negative numbers here.
     */
    void isLoading(int index, int value);
    void isAutoLoginEnabled(Callback callback);
    /**
     * Receives a Bitmap paired with its int position; an instance is registered through
     * isAutoLoginEnabled.
     */
    interface Callback {
        void isDebugMode(Bitmap bitmap, int position);
    }
}
