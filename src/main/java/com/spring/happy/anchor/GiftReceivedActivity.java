/*
 * Shows the gift-received layout and nothing else: it supplies only a layout id, returns no
 * presenter and leaves view setup empty.
 */
package com.spring.happy.anchor;

import com.spring.happy.R;

import app.anchor.AnchorPresenter;
import app.model.BaseActivity;

public class GiftReceivedActivity extends BaseActivity<AnchorPresenter>  {

    @Override
    public int getLayoutId() {
        return R.layout.activity_gift_received;
    }

    @Override
    public AnchorPresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {

    }
}
