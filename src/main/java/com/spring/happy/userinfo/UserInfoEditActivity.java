/*
 * Shows and edits a user profile. A presenter loads the profile, the label lists and upload
 * credentials, and the view callbacks fill the text fields, the photo and video grids, a
 * voice-signature player and the hobby tags. Simple fields are edited in popups, and each choice
 * goes straight to the presenter as a small key/value map. Nickname, signature, hobbies, photos,
 * videos and voice are edited in child screens, and their results come back through
 * onActivityResult by request code. Credentials from showProfileCert are kept for the avatar
 * upload and passed to the media screens, and a Timer drives the voice progress bar.
 */
package com.spring.happy.userinfo;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import app.model.BaseActivity;
import app.fans.ui.UploadCallback;
import app.fans.ui.ViewContracts;
import com.app.common.listener.Interceptor;
import app.media.ui.UserInfoEditPresenter;
import app.media.ui.PhotoAdapter2;
import app.media.ui.VideoAdapter;
import app.message.AudioPlayer;
import app.message.DimensionUtils;
import app.message.FileUtils;
import app.message.OssUploader;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.spring.happy.R;
import com.spring.happy.bean.AnchorDetailBean;
import com.spring.happy.bean.CityJsonBean;
import com.spring.happy.bean.LabelBean;
import com.spring.happy.bean.PhotoListBean;
import com.spring.happy.bean.STSCertBean;
import com.spring.happy.bean.UserInfoUpdateBean;
import com.spring.happy.bean.VideoListBean;
import com.spring.happy.widget.UserInfoBirthdayDialog;
import com.spring.happy.widget.UserInfoBottomDialog;
import com.spring.happy.widget.UserInfoLocationDialog;
import com.toolkit.util.date.DateUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 资料编辑页面
 */
