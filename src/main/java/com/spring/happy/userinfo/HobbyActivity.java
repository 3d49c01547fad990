/*
 * Shows a three-column grid of hobby labels and submits the chosen ones. initView asks the
 * presenter for labels, and the showRecordLabels view callback fills the adapter. Each tap toggles
 * a label's selection, recolors it, keeps selectedIds in tap order and updates the Done button's
 * color. Done joins the ids and passes them to loginByAuthCode with the gender and a stored
 * string. The clearRecords callback opens MainActivity and closes this screen, and showRecordAt
 * shows an error code with its reason.
 */
package com.spring.happy.userinfo;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.spring.happy.MainActivity;
import com.spring.happy.R;
import com.spring.happy.bean.LabelBean;

import java.util.ArrayList;
import java.util.List;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import app.media.ui.LabelAdapter;
import app.media.ui.LoginPresenter;
import app.model.BaseActivity;
import app.fans.ui.ViewContracts;

public class HobbyActivity extends BaseActivity<LoginPresenter> implements ViewContracts.RecordView, OnItemClickListener {
    private RecyclerView labelList;
    private LabelAdapter labelAdapter;
    private TextView doneText;
    private GradientDrawable doneBackground;

    private List<LabelBean.DatasBean> labels = new ArrayList<>();
    private List<String> selectedIds = new ArrayList<>();

    private String genderType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_hobby;
    }

    @Override
    public void initView() {
        // genderType comes from the previous screen's "gender_type" extra and may be null.
        genderType = getIntent().getStringExtra("gender_type");

        // Both stored strings are read once here and captured by the Done listener below.
        String phone = getStringValue("REGISTER_NICKNAME_FEMALE", "");
        String code = getStringValue("REGISTER_NICKNAME", "");
        titleView.setText("个性爱好");

        labelList = findViewById(R.id.rvRecyclerView);
        doneText = findViewById(R.id.tvDone);

        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        labelList.setLayoutManager(layoutManager);
        labelAdapter = new LabelAdapter(R.layout.adapter_item_hobby, labels);
        labelList.setAdapter(labelAdapter);

        presenter.loadVisualizeLabel();
        labelAdapter.setOnItemClickListener(this);

        doneText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is submitted with zero selections. Gender "1" sends the
                // REGISTER_NICKNAME value, and any other value, null included, sends
                // REGISTER_NICKNAME_FEMALE.
                if(selectedIds.size() > 0) {
                    String ids = joinSelectedIds();
                    if("1".equals(genderType))
                        presenter.loginByAuthCode(genderType, ids, code);
                    else
                        presenter.loginByAuthCode(genderType, ids, phone);
                }
            }
        });

        // The Done button's background drawable is kept so onItemClick can recolor it as
        // selections change.
        doneBackground = (GradientDrawable) doneText.getBackground();
    }

    @Nullable
    private String joinSelectedIds() {
        StringBuffer stringBuffer = new StringBuffer();
        for(int i = 0; i < selectedIds.size(); i ++){
            if(i < selectedIds.size() -1 ){
                stringBuffer.append(selectedIds.get(i) + ",");
            }else{
                stringBuffer.append(selectedIds.get(i));
            }
        }
        return stringBuffer.toString();
    }

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    public void clearRecords() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void showRecordAt(int id, String str) {
        showLongToast("状态码：" + id + ",原因：" + str);
    }

    @Override
    public void showRecordLabels(List<LabelBean.DatasBean> datasBeans) {
        labelAdapter.setList(datasBeans);
    }

    @Override
    public void onItemClick(@Nullable @NonNull BaseQuickAdapter<?, ?> baseRecyclerAdapter, @Nullable @NonNull View view, int i) {
        // The label view's enabled flag marks selection: enabled means selected. The tap flips it,
        // and the branch below uses the state from before the tap.
        TextView labelText=(TextView) baseRecyclerAdapter.getViewByPosition(i, R.id.tvLabel);
        boolean enable=labelText.isEnabled();
        labelText.setEnabled(!enable);
        LabelBean.DatasBean datasBean = labels.get(i);
        // mutate() gives this item its own drawable state, so the color change does not spread to
        // other items that share the background.
        GradientDrawable drawable=(GradientDrawable) labelText.getBackground().mutate();
        if(!enable){
            // The label color is expected as hex digits without "#", e.g. "FF6A00";
            // Color.parseColor throws on a malformed value.
            drawable.setColor(Color.parseColor("#" + datasBean.getColor()));
            selectedIds.add(datasBean.getId());
        }else{
            drawable.setColor(ContextCompat.getColor(this, R.color.gray_4));
            // Removes only the first matching id. A missing id leaves the list unchanged.
            int index = selectedIds.indexOf(datasBean.getId());
            if(index != -1){
                selectedIds.remove(index);
            }
        }

        // The Done color shows whether a submit would do anything: one color when selectedIds is
        // non-empty, another when it is empty.
        if(selectedIds.size() > 0){
            doneBackground.setColor(Color.parseColor("#FFFEAC00"));
        }else{
            doneBackground.setColor(Color.parseColor("#CCCCCC"));
        }
    }
}
