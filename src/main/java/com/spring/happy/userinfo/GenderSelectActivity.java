/*
 * Runs a full-screen, portrait-locked gender picker whose choice can come from the radio group or
 * from a horizontal swipe on the container. Swipes only check a radio button, so every selection
 * flows through the checked-change listener. That listener sets genderType ("1" or "2"), recolors
 * the background, tip and next-step text, and runs the slide animations. The chosen image moves
 * toward the center at full alpha, and the other is pushed aside. The next-step text forwards
 * genderType to TagSelectActivity.
 */
package com.spring.happy.userinfo;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.spring.happy.R;
import com.spring.happy.common.TagSelectActivity;

import androidx.core.content.ContextCompat;

import app.message.DimensionUtils;
import app.message.ThemeUtils;
import app.model.GalleryPickerActivity;
import app.lib.common.utils.Logger;

public class GenderSelectActivity extends GalleryPickerActivity implements View.OnTouchListener{
    private RelativeLayout bgLayout,touchLayout;
    private RadioGroup genderGroup;
    private RadioButton maleRadio,femaleRadio;
    private ImageView maleImage,femaleImage;
    private TextView tipText,nextStepText;

    private String genderType;
    private float downX;
    private float currentX;
    private float swipeThreshold;
    private int imageOffset;
    private int slideDistance;

    @Override
    public int getLayoutId() {
        return R.layout.activity_gender_select;
    }

    /**
     * Raises the next-step text by 58dp over 500ms; the callers trigger this only when the
     * incoming image still has zero X translation, which normally means the first selection.
     */
    private void slideNextStepUp() {
        nextStepText.animate()
                .translationY(DimensionUtils.dp2px(this,-58)).setInterpolator(new DecelerateInterpolator())
                .setDuration(500).setStartDelay(0).start();
    }

    /**
     * Runs when female is checked: female slides in first, then male either animates aside with
     * fading (if it has already moved) or just nudges left by a fifth of the image width after
     * 500ms without changing alpha.
     */
    private void toggleMaleSlide() {
        slideFemaleIn();
        if(0 != maleImage.getTranslationX()) {
            slideMaleAside();
        }else{
            maleImage.animate().translationX(-(imageOffset/5)).setInterpolator(new DecelerateInterpolator())
                    .setDuration(300).setStartDelay(500).start();
        }
    }

    /**
     * Moves male right by half the screen width using integer division, e.g. a 1080px screen gives
     * 540px. The zero check runs before the animation starts, so it sees the position from before
     * this call.
     */
    private void slideMaleIn() {
        if(0 == maleImage.getTranslationX()){
            slideNextStepUp();
        }
        maleImage.animate().translationX(slideDistance/2).alpha(1).setInterpolator(new DecelerateInterpolator())
                .setStartDelay(0).setDuration(500).start();
    }

    /**
     * Aside position is a fifth of the drawable width, e.g. 300px gives -60px, at half alpha over
     * 600ms.
     */
    private void slideMaleAside() {
        maleImage.animate().translationX(-(imageOffset/5)).alpha(0.5f).setInterpolator(new DecelerateInterpolator())
                .setDuration(600).setStartDelay(0).start();
    }

    /**
     * Mirror of toggleMaleSlide, used when male is checked: male slides in and female is pushed or
     * nudged to the right.
     */
    private void toggleFemaleSlide() {
        slideMaleIn();
        if(0 != femaleImage.getTranslationX()){
            slideFemaleAside();
        }else{
            femaleImage.animate().translationX(imageOffset/5).setInterpolator(new DecelerateInterpolator()).setDuration(300)
                    .setStartDelay(500).start();
        }
    }

    /**
     * Female moves left by half the screen width, the mirror of slideMaleIn.
     */
    private void slideFemaleIn() {
        if(0 == femaleImage.getTranslationX()){
            slideNextStepUp();
        }
        femaleImage.animate().translationX(-slideDistance/2).alpha(1).setInterpolator(new DecelerateInterpolator())
                .setStartDelay(0).setDuration(500).start();
    }

