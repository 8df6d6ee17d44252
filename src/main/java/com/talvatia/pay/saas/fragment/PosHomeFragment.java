/*
 * Builds the cashier home screen: a pull-to-refresh layout that holds either a quick-pay and
 * make-order area or a fuel-station summary panel, above a grid of menu tiles filtered by the
 * cashier's permissions. initView wires views and click listeners, binds the grid adapter to the
 * shared menuModels list, calls updateUI once for a default layout, then observes
 * FuncMenuViewModel and requests the function menu. A manual pull sets isRefresh, so the next
 * observer callback re-syncs shop info before it ends the refresh; other callbacks refresh the two
 * shop title bars instead. updateUI runs again on each SYNC_SHOP_DATA event, recomputing
 * visibility and rebuilding menuModels from FuncMenuManager permissions. Tile taps go through
 * handleMenu and button clicks through onClick, and both are guarded against fast double clicks.
 */
package com.talvatia.pay.saas.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;
import com.talvatia.pay.baselibrary.util.EventBusHelp;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.CustomApplicaiton;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.MoreSetActivity;
import com.talvatia.pay.saas.activity.NewTableListForQrCodeActivity;
import com.talvatia.pay.saas.activity.NoticeCenterActivity;
import com.talvatia.pay.saas.activity.QueryMemberActivity;
import com.talvatia.pay.saas.activity.SelectRoleActivity;
import com.talvatia.pay.saas.activity.ShopManagerActivity;
import com.talvatia.pay.saas.activity.SupportFuncMenuModel;
import com.talvatia.pay.saas.activity.WineStoreActivity;
import com.talvatia.pay.saas.activity.oil.OilCashierActivity;
import com.talvatia.pay.saas.activity.paytype.PayTypeManagerActivity;
import com.talvatia.pay.saas.activity.product.ProductManagerActivity;
import com.talvatia.pay.saas.adapter.QuickAdapter;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.constants.VerifyAction;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.db.params.ProductQueryParams;
import com.talvatia.pay.saas.dialog.ChangeRecommendCodeDialog;
import com.talvatia.pay.saas.dialog.DialogUtil;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.fragment.member.RegisterVipFragment;
import com.talvatia.pay.saas.listener.OnVerifyActionListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.FuncMenuManager;
import com.talvatia.pay.saas.model.FuncMenuModel;
import com.talvatia.pay.saas.model.FuncMenuViewModel;
import com.talvatia.pay.saas.model.MenuModel;
import com.talvatia.pay.saas.model.OilMainInfoModel;
import com.talvatia.pay.saas.model.UserModel;
import com.talvatia.pay.saas.model.VerifyMenuModel;
import com.talvatia.pay.saas.permission.AppPermissionHelps;
import com.talvatia.pay.saas.route.FyRoute;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.GlideHelp;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.SelectShopTitleBar;
import com.talvatia.pay.saas.views.TextHintView;
import com.talvatia.pay.saas.views.webView.datahtml.NewDataHtmlActivity;
import com.talvatia.pay.translate.I18nUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.talvatia.pay.saas.constants.MenuId;
import com.talvatia.pay.saas.constants.AppConst;

/**
 * pos机首页menu4个宫格
 *
 */

public class PosHomeFragment extends BaseFragment {
    private RecyclerView menuRw;
    private SmartRefreshLayout refreshRl;
    private ImageView customerCareIv;
    private CardView fastCarishCv, makeOrderCv;
    private TextView makeOrderTv, fastOrderTv;
    private SelectShopTitleBar shopTitleBar1;
    private SelectShopTitleBar shopTitleBar2;
    private TextHintView hintView;
    private View noHasFastView;
    /**
     * Toggled against noHasFastView in updateUI. getPermissionData reads noHasFastView's
     * visibility, so both must be set before the tile list is rebuilt.
     */
    private Group hasFastPayGp;
    private View noticeIv;
    private View noticeView;
    private ImageView immediateOrderIv;
    private View fastPayContainer;
    private View redPointTv;
    private ImageView queryVipIv;

