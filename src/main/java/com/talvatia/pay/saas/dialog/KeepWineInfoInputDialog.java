/*
 * Full-screen dialog that collects customer details for storing the current cart's products: phone
 * with area code, customer name, storage days, remark and an optional photo. A picked photo comes
 * from PickImgDetegate, which depends on the host forwarding onActivityResult, and is uploaded
 * through DataManager.uploadFile so its URL can be shown in UploadPicView. Confirm validates the
 * fields, copies them into the KeepWineParams given by setParams, rebuilds the item list from
 * ShopCartManager and submits it. On success it swaps to the success layout and builds a ticket
 * model from the returned record, which it sends and prints; the success button then posts
 * KeepWineSuccessMessage and closes the selection activities.
 */
package com.talvatia.pay.saas.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import com.talvatia.pay.dialog.utils.KeyboardUtils;
import com.talvatia.pay.http.HttpFile;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.BaseActivity;
import com.talvatia.pay.saas.activity.KeepWineActivity;
import com.talvatia.pay.saas.activity.SelectWinePosActivitiy;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.PrintManager;
import com.talvatia.pay.saas.message.KeepWineSuccessMessage;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.PrintTakeWineModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.UserModel;
import com.talvatia.pay.saas.model.WineInfoModel;
import com.talvatia.pay.saas.model.WineStoreRecordModel;
import com.talvatia.pay.saas.params.KeepWineParams;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.PickImgDetegate;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.UploadPicView;
import com.talvatia.pay.translate.I18nUtils;
import com.talvatia.pay.ui.views.PhoneAreaCodeTextView;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class KeepWineInfoInputDialog extends BaseDialog implements View.OnClickListener {
    private EditText phoneEt;
    private EditText dateEt;
    private EditText remarkEt;
    private EditText customerNameEt;
    private View keepWineLy;
    private View inputLy;
    private View successTv;
    private PickImgDetegate pickImgDetegate;
    private UploadPicView uploadPicView;
    /**
     * Set through setParams; confirm and success both dereference it, so it must be supplied
     * before either button can be clicked.
     */
    private KeepWineParams params;
    private PhoneAreaCodeTextView phoneAreaCodeTextView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_keep_wine_input);
        // Widening the window to match the parent in both directions after setContentView makes
        // the dialog cover the whole screen.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(layoutParams);
        initView();
    }

    public void setParams(KeepWineParams params){
        this.params = params;
    }
    private void initView(){
        phoneEt = findViewById(R.id.phoneEt);
        dateEt = findViewById(R.id.dateEt);
        remarkEt = findViewById(R.id.remarkEt);
        customerNameEt = findViewById(R.id.customerNameEt);
        keepWineLy = findViewById(R.id.keepWineLy);
        inputLy = findViewById(R.id.inputLy);
        phoneAreaCodeTextView = findViewById(R.id.phoneAreaView);
        phoneAreaCodeTextView.setShowView(inputLy.getRootView());
        UserModel userModel = LoginCtrl.getInstance().getUserModel();
        // The user model itself is not null-checked here, unlike in confirm; the area code is
        // preset only when a country is known, otherwise the view keeps its own default.
        if (userModel.getCountry() != null) {
            phoneAreaCodeTextView.updateCode(userModel.getCountry());
        }
        uploadPicView = findViewById(R.id.uploadPicView);
        uploadPicView.setLoadListener(new UploadPicView.UpLoadListener() {
            @Override
            public void viewdeleteImg(UploadPicView uploadPicView) {
                // Deleting clears both the stored URL and the shown image, so a later confirm
                // sends an empty picUrl.
                uploadPicView.setPicUrl("");
                uploadPicView.updateImg("");
            }

            @Override
            public void viewselectImg(UploadPicView uploadPicView) {
                openPicSelector();
            }

            @Override
            public void viewAddImg(UploadPicView uploadPicView) {
                openPicSelector();
            }
        });
        // The picker is only created when the context is a BaseActivity; otherwise openPicSelector
        // and onActivityResult do nothing and no photo can be attached.
        if (mContext instanceof BaseActivity) {
            pickImgDetegate =  new PickImgDetegate((BaseActivity) mContext);
            pickImgDetegate.setEnableCrop(false);
            pickImgDetegate.setSelectImgListener(new PickImgDetegate.SelectImgListener() {
                @Override
                public void selectImg(List<String> picList, int position) {
                    // Only the first selected path is uploaded; an empty or null list is ignored.
                    if (picList != null && !picList.isEmpty()) {
                        uploadImage(picList.get(0));
                    }
                }
            });
        }
        findViewById(R.id.successTv).setOnClickListener(this);
        findViewById(R.id.confirmTv).setOnClickListener(this);
        findViewById(R.id.cancelTv).setOnClickListener(this);
    }

    private void openPicSelector(){
        if(pickImgDetegate!=null){
            pickImgDetegate.showPicSelectorWindow(mContext,uploadPicView,"","",false,3);
        }
    }

    /**
     * Shows the shared loading dialog and uploads the single file under the form key "file"; the
     * callback dismisses the loading dialog first in both outcomes.
     */
    private void uploadImage(String path){
        ActivityManager.getInstance().showDialog();
        HttpFile httpFile = new HttpFile();
        httpFile.setFilePath(path);
        httpFile.setKey("file");
        DataManager.getInstance().uploadFile(Arrays.asList(httpFile), new OnDataListener() {
            @Override
            public void callBack(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                if(httpStatus.success){
                    // On success the response object is cast to a String and treated as the
                    // picture URL; on failure the server message is toasted and the view is left
                    // unchanged.
                    String picUrl = (String) httpStatus.obj;
                    if(uploadPicView!=null){
                        uploadPicView.updateImg(picUrl);
                    }
                }else{
                    AppInfoUtils.toast(httpStatus.msg);
                }
            }
        });
    }

    /**
     * Forwards activity results to the image picker.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (pickImgDetegate != null) {
            pickImgDetegate.onActivityResult(requestCode, resultCode, data);
        }
    }

    public PickImgDetegate getPickImgDetegate(){
        return pickImgDetegate;
    }
    /**
     * Defaults to the fullDialog style.
     */
    public KeepWineInfoInputDialog(Context context) {
        super(context, R.style.fullDialog);
    }

    public KeepWineInfoInputDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public void dismiss() {
        // Hides the keyboard and any open picker pop window before closing; exceptions are caught
        // so super.dismiss always runs.
        try {
            KeyboardUtils.hideInput(phoneEt,getContext());
            if(pickImgDetegate!=null&&pickImgDetegate.getCustomPopWindow()!=null){
                pickImgDetegate.getCustomPopWindow().dissmiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.successTv){
            success();
        }else if(id == R.id.confirmTv){
            confirm();
        }else if(id == R.id.cancelTv){
            dismiss();
        }
    }

    /**
     * The phone and name posted here are the values confirm copied into params, so they are only
     * meaningful after a successful submission. Removing both activities afterwards closes the
     * position-selection and keep screens behind the dialog.
     */
    private void success(){
        EventBus.getDefault().post(new KeepWineSuccessMessage(params.phone,params.customerName));
        dismiss();
        ActivityManager.getInstance().removeActivity(SelectWinePosActivitiy.class);
        ActivityManager.getInstance().removeActivity(KeepWineActivity.class);
    }
    private void confirm(){
        final String phone = phoneEt.getText().toString();
        final String customerName = customerNameEt.getText().toString();
        // The null-safe chain yields false when there is no login or user model, so those cases
        // fall under the stricter phone-required rule.
        boolean abroadMchntFlag = LoginCtrl.getInstance() != null && LoginCtrl.getInstance().getUserModel() != null && LoginCtrl.getInstance().getUserModel().isAbroadMchntFlag();
        if (abroadMchntFlag) {
            // Abroad merchants need at least one of phone or name, for example an empty phone with
            // the name "Li" passes; other merchants always need a phone.
            if (TextUtils.isEmpty(phone) && TextUtils.isEmpty(customerName)) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.shou_ji_hao_ggu_ke_xing_ming_zhi_shao_tian_yi_xiang));
                return;
            }
        } else {
            if (TextUtils.isEmpty(phone)) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.qing_shu_ru_shou_ji_hao));
                return;
            }
        }
        final String phoneAreaCode = phoneAreaCodeTextView.getPhoneAreaCode();
        String date = dateEt.getText().toString();
        if(TextUtils.isEmpty(date)){
            // An empty day count toasts the field's own hint as the prompt.
            AppInfoUtils.toast(dateEt.getHint().toString());
            return;
        }
        // The day text is parsed as a decimal and truncated by intValue, so "0.5" becomes 0 and is
        // rejected while "3" passes; the raw string, not the parsed value, is stored in
        // expireValues.
        BigDecimal amt = AmtHelps.strToBigDecimal(date);
        if(amt.intValue()<=0){
            AppInfoUtils.toast(I18nUtils.getString(R.string.cun_fang_tian_shu_yao_da_yu_lingdqing_zhong_xin_shu_ru));
            return;
        }
        params.expireValues = date;
        params.phone = phone;
        params.countryCode = phoneAreaCode;
        params.customerName = customerName;
        params.remrak = remarkEt.getText().toString();
        params.picUrl = uploadPicView!=null?uploadPicView.getPicUrl():"";
        keepWine();
    }

    private void keepWine(){
        ActivityManager.getInstance().showDialog();
        // Clearing first keeps repeated confirms from sending the cart items twice.
        params.keepWineDetail.clear();
        final List<CartProductModel> carts = ShopCartManager.getInstance().getProductList();
        // Every cart line becomes one detail carrying the product's stock unit, id, name and the
        // cart count as the kept quantity.
        for(CartProductModel model:carts){
            KeepWineParams.WineDetail wineDetail = new KeepWineParams.WineDetail();
            ProductModel productModel = model.getProductModel();
            wineDetail.goodsUnit = productModel.getStockZhUnit();
            wineDetail.goodsId = productModel.getId();
            wineDetail.goodsName = productModel.getGoodsName();
            wineDetail.keepNumber = model.getCount();
            params.keepWineDetail.add(wineDetail);
        }
        DataManager.getInstance().keepWine(params, new OnDataListener() {
            @Override
            public void callBack(HttpStatus httpStatus) {
                // The loading dialog shown at the start is dismissed after either branch.
                if(httpStatus.success){
                    KeyboardUtils.hideInput(phoneEt);
                    // Swapping layouts hides the form and reveals the success area that holds
                    // successTv.
                    keepWineLy.setVisibility(View.VISIBLE);
                    inputLy.setVisibility(View.GONE);
                    WineStoreRecordModel recordModel = (WineStoreRecordModel) httpStatus.obj;
                    PrintTakeWineModel printTakeWineModel = new PrintTakeWineModel();
                    printTakeWineModel.shopName = LoginCtrl.getInstance().getUserModel().getShopName();
                    // Desk businesses get a different ticket title string from other merchants.
                    printTakeWineModel.ticketName = I18nUtils.getString(LoginCtrl.getInstance().getUserModel().isDeskBusi() ? R.string.print_wine_ticket : R.string.ffcun_fang_dan_ff);
                    printTakeWineModel.phone = recordModel.getPhone();
                    printTakeWineModel.customerName = recordModel.getCustomerName();
                    // The operator shown is the cashier id followed by a localized suffix.
                    printTakeWineModel.opertarName = LoginCtrl.getInstance().getUserModel().getCashierId()+I18nUtils.getString(R.string.dian_can_bao);
                    printTakeWineModel.keepPosition = recordModel.getKeepPlace();
                    printTakeWineModel.keepTime = recordModel.getKeepTime();
                    printTakeWineModel.overTime = recordModel.getExpireTimeO();
                    printTakeWineModel.remark  = recordModel.getRemrak();
                    printTakeWineModel.printerTime = ""+ StringHelp.currentDateAndTime();
                    printTakeWineModel.isKeepWine = true;

                    // Each returned detail becomes one ticket line, with the kept count converted
                    // to a double and formatted for printing.
                    for(WineInfoModel wineInfoModel:recordModel.getDetailList()){
                        PrintTakeWineModel.Wine wine = new PrintTakeWineModel.Wine();
                        wine.productName = wineInfoModel.getGoodsName();
                        wine.unint = wineInfoModel.getGoodsUnit();
                        wine.residueCount = ""+StringHelp.formatDoubleCount(Double.valueOf(wineInfoModel.getKeepNumber()));
                        printTakeWineModel.list.add(wine);
                    }
                    printTakeWineModel.isKeepWine = true;
                    // The message is sent with no listener, so its result is not observed, and the
                    // ticket is then printed locally regardless.
                    DataManager.getInstance().sendKeepWineMsg(printTakeWineModel,null);
                    PrintManager.getInstance().printWineOrder(printTakeWineModel);
                } else{
                    AppInfoUtils.toast(httpStatus.msg);
                }
                ActivityManager.getInstance().dismissDialog();
            }
        });
    }
}
