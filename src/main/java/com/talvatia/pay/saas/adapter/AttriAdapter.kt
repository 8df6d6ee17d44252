/*
 * Renders a list of ShopSpecModel attribute groups in a RecyclerView, and each row nests an
 * AttriSpecAdapter that lists the group's detail items. Callers supply the data through setList
 * and register an OnDataListener that does the actual removal when a row's delete is pressed.
 * Every bind runs MyViewHoder.update, which refreshes the source label, the on/off view, the
 * delete handler, the nested list and the spinner text. The logged-in user model, read lazily from
 * LoginCtrl, decides whether the source label appears and which title string is picked.
 */
package com.talvatia.pay.saas.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.talvatia.pay.baselibrary.util.FyRes
import com.talvatia.pay.saas.LMAppConfig
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.databinding.LayoutAddAttributeBinding
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.model.ShopSpecModel
import com.talvatia.pay.saas.model.UserModel
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.RecyclerViewUitl
import com.talvatia.pay.translate.I18nUtils

class AttriAdapter(private val context: Context?, private val activity: AppCompatActivity) : RecyclerView.Adapter<AttriAdapter.MyViewHoder>() {
    private var isNotTempMenu = false
    private var mList: List<ShopSpecModel>? = null
    private var binding: LayoutAddAttributeBinding? = null
    /**
     * Read only when a row binds, so changing it shows on screen only after rows are rebound.
     */
    var isEdit: Boolean = true
    private var dataListener: OnDataListener? = null

    interface OnDataListener {
        fun deleteModel(index: Int)
    }

    /**
     * Replaces the list reference and triggers a full refresh; isNotTempMenu is forwarded to every
     * nested adapter at its next bind.
     */
    fun setList(
        mList: List<ShopSpecModel>?,
        isNotTempMenu: Boolean
    ) {
        this.mList = mList
        this.isNotTempMenu = isNotTempMenu
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): MyViewHoder {
        binding = LayoutAddAttributeBinding.inflate(LayoutInflater.from(viewGroup.context));

        return MyViewHoder(binding!!)
    }

    override fun onBindViewHolder(myViewHoder: MyViewHoder, i: Int) {
            myViewHoder.data = mList?.get(i)
            myViewHoder.index = i;
            // Holders are never returned to the recycled pool, so each row keeps its own nested
            // AttriSpecAdapter instead of sharing a reused one.
            myViewHoder.setIsRecyclable(false);
            myViewHoder.update();
    }

    fun setDataListener(listener: OnDataListener?) {
        dataListener = listener
    }

    /**
     * A null list reports zero rows, so nothing binds before setList is called.
     */
    override fun getItemCount(): Int = if(mList == null) 0 else mList!!.size

    override fun getItemId(i: Int): Long = i.toLong()

    /**
     * Fetched once on first access; a later login change is not seen by this adapter.
     */
    val mUserModel: UserModel? by lazy {
        LoginCtrl.getInstance().userModel
    }

    inner class MyViewHoder(var mBinding: LayoutAddAttributeBinding) :
        RecyclerView.ViewHolder(mBinding.root) {
        var specAdapter: AttriSpecAdapter? = null
        var specTextTitleTv: TextView? = null
        var data: ShopSpecModel? = null
        var index: Int = 0;

        init {
            RecyclerViewUitl.setVertcal(mBinding.specItemListview)
            specAdapter = AttriSpecAdapter(context, activity)
            specTextTitleTv = binding?.root?.findViewById(R.id.specTextTitleTv)
            mBinding.specItemListview.parent.requestDisallowInterceptTouchEvent(true)
            // Removing the last spec item deletes the whole attribute
            specAdapter?.setListener {
                if (it.isEmpty()) {
                    // callOnClick runs the listener that update sets on moveDelTx, so the same
                    // double-click guard and deleteModel call apply.
                    mBinding.moveDelTx.callOnClick()
                }
            }
            binding?.attriSpinnerTx?.setOnClickListener {
                AppInfoUtils.toast(I18nUtils.getString(R.string.shua_xin_yi_xia_i))
                // Rebinding this position re-runs update for the row.
                notifyItemChanged(index)
            }
        }
        fun update() {
            if (data == null) {
                return
            }
            // The label shows only for a white-listed merchant with a non-empty shopId who is not
            // single-shop; for example, with isHQSource true it shows the headquarters-source
            // text.
            if (mUserModel?.isWhiteMchntFlag == true && !TextUtils.isEmpty(LMAppConfig.shopId) && !mUserModel!!.isSingleShop) {
                mBinding.sourceTypeTv.visibility = View.VISIBLE;
                if(data?.isHQSource == true){
                    mBinding.sourceTypeTv.text = I18nUtils.getString(R.string.zong_bu_lai_yuan);
                }else{
                    mBinding.sourceTypeTv.text = I18nUtils.getString(R.string.men_dian_lai_yuan);
                }
            }else {
                mBinding.sourceTypeTv.visibility = View.GONE;
            }

            mBinding.offOnView.setData(data!!);
            // Reassigned on every bind so the callback always refreshes this row's current nested
            // adapter.
            mBinding.offOnView.updateProductCallBack = {
                specAdapter?.notifyDataSetChanged()
            }
            mBinding.moveDelTx.setOnClickListener {
                if (ClickUtils.isFastDoubleClick()) {
                    return@setOnClickListener
                }
                // Passes the row position only; the listener must remove the item and call setList
                // for the row to disappear.
                dataListener?.deleteModel(index)
            }
            specAdapter?.setList(data,  data!!.detailList, isNotTempMenu, data!=null && data!!.isPracticeSpec, isEdit);
            mBinding.specItemListview.adapter = specAdapter


            // The nested list stays visible only when detailList is non-null and holds at least
            // one item; an empty or null list hides it.
            if(data != null) {
                if(data!!.detailList != null) {
                    if (data!!.detailList.size > 0) {
                        mBinding.specItemListview.visibility = View.VISIBLE;
                    } else {
                        mBinding.specItemListview.visibility = View.GONE;
                    }
                }else{
                    mBinding.specItemListview.visibility = View.GONE;
                }
            }else{
                mBinding.specItemListview.visibility = View.GONE;
            }


            // Title text is resolved but not shown
            val name:String;
            // Practice specs get the feeding title when showAddFeeding is true, otherwise the
            // make-way title; all other specs get the attribute title.
            if (data != null && data!!.isPracticeSpec){
                if (mUserModel != null && mUserModel!!.showAddFeeding()) {
                    name = FyRes.getString(R.string.product_add_feeding);
                } else {
                    name = FyRes.getString(R.string.product_add_make_way_manager);
                }
            } else {
                name = I18nUtils.getString(R.string.shu_xing);
            }

            mBinding.attriSpinnerTx.text = data?.specName;

        }
    }
}
