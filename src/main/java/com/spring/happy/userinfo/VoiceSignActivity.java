/*
 * Screen for recording, replaying and submitting a voice signature of up to 60 seconds. On start
 * it asks its LabelPresenter for sample phrases and for upload credentials. One phrase is shown at
 * random as text to read, and the credentials arrive through showUserCert and become an
 * OssUploader. The record icon drives a small state machine held in four booleans that moves the
 * view through record, stop, replay and pause, while a Timer counts seconds into a progress bar.
 * Submitting uploads the recorded file, then passes its remote path and the counted seconds to
 * presenter.updateUserInfo.
 */
package com.spring.happy.userinfo;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.spring.happy.R;
import com.spring.happy.bean.LabelBean;
import com.spring.happy.bean.STSCertBean;
import com.spring.happy.bean.UserInfoUpdateBean;
import com.spring.happy.widget.ProgressView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import app.constants.AppConstants;
import app.dialog.ActionListener;
import app.fans.ui.UploadCallback;
import app.fans.ui.ViewContracts;
import app.media.ui.LabelPresenter;
import app.message.AudioPlayer;
import app.message.OssUploader;
import app.model.BaseActivity;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;

/**
 * Implements UserView so the presenter can hand back labels, credentials and update results; the
 * callbacks and the click handler share the flag fields below.
 */
public class VoiceSignActivity extends BaseActivity<LabelPresenter> implements ViewContracts.UserView, View.OnClickListener {
    private TextView changeText;
    private TextView contentText;
    private TextView playText;
    private TextView rerecordText;
    private TextView submitText;
    private TextView tipText;
    private ImageView rerecordIcon;
    private ImageView recordIcon;
    private ImageView submitIcon;
    private AudioPlayer voicePresenter;
    private Timer recordTimer;
    /**
     * Seconds counted by the record timer; reset to 0 at each recording start and kept after
     * stopping, so it is also the duration sent on submit.
     */
    private int recordSeconds;
    /**
     * File of the latest recording; replay and upload both read it, and each new recording points
     * it at a new file.
     */
    private String audioPath;
    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;
    private String pendingToken;
    /**
     * Null until showUserCert runs; submit checks this before uploading.
     */
    private OssUploader ossClient;
    private ProgressView progressView;
    /**
     * Starts empty, so tapping the change button before labels arrive does nothing.
     */
    public List<LabelBean.DatasBean> labels = new ArrayList<>();
    private boolean isRecording = false;
    private boolean isRecorded = false;
    private boolean isPlaying = false;
    /**
     * Set after a replay ends or is paused; together with isRecorded it keeps the record icon from
     * starting a fresh recording, leaving that to the rerecord button.
     */
    private boolean hasPlayed = false;

    /**
     * Pause path for a tap during playback: stops the player, marks the take as heard and restores
     * the replay and action controls.
     */
    private void onPlaybackStopped() {
        isPlaying = false;
        playText.setText("试听");
        recordIcon.setImageResource(R.drawable.ic_voice_play);
        voicePresenter.stopPlayer();
        hasPlayed = true;
        showActionButtons();
    }

    /**
     * Ends a recording, either from a tap or from the timer reaching 60 s; setting isRecorded
     * makes the next icon tap replay the file.
     */
    private void stopRecording() {
        isRecorded = true;
        isRecording = false;
        voicePresenter.stopRecording();
        playText.setText("试听");
        recordIcon.setImageResource(R.drawable.ic_voice_play);
        showActionButtons();
        tipText.setVisibility(View.INVISIBLE);
        // Cancelled so no further ticks arrive; this is also reached from inside a tick at 60 s.
        cancelRecordTimer();
        progressView.setVisibility(View.GONE);
    }

    /**
     * The null check lets this run when no timer was started, and nulling the field makes a second
     * call a no-op.
     */
    private void cancelRecordTimer() {
        if (recordTimer != null) {
            recordTimer.cancel();
            recordTimer = null;
        }
    }

    /**
     * Hidden while recording or playing, and shown again by stopRecording, onPlaybackStopped or
     * playback completion.
     */
    private void hideActionButtons() {
        rerecordIcon.setVisibility(View.INVISIBLE);
        submitIcon.setVisibility(View.INVISIBLE);
        rerecordText.setVisibility(View.INVISIBLE);
        submitText.setVisibility(View.INVISIBLE);
    }

    private void showActionButtons() {
        rerecordIcon.setVisibility(View.VISIBLE);
        submitIcon.setVisibility(View.VISIBLE);
        rerecordText.setVisibility(View.VISIBLE);
        submitText.setVisibility(View.VISIBLE);
    }

