/*
 * Binds editable setting rows: each row shows an InputModel's title, value and unit in a TextView,
 * an EditText and a unit TextView, and keeps the model's value in step with what is typed. Rows
 * are recycled, so the EditText carries its current TextWatcher in its own tag under the input
 * view id. The next bind uses that tag to find and detach the old watcher before the text is
 * reset. The keyboard type is chosen from the model's inputType in setInputType after the text is
 * set.
 */
package com.talvatia.pay.saas.adapter;

import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.config.SettingConst;
import com.talvatia.pay.saas.config.item.childitem.InputModel;
import com.talvatia.pay.saas.utils.NullCheck;
import com.talvatia.pay.saas.views.recyclerview.BaseAdapter;
import com.talvatia.pay.saas.views.recyclerview.BaseHolder;

import java.util.List;

/**
 * 文件名：CfgInputAdapter
 * 描    述：输入项
 */
public class CfgInputAdapter extends BaseAdapter<InputModel> {
    public CfgInputAdapter(List<InputModel> mList, int layoutId) {
        super(mList, layoutId);
    }

    @Override
    protected void bindItemView(int position, BaseHolder<InputModel> holder, InputModel model) {
        TextView titleTv = (TextView) holder.getView(R.id.cfg_input_item_tv_title);
        EditText inputEt = (EditText) holder.getView(R.id.cfg_input_item_et_input);
        TextView inputUnit = (TextView) holder.getView(R.id.cfg_input_item_tv_unit);
        // Detaching the old watcher first matters: without it, the setText below would fire the
        // previous row's watcher and overwrite that earlier model's value with this row's text.
        Object oldWatcher = inputEt.getTag(R.id.cfg_input_item_et_input);
        if (oldWatcher instanceof TextWatcher) {
            inputEt.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        if (model != null) {
            titleTv.setText(NullCheck.getString(model.title));
            inputEt.setText(NullCheck.getString(model.value));
            // Puts the cursor after the last character, so a six-character value leaves the
            // selection at index 6.
            inputEt.setSelection(NullCheck.getString(model.value).length());
            inputUnit.setText(NullCheck.getString(model.unit));
            setInputType(inputEt, model);
        }
        // The watcher from the previous bind is removed above and only this row's watcher is kept
        // on the EditText; every keystroke writes straight back into model.value.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                model.value = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        inputEt.addTextChangedListener(watcher);
        // Storing the watcher as a tag keyed by the input view id lets the next bind of this
        // holder find and remove it.
        inputEt.setTag(R.id.cfg_input_item_et_input, watcher);
    }

    /**
     * 设置输入法
     */
    private void setInputType(EditText inputEt, InputModel model) {
        // NUMBER maps to the phone keypad class, which also offers symbols such as + and *, while
        // NUMBER_INTEGER uses the plain number class; IP and any unknown type fall back to
        // ordinary text.
        switch (model.inputType){
            case SettingConst.InputType.IP:
                inputEt.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
            case SettingConst.InputType.NUMBER:
                inputEt.setInputType(InputType.TYPE_CLASS_PHONE);
                break;
            case SettingConst.InputType.TEXT:
                inputEt.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
            case SettingConst.InputType.NUMBER_INTEGER:
                inputEt.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            default:
                inputEt.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
        }
    }
}
