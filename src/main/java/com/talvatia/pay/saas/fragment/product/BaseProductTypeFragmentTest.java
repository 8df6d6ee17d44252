/*
 * Shows a product catalogue as a category list beside a product list, with a separate search
 * panel, for a scene that each subclass picks through getScenesType. Category and product queries
 * run through SqliteProductManager on a four-thread pool. The results are handed back to the main
 * looper through one Handler, whose message codes drive every adapter refresh and every end of the
 * refresh layout. EventBus messages about products and the shop cart re-run the current query or
 * redraw cart counts. Clicks on a product row are routed to abstract cart hooks, and in desk mode
 * a single cart action can cancel the open table.
 */
package com.talvatia.pay.saas.fragment.product;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;
import com.talvatia.pay.baselibrary.util.EventBusHelp;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialogType;
import com.talvatia.pay.dialog.customkeyboard.SceneType;
import com.talvatia.pay.dialog.utils.KeyboardUtils;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.ConfirmDishsActivity;
import com.talvatia.pay.saas.activity.ProductInfoActivity;
import com.talvatia.pay.saas.adapter.OrderActionsAdapter;
import com.talvatia.pay.saas.adapter.ProductAdapter;
import com.talvatia.pay.saas.adapter.ProductTypeAdapter;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.dialog.OnCancelReasonListener;
import com.talvatia.pay.saas.fragment.BaseFragment;
import com.talvatia.pay.saas.listener.OnItemMultiClickListener;
import com.talvatia.pay.saas.listener.OnTextChangeListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.DeskStateManager;
import com.talvatia.pay.saas.manager.ShopCartManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.message.BooleanMessage;
import com.talvatia.pay.saas.message.ShopCartMessage;
import com.talvatia.pay.saas.model.CartActionModel;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.ProductTypeModel;
import com.talvatia.pay.saas.db.params.ProductQueryParams;
import com.talvatia.pay.saas.permission.AppPermissionHelps;
import com.talvatia.pay.saas.utils.AnimatorUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.Logger;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.NoDataView;
import com.talvatia.pay.saas.views.recyclerview.RecycleViewDivider;
import com.talvatia.pay.ui.tab.top.FyExpandTopTabView;
import com.talvatia.pay.ui.tab.top.FyTabTopInfo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.talvatia.pay.saas.constants.AppConst;

/**
 * Subclasses supply the scene type, the query parameters and the add or remove cart behaviour;
 * this base class owns layout binding, loading and click routing.
 */
public abstract class BaseProductTypeFragmentTest extends BaseFragment implements ProductTypeAdapter.OnProductTypeClickListener, OnItemMultiClickListener {


    RecyclerView productGridView,searchListView;
    protected SmartRefreshLayout srf;
    protected
    NoDataView searchEmptyVew;
    protected EditText redIntEt;
    /**
     * Message codes for the handler built in initView; each one stands for a main-thread step that
     * follows a background query or a debounced search.
     */
    private final int UPDATE_UI = 1;
    private final int SEARCH_UPDATE_PRODUCT = 3;
    private final int UPDATE_PRODUCT_TYPE = 2;
    private final int SEARCH_PRODUCTS = 4;
    private LinearLayoutManager productLayoutManager;
    private LinearLayoutManager productTypeLayoutManager;
    private Handler handler;
    protected ProductAdapter productAdapter,searchAdapter;
    protected ProductTypeAdapter productTypeAdapter;
    protected List<ProductTypeModel> productTypelList = new ArrayList();
    protected List<ProductModel> productList = new ArrayList();
    protected List<ProductModel> searchProductList = new ArrayList<>();
    RecyclerView productTypeListView;
    protected EditText searchEt;

    /**
     * Index into productTypelList of the category shown in the main list; pull-to-refresh and
     * load-more step it down or up by one.
     */
    protected int productTypeIndex = 0;
    /**
     * Type id used by the last main-list query: either the selected category's id or, after a
     * sub-type tab is picked, that sub-type's id.
     */
    private long typeId = 0L;
    /**
     * When true, getDataList keeps typeId as set by a sub-type tab instead of taking it from the
     * selected category.
     */
    private boolean isSelectSubType = false;
    protected KeyBoardDialog keyBoardDialog;


    /**
     * Desk mode is read from the logged-in user in initView; mDeskModel has to be set before
     * initView for the table action button to appear.
     */
    protected boolean isDeskBusi=false;
    protected DeskInfoModel mDeskModel= null;

