/*
 * Looks up stored wine records for a phone number or other query text, lists them on the left and
 * shows the selected record's details, then submits a take-out of chosen quantities. Searches
 * start from the query button, a scan result or a KEEP_WINE_SUCCESS event. Each goes through
 * queryWineRecords, which refills the record list, selects the first record and hands it to
 * selectWineRecord to fill the detail views. The selected record, the detail list shared with
 * WineDetailAdapter and the code countdown timer are the state the click handlers and network
 * callbacks share. takeWine sums the per-detail take numbers entered in the adapter, optionally
 * adds an SMS code, and on success prints a ticket and re-runs the search.
 */
package com.talvatia.pay.saas.activity;

import android.Manifest;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;
import com.talvatia.pay.ability.FyAbility;
import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;
import com.talvatia.pay.baselibrary.util.HiStatusBar;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog;
import com.talvatia.pay.dialog.utils.KeyboardUtils;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.StoreWineLeftAdapter;
import com.talvatia.pay.saas.adapter.WineDetailAdapter;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.listener.OnTextChangeListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.PrintManager;
import com.talvatia.pay.saas.message.KeepWineSuccessMessage;
import com.talvatia.pay.saas.model.PrintTakeWineModel;
import com.talvatia.pay.saas.model.WineInfoModel;
import com.talvatia.pay.saas.model.WineStoreRecordModel;
import com.talvatia.pay.saas.params.TakeWineParams;
import com.talvatia.pay.saas.route.FyRoute;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.GlideHelp;
import com.talvatia.pay.saas.utils.RecyclerViewUitl;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.NoDataView;
import com.talvatia.pay.saas.views.datepicker.DateFormatUtils;
import com.talvatia.pay.translate.I18nUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Also acts as the detail adapter's listener, so quantity edits in the detail list call back into
 * notifyChangle to update the take button.
 */
public class WineStoreActivity extends BaseActivity implements WineDetailAdapter.SelectProductListener {

    /**
     * Reused for every take request; takeWine clears it first so details from an earlier take are
     * not sent again.
     */
    TakeWineParams params = new TakeWineParams();

    private StoreWineLeftAdapter leftAdapter;
    private ListView leftListView;
    private View deleteBtn;
    private View newAddPositionBtn;
    private View storePositionBtn;
    private EditText queryEt;


    private TextView infoOperatorTv;
    private TextView infoPhoneTv;
    private TextView infoCanGetCountTv;
    private TextView infoPositionNmTv;
    private TextView infoExpireTv;
    private TextView infoStoreTmTv;
    private TextView getWineTv;
    private TextView remarkTitleTv;
    private TextView remarkTv;
    private TextView remarkLabelTv;
    private TextView remarkContentTv;
    private View sysRemarkLl;
    private View remarkLl;

    /**
     * The same list instance is given to WineDetailAdapter, so clearing or filling it here changes
     * what the adapter shows after notifyDataSetChanged.
     */
    private List<WineInfoModel> wineInfoModelList = new ArrayList<>();

    /**
     * Given to the left adapter through setData and refilled in place by queryWineRecords, so the
     * adapter always reads this list.
     */
    private List<WineStoreRecordModel> wineStoreRecordModelList = new ArrayList<WineStoreRecordModel>();

    /**
     * The record shown on the right; it is null before any search and after a search with no
     * results, and takeWine, the code button and notifyChangle all return early or disable on
     * null.
     */
    private WineStoreRecordModel selectWineRecordModel;

