/*
 * Shows a dialog with a three-column grid of labels, each drawn as a checkbox. INPUT-type labels
 * also show a text field while checked or while they already hold a value. Callers set the list
 * with setListDatas and a listener with setResultListener before the dialog is shown, because
 * onCreate builds the adapter from the list held at that point. Checkbox and text edits write
 * straight into the LabelModel objects of that list, and a counter shows checked/total. Submit
 * passes the list, the checked names joined by '/', and the remark text to the listener.
 */
package com.talvatia.pay.dialog.printset;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.dialog.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PrintSetDialog extends Dialog implements View.OnClickListener {
    /**
     * Backing list shared with the adapter. The row listeners change its LabelModel entries in
     * place.
     */
    List<LabelModel> listDatas = new ArrayList<>();
    TextView cancel, submit, count, remark_text;
    EditText remark_edit;
    LinearLayout remark;
    RecyclerView label;
    ImageView close;
    GridLayoutManager gridLayoutManager;
    Context context;

    OnConfirmListener onConfirmListener;

    /**
     * Text typed into each row's field, keyed by adapter position. A recycled view uses it to
     * restore the text of the position it is now bound to.
     */
    HashMap<Integer, String> hashMap = new HashMap<>();


    /**
     * Returns this so calls can be chained. It must run before onCreate, since the adapter is
     * built from whatever list is held then.
     */
    public PrintSetDialog setListDatas(List<LabelModel> listDatas) {
        this.listDatas = listDatas;
        return this;
    }


    public PrintSetDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public PrintSetDialog(Context context) {
        super(context);

    }

    protected PrintSetDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_print);
        // Touches outside the dialog don't dismiss it, so it closes only through submit or cancel.
        setCanceledOnTouchOutside(false);
        initView();
    }

    private void initView() {
        label = findViewById(R.id.label_menu);
        remark = findViewById(R.id.remark);
        remark_edit = findViewById(R.id.remark_edit);
        count = findViewById(R.id.tags_count);
        remark_text = findViewById(R.id.remark_text);
        submit = findViewById(R.id.submit);
        cancel = findViewById(R.id.cancel);

        submit.setOnClickListener(this);
        cancel.setOnClickListener(this);

        gridLayoutManager = new GridLayoutManager(context, 3);
        label.setLayoutManager(gridLayoutManager);

        setValues(listDatas);
    }

    private void setValues(final List<LabelModel> listDatas) {
        QuickAdapter adapter = new QuickAdapter<LabelModel>(listDatas) {
            @Override
            public int getLayoutId(int itemViewType) {
                return R.layout.layout_print_set_item;
            }

            @Override
            public void convert(VH vh, final LabelModel data, final int position) {
                // The counter is refreshed on every bind, so it follows the check states as rows
                // scroll in. For example, 2 of 5 checked shows 2/5.
                count.setText(changeSelectCount() + "/" + listDatas.size());
                vh.setText(R.id.label_name, data.getLabelName());

                final CheckBox view = ((CheckBox) vh.getView(R.id.label_name));


                // The old listener is cleared before setChecked. Otherwise restoring the state of
                // a recycled row would fire the previous binding's listener and write into that
                // row's position.
                view.setOnCheckedChangeListener(null);
                view.setChecked(data.check);
                final EditText descripe = vh.getView(R.id.descripe);
                // The watcher added on the previous bind is stored as a tag keyed by the field's
                // id, which is how it is found again here.
                Object oldWatcher = descripe.getTag(R.id.descripe);
                if (oldWatcher instanceof TextWatcher) {
                    descripe.removeTextChangedListener((TextWatcher) oldWatcher);
                }

                // A field that already holds a value stays visible even when its label is
                // unchecked. An empty field is visible only for a checked INPUT label.
                if (!"".equals(data.getVal()) && data.getType() == LabelModel.LabelType.INPUT) {
                    descripe.setVisibility(View.VISIBLE);
                    descripe.setText(data.getVal());
                } else {
                    descripe.setVisibility(data.check && data.getType() == LabelModel.LabelType.INPUT ? View.VISIBLE : View.GONE);
                    // This clearing runs before the new watcher is attached, so it writes nothing
                    // into hashMap or the model.
                    descripe.setText("");
                }

                // The watcher from the previous bind is removed above, so an edit writes only
                // into this position.
                TextWatcher watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Each edit is kept in two places: in the map, for restoring on rebind,
                        // and in the model's val, which reaches the listener on submit.
                        hashMap.put(position, s.toString());
                        listDatas.get(position).setVal(s.toString());
                    }
                };
                descripe.addTextChangedListener(watcher);
                descripe.setTag(R.id.descripe, watcher);

                // Runs after the watcher is attached, so restoring the text also writes it back
                // into the map and the model through afterTextChanged.
                if (hashMap.get(position) != null) {
                    descripe.setText(hashMap.get(position));
                }


                if (view != null) {
                    view.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            // Unchecking hides the field but keeps the typed value in the model.
                            listDatas.get(position).setCheck(buttonView.isChecked());

                            if (view.isChecked() && data.type == LabelModel.LabelType.INPUT) {
                                descripe.setVisibility(View.VISIBLE);
                            } else {
                                descripe.setVisibility(View.GONE);
                            }
                            count.setText(changeSelectCount() + "/" + listDatas.size());
                        }
                    });
                }
            }
        };

        label.setAdapter(adapter);

    }

    public void setResultListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    @Override
    public void onClick(View v) {

        // Submit closes the dialog only when a listener is set. Without one, the tap does nothing.
        if (v.getId() == R.id.submit) {
            String remarks = remark_edit.getText().toString();
            if (onConfirmListener != null) {
                onConfirmListener.onConfirm(listDatas, getLabels(listDatas), remarks);

                dismiss();
            }
        } else if (v.getId() == R.id.cancel) {
            dismiss();
        }
    }

    /**
     * Counts checked labels across the whole list, not just the rows on screen.
     */
    public int changeSelectCount() {
        int index = 0;
        for (LabelModel labelModel : listDatas) {
            if (labelModel.isCheck()) {
                index++;
            }
        }
        return index;
    }

    /**
     * Every checked name is followed by '/', so checking A and B gives "A/B/". With nothing
     * checked the result is an empty string.
     */
    public String getLabels(List<LabelModel> labelModels) {
        StringBuffer labels = new StringBuffer();
        for (LabelModel labelModel : labelModels) {
            if (labelModel.isCheck()) {
                labels.append(labelModel.getLabelName()).append("/");
            }
        }
        return labels.toString();
    }


    public interface OnConfirmListener {
        void onConfirm(List<LabelModel> labelModels, String selects, String remark);
    }

}