    // 油站主页面

    private TextView oilReceiveRmbIv;
    private TextView oilTodayCollectAmt, oilNewVipCountTv, oilOrderCountTv,oilHanleCouponTv;
    /**
     * Shown instead of the quick-pay container for the oil app or for a user whose isBusiNewGas is
     * true. loadMainOrderInfo only queries totals while this panel is visible.
     */
    private View oilMainView;
    /**
     * Obtained through the host activity's ViewModelProvider, so this instance and its LiveData
     * are shared with anything else scoped to that activity.
     */
    private FuncMenuViewModel funcMenuViewModel;

    /**
     * Holds the registration dialog opened for VIP_CREATE; its dismiss listener sets it back to
     * null.
     */
    RegisterVipFragment registerVipFragment;

    /**
     * Set by a manual pull-to-refresh and read by the menu observer to choose between re-syncing
     * shop info and only refreshing the title bars. It is reset to false once that observer
     * callback has been handled.
     */
    boolean isRefresh = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected Object contentViewId() {
        return R.layout.fragment_pos_home;
    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy, so SYNC_SHOP_DATA events reach
        // onEventMainThread between those two points.
        EventBusHelp.register(this);
        menuRw = findViewById(R.id.menuRw);
        refreshRl = findViewById(R.id.refreshRl);
        fastCarishCv = findViewById(R.id.fastCarishCv);
        makeOrderCv = findViewById(R.id.makeOrderCv);
        makeOrderTv = findViewById(R.id.makeOrderTv);
        fastOrderTv = findViewById(R.id.fastOrderTv);
        fastCarishCv.setOnClickListener(this);
        shopTitleBar1 = findViewById(R.id.selectShopBar1);
        shopTitleBar2 = findViewById(R.id.selectShopBar2);
        shopTitleBar1.setFragment(this);
        shopTitleBar2.setFragment(this);
        hintView = findViewById(R.id.textHintView);
        noHasFastView = findViewById(R.id.noFastPayView);
        hasFastPayGp = findViewById(R.id.has_fast_pay_gp);
        noticeIv = findViewById(R.id.noticeIv);
        immediateOrderIv = findViewById(R.id.immediateOrderIv);
        fastPayContainer = findViewById(R.id.zzbCl);
        redPointTv = findViewById(R.id.redPointTv);
        queryVipIv = findViewById(R.id.queryVipIv);


        oilNewVipCountTv = findViewById(R.id.tv_new_vip_count);
        oilOrderCountTv = findViewById(R.id.tv_order_count);
        oilTodayCollectAmt = findViewById(R.id.today_real_amt);

        oilReceiveRmbIv = findViewById(R.id.oilReceiveRmbIv);
        oilHanleCouponTv = findViewById(R.id.oilHanleCouponTv);
        oilMainView = findViewById(R.id.oil_main_view);
        immediateOrderIv.setOnClickListener(this);
        queryVipIv.setOnClickListener(this);
        makeOrderCv.setOnClickListener(this);
        oilHanleCouponTv.setOnClickListener(this);
        oilReceiveRmbIv.setOnClickListener(this);
        customerCareIv = findViewById(R.id.customerCareIv);
        customerCareIv.setOnClickListener(this);
        refreshRl.setOnRefreshLoadMoreListener(onRefreshLoadMoreListener);
        if (LMAppConfig.isOilApp()) {
            gridLayoutManager = new GridLayoutManager(getContext(), 3);
        } else {
            gridLayoutManager = new GridLayoutManager(getContext(), 4);
        }
        menuRw.setLayoutManager(gridLayoutManager);
        // The adapter holds the menuModels list itself, and getPermissionData clears and refills
        // that list in place, so updateUI only needs notifyDataSetChanged afterwards rather than a
        // new adapter.
        menuRw.setAdapter(adapter = new QuickAdapter<MenuModel>(menuModels) {
            @Override
            public int getLayoutId(int pos) {
                return R.layout.layout_menu;
            }

            @Override
            public void convert(VH holder, MenuModel info, int posss) {
                ImageView im = (ImageView) holder.getView(R.id.imageIv);

                // Loads the icon URL that getPermissionData copied from the permission. When
                // spIconUrl is null or the load fails, Glide shows the tile's bundled image
                // resource; the rounded-corner options are defined further down.
                GlideHelp.requestManager().load(info.spIconUrl).error(info.getImgResId())
                        .apply(options).into(im);

                // The wine tile reads as store when the logged-in user is not a desk business. It
                // reads as wine cupboard otherwise, including when no user is logged in.
                if (info == MenuModel.STORE_WINE) {
                    String wineCupboardName = I18nUtils.getString(R.string.shift_wine_cupboard);
                    String storeName = LoginCtrl.getInstance().getUserModel() != null
                            && !LoginCtrl.getInstance().getUserModel().isDeskBusi()
                            ? I18nUtils.getString(R.string.shift_store) : wineCupboardName;
                    holder.setText(R.id.txtTv, storeName);
                } else {
                    holder.setText(R.id.txtTv, info.getName());
                }
                // Taps are handed to handleMenu, which applies the double-click guard and
                // dispatches on the menu type.
                holder.itemView.setOnClickListener(v -> {
                    handleMenu(info);

                });
            }
        });
        noticeIv.setOnClickListener(this);
        // Load-more stays disabled; only pull-to-refresh drives reloading here.
        refreshRl.setEnableLoadMore(false);
        // Runs before any menu response arrives, so the layout and tiles come from whatever user
        // and permission state is already held.
        updateUI();//初始化一个默认页面 没权限的
        if (LoginCtrl.getInstance().getUserModel() != null) {
            LoginCtrl.getInstance().getUserModel().isShowRechargeBarcode();
            customerCareIv.setVisibility(View.GONE);
        }

        funcMenuViewModel = new ViewModelProvider(getMainActivity(), new ViewModelProvider.NewInstanceFactory()).get(FuncMenuViewModel.class);
        // The activity is the lifecycle owner, so this observer stays registered for the
        // activity's lifetime rather than only for this fragment's view.
        funcMenuViewModel.getData().observe(requireActivity(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // For a manual pull, shop info is synced again and the refresh animation ends only
                // when that sync calls back; isRefresh is cleared in the same callback.
                if (isRefresh) {
                    //手动下拉刷新
                    DataManager.getInstance().syncShopInfo(true, status -> {
                        isRefresh = false;
                        if (refreshRl != null) {
                            refreshRl.finishRefresh();
                            refreshRl.finishLoadMore();
                        }
                    });
                } else {
                    //从哪个网络接口获取到新的菜单
                    isRefresh = false;
                    // For menu loads not started by a pull, only the two shop title bars are
                    // refreshed and any running refresh animation is ended.
                    shopTitleBar1.refresh();
                    shopTitleBar2.refresh();
                    if (refreshRl != null) {
                        refreshRl.finishRefresh();
                        refreshRl.finishLoadMore();
                    }
                }
            }
        });
        // The first request passes true, whereas onRefresh passes false.
        funcMenuViewModel.loadFuncMenuDatas(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both calls need a logged-in user, so they are skipped when there is none. They repeat on
        // every resume, which keeps the hint view and today's oil totals current.
        if (LoginCtrl.getInstance().getUserModel() != null && LoginCtrl.getInstance().isLogin()) {
            hintView.getIncomePartStatus();
            loadMainOrderInfo();//加载机构订单 当日数据
        }
    }

