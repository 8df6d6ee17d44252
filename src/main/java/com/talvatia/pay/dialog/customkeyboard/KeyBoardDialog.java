/*
 * Shows a custom numeric keypad in a centered popup, a bottom popup or a bubble, and writes every
 * key into one target EditText, etCurrentShow, which is either the anchor field passed in or the
 * built-in result field. Construction inflates the layout once, applies the scene type (which
 * title rows show, which field is the target, which filters and watchers apply) and wires the
 * buttons; creat(...) then builds the window kind and must run before show(). Each key goes
 * through handleInputEvent, which edits the text at the cursor, builds +/- expressions that
 * equalAction evaluates, and checks plain numbers with canInput against decimal, min and max rules
 * before setting the text. Confirm, cancel, dismiss and count clicks are handed to caller
 * listeners, and destory() drops the windows and clears the label lists.
 */
package com.talvatia.pay.dialog.customkeyboard;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.talvatia.pay.dialog.R;
import com.talvatia.pay.dialog.RemarkDialog;
import com.talvatia.pay.dialog.listener.ConfirmKeyListener;
import com.talvatia.pay.dialog.manager.TextWatcherListManager;
import com.talvatia.pay.dialog.printset.LabelModel;
import com.talvatia.pay.dialog.printset.PrintSetDialog;
import com.talvatia.pay.dialog.utils.DecimalInputTextWatcher;
import com.talvatia.pay.dialog.utils.InfixToSuffix;
import com.talvatia.pay.dialog.utils.StringResHelper;
import com.talvatia.pay.dialog.utils.Tools;
import com.talvatia.pay.translate.I18nUtils;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Built as a View to reach a Context and getResources(); what the user sees is the inflated mView,
 * placed in a popup or bubble window by creat(...) and show().
 */
public class KeyBoardDialog extends View {


    private static final String TAG = "KeyBoardDialog";

    /**
     * Set by creat(...), and show() switches on the same value, so it must match the window creat
     * built.
     */
    private KeyBoardDialogType keyBoardDialogType = KeyBoardDialogType.POP;
    private Activity mActivity;
    private BubblePopupWindow mBubbleWindow;
    private MyPopupWindow mMyPopupWindow;
    /**
     * The field that every grid key, delete, 50 and 100 writes to; changeSceneType, the return and
     * in-product focus listeners and setEtCurrentShow retarget it.
     */
    private EditText etCurrentShow;
    private GridView mGvKeyboard;
    private View mView;
    private View mKeyBoardRootView;


    private LinearLayout mLlKeyboardTitle;
    private TextView mTvFirstTitleName;
    private TextView mTvFirstTitleOldStock;
    private TextView mTvFirstTitleOldStockNum;
    private ImageView mCancelButton;

    private TextView mTvSecondTitleLeftTop;
    private EditText mEtSecondTitleLeftResult;

    private View mLlSecondTitleRightInPrice;
    private TextView mTvSecondTitleRithtTopInPrice;
    private EditText mEtSecondTitleRithtBottomInPrice;
    private View thirdTitleRightCountLl;
    private TextView secondTitleRightCountTv;

    private LinearLayout mLlThirdTitleTags;
    private TextView mTvThirdTitleTagsLeft;
    private TextView mTvThirdTitleTagsRightLabels;

    private LinearLayout mMoneyBiggerLl;
    private Button mHalfHundredButton;
    private Button mOneHundredButton;

    private Button mConfirmButton;

    private Button mBtnDelete;
    private Button btnMinus;//减号
    private Button btnAdd;//加号
    private Button btnEqual;//等号

    private View mLlFourthTitleTags;//这个暂未用到


    private static final String TEXT_TAG_MINUS = "-";
    private static final String TEXT_TAG_ADD = "+";
    private static final String TEXT_TAG_EQUAL = "=";
    private SceneType mSceneType = SceneType.NORMAL;

    List<LabelModel> dateList;
    List<LabelModel> labelList;
    private MyKeyBoardAdapter ma;
    /**
     * Key labels in grid order; the grid click handler uses the clicked position as an index here,
     * so the adapter must be built from this same list.
     */
    private ArrayList<String> maps;

    /**
     * Bounds are kept as normalized strings; an empty value or "0" means no bound in canInput.
     */
    private String minNumber = "";
    private String maxNumber = "";
    /**
     * The four parts are set only for a bound that is non-empty and not "0", and checkMin and
     * checkMax parse them with Integer.parseInt only in that case.
     */
    private String minNumPrefix;// 最小金额整数部分
    private String minNumSuffix;// 最小金额小数部分
    private String maxNumPrefix;// 最大金额整数部分
    private String maxNumSuffix;// 最大金额小数部分
    /**
     * Checked before each key outside STOCK_CHECK and used for the LengthFilter; setNumber
     * overwrites it with 8 in NORMAL, AMT_INPUT and AMT_DISCOUNT.
     */
    private int maxLength = 1000;
    private boolean supportMinus = false; // 是否可输入负数 true 可以输入负数  false 不可以输入负数
    private boolean clearDiscount = false;
    private boolean isStockInput = false;   //是否开启出入库的文本监听，会设置小数点后面保留三位小数


    private OnKeyBoardClickListener mConfirmClickListener;
    private OnKeyBoardClickListener mCancelClickListener;
    private OnKeyBoardClickListener mDismissListener;
    private OnKeyBoardClickListener mSecondTitleRightCountListener;
    /**
     * Opaque value attached with setObject and read back with getObject, for example inside a
     * listener that only receives the dialog.
     */
    private Object object;

    private float bubbleOffset = 0f;//气泡弹窗的位置偏移量
    private View bubbleAnchor;//用于给气泡定位的view
    private int gravity = Gravity.CENTER;//格子有引用的定位参照标杆的位置，这个会影响获得的格子显示的位置

    private boolean isTextChangeLinkLifeCycle = true;// 是否随着生命周期取消监听
    private boolean isTextChangeEnable = false;//是否启用监听
    private boolean isUseEnterEvent = false;//键盘输入后，如果有需要接受软键盘回车事件的时，设置true，否则设置false。直接关闭键盘
    /**
     * Set by show() and cleared in dismissDialogBackground, which each window's dismiss handler
     * calls.
     */
    private boolean isShowing = false;
    private boolean isDecimalInput = true;//是否进行小数校验，默认需要进行小数校验
    /**
     * Limit on digits after '.', checked in canInput while isDecimalInput is true; 1000 leaves it
     * in effect unlimited. With 2, "1.234" has 3 decimals and is refused.
     */
    private int decimalDigits = 1000;//默认小数位
    /**
     * While true, the next key press first clears the field, so typing replaces the preselected
     * text.
     */
    private boolean isFirstSelected = true;//首次进去，光标都是选中状态
    private OnKeyBoardTextChangeListener mOnKeyBoardTextChangeListener;
    private TextWatcherListManager textWatcherListManager;


    /**
     * isConfirmOrder selects the confirm-order layout instead of the discount layout; with no
     * anchor, the NORMAL scene targets the built-in result field.
     */
    public KeyBoardDialog(Activity activity, boolean isConfirmOrder) {
        super(activity);
        Log.i(TAG, "new KeyBoardDialog()");
        this.mActivity = activity;
        this.mSceneType = SceneType.NORMAL;
        this.textWatcherListManager = new TextWatcherListManager(this);
        initViews(null, isConfirmOrder);
        getKeyValues();
    }

    /**
     * Same as the two-argument constructor with isConfirmOrder false.
     */
    public KeyBoardDialog(Activity activity) {
        super(activity);
        Log.i(TAG, "new KeyBoardDialog()");
        this.mActivity = activity;
        this.mSceneType = SceneType.NORMAL;
        this.textWatcherListManager = new TextWatcherListManager(this);
        initViews(null, false);
        getKeyValues();
    }

    /**
     * @param keyBoardDialogType 对话框弹出类型，弹窗的type
     * @return
     */
    @SuppressLint("WrongConstant")
    public KeyBoardDialog creat(KeyBoardDialogType keyBoardDialogType) {
        // Unknown types fall back to the centered window; show() reads the same type, so creat
        // must run before show().
        this.keyBoardDialogType = keyBoardDialogType;
        switch (this.keyBoardDialogType) {
            case POP:
                createPop();
                break;
            case POP_BOTTOM:
                createMyPop();
                break;
            case POP_BUBBLE:
                createBubbleView();
                break;
            default:
                createPop();
                break;
        }
        return this;
    }

    /**
     * An EditText anchor becomes the target field; any other view, or null, leaves the built-in
     * result field as target.
     */
    public KeyBoardDialog(Activity activity, View anchor) {
        super(activity);
        Log.i(TAG, "new KeyBoardDialog()");
        this.mActivity = activity;
        this.mSceneType = SceneType.NORMAL;
        this.textWatcherListManager = new TextWatcherListManager(this);
        initViews(anchor, false);
        getKeyValues();
    }

