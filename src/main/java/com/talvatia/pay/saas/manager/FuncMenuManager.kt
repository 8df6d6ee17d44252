/*
 * Turns the server's flat menu list into grouped, display-ready function menus, and launches a
 * chosen function. hanleMenuData sorts the list and takes out home-page service entries and
 * level-03 group titles. Then, for each title, it moves children that have a native mapping into
 * funcMap and allFuncIDSet and sends the rest to filterFuncMenuList, recording each visited entry
 * in casiherPermissions. getFuncMenuModelByID reads these structures, handleShopKeeperAuth adds
 * authorization flags fetched by queryTakeoutAuthInfo, and funcAction turns a model into a route
 * plus a Bundle. All state lives in this singleton and is rebuilt on each hanleMenuData call, with
 * handling making overlapping calls return at once.
 */
package com.talvatia.pay.saas.manager

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import com.elvishew.xlog.XLog
import com.talvatia.pay.baselibrary.Messaage.BaseMessage
import com.talvatia.pay.baselibrary.Messaage.MessageType
import com.talvatia.pay.baselibrary.util.AppGlobals
import com.talvatia.pay.baselibrary.util.EventBusHelp
import com.talvatia.pay.baselibrary.util.FyRes
import com.talvatia.pay.saas.LMAppConfig
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.OrderDetailActivity
import com.talvatia.pay.saas.activity.SupportFuncMenuModel
import com.talvatia.pay.saas.constants.H5RouterConst
import com.talvatia.pay.saas.constants.MenuId
import com.talvatia.pay.saas.constants.VerifyAction
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.dialog.DialogUtil
import com.talvatia.pay.saas.fragment.member.RegisterVipFragment
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.model.FuncMenuModel
import com.talvatia.pay.saas.model.TakeOutAuthModel
import com.talvatia.pay.saas.model.UserModel
import com.talvatia.pay.saas.permission.AppPermissionHelps
import com.talvatia.pay.saas.route.FyRoute
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.AppUtils
import com.talvatia.pay.saas.utils.OrderHelps
import com.talvatia.pay.translate.I18nUtils
import com.talvatia.pay.saas.constants.AppConst
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.suspendCancellableCoroutine

object FuncMenuManager {
    /**
     * Bundle keys read by funcAction: SCAN_ID picks the detail routes for the order, product edit
     * and printer binding entries, and the last character of SCAN_FUN_NAME becomes the deviceType
     * URL parameter.
     */
    const val SCAN_ID = "scan_id"
    const val SCAN_FUN_NAME = "scan_func_name"

    /**
     * Bundle keys that funcAction fills from the model's isOpen and isAuth, which
     * handleShopKeeperAuth sets.
     */
    const val FUN_OPEN = "inten_fun_open"
    const val FUN_AUTH = "inten_fun_auth"

    const val PAGE_TITLE = "activity_title" // 界面跳转传递的标题
    const val WEB_URL = "web_url" // 界面跳转传递的链接
    const val BUNDLE_ROUTE_FLAG = "routeFlag"
    /**
     * Key under which funcAction stores the menuId as a Long, next to the string "routeAction"
     * extra.
     */
    val FUNC_ID = "intent_func_id"
    /**
     * Holds the open member registration dialog fragment; funcAction sets it and clears it when
     * the dialog is dismissed.
     */
    var registerVipFragment : RegisterVipFragment? = null

    //功能Id 集合
    var allFuncIDSet: MutableSet<Long> = LinkedHashSet()

    /**
     * Keyed by group id (a level-03 title menuId or TITLE_MAIN_HOME_PAGE_DATA); each list keeps
     * the order set by FuncMenuDisplayOrderComparator, because the input is sorted before
     * grouping.
     */
    var funcMap: LinkedHashMap<Long, MutableList<FuncMenuModel>> = LinkedHashMap()
    /**
     * Group children that have no native mapping, or that lost it through the shop-binding rule;
     * getFuncMenuModelByID searches them only when asked.
     */
    private val filterFuncMenuList: MutableList<FuncMenuModel> = ArrayList();
    /**
     * Every entry that reaches the permission step of the second pass, keyed by menuId; when a
     * menuId is written again, the last write wins.
     */
    private var casiherPermissions: MutableMap<Long, FuncMenuModel> = LinkedHashMap();
    @SuppressLint("StaticFieldLeak")
    var moreFuncModel: FuncMenuModel = FuncMenuModel(SupportFuncMenuModel.MORE.funcName).apply {
        menuId = MenuId.TAB_WORK_SPACE
        cacheIconResID = SupportFuncMenuModel.MORE.cacheIconId
        action = SupportFuncMenuModel.MORE.action
        actionName = I18nUtils.getString(R.string.tiao_zhuan_dao_gong_zuo_tai)
    }
    /**
     * 首页展示的常用功能
     */
    var homePageCommonFuns: MutableList<FuncMenuModel> = ArrayList();

