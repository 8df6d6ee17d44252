/*
 * Lets the user view, rename, rebind goods to, save or delete one product QR code record passed in
 * as the activity's model. The QR bitmap is rendered locally from the record's URL and shown in
 * two image views, one of them inside a layout that can be captured and stored in the photo album.
 * eCodeModel and bindGoods are the shared state: the goods picker rewrites bindGoods, and save
 * sends it with the edited name to DataManager. Server results come back in callbacks that toast
 * the message and, on success, close the screen after a short delay.
 */
package com.talvatia.pay.saas.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.widget.TextView
import com.talvatia.pay.ability.FyAbility
import com.talvatia.pay.baselibrary.util.SaveUtils
import com.talvatia.pay.dialog.CommomDialog
import com.talvatia.pay.dialog.utils.ViewHelps
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.databinding.ActivityEditQrEProductCodeBinding
import com.talvatia.pay.saas.fragment.product.SelectSpShopProductFragment
import com.talvatia.pay.saas.listener.SelectProductOrTypeListener
import com.talvatia.pay.saas.model.ProductCodeModel
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.BitmapUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.translate.I18nUtils

class EditEProductCodeActivity : BaseActivity() {

    lateinit var binding: ActivityEditQrEProductCodeBinding
    /**
     * Null only when the activity was opened without a ProductCodeModel, in which case onCreate
     * finishes before the layout is set.
     */
    var eCodeModel: ProductCodeModel? = null
    /**
     * Working copy of the bound goods ids, seeded from the model and replaced wholesale by each
     * picker selection, so an unsaved choice never touches the model's own list.
     */
    var bindGoods = mutableListOf<Long>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated before the null check so that onDestroy, which runs even after the early
        // finish, finds the lateinit binding initialized.
        this.binding = ActivityEditQrEProductCodeBinding.inflate(layoutInflater)
        eCodeModel = model as ProductCodeModel?
        if (eCodeModel == null) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.shu_ju_you_wu_i))
            finish()
            return
        }
        setContentView(binding.root)
    }

    override fun initViews() {
        // One square bitmap of ViewHelps.widthPs on each side is shared by both image views. It is
        // null when the record has no qrCodeUrl.
        val ec = eCodeModel?.qrCodeUrl?.let {
            FyAbility.generateQRCode(it, ViewHelps.widthPs, ViewHelps.widthPs)
        }
        binding.tableQrCodeIv.setImageBitmap(ec)
        binding.saveView.barCodeIv.setImageBitmap(ec)
        binding.saveView.tableNameTv.text = eCodeModel?.eCodeName
        binding.codeNameEt.setText(eCodeModel?.eCodeName)
        binding.codeNameEt.setOnEditorActionListener(actionListener)
        bindGoods.clear()
        // Throws if the model carries no goodsIdList.
        bindGoods.addAll(eCodeModel?.goodsIdList!!)
        binding.productNmTv.text =
            I18nUtils.getString(R.string.yi_bang_yisjian_shang_pin, bindGoods.size)
        binding.productNmTv.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            // Each bound id is entered into selectGoodsMap with an empty string value so the
            // picker opens with those goods already ticked.
            var select = SelectSpShopProductFragment.newInstance()
            select.inActivity = false
            select.isQueryProductForBindEcode = true
            select.btnTxt = I18nUtils.getString(R.string.xuan_hao_le)
            for (gid in bindGoods) {
                select.selectGoodsMap[gid] = ""
            }
            select.selectListener = object : SelectProductOrTypeListener {
                override fun selectedCallback(
                    ids: MutableList<Long>,
                    map: MutableMap<Long, String>,
                    isGoods: Boolean
                ) {
                    // The callback's ids replace the previous binding entirely, so 3 bound goods
                    // followed by a 2-item selection gives a count of 2.
                    bindGoods.clear()
                    bindGoods.addAll(ids)
                    binding.productNmTv.text =
                        I18nUtils.getString(R.string.yi_bang_yisjian_shang_pin, bindGoods.size)
                    select.dismiss()
                }

            }
            // showNow commits the fragment transaction synchronously instead of queuing it.
            select.showNow(supportFragmentManager, "scan_e_code_fragment_bind_product")
        }
        binding.simpleSaveBtn.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            save(false)
        }
        binding.saveToPhoneBtn.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            save(true)
        }
        binding.deleteTableIv.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            actDeleteTable()
        }
    }

    private fun actDeleteTable() {
        // Without an eCode there is nothing to delete, so the tap is ignored without a message.
        val eCode = eCodeModel?.eCode ?: return
        val dialog =
            CommomDialog(activity, I18nUtils.getString(R.string.que_shi_shan_chu_ci_shang_pin_ma_j))
        dialog.setPositiveButton(I18nUtils.getString(R.string.confirm))
            .setNegativeButton(I18nUtils.getString(R.string.cancel))
        // The dialog is dismissed whichever button was pressed. Only the positive one triggers the
        // delete.
        dialog.setListener { dialog, isPositive ->
            if (isPositive) {
                actionDelete(eCode)
            }
            dialog.dismiss()
        }
        dialog.show()
    }

    private fun actionDelete(eCode: String) {
        DataManager.getInstance().deleteECode(eCode) {
            // The result arrives after the request, so any progress dialog is closed before either
            // outcome is reported.
            ActivityManager.getInstance().dismissDialog()
            if (it.success) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.shan_chu_cheng_gong_i))
                // Finishing is delayed 300 ms after the success toast. On failure the server
                // message is shown and the screen stays open.
                binding.root.postDelayed({
                    finish()
                }, 300)
            } else {
                AppInfoUtils.toast(it.msg)
            }
        }
    }


    fun save(saveToPhone: Boolean) {
        val name = binding.codeNameEt.text.toString()
        if (TextUtils.isEmpty(name)) {
            // The field's hint text doubles as the prompt for an empty name.
            AppInfoUtils.toast(binding.codeNameEt.hint.toString())
            return
        }
        // The new name is written into the model before the request, so it stays there even if the
        // save fails.
        eCodeModel?.eCodeName = name
        ActivityManager.getInstance().showDialog()
        DataManager.getInstance().saveECode(
            eCodeModel!!.eCode,
            eCodeModel!!.eCodeName,
            bindGoods
        ) {
            ActivityManager.getInstance().dismissDialog()
            if (it.success) {
                if (saveToPhone) {
                    try {
                        ActivityManager.getInstance().showDialog()
                        // The export bitmap is regenerated from the URL and labeled with the saved
                        // name right before capture, so the image matches what was stored.
                        if (!TextUtils.isEmpty(eCodeModel?.qrCodeUrl)) {
                            binding.saveView.barCodeIv.setImageBitmap(
                                FyAbility.generateQRCode(
                                    eCodeModel?.qrCodeUrl!!, ViewHelps.widthPs, ViewHelps.widthPs
                                )
                            )
                        }
                        binding.saveView.tableNameTv.text =
                            eCodeModel?.eCodeName
                        // Renders the whole qrCodeFl container. A null bitmap falls to the
                        // generation-failure branch below.
                        BitmapUtils.viewToBitmap(binding.qrCodeFl)?.let {
                            if (SaveUtils.saveBitmapToAlbum(
                                    this, it, I18nUtils.getString(
                                        R.string.yis_shang_pin_ma,
                                        eCodeModel?.eCodeName
                                    )
                                )
                            ) {
                                AppInfoUtils.toast(I18nUtils.getString(R.string.tu_pian_bao_cun_cheng_gong_i))
                            } else {
                                AppInfoUtils.toast(
                                    I18nUtils.getString(R.string.tu_pian_bao_cun_shi_bai_dke_yi_cao_zuo_jie_ping_i)
                                )
                            }
                        } ?: let {
                            AppInfoUtils.toast(I18nUtils.getString(R.string.tu_pian_sheng_cheng_shi_bai_i))
                            ActivityManager.getInstance().dismissDialog()
                        }
                        ActivityManager.getInstance().dismissDialog()
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                } else {
                    AppInfoUtils.toast(it.msg)
                }
                // On any successful save, whether or not the image was exported, the desk info
                // list is reloaded and the screen closes 1 second later.
                binding.root.postDelayed({
                    DataManager.getInstance().loadDeskInfoList(null)
                    finish()
                }, 1000)
            } else {
                // On a failed save the screen stays open with the edited name and bindings, so the
                // user can try again.
                AppInfoUtils.toast(it.msg)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the generated QR bitmaps from both image views when the activity is destroyed.
        binding.tableQrCodeIv.setImageBitmap(null)
        binding.saveView.barCodeIv.setImageBitmap(null)
    }

    private val actionListener = TextView.OnEditorActionListener { _, _, keyEvent ->
        if (keyEvent != null) {
            if (keyEvent.keyCode == KeyEvent.KEYCODE_ENTER) { // 修改回车键功能
                // Returning true consumes the Enter key, so it triggers no editor action in the
                // name field.
                return@OnEditorActionListener true
            }
        }
        false
    }
}