    /**
     * The scene is stored before initViews so that changeSceneType sets up title rows, target
     * field, filters and listeners for it.
     */
    public KeyBoardDialog(Activity activity, View anchor, SceneType sceneType) {
        super(activity);
        Log.i(TAG, "new KeyBoardDialog()");
        this.mActivity = activity;
        this.mSceneType = sceneType;
        this.textWatcherListManager = new TextWatcherListManager(this);
        initViews(anchor, false);
        getKeyValues();
    }

    /**
     * 显示弹窗
     */
    public KeyBoardDialog show() {
        // Does nothing, and leaves isShowing false, once destory() has cleared mView or when no
        // activity was given.
        if (mActivity != null && mView != null) {
            switch (this.keyBoardDialogType) {
                case POP:
                    Log.i(TAG, "show()-POP");
                    this.mMyPopupWindow.showAtLocation(mView, Gravity.CENTER, 0, 0);
                    break;
                case POP_BOTTOM:
                    Log.i(TAG, "show()-POP_BOTTOM");
                    // The configured gravity is combined with horizontal centering;
                    // setGravity(Gravity.BOTTOM), for example, docks the keypad at the bottom
                    // edge.
                    this.mMyPopupWindow.showAtLocation(mView, this.gravity | Gravity.CENTER_HORIZONTAL, 0, 0);
                    break;
                case POP_BUBBLE:
                    Log.i(TAG, "show()-POP_BUBBLE");
                    // The bubble points at bubbleAnchor when one was set, otherwise at the target
                    // field.
                    if (bubbleAnchor == null) {
                        this.mBubbleWindow.show(etCurrentShow);
                    } else {
                        this.mBubbleWindow.show(bubbleAnchor);
                    }
                    break;
                default:
                    Log.i(TAG, "show()-POP");
                    this.mMyPopupWindow.showAtLocation(mView, this.gravity | Gravity.CENTER_HORIZONTAL, 0, 0);
                    break;
            }
            isShowing = true;
        }
        return this;
    }

    public KeyBoardDialog showWithDialog() {
        // Dims the activity window to 0.4 alpha before showing; every window's dismiss handler
        // sets it back to 1.
        showDialogBackground();
        show();
        return this;
    }

    private void backgroundAlpha(Activity context, float bgAlpha) {
        // Changes the alpha of the whole activity window, not just the popup, which is why each
        // dismiss handler must reset it.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        context.getWindow().setAttributes(lp);
    }

    private void showDialogBackground() {
        if (mActivity != null) {
            backgroundAlpha(mActivity, 0.4f);
        }
    }

    private void dismissDialogBackground() {
        isShowing = false;
        if (mActivity != null) {
            backgroundAlpha(mActivity, 1f);
        }
    }


    private void getKeyValues() { //初始化数据
        // The key list is built before the adapter, so grid positions and indices into maps line
        // up.
        randomNum();
        ma = new MyKeyBoardAdapter(mActivity, maps);
        mGvKeyboard.setAdapter(ma);
    }


    /**
     * 是否清除等式数据
     *
     * @param clearDiscount
     * @return
     */
    public KeyBoardDialog setClearDiscount(boolean clearDiscount) {
        this.clearDiscount = clearDiscount;
        return this;
    }

