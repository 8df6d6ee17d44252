/*
 * Shows a no-title dialog that lists one group of radio options, chosen by a radio-type code, and
 * reports the picked option to a listener. A caller first passes in the item being edited through
 * setData. setData creates the adapter if needed and fills it with the option list for the item's
 * code, marking the current selection. onCreateView later attaches that same adapter to the list.
 * A tap writes the option into the radio item, and into the first input model of an optional input
 * item, before the listener is called.
 */
package com.talvatia.pay.saas.fragment.config;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.CfgRadioAdapter;
import com.talvatia.pay.saas.config.SettingConst;
import com.talvatia.pay.saas.config.item.TitleInputItem;
import com.talvatia.pay.saas.config.item.TitleItem;
import com.talvatia.pay.saas.config.item.TitleRadioItem;
import com.talvatia.pay.saas.config.item.childitem.InputModel;
import com.talvatia.pay.saas.config.item.childitem.RadioModel;
import com.talvatia.pay.saas.views.recyclerview.BaseAdapter;
import com.talvatia.pay.saas.views.recyclerview.RecycleViewDivider;

import java.util.List;

public class RadioFragment extends DialogFragment {
    private RecyclerView radioRv;

    private CfgRadioAdapter mAdapter;

    private OnRadioItemClickListener mListener;

    /**
     * These hold the items from the latest setData call. The click handler changes mTitleRadioItem
     * and mTitleInputItem in place and passes them on, so whoever passed them to setData sees the
     * change on the same objects.
     */
    private TitleInputItem mTitleInputItem;
    private TitleRadioItem mTitleRadioItem;
    private TitleItem titleItem;

    /**
     * The adapter is created here when setData runs before the view exists, so the option list can
     * be prepared early and attached later in initView. This overload also keeps an input item
     * whose first value will mirror the chosen option.
     */
    public void setData(TitleRadioItem titleRadioItem, TitleInputItem titleInputItem, TitleItem titleItem) {
        if (mAdapter == null) {
            mAdapter = new CfgRadioAdapter(null, R.layout.recycler_cfg_radio_item);
        }
        updataRadioData(titleRadioItem);
        this.titleItem = titleItem;
        this.mTitleRadioItem = titleRadioItem;
        this.mTitleInputItem = titleInputItem;
    }

    /**
     * No input item is set here. mTitleInputItem keeps any value from an earlier three-argument
     * call (null if none), and a tap still writes into that input item.
     */
    public void setData(TitleRadioItem titleRadioItem, TitleItem titleItem) {
        if (mAdapter == null) {
            mAdapter = new CfgRadioAdapter(null, R.layout.recycler_cfg_radio_item);
        }
        updataRadioData(titleRadioItem);
        this.titleItem = titleItem;
        this.mTitleRadioItem = titleRadioItem;
    }


    @Override
    public void show(FragmentManager manager, String tag) {
        // Removing this fragment from the manager first lets the same instance be shown again. Any
        // exception from either step is printed and not rethrown.
        try {
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        //设置dialog 的宽、高
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The width is 80% of the screen width, truncated to int: a 1080-pixel display gives 864
        // pixels. The height keeps the window's current layout height.
        getDialog().getWindow().setLayout((int) (dm.widthPixels * 0.8), getDialog().getWindow().getAttributes().height);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_cfg_radio, container, false);
        // This removes the dialog's title bar. It runs while the view is being created, before the
        // dialog's content is shown, as requestWindowFeature requires.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        initView(v);
        return v;
    }

    protected void initView(View contentView) {
        radioRv = contentView.findViewById(R.id.cfg_radio_list);
        radioRv.setLayoutManager(new LinearLayoutManager(getContext()));
        radioRv.addItemDecoration(new RecycleViewDivider(requireContext(), 0));
        // An adapter already filled by setData is reused here. One created here starts with no
        // data until setData is called.
        if (mAdapter == null) {
            mAdapter = new CfgRadioAdapter(null, R.layout.recycler_cfg_radio_item);
        }
        mAdapter.setOnItemClick(new BaseAdapter.OnItemClickListener<RadioModel>() {
            @Override
            public void onItemClick(int position, View view, final RadioModel obj) {
                // Without a listener a tap changes nothing, not even the radio item's stored
                // selection.
                if (mListener != null) {
                    if (mTitleInputItem != null) {
                        ((InputModel) ((List) mTitleInputItem.itemValue).get(0)).value = obj.value + "";
                        mTitleRadioItem.radioModel = obj;
                        mListener.onRadioItemClick(mTitleRadioItem, obj, titleItem);
                    } else {
                        mTitleRadioItem.radioModel = obj;
                        mListener.onRadioItemClick(mTitleRadioItem, obj, titleItem);
                    }
                }
            }
        });
        radioRv.setAdapter(mAdapter);
    }

