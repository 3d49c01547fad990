/*
 * Binds chat messages to rows of a multi-type list. The constructor ties each numeric item type to
 * a layout, and convert switches on a row's type to fill in text, pictures, gift tips, audio
 * length or a time label. Most branches first call bindSenderAvatar, which uses isSelf to pick
 * whether the right-hand or left-hand half of the row is shown. Image rows are sized by
 * computeImageParams before the picture loads. bindVideoMessage saves a video snapshot to external
 * storage when it is not there yet, then loads that file.
 */
package app.chat.adapter;

import android.os.Environment;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.spring.happy.R;
import com.spring.happy.base.BaseApplication;
import com.spring.happy.bean.MessageCustomEntity;
import com.spring.happy.bean.MessageEntity;
import com.tencent.imsdk.v2.V2TIMDownloadCallback;
import com.tencent.imsdk.v2.V2TIMElem;
import com.tencent.imsdk.v2.V2TIMVideoElem;

import java.io.File;
import java.util.Date;
import java.util.List;

import common.annotation.nullness.NonNull;
import common.annotation.nullness.Nullable;

import app.ui.list.adapter.base.ApiService2;
import app.image.loader.ImageLoader;
import app.module.chat.util.Logger2;
import app.message.DimensionUtils;
import app.message.TimeFormat;
import app.common.util.log.Logger;

public class ChatCustomAdapter extends ApiService2<MessageCustomEntity, BaseViewHolder> {
    /**
     * Width in pixels given to pictures narrower than 1.2:1 in computeImageParams.
     */
    private static final int SMALL_IMAGE_SIZE = 400;
    /**
     * Fixed side length in pixels for wider pictures: the width when the ratio is 1.3 or more, the
     * height between 1.2 and 1.3.
     */
    private static final int LARGE_IMAGE_SIZE = 600;
    /**
     * Converted from dp once, when the class loads, so the application context must already exist
     * by then.
     */
    private static final int ICON_SIZE = DimensionUtils.dp2px(BaseApplication.getAppContextInstance(),
            60.0F);
    private static final int MAX_IMAGE_SIZE = 600;
    private static final int MAX_SIZE = DimensionUtils.dp2px(BaseApplication.getAppContextInstance(),
            250.0F);

    /**
     * Types 3 and 9 share the image layout and types 2 and 5 share the video layout, so rows of a
     * shared type have the same view ids, such as imageRight and tvGiftTipRight.
     */
    public ChatCustomAdapter(@NonNull List<MessageCustomEntity> data) {
        super(data);
        addItemType(1, R.layout.adapter_conversation_message_text);
        addItemType(3, R.layout.adapter_conversation_message_image);
        addItemType(9, R.layout.adapter_conversation_message_image);
        addItemType(4, R.layout.adapter_conversation_message_audio);
        addItemType(5, R.layout.adapter_conversation_message_video);
        addItemType(2, R.layout.adapter_conversation_message_video);
        addItemType(10, R.layout.adapter_conversation_message_time);
    }