    /**
     * Mirror of slideMaleAside, shifting right by a fifth of the drawable width at half alpha.
     */
    private void slideFemaleAside() {
        femaleImage.animate().translationX(imageOffset/5).alpha(0.5f).setInterpolator(new DecelerateInterpolator())
                .setDuration(600).setStartDelay(0).start();
    }

    /**
     * Until a radio button is checked, genderType stays null and the next-step click passes a null
     * extra.
     */
    @Override
    public void initView() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        bgLayout = findViewById(R.id.bg_layout);
        genderGroup = findViewById(R.id.rgGenderSelect);
        maleRadio = findViewById(R.id.rbMale);
        femaleRadio = findViewById(R.id.rbFemale);
        maleImage = findViewById(R.id.ivMale);
        femaleImage = findViewById(R.id.ivFemale);
        tipText = findViewById(R.id.tvTip);
        nextStepText = findViewById(R.id.tvNextStep);
        touchLayout = findViewById(R.id.rlContainer);

        genderGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if(checkedId == R.id.rbMale) {
                    genderType = "1";
                    bgLayout.setBackgroundResource(R.color.colorPrimary);
                    toggleFemaleSlide();
                    nextStepText.setTextColor(ContextCompat.getColor(GenderSelectActivity.this, R.color.colorPrimary));
                    tipText.setText(R.string.tip_gender_select_male);
                }else{
                    genderType = "2";
                    bgLayout.setBackgroundResource(R.color.red_1);
                    Logger.show("谨慎选择，拒绝虚假资料");
                    toggleMaleSlide();
                    nextStepText.setTextColor(ContextCompat.getColor(GenderSelectActivity.this, R.color.red_1));
                    tipText.setText(R.string.tip_gender_select_female);
                }
            }
        });

        // imageOffset is the male drawable's minimum width and sizes both the hidden margins and
        // the aside offsets; slideDistance is the full screen width; swipeThreshold is 50dp in
        // pixels.
        imageOffset = ContextCompat.getDrawable(this, R.drawable.ic_gender_select_male).getMinimumWidth();
        slideDistance = ThemeUtils.getScreenWidth(this);
        swipeThreshold = DimensionUtils.dp2px(this,50);


        // A negative left margin of half the image width pushes half of the male image past the
        // left edge. The cast assumes the parent is a RelativeLayout.
        RelativeLayout.LayoutParams maleParams = (RelativeLayout.LayoutParams) maleImage.getLayoutParams();
        maleParams.setMargins(-(imageOffset/2),0,0,0);
        maleImage.setLayoutParams(maleParams);

        // The same half-width overhang applies to the female image on the right edge.
        RelativeLayout.LayoutParams femaleParams = (RelativeLayout.LayoutParams) femaleImage.getLayoutParams();
        femaleParams.setMargins(0,0,-(imageOffset/2),0);
        femaleImage.setLayoutParams(femaleParams);

        // Routes container touches to onTouch below, so swipes anywhere in the container drive
        // selection.
        touchLayout.setOnTouchListener(this::onTouch);

        nextStepText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GenderSelectActivity.this, TagSelectActivity.class);
                intent.putExtra("gender_type",genderType);
                startActivity(intent);
            }
        });
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
            // A horizontal swipe past the threshold selects male (right) or female (left)
            switch (event.getAction()) {
                // Raw screen X is used so the delta does not depend on the container's position;
                // currentX is reset so a tap without movement gives a delta of zero.
                case MotionEvent.ACTION_DOWN:
                    downX = event.getRawX();
                    currentX = downX;
                    break;
                // CANCEL is handled like UP, so an interrupted gesture can still select. Example:
                // with a 150px threshold, going from 100 to 300 gives +200 and checks male. A
                // delta between -150 and 150 changes nothing.
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if(currentX - downX  > swipeThreshold){
                        // Checking only when not already checked avoids a redundant setChecked
                        // call on an already-checked button.
                        if(!maleRadio.isChecked())
                            maleRadio.setChecked(true);
                    }else if(currentX - downX  < -swipeThreshold){
                        if(!femaleRadio.isChecked())
                            femaleRadio.setChecked(true);
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    currentX = event.getRawX();
                    break;
            }
            // Returning true consumes DOWN, which keeps MOVE and UP coming to this listener.
            return true;
    }
}
