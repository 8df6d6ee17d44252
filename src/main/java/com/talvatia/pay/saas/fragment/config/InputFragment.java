/*
 * A dialog that edits one config entry. The caller passes the entry to setData before the dialog
 * is shown, and creating the view then fills a list over the entry's values: a seek-bar list for
 * keys 002002 and 010002, a text-input list for any other key. Filling the list also records the
 * first value as lastValue. Submit checks the first value against rules chosen by the entry's key
 * and, when it passes, closes the dialog and reports a change. Cancel runs the same checks, writes
 * lastValue back into the first value, closes the dialog and reports no change.
 */
package com.talvatia.pay.saas.fragment.config;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.CfgInputAdapter;
import com.talvatia.pay.saas.adapter.CfgSeekBarAdapter;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.config.item.TitleInputItem;
import com.talvatia.pay.saas.config.item.TitleItem;
import com.talvatia.pay.saas.config.item.childitem.InputModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

public class InputFragment extends DialogFragment {
    private Button cancelBtn;
    private Button submitBtn;
    protected RecyclerView recyclerView;
    protected CfgInputAdapter mAdapter;

    protected TitleItem titleItem;
    /**
     * Must be set through setData before the view is created, because initView only builds a list
     * when this is non-null.
     */
    public TitleInputItem titleInputItem;

    /**
     * Replaced by the first model's value when either adapter is filled, so "0" remains only when
     * no entry or first model was there at that time.
     */
    protected String lastValue = "0"; //原来的value

