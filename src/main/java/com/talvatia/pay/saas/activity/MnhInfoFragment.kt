/*
 * Edits a merchant info model passed in through the fragment arguments, shown as a full-screen
 * transparent dialog. onViewCreated fills the form from the model and wires two SelectFragment
 * pickers, two image views and a save button. The chosen business mode and category codes live in
 * the tags of their text views, and the display names live in their text. saveData checks those
 * tags, writes the form back into mMchntInfoModel, uploads any local image paths one after
 * another, and then passes the model to the callback. Create the dialog through newInstance, and
 * call setCloseCallBack before the user can save.
 */
package com.talvatia.pay.saas.activity

import android.app.Activity
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.lifecycle.lifecycleScope
import com.talvatia.pay.dialog.utils.KeyboardUtils
import com.talvatia.pay.http.HttpFile
import com.talvatia.pay.saas.LMAppConfig
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.constants.AppConst
import com.talvatia.pay.saas.data.ConstHelps.getBusiStr
import com.talvatia.pay.saas.data.ConstHelps.getCategoryMapName
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.databinding.ActivityMnhInfoBinding
import com.talvatia.pay.saas.fragment.product.SelectFragment
import com.talvatia.pay.saas.model.KeyValueModel
import com.talvatia.pay.saas.model.MchntInfoModel
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.PickImgDetegate
import com.talvatia.pay.saas.views.UploadPicView
import com.talvatia.pay.translate.I18nUtils
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class MnhInfoFragment : AppCompatDialogFragment() {

    companion object {
        const val MCHNT_INFO = "mchnt_info"

        /**
         * Puts the model into the arguments as a Serializable under MCHNT_INFO; onCreateView reads
         * it back into mMchntInfoModel.
         */
        fun newInstance(mchntInfoModel: MchntInfoModel): MnhInfoFragment {
            val dialog = MnhInfoFragment()
            val bundle = Bundle()
            bundle.putSerializable(MCHNT_INFO, mchntInfoModel)
            dialog.arguments = bundle
            return dialog
        }
    }

    /**
     * Set through setCloseCallBack. It is only invoked at the end of saveData's coroutine, and if
     * it was never set, reading this lateinit throws.
     */
    private lateinit var callback: (mchntInfo: MchntInfoModel?) -> Unit

    fun setCloseCallBack(closeCallback: (mchntInfo: MchntInfoModel?) -> Unit) {
        callback = closeCallback
    }

    var mMchntInfoModel: MchntInfoModel? = null
    lateinit var binding: ActivityMnhInfoBinding

    /**
     * The dialog window exists here. It gets a transparent background, fills the screen in both
     * directions and is centred, so the layout's own background and size decide how the dialog
     * looks.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT)
            it.setGravity(Gravity.CENTER)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A missing argument leaves mMchntInfoModel null. The form then starts empty, and saveData
        // skips every field write but still invokes the callback with null.
        arguments?.let {
            it.getSerializable(MCHNT_INFO)?.let {
                mMchntInfoModel = it as MchntInfoModel
            }
        }

        // Inflate the layout for this fragment
        binding = ActivityMnhInfoBinding.inflate(layoutInflater)
        // Zero padding on both the root and the window's decor view lets the content reach the
        // edges of the full-size window.
        binding.root.setPadding(0, 0, 0, 0)
        dialog?.window?.let {
            it.decorView.setPadding(0, 0, 0, 0)
        }
        return binding.root
    }

    var pickImgDetegate: PickImgDetegate? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The picker reports the view id that was passed to showPicSelectorWindow, and that id
        // routes the result to the matching image view. Only the first image is used. An empty
        // pick becomes "", which clears the view in the same way that delete does.
        pickImgDetegate = PickImgDetegate(activity as BaseActivity?).apply {
            setSelectImgListener { imgs, viewId ->
                val filePath = if (imgs.isNotEmpty()) imgs.first() else ""
                if (binding.ticketLogoPV.id == viewId) {
                    binding.ticketLogoPV.updateImg(filePath)
                } else if (binding.uploadPicV.id == viewId) {
                    binding.uploadPicV.updateImg(filePath)
                }
            }
        }



        // Filling both lists here means the click handlers' "refill when empty" branches only run
        // if these lists stay empty.
        AppConst.SecBusiModel.selectSelectList.forEach {
            mSecCategoryList.add(KeyValueModel(getCategoryMapName(it), it))
        }

        // Which modes are offered depends on isQsbApp. The codes "2" and "3" also get a hint
        // string in content, which the click-time refill does not add.
        val bModels = AppConst.BusiModel.getSelectList(LMAppConfig.isQsbApp())
        bModels.forEach {
            busiModelList.add(KeyValueModel(getBusiStr(it), it).apply {
                if (it == "2") {
                    content = I18nUtils.getString(R.string.cha_lou_qi_pai_ye_tai_jian_yi_xuan_gai_mo_shi)
                } else if (it == "3") {
                    content = I18nUtils.getString(R.string.bu_tui_jian_dma_shang_xia_xian_dyong_zhong_can_zai_sphou_tai_pei_zhi_qu_yu_xian_fu)
                }
            })
        }

        binding.titleBar.setLeftClickListener {
            dismiss()
        }
        // The tags hold the raw codes that saveData and the selectors read. The text views only
        // show the mapped names.
        mMchntInfoModel?.let {
            binding.busiModelTv.text = getBusiStr(it.busiModel)
            binding.busiModelTv.tag = it.busiModel

            binding.nameEt.setText(it.mchntShopName)
            binding.mnhNoTv.setText(it.mchntCd)
            binding.mnhMainTv.setText(it.principalName)

            binding.busiclassTv.text = getCategoryMapName(it.alipaySecCategory)
            binding.busiclassTv.tag = it.alipaySecCategory

            binding.definePaySyncSw.isChecked = it.isSyncOrderToFzg()
            binding.noSaasOrderSyncSw.isChecked = it.isDeccaUnsaasSync()
            binding.mnhRemarkEt.setText(it.merDesc)

            binding.uploadPicV.updateImg(it.merLogo)
            binding.ticketLogoPV.updateImg(it.receiptLogo)

            // The same NEED_SELECT_SEC_CATEGORY check in saveData decides whether a category is
            // required. A hidden row is saved as "".
            if (AppConst.BusiModel.NEED_SELECT_SEC_CATEGORY.contains(it.busiModel)) {
                binding.busiclassGp.visibility = View.VISIBLE
            } else {
                binding.busiclassGp.visibility = View.GONE
            }
        }

        // Tapping anywhere on the row toggles its switch, and saveData reads the switch state.
        binding.definePaySyncView.setOnClickListener {
            binding.definePaySyncSw.isChecked = !binding.definePaySyncSw.isChecked
        }
        binding.noSaasOrderSyncView.setOnClickListener {
            binding.noSaasOrderSyncSw.isChecked = !binding.noSaasOrderSyncSw.isChecked
        }


        // The fast-click guard stops two selectors from stacking. The current tag is matched
        // against each item's value to preselect it; for example, tag "3" preselects the item
        // whose value is "3". The listener is attached right after showNow and receives this
        // fragment.
        binding.busiModelTv.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            val title = I18nUtils.getString(R.string.qing_xuan_ze_jing_ying_mo_shi)
            val selectFragment = SelectFragment.newInstance(false, titleName = title)
            if (busiModelList.isEmpty()) {
                AppConst.BusiModel.getSelectList(LMAppConfig.isQsbApp()).forEach {
                    busiModelList.add(KeyValueModel(getBusiStr(it), it))
                }
            }
            val selectList = arrayListOf<KeyValueModel>()
            if (binding.busiModelTv.tag != null) {
                val selectedV = binding.busiModelTv.tag as String
                busiModelList.forEach {
                    if (it.value == selectedV) {
                        selectList.add(it)
                    }
                }
            }
            selectFragment.setData(busiModelList, selectList)
            selectFragment.showNow(childFragmentManager, "select_mnh_busi")
            selectFragment.listener = MnhInfoFragmentBusiModelSelectedListener(this)
        }

        // Delete clears the picture, select opens a preview of picUrl, and add opens the picker
        // keyed to this view's id.
        binding.uploadPicV.loadListener = object : UploadPicView.UpLoadListener {
            override fun viewdeleteImg(v: UploadPicView?) {
                binding.uploadPicV.updateImg("")
            }


            override fun viewselectImg(v: UploadPicView?) {
                ShowPicActivtity.toThere(activity as Activity?, v?.picUrl)
            }

            override fun viewAddImg(v: UploadPicView?) {
                pickImgDetegate?.showPicSelectorWindow(context, this@MnhInfoFragment.view, binding.uploadPicV.id)
            }
        }

        // Works like the logo view's listener, but every action targets ticketLogoPV.
        binding.ticketLogoPV.loadListener = object : UploadPicView.UpLoadListener {
            override fun viewdeleteImg(v: UploadPicView?) {
                binding.ticketLogoPV.updateImg("")
            }


            override fun viewselectImg(v: UploadPicView?) {
                ShowPicActivtity.toThere(activity as Activity?, v?.picUrl)
            }

            override fun viewAddImg(v: UploadPicView?) {
                pickImgDetegate?.showPicSelectorWindow(context, this@MnhInfoFragment.view, binding.ticketLogoPV.id)
            }
        }

        // Works like the business mode selector, but uses mSecCategoryList and busiclassTv's tag.
        binding.busiclassTv.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            val title = I18nUtils.getString(R.string.qing_xuan_ze_jing_ying_lei_mu)
            val selectFragment = SelectFragment.newInstance(false, titleName = title)
            if (mSecCategoryList.isEmpty()) {
                AppConst.SecBusiModel.selectSelectList.forEach {
                    mSecCategoryList.add(KeyValueModel(getCategoryMapName(it), it))
                }
            }
            val selectList = arrayListOf<KeyValueModel>()
            if (binding.busiclassTv.tag != null) {
                val selectedV = binding.busiclassTv.tag as String
                mSecCategoryList.forEach {
                    if (it.value == selectedV) {
                        selectList.add(it)
                    }
                }
            }
            selectFragment.setData(mSecCategoryList, selectList)
            selectFragment.showNow(childFragmentManager, "select_mnh_busi_category")
            selectFragment.listener = MnhInfoFragmentBusiClassSelectedListener(this)
        }
        binding.saveTv.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener

            saveData()

        }
    }


    var mSecCategoryList: MutableList<KeyValueModel> = arrayListOf()

    var busiModelList: MutableList<KeyValueModel> = arrayListOf()

    /**
     * The checks run in order: name, then business mode, then category when the mode needs one.
     * The first failure shows that field's hint as a toast and returns before the model is
     * changed.
     */
    fun saveData() {
        val mnhName = binding.nameEt.text.toString()
        if (TextUtils.isEmpty(mnhName)) {
            AppInfoUtils.toast(binding.nameEt.hint.toString())
            return
        }

        val busiModel = binding.busiModelTv.tag

        if (busiModel == null) {
            AppInfoUtils.toast(binding.busiModelTv.hint.toString())
            return
        }

        val alipaySecCategory =
            if (AppConst.BusiModel.NEED_SELECT_SEC_CATEGORY.contains(busiModel)) {
                val cate = binding.busiclassTv.tag
                if (cate == null) {
                    AppInfoUtils.toast(binding.busiclassTv.hint.toString())
                    return
                }
                cate
            } else {
                ""
            }

        // Fields are written in place on mMchntInfoModel. A null model makes each assignment a
        // no-op.
        mMchntInfoModel?.mchntShopName = mnhName
        mMchntInfoModel?.busiModel = busiModel as String
        mMchntInfoModel?.alipaySecCategory = alipaySecCategory as String
        // The switch states are stored as codes: "01"/"00" for the first one and "1"/"0" for the
        // second.
        mMchntInfoModel?.deccaUnsaasSync =
            if (binding.noSaasOrderSyncSw.isChecked) "01" else "00"
        mMchntInfoModel?.syncOrderToFzg =
            if (binding.definePaySyncSw.isChecked) "1" else "0"
        mMchntInfoModel?.merDesc = binding.mnhRemarkEt.text.toString()

        // lifecycleScope cancels this coroutine when the fragment is destroyed, and in that case
        // the callback is not invoked.
        lifecycleScope.launch {
            val logoPath = binding.uploadPicV.picUrl

            // Empty or already remote: keep as is, otherwise upload the local file first
            if (TextUtils.isEmpty(logoPath) || logoPath.startsWith("http")) {
                // An empty path or an http URL is stored unchanged. Any other value is treated as
                // a local file and uploaded.
                mMchntInfoModel?.merLogo = logoPath
            } else {
                val logoUrl = uploadPic(logoPath)
                // When an upload gives null, merLogo keeps its earlier value and the view keeps
                // showing the local path.
                if (logoUrl != null) {
                    mMchntInfoModel?.merLogo = logoUrl
                    binding.uploadPicV.updateImg(logoUrl)
                }
            }

            // Follows the same rule as the logo. It runs only after the logo upload has finished,
            // so the two uploads happen in sequence.
            val ticketPath = binding.ticketLogoPV.picUrl
            if (TextUtils.isEmpty(ticketPath) || ticketPath.startsWith("http")) {
                mMchntInfoModel?.receiptLogo = ticketPath
            } else {
                val ticketLogoUrl = uploadPic(ticketPath)
                if (ticketLogoUrl != null) {
                    mMchntInfoModel?.receiptLogo = ticketLogoUrl
                    binding.ticketLogoPV.updateImg(ticketLogoUrl)
                }
            }

            // Runs once both images are resolved. The callback gets the updated model, and this
            // method does not dismiss the dialog.
            callback.invoke(mMchntInfoModel)
        }
    }


    /**
     * Turns the callback-based DataManager.uploadFile into a suspend call. It sends one HttpFile
     * under the form key "file" and returns whatever MnhInfoFragmentUploadFileCallback resumes
     * cont with.
     */
    suspend fun uploadPic(path: String): String? {
        return suspendCancellableCoroutine { cont ->
            val file = HttpFile().apply {
                filePath = path
                key = "file"
            }
            val files = arrayOf(file)
            DataManager.getInstance().uploadFile(files.asList(), MnhInfoFragmentUploadFileCallback(cont))
        }
    }

    /**
     * Hides the soft keyboard through the remark field when the dialog closes, so the keyboard
     * does not stay open over the host.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        KeyboardUtils.hideInput(binding.mnhRemarkEt, activity)
    }
}
