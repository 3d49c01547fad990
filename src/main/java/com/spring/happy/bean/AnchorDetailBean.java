/*
 * Maps a JSON document with the keys "datas", "message" and "status" onto plain Java objects that
 * Gson fills, with one nested class for the "datas" object and one for each nested object or array
 * element inside it. Data moves one way: Gson builds the outer AnchorDetailBean, then a DatasBean
 * for "datas", then PromotionShareVOBean, VerifyVOBean and the list element objects for the keys
 * nested under it. Callers then walk the finished tree through getters. No method here parses,
 * checks or converts a value, so each field holds exactly what Gson stored, and any key missing
 * from the JSON leaves its field at the Java default. The setters keep no invariants and need no
 * call order; they serve code that builds or edits a tree by hand.
 */
package com.spring.happy.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Outer envelope of the document. It implements Serializable without declaring a serialVersionUID,
 * so the JVM computes the ID from the class shape. Adding, removing or retyping a field therefore
 * changes the ID, and reading a stream written with the old shape then fails with
 * InvalidClassException. Java serialization of an instance also walks into DatasBean and
 * everything under it, which is why every nested class here implements Serializable as well. The
 * class has no explicit constructor, so Gson can use the implicit no-argument one.
 */
public class AnchorDetailBean implements Serializable {

    /**
     * Null when the JSON has no "datas" key or holds "datas": null, so callers must test it before
     * calling any DatasBean getter or they get a NullPointerException. If "datas" arrives as an
     * array or a string instead of an object, Gson throws a JsonSyntaxException while parsing
     * rather than leaving this null.
     */
    @SerializedName("datas")
    private DatasBean datas;
    /**
     * Plain text as Gson read it. Gson's String adapter also accepts a JSON number or boolean and
     * stores its text, so false becomes "false" here rather than failing.
     */
    @SerializedName("message")
    private String message;
    /**
     * Typed String, so a numeric JSON status such as 200 is stored as "200". A check like
     * "200".equals(getStatus()) matches it, but comparing against the Integer 200 with equals
     * never does, and Integer.parseInt on a null status throws.
     */
    @SerializedName("status")
    private String status;