    /**
     * Plays audioPath with a listener whose onCompletion restores the same state as a manual
     * pause, except that it does not call stopPlayer.
     */
    private void startPlayback() {
        isPlaying = true;
        isRecording = false;
        playText.setText("暂停");
        recordIcon.setImageResource(R.drawable.ic_voice_pause);
        hideActionButtons();
        voicePresenter.play(audioPath, new AudioPlayer.PlaybackListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
            }

            @Override
            public void onCompletion(MediaPlayer mp) {
                playText.setText("试听");
                isPlaying = false;
                hasPlayed = true;
                recordIcon.setImageResource(R.drawable.ic_voice_play);
                showActionButtons();
            }
        });
    }

    /**
     * Clears the shared AppConstants stop flags, which onDestroy sets again, then records into a
     * new cache file named <cache>/<current millis>.amr.
     */
    private void startRecording() {
        AppConstants.recorderStopped = false;
        AppConstants.playerStopped = false;
        isRecording = true;
        playText.setText("录制中...");
        recordIcon.setImageResource(R.drawable.ic_voice_recording);
        audioPath = getCacheDir().getAbsolutePath() + "/" + System.currentTimeMillis() + ".amr";
        voicePresenter.startSampledRecording(audioPath);
        startRecordTimer();
        hideActionButtons();
    }

    /**
     * Shows the progress bar and starts a per-second ticker whose first tick comes one second
     * after the start.
     */
    private void startRecordTimer() {
        progressView.setVisibility(View.VISIBLE);
        recordSeconds = 0;
        recordTimer = new Timer();
        // Ticks once per second; recording stops automatically after 60 seconds
        recordTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The Timer runs on its own thread, so the count and the view updates are posted
                // to the UI thread; calling stopRecording there also cancels this timer.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tipText.setText(++recordSeconds + "''");
                        // Percent of the 60 s limit: at 15 s, 15 * 100 / 60.0F = 25.0.
                        progressView.setProgress(recordSeconds * 100 / 60.0F);
                        if (recordSeconds >= 60) {
                            stopRecording();
                        }
                    }
                });
            }
        }, 1000, 1000);
    }

    /**
     * Keeps the list for the change button and shows one random name; nextInt(size) gives
     * 0..size-1, so with 3 labels index 0, 1 or 2; an empty list leaves the text unchanged.
     */
    @Override
    public void showUserLabels(List<LabelBean.DatasBean> data) {
        labels = data;
        if (data.size() > 0) {
            Random random = new Random();
            int randomIndex = random.nextInt(data.size());
            contentText.setText(data.get(randomIndex).getName());
        }
    }

    /**
     * Handles an updated user bean: returns it under "userVoiceSign" with result code -1, which is
     * Activity.RESULT_OK, and closes the screen.
     */
    @Override
    public void showUserInfo(UserInfoUpdateBean.DatasBean bean) {
        hideLoading();
        showLongToast("提交成功");
        Intent intent = new Intent(this, VoiceSignActivity.class);
        intent.putExtra("userVoiceSign", bean);
        setResult(-1, intent);
        finish();
    }

    /**
     * Puts the views in the idle state, with action buttons hidden and progress bar gone, then
     * starts both requests the screen needs later: labels and credentials.
     */
    @Override
    public void initView() {
        getIntent();
        titleView.setText("语音签名");
        changeText = (TextView) findViewById(R.id.tvChange);
        contentText = (TextView) findViewById(R.id.tvContent);
        playText = (TextView) findViewById(R.id.tv_voice_play);
        rerecordText = (TextView) findViewById(R.id.tv_voice_rerecord);
        submitText = (TextView) findViewById(R.id.tv_voice_submit);
        tipText = (TextView) findViewById(R.id.tvVoiceTip);
        progressView = (ProgressView) findViewById(R.id.pvProgress);
        progressView.setVisibility(View.GONE);
        rerecordIcon = (ImageView) findViewById(R.id.iv_voice_rerecord);
        recordIcon = (ImageView) findViewById(R.id.iv_voice_record);
        submitIcon = (ImageView) findViewById(R.id.iv_voice_submit);
        playText.setText("点击录制");
        recordIcon.setImageResource(R.drawable.ic_voice_record);
        playText.setText("点击录制");
        hideActionButtons();
        changeText.setOnClickListener(this);
        recordIcon.setOnClickListener(this);
        rerecordIcon.setOnClickListener(this::onClick);
        submitIcon.setOnClickListener(this::onClick);
        voicePresenter = AudioPlayer.getInstance();
        presenter.loadLabelSignature();
        presenter.loadCertificate();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
            case R.id.tvChange:
                if (labels.size() > 0) {
                    Random random = new Random();
                    int randomIndex = random.nextInt(labels.size());
                    contentText.setText(labels.get(randomIndex).getName());
                }
                break;
            case R.id.iv_voice_record:
                // Only the untouched state starts a recording; after that, the checks below route
                // taps to stop, replay or pause, in that order.
                if (!isRecording && !isRecorded && !isPlaying && !hasPlayed) {
                    // Records at once if permission is already held; otherwise an explanation
                    // dialog comes first, and a refusal at either step shows a notice instead of
                    // recording.
                    if (XXPermissions.isGranted(this, "android.permission.RECORD_AUDIO")) {
                        startRecording();
                    } else {
                        showPermissionIntroDialog(getString(R.string.permission_audio_title),
                                getString(R.string.permission_audio_desc), new ActionListener() {
                                    @Override
                                    public void onConfirm() {
                                        XXPermissions.with(VoiceSignActivity.this)
                                                .permission("android.permission.RECORD_AUDIO")
                                                .request(new OnPermissionCallback() {
                                                    @Override
                                                    public void onDenied(List<String> denied, boolean quick) {
                                                        showPermissionIntroDialog(getString(R.string.permission_denied_title),
                                                                "无法进行录音", null);
                                                    }

                                                    @Override
                                                    public void onGranted(List<String> granted, boolean all) {
                                                        startRecording();
                                                    }
                                                });
                                    }

                                    @Override
                                    public void onCancel() {
                                        showPermissionIntroDialog(getString(R.string.permission_denied_title),
                                                "无法进行录音", null);
                                    }
                                });
                    }
                } else if (isRecording) {
                    stopRecording();
                } else if (isRecorded && !isPlaying) {
                    startPlayback();
                } else if (isPlaying) {
                    onPlaybackStopped();
                }
                break;
            case R.id.iv_voice_rerecord:
                // Clears hasPlayed and records again; isRecorded is left true, and startRecording
                // resets the second count to 0.
                hasPlayed = false;
                startRecording();
                break;
            case R.id.iv_voice_submit:
                if (isDebuggable()) {
                    return;
                }
                showNoticeDialogWithOk("温馨提示", "确定提交审核吗", "提交后将退出该页面，并等待审核", "确定", new ActionListener() {
                    @Override
                    public void onConfirm() {
                        // Credentials may not have arrived yet; requesting them again lets a later
                        // confirm go through.
                        if (ossClient == null) {
                            presenter.loadCertificate();
                            showLongToast("请稍后重试");
                            return;
                        }
                        showLoading();
                        // On success, the remote path and the counted seconds are sent to
                        // updateUserInfo; the loading indicator stays until a view callback or
                        // onFailure hides it.
                        ossClient.uploadFile(audioPath, new UploadCallback() {
                            @Override
                            public void execute(Object result, String path) {
                                Map<String, String> params = new HashMap<>();
                                // Duration as a decimal string, e.g. "42" for a 42-second take.
                                params.put("voiceSignatureDuration", recordSeconds + "");
                                params.put("voiceSignature", path);
                                presenter.updateUserInfo(params);
                            }

                            @Override
                            public void onProgress(PutObjectRequest request, long progress, long total) {
                            }

                            @Override
                            public void onFailure(String path) {
                                hideLoading();
                                // Shows whatever text the uploader passes as its failure argument.
                                showLongToast(path);
                            }
                        });
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Set after super.onDestroy; these static flags are the counterpart of the clears in
        // startRecording.
        AppConstants.playerStopped = true;
        AppConstants.recorderStopped = true;
    }

    @Override
    public LabelPresenter createPresenter() {
        return new LabelPresenter(this);
    }

    /**
     * Builds a new uploader from the temporary credentials; a later certificate load replaces it.
     */
    @Override
    public void showUserCert(STSCertBean.DatasBean bean) {
        accessKeyId = bean.getAccessKeyId();
        accessKeySecret = bean.getAccessKeySecret();
        securityToken = bean.getSecurityToken();
        ossClient = new OssUploader(accessKeyId, accessKeySecret, securityToken);
    }

    /**
     * Ends the loading indicator shown during submit, leaving the screen open.
     */
    @Override
    public void showUserEmpty() {
        hideLoading();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_voice_sign;
    }
}