    private FyExpandTopTabView expandSubTypeView;
    private List<FyTabTopInfo<?>> subTypeList = new ArrayList<>();
    protected ProductQueryParams productQueryParams;
    protected ImageView scanIv;
    protected View scanDishFl;

    protected TextView titleTv;
    protected View backBtn;
    /**
     * Background pool for every SQLite query here; results are only touched on the main thread
     * through handler.
     */
    protected ExecutorService threadExecutors = Executors.newFixedThreadPool(4);
    /**
     * Set while a product-list query is in flight; getDataList drops any call made during that
     * time rather than queueing it.
     */
    private boolean isActive = false;

    protected View searchProductLy;
    protected View addProductBottomLayout;
    /**
     * The scene type is passed to both adapters and to ShopCartManager, and it filters which
     * SHOP_CART messages this fragment reacts to.
     */
    public abstract int  getScenesType();
    protected View mainProductLy,noView;
    private RelativeLayout rootView;
    @Override
    protected Object contentViewId() {
        return R.layout.fragment_product_list;
    }

    /**
     * Holds the cart actions this user may run; loadCartAction fills it only in desk mode with an
     * opened table.
     */
    List<CartActionModel> cartActionList =new ArrayList(2);

    /**
     * When non-empty, only categories whose type id is in this list are kept; when empty, every
     * category is shown.
     */
    protected List<Long> areaTypes = new ArrayList<>();


