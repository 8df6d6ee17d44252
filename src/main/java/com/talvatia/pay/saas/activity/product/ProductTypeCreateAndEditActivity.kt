/*
 * Creates a new product group or edits an existing one, depending on whether a serialized model
 * arrives in the launch intent. onCreate decides the mode and sets up the image picker and layout.
 * initViews fills the form and wires the clicks, and sumbit validates the input and builds a
 * GoodsTypeData request. sumbit uploads a local image first when there is one, then
 * saveProductInfo sends the request and closes the screen on success. The sub-group list is shared
 * by the adapter and sumbit, so rows added or renamed in the list are what gets sent.
 */
package com.talvatia.pay.saas.activity.product

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import com.talvatia.pay.baselibrary.util.HiStatusBar
import com.talvatia.pay.dialog.CommomDialog
import com.talvatia.pay.http.HttpFile
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.BaseActivity
import com.talvatia.pay.saas.activity.ShowPicActivtity
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.data.OnDataListener
import com.talvatia.pay.saas.databinding.FragmentCreateProductTypeBinding
import com.talvatia.pay.saas.model.AddSubTypeModel
import com.talvatia.pay.saas.model.DeleteTypeModel
import com.talvatia.pay.saas.model.ProductTypeModel
import com.talvatia.pay.saas.params.GoodsTypeData
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.PickImgDetegate
import com.talvatia.pay.saas.utils.RecyclerViewUitl
import com.talvatia.pay.saas.views.UploadPicView
import com.talvatia.pay.translate.I18nUtils
import java.util.Arrays

/**
 * 商品分组编辑
 */
class ProductTypeCreateAndEditActivity : BaseActivity() {
    companion object {
        const val INTENT_SHOP_MENU: String = "intent_menu"

        /***
         *  新增/编辑 菜种类
         * @param typeModel 菜种类model 为null 新增分组 ， 不为空 编辑分组
         */
        @JvmOverloads
        fun toThere(
            activity: Activity,
            typeModel: ProductTypeModel? = null,
            shopMenu: Long? = -100L
        ) {
            // Extras are added only when non-null. Without a typeModel the screen opens in create
            // mode, and because shopMenu defaults to -100L the menu extra is present unless a
            // caller passes null explicitly.
            val intent = Intent()
            intent.setClass(activity, ProductTypeCreateAndEditActivity::class.java)
            typeModel?.let {
                intent.putExtra("_model", typeModel)
            }
            shopMenu?.let {
                intent.putExtra(INTENT_SHOP_MENU, shopMenu)
            }
            activity.startActivity(intent)
        }
    }

    /**
     * Assigned late in onCreate, so anything that reads binding, including the picker listener,
     * must run after the inflate call.
     */
    lateinit var binding: FragmentCreateProductTypeBinding
    var pickImgDetegate: PickImgDetegate? = null

    /**
     * Set from the "_model" extra, and isEdit is true whenever that extra is present.
     */
    var productTypeModel: ProductTypeModel? = null
    var isEdit = false

    /**
     * subTypeList is the same list object handed to SubTypeEditAdapter. Adding to it and notifying
     * the adapter updates the rows, and sumbit reads whatever those rows edited.
     */
    var subTypeAdapter: QuickAdapter<ProductTypeModel>? = null
    var subTypeList: MutableList<ProductTypeModel> = arrayListOf()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        val intentModel = intent?.getSerializableExtra("_model")


        HiStatusBar.setStatusBar(this, true, Color.WHITE, false)


