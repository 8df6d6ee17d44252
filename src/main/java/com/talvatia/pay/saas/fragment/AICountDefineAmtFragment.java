/*
 * Full-screen dialog fragment where the user edits up to three preset amounts, stored under the
 * MMKV keys ai_define_amt_1 to ai_define_amt_3. initView loads each stored value into its field,
 * with defaults of 50, 100 and 200, and leaves a field blank when its value is not positive.
 * Touching a field opens one shared custom amount keyboard in place of the system keyboard.
 * Confirm parses all three fields and rejects the case where none is positive. It then saves any
 * non-positive entry as -1, notifies AIDefineListener and dismisses.
 */
package com.talvatia.pay.saas.fragment;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialogType;
import com.talvatia.pay.dialog.customkeyboard.SceneType;
import com.talvatia.pay.dialog.utils.ViewHelps;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.databinding.DialogAiCountDefineLayoutBinding;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.AppUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.MmkvUtil;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

public class AICountDefineAmtFragment extends DialogFragment implements DialogInterface.OnShowListener, View.OnTouchListener {

    /**
     * Bound to the inflated root in onCreateView; null until then.
     */
    DialogAiCountDefineLayoutBinding binding;

    public interface AIDefineListener {
        void defineCallback();
    }

    public final String TAG = getClass().getSimpleName();
    private EditText amtEt1;
    private EditText amtEt2;
    private EditText amtEt3;

    protected ViewGroup viewGroup;
    protected View rootView;
    private View bgView;
    private View cancelBtn;
    private int mLayout;
    /**
     * Created on first use and reused for all three fields. Each open reconfigures it for the
     * field that was touched.
     */
    private KeyBoardDialog keyBoardDialog;
    private AIDefineListener mListener;

    /**
     * getView() is null before onCreateView returns and after onDestroyView, so this only works
     * from onViewCreated until the view is destroyed.
     */
    public <T extends View> T findViewById(int id) {
        return getView().findViewById(id);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        XLog.i(TAG + " onCreateView");
        viewGroup = container;
        // The dialog already exists when onCreateView runs, so its window can be styled here. The
        // no-title feature has to be requested before content is added to the window.
        Window window = getDialog().getWindow();
        window.requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setOnShowListener(this);
        getDialog().setCanceledOnTouchOutside(false);
        // Zero decor padding, MATCH_PARENT size and a transparent background let the layout cover
        // the whole screen and draw its own backdrop.
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        window.setBackgroundDrawable(new ColorDrawable(0));


        mLayout = R.layout.dialog_ai_count_define_layout;
        if (mLayout != 0) {
            rootView = inflater.inflate(mLayout, container, false);
            binding = DialogAiCountDefineLayoutBinding.bind(rootView);
            return rootView;
        } else {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        XLog.i(TAG + " onViewCreated onViewCreated");
        bgView = findViewById(R.id.bgView);

        initView();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        XLog.i(TAG + " onCreate");
    }


    @Override
    public void onShow(DialogInterface dialog) {

    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        XLog.i(TAG + " onHiddenChanged hidden=" + hidden);

        // Hiding the fragment closes the dialog rather than leaving it hidden.
        if (hidden) {
            dismiss();
        }
    }

    @Override
    public void dismiss() {
        // Exceptions from the dismiss transaction are printed and swallowed, so callers need no
        // guard.
        try {
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        XLog.i(TAG + " onDestroyView");
    }

    protected void toast(int res) {
        // Negative ids are skipped; any other id goes to getString.
        if (res < 0) {
            return;
        }
        String string = getString(res);
        toast(string);
    }

    protected void toast(CharSequence toast) {
        AppInfoUtils.toast(toast.toString());
    }

    protected void initView() {
        cancelBtn = findViewById(R.id.cancelBtn);

        amtEt1 = findViewById(R.id.amt1Tv);
        amtEt2 = findViewById(R.id.amt2Tv);
        amtEt3 = findViewById(R.id.amt3Tv);

        // Values are stored as longs and shown through StringHelp.formatMoneyFen, and zero or -1
        // shows an empty field. Example: with nothing stored yet, the fields show the formatted
        // defaults 50, 100 and 200.
        long amt1 = MmkvUtil.get("ai_define_amt_1", 50L);
        long amt2 = MmkvUtil.get("ai_define_amt_2", 100L);
        long amt3 = MmkvUtil.get("ai_define_amt_3", 200L);

        amtEt1.setText(amt1 > 0 ? StringHelp.formatMoneyFen(amt1) : "");
        amtEt2.setText(amt2 > 0 ? StringHelp.formatMoneyFen(amt2) : "");
        amtEt3.setText(amt3 > 0 ? StringHelp.formatMoneyFen(amt3) : "");

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        findViewById(R.id.confirmBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fields are read only here, after the custom keyboard has written into them.
                // AmtHelps.strToAmt turns each text into the long that gets stored.
                long amt1 = AmtHelps.strToAmt(amtEt1.getText().toString()).longValue();
                long amt2 = AmtHelps.strToAmt(amtEt2.getText().toString()).longValue();
                long amt3 = AmtHelps.strToAmt(amtEt3.getText().toString()).longValue();
                // Example: if all three fields are empty or zero, each value is 0 or less. A toast
                // is shown, nothing is saved and the dialog stays open.
                if (amt1 <= 0 && amt2 <= 0 && amt3 <= 0) {
                    toast(I18nUtils.getString(R.string.zhi_shao_she_zhi_yi_ge_jin_e));
                    return;
                }
                // A stored -1 is not positive, so initView shows that slot empty next time.
                // Example: if only the second field is positive, the saved values are -1, amt2 and
                // -1.
                MmkvUtil.put("ai_define_amt_1", amt1 > 0 ? amt1 : -1L);
                MmkvUtil.put("ai_define_amt_2", amt2 > 0 ? amt2 : -1L);
                MmkvUtil.put("ai_define_amt_3", amt3 > 0 ? amt3 : -1L);

                // The listener runs after all three keys are written, so it can read the new
                // values.
                if (mListener != null) {
                    mListener.defineCallback();
                }
                dismiss();
            }
        });

        // This fragment is the touch listener for all three fields, and onTouch picks the field by
        // its view id.
        amtEt1.setOnTouchListener(this);
        amtEt2.setOnTouchListener(this);
        amtEt3.setOnTouchListener(this);

    }

