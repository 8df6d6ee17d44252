/*
 * Shows and edits one table's QR codes: the main table code comes first and any child table codes
 * follow, each as a page in a ViewPager2. The page index in codeIndex decides which edit fields,
 * bind buttons and audit views are visible, and which entry the delete and save actions use. Area
 * choices come from the server, or from the local database when that yields nothing, and are
 * deduplicated by name before they fill the spinner. Saving sends the edited name, seat count and
 * area, can also render the current code into an offscreen view and store it in the photo album,
 * and then closes the screen after a short delay.
 */
package com.talvatia.pay.saas.activity

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.elvishew.xlog.XLog
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.talvatia.pay.ability.FyAbility
import com.talvatia.pay.baselibrary.BaseLanguage
import com.talvatia.pay.baselibrary.Messaage.BaseMessage
import com.talvatia.pay.baselibrary.Messaage.MessageType
import com.talvatia.pay.baselibrary.util.EventBusHelp
import com.talvatia.pay.baselibrary.util.FyRes
import com.talvatia.pay.baselibrary.util.SaveUtils
import com.talvatia.pay.dialog.CommomDialog
import com.talvatia.pay.dialog.utils.ViewHelps
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.data.OnDataListener
import com.talvatia.pay.saas.databinding.ActivityEditTableQrCodeBinding
import com.talvatia.pay.saas.manager.SqliteProductManager
import com.talvatia.pay.saas.model.ChildTableModel
import com.talvatia.pay.saas.model.DeskAreaModel
import com.talvatia.pay.saas.model.TabEntity
import com.talvatia.pay.saas.model.TableInfoModel
import com.talvatia.pay.saas.model.UserModel
import com.talvatia.pay.saas.model.VideoAuditDetailModel
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.BitmapUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.translate.I18nUtils

/**
 * Expects the launching code to pass a TableInfoModel through the inherited model property;
 * without it the screen closes right away.
 */
