/*
 * A centred XPopup dialog for choosing among production, test and local-test settings. onCreate
 * binds the views and calls the listener's onShow. It then reads the saved choice from SpUtils key
 * KEY_ENVIRONMENT and highlights the matching option. Tapping an option swaps the enable/disable
 * backgrounds and updates selectedEnvironment. OK sends onConfirm either that key or, for local
 * test, a typed or built-in default URL, then dismisses. The setters only reach views after
 * onCreate has bound them; before that the null fields turn them into no-ops.
 */
package com.spring.happy.dialog

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import app.data.local.prefs.SpUtils
import app.lib.common.utils.Logger
import app.message.ClickFilter
import com.lxj.xpopup.core.CenterPopupView
import com.spring.happy.R

/**
 * The listener is nullable, and every callback is skipped when it is null.
 */
class EnvironmentChoiceDialog(context: Context, var listener: ApiService?) : CenterPopupView(context) {

    private var containerLayout: LinearLayout? = null

    private var okButton: TextView? = null

    private var cancelButton: TextView? = null

    private var titleView: TextView? = null

    private var productButton: TextView? = null

    private var testButton: TextView? = null

    private var localTestButton: TextView? = null

    private var localUrlEdit: EditText? = null

    /**
     * Holds one of three string keys. It starts as production, is overwritten in onCreate from the
     * saved preference and by each option tap, and is read by the OK handler.
     */
    private var selectedEnvironment: String = "ENVIRONMENT_PRODUCT"

    /**
     * Throws if read before onCreate has assigned containerLayout.
     */
    val container: LinearLayout
        get() = containerLayout!!

    /**
     * An empty string is ignored, so the layout's own text stays; the other text setters follow
     * the same rule.
     */
    fun setCancelText(str: String) {
        if (str.isEmpty()) {
            return
        }
        cancelButton?.text = str
    }

    /**
     * Colours the view bound to tvTest, which is also the test option's button.
     */
    fun setDescColor(i: Int) {
        testButton?.setTextColor(i)
    }

    fun setDescText(str: String) {
        if (str.isEmpty()) {
            return
        }
        testButton?.text = str
    }

    fun setHeadTitle(str: String) {
        if (str.isEmpty()) return
        titleView?.text = str
        invalidate()
    }

    fun setOKText(str: String) {
        if (str.isEmpty()) return
        okButton?.text = str
        this.invalidate()
    }

    fun setTitleColor(i: Int) {
        productButton?.setTextColor(i)
    }

    /**
     * Writes to the view bound to tvProduct, the production option's button.
     */
    fun setTitleText(str: String) {
        if (str.isEmpty()) {
            return
        }
        productButton?.text = str
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_environment_choice
    }