    @Override
    protected void initView() {

        isDeskBusi = LoginCtrl.getInstance().getUserModel().isDeskBusi();

        productQueryParams = new ProductQueryParams();

        // Background threads never touch adapters directly: they send one of the message codes
        // here, and the switch does the UI work on the main looper.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    // The product list was already replaced by a runnable posted just before this
                    // message, so the adapter receives the finished list.
                    case UPDATE_UI:
                        ActivityManager.getInstance().dismissDialog();
                        productAdapter.setDataList(productList);
                        productLayoutManager.smoothScrollToPosition(productGridView, new RecyclerView.State(), 0);
                        srf.finishRefresh();
                        srf.finishLoadMore();
                        break;
                    // After the categories load, the first one is selected, which in turn starts
                    // the product query for it.
                    case UPDATE_PRODUCT_TYPE:
                        productTypeAdapter.setDataList(productTypelList);
                        onProductTypeClick(0);
                        srf.finishRefresh();
                        srf.finishLoadMore();
                        break;
                    // searchAdapter was bound to searchProductList in initRecyclerView, so a
                    // notify is enough once the posted runnable has filled that same list.
                    case SEARCH_UPDATE_PRODUCT:


                        searchAdapter.notifyDataSetChanged();
                        productGridView.scrollToPosition(0);
                        searchEmptyVew.setVisibility(searchProductList.isEmpty()?View.VISIBLE:View.GONE);
                        ActivityManager.getInstance().dismissDialog();
                        srf.finishRefresh();
                        srf.finishLoadMore();


                        break;
                    // Debounced search: the text is carried in msg.obj from the moment the message
                    // was scheduled.
                    case SEARCH_PRODUCTS:
                        String value = (String) msg.obj;
                        searchProduct(value);
                        break;
                }
                return false;
            }
        });


        srf = findViewById(R.id.srf);
        searchEmptyVew  = findViewById(R.id.searchEmptyVew);
        searchEmptyVew.setVisibility(View.GONE);

        redIntEt = findViewById(R.id.redIntEt);

        titleTv = findViewById(R.id.titleTv);
        mainProductLy = findViewById(R.id.mainProductLy);

        searchProductLy = findViewById(R.id.searchProductLy);
        backBtn = findViewById(R.id.backBtn);
        addProductBottomLayout = findViewById(R.id.addProductBottomLayout);
        backBtn.setOnClickListener(this);
        scanIv = findViewById(R.id.scanIv);
        noView = findViewById(R.id.noView);


        // Registered here and unregistered in onDestroyView, so events only arrive while the view
        // exists.
        EventBusHelp.register(this);
        // The scene is set on the shared cart manager before any load, so cart counts and cart
        // messages refer to this screen's scene.
        ShopCartManager.getInstance().setSceneType(getScenesType());
        searchEt = findViewById(R.id.search_et);
        searchEt.clearFocus();
        searchEt.setOnFocusChangeListener(changeListener);
        searchEt.addTextChangedListener(onTextChangeListener);
        scanDishFl = findViewById(R.id.scanDishFl);

        rootView = findViewById(R.id.rootView);

        expandSubTypeView = findViewById(R.id.expandView);
        searchEt.setHint("请输入名称/首字母/编号");
        initRecyclerView();
        // The loading dialog is shown only if a product query is still in flight; UPDATE_UI or
        // getDataList dismisses it.
        if (isActive) {
            ActivityManager.getInstance().showDialog();
        }
        // Categories are loaded first; their handler step then selects index 0 and loads its
        // products.
        getProductTypes();

        RelativeLayout handIv = findViewById(R.id.handIv);
        // The cancel-table button is offered only in desk mode, for a desk whose table state is
        // "01"; the scan icon is hidden in that case.
        if (isDeskBusi && mDeskModel != null && ("01").equals(mDeskModel.getTableState())) {
            loadCartAction();
            handIv.setVisibility(View.VISIBLE);
            handIv.setOnClickListener(this);
            scanIv.setVisibility(View.INVISIBLE);
        } else {
            handIv.setVisibility(View.GONE);
        }
        // Refresh and load-more do not page through products: they move to the previous or next
        // category through loadDate.
        srf.setEnableAutoLoadMore(false);
        srf.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadDate(true);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadDate(false);
            }
        });
    }

    /**
     * Only action "501111" is offered, and only when the permission check for it passes.
     */
    private void loadCartAction() {
        addCartAction(cartActionList, "501111");
    }

    private void addCartAction(List<CartActionModel> actions, String actionId) {
        if (AppPermissionHelps.actionCheckPermission(actionId)) {
            actions.add(CartActionModel.getCartActionModel(actionId));
        }

    }

    /**
     * All three lists use vertical LinearLayoutManagers; the type list's manager is kept so
     * getDataList can scroll to the selected category.
     */
    private void initRecyclerView() {
        searchListView = findViewById(R.id.searchListView);

        productGridView = findViewById(R.id.productGridView);
        productTypeListView = findViewById(R.id.productTypeListView);
        productTypeLayoutManager = new LinearLayoutManager(requireActivity());

        productTypeListView.setLayoutManager(productTypeLayoutManager);

        productTypeAdapter = new ProductTypeAdapter(getScenesType());
        productTypeListView.setAdapter(productTypeAdapter);

        productTypeAdapter.setOnPositionClickListener(this);

        searchListView.setLayoutManager(new LinearLayoutManager(requireContext()));
        searchListView.addItemDecoration(new RecycleViewDivider(
                requireContext(), LinearLayoutManager.HORIZONTAL));
        searchAdapter = new ProductAdapter(requireContext(), getScenesType());
        searchListView.setAdapter(searchAdapter);
        // The adapters get the same list instances that later queries refill in place, which is
        // why later code refills those lists instead of replacing them.
        searchAdapter.setDataList(searchProductList);
        searchAdapter.setOnItemClickListener(this);



        productLayoutManager = new LinearLayoutManager(requireActivity());
        productGridView.setLayoutManager(productLayoutManager);
        productGridView.addItemDecoration(new RecycleViewDivider(
                requireContext(), LinearLayoutManager.HORIZONTAL));

        productAdapter = new ProductAdapter(requireContext(), getScenesType());
        productGridView.setAdapter(productAdapter);
        productAdapter.setOnItemClickListener(this);
        productAdapter.setDataList(productList);
        productGridView.setFocusable(false);
        productGridView.setFocusableInTouchMode(false);

        // Sub-type tabs narrow the main list to one sub-type without changing productTypeIndex.
        expandSubTypeView.setListener(new FyExpandTopTabView.OnTabSelectListener() {
            @Override
            public void tabSelect(FyTabTopInfo<?> info) {
                long typeId = (long) info.obj;
                // Picking the tab that is already active does nothing, so no duplicate query is
                // run.
                if (typeId == BaseProductTypeFragmentTest.this.typeId) {
                    return;
                }
                BaseProductTypeFragmentTest.this.typeId = typeId;
                isSelectSubType = true;
                getDataList();
            }

            @Override
            public void cancelSelect() {
                // Clearing the tab selection lets getDataList take typeId from the selected
                // category again.
                isSelectSubType = false;
                getDataList();
            }
        });
    }


    /**
     * 获取商品数据
     */
    private void loadDate(boolean isNext) {
        // Example with three categories: at index 2, load-more sees 3 <= 3 and only ends the
        // spinner; at index 1 it moves to index 2 and reloads. Refresh at index 0 likewise only
        // ends the spinner.
        isSelectSubType = false;
        if (isNext) {
            if (productTypelList.size() <= productTypeIndex + 1) {
                srf.finishRefresh();
                srf.finishLoadMore();
                return;//已经是最后一个了
            } else {
                productTypeIndex++;
            }
        } else {
            if (productTypeIndex == 0) {
                srf.finishRefresh();
                srf.finishLoadMore();
                return;//已经是第一个了
            }
            productTypeIndex--;
        }
        getDataList();
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        // backBtn, search_delete_fl and handIv are handled here; the first two ignore a fast
        // second tap.
        switch (v.getId()) {

            case R.id.backBtn: {

                if (ClickUtils.isFastDoubleClick()) return;

                onBackAction();
            }
            break;
            case R.id.search_delete_fl: {
                if (ClickUtils.isFastDoubleClick()) return;
                // An already empty search field is left alone; otherwise the keyboard is hidden
                // and the text cleared, which triggers onTextChangeListener.
                if (TextUtils.isEmpty(searchEt.getText().toString())) {
                    return;
                }
                KeyboardUtils.hideInput(searchEt, requireContext());
                searchEt.setText("");
            }
            break;
            case R.id.handIv:
                showActionDialog();

                break;
        }
    }

    /**
     * Only enabled actions are listed; when none is enabled no dialog opens.
     */
    private void showActionDialog() {
        if (cartActionList.isEmpty()) return;
        List<CartActionModel> enableList = new ArrayList<>(cartActionList.size());
        for (CartActionModel cartActionModel : cartActionList) {
            if (cartActionModel.enable) {
                enableList.add(cartActionModel);
            }
        }
        if (enableList.isEmpty()) return;

        DialogUtils.showOrderActionsDialog(getMainActivity(), enableList, new OrderActionsAdapter.OnOrderItemListener() {
            @Override
            public void onItemClick(CartActionModel model) {
                doWorkAction(model);
            }
        });
    }
    /**
     * A disabled action is ignored; "501111" is the only action id with a handler, and it opens
     * the cancel-table flow.
     */
    private void doWorkAction(CartActionModel model) {
        if (!model.enable)
        { return; }
        switch (model.actionId)
        { case "501111":
            orderCancel(null);
            break; }
    }



    /**
     * A null content means the prompt text is built from the table name, with one wording for
     * table state "01" and another for any other state. mDeskModel must not be null here.
     */
    private void orderCancel(String content) {
        if (content == null) {
            if (mDeskModel.getTableState().equals("01")) {
                content = "【" + mDeskModel.getTableNm() + "】桌台已开台，您确定撤销开台吗？";
            } else {
                content = "【" + mDeskModel.getTableNm() + "】桌台已经在就餐中，您确定撤销当前桌台吗？";
            }
        }
        // The reasons come from the desk_cancel_ransons string array, and the chosen one is sent
        // with the cancel request.
        String[] ranson = getResources().getStringArray(R.array.desk_cancel_ransons);
        DialogUtils.showCancelReasonDialog(getMainActivity(), content, ranson,
                new OnCancelReasonListener() {
                    @Override
                    public void onDialogClick(String ranson, DialogInterface dialogInterface) {

                        DataManager.getInstance().deskCancel(mDeskModel, ranson, new OnDataListener() {
                            @Override
                            public void callBack(HttpStatus t) {
                                // On success the dialog is closed, any error from closing it is
                                // ignored, the desk is cleared, a desk update is broadcast, and
                                // the host activity closes along with ConfirmDishsActivity.
                                if (t.success) {
                                    try {
                                        dialogInterface.dismiss();
                                    } catch (Exception e) {

                                    }
                                    Log.d(TAG, "重餐回到主界面");

                                    // Clearing the desk here means later calls that read
                                    // mDeskModel, such as orderCancel, would find it null.
                                    mDeskModel = null;

                                    DeskStateManager.getInstance().setListenerDeskInfo(null);
                                    //发送一个修改桌台信息通知
                                    EventBus.getDefault().post(new BooleanMessage(MessageType.UPDATE_DESK, true));
                                    ActivityManager.getInstance().removeActivity(ConfirmDishsActivity.class);
                                    getMainActivity().finish();


                                } else {
                                    toast(t.msg);
                                    ActivityManager.getInstance().handleHttpError(t);
                                }
                            }
                        });
                    }
                });
    }

    /**
     * The first back press only leaves search mode and returns false; otherwise this returns true.
     */
    @Override
    public boolean onBackAction() {

        if( searchEt!=null&&searchEt.isFocused()  ){
            searchEt.clearFocus();
            return false;

        }
        return true;
    }

    @Override
    public void onDestroyView() {
        EventBusHelp.unregister(this);
        super.onDestroyView();
    }

    /**
     * Focus on the search field swaps the main panel for the search panel and shows the keyboard;
     * losing focus does the reverse.
     */
    View.OnFocusChangeListener changeListener=new View.OnFocusChangeListener()
    {
        @Override
        public void onFocusChange(View v, boolean hasFocus)
        {
            if(hasFocus)
                KeyboardUtils.showInput(searchEt, getMainActivity());
            else KeyboardUtils.hideInput(searchEt, getMainActivity());


            mainProductLy.setVisibility(hasFocus ? View.GONE : View.VISIBLE);
            searchProductLy.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
            // The text is cleared on every focus change. On focus gain this schedules a search for
            // ""; on loss the search panel is already gone and the field unfocused, so
            // onTextChange returns early.
            searchEt.setText("");
        }
    };

    OnTextChangeListener onTextChangeListener=new OnTextChangeListener()
    {
        @Override
        public void onTextChange(String text)
        {
            // Returns only when the search panel is hidden and the field has no focus; in any
            // other case a search is scheduled.
            if (searchProductLy.getVisibility() == View.GONE&&!searchEt.isFocused())
            { return; }
            // Each keystroke replaces the pending search, so only text left unchanged for 500 ms
            // is queried.
            handler.removeMessages(SEARCH_PRODUCTS);
            Message msg = handler.obtainMessage();
            msg.what = SEARCH_PRODUCTS;
            msg.obj = searchEt.getText().toString();
            handler.sendMessageDelayed(msg, 500);
        }
    };

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseMessage messageEvent) {
        XLog.i("   MessageType : " + messageEvent.what + "  估清的 : 34");
        switch (messageEvent.what) {
            // A product change reloads the current category and, if the search panel is open,
            // re-runs the current search after 500 ms.
            case MessageType.UPDATE_PRODUCT:
                onProductTypeClick(productTypeIndex);
                XLog.i("  商品更新通知 ：  5");
                if (searchProductLy.getVisibility() == View.VISIBLE) {
                    handler.removeMessages(SEARCH_PRODUCTS);
                    Message msg = handler.obtainMessage();
                    msg.what = SEARCH_PRODUCTS;
                    msg.obj = searchEt.getText().toString();
                    handler.sendMessageDelayed(msg, 500);
                }
                break;
            case MessageType.SHOP_CART:
                ShopCartMessage shopCartMessage = (ShopCartMessage) messageEvent;

                // Cart messages for another scene are ignored, so two screens with different
                // scenes do not redraw each other.
                if (shopCartMessage.sceneType != getScenesType()) {
                    return;
                }
                // In the order scene, the add-to-cart animation starts from the row view stored by
                // the last onItemClick and ends at noView within rootView.
                if (shopCartMessage.sceneType == AppConst.ShopCartScenes.ORDER_PRODUCT_SCENES) {
                    if (noView != null && rootView != null) {
                        AnimatorUtils.playParabolicAnimation(animationView, noView, rootView,
                                R.mipmap.icon_add);

                    }
                }
                // The stored row view is cleared so a later cart message that follows no click
                // gets a null start view.
                animationView=null;

                if (searchProductLy.getVisibility() == View.VISIBLE) {
                    searchAdapter.notifyDataSetChanged();
                }

                // When the shop config says a search cannot continue after adding, the search text
                // is cleared, which re-runs the search for "".
                if (!TextUtils.isEmpty(searchEt.getText().toString()) && !SSAppConfig.getShopConfig().isSearchProductCanContine()) {
                    searchEt.setText("");
                }

                // Both adapters are redrawn so category cart counts and row quantities reflect the
                // new cart.
                productTypeAdapter.notifyDataSetChanged();
                productAdapter.notifyDataSetChanged();
                break;
            // Same as UPDATE_PRODUCT, but the search is re-run after 100 ms instead of 500 ms.
            case MessageType.TOP_NOTIFY_MESSAGE:
                onProductTypeClick(productTypeIndex);
                if (searchProductLy.getVisibility() == View.VISIBLE) {
                    handler.removeMessages(SEARCH_PRODUCTS);
                    Message msg = handler.obtainMessage();
                    msg.what = SEARCH_PRODUCTS;
                    msg.obj = searchEt.getText().toString();
                    handler.sendMessageDelayed(msg, 100);
                }
                break;
        }
    }


    private void getProductTypes()
    {
        // compareAndSet lets only one category load run at a time; a call made while the flag is
        // set does nothing.
        if(isLoadType.compareAndSet(false, true))
        {
            // The visible list is emptied on the calling thread before the background query
            // starts.
            productTypelList.clear();
            if (this.productTypeAdapter != null) {
                productTypeAdapter.notifyDataSetChanged();

            }
            threadExecutors.execute(() ->
            {
                List<ProductTypeModel> list = new ArrayList<>();
                List<ProductTypeModel> productTypeList =
                        SqliteProductManager
                                .getInstance()
                                .findProductTypesWithSceneType(0L,getProductQueryParams(0,""));
                // With no categories but a temporary product present, one placeholder category
                // named "--" with type id 0 is added. If areaTypes is non-empty and does not hold
                // 0, the filter below drops it.
                if(productTypeList.isEmpty()&& SqliteProductManager.getInstance().findTempProduct()!=null)
                {
                    ProductTypeModel productTypeModel = new ProductTypeModel();
                    productTypeModel.setTypeName("--");
                    productTypeModel.setProductCount(-1d);
                    productTypeModel.setTypeId(0L);
                    productTypeModel.setPid(0);
                    productTypeList.add(productTypeModel);
                }
                // The cart is copied once so the nested loop below does not read the manager for
                // every category.
                List<CartProductModel> cartProductList = new ArrayList<>();
                {
                    cartProductList.addAll(ShopCartManager.getInstance().getProductList());
                }
                long[] temp;
                for (ProductTypeModel productTypeModel : productTypeList)
                {
                    // Categories outside a non-empty areaTypes list are skipped and never reach
                    // the adapter.
                    if (!areaTypes.isEmpty() && !areaTypes.contains(productTypeModel.getTypeId()))
                    {
                        continue;
                    }
                    // Each kept category's count is rebuilt from the cart, which also overwrites
                    // the -1 of the placeholder.
                    productTypeModel.setProductCount(0);
                    productTypeModel.isShowCount = false;
                    for (CartProductModel cartProductModel : cartProductList)
                    {
                        temp = cartProductModel.getProductModel().getTypeIdArray();
                        if (temp == null)
                        { continue; }
                        // The break counts a cart product at most once per category. Example:
                        // product A, count 2, types [5, 9], and product B, count 1.5, type [9]:
                        // the category with id 9 gets 3.5 and the one with id 5 gets 2.
                        for (long v : temp)
                        {
                            if (v == productTypeModel.getId())
                            {
                                productTypeModel.setProductCount(productTypeModel.getProductCount() + cartProductModel.getCount());
                                break;
                            }
                        }
                    }
                    list.add(productTypeModel);
                }
                cartProductList.clear();
                // The shared category list is refilled from the worker thread, and the adapter is
                // told to redraw only through the UPDATE_PRODUCT_TYPE message.
                productTypelList.clear();
                productTypelList.addAll(list);
                handler.removeMessages(UPDATE_PRODUCT_TYPE);
                // Any pending category update is dropped first, and the time given is an absolute
                // uptime of 100 ms, so the message is delivered at the next turn of the main
                // looper.
                handler.sendEmptyMessageAtTime(UPDATE_PRODUCT_TYPE, 100);
                // ClearLoadTypeFlagRunnable is posted 500 ms later with this fragment; nothing in
                // this method resets isLoadType.
                handler.postDelayed(new ClearLoadTypeFlagRunnable(this), 500);
            });
        }

    }
    /**
     * Guards getProductTypes so that only one category load runs at a time.
     */
    AtomicBoolean isLoadType = new AtomicBoolean(false);

    /**
     * Runs only while the search panel is visible; the text arrives through the SEARCH_PRODUCTS
     * debounce.
     */
    protected synchronized void searchProduct(String text) {
        if (this.searchProductLy.getVisibility() != View.VISIBLE) {
            return;
        }
        // Old results are cleared on the main thread, and new results replace the list's contents
        // on the main thread.
        if (!searchProductList.isEmpty()) {
            searchProductList.clear();
            this.searchAdapter.notifyDataSetChanged();
        }
        threadExecutors.execute(new Runnable() {
            @Override
            public void run() {
                // getProductQueryParams is called here on a pool thread with type id 0 and the
                // search text.
                List<ProductModel> result = SqliteProductManager.getInstance().findProducts(getProductQueryParams(0, text));
                // The list replacement is posted before SEARCH_UPDATE_PRODUCT is sent to the same
                // handler, so the looper runs them in that order and the notify sees the new
                // results.
                handler.post(() -> {
                    searchProductList.clear();
                    searchProductList.addAll(result);
                });
                handler.sendEmptyMessage(SEARCH_UPDATE_PRODUCT);
            }
        });
    }

    /**
     * The title shows the table name only when a desk model is set.
     */
    @Override
    public void onResumeCommon() {
        super.onResumeCommon();
        if(mDeskModel!=null)
            titleTv.setText(mDeskModel.getTableNm());

    }


    /**
     * 清理一些数据
     */
    protected void clearData() {
        // Empties the products held by the shared cart manager.
        ShopCartManager.getInstance().clearProducts();
    }




    /**
     * Called off the main thread with (0, "") for categories, (0, text) for search and (typeId,
     * "") for a category's products.
     */
    protected abstract ProductQueryParams getProductQueryParams(long typeId, String productSearchName);



    /********************************主列表选择 start ****************************/
    @Override
    public void onProductTypeClick(int position) {
        // Choosing a category always cancels any sub-type selection before loading.
        productTypeIndex = position;
        isSelectSubType = false;
        getDataList();
    }

    /**
     * 获取数据集合 更新UI
     */
    private void getDataList() {
        // An index past the end, including any index on an empty category list, only closes the
        // dialog and the spinners.
        if (productTypeIndex >= productTypelList.size()) {
            ActivityManager.getInstance().dismissDialog();
            srf.finishRefresh();
            srf.finishLoadMore();
            return;
        }
        // A call made while a query is running is dropped, not queued, so a quick second selection
        // can be lost.
        if (isActive) {
            return;
        }

        Logger.d("获取商品列表数据");
        isActive = true;
        //通知分类列表更新和获取商品列表
        if (!isSelectSubType) {
            // A select index of -1 means nothing was selected yet, so the first load selects
            // without scrolling.
            if (productTypeAdapter.getSelectIndex() != -1)
                productTypeLayoutManager.smoothScrollToPosition(productTypeListView, new RecyclerView.State(), productTypeIndex);
            productTypeAdapter.setSelectIndex(productTypeIndex);
            ProductTypeModel pt = productTypelList.get(productTypeIndex);
            subTypeList.clear();
            // Sub-type tabs appear only in the order scene and only when the category has
            // sub-types; the tab's obj holds the sub-type id read back in tabSelect.
            if (getScenesType() == AppConst.ShopCartScenes.ORDER_PRODUCT_SCENES && pt != null && !pt.getSubTypeList().isEmpty()) {
                expandSubTypeView.setVisibility(View.VISIBLE);
                for (ProductTypeModel typeModel : pt.getSubTypeList()) {
                    FyTabTopInfo<String> onlyTitleTab = FyTabTopInfo.getDefaulInstance(typeModel.getTypeName());
                    onlyTitleTab.obj = typeModel.getTypeId();
                    subTypeList.add(onlyTitleTab);
                }
            } else {
                expandSubTypeView.setVisibility(View.GONE);
            }
            expandSubTypeView.setData(subTypeList);
            // 0 is the default type id before the selected category's own id replaces it.
            typeId = 0; //default -获取所有分类下的商品
            if (productTypeIndex >= 0) {
                typeId = productTypelList.get(productTypeIndex).getTypeId();
            }
        }

        // The list is emptied on the main thread before the query runs, and the results replace
        // its contents on the main thread.
        if (!productList.isEmpty()) {
            productList.clear();
            productAdapter.notifyDataSetChanged();
        }
        // this.typeId is read on the pool thread, so it reflects whichever of category or sub-type
        // was set last.
        threadExecutors.execute(() -> {
            List<ProductModel> result = SqliteProductManager.getInstance().findProducts(getProductQueryParams(this.typeId, ""));
            // The flag is cleared on the pool thread before the results reach the main thread, so
            // a new query can start while UPDATE_UI is still pending.
            isActive = false;
            // As in searchProduct, the posted replacement runs before UPDATE_UI because both go to
            // the same handler in this order.
            handler.post(() -> {
                productList.clear();
                productList.addAll(result);
            });
            handler.sendEmptyMessage(UPDATE_UI);
        });
    }
    /********************************主列表选择 end ****************************/


    /**********************菜品点击操作start*************************/

    private enum ClickProductAction{
        /**简单点击(加减购物车)*/
        SIMPLE_CILICK,
        /**长按*/
        LONG_CLICK,
        /**点击删除或添加*/
        DEVICE_OR_ADD_CLICK,
        /**点击事件*/
        INPUT_COUNT
    }

    /**
     * Row view of the last simple click, used as the start point of the cart animation in
     * onEventMainThread.
     */
    private View animationView =null;

    @Override
    public void onItemClick(int position,View v)
    {

        // The view is stored before the cart is changed, so the SHOP_CART message that follows can
        // animate from it.
        animationView =v;
        handelProductItemClick(ClickProductAction.SIMPLE_CILICK, position);
    }

    @Override
    public void onItemLongClick(RecyclerView.Adapter<?> adapter, int position)
    {
        handelProductItemClick(ClickProductAction.LONG_CLICK, position);
    }

    @Override
    public void onItemDeleteOrAddClick(int position, boolean isDevice)
    {
        handelProductItemClick(ClickProductAction.DEVICE_OR_ADD_CLICK, position, isDevice);
    }

    @Override
    public void onItemInputCountClick(int position)
    {
        handelProductItemClick(ClickProductAction.INPUT_COUNT, position);
    }


    private void handelProductItemClick(ClickProductAction clickProductAction,int position) {
        handelProductItemClick( clickProductAction, position, false);
    }
    /**
     * isDevice only matters for DEVICE_OR_ADD_CLICK; the other actions pass false.
     */
    private void handelProductItemClick(ClickProductAction clickProductAction,int position, boolean isDevice)
    {
        ProductModel productModel = null;
        // The focused search field decides which list the position refers to: search results when
        // focused, the main list otherwise.
        if (searchEt.isFocused())
        {
            if (position >= searchProductList.size())
            {
              return;
            }
            KeyboardUtils.hideInput(searchEt, getMainActivity());
            productModel = searchProductList.get(position);
        }
        else
        {
            // A position past the end of the chosen list is ignored.
            if (position >= productList.size())
            {
                return;
            }
            productModel = productList.get(position);
        }
        if (productModel == null)
        {
            return;
        }

        switch (clickProductAction)
        {
            case LONG_CLICK:
                onLongClickModel(productModel,position);
                break;
            case SIMPLE_CILICK:
                // A simple click clears ProductInfoActivity.isShowProductInfo before handing the
                // product to the subclass.
                ProductInfoActivity.isShowProductInfo = false;
                onClickModel(productModel);
                break;
            case DEVICE_OR_ADD_CLICK:
                onClickModel(productModel, isDevice);
                break;
            case INPUT_COUNT:
                showInputDialog(productModel, position);
                break;
        }

    }

    /**
     * Opens a number pad showing the product's current cart quantity; its entry becomes the new
     * quantity through onClickModelForInputNum.
     */
    protected void showInputDialog(ProductModel productModel,int position)
    {
        double count = ShopCartManager.getInstance().getCountByProductId(productModel.getId());
        // The keyboard dialog is created on first use and reused after that; mContext must be an
        // Activity.
        if(keyBoardDialog==null)
            keyBoardDialog = new KeyBoardDialog((Activity) mContext);
        // The maximum is left empty for oversold products and is the formatted stock count
        // otherwise.
        keyBoardDialog.changeSceneType(SceneType.STOCK_QUERY)
                .creat(KeyBoardDialogType.POP)
                .setFirstTitleLeftName(productModel.getGoodsName())
                .setSecondTitleLeftBottomNum(count+"")
                .setEtFirstSelected(true)
                .setTvSecondTitleRithtTop("")
                .showFirstTitleRightLayout(false)
                .showSecondTitleRightLayout(false)
                .setMaxNumber(productModel.isOverSold() ? "" :
                        StringHelp.formatDoubleCount(productModel.getGoodsCount()))
                .hideSoftInputMethod()
                .setConfirmClickListener(new KeyBoardDialog.OnKeyBoardClickListener()
                {
                    @Override
                    public void onClick(KeyBoardDialog dialog)
                    {
                        // An empty entry changes nothing; any other entry is parsed by AmtHelps
                        // into a double, and the dialog closes in either case.
                        String num = dialog.getSecondTitleLeftBottomNum();
                        if(!TextUtils.isEmpty(num)) {
                            double count = AmtHelps.strToBigDecimal(num).doubleValue();
                            onClickModelForInputNum(productModel, count);
                        }
                        dialog.dismissWithAnimation();
                    }
                }).showWithDialog();
    }
    /**普通商品加入到购物车*/
    protected abstract void onClickModel(ProductModel productModel);
    /**加减商品购物车*/
    protected abstract void onClickModel(ProductModel productModel, boolean isDevice);

    /**输入数量到购物车*/
    protected void onClickModelForInputNum(ProductModel productModel,double num) {

    }
    /**长按商品操作*/
    protected void onLongClickModel(ProductModel productModel,int position) {

    }


    /**
     * A back key-down runs onBackAction and returns false whatever it returned; every other key
     * event returns true.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if ((event.getAction() == KeyEvent.ACTION_DOWN))
        {//判断是否点击的为返回按钮
            if (keyCode == KeyEvent.KEYCODE_BACK)
            {
                onBackAction();
                return false;
            }
        }
        return true;
    }





}
