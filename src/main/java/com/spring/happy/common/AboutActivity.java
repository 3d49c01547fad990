/*
 * Shows the about screen. It picks a logo image from the install channel, counts taps on the logo
 * to log the current environment in a local test setup, and routes the three link rows to the user
 * agreement, the privacy policy or the feedback screen.
 */
package com.spring.happy.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.spring.happy.R;

import app.model.GalleryPickerActivity;
import app.constants.AppConstants;
import app.message.PopupHelper;
import app.lib.common.utils.Logger;

public class AboutActivity extends GalleryPickerActivity implements View.OnClickListener{
    private ImageView logoView;

    private RelativeLayout agreementLayout,privateAgreementLayout,reportLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    private int click = 0;

    @Override
    public void initView() {
        titleView.setText("关于我们");
        agreementLayout = findViewById(R.id.rlAgreement);
        privateAgreementLayout = findViewById(R.id.rlPrivateAgreement);
        reportLayout = findViewById(R.id.rlReport);

        logoView = findViewById(R.id.ivLogo);

        // The channel string is compared against fixed values, and any value not matched falls
        // through to the default launcher icon.
        String channel = PopupHelper.getChannel(this);

        boolean typeApp = channel.equals("appTest");
        boolean typeQQ = channel.equals("tctmal_QQ");
        // These three channel values share one alternate logo.
        boolean typeOppo = channel.equals("tctmal_oppo") || channel.equals("tctmal_vivo") || channel.equals("tctmal_xiaomi");

        if (typeQQ){
            logoView.setImageResource(R.mipmap.ic_launcher_qq);
        }else if (typeOppo){
            logoView.setImageResource(R.mipmap.ic_launcher_oppo);

        }else {
            logoView.setImageResource(R.mipmap.ic_launcher);
        }

        logoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps count only while the stored environment key reads ENVIRONMENT_LOCAL_TEST; a
                // missing key defaults to ENVIRONMENT_PRODUCT, so the counter then stays at 0.
                if (getStringValue("KEY_ENVIRONMENT","ENVIRONMENT_PRODUCT").equals("ENVIRONMENT_LOCAL_TEST")) {
                    click++;
                    // Every tenth counted tap logs the environment and restarts the count, so taps
                    // 10, 20 and so on each log once.
                    if (click >= 10) {
                            Logger.log("当前：" + AppConstants.CURRENT_ENV);
                            click = 0;
                    }
                }
            }
        });

        agreementLayout.setOnClickListener(this);
        // Whether passed as this or as a method reference, all three rows reach the same switch
        // below.
        privateAgreementLayout.setOnClickListener(this::onClick);
        reportLayout.setOnClickListener(this::onClick);

    }

    @Override
    public void onClick(View v) {
        // Dispatch is by view id, and a view with any other id does nothing.
        switch (v.getId()){
            case R.id.rlAgreement:
                openUserAgreement();
                break;
            case R.id.rlPrivateAgreement:
                openPrivacyPolicy();
                break;
            case R.id.rlReport:
                openBaseActivity(FeedbackActivity.class);
                break;
        }

    }
}
