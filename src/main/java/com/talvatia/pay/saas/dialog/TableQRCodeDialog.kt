/*
 * Shows a full-style dialog with a QR code for url, captioned with name, and lets the user save
 * that view as an image. The QR bitmap is made each time the dialog is shown and released on
 * dismiss. ActivityManager's showDialog/dismissDialog bracket the slow steps. Saving needs storage
 * write permission, which is requested through the owner Activity when missing.
 */
package com.talvatia.pay.saas.dialog

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.graphics.Color
import android.text.TextUtils
import com.talvatia.pay.ability.FyAbility
import com.talvatia.pay.baselibrary.util.SaveUtils
import com.talvatia.pay.dialog.utils.ViewHelps
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.databinding.DialogTableQrcodeBinding
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.BitmapUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.translate.I18nUtils
import pub.devrel.easypermissions.EasyPermissions

class TableQRCodeDialog(context: Context,var url: String,var name: String,var titleColor:String) :
    Dialog(context, R.style.fullDialog) {
    lateinit var binding: DialogTableQrcodeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogTableQrcodeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The width is set to 90% of ViewHelps.widthPs, and the attributes are written back so the
        // window applies the change.
        window?.attributes?.width = (ViewHelps.widthPs * 0.9).toInt()
        window?.attributes = window?.attributes

        setCanceledOnTouchOutside(false)
        // The QR code is generated each time the dialog is shown, as a square of ViewHelps.widthPs
        // on each side, between the manager's showDialog and dismissDialog calls.
        setOnShowListener {
            ActivityManager.getInstance().showDialog()
            binding.saveView.tableNameTv.text = name
            val createQRImage =
                FyAbility.generateQRCode(url, ViewHelps.widthPs, ViewHelps.widthPs)
            binding.saveView.barCodeIv.setImageBitmap(createQRImage)
            ActivityManager.getInstance().dismissDialog()
        }
        binding.closeBtn.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            dismiss()
            // dismiss() already clears this image, so this second clear has no further effect.
            binding.saveView.barCodeIv.setImageBitmap(null)
        }
        initView()
    }

    private fun initView() {
        // Only a non-empty titleColor changes the caption, and it must be a string
        // Color.parseColor accepts. "#06BC6F" picks the takeout background, and any other colour
        // picks the premake one.
        if (!TextUtils.isEmpty(titleColor)){
            binding.saveView.tableNameTv.setTextColor(Color.parseColor(titleColor))
            if("#06BC6F" == titleColor){
                binding.saveView.tableNameTv.setBackgroundResource(R.drawable.bg_takeout_code)
            }else{
                binding.saveView.tableNameTv.setBackgroundResource(R.drawable.bg_premake_code)
            }
        }
        binding.saveToPhoneBtn.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            //检测存储权限
            if (!EasyPermissions.hasPermissions(
                    context,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            ) {
                try {
                    //授权
                    val ownerActivity = ownerActivity
                    // The request needs an owner Activity, so with no owner set nothing is asked.
                    if (ownerActivity != null) {
                        EasyPermissions.requestPermissions(
                            ownerActivity, I18nUtils.getString(R.string.cun_chu_tu_pian_dxu_yao_da_kai_wen_jian_quan_xian_i),
                            0, Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                    }
                } catch (e: Exception) {
                    e.toString()
                }
                return@setOnClickListener
            }
            ActivityManager.getInstance().showDialog()

            // The bitmap is taken from the whole saveView, which holds the caption and the QR
            // code.
            val bitmap = BitmapUtils.viewToBitmap(binding.saveView.root)

            if (bitmap == null) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.tu_pian_sheng_chan_shi_bai_i))
                ActivityManager.getInstance().dismissDialog()
                return@setOnClickListener
            }

            // The image is saved to the album under the name "<name>_code". The toast reports
            // success or failure, and the busy indicator is hidden on both paths.
            val isSuccess = SaveUtils.saveBitmapToAlbum(context, bitmap, "${name}_code")
            if (isSuccess) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.tu_pian_bao_cun_cheng_gong_i))
            } else {
                AppInfoUtils.toast(I18nUtils.getString(R.string.tu_pian_bao_cun_shi_bai_dke_yi_cao_zuo_jie_ping_i))
            }
            ActivityManager.getInstance().dismissDialog()
        }
    }

    /**
     * This override hides any manager dialog that is still showing and frees the QR bitmap before
     * the dialog itself closes, so every close path, including closeBtn, gets both.
     */
    override fun dismiss() {
        ActivityManager.getInstance().dismissDialog()
        binding.saveView.barCodeIv.setImageBitmap(null)
        super.dismiss()
    }

    protected var permissions = arrayOf<String>(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
}
