/*
 * Shows a paged, searchable list of spec templates, either the ingredient kind ("02") or the
 * attribute kind ("00"), and opens dialog fragments to create, edit, sort or extend them. onCreate
 * picks mSpecType from the route value and inflates the binding. initViews reads both of these, so
 * it relies on onCreate having run first. Pull-to-refresh, load-more, the search box, the scope
 * radio group and onResume all go through loadSpecData. loadSpecData fills the shared list that
 * the adapter displays and moves params.pageIndex forward or back.
 */
package com.talvatia.pay.saas.activity

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.InputType
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.talvatia.pay.baselibrary.util.FyRes
import com.talvatia.pay.baselibrary.util.HiStatusBar
import com.talvatia.pay.dialog.utils.KeyboardUtils
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.databinding.ActivityFeedingManagerBinding
import com.talvatia.pay.saas.fragment.BigSpecSortFragment
import com.talvatia.pay.saas.fragment.ShowSmallSpecFragment
import com.talvatia.pay.saas.fragment.product.AddSmallSpecFragment
import com.talvatia.pay.saas.listener.OnTextChangeListener
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.model.ShopSpecModel
import com.talvatia.pay.saas.model.UserModel
import com.talvatia.pay.saas.params.PageParams
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.RecyclerViewUitl
import com.talvatia.pay.translate.I18nUtils
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

/**
 * 配料管理
 */
class FeedingManagerActivity : BaseActivity() {

    /**
     * Backing list shared by reference with the adapter, so loadSpecData mutates it in place and
     * then calls notifyDataSetChanged rather than replacing it.
     */
    var list: MutableList<ShopSpecModel> = mutableListOf()

    var adapter: QuickAdapter<ShopSpecModel>? = null

    var mUserModel: UserModel? = null

    /**
     * Holds the page index for querySpecTempPageList; a refresh resets it to 1 and a load-more
     * raises it by one.
     */
    var params = PageParams()

    var addSmallSpecFragment: AddSmallSpecFragment? = null

    var createSpecFragment: CreateOrEditSpecFragment? = null

    lateinit var binding: ActivityFeedingManagerBinding

    var routeAction = "" //路由值

    /**
     * 00,规格管理
     * 02,配料（默认）
     */
    var mSpecType = "02"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mUserModel = LoginCtrl.getInstance().userModel
        // Resets to the ingredient type on every creation, so only the route check below can
        // switch to attributes.
        mSpecType = "02"
        if (TextUtils.isEmpty(routeAction)) {
            // If the extra is absent, toString turns the null into the text "null", which never
            // matches the route value below, so the type stays "02".
            routeAction = intent.getStringExtra("routeAction").toString()
        }

