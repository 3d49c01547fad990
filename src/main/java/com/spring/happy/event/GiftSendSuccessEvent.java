/*
 * Plain holder for a sent gift's path, name, count and effect, all kept as strings with no parsing
 * or checks, so an unset field reads as null.
 */
package com.spring.happy.event;

public class GiftSendSuccessEvent {
    private String giftPath;

    private String giftName;

    /**
     * The count is stored as text, so callers doing arithmetic must parse it themselves.
     */
    private String giftNum;

    private String giftEffect;

    public String getGiftEffect() {
        return giftEffect;
    }

    public String getGiftName() {
        return giftName;
    }

    public String getGiftNum() {
        return giftNum;
    }

    public String getGiftPath() {
        return giftPath;
    }

    public void setGiftEffect(String paramString) {
        this.giftEffect = paramString;
    }

    public void setGiftName(String paramString) {
        this.giftName = paramString;
    }

    public void setGiftNum(String paramString) {
        this.giftNum = paramString;
    }

    public void setGiftPath(String paramString) {
        this.giftPath = paramString;
    }
}
