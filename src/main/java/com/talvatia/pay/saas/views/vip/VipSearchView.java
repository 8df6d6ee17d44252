/*
 * A member search bar that combines a filter-type selector, a text field whose accepted
 * characters, keyboard type and hint follow the selected filter, and a drop-down list of candidate
 * members. The last chosen filter is stored through MmkvUtil and restored in the constructor by
 * resolveInitFilterType, which also caches the logged-in UserModel whose flags decide which
 * filters are allowed. Searches start from the enter key, the custom keyboard's confirm button or
 * a list click, and end in SearchVipListener callbacks. Exactly four digits with fuzzy phone
 * search enabled, or a name search, first go to DataManager.queryByShortPhone, whose results fill
 * infoModels for the list.
 */
package com.talvatia.pay.saas.views.vip;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.baselibrary.util.DisplayUtil;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialogType;
import com.talvatia.pay.dialog.customkeyboard.SceneType;
import com.talvatia.pay.dialog.utils.KeyboardUtils;
import com.talvatia.pay.dialog.utils.ViewHelps;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.QuickAdapter;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.listener.OnTextChangeListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.model.UserModel;
import com.talvatia.pay.saas.model.vip.QueryShortPhoneVipInfoModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.AppUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.GlideHelp;
import com.talvatia.pay.saas.utils.MmkvUtil;
import com.talvatia.pay.saas.utils.RecyclerViewUitl;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Inflates layout_search_vip into itself, so every findViewById in initView searches that inflated
 * layout; userModel is dereferenced without checks in several methods, so a logged-in user model
 * is needed before construction.
 */
public class VipSearchView extends LinearLayout {
    private Context mContext;
    private TextView filterTypeTv;
    private View searchFl, rootView, searchDeleteBtn, searchLy;
    /**
     * Combined phone-or-card type used for non-abroad merchants; it is not in FILTER_TYPES, so
     * updateFilterTypeUi chooses its label from the phone-query flag.
     */
    public static final String FILTER_PHONE_CARD = "phone_card";
    /**
     * Key under which setFilterType stores every chosen type.
     */
    private static final String SP_KEY_FILTER_TYPE = "vip_search_last_filter_type";
    /**
     * Placeholder only; the constructor replaces it with the resolved stored type before initView
     * runs.
     */
    private String currentFilterType = "01";
    /**
     * Index-aligned with FILTER_TYPES: label i belongs to type i. Being static, these strings are
     * fetched once at class initialization and shared by all instances.
     */
    private static final String[] FILTER_LABELS = {I18nUtils.getString(R.string.shou_ji_hao), I18nUtils.getString(R.string.ka_hao), I18nUtils.getString(R.string.you_xiang), I18nUtils.getString(R.string.ming_zi),};
    private static final String[] FILTER_TYPES = {"01", "02", "04", "name"};
    private PopupWindow filterPopupWindow;

    public EditText getSearchEt() {
        return searchEt;
    }

    private EditText searchEt;
    private RecyclerView relatedSearchRw;
    private QuickAdapter<QueryShortPhoneVipInfoModel> adapter;
    private ThisHandler handler;
    //从小键盘传过来的搜索内容标记
    private final int SEARCH_TXT = 1;
    /**
     * Set only for searches started from the custom keyboard and cleared in the query callback;
     * while set, quertVipByShortPhone returns without querying.
     */
    private boolean isSeaching = false;
    private SearchVipListener listener;
    /**
     * Backing list handed to the adapter and mutated in place, so each clear or addAll must be
     * followed by notifyDataSetChanged, which showOrHideReatedSearchFL does.
     */
    private List<QueryShortPhoneVipInfoModel> infoModels = new ArrayList<>();
    private boolean isCanClose = false;

    private View topRL;

    private View toScanIv;

    public View getScanView() {
        return toScanIv;
    }

    private UserModel userModel;

    public VipSearchView(Context context) {
        this(context, null);
    }