class EditTableQrCodeActivity : BaseActivity() {
    lateinit var binding: ActivityEditTableQrCodeBinding
    var tableModel: TableInfoModel? = null
    /**
     * Raw areas as loaded, duplicates included; save() indexes into this list using the spinner
     * position.
     */
    var areaList: MutableList<DeskAreaModel> = mutableListOf()
    /**
     * Area name to area id, with the first id kept for each name; its keys, in insertion order,
     * are the spinner items.
     */
    var areaMap = LinkedHashMap<String, Long>()
    /**
     * Pager data: index 0 is always the synthetic main-table entry built in initViews, and the
     * rest are the child tables.
     */
    val tableCodeList = mutableListOf<ChildTableModel>()
    lateinit var qrCodeAdapter: QuickAdapter<*>
    /**
     * Index of the selected pager page, kept in step by onPageSelected and reset in actionDelete
     * when only the main entry is left.
     */
    var codeIndex = 0
    /**
     * Last audit status and message from showAuditStatus, kept so refreshAuditViewsVisibility can
     * run again on page changes without a new request.
     */
    private var currentAuditStatus = ""
    private var currentAuditMsg = ""
    val mUserModel: UserModel by lazy(EditTableQrCodeActivityUserModelProvider)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditTableQrCodeBinding.inflate(layoutInflater)
        // The cast allows null, so a missing model reaches the check below instead of throwing.
        tableModel = model as TableInfoModel?
        if (tableModel == null) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.shu_ju_you_wu_i))
            finish()
            return
        }
        // The layout is attached only after the model check, so a screen that is closing never
        // shows it.
        setContentView(binding.root)
    }

    override fun initViews() {
        //添加当前主桌条码

        val model = ChildTableModel()
        // The main table is wrapped as a ChildTableModel with subTableFlag "0" so the pager
        // adapter can treat it like the child entries.
        model.subTableFlag = "0"
        model.tableId = tableModel?.tableId
        model.qrCodeUrl = tableModel?.qrCodeUrl
        model.termId = tableModel?.termId
        model.tableNm = I18nUtils.getString(R.string.zhu_zhuo_ma)
        model.termType = tableModel?.termType ?: ""
        tableCodeList.add(model)

        val subTableInfoList = tableModel?.subTableInfoList
        if (subTableInfoList != null && subTableInfoList.isNotEmpty()) {
            // Child tables are appended after the main entry, which keeps the rule that position 0
            // is the main table.
            tableCodeList.addAll(subTableInfoList)
        }

        qrCodeAdapter = object : QuickAdapter<ChildTableModel>(tableCodeList) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_table_qr_code
            }

            // The QR image is drawn only when handleScanCodeShopAuth() is true; otherwise the
            // image is hidden and the disabled notice is shown in its place.
            override fun convert(holder: VH, data: ChildTableModel, position: Int) {
                val shopAuthDisableTv =
                    holder.getView<TextView>(R.id.shopAuthDisableTv)
                if (mUserModel.handleScanCodeShopAuth()) {
                    val bitmap =
                        FyAbility.generateQRCode(
                            data.qrCodeUrl,
                            ViewHelps.widthPs,
                            ViewHelps.widthPs
                        )
                    val iv = holder.getView<ImageView>(R.id.tableQrCodeIv)
                    iv.setImageBitmap(bitmap)
                    shopAuthDisableTv.visibility = View.GONE

                } else {
                    val iv = holder.getView<ImageView>(R.id.tableQrCodeIv)
                    iv.visibility = View.GONE;
                    shopAuthDisableTv.visibility = View.VISIBLE
                }
                val tableNameTv = holder.getView<TextView>(R.id.tv_table_name)
                tableNameTv.text = StringBuilder().apply {
                    append(data.tableNm)
                    // A peng code entry gets an extra localized suffix after its table name.
                    if (data.isPengCode()) {
                        append(I18nUtils.getString(R.string.openg_yi_peng_ma_p))
                    }
                }.toString()
            }
        }

        binding.vpQrcodes.apply {
            adapter = qrCodeAdapter
            // Keeps up to three pages on each side of the current one bound, so nearby QR bitmaps
            // are not rebuilt on every swipe.
            offscreenPageLimit = 3

            setPageTransformer(EditTableQrCodeActivityScalePageTransformer())
        }

        // Sets the indicator and bind buttons for the starting list before the page callback is
        // registered.
        refreshUI()

        binding.vpQrcodes.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                codeIndex = position
                binding.indicator.setSelected(position)

                // Name, area and seat fields edit only the main table, so they are shown on page 0
                // and hidden on every child page.
                if (codeIndex == 0) {
                    //主桌编辑
                    binding.qrcodeTitleTv.visibility = View.VISIBLE
                    binding.tableNameEt.visibility = View.VISIBLE
                    binding.areaTitleTv.visibility = View.VISIBLE
                    binding.areaSp.visibility = View.VISIBLE
                    binding.seatTitleTv.visibility = View.VISIBLE
                    binding.seatNmEt.visibility = View.VISIBLE
                    refreshAuditViewsVisibility()
                    // With children present the first bind button is shown, and with none the
                    // second one is shown; both call toBind().
                    if (tableCodeList.size > 1) {
                        binding.tvBindChildCode.visibility = View.VISIBLE
                        binding.tvBindChildCode1.visibility = View.GONE
                    } else {
                        binding.tvBindChildCode.visibility = View.GONE
                        binding.tvBindChildCode1.visibility = View.VISIBLE
                    }

                } else {//子桌编辑
                    binding.qrcodeTitleTv.visibility = View.GONE
                    binding.tableNameEt.visibility = View.GONE
                    binding.areaTitleTv.visibility = View.GONE
                    binding.areaSp.visibility = View.GONE
                    binding.seatTitleTv.visibility = View.GONE
                    binding.seatNmEt.visibility = View.GONE
                    binding.tvBindChildCode.visibility = View.GONE
                    binding.tvBindChildCode1.visibility = View.GONE
                    refreshAuditViewsVisibility()
                }
                // Without shop scan authority, both bind buttons and the save-to-phone button stay
                // hidden on every page, overriding the choices above.
                if (!mUserModel.handleScanCodeShopAuth()) {
                    binding.tvBindChildCode.visibility = View.GONE
                    binding.tvBindChildCode1.visibility = View.GONE
                    binding.saveToPhoneBtn.visibility = View.GONE
                }
            }
        })

        // codeIndex is still 0 here, so the offscreen save view starts with the main table code;
        // saveToPhone redraws it before capturing.
        val bitmap = FyAbility.generateQRCode(
            tableCodeList[codeIndex].qrCodeUrl,
            ViewHelps.widthPs,
            ViewHelps.widthPs
        )//二维码条码
        binding.saveView.barCodeIv.setImageBitmap(bitmap)
        binding.saveView.tableNameTv.setText(tableModel?.tableNm)
        binding.tableNameEt.setText(tableModel?.tableNm)
        binding.seatNmEt.setText(tableModel?.seatNum.toString())


        binding.tvBindChildCode.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            toBind()
        }
        binding.tvBindChildCode1.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            toBind()
        }
        binding.reSyncMaterialsBtn.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            reSyncMaterials()
        }
        binding.simpleSaveBtn.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            save(false)
        }
        // The listener is attached to the seat field only, so Enter there is consumed instead of
        // reaching the default handling.
        binding.seatNmEt.setOnEditorActionListener(actionListener)
        binding.saveToPhoneBtn.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            save(true)
        }
        // The tab strip appears only when shop authority is granted, a takeout URL is set and the
        // merchant is heavy-business; in every other case it stays hidden.
        if (mUserModel?.handleScanCodeShopAuth() == true) {
            if (!TextUtils.isEmpty(tableModel?.takeOutUrl)) {
                if (mUserModel?.isHeavyBusi() == true) {//重餐饮商户再展示外带码
                    binding.takeOutCodeIv.setImageBitmap(
                        FyAbility.generateQRCode(
                            tableModel?.takeOutUrl,
                            ViewHelps.widthPs,
                            ViewHelps.widthPs
                        )
                    )
                    binding.typeTabLayout.setOnTabSelectListener(object : OnTabSelectListener {
                        override fun onTabSelect(position: Int) {
                            // Tab 0 shows the table code pager and tab 1 shows the takeout code;
                            // the two views are never visible at the same time.
                            when (position) {
                                0 -> {
                                    binding.tableCodeViewCl.visibility =
                                        View.VISIBLE
                                    binding.takeOUtLl.visibility =
                                        View.GONE
                                }
                                1 -> {
                                    binding.tableCodeViewCl.visibility =
                                        View.GONE
                                    binding.takeOUtLl.visibility =
                                        View.VISIBLE
                                }
                            }
                        }

                        override fun onTabReselect(position: Int) {
                        }
                    })

                    binding.typeTabLayout.setTabData(
                        arrayListOf<CustomTabEntity>(
                            TabEntity(
                                I18nUtils.getString(R.string.zhuo_tai_ma)
                            ), TabEntity(
                                I18nUtils.getString(R.string.wai_dai_ma)
                            )
                        )
                    )
                    binding.typeTabLayout.visibility = View.VISIBLE
                } else {//如果是非重餐饮商户，则不展示外带码
                    binding.typeTabLayout.visibility = View.GONE
                }
            } else {//未配置外带码
                binding.typeTabLayout.visibility = View.GONE
            }
        } else {//商户权限被停用
            binding.typeTabLayout.visibility = View.GONE
        }


        binding.saveTakeOutCodeTv.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            // The takeout code is saved through the same capture path, labeled with the takeout
            // name format and the table name.
            this.saveToPhone(
                tableModel?.takeOutUrl,
                I18nUtils.getString(R.string.yisfwai_dai_ma, tableModel?.tableNm)
            )
        }
        binding.deleteTableIv.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            // On page 0 the main table id is deleted; on any other page the id of the selected
            // child entry is used, and a null id makes the click do nothing.
            if (codeIndex == 0) {
                val tableId = tableModel?.tableId
                if (tableId != null) {
                    val dialog = CommomDialog(
                        getActivity(),
                        I18nUtils.getString(R.string.que_shi_shan_chu_ci_zhuo_tai_ma_j)
                    )
                    dialog.setPositiveButton(I18nUtils.getString(R.string.confirm))
                        .setNegativeButton(I18nUtils.getString(R.string.cancel))
                    dialog.setListener { dialog, isPositive ->
                        if (isPositive) {
                            actionDelete(tableId)
                        }
                        dialog.dismiss()
                    }
                    dialog.show()
                }
            } else {
                val tableId = tableCodeList[codeIndex].tableId
                if (tableId != null) {
                    val dialog = CommomDialog(
                        getActivity(),
                        I18nUtils.getString(
                            R.string.que_shi_shan_chu_zhuo_tai_yisma_j,
                            tableCodeList[codeIndex].tableNm
                        )
                    )
                    dialog.setPositiveButton(I18nUtils.getString(R.string.confirm))
                        .setNegativeButton(I18nUtils.getString(R.string.cancel))
                    dialog.setListener { dialog, isPositive ->
                        if (isPositive) {
                            actionDelete(tableId)
                        }
                        dialog.dismiss()
                    }
                    dialog.show()
                }
            }
        }

        // Loading areas shows a progress dialog that handleAreaInfo closes once the spinner is
        // filled.
        loadAreaList()
    }

    /**
     * Example: a main table with two children gives three entries, so the first bind button and a
     * three-dot indicator are shown; the main table alone hides the indicator and shows the second
     * bind button.
     */
    private fun refreshUI() {
        if (tableCodeList.size > 1) {
            binding.tvBindChildCode.visibility = View.VISIBLE
            binding.tvBindChildCode1.visibility = View.GONE
            binding.indicator.visibility = View.VISIBLE
            // 设置指示器数量并更新
            binding.indicator.setupDots(tableCodeList.size)
        } else {
            binding.tvBindChildCode.visibility = View.GONE
            binding.tvBindChildCode1.visibility = View.VISIBLE
            binding.indicator.visibility = View.GONE
        }

        if (!mUserModel.handleScanCodeShopAuth()) {
            binding.tvBindChildCode.visibility = View.GONE
            binding.tvBindChildCode1.visibility = View.GONE
            binding.saveToPhoneBtn.visibility = View.GONE
        }
    }

    private fun toBind() {
        // A root view tag of false blocks binding and shows a notice; any other tag, including
        // none, opens the scan screen.
        val tag = binding.root.tag
        if (tag is Boolean && tag == false) {
            val dialog = CommomDialog(
                this,
                I18nUtils.getString(R.string.gai_shang_hu_bu_shi_shi_yong_xin_ban_xiao_cheng_xu_de_shang_hu_dwu_fa_bang_ding_e)
            )
            dialog.setTitle(BaseLanguage.tips)
            dialog.setNegativeButton(FyRes.getString(R.string.i_konew))
            dialog.setListener { _, _ ->
                dialog.dismiss()
            }
            dialog.show()
            return
        }
        // Passes the fixed value 103L and the main table id to the scan screen.
        ScanTableCodeActivity.toThere(
            this,
            103L,
            tableModel?.tableId
        )
    }

    private fun actionDelete(tableId: Long) {
        DataManager.getInstance()
            .tableDelete(tableId) { status ->
                ActivityManager.getInstance().dismissDialog()
                if (status.success) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.shan_chu_zhuo_tai_cheng_gong_i))
                    // A child deletion removes that page and refreshes the indicator; deleting the
                    // main table (index 0) closes the screen after 300 ms instead.
                    if (codeIndex > 0) {
                        tableCodeList.removeAt(codeIndex)
                        qrCodeAdapter.notifyDataSetChanged()
                        refreshUI()
                        // When only the main entry is left, codeIndex is reset and the main-table
                        // fields are shown again, because onPageSelected may not fire for that
                        // change.
                        if (tableCodeList.size == 1) {
                            codeIndex = 0

                            //主桌编辑
                            binding.qrcodeTitleTv.visibility = View.VISIBLE
                            binding.tableNameEt.visibility = View.VISIBLE
                            binding.areaTitleTv.visibility = View.VISIBLE
                            binding.areaSp.visibility = View.VISIBLE
                            binding.seatTitleTv.visibility = View.VISIBLE
                            binding.seatNmEt.visibility = View.VISIBLE
                        }
                    } else {
                        binding.root.postDelayed({
                            finish()
                        }, 300)
                    }
                    // The delete event is posted after both kinds of successful deletion, but not
                    // after a failed one.
                    EventBusHelp.post(BaseMessage(MessageType.TABLE_QRCODE_DELETE_SUCCESS))
                } else {
                    AppInfoUtils.toast(status.msg)
                }
            }
    }

    private fun loadVideoAuditStatus() {
        DataManager.getInstance()
            .videoAuditDetail(object : OnDataListener<VideoAuditDetailModel> {
                override fun callBack(status: HttpStatus<VideoAuditDetailModel>) {
                    // A failed request or an empty result is shown as an empty status with the
                    // not-uploaded text, which makes the status clickable for upload.
                    if (status.success && status.obj != null) {
                        val detail = status.obj!!
                        showAuditStatus(detail.auditStatus, detail.getStatusText(), detail.auditMsg ?: "")
                    } else {
                        showAuditStatus("", I18nUtils.getString(R.string.wei_shang_chuan_shi_pin))
                    }
                }
            })
    }

    /**
     * Stores the status and message for later visibility checks, colors the status text, and sets
     * the upload link. Statuses 03, 06 and 07 share one color, 05 uses another and anything else a
     * third. Only 06 and the empty status are underlined, and only they get a click listener.
     */
    private fun showAuditStatus(
        auditStatus: String,
        statusText: String,
        auditMsg: String = ""
    ) {
        currentAuditStatus = auditStatus
        currentAuditMsg = auditMsg
        binding.auditStatusTv.text = statusText
        binding.auditTipsTv.text = auditMsg
        when (auditStatus) {
            "03" -> {
                binding.auditStatusTv.setTextColor(Color.parseColor("#FFFF4D4F"))
                binding.auditStatusTv.paint.isUnderlineText = false
            }

            "05" -> {
                binding.auditStatusTv.setTextColor(Color.parseColor("#FF28C72F"))
                binding.auditStatusTv.paint.isUnderlineText = false
            }

            "06" -> {
                binding.auditStatusTv.setTextColor(Color.parseColor("#FFFF4D4F"))
                binding.auditStatusTv.paint.isUnderlineText = true
            }

            "07" -> {
                binding.auditStatusTv.setTextColor(Color.parseColor("#FFFF4D4F"))
                binding.auditStatusTv.paint.isUnderlineText = false
            }

            else -> {
                binding.auditStatusTv.setTextColor(Color.parseColor("#FFFF8C00"))
                binding.auditStatusTv.paint.isUnderlineText = auditStatus.isEmpty()
            }
        }

        // The old listener is cleared first so a status change can remove the upload link.
        binding.auditStatusTv.setOnClickListener(null)
        if (auditStatus == "06" || auditStatus.isEmpty()) {
            binding.auditStatusTv.setOnClickListener {
                if (com.talvatia.pay.saas.utils.ClickUtils.isFastDoubleClick()) return@setOnClickListener
                com.talvatia.pay.saas.activity.VideoUploadActivity.toThere(this)
            }
        }
        refreshAuditViewsVisibility()
    }

    private fun refreshAuditViewsVisibility() {
        // getOrNull guards against codeIndex being past the list, such as right after a page is
        // removed, in which case all audit views are hidden.
        val currentChildModel = tableCodeList.getOrNull(codeIndex)
        val isPengCode = currentChildModel != null && currentChildModel.isPengCode()
        binding.auditStatusTitleTv.visibility = if (isPengCode) View.VISIBLE else View.GONE
        binding.auditStatusTv.visibility = if (isPengCode) View.VISIBLE else View.GONE
        binding.auditTipsTv.visibility = if (isPengCode && currentAuditMsg.isNotEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // The resync button appears only on a peng code page whose last loaded status is "03".
        binding.reSyncMaterialsBtn.visibility = if (isPengCode && currentAuditStatus == "03") {
            View.VISIBLE
        } else {
            View.GONE
        }

    }

    /**
     * On success the audit status is reloaded so the new state shows; on failure the server
     * message is shown in a dialog that only has a dismiss button.
     */
    private fun reSyncMaterials() {
        ActivityManager.getInstance().showDialog()
        DataManager.getInstance().videoAuditReSyncMaterials(object : OnDataListener<VideoAuditDetailModel> {
            override fun callBack(status: HttpStatus<VideoAuditDetailModel>) {
                ActivityManager.getInstance().dismissDialog()
                if (status.success) {
                    AppInfoUtils.toast(status.msg)
                    loadVideoAuditStatus()
                } else {
                    val dialog = CommomDialog(
                        this@EditTableQrCodeActivity,
                        status.msg
                    )
                    dialog.setTitle(BaseLanguage.tips)
                    dialog.setNegativeButton(FyRes.getString(R.string.i_konew))
                    dialog.setListener { dialog, _ ->
                        dialog.dismiss()
                    }
                    dialog.show()
                }
            }
        })
    }

    fun loadAreaList() {
        ActivityManager.getInstance().showDialog()
        DataManager.getInstance()
            .loadDeskArea(false) { status ->
                if (status.success) {
                    // Only a successful response replaces the list; on failure the previous
                    // contents stay.
                    areaList.clear()
                    areaList.addAll(status.obj)
                }
                // When the list is still empty, whether from a failed request or an empty reply,
                // areas stored in the local database are used instead.
                if (areaList.isEmpty()) {
                    areaList.addAll(SqliteProductManager.getInstance().findDeskAreas())
                }
                handleAreaInfo()
            }
    }

    fun save(saveToPhone: Boolean) {
        val tableName = binding.tableNameEt.text.toString()
        if (TextUtils.isEmpty(tableName)) {
            AppInfoUtils.toast(binding.tableNameEt.hint.toString())
            return
        }
        val seatNum = binding.seatNmEt.text.toString()
        if (TextUtils.isEmpty(seatNum)) {
            AppInfoUtils.toast(binding.seatNmEt.hint.toString())
            return
        }
        // Both fields were checked for empty text above, so the seat value is parsed only after
        // that check.
        val seatNumInt = seatNum.toInt()
        val areaIndex = binding.areaSp.selectedItemPosition
        // A missing selection is refused here when the table has no area id.
        if (areaIndex < 0) {
            if (tableModel?.areaId == null) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.qing_xuan_ze_qu_yu))
                return
            }
        }
        // With a negative index and a set area id, this check fails as well, so the same
        // choose-area toast is shown.
        if (areaIndex in 0..areaList.size) {
            val areaModel = areaList[areaIndex]
            // tableModel is changed in place before the request, so the new values stay on it even
            // if the request fails.
            tableModel?.seatNum = seatNumInt
            tableModel?.areaId = areaModel.areaId
            tableModel?.tableNm = tableName

            ActivityManager.getInstance().showDialog()
            DataManager.getInstance()
                .changeTableQrCode(tableModel) { status ->
                    ActivityManager.getInstance().dismissDialog()
                    if (status.success) {
                        if (saveToPhone) {
                            // On success with saveToPhone set, the code of the current pager entry
                            // is captured and saved under the new table name.
                            saveToPhone(tableCodeList[codeIndex].qrCodeUrl, tableName)
                        } else {
                            AppInfoUtils.toast(status.msg)
                        }
                        // After one second the desk list is reloaded and the screen closes.
                        binding.root.postDelayed({
                            DataManager.getInstance().loadDeskInfoList(null);
                            finish()
                        }, 1000)
                    } else {
                        AppInfoUtils.toast(status.msg)
                    }
                }
        } else {
            AppInfoUtils.toast(I18nUtils.getString(R.string.qing_xuan_ze_qu_yu))
        }
    }

    private fun handleAreaInfo() {
        areaMap.clear()
        XLog.i("   ")
        // selectIndex is a position in areaList and stays 0 when no area matches. Example: areas
        // A(1), B(2), A(3) give map {A:1, B:2}; a table with areaId 2 selects 1, but areaId 3 is a
        // duplicate name that is skipped, so it selects 0.
        var selectIndex = 0
        areaList.forEachIndexed { index, e ->
            if (!areaMap.containsKey(e.areaName)) {
                areaMap[e.areaName] = e.areaId
                XLog.i(" handleAreaInfo   index  : $index  e  : ${e.areaName}   ")
                if (tableModel?.areaId != null && tableModel!!.areaId == e.areaId) {
                    selectIndex = index
                }
            }
        }
        val adapter = ArrayAdapter(
            getActivity(),
            R.layout.simple_list_item_1,
            areaMap.keys.toTypedArray()
        )
        binding.areaSp.adapter = adapter
        XLog.i("  handleAreaInfo  index  ${selectIndex} name :  ${areaMap.keys.toMutableList().getOrNull(selectIndex)}  2Name: ${areaList.getOrNull(selectIndex)?.areaName}")
        binding.areaSp.setSelection(selectIndex)
        // Closes the progress dialog opened in loadAreaList.
        ActivityManager.getInstance().dismissDialog()
    }

    /**
     * The label uses the name argument, while the album file name is always the main table name
     * plus "_code".
     */
    private fun saveToPhone(url: String?, name: String) {
        try {
            ActivityManager.getInstance().showDialog()
            val bitmap =
                FyAbility.generateQRCode(
                    url,
                    ViewHelps.widthPs,
                    ViewHelps.widthPs
                )
            binding.saveView.barCodeIv.setImageBitmap(bitmap)
            binding.saveView.tableNameTv.setText(name)
            // The whole qrCodeFl container is captured, so the label drawn above becomes part of
            // the saved image.
            val qrCodeFlBitmap = BitmapUtils.viewToBitmap(binding.qrCodeFl)
            if (qrCodeFlBitmap == null) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.tu_pian_sheng_cheng_shi_bai_i))
                ActivityManager.getInstance().dismissDialog()
            } else {
                val success =
                    SaveUtils.saveBitmapToAlbum(
                        this,
                        qrCodeFlBitmap,
                        tableModel?.tableNm + "_code"
                    )
                if (success) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.tu_pian_bao_cun_cheng_gong_i))
                } else {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.tu_pian_bao_cun_shi_bai_dke_yi_cao_zuo_jie_ping_i))
                }
            }
            ActivityManager.getInstance().dismissDialog()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returning true for an Enter key event consumes it; in every other case false lets the
     * default editor action run.
     */
    private val actionListener = TextView.OnEditorActionListener { v, actionId, event ->
        if (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER) {
            return@OnEditorActionListener true
        }
        false
    }

    override fun onEventMainThread(message: BaseMessage) {
        super.onEventMainThread(message)
        // A successful child bind closes this screen, so the updated code list is not shown here.
        if (message.what == MessageType.CHILD_TABLE_BIND_SUCCESS) {
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from the upload screen refreshes the status, but
        // only when some entry is a peng code.
        if (tableCodeList.any { it.isPengCode() }) {
            loadVideoAuditStatus()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the bitmap of the offscreen save view when the activity is destroyed.
        binding.saveView.barCodeIv.setImageBitmap(null)
    }
}