    /**
     * Set through compareAndSet, so a call that arrives while another is running returns at once,
     * with no work and no event; both exits of hanleMenuData reset it.
     */
    var handling = AtomicBoolean(false)

    /**
     *  处理菜单数据
     *
     * 1.按分组归类
     * 2：取对应的菜单ID
     */
    fun hanleMenuData(list: MutableList<FuncMenuModel>?) {
        if (handling.compareAndSet(false, true)) {
            val menuTitles = LinkedHashMap<Long, String>()
            // Sorting first matters because every group list and the menuTitles insertion order
            // follow this order.
            list?.sortWith(FuncMenuDisplayOrderComparator)
            // These four structures are rebuilt from scratch, but MenuId.shopKeeperGroupSet,
            // workPlaceGroupSet and menuTitleMap are only added to, so ids from earlier calls stay
            // in them.
            allFuncIDSet.clear();
            funcMap.clear()
            casiherPermissions.clear()
            filterFuncMenuList.clear()
            list?.apply {
                val iterator = iterator()
                while (iterator.hasNext()) {
                    val model = iterator.next()
                    // First pass: home-page service entries are grouped and removed, so the second
                    // pass never sees them.
                    if (model.pid == MenuId.TITLE_MAIN_HOME_PAGE_DATA) {//服务功能
                        val groupList = funcMap.getOrPut(MenuId.TITLE_MAIN_HOME_PAGE_DATA) {
                            ArrayList()
                        }
                        groupList.add(model)
                        allFuncIDSet.add(model.menuId)
                        iterator.remove()
                    } else if (model.menuId == 700200000000L || model.menuId == MenuId.FUN_WHOLESALE_DATA_ID
                        || model.menuId == MenuId.TITLE_MAIN_HOME_PAGE_DATA
                    ) {
                        // These container ids are recorded as available but are not placed in any
                        // group.
                        allFuncIDSet.add(model.menuId)
                        iterator.remove()
                    } else if (model.pid == 700200000000L) {//待办删除
                        iterator.remove()
                    } else {
                        // A level-03 entry becomes a group title only under these three parent
                        // tabs; level-03 entries under other parents stay in the list and go
                        // through the second pass like any child.
                        if (model.menuLevel == "03") {//三级菜单 分组
                            if (model.pid == MenuId.TAB_SHOP_KEEPER_SERVER) {
                                menuTitles.put(model.menuId, model.menuName)
                                //店主运营
                                MenuId.shopKeeperGroupSet.add(model.menuId)
                            } else if (model.pid == MenuId.TAB_WORK_SPACE) {
                                menuTitles.put(model.menuId, model.menuName)
                                //工作平台
                                MenuId.workPlaceGroupSet.add(model.menuId)
                            }else  if(model.pid == MenuId.TAB_MAIN_PAGER){
                                //服务功能动态菜单  添加到集合
                                menuTitles.put(model.menuId, model.menuName)
                            }
                        }
                    }
                }
            }
            MenuId.menuTitleMap.putAll(menuTitles)
            // With a null list the first pass did nothing, yet listeners still receive
            // SYNC_SHOP_DATA, so they refresh against the cleared state.
            if (list == null){
                handling.set(false);
                EventBusHelp.post(BaseMessage(MessageType.SYNC_SHOP_DATA));
                return
            }
            val userModel: UserModel? = LoginCtrl.getInstance().userModel
            userModel?.is31WhiteMchntFlag
            // isRouteFlag2 is false when there is no user; isOilFlag is true only when a user
            // exists and canSelectMchntLevelRole returns false.
            val isRouteFlag2 = userModel?.isMchntLevelRole ?: false;
            val isOilFlag = userModel?.canSelectMchntLevelRole()?.not() ?: false;
            // Second pass: the remaining list is walked once per group title. Removed entries are
            // gone for later groups, while kept ones are revisited, so the edits below can run on
            // them several times. With no titles, casiherPermissions stays empty.
            for (menuId in menuTitles.keys) {//三级分组
                val funcMenuList = ArrayList<FuncMenuModel>()//某个分页下的菜单集合
                val iterator = list!!.iterator()
                while (iterator.hasNext()) {
                    val itemModel = iterator.next()
                    // The reserve-management entry is dropped unless the user is a desk business;
                    // this happens on the first group's walk, so it never reaches
                    // casiherPermissions.
                    if(userModel?.isDeskBusi != true && itemModel.menuId == MenuId.FUNC_RESERVE_MANAGE_ID){
                        iterator.remove()
                        continue
                    }
                    if(MenuId.TAB_SHOP_KEEPER_SERVER == itemModel.menuId){
                        itemModel.action = "/main/activity"
                    }
                    if(itemModel.menuId == MenuId.FUNC_PRODUCT_ADD_FEEDING_MANAGER_ID){
                        //添加 加料/做法 菜单名称的修改
                        if(userModel?.showAddFeeding() == true){
                            itemModel.menuName = FyRes.getString(R.string.jia_liao_guan_li);
                        }else {
                            itemModel.menuName = FyRes.getString(R.string.product_add_make_way_manager);
                        }
                    }
                    // The entry is kept only for a merchant-level role that is a single shop or
                    // has no shopId; a merchant role with shopId "12" that is not a single shop
                    // loses it. userModel!! is reached only when isRouteFlag2 is true, which needs
                    // a non-null user.
                    if (!(isRouteFlag2 && (userModel!!.isSingleShop || TextUtils.isEmpty(userModel.shopId)))
                        && itemModel.menuId == MenuId.FUNC_JIAO_FLAG_ID) {
                        //隐藏云广播菜单
                        iterator.remove()
                        continue
                    }
                    // Product add is moved under TITLE_PRODUCT_MENU; it joins a group only if that
                    // id is also one of the titles.
                    if(itemModel.menuId == MenuId.CASHIER_PRODUCT_ADD_ID){
                        itemModel.pid = MenuId.TITLE_PRODUCT_MENU;
                        itemModel.action = SupportFuncMenuModel.PRODUCT_CREATE.action
                    }
                    if(itemModel.menuId == MenuId.CASHIER_PRODUCT_EDIT_ID){
                        //商品编辑 不跳转到h5
                        itemModel.action = SupportFuncMenuModel.PRODUCT_EDIT.action
                    }
                    // Written before the group check, so entries of every group, native or not,
                    // are recorded here.
                    casiherPermissions[itemModel.menuId] = itemModel
                    if (menuId == itemModel.pid) {
                        //子集
                        // 是否支持原生实现
                        var moveToList:Boolean = false;
                        // A native mapping replaces the display name, icon, action and routeFlag
                        // with the SupportFuncMenuModel values.
                        val supportModel = SupportFuncMenuModel.isSupportFunc(itemModel)
                        if (supportModel != null) {
                            moveToList = true
                            val supportAction =  supportModel.action;
                            itemModel.cacheName = supportModel.funcName
                            itemModel.cacheIconResID = supportModel.cacheIconId
                            itemModel.action = supportAction
                            itemModel.routeFlag = supportModel.routeFlag
                            // Any non-empty menuUrl marks the entry as an H5 page. In UAT builds
                            // the first of three host prefixes that matches is swapped for its UAT
                            // host, and ENV=uat is appended; a URL ending "page?a=1" gets
                            // "&ENV=uat", and one with no query gets "?ENV=uat".
                            if (!TextUtils.isEmpty(itemModel.menuUrl)) {
                                val url = StringBuilder()
                                if(LMAppConfig.getUrlDataType() == AppConst.FyUrlDataType.UAT){
                                    //修改到 uat
                                    if(itemModel.menuUrl.contains("https://web-a.example/")){
                                        url.append(itemModel.menuUrl.replace("https://web-a.example/","https://web-a-uat.example/"))
                                    }else if(itemModel.menuUrl.contains("https://web-b.example/")){
                                        url.append(itemModel.menuUrl.replace("https://web-b.example/","https://web-b-uat.example/"))
                                    }else{
                                        url.append(itemModel.menuUrl.replace("https://web-c.example/","https://web-c-uat.example/"))
                                    }
                                    if(itemModel.menuUrl.contains("?")){
                                        url.append("&")
                                    }else{
                                        url.append("?")
                                    }
                                    url.append("ENV=uat")
                                }else  if(LMAppConfig.getUrlDataType() ==  AppConst.FyUrlDataType.TEST){
                                    url.append(itemModel.menuUrl);
                                }else{
                                    url.append(itemModel.menuUrl);
                                }
                                itemModel.menuUrl = url.toString();
                                itemModel.goHTML5 = true
                            }
                            // 需绑定门店的功能：不可选择商户级别时按业态调整跳转，否则不展示
                            if(supportModel.needTermBindShop){
                                if (isOilFlag) {
                                    // OPEN_BILL routes to the desk list for a desk business, to
                                    // the oil cashier for new-gas businesses, and otherwise to the
                                    // product order list; QUICK_CASHIER picks the oil cashier or
                                    // the fast cashier. Other shop-bound models keep their mapped
                                    // action.
                                    if (supportModel == SupportFuncMenuModel.OPEN_BILL) {
                                        itemModel.action = if (userModel!!.isDeskBusi){
                                            FyRoute.Destination.DESK_LIST.path
                                        }else if (userModel.isBusiNewGas){
                                            FyRoute.Destination.OIL_CASHIER.path
                                        }else {
                                            FyRoute.Destination.ORDER_PRODUCT_LIST.path
                                        }
                                    } else if (supportModel == SupportFuncMenuModel.QUICK_CASHIER) {
                                        itemModel.action = if (userModel!!.isBusiNewGas){
                                            FyRoute.Destination.OIL_CASHIER.path
                                        }else {
                                            FyRoute.Destination.FAST_CASHIER.path
                                        }
                                    }
                                } else {
                                    // The entry is then handled as non-native and goes to
                                    // filterFuncMenuList.
                                    moveToList = false
                                }
                            }
                        }
                        if (moveToList) {
                            // Native children leave the list, so no later group pass sees them
                            // again.
                            iterator.remove()
                            allFuncIDSet.add(itemModel.menuId)
                            funcMenuList.add(itemModel)
                        } else {
                            //非原生内容 加入过滤列表
                            filterFuncMenuList.add(itemModel);
                            // Non-native level 01 and 02 entries are removed; other levels stay in
                            // the list and are revisited on the next group's pass.
                            if ("01" == itemModel.menuLevel || "02" == itemModel.menuLevel) {
                                iterator.remove()
                            }
                        }
                    }
                }
                // A group with no native children still gets an empty list, so a lookup by its
                // title id never returns null.
                funcMap[menuId] = funcMenuList
            }

            // Listeners are notified only after every structure is built, and the flag is released
            // after the post.
            EventBusHelp.post(BaseMessage(MessageType.SYNC_SHOP_DATA));
            handling.set(false);
        }
    }