    /**
     * 构建气泡弹窗
     */
    @SuppressLint("WrongConstant")
    private void createBubbleView() {
        // The bubble window is reused across creat calls; only its content view and dismiss
        // handler are set again.
        if (mBubbleWindow == null) {
            this.mBubbleWindow = new BubblePopupWindow(mActivity);
        }
        this.mBubbleWindow.setBubbleView(mView);
        this.mBubbleWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                Log.i(TAG, "createBubbleView-onDismiss()");
                dismissDialogBackground();
                if (mDismissListener != null) {
                    mDismissListener.onClick(KeyBoardDialog.this);
                }
            }
        });
    }

    /**
     * 构建居中显示的弹窗
     */
    @SuppressLint("WrongConstant")
    private void createPop() {
        if (mMyPopupWindow == null) {
            // An existing window is reused, so after a bottom window was built this keeps its
            // MATCH_PARENT width and constructor flag; only animation, background and dismiss
            // handler are set again.
            this.mMyPopupWindow = new MyPopupWindow(mView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }
        this.mMyPopupWindow.setAnimationStyle(R.style.keyboard_pop_anim_style);
        // An empty BitmapDrawable gives the window a non-null background.
        this.mMyPopupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));

        this.mMyPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                Log.i(TAG, "createPop-onDismiss()");
                dismissDialogBackground();
                if (mDismissListener != null) {
                    mDismissListener.onClick(KeyBoardDialog.this);
                }
                // isSubmitClick is reset here only, in the centered window's dismiss handler.
                if (isSubmitClick) {
                    isSubmitClick = false;
                }
            }
        });
    }

    /**
     * 构建底部显示的弹窗
     */
    @SuppressLint("WrongConstant")
    private void createMyPop() {
        if (mMyPopupWindow == null) {
            this.mMyPopupWindow = new MyPopupWindow(mView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        }
        this.mMyPopupWindow.setIsDismiss(false);
        // The window works alongside an input method, and the adjust-pan mode pans rather than
        // resizes when one is shown.
        this.mMyPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        this.mMyPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        this.mMyPopupWindow.setAnimationStyle(R.anim.keyboardview_enter);
        this.mMyPopupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));

        this.mMyPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                Log.i(TAG, "createMyPop-onDismiss()");
                dismissDialogBackground();
                if (mDismissListener != null) {
                    mDismissListener.onClick(KeyBoardDialog.this);
                }
            }
        });
    }


    /**
     * 初始化数据
     *
     * @param viewId
     */
    @SuppressLint("WrongConstant")
    private void initViews(View viewId, boolean isConfirmOrder) {

        // initViews runs only from the constructors, where etCurrentShow is still null, so this
        // early return does not trigger there.
        if (etCurrentShow != null && etCurrentShow.equals(viewId)) {
            return;
        }
        this.isFirstSelected = true;
        if (viewId instanceof EditText) {
            this.etCurrentShow = (EditText) viewId;
        }

        // The layout is inflated once; both layouts must contain the views findView casts to
        // non-optional types.
        if (this.mView == null) {
            if (isConfirmOrder) {
                this.mView = View.inflate(mActivity, R.layout.layout_keyboard_confirm_order_dialog, null);
            } else {
                this.mView = View.inflate(mActivity, R.layout.layout_keyboard_discount_dialog, null);
            }
        }
        // findView has to come first because the later steps use its views; viewInit hides the
        // optional rows before changeSceneType shows the ones the scene needs.
        findView(mView);
        viewInit();
        changeSceneType(mSceneType, true, viewId);
        setListener();
    }

    public boolean isTextChangeEnable() {
        return isTextChangeEnable;
    }

    @SuppressLint("WrongConstant")
    public boolean isUseEnterEvent() {
        return isUseEnterEvent;
    }

    @SuppressLint("WrongConstant")
    public void setUseEnterEvent(boolean useEnterEvent) {
        isUseEnterEvent = useEnterEvent;
    }

    public KeyBoardDialog setTextChangeEnable(boolean isTextChangeEnable) {
        this.isTextChangeEnable = isTextChangeEnable;
        return this;
    }

    public KeyBoardDialog setOnTextChangeListener(OnKeyBoardTextChangeListener mOnKeyBoardTextChangeListener) {
        this.mOnKeyBoardTextChangeListener = mOnKeyBoardTextChangeListener;
        return this;
    }

    /***
     * 点击确定按钮
     * 主要用于 KeyEvent.KEYCODE_ENTER 的事件中
     */
    public void handleConfirmButtonClick() {
        // Proceeds only when Tools.isFastClick(500) returns true, the same gate as the on-screen
        // confirm button; unlike that button it skips the STOCK_CHECK evaluation, so the text
        // reaches the listener as typed.
        if (!Tools.isFastClick(500)) {
            return;
        }
        isSubmitClick = true;
        if (mConfirmClickListener != null) {
            mConfirmClickListener.onClick(this);
        } else {
            dismissWithAnimation();
        }

    }

    /**
     * Set on each accepted confirm and cleared only by the centered window's dismiss handler.
     */
    private boolean isSubmitClick = false;

    /**
     * 计算出错时显示的文本
     */
    private final String ERROR_TXT = "Error";

    /**
     * Hands the current target to the TextWatcherListManager and registers this dialog with the
     * ConfirmKeyListener singleton; the return and in-product focus listeners repeat the
     * registration after retargeting.
     */
    private void setEtCurrentShowListener() {
        textWatcherListManager.addTextChangedListener(etCurrentShow);

        ConfirmKeyListener.getInstance().doListener(this);
    }


    /***
     * 设置点击监听事件
     */
    private void setListener() {
        //取消按钮
        mCancelButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A cancel listener replaces the default close, so it has to dismiss the keypad
                // itself if needed.
                if (mCancelClickListener != null) {
                    mCancelClickListener.onClick(KeyBoardDialog.this);
                } else {
                    KeyBoardDialog.this.dismissWithAnimation();
                }
            }
        });


        //确定按钮
        mConfirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Tools.isFastClick(500)) {
                    return;
                }
                // In STOCK_CHECK the expression is evaluated first; on failure a toast is shown
                // and the keypad stays open, on success the field already holds the result when
                // the confirm listener runs.
                if (mSceneType == SceneType.STOCK_CHECK) {
                    if (!equalAction()) {
                        //验证失败
                        try {
                            Toast.makeText(mActivity, I18nUtils.getString(R.string.qing_jian_cha_shu_ru_shu_zi_shi_fou_zheng_que), Toast.LENGTH_SHORT).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return;
                    }
                }
                isSubmitClick = true;
                // Without a confirm listener the keypad just closes; with one, closing is left to
                // that listener.
                if (mConfirmClickListener != null) {
                    mConfirmClickListener.onClick(KeyBoardDialog.this);
                } else {
                    KeyBoardDialog.this.dismissWithAnimation();
                }
            }
        });

        // The operator keys are null-checked because a layout may not contain them.
        if (btnMinus != null) {//减号
            btnMinus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handleInputEvent(TEXT_TAG_MINUS);
                }
            });
        }
        if (btnAdd != null) {//加号
            btnAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handleInputEvent(TEXT_TAG_ADD);
                }
            });
        }
        if (btnEqual != null) {//等号
            btnEqual.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handleInputEvent(TEXT_TAG_EQUAL);
                }
            });

        }

        mGvKeyboard.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes maps, so "0", "00" and "." reach handleInputEvent as their
                // own tags.
                handleInputEvent(maps.get(position));
            }
        });

        mHalfHundredButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Replaces the whole text directly, so canInput, maxLength and first-select
                // handling do not apply; the cursor moves to the end.
                etCurrentShow.setText("50");
                etCurrentShow.setSelection(etCurrentShow.getText().toString().length());
            }
        });
        mOneHundredButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                etCurrentShow.setText("100");
                etCurrentShow.setSelection(etCurrentShow.getText().toString().length());
            }
        });

        mBtnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!etCurrentShow.isEnabled()) {//不允许设置
                    return;
                }
                clearDiscountList();

                // Always removes the last character, whatever the cursor position, and a lone "-"
                // left over is cleared too: "-5" becomes "" rather than "-".
                String amountString = etCurrentShow.getText().toString().trim();
                int len = amountString.length();
                StringBuffer value = new StringBuffer(amountString);
                if (len > 0) {
                    amountString = value.delete(len - 1, len).toString();
                    if (amountString != null && amountString.equals(TEXT_TAG_MINUS)) {
                        amountString = "";
                    }
                    setAmount(amountString);
                    // When the lone minus was cleared as well, len - 1 exceeds the new text length
                    // and setSelection throws; the catch absorbs it.
                    try {
                        etCurrentShow.setSelection(len - 1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        mBtnDelete.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                // Returning false leaves the long press unconsumed, so the normal click handler
                // may also run on release; it then finds an empty field and changes nothing.
                if (!etCurrentShow.isEnabled()) {//不允许设置
                    return false;
                }
                clearDiscountList();
                setAmount("");
                return false;
            }
        });
        if (thirdTitleRightCountLl != null) {// The confirm-order layout has no count area.
            this.thirdTitleRightCountLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mSecondTitleRightCountListener != null) {
                        mSecondTitleRightCountListener.onClick(KeyBoardDialog.this);
                    }
                }
            });
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }

    /**
     * 检查最后一个运算数的小数位是否已超过2位
     */
    private boolean checkPiont() {
        // Takes the last operand, which is the text after the later of the last '+' and last '*',
        // or after the last '-' when neither exists, and refuses once it already has three or more
        // decimals, so one more digit can bring it to three. "2+1.23" allows a digit, "2+1.234"
        // does not; text of length 0 or 1, or ending in an operator, always passes.
        String amountString = etCurrentShow.getText().toString().trim();
        StringBuffer value = new StringBuffer(amountString);
        String amountStr = value.toString();
        if (value.length() > 1) {
            int first = value.lastIndexOf("+"); //定义第一个
            int second = value.lastIndexOf("-"); //定义第二个
            int three = value.lastIndexOf("*");
            int four = first < three ? three : first;
            if (four != value.length() - 1 && second != value.length() - 1) {
                if (four != -1) {
                    amountStr = value.substring(four + 1, value.length());
                } else if (second != -1) {
                    amountStr = value.substring(second + 1, value.length());
                }
                //判断是否有小数
                if (amountStr.contains(".")) {
                    int index = amountStr.lastIndexOf(".");
                    if (amountStr.length() > index + 3) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * 处理键盘按键输入
     * TEXT_TAG_EQUAL = "=",//等号
     * TEXT_TAG_MINUS = "-",//减号
     * TEXT_TAG_ADD = "+",//加号
     *
     * @param tag
     */
    private void handleInputEvent(String tag) {
        // A disabled target ignores every key.
        if (!etCurrentShow.isEnabled()) {//不允许设置
            return;
        }
        clearDiscountList();
        //首次进入（首次进入独享）开始
        if (isFirstSelected) {
            isFirstSelected = false;
            // The field is cleared before the current text is read, so the first key starts from
            // empty text.
            setAmount("");
        }
        //首次进入（首次进入独享）结束
        String amountString = etCurrentShow.getText().toString().trim();
        // After a failed evaluation the "Error" text is dropped and input starts over.
        if (amountString.contains(ERROR_TXT)) {
            setAmount("");
            amountString = "";
        }
        int leng = amountString.length();
        // STOCK_CHECK skips this length check so long expressions fit; setNumber gives that scene
        // a 1000-character filter instead.
        if (mSceneType != SceneType.STOCK_CHECK) {// 不是盘点的话，可以处理
            if (leng >= maxLength) {
                return;
            }
        }
        StringBuffer value = new StringBuffer(amountString);
        //获取光标位置
        int start = etCurrentShow.getSelectionStart();
        switch (tag) {
            case ".":
                // Non-empty text without any dot gets '.' at the cursor; empty text becomes "0.".
                // When a dot already exists, the scan looks back from the end to the first
                // non-digit: if that is not '.', the last operand has no dot, so '.' is appended,
                // or "0." after a trailing '+' or '*'. "1.5+" becomes "1.5+0." and "1.5+3" becomes
                // "1.5+3.".
                if (!(value.toString().contains(".") || "".equals(value.toString()))) {
                    value.insert(start, ".");
                }
                if (value.length() == 0) {
                    value = value.append("0.");
                } else if (value.length() != 0) {
                    int piont = 0;//定义一个变量记录.个数
                    int num = value.length() - 1;
                    for (int i = num; i >= 0; i--) {
                        if (value.charAt(i) == '.') {
                            piont++;
                        }
                        if (value.charAt(i) < '0' || value.charAt(i) > '9') {
                            break;
                        }
                    }
                    if (piont == 0) {
                        if (value.charAt(value.length() - 1) == '+' || value.charAt(value.length() - 1) == '*') {
                            value = value.append("0.");
                        } else {
                            value = value.append(".");
                        }
                    }
                }
                break;

            case "=":
                // Returns straight after evaluating, so the result skips canInput and the cursor
                // move below.
                equalAction();
                return;

            case TEXT_TAG_ADD://加号
                // Ignored on empty text and after '+' or '-'; after a digit '+' is appended, after
                // '.' "0+" is appended, so "3." becomes "3.0+".
                if (TextUtils.isEmpty(value.toString())) {
                    return;
                }
                if (value.charAt(value.length() - 1) == '+'
                        || value.charAt(value.length() - 1) == '-') {
                    return;
                }
                if (value.charAt(value.length() - 1) >= '0' && value.charAt(value.length() - 1) <= '9' ||
                        value.charAt(value.length() - 1) == '.') {
                    if (value.charAt(value.length() - 1) >= '0' && value.charAt(value.length() - 1) <= '9') {
                        value = value.append(TEXT_TAG_ADD);
                    }
                    if (value.charAt(value.length() - 1) == '.') {
                        value = value.append("0").append(TEXT_TAG_ADD);
                    }
                }
                break;

            case TEXT_TAG_MINUS://减号
                String newStr = value.toString();
                // With the plus key visible '-' works as an operator: on empty text it starts a
                // negative number, a lone "-" goes back to "", a trailing '-' ignores it, and
                // after a digit or '.' it is appended like '+', with "0-" after '.'.
                if (btnAdd.getVisibility() == View.VISIBLE) {//有加号
                    if (TextUtils.isEmpty(newStr)) {
                        value.insert(start, tag);
                    } else {
                        if (newStr.contains("-") && newStr.length() == 1) {
                            newStr = amountString.replace("-", "");
                            value = new StringBuffer(newStr);
                            break;
                        } else if (value.charAt(value.length() - 1) == '-') {
                            return;
                        } else if (value.charAt(value.length() - 1) >= '0' && value.charAt(value.length() - 1) <= '9' ||
                                value.charAt(value.length() - 1) == '.') {
                            if (value.charAt(value.length() - 1) >= '0' && value.charAt(value.length() - 1) <= '9') {
                                value = value.append(TEXT_TAG_MINUS);
                            }
                            if (value.charAt(value.length() - 1) == '.') {
                                value = value.append("0").append(TEXT_TAG_MINUS);
                            }
                        }
                    }
                } else {//没有加号 只能有一个减号
                    // Without the plus key '-' toggles the sign: "25" becomes "-25" and "-25"
                    // becomes "25", since every '-' is removed once one is present.
                    if (TextUtils.isEmpty(newStr)) {
                        value.insert(start, tag);
                    } else if (newStr.contains("-")) {
                        newStr = amountString.replace("-", "");
                        value = new StringBuffer(newStr);
                    } else {
                        value.insert(0, tag);
                    }
                }
                break;

            case "0":
                // STOCK_CHECK caps each operand at three decimals through checkPiont before
                // inserting a digit.
                if (mSceneType == SceneType.STOCK_CHECK) {//库存盘点需要
                    if (!checkPiont()) {
                        return;
                    }
                }
                value.insert(start, "0");
                break;

            case "00":
                if (mSceneType == SceneType.STOCK_CHECK) {//库存盘点需要
                    if (!checkPiont()) {
                        return;
                    }
                }
                // "00" is not added to empty text, so a number cannot start with two zeros.
                if (!"".equals(value.toString())) {
                    value.insert(start, "00");
                }
                break;
            default:
                if (mSceneType == SceneType.STOCK_CHECK) {//库存盘点需要
                    if (!checkPiont()) {
                        return;
                    }
                }
                value.insert(start, tag);
                break;
        }
        // Text containing '+' or '-' skips canInput, so bounds and decimal rules apply only to
        // plain non-negative numbers; a refused key leaves the text unchanged.
        String newStr = value.toString();
        if (!newStr.contains("-") && !newStr.contains("+")) {
            if (!canInput(newStr)) {
                return;
            }
        }
        setAmount(newStr);
        try {
            // The cursor moves to the end after each accepted key, so the next digit is appended.
            etCurrentShow.setSelection(etCurrentShow.getText().length());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 计算当前输入的表达式
     */
    public boolean equalAction() {
        // Reads the target field and writes the result back into it; an empty field returns true
        // and stays empty.
        String amountString = etCurrentShow.getText().toString().trim();
        StringBuilder stringBuilder = new StringBuilder(amountString);
        if (stringBuilder.length() != 0) {
            // A trailing '.' is dropped and a leading '-' gets a "0" in front, so "-5+3." is
            // evaluated as "0-5+3".
            if (stringBuilder.charAt(stringBuilder.length() - 1) == '.') {//判断最后一位是否点
                stringBuilder.deleteCharAt(stringBuilder.length() - 1);//有就删除
            }
            if (stringBuilder.charAt(0) == '-') {//判断第一位是不是-
                stringBuilder.insert(0, "0");//是的话，在前面加一个零
            }
            // Only text ending in a digit is evaluated; "5+" returns false and stays as typed.
            if (stringBuilder.charAt(stringBuilder.length() - 1) >= '0' && stringBuilder.charAt(stringBuilder.length() - 1) <= '9') {
                try {
                    String result = InfixToSuffix.Cal(InfixToSuffix.Suffix(stringBuilder));

                    int index = result.indexOf('.');
                    // A result without a dot, or with the dot as its last character, is kept; any
                    // other goes to exactly three decimals, half up: "1.5" becomes "1.500" and
                    // "2.71828" becomes "2.718".
                    if (result.length() - 2 < index || index == -1) {

                    } else {
                        result = new BigDecimal(result).setScale(3, BigDecimal.ROUND_HALF_UP).toPlainString();
                    }

                    setAmount(result);
                    stringBuilder = stringBuilder.delete(0, stringBuilder.length());
                    stringBuilder.append(etCurrentShow.getText().toString());
                } catch (Exception e) {
                    // Any exception from parsing or evaluating shows "Error" and returns false,
                    // which makes the STOCK_CHECK confirm stop.
                    setAmount("Error");
                    stringBuilder = stringBuilder.delete(0, stringBuilder.length());
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    /**
     * 显示字符串
     *
     * @param fastMoneyPrice
     */
    private void setAmount(String fastMoneyPrice) {
        // Key handling, delete and evaluation all set the text here, so watchers on the target see
        // each change.
        this.etCurrentShow.setText(fastMoneyPrice);
    }

    /**
     * Applies a scene after construction to the current target. Title rows are switched on here
     * but, apart from MEAL_CODE_AND_PEOPLE, not switched off, so a later call keeps rows an
     * earlier scene showed.
     */
    public KeyBoardDialog changeSceneType(SceneType mSceneType) {
        changeSceneType(mSceneType, false, etCurrentShow);
        return this;
    }


    /**
     * @param mSceneType  场景的type
     * @param init        是否初始化数据
     * @param currentView 当前操作的view
     */
    private void changeSceneType(SceneType mSceneType, boolean init, View currentView) {
        // The scene is stored before the switch because setNumber and setSceneTypeListener read
        // the field.
        this.mSceneType = mSceneType;
        if (mView != null) {
            switch (mSceneType) {
                case NORMAL://普通模式下，显示的是默认数据什么都没有

                    // NORMAL edits the anchor EditText when there is one, otherwise the built-in
                    // result field.
                    if (currentView instanceof EditText) {
                        this.etCurrentShow = (EditText) currentView;
                    } else {
                        this.etCurrentShow = mEtSecondTitleLeftResult;
                    }
                    break;
                case STOCK_QUERY://库存查询
                    showKeyboardTitleLayout(true);
                    this.etCurrentShow = mEtSecondTitleLeftResult;
                    break;
                case STOCK_CHECK: //库存盘点
                    showKeyboardTitleLayout(true);
                    // Showing the plus key also makes the minus key act as an operator in
                    // handleInputEvent rather than as a sign toggle.
                    if (btnAdd != null) {
                        btnAdd.setVisibility(View.VISIBLE);// 盘点的时候要可以 盈亏实盘
                    }
                    if (btnEqual != null) {
                        btnEqual.setVisibility(View.VISIBLE);// 盘点的时候要可以 盈亏实盘
                    }
                    if (btnMinus != null) {
                        btnMinus.setVisibility(View.VISIBLE);// 盘点的时候要可以 盈亏实盘
                    }
                    this.etCurrentShow = mEtSecondTitleLeftResult;
                    break;
                case PRINT_LABEL: //打印标签
                    showKeyboardTitleLayout(true);
                    showThirdTitleLayout(true);
                    this.etCurrentShow = mEtSecondTitleLeftResult;
                    mTvFirstTitleOldStock.setVisibility(View.GONE);
                    // Reads dateList; while no list has been set, no labels are shown.
                    mTvThirdTitleTagsRightLabels.setText(getLabels(dateList));
                    break;
                // This scene and the return and in-product scenes keep the target set before; for
                // return and in-product, the focus listeners from setSceneTypeListener then switch
                // it between the quantity and price fields.
                case MEAL_CODE_AND_PEOPLE:
                    showKeyboardTitleLayout(true);
                    showSecondTitleRightLayout(true);
                    showThirdTitleLayout(false);
                    showFourthTitleLayout(false);
                    mTvFirstTitleOldStock.setVisibility(View.GONE);
                    break;

                case RETURN_PRODUCT: // 退货
                case IN_PRODUCT:     //入库
                    showKeyboardTitleLayout(true);
                    showSecondTitleRightLayout(true);
                    mTvFirstTitleOldStock.setVisibility(View.GONE);
                    break;
                case IN_PRODUCT_CONFIRM://确认进库
                    showKeyboardTitleLayout(true);
                    showThirdTitleLayout(true);
                    this.etCurrentShow = mEtSecondTitleLeftResult;
                    mTvSecondTitleLeftTop.setText(StringResHelper.getString(R.string.advance_charge));
                    mTvFirstTitleOldStock.setVisibility(View.GONE);
                    setThirdTitleTagsLeft(StringResHelper.getString(R.string.dialog_text_remark));
                    mTvThirdTitleTagsRightLabels.setHint(I18nUtils.getString(R.string.tian_jia_bei_zhu));
                    mTvThirdTitleTagsRightLabels.setHintTextColor(StringResHelper.getColor(R.color.font_green));
                    mTvFirstTitleName.setText(StringResHelper.getString(R.string.enter_price_confirm));
                    break;
                case DESK_GUEST_INPUT://堂食-输入就餐人数
                    showKeyboardTitleLayout(true);
                    this.etCurrentShow = mEtSecondTitleLeftResult;
                    // Restricts the guest-count field to whole numbers for any keyboard that edits
                    // it.
                    etCurrentShow.setInputType(InputType.TYPE_CLASS_NUMBER);
                    mTvSecondTitleLeftTop.setText(StringResHelper.getString(R.string.guest_count));
                    mTvFirstTitleOldStock.setVisibility(View.GONE);
                    break;
                default:
                    if (currentView instanceof EditText) {
                        this.etCurrentShow = (EditText) currentView;
                    } else {
                        this.etCurrentShow = mEtSecondTitleLeftResult;
                    }
                    break;
            }
        }
        // These run for every scene after the target is chosen, so the manager, filters and scene
        // listeners attach to the field keys will edit.
        setEtCurrentShowListener();

        setNumber();
        setSceneTypeListener();


    }

    private void setSceneTypeListener() {
        switch (mSceneType) {
            case PRINT_LABEL:
                mLlThirdTitleTags.setOnClickListener(new View.OnClickListener() {//标签打印
                    @Override
                    public void onClick(View v) {
                        PrintSetDialog printSetDialog = new PrintSetDialog(mActivity, R.style.Dialog);
                        printSetDialog.setResultListener(new PrintSetDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm(List<LabelModel> labelModels, String markIndexStr, String excessPrintNum) {
                                // The returned models are kept for
                                // getThirdTitleRightSlectedLabelList, while the label text is
                                // rebuilt from the check flags in dateList, the list the print-set
                                // dialog was given.
                                labelList = labelModels;
                                mTvThirdTitleTagsRightLabels.setText(getLabels(dateList));
                            }
                        });
                        printSetDialog.setListDatas(dateList).show();
                    }
                });
                break;
            case RETURN_PRODUCT:
            case IN_PRODUCT:     //入库
                // Runs on both gaining and losing focus: it swaps the manager's watcher for a
                // DecimalInputTextWatcher, points keys at this field and re-arms first-select, so
                // the next key replaces the field's text.
                mEtSecondTitleLeftResult.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        textWatcherListManager.removeTextChangedListener(mEtSecondTitleLeftResult);
                        mEtSecondTitleLeftResult.addTextChangedListener(new DecimalInputTextWatcher(mEtSecondTitleLeftResult, 6, 3));
                        etCurrentShow = (EditText) v;
                        isFirstSelected = true;
                        doEtShowFirstSelect();
                        ConfirmKeyListener.getInstance().doListener(KeyBoardDialog.this);
                    }
                });
                // The price field gets the same handling with its own DecimalInputTextWatcher
                // settings.
                mEtSecondTitleRithtBottomInPrice.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        textWatcherListManager.removeTextChangedListener(mEtSecondTitleRithtBottomInPrice);
                        mEtSecondTitleRithtBottomInPrice.addTextChangedListener(new DecimalInputTextWatcher(mEtSecondTitleRithtBottomInPrice, 9, 4));

                        etCurrentShow = (EditText) v;
                        isFirstSelected = true;
                        doEtShowFirstSelect();
                        ConfirmKeyListener.getInstance().doListener(KeyBoardDialog.this);
                    }
                });
                break;
            case IN_PRODUCT_CONFIRM://确认进库
                mTvThirdTitleTagsRightLabels.setOnClickListener(new View.OnClickListener() {//添加备注
                    @Override
                    public void onClick(View v) {
                        RemarkDialog dialog = new RemarkDialog(mActivity, R.style.Dialog);
                        dialog.setOnRemarkResult(new RemarkDialog.onRemarkCallBack() {
                            @Override
                            public void result(String remark) {
                                // An empty remark leaves the previous text, or the hint, in place.
                                if (!"".equals(remark)) {
                                    mTvThirdTitleTagsRightLabels.setText(remark);
                                }
                            }
                        });
                        dialog.show();
                    }
                });
                break;
            default:

                break;
        }
    }

    public KeyBoardDialog setThirdTitleTagsLeft(String value) {
        mTvThirdTitleTagsLeft.setText("" + value);
        return this;
    }


    public KeyBoardDialog setObject(Object object) {
        this.object = object;
        return this;
    }

    public Object getObject() {
        return object;
    }

    public KeyBoardDialog setMinNumber(String value) {
        // The bound is normalized, then split at the first '.': "12.5" gives prefix "12" and
        // suffix "5", "30" gives "30" and "0".
        this.minNumber = normalizeNumber(value);

        // An empty bound or "0" leaves prefix and suffix from an earlier call; canInput treats
        // such a bound as absent and never reads them.
        if (this.minNumber != null && this.minNumber.length() > 0 && !this.minNumber.equals("0")) {
            if (this.minNumber.contains(".")) {
                int index = this.minNumber.indexOf(".");
                this.minNumPrefix = this.minNumber.substring(0, index);
                this.minNumSuffix = this.minNumber.substring(index + 1, this.minNumber.length());
            } else {
                this.minNumPrefix = this.minNumber;
                this.minNumSuffix = "0";
            }

        }
        return this;
    }

    public KeyBoardDialog setMaxNumber(String value) {
        this.maxNumber = normalizeNumber(value);

        if (this.maxNumber != null && this.maxNumber.length() > 0 && !this.maxNumber.equals("0")) {
            if (this.maxNumber.contains(".")) {
                int index = this.maxNumber.indexOf(".");
                this.maxNumPrefix = this.maxNumber.substring(0, index);
                this.maxNumSuffix = this.maxNumber.substring(index + 1, this.maxNumber.length());
            } else {
                this.maxNumPrefix = this.maxNumber;
                this.maxNumSuffix = "0";
            }
        }
        return this;
    }

    /**
     * Strips spaces and non-breaking spaces, then picks the decimal mark: with both '.' and ','
     * the later one is the decimal mark, so "1.234,56" and "1,234.56" both give "1234.56"; a lone
     * ',' followed by exactly three characters counts as a thousands separator ("1,234" gives
     * "1234"), otherwise as the decimal mark ("12,5" gives "12.5"). Null or empty input comes back
     * unchanged.
     */
    private static String normalizeNumber(String input) {
        if (TextUtils.isEmpty(input)) {
            return input;
        }
        String value = input.replace("\u00A0", "").replace(" ", "").trim();
        int dotPos = value.indexOf('.');
        int commaPos = value.indexOf(',');
        if (dotPos != -1 && commaPos != -1) {
            if (commaPos > dotPos) {
                value = value.replace(".", "").replace(',', '.');
            } else {
                value = value.replace(",", "");
            }
        } else if (commaPos != -1) {
            if (value.length() - commaPos - 1 == 3) {
                value = value.replace(",", "");
            } else {
                value = value.replace(',', '.');
            }
        }
        return value;
    }

    /**
     * 判断输入的数字是否在合规范围之内
     *
     * @param cur
     * @return 当前符合合规值，返回true 否则 false
     */
    public boolean canInput(String cur) {
        // Checks run in this order and the first failure refuses: decimal count, numeric upper
        // bound, stock three-decimal cap, per-scene decimal rule, then the min and max digit
        // checks. Within this class only handleInputEvent calls it, always with text free of '+'
        // and '-'.
        Log.d(TAG, "minNumber= " + this.minNumber + " maxNumber= " + this.maxNumber + " cur= " + cur);
        cur = normalizeNumber(cur);
        //会根据判定是否进行小数位数的校验
        if (!isDecimalInput) {
            // With decimal input off, any '.' is refused, even a trailing one.
            if (cur.contains(".")) {
                return false;
            }
        } else {
            if (cur.contains(".")) {
                int index = cur.indexOf(".");
                int decimals = cur.length() - (index + 1);
                // decimals counts characters after the first dot: "1.234" gives 3, refused when
                // decimalDigits is 2.
                if (decimals >= decimalDigits + 1) {//超出小数位置
                    return false;
                }
            }
        }

        try {
            // Compares as doubles; text that does not parse ends in the catch and is not refused
            // here. In RETURN_PRODUCT with the price field focused the cap is 999999 instead of
            // maxNumber.
            String maxValue = this.maxNumber;
            if (mEtSecondTitleRithtBottomInPrice.isFocused()) {
                if (SceneType.RETURN_PRODUCT == getSceneType()) {
                    maxValue = "999999";
                }
            }
            if (!TextUtils.isEmpty(maxValue)) {
                if (Double.parseDouble(cur) > Double.parseDouble(maxValue)) {
                    return false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (isStockInput) {
            if (cur.contains(".")) {
                int index = cur.indexOf(".");
                int decimals = cur.length() - (index + 1);
                // Stock input keeps at most three decimals: "1.234" passes, "1.2345" is refused.
                if (decimals >= 3 + 1) {
                    return false;
                }
            }
        }

        // 按场景序号限制小数位数
        switch (this.mSceneType.ordinal()) {
            case 2:
            case 5:
                if (cur.contains(".")) {
                    return false;// 不允许输入小数位
                }
                break;
            case 4:
                if (cur.contains(".")) {
                    int index = cur.indexOf(".");
                    if (cur.length() > index + 3) {
                        return false;
                    }
                }
                break;
            case 10:
                if (cur.contains(".")) {
                    int index = cur.indexOf(".");
                    if (cur.length() > index + 5) {
                        return false;
                    }
                }
                break;
            default:
                break;
        }
        // A bound that is empty or "0" counts as absent, matching the condition under which
        // setMinNumber and setMaxNumber fill the prefix and suffix fields.
        boolean min = TextUtils.isEmpty(this.minNumber) || this.minNumber.length() < 1 || this.minNumber.equals("0");
        boolean max = TextUtils.isEmpty(this.maxNumber) || this.maxNumber.length() < 1 || this.maxNumber.equals("0");
        // Empty text always passes, so delete can clear the field whatever the bounds.
        if (cur.length() < 1 || (min && max)) {
            return true;// 最大为无限大，最小为无下限
        }
        String valueInt;// cur字符串，整数部分
        String valueFloat = "0";// cur字符串，小数部分
        // A trailing dot gives an empty fraction, treated as "0": "7." splits into "7" and "0".
        if (cur.contains(".")) {
            int index = cur.indexOf(".");
            valueInt = cur.substring(0, index);
            valueFloat = cur.substring(index + 1, cur.length());
            if (valueFloat.length() < 1) {
                valueFloat = "0";
            }
        } else {
            valueInt = cur;
        }
        // checkMin lets integer digits through while typing, since more may follow; it refuses
        // once a '.' follows an integer part below the min prefix (min "10.5" refuses "3."), and,
        // for the same integer part, a fraction below the minimum.
        if (!min && !checkMin(cur, valueInt, valueFloat)) {
            return false;
        }
        // checkMax always passes in RETURN_PRODUCT with the price field focused. For text with a
        // fraction only an equal integer part is checked further, since a larger one was already
        // refused by the double comparison; otherwise integer parts are compared, so max "99.5"
        // refuses "120.".
        if (!max && !checkMax(cur, valueInt, valueFloat)) {
            return false;
        }
        return true;
    }

    // 验证输入是否低于下线
    private boolean checkMin(String cur, String valueInt, String valueFloat) {
        // 判断是否是输入出了整数部分
        if (cur.endsWith(".") && Integer.parseInt(minNumPrefix) > Integer.parseInt(valueInt)) {
            return false;
        }
        // 判断cur是否是最小整数
        if (cur.contains(".")) {
            // Equal-length fractions compare as integers: min "10.50" refuses "10.45". Otherwise
            // leading digit groups of length 1 up to one less than the min's fraction length are
            // compared: min "10.55" refuses "10.4" (5 > 4) but allows "10.6".
            if (minNumPrefix.equals(valueInt)) {
                int minInt = Integer.parseInt(minNumSuffix);
                int curInt = Integer.parseInt(valueFloat);
                if (minNumSuffix.length() == valueFloat.length()) {
                    if (minInt > curInt) {
                        return false;
                    }
                } else {
                    if (minInt > 0) {
                        for (int i = 1; i < minNumSuffix.length(); i++) {
                            if (i > valueFloat.length()) {
                                break;
                            }
                            if (Integer.parseInt(minNumSuffix.substring(0, i)) > Integer.parseInt(valueFloat.substring(0, i))) {
                                return false;
                            }
                        }
                    }
                }
            }
        }
        return true;
    }

    // 验证输入是否高于上限
    private boolean checkMax(String cur, String valueInt, String valueFloat) {
        if (mEtSecondTitleRithtBottomInPrice.isFocused()) {
            if (SceneType.RETURN_PRODUCT == getSceneType()) {
                return true;
            }
        }

        if (!cur.endsWith(".") && cur.contains(".")) {
            // 判断是否是最大整数
            if (cur.contains(".")) {
                // Equal-length fractions compare as integers (max "99.50" refuses "99.60");
                // otherwise digits are compared left to right with the max's fraction padded by
                // '0' and the first difference decides: max "99.5" refuses "99.51", max "99.55"
                // refuses "99.6".
                if (maxNumPrefix.equals(valueInt)) {
                    int maxInt = Integer.parseInt(maxNumSuffix);
                    int curInt = Integer.parseInt(valueFloat);

                    if (maxNumSuffix.length() == valueFloat.length()) {
                        if (curInt > maxInt) {
                            return false;
                        }
                    } else {
                        for (int i = 0; i < valueFloat.length(); i++) {
                            char maxChar = i < maxNumSuffix.length() ? maxNumSuffix.charAt(i) : '0';
                            if (valueFloat.charAt(i) != maxChar) {
                                if (valueFloat.charAt(i) > maxChar) {
                                    return false;
                                }
                                break;
                            }
                        }
                    }
                }
            }
        } else {
            // 不是输入第一位小数点，如果整数大于maxnum的整数部分，输入不合法
            if (Integer.parseInt(valueInt) > Integer.parseInt(maxNumPrefix)) {
                return false;
            }
        }
        return true;
    }


    /**
     * Sets the length rule for the current target by scene: STOCK_QUERY, RETURN_PRODUCT and
     * IN_PRODUCT_CONFIRM get a DecimalInputTextWatcher and an empty filter array, STOCK_CHECK a
     * 1000-character filter, all others maxLength, which NORMAL, AMT_INPUT and AMT_DISCOUNT first
     * force to 8. setFilters replaces earlier filters, and a null target is skipped.
     */
    private void setNumber() {

        if (etCurrentShow == null) {
            return;
        }

        InputFilter[] filters = new InputFilter[]{};
        if (mSceneType == SceneType.STOCK_QUERY || mSceneType == SceneType.RETURN_PRODUCT || mSceneType == SceneType.IN_PRODUCT_CONFIRM) {//退货的输入框

            etCurrentShow.addTextChangedListener(new DecimalInputTextWatcher(etCurrentShow, 9, 3));

        } else if (mSceneType == SceneType.STOCK_CHECK) {
            filters = new InputFilter[]{new InputFilter.LengthFilter(1000)};
        } else {
            if (mSceneType == SceneType.NORMAL || mSceneType == SceneType.AMT_INPUT || mSceneType == SceneType.AMT_DISCOUNT) {
                maxLength = 8;
            }
            filters = new InputFilter[]{new InputFilter.LengthFilter(maxLength)};
        }

        etCurrentShow.setFilters(filters);
    }

    /**
     * Twelve keys in a fixed order: 1 to 9, then "0", "00" and ".".
     */
    private void randomNum() {
        maps = new ArrayList<>();
        for (int i = 1; i <= 9; i++) {
            maps.add("" + i);
        }
        maps.add("0");
        maps.add("00");
        maps.add(".");
    }


    /**
     * Hides the system keyboard from the target's window, then through reflection stops it
     * appearing when the target gains focus, so only this keypad edits the field. Any exception
     * from the reflective lookup or call is ignored; etCurrentShow must be set.
     */
    public KeyBoardDialog hideSoftInputMethod() {
        InputMethodManager mInputMethod = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (mInputMethod != null) {
            mInputMethod.hideSoftInputFromWindow(etCurrentShow.getWindowToken(), 0);
        }
        try {
            Method setShowSoftInputOnFocus = EditText.class.getMethod("setShowSoftInputOnFocus", boolean.class);
            setShowSoftInputOnFocus.setAccessible(true);
            setShowSoftInputOnFocus.invoke(etCurrentShow, false);
        } catch (Exception e) {
        }
        return this;
    }

    /**
     * Joins the names of checked labels, each followed by "/": "A/B/". An unset, empty or
     * unchecked list gives "".
     */
    private String getLabels(List<LabelModel> dateList) {
        StringBuffer stringBuffer = new StringBuffer();
        if (dateList == null) {
            return stringBuffer.toString();
        }
        for (LabelModel i : dateList) {
            if (i.isCheck()) {
                stringBuffer.append(i.getLabelName() + "/");
            }
        }
        return stringBuffer.toString();
    }

    /**
     * Used for confirm, cancel, dismiss and the count area; the handler gets this dialog so it can
     * read its fields and dismiss it.
     */
    public interface OnKeyBoardClickListener {
        void onClick(KeyBoardDialog dialog);
    }

    /**
     * Stored by setOnTextChangeListener and returned by getOnKeyBoardTextChangeListener; nothing
     * in this class calls it.
     */
    public interface OnKeyBoardTextChangeListener {
        void onTextChange(KeyBoardDialog dialog, String amountString);
    }

    public KeyBoardDialog setStockInput(boolean stockInput) {
        isStockInput = stockInput;
        return this;
    }

    public SceneType getSceneType() {
        return mSceneType;
    }

    /**
     * Only stores the scene: unlike changeSceneType it leaves title rows, target, filters and
     * listeners alone, though handleInputEvent, canInput and the confirm check follow the new
     * value.
     */
    public KeyBoardDialog setSceneType(SceneType mSceneType) {
        this.mSceneType = mSceneType;
        return this;
    }

    public float getBubbleOffset() {
        return bubbleOffset;
    }

    /**
     * @param bubbleOffset 已经废弃了
     */
    @Deprecated
    public KeyBoardDialog setBubbleOffset(float bubbleOffset) {
        this.bubbleOffset = bubbleOffset;
        return this;
    }

    public KeyBoardDialog setBubbleAnchor(View bubbleAnchor) {
        this.bubbleAnchor = bubbleAnchor;
        return this;
    }

    public int getGravity() {
        return gravity;
    }

    public KeyBoardDialog setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    /**
     * Shows or hides the minus key; how that key behaves depends on whether the plus key is
     * visible, not on supportMinus.
     */
    public KeyBoardDialog setSupportFirstMinus(boolean supportMinus) {
        this.supportMinus = supportMinus;
        if (btnMinus != null) {
            btnMinus.setVisibility(supportMinus ? View.VISIBLE : View.GONE);
        }
        return this;
    }

    public EditText getEtCurrentShow() {
        return etCurrentShow;
    }


    /**
     * Retargets keys and hides the system keyboard, but adds no watcher, filter or
     * ConfirmKeyListener registration and leaves isFirstSelected as it is.
     */
    public KeyBoardDialog setEtCurrentShow(EditText etCurrentShow) {
        this.etCurrentShow = etCurrentShow;
        this.hideSoftInputMethod();
        return this;
    }


    /**
     * Forwarded only once a bubble window exists, after creat(POP_BUBBLE); an earlier call is
     * lost.
     */
    public KeyBoardDialog setInDialog(boolean inDialog) {
        if (mBubbleWindow != null) {
            mBubbleWindow.setInDialog(inDialog);
        }
        return this;
    }

    public String getSecondTitleLeftTopUnit() {
        return "" + mTvSecondTitleLeftTop.getText().toString().trim();
    }

    public KeyBoardDialog setSecondTitleLeftTopUnit(String value) {
        this.mTvSecondTitleLeftTop.setText("" + value);
        return this;
    }

    // 只有一个减号时返回空字符串
    public String getSecondTitleLeftBottomNum() {
        String valueNum = "" + mEtSecondTitleLeftResult.getText().toString().trim();
        if (valueNum.equals(TEXT_TAG_MINUS)) {
            valueNum = "";
        }
        return valueNum;
    }

    public String getThirdTitleRightText() {
        return "" + mTvThirdTitleTagsRightLabels.getText().toString().trim();
    }

    public KeyBoardDialog showSecondTitleRightCountLayout(boolean isShow) {
        this.thirdTitleRightCountLl.setVisibility(isShow ? View.VISIBLE : View.GONE);
        return this;
    }

    public KeyBoardDialog setSecondTitleRightCount(String value) {
        this.secondTitleRightCountTv.setText("" + value);
        return this;
    }

    /**
     * The value is normalized first, so "1.234,5" shows as "1234.5"; it is set directly, without
     * canInput.
     */
    public KeyBoardDialog setSecondTitleLeftBottomNum(String value) {
        this.mEtSecondTitleLeftResult.setText("" + normalizeNumber(value));
        return this;
    }

    public String getSecondTitleRithtBottomInPrice() {
        return "" + mEtSecondTitleRithtBottomInPrice.getText().toString().trim();
    }

    public KeyBoardDialog setSecondTitleRithtBottomInPrice(String value) {
        this.mEtSecondTitleRithtBottomInPrice.setText("" + normalizeNumber(value));
        return this;
    }


    public Button getmHalfHundredButton() {
        return this.mHalfHundredButton;
    }

    public Button getmOneHundredButton() {
        return this.mOneHundredButton;
    }


    public String getFirstTitleLeftName() {
        return "" + mTvFirstTitleName.getText().toString().trim();
    }


    public KeyBoardDialog setFirstTitleLeftName(String value) {
        this.mTvFirstTitleName.setText("" + value);
        return this;
    }

    public String getFirstTitleRightOldStockNum() {
        return "" + mTvFirstTitleOldStockNum.getText().toString().trim();
    }

    public KeyBoardDialog setFirstTitleRightOldStockNum(String value) {
        // An empty value hides both old-stock views instead of showing a blank number.
        if (TextUtils.isEmpty(value)) {
            showFirstTitleRightLayout(false);
        } else {
            showFirstTitleRightLayout(true);
            this.mTvFirstTitleOldStockNum.setText("" + value);
        }
        return this;
    }

    public String getMinNumber() {
        return minNumber;
    }

    public String getMaxNumber() {
        return maxNumber;
    }


    public int getMaxLength() {
        return maxLength;
    }

    /**
     * Reapplies setNumber so the limit takes effect at once, except in NORMAL, AMT_INPUT and
     * AMT_DISCOUNT, where setNumber resets it to 8.
     */
    public KeyBoardDialog setMaxLength(int maxLength) {
        this.maxLength = maxLength;
        setNumber();
        return this;
    }

    public boolean isEditTextFirstSelected() {
        return isFirstSelected;
    }

    /**
     * Like setInDialog, the offset setters have no effect before creat(POP_BUBBLE) has built the
     * bubble.
     */
    public KeyBoardDialog setBubbleOffsetX(int offsetX) {
        if (mBubbleWindow != null) {
            mBubbleWindow.setBubbleOffset(offsetX);
        }
        return this;
    }

    public KeyBoardDialog setAxisXOffset(int axisXOffset) {
        if (mBubbleWindow != null) {
            mBubbleWindow.setAxisXOffset(axisXOffset);
        }
        return this;
    }

    public KeyBoardDialog setAxisYOffset(int axisYOffset) {
        if (mBubbleWindow != null) {
            mBubbleWindow.setAxisYOffset(axisYOffset);
        }
        return this;
    }

    /**
     * 设置当前输入框，首次选中文字
     *
     * @param isFirstSelected
     */
    public KeyBoardDialog setEtFirstSelected(boolean isFirstSelected) {
        // With true the text is highlighted and the next key clears it; with false the cursor goes
        // to the end and focus is cleared. Each call also adds one more watcher that keeps the
        // cursor at the end.
        this.isFirstSelected = isFirstSelected;
        doEtShowFirstSelect();
        handleTextChangedEvent();
        return this;
    }

    private void handleTextChangedEvent() {
        if (etCurrentShow == null) {
            return;
        }
        etCurrentShow.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // Moves the cursor to the end of the trimmed text after each change, so digits
                    // inserted at the cursor keep landing at the end.
                    etCurrentShow.setSelection(etCurrentShow.getText().toString().trim().length());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * selectAll after setSelection highlights the whole text, and setSelectAllOnFocus repeats that
     * whenever the field regains focus.
     */
    private void doEtShowFirstSelect() {
        //首次进去，光标都是选中状态
        if (this.isFirstSelected) {
            if (etCurrentShow != null) {
                //设置选中设置
                etCurrentShow.setSelection(etCurrentShow.getText().length());
                etCurrentShow.setSelectAllOnFocus(true);
                etCurrentShow.selectAll();
                this.hideSoftInputMethod();
            }
        } else {
            if (etCurrentShow != null) {
                //设置选中设置
                etCurrentShow.setSelection(etCurrentShow.getText().length());
                etCurrentShow.clearFocus();
                etCurrentShow.setSelected(false);
                this.hideSoftInputMethod();
            }
        }
    }

    public BubblePopupWindow getBubbleWindow() {
        return this.mBubbleWindow;
    }

    /**
     * 获得轻量级弹窗的对象
     *
     * @return
     */
    public MyPopupWindow getMyPopupWindow() {
        return this.mMyPopupWindow;
    }

    public List<LabelModel> getThirdTitleRightSlectedLabelList() {
        return labelList;
    }

    /**
     * Keeps the caller's list itself: the print-set dialog edits it, getLabels reads its check
     * flags, and destory() clears it, which empties the caller's list too.
     */
    public KeyBoardDialog setThirdTitleRightDateList(List<LabelModel> dateList) {
        this.dateList = dateList;
        return this;
    }

    /**
     * Looks up every view by id in the inflated layout; the operator keys and the count area can
     * be absent, so setListener and changeSceneType null-check them.
     */
    private void findView(View keyBoardView) {
        //键盘的根布局
        mKeyBoardRootView = keyBoardView.findViewById(R.id.mKeyBoardRootView);

        //标题父布局
        mLlKeyboardTitle = (LinearLayout) keyBoardView.findViewById(R.id.ll_keyboard_title);

        //标题的左边
        mTvFirstTitleName = (TextView) keyBoardView.findViewById(R.id.tv_first_title_name);
        mTvFirstTitleOldStock = (TextView) keyBoardView.findViewById(R.id.tv_first_title_old_stock);
        mTvFirstTitleOldStockNum = (TextView) keyBoardView.findViewById(R.id.tv_first_title_old_stock_num);

        //标题的右边
        mCancelButton = (ImageView) keyBoardView.findViewById(R.id.iv_first_title_close);
        //第二个title左边的标题
        mTvSecondTitleLeftTop = (TextView) keyBoardView.findViewById(R.id.tv_second_title_left_top);
        //金额输入框
        mEtSecondTitleLeftResult = (EditText) keyBoardView.findViewById(R.id.et_second_title_left_result);


        //第二个title布局右边 入库显示的
        mLlSecondTitleRightInPrice = keyBoardView.findViewById(R.id.ll_second_title_right_in_price);
        //进价的title
        mTvSecondTitleRithtTopInPrice = (TextView) keyBoardView.findViewById(R.id.tv_second_title_ritht_top_in_price);
        //进价输入框
        mEtSecondTitleRithtBottomInPrice = (EditText) keyBoardView.findViewById(R.id.et_second_title_ritht_bottom_in_price);

        //第二个title的右边 点击区域
        thirdTitleRightCountLl = keyBoardView.findViewById(R.id.thirdTitleRightCountLl);

        //第二个title的右边的TextView
        secondTitleRightCountTv = (TextView) keyBoardView.findViewById(R.id.thirdTitleRightCountTv);

        //标签父布局
        mLlThirdTitleTags = (LinearLayout) keyBoardView.findViewById(R.id.ll_third_title_tags);

        //标签左边
        mTvThirdTitleTagsLeft = (TextView) keyBoardView.findViewById(R.id.tv_third_title_tags_left);
        //标签右边
        mTvThirdTitleTagsRightLabels = (TextView) keyBoardView.findViewById(R.id.tv_third_title_tags_right_labels);

        //键盘格子
        mGvKeyboard = (GridView) keyBoardView.findViewById(R.id.gv_keyboard);

        //大金额父布局
        mMoneyBiggerLl = (LinearLayout) keyBoardView.findViewById(R.id.ll_money_bigger);
        //50的button
        mHalfHundredButton = (Button) keyBoardView.findViewById(R.id.btn_half_hundred);
        //100的button
        mOneHundredButton = (Button) keyBoardView.findViewById(R.id.btn_one_hundred);

        //确定按钮
        mConfirmButton = (Button) keyBoardView.findViewById(R.id.btn_ok);
        //删除按钮
        mBtnDelete = (Button) keyBoardView.findViewById(R.id.btn_delete);
        btnMinus = (Button) keyBoardView.findViewById(R.id.btn_minus);
        btnAdd = (Button) keyBoardView.findViewById(R.id.btn_add);
        btnEqual = (Button) keyBoardView.findViewById(R.id.btn_equal);

        // The operator keys get their labels in code rather than from the layout.
        if (btnMinus != null) {
            btnMinus.setText("-");
        }
        if (btnAdd != null) {
            btnAdd.setText("+");
        }
        if (btnEqual != null) {
            btnEqual.setText("=");
        }
    }

    /**
     * Hides the title, tag, in-price and big-money rows; changeSceneType shows what each scene
     * needs, and the 50/100 row appears only through showBigMoneyLayout.
     */
    private void viewInit() {
        mLlKeyboardTitle.setVisibility(View.GONE);
        mLlThirdTitleTags.setVisibility(View.GONE);
        mLlSecondTitleRightInPrice.setVisibility(View.GONE);
        mMoneyBiggerLl.setVisibility(View.GONE);
    }

    public KeyBoardDialog showFirstTitleRightLayout(boolean isShow) {
        mTvFirstTitleOldStock.setVisibility(isShow ? View.VISIBLE : View.GONE);
        mTvFirstTitleOldStockNum.setVisibility(isShow ? View.VISIBLE : View.GONE);
        return this;
    }

    public boolean isShowing() {
        return isShowing;
    }

    public boolean isTextChangeLinkLifeCycle() {
        return isTextChangeLinkLifeCycle;
    }

    /**
     * 是否监听随着声明的周期
     *
     * @param textChangeLinkLifeCycle
     * @return
     */
    public KeyBoardDialog setTextChangeLinkLifeCycle(boolean textChangeLinkLifeCycle) {
        isTextChangeLinkLifeCycle = textChangeLinkLifeCycle;
        return this;
    }

    /**
     * 是否显示被title layout
     *
     * @param isShow
     * @return
     */
    public KeyBoardDialog showKeyboardTitleLayout(boolean isShow) {
        mLlKeyboardTitle.setVisibility(isShow ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * 是否显示三次title layout
     *
     * @param isShow
     * @return
     */
    public KeyBoardDialog showThirdTitleLayout(boolean isShow) {
        mLlThirdTitleTags.setVisibility(isShow ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * 是否显示四次title layout
     *
     * @param isShow
     * @return
     */
    public KeyBoardDialog showFourthTitleLayout(boolean isShow) {
        if (mLlFourthTitleTags != null) {
            mLlFourthTitleTags.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
        return this;
    }

    public KeyBoardDialog setTvSecondTitleRithtTop(String value) {
        this.mTvSecondTitleRithtTopInPrice.setText(value);
        return this;
    }

    public KeyBoardDialog showSecondTitleRightLayout(boolean isShow) {
        mLlSecondTitleRightInPrice.setVisibility(isShow ? View.VISIBLE : View.GONE);
        return this;
    }

    public TextView getSecondTitleRightCountTv() {
        return secondTitleRightCountTv;
    }

    public KeyBoardDialog showBigMoneyLayout(boolean isShow) {
        mMoneyBiggerLl.setVisibility(isShow ? View.VISIBLE : View.GONE);
        return this;
    }

    public OnKeyBoardTextChangeListener getOnKeyBoardTextChangeListener() {
        return mOnKeyBoardTextChangeListener;
    }

    public KeyBoardDialog showContentView(boolean isShow) {
        // Hides the keypad root view inside the window without dismissing it.
        mKeyBoardRootView.setVisibility(isShow ? View.VISIBLE : View.GONE);
        return this;
    }

    public TextView getTvSecondTitleLeftTop() {
        return mTvSecondTitleLeftTop;
    }

    public EditText getEtSecondTitleLeftResult() {
        return mEtSecondTitleLeftResult;
    }

    public TextView getTvSecondTitleRithtTopInPrice() {
        return mTvSecondTitleRithtTopInPrice;
    }

    public EditText getEtSecondTitleRithtBottomInPrice() {
        return mEtSecondTitleRithtBottomInPrice;
    }

    /**
     * Dismisses whichever windows exist; their dismiss handlers restore the activity alpha, reset
     * isShowing and call the dismiss listener.
     */
    public void dismissWithAnimation() {
        try {
            if (mBubbleWindow != null) {
                mBubbleWindow.dismiss();
            }
            if (mMyPopupWindow != null) {
                mMyPopupWindow.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public KeyBoardDialog setIsDecimalInput(boolean isDecimalInput) {
        this.isDecimalInput = isDecimalInput;
        return this;
    }

    public KeyBoardDialog setDecimalDigits(int decimalDigits) {
        this.decimalDigits = decimalDigits;
        return this;
    }

    public KeyBoardDialog setCancelClickListener(OnKeyBoardClickListener mCancelClickListener) {
        this.mCancelClickListener = mCancelClickListener;
        return this;
    }

    public KeyBoardDialog setConfirmClickListener(OnKeyBoardClickListener mConfirmClickListener) {
        this.mConfirmClickListener = mConfirmClickListener;
        return this;
    }

    public KeyBoardDialog setSecondTitleRightCountListener(OnKeyBoardClickListener mSecondTitleRightCountListener) {
        this.mSecondTitleRightCountListener = mSecondTitleRightCountListener;
        return this;
    }

    public KeyBoardDialog setDismissListener(OnKeyBoardClickListener mDismissListener) {
        this.mDismissListener = mDismissListener;
        return this;
    }


    /**
     * After this mView is null, so show() does nothing; the label lists are cleared in place,
     * which also empties lists handed in through setThirdTitleRightDateList or returned by the
     * print-set dialog.
     */
    public void destory() {
        Log.i(TAG, "destory()");
        try {
            if (mBubbleWindow != null) {
                mBubbleWindow.dismiss();
                mBubbleWindow = null;
            }
            if (mMyPopupWindow != null) {
                mMyPopupWindow.close();
                mMyPopupWindow = null;
            }
            if (mView != null) {
                mView = null;
            }
            if (dateList != null) {
                dateList.clear();
                dateList = null;
            }
            if (labelList != null) {
                labelList.clear();
                labelList = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public KeyBoardDialog clearDiscountList() {
        return this;
    }
}
