/*
 * Lets a cashier find a member by typed, pasted, scanned or NFC-read text, or by name, and passes
 * the first match to an OnInputMemberListener. Every path ends in queryCustomer, which disables
 * editText as an in-flight flag so only one lookup runs at a time. The result handlers turn
 * editText back on. A name search, or a four-character entry while fuzzy mobile search is on, goes
 * through queryByShortPhone. If that finds several people, they fill a selectable list that
 * confirm resolves through confirmMember. If it finds nobody, the code falls back to an openId
 * lookup. Each member result goes through queryReuslt, which can first divert to a registration
 * prompt.
 */
package com.talvatia.pay.saas.dialog.vip;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.talvatia.pay.ability.FyAbility;
import com.talvatia.pay.dialog.utils.KeyboardUtils;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.NewCasiherActivity;
import com.talvatia.pay.saas.activity.product.ProductListActivity;
import com.talvatia.pay.saas.adapter.vip.MemberNameListAdapter;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.dialog.DialogUtil;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.dialog.InputStringDialog;
import com.talvatia.pay.saas.fragment.BaseDialogFragment;
import com.talvatia.pay.saas.fragment.member.RegisterVipFragment;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.keyboard.KeyboardConfig;
import com.talvatia.pay.saas.listener.NfcReadCallBack;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.model.vip.QueryShortPhoneVipInfoModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ClipboardUtil;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;
import com.luck.picture.lib.utils.DoubleUtils;

import java.util.List;

/**
 * Also receives card numbers from the NFC reader through readNFCCardNo, which feeds them into the
 * same query path as the confirm button.
 */
public class InputMemberDialog extends BaseDialogFragment implements View.OnClickListener, NfcReadCallBack {

    /**
     * 小票号
     */
    long orderNo;
    //是否只能按实体卡号查询
    boolean isScanCard = false;
    TextView titleTv;
    TextView editText;
    TextView inputBtn;
    View scanIv;
    Button cancelBtn;
    TextView scanCardTv;
    Button confirmBtn;
    ListView listView;
    /**
     * Holds the short-phone or name matches. Its selected index, set by item taps, picks the model
     * that confirm hands to confirmMember.
     */
    MemberNameListAdapter adapter;
    /**
     * 是否支付订单
     */
    boolean isPayOrder;
    /**
     * Gets only the first member of a successful, non-empty result. If it is null, the dialog
     * still dismisses, but nobody is told.
     */
    private OnInputMemberListener onInputCustomerListener;
    /**
     * Called from onDismiss after the fragment's own dismiss handling has run.
     */
    private DialogInterface.OnDismissListener onDismissListener;

    /**
     * Set by showRegister. While this fragment is added, NFC reads go to it instead of starting a
     * lookup.
     */
    RegisterVipFragment registerVipFragment;

    /**
     * orderNo and isPayOrder are passed unchanged to every member query this dialog makes.
     * isFullWindow is a base-class flag turned on here.
     */
    public InputMemberDialog(long orderNo, boolean isPayOrder) {
        this.orderNo = orderNo;
        this.isPayOrder = isPayOrder;
        this.isFullWindow = true;
    }

    @Override
    protected int contentViewId() {
        return R.layout.dialog_input_customer_layout;
    }

