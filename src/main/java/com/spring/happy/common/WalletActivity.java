/*
 * Loads the recharge options once in initView and the balance on every onResume through
 * PayPresenter, which answers through the PayView callbacks. The options sit in a three-column
 * grid, and the single selection lives in the checked flags of balanceList, with the first option
 * preselected on load. Either pay button sends the checked option's ID to the presenter. The reply
 * goes to PayUtils, either as WeChat parameters or as an Alipay order string. The other links open
 * IncomeActivity, WithdrawActivity or BillActivity with a record type.
 */
package com.spring.happy.common;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.spring.happy.R;
import com.spring.happy.bean.AccountBean;
import com.spring.happy.bean.BalanceBean;
import com.spring.happy.bean.WeChatH5Bean;
import com.spring.happy.bean.WeChatH5PayResultBean;
import com.spring.happy.bean.WeChatPayBean;

import java.util.ArrayList;
import java.util.List;

import app.fans.ui.BalanceAdapter;
import app.fans.ui.PayPresenter;
import app.fans.ui.ViewContracts;
import app.message.PayUtils;
import app.model.BaseActivity;

/**
 * The member's coin balance and the recharge options, paid through WeChat or Alipay; links to the
 * income and award lists, the bills, the recharge and withdrawal records and the withdraw form.
 */
public class WalletActivity extends BaseActivity<PayPresenter> implements ViewContracts.PayView {

    private TextView balanceView;
    private BalanceAdapter adapter;
    /**
     * The adapter was built on this list, and both the click listener and checkedItem walk it to
     * find the checked flag.
     */
    private final List<BalanceBean.Data> balanceList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_wallet;
    }

    @Override
    public PayPresenter createPresenter() {
        return new PayPresenter(this);
    }

    @Override
    public void initView() {
        titleView.setText("我的钱包");
        balanceView = findViewById(R.id.tvBalance);
        RecyclerView recyclerView = findViewById(R.id.rvRecyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new BalanceAdapter(R.layout.adapter_item_balance, balanceList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> a, @NonNull View view, int position) {
                // Single choice: every row is set on each tap, so tapping the third option checks
                // it and clears whichever option was checked before.
                for (int i = 0; i < balanceList.size(); i++) {
                    balanceList.get(i).setChecked(i == position);
                }
                adapter.notifyDataSetChanged();
            }
        });
        findViewById(R.id.tvWeChatPay).setOnClickListener(v -> {
            BalanceBean.Data item = checkedItem();
            // Nothing is sent when no option is checked; checkedItem has already shown the toast.
            if (item != null) presenter.payByWeChat(item.getId());
        });
        findViewById(R.id.tvAliPay).setOnClickListener(v -> {
            BalanceBean.Data item = checkedItem();
            if (item != null) presenter.payByAlipay(item.getId());
        });
        findViewById(R.id.tvIncome).setOnClickListener(v -> startActivity(new Intent(this, IncomeActivity.class)));
        findViewById(R.id.tvBill).setOnClickListener(v -> openBills(BillActivity.TYPE_BILL));
        findViewById(R.id.tvRecharge).setOnClickListener(v -> openBills(BillActivity.TYPE_RECHARGE));
        findViewById(R.id.tvWithdrawRecord).setOnClickListener(v -> openBills(BillActivity.TYPE_WITHDRAW));
        findViewById(R.id.tvWithdraw).setOnClickListener(v -> startActivity(new Intent(this, WithdrawActivity.class)));
        // Recharge options are requested only here, once; the balance is requested from onResume
        // instead.
        presenter.loadBalance("1");
    }

    /**
     * The balance is read again on every return, after a payment or a withdrawal.
     */
    @Override
    public void onResume() {
        super.onResume();
        presenter.loadAccount();
    }

    private void openBills(String type) {
        startActivity(new Intent(this, BillActivity.class).putExtra("type", type));
    }

    /**
     * Returns the first checked row, or null after asking the user to choose an amount.
     */
    private BalanceBean.Data checkedItem() {
        for (BalanceBean.Data item : balanceList) {
            if (item.getChecked()) return item;
        }
        showToast("请选择充值金额");
        return null;
    }

    @Override
    public void showBalance(List<BalanceBean.Data> list) {
        // The first option starts checked, so paying straight away uses it. An empty list leaves
        // nothing checked, and the pay buttons then only show the toast.
        if (!list.isEmpty()) list.get(0).setChecked(true);
        adapter.setList(list);
    }

    @Override
    public void showAccount(AccountBean.DatasBean datasBean) {
        // The balance is shown as the String the server sent, with no formatting.
        balanceView.setText(datasBean.getMoney());
    }

    @Override
    public void showWeChatPay(WeChatPayBean.DatasBean datasBean) {
        // The WeChat parameters are passed unchanged to PayUtils.wechatPay.
        PayUtils.getInstance(this).wechatPay(datasBean);
    }

    @Override
    public void showPayMessage(String info) {
        // For Alipay, the presenter's reply is a single order string, which is handed to
        // PayUtils.alipay.
        PayUtils.getInstance(this).alipay(info);
    }

    @Override
    public void showPayError(String msg) {
        showToast(msg);
    }

    @Override
    public void showWeChatPayResult(WeChatPayBean.DatasBean datasBean) {
    }

    @Override
    public void showPayDetail(WeChatPayBean.DatasBean datasBean) {
    }

    @Override
    public void showPayTip(String text) {
    }

    @Override
    public void showH5Pay(WeChatH5Bean.DatasBean bean) {
    }

    @Override
    public void showH5PayResult(WeChatH5PayResultBean.DatasBean bean) {
    }
}
