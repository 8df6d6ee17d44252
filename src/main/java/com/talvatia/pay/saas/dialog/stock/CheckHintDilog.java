/*
 * Lets the user build a remark by toggling tags from a list, typing free text under the "自定义" tag,
 * and ticking a print checkbox. The result comes back through ActionListener. The constructor
 * copies the tag list. onCreate binds the views, creates selectedSet and calls initData. initData
 * appends "自定义", pre-selects tags parsed from oldRemark, puts the unmatched text in the edit box
 * and binds the tag layout through setList. Submit joins the selected tags and the custom text
 * into one comma-separated string, and cancel reports a close with an empty reason.
 */
package com.talvatia.pay.saas.dialog.stock;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import com.talvatia.pay.dialog.utils.KeyboardUtils;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.dialog.BaseDialog;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class CheckHintDilog extends BaseDialog implements View.OnClickListener {


    TagFlowLayout tagFlowLayout;
    private List<String> list = new ArrayList<>();
    /**
     * Holds the edit-box text read at submit time, and is appended last to the returned remark.
     */
    private String mDefineRemark="";
    /**
     * Created in onCreate, so it is null until the dialog is created. As a HashSet it gives no
     * fixed order, so the joined remark need not follow list order.
     */
    private Set<String> selectedSet;
    private CheckBox printCheck;
    private EditText editRemark;
    private String oldRemark;
    private TagAdapter tagAdapter;
    private TextView titleTv;

    /**
     * The list is copied, so adding "自定义" in initData never changes the caller's list; a null list
     * throws at addAll.
     */
    public CheckHintDilog(Context context,String oldRemark, List<String> list,int themeStyleResession) {
        super(context, themeStyleResession);
        this.oldRemark = oldRemark;
        this.list = new ArrayList<>();
        this.list.addAll(list);
    }
    public CheckHintDilog(Context context,String oldRemark, List<String> list) {
        this(context,oldRemark,list,R.style.base_dialog);
    }
    /**
     * titleTv is assigned only in onCreate, so this must be called after the dialog has been
     * created.
     */
    public void setTitle(String title){
        titleTv.setText(title);
    }
    /**
     * Call only after onCreate: getView reads selectedSet and the adapter is set on tagFlowLayout,
     * both of which onCreate sets up. A null list is ignored.
     */
    public void setList(final List<String> list) {
        if(list == null){
            return;
        }
        final LayoutInflater mInflater = LayoutInflater.from(getContext());

        tagAdapter = new TagAdapter<String>(list) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                CheckedTextView checkedTextView = (CheckedTextView) mInflater.inflate(R.layout.item_text_tag,
                        tagFlowLayout, false);
                checkedTextView.setText(o);
                // The checked state is rebuilt from selectedSet on every refresh, so the set alone
                // decides which tags look selected.
                checkedTextView.setChecked(selectedSet.contains(o));
                return checkedTextView;
            }
        };
        tagFlowLayout.setAdapter(tagAdapter);
        tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                String item = list.get(position);
                // add returns false when the tag is already in the set, so each tap toggles the
                // tag.
                if (!selectedSet.add(item)) {
                    selectedSet.remove(item);
                }
                tagAdapter.notifyDataChanged();
                // The "自定义" tag controls the edit box, and deselecting it clears the text so
                // hidden custom text is never submitted.
                if (selectedSet.contains("自定义")) {
                    editRemark.setVisibility(View.VISIBLE);
                } else {
                    editRemark.setVisibility(View.GONE);
                    editRemark.setText("");
                }
                return false;
            }
        });


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_check_hint);
        selectedSet = new HashSet<>();
        printCheck = (CheckBox) findViewById(R.id.checktv_title);
        tagFlowLayout = (TagFlowLayout) findViewById(R.id.tagFlowLayout);
        editRemark = (EditText) findViewById(R.id.editRemark);
        titleTv = (TextView) findViewById(R.id.titleTv);
        findViewById(R.id.cancel).setOnClickListener(this);
        findViewById(R.id.submit).setOnClickListener(this);
        initData();

    }

    private void initData() {
        // "自定义" is always the last tag and appears only once, even if the caller's list already
        // contains it.
        if(!list.contains("自定义")){
            list.add("自定义");
        }
        if(!TextUtils.isEmpty(oldRemark)){
            // Example with list [A, B] and oldRemark "A,foo,bar": A is selected, while foo and bar
            // are not tags and are joined with no separator into "foobar". That text goes into the
            // edit box, and "自定义" is selected.
            String[] remarks = oldRemark.split(",");
            StringBuilder remarkSb = new StringBuilder();
            for (int i = 0; i < remarks.length; i++) {
                if(list.contains(remarks[i])){
                    selectedSet.add(remarks[i]);
                } else {
                    remarkSb.append(remarks[i]);
                }
            }
            if(TextUtils.isEmpty(remarkSb.toString())){
                editRemark.setText("");
                editRemark.setVisibility(View.GONE);
            }else{
                selectedSet.add("自定义");
                editRemark.setVisibility(View.VISIBLE);
                editRemark.setText(remarkSb);
            }
        }
        setList(list);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.submit) {
            // Tags other than "自定义" are joined with a comma after each tag that has a successor.
            // Example: the order A, "自定义", B gives "A,B". The order A, B, "自定义" first gives "A,B,"
            // and the trailing comma is then removed.
            StringBuilder remarkSb = new StringBuilder();
            mDefineRemark = editRemark.getText().toString();
            Iterator<String> stringIterator = selectedSet.iterator();
            while (stringIterator.hasNext()) {
                String remark = stringIterator.next();
                if ("自定义".equals(remark)){
                    // When "自定义" comes last, the comma left after the previous tag is deleted. The
                    // emptiness check keeps deleteCharAt off an empty builder.
                    if (!stringIterator.hasNext() && !TextUtils.isEmpty(remarkSb)) {
                        remarkSb.deleteCharAt(remarkSb.length() - 1);
                    }
                    continue;
                }
                remarkSb.append(remark);
                if (stringIterator.hasNext()) {
                    remarkSb.append(",");
                }
            }
            // A comma is added only when both the tag part and the custom text are non-empty. So
            // tags "A,B" with text "x" give "A,B,x", and text "x" alone gives "x".
            if(!TextUtils.isEmpty(mDefineRemark) && !TextUtils.isEmpty(remarkSb) ){
                remarkSb.append(",");
            }
            remarkSb.append(mDefineRemark);
            if (listener != null) {
                // isClose false marks a submit; isPrint mirrors the checkbox.
                listener.action(false,printCheck.isChecked(),remarkSb.toString());
            }
            // The soft keyboard is hidden before dismiss, while the edit box is still attached.
            KeyboardUtils.hideInput(editRemark, getContext());
            dismiss();
        } else if (id == R.id.cancel) {
            if (listener != null) {
                // Cancel always reports isClose true, isPrint false and an empty reason, whatever
                // the checkbox or the tags show.
                listener.action(true,false,"");
            }
            KeyboardUtils.hideInput(editRemark, getContext());
            dismiss();
        }
    }

    private ActionListener listener;

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }


    public interface ActionListener {
        void action(boolean isClose,boolean isPrint,String reason);
    }


}