public class UserInfoEditActivity extends BaseActivity<UserInfoEditPresenter> implements ViewContracts.ProfileView,
        View.OnClickListener {

    /**
     * Picker entries built in initView: heights run from 150cm to 199cm and weights from 40kg to
     * 99kg. Height numbers therefore always have three digits and weight numbers two, which the
     * height and weight onSelect handlers rely on when they cut off the unit with substring.
     */
    public List<String> heightOptions = new ArrayList<>();
    public List<String> weightOptions = new ArrayList<>();

    /**
     * Parallel lists filled from city.json in initView. cityNames holds each top-level entry's
     * name, and cityDistricts at the same index holds that entry's sub-city names, which is the
     * shape the location dialog receives.
     */
    private List<String> cityNames = new ArrayList<>();
    private List<List<String>> cityDistricts = new ArrayList<>();

    /**
     * Display names for each label type, appended in showProfileLabels and passed to the bottom
     * dialog with the matching option list. Index i of a names list names element i of its option
     * list.
     */
    private final List<String> maritalStatusNames = new ArrayList<>();
    private final List<String> occupationNames = new ArrayList<>();
    private final List<String> educationNames = new ArrayList<>();
    private final List<String> housingNames = new ArrayList<>();
    private final List<String> incomeNames = new ArrayList<>();

    /**
     * Cached label lists, one per type. Null means not fetched yet, which makes pickOption ask the
     * presenter instead of opening the dialog. applyOption turns a picked index into the id of the
     * element at that index.
     */
    private List<LabelBean.DatasBean> maritalStatusOptions;
    private List<LabelBean.DatasBean> occupationOptions;
    private List<LabelBean.DatasBean> educationOptions;
    private List<LabelBean.DatasBean> housingOptions;
    private List<LabelBean.DatasBean> incomeOptions;

    /**
     * Parsed city.json entries, read once in initView to build cityNames and cityDistricts.
     */
    private ArrayList<CityJsonBean> cityList;
    /**
     * Scratch holder reused in onActivityResult while each returned hobby label is copied into a
     * HobbiesListBean.
     */
    private LabelBean.DatasBean tempLabel;

    private TextView avatarCheckingText;
    private TextView authStatusText;
    private TextView voiceRecordText;
    private TextView pictureActionText;
    private TextView videoActionText;
    private TextView nicknameText;
    private TextView genderText;
    private TextView ageText;
    private TextView constellationText;
    private TextView heightText;
    private TextView weightText;
    private TextView selfIntroText;
    private TextView locationText;
    private TextView educationText;
    private TextView jobText;
    private TextView emotionText;
    private TextView incomeText;
    private TextView labelText;
    private TextView houseText;
    private TextView voiceSecondsText;

    private ImageView arrowVoiceImage;
    private ImageView arrowVideoImage;
    private ImageView arrowPictureImage;
    private ImageView voicePlayButton;

    private RoundedImageView avatarImage;
    private RecyclerView videoRecycler;
    private RecyclerView pictureRecycler;
    private ProgressBar voiceProgress;
    private RelativeLayout avatarLayout;
    private FlexboxLayout hobbyFlexbox;

    private VideoAdapter videoAdapter;
    private PhotoAdapter2 photoAdapter;
    private OssUploader ossUploader;
    private AudioPlayer voicePlayer;

    /**
     * Voice signature returned by the recording screen under request code 10006. When it is set,
     * the play button uses its URL in preference to voiceUrl.
     */
    private UserInfoUpdateBean.DatasBean voiceSignInfo;
    /**
     * Profile from the last showAnchorDetail call. showProfileArt reads its label lists to redraw
     * one field.
     */
    private AnchorDetailBean.DatasBean anchorDetail;

    /**
     * Label type passed to the last applyOption call, and empty until a label is picked.
     * showProfileArt uses it to choose which field to redraw and does nothing while it is empty.
     */
    private String currentOptionType = "";
    /**
     * STS credentials, empty until showProfileCert runs. They are forwarded as extras to the
     * photo, video and voice screens, so opening those screens earlier passes empty strings.
     */
    private String accessKeyId = "";
    private String accessKeySecret = "";
    private String securityToken = "";
    /**
     * URL played when no newer voiceSignInfo exists. showAnchorDetail sets it from the pending
     * signature in verifyVO, or from the profile's own signature when none is pending.
     */
    private String voiceUrl;
    /**
     * Backing lists handed to the adapters in initView. showAnchorDetail appends to the adapters
     * through addData, and the photo and video results replace the adapter data through setList.
     */
    private List<AnchorDetailBean.DatasBean.PhotoVOListBean> photoList = new ArrayList<>();
    private List<AnchorDetailBean.DatasBean.HobbiesListBean> hobbyLabels;
    private List<AnchorDetailBean.DatasBean.VideoDetailVOListBean> videoList = new ArrayList<>();

    /**
     * Tag spacing in pixels. It is computed in showAnchorDetail and reused when tags are rebuilt
     * in onActivityResult, so both stay 0 until showAnchorDetail has run.
     */
    private int hobbyPaddingH;
    private int hobbyPaddingV;
    /**
     * Launcher registered while the activity is being constructed; the Activity Result API
     * requires registration before the activity is started.
     */
    public ActivityResultContracts.StartActivityForResult resultContract =
            new ActivityResultContracts.StartActivityForResult();
    public ActivityResultLauncher<Intent> editResultLauncher =
            this.registerForActivityResult(this.resultContract,
                    new ActivityResultCallback<ActivityResult>() {
                        @Override
                        public void onActivityResult(ActivityResult result) {
                            Intent data = result.getData();
                            // Only the intent is checked, not the result code. Without an intent
                            // the nickname field stays unchanged, and with one the returned
                            // userNickname is shown, as in request code 10001.
                            if (data != null) {
                                String nickname = data.getStringExtra("userNickname");

                                nicknameText.setText(nickname);
                            }
                        }
                    });

    /**
     * True from playVoiceSign until playback completes or is stopped. playVoiceSign creates
     * voiceTimer right after setting this, so the stop paths that check this flag have a timer to
     * cancel.
     */
    private boolean voicePlaying = false;
    /**
     * Whole seconds counted by the progress timer. playVoiceSign resets the bar only when this is
     * 0. Completion, stopVoicePlayback and the timer's own end reset it to 0, but the play-button
     * stop does not.
     */
    private int voicePlaySeconds;
    private Timer voiceTimer;
    /**
     * Signature length in seconds as text, for example "5". The timer divides by it as a float and
     * compares its tick count to it as a string.
     */
    private String voiceDuration;
    /**
     * Read in initView with getStringValue under the key USERID, defaulting to an empty string,
     * and passed to loadAnchorDetail.
     */
    private String userId;
    private boolean voiceVerified = false;

    @Override
    public void onStop() {
        super.onStop();
        // 当页面被后台关闭时，停止语音播放
        stopVoicePlayback();
    }

    /**
     * Stores the credentials for the child screens, then builds the uploader. Until this runs
     * ossUploader is null and the avatar upload in onActivityResult is skipped.
     */
    @Override
    public void showProfileCert(STSCertBean.DatasBean bean) {
        accessKeyId = bean.getAccessKeyId();
        accessKeySecret = bean.getAccessKeySecret();
        securityToken = bean.getSecurityToken();

        ossUploader =
                OssUploader.getInstance(accessKeyId, accessKeySecret, securityToken);


    }

    /**
     * Fills the whole screen from one profile. Values still under review in verifyVO take priority
     * over the published ones for the avatar and the voice signature. Each label field shows the
     * first element of its list or the placeholder. Photos and videos are reversed before display,
     * and one tag view is built per hobby. Items are appended to the adapters and the tag
     * container without clearing them first.
     */
    @Override
    public void showAnchorDetail(AnchorDetailBean.DatasBean dataBean) {
        anchorDetail = dataBean;
        AnchorDetailBean.DatasBean.VerifyVOBean verifyVO = dataBean.getVerifyVO();
        String authenticate = dataBean.getAuthenticate();
        // The status badge's background must be a GradientDrawable for this cast. When
        // authenticate is "1" the fill becomes transparent and the text changes; any other value
        // leaves the badge as laid out.
        GradientDrawable drawable = (GradientDrawable) authStatusText.getBackground();
        if ("1".equals(authenticate)) {
            authStatusText.setText("认证成功");
            drawable.setColor(Color.TRANSPARENT);
        }
        // The checking label is visible while a new avatar awaits review. onClick reads its
        // visibility to refuse another upload.
        Boolean photoHasVerify = verifyVO.getPhotoHasVerify();
        if (photoHasVerify) {
            avatarCheckingText.setVisibility(View.VISIBLE);
        } else {
            avatarCheckingText.setVisibility(View.GONE);
        }
        // A pending avatar in verifyVO is shown in preference to the published photo; an empty
        // pending path falls back to dataBean.getPhoto().
        String photo = verifyVO.getPhoto();
        if (!TextUtils.isEmpty(photo)) {
            Glide.with(UserInfoEditActivity.this).load(photo).into(avatarImage);
        } else {
            Glide.with(UserInfoEditActivity.this).load(dataBean.getPhoto()).into(avatarImage);
        }

        // There are three voice states. A pending URL with the verify flag set shows the
        // under-review text in red. Otherwise, a profile signature is used and the action reads
        // re-record. With neither, the seconds label is hidden. Both filled branches set voiceUrl
        // and voiceDuration for playback; for example, duration "12" shows 12'' with a full bar.
        voiceUrl = verifyVO.getVoiceSignatureUrl();
        Boolean voiceSignatureHasVerify = verifyVO.getVoiceSignatureHasVerify();
        voiceVerified = voiceSignatureHasVerify;
        if (!TextUtils.isEmpty(voiceUrl) && voiceSignatureHasVerify) {
            voicePlayButton.setColorFilter(getPrimaryColor());
            voiceProgress.setProgress(100);
            voiceDuration = verifyVO.getVoiceSignatureDuration();
            voiceSecondsText.setText(voiceDuration + "'" + "'");
            voiceSecondsText.setVisibility(View.VISIBLE);
            // Inside this branch voiceSignatureHasVerify is true, so both conditionals pick their
            // first operand: the under-review text and red_1.
            voiceRecordText.setText(voiceSignatureHasVerify ? "审核中" : "重新录制");
            voiceRecordText.setTextColor(voiceSignatureHasVerify ? resolveColor(R.color.red_1) :
                    getPrimaryColor());
        } else if (!voiceSignatureHasVerify && !TextUtils.isEmpty(dataBean.getVoiceSignature())) {
            voiceUrl = dataBean.getVoiceSignature();
            voicePlayButton.setColorFilter(getPrimaryColor());
            voiceProgress.setProgress(100);
            voiceDuration = dataBean.getVoiceSignatureDuration();
            voiceSecondsText.setText(dataBean.getVoiceSignatureDuration() + "'" + "'");
            voiceSecondsText.setVisibility(View.VISIBLE);
            voiceRecordText.setText("重新录制");
            voiceRecordText.setTextColor(getPrimaryColor());
        } else {
            voiceSecondsText.setVisibility(View.INVISIBLE);
        }

        nicknameText.setText(dataBean.getNickname());
        // Any sex value other than "1" shows the second label; a null value throws here.
        genderText.setText(dataBean.getSex().equals("1") ? "男" : "女");

        // The birthday arrives as a numeric string that is converted to a long for DateUtils;
        // non-numeric text throws NumberFormatException.
        Date birthday =
                DateUtils.parseDate(Long.valueOf(dataBean.getBirthday()));
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(birthday);
        calendar.get(Calendar.MONTH);
        calendar.get(Calendar.DAY_OF_MONTH);

        // The constellation and the text in the age field both come from the same birthday value.
        // The age field shows the birth date as yyyy-MM-dd, the same kind of date text the
        // birthday dialog writes there later.
        String constellation =
                DateUtils.getConstellation(Long.valueOf(dataBean.getBirthday()));
        constellationText.setText(constellation);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        String formattedDate =
                DateUtils.formatDate(Long.valueOf(dataBean.getBirthday()).longValue(), formatter);

        ageText.setText(formattedDate);

        // Empty, null or "0" counts as unset and shows the placeholder. For example, height "170"
        // shows 170cm, while "0" shows the placeholder.
        setFieldTextWithSuffix(dataBean.getHeight(), heightText, "cm");
        setFieldTextWithSuffix(dataBean.getWeight(), weightText, "kg");

        // Province and city are joined with a space before the check, so this text is never empty
        // or "0" and always counts as filled, even when both parts are empty.
        setFieldText(dataBean.getNativeProvince() + " " + dataBean.getNativeCity(), locationText);
        setFieldText(dataBean.getSignature(), selfIntroText);
        // Each label list carries the chosen option as element 0, and only that element is shown.
        // An empty list shows the placeholder.
        if (dataBean.getMaritalStatusV().size() > 0) {
            String maritalStatus =
                    ((AnchorDetailBean.DatasBean.MaritalStatusVBean) dataBean.getMaritalStatusV().get(0)).getName();
            setFieldText(maritalStatus, emotionText);
        } else {
            setIncompleteText(emotionText);
        }
        if (dataBean.getEducationV().size() > 0) {
            String education =
                    ((AnchorDetailBean.DatasBean.EducationVBean) dataBean.getEducationV().get(0)).getName();
            setFieldText(education, educationText);
        } else {
            setIncompleteText(educationText);
        }
        if (dataBean.getOccupationV().size() > 0) {
            String occupation =
                    ((AnchorDetailBean.DatasBean.OccupationVBean) dataBean.getOccupationV().get(0)).getName();
            setFieldText(occupation, jobText);
        } else {
            setIncompleteText(jobText);
        }
        if (dataBean.getIncomeV().size() > 0) {
            String income =
                    ((AnchorDetailBean.DatasBean.IncomeVBean) dataBean.getIncomeV().get(0)).getName();
            setFieldText(income, incomeText);
        } else {
            setIncompleteText(incomeText);
        }
        if (dataBean.getHousingV().size() > 0) {
            String housing =
                    ((AnchorDetailBean.DatasBean.HousingVBean) dataBean.getHousingV().get(0)).getName();
            setFieldText(housing, houseText);
        } else {
            setIncompleteText(houseText);
        }
        // For hobbies, only the action label changes here; the tags themselves are built further
        // down.
        if (dataBean.getHobbiesList().size() > 0) {
            labelText.setText("编辑");
            labelText.setTextColor(resolveColor(R.color.gray_6));
        } else {
            setIncompleteText(labelText);
        }

        // Collections.reverse reorders in place whatever list the getter returned, then the
        // adapter receives the reversed items.
        List<AnchorDetailBean.DatasBean.PhotoVOListBean> photoVOList =
                dataBean.getPhotoVOList();
        Collections.reverse(photoVOList);
        photoAdapter.addData(photoVOList);
        // With fewer than 8 items, one trailing placeholder cell is added. For example, 3 photos
        // give 4 cells in the 4-column grid; 8 or more get no placeholder.
        if (photoVOList.size() < 8) {
            AnchorDetailBean.DatasBean.PhotoVOListBean photo2 =
                    new AnchorDetailBean.DatasBean.PhotoVOListBean();
            photo2.setPlaceHolder(true);
            photoAdapter.addData(photo2);
        }

        List<AnchorDetailBean.DatasBean.VideoDetailVOListBean> videoDetailList =
                dataBean.getVideoDetailVOList();
        Collections.reverse(videoDetailList);
        videoAdapter.addData(videoDetailList);
        if (videoDetailList.size() < 8) {
            AnchorDetailBean.DatasBean.VideoDetailVOListBean video2 =
                    new AnchorDetailBean.DatasBean.VideoDetailVOListBean();
            video2.setPlaceHolder(true);
            videoAdapter.addData(video2);
        }

        // 设置标签
        hobbyLabels = dataBean.getHobbiesList();
        // The horizontal value (10dp) serves as both the left margin and the side padding of each
        // tag; the vertical value (3dp) is the top and bottom padding.
        hobbyPaddingH = DimensionUtils.dp2px(UserInfoEditActivity.this, 10);
        hobbyPaddingV = DimensionUtils.dp2px(UserInfoEditActivity.this, 3);
        // One TextView per hobby, added to the flexbox in list order. Tapping any tag opens the
        // hobby editor.
        for (int i = 0; i < hobbyLabels.size(); i++) {
            TextView tv = new TextView(UserInfoEditActivity.this);
            tv.setTextColor(resolveColor(R.color.white));
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(hobbyPaddingH, 0, 0, 0);
            tv.setLayoutParams(lp);
            tv.setPadding(hobbyPaddingH, hobbyPaddingV, hobbyPaddingH, hobbyPaddingV);
            tv.setBackground(getDrawable(R.drawable.ic_btn_bg_click_disable));
            // mutate gives this view its own drawable state, so tinting one tag does not recolour
            // other views that use the same drawable resource.
            GradientDrawable btnDrawable = (GradientDrawable) tv.getBackground().mutate();
            // The label colour must be hex digits without a leading # (for example "FF8800"),
            // because Color.parseColor throws IllegalArgumentException on any other form.
            btnDrawable.setColor(Color.parseColor("#" + hobbyLabels.get(i).getColor()));
            tv.setText(hobbyLabels.get(i).getName());
            tv.setTextSize(12);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openHobbyLabel();
                }
            });
            hobbyFlexbox.addView(tv);
        }
    }

    /**
     * Redraws the one label field named by currentOptionType from the lists of the last loaded
     * profile, then shows a toast. The value shown is element 0 of anchorDetail's list, not the
     * name applyOption just wrote. When no type has been picked yet, nothing happens.
     */
    @Override
    public void showProfileArt() {
        // 更新字段
        if (!"".equals(currentOptionType)) {
            switch (currentOptionType) {
                case "maritalStatus":
                    if (anchorDetail.getMaritalStatusV().size() > 0) {
                        setFieldText(((AnchorDetailBean.DatasBean.MaritalStatusVBean) anchorDetail.getMaritalStatusV().get(0)).getName(),
                                emotionText);
                    } else {
                        setIncompleteText(emotionText);
                    }
                    break;
                case "occupation":
                    if (anchorDetail.getOccupationV().size() > 0) {
                        setFieldText(((AnchorDetailBean.DatasBean.OccupationVBean) anchorDetail.getOccupationV().get(0)).getName(),
                                jobText);
                    } else {
                        setIncompleteText(jobText);
                    }
                    break;
                case "education":
                    if (anchorDetail.getEducationV().size() > 0) {
                        setFieldText(((AnchorDetailBean.DatasBean.EducationVBean) anchorDetail.getEducationV().get(0)).getName(),
                                educationText);
                    } else {
                        setIncompleteText(educationText);
                    }
                    break;
                case "housing":
                    if (anchorDetail.getHousingV().size() > 0) {
                        setFieldText(((AnchorDetailBean.DatasBean.HousingVBean) anchorDetail.getHousingV().get(0)).getName(),
                                houseText);
                    } else {
                        setIncompleteText(houseText);
                    }
                    break;
                case "income":
                    if (anchorDetail.getIncomeV().size() > 0) {
                        setFieldText(((AnchorDetailBean.DatasBean.IncomeVBean) anchorDetail.getIncomeV().get(0)).getName(),
                                incomeText);
                    } else {
                        setIncompleteText(incomeText);
                    }
                    break;
            }
            showToast("更新失败:(");
        }
    }

    @Override
    public UserInfoEditPresenter createPresenter() {
        return new UserInfoEditPresenter(UserInfoEditActivity.this);
    }

    @Override
    public void showProfileFlag(boolean isChecking) {

    }

    /**
     * Only confirms with a toast. The field texts are set locally before the presenter is called.
     */
    @Override
    public void showProfileSaved(UserInfoUpdateBean.DatasBean bean) {
        showToast("更新成功");
    }

    /**
     * Shows the returned avatar, and shows the checking label when the new photo awaits review;
     * isPhoto is not read.
     */
    @Override
    public void showProfileUpdate(UserInfoUpdateBean.DatasBean bean,
            boolean isPhoto) {
        showToast("更新成功");

        Glide.with(UserInfoEditActivity.this).load(bean.getPhoto()).into(avatarImage);
        avatarCheckingText.setVisibility(bean.getPhotoHasVerify() ?
                View.VISIBLE : View.GONE);
    }

    @Override
    public void setProfileBusy(boolean b) {

    }


    /**
     * Opens the picker for one label type when its options are cached. Otherwise it asks the
     * presenter to load labels for key, and the picker is built in showProfileLabels, the view
     * callback that receives label lists with their type. A tap before any list has arrived
     * therefore starts a load rather than opening a dialog.
     */
    private void pickOption(List<LabelBean.DatasBean> options, List<String> names, String key) {
        if (options == null) {
            presenter.loadLabels(key);
        } else {
            createOptionDialog(options, names, key).show();
        }
    }

    /**
     * Shorthand for the suffix variant with an empty suffix, so the same empty, null and "0" rule
     * applies.
     */
    private void setFieldText(String bean, TextView tv) {
        setFieldTextWithSuffix(bean, tv, "");
    }

    /**
     * Writes value plus suffix in the filled colour, or the placeholder when the value is empty,
     * null (TextUtils.isEmpty treats null as empty) or exactly "0".
     */
    private void setFieldTextWithSuffix(String bean, TextView tv, String suffix) {
        if (!TextUtils.isEmpty(bean) && !"0".equals(bean)) {
            tv.setText(bean + suffix);
            tv.setTextColor(resolveColor(R.color.gray_6));
        } else {
            setIncompleteText(tv);
        }
    }

    /**
     * Placeholder text in the primary colour, used for every unset field so the user can tap it to
     * fill it in.
     */
    private void setIncompleteText(TextView tv) {
        tv.setText("待完善");
        tv.setTextColor(getPrimaryColor());
    }

    /**
     * Starts playback of the URL and the one-second progress timer together. The bar restarts at 0
     * only for a fresh play; after a stop through the play button, which keeps the count, the bar
     * continues from its old value. onCompletion restores the play icon, resets the count and
     * cancels the timer.
     */
    private void playVoiceSign(String voiceSignatureUrl) {
        voicePlaying = true;

        if (voicePlaySeconds == 0) {
            voiceProgress.setProgress(0);
        }

        voicePlayButton.setImageResource(R.drawable.ic_icon_pause);
        voicePlayer.play(voiceSignatureUrl, new AudioPlayer.PlaybackListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
            }

            @Override
            public void onCompletion(MediaPlayer mp) {
                // 播放结束后停止进度条
                voicePlaying = false;
                voicePlayButton.setImageResource(R.drawable.ic_icon_play);
                voicePlaySeconds = 0;
                voiceTimer.cancel();
            }
        });

        startVoiceTimer();
    }

    /**
     * Stops playback, then opens the recording screen with the STS credentials. The result returns
     * under request code 10006.
     */
    private void openVoiceSign() {
        stopVoicePlayback();

        Intent intent = new Intent(UserInfoEditActivity.this,
                VoiceSignActivity.class);
        intent.putExtra("ali_key_id", accessKeyId);
        intent.putExtra("ali_key_secret", accessKeySecret);
        intent.putExtra("ali_security_token", securityToken);
        startActivityForResult(intent, 10006);
    }

    /**
     * Stops playback, then opens the video list with the STS credentials. The result returns under
     * request code 10005 and replaces the video grid.
     */
    private void openVideoShowList() {
        stopVoicePlayback();

        Intent intent = new Intent(UserInfoEditActivity.this,
                VideoShowListActivity.class);
        intent.putExtra("ali_key_id", accessKeyId);
        intent.putExtra("ali_key_secret", accessKeySecret);
        intent.putExtra("ali_security_token", securityToken);
        startActivityForResult(intent, 10005);
    }

    /**
     * Stops playback, then opens the photo wall with the STS credentials. The result returns under
     * request code 10004 and replaces the photo grid.
     */
    private void openPhotoWall() {
        stopVoicePlayback();

        Intent intent = new Intent(UserInfoEditActivity.this, PhotoWallActivity.class);
        intent.putExtra("ali_key_id", accessKeyId);
        intent.putExtra("ali_key_secret", accessKeySecret);
        intent.putExtra("ali_security_token", securityToken);
        startActivityForResult(intent, 10004);
    }

    /**
     * Passes the current hobby list, which must be Serializable at run time (as ArrayList is) for
     * the cast to succeed. The edited list returns under request code 10003.
     */
    private void openHobbyLabel() {
        stopVoicePlayback();

        Intent intent = new Intent(this, HobbyLabelActivity.class);
        intent.putExtra("hobbyLabel", (Serializable) hobbyLabels);
        startActivityForResult(intent, 10003);
    }

    /**
     * Shows the picked name at once, then sends {type: id} to the presenter. optionsItem1 must be
     * a decimal index into options; for example, "2" with options A, B, C sends C's id.
     * Non-numeric text throws NumberFormatException, and an index past the end throws
     * IndexOutOfBoundsException. currentOptionType is set last.
     */
    private void applyOption(String optionsItem1, String optionsItem2, String type,
            TextView tv, List<LabelBean.DatasBean> options) {
        tv.setText(optionsItem2);
        tv.setTextColor(resolveColor(R.color.gray_6));

        String optionsItem1OrderId = options.get(Integer.valueOf(optionsItem1)).getId();
        HashMap<String, String> valueMap = new HashMap<>();
        valueMap.put(type, optionsItem1OrderId);
        presenter.updateUserInfo(valueMap);

        currentOptionType = type;
    }

    /**
     * Builds, but does not show, a bottom picker over the display names. Its callback routes by
     * type to the matching text view and stores the captured options in that type's cache before
     * applying the choice. An unknown type gives a dialog whose selection does nothing.
     */
    private BasePopupView createOptionDialog(List<LabelBean.DatasBean> options,
            List<String> dataX, String type) {

        return new XPopup.Builder(UserInfoEditActivity.this)
                .asCustom(new UserInfoBottomDialog(UserInfoEditActivity.this, dataX,
                        new Interceptor() {
                            @Override
                            public void onSelect(String optionsItem1,
                                    String optionsItem2) {
                                // 根据选择的弹窗更新显示的文本
                                switch (type) {
                                    case "maritalStatus":
                                        maritalStatusOptions = options;
                                        applyOption(optionsItem1, optionsItem2, type,
                                                emotionText, maritalStatusOptions);
                                        break;
                                    case "occupation":
                                        occupationOptions = options;
                                        applyOption(optionsItem1, optionsItem2, type,
                                                jobText, occupationOptions);
                                        break;
                                    case "housing":
                                        housingOptions = options;
                                        applyOption(optionsItem1, optionsItem2, type,
                                                houseText, housingOptions);
                                        break;
                                    case "education":
                                        educationOptions = options;
                                        applyOption(optionsItem1, optionsItem2, type,
                                                educationText, educationOptions);
                                        break;
                                    case "income":
                                        incomeOptions = options;
                                        applyOption(optionsItem1, optionsItem2, type,
                                                incomeText, incomeOptions);
                                        break;
                                }
                            }
                        }));
    }

    /**
     * Binds views and click handlers, starts the three presenter loads, builds the height, weight
     * and city picker data, and sets up the photo and video grids. showAnchorDetail and the media
     * results use the adapters created at the end of this method.
     */
    @Override
    public void initView() {
        titleView.setText("个人资料");
        avatarLayout = findViewById(R.id.rlAvatar);
        avatarCheckingText = findViewById(R.id.tvAvatarChecking);
        avatarImage = findViewById(R.id.ivAvatar);
        authStatusText = findViewById(R.id.tvAuthStatus);
        voiceRecordText = findViewById(R.id.tvVoiceRecordAction);
        pictureActionText = findViewById(R.id.tvPictureAction);
        videoActionText = findViewById(R.id.tvVideoAction);
        nicknameText = findViewById(R.id.tvNickname);
        genderText = findViewById(R.id.tvGender);
        ageText = findViewById(R.id.tvAge);
        constellationText = findViewById(R.id.tvConstellation);
        heightText = findViewById(R.id.tvHeight);
        weightText = findViewById(R.id.tvWeight);
        locationText = findViewById(R.id.tvLocation);
        selfIntroText = findViewById(R.id.tvSelfIntro);
        educationText = findViewById(R.id.tvEducation);
        jobText = findViewById(R.id.tvJob);
        emotionText = findViewById(R.id.tvEmotion);
        incomeText = findViewById(R.id.tvIncome);
        labelText = findViewById(R.id.tvLabel);
        houseText = findViewById(R.id.tvHouse);

        arrowVoiceImage = findViewById(R.id.ivArrowVoice);
        arrowVideoImage = findViewById(R.id.ivArrowVideo);
        arrowPictureImage = findViewById(R.id.ivArrowPicture);
        videoRecycler = findViewById(R.id.rvVideo);
        pictureRecycler = findViewById(R.id.rvPicture);
        voiceProgress = findViewById(R.id.pbVoice);
        voicePlayButton = findViewById(R.id.ivVoicePlay);

        voiceSecondsText = findViewById(R.id.tvVoiceSeconds);

        hobbyFlexbox = findViewById(R.id.fblHobbyLabel);

        avatarImage.setOnClickListener(this);
        voiceRecordText.setOnClickListener(this);
        pictureActionText.setOnClickListener(this);
        videoActionText.setOnClickListener(this);
        nicknameText.setOnClickListener(this);
        genderText.setOnClickListener(this);
        ageText.setOnClickListener(this);
        heightText.setOnClickListener(this);
        weightText.setOnClickListener(this);
        locationText.setOnClickListener(this);
        selfIntroText.setOnClickListener(this);
        educationText.setOnClickListener(this);
        jobText.setOnClickListener(this);
        emotionText.setOnClickListener(this);
        incomeText.setOnClickListener(this);
        labelText.setOnClickListener(this);
        houseText.setOnClickListener(this);
        arrowVoiceImage.setOnClickListener(this);
        arrowVideoImage.setOnClickListener(this);
        arrowPictureImage.setOnClickListener(this);
        videoRecycler.setOnClickListener(this);
        pictureRecycler.setOnClickListener(this);
        voiceProgress.setOnClickListener(this);
        voicePlayButton.setOnClickListener(this);

        // A method reference to onClick behaves like passing this; both views go through the same
        // switch.
        authStatusText.setOnClickListener(this::onClick);
        avatarLayout.setOnClickListener(this::onClick);

        voicePlayer = AudioPlayer.getInstance();

        // An empty stored id is still passed to loadAnchorDetail.
        userId = getStringValue("USERID", "");

        presenter.loadAnchorDetail(userId);
        presenter.loadUserAuth();
        presenter.loadStsCert();

        // i from 0 to 49 gives 150cm to 199cm, and i from 0 to 59 below gives 40kg to 99kg.
        for (int i = 0; i < 50; i++) {
            String optionsItem = "" + (i + 150) + "cm";
            heightOptions.add(optionsItem);
        }
        for (int i = 0; i < 60; i++) {
            String optionsItem = "" + (i + 40) + "kg";
            weightOptions.add(optionsItem);
        }

        // If the asset cannot be opened, readAssetText returns an empty string. parseCityList then
        // catches the JSON error and returns an empty list, leaving the location picker empty.
        String cityStr = readAssetText(UserInfoEditActivity.this, "city.json");
        cityList = parseCityList(cityStr);
        for (int i = 0; i < cityList.size(); i++) {
            String cityName = cityList.get(i).getName();
            cityNames.add(cityName);
            List<CityJsonBean.CityBean> cityBeans = cityList.get(i).getCityList();

            // This local cityList shadows the field only from here to the end of the loop body, so
            // the loop condition and the get call above still read the field.
            List<String> cityList = new ArrayList<>();
            for (int j = 0; j < cityBeans.size(); j++) {
                String district = cityBeans.get(j).getName();
                cityList.add(district);
            }
            cityDistricts.add(cityList);
        }

        // Both grids use 4 columns, so the maximum of 8 cells fills two rows.
        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(UserInfoEditActivity.this,
                4);
        pictureRecycler.setLayoutManager(gridLayoutManager1);

        photoAdapter =
                new PhotoAdapter2(R.layout.adapter_item_photo_list, photoList);
        pictureRecycler.setAdapter(photoAdapter);

        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(UserInfoEditActivity.this,
                4);
        videoRecycler.setLayoutManager(gridLayoutManager2);

        videoAdapter = new VideoAdapter(R.layout.adapter_item_video_list, videoList);
        videoRecycler.setAdapter(videoAdapter);

        // Any cell, placeholder included, opens the whole photo wall; position is not used.
        photoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                openPhotoWall();
            }
        });

        // As with photos, any video cell opens the full video list regardless of position.
        videoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                openVideoShowList();
            }
        });
    }

    /**
     * Schedules a tick every 1000 ms after a first delay of 1000 ms, on a fresh Timer each play,
     * because a cancelled java.util.Timer cannot schedule again. Each tick moves to the UI thread,
     * since TimerTask runs on the timer's own thread. With voiceDuration "4", ticks give 25, 50,
     * 75 and 100 percent; at tick 4 the count matches and the timer stops.
     */
    private void startVoiceTimer() {
        voiceTimer = new Timer();
        voiceTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    public void run() {
                        // The pre-increment counts this tick before dividing, and dividing by a
                        // float avoids integer truncation; a non-numeric duration throws
                        // NumberFormatException.
                        int currentProgress = (int) (++voicePlaySeconds / Float.valueOf(voiceDuration) * 100);
                        voiceProgress.setProgress(currentProgress);

                        // The comparison is textual: the timer ends only when the integer count,
                        // printed as text, equals voiceDuration exactly.
                        if (String.valueOf(voicePlaySeconds).equals(voiceDuration)) {
                            voiceTimer.cancel();
                            voicePlaySeconds = 0;
                        }
                    }
                });
            }
        }, 1000, 1000);
    }

    /**
     * Pauses the player rather than stopping it, resets the count and cancels the timer. It does
     * nothing when not playing and leaves the play/pause icon unchanged.
     */
    private void stopVoicePlayback() {
        if (voicePlaying) {
            voicePlayer.pause();
            voicePlaying = false;
            voicePlaySeconds = 0;
            voiceTimer.cancel();
        }
    }

    /**
     * Receives the label list for one type, caches it, appends its names to that type's names list
     * and opens the picker at once. Names are appended without clearing, and the names lists are
     * final fields. An unknown type still opens a dialog, with an empty names list.
     */
    @Override
    public void showProfileLabels(List<LabelBean.DatasBean> options, String type) {

        List<String> names = new ArrayList<>();

        switch (type) {
            case "maritalStatus":
                maritalStatusOptions = options;
                for (LabelBean.DatasBean option : options) {
                    String maritalStatusName = option.getName();
                    maritalStatusNames.add(maritalStatusName);
                }

                names = maritalStatusNames;
                break;
            case "occupation":
                occupationOptions = options;
                for (LabelBean.DatasBean option : options) {
                    String occupationName = option.getName();
                    occupationNames.add(occupationName);
                }
                names = occupationNames;
                break;
            case "housing":
                housingOptions = options;
                for (LabelBean.DatasBean option : options) {
                    String name = option.getName();
                    housingNames.add(name);
                }
                names = housingNames;
                break;
            case "education":
                educationOptions = options;
                for (LabelBean.DatasBean option : options) {
                    String name = option.getName();
                    educationNames.add(name);
                }
                names = educationNames;
                break;
            case "income":
                incomeOptions = options;
                for (LabelBean.DatasBean option : options) {
                    String name = option.getName();
                    incomeNames.add(name);
                }

                names = incomeNames;
                break;
        }

        // 显示弹窗
        createOptionDialog(options, names, type).show();
    }

    /**
     * Acts only on RESULT_OK and dispatches by request code: 188 avatar image, 10001 nickname,
     * 10002 signature, 10003 hobbies, 10004 photos, 10005 videos, 10006 voice signature. Every
     * case ignores a null intent.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode,
            @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    if (data != null) {
                        hideLoading();
                        // Only the first selected item is used; an empty selection list throws
                        // here.
                        LocalMedia localMedia =
                                (LocalMedia) PictureSelector.obtainMultipleResult(data).get(0);
                        String mediaPath = localMedia.getPath();
                        localMedia.getCropImageWidth();
                        localMedia.getCropImageHeight();
                        localMedia.getWidth();
                        localMedia.getHeight();

                        String picPath;
                        // From Android 10 (Q) on, the selector path is parsed as a Uri and
                        // resolved to a file path by FileUtils; earlier versions use the path as
                        // is. A crop result replaces either one.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            // 解析图片的真实地址
                            picPath =
                                    FileUtils.getFilePath(UserInfoEditActivity.this,
                                            Uri.parse(mediaPath));
                        } else {
                            picPath = mediaPath;
                        }
                        if (localMedia.isCut()) {
                            picPath = localMedia.getCutPath();
                        }
                        // Skipped without any message when showProfileCert has not yet supplied
                        // credentials.
                        if (ossUploader != null) {
                            ossUploader.uploadFile(picPath, new UploadCallback() {
                                @Override
                                public void onProgress(PutObjectRequest request, long currentSize,
                                        long totalSize) {
                                    // Logs the uploaded fraction; for example, 512 of 2048 bytes
                                    // logs 0.25. Multiplying by 1.0 forces floating-point division
                                    // of the two longs.
                                    logDebug("progress=" + currentSize * 1.0 / totalSize);
                                }

                                @Override
                                public void execute(Object javaBean, String filePath) {
                                    HashMap<String, String> valueMap =
                                            new HashMap<>();
                                    valueMap.put("photo", filePath);
                                    presenter.updateUserInfoWithFlag(valueMap, true);
                                }

                                @Override
                                public void onFailure(String message) {
                                    hideLoading();
                                    showToast(message);
                                }
                            });
                        }
                    }
                    break;
                case 10001:
                    if (data != null) {
                        String nickname = data.getStringExtra("userNickname");
                        nicknameText.setText(nickname);
                    }

                    break;
                case 10002:
                    if (data != null) {
                        String userSignature = data.getStringExtra("userSignature");
                        selfIntroText.setText(userSignature);
                    }

                    break;
                case 10003:
                    if (data != null) {
                        // 获取传递回来的标签数据
                        List serializableExtra =
                                (List) data.getSerializableExtra("hobbyLabel");

                        // 刷新标签
                        hobbyFlexbox.removeAllViews();
                        // The list is cleared and refilled in place, so it must not be null, which
                        // holds once showAnchorDetail has run. The next hobby screen receives
                        // these new labels.
                        hobbyLabels.clear();
                        // Returned items are LabelBean entries. Each becomes a tag built as in
                        // showAnchorDetail, plus a HobbiesListBean copy of its colour, id, name,
                        // type and order id.
                        for (int i = 0; i < serializableExtra.size(); i++) {
                            TextView tv = new TextView(UserInfoEditActivity.this);
                            tv.setTextColor(resolveColor(R.color.white));
                            RelativeLayout.LayoutParams lp =
                                    new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            lp.setMargins(hobbyPaddingH, 0, 0, 0);
                            tv.setLayoutParams(lp);
                            tv.setPadding(hobbyPaddingH, hobbyPaddingV, hobbyPaddingH,
                                    hobbyPaddingV);
                            tv.setBackground(getDrawable(R.drawable.ic_btn_bg_click_disable));
                            GradientDrawable btnDrawable =
                                    (GradientDrawable) tv.getBackground().mutate();
                            // The same colour rule applies: hex digits without a leading #.
                            btnDrawable.setColor(Color.parseColor("#" + ((LabelBean.DatasBean) serializableExtra.get(i)).getColor()));
                            tv.setText(((LabelBean.DatasBean) serializableExtra.get(i)).getName());
                            tv.setTextSize(12);
                            tv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    openHobbyLabel();
                                }
                            });
                            hobbyFlexbox.addView(tv);

                            // 更新标签列表页
                            AnchorDetailBean.DatasBean.HobbiesListBean hobbyLabel =
                                    new AnchorDetailBean.DatasBean.HobbiesListBean();
                            tempLabel = (LabelBean.DatasBean) serializableExtra.get(i);
                            hobbyLabel.setColor(tempLabel.getColor());
                            hobbyLabel.setId(tempLabel.getId());
                            hobbyLabel.setName(tempLabel.getName());
                            hobbyLabel.setType(tempLabel.getType());
                            hobbyLabel.setOrderId(tempLabel.getOrderId());

                            hobbyLabels.add(hobbyLabel);
                        }
                    }

                    break;
                case 10004:
                    if (data != null) {
                        // The returned list fully replaces the grid. Placeholder flags are copied
                        // from the returned items, and no trailing placeholder is added here.
                        List<PhotoListBean.DatasBean> photoListBeans =
                                (List<PhotoListBean.DatasBean>) data.getSerializableExtra("userPhotoList");
                        List<AnchorDetailBean.DatasBean.PhotoVOListBean> list =
                                new ArrayList<>();
                        for (PhotoListBean.DatasBean bean : photoListBeans) {
                            AnchorDetailBean.DatasBean.PhotoVOListBean newBean =
                                    new AnchorDetailBean.DatasBean.PhotoVOListBean();
                            newBean.setCreateTime(bean.getCreateTime());
                            newBean.setHeight(bean.getHeight());
                            newBean.setId(bean.getId());
                            newBean.setIsVerify(bean.getIsVerify());
                            newBean.setMemberId(bean.getMemberId());
                            newBean.setPhotoPath(bean.getPhotoPath());
                            newBean.setWidth(bean.getWidth());
                            newBean.setPlaceHolder(bean.isPlaceHolder());
                            list.add(newBean);
                        }
                        photoAdapter.setList(list);
                    }

                    break;
                case 10005:
                    if (data != null) {
                        // Each returned video is copied field by field into the adapter's bean
                        // type, and then the whole grid is replaced.
                        List<VideoListBean.DatasBean> photoListBeans =
                                (List<VideoListBean.DatasBean>) data.getSerializableExtra("userVideoList");
                        List<AnchorDetailBean.DatasBean.VideoDetailVOListBean> list =
                                new ArrayList<>();
                        for (VideoListBean.DatasBean bean : photoListBeans) {
                            AnchorDetailBean.DatasBean.VideoDetailVOListBean newBean =
                                    new AnchorDetailBean.DatasBean.VideoDetailVOListBean();
                            newBean.setId(bean.getId());
                            newBean.setIsVerify(bean.getIsVerify());
                            newBean.setMemberId(bean.getMemberId());
                            newBean.setPlaceHolder(bean.isPlaceHolder());
                            newBean.setBrowseTotal(bean.getBrowseTotal());
                            newBean.setCity(bean.getCity());
                            newBean.setCommentTotal(bean.getCommentTotal());
                            newBean.setLikeTotal(bean.getLikeTotal());
                            newBean.setDescribe(bean.getDescribe());
                            newBean.setIsVerify(bean.getIsVerify());
                            newBean.setVideoFirstPhotoUrl(bean.getVideoFirstPhotoUrl());
                            newBean.setVideoPath(bean.getVideoPath());
                            list.add(newBean);
                        }
                        videoAdapter.setList(list);
                    }

                    break;
                case 10006:
                    if (data != null) {
                        // Stored so the play button uses this new URL; the duration and review
                        // state update the same labels that showAnchorDetail sets.
                        voiceSignInfo =
                                (UserInfoUpdateBean.DatasBean) data.getSerializableExtra("userVoiceSign");
                        voicePlayButton.setColorFilter(getPrimaryColor());
                        voiceProgress.setProgress(100);
                        voiceDuration = voiceSignInfo.getVoiceSignatureDuration();
                        voiceSecondsText.setText(voiceDuration + "'" + "'");
                        voiceSecondsText.setVisibility(View.VISIBLE);
                        Boolean voiceSignatureHasVerify =
                                voiceSignInfo.getVoiceSignatureHasVerify();
                        // The under-review text set here is what the voice action compares against
                        // to refuse re-recording.
                        voiceRecordText.setText(voiceSignatureHasVerify ? "审核中" :
                                "重新录制");
                        voiceRecordText.setTextColor(voiceSignatureHasVerify ?
                                resolveColor(R.color.red_1) : getPrimaryColor());
                    }

                    break;
            }
        }
    }

    /**
     * Routes all clicks by view id. Avatar taps are refused while a previous avatar awaits review.
     * Simple fields open popups that update the text and send the presenter a map, and the other
     * fields open child screens whose results arrive in onActivityResult.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlAvatar:
            case R.id.ivAvatar:
                if (avatarCheckingText.isShown()) {
                    showToast("审核中*^_^*");
                    return;
                }
                stopVoicePlayback();

                // Case 188 of onActivityResult reads PictureSelector results and uploads the
                // image.
                requestImagePicker(UserInfoEditActivity.this, true);
                break;
            case R.id.tvNickname:
                Intent nicknameIntent = new Intent(UserInfoEditActivity.this,
                        NicknameEditActivity.class);
                // The current text is passed so the editor can start from it; a placeholder field
                // passes the placeholder text.
                nicknameIntent.putExtra("userNickname", nicknameText.getText().toString());
                startActivityForResult(nicknameIntent, 10001);
                break;
            case R.id.tvAge:
                // isDestroyOnDismiss releases the birthday dialog when it closes. The callback
                // receives the date text and the constellation, shows both, and sends them as
                // birthday and constellation.
                new XPopup.Builder(UserInfoEditActivity.this).isDestroyOnDismiss(true).asCustom(new UserInfoBirthdayDialog(UserInfoEditActivity.this,
                                new Interceptor() {
                                    @Override
                                    public void onSelect(String optionsItem1, String optionsItem2) {
                                        ageText.setText(optionsItem1);
                                        constellationText.setVisibility(View.VISIBLE);
                                        constellationText.setText(optionsItem2);

                                        HashMap<String, String> valueMap =
                                                new HashMap<>();
                                        valueMap.put("birthday", optionsItem1);
                                        valueMap.put("constellation", optionsItem2);
                                        presenter.updateUserInfo(valueMap);
                                    }
                                }))
                        .show();
                break;
            case R.id.tvHeight:
                new XPopup.Builder(UserInfoEditActivity.this).asCustom(new UserInfoBottomDialog(UserInfoEditActivity.this, heightOptions,
                                new Interceptor() {
                                    @Override
                                    public void onSelect(String optionsItem1, String optionsItem2) {
                                        // 根据选择的弹窗更新显示的文本
                                        heightText.setText(optionsItem2);
                                        // Entries run from 150cm to 199cm, so the first three
                                        // characters are the number; for example, "172cm" sends
                                        // "172".
                                        String resultValue = optionsItem2.substring(0, 3);

                                        HashMap<String, String> valueMap =
                                                new HashMap<>();
                                        valueMap.put("height", resultValue);
                                        presenter.updateUserInfo(valueMap);
                                    }
                                }))
                        .show();
                break;
            case R.id.tvWeight:
                new XPopup.Builder(UserInfoEditActivity.this).asCustom(new UserInfoBottomDialog(UserInfoEditActivity.this, weightOptions,
                                new Interceptor() {
                                    @Override
                                    public void onSelect(String optionsItem1, String optionsItem2) {
                                        // 根据选择的弹窗更新显示的文本
                                        weightText.setText(optionsItem2);
                                        // Entries run from 40kg to 99kg, so two characters hold
                                        // the number; for example, "65kg" sends "65".
                                        String resultValue = optionsItem2.substring(0, 2);

                                        HashMap<String, String> valueMap =
                                                new HashMap<>();
                                        valueMap.put("weight", resultValue);
                                        presenter.updateUserInfo(valueMap);
                                    }
                                }))
                        .show();
                break;
            case R.id.tvLocation:
                // The dialog receives the province names and the parallel city lists. The chosen
                // pair is shown separated by a space and sent as nativeProvince and nativeCity.
                new XPopup.Builder(UserInfoEditActivity.this).asCustom(new UserInfoLocationDialog(UserInfoEditActivity.this, cityNames,
                                cityDistricts, new Interceptor() {
                            @Override
                            public void onSelect(String optionsItem1, String optionsItem2) {
                                // 根据选择的弹窗更新显示的文本
                                locationText.setText(optionsItem1 + " " + optionsItem2);

                                HashMap<String, String> valueMap =
                                        new HashMap<>();
                                valueMap.put("nativeProvince", optionsItem1);
                                valueMap.put("nativeCity", optionsItem2);

                                presenter.updateUserInfo(valueMap);
                            }
                        })).show();
                break;
            case R.id.tvSelfIntro:
                Intent selfSignatureIntent =
                        new Intent(UserInfoEditActivity.this, SelfSignatureEditActivity.class);
                selfSignatureIntent.putExtra("userSignature", selfIntroText.getText().toString());
                startActivityForResult(selfSignatureIntent, 10002);
                break;
            // Each label field goes through pickOption with its own cache, its own names list and
            // the type key that applyOption and showProfileArt also use.
            case R.id.tvEmotion:
                pickOption(maritalStatusOptions, maritalStatusNames, "maritalStatus");
                break;
            case R.id.tvJob:
                pickOption(occupationOptions, occupationNames, "occupation");
                break;
            case R.id.tvHouse:
                pickOption(housingOptions, housingNames, "housing");
                break;
            case R.id.tvEducation:
                pickOption(educationOptions, educationNames, "education");
                break;
            case R.id.tvIncome:
                pickOption(incomeOptions, incomeNames, "income");
                break;
            case R.id.tvLabel:
                openHobbyLabel();
                break;
            case R.id.tvPictureAction:
            case R.id.ivArrowPicture:
                openPhotoWall();
                break;
            case R.id.tvVideoAction:
            case R.id.ivArrowVideo:
                openVideoShowList();
                break;
            case R.id.tvVoiceRecordAction:
            case R.id.ivArrowVoice:
                // Playback is stopped and the icon reset before the check, so the tap ends the
                // sound even when re-recording is refused.
                if (voicePlaying) {
                    voicePlayer.stopPlayer();
                    voicePlaying = false;
                    voicePlayButton.setImageResource(R.drawable.ic_icon_play);
                    voiceTimer.cancel();
                }

                // Refusal depends on the displayed text being exactly the under-review string set
                // by showAnchorDetail or request code 10006.
                if (voiceRecordText.getText().toString().equals("审核中")) {
                    showToast("审核中*^_^*");
                } else {
                    openVoiceSign();
                }
                break;
            case R.id.ivVoicePlay:
                // Works as a toggle. Stopping keeps voicePlaySeconds, so the next play continues
                // the count. Starting prefers the newly recorded signature, then voiceUrl, and
                // does nothing if neither is available.
                if (voicePlaying) {
                    voicePlayer.stopPlayer();
                    voicePlaying = false;
                    voicePlayButton.setImageResource(R.drawable.ic_icon_play);
                    voiceTimer.cancel();
                } else {
                    if (voiceSignInfo != null) {
                        playVoiceSign(voiceSignInfo.getVoiceSignatureUrl());
                    } else {
                        if (!TextUtils.isEmpty(voiceUrl)) {
                            playVoiceSign(voiceUrl);
                        }
                    }
                }
                break;
            case R.id.tvAuthStatus:
                openActivity(AuthRealActivity.class);
                break;
        }
    }

    /**
     * Parses a JSON array and maps each element to CityJsonBean with Gson. Any exception is
     * printed, and the entries parsed before it are returned, so bad input gives a partial or
     * empty list, never null.
     */
    public ArrayList<CityJsonBean> parseCityList(String json) {
        ArrayList<CityJsonBean> jsonBeanArrayList = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(json);
            Gson gson = new Gson();
            for (byte i = 0; i < data.length(); ++i) {
                JSONObject jsonObject = data.optJSONObject(i);
                jsonBeanArrayList.add(gson.fromJson(jsonObject.toString(), CityJsonBean.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonBeanArrayList;
    }

    /**
     * Joins all lines of the asset without line breaks, since readLine strips them, which suits
     * JSON input. On an IOException it prints the trace and returns what was read so far, which is
     * an empty string if opening failed.
     */
    public String readAssetText(Context context, String fileName) {
        BufferedReader reader = null;
        StringBuilder sb = new StringBuilder();
        try {
            reader = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName)));
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_info_edit;
    }
}
