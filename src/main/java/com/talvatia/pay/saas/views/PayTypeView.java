/*
 * Shows one PayTypeModel as a row and keeps the model's check flag in step with the row's selected
 * state. setModel copies name, icon, check and enabled state from the model, and setChecked writes
 * any later change back into that same model object, so whoever holds the model reads the current
 * choice.
 */
package com.talvatia.pay.saas.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.jarmodel.PayTypeModel;
import com.talvatia.pay.saas.utils.AppResourceUtils;

/**
 * One pay type shown as icon, name and check mark, the same row the pay-type lists use.
 */
public class PayTypeView extends FrameLayout {

    private final ImageView payImgIv;
    private final ImageView selectIv;
    private final TextView payTypeNmTv;
    /**
     * Held by reference, so setChecked changes the caller's model too.
     */
    private PayTypeModel model;

    public PayTypeView(Context context) {
        this(context, null);
    }

    public PayTypeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PayTypeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View root = LayoutInflater.from(context).inflate(R.layout.layout_pay_type, this, true);
        payImgIv = root.findViewById(R.id.payImgIv);
        selectIv = root.findViewById(R.id.selectIv);
        payTypeNmTv = root.findViewById(R.id.payTypeNmTv);
    }

    public PayTypeModel getModel() {
        return model;
    }

    public void setModel(PayTypeModel model) {
        this.model = model;
        // A null model blanks only the name; the icon, check mark and enabled state keep what the
        // previous model set.
        if (model == null) {
            payTypeNmTv.setText("");
            return;
        }
        payTypeNmTv.setText(model.getPayName());
        payImgIv.setImageResource(AppResourceUtils.getPayTypeIcon(model));
        setChecked(model.check);
        setEnabled(model.isClickEnable);
    }

    public void setChecked(boolean checked) {
        if (model != null) {
            model.check = checked;
        }
        setSelected(checked);
        selectIv.setSelected(checked);
    }

    /**
     * Reads the icon's selected state, which stays correct even when no model is set.
     */
    public boolean isChecked() {
        return selectIv.isSelected();
    }
}
