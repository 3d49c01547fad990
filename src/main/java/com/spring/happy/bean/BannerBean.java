/*
 * Holds the parsed form of a response listing banner entries, each with a name, an image address,
 * an id, a jump address and a navigation-bar value, alongside the shared status and message
 * strings. Gson fills the fields from the @SerializedName keys.
 */
package com.spring.happy.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BannerBean {

    /**
     * A list, unlike the single record in the account responses. It is null when the key is absent
     * and may also be empty, so callers that index into it check both cases.
     */
    @SerializedName("datas")
    private List<DatasBean> datas;
    @SerializedName("message")
    private String message;
    @SerializedName("status")
    private String status;

    public List<DatasBean> getDatas() {
        return datas;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public static class DatasBean {

        @SerializedName("bannerName")
        private String bannerName;
        @SerializedName("bannerUrl")
        private String bannerUrl;
        /**
         * The id is kept as text even when the JSON sends a number, so equality checks compare
         * strings.
         */
        @SerializedName("id")
        private String id;
        @SerializedName("jumpUrl")
        private String jumpUrl;
        @SerializedName("navigationBar")
        private String navigationBar;

        public String getBannerName() {
            return bannerName;
        }

        public String getBannerUrl() {
            return bannerUrl;
        }

        public String getId() {
            return id;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public String getNavigationBar() {
            return navigationBar;
        }

        public void setBannerName(String bannerName) {
            this.bannerName = bannerName;
        }

        public void setBannerUrl(String bannerUrl) {
            this.bannerUrl = bannerUrl;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
        }

        public void setNavigationBar(String navigationBar) {
            this.navigationBar = navigationBar;
        }

    }
}
