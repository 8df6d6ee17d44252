/*
 * Lays out discount choices as tags and tracks which are selected, how many times, and of which
 * discount type. setItemList builds a TagAdapter whose getView inflates one item view, points the
 * shared msgTv, countTv and cancelTv fields at it, fills it, then attaches click listeners bound
 * to that position. This order matters because the listeners are set on the fields as they stand
 * at that moment. Clicks change selectList, lastSelectType and model counts, then
 * updateCheckStatus repaints the children and OnDiscountListener receives the list. Child i is
 * paired with itemList.get(i) throughout.
 */
package com.talvatia.pay.dialog.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.talvatia.pay.dialog.R;
import com.talvatia.pay.dialog.models.DiscountItemModel;

import java.util.ArrayList;
import java.util.List;

public class DiscountFlowLayout extends TagFlowLayout {
    private static String TAG = "DiscountFlowLayout";
    private List<DiscountItemModel> itemList;
    private TagAdapter mTagAdapter;
    private OnDiscountListener onDiscountListener;

    private CheckBox msgTv;
    private TextView countTv,cancelTv;
    /**
     * Holds the items currently picked, all of lastSelectType. Membership checks use
     * DiscountItemModel equality through contains.
     */
    private List<DiscountItemModel> selectList = new ArrayList<>();
    /**
     * Discount type of the current selection. It is empty before any pick and after clearSelect,
     * but it is kept after the cancel button empties the list.
     */
    private String lastSelectType="";
    private Context context;

    public DiscountFlowLayout(Context context) {
        super(context);
        this.context = context;
    }

    public DiscountFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public DiscountFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    public void setOnDiscountListener(OnDiscountListener onDiscountListener) {
        this.onDiscountListener = onDiscountListener;
    }

    /**
     * onDiscountWillClick is asked before a selected item's count goes up and may refuse.
     * onDiscountList gets the selection after each change, with the clicked item's isUnDisKey
     * flag, or false when called from clearSelect.
     */
    public interface OnDiscountListener {
        boolean onDiscountWillClick(DiscountItemModel checkItem,int count);

        void onDiscountList(List<DiscountItemModel> selectList , boolean haveUndis);
    }


    /**
     * mFlowLayout serves only as the inflate parent, supplying layout params without attaching the
     * view.
     */
    public void setItemList(List<DiscountItemModel> itemList,TagFlowLayout mFlowLayout) {
        this.itemList = itemList;

        mTagAdapter = new TagAdapter<DiscountItemModel>(itemList) {

            @Override
            public View getView(FlowLayout parent, int position, DiscountItemModel checkItem) {
                View discountView = LayoutInflater.from(context).inflate(R.layout.layout_discount_item, mFlowLayout, false);
                initView(discountView);
                initData(checkItem);
                initListener(position);
                return discountView;

            }
        };
        setAdapter(mTagAdapter);


    }

