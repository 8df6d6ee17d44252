/*
 * Handles taps on the product picture upload view of the add-product screen. Deleting clears the
 * view, and adding asks for image storage permission with the crop request code. Selecting an
 * existing picture opens a preview dialog over a picture map taken from the latest crop result or,
 * failing that, the edited product. That dialog's callbacks clear the pictures, restart picking,
 * or reopen cropping. When no pictures are found, selecting behaves like adding.
 */
package com.talvatia.pay.saas.activity.product

import com.talvatia.pay.baselibrary.util.FyRes
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.constants.ProductConst
import com.talvatia.pay.saas.fragment.product.ShowMorePicFragment
import com.talvatia.pay.saas.views.UploadPicView

/**
 * 图片回调
 */
class ProductPicUploadListener(private val activity: AddNewProductActivity) : UploadPicView.UpLoadListener {

    override fun viewdeleteImg(view: UploadPicView) {
        view.picUrl = ""
        view.updateImg("")
    }

    override fun viewselectImg(view: UploadPicView) {
        // A crop result is used only when it is not marked as original data. Otherwise the edited
        // product's logo map is used, and with neither of them the map is null.
        val picData =
            if (null != activity.resultPicData && activity.resultPicData?.isOriginData == false) {
                activity.resultPicData?.goodsLogoList
            } else if (null != activity.editData) {
                activity.editData?.getGoodsLogoList()
            } else {
                null
            }
        if (!picData.isNullOrEmpty()) {
            val dialog = ShowMorePicFragment.newInstance(picData, true)
            dialog.listener = object : ShowMorePicFragment.ActionListener {
                override fun deleteImg(index: Int) {
                    // The main upload view is cleared and the pictures are replaced with an empty
                    // set, whatever index the dialog reports, so neither the save nor the next
                    // preview falls back to the edited product's old pictures.
                    activity.binding.addProductPicUp.picUrl = ""
                    activity.binding.addProductPicUp.updateImg("")
                    activity.resultPicData = ProductPicCropActivity.ResultData()
                }

                override fun reSelectImg() {
                    activity.appRequestPermissions(
                        activity.permissions,
                        FyRes.getString(R.string.permission_prompt_image_storage),
                        AddNewProductActivity.REQUEST_CODE_FOR_CORP
                    )
                }

                override fun reCrop() {
                    // A new product has no goods ID yet, so 0 is passed to the crop screen.
                    val pid = if (null != activity.editData) {
                        activity.editData?.goodsId!!
                    } else {
                        0L
                    }
                    // A single picture is recropped from the upload view's current URL rather than
                    // from the map.
                    if (picData.size == 1) {
                        ProductPicCropActivity.toThere(activity, activity.binding.addProductPicUp.picUrl, pid)
                    } else {
                        // With fewer than five entries, each missing key among the five listed
                        // aspect ratios is filled with the upload view's current URL, and existing
                        // keys are kept. For example, a map holding only the 1:1 and 16:9 keys
                        // gains 2:1, 4:3 and 9:16 entries that point at that URL.
                        if (picData.size < 5) {
                            if (!picData.containsKey(ProductConst.AspectType.Aspect_1_1.type))
                                picData[ProductConst.AspectType.Aspect_1_1.type] = activity.binding.addProductPicUp.picUrl
                            if (!picData.containsKey(ProductConst.AspectType.Aspect_2_1.type))
                                picData[ProductConst.AspectType.Aspect_2_1.type] = activity.binding.addProductPicUp.picUrl
                            if (!picData.containsKey(ProductConst.AspectType.Aspect_4_3.type))
                                picData[ProductConst.AspectType.Aspect_4_3.type] = activity.binding.addProductPicUp.picUrl
                            if (!picData.containsKey(ProductConst.AspectType.Aspect_16_9.type))
                                picData[ProductConst.AspectType.Aspect_16_9.type] = activity.binding.addProductPicUp.picUrl
                            if (!picData.containsKey(ProductConst.AspectType.Aspect_9_16.type))
                                picData[ProductConst.AspectType.Aspect_9_16.type] = activity.binding.addProductPicUp.picUrl
                        }
                        ProductPicCropActivity.toThere(activity, picData, pid)
                    }
                }
            }
            dialog.showNow(activity.supportFragmentManager, "chehh")
        } else {
            activity.appRequestPermissions(
                activity.permissions,
                FyRes.getString(R.string.permission_prompt_image_storage),
                AddNewProductActivity.REQUEST_CODE_FOR_CORP
            )
        }
    }

    override fun viewAddImg(view: UploadPicView) {
        activity.appRequestPermissions(
            activity.permissions,
            FyRes.getString(R.string.permission_prompt_image_storage),
            AddNewProductActivity.REQUEST_CODE_FOR_CORP
        )
    }

}
