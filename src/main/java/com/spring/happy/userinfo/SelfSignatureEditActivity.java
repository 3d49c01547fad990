/*
 * Edits the user's signature text with a live counter against a 40-character limit. The current
 * text arrives in the intent and fills the field, and each edit recounts the trimmed text and
 * turns the counter red above 40. Save checks the same trimmed text for emptiness and length
 * before sending it under the "signature" key through the presenter. showSendEnd returns the
 * trimmed text to the caller and finishes, while showSendArt only reports failure.
 */
package com.spring.happy.userinfo;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.spring.happy.R;

import java.util.HashMap;
import java.util.Map;

import app.media.ui.UserInfoPresenter;
import app.fans.ui.ViewContracts;
import app.model.BaseActivity;

public class SelfSignatureEditActivity extends BaseActivity<UserInfoPresenter> implements ViewContracts.SendView {
    private EditText signatureEdit;
    private TextView textNum;

    @Override
    public void initView() {
        Intent intent = getIntent();
        String userSignature = intent.getStringExtra("userSignature");
        titleView.setText("交友心声");
        functionView.setText("保存");

        signatureEdit = findViewById(R.id.etSignature);
        signatureEdit.setText(userSignature);
        // Places the cursor after the pre-filled text.
        signatureEdit.setSelection(userSignature.length());
        // The filter drops input that is exactly one space, so typed spaces are discarded while
        // pasted text containing spaces is kept.
        signatureEdit.setFilters(new InputFilter[]{spaceFilter});

        textNum = findViewById(R.id.tvTextNum);
        textNum.setText(userSignature.length() + "/40");

        signatureEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                logVerbose("start=" + start + ",before=" + before + ",count=" + count);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts the trimmed text, which matches the save check: "hello " shows 5/40, and
                // a 41-character text shows 41/40 in red.
                int length = signatureEdit.getText().toString().trim().length();
                textNum.setText(length + "/40");
                if (length > 40) {
                    textNum.setTextColor(resolveColor(R.color.red_2));
                } else {
                    textNum.setTextColor(resolveColor(R.color.gray_6));
                }
            }
        });

        functionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming here means text made only of spaces counts as empty and is refused.
                String signatureText = signatureEdit.getText().toString().trim();
                if (TextUtils.isEmpty(signatureText)) {
                    showLongToast("交友心声不能为空");
                } else if (signatureText.length() > 40) {
                    showLongToast("交友心声字数大于40");
                } else {
                    Map<String, String> params = new HashMap<>();
                    params.put("signature", signatureText);
                    presenter.updateNickname(params);
                }
            }
        });
    }

    // Rejects single-space input
    private InputFilter spaceFilter = (source, start, end, dest, dstart, dend) -> (source.equals(" ")) ? "" : null;

    @Override
    public UserInfoPresenter createPresenter() {
        return new UserInfoPresenter(this);
    }

    @Override
    public void showSendEnd() {
        Intent intent = new Intent(this, UserInfoEditActivity.class);
        // The result is read again from the field and trimmed, so it is the same text that was
        // sent on save.
        intent.putExtra("userSignature", signatureEdit.getText().toString().trim());
        setResult(Activity.RESULT_OK, intent);
        showLongToast("保存成功");
        finish();
    }

    @Override
    public void showSendArt() {
        showLongToast("保存失败:(");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_self_signature;
    }
}
