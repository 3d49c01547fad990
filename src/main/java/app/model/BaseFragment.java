/*
 * Ties a presenter and EventBus registration to the fragment lifecycle, and turns pager, hide/show
 * and resume/pause signals into one visibility state. onCreate builds the presenter and may
 * register with EventBus. onCreateView inflates getLayoutId and runs the setup hooks in a fixed
 * order. onDestroy detaches the presenter and unregisters. Visibility is kept in shownToUser, and
 * the on/off hook groups fire only when it changes, after the fragment is resumed. The hook
 * methods are empty here, and subclasses override whichever names they use.
 */
package app.model;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import app.message.InflaterFactory;

/**
 * MVP fragment: BaseFragment2 plus the presenter that createPresenter makes in onCreate and that
 * onDestroy detaches. Subclasses reach the presenter as presenter or mPresenter, the root view as
 * rootView or mRootView, and the host as hostActivity or mContext.
 * The layout is set up views first, then listeners, then data.
 */
public abstract class BaseFragment<P extends BasePresenter> extends BaseFragment2 {

    /**
     * Messages kept for the signed-in user; emptied on sign-out.
     */
    public static final List<Object> messages = new ArrayList<>();

    /**
     * Both fields hold the same presenter from onCreate on; before that they are null.
     */
    public P presenter;
    public P mPresenter;

    public View mRootView;
    public Context mContext;

    /**
     * The last visibility reported, so the hook groups fire only on a change.
     */
    private boolean shownToUser;

    public abstract P createPresenter();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
        mPresenter = presenter;
        // The isRegistered test avoids EventBus's error on a second registration; register also
        // throws for a class with no @Subscribe methods.
        if (useEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The factory is installed only when hostActivity is an AppCompatActivity and the inflater
        // has no factory yet.
        InflaterFactory.install(hostActivity, inflater);
        // Inflated without attaching; the fragment manager adds the root view to container itself.
        rootView = inflater.inflate(getLayoutId(), container, false);
        mRootView = rootView;
        // Each setup step has two or more alias hooks, and all of them run in this order; a
        // subclass that overrides two aliases of one step gets both called.
        initParams();
        initView();
        initViews();
        initListener();
        initListeners();
        setListener();
        setListeners();
        initEvent();
        initEvents();
        initData();
        return rootView;
    }

    public void initParams() {
    }

    @Override
    public void initView() {
    }

    public void initViews() {
    }

    @Override
    public void initListener() {
    }

    public void initListeners() {
    }

    public void setListener() {
    }

    public void setListeners() {
    }

    public void initEvent() {
    }

    public void initEvents() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void loadData() {
    }

    /**
     * Asks again for what failed to load; the error views of subclasses call it.
     */
    public void reload() {
    }

    public void onRetry() {
    }

    public void logPageIndex() {
    }

    /**
     * Subclasses with @Subscribe methods return true; they are registered with EventBus from
     * creation to destruction.
     */
    public boolean useEventBus() {
        return false;
    }

    /**
     * Runs each time the fragment comes into the user's view: resumed, its pager page selected and
     * not hidden.
     */
    public void onVisible() {
    }

    public void onInvisible() {
    }

    public void onFragmentResume() {
    }

    public void onFragmentPause() {
    }

    public void onShow() {
    }

    public void onHide() {
    }

    private void setShownToUser(boolean shown) {
        if (shown == shownToUser) return;
        shownToUser = shown;
        if (shown) {
            onVisible();
            onFragmentResume();
            onShow();
        } else {
            onInvisible();
            onFragmentPause();
            onHide();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Visible needs the pager hint and not hidden. For example, an unselected page resumes
        // with the hint false and gets no hooks; setUserVisibleHint(true) later reports it
        // visible.
        setShownToUser(getUserVisibleHint() && !isHidden());
    }

    @Override
    public void onPause() {
        super.onPause();
        setShownToUser(false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before onResume a hint change is only stored; onResume reads it then.
        if (isResumed()) setShownToUser(isVisibleToUser && !isHidden());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isResumed()) setShownToUser(!hidden && getUserVisibleHint());
    }

    public void openActivity(Class<?> clz) {
        startActivity(new Intent(hostActivity, clz));
    }

    public void logLifecycle(String event) {
        logDebug(event);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is null when createPresenter returned null.
        if (presenter != null) presenter.detachView();
        if (useEventBus()) {
            // Unregistration depends on the same useEventBus result as the registration in
            // onCreate.
            EventBus.getDefault().unregister(this);
        }
    }
}
