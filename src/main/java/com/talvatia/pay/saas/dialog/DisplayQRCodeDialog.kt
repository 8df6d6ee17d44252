/*
 * Shows a dialog with a title, a QR code or an image loaded from a URL, an optional hint, and a
 * button that saves the rendered card to the photo album. The constructors only store values.
 * onCreate inflates the binding, sets the window width and wires the buttons. The views are filled
 * in the show listener, so the content is applied each time the dialog appears. Saving checks the
 * write permission, turns binding.saveView.root into a bitmap and passes it to SaveUtils.
 * ActivityManager showDialog/dismissDialog calls surround each piece of loading work.
 */
package com.talvatia.pay.saas.dialog

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.talvatia.pay.ability.FyAbility
import com.talvatia.pay.baselibrary.util.SaveUtils
import com.talvatia.pay.dialog.utils.ViewHelps
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.databinding.DialogTableQrcodeBinding
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.BitmapUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.GlideHelp
import com.talvatia.pay.translate.I18nUtils
import pub.devrel.easypermissions.EasyPermissions

/**
 *   desc : 展示二维码
 */
class DisplayQRCodeDialog : Dialog {
    /**
     * Holds the image address to load when loadImg is true; otherwise it is the text encoded into
     * the QR code.
     */
    var url: String
    var name: String
    /**
     * When not empty, this must be a value Color.parseColor accepts, or initView throws
     * IllegalArgumentException.
     */
    var titleColor: String
    var hintString: String = ""
    var loadImg: Boolean
    /**
     * Assigned in onCreate; dismiss checks isInitialized because it can run before that.
     */
    lateinit var binding: DialogTableQrcodeBinding

    constructor(context: Context, url: String, name: String, titleColor: String, hintString: String, loadImg: Boolean) : super(context, R.style.fullDialog) {
        this.url = url
        this.name = name
        this.titleColor = titleColor
        this.hintString = hintString
        this.loadImg = loadImg
    }

    /**
     * The shorter constructors default the hint to empty, which hides the tip, and loadImg to
     * false, which generates a QR code.
     */
    constructor(context: Context, url: String, name: String, titleColor: String) : this(context, url, name, titleColor, "", false)

    constructor(context: Context, url: String, name: String, titleColor: String, hintString: String) : this(context, url, name, titleColor, hintString, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogTableQrcodeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The attributes are changed and then assigned back so the new width takes effect; for
        // example, a widthPs of 1080 gives a width of 972.
        val params = this.window?.attributes
        if (params != null) {
            params.width = (ViewHelps.widthPs * 0.9).toInt()
        }
        this.window?.attributes = params
        setCanceledOnTouchOutside(false)
        setOnShowListener {
            ActivityManager.getInstance().showDialog()
            binding.saveView.tableNameTv.text = name
            // Either load the image from the url or render the url itself as a QR code
            if (loadImg)
                GlideHelp.requestManager().load(url).into(binding.saveView.barCodeIv)
            else
                binding.saveView.barCodeIv.setImageBitmap(FyAbility.generateQRCode(url, ViewHelps.widthPs, ViewHelps.widthPs))
            if (TextUtils.isEmpty(hintString)) {
                binding.tipsTv.visibility = View.GONE
            } else {
                binding.tipsTv.visibility = View.VISIBLE
                binding.tipsTv.text = hintString
            }

            ActivityManager.getInstance().dismissDialog()
        }

        binding.closeBtn.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            dismiss()
            binding.saveView.barCodeIv.setImageBitmap(null)
        }
        initView()
    }

    private fun initView() {
        // With an empty titleColor, the title keeps the text color and background set in the
        // layout.
        if (!TextUtils.isEmpty(titleColor)) {
            binding.saveView.tableNameTv.setTextColor(Color.parseColor(titleColor))
            // This is an exact, case-sensitive string match; every other color gets the premake
            // background.
            if(titleColor=="#06BC6F")
                binding.saveView.tableNameTv.setBackgroundResource(R.drawable.bg_takeout_code)
            else
                binding.saveView.tableNameTv.setBackgroundResource(R.drawable.bg_premake_code)
        }
        binding.saveToPhoneBtn.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            // Without write permission, it asks through ownerActivity (only when set) and returns
            // without saving, so the user must tap again after granting; exceptions from the
            // request are caught.
            if (!EasyPermissions.hasPermissions(context, WRITE_EXTERNAL_STORAGE)) {
                try {
                    if (ownerActivity != null) {
                        EasyPermissions.requestPermissions(ownerActivity!!, I18nUtils.getString(R.string.cun_chu_tu_pian_dxu_yao_da_kai_wen_jian_quan_xian_i), 0, WRITE_EXTERNAL_STORAGE)
                    }
                } catch (e: Exception) {
                    e.toString()
                }
                return@setOnClickListener
            }
            ActivityManager.getInstance().showDialog()
            // Only the included saveView card is captured, so the tip and the buttons outside it
            // are not part of the saved image.
            val bitmap = BitmapUtils.viewToBitmap(binding.saveView.root)
            if (bitmap == null) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.tu_pian_sheng_chan_shi_bai_i))
                // The loading indicator is closed before the early return so it does not stay
                // visible.
                ActivityManager.getInstance().dismissDialog()
                return@setOnClickListener
            }
            // The file name is built from name, for example "A1" gives "A1_code".
            if (SaveUtils.saveBitmapToAlbum(context, bitmap, "${name}_code")) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.tu_pian_bao_cun_cheng_gong_i))
            } else {
                AppInfoUtils.toast(I18nUtils.getString(R.string.tu_pian_bao_cun_shi_bai_dke_yi_cao_zuo_jie_ping_i))
            }
            ActivityManager.getInstance().dismissDialog()
        }
    }

    /**
     * Every close path comes through here, so the loading indicator is closed and the image is
     * cleared before the window goes away.
     */
    override fun dismiss() {
        ActivityManager.getInstance().dismissDialog()
        if (::binding.isInitialized) binding.saveView.barCodeIv.setImageBitmap(null)
        super.dismiss()
    }

    protected var permissions = arrayOf(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE)

}