    /**
     * A pull marks the refresh as manual and reloads the function menu. The observer in initView
     * then finishes the refresh.
     */
    OnRefreshLoadMoreListener onRefreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            isRefresh = true;
            funcMenuViewModel.loadFuncMenuDatas(false);
        }

        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {

        }
    };

    /**
     * 宫格顶点事件
     */
    private void handleMenu(MenuModel model) {
        // The guard returns before the switch, so a second tap inside the ClickUtils window does
        // nothing and cannot open the same screen twice.
        if (ClickUtils.isFastDoubleClick()) {
            return;//防止重复点击 进入多个界面
        }

        // Menu types with no case here fall to default and do nothing.
        switch (model) {
            case DESK_BAR_CODE://桌台二维码
                startActivity(NewTableListForQrCodeActivity.class);
                break;
            case ORDER_LIST: {
                // The order list is not opened as an activity; a GOTO_ORDER_LIST message is posted
                // for another EventBus subscriber to act on.
                EventBus.getDefault().post(new BaseMessage(MessageType.GOTO_ORDER_LIST));
                break;
            }

            case DATA_HTML: {
                startActivity(NewDataHtmlActivity.class, I18nUtils.getString(R.string.shu_ju_kan_ban));
                break;
            }

            case SHFIT_CHANGE: {
                // Shift change first runs the ShiftChange verification, and only on success does
                // FyRoute open the shift screen. On failure a non-empty message is toasted, and an
                // empty one is ignored without feedback.
                ActivityManager.getInstance().verifyMenuAction(VerifyAction.ShiftChange, new OnVerifyActionListener() {
                    @Override
                    public void onVerifyAction(boolean success, String msg, VerifyMenuModel verifyModel) {
                        if (success) {
                            FyRoute fyRoute = FyRoute.INSTANCE;
                            fyRoute.startActivity(getMainActivity(), SupportFuncMenuModel.CHANHE_SHIFTS.getAction(), null, 0);
                        } else {
                            if (!TextUtils.isEmpty(msg)) {
                                toast(msg);
                            }
                        }
                    }
                });
                break;
            }

            case STORE_WINE: {
                startActivity(WineStoreActivity.class);
                break;
            }
            // Add member routes to the VIP query function. Registration itself is handled by
            // VIP_CREATE.
            case ADD_MEMBER: {
                FuncMenuManager.INSTANCE.funcAction(SupportFuncMenuModel.VIP_QUERY, getActivity());
                break;
            }
            case VIP_CHARGE: {
                FuncMenuManager.INSTANCE.funcAction(SupportFuncMenuModel.VIP_CHARGE, getActivity());
                break;
            }
            case CREDIT_ORDER: {
                FuncMenuManager.INSTANCE.funcAction(SupportFuncMenuModel.HALL_ORDER, getActivity());
                break;
            }
            case ADD_PRODUCT: {
                // Clears the shared shopping cart before product management opens, as the
                // make-order buttons in onClick also do.
                ShopCartManager.getInstance().clearProducts(false);
                startActivity(ProductManagerActivity.class);
                break;
            }
            case DEVICE_MANAGER:
                // Opens the settings screen with a fixed menu code string.
                MoreSetActivity.actionStart(requireActivity(), "700401060000");
                break;

            case SHOP_MANGER: {
                startActivity(ShopManagerActivity.class);
                break;
            }
            case PKG_MANAGER: {
                // Package and reservation tiles rely on the FuncMenuModel that getPermissionData
                // attached; when none is attached, the tap does nothing.
                if (model.funcMenuModel != null) {
                    FuncMenuManager.INSTANCE.funcAction(model.funcMenuModel, getActivity());
                }
                break;
            }
            case PAY_TYPE_MANAGER: {
                startActivity(PayTypeManagerActivity.class);
                break;
            }
            case PRODUCT_SHOW_SETTING: {
                FuncMenuManager.INSTANCE.funcAction(SupportFuncMenuModel.PRODUCT_SHOW_SETTING, getActivity());
                break;
            }
            case RESEVER_MANAGER: {
                if (model.funcMenuModel != null) {
                    FuncMenuManager.INSTANCE.funcAction(model.funcMenuModel, getActivity());
                }
                break;
            }
            case TAKE_ORDER_SETTING: {
                FuncMenuManager.INSTANCE.funcAction(SupportFuncMenuModel.TAKE_TICKETS_SETTING, getActivity());
                break;
            }
            case TICKET_SETTING: {
                FuncMenuManager.INSTANCE.funcAction(SupportFuncMenuModel.TICKETS_INFO_SETTING, getActivity());
                break;
            }
            case VIP_POINT_MODIFY: {
                FuncMenuManager.INSTANCE.funcAction(SupportFuncMenuModel.FUNC_VIP_POINT_MODIFY, getActivity());
                break;
            }
            case VIP_CREATE:

                registerVipFragment = DialogUtil.INSTANCE.showVipRegsiterDialog(getMainActivity(), new RegisterVipFragment.RegisterListener() {
                    @Override
                    public void callBack(String name, String mobile) {

                    }
                });
                // On dismiss, the held reference is dropped and any fragment tagged regsiter_vip
                // is removed from the activity's fragment manager, so it does not stay attached
                // after the dialog closes.
                registerVipFragment.getDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        registerVipFragment = null;
                        Fragment findFragment = getMainActivity().getSupportFragmentManager()
                                .findFragmentByTag("regsiter_vip");
                        if (findFragment != null) {
                            getMainActivity().getSupportFragmentManager().beginTransaction().remove(findFragment).commit();
                        }
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Backing list for the grid adapter. getPermissionData mutates it in place while holding the
     * list's own lock.
     */
    private List<MenuModel> menuModels = new ArrayList<>();
    private QuickAdapter<MenuModel> adapter;
    private GridLayoutManager gridLayoutManager;
    /**
     * Glide options for tile icons: corners rounded with an 8-pixel radius, and a placeholder
     * shown while the image loads.
     */
    RequestOptions options =
            RequestOptions.bitmapTransform(new RoundedCorners(8))
                    .placeholder(R.mipmap.pic_new_smalls);

    /**
     * Recomputes which top area is visible, rebuilds the tile list and relabels the two cashier
     * cards. Visibility has to be set first, because getPermissionData reads noHasFastView.
     */
    private void updateUI() {
        refreshRl.finishRefresh();
        refreshRl.finishLoadMore();

        // The oil app always shows the oil panel. Otherwise, with a user present, a new-gas
        // business also gets the oil panel, and every other user gets the quick-pay container with
        // either the quick-pay group or the no-quick-pay view, depending on CASHIER_QUICK_PAY_ID.
        // With no user outside the oil app, visibilities stay as they were.
        if (LMAppConfig.isOilApp()) {
            oilMainView.setVisibility(View.VISIBLE);
            fastPayContainer.setVisibility(View.GONE);
        } else {
            UserModel model = LoginCtrl.getInstance().getUserModel();
            if (model != null) {
                oilMainView.setVisibility(View.GONE);
                if (model.isBusiNewGas()) {//  有油站的时候
                    oilMainView.setVisibility(View.VISIBLE);
                    fastPayContainer.setVisibility(View.GONE);
                } else {
                    boolean isHasFastPayMenu = AppPermissionHelps.actionCheckPermission(MenuId.CASHIER_QUICK_PAY_ID);
                    if (isHasFastPayMenu) {
                        noHasFastView.setVisibility(View.GONE);
                        hasFastPayGp.setVisibility(View.VISIBLE);
                        fastPayContainer.setVisibility(View.VISIBLE);
                    } else {
                        fastPayContainer.setVisibility(View.VISIBLE);
                        noHasFastView.setVisibility(View.VISIBLE);
                        hasFastPayGp.setVisibility(View.GONE);
                    }
                }
            }
        }

        getPermissionData(); //获取权限菜单数据
        // Each card takes the function name of its permission when one exists, for example the
        // make-order card shows the name stored under CASHIER_MAKE_BILL_ID; otherwise the layout's
        // text stays.
        FuncMenuModel menuModel = FuncMenuManager.INSTANCE.getCasiherPermissions().get(MenuId.CASHIER_MAKE_BILL_ID);
        if (menuModel != null) {
            makeOrderTv.setText(menuModel.getFuncName());
        }
        menuModel = FuncMenuManager.INSTANCE.getCasiherPermissions().get(MenuId.CASHIER_QUICK_PAY_ID);
        if (menuModel != null) {
            fastOrderTv.setText(menuModel.getFuncName());
        }
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Clears the scan flag on both title bars whenever the fragment is shown or hidden.
        if (shopTitleBar1 != null)
            shopTitleBar1.isScan = false;
        if (shopTitleBar2 != null)
            shopTitleBar2.isScan = false;
    }

    /**
     * Walks MenuModel.getList in order and keeps tiles whose permission key is -1 or present in
     * the cashier permission map. For example, a tile with key -1 is kept with no permission, and
     * a tile whose key is absent from the map is dropped. A kept permissioned tile takes the
     * permission's icon URL and function name, written onto the MenuModel value itself, and keeps
     * its FuncMenuModel for handleMenu. The add-member tile is skipped by name whenever the
     * no-quick-pay view is visible.
     */
    private List<MenuModel> getPermissionData() {
        // The list itself is the lock, held while it is cleared and refilled.
        synchronized (menuModels) {
            menuModels.clear();
            List<MenuModel> allList = MenuModel.getList();
            Map<Long, FuncMenuModel> map = FuncMenuManager.INSTANCE.getCasiherPermissions();
            for (int i = 0; i < allList.size(); i++) {
                MenuModel menuModel = allList.get(i);
                long key = menuModel.getPermissionKey();
                if (noHasFastView.getVisibility() == View.VISIBLE && menuModel.getName().equals(MenuModel.ADD_MEMBER.getName())) {
                    continue;
                }
                // -1 表示该菜单不需要权限
                if (-1L == key) {
                    menuModels.add(menuModel);
                } else if (map.containsKey(key)) {
                    FuncMenuModel model = map.get(key);
                    if (model != null && !TextUtils.isEmpty(model.getMenuIcon())) {
                        menuModel.spIconUrl = model.getMenuIcon();
                    }
                    if (!TextUtils.isEmpty(model.getFuncName())) {
                        menuModel.setName(model.getFuncName());
                    }
                    menuModel.funcMenuModel = model;
                    menuModels.add(menuModel);
                }
            }
        }
        return menuModels;
    }


    /**
     * 主线程
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventMainThread(BaseMessage msg) {
        super.onEventMainThread(msg);
        // Only SYNC_SHOP_DATA is handled here; the base class gets every message first.
        if (msg.what == MessageType.SYNC_SHOP_DATA) {// 刷新列表
            updateUI();
        }
    }

    ProductQueryParams productQueryParams;

    /**
     * Reuses one ProductQueryParams instance and overwrites category, search text and scene on
     * each call, so an object returned earlier changes when the method is called again.
     */
    protected ProductQueryParams getProductQueryParams(long categoryId, String productKey) {
        if (productQueryParams == null) {
            productQueryParams = new ProductQueryParams();
        }
        productQueryParams.type = categoryId;
        productQueryParams.seachText = productKey;
        productQueryParams.sceneType = AppConst.ShopCartScenes.ORDER_PRODUCT_SCENES;
        return productQueryParams;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.roleTv) {
            SelectRoleActivity.Companion.toThere(getActivity(), null, true);
        } else if (id == R.id.oilHanleCouponTv) {
            QueryMemberActivity.toThereForHandleCoupon(getActivity());
        } else if (id == R.id.noticeIv) {
            startActivity(NoticeCenterActivity.class);
        } else if (id == R.id.immediateOrderIv || id == R.id.makeOrderCv || id == R.id.oilReceiveRmbIv) {
            // When the account must change its inviter, the recommend-code dialog is shown
            // instead, and its callback starts a pull-to-refresh. The click ends there without
            // opening a cashier.
            if (CustomApplicaiton.shouldCompleteInfo != null
                    && CustomApplicaiton.shouldCompleteInfo.needChangeInviter()) {
                DialogUtil.INSTANCE.showChangeRecommondCodeDialog(mContext, new ChangeRecommendCodeDialog.ChangeListener() {
                    @Override
                    public void callback() {
                        refreshRl.autoRefresh();
                    }
                });
                return;
            }
            // The cart is cleared before the user check, so it is emptied even when the click ends
            // in the re-login toast.
            ShopCartManager.getInstance().clearProducts(false);

            if (LoginCtrl.getInstance().getUserModel() == null) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.shu_ju_you_wu_dqing_zhong_xin_deng_lu));
                return;
            }

            // The oil app opens its own cashier directly, with no CASHIER_MAKE_BILL_ID check.
            // Other apps need both that permission and a FuncMenuModel for it; if either is
            // missing, only a toast is shown.
            if (LMAppConfig.isOilApp()) {
                startActivity(OilCashierActivity.class);
            } else {
                FuncMenuModel menuModel = FuncMenuManager.INSTANCE.getCasiherPermissions().get(MenuId.CASHIER_MAKE_BILL_ID);
                boolean isHas = AppPermissionHelps.actionCheckPermission(MenuId.CASHIER_MAKE_BILL_ID);
                if (isHas && menuModel != null) {
                    FuncMenuManager.INSTANCE.funcAction(menuModel, requireActivity());
                } else {
                    //不会跳
                    AppInfoUtils.toast(I18nUtils.getString(R.string.gai_zhang_hao_mei_you_kai_dan_quan_xian_dqing_dao_gai_spping_tai_fmen_dian_jiao_se_zhong_gou_xuan_iii));
                }
            }
        } else if (id == R.id.queryVipIv) {
            // Querying members requires CASHIER_VIP_QUERY_ID; without it only a toast is shown.
            if (!AppPermissionHelps.actionCheckPermission(MenuId.CASHIER_VIP_QUERY_ID)) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.gai_zhang_hao_mei_you_cha_xun_hui_yuan_quan_xian_dqing_dao_spping_tai_fmen_dian_jiao_se_zhong_gou_xuan_iii));
                return;
            }
            QueryMemberActivity.toThere(getMainActivity(), false);
        } else if (id == R.id.customerCareIv) {
            DialogUtils.showCustomerCareDialog(requireActivity());
        } else if (id == R.id.fastCarishCv) {

            // Quick pay runs the same inviter check as make order, but skips the cart, login and
            // permission checks before routing to FAST_CASHIER.
            if (CustomApplicaiton.shouldCompleteInfo != null
                    && CustomApplicaiton.shouldCompleteInfo.needChangeInviter()) {
                DialogUtil.INSTANCE.showChangeRecommondCodeDialog(mContext, new ChangeRecommendCodeDialog.ChangeListener() {
                    @Override
                    public void callback() {
                        refreshRl.autoRefresh();
                    }
                });
                return;
            }
            FyRoute fyRoute = FyRoute.INSTANCE;
            fyRoute.startActivity(getActivity(), FyRoute.Destination.FAST_CASHIER.getPath(), null, 0);
        }

    }


    /**
     * @see TextHintView#getIncomePartStatus()  onResume 也调用了
     */
    private void loadMainOrderInfo() {
        // Totals are only fetched while the oil panel is visible, which updateUI decides.
        if (oilMainView != null && oilMainView.getVisibility() == View.VISIBLE) {
            DataManager.getInstance().queryOrderTotal(new OnDataListener<OilMainInfoModel>() {
                @Override
                public void callBack(HttpStatus<OilMainInfoModel> status) {
                    // On success with a body, the amount goes through formatMoneyFen and both
                    // counts are shown as plain numbers. On failure or a null body, all three
                    // fields are reset to zero.
                    if (status.success && status.obj != null) {
                        oilTodayCollectAmt.setText(
                                StringHelp.formatMoneyFen(status.obj.totalPayAmt));
                        oilNewVipCountTv.setText("" + status.obj.totalAddUser);

                        oilOrderCountTv.setText("" + status.obj.totalCount);
                    } else {
                        oilTodayCollectAmt.setText("0.00");
                        oilNewVipCountTv.setText("0");
                        oilOrderCountTv.setText("0");
                    }
                }
            });
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration at the start of initView.
        EventBusHelp.unregister(this);
    }
}
