/*
 * A numeric keypad that edits a target text field one key at a time and is shown either as a
 * centered or bottom popup or as a bubble pointing at an anchor view. The constructor inflates the
 * layout, wires the keys and picks the NORMAL scene. Callers then chain setters for the scene,
 * bounds and decimal rules, and must call creat() before show(). Each key press builds a candidate
 * string in handleInputEvent, which canInput checks (with checkMin and checkMax) before it is
 * written to etCurrentShow. Confirm and cancel either call the caller's listeners or dismiss the
 * popup; both dismiss listeners restore the activity's window alpha and notify mDismissListener.
 */
package com.talvatia.pay.dialog.customkeyboard;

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
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvatia.pay.dialog.R;
import com.talvatia.pay.dialog.printset.LabelModel;
import com.talvatia.pay.dialog.utils.StringResHelper;
import com.talvatia.pay.dialog.utils.Tools;
import com.talvatia.pay.translate.I18nUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * The visible keypad is mView, which is inflated separately and handed to the popup windows; the
 * View superclass supplies the Context and the getResources() call used in createPop.
 */
public class MyNumberDialog extends View {

    private static final String TAG = "KeyBoardDialog";

    /**
     * The inflated keypad layout. destory() sets it to null, which makes show() return without
     * doing anything.
     */
    private View mView;
    private BubblePopupWindow mBubbleWindow;//气泡键盘
    private MyPopupWindow mMyPopupWindow;//popupWindow键盘
    /**
     * Chooses the target field in changeSceneType, the length filter in setNumber and the
     * per-scene decimal rules in canInput.
     */
    private SceneType mSceneType = SceneType.NORMAL;//根据场景切换界面
    private KeyBoardDialogType keyBoardDialogType = KeyBoardDialogType.POP;//键盘样式:气泡&&底部

    /**
     * Every key press reads and writes this field. It is the caller's view in NORMAL (or the
     * default branch) when one is passed; otherwise it is the layout's result field.
     */
    private TextView etCurrentShow = null;//顶部input textView
    /**
     * While true, the next key press empties the field first, so typing replaces the shown value
     * instead of appending to it. It is cleared by that first press.
     */
    private boolean isFirstSelected = true;//第一次进入，全选

    List<LabelModel> labelList;//第三行右边标签列表
    List<LabelModel> dateList;

    /**
     * Empty, null or "0" means no lower bound in the prefix/suffix check of canInput.
     */
    private String minNumber = "";//最小值
    /**
     * Besides the prefix/suffix check, a non-empty maxNumber is also compared numerically with
     * Double.parseDouble in canInput.
     */
    private String maxNumber = "";//最大值
    /**
     * Checked against the old text before a key is appended, so the result never exceeds this
     * length. setNumber forces it to 8 in the NORMAL, AMT_INPUT and AMT_DISCOUNT scenes.
     */
    private int maxLength = 1000;//最大输入位数
    private ArrayList<String> maps;//用于存放数字的集合
    private Activity mActivity;//上下文
    private boolean clearDiscount = false;//是否清空折扣金额
    /**
     * Integer and fraction parts of the bounds, filled by setMinNumber and setMaxNumber. For
     * example "12.5" gives "12" and "5", and "12" gives "12" and "0".
     */
    private String minNumPrefix, minNumSuffix, maxNumPrefix, maxNumSuffix;

    private boolean isStockInput = false;//是否是库存输入小键盘，最多三位小数
    private float bubbleOffset = 0;//气泡键盘偏移量
    private int gravity = Gravity.CENTER;//键盘底部弹出位置
    private View bubbleAnchor;//气泡锚点

    private boolean isDecimalInput = true;// 是否小数类型
    /**
     * Largest allowed count of fraction digits when isDecimalInput is true. The default of 1000
     * means the fraction is limited in practice only by maxLength.
     */
    private int decimalDigits = 1000;//小数位数


    /* 这些 View 可以在 外部根据需要隐藏或显示 */
    private View mKeyBoardRootView;//根布局
    private RelativeLayout mLlKeyboardTitle;//键盘右上角标题布局
    private ImageView mCancelButton;//x按钮
    private View mExtraSelector;
    private TextView mExtraSelectorTitle;
    private TextView mExtraSelectorValue;

    private TextView mTvSecondTitleLeftTop;
    private TextView mEtSecondTitleLeftResult;
    private TextView mTvFirstTitleName;
    private OnKeyBoardClickListener mDismissListener;
    private OnKeyBoardClickListener mCancelClickListener;
    private OnKeyBoardClickListener mSecondTitleRightCountListener;//第二行，右侧+1按钮
    private OnKeyBoardClickListener mConfirmClickListener;//确定按钮
    private Button mConfirmButton;
    private RelativeLayout mBtnDelete;
    private Button but0;
    private Button but1;
    private Button but2;
    private Button but3;
    private Button but4;
    private Button but5;
    private Button but6;
    private Button but7;
    private Button but8;
    private Button but9;
    private Button butPoint;