    /**
     * Returns casiherPermissions itself, so callers see later rebuilds and clears.
     */
    fun getCasiherPermissions(): Map<Long, FuncMenuModel>{
        casiherPermissions.isEmpty()
        return casiherPermissions;
    }

    /**
     * Clears only the ids and the groups; the filter list, the permission map and the MenuId sets
     * stay until the next hanleMenuData call.
     */
    fun clearData() {
        allFuncIDSet.clear()
        funcMap.clear()
    }

    /**
     * 查询外卖等平台的授权信息
     *
     */
    suspend fun queryTakeoutAuthInfo(): TakeOutAuthModel? {
        // Suspends the caller until QueryTakeoutAuthInfoCallback resumes the continuation with the
        // query outcome.
        return suspendCancellableCoroutine<TakeOutAuthModel?> { continuation ->
            DataManager.getInstance()
                .queryTakeoutAuth(QueryTakeoutAuthInfoCallback(continuation))
        };
    }

    /**
     * 店主商户认证的 处理
     */
    fun handleShopKeeperAuth(authModel: TakeOutAuthModel?,list:List<FuncMenuModel>){
        // A null model leaves the list untouched; otherwise each entry's isOpen is first reset to
        // false, so entries that match no branch show as not open.
        if(authModel == null){
            return
        }
        //处理各平台授权 信息赋值
        list.forEach {
            it.isOpen = false
            // Each flag compares a server status string; most use "1" for enabled, while the last
            // branch uses "2" and some isAuth checks use "3".
            when (it.menuId) {
                SupportFuncMenuModel.FUNC_MAITUAN_TAKEOUT_AUTHORIZE.funcId -> {
                    //外卖
                    it.isOpen = "1" == authModel.thirdMtuanAuth
                }
                SupportFuncMenuModel.FUN_WX_SHOP.funcId -> {
                    //微信收款商户认证
                    it.isOpen = "1" == authModel.weChatAuth
                }
                MenuId.SHOP_KEEPER_JD_TAKET_OUT_AUTHORIZE ->{
                    //京东自营外卖
                    if (LMAppConfig.shopId?.isNotEmpty() == true && "0" != LMAppConfig.shopId){
                        it.isOpen = "1" == authModel.jdTakeOutAuth
                        it.isAuth = "3" == authModel.jdAuthStatus
                        it.actionName = FyRes.getString(R.string.bian_ji)
                    } else {
                        //京东自营外卖
                        it.isOpen = "3" == authModel.jdAuthStatus
                        if (it.isOpen == true){
                            it.routeFlag = 0
                        } else {
                            it.routeFlag = 2
                        }
                    }


                }
                SupportFuncMenuModel.FUNC_MAITUAN_TG_AUTHORIZE.funcId -> {
                    //团购
                    it.isOpen = "1" == authModel.thirdMtuanTuangouAuth
                }
                SupportFuncMenuModel.FUNC_DOUYIN_AUTHORIZE.funcId -> {
                    //抖音一元购
                    it.isOpen = "1" == authModel.douyinOneBuyAuth
                    //抖音卡券核销
                    it.isAuth = "1" == authModel.douyinCouponAuth
                }
                SupportFuncMenuModel.FUNC_DOUYIN_TAKE_OUT_AUTHORIZE.funcId -> {
                    //抖音外卖
                    it.isOpen = "1" == authModel.douyinTakeoutAuth
                }
                SupportFuncMenuModel.FUNC_ELE_TAKEOUT_AUTHORIZE.funcId -> {
                    //饿了么外卖录单
                    it.isOpen = "1" == authModel.thirdEleAuth
                }
                SupportFuncMenuModel.FUNC_MINI_PROGRAM_REGSITER.funcId -> {
                    //小程序认证
                    it.isOpen = "1" == authModel.appletAuth
                }
                SupportFuncMenuModel.FUN_DGT.funcId -> {
                    //数币营销中心 2已开通
                    it.isOpen = "2" == authModel.dgtStatus
                }
            }
        }
    }

