/*
 * Shows one logistics order and lets the user cancel, reject or confirm it, depending on its type
 * and state. onCreate reads the account flag and the order model, and initViews fills the common
 * rows and the goods list. initViews then hands off to one builder per orderType ("01", "02",
 * "03", "05"), which sets row titles and decides which buttons show from orderState and from
 * isTransShopId. The submit button's label carries state: onClick treats it as a submit only when
 * it reads the confirm string, and as a cancel otherwise. dealGoodsPurchase turns the chosen
 * action into a target orderState, builds one detail per goods line from the edited counts, and
 * sends the request through DataManager.
 */
package com.talvatia.pay.saas.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.talvatia.pay.dialog.CommomDialog;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.LogisticsManageGoodsAdapter;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.constants.VerifyAction;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.dialog.OnCancelReasonListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.model.LogisticsManageOrderModel;
import com.talvatia.pay.saas.model.LogistiscManageGoodsModel;
import com.talvatia.pay.saas.model.VerifyMenuModel;
import com.talvatia.pay.saas.params.DealGoodsPurchaseParams;
import com.talvatia.pay.saas.permission.AppPermissionHelps;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.GlideHelp;
import com.talvatia.pay.saas.utils.NullCheck;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.EditItemView;
import com.talvatia.pay.saas.views.UploadPicView;
import com.talvatia.pay.translate.I18nUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class LogisticsModelDetailActivity extends BaseActivity {
    /**
     * The EditItemView rows get a title and content text from the type builders, and some are
     * hidden; the same row can mean different things per order type, for example shopBusEI or
     * remarkEI.
     */
    private EditItemView stockOrderNoEI;//流水号
    private EditItemView stockOrderStatusEI;//入库状态
    private EditItemView shopNameEI;//供货商/门店
    private EditItemView shopBusEI;//供货商/门店
    private EditItemView remarkEI;//备注/拒绝原因
    private EditItemView orderPhoneEI;//联系电话
    private EditItemView orderAdrrEI;//收货地址
    private EditItemView prePayEI;//预付款
    private EditItemView timeEI;//时间
    private EditItemView countEI;//总数量
    private Button rejectBtn;//拒绝按钮
    private Button printeBtn;//打印
    private UploadPicView picOnePv;//付款凭证
    private UploadPicView picTwoPv;//付款凭证
    private UploadPicView picThreePv;//付款凭证
    private UploadPicView picFourPv;//付款凭证
    private UploadPicView picFivePv;//付款凭证
    private View paidPicLl;//付款凭证
    private View btnRl;
    private RecyclerView goodsRv;//商品
    private EditItemView priceEI;//总金额
    private Button submitOrCancelBtn;//提交或者取消
    private Button partInStockBtn;//部分入库
    /**
     * The order being shown, taken from getModel in onCreate; every builder and dealGoodsPurchase
     * read it, and their tmpCfmOrderGoodsCount values are the edited counts that get submitted.
     */
    private LogisticsManageOrderModel currentModel;
    private LogisticsManageGoodsAdapter logisticsManageGoodsAdapter;
    /**
     * Evaluated once when the activity is constructed; initViews applies it after the type
     * builder, so it decides whether the total amount row shows.
     */
    protected boolean showPrice = AppPermissionHelps.actionCheckPermission("501138");//是否显示商品价格
    /**
     * Set from the logged-in user in onCreate; together with isTransShopId it decides which
     * buttons appear for book orders and which target state a reject or submit sends.
     */
    private boolean isStoreHouse = false;//是否是仓库账户
    /**
     * Stays empty unless one of the four type builders ran; it is inserted into the cancel
     * confirmation text in onClick.
     */
    private String orderTypeName = "";
    /**
     * Filled in initViews in reverse order (picFivePv first, picOnePv last), so updatePaidPic
     * places the first picture in picFivePv.
     */
    private List<UploadPicView> uploadPicViews = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate so the flag is already set for any setup that runs from
        // there; it must also be set before the builders and dealGoodsPurchase use it.
        isStoreHouse = LoginCtrl.getInstance().getUserModel().isStoreHouse();
        super.onCreate(savedInstanceState);
        // The cast assumes the model passed to this screen is a LogisticsManageOrderModel;
        // initViews dereferences it without a null check.
        currentModel = (LogisticsManageOrderModel) getModel();
        setContentView(R.layout.activity_logistics_model_detail);
    }

    @Override
    protected void initViews() {
        stockOrderNoEI = findViewById(R.id.stockOrderNoEI);
        stockOrderStatusEI = findViewById(R.id.stockOrderStatusEI);
        shopNameEI = findViewById(R.id.shopNameEI);
        shopBusEI = findViewById(R.id.shopBusEI);
        remarkEI = findViewById(R.id.remarkEI);
        orderPhoneEI = findViewById(R.id.orderPhoneEI);
        orderAdrrEI = findViewById(R.id.orderAdrrEI);
        prePayEI = findViewById(R.id.prePayEI);
        timeEI = findViewById(R.id.timeEI);
        countEI = findViewById(R.id.countEI);
        rejectBtn = findViewById(R.id.rejectBtn);
        printeBtn = findViewById(R.id.printeBtn);
        picOnePv = findViewById(R.id.picOnePv);
        picTwoPv = findViewById(R.id.picTwoPv);
        picThreePv = findViewById(R.id.picThreePv);
        picFourPv = findViewById(R.id.picFourPv);
        picFivePv = findViewById(R.id.picFivePv);
        paidPicLl = findViewById(R.id.paidPicLl);
        // All five picture views share one listener; only its select callback does anything,
        // opening the picture URL that updatePaidPic stored.
        picOnePv.setLoadListener(upLoadListener);
        picTwoPv.setLoadListener(upLoadListener);
        picThreePv.setLoadListener(upLoadListener);
        picFourPv.setLoadListener(upLoadListener);
        picFivePv.setLoadListener(upLoadListener);
        // Reverse order matters: with two paid pictures, index 0 goes to picFivePv and index 1 to
        // picFourPv, and the other three are set INVISIBLE.
        uploadPicViews.add(picFivePv);
        uploadPicViews.add(picFourPv);
        uploadPicViews.add(picThreePv);
        uploadPicViews.add(picTwoPv);
        uploadPicViews.add(picOnePv);
        btnRl = findViewById(R.id.btnRl);
        goodsRv = findViewById(R.id.goodsRv);
        priceEI = findViewById(R.id.priceEI);
        submitOrCancelBtn = findViewById(R.id.submitOrCancelBtn);
        partInStockBtn = findViewById(R.id.partInStockBtn);
        // Only these three buttons get this activity as click listener.
        rejectBtn.setOnClickListener(this);
        printeBtn.setOnClickListener(this);
        submitOrCancelBtn.setOnClickListener(this);
        // Hidden by default; only inStockUI turns the prepayment row back on.
        prePayEI.setVisibility(View.GONE);
        // The title joins the order name with a warehouse or store suffix, chosen by the account
        // flag read in onCreate.
        titleBarLayout.setTitle(currentModel.getOrderName() + I18nUtils.getString(isStoreHouse ? R.string.fcang_ku : R.string.fmen_dian));
        stockOrderNoEI.setContentText(currentModel.orderNo + "");
        stockOrderStatusEI.setContentText(currentModel.getOrderStateTxt());
        shopNameEI.setContentText(currentModel.shopName);
        goodsRv.setLayoutManager(new LinearLayoutManager(this));
        goodsRv.setAdapter(logisticsManageGoodsAdapter = new LogisticsManageGoodsAdapter(null, R.layout.item_layout_logistics_manage_goods_new));
        // Creation time is the default; the return, in-stock and book builders overwrite or keep
        // it, while returnStockUI and inStockUI replace it with updateTime.
        timeEI.setContentText(currentModel.crtTm);
        countEI.setContentText(currentModel.orderCount + I18nUtils.getString(R.string.shift_change_sales_goods_unit));
        priceEI.setContentText(StringHelp.formatSymbolMoneyFen(currentModel.orderAmt));
        logisticsManageGoodsAdapter.setOrderModel(currentModel);
        // Each line's working count is seeded from its confirmed count before the second setData,
        // so the list first shows the saved counts and later edits can be compared against
        // cfmOrderGoodsCount.
        logisticsManageGoodsAdapter.setData(currentModel.detailList, false);
        // This loop dereferences detailList directly, so the order must carry a list here even
        // though dealGoodsPurchase checks it with NullCheck.
        for (LogistiscManageGoodsModel model : currentModel.detailList) {
            model.tmpCfmOrderGoodsCount = model.cfmOrderGoodsCount;
        }
        logisticsManageGoodsAdapter.setData(currentModel.detailList);
        //显示界面刷新
        switch (currentModel.orderType) {
            // Any other orderType gets no type-specific setup: orderTypeName stays empty and every
            // button keeps its layout visibility.
            case "01":
                inStockUI();
                break;
            case "02":
                returnStockUI();
                break;
            case "03":
                shiftStockUI();
                break;
            case "05":
                bookStockUI();
                break;
        }
        // Applied after the builder so the price permission overrides whatever the builder did to
        // this row.
        priceEI.setVisibility(showPrice ? View.VISIBLE : View.GONE);
    }

    /**
     * Sets up a return order; the supplier row shows the manufacturer when mftName is set,
     * otherwise it shows the warehouse title with transShopName.
     */
    private void returnStockUI() {
        orderTypeName = I18nUtils.getString(R.string.stock_return_stock);
        remarkEI.setContentText(currentModel.getRemarks());
        // The prepayment text is filled but the row is hidden a few lines below, so it never shows
        // for returns.
        prePayEI.setContentText(StringHelp.formatSymbolMoneyFen(currentModel.advancePayment));
        if (!TextUtils.isEmpty(currentModel.mftName)) {
            shopBusEI.setTitle(I18nUtils.getString(R.string.gong_huo_shang));
            shopBusEI.setContentText(currentModel.mftName);
        } else {
            shopBusEI.setTitle(I18nUtils.getString(R.string.gong_huo_cang_ku));
            shopBusEI.setContentText(currentModel.transShopName);
        }
        timeEI.setContentText(currentModel.updateTime);

        prePayEI.setVisibility(View.GONE);
        submitOrCancelBtn.setBackgroundResource(R.drawable.orange_btn);
        submitOrCancelBtn.setText(I18nUtils.getString(R.string.que_ding));
        remarkEI.setTitle(I18nUtils.getString(R.string.tui_huo_yuan_yin));
        //单品退货
        countEI.setTitle(I18nUtils.getString(R.string.tui_huo_shang_pin));
        partInStockBtn.setVisibility(View.GONE);
        switch (currentModel.orderState) {
            case "17"://待退货 提交 拒绝
                // In state "17" the action buttons show only when isTransShopId is true; the print
                // button keeps its layout visibility in this state.
                if (currentModel.isTransShopId()) {
                    btnRl.setVisibility(View.VISIBLE);
                    rejectBtn.setVisibility(View.VISIBLE);
                    submitOrCancelBtn.setVisibility(View.VISIBLE);
                } else {
                    btnRl.setVisibility(View.GONE);
                    rejectBtn.setVisibility(View.GONE);
                    submitOrCancelBtn.setVisibility(View.GONE);
                }
                break;
            case "18"://对方拒绝 无
                btnRl.setVisibility(View.GONE);
                remarkEI.setTitle(I18nUtils.getString(R.string.ju_jue_yuan_yin));
                remarkEI.setContentText(currentModel.orderCancelReason);
                rejectBtn.setVisibility(View.GONE);
                submitOrCancelBtn.setVisibility(View.GONE);
                break;
            case "20"://对方同意退货 无
                btnRl.setVisibility(View.GONE);
                rejectBtn.setVisibility(View.GONE);
                submitOrCancelBtn.setVisibility(View.GONE);
                break;
            // Any state other than "17", "18" and "20" only hides printing, so the other buttons
            // keep their layout visibility.
            default://其他状态 隐藏打印
                printeBtn.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Sets up an in-stock order: it shows the paid pictures and prepayment, and shows the address
     * and phone rows only when they have text.
     */
    private void inStockUI() {
        orderTypeName = I18nUtils.getString(R.string.stock_in_stock);
        paidPicLl.setVisibility(currentModel.hasPaidPic() ? View.VISIBLE : View.GONE);
        updatePaidPic();
        remarkEI.setContentText(currentModel.getRemarks());
        // Unlike the other order types, the prepayment row is made visible here.
        prePayEI.setContentText(StringHelp.formatSymbolMoneyFen(currentModel.advancePayment));
        shopBusEI.setContentText(currentModel.mftName);
        timeEI.setContentText(currentModel.updateTime);
        prePayEI.setVisibility(View.VISIBLE);
        submitOrCancelBtn.setBackgroundResource(R.drawable.orange_btn);
        submitOrCancelBtn.setText(I18nUtils.getString(R.string.que_ding));
        remarkEI.setTitle(I18nUtils.getString(R.string.bei_zhu_15));
        countEI.setTitle(I18nUtils.getString(R.string.jin_huo_shang_pin));
        partInStockBtn.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(currentModel.receiveAddress)) {
            orderAdrrEI.setVisibility(View.VISIBLE);
            orderAdrrEI.setContentText(currentModel.receiveAddress);
        } else {
            orderAdrrEI.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(currentModel.receivePhone)) {
            orderPhoneEI.setVisibility(View.VISIBLE);
            orderPhoneEI.setContentText(currentModel.receivePhone);
        } else {
            orderPhoneEI.setVisibility(View.GONE);
        }

        switch (currentModel.orderState) {
            case "01"://待审批 确定 取消
                submitOrCancelBtn.setVisibility(View.VISIBLE);
                // Changing the label to the cancel string is what makes onClick treat this button
                // as a cancel, because onClick decides by comparing the label with que_ding.
                submitOrCancelBtn.setText(R.string.cancel);
                rejectBtn.setVisibility(View.GONE);
                btnRl.setVisibility(View.VISIBLE);
                // The default_btn background goes with the cancel label; every other state keeps
                // the orange background set above.
                submitOrCancelBtn.setBackgroundResource(R.drawable.default_btn);
                break;
            case "02"://待配送 提交 拒绝
                rejectBtn.setVisibility(View.VISIBLE);
                submitOrCancelBtn.setVisibility(View.VISIBLE);
                btnRl.setVisibility(View.VISIBLE);
                break;
            // States "03" and "05" share one branch that shows orderCancelReason under the
            // reject-reason title.
            case "03"://已拒绝
            case "05"://已撤销
                btnRl.setVisibility(View.GONE);
                remarkEI.setTitle(I18nUtils.getString(R.string.ju_jue_yuan_yin));
                remarkEI.setContentText(currentModel.orderCancelReason);
                rejectBtn.setVisibility(View.GONE);
                submitOrCancelBtn.setVisibility(View.GONE);
                break;
            case "04"://已入库 打印
                rejectBtn.setVisibility(View.GONE);
                btnRl.setVisibility(View.GONE);
                submitOrCancelBtn.setVisibility(View.GONE);
                break;
            case "10"://已取消 打印
                btnRl.setVisibility(View.GONE);
                rejectBtn.setVisibility(View.GONE);
                submitOrCancelBtn.setVisibility(View.GONE);
                break;
        }

        // Runs after the state switch on purpose: when partPurchase is set, every button and the
        // button bar are hidden whatever the state chose.
        if (currentModel.partPurchase) {
            partInStockBtn.setVisibility(View.GONE);
            btnRl.setVisibility(View.GONE);
            printeBtn.setVisibility(View.GONE);
            rejectBtn.setVisibility(View.GONE);
            submitOrCancelBtn.setVisibility(View.GONE);
        }
    }

    /**
     * Sets up a transfer order: the applying store goes in shopNameEI, the shipping store in
     * shopBusEI, and the remark row is hidden except in state "09".
     */
    private void shiftStockUI() {
        orderTypeName = I18nUtils.getString(R.string.stock_shift_stock);
        shopNameEI.setTitle(I18nUtils.getString(R.string.shen_qing_men_dian));
        // This title is overwritten a few lines below, so the later diao_huo_shang_pin title is
        // the one that shows.
        countEI.setTitle(I18nUtils.getString(R.string.stock_shifr_product_num));
        shopBusEI.setTitle(I18nUtils.getString(R.string.chu_huo_men_dian));
        shopBusEI.setContentText(currentModel.transShopName);
        shopNameEI.setContentText(currentModel.shopName);

        prePayEI.setVisibility(View.GONE);
        submitOrCancelBtn.setText(I18nUtils.getString(R.string.que_ding));//确定
        partInStockBtn.setVisibility(View.GONE);
        countEI.setTitle(I18nUtils.getString(R.string.diao_huo_shang_pin));//调货商品
        remarkEI.setVisibility(View.GONE);
        switch (currentModel.orderState) {
            case "09"://已拒绝 无
                remarkEI.setVisibility(View.VISIBLE);
                rejectBtn.setVisibility(View.GONE);
                submitOrCancelBtn.setVisibility(View.GONE);
                printeBtn.setVisibility(View.GONE);
                remarkEI.setTitle(I18nUtils.getString(R.string.ju_jue_yuan_yin));
                remarkEI.setContentText(currentModel.orderCancelReason);
                break;
            case "08"://待入库 -
                btnRl.setVisibility(View.GONE);
                submitOrCancelBtn.setVisibility(View.GONE);
                rejectBtn.setVisibility(View.GONE);
                break;
            case "10"://已经取消
                printeBtn.setVisibility(View.GONE);
                rejectBtn.setVisibility(View.GONE);
                submitOrCancelBtn.setVisibility(View.GONE);
                btnRl.setVisibility(View.GONE);
                break;
            // Both sides see the submit button in "07", but only the isTransShopId side gets
            // reject; the other side's button is relabelled to cancel, which onClick turns into
            // BTN_CANCEL.
            case "07"://1.待审批 提交 取消
                printeBtn.setVisibility(View.GONE);
                submitOrCancelBtn.setVisibility(View.VISIBLE);
                if (currentModel.isTransShopId()) {
                    rejectBtn.setVisibility(View.VISIBLE);
                } else {
                    rejectBtn.setVisibility(View.GONE);
                    submitOrCancelBtn.setText(R.string.cancel);
                    submitOrCancelBtn.setBackgroundResource(R.drawable.default_btn);
                }
                break;
            case "11"://2.待出库 提交 带出库--》出库--》入库 打印
                printeBtn.setVisibility(View.GONE);
                // In "11" the roles flip compared with "07": only the side where isTransShopId is
                // false gets reject and submit.
                if (currentModel.isTransShopId()) {
                    rejectBtn.setVisibility(View.GONE);
                    submitOrCancelBtn.setVisibility(View.GONE);
                } else {
                    rejectBtn.setVisibility(View.VISIBLE);
                    submitOrCancelBtn.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Shows the paid pictures in the reversed view order and returns early when the model has none
     * or the array is empty. Each picture slot past the last URL is set INVISIBLE, not GONE, so
     * the row keeps its spacing.
     */
    private void updatePaidPic() {
        if (!currentModel.hasPaidPic()) {
            return;
        }
        String[] picArray = currentModel.getPaidPicList();
        if (picArray.length <= 0) {
            return;
        }
        RequestOptions ro = new RequestOptions().error(R.mipmap.icon_defaut_pic);
        // Each picture is loaded with 4-pixel rounded corners and shows the default icon as a
        // placeholder while loading.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(4))
                .placeholder(R.mipmap.icon_defaut_pic);
        for (int i = 0; i < uploadPicViews.size(); i++) {
            UploadPicView uploadPicView = uploadPicViews.get(i);
            if (i < picArray.length) {
                GlideHelp.requestManager().load(picArray[i])
                        .apply(options)
                        .dontAnimate()
                        .into(uploadPicView.imgIv);
                // The URL is stored on the view so the select callback in upLoadListener can open
                // it full screen.
                uploadPicView.setPicUrl(picArray[i]);
                uploadPicView.setVisibility(View.VISIBLE);
            } else {
                uploadPicView.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Sets up a book order: the order shows paid pictures, the shipping warehouse and the ordering
     * store, and the address and phone rows only when they have text.
     */
    private void bookStockUI() {
        orderTypeName = I18nUtils.getString(R.string.stock_book_stock);
        paidPicLl.setVisibility(currentModel.hasPaidPic() ? View.VISIBLE : View.GONE);
        updatePaidPic();
        shopBusEI.setTitle(I18nUtils.getString(R.string.chu_huo_cang_ku));
        countEI.setTitle(I18nUtils.getString(R.string.stock_book_num));
        shopNameEI.setTitle(I18nUtils.getString(R.string.ding_huo_men_dian));
        shopBusEI.setContentText(currentModel.transShopName);


        prePayEI.setVisibility(View.GONE);
        submitOrCancelBtn.setText(I18nUtils.getString(R.string.que_ding));
        partInStockBtn.setVisibility(View.GONE);
        countEI.setTitle(I18nUtils.getString(R.string.ding_huo_shang_pin));//订货商品
        remarkEI.setTitle(I18nUtils.getString(R.string.bei_zhu_15));
        remarkEI.setContentText(currentModel.getRemarks());

        if (!TextUtils.isEmpty(currentModel.receiveAddress)) {
            orderAdrrEI.setVisibility(View.VISIBLE);
            orderAdrrEI.setContentText(currentModel.receiveAddress);
        } else {
            orderAdrrEI.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(currentModel.receivePhone)) {
            orderPhoneEI.setVisibility(View.VISIBLE);
            orderPhoneEI.setContentText(currentModel.receivePhone);
        } else {
            orderPhoneEI.setVisibility(View.GONE);
        }
        switch (currentModel.orderState) {
            case "15"://配送中 完成 拒绝
                // In "15" the buttons are hidden only for a warehouse account that is also the
                // transfer shop; everyone else can confirm or reject, and any earlier reject
                // reason replaces the remark.
                if (isStoreHouse && currentModel.isTransShopId()) {
                    //配货中
                    btnRl.setVisibility(View.GONE);
                    rejectBtn.setVisibility(View.GONE);
                    submitOrCancelBtn.setVisibility(View.GONE);
                } else {
                    btnRl.setVisibility(View.VISIBLE);
                    rejectBtn.setVisibility(View.VISIBLE);
                    submitOrCancelBtn.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(currentModel.orderCancelReason)) {
                        remarkEI.setTitle(I18nUtils.getString(R.string.ju_jue_yuan_yin));//拒绝原因
                        remarkEI.setContentText(currentModel.orderCancelReason);
                    }
                }
                break;
            case "14"://已拒绝 无
                btnRl.setVisibility(View.GONE);
                rejectBtn.setVisibility(View.GONE);
                submitOrCancelBtn.setVisibility(View.GONE);
                remarkEI.setTitle(I18nUtils.getString(R.string.ju_jue_yuan_yin));//拒绝原因
                remarkEI.setContentText(currentModel.orderCancelReason);
                break;
            case "13"://已确定 -
            case "22"://已确定 -- 订单取消
                btnRl.setVisibility(View.GONE);
                rejectBtn.setVisibility(View.GONE);
                submitOrCancelBtn.setVisibility(View.GONE);
                break;
            // States "19" and "12" are the reverse of "15": only a warehouse account that is the
            // transfer shop gets the buttons.
            case "19"://部分确定
            case "12"://待确定
                if (isStoreHouse && currentModel.isTransShopId()) {
                    //总部账户  自己是配货商
                    btnRl.setVisibility(View.VISIBLE);
                    rejectBtn.setVisibility(View.VISIBLE);
                    submitOrCancelBtn.setVisibility(View.VISIBLE);
                } else {
                    btnRl.setVisibility(View.GONE);
                    rejectBtn.setVisibility(View.GONE);
                    submitOrCancelBtn.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Handles the submit/cancel and reject buttons; the submit path asks for confirmation first,
     * and reject asks for a reason before calling dealGoodsPurchase.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        int viewId = v.getId();
        if (viewId == R.id.submitOrCancelBtn) {
            if (currentModel == null) {
                return;
            }
            String tips;
            // The action is decided by the current label, set by the builders: "que_ding" means
            // submit, and any other label, such as cancel, means cancel.
            boolean isSubmit = I18nUtils.getString(R.string.que_ding).equals(submitOrCancelBtn.getText());
            if (isSubmit) {
                tips = getString(R.string.confirm_tips_logistisc_manage);
            } else {
                // The cancel prompt is formatted with orderTypeName, which is empty for order
                // types no builder handled.
                tips = getResources().getString(R.string.confirm_tips_logistisc_cancel_manage, orderTypeName);
            }
            CommomDialog commomDialog = new CommomDialog(getActivity(), tips);
            commomDialog.setPositiveButton(getString(R.string.que_ding)).setListener(new CommomDialog.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean confirm) {
                    if (confirm) {
                        dealGoodsPurchase(isSubmit ? ActionBtn.BTN_SUMBIT : ActionBtn.BTN_CANCEL, "");
                    }
                    // The dialog closes whether or not the user confirmed; only a confirm sends
                    // the request.
                    dialog.dismiss();
                }
            });
            commomDialog.show();
        } else if (viewId == R.id.rejectBtn) {//拒绝
            DialogUtils.showRejectInputDialog(this, new OnCancelReasonListener() {
                @Override
                public void onDialogClick(String reason, DialogInterface dialog) {
                    // The reason text from the dialog goes into params.orderCancelReason.
                    dialog.dismiss();
                    dealGoodsPurchase(ActionBtn.BTN_REJECT, reason);
                }
            });
        } else if (viewId == R.id.partInStockBtn) {
            dealGoodsPurchase(ActionBtn.BTN_PART_IN_STOCK, "");
        }
    }

    /**
     * Guards against a second run while dealGoodsPurchase is building and sending a request; it is
     * reset once the request has been handed to DataManager.
     */
    private boolean isDoing = false;

    /**
     * Builds and sends the state change for the current order. The target orderState comes from
     * the action plus orderType, orderState and the account flags, and each goods line becomes one
     * detail. isCheckCount marks submits whose counts must be compared with the saved counts, and
     * isTipShow whether DataManager may show a tip.
     */
    private void dealGoodsPurchase(ActionBtn ab, String reason) {
        if (currentModel == null) {
            return;
        }
        if (isDoing) {
            return;
        }
        isDoing = true;
        boolean isCheckCount = false;
        boolean isTipShow = false;
        DealGoodsPurchaseParams params = null;
        if (currentModel.isStoreHouseBookStatusIs_19_Or_12()) {
            //总店账户  订单状态
            params = new DealGoodsPurchaseParams();
        } else {
            params = new DealGoodsPurchaseParams();
        }
        // The request carries the order number, the reject reason (empty for other actions) and
        // partPurchase, which only BTN_PART_IN_STOCK on an "01" order turns on.
        params.purchaseOrderNo = currentModel.orderNo;

        params.orderCancelReason = reason;
        params.partPurchase = false;

        // Each orderType block below is a separate if, so if more than one matched, the later one
        // would overwrite orderState; any action a block has no case for leaves orderState
        // unchanged.
        if ("01".equals(currentModel.orderType)) { //单品入库
            switch (ab) {
                case BTN_CANCEL: //取消
                    params.orderState = "10";
                    break;
                case BTN_REJECT: //拒绝
                    params.orderState = "05";
                    break;
                case BTN_SUMBIT: //提交
                    params.orderState = "04";
                    isCheckCount = true;
                    isTipShow = true;
                    break;
                case BTN_PART_IN_STOCK: //部分入库
                    params.partPurchase = true;
                    params.orderState = "04";
                    break;
            }
        }
        if ("05".equals(currentModel.orderType)) { //订货
            switch (ab) {
                case BTN_CANCEL: //取消
                    // A cancel on a book order sets no target state, so orderState keeps whatever
                    // DealGoodsPurchaseParams starts with.
                    break;
                case BTN_REJECT: //拒绝
                    // A warehouse account rejecting a "19" order sends it to "15"; every other
                    // reject of a book order sends "14".
                    if (isStoreHouse) {
                        if ("19".equals(currentModel.orderState)) {
                            params.orderState = "15";
                        } else {
                            params.orderState = "14";
                        }
                    } else {
                        params.orderState = "14";
                    }
                    break;
                case BTN_SUMBIT: //提交
                    // A warehouse account that is the transfer shop moves "12" to "15"; every
                    // other submit, including "19", sends "13", which the count check later may
                    // change to "19".
                    if (isStoreHouse && currentModel.isTransShopId()) {
                        //总店账户  自己是配货商
                        if ("12".equals(currentModel.orderState)) {
                            //确定本次配送
                            params.orderState = "15";
                        } else {
                            params.orderState = "13";
                        }
                    } else {
                        params.orderState = "13";
                    }
                    isCheckCount = true;
                    isTipShow = true;
                    break;
            }
        }
        if ("03".equals(currentModel.orderType)) { //调货
            switch (ab) {
                case BTN_CANCEL: //取消
                    params.orderState = "10";
                    break;
                case BTN_REJECT: //拒绝
                    params.orderState = "09";
                    break;
                case BTN_SUMBIT: //提交
                    // The transfer-shop side's submit sends "11" without a count check; the other
                    // side sends "08" and has its counts compared.
                    if (currentModel.isTransShopId()) { //是供货商 提交 点击
                        params.orderState = "11";
                    } else {
                        params.orderState = "08";
                        isCheckCount = true;
                        isTipShow = true;
                    }
                    break;
            }
        }
        if (currentModel.isReturnProductOrder()) { //退货
            switch (ab) {
                case BTN_CANCEL: //取消
                    params.orderState = "10";
                    break;
                case BTN_REJECT: //拒绝
                    params.orderState = "18";
                    break;
                case BTN_SUMBIT: //提交
                    //如果是供货商
                    if (currentModel.isTransShopId() && isStoreHouse && "17".equals(currentModel.orderState)) {
                        params.orderState = "06";
                    }
                    break;
            }
        }

        //商品明细
        boolean isCountDiff = false;
        // An empty or null detail list sends no details, a zero total, and skips the
        // count-difference step.
        if (NullCheck.listNotEmpty(currentModel.detailList)) {
            for (LogistiscManageGoodsModel detailModel : currentModel.detailList) {
                DealGoodsPurchaseParams.DealGoodsDetail dealGoodsDetail = null;
                // A warehouse account that is the transfer shop on a book order needs
                // BookProductDetail, which adds issueGoodsCount; the cast further down relies on
                // this same condition.
                if (isStoreHouse && currentModel.isBookProduct() && currentModel.isTransShopId()) {
                    //部分配送
                    dealGoodsDetail = new DealGoodsPurchaseParams.BookProductDetail();
                } else {
                    dealGoodsDetail = new DealGoodsPurchaseParams.DealGoodsDetail();
                }
                // cfmOrderCount sums the raw edited counts before any unit conversion, so a line
                // in "02" units adds its unconverted number here.
                params.cfmOrderCount += detailModel.tmpCfmOrderGoodsCount;
                if ("02".equals(detailModel.goodPurchaseType)) {
                    // For "02" lines the edited count is converted with goodsConvertScale through
                    // AmtHelps before sending; other lines send the edited count as is.
                    dealGoodsDetail.cfmOrderGoodsCount = AmtHelps.getConverNumByMultiply(BigDecimal.valueOf(detailModel.tmpCfmOrderGoodsCount), detailModel.goodsConvertScale).doubleValue();
                } else {
                    dealGoodsDetail.cfmOrderGoodsCount = detailModel.tmpCfmOrderGoodsCount;
                }
                if (isCheckCount) {
                    //订货且不是配货商时与配送数量比对
                    boolean isBPPeiHuo = currentModel.isBookProduct() && !currentModel.isTransShopId();
                    // On a book order where isTransShopId is false, the edited count is compared
                    // with issueGoodsCount; otherwise it is compared with the saved
                    // cfmOrderGoodsCount. One mismatching line is enough to set isCountDiff.
                    if (isBPPeiHuo ? detailModel.tmpCfmOrderGoodsCount != detailModel.issueGoodsCount : detailModel.tmpCfmOrderGoodsCount != detailModel.cfmOrderGoodsCount) {
                        isCountDiff = true;
                    }
                }
                if (isStoreHouse && currentModel.isBookProduct() && currentModel.isTransShopId()) {
                    // On submit the issued count equals the converted confirmed count just set; on
                    // other actions it keeps the model's issueGoodsCount, or for "02" lines
                    // converts incomeCount instead.
                    if (ab == ActionBtn.BTN_SUMBIT) {
                        ((DealGoodsPurchaseParams.BookProductDetail) dealGoodsDetail).issueGoodsCount = dealGoodsDetail.cfmOrderGoodsCount;
                    } else {
                        double issueGoodsCount = detailModel.issueGoodsCount;
                        if ("02".equals(detailModel.goodPurchaseType)) {
                            //基本单位
                            issueGoodsCount = AmtHelps.getConverNumByMultiply(BigDecimal.valueOf(detailModel.incomeCount), detailModel.goodsConvertScale).doubleValue();
                        }
                        ((DealGoodsPurchaseParams.BookProductDetail) dealGoodsDetail).issueGoodsCount = issueGoodsCount;
                    }
                }
                // The line amount is price times the converted count, and longValue drops any
                // fraction; for example a price of 333 with a count of 0.5 gives 166.5, which adds
                // 166 to orderAmt.
                BigDecimal detailPrice = new BigDecimal(detailModel.incomePrice).multiply(BigDecimal.valueOf(dealGoodsDetail.cfmOrderGoodsCount));
                params.orderAmt += detailPrice.longValue(); //总金额
                //其余字段
                dealGoodsDetail.detailsNo = detailModel.detailsNo;   //明细流水号
                dealGoodsDetail.goodsId = detailModel.goodsId;     //商品id
                dealGoodsDetail.incomePrice = detailModel.incomePrice;
                dealGoodsDetail.isShelfLife = detailModel.isShelfLife;    //是否有保质期

                //有保质期
                if (detailModel.hasShelfLife()) {
                    dealGoodsDetail.batchSsn = detailModel.detailsNo + "";     //入库批次号
                    dealGoodsDetail.shelfLife = detailModel.shelfLife;      //保质期
                    dealGoodsDetail.productDate = detailModel.productDate;   //生产日期
                }
                params.detailList.add(dealGoodsDetail);
            }
            if (isCheckCount) {
                //比对不一致
                if (isCountDiff) {
                    // On the side where isTransShopId is false, a count difference turns a "13"
                    // submit into "19" unless the STOCK_ERR_NOT_CHECK verify action exists and
                    // isShopConfirm is true. Only a book submit sets "13", so only that path
                    // changes.
                    if (!currentModel.isTransShopId()) {
                        VerifyMenuModel verifyMenu = ActivityManager.getInstance().getVerifyAction(VerifyAction.STOCK_ERR_NOT_CHECK);
                        if (verifyMenu == null || !verifyMenu.isShopConfirm()) {
                            if ("13".equals(params.orderState)) {
                                params.orderState = "19";
                            }
                        }
                    }
                }
            }
        }
        // The third argument is true only for a submit that checks counts and found a difference.
        DataManager.getInstance().dealGoodsPurchase(params, -1, isTipShow && isCountDiff, new OnDataListener() {

            @Override
            public void callBack(HttpStatus httpStatus) {
                // The server message is toasted for both success and failure; only success
                // schedules closing the screen.
                AppInfoUtils.toast(httpStatus.msg);
                if (httpStatus.success) {
                    // After a one-second delay the activity returns result 99 and finishes, which
                    // lets the toast be seen before the screen closes.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setResult(99);
                            finish();
                        }
                    }, 1000);
                }
            }
        });
        isDoing = false;
    }

    /**
     * The user actions that dealGoodsPurchase maps to a target orderState for each order type.
     */
    private enum ActionBtn {
        BTN_CANCEL,//取消
        BTN_REJECT,//拒绝
        BTN_PART_IN_STOCK,//部分入库
        BTN_SUMBIT,//确认
    }

    UploadPicView.UpLoadListener upLoadListener = new UploadPicView.UpLoadListener() {
        @Override
        public void viewAddImg(UploadPicView uploadImageViewLayout) {

        }

        @Override
        public void viewselectImg(UploadPicView uploadImageViewLayout) {
            // Opens the full-screen viewer with the URL stored by updatePaidPic; the add and
            // delete callbacks do nothing on this screen.
            ShowPicActivtity.toThere(LogisticsModelDetailActivity.this, uploadImageViewLayout.picUrl);
        }

        @Override
        public void viewdeleteImg(UploadPicView uploadImageViewLayout) {

        }
    };
}
