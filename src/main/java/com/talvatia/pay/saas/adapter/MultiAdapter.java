/*
 * Feeds a ListView with ProductTypeModel rows, each either a checkable leaf or a parent whose
 * sub-types appear in a nested list driven by a SecondTypeAdapter. The selection lives in one Set,
 * checkedSet. setList takes it from the caller and each bind also hands it to the row's nested
 * adapter, so parent and sub-type choices land in the same set that getCheckedSet returns. setList
 * must run before rows show, because until then the list is null and the count is zero. isCanCheck
 * decides whether leaf clicks toggle and whether checkboxes show, and singleSelect makes a new
 * check clear the set first.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.model.ProductTypeModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.views.ListViewForScrollView;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MultiAdapter extends BaseAdapter {

    private Context context;
    private List<ProductTypeModel> list;
    private LayoutInflater inflater;

    /**
     * setList replaces this with the caller's set, so the set made in the constructor only serves
     * until then. Changes made here are seen by whoever holds that set.
     */
    private Set<ProductTypeModel> checkedSet;
    /**
     * Read when a holder is built (checkbox visibility, the nested adapter's check flag) and again
     * at click and bind time, so a change reaches existing rows only when they are rebound.
     */
    private boolean isCanCheck = true;

    private boolean singleSelect = false;

    public void setCanCheck(boolean canCheck) {
        isCanCheck = canCheck;
    }

    public void setSingleSelect(boolean singleSelect) {
        this.singleSelect = singleSelect;
    }

    private List<Long> cacheList;

    public MultiAdapter(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        checkedSet = new HashSet<ProductTypeModel>();
    }

    // 设置数据
    public void setList(List<ProductTypeModel> list, Set<ProductTypeModel> set, List<Long> cacheList) {
        this.list = list;
        this.checkedSet = set;
        this.cacheList = cacheList;
        this.notifyDataSetChanged();
    }

    public Set<ProductTypeModel> getCheckedSet() {
        return checkedSet;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list == null ? null : list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        MyHoder hoder;

        if (convertView == null) {
            // 获取自定义的列表布局
            convertView = inflater.inflate(R.layout.item_multi_spiner, null);
            hoder = new MyHoder(convertView);
            convertView.setTag(hoder);
        } else {
            hoder = (MyHoder) convertView.getTag();
        }

        // Guards against a position beyond the current list; in that case the view is returned
        // with whatever its previous row left in it.
        if (list.size() > position) {
            hoder.option = list.get(position);
            hoder.index = position;
            hoder.update();
        }
        return convertView;
    }

    /**
     * Caches one row's views and its own nested adapter. It extends RecyclerView.ViewHolder only
     * as a container and is found again through the row view's tag.
     */
    private class MyHoder extends RecyclerView.ViewHolder {

        int index;
        ProductTypeModel option;

        private TextView mulDropTextView;
        private ListViewForScrollView secondListView;
        private SecondTypeAdapter secondTypeAdapter;
        private CheckBox mulDropCb;
        private RelativeLayout multidropRl;
        private RelativeLayout rightIv;
        private ImageView rightIcon;

        public MyHoder(View view) {
            super(view);
            mulDropTextView = (TextView) view.findViewById(R.id.mulDropTextView);
            mulDropCb = (CheckBox) view.findViewById(R.id.mulDropCb);
            multidropRl = (RelativeLayout) view.findViewById(R.id.multidropRl);
            rightIv = (RelativeLayout) view.findViewById(R.id.rightIv);
            rightIcon = (ImageView) view.findViewById(R.id.rightIcon);
            secondListView = (ListViewForScrollView) view.findViewById(R.id.secondListView);
            multidropRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only rows without sub-types toggle here; parent rows change state only
                    // through the nested adapter's callback below.
                    if (isCanCheck && (null == option.getSubTypeList() || option.getSubTypeList().isEmpty())) {
                        if (checkedSet.contains(option)) {
                            // A row still backed by a selected sub-type stays checked, and a toast
                            // is shown instead.
                            if (secondTypeAdapter.hasSelectedSubType()) {
                                AppInfoUtils.toast(I18nUtils.getString(R.string.qing_xian_qu_xiao_er_ji_fen_zu_xuan_xiang));
                            } else {
                                checkedSet.remove(option);
                                mulDropCb.setChecked(false);
                            }
                        } else {
                            if (singleSelect) {
                                // In single-select mode the previous choice is dropped before
                                // adding, e.g. set {A} and tapping B leaves {B}.
                                checkedSet.clear();
                            }
                            mulDropCb.setChecked(true);
                            checkedSet.add(option);
                            if (singleSelect) {
                                // Rebinds every row so update() clears the box on the row that was
                                // checked before.
                                notifyDataSetChanged();
                            }
                        }
                    }
                }
            });
            rightIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (secondListView.getVisibility() == View.VISIBLE) {
                        secondListView.setVisibility(View.GONE);
                        rightIcon.setImageResource(R.mipmap.arrow_down_black);
                    } else {
                        secondListView.setVisibility(View.VISIBLE);
                        rightIcon.setImageResource(R.mipmap.arrow_up_black);
                    }
                }
            });
            secondTypeAdapter = new SecondTypeAdapter(context);
            secondTypeAdapter.setCanCheck(isCanCheck);
            secondTypeAdapter.setOnTypeListener(new SecondTypeAdapter.OnTypeCheckListener() {
                @Override
                public void getSet(Set<ProductTypeModel> set) {
                    if (secondTypeAdapter.hasSelectedSubType()) {
                        checkedSet.add(option);
                        mulDropCb.setChecked(true);
                    } else {
                        checkedSet.remove(option);
                        mulDropCb.setChecked(false);
                    }
                }

                @Override
                public void getCheckSetData(ProductTypeModel item, int index) {

                }
            });
            mulDropCb.setVisibility(isCanCheck ? View.VISIBLE : View.GONE);
            secondListView.setAdapter(secondTypeAdapter);
        }

        public void update() {
            mulDropTextView.setText(option.getTypeNameMainLanguage());
            List<ProductTypeModel> typeModels = option.getSubTypeList();
            if (typeModels != null && typeModels.size() > 0) {
                rightIv.setVisibility(View.VISIBLE);
                // Parent rows are not checked directly, so their box is hidden; the nested adapter
                // gets the sub-types and the shared set.
                mulDropCb.setVisibility(View.INVISIBLE);
                secondTypeAdapter.setList(typeModels, checkedSet);
            } else {
                mulDropCb.setVisibility(isCanCheck ? View.VISIBLE : View.GONE);
                rightIv.setVisibility(View.GONE);
                // An empty list clears sub-types that a recycled view may still show from the row
                // it held before.
                secondTypeAdapter.setList(new ArrayList<ProductTypeModel>(), checkedSet);
            }

            // Every bind collapses the nested list, so an opened row closes again after scrolling
            // or after the single-select refresh.
            secondListView.setVisibility(View.GONE);
            // Checkbox state is reset from the set on each bind because recycled views carry the
            // old row's checked state.
            if (checkedSet.contains(option))
                mulDropCb.setChecked(true);
            else
                mulDropCb.setChecked(false);
        }
    }
}
