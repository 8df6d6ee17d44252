/*
 * Builds a remark from preset phrases, picked as multi-select tags, plus free text typed in an
 * edit field, and returns it through RemarkListener. The constructor copies showList into list.
 * onCreate splits oldRemark on point, checks the presets it finds, puts the other pieces in the
 * edit field and then builds the tags. selectedSet is the shared state: tag taps toggle strings in
 * it and the adapter reads it to draw checked states. When remarkType is "12" a checkbox is shown,
 * and its state is passed to the listener along with the remark.
 */
package com.talvatia.pay.saas.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.talvatia.pay.dialog.utils.KeyboardUtils;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.translate.I18nUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class SelectRemarkDialog extends BaseDialog implements View.OnClickListener {

    private EditText editRemark;

    private RemarkListener listener;
    private TextView titleTv;
    private String title;
    private String oldRemark;
    private String remarkType;
    private CheckBox checkBox;

    /**
     * Copies showList, so later changes to the caller's list do not reach this dialog.
     */
    public SelectRemarkDialog(Context context, String oldRemark, List<String> showList, int themeResId) {
        super(context, themeResId);
        this.oldRemark = oldRemark;
        list = new ArrayList<>();
        list.addAll(showList);
    }

    public SelectRemarkDialog(Context context, String oldRemark, List<String> showList) {
        this(context, oldRemark, showList, R.style.fullDialog);
    }

    /**
     * Works before or after onCreate: the value is kept in title and applied when titleTv is
     * found.
     */
    public void setTitle(String title) {
        this.title = title;
        if (titleTv != null) {
            titleTv.setText(title);
        }
    }

    public void setRemarkType(String remarkType) {
        this.remarkType = remarkType;
    }

    private String mDefineRemark = "";

    private List<String> list = new ArrayList<>();

    /**
     * A full-width comma, used both to split oldRemark and to join the submitted remark.
     */
    String point = "，";


    /**
     * Needs tagFlowLayout and selectedSet from onCreate, so it runs from initData. A tap toggles
     * membership: Set.add returns false when the phrase is already selected, and it is then
     * removed. Equal phrases in list share one entry in selectedSet, so tapping one checks them
     * all.
     */
    public void setList(final List<String> list) {
        if (list == null) {
            return;
        }
        final LayoutInflater mInflater = LayoutInflater.from(getContext());
        tagAdapter = new TagAdapter<String>(list) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                CheckedTextView tv = (CheckedTextView) mInflater.inflate(R.layout.item_text_tag,
                        tagFlowLayout, false);
                tv.setText(o);
                // The checked state comes from selectedSet rather than from the view, so
                // notifyDataChanged redraws every tag to match it.
                tv.setChecked(selectedSet.contains(o));
                return tv;
            }
        };
        tagFlowLayout.setAdapter(tagAdapter);
        tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {

            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                String info = list.get(position);
                boolean add = selectedSet.add(info);
                if (!add) {
                    selectedSet.remove(info);
                }
                tagAdapter.notifyDataChanged();
                return false;
            }

        });
    }

    /**
     * A HashSet, so the selected phrases are joined in the set's iteration order on submit, not in
     * tap or list order.
     */
    private Set<String> selectedSet;
    TagFlowLayout tagFlowLayout;
    ScrollView scrollView;
    private TagAdapter tagAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_remark);
        selectedSet = new HashSet<>();
        tagFlowLayout = findViewById(R.id.tagFlowLayout);
        scrollView = findViewById(R.id.scrollView);
        editRemark = findViewById(R.id.defineEt);
        titleTv = findViewById(R.id.titleTv);
        if (title != null) {
            titleTv.setText(title);
        }
        checkBox = findViewById(R.id.checkBox);
        checkBox.setOnClickListener(this);

        findViewById(R.id.cancel).setOnClickListener(this);
        findViewById(R.id.submit).setOnClickListener(this);

        // initView and initData use checkBox, editRemark and selectedSet, so they must run after
        // those are assigned above.
        initView();

        initData();
    }

    private void initView() {
        // Without a remarkType the checkbox keeps whatever visibility the layout gives it.
        if (TextUtils.isEmpty(remarkType)) {
            return;
        }

        switch (remarkType) {
            case "12":
                checkBox.setVisibility(View.VISIBLE);
                checkBox.setText(I18nUtils.getString(R.string.suo_you_shang_pin_jiao_qi));
                break;
        }
    }

    /**
     * Each piece of oldRemark that equals a preset is preselected; the other pieces are joined
     * with no separator and placed in the edit field. For example, presets [A, B] and oldRemark
     * "A，x，y" select A and put "xy" in the field. A null or empty oldRemark leaves nothing
     * selected and the field untouched.
     */
    private void initData() {
        if (!TextUtils.isEmpty(oldRemark)) {
            String[] whtolList = oldRemark.split(point);
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < whtolList.length; i++) {
                if (list.contains(whtolList[i])) {
                    selectedSet.add(whtolList[i]);

                } else {
                    sb.append(whtolList[i]);
                }
            }

            // 自定义
            if (TextUtils.isEmpty(sb.toString())) {
                editRemark.setText("");
            } else {
                editRemark.setText(sb);
            }

        }

        setList(list);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.submit) {
            // Joins the selected presets with point, then appends the free text, adding one more
            // point only when both parts are non-empty. For example, A and B selected with text
            // "x" give "A，B，x" (presets in set order), nothing selected with "x" gives "x", and
            // both empty give an empty string.
            StringBuilder stringBuilder = new StringBuilder();
            mDefineRemark = editRemark.getText().toString();
            Iterator<String> iterator = selectedSet.iterator();
            while (iterator.hasNext()) {
                String next = iterator.next();
                stringBuilder.append(next);
                if (iterator.hasNext()) {
                    stringBuilder.append(point);
                }
            }
            // 两边都有符合多条数据时拼接符号
            if (!TextUtils.isEmpty(mDefineRemark) && !TextUtils.isEmpty(stringBuilder)) {
                stringBuilder.append(point);
            }
            stringBuilder.append(mDefineRemark);


            if (listener != null) {
                listener.remarkListener(stringBuilder.toString(), checkBox != null && checkBox.isChecked());
            }
            // Submit and cancel both hide the soft keyboard for editRemark before closing.
            KeyboardUtils.hideInput(editRemark, getContext());
            dismiss();

        } else if (id == R.id.cancel) {
            if (listener != null) {
                listener.cancel();
            }
            KeyboardUtils.hideInput(editRemark, getContext());
            dismiss();
        } else if (id == R.id.checkBox) {
            // Only swaps the box drawable to match the new state; the checked value itself is read
            // on submit.
            checkBox.setButtonDrawable(checkBox.isChecked() ? R.drawable.icon_check_box_zfx_selected
                    : R.drawable.icon_check_box_zfx_normal);
        }

    }

    public void setListener(RemarkListener listener) {
        this.listener = listener;
    }

    public interface RemarkListener {
        void remarkListener(String remark, boolean check);

        void cancel();
    }
}