    public void setOnRadioItemClickListener(OnRadioItemClickListener listener) {
        this.mListener = listener;
    }

    private void updataRadioData(TitleRadioItem titleRadioItem) {
        // Each code from "001" to "013" selects one SettingConst option list. A code outside that
        // set leaves the adapter's current data as it was. A null radioType would make the string
        // switch throw NullPointerException.
        switch (titleRadioItem.radioType) {
            case "001":
                updataRadioListState(SettingConst.getCurrencySymbols(), titleRadioItem.radioModel);
                mAdapter.setData(SettingConst.getCurrencySymbols());
                break;
            case "002":
                updataRadioListState(SettingConst.getNetTypes(), titleRadioItem.radioModel);
                mAdapter.setData(SettingConst.getNetTypes());
                break;
            case "003":
                updataRadioListState(SettingConst.getProductInvailNotifys(), titleRadioItem.radioModel);
                mAdapter.setData(SettingConst.getProductInvailNotifys());
                break;
            case "004":
                updataRadioListState(SettingConst.getDecimalAfterCounts(), titleRadioItem.radioModel);
                mAdapter.setData(SettingConst.getDecimalAfterCounts());
                break;
            case "005":
                updataRadioListState(SettingConst.getNotifySpaceSeconds(), titleRadioItem.radioModel);
                mAdapter.setData(SettingConst.getNotifySpaceSeconds());
                break;
            case "006":
                updataRadioListState(SettingConst.getColunmNums(), titleRadioItem.radioModel);
                mAdapter.setData(SettingConst.getColunmNums());
                break;
            case "007":
                updataRadioListState(SettingConst.getShowPicTypes(), titleRadioItem.radioModel);
                mAdapter.setData(SettingConst.getShowPicTypes());
                break;
            case "008":
                updataRadioListState(SettingConst.getPrintWidths(), titleRadioItem.radioModel);
                mAdapter.setData(SettingConst.getPrintWidths());
                break;
            case "009":
                updataRadioListState(SettingConst.getDepths(), titleRadioItem.radioModel);
                mAdapter.setData(SettingConst.getDepths());
                break;
            case "010":
                updataRadioListState(SettingConst.getPlayPicPeriods(), titleRadioItem.radioModel);
                mAdapter.setData(SettingConst.getPlayPicPeriods());
                break;
            case "011":
                updataRadioListState(SettingConst.getClearPointTypes(), titleRadioItem.radioModel);
                mAdapter.setData(SettingConst.getClearPointTypes());
                break;
            case "012":
                updataRadioListState(SettingConst.getCallNumTypes(), titleRadioItem.radioModel);
                mAdapter.setData(SettingConst.getCallNumTypes());
                break;
            case "013":
                updataRadioListState(SettingConst.getPrintCounts(), titleRadioItem.radioModel);
                mAdapter.setData(SettingConst.getPrintCounts());
                break;
        }
    }

    private void updataRadioListState(List<RadioModel> data, RadioModel currModel) {
        // Options are matched by key, not by identity. With a current model keyed "2" and options
        // keyed "1", "2" and "3", only the second is checked. A null current model clears every
        // flag, and duplicate keys would all be checked.
        for (RadioModel model : data) {
            if (currModel != null && currModel.key.equals(model.key)) {
                model.checked = true;
            } else {
                model.checked = false;
            }
        }
    }

    /**
     * This is the callback for a chosen option. savedItem already holds the choice in radioModel
     * when this runs, and titleItem is passed through unchanged from setData.
     */
    public interface OnRadioItemClickListener {
        /**
         * 单选
         *
         * @param savedItem 保存到itemList的数据
         * @param radioItem 单选的数据
         */
        void onRadioItemClick(TitleRadioItem savedItem, RadioModel radioItem, TitleItem titleItem);


    }

}