    // Sizes the image view from the picture's aspect ratio
    private ViewGroup.LayoutParams computeImageParams(ViewGroup.LayoutParams layoutParams, final MessageCustomEntity msg) {
        // Logs both the getter values and the raw picWidth/picHeight fields so the two can be
        // compared.
        Logger.log("ChatCustomAdapter", "hyeight" + msg.getPicHeight()
                + ",msg.getPicWidth()" + msg.getPicWidth()
                + ",msgW" + msg.picWidth + ",msgH=" + msg.picHeight + "=");
        // A zero side would make the divisions below throw, so the layout params come back as they
        // were and the XML size stays.
        if (msg.getPicWidth() == 0 || msg.getPicHeight() == 0) {
            return layoutParams;
        } else {
            // Casting to float keeps the fraction, so 1250/1000 gives 1.25 and not 1. For example,
            // 800x1000 has a ratio of 0.8, which is below 1.2, so the width becomes 400 and the
            // height 1000*400/800 = 500.
            if ((float) msg.getPicWidth() / (float) msg.getPicHeight() < 1.2f) {
                layoutParams.width = SMALL_IMAGE_SIZE;
                layoutParams.height = msg.getPicHeight() * SMALL_IMAGE_SIZE / msg.getPicWidth();
            } else if ((float) msg.getPicWidth() / (float) msg.getPicHeight() >= 1.3f) {
                // For example, 1600x900 has a ratio of about 1.78, so the width becomes 600 and
                // the height 900*600/1600, which integer division truncates from 337.5 to 337.
                layoutParams.width = LARGE_IMAGE_SIZE;
                layoutParams.height = msg.getPicHeight() * LARGE_IMAGE_SIZE / msg.getPicWidth();
            } else {
                // Only ratios from 1.2 up to 1.3 reach this branch. For example, 1250x1000 gives a
                // height of 600 and a width of 1250*600/1000 = 750. The multiplication happens
                // before the division, so the result is not truncated early.
                layoutParams.width = msg.getPicWidth() * LARGE_IMAGE_SIZE / msg.getPicHeight();
                layoutParams.height = LARGE_IMAGE_SIZE;
            }
            return layoutParams;
        }
    }