    /**
     * 先在分组菜单中查找
     * needCheckFilterData 为true时，未找到则继续在被过滤的菜单中查找
     */
    fun getFuncMenuModelByID(targetMenuID: Long, needCheckFilterData: Boolean = false): FuncMenuModel? {
        // Grouped lists are searched first, in funcMap order, and the first match wins, so an id
        // present in both places is returned from the groups.
        funcMap.values.forEach { funcMenuList ->
            funcMenuList.forEach {
                if (it.menuId == targetMenuID) {
                    return it
                }
            }
        }
        if (needCheckFilterData) {
            val model = filterFuncMenuList.find { it.menuId == targetMenuID}
            if(model != null){
                return model;
            }
        }
        return null
    }

    /**
     *
     * 调起图形提示框  调起对应的功能
     *
     */
    fun funcAction(supportfuncM:SupportFuncMenuModel,context: Context){
        // Builds a minimal model carrying only the name, action and id; menuUrl, pid and routeFlag
        // keep the FuncMenuModel defaults.
        val funcM = FuncMenuModel(supportfuncM.funcName)
        funcM.action = supportfuncM.action
        funcM.menuId = supportfuncM.funcId
        funcAction(funcM, context)
    }

    @JvmOverloads
    fun funcAction(funcM: FuncMenuModel, context: Context, pBundle: Bundle? = null){
        var bundle: Bundle
        // Without a logged-in user only a toast is shown and nothing is launched.
        val userInfo = LoginCtrl.getInstance().userModel ?: run {
            AppInfoUtils.toast(I18nUtils.getString(R.string.qing_zhong_xin_deng_lu_i))
            return
        }
        var action = funcM.action
        val menuUrl = StringBuilder(funcM.menuUrl)
        XLog.i("  功能跳转 ${funcM.funcName}   ${funcM.menuId} actionRouterPath: $action  menuUrl : $menuUrl")
        // Tab ids reopen the main activity with routeAction set to the menuId string; if
        // AppGlobals.mainAct is null, nothing happens.
        if (funcM.menuId == MenuId.TAB_WORK_SPACE || funcM.menuId == MenuId.TAB_SHOP_KEEPER_SERVER) {//跳转工作台
            val mainAct = AppGlobals.mainAct
            if (mainAct != null) {
                val intent = Intent()
                intent.setClass(context, mainAct)
                intent.putExtra("routeAction", funcM.menuId.toString())
                context.startActivity(intent)
            }
        } else if (funcM.menuId == MenuId.FUNC_TAKE_OUT_ERRAND_RUNNING_ID) {
            //进入跑腿点单小程序
            FyRoute.startMiniApp(
                AppUtils.unwrap(context),
                FyRoute.WXMiniApp.TAKE_OUT_ERRAND_RUNNING
            )
        } else if(MenuId.FUNC_VIP_MAMANGER_ID == funcM.menuId || MenuId.FUNC_VIP_MORE_ID == funcM.menuId){
            //微信小程序进入
            FyRoute.startMiniApp(
                AppUtils.unwrap(context),
                FyRoute.WXMiniApp.SAAS_YUN_ZHANG_KE
            )
        }else if(MenuId.FUNC_VIP_CREATE_ID == funcM.menuId){
            //会员注册
            registerVipFragment = DialogUtil.showVipRegsiterDialog(context as AppCompatActivity,NoOpVipRegisterListener());
            registerVipFragment?.dialog!!.setOnDismissListener {
                registerVipFragment = null;
                val fragment = context.supportFragmentManager.findFragmentByTag("regsiter_vip");
                if(fragment != null){
                    context.supportFragmentManager.beginTransaction().remove(fragment).commit()
                }
            }
        } else {
            // Only this branch uses pBundle, and the puts below write into the caller's Bundle
            // object itself.
            bundle = pBundle ?: Bundle()
            if (TextUtils.isEmpty(action)) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.yis_zan_shi_bu_zhi_chi_i, funcM.funcName))
            } else {
                if (TextUtils.isEmpty(menuUrl.toString()) && funcM.menuId != SupportFuncMenuModel.FUNC_JD_TAKE_OUT_AUTHORIZE.funcId && funcM.menuId != SupportFuncMenuModel.FUNC_MAITUAN_TAKEOUT_AUTHORIZE.funcId
                        && funcM.menuId != SupportFuncMenuModel.FUNC_ELE_TAKEOUT_AUTHORIZE.funcId && funcM.menuId != SupportFuncMenuModel.FUNC_MAITUAN_TG_AUTHORIZE.funcId) {
                    if (!TextUtils.isEmpty(menuUrl.toString())) {
                        AppInfoUtils.toast(I18nUtils.getString(R.string.gai_gong_neng_wei_zhi_chi_huo_wei_pei_zhi_urlii))
                        return
                    }
                }
                // Each of these permission gates shows a toast and stops before any route is
                // built.
                if (MenuId.FUNC_PRODUCT_FREATURE_MANAGER_ID == funcM.menuId && !AppPermissionHelps.hasVerityAction(VerifyAction.PRODUCT_PORERTIEA_MANAGER)){
                    AppInfoUtils.toast(I18nUtils.getString(R.string.men_dian_quan_xian_wei_kai_qi_dqing_lian_xi_guan_li_yuan_pei_zhi))
                    return
                }
                if (MenuId.FUNC_PRODUCT_ADD_FEEDING_MANAGER_ID == funcM.menuId && !AppPermissionHelps.hasVerityAction(VerifyAction.PRODUCT_ADD_FEED)){
                    AppInfoUtils.toast(I18nUtils.getString(R.string.men_dian_quan_xian_wei_kai_qi_dqing_lian_xi_guan_li_yuan_pei_zhi))
                    return
                }
                if ((MenuId.FUNC_BATCH_BIND_PRODUCT_TYPE == funcM.menuId || MenuId.FUNC_PRODUCT_STALL_MANAGER == funcM.menuId) && !AppPermissionHelps.actionCheckPermission(MenuId.CASHIER_PRODUCT_EDIT_ID)){
                    AppInfoUtils.toast(I18nUtils.getString(R.string.gai_zhang_hao_mei_you_bian_ji_shang_pin_quan_xian_ii))
                    return
                }
                // These routeFlag changes are written onto the passed model, so they stay for
                // later calls that use the same model.
                if (MenuId.TAB_GOODS_FUN_LIST.contains(funcM.menuId) && userInfo.isMchntLevelRole) {
                    funcM.routeFlag = 2
                }
                if(funcM.pid == MenuId.TITLE_STOCK && userInfo.isStockRole){
                    funcM.routeFlag = 2
                }
                    //H5 页面追加设备参数
                    if ((funcM.menuId == MenuId.FUNC_TERM_LIST || funcM.menuId == MenuId.SETTING_DEVICE_MANAGER)) {
                        if (menuUrl.contains("?")) {
                            menuUrl.append("&")
                        } else {
                            menuUrl.append("?")
                        }
                        if (bundle.containsKey(SCAN_FUN_NAME)){
                            val lastChar = bundle.getString(SCAN_FUN_NAME)?.last()
                            if (lastChar != null && lastChar != '0'){
                                menuUrl.append("deviceType=")
                                menuUrl.append(lastChar)
                                menuUrl.append("&")
                                //如果是H5 不显示右上角功能
                                menuUrl.append("showRightText=0")
                            }
                        }else{
                                menuUrl.append("showRightText=")
                                menuUrl.append(if (AppGlobals.isShowTicketPrinter()) "1" else "0")
                        }
                    }
                    if (MenuId.FUNC_BIND_BACK_PRINT_SETTING_ID == funcM.menuId && bundle.containsKey(SCAN_ID)) {
                        // 打印机绑定跳转到详情
                        action = FyRoute.Destination.PRINTER_BIND_DETAIL.path
                    }
                    // A valid order number in SCAN_ID opens the order detail with it as a Long; an
                    // invalid one shows a toast and opens the order list, as does a missing
                    // SCAN_ID.
                    if(MenuId.CASHIER_ORDER_PAGE_ID == funcM.menuId){
                        //订单的详情地址
                        if (bundle.containsKey(SCAN_ID)){
                            val orderNo = bundle.getString(SCAN_ID)
                            action = if (OrderHelps.isFyOrderNo(orderNo)){
                                bundle.putLong(OrderDetailActivity.INTENT_ORDER_ID, orderNo!!.toLong())
                                FyRoute.Destination.ORDER_DETAIL.path
                            }else{
                                AppInfoUtils.toast(I18nUtils.getString(R.string.wu_xiao_ding_dan_hao_i))
                                FyRoute.Destination.ORDER_LIST.path
                            }
                        }else{
                            action = FyRoute.Destination.ORDER_LIST.path
                        }
                    } else if (LMAppConfig.isRetailApp() && MenuId.CASHIER_PRODUCT_EDIT_ID == funcM.menuId){
                        if (bundle.containsKey(SCAN_ID)){
                            menuUrl.clear()
                            menuUrl.append(H5RouterConst.goodsEditUrl(bundle.getString(SCAN_ID) ?: ""))
                        }else{
                            action = FyRoute.Destination.PRODUCT_CREATE.path
                        }
                    }
                    // Ledger entries use routeFlag 2 when the user cannot select a merchant-level
                    // role.
                    if ((SupportFuncMenuModel.FUNC_LEDGER.funcId == funcM.menuId ||SupportFuncMenuModel.FUNC_LEDGER_STATISTIC.funcId == funcM.menuId)
                        && !userInfo.canSelectMchntLevelRole()){
                        funcM.routeFlag = 2;
                    }
                    // Extras are written last so they carry every change above; the final URL and
                    // the possibly changed routeFlag go to FyRoute.startActivity.
                    bundle.putString("routeAction", funcM.menuId.toString())
                    XLog.i(" FuncMenuManager  routeAction == ${funcM.menuId} ${funcM.funcName} menuUrl:$menuUrl ")
                    bundle.putLong(FUNC_ID, funcM.menuId)
                    bundle.putBoolean(FUN_OPEN, funcM.isOpen)
                    bundle.putBoolean(FUN_AUTH, funcM.isAuth)
                    bundle.putString(PAGE_TITLE, funcM.funcName)
                    bundle.putString(WEB_URL, menuUrl.toString())
                    FyRoute.startActivity(context, action, bundle, -1, funcM.routeFlag)
                }
            }
        }

}
