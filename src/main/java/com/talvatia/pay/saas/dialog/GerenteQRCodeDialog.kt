/*
 * Shows a full-screen dialog that draws one QR code for a URL onto each of two coloured poster
 * templates, lets the user pick a template with radio buttons, and saves the chosen poster to the
 * photo album. The init block builds a map keyed by each template's drawable resource id. initView
 * adds one radio button per entry, gives the button that same id and renders every poster in
 * advance. A checked-change listener then looks up the template by button id to show its bitmap
 * and recolour the controls. Saving needs write-storage permission: without it, a tap only
 * requests the permission and returns.
 */
package com.talvatia.pay.saas.dialog

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup

import com.talvatia.pay.ability.FyAbility
import com.talvatia.pay.baselibrary.util.FyRes
import com.talvatia.pay.baselibrary.util.SaveUtils
import com.talvatia.pay.dialog.utils.ViewHelps
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.databinding.DialogTableQrcodeNewBinding
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.GlideHelp
import com.talvatia.pay.translate.I18nUtils

import me.jessyan.autosize.internal.CancelAdapt

import pub.devrel.easypermissions.EasyPermissions

/**
 * 桌台二维码
 */
class GerenteQRCodeDialog(context: Context, url: String, name: String) : Dialog(context, R.style.fullDialog),CancelAdapt {
    /**
     * Assigned in onCreate. dismiss, the click handlers and the check listener all read it, so
     * none of them may run before onCreate.
     */
    lateinit var binding: DialogTableQrcodeNewBinding
    var url:String =url
    var name:String =name
    protected var permissions = arrayOf<String>(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
    /**
     * Keys are template drawable ids, and they are reused as radio button ids, so
     * checkedRadioButtonId and checkId can index this map directly. mutableMapOf keeps insertion
     * order, so the blue button is added before the red one.
     */
    var map: Map<Int,BarCodeTemplate>

    init {
        val template1 = R.mipmap.quick_code_temple_blue
        val bean1 = BarCodeTemplate()
        bean1.setColorStr("#0188E1")
        bean1.setTemplateResId(template1)
        bean1.setColorName(I18nUtils.getString(R.string.lan_se))
        bean1.setMoneyLogo(R.mipmap.barcode_rmb_blue)

        val template2 = R.mipmap.quick_code_temple_red
        val bean2 = BarCodeTemplate()
        bean2.setColorStr("#cf2926")
        bean2.setTemplateResId(template2)
        bean2.setColorName(I18nUtils.getString(R.string.hong_se))
        bean2.setMoneyLogo(R.mipmap.barcode_rmb_red)
        val tmp: MutableMap<Int, BarCodeTemplate> = mutableMapOf()
        tmp.put(template1, bean1)
        tmp.put(template2, bean2)
        map = tmp
    }

    /**
     * Decoded resource bitmaps are immutable, so the template is copied as a mutable ARGB_8888
     * bitmap before a Canvas draws on it. Every size and offset comes from the template width. For
     * a width of 1080, the QR code is 568 px square and is drawn at x 257, y 596. If
     * generateQRCode returns null, the plain template is still stored.
     */
    private fun gerenateCode(template: BarCodeTemplate) {
        val bmp = BitmapFactory.decodeResource(context.getResources(), template.getTemplateResId())
        val copy = bmp.copy(Bitmap.Config.ARGB_8888, true)
        val canvas = Canvas(copy)
        val currencySign = LoginCtrl.getInstance().userModel?.currencySign
        var logo: Bitmap? = null
        // The centre logo is used only when the currency sign is "CNY". A null user model or sign
        // leaves the logo null.
        if ("CNY" == currencySign) {
            logo = BitmapFactory.decodeResource(
                context.getResources(),
                template.getMoneyLogo()
            )
        }

        val bitmap = FyAbility.generateQRCode(
            url,
            (copy.width / 1.9).toInt(),
            (copy.width / 1.9).toInt(),
            logo
        )
        if (bitmap != null) {
            canvas.drawBitmap(
                bitmap,
                (copy.width / 4.2).toFloat(),
                (copy.width / 1.81).toFloat(),
                null
            )
        }
        template.setTemplateBitmap(copy)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding= DialogTableQrcodeNewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val window = window
        val lp = window?.attributes
        if (lp != null) {
            // Sets the dialog to 90% of ViewHelps.widthPs. The attributes are written back to the
            // window on the next line so the change takes effect.
            lp.width = (ViewHelps.widthPs * 0.9).toInt()
        }
        window?.attributes = lp
        setCanceledOnTouchOutside(false)
        initView()
        binding.closeBtn.setOnClickListener {
            dismiss()
            binding.saveView.setImageBitmap(null)
        }
    }

    private fun initView() {
        // A fast double tap is ignored, so a single action cannot start two saves.
        binding.saveToPhoneBtn.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            if (!EasyPermissions.hasPermissions(
                    context,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            ) {
                try {
                    // If the dialog has no owner activity, no permission prompt appears and the
                    // tap does nothing.
                    ownerActivity?.let {
                        EasyPermissions.requestPermissions(
                            it,
                            I18nUtils.getString(R.string.cun_chu_tu_pian_dxu_yao_da_kai_wen_jian_quan_xian_i),
                            0,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                    }
                } catch (e: Exception) {
                    e.toString()
                }

                // After granting the permission, the user has to tap again. The request does not
                // resume the save.
                return@setOnClickListener
            }
            // Shows the loading dialog. Each later path hides it again, either directly or through
            // dismiss.
            ActivityManager.getInstance().showDialog()
            val barCodeTemplate = map.get(binding.radioBtn.checkedRadioButtonId)
            var barCodeBmp: Bitmap?= barCodeTemplate?.getTemplateBitmap()
            // The bitmap is null when no button is checked, because the id -1 has no map entry.
            if (barCodeBmp == null) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.tu_pian_sheng_chan_shi_bai_i))
                ActivityManager.getInstance().dismissDialog()
                return@setOnClickListener
            }
            // The album file name is the table name followed by "_code".
            if (SaveUtils.saveBitmapToAlbum(
                    context,
                    barCodeBmp,
                    "${name}_code"
                )
            ) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.tu_pian_bao_cun_cheng_gong_i))
                dismiss()
            } else {
                AppInfoUtils.toast(I18nUtils.getString(R.string.tu_pian_bao_cun_shi_bai_dke_yi_cao_zuo_jie_ping_i))
            }
            ActivityManager.getInstance().dismissDialog()
        }

        for (barCodeTemplate in map.values) {
            val radioGroup = binding.radioBtn
            val radioButton = RadioButton(context)
            radioButton.text = barCodeTemplate.getColorName()
            // Removing the button drawable hides the radio circle. Selection is then shown only
            // through the background colour set in the check listener.
            radioButton.buttonDrawable = null
            radioButton.textSize = 15f
            radioButton.setPadding(30, 0, 30, 0)
            radioButton.tag = barCodeTemplate.getColorStr()
            // This id must equal the map key, or checking the button finds no template.
            radioButton.id = barCodeTemplate.getTemplateResId()
            radioButton.gravity = Gravity.CENTER
            radioButton.setTextColor(radioButton.getResources().getColorStateList(R.color.black_while_color))
            val layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
            radioGroup.addView(radioButton, layoutParams)
            // Every poster is rendered up front, so switching templates and saving both reuse the
            // cached bitmaps instead of rebuilding them.
            gerenateCode(barCodeTemplate)
        }
        binding.saveView.setScaleType(ImageView.ScaleType.FIT_XY)

        binding.radioBtn.setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener{
            override fun onCheckedChanged(group: RadioGroup?, checkId: Int) {
                val barCodeTemplate1 = map.get(checkId)
                val bitmap = barCodeTemplate1?.getTemplateBitmap()
                val requestManager = GlideHelp.requestManager()
                requestManager.load(bitmap).into(binding.saveView)

                val childCount = binding.radioBtn.childCount
                // Clears the background of every unchecked button. The checked button and the save
                // button both take the template's colour.
                for (i in 0..< childCount) {
                    val childAt: View = binding.radioBtn.getChildAt(i)
                    if (childAt.id != checkId) {
                        childAt.setBackgroundColor(
                            FyRes.getColor(
                                R.color.transparent
                            )
                        )
                    } else {
                        // Color.parseColor throws on a malformed string. Both colours set in init
                        // are valid hex values.
                        val parseColor =
                            Color.parseColor(barCodeTemplate1?.getColorStr())
                        binding.saveToPhoneBtn.setCardBackgroundColor(parseColor)
                        childAt.setBackgroundColor(parseColor)
                    }
                }
            }
        })

        // This call must follow listener registration. Checking the blue button fires the
        // listener, which shows the first preview and colours the controls.
        binding.radioBtn.check(R.mipmap.quick_code_temple_blue)
    }

    /**
     * Hides any loading dialog and clears the preview before closing, whether the dialog closes
     * from the close button or after a successful save.
     */
    override fun dismiss() {
        ActivityManager.getInstance().dismissDialog()
        binding.saveView.setImageBitmap(null)
        super.dismiss()
    }

    /**
     * Holds one poster template's colour, display name, drawable ids and rendered bitmap. The
     * field defaults match the blue template.
     */
    class BarCodeTemplate {
        /**
         * Stays null until gerenateCode stores the rendered poster.
         */
        private var templateBitmap: Bitmap? = null
        private var colorStr: String = "#0188E1"
        private var templateResId: Int = R.mipmap.quick_code_temple_blue
        private var colorName: String? = I18nUtils.getString(R.string.lan_se)
        private var moneyLogo: Int = R.mipmap.barcode_rmb_blue
        fun getColorStr(): String {
            return colorStr
        }

        fun setColorStr(colorStr: String) {
            this.colorStr = colorStr
        }

        fun getTemplateResId(): Int {
            return templateResId
        }

        fun setTemplateResId(templateResId: Int) {
            this.templateResId = templateResId
        }

        fun getColorName(): String? {
            return colorName
        }

        fun setColorName(colorName: String?) {
            this.colorName = colorName
        }

        fun getMoneyLogo(): Int {
            return moneyLogo
        }

        fun setMoneyLogo(moneyLogo: Int) {
            this.moneyLogo = moneyLogo
        }

        fun getTemplateBitmap(): Bitmap? {
            return templateBitmap
        }

        fun setTemplateBitmap(templateBitmap: Bitmap?) {
            this.templateBitmap = templateBitmap
        }
    }
}
