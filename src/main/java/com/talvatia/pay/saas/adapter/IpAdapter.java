/*
 * Shows a list of Device entries in a ListView-style adapter, one row per device with its IP and,
 * when present, its serial number. setList swaps in a new list and asks the view to redraw.
 * getView inflates item_ip_adapter only when no recycled row is offered and caches a MyHoder in
 * the row's tag. Each call then rebinds that holder to the device at the requested index.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.model.Device;

import java.util.List;

public class IpAdapter extends BaseAdapter {

    private List<Device> list;
    LayoutInflater _LayoutInflater;
    private LayoutInflater inflater;
    private Context context;
    /**
     * @param context 环境对象
     */
    public IpAdapter(Context context) {
        this.context = context;
        _LayoutInflater = LayoutInflater.from(context);
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setList(List<Device> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public int getCount() {
        // A null list reports zero rows, so nothing is drawn before setList is first called.
        return list == null ? 0 : list.size();
    }

    public Object getItem(int position) {
        return list == null ? null : list.get(position);
    }

    public long getItemId(int position) {
        // The id is simply the position, so ids do not follow a device when the list is replaced
        // or reordered.
        return position;
    }

    @Override
    public View getView(int index, View view, ViewGroup arg2) {
        MyHoder hoder = null;
        // A fresh row is inflated without a parent and gets its holder stored in the tag. A
        // recycled row reuses the cached holder, which avoids repeating the findViewById lookups.
        if (view == null) {
            view = _LayoutInflater.inflate(R.layout.item_ip_adapter, null);
            hoder = new MyHoder(view,view);
            view.setTag(hoder);
        } else {
            hoder = (MyHoder) view.getTag();
        }
        // The holder's device and index are overwritten on every call because a recycled row may
        // last have shown a different device.
        hoder.option = list.get(index);
        hoder.index = index;
        hoder.update();
        return view;
    }

    /**
     * @function: //ip与设备绑定
     */
    private class MyHoder extends RecyclerView.ViewHolder {
        private TextView ipTextView, deviceSnTv;
        private View vb;
        Device option;
        int index;

        /**
         * getView passes the same inflated row for both arguments. v is kept for the view lookups
         * and view goes to the ViewHolder base.
         */
        public MyHoder(View v, View view) {
            super(view);
            this.vb = v;
            ipTextView = (TextView) vb.findViewById(R.id.ipTextView);
            deviceSnTv = (TextView) vb.findViewById(R.id.deviceSnTv);
        }

        // 显示IP，设备序列号为空时隐藏
        public void update() {
            ipTextView.setText(option.ip);
            // VISIBLE must be restored explicitly, since a recycled row may have been set to GONE
            // for an earlier device. GONE collapses the line instead of leaving a blank gap.
            if (!TextUtils.isEmpty(option.serial)){
                deviceSnTv.setText(option.serial);
                deviceSnTv.setVisibility(View.VISIBLE);
            }else {
                deviceSnTv.setVisibility(View.GONE);
            }
        }
    }
}
