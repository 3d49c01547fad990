/*
 * Binds chat message entities to RecyclerView rows through a multi-type quick adapter: the
 * constructor maps integer item types to layouts, and convert switches on the holder's view type
 * to fill each row. Text, image, gift and audio rows each pick a right or left set of views from
 * isSelf, after bindAvatar toggles the matching avatar and content container and loads the avatar
 * with Glide. Image rows first size their view with computeImageLayout from the stored picture
 * dimensions, then load the URL. bindVideo handles a separate video entity, caching its snapshot
 * on external storage and downloading it through the IM SDK when the file is absent.
 */
package app.chat.ui.adapter;

import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.spring.happy.R;
import com.spring.happy.base.BaseApplication;
import com.spring.happy.bean.MessageCustomEntity;
import com.spring.happy.bean.MessageEntity;
import com.tencent.imsdk.v2.V2TIMDownloadCallback;
import com.tencent.imsdk.v2.V2TIMElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMVideoElem;

import java.io.File;
import java.util.Date;
import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;

import app.chat.adapter.EmotionSpanHelper;
import app.message.DimensionUtils;
import app.message.TimeFormat;
import app.lib.common.utils.Logger;

public class AwardAdapter extends BaseMultiItemQuickAdapter<MessageCustomEntity, BaseViewHolder> {
    /**
     * Target side lengths in pixels for the image view: NARROW_SIZE is the width for tall or
     * near-square pictures, WIDE_SIZE the width for wide ones, and MAX_SIZE the height for the
     * narrow ratio band between them.
     */
    private static final int NARROW_SIZE = 400;
    private static final int WIDE_SIZE = 600;
    private static final int MAX_SIZE = 600;
    /**
     * Computed once at class load from the application context, so BaseApplication must already
     * hold its context when this class is first touched.
     */
    private static final int AVATAR_SIZE = DimensionUtils.dpToPx(BaseApplication.getAppContextInstance(), 60);
    private static final int IMAGE_MAX_SIZE = DimensionUtils.dpToPx(BaseApplication.getAppContextInstance(), 250);