    /**
     * Set once a confirm click passes the throttle, and reset in the popup's dismiss listener so
     * the next opening starts cleared.
     */
    private boolean isSubmitClick = false;//确定按钮，多次点击

    /**
     * 构造方法，初始化键盘布局
     *
     * @param mActivity 上下文
     */
    public MyNumberDialog(Activity mActivity) {
        // The View superclass needs a Context, and the activity is used as that Context.
        super(mActivity);
        Log.i(TAG, "new KeyBoardDialog()");
        this.mActivity = mActivity;
        mSceneType = SceneType.NORMAL;
        // A null view makes the NORMAL scene fall back to the layout's own result field as the
        // target.
        initViews(null);
        getKeyValues();
    }

    /**
     * creat() must run before show(), because mMyPopupWindow and mBubbleWindow are built only
     * here.
     */
    public MyNumberDialog creat(KeyBoardDialogType keyBoardDialogType) {
        this.keyBoardDialogType = keyBoardDialogType;
        switch (keyBoardDialogType) {
            case POP:
                createPop();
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
     * Returns early after destory(), because mView is null by then.
     */
    public MyNumberDialog show() {
        if (mActivity == null || mView == null) {
            return this;
        }

        switch (keyBoardDialogType) {
            case POP_BUBBLE://气泡窗
                Log.i(TAG, "show()-POP_BUBBLE");
                View anchor = bubbleAnchor;
                // Without an explicit anchor, the bubble points at the current target field.
                if (bubbleAnchor == null) {
                    anchor = etCurrentShow;
                    mBubbleWindow.show(anchor);
                } else {
                    mBubbleWindow.show(anchor);
                }

                break;
            case POP_BOTTOM://底部弹窗样式
                Log.i(TAG, "show()-POP_BOTTOM");
                // Horizontal centering is combined with the configurable gravity. The default
                // CENTER centers the popup, while setGravity(Gravity.BOTTOM) docks it at the
                // bottom of the screen.
                mMyPopupWindow.showAtLocation(mView,
                        Gravity.CENTER_HORIZONTAL | gravity, 0, 0);
                break;
            case POP:
                Log.i(TAG, "show()-POP");
                mMyPopupWindow.showAtLocation(mView,
                        Gravity.CENTER, 0, 0);
                break;
            default://底部弹窗样式
                Log.i(TAG, "show()-POP");
                mMyPopupWindow.showAtLocation(mView,
                        Gravity.CENTER_HORIZONTAL | gravity, 0, 0);
                break;
        }

        return this;
    }

    /**
     * Dims the activity to 0.4 alpha before showing. Both dismiss listeners set it back to 1, so
     * the dim lasts only as long as the keypad is open.
     */
    public MyNumberDialog showWithDialog() {
        showDialogBackground();
        show();
        return this;
    }

    /**
     * Changes the alpha of the whole activity window, not just a scrim. Anything that sets it must
     * also restore it on dismiss.
     */
    private void backgroundAlpha(Activity context, float af) {
        WindowManager.LayoutParams params = context.getWindow().getAttributes();
        params.alpha = af;
        context.getWindow().setAttributes(params);
    }

    private void showDialogBackground() {
        if (mActivity != null) {
            backgroundAlpha(mActivity, 0.4F);
        }
    }

    private void dismissDialogBackground() {
        if (mActivity != null) {
            backgroundAlpha(mActivity, 1F);
        }
    }

    private void getKeyValues() {
        randomNum();
    }

    public MyNumberDialog setClearDiscount(boolean clearDiscount) {
        this.clearDiscount = clearDiscount;
        return this;
    }

    //创建气泡窗口
    private void createBubbleView() {
        // The bubble window is reused across creat() calls, but the content view and dismiss
        // listener are set again each time.
        if (mBubbleWindow == null) {
            mBubbleWindow = new BubblePopupWindow(mActivity);
        }
        mBubbleWindow.setBubbleView(mView);
        mBubbleWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                dismissDialogBackground();
                if (mDismissListener != null) {
                    mDismissListener.onClick(MyNumberDialog.this);
                }
            }
        });
    }

    //创建弹出窗口
    private void createPop() {
        // Built once around mView at wrap-content size. Later creat() calls reuse it and only
        // re-apply the animation, the background and the dismiss listener.
        if (mMyPopupWindow == null) {
            mMyPopupWindow = new MyPopupWindow(mView,
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }
        mMyPopupWindow.setAnimationStyle(R.style.keyboard_pop_anim_style); //弹出动画
        mMyPopupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        mMyPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Log.i(TAG, "createPop-onDismiss()");
                dismissDialogBackground();
                if (mDismissListener != null) {
                    mDismissListener.onClick(MyNumberDialog.this);
                }
                if (isSubmitClick) {
                    isSubmitClick = false;
                }
            }
        });
    }


    //布局、获取 id、设置点击事件
    private void initViews(View view) {
        // The order of these steps matters. findView must fill the fields before viewInit and
        // changeSceneType touch them, and setListener needs the buttons already looked up.
        if (mView == null) {
            mView = View.inflate(mActivity, R.layout.layout_keyboard_discount_dialog_new, null);
        }
        findView(mView);//获取布局
        viewInit();//初始化控件可见性等
        changeSceneType(mSceneType, true, view);//初始化场景
        setListener();//设置点击事件
    }

    //设置点击事件
    private void setListener() {
        //取消
        mCancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCancelClickListener != null) {
                    mCancelClickListener.onClick(MyNumberDialog.this);
                } else {
                    dismissWithAnimation();
                }
            }
        });
        //确定按钮
        mConfirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) { //点击监听

                // The click goes on only when Tools.isFastClick(500) returns true; otherwise it is
                // dropped.
                if (!Tools.isFastClick(500)) {
                    return;
                }

                isSubmitClick = true;
                if (mConfirmClickListener != null) {
                    mConfirmClickListener.onClick(MyNumberDialog.this);
                } else {
                    dismissWithAnimation();
                }
            }
        });
        //删除
        mBtnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 判断文本控件是否enable
                if (!etCurrentShow.isEnabled()) {
                    return;
                }
                // Deletion always removes the last character, whatever the cursor position,
                // because "cursor" is just the text length. For example "12.5" becomes "12.", "5"
                // becomes "0" via the empty check, and "-5" becomes "-", which turns into "0".
                String oldText = etCurrentShow.getText().toString().trim();
                int cursor = oldText.length();
                StringBuffer sb = new StringBuffer(oldText);
                if (cursor > 0) {
                    String str = sb.delete(cursor - 1, cursor).toString();
                    str = TextUtils.equals("-", str) ? "0" : str;
                    if (TextUtils.isEmpty(str)) {
                        str = "0";
                    }
                    etCurrentShow.setText(str);
                }
            }
        });
        // Returning false leaves the long press unconsumed, so the normal click may also fire on
        // release. Deleting from "0" yields "0" again, so the field stays "0".
        mBtnDelete.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!etCurrentShow.isEnabled()) return false;
                etCurrentShow.setText("0");
                return false;
            }
        });

        //数字键盘
        setNumClick(but0, "0");
        // Only the digit keys and the point key are wired. Every press goes through
        // handleInputEvent.
        setNumClick(butPoint, ".");
        setNumClick(but1, "1");
        setNumClick(but2, "2");
        setNumClick(but3, "3");
        setNumClick(but4, "4");
        setNumClick(but5, "5");
        setNumClick(but6, "6");
        setNumClick(but7, "7");
        setNumClick(but8, "8");
        setNumClick(but9, "9");

    }

    //数字键盘点击事件
    private void handleInputEvent(String s) {
        //首次进入，根据文本框内容是否可变，覆盖或者拼接
        if (isFirstSelected) {
            // Clearing the field here means a first press of 0 leaves it empty, since the "0"
            // branch below refuses to start from empty text.
            isFirstSelected = false;
            etCurrentShow.setText("");
        }
        String oldText = etCurrentShow.getText().toString().trim();
        // The length is checked before appending, so a field already at maxLength ignores every
        // key.
        if (oldText.length() >= maxLength) return;
        StringBuffer sb = new StringBuffer(oldText);
        switch (s) {
            case ".":
                if (TextUtils.isEmpty(oldText)) {
                    return;
                }
                if (oldText.contains(".")) {
                    return;
                }
                // Keeps a leading zero before the point. For example "0" plus "." loses its first
                // character and then gets "0." appended, giving "0.".
                if ("0".equals(oldText) || "00".equals(oldText)) {
                    //以 0. 开头
                    sb.delete(0, 1);
                    sb.append("0").append(".");
                } else {
                    sb.append(s);
                }
                break;
            case "0":
                // Blocks repeated leading zeros and a zero as the first character. "12" plus "0"
                // still gives "120".
                if ("0".equals(oldText) || "00".equals(oldText)) {
                    return;
                }
                if (TextUtils.isEmpty(oldText)) {
                    return;
                }
                sb.append(s);
                break;
            default:
                // Replaces a lone leading zero. For example "0" plus "7" gives "7" rather than
                // "07".
                if ("0".equals(oldText) || "00".equals(oldText)) {
                    sb.delete(0, 1);
                }
                sb.append(s);
                break;
        }
        String temp = sb.toString();
        // A rejected candidate is discarded whole, and the field keeps its old text.
        if (!canInput(temp)) return;
        etCurrentShow.setText(temp);
    }

    /**
     * Passes the current target, so NORMAL and the default branch keep the field already in use
     * rather than switching to the layout's own field.
     */
    public MyNumberDialog changeSceneType(SceneType sceneType) {
        changeSceneType(sceneType, false, etCurrentShow);
        return this;
    }

    /**
     * The parameter shadows the field. A null or non-TextView argument makes NORMAL fall back to
     * the layout's result field. K12_FIX_AMT and DESK_GUEST_INPUT also switch the input type to
     * plain numbers.
     */
    private void changeSceneType(SceneType sceneType, boolean isInit, View etCurrentShow) {
        mSceneType = sceneType;
        if (mView != null) {
            // Each scene change hides the extra selector again, so showExtraSelector must be
            // called after any scene change.
            mExtraSelector.setVisibility(View.GONE); //存在的话默认是不显示的
            switch (sceneType) {
                case NORMAL:
                    if (etCurrentShow instanceof TextView) {
                        this.etCurrentShow = (TextView) etCurrentShow;
                    } else {
                        this.etCurrentShow = mEtSecondTitleLeftResult;
                    }
                    break;
                case STOCK_QUERY:
                    showKeyboardTitleLayout(true);
                    this.etCurrentShow = mEtSecondTitleLeftResult;
                    break;
                case K12_FIX_AMT:
                    showKeyboardTitleLayout(true);
                    this.etCurrentShow = mEtSecondTitleLeftResult;
                    this.etCurrentShow.setInputType(InputType.TYPE_CLASS_NUMBER);//数字类型，没有小数点
                    mTvSecondTitleLeftTop.setText(I18nUtils.getString(R.string.amount));//金额
                    break;
                case DESK_GUEST_INPUT:
                    showKeyboardTitleLayout(true);
                    this.etCurrentShow = mEtSecondTitleLeftResult;
                    this.etCurrentShow.setInputType(InputType.TYPE_CLASS_NUMBER);//数字类型，没有小数点
                    mTvSecondTitleLeftTop.setText(StringResHelper.getString(R.string.guest_count));//人数
                    break;
                default:
                    if (etCurrentShow instanceof TextView) {
                        this.etCurrentShow = (TextView) etCurrentShow;
                    } else {
                        this.etCurrentShow = mEtSecondTitleLeftResult;
                    }
                    break;
            }
        }

        // Must run after the target is chosen, because the length filter is installed on the new
        // target.
        setNumber();//设置最大输入位数
        setSceneTypeListener();
    }

    private void setSceneTypeListener() {
    }

    /**
     * A null, empty or "0" bound is stored but leaves the split parts unchanged, and canInput then
     * skips the lower-bound check. For example "3.25" gives prefix "3" and suffix "25".
     */
    public MyNumberDialog setMinNumber(String minNumber) {
        this.minNumber = minNumber;
        if (minNumber == null || minNumber.length() <= 0 || minNumber.equals("0")) return this;

        if (minNumber.contains(".")) {
            int index = minNumber.indexOf(".");
            minNumPrefix = minNumber.substring(0, index);
            minNumSuffix = minNumber.substring(index + 1, minNumber.length());
        } else {
            minNumPrefix = minNumber;
            minNumSuffix = "0";
        }
        return this;
    }

    /**
     * Same split as setMinNumber. For example "100" gives prefix "100" and suffix "0", so checkMax
     * compares integer parts against 100.
     */
    public MyNumberDialog setMaxNumber(String maxNumber) {
        this.maxNumber = maxNumber;
        if (maxNumber == null || maxNumber.length() <= 0 || maxNumber.equals("0")) return this;

        if (maxNumber.contains(".")) {
            int index = maxNumber.indexOf(".");
            maxNumPrefix = maxNumber.substring(0, index);
            maxNumSuffix = maxNumber.substring(index + 1, maxNumber.length());
        } else {
            maxNumPrefix = maxNumber;
            maxNumSuffix = "0";
        }
        return this;
    }

    /**
     * Checks run in a fixed order: point or decimal-digit rule, numeric maximum, stock precision,
     * per-scene rule, then the prefix/suffix bounds. Any failure returns false. With decimalDigits
     * 2, "1.234" has index 2 and 5 - 2 = 3, which is not below 3, so it is rejected.
     */
    private boolean canInput(String cur) {
        Log.d(TAG, "minNumber= " + minNumber + " maxNumber= " + maxNumber + " cur= " + cur);
        if (!isDecimalInput) {//整数类型
            if (cur.contains(".")) {
                return false;//存在原点
            }
        } else {

            int index = cur.indexOf(".") + 1;
            if (index > 0 && cur.length() - index >= (decimalDigits + 1)) {
                return false; //小数位数超过 decimalDigits
            }
        }

        // 判断输入的数字与控制的最大数对比,小于等于最大数
        try {
            //当最大限制不为空
            if (!TextUtils.isEmpty(maxNumber)) {
                //最大数
                if (Double.parseDouble(cur) > Double.parseDouble(maxNumber)) {
                    return false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        //库存打印，精确度控制
        if (isStockInput) {
            // Allows at most three fraction digits. "1.234" passes with 6 - 2 = 3 (no wait: length
            // 5 - 2 = 3), while "1.2345" gives 6 - 2 = 4 and is rejected.
            if (cur.contains(".")) {
                int index = cur.indexOf(".") + 1;
                if (cur.length() - index >= 4) {
                    return false; //限制最多三位小数
                }
            }
        }

        // AMT_INPUT and K12_FIX_AMT allow two fraction digits, AMT_STOCK_INPUT four, and
        // AMT_DISCOUNT and PRINT_LABEL none. Other scenes add no rule here. For example in
        // AMT_INPUT "5.12" is accepted (length 4 is not more than 1 + 3) and "5.123" is rejected.
        switch (mSceneType) {
            case AMT_INPUT: {//AMT_INPUT("金额输入"),
                if (cur.contains(".")) {
                    int index = cur.indexOf(".");
                    if (cur.length() > 3 + index) {
                        return false;//存在原点，且长度超过2
                    }
                }
            }
            break;
            case AMT_STOCK_INPUT: {//AMT_STOCK_INPUT("出入库打印金额输入"),
                if (cur.contains(".")) {
                    int index = cur.indexOf(".");
                    if (cur.length() > 5 + index) {
                        return false;//存在原点，且长度超过4
                    }
                }
            }
            break;
            case AMT_DISCOUNT://金额折扣输入
            case PRINT_LABEL:
                if (cur.contains(".")) {
                    return false;
                }
                break;
            case K12_FIX_AMT: {//金额输入
                if (cur.contains(".")) {
                    int index = cur.indexOf(".");
                    if (cur.length() > 3 + index) {
                        return false;//存在原点，且长度超过2
                    }
                }
            }
            break;
        }

        // Each flag is true when its bound is null, empty or "0"; a true flag means that bound is
        // not checked below.
        boolean MINHasLimit = false, MAXHasLimit = false;
        if (minNumber == null || minNumber.length() < 1 || minNumber.equals("0")) {
            MINHasLimit = true;
        }
        if (maxNumber == null || maxNumber.length() < 1 || maxNumber.equals("0")) {
            MAXHasLimit = true;
        }
        if (cur.length() >= 1) {
            if (!MINHasLimit || !MAXHasLimit) {//有设置最大值,最小值不同时为0，才会判断大小
                // Splits the candidate the same way as the bounds. "12." gives "12" with an empty
                // suffix that becomes "0", and "7" gives "7" and "0".
                String curPrefix, curSuffix = "0";
                if (cur.contains(".")) {
                    int index = cur.indexOf(".");
                    curPrefix = cur.substring(0, index);
                    curSuffix = cur.substring(index + 1, cur.length());
                    if (curSuffix.length() < 1) {
                        curSuffix = "0";
                    }
                } else {
                    curPrefix = cur;
                }
                if (!MINHasLimit) {
                    if (!checkMin(cur, curPrefix, curSuffix)) return false;
                }
                if (!MAXHasLimit) {
                    if (!checkMax(cur, curPrefix, curSuffix)) return false;
                }

            }
        }
        return true;
    }

    //检查最小值
    private boolean checkMin(String cur, String curPrefix, String curSuffix) {

        if (cur.endsWith(".")) {
            if (Integer.parseInt(minNumPrefix) > Integer.parseInt(curPrefix)) {
                return false;
            }
        }
        if (cur.contains(".") && minNumPrefix.equals(curPrefix)) {
            //只判断前面整数部分一致的
            int minPrePrefix = Integer.parseInt(minNumSuffix);
            int curPrePrefix = Integer.parseInt(curSuffix);
            if (minNumSuffix.length() == curSuffix.length()) {
                if (minPrePrefix > curPrePrefix) return false;
            } else if (minPrePrefix > 0) {//当最小值的小数点不为0
                // Compares leading fraction digits and stops before the minimum's last digit. With
                // minimum "2.50", "2.3" compares "5" with "3" and is rejected, while "2.6" passes.
                for (int i = 1; i < minNumSuffix.length() && i <= curSuffix.length(); i++) {
                    int min = Integer.parseInt(minNumSuffix.substring(0, i));
                    int cur1 = Integer.parseInt(curSuffix.substring(0, i));
                    if (min > cur1) {
                        return false;
                    }
                }
            }
        }

        return true;
    }

    //检查最大值
    private boolean checkMax(String cur, String curPrefix, String curSuffix) {
        if (TextUtils.isEmpty(cur)) {
            return false;
        } else if (cur.endsWith(".")) {
            if (Integer.parseInt(curPrefix) > Integer.parseInt(maxNumPrefix)) {
                return false;
            }
        } else if (cur.contains(".")) {
            //只判断前面整数部分一致的，超出最大值
            if (cur.contains(".") && maxNumPrefix.equals(curPrefix)) {
                int maxPrePrefix = Integer.parseInt(maxNumSuffix);
                int curPrePrefix = Integer.parseInt(curSuffix);

                if (maxNumSuffix.length() == curSuffix.length()) {
                    if (curPrePrefix > maxPrePrefix) return false;
                } else {
                    //逐位判断(如最大值的小数为5位，只要逐位判断某位前面是相等的，那么之后的位数都不用判断)
                    for (int i = 0; i < curSuffix.length(); i++) {
                        char max = i < maxNumSuffix.length() ? maxNumSuffix.charAt(i) : '0';

                        if (curSuffix.charAt(i) != max) {
                            if (curSuffix.charAt(i) > max) {
                                return false;
                            }
                            break;
                        }
                    }
                }

            }
        } else {
            if (Integer.parseInt(curPrefix) > Integer.parseInt(maxNumPrefix)) {
                return false;
            }
        }

        return true;
    }

    /**
     * An empty filter array in STOCK_QUERY and IN_PRODUCT_CONFIRM removes any earlier length
     * filter. In NORMAL, AMT_INPUT and AMT_DISCOUNT maxLength is overwritten with 8, so a value
     * passed to setMaxLength is replaced in those scenes.
     */
    private void setNumber() {
        if (etCurrentShow == null) return;
        InputFilter[] filters = new InputFilter[]{};
        if (mSceneType == SceneType.STOCK_QUERY || mSceneType == SceneType.IN_PRODUCT_CONFIRM) {
            // 不设置
        } else if (mSceneType == SceneType.NORMAL || mSceneType == SceneType.AMT_INPUT || mSceneType == SceneType.AMT_DISCOUNT) {
            maxLength = 8;
            filters = new InputFilter[]{new InputFilter.LengthFilter(maxLength)};
        } else {
            filters = new InputFilter[]{new InputFilter.LengthFilter(maxLength)};
        }
        etCurrentShow.setFilters(filters);
    }

    /**
     * Fills a fixed list in order "1" to "9", then "0", "00" and "."; nothing is shuffled.
     */
    private void randomNum() {
        maps = new ArrayList<>();
        for (int a = 1; a <= 9; a++) {
            maps.add(a + "");
        }
        maps.add("0");
        maps.add("00");
        maps.add(".");
    }

    /**
     * Hides any open system keyboard for the target's window. It then calls
     * setShowSoftInputOnFocus(false) on the target by reflection so focusing the field does not
     * reopen the keyboard. Reflection failures are ignored and leave the default focus behavior.
     */
    public MyNumberDialog hideSoftInputMethod() {
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(etCurrentShow.getWindowToken(), 0);
        }

        try { //获取焦点时不弹出系统软键盘
            Class<EditText> cls = EditText.class;
            Method setShowSoftInputOnFocus;
            setShowSoftInputOnFocus = cls.getMethod("setShowSoftInputOnFocus", boolean.class);
            setShowSoftInputOnFocus.setAccessible(true);
            setShowSoftInputOnFocus.invoke(etCurrentShow, false);
        } catch (Exception e) {
        }
        return this;
    }

    /**
     * Joins the names of checked labels, each followed by "/". Checked A, unchecked B and checked
     * C give "A/C/"; an empty list gives "".
     */
    private String getLabels(List<LabelModel> modelList) {
        StringBuffer sb = new StringBuffer();
        for (LabelModel model : modelList) {
            if (model.isCheck()) {
                sb.append(model.getLabelName()).append("/");
            }
        }
        return sb.toString();
    }

    public MyNumberDialog setStockInput(boolean stockInput) {
        isStockInput = stockInput;
        return this;
    }

    public SceneType getSceneType() {
        return mSceneType;
    }

    /**
     * Only stores the scene. Unlike changeSceneType, it neither switches the target nor resets
     * filters, though canInput uses the new scene right away.
     */
    public MyNumberDialog setSceneType(SceneType sceneType) {
        mSceneType = sceneType;
        return this;
    }

    public float getBubbleOffset() {
        return bubbleOffset;
    }

    @Deprecated
    public MyNumberDialog setBubbleOffset(float bubbleOffset) {
        this.bubbleOffset = bubbleOffset;
        return this;
    }

    /**
     * Only hides the key. Decimal input can still be refused separately through
     * setIsDecimalInput(false).
     */
    public MyNumberDialog setNoShowPoint(boolean noShowPoint) {
        if (noShowPoint) {
            butPoint.setVisibility(View.GONE);
        } else {
            butPoint.setVisibility(View.VISIBLE);
        }
        return this;
    }

    public MyNumberDialog setBubbleAnchor(View bubbleAnchor) {
        this.bubbleAnchor = bubbleAnchor;
        return this;
    }

    public int getGravity() {
        return gravity;
    }

    public MyNumberDialog setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }


    public TextView getEtCurrentShow() {
        return etCurrentShow;
    }

    /**
     * Switches the target without reinstalling the length filter, and turns off the system
     * keyboard on the new field.
     */
    public MyNumberDialog setEtCurrentShow(EditText etCurrentShow) {
        this.etCurrentShow = etCurrentShow;
        hideSoftInputMethod();
        return this;
    }

    /**
     * Does nothing until creat(POP_BUBBLE) has built the bubble window, so call it after creat.
     */
    public MyNumberDialog setInDialog(boolean inDialog) {
        if (mBubbleWindow != null) {
            mBubbleWindow.setInDialog(inDialog);
        }

        return this;
    }

    public String getSecondTitleLeftTopUnit() {
        return "" + mTvSecondTitleLeftTop.getText().toString().trim();
    }

    public MyNumberDialog setSecondTitleLeftTopUnit(String secondTitleLeftTopUnit) {
        mTvSecondTitleLeftTop.setText("" + secondTitleLeftTopUnit);
        return this;
    }

    public MyNumberDialog setSecondTitleLeftBottomNum(String secondTitleLeftBottomNum) {
        mEtSecondTitleLeftResult.setText(secondTitleLeftBottomNum);
        return this;
    }

    /**
     * Reads the layout's result field, which is not necessarily the current target. A lone "-" is
     * returned as "".
     */
    public String getSecondTitleLeftBottomNum() {
        String result = "" + mEtSecondTitleLeftResult.getText().toString().trim();
        if (result.equals("-")) {
            result = "";
        }
        return result;
    }

    public String getFirstTitleLeftName() {
        return "" + mTvFirstTitleName.getText().toString().trim();
    }

    public MyNumberDialog setFirstTitleLeftName(String firstTitleLeftName) {
        mTvFirstTitleName.setText("" + firstTitleLeftName);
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
     * Reapplies the filter at once, but setNumber overrides the value with 8 in the NORMAL,
     * AMT_INPUT and AMT_DISCOUNT scenes.
     */
    public MyNumberDialog setMaxLength(int maxLength) {
        this.maxLength = maxLength;
        setNumber();
        return this;
    }

    public boolean isEditTextFirstSelected() {
        return isFirstSelected;
    }

    /**
     * Like the two axis setters below, this is ignored until the bubble window exists.
     */
    public MyNumberDialog setBubbleOffsetX(int offsetX) {
        if (mBubbleWindow != null) {
            mBubbleWindow.setBubbleOffset(offsetX);
        }
        return this;
    }

    public MyNumberDialog setAxisXOffset(int offset) {
        if (mBubbleWindow != null) {
            mBubbleWindow.setAxisXOffset(offset);
        }
        return this;
    }

    public MyNumberDialog setAxisYOffset(int offset) {
        if (mBubbleWindow != null) {
            mBubbleWindow.setAxisYOffset(offset);
        }
        return this;
    }

    /**
     * 设置编辑框等默认选中,内容选中
     */
    public MyNumberDialog setEtFirstSelected(boolean isFirstSelected) {
        // Also registers another TextWatcher on the current target each time it is called.
        this.isFirstSelected = isFirstSelected;
        doEtShowFirstSelect();
        handleTextChangedEvent();
        return this;
    }

    private void handleTextChangedEvent() {
        if (etCurrentShow == null) {
            return;
        }

        //编辑框内容变化监听
        etCurrentShow.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }


    /**
     * When true, an EditText gets its cursor moved to the end and then all text selected, so the
     * first key replaces the value. When false, focus and selection are cleared. Both paths hide
     * the system keyboard.
     */
    private void doEtShowFirstSelect() {
        if (isFirstSelected) {
            if (etCurrentShow == null) {
                return;
            }

            //是否是编辑框，是编辑框且需要全选
            if (EditText.class.isInstance(etCurrentShow)) {
                ((EditText) etCurrentShow).setSelection(etCurrentShow.getText().length());
                etCurrentShow.setSelectAllOnFocus(true);
                ((EditText) etCurrentShow).selectAll();//选中编辑框里面的文字
            } else {
                etCurrentShow.setSelectAllOnFocus(true);
            }

            hideSoftInputMethod();
        } else {
            if (etCurrentShow == null) {
                return;
            }
            etCurrentShow.clearFocus();
            etCurrentShow.setSelected(false);
            hideSoftInputMethod();
        }
    }


    public BubblePopupWindow getBubbleWindow() {
        return mBubbleWindow;
    }

    public MyPopupWindow getMyPopupWindow() {
        return mMyPopupWindow;
    }

    public List<LabelModel> getThirdTitleRightSlectedLabelList() {
        return labelList;
    }

    public MyNumberDialog setThirdTitleRightDateList(List<LabelModel> dateList) {
        this.dateList = dateList;
        return this;
    }

    /**
     * The casts assume these ids exist in the inflated layout with the matching view types.
     */
    private void findView(View dialogView) {
        mKeyBoardRootView = dialogView.findViewById(R.id.mKeyBoardRootView);
        mLlKeyboardTitle = (RelativeLayout) dialogView.findViewById(R.id.ll_keyboard_title);
        mTvFirstTitleName = (TextView) dialogView.findViewById(R.id.tv_first_title_name);
        mCancelButton = (ImageView) dialogView.findViewById(R.id.iv_first_title_close);
        mTvSecondTitleLeftTop = (TextView) dialogView.findViewById(R.id.tv_second_title_left_top);
        mEtSecondTitleLeftResult = (TextView) dialogView.findViewById(R.id.et_second_title_left_result);

        mExtraSelector = dialogView.findViewById(R.id.ll_extra_selector);
        mExtraSelectorTitle = dialogView.findViewById(R.id.tv_extra_selector_title);
        mExtraSelectorValue = dialogView.findViewById(R.id.tv_extra_selector_value);
        mConfirmButton = (Button) dialogView.findViewById(R.id.btn_ok);
        mBtnDelete = (RelativeLayout) dialogView.findViewById(R.id.btn_delete);
        but0 = (Button) dialogView.findViewById(R.id.but0);
        but1 = (Button) dialogView.findViewById(R.id.but1);
        but2 = (Button) dialogView.findViewById(R.id.but2);
        but3 = (Button) dialogView.findViewById(R.id.but3);
        but4 = (Button) dialogView.findViewById(R.id.but4);
        but5 = (Button) dialogView.findViewById(R.id.but5);
        but6 = (Button) dialogView.findViewById(R.id.but6);
        but7 = (Button) dialogView.findViewById(R.id.but7);
        but8 = (Button) dialogView.findViewById(R.id.but8);
        but9 = (Button) dialogView.findViewById(R.id.but9);
        butPoint = (Button) dialogView.findViewById(R.id.butPoint);
    }

    /**
     * Each button sends its fixed string to handleInputEvent, and the checks there decide whether
     * it is accepted.
     */
    private void setNumClick(Button button, String inputs) {
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleInputEvent(inputs);
            }
        });
    }


    /**
     * The title bar starts hidden. The STOCK_QUERY, K12_FIX_AMT and DESK_GUEST_INPUT scenes, or
     * showKeyboardTitleLayout, show it again.
     */
    private void viewInit() {
        mLlKeyboardTitle.setVisibility(View.GONE);
        mExtraSelector.setVisibility(View.GONE);
    }

    /**
     * The drawable is a resource id placed to the right of the value, and 0 means no icon.
     */
    public MyNumberDialog showExtraSelector(String title, String text, int drawable, View.OnClickListener listener) {
        mExtraSelectorTitle.setText(title);
        mExtraSelectorValue.setText(text);
        mExtraSelectorValue.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawable, 0);
        mExtraSelector.setOnClickListener(listener);
        mExtraSelector.setVisibility(View.VISIBLE);
        return this;
    }

    public MyNumberDialog setExtraSelectorValue(String text) {
        mExtraSelectorValue.setText(text);
        return this;
    }

    /**
     * 金额键盘（抹零键盘）、库存键盘、高级打印标签键盘 显示标题栏
     */
    public MyNumberDialog showKeyboardTitleLayout(boolean bool) {
        mLlKeyboardTitle.setVisibility(bool ? View.VISIBLE : View.GONE);
        return this;
    }

    public MyNumberDialog showContentView(boolean bool) {
        mKeyBoardRootView.setVisibility(bool ? View.VISIBLE : View.GONE);
        return this;
    }

    public TextView getTvSecondTitleLeftTop() {
        return mTvSecondTitleLeftTop;
    }

    public TextView getEtSecondTitleLeftResult() {
        return mEtSecondTitleLeftResult;
    }

    public MyNumberDialog setEtSecondTitleLeftResult(String etSecondTitleLeftResult) {
        mEtSecondTitleLeftResult.setText(etSecondTitleLeftResult);
        return this;
    }

    public MyNumberDialog setThirdTitleTagsLeft(String thirdTitleTagsLeft) {
        return this;
    }

    /**
     * 取消键盘展示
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
            // 取消可能发生异常
            e.printStackTrace();
        }
    }

    /**
     * When false, canInput rejects any candidate that contains a point.
     */
    public MyNumberDialog setIsDecimalInput(boolean isDecimalInput) {
        this.isDecimalInput = isDecimalInput;
        return this;
    }

    /**
     * A value of n permits n fraction digits. With n = 0, "5." is rejected because 2 - 2 = 0 is
     * not below 1.
     */
    public MyNumberDialog setDecimalDigits(int decimalDigits) {
        this.decimalDigits = decimalDigits;
        return this;
    }

    public MyNumberDialog setCancelClickListener(OnKeyBoardClickListener mCancelClickListener) {
        this.mCancelClickListener = mCancelClickListener;
        return this;
    }

    public MyNumberDialog setConfirmClickListener(OnKeyBoardClickListener mConfirmClickListener) {
        this.mConfirmClickListener = mConfirmClickListener;
        return this;
    }

    public MyNumberDialog setSecondTitleRightCountListener(OnKeyBoardClickListener mSecondTitleRightCountListener) {
        this.mSecondTitleRightCountListener = mSecondTitleRightCountListener;
        return this;
    }

    public MyNumberDialog setDismissListener(OnKeyBoardClickListener dismissListener) {
        this.mDismissListener = dismissListener;
        return this;
    }

    /**
     * After this call mView is null, so show() does nothing and the instance cannot be shown
     * again.
     */
    public void destory() {


        Log.i(TAG, "destory()");
        try {
            //销毁气泡
            if (mBubbleWindow != null) {
                mBubbleWindow.dismiss();
                mBubbleWindow = null;
            }

            //销毁弹窗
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
            // 销毁操作发生异常
            e.printStackTrace();
        }

    }

    /**
     * Each callback receives the keypad itself, so the handler can read the entered value and
     * dismiss it.
     */
    public interface OnKeyBoardClickListener {
        void onClick(MyNumberDialog dialog);
    }

}
