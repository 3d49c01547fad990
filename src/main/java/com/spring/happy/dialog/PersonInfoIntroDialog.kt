/*
 * Builds a centered consent popup whose layout the caller chooses, and wires its agree and cancel
 * buttons to a PermissionCallback. When the popup's views are ready, f() looks them up and
 * notifies an optional OnViewCreatedListener. If showHyper is set, it also fills the content text
 * with a welcome message in which the two bracketed agreement titles become clickable links. Each
 * link starts an ACTION_VIEW intent for a web address. The spans are placed on a half-width copy
 * of the text, and getThemeColor colors them from the current theme.
 */
package com.spring.happy.dialog

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.lxj.xpopup.core.CenterPopupView
import com.spring.happy.R

import app.ui.widget.utils.ScreenUtils
import app.data.config.info.AppInfo
import app.common.util.callback.PermissionCallback
import app.common.util.Logger2
import app.message.PopupHelper

class PersonInfoIntroDialog(
    context: Context,
    var layoutID: Int,
    var listener: PermissionCallback?,
    var showHyper: Boolean
) : CenterPopupView(context) {

    /**
     * Assigned in f() and read by getContainer, which throws if it is called before f() runs.
     */
    private var llContainer: LinearLayout? = null
    /**
     * Set through setOnCreateViewListener; it is only called if it was set before f() runs.
     */
    private var xListener: OnViewCreatedListener? = null

    interface OnViewCreatedListener {
        fun onViewCreated()
    }

    /**
     * llContainer is assigned before the listener fires, so the onViewCreated callback can already
     * use getContainer.
     */
    override fun f() {
        super.f()
        //比如需要在创建后修改一些控件参数
        val tvTitle = findViewById<TextView>(R.id.tvAgree)
        val tvCancel = findViewById<TextView>(com.ciyymtl.android.R.id.tvCancel)
        val tvContent = findViewById<TextView>(R.id.tvContent)
        llContainer = findViewById<LinearLayout>(R.id.container)
        PopupHelper.initPopup(context)
        if (xListener != null) xListener!!.onViewCreated()
        tvTitle.setOnClickListener { v: View? -> onAgreeClick(this, v) }
        tvCancel.setOnClickListener { v: View? -> onCancelClick(this, v) }
        if (this.showHyper) {
            val s = "欢迎使用" + AppInfo.getAppName() + "！\n\n" + context.getString(R.string.welcome_dialog_content_new)
            // toHalfWidth maps each character to exactly one character, so indices found in s
            // still point at the same titles in the converted text.
            val ss: Spannable = SpannableStringBuilder(toHalfWidth(s))
            val startIndex = s.indexOf("《用户协议》", 0)
            val startIndex2 = s.indexOf("《隐私政策》", 0)
            Logger2.log("Welcome", s.toString())
            Logger2.log("Welcome", "$startIndex,$startIndex2")
            // The span covers the six characters of the bracketed title; for example, a title
            // found at index 20 spans 20 up to 26.
            ss.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        val intent = Intent()
                        intent.action = Intent.ACTION_VIEW
                        val content_url = Uri.parse("http://203.0.113.10:8090/agreement?appId=YOUR_APP_ID&type=register")
                        intent.data = content_url
                        context.startActivity(intent)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        // Replaces the link color with the theme attribute's color and removes the
                        // underline.
                        ds.color = getThemeColor(R.attr.tabSelectedTextColor)
                        ds.isUnderlineText = false
                    }
                },
                startIndex,
                startIndex + 6,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            ss.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        val intent = Intent()
                        intent.action = Intent.ACTION_VIEW
                        val content_url = Uri.parse("http://203.0.113.10:8090/agreement?appId=YOUR_APP_ID&type=privacy")
                        intent.data = content_url
                        context.startActivity(intent)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = getThemeColor(R.attr.tabSelectedTextColor)
                        ds.isUnderlineText = false
                    }
                },
                startIndex2,
                startIndex2 + 6,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )

            tvContent.text = ss
            // Without LinkMovementMethod the TextView does not pass touches to the ClickableSpans,
            // so the links would not respond.
            tvContent.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    fun getContainer(): LinearLayout {
        return llContainer!!
    }

    override fun getImplLayoutId(): Int {
        return layoutID
    }

    override fun getMaxHeight(): Int {
        // Caps the popup at 60% of the screen height; for example, 2000 px gives 1200 px.
        return (ScreenUtils.getScreenHeight(context) * 0.6f).toInt()
    }

    fun setOnCreateViewListener(l: OnViewCreatedListener) {
        xListener = l
    }

    private fun onAgreeClick(dialog: PersonInfoIntroDialog, v: View?) {
        // The callback runs before ているね() is called on the dialog; with no listener, only ているね()
        // runs.
        listener?.onAgree()
        dialog.ているね()
    }

    private fun onCancelClick(dialog: PersonInfoIntroDialog, v: View?) {
        listener?.onCancel()
        dialog.ているね()
    }

    fun getThemeColor(attrResId: Int): Int {
        val typedValue = TypedValue()
        // Resolves the attribute against the context's theme; when no color is found, the fallback
        // color below is returned.
        context.obtainStyledAttributes(
            typedValue.data,
            intArrayOf(attrResId)
        ).run {
            // 使用默认颜色值
            val defColor = (Color.parseColor("#FFD500"))
            // 获取attr资源所对应的颜色值
            val resColor = getColor(0, defColor)
            // The TypedArray must be recycled before returning, since instances come from a shared
            // pool.
            recycle()
            return resColor
        }
    }

    // Converts full-width characters (including the ideographic space) to their half-width forms
    fun toHalfWidth(input: String): String? {
        val c = input.toCharArray()
        for (i in c.indices) {
            // 12288 is the ideographic space U+3000, which becomes an ASCII space.
            if (c[i].toInt() == 12288) {
                c[i] = 0x20.toChar()
                continue
            }
            // Full-width forms U+FF01 to U+FF5E sit 0xFEE0 above their ASCII forms; for example,
            // full-width 'Ａ' U+FF21 becomes 0x41 'A'. All other characters pass through unchanged.
            if (c[i].code > 0xFF00 && c[i].code < 0xFF5F) {
                c[i] = (c[i].code - 0xFEE0).toChar()
            }
        }
        return String(c)
    }
}