    public void setListener(AIDefineListener listener) {
        this.mListener = listener;
    }

    private void showAmtKeyBoard(EditText editText) {
        if (keyBoardDialog == null) {
            keyBoardDialog = new KeyBoardDialog(AppUtils.unwrap(getContext()));
        }
        // Reconfigured on every call: AMT_INPUT scene, two decimal digits, limits "0" to
        // "10000000" given as strings, and the bubble anchored to the touched field with bottom
        // gravity. Confirm only closes the keyboard, and the entered text stays in the field until
        // the confirm button reads it.
        keyBoardDialog.changeSceneType(SceneType.AMT_INPUT)
                .setEtCurrentShow(editText)
                .setEtFirstSelected(true)
                .creat(KeyBoardDialogType.POP_BUBBLE)
                .setTextChangeEnable(false)
                .setDecimalDigits(2)
                .setTextChangeLinkLifeCycle(false)
                .setBubbleAnchor(editText)
                .setGravity(Gravity.BOTTOM)
                .setConfirmClickListener(new KeyBoardDialog.OnKeyBoardClickListener() {
                    @Override
                    public void onClick(KeyBoardDialog keyBoardDialog) {
                        keyBoardDialog.dismissWithAnimation();
                    }
                })
                .setBubbleOffset(ViewHelps.dipToPx(0))
                .setMinNumber("0")
                .setMaxNumber("10000000")
                .show();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true for every event stops the EditText's own touch handling, so it takes no
        // focus and raises no system keyboard. The down event does nothing and a fast repeat up is
        // dropped. Any other event opens the custom keyboard for the touched field.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            if (ClickUtils.isFastDoubleClick()) return true;
        }
        if (v.getId() == R.id.amt1Tv) {
            showAmtKeyBoard(amtEt1);
        } else if (v.getId() == R.id.amt2Tv) {
            showAmtKeyBoard(amtEt2);
        } else if (v.getId() == R.id.amt3Tv) {
            showAmtKeyBoard(amtEt3);
        }
        return true;
    }
}
