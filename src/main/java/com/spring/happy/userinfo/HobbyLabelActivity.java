/*
 * Lets the user pick hobby labels from a server-loaded grid and saves them. Picks are capped at
 * five by tapping, and at least two are needed to save. initView reads the already chosen hobbies
 * from the "hobbyLabel" extra, builds a four-column grid and asks the presenter for labels.
 * showHobbies then pre-checks the loaded labels whose ids match those hobbies. Each tap toggles
 * one label and keeps selectedIds and selectedLabels in step, index for index. The done button
 * sends the ids as a comma-joined "hobbies" parameter, and showHobbyDone returns the selected
 * labels as the result.
 */
package com.spring.happy.userinfo;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.model.BaseActivity;
import app.fans.ui.ViewContracts;
import app.media.ui.HobbyPresenter;
import app.media.ui.LabelAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.spring.happy.R;
import com.spring.happy.bean.AnchorDetailBean;
import com.spring.happy.bean.LabelBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import androidx.annotation.NonNull;

public class HobbyLabelActivity extends BaseActivity<HobbyPresenter> implements ViewContracts.HobbyView, OnItemClickListener {

    private RecyclerView recyclerView;
    /**
     * Backing list for the grid; showHobbies swaps in the loaded list, so tap positions index into
     * it.
     */
    private List<LabelBean.DatasBean> labels = new ArrayList<>();
    private LabelAdapter adapter;
    /**
     * Kept parallel to selectedLabels, so one index removes the same label from both lists.
     */
    private List<String> selectedIds = new ArrayList<>();
    private List<LabelBean.DatasBean> selectedLabels = new ArrayList<>();
    private String hobbyText;
    private TextView doneView;
    private GradientDrawable doneBackground;
    /**
     * Hobbies passed in by the caller; they pre-check labels and tint the done button before any
     * label has loaded.
     */
    private List<AnchorDetailBean.DatasBean.HobbiesListBean> selectedHobbies;

    @Override
    public void onItemClick(@NotNull @NonNull BaseQuickAdapter<?, ?> adapter, @NotNull @NonNull View view, int position) {
        TextView tvLabel = (TextView) adapter.getViewByPosition(position, R.id.tvLabel);
        tvLabel.setEnabled(!tvLabel.isEnabled());
        LabelBean.DatasBean labelBean = labels.get(position);
        GradientDrawable drawable = (GradientDrawable) tvLabel.getBackground().mutate();
        // The bean's checked flag, not the view's enabled state, decides whether this tap selects
        // or deselects.
        if (!labelBean.isChecked()) {
            // 选中了
            if (selectedIds.size() >= 5) {
                showLongToast("最多选5个");
                return;
            }
            labelBean.setChecked(true);
            // The label's color string gets a '#' prefix before parsing, so it is expected as bare
            // hex digits.
            drawable.setColor(Color.parseColor("#" + labelBean.getColor()));
            selectedIds.add(labelBean.getId());
            selectedLabels.add(labelBean);
        } else {
            // 取消选中
            drawable.setColor(Color.parseColor("#CCCCCC"));
            // Looked up by id so the same index is removed from both parallel lists; with -1
            // neither list changes.
            int i = selectedIds.indexOf(labelBean.getId());
            if (i != -1) {
                selectedIds.remove(i);
                selectedLabels.remove(i);
            }
            labelBean.setChecked(false);
        }
        this.adapter.notifyDataSetChanged();
        // The button looks active only with two or more picks, matching the check in its click
        // handler; one pick leaves it grey.
        if (selectedIds.size() > 1) {
            doneBackground.setColor(Color.parseColor("#FFFEAC00"));
        } else {
            doneBackground.setColor(Color.parseColor("#CCCCCC"));
        }
    }

