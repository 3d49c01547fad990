/*
 * Shows a grant statement screen whose Done button sets the AUTH_REAL_GRANT flag, returns
 * RESULT_OK to the caller and closes.
 */
package com.spring.happy.userinfo

import android.view.View
import android.widget.TextView
import app.model.GalleryPickerActivity
import com.spring.happy.R

class AuthRealGrantActivity : GalleryPickerActivity() {
    private fun onDoneClicked(activity: AuthRealGrantActivity, view: View) {
        activity.putBooleanValue("AUTH_REAL_GRANT", true)
        // Only the Done path sets a result, so leaving by Back gives the caller Android's default
        // RESULT_CANCELED.
        activity.setResult(RESULT_OK)
        activity.finish()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_auth_real_grant
    }

    fun doNothing() { }

    override fun initView() {
        titleView.setText("授权声明")
        val tvDone = findViewById<View>(R.id.tvDone) as TextView
        tvDone.setOnClickListener({
            onDoneClicked(this, it)
        })
    }


}
