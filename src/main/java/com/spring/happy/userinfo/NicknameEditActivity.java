/*
 * Edits the user's nickname and returns it to the caller once the presenter reports the save as
 * done. initView fills the field from the "userNickname" extra and shows a clear icon only while
 * the trimmed text is non-empty. The title bar's save button sends the trimmed nickname through
 * the presenter. showSendEnd returns that trimmed text as the result and closes the screen, while
 * showSendArt only reports failure.
 */
package com.spring.happy.userinfo;

import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import app.model.BaseActivity;
import app.fans.ui.ViewContracts;
import app.media.ui.UserInfoPresenter;
import app.message.ChineseLengthFilter;

import com.spring.happy.R;

import java.util.HashMap;
import java.util.Map;

public class NicknameEditActivity extends BaseActivity<UserInfoPresenter> implements ViewContracts.SendView {
    private EditText nicknameView;
    private ImageView clearView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_nickname_edit;
    }

    @Override
    public void initView() {
        String userNickname = getIntent().getStringExtra("userNickname");
        titleView.setText("编辑昵称");
        functionView.setText("保存");
        nicknameView = (EditText) findViewById(R.id.etNickname);
        nicknameView.setText(userNickname);
        // Puts the cursor after the prefilled text.
        nicknameView.setSelection(nicknameView.length());
        nicknameView.setFilters(new InputFilter[]{spaceFilter});
        clearView = (ImageView) findViewById(R.id.ivClear);
        // Limits input with ChineseLengthFilter set to 16.
        InputFilter[] filters = {new ChineseLengthFilter(16,this)};
        nicknameView.setFilters (filters);
        nicknameView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only text counts as empty, so the clear icon hides for it too.
                if (nicknameView.getText().toString().trim().length() == 0) {
                    clearView.setVisibility(View.INVISIBLE);
                } else {
                    clearView.setVisibility(View.VISIBLE);
                }
            }
        });
        clearView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Emptying the field fires afterTextChanged, which hides the clear icon.
                nicknameView.setText("");
            }
        });
        functionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed, so a nickname made only of spaces is refused here instead of being
                // sent.
                String nickname = nicknameView.getText().toString().trim();
                if (TextUtils.isEmpty(nickname)) {
                    showLongToast("昵称不能为空");
                    return;
                }
                Map<String, String> params = new HashMap<>();
                params.put("nickname", nickname);
                presenter.updateNickname(params);
            }
        });
    }

    /**
     * Returning an empty string drops an inserted single space, and returning null keeps the input
     * as typed. Pasted text that holds spaces among other characters is not equal to " ", so it
     * passes unchanged.
     */
    private InputFilter spaceFilter = (source, start, end, dest, dstart, dend) -> {
        // 输入的空格替换为空串
        if (source.equals(" ")) {
            return "";
        } else
            return null;
    };

    @Override
    public UserInfoPresenter createPresenter() {
        return new UserInfoPresenter(this);
    }

    @Override
    public void showSendEnd() {
        Intent intent = new Intent(this, UserInfoEditActivity.class);
        // Reads the field again and trims it the same way as the value sent from the save click.
        intent.putExtra("userNickname", nicknameView.getText().toString().trim());
        setResult(RESULT_OK, intent);
        showLongToast("保存成功");
        finish();
    }

    @Override
    public void showSendArt() {
        showLongToast("保存失败:(");
    }

    /**
     * Static accessors give outside code the nickname field and the clear icon.
     */
    public static EditText getNicknameView(NicknameEditActivity activity) {
        return activity.nicknameView;
    }

    public static ImageView getClearView(NicknameEditActivity activity) {
        return activity.clearView;
    }
}
