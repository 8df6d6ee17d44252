/*
 * Screen where the user binds the WxLoginInfo it was started with to an existing account.
 * initViews prefills the account and password from a JSON list stored in MMKV under "savePwdNew".
 * A drop-down popup lets the user pick a stored entry or delete one; each deletion rewrites the
 * stored list from mUserList. On submit, check validates the two fields and bindAccount passes
 * them with the caller's class name to LoginDelegate.wxLoginBindAccount.
 */
package com.talvatia.pay.saas.activity.login

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.talvatia.pay.baselibrary.util.HiStatusBar
import com.talvatia.pay.baselibrary.util.ObjectJsonMapper
import com.talvatia.pay.dialog.utils.KeyboardUtils
import com.talvatia.pay.dialog.utils.Tools
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.BaseActivity
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.databinding.ActivityBindAccountBinding
import com.talvatia.pay.saas.model.SaveLoginUserModel
import com.talvatia.pay.saas.model.WxLoginInfo
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.MmkvUtil
import com.talvatia.pay.saas.utils.RecyclerViewUitl
import com.talvatia.pay.saas.views.CustomPopWindow
import com.talvatia.pay.translate.I18nUtils
import com.google.gson.reflect.TypeToken

class BindAccountActivity : BaseActivity() {

    companion object {
        const val INTENT_CALLER = "INTENT_CALLER"
        /**
         * The info goes under "_model" and the starting activity's simple class name under
         * INTENT_CALLER; onCreate reads both back.
         */
        fun toThere(activity: Activity, wxLoginInfo: WxLoginInfo?) {
            val toThereIntent = Intent()
            toThereIntent.setClass(activity, BindAccountActivity::class.java)
            toThereIntent.putExtra("_model", wxLoginInfo)
            toThereIntent.putExtra(INTENT_CALLER, activity.javaClass.simpleName)
            activity.startActivity(toThereIntent)
        }
    }

    lateinit var binding: ActivityBindAccountBinding
    /**
     * Filled in onCreate from the INTENT_CALLER extra and forwarded unchanged as the last argument
     * of wxLoginBindAccount.
     */
    var callerActivityName: String? = ""
    lateinit var loginDelegate: LoginDelegate

