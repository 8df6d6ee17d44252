/*
 * Handles a tap on the batch product-type field. On retail builds it opens an H5 page and passes
 * the expand view's current selectTypeId as a typeId query parameter when one is set; nothing here
 * reads a result back. Other builds show the type-picker fragment preselected with the shared set.
 * Its confirm callback then refills the shared id list and the field's text from the chosen types.
 */
package com.talvatia.pay.saas.views.batchSetViews

import android.text.TextUtils
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.talvatia.pay.saas.LMAppConfig
import com.talvatia.pay.saas.activity.webviewAc.WebViewFuncActivity
import com.talvatia.pay.saas.fragment.product.SelectProductTypeFragment
import com.talvatia.pay.saas.model.ProductTypeModel
import java.util.concurrent.atomic.AtomicReference

/**
 * Retail builds open an H5 type picker; other builds use the native fragment, whose result fills
 * the shared type-id list and label.
 */
internal class BatchProductTypeSelectHandler(
    private val config: BaseViewInitConfig,
    private val activity: AppCompatActivity,
    private val productTypeCheckSet: AtomicReference<MutableSet<ProductTypeModel>?>,
    private val mlist: AtomicReference<MutableList<Long>?>
) : (TextView) -> Unit {
    override fun invoke(selectTv: TextView) {
        if (LMAppConfig.isRetailApp()) {
            val uriBuilder = StringBuilder()
                .append(LMAppConfig.getNewH5Url())
                .append("#/goods_type_select")
            //判断有没有默认值
            if (!(config.expandView as SelectProductTypeView<*>).selectTypeId.isNullOrEmpty()){
                // config.expandView must be a SelectProductTypeView, or the cast throws. The id is
                // appended as it is, giving the base URL followed by #/goods_type_select?typeId=
                // and the id.
                uriBuilder.append("?typeId="+(config.expandView as SelectProductTypeView<*>).selectTypeId)

            }
            val url = uriBuilder.toString()
            WebViewFuncActivity.toThere(activity, url, "")
        } else {
            val selectProductTypeFragment: SelectProductTypeFragment =
                com.talvatia.pay.saas.fragment.product.SelectProductTypeFragment.newInstance(true)
            // The shared reference must already hold a set here; passing it lets the picker show
            // earlier choices as checked.
            selectProductTypeFragment.setSelectSet(productTypeCheckSet.get()!!)
            selectProductTypeFragment.show(activity.supportFragmentManager, "productType")
            //设置回调
            selectProductTypeFragment.listener =
                object : SelectProductTypeFragment.OnComfirmListener {
                    override fun callback(checkSet: Set<ProductTypeModel>?) {
                        // The returned set replaces the shared one, so the next open preselects
                        // it; the cast fails if a null set is returned.
                        productTypeCheckSet.set(checkSet as MutableSet<ProductTypeModel>)
                        // The id list is cleared in place rather than replaced, so other holders
                        // of the same list see the new ids; an empty selection leaves it empty and
                        // the text blank.
                        mlist.get()!!.clear()
                        if (productTypeCheckSet.get()!!.isNotEmpty()) {
                            val mit: MutableIterator<ProductTypeModel> =
                                productTypeCheckSet.get()!!.iterator()

                            val sb = StringBuilder()
                            while (mit.hasNext()) {
                                val productTypeModel: ProductTypeModel = mit.next()
                                // Ids are added in the set's iteration order, the same order as
                                // the names in the label.
                                mlist.get()!!.add(
                                    productTypeModel.typeId
                                )

                                // Semicolon only between names, e.g. two types give "A;B".
                                if (!TextUtils.isEmpty(sb.toString())) {
                                    sb.append(";")
                                }
                                sb.append(productTypeModel.typeName)
                            }
                            selectTv.text = sb.toString()
                        } else {
                            selectTv.text = ""
                        }
                    }
                }
        }
    }
}