    public VipSearchView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);

    }

    /**
     * Created on first use in showCountKeyBoardDialog and reused afterwards.
     */
    KeyBoardDialog keyBoardDialog;

    /**
     * Attributes are read before initView because initView checks canUseDefineKerboard, and
     * resolveInitFilterType runs before initView because it assigns userModel, which initView
     * dereferences.
     */
    public VipSearchView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        rootView = View.inflate(getContext(), R.layout.layout_search_vip, this);
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.VipSearchView);
        isSupportSetHeight = typedArray.getBoolean(R.styleable.VipSearchView_support_change_height, false);
        canUseDefineKerboard = typedArray.getBoolean(R.styleable.VipSearchView_use_define_keyboadd, false);
        handler = new ThisHandler(this, mContext.getMainLooper());
        currentFilterType = resolveInitFilterType(MmkvUtil.get(SP_KEY_FILTER_TYPE, "01"));
        initView();
    }

    /**
     * Maps a stored type to one the current merchant may use. Abroad merchants keep separate
     * types, falling back to "02" when phone query is off, for example "01" without phone
     * permission becomes "02". Other merchants collapse "01", "02" and "04" into
     * FILTER_PHONE_CARD, so a stored "04" becomes "phone_card". The stored value itself is only
     * rewritten later by setFilterType.
     */
    private String resolveInitFilterType(String lastFilterType) {
        // Side effect: this is where userModel is cached for the rest of the class.
        userModel = LoginCtrl.getInstance().getUserModel();
        boolean abroad = userModel != null && userModel.isAbroadMchntFlag();
        boolean canPhone = userModel != null && userModel.isPhoneQueryFlag();
        boolean canName = userModel != null && userModel.isFullName();
        if (abroad) {
            if (FILTER_PHONE_CARD.equals(lastFilterType)) {
                return canPhone ? "01" : "02";
            }
            if ("01".equals(lastFilterType) && !canPhone) {
                return "02";
            }
            if ("name".equals(lastFilterType) && !canName) {
                return canPhone ? "01" : "02";
            }
            return lastFilterType;
        }
        if ("04".equals(lastFilterType)) {
            return FILTER_PHONE_CARD;
        }
        if ("01".equals(lastFilterType) || "02".equals(lastFilterType)) {
            return FILTER_PHONE_CARD;
        }
        if ("name".equals(lastFilterType) && !canName) {
            return FILTER_PHONE_CARD;
        }
        return lastFilterType;
    }

    //是否允许改变高度
    private boolean isSupportSetHeight = false;

    //是否使用自定义键盘
    private boolean canUseDefineKerboard = false;

    private void initView() {
        relatedSearchRw = findViewById(R.id.relatedSearchRw);
        searchFl = findViewById(R.id.searchFl);
        filterTypeTv = findViewById(R.id.filterTypeTv);
        searchEt = findViewById(R.id.search_et);
        searchDeleteBtn = findViewById(R.id.search_delete_fl);
        searchLy = findViewById(R.id.searchLy);
        toScanIv = findViewById(R.id.scanFl);
        topRL = findViewById(R.id.topRL);
        RecyclerViewUitl.setVertcal(relatedSearchRw);
        filterTypeTv.setOnClickListener(v -> showFilterTypeMenu());
        updateFilterTypeUi();
        relatedSearchRw.setAdapter(adapter = new QuickAdapter<QueryShortPhoneVipInfoModel>(infoModels) {

            @Override
            public int getLayoutId(int position) {
                return R.layout.item_query_short_phone_vip_info;
            }

            @Override
            public void convert(VH vh, QueryShortPhoneVipInfoModel data, final int position) {
                vh.setText(R.id.vipNameTv, data.getShowVipName());
                vh.setText(R.id.vipPhoneTv, StringHelp.keepPhoneScreat(data.phone, true));
                TextView level=(TextView)vh.getView(R.id.levelNameTv);
                if(TextUtils.isEmpty(data.levelName) || "--".equals(data.levelName)){
                    level.setVisibility(GONE);
                }else{
                    level.setText(data.levelName);
                    level.setVisibility(VISIBLE);
                }
                TextView balanceTv=(TextView)vh.getView(R.id.balanceTv);
                if(data.balance!=null && data.balance>0){
                    balanceTv.setText(StringHelp.formatSymbolMoneyFen(data.balance));
                    balanceTv.setVisibility(VISIBLE);
                }else{
                    balanceTv.setVisibility(GONE);
                }
                ImageView imageView = (ImageView) vh.getView(R.id.imgIv);
                GlideHelp.requestManager().load(data.imgUrl).placeholder(R.mipmap.default_head).circleCrop().dontAnimate().into(imageView);
                vh.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Ignores rapid repeat taps so one click cannot trigger two searches.
                        if (ClickUtils.isFastDoubleClick()) {
                            return;
                        }
                        if (data != null) {
                            // Only in "01" mode is the chosen phone copied into the field, with
                            // the caret at its end.
                            if ("01".equals(currentFilterType)) {
                                searchEt.setText(data.phone);
                                searchEt.setSelection(data.phone.length());
                            }
                            // Rows built by showMultiMemberResult already carry a member, so the
                            // list closes and the member is passed on without another search.
                            if (data.memberInfoModel != null) {
                                showOrHideReatedSearchFL(false);
                                if (listener != null) {
                                    listener.onMemberDirectSelected(data.memberInfoModel);
                                }
                                return;
                            }
                            // Java binds && before ||, so this searches when a listener is set and
                            // the row has an openId, or otherwise when checkValue accepts the
                            // current field text.
                            if (listener != null && !TextUtils.isEmpty(data.openId) || checkValue()) {
                                listener.toSearch(data.phone, data.openId);
                            }
                        }
                    }
                });
            }
        });
        //输入框回车
        searchEt.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only ACTION_UP is handled, so one press of an enter-type key searches once
                // rather than on both down and up.
                if (event.getAction() == KeyEvent.ACTION_UP && (KeyEvent.KEYCODE_ENTER == keyCode || KeyEvent.KEYCODE_NUMPAD_ENTER == keyCode || KeyEvent.KEYCODE_FOCUS == keyCode)) {
                    // Every "?" is removed and the cleaned text written back, with the caret moved
                    // to the end when anything remains.
                    String text = searchEt.getText().toString().replace("?", "");
                    searchEt.setText(text);
                    int length = text.length();
                    if (length > 0) {
                        searchEt.setSelection(length);
                    }
                    // Name searches go through the server query and may show a list; every other
                    // type hands the text straight to the listener once checkValue passes.
                    if ("name".equals(currentFilterType)) {
                        if (!TextUtils.isEmpty(text)) {
                            quertVipByShortPhone(text, "name", true);
                        }
                    } else {
                        if (listener != null && checkValue()) {
                            listener.toSearch(text, "");
                        }
                    }
                }
                // Returning false lets the EditText still process the key normally.
                return false;
            }
        });
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) topRL.getLayoutParams();
        topRL.setLayoutParams(params);
        searchDeleteBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                searchEt.setText("");
            }
        });
        // The watcher is attached only when both fuzzy phone search and phone query are enabled.
        // Each change cancels a pending SEARCH_TXT message and hides the list unless the mode is
        // "01" and the text is exactly four digits: "1234" keeps the list, "12345" or "12a4" hides
        // it.
        if (userModel.isVipMobileFuzzy() && userModel.isPhoneQueryFlag()) {
            searchEt.addTextChangedListener(new OnTextChangeListener() {
                @Override
                public void onTextChange(String text) {
                    handler.removeMessages(SEARCH_TXT);
                    String txt = searchEt.getText().toString();
                    if (!"01".equals(currentFilterType) || TextUtils.isEmpty(txt) || !StringHelp.isDigit(txt) || txt.length() != 4) {
                        showOrHideReatedSearchFL(false);
                    }
                }
            });
        }
        // With the custom keyboard, every touch is consumed, so the system keyboard and touch
        // caret placement never happen; the touch only opens the custom keyboard.
        if (canUseDefineKerboard) {
            searchEt.setOnTouchListener((v, event) -> {
                if (ClickUtils.isFastDoubleClick()) {
                    return true;
                }
                showCountKeyBoardDialog();
                return true;
            });
        } else {
            searchEt.setOnTouchListener(null);
        }
    }

    /**
     * The popup is rebuilt on each open. Abroad merchants see phone, card and email items, other
     * merchants one combined phone/card item; the name item appears only when isFullName is true,
     * and the current type is drawn in the highlight color.
     */
    private void showFilterTypeMenu() {
        boolean abroad = userModel != null && userModel.isAbroadMchntFlag();
        View popupView = View.inflate(mContext, R.layout.layout_filter_type_popup, null);
        TextView itemPhone = popupView.findViewById(R.id.filterItemPhone);
        TextView itemCard = popupView.findViewById(R.id.filterItemCard);
        TextView itemEmail = popupView.findViewById(R.id.filterItemEmail);
        TextView itemName = popupView.findViewById(R.id.filterItemName);
        int selectedColor = getResources().getColor(R.color.nav_color);
        // Fixed dark gray for items that are not selected.
        int defaultColor = 0xFF333333;
        if (abroad) {
            itemPhone.setText(I18nUtils.getString(R.string.shou_ji_hao));
            itemPhone.setVisibility(VISIBLE);
            itemCard.setVisibility(VISIBLE);
            itemEmail.setVisibility(VISIBLE);
            itemPhone.setTextColor("01".equals(currentFilterType) ? selectedColor : defaultColor);
            itemCard.setTextColor("02".equals(currentFilterType) ? selectedColor : defaultColor);
            itemEmail.setTextColor("04".equals(currentFilterType) ? selectedColor : defaultColor);
            itemName.setTextColor("name".equals(currentFilterType) ? selectedColor : defaultColor);
        } else {
            boolean canPhone = userModel.isPhoneQueryFlag();
            itemPhone.setText(canPhone ? I18nUtils.getString(R.string.shou_ji_hao_gka_hao) : I18nUtils.getString(R.string.ka_hao));
            itemPhone.setVisibility(VISIBLE);
            itemCard.setVisibility(GONE);
            itemEmail.setVisibility(GONE);
            itemPhone.setTextColor(FILTER_PHONE_CARD.equals(currentFilterType) ? selectedColor : defaultColor);
            itemName.setTextColor("name".equals(currentFilterType) ? selectedColor : defaultColor);
        }
        if (!userModel.isFullName()) {
            itemName.setVisibility(GONE);
        } else {
            itemName.setVisibility(VISIBLE);
        }
        // A third of the screen wide; the last argument makes the popup focusable.
        filterPopupWindow = new PopupWindow(popupView, DisplayUtil.getDisplayWidthInPx(mContext) / 3, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background drawable is needed for setOutsideTouchable to dismiss the popup on outside
        // taps.
        filterPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        filterPopupWindow.setElevation(16f);
        filterPopupWindow.setOutsideTouchable(true);
        // One listener serves all four items: it dismisses the popup first, then switches type,
        // which also clears the search text.
        OnClickListener listener = v -> {
            filterPopupWindow.dismiss();
            int id = v.getId();
            if (id == R.id.filterItemPhone) {
                // The phone item means plain "01" for abroad merchants and the combined type
                // otherwise.
                setFilterType(abroad ? "01" : FILTER_PHONE_CARD);
            } else if (id == R.id.filterItemCard) {
                setFilterType("02");
            } else if (id == R.id.filterItemEmail) {
                setFilterType("04");
            } else if (id == R.id.filterItemName) {
                setFilterType("name");
            }
        };
        itemPhone.setOnClickListener(listener);
        itemCard.setOnClickListener(listener);
        itemEmail.setOnClickListener(listener);
        itemName.setOnClickListener(listener);
        filterPopupWindow.showAsDropDown(filterTypeTv, 0, 4);
    }

    /**
     * Refreshes label, input rules and hint for currentFilterType; the null guard protects calls
     * made before initView has found the views.
     */
    private void updateFilterTypeUi() {
        if (filterTypeTv == null || searchEt == null) {
            return;
        }
        if (!FILTER_PHONE_CARD.equals(currentFilterType)) {
            // Linear scan to find the label whose index matches the type.
            for (int i = 0; i < FILTER_TYPES.length; i++) {
                if (FILTER_TYPES[i].equals(currentFilterType)) {
                    filterTypeTv.setText(FILTER_LABELS[i]);
                    break;
                }
            }
        } else if (userModel.isPhoneQueryFlag()) {
            filterTypeTv.setText(I18nUtils.getString(R.string.shou_ji_hao_ngka_hao));
        } else {
            filterTypeTv.setText(I18nUtils.getString(R.string.ka_hao));
        }
        searchEt.setEnabled(true);
        // Drops newlines, carriage returns and spaces from typed or pasted input, so pasting "12
        // 34\n" inserts "1234". Returning null when nothing was removed keeps the original input
        // unchanged.
        InputFilter inputFilter = (source, start, end, dest, dstart, dend) -> {
            if (source == null) return null;
            StringBuilder sb = new StringBuilder();
            for (int i = start; i < end; i++) {
                char c = source.charAt(i);
                if (c == '\n' || c == '\r' || c == ' ') {
                    continue;
                }
                sb.append(c);
            }
            return sb.length() != end - start ? sb.toString() : null;
        };
        // Both filters are set together because setFilters replaces the whole array; the
        // 50-character limit matches setMaxLength(50) on the custom keyboard.
        searchEt.setFilters(new InputFilter[]{
                inputFilter,
                new InputFilter.LengthFilter(50)
        });
        // Chooses accepted characters, keyboard class and IME action per type; only "01" asks for
        // a search action, the others a done action.
        switch (currentFilterType) {
            case "01":
                searchEt.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
                searchEt.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_CLASS_PHONE);
                searchEt.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
                break;
            case "phone_card":
            case "02":
                searchEt.setKeyListener(DigitsKeyListener.getInstance("0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"));
                searchEt.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                searchEt.setImeOptions(EditorInfo.IME_ACTION_DONE);
                break;
            case "04":
                searchEt.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                searchEt.setImeOptions(EditorInfo.IME_ACTION_DONE);
                break;
            case "name":
                searchEt.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_CLASS_TEXT);
                searchEt.setImeOptions(EditorInfo.IME_ACTION_DONE);
                break;
        }
        // The hint is set last and also serves as the empty-input toast in checkValue and
        // quertVipByShortPhone, so it must match the type.
        searchEt.setHint(getHintByType());
    }

    /**
     * The default branch covers "01" and any other value.
     */
    private String getHintByType() {
        switch (currentFilterType) {
            case "04":
                return I18nUtils.getString(R.string.qing_shu_ru_you_xiang);
            case "name":
                return I18nUtils.getString(R.string.qing_shu_ru_hui_yuan_ming_cheng);
            case "02":
                return I18nUtils.getString(R.string.qing_shu_ru_ka_hao);
            case FILTER_PHONE_CARD:
                return I18nUtils.getString(userModel.isPhoneQueryFlag() ? R.string.qing_shu_ru_shou_ji_hao_gka_hao : R.string.qing_shu_ru_ka_hao);
            default:
                return I18nUtils.getString(R.string.vip_toast_please_phone_num);
        }
    }

    public String getCurrentFilterType() {
        return currentFilterType;
    }

    /**
     * Persists first, then refreshes the UI so new filters apply, then clears the text; with the
     * text watcher attached, clearing also hides the candidate list.
     */
    public void setFilterType(String filterType) {
        currentFilterType = filterType;
        MmkvUtil.put(SP_KEY_FILTER_TYPE, filterType);
        updateFilterTypeUi();
        searchEt.setText("");
    }

    /**
     * Callbacks to the host: toSearch for a direct lookup, showRegister when a name search finds
     * nothing, onMemberDirectSelected for rows that already hold a member, and close.
     */
    public interface SearchVipListener {
        void toSearch(String txt, String openid);

        void showRegister(String type, String keyboardCount);

        /**
         * 列表中选中的条目已带有会员信息时回调
         */
        void onMemberDirectSelected(com.talvatia.pay.saas.jarmodel.member.MemberInfoModel memberInfoModel);

        void close();
    }

    /**
     * Hides the system keyboard, returns if the custom keyboard is already showing, otherwise
     * configures it on searchEt and shows it. Confirm cancels pending handler messages and, for
     * non-empty text, runs a keyboard-flagged query in "01" mode.
     */
    private void showCountKeyBoardDialog() {
        KeyboardUtils.hideInput(searchEt, AppUtils.unwrap(mContext));
        if (keyBoardDialog != null && keyBoardDialog.isShowing()) {
            return;
        }
        if (keyBoardDialog == null) {
            keyBoardDialog = new KeyBoardDialog(AppUtils.unwrap(mContext), searchEt, SceneType.NORMAL);
        }
        keyBoardDialog.setEtCurrentShow(searchEt).setEtFirstSelected(true).changeSceneType(SceneType.NORMAL).creat(KeyBoardDialogType.POP_BUBBLE).setGravity(Gravity.TOP).setMinNumber("0").setMaxNumber("").setMaxLength(50).setIsDecimalInput(false).setBubbleOffset(100f).setStockInput(true).setConfirmClickListener(new KeyBoardDialog.OnKeyBoardClickListener() {
            @Override
            public void onClick(KeyBoardDialog dialog) {
                handler.removeCallbacksAndMessages(null);
                String txt = searchEt.getText().toString();
                if (TextUtils.isEmpty(txt)) {
                    return;
                }
                quertVipByShortPhone(txt, true);
            }
        }).show();
    }

    /**
     * Gate before each toSearch: empty text shows the hint as a toast, and in "01" mode a valid
     * mobile number is refused when the merchant has no phone-query permission.
     */
    private boolean checkValue() {
        String txt = searchEt.getText().toString();
        if (TextUtils.isEmpty(txt)) {
            AppInfoUtils.toast(searchEt.getHint().toString());
            return false;
        }
        if ("01".equals(currentFilterType) && !userModel.isPhoneQueryFlag() && StringHelp.validateMobilePhone(txt)) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.vip_toast_shop_no_support_query_vip_by_phone));
            return false;
        }
        return true;
    }

    /**
     * Closes the custom keyboard with its animation and empties and hides the candidate list.
     */
    public void hideView() {
        if (keyBoardDialog != null && keyBoardDialog.isShowing()) {
            keyBoardDialog.dismissWithAnimation();
        }
        showOrHideReatedSearchFL(false);
    }

    public void setListener(SearchVipListener listener) {
        this.listener = listener;
    }

    /**
     * Inner class, so it reads the outer searchEt directly; SEARCH_TXT runs a non-keyboard "01"
     * query on the current text.
     */
    public class ThisHandler extends Handler {
        VipSearchView view;

        public ThisHandler(VipSearchView view, Looper looper) {
            super(looper);
            this.view = view;
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == SEARCH_TXT) {
                quertVipByShortPhone(searchEt.getText().toString(), false);
            }
        }
    }

    /**
     * Shortcut that always queries in "01" mode.
     */
    private void quertVipByShortPhone(String txt, boolean isFromKeyboardDialog) {
        quertVipByShortPhone(txt, "01", isFromKeyboardDialog);
    }

    /**
     * For non-name types, empty text shows the hint as a toast, and text that is not exactly four
     * digits, or any text when fuzzy search is off, skips the server and goes straight to
     * toSearch; "1234" with fuzzy on is queried, "123" is not. Name searches only reject empty
     * text. A loading dialog covers the request.
     */
    public void quertVipByShortPhone(String txt, String filterType, boolean isFromKeyboardDialog) {
        if (!"name".equals(filterType)) {
            if (TextUtils.isEmpty(txt)) {
                AppInfoUtils.toast(searchEt.getHint().toString());
                return;
            }
            if (!userModel.isVipMobileFuzzy() || !StringHelp.isDigit(txt) || txt.length() != 4) {
                showOrHideReatedSearchFL(false);
                if (listener != null && checkValue()) {
                    listener.toSearch(txt, "");
                }
                return;
            }
        } else {
            if (TextUtils.isEmpty(txt)) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.qing_shu_ru_jian_suo_nei_rong_i));
                return;
            }
        }
        // Drops the call while a keyboard-started query is still pending.
        if (isSeaching) {
            return;
        }
        if (isFromKeyboardDialog) {
            isSeaching = true;
        }
        ActivityManager.getInstance().showDialog();
        DataManager.getInstance().queryByShortPhone(txt, filterType, new OnDataListener() {
            @Override
            public void callBack(HttpStatus status) {
                // Cleared first so every branch below reopens the guard, and the old candidates
                // are dropped.
                isSeaching = false;
                infoModels.clear();
                ActivityManager.getInstance().dismissDialog();
                // On failure, a name search offers registration with the typed text; a keyboard
                // search closes the keyboard and falls back to a direct lookup. Other searches
                // only hide the list.
                if (!status.success || status.obj == null) {
                    showOrHideReatedSearchFL(false);
                    if ("name".equals(filterType)) {
                        listener.showRegister(filterType, txt);
                        return;
                    }
                    if (isFromKeyboardDialog) {
                        if (keyBoardDialog != null) {
                            keyBoardDialog.dismissWithAnimation();
                        }
                        if (listener != null && checkValue()) {
                            listener.toSearch(searchEt.getText().toString(), "");
                        }
                    }
                } else {
                    // Assumes a successful response carries a list of QueryShortPhoneVipInfoModel.
                    List<QueryShortPhoneVipInfoModel> data = (List<QueryShortPhoneVipInfoModel>) status.obj;
                    // A single match skips the list and searches that member by phone and openId.
                    if (data.size() == 1) {
                        QueryShortPhoneVipInfoModel model = data.get(0);
                        listener.toSearch(model.phone, model.openId);
                        return;
                    }
                    // An empty list is handled like a failure.
                    if (data.isEmpty()) {
                        showOrHideReatedSearchFL(false);
                        if ("name".equals(filterType)) {
                            listener.showRegister(filterType, txt);
                            return;
                        }
                        if (isFromKeyboardDialog) {
                            if (keyBoardDialog != null) {
                                keyBoardDialog.dismissWithAnimation();
                            }
                            if (listener != null && checkValue()) {
                                listener.toSearch(searchEt.getText().toString(), "");
                            }
                        }
                        return;
                    }
                    infoModels.addAll(data);
                    // Name results bypass the four-character check in showOrHideReatedSearchFL.
                    showOrHideReatedSearchFL(true, "name".equals(filterType));
                }
            }
        });
    }

    /**
     * Builds 20 entries alternating between two fixed models, so the same two instances repeat.
     */
    private List<QueryShortPhoneVipInfoModel> testData() {
        QueryShortPhoneVipInfoModel infoModel1 = new QueryShortPhoneVipInfoModel();
        infoModel1.phone = "10000000001";
        infoModel1.setRealName("test");

        QueryShortPhoneVipInfoModel infoModel2 = new QueryShortPhoneVipInfoModel();
        infoModel2.phone = "10000000002";
        infoModel2.setRealName("test2");
        List<QueryShortPhoneVipInfoModel> models = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            if (i % 2 == 0) {
                models.add(infoModel1);
            } else {
                models.add(infoModel2);
            }
        }
        return models;
    }

    private void showOrHideReatedSearchFL(boolean show) {
        showOrHideReatedSearchFL(show, false, false);
    }

    private void showOrHideReatedSearchFL(boolean show, boolean isNameSearch) {
        showOrHideReatedSearchFL(show, isNameSearch, false);
    }

    /**
     * Always dismisses the loading dialog. Unless this is a name or direct-member list, it is
     * shown only when the field holds exactly four characters. Hiding clears the candidates;
     * showing closes both keyboards. More than five rows fix the list at 400dp, so 8 rows scroll
     * inside 400dp while 3 rows wrap. The adapter is notified last so the change is drawn.
     */
    private void showOrHideReatedSearchFL(boolean show, boolean isNameSearch, boolean isDirectSelect) {
        ActivityManager.getInstance().dismissDialog();
        if (!isNameSearch && !isDirectSelect) {
            String txt = searchEt.getText().toString();
            if (TextUtils.isEmpty(txt) || txt.length() != 4) {
                show = false;
            }
        }
        searchFl.setVisibility(show ? VISIBLE : GONE);
        if (!show) {
            infoModels.clear();
        } else {
            if (keyBoardDialog != null) {
                keyBoardDialog.dismissWithAnimation();
            }
            KeyboardUtils.hideInput(searchEt, AppUtils.unwrap(mContext));
        }
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) relatedSearchRw.getLayoutParams();
        if (infoModels.size() > 5) {
            params.height = ViewHelps.dipToPx(400f);
        } else {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        relatedSearchRw.setLayoutParams(params);
        adapter.notifyDataSetChanged();
    }

    /**
     * Converts each member into a row that keeps its MemberInfoModel, so a tap goes to
     * onMemberDirectSelected, and shows the list without the four-character check.
     */
    public void showMultiMemberResult(List<MemberInfoModel> memberList) {
        infoModels.clear();
        for (MemberInfoModel member : memberList) {
            infoModels.add(QueryShortPhoneVipInfoModel.fromMemberInfo(member));
        }
        showOrHideReatedSearchFL(true, false, true);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mContext != null) {
            if (searchEt != null) {
                searchEt.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        KeyboardUtils.hideInput(searchEt, AppUtils.unwrap(mContext));
                    }
                }, 100);
            } else {
                KeyboardUtils.hideInput(searchEt, AppUtils.unwrap(mContext));
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Hides the keyboard before the view is detached.
        if (mContext != null) {
            KeyboardUtils.hideInput(searchEt, AppUtils.unwrap(mContext));
        }
        super.onDetachedFromWindow();
    }
}
