/*
 * Lists second-level product types, each with a checkbox, for multi-select. The selection lives in
 * checkedSet, which setList replaces with the caller's set. A row click then adds to or removes
 * from that same set and passes the whole set to OnTypeCheckListener.getSet. hasSelectedSubType
 * tells whether any type in the current list is selected. setCanCheck only affects holders created
 * after it is called.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.model.ProductTypeModel;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SecondTypeAdapter extends BaseAdapter {

    private List<ProductTypeModel> list;

    private Context context;

    private OnTypeCheckListener listener;

    private LayoutInflater inflater;

    /**
     * Starts empty; once setList replaces it, changes made here act on the caller's set.
     */
    private Set<ProductTypeModel> checkedSet;

    public SecondTypeAdapter(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        checkedSet = new HashSet<>();
    }

    //是否显示勾选框
    private boolean isCanCheck = true;
    /**
     * Read only when a holder is created, and it triggers no redraw, so rows that already exist
     * keep their checkbox visibility.
     */
    public void setCanCheck(boolean isCanCheck){
        this.isCanCheck = isCanCheck;

    }

    /**
     * checkedSet must not be null, since hasSelectedSubType, update and the click handler use it
     * without a check.
     */
    public void setList(List<ProductTypeModel> list, Set<ProductTypeModel> checkedSet) {
        this.list = list;
        this.checkedSet = checkedSet;
        notifyDataSetChanged();
    }

    /**
     * A null list gives false; set entries that are not in the current list are ignored.
     */
    public boolean hasSelectedSubType() {
        if (list == null) return false;
        for (ProductTypeModel model : list) {
            if (checkedSet.contains(model)) {
                return true;
            }
        }
        return false;
    }


    @Override
    public int getCount() {
        // A null list shows zero rows.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int i) {
        return list == null ? null : list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        MyHoder hoder = null;
        if (view == null) {
            view = inflater.inflate(R.layout.item_second_spiner, null);
            hoder = new MyHoder(view);
            view.setTag(hoder);
        } else {
            hoder = (MyHoder) view.getTag();
        }
        // Rebinding option keeps the click handler on this row's current type.
        hoder.option = list.get(i);
        hoder.index = i;
        hoder.update();

        return view;
    }

    private class MyHoder extends RecyclerView.ViewHolder {
        private TextView secDropTextView;

        private CheckBox secDropCb;

        private RelativeLayout secondDropRl;

        ProductTypeModel option;
        int index;

        public MyHoder(View itemView) {
            super(itemView);
            secDropTextView = itemView.findViewById(R.id.secDropTextView);
            secDropCb = itemView.findViewById(R.id.secDropCb);
            secondDropRl = itemView.findViewById(R.id.secondDropRl);

            secondDropRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // add returns false when the type is already there, so one call both detects
                    // and selects. Example: the first click adds and ticks, the second removes and
                    // unticks.
                    if (checkedSet.add(option)) {
                        secDropCb.setChecked(true);
                    } else {
                        checkedSet.remove(option);
                        secDropCb.setChecked(false);
                    }
                    // The listener must be set before any click. It receives the whole set after
                    // each toggle, not the clicked model.
                    listener.getSet(checkedSet);
                }


            });

            // Fixed when the holder is created, from the isCanCheck value at that moment.
            secDropCb.setVisibility(isCanCheck?View.VISIBLE:View.GONE);
        }


        public void update() {
            secDropTextView.setText("    " + option.getTypeNameMainLanguage()); //二级菜单需要缩进

            // Set on every bind because a reused row may still show the previous type's tick.
            if (checkedSet.contains(option)) {
                secDropCb.setChecked(true);
            } else {
                secDropCb.setChecked(false);
            }
        }

    }


    public void setOnTypeListener(OnTypeCheckListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks for type selection; in this adapter only getSet is invoked.
     */
    public interface OnTypeCheckListener {
        void getCheckSetData(ProductTypeModel model, int spinerIndex);

        void getSet(Set<ProductTypeModel> set);
    }


}