    /**
     * Optional; both buttons skip the callback when this is null.
     */
    private OnInputDismissListener onInputDismissListener;
    protected CfgSeekBarAdapter mCfgSeekBarAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cfg_input, container, false);
        // Runs before the view is attached, which is when a window feature can still be requested
        // on the dialog.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        initView(view);
        setListener();
        return view;
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        try {
            // Removes any earlier attachment of this same instance first, so that calling show
            // again does not try to add a fragment that is already added. If either step throws,
            // the exception is only printed and the dialog does not appear.
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setListener() {
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel also runs validation, so an invalid edit blocks closing even though the
                // value is about to be reverted; the meal code values are not saved here.
                boolean result = dataIsLegal(false);
                if (!result) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.qing_shu_ru_zheng_que_ge_shi));
                    return;
                }
                try {
                    // Only the first model is restored; any other values in the list keep whatever
                    // was typed.
                    InputModel inputModel = titleInputItem.itemValue.get(0);
                    if (inputModel != null) {
                        inputModel.value = lastValue;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dismiss();
                if (onInputDismissListener != null) {
                    onInputDismissListener.onDismiss(false, titleItem);
                }
            }
        });

        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The public overload validates with saving on, so a valid meal code start or end
                // is stored in the shop config before the listener hears of it.
                boolean result = dataIsLegal();
                if (!result) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.qing_shu_ru_zheng_que_ge_shi));
                    return;
                }
                // The edited value stays in the model; the listener receives true and the title
                // item so it can act on the change.
                dismiss();
                if (onInputDismissListener != null) {
                    onInputDismissListener.onDismiss(true, titleItem);
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Width is 90% of the screen, truncated, for example 1080 px gives 972 px; the height
        // keeps the window's current attribute.
        getDialog().getWindow().setLayout((int) (dm.widthPixels * 0.9), getDialog().getWindow().getAttributes().height);
    }

    protected void initView(View view) {
        cancelBtn = view.findViewById(R.id.cancelBtn);
        submitBtn = view.findViewById(R.id.submitBtn);
        recyclerView = view.findViewById(R.id.cfg_input_list);
        LinearLayoutManager needManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(needManager); // 设置线性布局
        if (titleInputItem != null) {
            // Only these two keys get a seek bar; every other key, including unknown ones, gets
            // the text input list.
            boolean b002002 = titleInputItem.itemKey.equals("002002");
            boolean b010_002 = titleInputItem.itemKey.equals("010002");
            if (b002002 || b010_002) {
                setSeekBarAdapter(titleInputItem);
            } else {
                setInputAdapter(titleInputItem);
            }
        }
    }

    protected void setInputAdapter(TitleInputItem titleInputItem) {
        // Adapters are created once and reused, so a recreated view reattaches the same adapter
        // and refills it.
        if (mAdapter == null) {
            mAdapter = new CfgInputAdapter(null, R.layout.item_layout_cfg_input);
        }
        if (recyclerView != null) {
            recyclerView.setAdapter(mAdapter);
        }
        if (titleInputItem != null) {
            mAdapter.setData(titleInputItem.itemValue);
            // Reads the field rather than the parameter; the two are the same object when called
            // from initView.
            InputModel inputModel = this.titleInputItem.itemValue.get(0);
            if (inputModel != null) {
                this.lastValue = inputModel.value;
            }
        }
    }

    private void setSeekBarAdapter(TitleInputItem titleInputItem) {
        if (mCfgSeekBarAdapter == null) {
            mCfgSeekBarAdapter = new CfgSeekBarAdapter(null, R.layout.item_layout_config_seekbar);
        }
        // Both branches set the same range, so either key gets a slider bounded from 20 to 50.
        if (titleInputItem != null && titleInputItem.itemKey.equals("010002")) {
            mCfgSeekBarAdapter.setMaxValue(50);
            mCfgSeekBarAdapter.setMinValue(20);
        } else {
            mCfgSeekBarAdapter.setMaxValue(50);
            mCfgSeekBarAdapter.setMinValue(20);
        }
        if (recyclerView != null) {
            recyclerView.setAdapter(mCfgSeekBarAdapter);
        }
        if (titleInputItem != null) {
            mCfgSeekBarAdapter.setData(titleInputItem.itemValue);
            InputModel inputModel = this.titleInputItem.itemValue.get(0);
            if (inputModel != null) {
                this.lastValue = inputModel.value;
            }
        }
    }

    /**
     * Only stores references; nothing is drawn until the view is created, so call this before
     * show.
     */
    public void setData(TitleInputItem titleInputItem, TitleItem titleItem) {
        this.titleItem = titleItem;
        this.titleInputItem = titleInputItem;
    }

    public boolean dataIsLegal() {
        return dataIsLegal(true);
    }

    /** With saveMealCode false the meal code values are only checked, not saved. */
    private boolean dataIsLegal(boolean saveMealCode) {
        boolean result = true;
        try {
            InputModel inputModel = titleInputItem.itemValue.get(0);
            // Keys not listed here skip every check and count as valid.
            switch (titleInputItem.itemKey) {
                case "001007":
                case "004001":
                case "004002":
                case "004003":
                    if (!StringHelp.isDoubleOrFloat(inputModel.value)) {
                        AppInfoUtils.toast(I18nUtils.getString(R.string.qing_shu_ru_you_xiao_shu_zi));
                        result = false;
                    }
                    break;
                // These keys need a number from 0 to 100 inclusive; for example "100.5" parses to
                // 100.5, fails, and the toast shows the number.
                case "001008":
                case "002002":
                    if (!StringHelp.isDoubleOrFloat(inputModel.value)) {
                        AppInfoUtils.toast(I18nUtils.getString(R.string.qing_shu_ru_you_xiao_shu_zi));
                        result = false;
                        break;
                    }
                    double d = Double.parseDouble(inputModel.value);
                    if ((d < 0) || (d > 100)) {
                        AppInfoUtils.toast(I18nUtils.getString(R.string.qing_bao_zheng_shu_ru_shu_zi_da_yu_linghuo_zhe_xiao_yu_yilinglingddang_qian_shu_ru_b) + d);
                        result = false;
                    }
                    break;

                // A valid integer falls through into the 004004 case, which repeats the same
                // integer test and then ends the switch.
                case "003001":
                    if (!StringHelp.isInt(inputModel.value)) {
                        AppInfoUtils.toast(I18nUtils.getString(R.string.qing_shu_ru_zheng_xing_shu_zi));
                        result = false;
                        break;
                    }

                case "004004":
                case "004005":
                    if (!StringHelp.isInt(inputModel.value)) {
                        AppInfoUtils.toast(I18nUtils.getString(R.string.qing_shu_ru_zheng_xing_shu_zi));
                        result = false;
                        break;
                    }
                    break;

                // Meal code start must be strictly below the stored end. Passing validation also
                // saves the start into the shop config, except when validation runs for cancel.
                case "009002":
                    if (!StringHelp.isInt(inputModel.value)) {
                        AppInfoUtils.toast(I18nUtils.getString(R.string.qing_shu_ru_zheng_xing_shu_zi));
                        result = false;
                        break;
                    }
                    int start = Integer.valueOf(inputModel.value);
                    // Compared against the stored end, not an end edited in this dialog; for
                    // example with a stored end of 999, "1000" fails and "1" passes.
                    if (SSAppConfig.getSpShopInfoConfig().getMealCodeEnd() <= start) {
                        AppInfoUtils.toast(I18nUtils.getString(R.string.qing_bao_zheng_qu_can_ma_kai_shi_shu_xiao_yu_qu_can_ma_jie_shu_shu));
                        result = false;
                        break;
                    }
                    if (saveMealCode) {
                        SSAppConfig.getSpShopInfoConfig().setMealCodeStart(start);
                    }
                    break;

                // Mirror of "009002": the end must be strictly above the stored start, and on
                // success it is saved immediately, except when validation runs for cancel.
                case "009003":
                    if (!StringHelp.isInt(inputModel.value)) {
                        AppInfoUtils.toast(I18nUtils.getString(R.string.qing_shu_ru_zheng_xing_shu_zi));
                        result = false;
                        break;
                    }
                    int end = Integer.valueOf(inputModel.value);
                    // For example with a stored start of 1, "1" fails because start must be
                    // strictly less, while "2" passes.
                    if (SSAppConfig.getSpShopInfoConfig().getMealCodeStart() >= end) {
                        AppInfoUtils.toast(I18nUtils.getString(R.string.qing_bao_zheng_qu_can_ma_kai_shi_shu_xiao_yu_qu_can_ma_jie_shu_shu));
                        result = false;
                        break;
                    }
                    if (saveMealCode) {
                        SSAppConfig.getSpShopInfoConfig().setMealCodeEnd(end);
                    }
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
            AppInfoUtils.toast(e.getMessage());
            result = false;
        }
        return result;
    }

    public void setOnInputDismissListener(OnInputDismissListener onInputDismissListener) {
        this.onInputDismissListener = onInputDismissListener;
    }

    /**
     * Called only after a successful check and after dismiss, with true from submit and false from
     * cancel.
     */
    public interface OnInputDismissListener {

        /**
         * @param isChanged 值是否有修改
         */
        void onDismiss(boolean isChanged, TitleItem titleItem);
    }
}