    private void initListener(int position) {
        msgTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                DiscountItemModel checkItem = itemList.get(position);
                TagView discountView = (TagView) getChildAt(position);
                // For types "04" and "02", clicking a selected item only re-asserts its checked
                // look and count, then returns without notifying. For other types the listener may
                // raise the count by one, and with no listener the count stays as it is.
                if (selectList.contains(checkItem)) {//如果已经被选中了
                    if (lastSelectType.equals("04") || lastSelectType.equals("02")){
                        discountView.setDiscountViewChecked(true);
                        discountView.setDiscountViewEnable(true);
                        discountView.setCount(checkItem.getSelectCount());
                        return;
                    }
                    int setCount = checkItem.getSelectCount()+1;
                    if (onDiscountListener!= null){
                        boolean isClickAble = onDiscountListener.onDiscountWillClick(checkItem, setCount);
                        if (isClickAble){
                            checkItem.setSelectCount(checkItem.getSelectCount()+1);
                        }
                    }


                } else {//如果是新的
                    // A new pick from another type drops the old selection. Within "04" or "03" a
                    // new pick replaces the old one, while other types accumulate: two picks of
                    // type "02" keep both, but a second "03" pick leaves only itself.
                    if (!lastSelectType.equals(checkItem.getDisType())){//如果类型不同，那么取消之前选中的项
                        selectList.clear();
                        lastSelectType=checkItem.getDisType();
                    }else {
                        if (lastSelectType.equals("04") || lastSelectType.equals("03")){
                            selectList.clear();
                        }
                    }
                    checkItem.setSelectCount(1);
                    selectList.add(checkItem);
                }

                //重新更新所有的选中状态。
                updateCheckStatus();
                if (onDiscountListener!= null){
                    onDiscountListener.onDiscountList(selectList,checkItem.isUnDisKey());
                }

            }
        });
        // Cancel zeroes this item's count and removes it but leaves lastSelectType, so while other
        // items of that type stay picked, other types remain disabled. Once the list is empty,
        // updateCheckStatus re-enables everything.
        cancelTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                DiscountItemModel checkItem = itemList.get(position);
                checkItem.setSelectCount(0);
                TagView discountView = (TagView) getChildAt(position);
                discountView.setCount(checkItem.getSelectCount());
                discountView.setDiscountViewChecked(false);
                discountView.setDiscountViewEnable(true);
                if (selectList.contains(checkItem)){
                    selectList.remove(checkItem);
                }
                //重新更新所有的选中状态。
                updateCheckStatus();
                if (onDiscountListener!= null){
                    onDiscountListener.onDiscountList(selectList,checkItem.isUnDisKey());
                }

            }
        });
    }

    /**
     * Items with isUnDisKey get a "● " prefix. Using INVISIBLE rather than GONE keeps the space of
     * the count and cancel views, so tags keep their size as counts come and go.
     */
    private void initData(DiscountItemModel checkItem) {
        String unDisKey = "";
        if (checkItem.isUnDisKey()){
            unDisKey="● ";
        }
        String s = unDisKey +checkItem.getDisName();
        msgTv.setText(s);

        countTv.setText(""+checkItem.getSelectCount());

        if (checkItem.getSelectCount()>0){
            countTv.setVisibility(VISIBLE);
            cancelTv.setVisibility(VISIBLE);
        }else {
            countTv.setVisibility(INVISIBLE);
            cancelTv.setVisibility(INVISIBLE);
        }

    }

    private void initView(View discountView) {
        msgTv = discountView.findViewById(R.id.msgTv);
        countTv = discountView.findViewById(R.id.countTv);
        cancelTv = discountView.findViewById(R.id.cancelTv);
    }

    /**
     * With a non-empty selection, items of other types are zeroed, unchecked and disabled.
     * Unpicked items of the same type are zeroed and unchecked but stay enabled, and picked ones
     * are checked. With no selection, every item is zeroed and enabled, and the count badge is
     * then shown only for counts above zero.
     */
    public void updateCheckStatus() {
        for (int i = 0; i < getChildCount(); i++) {
            TagView discountView = (TagView) getChildAt(i);
            DiscountItemModel discountItemModel = itemList.get(i);
            if (!selectList.isEmpty()){
                if (!lastSelectType.equals(discountItemModel.getDisType())){
                    discountItemModel.setSelectCount(0);
                    discountView.setDiscountViewChecked(false);
                    discountView.setDiscountViewEnable(false);
                }else {
                    if (selectList.contains(discountItemModel)){
                        discountView.setDiscountViewChecked(true);
                        discountView.setDiscountViewEnable(true);
                    }else {
                        discountItemModel.setSelectCount(0);
                        discountView.setDiscountViewChecked(false);
                        discountView.setDiscountViewEnable(true);
                    }
                }
            }else {
                discountItemModel.setSelectCount(0);
                discountView.setDiscountViewChecked(false);
                discountView.setDiscountViewEnable(true);
            }
            discountView.setCount(discountItemModel.getSelectCount());
            if (discountItemModel.getSelectCount()>0){
                discountView.setCountIsShow(true);
            }else {
                discountView.setCountIsShow(false);
            }

        }
    }
    /**
     * Enables and unchecks every child except the given one.
     */
    private void initCheckStatus(TagView tagView) {
        for (int i = 0; i < getChildCount(); i++) {
            TagView discountView = (TagView) getChildAt(i);
            if (tagView == discountView) {
                continue;
            }
            discountView.setEnabled(true);
            discountView.setChecked(false);
        }
    }

    /**
     * Marks the children of selected items as checked. Items missing from itemList give index -1
     * and are skipped.
     */
    public void changeDiscountList() {

        for (DiscountItemModel selectItem : selectList) {
            int index = itemList.indexOf(selectItem);
            if (index>=0){
                CheckBox discountView = (CheckBox) getChildAt(index);
                discountView.setChecked(true);
            }

        }
    }

    /**
     * Does nothing and sends no callback when nothing is selected. Otherwise it also forgets the
     * type, so the next pick starts a new selection.
     */
    public void clearSelect() {
        if (selectList.isEmpty()){
            return;
        }

        selectList.clear();
        lastSelectType="";
        updateCheckStatus();
        if (onDiscountListener!= null){
            onDiscountListener.onDiscountList(selectList,false);
        }
    }
}