    /**
     * Unused avatars are made INVISIBLE rather than GONE, so they keep their space and the bubble
     * does not shift sideways.
     */
    private void bindSenderAvatar(@Nullable BaseViewHolder holder, MessageCustomEntity messageEntity) {
        boolean isSelf = messageEntity.isSelf();
        Logger2.Companion.log("ChatCustom", "isSelf=" + isSelf);
        ImageView leftAvatar = (ImageView) holder.getView(R.id.user_icon_left);
        LinearLayout left = (LinearLayout) holder.getView(R.id.llLeftContent);
        LinearLayout right = (LinearLayout) holder.getView(R.id.llRightContent);
        ImageView rightAvatar = (ImageView) holder.getView(R.id.user_icon_right);
        if (isSelf) {
            leftAvatar.setVisibility(View.INVISIBLE);
            rightAvatar.setVisibility(View.VISIBLE);
            // The sender photo is loaded only into the right-hand avatar, with the placeholder
            // used while it loads and when it fails.
            ImageLoader.with(getContext()).load(messageEntity.getFromUserPhoto())
                    .placeholder(R.drawable.ic_placeholder)
                    .error(R.drawable.ic_placeholder)
                    .into(rightAvatar);
            left.setVisibility(View.GONE);
            right.setVisibility(View.VISIBLE);
        } else {
            leftAvatar.setVisibility(View.VISIBLE);
            rightAvatar.setVisibility(View.INVISIBLE);
            // The left avatar is set up with the system-notice fallback and the placeholder
            // drawables.
            ImageLoader.with(getContext()).fallback(R.drawable.ic_system_notice).placeholder(R.drawable.ic_placeholder)
                    .error(R.drawable.ic_placeholder)
                    .into(leftAvatar);
            right.setVisibility(View.GONE);
            left.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Takes a plain MessageEntity and reads its video element. Unlike bindSenderAvatar, it hides
     * unused avatars with GONE.
     */
    private void bindVideoMessage(@Nullable BaseViewHolder holder, MessageEntity messageEntity) {
        final boolean isSelf = messageEntity.isSelf();
        ImageView leftAvatar = (ImageView) holder.getView(R.id.user_icon_left);
        LinearLayout left = (LinearLayout) holder.getView(R.id.llLeftContent);
        LinearLayout right = (LinearLayout) holder.getView(R.id.llRightContent);
        ImageView rightAvatar = (ImageView) holder.getView(R.id.user_icon_right);
        if (isSelf) {
            leftAvatar.setVisibility(View.GONE);
            rightAvatar.setVisibility(View.VISIBLE);
            ImageLoader.with(getContext()).load(messageEntity.getFaceUrl())
                    .placeholder(R.drawable.ic_placeholder)
                    .error(R.drawable.ic_placeholder)
                    .into(rightAvatar);
            left.setVisibility(View.GONE);
            right.setVisibility(View.VISIBLE);
        } else {
            leftAvatar.setVisibility(View.VISIBLE);
            rightAvatar.setVisibility(View.GONE);
            ImageLoader.with(getContext()).load(messageEntity.getFaceUrl()).placeholder(R.drawable.ic_placeholder)
                    .error(R.drawable.ic_placeholder)
                    .into(leftAvatar);
            right.setVisibility(View.GONE);
            left.setVisibility(View.VISIBLE);
        }
        RoundedImageView imageView = holder.getView(R.id.image);
        // Snapshot and video details are read from the element up front. The snapshot UUID names
        // the local file, so each snapshot gets its own path.
        final V2TIMVideoElem primaryVideo = messageEntity.getVideoElem();
        String snapshotUUID = primaryVideo.getSnapshotUUID();
        int snapshotSize = primaryVideo.getSnapshotSize();
        int snapshotWidth = primaryVideo.getSnapshotWidth();
        int snapshotHeight = primaryVideo.getSnapshotHeight();
        String videoUUID = primaryVideo.getVideoUUID();
        int videoSize = primaryVideo.getVideoSize();
        int duration = primaryVideo.getDuration();
        // The path is the external storage root, a separator, a fixed prefix and the snapshot
        // UUID. A file already at that path is reused instead of downloaded again.
        String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "myUserID" + snapshotUUID;
        Logger.log("ChatAdapter", filePath);
        if (!new File(filePath).exists()) {
            // The download is asynchronous. The thumbnail is loaded only in onSuccess, and on
            // error only the code and description are logged, so the image view keeps whatever it
            // showed before.
            primaryVideo.downloadSnapshot(filePath, new V2TIMDownloadCallback() {
                @Override
                public void onProgress(V2TIMElem.V2ProgressInfo progressInfo) {
                }

                @Override
                public void onError(int code, String desc) {
                    Logger.log("ChatAdapter", "code=" + code + ",desc=" + desc);
                }

                @Override
                public void onSuccess() {
                    ImageLoader.with(getContext()).load(filePath).error(R.drawable.ic_placeholder)
                            .into(imageView);
                }
            });
        } else {
            // The file is already on disk, so it is loaded straight away with the placeholder and
            // error drawables.
            ImageLoader.with(getContext()).load(filePath).placeholder(R.drawable.ic_placeholder)
                    .error(R.drawable.ic_placeholder)
                    .into(imageView);
        }

        // A second path in a video folder under the same storage root, built from the same prefix
        // and snapshot UUID.
        String filePath2 = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "video/" + "myUserID" + snapshotUUID;

        File vfile = new File(filePath2);

    }

    @Override
    public void convert(@Nullable BaseViewHolder holder, MessageCustomEntity messageCustomEntity) {
        // Every case reads views by id from the layout registered for that type in the
        // constructor, so a case must match its layout.
        switch (holder.getItemViewType()) {
            case 1:
                bindSenderAvatar(holder, messageCustomEntity);
                TextView textView;
                // The text goes into the right or left TextView according to isSelf, the same
                // choice bindSenderAvatar made about which half is visible.
                if (messageCustomEntity.isSelf()) {
                    textView = holder.getView(R.id.tv_text_right);
                } else {
                    textView = holder.getView(R.id.tv_text_left);
                }
                // The message content is passed through EmotionSpanHelper.buildEmotionBuilder,
                // with 1 as the first argument, to build the spannable text.
                SpannableStringBuilder emotionSpannableStringBuilder = EmotionSpanHelper.buildEmotionBuilder(1, getContext(), textView,
                        messageCustomEntity.getContent());
                textView.setText(emotionSpannableStringBuilder);
                break;

            case 3:
                bindSenderAvatar(holder, messageCustomEntity);
                // Image rows share their layout with gift rows, and recycled views keep old state.
                // Hiding the gift tip keeps earlier gift text from showing on a plain picture.
                TextView tvGiftTipRight = holder.getView(R.id.tvGiftTipRight);
                ((TextView) holder.getView(R.id.tvGiftTipRight)).setVisibility(View.GONE);
                tvGiftTipRight.setVisibility(View.GONE);
                if (messageCustomEntity.isSelf()) {
                    ImageView rightImage = (RoundedImageView) holder.getView(R.id.imageRight);
                    // The size is set before the load request, so the picture is drawn into the
                    // box computed from its aspect ratio.
                    rightImage.setLayoutParams(computeImageParams(rightImage.getLayoutParams(), messageCustomEntity));
                    ImageLoader.with(getContext()).load(messageCustomEntity.getPicUrl())
                            .placeholder(R.drawable.ic_placeholder)
                            .error(R.drawable.ic_icon_placeholder)
                            .into(rightImage);
                } else {
                    ImageView leftImage = (RoundedImageView) holder.getView(R.id.imageLeft);
                    leftImage.setLayoutParams(computeImageParams(leftImage.getLayoutParams(), messageCustomEntity));
                    ImageLoader.with(getContext()).load(messageCustomEntity.getPicUrl())
                            .placeholder(R.drawable.ic_placeholder)
                            .error(R.drawable.ic_icon_placeholder)
                            .into(leftImage);
                }
                break;

            case 10:
                long time = messageCustomEntity.getTimestamp();
                // The timestamp is in seconds, while Date expects milliseconds, hence the factor
                // of 1000. For example, 60 becomes 60000 ms.
                holder.setText(R.id.tv_chat_time, TimeFormat.formatDateTime(new Date(time * 1000L)));
                break;

            case 9:
                bindSenderAvatar(holder, messageCustomEntity);
                if (messageCustomEntity.isSelf()) {
                    RoundedImageView rightImage = holder.getView(R.id.imageRight);
                    ImageLoader.with(getContext()).load(messageCustomEntity.getGiftImagePath())
                            .placeholder(R.drawable.ic_placeholder)
                            .error(R.drawable.ic_icon_placeholder)
                            .into(rightImage);
                    // The tip is built by joining the recipient nickname, gift name and gift
                    // count. A null field would appear as the text "null".
                    holder.setText(R.id.tvGiftTipRight, "你送给" + messageCustomEntity.toUserNickname + messageCustomEntity.giftName + messageCustomEntity.giftNumber + "个");
                } else {
                    RoundedImageView leftImage = holder.getView(R.id.imageLeft);
                    ImageLoader.with(getContext()).load(messageCustomEntity.getGiftImagePath()).placeholder(R.drawable.ic_placeholder)
                            .error(R.drawable.ic_icon_placeholder)
                            .into(leftImage);
                    holder.setText(R.id.tvGiftTipLeft, messageCustomEntity.fromUserNickname+"送给你" + messageCustomEntity.giftName + messageCustomEntity.giftNumber + "个");
                }
                break;
            case 4:
                bindSenderAvatar(holder, messageCustomEntity);
                if (messageCustomEntity.isSelf()) {
                    TextView rightAudioTime = holder.getView(R.id.tv_audio_time_right);
                    // The audio duration is shown followed by two single quotes.
                    rightAudioTime.setText(messageCustomEntity.audioDuration + "''");

                } else {
                    TextView leftAudioTime = holder.getView(R.id.tv_audio_time_left);
                    leftAudioTime.setText(messageCustomEntity.audioDuration + "''");

                }
                break;
            // Any other type, including the video types 2 and 5, gets the unsupported-message
            // label in tv_text.
            default:
                bindSenderAvatar(holder, messageCustomEntity);
                holder.setText(R.id.tv_text, "[不支持的消息]");
                break;


        }

    }
}