        isEdit = if (intentModel != null) {
            // A non-null extra is cast here; if the result is null the user is warned and the
            // screen is finished, but the branch still yields true.
            productTypeModel = intentModel as ProductTypeModel?
            if (productTypeModel == null) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.shu_ju_you_wu_dqing_tong_bu_shu_ju_i))
                activity?.finish()
            }
            true
        } else {
            false
        }
        pickImgDetegate = PickImgDetegate(this).apply {
            setEnableCrop(true)
        }
        // The picker returns a list of paths; only the first is shown, and an empty list clears
        // the image with "".
        pickImgDetegate?.setSelectImgListener { datas, flag->
            binding.uploadPicV.updateImg(if(datas.isNotEmpty()) datas.first() else "")
        }
        // Runs after the picker setup; the listener above reads binding only when it fires, by
        // which time this assignment has happened.
        binding = FragmentCreateProductTypeBinding.inflate(layoutInflater)
        setContentView(binding.rootView)

    }

    override fun initViews() {
        if (productTypeModel?.isFinanceType() == true) {
            binding.typeRg.visibility = View.GONE
        }
        if (isEdit) {
            binding.includeTitleBarLayout.setTitle(I18nUtils.getString(R.string.bian_ji_fen_zu))
            binding.typeNameEt.setText(productTypeModel?.typeName)
            binding.typeSortEt.setText(productTypeModel?.sort?.toString())
            if (!TextUtils.isEmpty(productTypeModel?.sort?.toString())) {
                // Puts the cursor after the sort text; for example, sort 12 gives the string "12"
                // and selection 2.
                binding.typeSortEt.setSelection(productTypeModel?.sort?.toString()?.length!!)
            }
            if (binding.typeRg.visibility == View.VISIBLE) {
                if (productTypeModel?.isMustSelected() == true) {
                    binding.typeRg.check(binding.bixuanRb.id)
                } else {
                    binding.typeRg.check(binding.normalRB.id)
                }
            }

            binding.uploadPicV.updateImg(productTypeModel?.typePic)

            binding.typeShowRl.visibility = View.VISIBLE
            binding.typeShowSw.isChecked = productTypeModel?.isNormalState() == true
            binding.smallAppShowSw.isChecked = productTypeModel?.isSmallAppState() == true

            // The model's sub-groups are copied by reference into the shared list. Renaming rows
            // changes those same objects, while added rows stay out of the model's own list.
            val subTypeList: List<ProductTypeModel>? = productTypeModel?.subTypeList
            this.subTypeList.clear()
            if (subTypeList != null) {
                this.subTypeList.addAll(subTypeList)
            }
            binding.deleteTv.visibility = View.VISIBLE
            binding.typeProductCountRl.visibility = View.VISIBLE
            binding.productCountTv.text = productTypeModel?.goodsSum?.toString()
        } else {
            binding.typeShowSw.isChecked = true
            binding.includeTitleBarLayout.setTitle(I18nUtils.getString(R.string.xin_zeng_fen_zu))
            binding.typeProductCountRl.visibility = View.GONE
            binding.typeShowRl.visibility = View.GONE
            binding.deleteTv.visibility = View.GONE
        }

        binding.smallAppShowLl.setOnClickListener {
            binding.smallAppShowSw.isChecked = !binding.smallAppShowSw.isChecked
        }
        binding.typeShowLl.setOnClickListener {
            binding.typeShowSw.isChecked = !binding.typeShowSw.isChecked
        }
        binding.uploadPicV.setLoadListener(object : UploadPicView.UpLoadListener {
            override fun viewAddImg(view: UploadPicView) {
                pickImgDetegate?.showPicSelectorWindow()
            }

            override fun viewdeleteImg(view: UploadPicView) {
                // Clearing picUrl means sumbit sends an empty typePic, because an empty URL skips
                // the upload branch.
                view.setPicUrl("")
                view.updateImg("")
            }

            override fun viewselectImg(view: UploadPicView) {
                ShowPicActivtity.toThere(this@ProductTypeCreateAndEditActivity, view.picUrl)
            }
        })


        binding.deleteTv.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            val dialog = CommomDialog(
                this, I18nUtils.getString(R.string.shi_fou_shan_chu_ci_fen_zu_j)
            )
            dialog.setPositiveButton(I18nUtils.getString(R.string.confirm))
                .setNegativeButton(I18nUtils.getString(R.string.cancel))
                .setListener { dialog, confirm ->
                    if (confirm) {
                        // Deletion sends only the group's typeId. The server message is toasted
                        // either way, and only on success does the screen close, after 500 ms.
                        DataManager.getInstance().deleteGoodsType(
                            DeleteTypeModel(productTypeModel?.typeId),
                            object : OnDataListener<Any> {
                                override fun callBack(status: HttpStatus<Any>?) {
                                    AppInfoUtils.toast(status?.msg)
                                    if (status?.success == true) {
                                        binding.deleteTv.postDelayed({
                                            this@ProductTypeCreateAndEditActivity.finish()
                                        }, 500)
                                    }
                                }
                            })
                    }
                    // The dialog closes right away in both cases; it does not wait for the delete
                    // callback.
                    dialog.dismiss()
                }
            dialog.show()
        }

        binding.addSubTypeIv.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            //若勾选必选， 不允许添加子分组
            if (binding.bixuanRb.isChecked) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.yi_gou_xuan_bi_xuan_fen_zu_dbu_neng_tian_jia_zi_fen_zu_i))
                return@setOnClickListener
            }
            // A blank row is appended; sumbit rejects blank sub-group names, so the row must be
            // named before saving.
            subTypeList.add(ProductTypeModel("", ""))
            subTypeAdapter?.notifyDataSetChanged()
            binding.scrollView.postDelayed({
                binding.scrollView.fullScroll(View.FOCUS_DOWN)
            }, 500)
            binding.bixuanRb.setEnabled(subTypeList.isEmpty())
        }
        //初始化子分组适配器
        subTypeAdapter = SubTypeEditAdapter(this, subTypeList)
        RecyclerViewUitl.setVertcal(binding.subTypeRw)
        binding.subTypeRw.adapter = subTypeAdapter
        binding.sumbitBtn.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            sumbit()
        }

        binding.bixuanRb.setEnabled(subTypeList.isEmpty())
    }

    //校验输入，图片为本地路径时先上传再保存
    private fun sumbit() {
        // Validation runs in order: name, then sort, then each sub-group name. The first failure
        // toasts the field's hint and returns before the loading dialog is shown.
        if (TextUtils.isEmpty(binding.typeNameEt.text.toString())) {
            AppInfoUtils.toast(binding.typeNameEt.hint.toString())
            return
        }

        if (TextUtils.isEmpty(binding.typeSortEt.text.toString())) {
            AppInfoUtils.toast(binding.typeSortEt.hint.toString())
            return
        }


        val goodsTypeData = GoodsTypeData()
        // The return inside forEach leaves sumbit itself, so one blank sub-group name aborts the
        // whole submit, even after earlier sub-groups were added to goodsTypeData.
        subTypeList.forEach {
            if (TextUtils.isEmpty(it.typeName)) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.you_zi_fen_zu_wei_shu_ru_ming_cheng_dqing_shu_ru))
                return
            }
            // Each sub-group keeps its typeId and passes reserve1 as the second constructor
            // argument.
            goodsTypeData.subGoodsTypeList.add(AddSubTypeModel(it.typeName, it.reserve1).apply {
                typeId = it.typeId
            })
        }
        // This loading dialog is dismissed only in saveProductInfo's callback, so every path after
        // this line must reach saveProductInfo; both upload outcomes do.
        ActivityManager.getInstance().showDialog()

        if (isEdit) {
            //编辑
            goodsTypeData.typeId = productTypeModel?.typeId
            goodsTypeData.pid = productTypeModel?.pid?.toInt()
            // Edit of a finance type sends "02"; other edits send "01" if required is checked,
            // else "00". Create sends "01" if required is checked, else "02".
            if (productTypeModel?.isFinanceType() == true) {
                goodsTypeData.actonCode = "02"
            } else {
                goodsTypeData.actonCode = if (binding.bixuanRb.isChecked) "01" else "00"
            }
        } else {
            //新增
            goodsTypeData.typeId = null
            goodsTypeData.pid = null
            goodsTypeData.actonCode = if (binding.bixuanRb.isChecked) "01" else "02"
        }
        // The sort input is sent in reserve1.
        goodsTypeData.reserve1 = binding.typeSortEt.text.toString()
        goodsTypeData.typeName = binding.typeNameEt.text.toString()
        // Both switches map to "01" when on and "00" when off.
        goodsTypeData.tState = if (binding.typeShowSw.isChecked) {
            "01"
        } else {
            "00"
        }
        goodsTypeData.tAppletState = if (binding.smallAppShowSw.isChecked) {
            "01"
        } else {
            "00"
        }
        // A non-empty picUrl that does not start with "http" is treated as a local file and
        // uploaded first. An unchanged server URL, or an empty one, is sent as is.
        if (!TextUtils.isEmpty(binding.uploadPicV.picUrl) && !binding.uploadPicV.picUrl.startsWith(
                "http"
            )
        ) {
            val file = HttpFile()
            file.filePath = binding.uploadPicV.picUrl
            file.setKey("file")
            DataManager.getInstance().uploadFile(Arrays.asList(file)) { status ->
                if (status.success) {
                    // On success the returned URL replaces the local path in both the view and the
                    // request. On failure the model's previous picture is kept, which is null in
                    // create mode, and the save still goes ahead.
                    val resultUrl = status.obj as String
                    binding.uploadPicV.updateImg(resultUrl)
                    goodsTypeData.typePic = resultUrl
                } else {
                    AppInfoUtils.toast(status.msg)
                    goodsTypeData.typePic = productTypeModel?.typePic

                }
                saveProductInfo(isEdit, goodsTypeData)
            }
        } else {
            goodsTypeData.typePic = binding.uploadPicV.picUrl
            saveProductInfo(isEdit, goodsTypeData)
        }

    }

    /**
     * Passes the edit flag and request to DataManager. The callback dismisses the loading dialog,
     * toasts the message, and on success finishes the screen after 1000 ms.
     */
    private fun saveProductInfo(isEdit: Boolean, data: GoodsTypeData) {
        DataManager.getInstance().updateAndUpdateGoodsType(
            isEdit, data
        ) {
            ActivityManager.getInstance().dismissDialog()
            if (it.success) {
                toast(it.msg)
                binding.scrollView.postDelayed({
                    this@ProductTypeCreateAndEditActivity.finish()
                }, 1000)
            } else {
                toast(it.msg)
            }
        }
    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {

        return super.onKeyDown(keyCode, event)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarding here is what delivers picker results to the delegate, which in turn fires the
        // select-image listener set in onCreate.
        pickImgDetegate?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // The picker delegate also receives window focus changes.
        pickImgDetegate?.onWindowFocusChanged(hasFocus)
    }



}
