/*
 * Lets the user pick a JD merchant account and one of its shops not yet bound, then sends that
 * shop's poiId for authorization and closes after a success. In initViews a coroutine waits for
 * the account list, selects the first account and calls loadJDShop, which refills jdShopModelList
 * and refreshes the RecyclerView whose adapter wraps that same list. Clicking a row stores it in
 * mCurrendShopModel and rebinds every row so the selection mark moves. Choosing another account
 * through SelectFragment clears that selection and reloads the shops. The submit button does
 * nothing until a shop is selected.
 */
package com.talvatia.pay.saas.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.talvatia.pay.baselibrary.util.HiStatusBar
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.databinding.FragmentJdTakeOutBindBinding
import com.talvatia.pay.saas.fragment.product.SelectFragment
import com.talvatia.pay.saas.model.JDMchModel
import com.talvatia.pay.saas.model.JDShopModel
import com.talvatia.pay.saas.model.KeyValueModel
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.translate.I18nUtils
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class JDTakeOutBindActivity : BaseActivity() {

    /**
     * Assigned in onCreate; initViews and every click and load callback read it.
     */
    lateinit var binding : FragmentJdTakeOutBindBinding;
    var jdmchList = mutableListOf<JDMchModel>();
    /**
     * The adapter was built around this exact list instance, so loadJDShop changes it in place
     * with clear and addAll; assigning a new list to the field would leave the adapter showing the
     * old one.
     */
    var jdShopModelList = mutableListOf<JDShopModel>();
    /**
     * The shop that will be submitted. Rows match it by id. It is null until a row is clicked and
     * is reset when the account changes.
     */
    var mCurrendShopModel : JDShopModel? = null;
    /**
     * The account whose shops are listed. It starts as the first loaded account.
     */
    var mCurrendMch : JDMchModel? = null;

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentJdTakeOutBindBinding.inflate(layoutInflater);
        HiStatusBar.setStatusBar(this,true,0,false)
        setContentView(binding.root)
    }

    override fun initViews() {
        binding.includeTitleBarLayout.setLeftClickListener {
            finish()
        }
        binding.rv.adapter = object : QuickAdapter<JDShopModel>(jdShopModelList) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_jd_shop_bind
            }
            override fun convert(holder: VH?, data: JDShopModel, position: Int) {
                val selectIv = holder?.getView<View>(R.id.selectIv);
                val bindShopNameTv = holder?.getView<TextView>(R.id.bindShopNameTv);
                val bindShopGp = holder?.getView<View>(R.id.bindShopGp);
                val thirdShopNameTv = holder?.getView<TextView>(R.id.thirdShopNameTv);
                thirdShopNameTv?.text = "${data.poiName}(${data.poiId})"
                val shopSiteTv = holder?.getView<TextView>(R.id.shopSiteTv);
                shopSiteTv?.text = "${data.coordinateAddress}";
                selectIv?.let {
                    // Only the row whose id equals the chosen shop's id shows as selected, so the
                    // notifyDataSetChanged after a click clears the mark on the row picked before.
                    it.isSelected =  null != mCurrendShopModel && mCurrendShopModel!!.id == data.id;
                }
                // "0" means the JD shop is not yet bound to a local shop
                if ("0" == data.shopId){
                    holder?.itemView?.isEnabled = true;
                    selectIv?.visibility = View.VISIBLE;
                    bindShopGp?.visibility = View.GONE;
                    holder?.itemView?.setOnClickListener {
                        mCurrendShopModel = data;
                        // Rebinding all rows is what moves the mark; changing only the field would
                        // leave the old row still showing as selected.
                        this.notifyDataSetChanged()
                    };
                }else{
                    holder?.itemView?.isEnabled = false;
                    bindShopGp?.visibility = View.VISIBLE;
                    selectIv?.visibility = View.GONE;
                    // A row that is already bound shows its local shopId and gets no selector.
                    bindShopNameTv?.text = data.shopId;
                }
            }
        }


        binding.sumbitTv.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()){return@setOnClickListener}
            if(null == mCurrendShopModel){
                AppInfoUtils.toast(I18nUtils.getString(R.string.qing_xuan_ze_jing_dong_men_dian_i));
                return@setOnClickListener
            }
            // Only the poiId is sent. The result message is shown whether the call succeeds or
            // fails.
            DataManager.getInstance().jDShopAuth(mCurrendShopModel!!.poiId){
                AppInfoUtils.toast(it.msg);
                if (it.success){

                    // Posting through the view runs finish on the main thread 500 ms after a
                    // successful bind.
                    binding.rv.postDelayed({
                        finish()
                    },500)

                }
            };
        };



        binding.mchModelTv.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()){return@setOnClickListener};
            // mCurrendMch is only set once the account list loads non-empty; before that, or when
            // the list is empty, there is no account to choose.
            if (null == mCurrendMch){
                AppInfoUtils.toast(I18nUtils.getString(R.string.zan_mei_you_jing_dong_zhang_hao));
                return@setOnClickListener
            }
            val selectFragment = SelectFragment.newInstance(false);
            // Passes every loaded account, with the current one as the preselected entry.
            selectFragment.setData(jdmchList, mutableListOf<KeyValueModel>(mCurrendMch!!));
            selectFragment.listener = object : SelectFragment.OnComfirmListener{
                override fun callback(models: List<Any>) {
                    if (models.isEmpty()){
                        return;
                    }
                    // Another account lists other shops, so the shop picked under the last one is dropped.
                    if (models.first() !== mCurrendMch) mCurrendShopModel = null
                    // The listener gets List<Any>, so the first entry is cast back to the account
                    // type.
                    mCurrendMch = models.first() as JDMchModel
                    binding.mchModelTv.text = "${mCurrendMch?.userNick}(${mCurrendMch?.venderId})" ;
                    loadJDShop()
                }

            }
            selectFragment.show(supportFragmentManager,"select_fg")
        };

        // Suspends at getJDToken until its callback resumes. The account list and shop load are
        // then handled on this coroutine.
        lifecycleScope.launchWhenCreated {
            val apiObjModel = getJDToken();
            // Appends without clearing, so the list holds whatever the single token call returned.
            jdmchList.addAll(apiObjModel)
            if (jdmchList.isNotEmpty()){
                mCurrendMch = jdmchList.first()
                binding.mchModelTv.text = "${mCurrendMch?.userNick}(${mCurrendMch?.venderId})" ;
                loadJDShop()
            }else{
                AppInfoUtils.toast(I18nUtils.getString(R.string.zan_mei_you_jing_dong_zhang_hao));
            }
        }

    }

    /**
     * Wraps the callback API as a suspend call and resumes with obj cast to a list of accounts. If
     * the callback never runs, the caller stays suspended until its scope is cancelled.
     */
    suspend fun getJDToken() = suspendCancellableCoroutine<List<JDMchModel>> {
        DataManager.getInstance().getJDToken {apiObjModel ->
            it.resume(apiObjModel.obj as List<JDMchModel>)
        }
    }

    fun loadJDShop(){
        if (null == mCurrendMch){
            return
        }
        // Shops are requested by the account's venderId and appKey.
        DataManager.getInstance().loadJDShop(mCurrendMch!!.venderId,mCurrendMch!!.appKey){
            // When the call fails, the list keeps its previous contents, and those are shown again
            // below.
            if (it.success){
                jdShopModelList.clear();
                jdShopModelList.addAll(it.obj as Collection<JDShopModel>);
            }else{
                AppInfoUtils.toast(it.msg);
            }
            // The empty view replaces the list whenever no shops are held.
            if (jdShopModelList.isNullOrEmpty()){
                binding.rv.visibility = View.GONE
                binding.noDataView.visibility = View.VISIBLE
            }else{
                binding.rv.visibility = View.VISIBLE
                binding.noDataView.visibility = View.GONE
            }
            binding.rv.adapter?.notifyDataSetChanged();
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