    /**
     * Joins ids with commas and no trailing comma, e.g. ids 3, 7, 9 give "3,7,9"; an empty list
     * gives an empty string.
     */
    @NotNull
    private String joinSelectedIds() {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < selectedIds.size(); i++) {
            if (i < selectedIds.size() - 1)
                sb.append(selectedIds.get(i) + ",");
            else
                sb.append(selectedIds.get(i));
        }
        return sb.toString();
    }

    @Override
    public void initView() {
        selectedHobbies = (List<AnchorDetailBean.DatasBean.HobbiesListBean>) getIntent().getSerializableExtra("hobbyLabel");
        titleView.setText("个性爱好");
        recyclerView = (RecyclerView) findViewById(R.id.rvRecyclerView);
        doneView = findViewById(R.id.tvDone);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new LabelAdapter(R.layout.adapter_item_hobby, labels);
        recyclerView.setAdapter(adapter);
        // Labels arrive later through showHobbies, which replaces the adapter data.
        presenter.loadHobbies();
        adapter.setOnItemClickListener(this);

        doneBackground = (GradientDrawable) doneView.getBackground();
        // Tinted from the incoming hobbies here because no label has been loaded or checked yet.
        if (selectedHobbies.size() > 1) {
            doneBackground.setColor(Color.parseColor("#FFFEAC00"));
        } else {
            doneBackground.setColor(Color.parseColor("#CCCCCC"));
        }
        doneView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saving needs at least two selections; with fewer the tap does nothing.
                if (getSelectedIds(HobbyLabelActivity.this).size() > 1) {
                    StringBuffer sb = new StringBuffer();
                    // Builds the same comma-separated id string as joinSelectedIds, but reads the
                    // ids from selectedLabels.
                    for (int i = 0; i < getSelectedLabels(HobbyLabelActivity.this).size(); i++) {
                        if (i < getSelectedLabels(HobbyLabelActivity.this).size() - 1) {
                            sb.append(((LabelBean.DatasBean) getSelectedLabels(HobbyLabelActivity.this).get(i)).getId());
                            sb.append(",");
                        } else {
                            sb.append(((LabelBean.DatasBean) getSelectedLabels(HobbyLabelActivity.this).get(i)).getId());
                        }
                    }
                    Map<String, String> params = new HashMap<>();
                    params.put("hobbies", sb.toString());
                    presenter.updateInfo(params);
                }
            }
        });
    }

    @Override
    public HobbyPresenter createPresenter() {
        return new HobbyPresenter(this);
    }

    @Override
    public void showHobbyDone() {
        Intent intent = new Intent(this, UserInfoEditActivity.class);
        // selectedLabels is an ArrayList, so the cast to Serializable holds.
        intent.putExtra("hobbyLabel", (Serializable) selectedLabels);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void showHobbies(List<LabelBean.DatasBean> labels) {
        // Replaces the backing list so later tap positions refer to the freshly loaded labels.
        this.labels = labels;
        // An id is recorded only for an incoming hobby that matches a loaded label, together with
        // that label in selectedLabels.
        selectedIds.clear();
        // Clearing first keeps a repeated load from appending the same picks again.
        selectedLabels.clear();
        if (selectedHobbies.size() > 0) {
            for (AnchorDetailBean.DatasBean.HobbiesListBean hobbiesListBean : selectedHobbies) {
                for (LabelBean.DatasBean labelBean : labels) {
                    if (labelBean.getId().equals(hobbiesListBean.getId())) {
                        labelBean.setChecked(true);
                        selectedLabels.add(labelBean);
                        selectedIds.add(labelBean.getId());
                    }
                }
            }

        }
        // Hands the new list to the adapter so the grid shows the pre-checked labels.
        adapter.setNewData(labels);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_hobby_label;
    }

    /**
     * Errors are not reported; the screen stays as it is.
     */
    @Override
    public void showHobbyError() {

    }

    /**
     * Static accessors let the anonymous click handler reach the lists; the raw List return is
     * cast back to the bean type there.
     */
    public static List getSelectedIds(HobbyLabelActivity activity) {
        return activity.selectedIds;
    }

    public static List getSelectedLabels(HobbyLabelActivity activity) {
        return activity.selectedLabels;
    }
}