    @Override
    protected void initView() {

        titleTv = findViewById(R.id.titleTv);
        editText = findViewById(R.id.editText);
        scanIv = findViewById(R.id.scanIv);
        cancelBtn = findViewById(R.id.cancelBtn);
        scanCardTv = findViewById(R.id.scanCardTv);
        listView = findViewById(R.id.listView);
        inputBtn = findViewById(R.id.inputBtn);
        inputBtn.setOnClickListener(this);
        // The adapter is assigned inline so that the item-click handler and the confirm button
        // work on the same instance.
        listView.setAdapter(adapter = new MemberNameListAdapter(getContext()));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adapter.setSelectIndex(position);
            }
        });
        // The base class's numKeyboardView has its confirm key hidden and is bound to editText, so
        // its keys only edit the field. The dialog's own confirm button starts the query.
        KeyboardConfig config = numKeyboardView.getConfig().setShowConfirm(false);
        config.setInputType(KeyboardConfig.TextInputType.TEXT);
        numKeyboardView.initView();
        numKeyboardView.setBackgroundResource(R.color.tran);
        numKeyboardView.setListenerTextView(editText, null);
        scanIv.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
        confirmBtn = findViewById(R.id.confirmBtn);
        confirmBtn.setOnClickListener(this);
        // The dialog starts in input mode: keyboard shown, list gone, and the buttons carry the
        // cancel and query labels.
        showListView(false);
        ClipboardUtil clipboardUtil = new ClipboardUtil(getContext());
        // A long press pastes clipboard text only if StringHelp.isDigit accepts it and it is at
        // most 50 characters. For example, 51 digits are rejected with a toast. The handler
        // returns true in every case, so the press is always consumed, and an empty clipboard
        // leaves the field unchanged.
        editText.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                //粘贴
                String content = clipboardUtil.getTextFromClipboard();
                if (!TextUtils.isEmpty(content)) {
                    if (!com.talvatia.pay.saas.utils.StringHelp.isDigit(content)) {
                        AppInfoUtils.toast(I18nUtils.getString(R.string.ge_shi_bu_zheng_que_dzhan_tie_nei_rong_zhi_neng_bao_han_shu_zi_ii));
                        return true;
                    }
                    if (content.length() > 50) {
                        AppInfoUtils.toast(I18nUtils.getString(R.string.zhan_tie_nei_rong_zhang_du_bu_neng_chao_guo_wulingi));
                        return true;
                    }
                    editText.setText(content);
                }
                return true;
            }
        });
        scanCardTv.setVisibility(View.GONE);
        numKeyboardView.setVisibility(View.VISIBLE);
        editText.setVisibility(View.VISIBLE);
        // isScanCard is the inverse of the user's phone-query flag. Together with the fuzzy-mobile
        // flag, it picks one of three hints. The hint is also what an empty confirm shows as a
        // toast.
        isScanCard = !LoginCtrl.getInstance().getUserModel().isPhoneQueryFlag();
        if (isScanCard) {
            editText.setHint(I18nUtils.getString(R.string.qing_shu_ru_shi_ti_ka_hao));
        } else {
            if (LoginCtrl.getInstance().getUserModel().isVipMobileFuzzy()) {
                editText.setHint(I18nUtils.getString(R.string.qing_shu_ru_shi_ti_ka_hao_gshou_ji_hao_gshou_ji_hou_siwei));
            } else {
                editText.setHint(I18nUtils.getString(R.string.qing_shu_ru_shi_ti_ka_hao_gshou_ji_hao));
            }
        }
    }

    public void setOnInputCustomerListener(OnInputMemberListener onInputCustomerListener) {
        this.onInputCustomerListener = onInputCustomerListener;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }

    @Override
    public void onClick(View v) {
        // A fast second click on any of the four buttons is dropped before the view id is checked.
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        int id = v.getId();
        // While the match list is shown, cancel acts as "back to input" rather than closing the
        // dialog.
        if (id == R.id.cancelBtn) {
            if (listView.getVisibility() == View.VISIBLE) {
                showListView(false);
            } else {
                dismiss();
            }
        } else if (id == R.id.inputBtn) {
            // The name entry is limited to 50 characters. Its text goes to queryCustomer with type
            // "name", which always takes the short-phone route.
            DialogUtil.INSTANCE.showInputStrDialog(activity, "", I18nUtils.getString(R.string.qing_shu_ru_hui_yuan_ming_cheng), 50, I18nUtils.getString(R.string.an_ming_cheng_cha_xun_hui_yuan), InputType.TYPE_TEXT_FLAG_MULTI_LINE, new InputStringDialog.InputCall() {
                @Override
                public void callBack(Dialog dialog, String msg) {
                    queryCustomer(msg, "name");
                }
            });
        } else if (id == R.id.confirmBtn) {
            // In list mode, confirm uses the adapter's selected model. In input mode, an empty
            // field only shows the hint and no query is made.
            if (listView.getVisibility() == View.VISIBLE) {
                confirmMember(adapter.getSelectModel());
            } else {
                String phone = editText.getText().toString();
                if (phone.isEmpty()) {
                    toast(editText.getHint());
                    return;
                }
                queryCustomer(phone);
            }
        } else if (id == R.id.scanIv) {
            // The scan result comes back through observer, not through a return value.
            FyAbility.INSTANCE.openHmsScanActivity(getMainActivity(), observer);
        }
    }

    /**
     * A non-empty scan result fills the field and is queried at once. An empty result is ignored.
     */
    Observer<String> observer = new Observer<String>() {
        @Override
        public void onChanged(String content) {
            if (!TextUtils.isEmpty(content)) {
                editText.setText(content);
                queryCustomer(content);
            }
        }
    };

    /**
     * Runs after super.onAttach so that activity is available. Only ProductListActivity gets POS
     * card reading turned on; NewCasiherActivity is left as it is.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (activity instanceof NewCasiherActivity) {

        } else {
            if (activity instanceof ProductListActivity) {
                ((ProductListActivity) activity).setCanPosReadM1Card(true);
            }
        }
    }

    @Override
    public void dismiss() {
        if (activity instanceof NewCasiherActivity) {

        } else {
            if (activity instanceof ProductListActivity) {
                ((ProductListActivity) activity).setCanPosReadM1Card(false);
            }
        }
        super.dismiss();
    }

    /**
     * Uses type "01", which is passed on to queryReuslt and to the registration dialog.
     */
    private void queryCustomer(String content) {

        queryCustomer(content, "01");
    }

    /**
     * editText's enabled state is the busy flag. A second call while it is disabled returns
     * silently. For example, an NFC read that clicks confirm during a running lookup is dropped.
     */
    private void queryCustomer(String content, String type) {
        if (!editText.isEnabled()) {
            return;
        }
        editText.setEnabled(false);
        if ("name".equals(type)) {
            queryShortPhone(content, type);
            return;
        }

        //是否是模糊查询
        if (LoginCtrl.getInstance().getUserModel().isVipMobileFuzzy() && content.length() == 4) {
            queryShortPhone(content, type);
        } else {

            // On this path, editText is re-enabled inside checkRegister, which queryReuslt calls
            // first.
            DataManager.getInstance().queryCustomerMultiPayWithPhone(isPayOrder, orderNo, content, new OnDataListener<List<MemberInfoModel>>() {
                @Override
                public void callBack(final HttpStatus<List<MemberInfoModel>> httpStatus) {
                    queryReuslt(type, content, httpStatus);
                }
            });
        }
    }

    /**
     * Turns editText back on before branching. With zero matches, the same text is retried as an
     * openId lookup, whose result goes through queryReuslt. With one or more matches, the dialog
     * switches to list mode, so even a single match must be confirmed by hand. On failure, the
     * server message is shown as a toast.
     */
    private void queryShortPhone(String phone, String type) {
        DataManager.getInstance().queryByShortPhone(phone, type, new OnDataListener<List<QueryShortPhoneVipInfoModel>>() {
            @Override
            public void callBack(HttpStatus<List<QueryShortPhoneVipInfoModel>> httpStatus) {
                editText.setEnabled(true);
                if (httpStatus.success) {
                    if (httpStatus.obj.size() == 0) {
                        DataManager.getInstance().queryCustomerMultiPayWithOpenId(isPayOrder, orderNo, phone, new OnDataListener<List<MemberInfoModel>>() {
                            @Override
                            public void callBack(HttpStatus<List<MemberInfoModel>> httpStatus) {
                                queryReuslt(type, phone, httpStatus);
                            }
                        });
                    } else {
                        showListView(true);
                        adapter.setDataList(httpStatus.obj);
                    }
                } else {
                    AppInfoUtils.toast(httpStatus.msg);

                }
            }
        });

    }

    /**
     * 确认会员
     *
     * @param selectModel
     */
    private void confirmMember(QueryShortPhoneVipInfoModel selectModel) {
        // Sends the selected model's phone and openId, with a leading true flag. The result is
        // reported as type "01" with whatever text is in the field now.
        DataManager.getInstance().queryCustomerMultiPay(true, isPayOrder, orderNo, selectModel.phone, selectModel.openId, new OnDataListener<List<MemberInfoModel>>() {
            @Override
            public void callBack(HttpStatus<List<MemberInfoModel>> httpStatus) {
                queryReuslt("01", editText.getText().toString(), httpStatus);
            }
        });
    }

    /**
     * Returns true only for code "100004". In that case it shows a warning whose positive button
     * opens registration, keeps editText disabled until the warning is dismissed, and makes
     * queryReuslt stop. Any other code turns editText back on and returns false.
     */
    private boolean checkRegister(String type, String value, HttpStatus httpStatus) {

        if ("100004".equals(httpStatus.code)) {
            editText.setEnabled(false);
            DialogUtils.showWarnDialog(activity, I18nUtils.getString(R.string.wei_zhu_ce_hui_yuan_xin_xi_dshi_fou_li_ji_zhu_ce_j), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    showRegister(type, value);

                }

            }).setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    editText.setEnabled(true);
                }
            });
            return true;
        } else {
            editText.setEnabled(true);
        }
        return false;
    }

    /**
     * The reference is kept so that readNFCCardNo can route card reads to the registration form.
     * The callback writes a non-empty value back into editText but does not start a new query.
     */
    private void showRegister(String type, String value) {
        registerVipFragment = DialogUtil.INSTANCE.showVipRegsiterDialog(activity, new RegisterVipFragment.RegisterListener() {
            @Override
            public void callBack(String type, String value) {

                if (!TextUtils.isEmpty(value)) {
                    editText.setText(value);
                }
            }
        }, value, type);
    }

    /**
     * Checks in this order: the registration code first, then success. A successful empty list
     * shows a toast and keeps the dialog open. A non-empty list dismisses the dialog and reports
     * only element 0; if two members come back, the second is ignored.
     */
    private void queryReuslt(String type, String value, HttpStatus<List<MemberInfoModel>> httpStatus) {
        if (checkRegister(type, value, httpStatus)) {
            return;
        }
        if (httpStatus.success) {
            if (httpStatus.obj.isEmpty()) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.mei_you_cha_xun_dao_yong_hu_xin_xi_i));
            } else {
                dismiss();
                if (onInputCustomerListener != null) {

                    onInputCustomerListener.onMemberInfo(httpStatus.obj.get(0));
                }
            }
        } else {
            AppInfoUtils.toast(httpStatus.msg);
        }
    }

    /**
     * In list mode, the keyboard is made INVISIBLE, so it keeps its layout space, while the list
     * toggles between VISIBLE and GONE. The two button labels switch along with the mode.
     */
    private void showListView(boolean isShow) {
        if (isShow) {
            numKeyboardView.setVisibility(View.INVISIBLE);
            listView.setVisibility(View.VISIBLE);
            cancelBtn.setText(I18nUtils.getString(R.string.zhong_xin_cha_xun));
            confirmBtn.setText(I18nUtils.getString(R.string.confirm));
        } else {
            numKeyboardView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            cancelBtn.setText(I18nUtils.getString(R.string.cancel));
            confirmBtn.setText(I18nUtils.getString(R.string.cha_xun));
        }
    }

    @Override
    public void readNFCCardNo(String cardNo) {
        // Ignores empty numbers and reads that arrive while the fragment is not added.
        if (!TextUtils.isEmpty(cardNo) && isAdded()) {

            if (registerVipFragment != null && registerVipFragment.isAdded()) {
                KeyboardUtils.hideInput(editText);
                registerVipFragment.setReadCardNo(cardNo);
            } else {
                // A repeated read of the number already in the field is ignored, so holding the
                // same card does not query again. A new number in list mode only replaces the
                // text. In input mode, it clicks confirm, which goes through the double-click
                // guard and the busy flag.
                if (!cardNo.equals(editText.getText().toString())) {
                    editText.setText(cardNo);
                    if (listView.getVisibility() != View.VISIBLE) {
                        confirmBtn.performClick();
                    }
                }
            }
        }
    }

    /**
     * Called at most once per dialog, right after dismiss, with the first member of a successful
     * lookup.
     */
    public interface OnInputMemberListener {

        void onMemberInfo(MemberInfoModel memberInfo);
    }
}