    /**
     * Holds the account popup while it is open; the selector click dismisses it and sets this back
     * to null.
     */
    var memberLevelPW: CustomPopWindow? = null
    /**
     * Filled once in initViews and also used by the popup rows: a deletion removes the entry here
     * and saves the whole list again.
     */
    var mUserList: MutableList<SaveLoginUserModel> = mutableListOf()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        HiStatusBar.setStatusBar(this, true, Color.WHITE,false)
        binding = ActivityBindAccountBinding.inflate(layoutInflater)
        loginDelegate = LoginDelegate(this)
        // The safe cast leaves wxLoginInfo null when the model is not a WxLoginInfo.
        loginDelegate.wxLoginInfo = model as? WxLoginInfo
        callerActivityName = intent.getStringExtra(INTENT_CALLER).toString()
        setContentView(binding.root)
    }

    override fun initViews() {
        binding.titleBar.setLeftClickListener {
            if (ClickUtils.isFastDoubleClick()) return@setLeftClickListener
            finish()
        }
        binding.sumbitBtn.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            KeyboardUtils.hideInput(binding.accountEt, this)
            bindAccount()
        }
        binding.seeIv.setOnClickListener {
            it.isSelected = !it.isSelected
            togglePassword(it.isSelected)
        }
        val str = MmkvUtil.get("savePwdNew", "")
        // A null or empty parse result adds nothing, leaving the list empty.
        val userList = ObjectJsonMapper.parseJsonList(str, object : TypeToken<List<SaveLoginUserModel>>() {})
        if (userList != null) {
            if (userList.isNotEmpty()) {
                mUserList.addAll(userList)
            }
        }
        // The selector arrow appears only with two or more saved entries. For example, one saved
        // entry still fills both fields, but the arrow is hidden because there is nothing else to
        // choose.
        if(mUserList.isNotEmpty()){
            if(mUserList.size==1){
                binding.selectUserIv.visibility=View.GONE
            }else{
                binding.selectUserIv.visibility=View.VISIBLE
            }
            binding.accountEt.setText(mUserList.first().userName)
            // Moves the cursor to the end of the prefilled account name.
            binding.accountEt.setSelection(binding.accountEt.text.length)
            binding.accountPwd.setText(mUserList.first().pwd)
            
        }else{
            binding.selectUserIv.visibility=View.GONE
        }
        binding.selectUserIv.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            // Needs both the double-click guard and a 500 ms fast-click window to pass before it
            // acts.
            if (Tools.isFastClick(500) && mUserList != null) {
                // Works as a toggle: a showing popup is closed, otherwise a new one is built from
                // the current mUserList.
                if (memberLevelPW != null && memberLevelPW?.popupWindow != null && memberLevelPW?.popupWindow!!.isShowing) {
                    memberLevelPW?.dissmiss()
                    memberLevelPW = null
                } else {
                    selectUserAccount(mUserList)
                }
            }
        }
    }
    
    /**
     * Runs its checks in order and stops at the first failure with a toast. For example, "12345"
     * passes the empty-password check but fails the six-character minimum.
     */
    private fun check(): Boolean {
        if (binding.accountEt.text == null || binding.accountEt.text.isEmpty()) {
            toast(I18nUtils.getString(R.string.qing_shu_ru_zhang_hao))
            return false
        }
        if (binding.accountPwd.text == null || binding.accountPwd.text.length < 1) {
            toast(I18nUtils.getString(R.string.mi_ma_bu_neng_wei_kong))
            return false
        }
        if(binding.accountPwd.text.length<6){
            toast(I18nUtils.getString(R.string.mi_ma_zhang_du_bu_neng_shao_yu_liuwei))
            return false
        }
        return true
    }

    override fun onPause() {
        super.onPause()
        KeyboardUtils.hideInput(binding.accountEt, this)
    }

    private fun bindAccount() {
        if (!check()) return
        // The third argument is always an empty string here.
        loginDelegate.wxLoginBindAccount(binding.accountEt.text.toString(), binding.accountPwd.text.toString(), "", callerActivityName)
    }

    /**
     * 切换显示或隐藏密码
     */
    private fun togglePassword(showPassWord: Boolean) {
        // The selection is read before inputType changes and put back afterwards, so the cursor
        // stays where it was when the password is shown or hidden.
        val end = binding.accountPwd.selectionEnd
        val start = binding.accountPwd.selectionStart
        binding.accountPwd.inputType = if (showPassWord) (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) else (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
        binding.accountPwd.setSelection(start, end)
    }

    private fun selectUserAccount(list: List<SaveLoginUserModel>) {
        // Inflated with no parent; the popup sizes it to match parent width and wrap its content.
        val view: View = LayoutInflater.from(this).inflate(R.layout.pop_login_account_list, null)
        handleScreenListView(view, list)
        // Not focusable, and anchored under userRl with a vertical offset of 4.
        memberLevelPW = CustomPopWindow.PopupWindowBuilder(this)
                .setView(view)
                .setFocusable(false)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create()
                .showAsDropDown(binding.userRl, 0, 4)
    }

    private fun handleScreenListView(contentView: View, list: List<SaveLoginUserModel>) {
        val recyclerView = contentView.findViewById<RecyclerView>(R.id.recyclerView)
        RecyclerViewUitl.setVertcal(recyclerView)
        val selectModelAdapter: QuickAdapter<SaveLoginUserModel> = object : QuickAdapter<SaveLoginUserModel>(list) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_select_user
            }

            override fun convert(holder: VH, data: SaveLoginUserModel, position: Int) {
                val selectIV = holder.getView<ImageView>(R.id.selectIv)
                val accountTV = holder.getView<TextView>(R.id.accountTv)
                accountTV.text = data.userName
                val deleteIV = holder.getView<ImageView>(R.id.deleteIv)
                holder.itemView.setBackgroundColor(resources.getColor(R.color.white))
                // The entry whose userName equals the current account text gets the check icon and
                // nav_color text; all others get an invisible icon and color_c12.
                if (data.userName == binding.accountEt.text.toString()) {
                    selectIV.visibility = View.VISIBLE
                    accountTV.setTextColor(resources.getColor(R.color.nav_color))
                } else {
                    accountTV.setTextColor(resources.getColor(R.color.color_c12))
                    selectIV.visibility = View.INVISIBLE
                }
                // Choosing a row fills both fields from that entry and closes the popup.
                holder.itemView.setOnClickListener { v: View? ->
                    binding.accountEt.setText(data.userName)
                    binding.accountEt.setSelection(
                            binding.accountEt.text.length
                    )
                    binding.accountPwd.setText(data.pwd)
                    memberLevelPW!!.dissmiss()
                }
                deleteIV.setOnClickListener { v ->

                    if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
                    // Removes the entry from the shared list, saves the shortened list as JSON
                    // under the same key, and redraws the rows.
                    mUserList.remove(data)
                    MmkvUtil.put("savePwdNew", ObjectJsonMapper.toJson(mUserList))
                    notifyDataSetChanged()
                }
            }
        }
        recyclerView.adapter = selectModelAdapter
    }

}
