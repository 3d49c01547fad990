/*
 * Centred popup that shows an award text supplied by the caller and a reward image chosen from the
 * stored GENDER preference. It tells an optional listener when it appears and when the more-award
 * button is pressed, and either button closes it.
 */
package com.spring.happy.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.spring.happy.R;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import app.data.local.prefs.SpUtils;

public class TaskFinishDialog extends CenterPopupView implements View.OnClickListener {
    private TextView awardText;
    private TextView doneButton;
    private final String gender;
    private ImageView moneyImage;
    private TextView moreAwardButton;
    private TaskFinishListener listener;
    private Context context;

    public TaskFinishDialog(@NonNull Context context) {
        super(context);
        // Read once at construction; a missing GENDER entry counts as "1", so the first image
        // branch is taken.
        this.gender = SpUtils.getInstance().getString("GENDER", "1");
        this.context = context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        this.awardText = (TextView) findViewById(R.id.tvAward);
        this.doneButton = (TextView) findViewById(R.id.tvDone);
        this.moreAwardButton = (TextView) findViewById(R.id.tvMoreAward);
        this.moneyImage = (ImageView) findViewById(R.id.ivMoney);
        if ("1".equals(this.gender)) {
            Glide.with(this.context).load(R.drawable.ic_money).into(this.moneyImage);
        } else {
            Glide.with(this.context).load(R.drawable.ic_income_diamond)
                    .into(this.moneyImage);
        }
        doneButton.setOnClickListener(this);
        moreAwardButton.setOnClickListener(this);
        // onShown fires only if the listener was set before the popup was created.
        if (this.listener != null) {
            listener.onShown();
        }
    }

    @Override
    public void onClick(View paramView) {
        switch (paramView.getId()) {
            default:
                break;
            // There is no break here: after onMoreClicked the case falls through into tvDone, so
            // both buttons dismiss the popup but only the more-award button notifies the listener.
            case R.id.tvMoreAward:
                if (this.listener != null) {
                    this.listener.onMoreClicked();
                }
            case R.id.tvDone:
                this.dismiss();
                break;
        }
    }

    /**
     * awardText is looked up in onCreate, so this must be called after it.
     */
    public void setAwardText(String paramString) {
        this.awardText.setText(paramString);
    }

    public void setOnTaskFinishListener(TaskFinishListener paramTaskFinishListener) {
        this.listener = paramTaskFinishListener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_task_finish;
    }

    public interface TaskFinishListener {
        void onShown();

        void onMoreClicked();
    }
}
