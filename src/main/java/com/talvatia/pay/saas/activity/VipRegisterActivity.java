/*
 * Registers a new member from a form with phone or physical card number, name, optional payment
 * password with confirmation, birthday, sex, level and experience. initViews fills the birthday
 * with today and asks DataManager for member levels. When that list comes back non-empty, its
 * first level becomes the default, and tapping the level row opens a drop-down that can replace
 * it. The card number can be typed, filled by a scanner result delivered through
 * InputScannerManager while this screen holds the listener, or filled by a read-card event whose
 * what is 1002. submit checks the fields in a fixed order, stops with a toast at the first
 * failure, and on server success hands the returned string back to the caller before closing.
 */
package com.talvatia.pay.saas.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.util.DisplayUtil;
import com.talvatia.pay.dialog.utils.KeyboardUtils;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.QuickAdapter;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.listener.OnScannerListener;
import com.talvatia.pay.saas.manager.InputScannerManager;
import com.talvatia.pay.saas.message.ReadCardMessage;
import com.talvatia.pay.saas.model.MemberLevelInfo;
import com.talvatia.pay.saas.params.RegsiterCustomerParams;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.views.CustomPopWindow;
import com.talvatia.pay.saas.views.datepicker.DateFormatUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 新增会员
 *
 */
public class VipRegisterActivity extends BaseActivity implements OnScannerListener {

