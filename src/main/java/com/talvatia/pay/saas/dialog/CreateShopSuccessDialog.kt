/*
 * Shows a new shop's name, account and password in a dialog and lets the user save a rendered card
 * of them to the photo album. onCreate inflates the binding, sizes the window and registers the
 * listeners; initView must run after the binding exists. A save first checks for double taps and
 * write permission, then renders saveView to a bitmap, stores it and reports the result in a
 * toast. The dialog shown through ActivityManager is hidden after each save and again whenever
 * this dialog is dismissed.
 */
package com.talvatia.pay.saas.dialog

import android.Manifest
import android.content.Context
import android.os.Bundle

import com.talvatia.pay.baselibrary.util.SaveUtils
import com.talvatia.pay.dialog.utils.ViewHelps
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.databinding.DialogCreateShopAccountBinding
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.BitmapUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.translate.I18nUtils

import pub.devrel.easypermissions.EasyPermissions

/**
 * These strings are only read in the show listener, so values changed before each show appear in
 * the text.
 */
class CreateShopSuccessDialog(context: Context,
    var shopName:String,
    var acount:String,
    var pwd:String) : BaseDialog(context) {

    lateinit var binding: DialogCreateShopAccountBinding
    protected var permissions = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
    private fun initView() {
        binding.saveToPhoneBtn.setOnClickListener {
            // A rapid second tap returns early, so one press saves one image.
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            // Without storage access, ask for it and stop here
            if (!EasyPermissions.hasPermissions(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                try {
                    // When ownerActivity is null, no request is made and the tap still ends here.
                    ownerActivity?.let {
                        EasyPermissions.requestPermissions(it, I18nUtils.getString(R.string.cun_chu_tu_pian_dxu_yao_da_kai_wen_jian_quan_xian_i), 0, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    }
                }catch (e:Exception){
                    e.toString()
                }
                return@setOnClickListener
            }
            // The ActivityManager dialog stays up while the image is rendered and saved, and is
            // hidden after any of the three outcomes.
            ActivityManager.getInstance().showDialog()
            val bitmap = BitmapUtils.viewToBitmap(binding.saveView)
            if (bitmap != null) {
                val result = SaveUtils.saveBitmapToAlbum(context, bitmap, "create_barcode")
                if (result) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.tu_pian_bao_cun_cheng_gong_i))
                } else {
                    // A false result means the bitmap exists but storing it failed.
                    AppInfoUtils.toast(I18nUtils.getString(R.string.tu_pian_bao_cun_shi_bai_dke_yi_cao_zuo_jie_ping_i))
                }
            } else {
                AppInfoUtils.toast(I18nUtils.getString(R.string.tu_pian_sheng_chan_shi_bai_i))
            }
            ActivityManager.getInstance().dismissDialog()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogCreateShopAccountBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val attributes = window?.attributes
        // The width is 90% of ViewHelps.widthPs, so 1080 gives 972.
        attributes?.width=(ViewHelps.widthPs*0.9).toInt()
        window?.attributes=attributes
        setCanceledOnTouchOutside(false)
        // Texts are filled on every show rather than once in onCreate.
        setOnShowListener {
            binding.shopNameTv.text=I18nUtils.getString(R.string.dian_pu_byis,shopName)
            binding.accountTv.text=I18nUtils.getString(R.string.zhang_hao_byis,acount)
            binding.pwdTv.text=I18nUtils.getString(R.string.mi_ma_byis,pwd)
        }
        binding.closeBtn.setOnClickListener {
            dismiss()
        }
        // This needs binding, so it must come after the inflate.
        initView()
    }

    override fun dismiss() {
        ActivityManager.getInstance().dismissDialog()
        super.dismiss()
    }
}