    private KeyBoardDialog keyBoardDialog;
    private View queryTv;
    RecyclerView wineDetailsRw;
    private WineDetailAdapter detailAdapter;
    private View wineRocardLl;
    private View smsCodeLl;
    private ImageView winePicIv;
    private ImageView scanWineIv;
    private NoDataView noDataView;
    /**
     * Drives the cooldown on the code button; it is set to null in onDestroy, which tells a late
     * SMS callback not to touch it.
     */
    private CountDownTimer timer;
    private TextView getCheckCodeBtn;
    private EditText checkCodeEt;
    private View bottomBtnLl;
    private boolean isDeskBusi = false;//是否为点餐宝
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FyRoute.INSTANCE.inject(this);
        HiStatusBar.INSTANCE.setStatusBar(this,true, Color.WHITE,false);
        setContentView(R.layout.activuty_main_store_wine);
    }
    @Override
    protected void initViews() {
        // Read once here; it picks the take button label and the take-related toast texts for the
        // life of the screen.
        isDeskBusi = LoginCtrl.getInstance().getUserModel().isDeskBusi();
        leftListView = (ListView) this.findViewById(R.id.leftListView);
        deleteBtn = this.findViewById(R.id.search_delete_fl);
        storePositionBtn = this.findViewById(R.id.storePositionBtn);
        newAddPositionBtn = this.findViewById(R.id.newAddPositionBtn);
        queryEt = (EditText)this.findViewById(R.id.search_et);
        // Every step of the chain is null-checked, so a missing login or user model falls back to
        // the non-abroad hint.
        boolean isAbroadMchnt = LoginCtrl.getInstance() != null && LoginCtrl.getInstance().getUserModel() != null && LoginCtrl.getInstance().getUserModel().isAbroadMchntFlag();
        queryEt.setHint(I18nUtils.getString(isAbroadMchnt ? R.string.shou_ji_hao_ggu_ke_xing_ming : R.string.qing_shu_ru_shou_ji_hao));
        smsCodeLl = this.findViewById(R.id.smsCodeLl);
        wineDetailsRw = (RecyclerView) this.findViewById(R.id.wineDetailsRw);
        noDataView = (NoDataView) this.findViewById(R.id.noDataView);
        remarkTitleTv = (TextView) this.findViewById(R.id.remarkTitleTv);
        remarkTv = (TextView) this.findViewById(R.id.remarkTv);
        remarkLabelTv = (TextView) this.findViewById(R.id.remarkLabelTv);
        remarkContentTv = (TextView) this.findViewById(R.id.remarkContentTv);
        sysRemarkLl = this.findViewById(R.id.sysRemarkLl);
        remarkLl = this.findViewById(R.id.remarkLl);

        wineRocardLl = this.findViewById(R.id.wineRocardLl);

        infoPhoneTv = (TextView) this.findViewById(R.id.infoPhoneTv);

        queryTv = this.findViewById(R.id.queryTv);

        infoPositionNmTv = (TextView) this.findViewById(R.id.infoPositionNmTv);
        infoOperatorTv = (TextView) this.findViewById(R.id.infoOperatorTv);
        infoCanGetCountTv = (TextView) this.findViewById(R.id.infoCanGetCountTv);
        infoPositionNmTv = (TextView) this.findViewById(R.id.infoPositionNmTv);
        infoExpireTv = (TextView) this.findViewById(R.id.infoExpireTv);
        infoStoreTmTv = (TextView) this.findViewById(R.id.infoStoreTmTv);
        getWineTv = (TextView) this.findViewById(R.id.getWineTv);
        checkCodeEt = (EditText) this.findViewById(R.id.checkCodeEt);
        bottomBtnLl = this.findViewById(R.id.bottomBtnLl);
        getCheckCodeBtn = (TextView) this.findViewById(R.id.getCheckCodeBtn);
        this.findViewById(R.id.backBtn).setOnClickListener(this);
        getWineTv.setOnClickListener(this);
        newAddPositionBtn.setOnClickListener(this);
        storePositionBtn.setOnClickListener(this);
        getCheckCodeBtn.setOnClickListener(this);
        // Starts disabled; it is enabled only once a record is selected and the code rules in
        // selectWineRecord, the code watcher or notifyChangle allow it.
        getWineTv.setEnabled(false);
        queryEt.clearFocus();
        scanWineIv = this.findViewById(R.id.scanWineIv);
        scanWineIv.setOnClickListener(this);
        winePicIv = this.findViewById(R.id.winePicIv);
        winePicIv.setOnClickListener(this);
        RecyclerViewUitl.setVertcal(wineDetailsRw);
        wineDetailsRw.setAdapter(detailAdapter = new WineDetailAdapter(wineInfoModelList,R.layout.item_wine_detail));
            detailAdapter.setListener(this);
        leftListView.setAdapter(leftAdapter = new StoreWineLeftAdapter(this));
        leftAdapter.setData(wineStoreRecordModelList);
        queryTv.setOnClickListener(this);
        leftListView.setOnItemClickListener(onItemClickListener);
        // Sixty-second countdown with one-second ticks. Each tick shows the whole seconds left
        // using integer division, so 59400 ms shows 59. onFinish restores the button label and
        // enabled state.
        timer = new CountDownTimer(60 * 1000,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                getCheckCodeBtn.setEnabled(false);
                getCheckCodeBtn.setText("（" + (millisUntilFinished / 1000) + "）");
            }

            @Override
            public void onFinish() {
                getCheckCodeBtn.setEnabled(true);
                getCheckCodeBtn.setText(I18nUtils.getString(R.string.huo_qu_yan_zheng_ma));
            }
        };
        queryEt.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Returning false lets every key event continue to the default handling of the
                // search field.
                return false;
            }
        });
        checkCodeEt.addTextChangedListener(new OnTextChangeListener() {
            @Override
            public void onTextChange(String content) {
                // The take button follows the code length alone: "12345" disables it and "123456"
                // enables it. A zero quantity is still rejected later in takeWine.
                if(!TextUtils.isEmpty(content) && content.length() == 6){
                    getWineTv.setEnabled(true);
                }else{
                    getWineTv.setEnabled(false);
                }
                 }
        });
        deleteBtn .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                queryEt.setText("");
            }
        });
        // Initial visibility from the shop setting only; selectWineRecord recalculates it per
        // record, hiding the row when the record has no phone.
        if (SSAppConfig.getSpShopInfoConfig().isAccessNeedAuthCode()) {
            smsCodeLl.setVisibility(View.VISIBLE);
        } else {
            smsCodeLl.setVisibility(View.GONE);
        }
        if(isDeskBusi){
            getWineTv.setText(I18nUtils.getString(R.string.qu_jiu));
        }else{
            getWineTv.setText(I18nUtils.getString(R.string.wine_pick_up));
        }

    }

    /**
     * 查询寄存记录
     */
    private void queryWineRecords(String phontOrTableNo) {
        // A second call within the double-click window is dropped without a request or any
        // message.
        if(ClickUtils.isFastDoubleClick()){
            return;
        }

        DataManager.getInstance().getKeepWineRecords(phontOrTableNo,new OnDataListener(){

            @Override
            public void callBack(HttpStatus status) {
                // The selection and list are reset before the status is checked, so a failed query
                // ends with an empty list and the no-data view.
                selectWineRecordModel = null;
                wineStoreRecordModelList.clear();
                if (status.success) {
                    wineStoreRecordModelList.addAll((List<WineStoreRecordModel>) status.obj);
                    if (!wineStoreRecordModelList.isEmpty()) {
                        // The first result is marked selected so the left adapter highlights it,
                        // and the same object becomes the selection passed to selectWineRecord
                        // below.
                        wineStoreRecordModelList.get(0).isSelect = true;
                        selectWineRecordModel = wineStoreRecordModelList.get(0);
                    }
                } else {

                    AppInfoUtils.toast(I18nUtils.getString(R.string.wine_failed_to_query_storage_record));
                }
                queryEt.clearFocus();
                selectWineRecord(selectWineRecordModel);
                // Focus is cleared and the keyboard hidden after every response, success or
                // failure.
                KeyboardUtils.hideInput(queryEt,WineStoreActivity.this);

            }
        });
    }

    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            if(position > wineStoreRecordModelList.size()){
                return;
            }
            // Clicking a record with the same keep number as the current selection does nothing,
            // so its details and any typed take quantities are kept.
            if(selectWineRecordModel != null && wineStoreRecordModelList.get(position).getKeepNo() == selectWineRecordModel.getKeepNo()){
                return;
            }
            // Only the clicked row ends up with isSelect true and every other row is set false, so
            // at most one row is highlighted.
            for (int i = 0; i < wineStoreRecordModelList.size(); i++) {
                WineStoreRecordModel model = wineStoreRecordModelList.get(i);

                if (position == i) {
                    model.isSelect = true;
                    selectWineRecordModel = model;
                }else {
                    model.isSelect = false;
                }
            }
            leftAdapter.notifyDataSetChanged();
            selectWineRecord(wineStoreRecordModelList.get(position));

        }
    };
    /**
     * 选择相关寄存记录
     *
     * @param selectWineRecordModel
     */
    private void selectWineRecord(WineStoreRecordModel selectWineRecordModel) {
        // The details list and adapter model are cleared first, so a null selection leaves the
        // detail area empty behind the no-data view.
        wineInfoModelList.clear();
        detailAdapter.setModel(null);
        if (selectWineRecordModel == null) {
            wineRocardLl.setVisibility(View.GONE);
            noDataView.setVisibility(View.VISIBLE);
        } else {
            // Concatenating with an empty string turns the number into text, so setText receives a
            // CharSequence.
            infoCanGetCountTv.setText("" + selectWineRecordModel.getTotalRemainNumber());
            infoExpireTv.setText(selectWineRecordModel.getExpireTime());
            infoOperatorTv.setText(selectWineRecordModel.getCashierIdTxt());
            infoPhoneTv.setText(I18nUtils.getString(R.string.dialogs_moblie_no) + selectWineRecordModel.showPhoneInfo());
            // The stored string is converted by DateFormatUtils.str2Long and shown as two-digit
            // year, month and day followed by 24-hour hours and minutes after a localized label.
            infoExpireTv.setText(I18nUtils.getString(R.string.guo_qi_shi_jian_b) + new SimpleDateFormat("yy-MM-dd HH:mm", Locale.CHINA).format(new Date(DateFormatUtils.str2Long(selectWineRecordModel.getExpireTimeO(),true,true))));
            infoStoreTmTv.setText(I18nUtils.getString(R.string.cun_fang_shi_jian_b) + new SimpleDateFormat("yy-MM-dd HH:mm", Locale.CHINA).format(new Date(DateFormatUtils.str2Long(selectWineRecordModel.getKeepTime(),true,true))));
            infoPositionNmTv.setText(selectWineRecordModel.getKeepPlace());
            wineInfoModelList.addAll(selectWineRecordModel.getDetailList());
            // reserve1 is shown as the system remark only when it is non-empty; the user remark
            // below follows the same rule.
            if(TextUtils.isEmpty(selectWineRecordModel.getReserve1())){
                sysRemarkLl.setVisibility(View.GONE);
            }else{
                sysRemarkLl.setVisibility(View.VISIBLE);
                remarkTv.setText(selectWineRecordModel.getReserve1());
            }

            if(TextUtils.isEmpty(selectWineRecordModel.getRemrak())){
                remarkLl.setVisibility(View.GONE);
            }else{
                remarkLl.setVisibility(View.VISIBLE);
                remarkContentTv.setText(selectWineRecordModel.getRemrak());
            }

            String picUrl = selectWineRecordModel.getPicUrl();
            if (!TextUtils.isEmpty(picUrl)) {
                winePicIv.setVisibility(View.VISIBLE);
                GlideHelp.requestManager().load(picUrl).apply(new RequestOptions().centerCrop().error(R.mipmap.pic_new_smalls).placeholder(R.mipmap.pic_new_smalls)).into(winePicIv);
                // The click listener is replaced on each selection so the picture viewer always
                // opens the current record's URL.
                winePicIv.setOnClickListener(v -> ShowPicActivtity.toThere(this,picUrl));
            } else {
                winePicIv.setVisibility(View.GONE);
            }
            detailAdapter.setModel(selectWineRecordModel);
            wineRocardLl.setVisibility(View.VISIBLE);
            noDataView.setVisibility(View.GONE);
            // The bottom take area appears only for records whose isCanTakeWine is true; otherwise
            // the code row and button state are left unchanged but hidden.
            if(selectWineRecordModel.isCanTakeWine()){
                bottomBtnLl.setVisibility(View.VISIBLE);
                // A code is needed only when the record has a phone and the shop requires one. A
                // record without a phone skips the code even in a shop that requires it.
                boolean showSmsCode = !TextUtils.isEmpty(selectWineRecordModel.getPhone()) && SSAppConfig.getSpShopInfoConfig().isAccessNeedAuthCode() ;
                smsCodeLl.setVisibility(showSmsCode?View.VISIBLE:View.GONE);
                String codeStr = checkCodeEt.getText().toString();
                // The typed code is kept across selections, so switching records enables the
                // button right away if six characters are already entered.
                if(showSmsCode && (TextUtils.isEmpty(codeStr) || codeStr.length() != 6) ){
                    getWineTv.setEnabled(false);
                }else{
                    getWineTv.setEnabled(true);
                }
            }else{
                bottomBtnLl.setVisibility(View.GONE);
            }
        }

        // Both adapters are refreshed because the detail list and the isSelect flags may have
        // changed above.
        detailAdapter.notifyDataSetChanged();
        leftAdapter.notifyDataSetChanged();

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.queryTv) {
            String str = queryEt.getText().toString();
            // An empty query never reaches the server; the toast text depends on the same
            // abroad-merchant flag used for the hint.
            if (TextUtils.isEmpty(str)) {
                boolean isAbroadMemcht = LoginCtrl.getInstance() != null && LoginCtrl.getInstance().getUserModel() != null && LoginCtrl.getInstance().getUserModel().isAbroadMchntFlag();
                if(isAbroadMemcht){
                    AppInfoUtils.toast(I18nUtils.getString(R.string.shou_ji_hao_ggu_ke_xing_ming_zhi_shao_tian_yi_xiang));
                }else{
                    AppInfoUtils.toast(I18nUtils.getString(R.string.qing_shu_ru_shou_ji_hao));
                }
                return;
            }
            queryWineRecords(str);
        } else if (v.getId() == R.id.storePositionBtn) {
            SelectWinePosActivitiy.toThere(this, false);
        } else if (v.getId() == R.id.newAddPositionBtn) {
            startActivity(KeepWineActivity.class);
        } else if (v.getId() == R.id.getWineTv) {
            takeWine();
        } else if (v.getId() == R.id.backBtn) {
            this.finish();
        } else if (v.getId() == R.id.getCheckCodeBtn) {
            //发送验证码
            if (selectWineRecordModel == null){
                return;
            }

            // Disabled before the request so repeated taps cannot send several codes; the failure
            // path re-enables it through onFinish.
            getCheckCodeBtn.setEnabled(false);
            String phone = selectWineRecordModel.getPhone();
            DataManager.getInstance().getSmsCode(phone, new OnDataListener() {
                @Override
                public void callBack(HttpStatus status) {
                    // A null timer means onDestroy has run, so the callback leaves the views
                    // alone.
                    if (timer == null) {
                        return;
                    }
                    if (status.success) {
                        AppInfoUtils.toast(I18nUtils.getString(R.string.yi_xiang) + StringHelp.keepPhoneScreat(phone) + I18nUtils.getString(R.string.fa_song_yan_zheng_ma_dqing_cha_shou));

                        timer.start();
                    } else {
                        timer.cancel();
                        // CountDownTimer.cancel does not call onFinish, so it is called directly
                        // to restore the label and enable the button.
                        timer.onFinish();
                        AppInfoUtils.toast(status.msg);
                    }
                }
            });

        }else if(v.getId() == R.id.scanWineIv){
            if (ClickUtils.isFastDoubleClick()) return;
            // The result arrives in onPermissionsGranted, which opens the scanner without checking
            // the request code.
            appRequestPermissions(cameraPermissions,I18nUtils.getString(R.string.appsao_ma_xu_yao_yong_dao_pai_she_quan_xian),1);

        }
    }

    private String[] cameraPermissions = {Manifest.permission.CAMERA};
    @Override
    protected void onResume() {
        super.onResume();
        // Every time the screen resumes, the shared cart's products are cleared.
        ShopCartManager.getInstance().clearProducts();
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

        FyAbility.INSTANCE.openHmsScanActivity(this,scanObserver,I18nUtils.getString(R.string.auto_scan));
    }
    /**
     * Empty scan results are ignored; anything else goes to handleScanResult.
     */
    private Observer<String> scanObserver = value -> {if (!TextUtils.isEmpty(value)) handleScanResult(value);};
    /**
     * Codes accepted by StringHelp.isYfkCode are resolved to a member's phone and searched at
     * once. Any other text is only placed in the search box and waits for the query button.
     */
    private void handleScanResult(String value){
        if(StringHelp.isYfkCode(value)){
            showProgress();
            //b扫描会员卡

            DataManager.getInstance().queryCustomerInfos(-1L, value,null, status -> {
                // Any failure, empty result or member without a phone ends at the same toast; the
                // first member in the list is the only one read.
                dismissProgress();
                if(status.success){
                    List<MemberInfoModel> list = (List<MemberInfoModel>) status.obj;
                    if(list != null && !list.isEmpty()){
                        String phone = list.get(0).getPhone();
                        if(!TextUtils.isEmpty(phone)){
                            queryEt.setText(phone);
                            queryEt.setSelection(phone.length());
                            queryWineRecords(phone);
                            return;
                        }
                    }
                }
                AppInfoUtils.toast(I18nUtils.getString(R.string.mei_you_cha_xun_dao_yong_hu_xin_xi_i));
            });
        }else {
            // Long scans are cut to their first 20 characters, so a 25-character code keeps
            // characters 0 through 19.
            if(value.length() > 20){
                value = value.substring(0,20);
            }
            queryEt.setText(value);
            queryEt.setSelection(value.length());
        }
    }

    /**
     * 点击取酒
     */
    private void takeWine() {
        // Progress is shown before the null check, so every early return below must dismiss it.
        showProgress();
        KeyboardUtils.hideInput(checkCodeEt,WineStoreActivity.this);
        if (selectWineRecordModel == null) {
            dismissProgress();
            return;
        }
        params.clear();
        PrintTakeWineModel printModel = new PrintTakeWineModel();
        double wineTotalCount = 0;
        // Only details with a take number above zero are sent. The total sums them, so takes of 2
        // and 1.5 give 3.5. The printed remainder is remain minus take, so 5 remaining with 2
        // taken prints 3.
        for (WineInfoModel model : selectWineRecordModel.getDetailList()) {
            if (model.getTmpTakeNumber() > 0) {
                TakeWineParams.TakeWine takeWine = new TakeWineParams.TakeWine();
                takeWine.detailNo = model.getDetailNo();
                takeWine.takeNumber = model.getTmpTakeNumber();
                wineTotalCount += takeWine.takeNumber;
                takeWine.goodsId = model.getGoodsId();
                params.keepWineDetail.add(takeWine);

                PrintTakeWineModel.Wine wine = new PrintTakeWineModel.Wine();
                wine.takeCount = StringHelp.formatDoubleCount(takeWine.takeNumber);
                wine.residueCount = StringHelp.formatDoubleCount(model.getRemainNumber() - takeWine.takeNumber);
                wine.productName = model.getGoodsName();
                wine.unint = model.getGoodsUnit();
                printModel.list.add(wine);

            }
        }


        // The total can only be zero when no detail had a positive take number; the request is not
        // sent.
        if (wineTotalCount == 0) {
            dismissProgress();
            AppInfoUtils.toast(I18nUtils.getString(isDeskBusi ? R.string.qu_jiu_shu_liang_bu_neng_wei_ling : R.string.wine_toast_num_error));
            return;
        }
        // Same condition as in selectWineRecord, so the code is required only when that row was
        // shown.
        boolean showSmsCode = !TextUtils.isEmpty(selectWineRecordModel.getPhone()) && SSAppConfig.getSpShopInfoConfig().isAccessNeedAuthCode();

        if (showSmsCode) {
            String str = checkCodeEt.getText().toString();
            // Only emptiness is checked here; the six-character length is enforced by the button's
            // enabled state.
            if (TextUtils.isEmpty(str)) {
                dismissProgress();
                AppInfoUtils.toast(I18nUtils.getString(R.string.qing_shu_ru_yan_zheng_ma_i));
                return;
            }
            params.checkCode = str;
        }



        params.keepNo = "" + selectWineRecordModel.getKeepNo();
        params.phone = selectWineRecordModel.getPhone();
        // The server is told to skip code checking exactly when no code was demanded on screen.
        params.ignoreCheckCode = !showSmsCode;

        printModel.phone = params.phone;
        printModel.totalCount = StringHelp.formatDoubleCount(wineTotalCount);

        printModel.keepPosition = selectWineRecordModel.getKeepPlace();
        printModel.overTime = selectWineRecordModel.getExpireTimeO();
        printModel.keepTime = selectWineRecordModel.getKeepTime();
        // The ticket title and the operator suffix below come from the login user model and
        // project type, not from the record.
        printModel.ticketName = I18nUtils.getString(LoginCtrl.getInstance().getUserModel().isDeskBusi() ? R.string.wine_take_wine_ticket : R.string.wine_take_out_ticket);
        printModel.takeTime = StringHelp.formatDateSDF10(System.currentTimeMillis());
        printModel.shopName = LoginCtrl.getInstance().getUserModel().getShopName();
        printModel.customerName = selectWineRecordModel.getCustomerName();
        if(LMAppConfig.isDeskProject()){
            printModel.opertarName = LoginCtrl.getInstance().getUserModel().getCashierId()+ I18nUtils.getString(R.string.dian_can_bao);
        }else{
            printModel.opertarName = LoginCtrl.getInstance().getUserModel().getCashierId();
        }

        printModel.isKeepWine = false;
        // On success the search is re-run by phone to refresh the remaining counts; a record
        // without a phone is not refreshed. The code field and countdown are reset, the ticket is
        // printed and the record message is sent.
        DataManager.getInstance().takeWine(params, new OnDataListener() {
            @Override
            public void callBack(HttpStatus status) {
                if (status.success) {
                    if(!TextUtils.isEmpty(params.phone)){
                        queryWineRecords(params.phone);
                    }
                    checkCodeEt.setText("");
                    timer.cancel();
                    timer.onFinish();
                    checkCodeEt.clearFocus();
                    PrintManager.getInstance().printTakeWineOrder(printModel);
                    printModel.isKeepWine = false;
                    DataManager.getInstance().sendKeepWineMsg(printModel,null);
                    AppInfoUtils.toast(I18nUtils.getString(isDeskBusi ? R.string.qu_jiu_cheng_gong : R.string.qu_chu_cheng_gong));
                } else {
                    AppInfoUtils.toast(status.msg);
                }
                // Reached on both branches, so progress is always dismissed once the response
                // arrives.
                dismissProgress();
            }
        });

    }

    /**
     * A keep-success event carrying a query fills the search box and clicks the query button, so
     * the same empty check and double-click guard apply.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventMainThread(BaseMessage message) {
        switch (message.what) {
            case MessageType.KEEP_WINE_SUCCESS:
                String str = ((KeepWineSuccessMessage)message).getQueryParam();
                if(!TextUtils.isEmpty(str)){
                    queryEt.setText(str);
                    queryEt.setSelection(str.length());
                    queryTv.performClick();
                }
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is cancelled, its button reset and the field set to null so any pending SMS
        // callback returns early.
        if(timer != null){
            timer.cancel();
            timer.onFinish();
            timer = null;
        }
    }

    @Override
    public void notifyChangle() {
        // When a code is required this returns early, leaving the button to the code text watcher.
        // Otherwise the button is enabled if any detail has a positive take number, and all zeros
        // disable it.
        boolean showSmsCode = selectWineRecordModel != null &&!TextUtils.isEmpty(selectWineRecordModel.getPhone()) && SSAppConfig.getSpShopInfoConfig().isAccessNeedAuthCode();
        if(showSmsCode){
            return;
        }
        boolean takeEnable = false;
        for (WineInfoModel model : wineInfoModelList) {
            if(model.getTmpTakeNumber() > 0){
                takeEnable = true;
                break;
            }
        }
        getWineTv.setEnabled(takeEnable);
    }
}