    private EditText phoneEditText, cardNoEditText, nameEditText, pwdEditText,cpwdEditText;
    private TextView birdayTextView;
    private View boyLinearL, girlLinearL, levelLl;
    private EditText experienceEt;
    private ImageView boyIv, girlIv;
    /**
     * Minimum gap in milliseconds between two accepted scans; onScannerResult silently drops any
     * result that arrives sooner than this after scanTime.
     */
    private static final long SCAN_SPACE_SCOIND = 2000;
    /**
     * Extra key under which submit stores the string returned by a successful registration.
     */
    public static final String INTENT_QUERY_MEMBER = "intent_query";
    /**
     * Time of the last accepted scan. It starts at 0, so the first scan always passes the gap
     * check, because the current time minus 0 is far above 2000.
     */
    private long scanTime;
    /**
     * Request code used by toThere when it starts this screen for a result.
     */
    public static final int MEMBER_REFISTER = 99;
    private TextView levelTv;
    /**
     * Levels from the latest query. Each callback clears and refills this list, and the same list
     * object is handed to the drop-down adapter.
     */
    private List<MemberLevelInfo> levelInfos = new ArrayList<>();
    /**
     * Level currently chosen. It stays null until a level query returns a non-empty list; in that
     * case submit sends level 1.
     */
    private MemberLevelInfo selectMemberLevel = null;
    //pop
    private CustomPopWindow memberLevelPW;
    /**
     * Sex code sent with the request: "1" after tapping the boy row, "2" after the girl row, "1"
     * if neither is tapped.
     */
    private String sex = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate is called, so the value is already in place while the
        // base class runs its own creation step.
        useScannerKey = true;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_register);
    }


    @Override
    protected void initViews() {
        isSupportA8Scan=true;
        findViewById(R.id.titleLeftIv).setOnClickListener(this);
        findViewById(R.id.cancelTextview).setOnClickListener(this);
        findViewById(R.id.subitTextView).setOnClickListener(this);
        phoneEditText = findViewById(R.id.phoneEditText);
        cardNoEditText = findViewById(R.id.cardNoEditText);
        nameEditText = findViewById(R.id.nameEditText);
        pwdEditText = findViewById(R.id.pwdEditText);
        cpwdEditText = findViewById(R.id.cpwdEditText);
        birdayTextView = findViewById(R.id.birdayTextView);
        boyLinearL = findViewById(R.id.boyLinearL);
        girlLinearL = findViewById(R.id.girlLinearL);
        levelLl = findViewById(R.id.levelLl);
        experienceEt = findViewById(R.id.experienceEt);
        boyIv = findViewById(R.id.boyIv);
        girlIv = findViewById(R.id.girlIv);
        levelTv = findViewById(R.id.levelTv);
        levelLl.setOnClickListener(this);
        birdayTextView.setOnClickListener(this);
        boyLinearL.setOnClickListener(this);
        girlLinearL.setOnClickListener(this);
        // The birthday starts as today in yyyy-MM-dd form, the same shape that selectBright parses
        // and onDateSet writes back.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date nowDate = new Date();
        birdayTextView.setText(simpleDateFormat.format(nowDate));

        // Runs last, after levelLl and levelTv are bound, because the query callback writes to
        // both.
        queryMemberLevelInfo();
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.levelLl:
                // Ignores rapid repeat taps so several drop-downs are not stacked on top of each
                // other.
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                // Hides the soft keyboard first so it does not cover the drop-down that opens
                // under the level label.
                KeyboardUtils.hideInput(cardNoEditText,this);
                selectMemberLevel(levelTv, levelInfos);
                break;
            case R.id.boyLinearL://男1
                sex = "1";
                boyIv.setImageResource(R.mipmap.pic_new_select);
                girlIv.setImageResource(R.mipmap.pic_new_no_select);
                break;
            case R.id.girlLinearL://女2
                sex = "2";
                boyIv.setImageResource(R.mipmap.pic_new_no_select);
                girlIv.setImageResource(R.mipmap.pic_new_select);
                break;
            case R.id.birdayTextView:
                XLog.d("修改生日");
                // Focus is cleared from all five text fields before the date dialog opens.
                phoneEditText.clearFocus();
                cardNoEditText.clearFocus();
                nameEditText.clearFocus();
                pwdEditText.clearFocus();
                cpwdEditText.clearFocus();
                selectBright();
                break;
            case R.id.subitTextView:
                submit();
                break;
            case R.id.cancelTextview:
            case R.id.titleLeftIv:
                finish();
                break;
        }
    }

    /**
     * 填充列表数据
     */
    private void handleScreenListView(View contentView, TextView selcteTV, List<MemberLevelInfo> dataInfos) {
        // Each row is marked as selected when its levelName equals the current selection's name,
        // so levels are matched by name, not by object. Tapping a row with a different name makes
        // it the selection and updates the label. Every tap closes the popup.
        RecyclerView recyclerView = contentView.findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        QuickAdapter<MemberLevelInfo> quickAdapter = new QuickAdapter<MemberLevelInfo>(dataInfos) {

            @Override
            public void convert(VH holder, MemberLevelInfo data, int position) {
                holder.setText(R.id.memberLevelNameTv, data.levelName);
                ImageView selectIv = holder.getView(R.id.selectIv);

                if (data.levelName.equals(selectMemberLevel.levelName)) {
                    //选中
                    selectIv.setVisibility(View.VISIBLE);
                    holder.itemView.setBackgroundColor(getResources().getColor(R.color.welcome_bg));
                } else {
                    holder.itemView.setBackgroundColor(getResources().getColor(R.color.main_bg));
                    selectIv.setVisibility(View.INVISIBLE);
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // TextUtils.equals compares the two names without throwing when either one
                        // is null.
                        if (!TextUtils.equals(data.levelName, selectMemberLevel.levelName)) {
                            selectMemberLevel = data;
                            selcteTV.setText(data.levelName);
                        }
                        // Dismisses in both cases, so tapping the already-selected row simply
                        // closes the list.
                        memberLevelPW.dissmiss();
                    }
                });
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_select_member_level;
            }
        };
        recyclerView.setAdapter(quickAdapter);
    }

    private void selectMemberLevel(TextView selcteTV, List<MemberLevelInfo> dataList) {
        // Width follows the level label's measured width. Height is 80dp per row, capped at four
        // rows: 3 levels give 240dp, and 6 levels give 320dp with the rest reached by scrolling.
        // The popup is shown 2 px below the label.
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_more_list, null);
        handleScreenListView(contentView, selcteTV, dataList);
        View upView = selcteTV;
        //处理popWindow 显示内容
        memberLevelPW = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .setFocusable(false)
                .size(upView.getMeasuredWidth(), dataList.size() > 4 ? DisplayUtil.dp2px(80) * 4 : DisplayUtil.dp2px(80) * dataList.size())
                .create()
                .showAsDropDown(upView, 0, 2);
        memberLevelPW.getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }

    /**
     * 获取会员等级
     */
    public void queryMemberLevelInfo() {
        // The list is cleared before anything else, so a failed or empty response leaves no stale
        // levels and hides the level row. On success, obj is cast to a list of levels. A repeat
        // query resets the selection to the first entry.
        DataManager.getInstance().queryMemLevelInfoList(new OnDataListener() {
            @Override
            public void callBack(HttpStatus result) {
                levelInfos.clear();
                if (result.success) {
                    List<MemberLevelInfo> levelInfoList = (List<MemberLevelInfo>) result.obj;
                    levelInfos.addAll(levelInfoList);
                }
                if (!levelInfos.isEmpty()) {
                    levelLl.setVisibility(View.VISIBLE);
                    selectMemberLevel = levelInfos.get(0);
                    levelTv.setText(selectMemberLevel.levelName);
                } else {
                    levelLl.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * 修改生日
     */
    void selectBright() {
        Calendar mycalendar = Calendar.getInstance();//获取日历
        // 获得当前时间的毫秒数
        long curTimeInMills = System.currentTimeMillis();
        // A fixed time of day is appended to the shown date before it is converted to milliseconds
        // for the calendar, so the dialog opens on the date currently displayed.
        String birthdayText = birdayTextView.getText().toString() + " 18:00";
        if(!TextUtils.isEmpty(birthdayText)){
            mycalendar.setTimeInMillis(DateFormatUtils.str2Long(birthdayText, false, false));
        }

        DatePickerDialog myDatePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int mYear, int mOnth, int mDay) {
                // Zero padding keeps the yyyy-MM-dd shape, so the value parses again the next time
                // the dialog opens.
                String  dateStr= String.format("%04d-%02d-%02d", mYear, mOnth + 1, mDay);//month+1因为月份是0-11
                birdayTextView.setText(dateStr);
            }
        }, mycalendar.get(Calendar.YEAR), mycalendar.get(Calendar.MONTH), mycalendar.get(Calendar.DAY_OF_MONTH));//Calendar.MONTH//月份0-11
        DatePicker d = myDatePickerDialog.getDatePicker();
        // Dates after the current moment cannot be picked.
        d.setMaxDate(curTimeInMills);
        myDatePickerDialog.show();//显示对话框
    }

    private void submit() {
        // Checks run in this order: phone or card present, then phone, card, password pair and
        // name. Values are written into registerParams along the way, but nothing is sent until
        // every check passes.
        RegsiterCustomerParams registerParams = new RegsiterCustomerParams();
        String phone = phoneEditText.getText().toString();
        String cardNo = cardNoEditText.getText().toString();
        if (TextUtils.isEmpty(phone) && TextUtils.isEmpty(cardNo)) {
            AppInfoUtils.toast("实体卡号/手机号必须填写一个");
            return;
        }
        if (!TextUtils.isEmpty(phone)) {
            // Only a minimum length and the first digit are checked. A 10-character value fails;
            // any value of 11 or more characters that starts with 1 passes.
            if (!(phone.length() >= 11 && phone.charAt(0) == '1')) {
                AppInfoUtils.toast("请输入正确手机号码");
                return;
            }
        }
        if(!TextUtils.isEmpty(cardNo)){
            int length = cardNo.length();
            int minimumLeng = 5;
            if(length<minimumLeng){
                AppInfoUtils.toast("实体卡号长度不能小于"+minimumLeng);
                return;
            }
            // Card numbers of exactly 11 or 17 characters are refused. A 12-character card passes,
            // and so does a 5-character one.
            if(length==11||length==17){
                AppInfoUtils.toast("实体卡号长度不能等于"+length);
                return;
            }

        }
        // Used when no level was ever selected, for example when the level query came back empty.
        int level =1;
        if(selectMemberLevel!=null){
            level = selectMemberLevel.levelValue;
        }
        registerParams.levelValue = level;
        String experiencebstr = experienceEt.getText().toString();
        if (!TextUtils.isEmpty(experiencebstr)) {
            BigDecimal experiencebig = AmtHelps.strToBigDecimal(experiencebstr);
            // intValue drops any fractional part, so if the helper yields 12.9 the request carries
            // 12. When the field is empty, experience is left unset.
            int experience = experiencebig.intValue();
            registerParams.experience = experience;
        }
        registerParams.offlineCardNo = cardNo;
        registerParams.phone = phone;
        String pwd=pwdEditText.getText().toString();
        String cpwd =cpwdEditText.getText().toString();
        // Stays empty when no password is entered, so an empty string is sent in that case.
        String psd="";
        if (!TextUtils.isEmpty(pwd)) {
            if(pwd.length()<6){
                AppInfoUtils.toast("会员支付密码不小于6位");
                return;
            }
            if(TextUtils.isEmpty(cpwd)){
                AppInfoUtils.toast("请再次输入会员支付密码");
                return;
            }
            if(!pwd.equals(cpwd)){
                AppInfoUtils.toast("输入密码不一致，请确认");
                return;
            }
            psd = pwd;

        }
        // A filled confirmation with an empty password is rejected, and the toast reuses the
        // password field's hint.
        if(!TextUtils.isEmpty(cpwd)&&TextUtils.isEmpty(pwd)){
            AppInfoUtils.toast(pwdEditText.getHint().toString());
            return;
        }

        registerParams.pwd=psd;
        String name = nameEditText.getText().toString();
        // Name is required; the toast shows the field's hint text.
        if(TextUtils.isEmpty(name)){
            AppInfoUtils.toast(nameEditText.getHint().toString());
            return;
        }
        String birthDay= birdayTextView.getText().toString();
        registerParams.userName=name;
        registerParams.sex=sex;
        registerParams.userbirth=birthDay;

        registerParams.reservelistStr.clear();
        // Shows a progress dialog; the callback dismisses it on every result, success or failure.
        ActivityManager.getInstance().showDialog("", true);
        DataManager.getInstance().regsiterCustomer(registerParams, new OnDataListener() {
            @Override
            public void callBack(HttpStatus result) {
                ActivityManager.getInstance().dismissDialog();
                AppInfoUtils.toast(result.msg);
                // On failure the screen stays open with the form intact. On success, a result is
                // set only when the returned string is non-empty; otherwise the screen closes
                // without setting one.
                if(result.success){
                    String cardNo = (String) result.obj;
                    if(!TextUtils.isEmpty(cardNo)) {
                        Intent intent = new Intent();
                        intent.putExtra(INTENT_QUERY_MEMBER, cardNo);
                        setResult(RESULT_OK, intent);
                    }
                    finish();
                }
            }
        });
    }

    @Override
    public void onPause() {
        // Detaches the scanner listener so scans stop reaching this screen while paused. onResume
        // and onWindowFocusChanged attach it again.
        InputScannerManager.getInstance().setOnScannerListener(null);
        super.onPause();
        // Closes an open level drop-down so it does not stay on screen after the pause.
        if (memberLevelPW != null) {
            memberLevelPW.dissmiss();
        }
    }

    public static void toThere(Activity activity, long orderId ) {
        // Starts this screen for a result with request code MEMBER_REFISTER and the in/out
        // animations.
        ActivityOptionsCompat mOptions =
                ActivityOptionsCompat.makeCustomAnimation(activity,R.anim.in, R.anim.out);
        Intent intent = new Intent(activity, VipRegisterActivity.class);
        ActivityCompat.startActivityForResult(activity,intent, MEMBER_REFISTER,mOptions.toBundle());
    }


    @Override
    public void onEventMainThread(BaseMessage event) {
        super.onEventMainThread(event);
        switch (event.what){
            // Events with what 1002 are treated as ReadCardMessage. A non-empty cardNo overwrites
            // whatever is in the card field.
            case 1002:
                ReadCardMessage readCardMessage = (ReadCardMessage) event;
                if(readCardMessage!=null&&!TextUtils.isEmpty(readCardMessage.cardNo)){
                    cardNoEditText.setText(readCardMessage.cardNo);
                }
                break;
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Reattaches the listener when the window regains focus, since onPause cleared it.
        if (hasFocus) {
            InputScannerManager.getInstance().setOnScannerListener(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        InputScannerManager.getInstance().setOnScannerListener(this);
    }

    @Override
    public void onScannerResult(String value) {
        // Empty results are ignored. Results over 50 characters raise a toast. Results within
        // 2000ms of the last accepted scan are dropped, so with scans at t, t+1500 and t+2500, the
        // second is ignored and the third is accepted. Rejected results never update scanTime.
        if (TextUtils.isEmpty(value)) {//接收到的扫描内容为空
            return;
        }

        int length = value.length();
        if (length > 50) {//接收到的扫描内容长度异常
            AppInfoUtils.toast("码长度超过50位，扫码失败！！！");
            return;
        }
        if ((System.currentTimeMillis() - scanTime) < SCAN_SPACE_SCOIND) {//扫描频率被限制
            return;
        }
        scanTime = System.currentTimeMillis();
        cardNoEditText.setText(value);
        // The cursor is moved to the end only if the card field actually gained focus.
        if (cardNoEditText.requestFocus()) {
            cardNoEditText.setSelection(value.length());//设置光标位置
        }
    }
}
