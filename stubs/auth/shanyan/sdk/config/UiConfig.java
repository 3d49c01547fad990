// Stand-in for the ShanYan one-key login SDK's auth page look (com.chuanglan.shanyan_sdk, renamed here), not served: it holds the settings; the stand-in shows no auth page.
package auth.shanyan.sdk.config;

import android.graphics.drawable.Drawable;

public class UiConfig {
    Drawable loginButtonBackground;
    Drawable checkedImage;
    Drawable uncheckedImage;
    Drawable backImage;
    Drawable navigationBackImage;
    int checkBoxWidth, checkBoxHeight, checkBoxOffsetX, checkBoxOffsetY;
    int checkBoxMarginLeft, checkBoxMarginTop, checkBoxMarginRight, checkBoxMarginBottom;
    int backImageOffset, navigationBackOffset;
    int statusBarColor, navigationBarColor, navigationTextColor;
    int privacyBaseColor, privacyLinkColor;
    boolean privacyChecked;

    public static class DialogBuilder {
        private final UiConfig config = new UiConfig();

        public DialogBuilder setLoginButtonBackground(Drawable drawable) {
            config.loginButtonBackground = drawable;
            return this;
        }

        public DialogBuilder setCheckedImage(Drawable drawable) {
            config.checkedImage = drawable;
            return this;
        }

        public DialogBuilder setUncheckedImage(Drawable drawable) {
            config.uncheckedImage = drawable;
            return this;
        }

        public DialogBuilder setCheckBoxSize(int width, int height) {
            config.checkBoxWidth = width;
            config.checkBoxHeight = height;
            return this;
        }

        public DialogBuilder setCheckBoxOffset(int x, int y) {
            config.checkBoxOffsetX = x;
            config.checkBoxOffsetY = y;
            return this;
        }

        public DialogBuilder setCheckBoxMargin(int left, int top, int right, int bottom) {
            config.checkBoxMarginLeft = left;
            config.checkBoxMarginTop = top;
            config.checkBoxMarginRight = right;
            config.checkBoxMarginBottom = bottom;
            return this;
        }

        public DialogBuilder setBackImage(Drawable drawable) {
            config.backImage = drawable;
            return this;
        }

        public DialogBuilder setBackImageOffset(int offset) {
            config.backImageOffset = offset;
            return this;
        }

        public DialogBuilder setStatusBarColor(int color) {
            config.statusBarColor = color;
            return this;
        }

        public DialogBuilder setNavigationBarColor(int color) {
            config.navigationBarColor = color;
            return this;
        }

        public DialogBuilder setNavigationTextColor(int color) {
            config.navigationTextColor = color;
            return this;
        }

        public DialogBuilder setNavigationBackImage(Drawable drawable) {
            config.navigationBackImage = drawable;
            return this;
        }

        public DialogBuilder setNavigationBackOffset(int offset) {
            config.navigationBackOffset = offset;
            return this;
        }

        public DialogBuilder setPrivacyColors(int baseColor, int linkColor) {
            config.privacyBaseColor = baseColor;
            config.privacyLinkColor = linkColor;
            return this;
        }

        public DialogBuilder setPrivacyChecked(boolean checked) {
            config.privacyChecked = checked;
            return this;
        }

        public UiConfig build() {
            return config;
        }
    }
}
