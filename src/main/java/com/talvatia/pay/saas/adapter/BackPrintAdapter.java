/*
 * Shows printer devices in a ListView with a checkbox for each enabled device, and keeps the set
 * of checked devices for the caller to read through getCheckedSet. setList copies the given
 * devices and pre-checks those whose tmTalvatiaId appears in the cached id set. A row click flips
 * the device's isCheck flag and adds it to or removes it from the checked set, and binding an
 * enabled checked device adds it again. Disabled devices show their model text instead of a
 * checkbox, and their rows cannot be clicked.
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
import com.talvatia.pay.saas.model.PrintDeviceModel;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class BackPrintAdapter extends BaseAdapter {

    private Context context;
    private List<PrintDeviceModel> list;
    private LayoutInflater inflater;
    /**
     * Devices currently checked; getCheckedSet returns this set itself, so later clicks keep
     * changing what the caller holds.
     */
    private Set<PrintDeviceModel> checkedSet;
    private Set<String> cacheSet;

    public BackPrintAdapter(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        checkedSet = new HashSet<>();
        list = new ArrayList<>();

    }

    /**
     * The device list is copied, but the id set is kept by reference. With a null or empty id set,
     * devices keep the isCheck they arrive with and enter checkedSet only when their rows are
     * bound.
     */
    public void setList(List<PrintDeviceModel> list,Set<String> sets) {
        this.list.clear();
        checkedSet.clear();
        this.list.addAll(list);
        cacheSet = sets;
        if(sets != null && sets.size() > 0){
            initList();
        }
        notifyDataSetChanged();
    }


    /**
     * Marks each device whose tmTalvatiaId is in the cached ids; every other device is reset to
     * unchecked.
     */
    private void initList(){
        // An empty device list leaves nothing to mark.
        if(list == null || list.size() <= 0) {
            return;
        }
        for(PrintDeviceModel deviceModel : list){
            Iterator<String> iterator = cacheSet.iterator();
            // Reset before matching so that a device whose id is not in the cache ends up
            // unchecked, whatever flag it arrived with.
            deviceModel.isCheck = false;
            while (iterator.hasNext()){
                String tmTalvatiaId = iterator.next();
                // A device with a null tmTalvatiaId would throw here.
                if(deviceModel.getTmTalvatiaId().equals(tmTalvatiaId)){
                    deviceModel.isCheck = true;
                    // checkedSet is cleared by setList before this runs, so it only holds
                    // devices from the current list.
                    checkedSet.add(deviceModel);
                    break;
                }
            }
        }
    }

    public Set<PrintDeviceModel> getCheckedSet() {
        return checkedSet;
    }

    @Override
    public int getCount() {
        return null == list ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return null == list ? null : list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyHoder hoder;
        if (null == convertView) {
            // Inflated without a parent, so layout parameters from the item root are not applied.
            convertView = inflater.inflate(R.layout.item_printer, null);
            hoder = new MyHoder(convertView);
            convertView.setTag(hoder);
        } else {
            hoder = (MyHoder) convertView.getTag();
        }
        hoder.option = list.get(position);
        hoder.index = position;
        hoder.update();
        return convertView;
    }

    private class MyHoder extends RecyclerView.ViewHolder {
        private TextView printerNameTv;
        private CheckBox mulDropCb;
        private TextView hintTv;
        private TextView printSnTv;
        private RelativeLayout multidropRl;

        PrintDeviceModel option;
        int index;

        public MyHoder(View itemView) {
            super(itemView);
            printerNameTv = (TextView) itemView.findViewById(R.id.printerNameTv);
            mulDropCb = (CheckBox) itemView.findViewById(R.id.mulDropCb);
            hintTv = (TextView) itemView.findViewById(R.id.hintTv);
            printSnTv = (TextView) itemView.findViewById(R.id.printerSnTv);
            multidropRl = (RelativeLayout) itemView.findViewById(R.id.multidropRl);
            // Set once per holder; it reads option at click time, so it acts on whichever device
            // was last bound to this row.
            multidropRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mulDropCb.isChecked()) {
                        mulDropCb.setChecked(false);
                        option.isCheck = false;
                        checkedSet.remove(option);
                    } else {
                        mulDropCb.setChecked(true);
                        option.isCheck = true;
                        checkedSet.add(option);
                    }
                }
            });
        }

        public void update() {
            printSnTv.setText(I18nUtils.getString(R.string.login_serial_no) + option.getTmSerialNo());
            printerNameTv.setText(option.getShowName());
            mulDropCb.setChecked(option.isCheck);
            // A set ignores duplicates, so re-adding on every bind is harmless. A disabled device
            // is never added here, but it stays in checkedSet if initList marked it.
            if (option.enable) {
                multidropRl.setEnabled(true);
                if(option.isCheck){
                    checkedSet.add(option);
                }
                hintTv.setVisibility(View.GONE);
                mulDropCb.setVisibility(View.VISIBLE);
            } else {
                // Disabling the row area blocks the click toggle, and the model text takes the
                // checkbox's place.
                multidropRl.setEnabled(false);
                mulDropCb.setVisibility(View.GONE);
                hintTv.setText(option.getTmModel());
                hintTv.setVisibility(View.VISIBLE);
            }
        }
    }

}