    /**
     * BaseMultiItemQuickAdapter inflates the layout registered for each item's type, so types that
     * share a layout (3 and 9, 5 and 2) also share view ids and recycled views.
     */
    public AwardAdapter(@NonNull List<MessageCustomEntity> data) {
        super(data);

        addItemType(1, R.layout.adapter_conversation_message_text);

        addItemType(3, R.layout.adapter_conversation_message_image);
        addItemType(9, R.layout.adapter_conversation_message_image);

        addItemType(4, R.layout.adapter_conversation_message_audio);
        addItemType(5, R.layout.adapter_conversation_message_video);
        // Types 5 and 2 have no case in convert, so the default branch fills them.
        addItemType(2, R.layout.adapter_conversation_message_video);
        addItemType(10, R.layout.adapter_conversation_message_time);

    }
    // Sizes the image view from the picture's width and height; unknown sizes leave it unchanged.
    private ViewGroup.LayoutParams computeImageLayout(ViewGroup.LayoutParams layoutParams, final MessageCustomEntity msg) {
        Logger.log("ChatCustomAdapter","hyeight"+msg.getPicHeight()+",msg.getPicWidth()"+msg.getPicWidth()+",msgW"+msg.picWidth+",msgH="+msg.picHeight+"=");
        // A zero side would divide by zero below, so the params come back untouched and the view
        // keeps the size its layout gives it.
        if (msg.getPicWidth()==0||msg.getPicHeight()==0){
            return layoutParams;
        }
        // A width/height ratio below 1.2 (tall or roughly square) fixes the width at 400 and
        // scales the height with integer division; for example, 800x1000 gives 400x500.
        if ((float) msg.getPicWidth() / (float) msg.getPicHeight() < 1.2f) {
            layoutParams.width = NARROW_SIZE;
            layoutParams.height = msg.getPicHeight() * NARROW_SIZE / msg.getPicWidth();
        } else if ((float) msg.getPicWidth() / (float) msg.getPicHeight() >= 1.3f) {
            layoutParams.width = WIDE_SIZE;
            layoutParams.height = msg.getPicHeight() * WIDE_SIZE / msg.getPicWidth();
        } else {
            // Ratios from 1.2 up to 1.3 fix the height instead; for example, 1250x1000 gives a
            // width of 1250*600/1000 = 750 and a height of 600.
            layoutParams.width = msg.getPicWidth() * WIDE_SIZE / msg.getPicHeight();
            layoutParams.height = MAX_SIZE;
        }
        // The same params object is changed in place and returned, so callers still call
        // setLayoutParams to make the view lay out again.
        return layoutParams;
    }
    /**
     * When isSelf is true, the right avatar and right content container are shown and loaded;
     * otherwise the left ones are. The unused avatar becomes INVISIBLE so it keeps its space,
     * while the unused content container is GONE.
     */
    private void bindAvatar(@Nullable BaseViewHolder holder, MessageCustomEntity msg) {
        final boolean incoming = msg.isSelf();
        Logger.logger.log("ChatCustom","isSelf="+incoming);
        ImageView ivIn = holder.getView(R.id.user_icon_left);
        LinearLayout llIn = holder.getView(R.id.llLeftContent);
        LinearLayout llOut = holder.getView(R.id.llRightContentContainer);
        RelativeLayout rlOut = holder.getView(R.id.rlStatus);
        ImageView ivOut = holder.getView(R.id.user_icon_right);

        if (incoming) {
            ivIn.setVisibility(View.INVISIBLE);

            ivOut.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(msg.getFromUserPhoto()).placeholder(R.drawable.ic_placeholder).error(R.drawable.ic_placeholder).into(ivOut);
            llIn.setVisibility(View.GONE);
            llOut.setVisibility(View.VISIBLE);
            int state = msg.getStatus();
            // rlStatus shows only when the status equals the SDK's send-fail constant, and is
            // hidden otherwise so a recycled row does not keep it.
            if (state == V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL) {
                rlOut.setVisibility(View.VISIBLE);
            } else {
                rlOut.setVisibility(View.GONE);
            }
        } else {
            ivIn.setVisibility(View.VISIBLE);

            ivOut.setVisibility(View.INVISIBLE);
            Glide.with(getContext()).load(msg.getFromUserPhoto()).placeholder(R.drawable.ic_placeholder).error(R.drawable.ic_placeholder).into(ivIn);

            llOut.setVisibility(View.GONE);
            llIn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Switches sides like bindAvatar but on a MessageEntity, and hides the unused avatar with GONE
     * instead of INVISIBLE. It then binds the video snapshot into the image view.
     */
    private void bindVideo(@Nullable BaseViewHolder holder, MessageEntity msg) {
        final boolean incoming = msg.isSelf();
        ImageView ivIn = holder.getView(R.id.user_icon_left);
        LinearLayout llIn = holder.getView(R.id.llLeftContent);
        LinearLayout llOut = holder.getView(R.id.llRightContent);
        ImageView ivOut = holder.getView(R.id.user_icon_right);

        if (incoming) {
            ivIn.setVisibility(View.GONE);

            ivOut.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(msg.getFaceUrl()).placeholder(R.drawable.ic_placeholder).error(R.drawable.ic_placeholder).into(ivOut);
            llIn.setVisibility(View.GONE);
            llOut.setVisibility(View.VISIBLE);
        } else {
            ivIn.setVisibility(View.VISIBLE);

            ivOut.setVisibility(View.GONE);
            Glide.with(getContext()).load(msg.getFaceUrl()).placeholder(R.drawable.ic_placeholder).error(R.drawable.ic_placeholder).into(ivIn);
            llOut.setVisibility(View.GONE);
            llIn.setVisibility(View.VISIBLE);
        }
        RoundedImageView image = holder.getView(R.id.image);
        V2TIMVideoElem videoElem = msg.getVideoElem();
        String snapshotUUID = videoElem.getSnapshotUUID();
        videoElem.getSnapshotSize();
        videoElem.getSnapshotWidth();
        videoElem.getSnapshotHeight();
        String videoUUID = videoElem.getVideoUUID();
        videoElem.getVideoSize();
        videoElem.getDuration();
        String userId = "myUserID";
        // The cache path is the external storage root plus userId and the snapshot UUID, joined
        // without a separator between them, so for a given userId the UUID alone names the file.
        String savePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + userId + snapshotUUID;
        Logger.log("ChatAdapter",savePath);
        final File snapfile = new File(savePath);
        boolean snapshot = snapfile.exists();
        // Download the snapshot when it is not cached yet, otherwise show the cached file.
        if (!snapshot){
            // The SDK writes the snapshot to savePath. onSuccess then loads that file into the
            // image view, while onError only logs, so the view keeps whatever it showed before.
            videoElem.downloadSnapshot(savePath, new V2TIMDownloadCallback() {

                @Override
                public void onProgress(V2TIMElem.V2ProgressInfo progressInfo) {

                }

                @Override
                public void onError(int code, String desc) {
                    Logger.log("ChatAdapter","code="+code+",desc="+desc);
                }

                @Override
                public void onSuccess() {
                    Glide.with(getContext()).load(savePath).error(R.drawable.ic_placeholder).into(image);
                }
            });
        }else {
            Glide.with(getContext()).load(savePath).placeholder(R.drawable.ic_placeholder).error(R.drawable.ic_placeholder).into(image);
        }
        String savePath2 = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "video" +File.separator + userId + snapshotUUID;
        new File(savePath2);

    }

    /**
     * The holder's view type equals the type code registered in the constructor. Branches that
     * depend on direction read isSelf again to choose between the right and left view ids.
     */
    @Override
    public void convert(@Nullable BaseViewHolder holder, MessageCustomEntity msg) {
        switch (holder.getItemViewType()) {
            case 1:
                bindAvatar(holder, msg);
                TextView tvContentLeft;
                TextView tvContentRight;
                TextView tvContent;
                if (msg.isSelf()){
                    tvContentRight = holder.getView(R.id.tv_text_right);
                    tvContent=tvContentRight;
                }else {
                    tvContentLeft = holder.getView(R.id.tv_text_left);
                    tvContent=tvContentLeft;
                }
                // EmotionSpanHelper turns the content into styled text, given the context and the
                // target view, before it is set on the chosen side.
                tvContent.setText(EmotionSpanHelper.buildEmotionBuilder(1,
                        getContext(), tvContent, msg.getContent()));
                break;
            case 3:
                bindAvatar(holder, msg);
                // Gift rows (type 9) share this image layout, so both gift tip views are hidden
                // before the picture is sized and loaded.
                TextView tvGiftTipLeft =  holder.getView(R.id.tvGiftTipLeft);
                tvGiftTipLeft.setVisibility(View.GONE);
                TextView tvGift =  holder.getView(R.id.tvGiftTipRight);
                tvGift.setVisibility(View.GONE);
                if (msg.isSelf()){

                    RoundedImageView  rivimageRight=holder.getView(R.id.imageRight);
                    ViewGroup.LayoutParams layoutParams = rivimageRight.getLayoutParams();
                    // Sizing runs before Glide loads the picture, so the view already has its
                    // final box when the picture arrives.
                    ViewGroup.LayoutParams lp = computeImageLayout(layoutParams, msg);
                    rivimageRight.setLayoutParams(lp);
                    Glide.with(getContext()).load(msg.getPicUrl()).placeholder(R.drawable.ic_placeholder).error(R.drawable.ic_icon_placeholder).into(rivimageRight);
                }else {
                    RoundedImageView  rivimageLeft = holder.getView(R.id.imageLeft);
                    ViewGroup.LayoutParams layoutParams = rivimageLeft.getLayoutParams();
                    ViewGroup.LayoutParams lp = computeImageLayout(layoutParams, msg);
                    rivimageLeft.setLayoutParams(lp);
                    Glide.with(getContext()).load(msg.getPicUrl()).placeholder(R.drawable.ic_placeholder).error(R.drawable.ic_icon_placeholder).into(rivimageLeft);
                }
                break;
            // Gift rows reuse the image layout without resizing. The tip on the sender's side
            // joins the nickname, gift name and count around fixed text.
            case 9:
                bindAvatar(holder, msg);

                if (msg.isSelf()){
                    RoundedImageView  rivimageOut = holder.getView(R.id.imageRight);
                    Glide.with(getContext()).load(msg.getGiftImagePath()).placeholder(R.drawable.ic_placeholder).error(R.drawable.ic_icon_placeholder).into(rivimageOut);
                    TextView tvGiftTipLeft2 =  holder.getView(R.id.tvGiftTipRight);
                    tvGiftTipLeft2.setText("你送给"+msg.toUserNickname+msg.giftName+msg.giftNumber+"个");
                }else {
                    RoundedImageView  roundedImageView = holder.getView(R.id.imageLeft);
                    Glide.with(getContext()).load(msg.getGiftImagePath()).placeholder(R.drawable.ic_placeholder).error(R.drawable.ic_icon_placeholder).into(roundedImageView);
                    TextView tvGiftTipLeft2 =  holder.getView(R.id.tvGiftTipLeft);
                    tvGiftTipLeft2.setText(msg.fromUserNickname+"送给你"+msg.giftName+msg.giftNumber+"个");
                }
                break;
            case 4:
                bindAvatar(holder, msg);

                // The label shows the raw audioDuration value followed by two apostrophes, on the
                // right or left side.
                if (msg.isSelf()){
                    TextView tvAudioTimeRight = holder.getView(R.id.tv_audio_time_right);
                    tvAudioTimeRight.setText(msg.audioDuration+"''");
                }else {
                    TextView tvAudioTimeLeft = holder.getView(R.id.tv_audio_time_left);
                    tvAudioTimeLeft.setText(msg.audioDuration+"''");
                }
               break;
            case 10:
                // The stored timestamp is in seconds, so multiplying by 1000 gives the
                // milliseconds that Date expects.
                long timestamp = msg.getTimestamp();
                holder.setText(R.id.tv_chat_time, TimeFormat.formatDateTime(new Date(timestamp * 1000)));
                break;
            // Any other type, including 2 and 5, still binds the avatar and writes a fixed notice
            // into R.id.tv_text.
            default:
                bindAvatar(holder, msg);
                holder.setText(R.id.tv_text, "[不支持的消息]");
                break;
        }
    }
}
