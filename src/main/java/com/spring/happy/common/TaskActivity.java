package com.spring.happy.common;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.spring.happy.R;
import com.spring.happy.bean.SignInBean;
import com.spring.happy.bean.TaskBean;
import com.spring.happy.bean.TaskItemBean;
import com.spring.happy.userinfo.AuthBeautyActivity;
import com.spring.happy.userinfo.AuthRealActivity;
import com.spring.happy.userinfo.PhotoWallActivity;
import com.spring.happy.userinfo.UserInfoEditActivity;
import com.spring.happy.userinfo.VideoShowListActivity;
import com.spring.happy.widget.TaskItemView;

import java.util.ArrayList;
import java.util.List;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;

import app.fans.ui.SignInPresenter;
import app.fans.ui.ViewContracts;
import app.message.ClickFilter;
import app.message.DimensionUtils;
import app.message.StatusBarUtils;
import app.model.BaseActivity;

/**
 * Shows the user's sign-in state and the newbie and daily task lists. Both are reloaded on every
 * resume, so progress made in other screens shows up on return.
 */
public class TaskActivity extends BaseActivity<SignInPresenter>
        implements ViewContracts.TaskView, TaskItemView.OnTaskItemClickListener {
    private NestedScrollView scrollView;
    private LinearLayout signInfoLayout;
    private TextView nicknameView;
    private RoundedImageView avatarView;
    private TextView signInfoView;
    private TextView signButton;
    private String gender = "1";
    private TaskItemView newerTaskView;
    private TaskItemView dailyTaskView;
    private TextView titleView;
    private TextView signAwardTypeView;
    private TextView signAwardView;
    private Toolbar toolbar;
    private ActionBar actionBar;
    private int scrollOffset = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_task;
    }

    @Override
    public SignInPresenter createPresenter() {
        return new SignInPresenter(this);
    }

    /**
     * Task codes either open a detail screen or switch the main screen to a tab index. Matching is
     * exact and case-sensitive, and unknown codes do nothing.
     */
    @Override
    public void onTaskItemClick(String taskCode) {
        // Stays null for the tab-switch cases, so only the screen-opening codes reach
        // launchActivity.
        Class<?> cls = null;
        switch (taskCode) {
            case "realAuth":
                cls = AuthRealActivity.class;
                break;
            case "imChat":
            case "videoChat":
                openMainActivity(2);
                break;
            case "receiveGift":
            case "accost":
            case "commentator":
                openMainActivity(0);
                break;
            case "faceAuth":
                cls = AuthBeautyActivity.class;
                break;
            case "inviteRegister":
                openMainActivity(3);
                break;
            case "uploadPhoto":
                cls = PhotoWallActivity.class;
                break;
            case "uploadVideo":
                cls = VideoShowListActivity.class;
                break;
            case "SupplementaryInfo":
                cls = UserInfoEditActivity.class;
                break;
        }
        if (cls != null) {
            startActivity(new Intent(this, cls));
        }
    }

    @Override
    public void initView() {
        String avatar = getStringValue("PHOTO", "");
        String name = getStringValue("NICKNAME", "");
        // "1" selects the coin wording; any other value selects diamonds. The default "1" applies
        // when nothing is stored.
        gender = getStringValue("GENDER", "1");
        avatarView = findViewById(R.id.rivAvatar);
        Glide.with(this)
                .load(avatar)
                .placeholder(R.drawable.ic_placeholder)
                .into(avatarView);
        nicknameView = findViewById(R.id.tvNickname);
        nicknameView.setText(name);
        signInfoView = findViewById(R.id.tvSignInfo);
        if ("1".equals(gender)) {
            signInfoView.setText("未签到,签到可以领取金币奖励哦~");
        } else {
            signInfoView.setText("未签到,签到可以领取钻石奖励哦~");
        }
        signButton = findViewById(R.id.tvSign);
        newerTaskView = findViewById(R.id.tivNewerTask);
        dailyTaskView = findViewById(R.id.tivDailyTask);
        toolbar = findViewById(R.id.toolBar);
        titleView = findViewById(R.id.tv_title);
        titleView.setText("任务奖励");
        signInfoLayout = findViewById(R.id.llSignInfo);
        signAwardView = findViewById(R.id.tvSignAward);
        signAwardTypeView = findViewById(R.id.tvSignAwardType);
        scrollView = findViewById(R.id.nestedScrollView);
        // 随滚动渐变标题栏背景色
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            // The toolbar fades in over the first 170dp of scroll and stays fully opaque beyond
            // it.
            public int maxScrollY = DimensionUtils.dp2px(TaskActivity.this, 170);
            // Keeps only the RGB part of the theme color; the alpha byte is computed from the
            // scroll position.
            public int maskColor = getPrimaryColor() & 0x00FFFFFF;
            public int whiteColor = ContextCompat.getColor(getApplicationContext(), R.color.white) & 0x00FFFFFF;
            public int lastScrollY = 0;

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Updates are skipped while the previous position was already at or past the
                // limit, so the toolbar keeps its last alpha there. Returning below the limit
                // takes effect one scroll event later.
                if (lastScrollY < maxScrollY) {
                    scrollY = Math.min(maxScrollY, scrollY);
                    scrollOffset = scrollY <= maxScrollY ? scrollY : maxScrollY;
                    // Alpha is offset * 255 / max, shifted into the top byte. Because * and / bind
                    // tighter than <<, the shift applies to the whole quotient. For example, with
                    // max 510px and scroll 255, alpha is 127, giving 0x7F000000 | rgb.
                    getToolbar(TaskActivity.this).setBackgroundColor(scrollOffset * 255 / maxScrollY << 24 | maskColor);
                }
                lastScrollY = scrollY;
            }
        });
        // Starts fully transparent to match scroll position 0.
        toolbar.setBackgroundColor(0);
        titleView.setTextColor(resolveColor(R.color.white));
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.fitStatusBar(this, toolbar);
        newerTaskView.setOnTaskItemClickListener(this);
        dailyTaskView.setOnTaskItemClickListener(this);
        signButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops repeated taps that arrive within the fast-click window.
                if (ClickFilter.isFastClick()) return;
                presenter.loadSignInHistory();
            }
        });
    }

    @Override
    public void showSignInResult(SignInBean.DatasBean signInData) {
        showSignedState(signInData);
    }

    public static int getScrollOffset(TaskActivity context) {
        return context.scrollOffset;
    }

    public static int setScrollOffset(TaskActivity context, int scrollOffset) {
        context.scrollOffset = scrollOffset;
        return scrollOffset;
    }

    public static Toolbar getToolbar(TaskActivity context) {
        return context.toolbar;
    }

    /**
     * Switches the header to the signed-in look and disables the button. signInfo must be
     * non-null. The award unit follows the same gender rule as the hint text.
     */
    public void showSignedState(SignInBean.DatasBean signInfo) {
        signInfoLayout.setVisibility(View.VISIBLE);
        signInfoView.setVisibility(View.GONE);
        signAwardView.setText(signInfo.getAward());
        signButton.setBackgroundResource(R.drawable.ic_btn_bg_gray_fill_corner_5);
        signButton.setText("已签到");
        signButton.setClickable(false);
        if ("1".equals(gender)) {
            signAwardTypeView.setText("金币");
        } else {
            signAwardTypeView.setText("钻石");
        }
    }

    /**
     * Reloads tasks and sign-in on every resume, including the first one after initView.
     */
    @Override
    public void onResume() {
        super.onResume();
        presenter.loadTasks();
        presenter.loadSignIn();
    }

    /**
     * Shows the unsigned prompt instead of the award row.
     */
    @Override
    public void showEmptyState() {
        signInfoLayout.setVisibility(View.GONE);
        signInfoView.setVisibility(View.VISIBLE);
    }

    /**
     * Converts both list types into the shared TaskItemBean, field by field. Both lists must be
     * non-null, since iterating a null list throws. Keep the two loops in step when fields change.
     */
    @Override
    public void showTaskDetail(TaskBean.DatasBean data) {
        List<TaskBean.DatasBean.TaskNewbieListBean> newerTaskList = data.getTaskNewbieList();
        List<TaskBean.DatasBean.TaskDailyListBean> dailyTaskList = data.getTaskDailyList();
        List<TaskItemBean> dailyTaskData = new ArrayList<>();
        List<TaskItemBean> newerTaskData = new ArrayList<>();
        for (TaskBean.DatasBean.TaskNewbieListBean element : newerTaskList) {
            TaskItemBean bean = new TaskItemBean();
            bean.setId(element.getId());
            bean.setTaskId(element.getTaskId());
            bean.setMemberId(element.getMemberId());
            bean.setAwardV(element.getAwardV());
            bean.setConditions(element.getConditions());
            bean.setCompleted(element.getCompleted());
            bean.setTaskCode(element.getTaskCode());
            bean.setTaskName(element.getTaskName());
            bean.setTaskDesc(element.getTaskDesc());
            bean.setTaskImgPath(element.getTaskImgPath());
            bean.setTaskType(element.getTaskType());
            bean.setUserType(element.getUserType());
            bean.setCreateTime(element.getCreateTime());
            bean.setStatus(element.getStatus());
            bean.setUpdateTime(element.getUpdateTime());
            newerTaskData.add(bean);
        }
        for (TaskBean.DatasBean.TaskDailyListBean element : dailyTaskList) {
            TaskItemBean bean = new TaskItemBean();
            bean.setId(element.getId());
            bean.setTaskId(element.getTaskId());
            bean.setMemberId(element.getMemberId());
            bean.setAwardV(element.getAwardV());
            bean.setConditions(element.getConditions());
            bean.setCompleted(element.getCompleted());
            bean.setTaskCode(element.getTaskCode());
            bean.setTaskName(element.getTaskName());
            bean.setTaskDesc(element.getTaskDesc());
            bean.setTaskImgPath(element.getTaskImgPath());
            bean.setTaskType(element.getTaskType());
            bean.setUserType(element.getUserType());
            bean.setCreateTime(element.getCreateTime());
            bean.setStatus(element.getStatus());
            bean.setUpdateTime(element.getUpdateTime());
            dailyTaskData.add(bean);
        }
        newerTaskView.setTitle("新手任务");
        newerTaskView.setData(newerTaskData);
        dailyTaskView.setTitle("日常任务");
        dailyTaskView.setData(dailyTaskData);
    }


    @Override
    public void showSignInHistory(SignInBean.DatasBean signInfo) {
        showSignedState(signInfo);
    }
}