    /**
     * Returns the stored reference without copying, so changes made through the returned DatasBean
     * show up in this envelope as well.
     */
    public DatasBean getDatas() {
        return datas;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Stores the argument as given, null included; nothing here checks that the new object is
     * consistent with message or status.
     */
    public void setDatas(DatasBean datas) {
        this.datas = datas;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Holds the profile found under "datas". Nearly every scalar field is typed String whatever
     * JSON type arrives, so numeric-looking values reach callers as text, for example JSON 12.5
     * becomes "12.5". Code that needs numbers must parse them itself and handle null and
     * NumberFormatException. The class is static nested, so Gson can create it without an
     * enclosing AnchorDetailBean instance.
     */
    public static class DatasBean implements Serializable {

        /**
         * A JSON number such as 25 is stored as "25"; a missing key leaves null, so age arithmetic
         * needs a null check before Integer.parseInt.
         */
        @SerializedName("age")
        private String age;
        @SerializedName("answerRate")
        private String answerRate;
        @SerializedName("authenticate")
        private String authenticate;
        @SerializedName("badEvaluateTotal")
        private String badEvaluateTotal;
        @SerializedName("birthday")
        private String birthday;
        @SerializedName("city")
        private String city;
        @SerializedName("constellation")
        private String constellation;
        @SerializedName("coverUrl")
        private String coverUrl;
        @SerializedName("dueTime")
        private String dueTime;
        /**
         * Text form of whatever the JSON sends. Adding two such counts with + joins the strings,
         * so "3" + "4" gives "34", not 7, unless both are parsed first.
         */
        @SerializedName("fans")
        private String fans;
        @SerializedName("favorite")
        private String favorite;
        @SerializedName("giftAmount")
        private String giftAmount;
        @SerializedName("goodEvaluateTotal")
        private String goodEvaluateTotal;
        @SerializedName("grade")
        private String grade;
        @SerializedName("guildId")
        private String guildId;
        @SerializedName("height")
        private String height;
        @SerializedName("id")
        private String id;
        @SerializedName("integral")
        private String integral;
        /**
         * A flag kept as text. Gson turns JSON true into "true" and JSON 1 into "1", so a caller
         * comparing against one spelling will miss the other. Nothing here normalises the value.
         */
        @SerializedName("isFavorite")
        private String isFavorite;
        /**
         * Same text-flag rule as isFavorite: the exact string sent is what callers see, and null
         * when the key is absent.
         */
        @SerializedName("isVip")
        private String isVip;
        @SerializedName("lastOnLineTimeDesc")
        private String lastOnLineTimeDesc;
        @SerializedName("location")
        private String location;
        @SerializedName("memberId")
        private String memberId;
        @SerializedName("mobile")
        private String mobile;
        /**
         * Kept as a String, so no rounding happens here. Parsing "0.10" with Double.parseDouble
         * yields a binary double, while new java.math.BigDecimal("0.10") keeps the two decimal
         * places.
         */
        @SerializedName("money")
        private String money;
        @SerializedName("nativeCity")
        private String nativeCity;
        @SerializedName("nativeProvince")
        private String nativeProvince;
        @SerializedName("nickname")
        private String nickname;
        @SerializedName("openTime")
        private String openTime;
        @SerializedName("photo")
        private String photo;
        /**
         * Text as received; a caller multiplying price by a quantity must parse it first, and an
         * empty string makes the parse methods throw NumberFormatException.
         */
        @SerializedName("price")
        private String price;
        @SerializedName("promotionBalance")
        private String promotionBalance;
        /**
         * A nested JSON object mapped to PromotionShareVOBean. It stays null when the key is
         * absent, independent of whether promotionUrl is set, since the two are separate keys with
         * no link enforced here.
         */
        @SerializedName("promotionShareVO")
        private PromotionShareVOBean promotionShareVO;
        @SerializedName("promotionUrl")
        private String promotionUrl;
        @SerializedName("province")
        private String province;
        @SerializedName("sex")
        private String sex;
        @SerializedName("signature")
        private String signature;
        @SerializedName("star")
        private String star;
        /**
         * A separate value from the outer envelope's status. The two keys sit at different nesting
         * levels of the JSON, so Gson fills each one on its own and they never overwrite each
         * other.
         */
        @SerializedName("status")
        private String status;
        @SerializedName("type")
        private String type;
        @SerializedName("verifyCount")
        private String verifyCount;
        /**
         * A nested object mapped to VerifyVOBean. It carries its own coverUrl, photo, videoUrl and
         * voiceSignatureDuration, which are distinct from the same-named fields in this class;
         * nothing here keeps the copies equal.
         */
        @SerializedName("verifyVO")
        private VerifyVOBean verifyVO;
        @SerializedName("videoFirstPhotoUrl")
        private String videoFirstPhotoUrl;
        @SerializedName("videoUrl")
        private String videoUrl;
        @SerializedName("voiceFavoriteTotal")
        private String voiceFavoriteTotal;
        @SerializedName("voiceSignature")
        private String voiceSignature;
        /**
         * Duration kept as text. Converting "15" to an int gives 15, but whatever unit it counts
         * in is decided by the sender and is not checked here.
         */
        @SerializedName("voiceSignatureDuration")
        private String voiceSignatureDuration;
        @SerializedName("wealth")
        private String wealth;
        @SerializedName("weight")
        private String weight;
        /**
         * Gson builds this list as an ArrayList of EducationVBean by default. A missing key or
         * JSON null leaves the field null, while [] gives an empty list, so callers must tell the
         * two apart before iterating. A JSON object in place of an array makes parsing fail with
         * JsonSyntaxException.
         */
        @SerializedName("educationV")
        private List<EducationVBean> educationV;
        /**
         * Same list rules as educationV: null when absent, empty when the JSON array is empty, and
         * one HobbiesListBean per array element, in array order.
         */
        @SerializedName("hobbiesList")
        private List<HobbiesListBean> hobbiesList;
        @SerializedName("housingV")
        private List<HousingVBean> housingV;
        @SerializedName("incomeV")
        private List<IncomeVBean> incomeV;
        @SerializedName("maritalStatusV")
        private List<MaritalStatusVBean> maritalStatusV;
        @SerializedName("occupationV")
        private List<OccupationVBean> occupationV;
        @SerializedName("onlineMoodV")
        private List<OnlineMoodVBean> onlineMoodV;
        /**
         * One PhotoVOListBean per element of the "photoVOList" array, kept in the order the JSON
         * lists them; null when the key is missing.
         */
        @SerializedName("photoVOList")
        private List<PhotoVOListBean> photoVOList;
        /**
         * One VideoDetailVOListBean per element of the "videoDetailVOList" array, in JSON order;
         * null when the key is missing, so a size check alone is not enough.
         */
        @SerializedName("videoDetailVOList")
        private List<VideoDetailVOListBean> videoDetailVOList;
        /**
         * One VisualizeLabelsBean per element, in JSON order; null when the key is missing.
         */
        @SerializedName("visualizeLabels")
        private List<VisualizeLabelsBean> visualizeLabels;

        /**
         * Returns the stored text unchanged, or null when the JSON lacked "age".
         */
        public String getAge() {
            return age;
        }

        public String getAnswerRate() {
            return answerRate;
        }

        public String getAuthenticate() {
            return authenticate;
        }

        public String getBadEvaluateTotal() {
            return badEvaluateTotal;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getCity() {
            return city;
        }

        public String getConstellation() {
            return constellation;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public String getDueTime() {
            return dueTime;
        }

        public String getFans() {
            return fans;
        }

        public String getFavorite() {
            return favorite;
        }

        public String getGiftAmount() {
            return giftAmount;
        }

        public String getGoodEvaluateTotal() {
            return goodEvaluateTotal;
        }

        public String getGrade() {
            return grade;
        }

        public String getGuildId() {
            return guildId;
        }

        public String getHeight() {
            return height;
        }

        public String getId() {
            return id;
        }

        public String getIntegral() {
            return integral;
        }

        /**
         * Named getIsFavorite rather than isFavorite because the field is a String. The JavaBeans
         * "is" prefix applies only to primitive boolean getters.
         */
        public String getIsFavorite() {
            return isFavorite;
        }

        public String getIsVip() {
            return isVip;
        }

        public String getLastOnLineTimeDesc() {
            return lastOnLineTimeDesc;
        }

        public String getLocation() {
            return location;
        }

        public String getMemberId() {
            return memberId;
        }

        public String getMobile() {
            return mobile;
        }

        public String getMoney() {
            return money;
        }

        public String getNativeCity() {
            return nativeCity;
        }

        public String getNativeProvince() {
            return nativeProvince;
        }

        public String getNickname() {
            return nickname;
        }

        public String getOpenTime() {
            return openTime;
        }

        public String getPhoto() {
            return photo;
        }

        public String getPrice() {
            return price;
        }

        public String getPromotionBalance() {
            return promotionBalance;
        }

        /**
         * Returns the nested object itself, not a copy, so edits through it change this DatasBean.
         */
        public PromotionShareVOBean getPromotionShareVO() {
            return promotionShareVO;
        }

        public String getPromotionUrl() {
            return promotionUrl;
        }

        public String getProvince() {
            return province;
        }

        public String getSex() {
            return sex;
        }

        public String getSignature() {
            return signature;
        }

        public String getStar() {
            return star;
        }

        public String getStatus() {
            return status;
        }

        public String getType() {
            return type;
        }

        public String getVerifyCount() {
            return verifyCount;
        }

        /**
         * May return null when the JSON has no "verifyVO" object; check it before calling any of
         * its flag getters.
         */
        public VerifyVOBean getVerifyVO() {
            return verifyVO;
        }

        public String getVideoFirstPhotoUrl() {
            return videoFirstPhotoUrl;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public String getVoiceFavoriteTotal() {
            return voiceFavoriteTotal;
        }

        public String getVoiceSignature() {
            return voiceSignature;
        }

        public String getVoiceSignatureDuration() {
            return voiceSignatureDuration;
        }

        public String getWealth() {
            return wealth;
        }

        public String getWeight() {
            return weight;
        }

        /**
         * Returns the live list rather than a copy, so adding or removing elements through it
         * changes this bean directly. With Gson's default list construction this is an ArrayList,
         * so such changes are allowed.
         */
        public List<EducationVBean> getEducationV() {
            return educationV;
        }

        public List<HobbiesListBean> getHobbiesList() {
            return hobbiesList;
        }

        public List<HousingVBean> getHousingV() {
            return housingV;
        }

        public List<IncomeVBean> getIncomeV() {
            return incomeV;
        }

        public List<MaritalStatusVBean> getMaritalStatusV() {
            return maritalStatusV;
        }

        public List<OccupationVBean> getOccupationV() {
            return occupationV;
        }

        public List<OnlineMoodVBean> getOnlineMoodV() {
            return onlineMoodV;
        }

        /**
         * Returns the same list reference Gson stored. Sorting it in place reorders the bean's own
         * photos for every other holder of this DatasBean.
         */
        public List<PhotoVOListBean> getPhotoVOList() {
            return photoVOList;
        }

        /**
         * Live list reference, possibly null; code that loops over it must guard against null as
         * well as an empty list.
         */
        public List<VideoDetailVOListBean> getVideoDetailVOList() {
            return videoDetailVOList;
        }

        public List<VisualizeLabelsBean> getVisualizeLabels() {
            return visualizeLabels;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public void setAnswerRate(String answerRate) {
            this.answerRate = answerRate;
        }

        public void setAuthenticate(String authenticate) {
            this.authenticate = authenticate;
        }

        public void setBadEvaluateTotal(String badEvaluateTotal) {
            this.badEvaluateTotal = badEvaluateTotal;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setConstellation(String constellation) {
            this.constellation = constellation;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public void setDueTime(String dueTime) {
            this.dueTime = dueTime;
        }

        public void setFans(String fans) {
            this.fans = fans;
        }

        public void setFavorite(String favorite) {
            this.favorite = favorite;
        }

        public void setGiftAmount(String giftAmount) {
            this.giftAmount = giftAmount;
        }

        public void setGoodEvaluateTotal(String goodEvaluateTotal) {
            this.goodEvaluateTotal = goodEvaluateTotal;
        }

        public void setGrade(String grade) {
            this.grade = grade;
        }

        public void setGuildId(String guildId) {
            this.guildId = guildId;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIntegral(String integral) {
            this.integral = integral;
        }

        public void setIsFavorite(String isFavorite) {
            this.isFavorite = isFavorite;
        }

        public void setIsVip(String isVip) {
            this.isVip = isVip;
        }

        public void setLastOnLineTimeDesc(String lastOnLineTimeDesc) {
            this.lastOnLineTimeDesc = lastOnLineTimeDesc;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public void setNativeCity(String nativeCity) {
            this.nativeCity = nativeCity;
        }

        public void setNativeProvince(String nativeProvince) {
            this.nativeProvince = nativeProvince;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setOpenTime(String openTime) {
            this.openTime = openTime;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setPromotionBalance(String promotionBalance) {
            this.promotionBalance = promotionBalance;
        }

        public void setPromotionShareVO(PromotionShareVOBean promotionShareVO) {
            this.promotionShareVO = promotionShareVO;
        }

        public void setPromotionUrl(String promotionUrl) {
            this.promotionUrl = promotionUrl;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public void setStar(String star) {
            this.star = star;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setVerifyCount(String verifyCount) {
            this.verifyCount = verifyCount;
        }

        public void setVerifyVO(VerifyVOBean verifyVO) {
            this.verifyVO = verifyVO;
        }

        public void setVideoFirstPhotoUrl(String videoFirstPhotoUrl) {
            this.videoFirstPhotoUrl = videoFirstPhotoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public void setVoiceFavoriteTotal(String voiceFavoriteTotal) {
            this.voiceFavoriteTotal = voiceFavoriteTotal;
        }

        public void setVoiceSignature(String voiceSignature) {
            this.voiceSignature = voiceSignature;
        }

        public void setVoiceSignatureDuration(String voiceSignatureDuration) {
            this.voiceSignatureDuration = voiceSignatureDuration;
        }

        public void setWealth(String wealth) {
            this.wealth = wealth;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        /**
         * Stores the reference as given, without copying. For Java serialization the runtime list
         * must itself be Serializable; passing a List implementation that is not makes writeObject
         * throw NotSerializableException.
         */
        public void setEducationV(List<EducationVBean> educationV) {
            this.educationV = educationV;
        }

        public void setHobbiesList(List<HobbiesListBean> hobbiesList) {
            this.hobbiesList = hobbiesList;
        }

        public void setHousingV(List<HousingVBean> housingV) {
            this.housingV = housingV;
        }

        public void setIncomeV(List<IncomeVBean> incomeV) {
            this.incomeV = incomeV;
        }

        public void setMaritalStatusV(List<MaritalStatusVBean> maritalStatusV) {
            this.maritalStatusV = maritalStatusV;
        }

        public void setOccupationV(List<OccupationVBean> occupationV) {
            this.occupationV = occupationV;
        }

        public void setOnlineMoodV(List<OnlineMoodVBean> onlineMoodV) {
            this.onlineMoodV = onlineMoodV;
        }

        /**
         * Replaces the whole photo list reference. Lists previously returned by getPhotoVOList
         * keep pointing at the old list and no longer reflect this bean.
         */
        public void setPhotoVOList(List<PhotoVOListBean> photoVOList) {
            this.photoVOList = photoVOList;
        }

        public void setVideoDetailVOList(List<VideoDetailVOListBean> videoDetailVOList) {
            this.videoDetailVOList = videoDetailVOList;
        }

        public void setVisualizeLabels(List<VisualizeLabelsBean> visualizeLabels) {
            this.visualizeLabels = visualizeLabels;
        }

        /**
         * Four text values read from the "promotionShareVO" object. Each is null when its key is
         * missing, and a JSON number in any of them is kept as its text.
         */
        public static class PromotionShareVOBean implements Serializable {

            @SerializedName("photo")
            private String photo;
            @SerializedName("subTitle")
            private String subTitle;
            @SerializedName("title")
            private String title;
            @SerializedName("url")
            private String url;

            /**
             * Returns the stored text or null; no URL or path check happens here.
             */
            public String getPhoto() {
                return photo;
            }

            public String getSubTitle() {
                return subTitle;
            }

            public String getTitle() {
                return title;
            }

            public String getUrl() {
                return url;
            }

            public void setPhoto(String photo) {
                this.photo = photo;
            }

            public void setSubTitle(String subTitle) {
                this.subTitle = subTitle;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        /**
         * Pairs each media value with a Boolean flag. The flags use the wrapper type, so a missing
         * key or JSON null leaves null, and unboxing in a test like if (v.getPhotoHasVerify())
         * then throws NullPointerException; Boolean.TRUE.equals(v.getPhotoHasVerify()) treats null
         * as false instead. Gson's Boolean adapter parses a JSON string with Boolean.parseBoolean,
         * so "yes" becomes false, while a JSON number in these keys makes parsing fail.
         */
        public static class VerifyVOBean implements Serializable {

            @SerializedName("coverUrl")
            private String coverUrl;
            /**
             * Wrapper Boolean, so it has three states: true, false, or null when the key is
             * missing.
             */
            @SerializedName("coverUrlHasVerify")
            private Boolean coverUrlHasVerify;
            @SerializedName("photo")
            private String photo;
            @SerializedName("photoHasVerify")
            private Boolean photoHasVerify;
            @SerializedName("videoUrl")
            private String videoUrl;
            @SerializedName("videoUrlHasVerify")
            private Boolean videoUrlHasVerify;
            @SerializedName("voiceSignatureDuration")
            private String voiceSignatureDuration;
            @SerializedName("voiceSignatureHasVerify")
            private Boolean voiceSignatureHasVerify;
            @SerializedName("voiceSignatureUrl")
            private String voiceSignatureUrl;

            public String getCoverUrl() {
                return coverUrl;
            }

            /**
             * Returns the wrapper as stored. Assigning it to a primitive boolean auto-unboxes it
             * and throws NullPointerException when it is null.
             */
            public Boolean getCoverUrlHasVerify() {
                return coverUrlHasVerify;
            }

            public String getPhoto() {
                return photo;
            }

            public Boolean getPhotoHasVerify() {
                return photoHasVerify;
            }

            public String getVideoUrl() {
                return videoUrl;
            }

            public Boolean getVideoUrlHasVerify() {
                return videoUrlHasVerify;
            }

            /**
             * Text copy of the duration under verifyVO, separate from DatasBean's own
             * voiceSignatureDuration field.
             */
            public String getVoiceSignatureDuration() {
                return voiceSignatureDuration;
            }

            public Boolean getVoiceSignatureHasVerify() {
                return voiceSignatureHasVerify;
            }

            public String getVoiceSignatureUrl() {
                return voiceSignatureUrl;
            }

            public void setCoverUrl(String coverUrl) {
                this.coverUrl = coverUrl;
            }

            /**
             * Accepts null, which restores the same state as a key missing from the JSON.
             */
            public void setCoverUrlHasVerify(Boolean coverUrlHasVerify) {
                this.coverUrlHasVerify = coverUrlHasVerify;
            }

            public void setPhoto(String photo) {
                this.photo = photo;
            }

            public void setPhotoHasVerify(Boolean photoHasVerify) {
                this.photoHasVerify = photoHasVerify;
            }

            public void setVideoUrl(String videoUrl) {
                this.videoUrl = videoUrl;
            }

            public void setVideoUrlHasVerify(Boolean videoUrlHasVerify) {
                this.videoUrlHasVerify = videoUrlHasVerify;
            }

            public void setVoiceSignatureDuration(String voiceSignatureDuration) {
                this.voiceSignatureDuration = voiceSignatureDuration;
            }

            public void setVoiceSignatureHasVerify(Boolean voiceSignatureHasVerify) {
                this.voiceSignatureHasVerify = voiceSignatureHasVerify;
            }

            public void setVoiceSignatureUrl(String voiceSignatureUrl) {
                this.voiceSignatureUrl = voiceSignatureUrl;
            }
        }

        /**
         * First of eight element classes with the same twelve String fields: EducationVBean,
         * HobbiesListBean, HousingVBean, IncomeVBean, MaritalStatusVBean, OccupationVBean,
         * OnlineMoodVBean and VisualizeLabelsBean. They stay separate types, so a
         * List<EducationVBean> cannot take a HobbiesListBean, and a change to the shared JSON
         * shape must be repeated in every one of them. Here isVerify is text, unlike the Boolean
         * flags in VerifyVOBean.
         */
        public static class EducationVBean implements Serializable {

            @SerializedName("color")
            private String color;
            @SerializedName("createTime")
            private String createTime;
            @SerializedName("creator")
            private String creator;
            @SerializedName("id")
            private String id;
            @SerializedName("isVerify")
            private String isVerify;
            @SerializedName("name")
            private String name;
            /**
             * Kept as a String, so sorting elements by it compares text: "10" orders before "9".
             * Parse it to a number first if numeric order is wanted.
             */
            @SerializedName("orderId")
            private String orderId;
            @SerializedName("remark")
            private String remark;
            @SerializedName("status")
            private String status;
            @SerializedName("type")
            private String type;
            @SerializedName("updateTime")
            private String updateTime;
            @SerializedName("updator")
            private String updator;

            public String getColor() {
                return color;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getCreator() {
                return creator;
            }

            public String getId() {
                return id;
            }

            /**
             * Text flag exactly as received; "1" and "true" are different values here, and a
             * missing key gives null.
             */
            public String getIsVerify() {
                return isVerify;
            }

            public String getName() {
                return name;
            }

            public String getOrderId() {
                return orderId;
            }

            public String getRemark() {
                return remark;
            }

            public String getStatus() {
                return status;
            }

            public String getType() {
                return type;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public String getUpdator() {
                return updator;
            }

            public void setColor(String color) {
                this.color = color;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setCreator(String creator) {
                this.creator = creator;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setIsVerify(String isVerify) {
                this.isVerify = isVerify;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public void setUpdator(String updator) {
                this.updator = updator;
            }
        }

        /**
         * Same twelve-field shape as EducationVBean. It is filled from each element of the
         * "hobbiesList" array, and every field is null when its key is absent from that element.
         */
        public static class HobbiesListBean implements Serializable {

            @SerializedName("color")
            private String color;
            @SerializedName("createTime")
            private String createTime;
            @SerializedName("creator")
            private String creator;
            @SerializedName("id")
            private String id;
            @SerializedName("isVerify")
            private String isVerify;
            @SerializedName("name")
            private String name;
            @SerializedName("orderId")
            private String orderId;
            @SerializedName("remark")
            private String remark;
            @SerializedName("status")
            private String status;
            @SerializedName("type")
            private String type;
            @SerializedName("updateTime")
            private String updateTime;
            @SerializedName("updator")
            private String updator;

            public String getColor() {
                return color;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getCreator() {
                return creator;
            }

            public String getId() {
                return id;
            }

            public String getIsVerify() {
                return isVerify;
            }

            /**
             * Returns the element's name text, or null if that element has no "name" key.
             */
            public String getName() {
                return name;
            }

            public String getOrderId() {
                return orderId;
            }

            public String getRemark() {
                return remark;
            }

            public String getStatus() {
                return status;
            }

            public String getType() {
                return type;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public String getUpdator() {
                return updator;
            }

            public void setColor(String color) {
                this.color = color;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setCreator(String creator) {
                this.creator = creator;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setIsVerify(String isVerify) {
                this.isVerify = isVerify;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public void setUpdator(String updator) {
                this.updator = updator;
            }
        }

        /**
         * Same twelve-field shape as EducationVBean, filled from each element of the "housingV"
         * array; unknown keys inside an element are ignored by Gson.
         */
        public static class HousingVBean implements Serializable {

            @SerializedName("color")
            private String color;
            @SerializedName("createTime")
            private String createTime;
            @SerializedName("creator")
            private String creator;
            @SerializedName("id")
            private String id;
            @SerializedName("isVerify")
            private String isVerify;
            @SerializedName("name")
            private String name;
            @SerializedName("orderId")
            private String orderId;
            @SerializedName("remark")
            private String remark;
            @SerializedName("status")
            private String status;
            @SerializedName("type")
            private String type;
            @SerializedName("updateTime")
            private String updateTime;
            @SerializedName("updator")
            private String updator;

            public String getColor() {
                return color;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getCreator() {
                return creator;
            }

            public String getId() {
                return id;
            }

            public String getIsVerify() {
                return isVerify;
            }

            /**
             * Returns the stored name, or null when the key is missing.
             */
            public String getName() {
                return name;
            }

            public String getOrderId() {
                return orderId;
            }

            public String getRemark() {
                return remark;
            }

            public String getStatus() {
                return status;
            }

            public String getType() {
                return type;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public String getUpdator() {
                return updator;
            }

            public void setColor(String color) {
                this.color = color;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setCreator(String creator) {
                this.creator = creator;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setIsVerify(String isVerify) {
                this.isVerify = isVerify;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public void setUpdator(String updator) {
                this.updator = updator;
            }
        }

        /**
         * Same twelve-field shape as EducationVBean, filled from each element of the "incomeV"
         * array. Any numeric-looking value in it arrives as text.
         */
        public static class IncomeVBean implements Serializable {

            @SerializedName("color")
            private String color;
            @SerializedName("createTime")
            private String createTime;
            @SerializedName("creator")
            private String creator;
            @SerializedName("id")
            private String id;
            @SerializedName("isVerify")
            private String isVerify;
            @SerializedName("name")
            private String name;
            @SerializedName("orderId")
            private String orderId;
            @SerializedName("remark")
            private String remark;
            @SerializedName("status")
            private String status;
            @SerializedName("type")
            private String type;
            @SerializedName("updateTime")
            private String updateTime;
            @SerializedName("updator")
            private String updator;

            public String getColor() {
                return color;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getCreator() {
                return creator;
            }

            public String getId() {
                return id;
            }

            public String getIsVerify() {
                return isVerify;
            }

            public String getName() {
                return name;
            }

            /**
             * Text order value; compare after parsing, since as text "2" sorts after "10".
             */
            public String getOrderId() {
                return orderId;
            }

            public String getRemark() {
                return remark;
            }

            public String getStatus() {
                return status;
            }

            public String getType() {
                return type;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public String getUpdator() {
                return updator;
            }

            public void setColor(String color) {
                this.color = color;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setCreator(String creator) {
                this.creator = creator;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setIsVerify(String isVerify) {
                this.isVerify = isVerify;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public void setUpdator(String updator) {
                this.updator = updator;
            }
        }

        /**
         * Same twelve-field shape as EducationVBean, filled from each element of the
         * "maritalStatusV" array.
         */
        public static class MaritalStatusVBean implements Serializable {

            @SerializedName("color")
            private String color;
            @SerializedName("createTime")
            private String createTime;
            @SerializedName("creator")
            private String creator;
            @SerializedName("id")
            private String id;
            @SerializedName("isVerify")
            private String isVerify;
            @SerializedName("name")
            private String name;
            @SerializedName("orderId")
            private String orderId;
            @SerializedName("remark")
            private String remark;
            @SerializedName("status")
            private String status;
            @SerializedName("type")
            private String type;
            @SerializedName("updateTime")
            private String updateTime;
            @SerializedName("updator")
            private String updator;

            public String getColor() {
                return color;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getCreator() {
                return creator;
            }

            public String getId() {
                return id;
            }

            public String getIsVerify() {
                return isVerify;
            }

            public String getName() {
                return name;
            }

            public String getOrderId() {
                return orderId;
            }

            public String getRemark() {
                return remark;
            }

            public String getStatus() {
                return status;
            }

            public String getType() {
                return type;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public String getUpdator() {
                return updator;
            }

            public void setColor(String color) {
                this.color = color;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setCreator(String creator) {
                this.creator = creator;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setIsVerify(String isVerify) {
                this.isVerify = isVerify;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public void setUpdator(String updator) {
                this.updator = updator;
            }
        }

        /**
         * Same twelve-field shape as EducationVBean, filled from each element of the "occupationV"
         * array.
         */
        public static class OccupationVBean implements Serializable {

            @SerializedName("color")
            private String color;
            @SerializedName("createTime")
            private String createTime;
            @SerializedName("creator")
            private String creator;
            @SerializedName("id")
            private String id;
            @SerializedName("isVerify")
            private String isVerify;
            @SerializedName("name")
            private String name;
            @SerializedName("orderId")
            private String orderId;
            @SerializedName("remark")
            private String remark;
            @SerializedName("status")
            private String status;
            @SerializedName("type")
            private String type;
            @SerializedName("updateTime")
            private String updateTime;
            @SerializedName("updator")
            private String updator;

            public String getColor() {
                return color;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getCreator() {
                return creator;
            }

            public String getId() {
                return id;
            }

            public String getIsVerify() {
                return isVerify;
            }

            public String getName() {
                return name;
            }

            public String getOrderId() {
                return orderId;
            }

            public String getRemark() {
                return remark;
            }

            public String getStatus() {
                return status;
            }

            public String getType() {
                return type;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public String getUpdator() {
                return updator;
            }

            public void setColor(String color) {
                this.color = color;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setCreator(String creator) {
                this.creator = creator;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setIsVerify(String isVerify) {
                this.isVerify = isVerify;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public void setUpdator(String updator) {
                this.updator = updator;
            }
        }

        /**
         * Same twelve-field shape as EducationVBean, filled from each element of the "onlineMoodV"
         * array.
         */
        public static class OnlineMoodVBean implements Serializable {

            @SerializedName("color")
            private String color;
            @SerializedName("createTime")
            private String createTime;
            @SerializedName("creator")
            private String creator;
            @SerializedName("id")
            private String id;
            @SerializedName("isVerify")
            private String isVerify;
            @SerializedName("name")
            private String name;
            @SerializedName("orderId")
            private String orderId;
            @SerializedName("remark")
            private String remark;
            @SerializedName("status")
            private String status;
            @SerializedName("type")
            private String type;
            @SerializedName("updateTime")
            private String updateTime;
            @SerializedName("updator")
            private String updator;

            public String getColor() {
                return color;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getCreator() {
                return creator;
            }

            public String getId() {
                return id;
            }

            public String getIsVerify() {
                return isVerify;
            }

            public String getName() {
                return name;
            }

            public String getOrderId() {
                return orderId;
            }

            public String getRemark() {
                return remark;
            }

            /**
             * Element-level status text, independent of both DatasBean.status and the outer
             * envelope's status.
             */
            public String getStatus() {
                return status;
            }

            public String getType() {
                return type;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public String getUpdator() {
                return updator;
            }

            public void setColor(String color) {
                this.color = color;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setCreator(String creator) {
                this.creator = creator;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setIsVerify(String isVerify) {
                this.isVerify = isVerify;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public void setUpdator(String updator) {
                this.updator = updator;
            }
        }

        /**
         * One entry of "photoVOList". Width and height are text, so an aspect ratio must be
         * computed after parsing. For example, "1080" and "1920" parsed to double give 1080 / 1920
         * = 0.5625, while dividing the parsed ints gives 0.
         */
        public static class PhotoVOListBean implements Serializable {

            @SerializedName("createTime")
            private String createTime;
            @SerializedName("height")
            private String height;
            @SerializedName("id")
            private String id;
            @SerializedName("isVerify")
            private String isVerify;
            @SerializedName("memberId")
            private String memberId;
            @SerializedName("photoPath")
            private String photoPath;
            @SerializedName("width")
            private String width;
            /**
             * Primitive boolean, so it is false whenever the key is absent. Gson skips a JSON null
             * for a primitive field, so "placeHolder": null also leaves false. Under Gson's
             * default settings, which drop null fields when writing JSON, this field is still
             * always written because a primitive is never null.
             */
            @SerializedName("placeHolder")
            private boolean placeHolder;

            public String getCreateTime() {
                return createTime;
            }

            public String getHeight() {
                return height;
            }

            public String getId() {
                return id;
            }

            public String getIsVerify() {
                return isVerify;
            }

            public String getMemberId() {
                return memberId;
            }

            public String getPhotoPath() {
                return photoPath;
            }

            public String getWidth() {
                return width;
            }

            /**
             * Uses the JavaBeans "is" prefix because the field is a primitive boolean, unlike the
             * String-typed flags that use "get".
             */
            public boolean isPlaceHolder() {
                return placeHolder;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setHeight(String height) {
                this.height = height;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setIsVerify(String isVerify) {
                this.isVerify = isVerify;
            }

            public void setMemberId(String memberId) {
                this.memberId = memberId;
            }

            public void setPhotoPath(String photoPath) {
                this.photoPath = photoPath;
            }

            /**
             * Sets the flag directly; nothing here ties it to whether photoPath or the other
             * fields are filled in.
             */
            public void setPlaceHolder(boolean placeHolder) {
                this.placeHolder = placeHolder;
            }

            public void setWidth(String width) {
                this.width = width;
            }
        }

        /**
         * One entry of "videoDetailVOList". The counts browseTotal, commentTotal, likeTotal and
         * shareTotal are all text, so "12" + "3" with + gives "123", not 15. The entry also
         * carries its own nickname, photo, city and location, which are independent of the
         * same-named DatasBean fields and not kept in step with them.
         */
        public static class VideoDetailVOListBean implements Serializable {

            @SerializedName("browseTotal")
            private String browseTotal;
            @SerializedName("city")
            private String city;
            @SerializedName("commentTotal")
            private String commentTotal;
            @SerializedName("describe")
            private String describe;
            @SerializedName("id")
            private String id;
            @SerializedName("isFavorite")
            private String isFavorite;
            @SerializedName("isLike")
            private String isLike;
            @SerializedName("isVerify")
            private String isVerify;
            @SerializedName("likeTotal")
            private String likeTotal;
            @SerializedName("location")
            private String location;
            @SerializedName("memberId")
            private String memberId;
            @SerializedName("nickname")
            private String nickname;
            @SerializedName("photo")
            private String photo;
            @SerializedName("recommend")
            private String recommend;
            @SerializedName("shareTotal")
            private String shareTotal;
            @SerializedName("status")
            private String status;
            @SerializedName("type")
            private String type;
            @SerializedName("videoFirstPhotoUrl")
            private String videoFirstPhotoUrl;
            @SerializedName("videoPath")
            private String videoPath;
            /**
             * Same primitive-boolean rules as in PhotoVOListBean: false when absent or null in the
             * JSON, and always written when serialising with Gson defaults.
             */
            @SerializedName("placeHolder")
            private boolean placeHolder;

            public String getBrowseTotal() {
                return browseTotal;
            }

            public String getCity() {
                return city;
            }

            public String getCommentTotal() {
                return commentTotal;
            }

            public String getDescribe() {
                return describe;
            }

            public String getId() {
                return id;
            }

            public String getIsFavorite() {
                return isFavorite;
            }

            public String getIsLike() {
                return isLike;
            }

            public String getIsVerify() {
                return isVerify;
            }

            /**
             * Text count; Integer.parseInt on it throws NumberFormatException for null, an empty
             * string or a value like "1.2k".
             */
            public String getLikeTotal() {
                return likeTotal;
            }

            public String getLocation() {
                return location;
            }

            public String getMemberId() {
                return memberId;
            }

            public String getNickname() {
                return nickname;
            }

            public String getPhoto() {
                return photo;
            }

            public String getRecommend() {
                return recommend;
            }

            public String getShareTotal() {
                return shareTotal;
            }

            public String getStatus() {
                return status;
            }

            public String getType() {
                return type;
            }

            public String getVideoFirstPhotoUrl() {
                return videoFirstPhotoUrl;
            }

            /**
             * Returns the path text exactly as sent; nothing here checks that it is non-empty.
             */
            public String getVideoPath() {
                return videoPath;
            }

            /**
             * Reads the primitive flag, which is false unless the JSON said true or
             * setPlaceHolder(true) was called.
             */
            public boolean isPlaceHolder() {
                return placeHolder;
            }

            public void setBrowseTotal(String browseTotal) {
                this.browseTotal = browseTotal;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public void setCommentTotal(String commentTotal) {
                this.commentTotal = commentTotal;
            }

            public void setDescribe(String describe) {
                this.describe = describe;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setIsFavorite(String isFavorite) {
                this.isFavorite = isFavorite;
            }

            public void setIsLike(String isLike) {
                this.isLike = isLike;
            }

            public void setIsVerify(String isVerify) {
                this.isVerify = isVerify;
            }

            public void setLikeTotal(String likeTotal) {
                this.likeTotal = likeTotal;
            }

            public void setLocation(String location) {
                this.location = location;
            }

            public void setMemberId(String memberId) {
                this.memberId = memberId;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setPhoto(String photo) {
                this.photo = photo;
            }

            /**
             * Only changes this object; the JSON it was parsed from is unaffected, and with Gson's
             * default settings a later toJson writes the new value.
             */
            public void setPlaceHolder(boolean placeHolder) {
                this.placeHolder = placeHolder;
            }

            public void setRecommend(String recommend) {
                this.recommend = recommend;
            }

            public void setShareTotal(String shareTotal) {
                this.shareTotal = shareTotal;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setVideoFirstPhotoUrl(String videoFirstPhotoUrl) {
                this.videoFirstPhotoUrl = videoFirstPhotoUrl;
            }

            public void setVideoPath(String videoPath) {
                this.videoPath = videoPath;
            }
        }

        /**
         * The last of the eight classes sharing EducationVBean's twelve-field shape, filled from
         * each element of the "visualizeLabels" array. The color value is passed on as received,
         * and nothing here checks its format.
         */
        public static class VisualizeLabelsBean implements Serializable {

            @SerializedName("color")
            private String color;
            @SerializedName("createTime")
            private String createTime;
            @SerializedName("creator")
            private String creator;
            @SerializedName("id")
            private String id;
            @SerializedName("isVerify")
            private String isVerify;
            @SerializedName("name")
            private String name;
            @SerializedName("orderId")
            private String orderId;
            @SerializedName("remark")
            private String remark;
            @SerializedName("status")
            private String status;
            @SerializedName("type")
            private String type;
            @SerializedName("updateTime")
            private String updateTime;
            @SerializedName("updator")
            private String updator;

            /**
             * Returns the color text unchanged, or null when the element has no "color" key.
             */
            public String getColor() {
                return color;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getCreator() {
                return creator;
            }

            public String getId() {
                return id;
            }

            public String getIsVerify() {
                return isVerify;
            }

            public String getName() {
                return name;
            }

            public String getOrderId() {
                return orderId;
            }

            public String getRemark() {
                return remark;
            }

            public String getStatus() {
                return status;
            }

            public String getType() {
                return type;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public String getUpdator() {
                return updator;
            }

            public void setColor(String color) {
                this.color = color;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setCreator(String creator) {
                this.creator = creator;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setIsVerify(String isVerify) {
                this.isVerify = isVerify;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            /**
             * Stores the value as given; like every setter in this class, it accepts null and
             * keeps no link to the other fields.
             */
            public void setUpdator(String updator) {
                this.updator = updator;
            }
        }
    }
}
