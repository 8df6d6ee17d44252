/*
 * A row that pairs a title label with a MyEditText and a symbol label, all inflated directly into
 * this RelativeLayout. When layout attributes are present, init sets the texts and colours, one
 * pixel text size shared by all three views, the title width and the field's horizontal padding.
 * It then places the symbol on the left or right edge of the field, and the field beside or below
 * the title. Those two placement methods are public, so callers can switch layouts later, and
 * setEnabled forwards the enabled state to the field.
 */
package com.talvatia.pay.saas.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvatia.pay.dialog.utils.ViewHelps;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.ui.utils.DisplayUtil;

public class TitleEditView extends RelativeLayout {
    private TextView titleTv,symbolTv;
    private MyEditText editText;

    public TitleEditView(Context context) {
        super(context);
        // Without attributes, init only inflates and finds the views, so every child looks as the
        // layout file defines it.
        init(null);
    }

    public TitleEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public TitleEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        // View.inflate with this as root attaches the layout at once, so the returned view is this
        // container and the lookups search inside it.
        View view = View.inflate(getContext(), R.layout.view_title_edit_view, this);
        titleTv = (TextView) view.findViewById(R.id.titleTv);
        editText = (MyEditText) view.findViewById(R.id.editText);
        symbolTv = (TextView) view.findViewById(R.id.symbolTv);

        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.TitleEditView);
            titleTv.setText(ta.getText(R.styleable.TitleEditView_title));
            titleTv.setTextColor(ta.getColor(R.styleable.TitleEditView_titleColor, getResources().getColor(R.color.gray_80)));

            // getDimension already returns pixels, so the value is applied as is. For example,
            // 100dp at density 2 gives 200, which is applied as 200px.
            int width = (int) ta.getDimension(R.styleable.TitleEditView_titleWidth, 0);
            if (width > 0) {
                // The params object is edited in place. A width of 0, or no titleWidth attribute,
                // falls back to WRAP_CONTENT.
                titleTv.getLayoutParams().width = width;
            } else {
                titleTv.getLayoutParams().width = LayoutParams.WRAP_CONTENT;
            }

            // Read in pixels as well: the default of 20 is treated as 20dp and converted to
            // pixels.
            int padd = (int) ta.getDimension(R.styleable.TitleEditView_textPaddLeftRight, ViewHelps.dipToPx(20));
            editText.setPadding(padd, 0, padd, 0);
            editText.setText(ta.getText(R.styleable.TitleEditView_text));
            editText.setTextColor(ta.getColor(R.styleable.TitleEditView_textColor, getResources().getColor(R.color.gray_80)));
            // Without a textBg attribute, the field falls back to R.drawable.edittext_bg.
            editText.setBackgroundResource(ta.getResourceId(R.styleable.TitleEditView_textBg, R.drawable.edittext_bg));

            symbolTv.setTextColor(ta.getColor(R.styleable.TitleEditView_symbolColor, getResources().getColor(R.color.gray_80)));
            symbolTv.setText(ta.getText(R.styleable.TitleEditView_symbol));

            // This attribute is also read directly in pixels. The default of 20dp is converted
            // once, and every view is then sized in PX units.
            int textSize = ta.getDimensionPixelSize(R.styleable.TitleEditView_textSize,ViewHelps.dipToPx(20));
            titleTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            symbolTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

            // Both layout switches run last. By default the symbol sits on the field's left edge
            // and the field sits beside the title.
            setSymbolRight(ta.getBoolean(R.styleable.TitleEditView_symbolAlignRight, false));
            setEditToBottom(ta.getBoolean(R.styleable.TitleEditView_editToBottom, false));
        }
    }
    public void setSymbolVis(int visible){
        symbolTv.setVisibility(visible);
    }
    public void setSymbolText(String symbol){
        symbolTv.setText(symbol);
    }
    public void setSymbolRight(boolean isRight) {
        // ALIGN_LEFT and ALIGN_RIGHT are swapped rather than added, because keeping both rules
        // would stretch the symbol across the whole width of the field.
        LayoutParams params = (LayoutParams) symbolTv.getLayoutParams();
        if (isRight) {
            params.removeRule(RelativeLayout.ALIGN_LEFT);
            params.addRule(RelativeLayout.ALIGN_RIGHT, R.id.editText);
        } else {
            params.removeRule(RelativeLayout.ALIGN_RIGHT);
            params.addRule(RelativeLayout.ALIGN_LEFT, R.id.editText);
        }
    }

    public void setEditToBottom(boolean isBottom) {
        LayoutParams editPar = (LayoutParams) editText.getLayoutParams();
        LayoutParams titeParams = (LayoutParams) titleTv.getLayoutParams();
        // Below mode stacks the field under the title and fixes the title height at 26dp.
        // Side-by-side mode copies the field's height value to the title so both share one row;
        // that value may be a pixel size or a MATCH_PARENT or WRAP_CONTENT constant.
        if (isBottom) {
            editPar.removeRule(RelativeLayout.RIGHT_OF);
            editPar.addRule(RelativeLayout.BELOW, R.id.titleTv);
            titeParams.height = DisplayUtil.dp2px(26);
        } else {
            editPar.removeRule(RelativeLayout.BELOW);
            editPar.addRule(RelativeLayout.RIGHT_OF, R.id.titleTv);
            titeParams.height = editPar.height;
        }
        // Setting the params again makes the changed rules take effect when this is called after
        // layout.
        titleTv.setLayoutParams(titeParams);
        editText.setLayoutParams(editPar);
    }

    public MyEditText getEditText() {
        return editText;
    }

    /**
     * The two text setters differ only in which method receives the text: setMyText here, and the
     * inherited setText in setChangeText.
     */
    public void setText(String editText) {
        this.editText.setMyText(editText);
    }

    public void setChangeText(String editText) {
        this.editText.setText(editText);
    }

    public TextView getTitleTv() {
        return titleTv;
    }

    public void setTitle(String s) {
        titleTv.setText(s);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // The state is forwarded so the field also stops taking input; the title and symbol labels
        // are left unchanged.
        super.setEnabled(enabled);
        editText.setEnabled(enabled);
    }
}