    override fun onCreate() {
        super.onCreate()
        containerLayout = findViewById(R.id.llContainer)
        okButton = findViewById(R.id.tvOK)
        cancelButton = findViewById(R.id.tvCancel)
        titleView = findViewById(R.id.tv)
        productButton = this.findViewById(R.id.tvProduct)
        testButton = findViewById(R.id.tvTest)
        localTestButton = findViewById(R.id.tvLocalTest)
        localUrlEdit = findViewById(R.id.etLocal)

        // onShow fires before the saved selection is applied and before any click listener is
        // attached.
        listener?.onShow()

        // 设置当前选中的环境
        val currentEnv = SpUtils.getInstance().getString("KEY_ENVIRONMENT", "ENVIRONMENT_PRODUCT")
        // A saved value outside the three keys matches no branch. No option is highlighted, and
        // selectedEnvironment keeps its production default.
        when (currentEnv) {
            "ENVIRONMENT_PRODUCT" -> {
                selectedEnvironment = "ENVIRONMENT_PRODUCT"
                productButton?.setBackgroundResource(R.drawable.ic_btn_bg_click_enable)
                testButton?.setBackgroundResource(R.drawable.ic_btn_bg_click_disable)
                localTestButton?.setBackgroundResource(R.drawable.ic_btn_bg_click_disable)
            }

            "ENVIRONMENT_TEST" -> {
                selectedEnvironment = "ENVIRONMENT_TEST"
                productButton?.setBackgroundResource(R.drawable.ic_btn_bg_click_disable)
                testButton?.setBackgroundResource(R.drawable.ic_btn_bg_click_enable)
                localTestButton?.setBackgroundResource(R.drawable.ic_btn_bg_click_disable)
            }

            "ENVIRONMENT_LOCAL_TEST" -> {
                selectedEnvironment = "ENVIRONMENT_LOCAL_TEST"
                productButton?.setBackgroundResource(R.drawable.ic_btn_bg_click_disable)
                testButton?.setBackgroundResource(R.drawable.ic_btn_bg_click_disable)
                localTestButton?.setBackgroundResource(R.drawable.ic_btn_bg_click_enable)
                // 显示输入框并填充已保存的地址
                localUrlEdit?.visibility = View.VISIBLE
                // A missing saved URL comes back empty, and the edit box is then left unchanged.
                val localUrl: String = SpUtils.getInstance().getString("KEY_ENVIRONMENT_LOCAL", "")
                if (!TextUtils.isEmpty(localUrl)) {
                    localUrlEdit?.setText(localUrl)
                }
            }
        }

        okButton?.setOnClickListener {
            if (selectedEnvironment == "ENVIRONMENT_LOCAL_TEST") {
                val localUrl: String = localUrlEdit?.text.toString().trim()
                // Blank or whitespace-only input falls back to the built-in default address, and
                // the fallback is logged.
                if (TextUtils.isEmpty(localUrl)) {
                    listener?.onConfirm("http://192.168.0.108:8088/")
                    Logger.log("使用默认:http://192.168.0.108:8088/")
                } else {
                    listener?.onConfirm(localUrl)
                }
            } else {
                listener?.onConfirm(selectedEnvironment)
            }
            // Dismissal comes after the callback, so the listener runs while the dialog is still
            // showing.
            dismiss()
        }

        cancelButton?.setOnClickListener {
            listener?.onCancel()
            dismiss()
        }

        productButton?.setOnClickListener {
            // Taps that ClickFilter rejects as too quick leave the selection and highlights
            // unchanged.
            if (ClickFilter.isQuickClick()) return@setOnClickListener
            productButton?.setBackgroundResource(R.drawable.ic_btn_bg_click_enable)
            testButton?.setBackgroundResource(R.drawable.ic_btn_bg_click_disable)
            localTestButton?.setBackgroundResource(R.drawable.ic_btn_bg_click_disable)
            selectedEnvironment = "ENVIRONMENT_PRODUCT"
        }

        testButton?.setOnClickListener {
            if (ClickFilter.isQuickClick()) return@setOnClickListener
            productButton?.setBackgroundResource(R.drawable.ic_btn_bg_click_disable)
            testButton?.setBackgroundResource(R.drawable.ic_btn_bg_click_enable)
            localTestButton?.setBackgroundResource(R.drawable.ic_btn_bg_click_disable)
            selectedEnvironment = "ENVIRONMENT_TEST"
        }

        // The edit box stays visible if another option is picked later; its text is only read when
        // local test is selected at OK.
        localTestButton?.setOnClickListener {
            if (ClickFilter.isQuickClick()) return@setOnClickListener
            productButton?.setBackgroundResource(R.drawable.ic_btn_bg_click_disable)
            testButton?.setBackgroundResource(R.drawable.ic_btn_bg_click_disable)
            localTestButton?.setBackgroundResource(R.drawable.ic_btn_bg_click_enable)
            selectedEnvironment = "ENVIRONMENT_LOCAL_TEST"
            // 点击后立即显示输入框
            localUrlEdit?.visibility = View.VISIBLE
            val localUrl: String = SpUtils.getInstance().getString("KEY_ENVIRONMENT_LOCAL", "")
            if (!TextUtils.isEmpty(localUrl)) {
                localUrlEdit?.setText(localUrl)
            }
        }
    }

    /**
     * onCancel has an empty default body, so an implementer needs only onShow and onConfirm.
     */
    interface ApiService {
        fun onShow()

        fun onConfirm(str: String)

        fun onCancel() {}
    }

}
