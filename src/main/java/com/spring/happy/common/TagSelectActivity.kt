/*
 * Lets the user pick up to two interest labels from a random sample of up to four, submits their
 * ids with a gender and nickname, and leads on to the location screen. initView wires the grid,
 * adapter and click handlers, then asks the presenter for labels. showRecordLabels fills the grid
 * and preselects one label. The next-step button sends the chosen ids through loginByAuthCode.
 * mTempData holds the current selection in click order and is shared by the tag click handler, the
 * label callback and the submit step, while clearRecords routes to LocationActivity after handling
 * location permission.
 */
package com.spring.happy.common

import android.Manifest
import android.content.Intent
import android.widget.GridView
import android.widget.TextView
import app.dialog.ActionListener
import app.fans.ui.TagSelectAdapter
import app.fans.ui.ViewContracts
import app.media.ui.LoginPresenter
import app.model.BaseActivity
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.spring.happy.R
import com.spring.happy.bean.LabelBean
import com.spring.happy.dialog.PermissionIntroDialog
import java.util.ArrayList
import java.util.Random

class TagSelectActivity : BaseActivity<LoginPresenter>(), ViewContracts.RecordView {

    private var gvTag: GridView? = null
    private var tvNextStep: TextView? = null

    private var mAdapter: TagSelectAdapter? = null
    private val hobbyData: MutableList<String> = ArrayList()
    private val mData: MutableList<LabelBean.DatasBean> = ArrayList()
    /**
     * Selected labels in the order they were chosen; index 0 is the oldest and is the one evicted
     * when a third label is picked.
     */
    private val mTempData: MutableList<LabelBean.DatasBean> = ArrayList()
    private var genderType: String? = null

    override fun getLayoutId(): Int = R.layout.activity_tag_select

    override fun initView() {
        titleView.text = "选择标签"
        genderType = intent.getStringExtra("gender_type")
        // Both nicknames are read once here and captured by the next-step listener, so later
        // changes to the stored values are not seen on submit.
        val nickNameFemale = getStringValue("REGISTER_NICKNAME_FEMALE", "")
        val nickName = getStringValue("REGISTER_NICKNAME", "")
        gvTag = findViewById(R.id.gvTag)
        tvNextStep = findViewById(R.id.tvNextStep)
        mAdapter = TagSelectAdapter(this@TagSelectActivity, mData)
        gvTag!!.adapter = mAdapter
        mAdapter?.setOnTagClickListener { position ->
            val bean = mData[position]
            // Clicking a tag that is already selected has no effect, so a tag leaves the selection
            // only by being evicted.
            if (!mTempData.contains(bean)) {
                // At most two tags stay selected; the oldest selection is dropped
                if (mTempData.size >= 2) {
                    // Example: with [A, B] selected, clicking C finds A's index in mData, unchecks
                    // it, drops it, then checks and appends C, giving [B, C].
                    val pos = mData.indexOf(mTempData[0])
                    mData[pos].isChecked = false
                    mTempData.removeAt(0)

                    bean.isChecked = true
                    mTempData.add(bean)
                } else {
                    mTempData.add(bean)
                    bean.isChecked = true
                }
                mAdapter!!.notifyDataSetChanged()
            }
        }
        tvNextStep?.setOnClickListener { view ->
            val sbIds = StringBuffer()
            // Joins the selected ids with commas and no trailing separator: ids 5 and 9 give
            // "5,9", and an empty selection gives "".
            for (i in 0..mTempData.size - 1) {
                if (i < mTempData.size - 1) {
                    sbIds.append(mTempData[i].id).append(",")
                } else {
                    sbIds.append(mTempData[i].id)
                }
            }

            // Only the exact string "1" sends REGISTER_NICKNAME; any other value, null included,
            // sends the female nickname.
            if ("1" == genderType) {
                presenter.loginByAuthCode(genderType,sbIds.toString(),nickName)
            } else {
                presenter.loginByAuthCode(genderType,sbIds.toString(),nickNameFemale)
            }
        }

        presenter.loadVisualizeLabel()
    }

    override fun createPresenter(): LoginPresenter {
        return LoginPresenter(this)
    }

    override fun clearRecords() {
        // Every branch ends by starting LocationActivity and finishing this screen; the permission
        // result, granted or denied, does not change where the user goes.
        if (!XXPermissions.isGranted(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            val dialog = PermissionIntroDialog(
                this, R.layout.dialog_permission_intro_location,
                object : ActionListener {
                    override fun onConfirm() {
                        XXPermissions.with(this@TagSelectActivity)
                            .permission(Manifest.permission.ACCESS_FINE_LOCATION)
                            .request(object : OnPermissionCallback {
                                override fun onGranted(permissions: List<String>, all: Boolean) {
                                    startActivity(
                                        Intent(
                                            this@TagSelectActivity,
                                            LocationActivity::class.java
                                        )
                                    )
                                    finish()
                                }

                                override fun onDenied(permissions: List<String>, never: Boolean) {
                                    startActivity(
                                        Intent(
                                            this@TagSelectActivity,
                                            LocationActivity::class.java
                                        )
                                    )
                                    finish()
                                }
                            })
                    }

                    override fun onCancel() {
                        startActivity(Intent(this@TagSelectActivity, LocationActivity::class.java))
                        finish()
                    }
                }
            );
            showPopup(dialog)
        } else {
            startActivity(Intent(this, LocationActivity::class.java))
            finish()
        }
    }

    override fun showRecordLabels(data: MutableList<LabelBean.DatasBean>?) {
        // Picks up to four distinct random labels; the first one starts selected
        val random = Random()
        val infos: MutableList<LabelBean.DatasBean> = ArrayList()
        // The loop stops at four labels or at the list size, and duplicate picks are simply
        // retried; with three labels it returns all three in random order. data must be non-null
        // here.
        while (infos.size < 4 && infos.size < data!!.size) {
            val index = random.nextInt(data!!.size)
            if (!infos.contains(data.get(index))) {
                infos.add(data.get(index))
            }
        }
        // The preselected first sample is also added to mTempData, so it counts as one of the two
        // selections and is submitted unless a later click evicts it.
        if(infos.size >0){
            val bean = infos[0]
            bean.isChecked = true
            mTempData.add(bean)
        }

        mAdapter?.updateData(infos)
    }

    override fun showRecordAt(status: Int, msg: String?) {

    }
}
