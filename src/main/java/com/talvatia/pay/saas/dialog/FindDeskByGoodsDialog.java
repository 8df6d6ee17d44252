/*
 * Searches the open orders of desks for a goods keyword and lists the matching desks. A tap on
 * search or the keyboard action starts a worker thread running findDesk. findDesk reads desks and
 * their local orders from SqliteProductManager, matches each order line with isContainSearchStr,
 * and builds a coloured goods summary and a state label for each desk. It then hands the list to
 * postResult, which switches back to the main looper, replaces the shared dataList that the
 * adapter also holds, and refreshes the list or the empty view. Tapping a row looks the desk up
 * again and posts a DESK_SELECT event before closing.
 */
package com.talvatia.pay.saas.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.baselibrary.Messaage.MessageType;
import com.talvatia.pay.baselibrary.util.DisplayUtil;
import com.talvatia.pay.dialog.utils.KeyboardUtils;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.message.ModelMessage;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.SearchDeskModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.views.NoDataView;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FindDeskByGoodsDialog extends BaseDialog{

    /**
     * Filled with "01", "02" and "04" in onCreate and read by findDesk on the worker thread; a
     * desk outside these codes is kept only when its pre-print status is set.
     */
    private final List<String> normalDeskState = new ArrayList<>();

    private NoDataView noDataView;
    private RecyclerView findDeskRy;
    private EditText inputGoodsEt;
    private TextView searchTv;
    /**
     * This is the same list instance the adapter reads from; it is only changed inside postResult
     * on the main thread, followed by notifyDataSetChanged.
     */
    private final List<SearchDeskModel> dataList = new ArrayList<>();
    private SearchDeskResultAdapter searchDeskAdapter;

    /**
     * Bound to the main looper so results computed on the search thread can touch views.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public FindDeskByGoodsDialog(Context context) {
        super(context);
    }

    public FindDeskByGoodsDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public FindDeskByGoodsDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_find_desk_by_goods);

        View rootView = findViewById(R.id.rootView);
        ViewGroup.LayoutParams params = rootView.getLayoutParams();
        int screenWidth = DisplayUtil.getDisplayWidthInPx(getContext());
        int screenHeight = DisplayUtil.getDisplayHeightInPx(getContext());
        // Sizes the root to 92% of display width and 75% of display height, truncated by the int
        // cast; on a 1080x1920 display that gives 993x1440.
        params.width = (int) (screenWidth * 0.92f);
        params.height = (int) (screenHeight * 0.75f);
        rootView.setLayoutParams(params);

        noDataView = findViewById(R.id.noDataView);
        findDeskRy = findViewById(R.id.findDeskRy);
        inputGoodsEt = findViewById(R.id.goodsNameEt);
        searchTv = findViewById(R.id.searchTv);
        noDataView.setNoDataTv(I18nUtils.getString(R.string.wei_cha_xun_dao_xiang_guan_zhuo_tai));

        // Fast double taps are dropped, and an empty or blank keyword only shows a toast, so a
        // search thread starts only with non-empty trimmed text.
        searchTv.setOnClickListener(view -> {
            if (ClickUtils.isFastDoubleClick()) {
                return;
            }
            String content = inputGoodsEt.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.qing_shu_ru_cha_xun_nei_rong_i));
                return;
            }
            KeyboardUtils.hideInput(inputGoodsEt);
            // The global loading dialog shown here is closed by postResult once the search
            // finishes.
            ActivityManager.getInstance().showDialog();
            new Thread(()->{
                findDesk(content);
            }).start();
        });

        // Unlike the search button, this path has no double-tap guard and ignores blank input
        // without a toast.
        inputGoodsEt.setOnEditorActionListener((v, actionId, event) -> {
            String content = inputGoodsEt.getText().toString().trim();
            if (!TextUtils.isEmpty(content)) {
                KeyboardUtils.hideInput(inputGoodsEt);
                ActivityManager.getInstance().showDialog();
                new Thread(()->{
                    findDesk(content);
                }).start();
            }
            // Returning false leaves the key action to the default editor handling.
            return false;
        });

        findViewById(R.id.parentView).setOnClickListener(v->{
            KeyboardUtils.hideInput(inputGoodsEt);
        });

        findViewById(R.id.closeIv).setOnClickListener(v->{
            dismiss();
        });

        normalDeskState.add("01");
        normalDeskState.add("02");
        normalDeskState.add("04");

        searchDeskAdapter = new SearchDeskResultAdapter(dataList);
        // The position is the one captured at bind time. The desk is re-read by table id so the
        // event carries current desk data; if the desk is not found, only a toast is shown and the
        // dialog stays open.
        searchDeskAdapter.setOnItemClickListener(position->{
            SearchDeskModel model = dataList.get(position);
            DeskInfoModel deskInfoModel = SqliteProductManager.getInstance().findDeskInfo(model.getTableId());
            if (deskInfoModel != null) {
                EventBus.getDefault().post(new ModelMessage<DeskInfoModel>(MessageType.DESK_SELECT, deskInfoModel));
                dismiss();
            } else {
                AppInfoUtils.toast(I18nUtils.getString(R.string.wei_cha_xun_dao_zhuo_tai_xin_xi));
            }
        });
        findDeskRy.setLayoutManager(new LinearLayoutManager(getContext()));
        findDeskRy.setAdapter(searchDeskAdapter);
    }

    /**
     * Runs on a worker thread and must not touch views; each return path ends in postResult,
     * including a null or empty desk list, so the loading dialog gets closed and the list is
     * refreshed.
     */
    private void findDesk(String content) {
        // 1 获取待下单、就餐中、待清台的桌台列表
        List<DeskInfoModel> deskInfoModelList = SqliteProductManager.getInstance().findDeskInfoList(0,new String[]{
                "01",
                "02",
                "04"
        });
        List<SearchDeskModel> searchDeskModels = new ArrayList<>();
        if (deskInfoModelList != null && !deskInfoModelList.isEmpty()) {
            // Desks whose state code is not in normalDeskState and whose pre-print status is off
            // are skipped, as are desks with no local order for their action id.
            for (DeskInfoModel deskInfoModel : deskInfoModelList) {
                // 1.1 判断下桌台状态是否 是待下单 就餐中 待清台 或预结中
                if (!normalDeskState.contains(deskInfoModel.getTableState()) && !deskInfoModel.isPrePrintStatus()) {
                    continue;
                }
                // 2 找到桌台对应的本地订单
                OrderModel orderModel = SqliteProductManager.getInstance().findOrder(deskInfoModel.getActionId());
                if (orderModel == null) {
                    continue;
                }
                // 3 获取订单的菜品明细
                List<OrderProductModel> orderProductModels = orderModel.getDetailList();
                // An order without detail lines never yields a row.
                if (orderProductModels != null && !orderProductModels.isEmpty()) {
                    // positions collects the indexes of matching lines in ascending order, each at
                    // most once, because index only grows and a package stops at its first
                    // matching sub-item.
                    List<Integer> positions = new ArrayList<>();
                    int index = 0;
                    for (OrderProductModel orderProductModel : orderProductModels) {
                        // A package line matches only through its sub-items; its own goods name is
                        // not tested.
                        if (orderProductModel.isPackage()) { // 套餐
                            if (!orderProductModel.getPackageDetailList().isEmpty()) {
                                 // 判断子商品中是否有匹配的
                                for (OrderProductModel model : orderProductModel.getPackageDetailList()) {
                                    if (isContainSearchStr(model, content)) {
                                        positions.add(index);
                                        break;
                                    }
                                }
                            }
                        } else {
                            // 菜品是否匹配关键字
                            if (isContainSearchStr(orderProductModel, content)) {
                                positions.add(index);
                            }
                        }
                        index ++ ;
                    }
                    if (positions.isEmpty()) {
                        // 不包含搜索条件的
                        continue;
                    }
                    // 匹配的菜品标红，其余置灰
                    SpannableStringBuilder sb = new SpannableStringBuilder();
                    // Walks all lines once, consuming positions from the front. With lines A, B, C
                    // and positions [1], A and C get the grey span and B the red one, giving
                    // "A、B、C" with no separator after the last name.
                    for (int i = 0; i < orderProductModels.size(); i++) {
                        String split = i == orderProductModels.size() - 1 ? "" : "、";
                        String goodsName = orderProductModels.get(i).getGoodsName() + split;
                        if (!positions.isEmpty() && i == positions.get(0)) {
                            sb.append(goodsName,new ForegroundColorSpan(Color.RED),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            positions.remove(0);
                        } else {
                            sb.append(goodsName,new ForegroundColorSpan(Color.parseColor("#999999")),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                    // The row shows the order's table name and the desk's order amount, while the
                    // id used for the lookup on click comes from the desk's term id.
                    SearchDeskModel searchDeskModel = new SearchDeskModel(orderModel.getTableTermName(), deskInfoModel.getOrderAmt(), sb);
                    searchDeskModel.setTableId(deskInfoModel.getTermId());
                    fillDeskState(deskInfoModel, searchDeskModel);
                    searchDeskModels.add(searchDeskModel);
                }
            }
            postResult(searchDeskModels);
            return;
        }
        postResult(searchDeskModels);
    }

    /**
     * Hands the worker thread's result to the main looper. There the shared list is replaced
     * wholesale, the loading dialog is closed, and the empty view is shown only for zero results.
     */
    private void postResult(List<SearchDeskModel> searchDeskModels) {
        mHandler.post(()->{
            dataList.clear();
            dataList.addAll(searchDeskModels);
            ActivityManager.getInstance().dismissDialog();
            if (dataList.isEmpty()) {
                noDataView.setVisibility(View.VISIBLE);
            } else {
                noDataView.setVisibility(View.GONE);
            }
            searchDeskAdapter.notifyDataSetChanged();
        });
    }

    // 判断搜索内容是否在菜品信息中
    private boolean isContainSearchStr(OrderProductModel model, String search) {
        // Case is ignored by upper-casing both sides. The goods name is checked first, so no
        // database lookup is needed when it matches.
        search = search.toUpperCase();
        // 判断商品名称是否包含搜索内容
        if (model.getGoodsName().toUpperCase().contains(search)) {
            return true;
        }
        // 判断商品信息
        ProductModel productModel = SqliteProductManager.getInstance().findProduct(model.getGoodsId());
        // A line whose product is not in the local catalogue can match by goods name only.
        if (productModel == null) {
            return false;
        }
        // 判断助记码是否匹配
        if (SSAppConfig.getLocalConfig().isSearchDeskFullPinyinExact()) {
            // 精确
            if (productModel.getGoodsNameFullEn().toUpperCase().equals(search)) {
                // 助记码精确匹配
                return true;
            }
        } else {
            // 模糊
            if (productModel.getGoodsNameFullEn().toUpperCase().contains(search)) {
                return true;
            }
        }
        // Each of the two name codes is compared by equality or by containment, depending on its
        // own config switch; with exact mode on, search "ab" matches a code of "AB" but not "ABC".
        if (SSAppConfig.getLocalConfig().isSearchDeskInitialExact()) {
            if (productModel.getGoodsNameEn().toUpperCase().equals(search)) {
                return true;
            }
        } else {
            if (productModel.getGoodsNameEn().toUpperCase().contains(search)) {
                return true;
            }
        }
        // The bar code is always matched by containment, whatever the config switches say.
        return productModel.getBarCode().toUpperCase().contains(search);
    }

    /**
     * Maps a desk state code to a label and a colour. Codes other than "01", "02" and "04" keep an
     * empty label, which the adapter treats as a hidden badge. Code "02" with pre-print status set
     * gets its own label and colour.
     */
    private void fillDeskState(DeskInfoModel deskInfoModel, SearchDeskModel searchDeskModel) {
        String state = "";
        int color = getContext().getResources().getColor(R.color.desk_state_open);
        switch (deskInfoModel.getTableState()){
            case "01":
                state = I18nUtils.getString(R.string.dai_xia_dan);
                color = getContext().getResources().getColor(R.color.desk_state_open);
                break;
            case "02":
                if (deskInfoModel.isPrePrintStatus()) {
                    state = I18nUtils.getString(R.string.yu_jie_zhong);
                    color = getContext().getResources().getColor(R.color.table_state_font_color_print);
                } else {
                    state = I18nUtils.getString(R.string.jiu_can_zhong);
                    color = getContext().getResources().getColor(R.color.desk_state_eat);
                }

                break;
            case "04":
                state = I18nUtils.getString(R.string.dai_qing_tai);
                color = getContext().getResources().getColor(R.color.desk_state_wait_clear);
                break;
        }
        searchDeskModel.setDeskState(state);
        searchDeskModel.setDeskColor(color);
    }

    /**
     * Binds rows from the list passed in, which is the dialog's dataList itself, so changes made
     * there show after a notify.
     */
    static class SearchDeskResultAdapter extends RecyclerView.Adapter<SearchDeskResultAdapter.VH> {

        private final List<SearchDeskModel> list;

        SearchDeskResultAdapter(List<SearchDeskModel> list) {
            this.list = list;
        }

        private OnItemClickListener listener;
        void setOnItemClickListener(OnItemClickListener listener) {
            this.listener = listener;
        }

        @NonNull
        @Override
        public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_find_desk_by_goods, parent, false);
            return new VH(view);
        }

        @Override
        public void onBindViewHolder(@NonNull VH holder,int position) {
            SearchDeskModel model = list.get(position);
            holder.tableNameTv.setText(model.getTableName());
            holder.goodsNameTv.setText(model.getGoodsName());
            // A pill-shaped background with a 30 px corner radius is built on each bind in the
            // row's state colour.
            if (!TextUtils.isEmpty(model.getDeskState())) {
                holder.deskStateTv.setVisibility(View.VISIBLE);
                holder.deskStateTv.setText(model.getDeskState());

                GradientDrawable drawable = new GradientDrawable();
                drawable.setColor(model.getDeskColor());
                drawable.setCornerRadius(30F);
                holder.deskStateTv.setBackground(drawable);
            } else {
                // 除了待下单 就餐中 待清台 其他不显示
                holder.deskStateTv.setVisibility(View.GONE);
            }
            // The listener receives the position from this bind, which the dialog uses to index
            // dataList.
            holder.itemView.setOnClickListener(view->{
                if (listener != null) {
                    listener.onItemClick(position);
                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        static class VH extends RecyclerView.ViewHolder{

            TextView tableNameTv;
            TextView deskStateTv;
            TextView goodsNameTv;

            VH(@NonNull View itemView) {
                super(itemView);
                tableNameTv = itemView.findViewById(R.id.tableNameTv);
                deskStateTv = itemView.findViewById(R.id.deskStateTv);
                goodsNameTv = itemView.findViewById(R.id.goodsNameTv);
            }
        }
    }

    interface OnItemClickListener {
        void onItemClick(int position);
    }
}
