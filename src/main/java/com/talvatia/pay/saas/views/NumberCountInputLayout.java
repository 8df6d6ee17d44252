/*
 * A quantity stepper with minus and plus buttons around an EditText. Tapping the field opens a
 * custom keyboard dialog for typing a value. The shared field count is updated by the buttons, by
 * setCount and setEtCount, and by parsing every text change. Each parsed change is reported
 * through OnNumberCountChange. befourCount holds the last value set by the caller, shown in
 * brackets and restored if the keyboard closes with an empty field.
 */
package com.talvatia.pay.saas.views;

import android.app.Activity;
import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialogType;
import com.talvatia.pay.dialog.customkeyboard.SceneType;
import com.talvatia.pay.dialog.utils.DigitsInputFilter;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.listener.OnTextChangeListener;
import com.talvatia.pay.saas.utils.StringHelp;

public class NumberCountInputLayout extends LinearLayout implements View.OnClickListener {
    private LinearLayout numberCountInputLl;
    private TextView removeCountTv;
    private EditText countEt;
    private TextView addCountTv;
    private TextView befourTv;
    /**
     * The formatted value from the last setCount or setEtCount call. The keyboard dismiss handler
     * writes it back when the field is left empty.
     */
    private String befourCount;
    private KeyBoardDialog keyBoardDialog = null;
    /**
     * The current quantity. The buttons change it, and the text listener sets it again on every
     * edit, so it follows the field text.
     */
    private double count = 0;
    /**
     * This is 2^30 − 1, which is 1073741823. Only the plus button checks it, and typed input is
     * limited by the 8-character filter instead.
     */
    private int maxCount = 1024 * 1024 * 1024 - 1;

    public NumberCountInputLayout(Context context) {
        this(context, null);
    }

    public NumberCountInputLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public NumberCountInputLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        init();
    }

    private void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_number_count_input, this, false);
        addView(view);
        numberCountInputLl = findViewById(R.id.numberCountInputLl);
        removeCountTv = findViewById(R.id.removeCountTv);
        countEt = findViewById(R.id.countEt);
        addCountTv = findViewById(R.id.addCountTv);
        befourTv = findViewById(R.id.befourTv);

        removeCountTv.setOnClickListener(this);
        addCountTv.setOnClickListener(this);
        numberCountInputLl.setOnClickListener(this);
        countEt.addTextChangedListener(new OnTextChangeListener() {
            // Digit rules come from DigitsInputFilter for the IN_PRODUCT scene, plus a limit of 8
            // characters. The filters are applied on each text change, so they take effect from
            // the first edit onward.
            InputFilter inputFilters[] = {new DigitsInputFilter(SceneType.IN_PRODUCT.getCode()), new InputFilter.LengthFilter(8)};

            @Override
            public void onTextChange(String data) {
                countEt.setFilters(inputFilters);
                // An emptied field is counted as 1, not 0. The field still shows empty, but count
                // and the callback report 1.
                if (data.length() < 1) {
                    data = "1";
                }
                // Text that fails to parse leaves count at its previous value, and the callback
                // still fires with that value.
                try {
                    count = Double.parseDouble(data);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                if (onNumberCountChange != null) {
                    onNumberCountChange.numberChange(count);
                }
            }
        });
        countEt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // The dialog is created once and reused. It needs the view's context to be an
                    // Activity, because of the cast.
                    if (v == countEt) {
                        if (keyBoardDialog == null) {
                            keyBoardDialog = new KeyBoardDialog((Activity) v.getContext(), countEt, SceneType.NORMAL);
                        }
                        keyBoardDialog.creat(KeyBoardDialogType.POP_BUBBLE)
                                .setEtFirstSelected(true)
                                .setGravity(Gravity.BOTTOM)
                                .setBubbleOffset(0)
                                .setStockInput(true)
                                .show()
                                .setDismissListener(new KeyBoardDialog.OnKeyBoardClickListener() {
                                    @Override
                                    public void onClick(KeyBoardDialog dialog) {
                                        // If the keyboard closes with blank input, the last value
                                        // set by the caller is put back rather than leaving the
                                        // field empty.
                                        if (dialog.getEtCurrentShow().getText().toString().trim().length() < 1) {
                                            dialog.getEtCurrentShow().setText(befourCount);
                                        }
                                    }
                                });
                    }
                }
                // Returning false lets the EditText handle the touch as usual, as well as showing
                // the keyboard.
                return false;
            }
        });
    }

    /**
     * The field shows count, while the bracketed label shows the raw befourCount double. For
     * example, setCount(3, 5) puts the formatted 5 in the field and "(3.0)" in the label.
     */
    public void setCount(double befourCount, double count) {
        this.count = count;
        this.befourCount = StringHelp.formatDoubleCount(count);
        countEt.setText(this.befourCount);
        befourTv.setText("(" + befourCount + ")");
    }

    /**
     * Stores the formatted value as the field's tag, not its text, so nothing visible changes and
     * no text-change callback fires.
     */
    public void setEtCount(double count) {
        this.count = count;
        this.befourCount = StringHelp.formatDoubleCount(count);
        countEt.setTag(this.befourCount);
    }

    public void setCount(double count) {
        this.count = count;
        this.befourCount = StringHelp.formatDoubleCount(count);
        countEt.setText(this.befourCount);
        befourTv.setText("(" + this.befourCount + ")");
    }

    public void setOnNumberCountChange(OnNumberCountChange onNumberCountChange) {
        this.onNumberCountChange = onNumberCountChange;
    }

    private OnNumberCountChange onNumberCountChange;

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Setting the text goes through the text listener, which parses it again and reports the
        // new count. For example, 5 becomes 6 and the listener receives 6.
        if (id == R.id.addCountTv) {
            if (count < maxCount) {
                count++;
            }
            countEt.setText(StringHelp.formatDoubleCount(count));
        } else if (id == R.id.removeCountTv) {
            // The value is clamped at 0: pressing minus at 0 goes to −1 and then back to 0, and
            // the field is rewritten as 0.
            count--;
            if (count < 0) {
                count = 0;
            }
            countEt.setText(StringHelp.formatDoubleCount(count));
        }
    }

    public interface OnNumberCountChange {
        void numberChange(double count);
    }
}
