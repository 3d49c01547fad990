/*
 * Collects feedback text and a contact detail, checks that both are filled, and sends them with
 * the stored user id through the presenter. When the presenter reports completion, the screen
 * shows a toast and closes.
 */
package com.spring.happy.common;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.spring.happy.R;

import java.util.HashMap;
import java.util.Map;

import app.fans.ui.FansPresenter;
import app.fans.ui.ViewContracts;
import app.model.BaseActivity;

/**
 * 意见反馈
 */

public class FeedbackActivity extends BaseActivity<FansPresenter> implements ViewContracts.InnerWorldView{
    private EditText contentInput,contactInput;
    private TextView contentCountView;
    private TextView submitView;


    /**
     * Read once in initView from stored preferences, and an empty string if nothing is saved.
     */
    private String userId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public void showInnerEnd() {
        // In the code here, this callback is the only place the screen closes itself after a
        // submit.
        showLongToast("提交成功");
        finish();
    }

    @Override
    public void showInnerStart() {
    }

    @Override
    public void initView() {
        titleView.setText("意见反馈");

        contentInput = findViewById(R.id.etContent);
        contactInput = findViewById(R.id.etContact);
        contentCountView = findViewById(R.id.tvContentNum);
        submitView = findViewById(R.id.tvSubmit);
        userId = getStringValue("USERID","");

        contentInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The count uses the raw text with spaces included, so "hi " shows 3/72.
                contentCountView.setText(s.toString().length() +"/72");
            }
        });

        submitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both fields are trimmed, so input made only of spaces counts as empty.
                String content = contentInput.getText().toString().trim();
                String contact = contactInput.getText().toString().trim();
                // Content is checked before contact, so with both empty only the content prompt
                // shows.
                if (TextUtils.isEmpty(content)){
                    showLongToast("请输入您的意见或建议~");
                }else if (TextUtils.isEmpty(contact)){
                    showLongToast("请输入您的联系方式");
                }else{
                    // The keys MID, contact and content are the field names passed to the
                    // presenter's loadFans.
                    Map<String, String> params = new HashMap<>();
                    params.put("MID",userId);
                    params.put("contact",contact);
                    params.put("content",content);
                    presenter.loadFans(params);
                }
            }
        });
    }

    @Override
    public FansPresenter createPresenter() {
        return new FansPresenter(this);
    }
}