        if ("700402040000" == routeAction) {
            //该路由下为商品规格
            mSpecType = "00"
        }
        HiStatusBar.setStatusBar(this, true, Color.WHITE, false);
        binding = ActivityFeedingManagerBinding.inflate(layoutInflater)
        setContentView(binding.root)

    }

    override fun initViews() {
        binding.searchLy.searchEt.hint = I18nUtils.getString(R.string.shu_ru_ming_cheng)
        binding.addBtn.text = I18nUtils.getString(R.string.xin_zeng)
        // Chooses the title: the attribute title for "00"; otherwise one of two ingredient titles
        // depending on showAddFeeding.
        if ("00" == mSpecType) {
            binding.titleTv.text = I18nUtils.getString(R.string.shu_xing_guan_li)
        } else {
            if (mUserModel?.showAddFeeding() == true) {
                binding.titleTv.text = FyRes.getString(R.string.product_add_feeding_manager)
            } else {
                binding.titleTv.text = FyRes.getString(R.string.product_add_make_way_manager)
            }
        }
        binding.backIv.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            finish()
        }

        RecyclerViewUitl.setVertcal(binding.feedingManagerRw)

        // Both gestures share one loader; false restarts at page 1 and true appends the next page.
        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                loadSpecData(false)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadSpecData(true)
            }
        })
        binding.sortBtn.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            val fragment: BigSpecSortFragment = BigSpecSortFragment.newStance()
            // The fragment receives the same ShopSpecModel objects as this list, not copies, after
            // tmSortSn is seeded from the current sort value.
            fragment.mList.clear()
            for (shopSpecModel in list) {
                shopSpecModel.tmSortSn = shopSpecModel.sort
                fragment.mList.add(shopSpecModel)
            }
            fragment.callBack = FeedingManagerActivitySortRefreshHandler(this@FeedingManagerActivity)
            fragment.showNow(this@FeedingManagerActivity.supportFragmentManager, "sort_fg")
        }
        binding.newAddFeedBtn.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            showCreateOrEditSpecFragment("")
        }

        /**
         * 大规格的适配器
         */
        adapter = object : QuickAdapter<ShopSpecModel>(list) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_shop_spec
            }

            override fun convert(holder: VH?, data: ShopSpecModel?, position: Int) {
                holder?.setText(R.id.specNameTv, data?.specName)
                holder?.setText(R.id.specDetailTv, data?.detailDesc)
                val sourceTypeTv = holder?.getView<TextView>(R.id.sourceTypeTv)
                val addSmallSpecIv = holder?.getView<ImageView>(R.id.addSmallSpecIv)
                val specSortIv = holder?.getView<ImageView>(R.id.spec_sort_iv)
                //规格或配料名称
                val specNameTv = holder?.getView<TextView>(R.id.specNameTv)
                //规格或配料明细
                val specDetailTv = holder?.getView<TextView>(R.id.specDetailTv)
                val editSpecIv = holder?.getView<ImageView>(R.id.edit_spec_iv)

                // The source label appears only when all three hold: the 31 flag, a row from an HQ
                // source, and a user who is not single-shop.
                if (mUserModel?.is31WhiteMchntFlag() == true && data?.isHQSource() == true && mUserModel?.isSingleShop == false) {
                    //31阵营则来源标签需要显示
                    sourceTypeTv?.visibility = View.VISIBLE
                } else {
                    sourceTypeTv?.visibility = View.GONE
                }

                //小规格描述说明
                addSmallSpecIv?.setOnClickListener(View.OnClickListener {
                    if (ClickUtils.isFastDoubleClick()) return@OnClickListener
                    // The last argument is true only when the user has a shopId that is neither
                    // empty nor "0". With a null row, nothing is shown.
                    addSmallSpecFragment = if (data != null) {
                        AddSmallSpecFragment.newInstance(
                            data.specTempId,
                            position,
                            data.detailDesc,
                            !TextUtils.isEmpty(mUserModel?.shopId) && "0" != mUserModel?.shopId
                        )
                    } else {
                        null
                    }
                    addSmallSpecFragment?.showNow(this@FeedingManagerActivity.supportFragmentManager, "small_spec")
                    addSmallSpecFragment?.setCallBack(FeedingManagerActivitySmallSpecAddedHandler(this@FeedingManagerActivity))
                })

                //规格名字
                specNameTv?.setOnClickListener(View.OnClickListener {
                    if (ClickUtils.isFastDoubleClick()) return@OnClickListener
                    showCreateOrEditSpecFragment(data?.specTempId?.toString())
                })

                //规格明细
                specDetailTv?.setOnClickListener(View.OnClickListener {
                    if (ClickUtils.isFastDoubleClick()) return@OnClickListener
                    showCreateOrEditSpecFragment(data?.specTempId?.toString())
                })

                //规格图标
                editSpecIv?.setOnClickListener(View.OnClickListener {
                    if (ClickUtils.isFastDoubleClick()) return@OnClickListener
                    // A read-only path applies when the scope is not the store button, the user is
                    // not single-shop and a shopId exists. There, the row's details are fetched
                    // and displayed instead of opening the editor.
                    if (binding.selectLl.checkedRadioButtonId != R.id.shopRb && mUserModel?.isSingleShop != true && !TextUtils.isEmpty(mUserModel?.shopId)) {
                        if (TextUtils.isEmpty(data?.detailDesc)) {
                            AppInfoUtils.toast(I18nUtils.getString(R.string.gai_da_lei_xia_dmei_you_xiao_lei_bu_neng_bian_ji))
                        } else {
                            // A specTempId of 0 is skipped, so no detail request is made for it.
                            if (data != null && data.specTempId != 0L) {
                                ActivityManager.getInstance().showDialog()
                                DataManager.getInstance()
                                    .querySpecTempWhitDetail(data.specTempId) {
                                        if (it.success) {
                                            var fg = ShowSmallSpecFragment.newInstance()
                                            fg.model = it.obj as ShopSpecModel?
                                            fg.showNow(this@FeedingManagerActivity.supportFragmentManager, "show_small_spec")
                                        } else {
                                            AppInfoUtils.toast(it.msg)
                                        }
                                    }
                            }
                        }
                    } else {
                        showCreateOrEditSpecFragment(data?.specTempId?.toString())
                    }
                })

                // Editing is enabled in store scope, for single-shop users, or at merchant level
                // (empty shopId); in every other case the name and detail views are disabled.
                if (binding.selectLl.checkedRadioButtonId == R.id.shopRb || mUserModel?.isSingleShop == true  || TextUtils.isEmpty(mUserModel?.shopId)) {
                    addSmallSpecIv?.visibility = View.VISIBLE
                    specNameTv?.isEnabled = true
                    specDetailTv?.isEnabled = true
                    specSortIv?.visibility = View.VISIBLE
                } else {
                    addSmallSpecIv?.visibility = View.INVISIBLE
                    specSortIv?.visibility = View.INVISIBLE
                    specNameTv?.isEnabled = false
                    specDetailTv?.isEnabled = false
                }
                addSmallSpecIv?.visibility = View.INVISIBLE
                specSortIv?.visibility = View.INVISIBLE
            }

        }
        binding.feedingManagerRw.adapter = adapter
        binding.searchLy.searchDeleteFl.setOnClickListener(View.OnClickListener {
            if (ClickUtils.isFastDoubleClick()) return@OnClickListener
            binding.searchLy.searchEt.setText("")
            KeyboardUtils.hideInput(binding.searchLy.searchEt, activity)
        })
        binding.searchLy.searchEt.addTextChangedListener(object : OnTextChangeListener() {
            override fun onTextChange(text: String?) {
                // Debounces typing: each change cancels the pending message and re-arms it. Typing
                // "abc" quickly therefore sends one query, 800 ms after the last key.
                handler.removeMessages(0)
                handler.sendEmptyMessageDelayed(0, 800)
            }
        })
        binding.searchLy.searchEt.inputType = InputType.TYPE_CLASS_TEXT


        binding.searchLy.searchEt.setTextSize(12f)

        // Chooses the default scope per account. Single-shop users, and white-list merchants
        // without a shopId, use merchant scope with the selector hidden. A white-list user with a
        // shopId starts in store scope with the selector shown. 31-flag users get store scope, and
        // everyone else gets merchant scope, both with the selector hidden.
        if (mUserModel?.isSingleShop == true) {
            //单门店,直接不显示选择按钮
            binding.selectLl.visibility = View.GONE
            binding.allShopRb.isChecked = true
            binding.sortBtn.visibility = View.VISIBLE
        } else {
            if (mUserModel?.isWhiteMchntFlag == true) {
                if (TextUtils.isEmpty(mUserModel?.shopId)) {
                    //整个商户模式
                    binding.selectLl.visibility = View.GONE
                    binding.allShopRb.isChecked = true
                    binding.sortBtn.visibility = View.VISIBLE
                } else {
                    //门店模式
                    binding.shopRb.isChecked = true
                    binding.selectLl.visibility = View.VISIBLE
                    binding.sortBtn.visibility = View.VISIBLE
                }
            } else {
                if (mUserModel?.is31WhiteMchntFlag() == true) {
                    binding.sortBtn.visibility = View.VISIBLE
                    binding.selectLl.visibility = View.GONE
                    binding.shopRb.isChecked = true
                } else {
                    binding.sortBtn.visibility = View.VISIBLE
                    binding.selectLl.visibility = View.GONE
                    binding.allShopRb.isChecked = true
                }
            }
        }
        // Attached after the defaults above are checked, so setting them does not trigger a
        // reload; only later user changes do.
        binding.selectLl.setOnCheckedChangeListener { group, checkedId ->
            if (R.id.allShopRb == checkedId) {
                // Merchant scope hides the add and sort buttons; store scope shows them. Either
                // way, the list reloads from page 1.
                binding.newAddFeedBtn.visibility = View.GONE
                binding.sortBtn.visibility = View.GONE
            } else {
                binding.newAddFeedBtn.visibility = View.VISIBLE
                binding.sortBtn.visibility = View.VISIBLE
            }
            loadSpecData(false)
        }
    }

    var handler: Handler = object : Handler() {
        // Any message reaching this handler, here only the debounced search message, reloads from
        // page 1.
        override fun dispatchMessage(msg: Message) {
            super.dispatchMessage(msg)
            loadSpecData(false)
        }
    }

    /***
     * 创建或编辑规格
     * @param specTempId 规格ID
     */
    fun showCreateOrEditSpecFragment(specTempId: String?, onlyShow: Boolean = false) {
        // An empty specTempId, as passed by the add button, asks the fragment for a new spec,
        // while a row's id asks it to edit that spec.
        createSpecFragment = CreateOrEditSpecFragment.newInstance(specTempId, onlyShow)
        // The fragment is told it handles ingredients only when the activity's type is "02".
        createSpecFragment?.isFeeding = "02" == mSpecType
        createSpecFragment?.show(supportFragmentManager, "create_spec")
        createSpecFragment?.listener = object : CreateOrEditSpecFragment.ActiontListener {
            override fun callBack(mSpecModel: ShopSpecModel?) {
                // A null result means nothing was saved, so the list is refreshed only for a
                // non-null model.
                if (mSpecModel != null) {
                    binding.smartRefreshLayout.autoRefresh()
                }
            }

        }
    }

    override fun onResume() {
        super.onResume()
        // autoRefresh fires the onRefresh listener, so returning to this screen always reloads
        // page 1 with the current search text and scope.
        binding.smartRefreshLayout.autoRefresh()
    }

    /**
     * 分页查询规格列表
     */
    private fun loadSpecData(isLoad: Boolean) {
        if (isLoad) {
            // pageIndex is advanced before the request and rolled back when it fails, so the
            // next load-more asks for the failed page again.
            params.pageIndex = params.pageIndex + 1
        } else {
            // A refresh always restarts paging, whatever page was reached before.
            params.pageIndex = 1
        }
        showProgress(I18nUtils.getString(R.string.jia_zai_zhong))
        val specName = binding.searchLy.searchEt.text.toString()
        // Store scope ("01") is the default; merchant scope ("00") is used when the all-shops
        // button is checked.
        var searchScope = "01" //01门店搜索
        if (binding.allShopRb.isChecked) {
            searchScope = "00" //00商户搜索
        }
        DataManager.getInstance()
            .querySpecTempPageList(mSpecType, searchScope, specName, params) {
                if (it.success) {
                    val list1 = it.obj as List<ShopSpecModel>
                    // A refresh replaces the rows and a load-more appends them. A failed refresh
                    // keeps the old rows on screen.
                    if (!isLoad) {
                        this.list.clear()
                    }
                    this.list.addAll(list1)
                } else {
                    if (isLoad) {
                        params.pageIndex = params.pageIndex - 1
                    }
                    AppInfoUtils.toast(it.msg)
                }
                // Checked after both outcomes, so the empty-state view reflects whatever the list
                // holds, including stale rows left by a failed refresh.
                if (this.list.isEmpty()) {
                    binding.feedingManagerRw.visibility = View.GONE
                    binding.noDataView.visibility = View.VISIBLE
                } else {
                    binding.feedingManagerRw.visibility = View.VISIBLE
                    binding.noDataView.visibility = View.GONE
                }
                dismissProgress()
                adapter?.notifyDataSetChanged()
                // Both indicators are finished whichever gesture started the load, so neither
                // spinner can be left running.
                binding.smartRefreshLayout.finishLoadMore()
                binding.smartRefreshLayout.finishRefresh()
            }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Hides the soft keyboard for the search field and drops the reference to the small-spec
        // fragment.
        KeyboardUtils.hideInput(binding.searchLy.searchEt, activity)
        addSmallSpecFragment = null
    }
}
