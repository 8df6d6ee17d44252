/*
 * Binds a list of settings rows to a ListView, picking one of seven row layouts by item type and
 * filling it through a holder that is created with the view and reused with it. getView recovers
 * or builds the holder, assigns the current BaseItem to it and calls update, which writes the item
 * into the row and wires its click, check and seek listeners. User edits go straight back into the
 * shared item objects. Clicks that need more handling are passed to the registered
 * OnItemClickListener. For the group keyed "006", the titleItem given with the data decides which
 * rows are enabled, and checking some of its boxes clears others and redraws the list.
 */
package com.talvatia.pay.saas.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.help.SystemConfigHelp;
import com.talvatia.pay.device.ticket.company.NetworkTicketPrint;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.config.SettingConst;
import com.talvatia.pay.saas.config.item.BaseItem;
import com.talvatia.pay.saas.config.item.TitleCheckItem;
import com.talvatia.pay.saas.config.item.TitleCheckValItem;
import com.talvatia.pay.saas.config.item.TitleCustomItem;
import com.talvatia.pay.saas.config.item.TitleInputItem;
import com.talvatia.pay.saas.config.item.TitleItem;
import com.talvatia.pay.saas.config.item.TitleProgressItem;
import com.talvatia.pay.saas.config.item.TitleRadioItem;
import com.talvatia.pay.saas.config.item.childitem.InputModel;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.model.CloudPrinterInfoModel;
import com.talvatia.pay.saas.model.PrintDeviceModel;
import com.talvatia.pay.saas.utils.NullCheck;
import com.talvatia.pay.saas.views.EditItemView;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Implements SettingConst.ItemType so the row type constants, including TITLE and COUNT, can be
 * used unqualified in getView and getViewTypeCount.
 */
public class CfgFirstItemAdapter extends BaseAdapter implements SettingConst.ItemType {


    private static final String TAG = CfgFirstItemAdapter.class.getSimpleName();
    /**
     * Used for inflating, colors and string lookups, and cast to Activity when a USB row's unbind
     * label is clicked, so it must be an Activity whenever such a row is shown.
     */
    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * Held by reference, not copied, so holders that write into items change the caller's objects
     * directly.
     */
    private List<BaseItem> dataList;
    /**
     * May stay null; every click handler checks it before calling, so a click with no listener
     * does nothing.
     */
    private OnItemClickListener onItemClickListener;
    /**
     * The group header whose children are searched for the "006" keys; rows of any other group
     * skip the enable and disable logic.
     */
    private TitleItem titleItem;

    public CfgFirstItemAdapter(Context context) {
        this.context = context;
        // Fetched once here so getView does not look up the inflater on every row.
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * A null list keeps whatever list is already held, or an empty one on the first call, while
     * titleItem is always replaced, even with null.
     */
    public synchronized void setDataList(List<BaseItem> dataList, TitleItem titleItem) {
        this.titleItem = titleItem;
        if (this.dataList == null)
            this.dataList = new ArrayList<>();
        if (dataList != null)
            this.dataList = dataList;
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        // Reports zero before any data is set, so the ListView never calls getItem or getView on a
        // null list.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public BaseItem getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return COUNT;
    }

    @Override
    public int getItemViewType(int position) {
        // The type must lie between 0 and COUNT minus 1, because ListView uses it to hand back
        // only a convertView of the same layout, and getView relies on that when it casts the tag.
        return dataList.get(position).getItemType();
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseItem item = getItem(position);

        BaseHolder holder = null;
        // Each case inflates its layout only when there is no view to reuse; the new holder stores
        // itself as the view's tag, and a reused view gives that holder back.
        switch (item.getItemType()) {
            case TITLE:
                if (convertView == null) {
                    convertView = layoutInflater.inflate(R.layout.cfg_layout_item_title, null);
                    holder = new TitleHolder(convertView);
                } else {
                    holder = (TitleHolder) convertView.getTag();
                }
                break;
            case TITLE_TEXT:
                if (convertView == null) {
                    convertView = layoutInflater.inflate(R.layout.cfg_layout_item_title_custom_text, null);
                    holder = new TitleCustomTextHolder(convertView);
                } else {
                    holder = (TitleCustomTextHolder) convertView.getTag();
                }
                break;
            case TITLE_CHECK:
                if (convertView == null) {
                    convertView = layoutInflater.inflate(R.layout.cfg_layout_item_title_check, null);
                    holder = new TitleCheckHolder(convertView);
                } else {
                    holder = (TitleCheckHolder) convertView.getTag();
                }
                break;
            case TITLE_CHECK_VAL:
                if (convertView == null) {
                    convertView = layoutInflater.inflate(R.layout.cfg_layout_item_title_check_val, null);
                    holder = new TitleCheckValHolder(convertView);
                } else {
                    holder = (TitleCheckValHolder) convertView.getTag();
                }
                break;
            case TITLE_RADIO:
                if (convertView == null) {
                    convertView = layoutInflater.inflate(R.layout.cfg_layout_item_title_radio, null);
                    holder = new TitleRadioHolder(convertView);
                } else {
                    holder = (TitleRadioHolder) convertView.getTag();
                }
                break;
            case TITLE_INPUT:
                if (convertView == null) {
                    convertView = layoutInflater.inflate(R.layout.cfg_layout_item_title_input, null);
                    holder = new TitleInputHolder(convertView);
                } else {
                    holder = (TitleInputHolder) convertView.getTag();
                }
                break;
            case TITLE_PROGRESS:
                if (convertView == null) {
                    convertView = layoutInflater.inflate(R.layout.cfg_layout_item_title_progress, null);
                    holder = new TitleProgressHolder(convertView);
                } else {
                    holder = (TitleProgressHolder) convertView.getTag();
                }
                break;
        }

        // The item is assigned before update, and the listeners read this field when they fire, so
        // they always act on the item currently bound to the recycled view.
        holder.item = item;
        holder.update();
        return convertView;
    }

    /**
     * 高亮从第4位开始、长度为 nameLen 的部分
     */
    private void addProductInvalidText(TextView tv, String allText, int nameLen) {

        SpannableString styledText = new SpannableString(allText);
        // The span starts at index 4, so it assumes the text before the number is exactly four
        // characters. For a name "15" it colors characters 4 and 5, and if nameLen + 4 is past the
        // end of allText, setSpan throws.
        styledText.setSpan(new ForegroundColorSpan(tv.getResources().getColor(R.color.nav_color)), 4, nameLen + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tv.setText(styledText);
    }

    /**
     * Resets the row to clickable with the normal background first, because views are recycled and
     * might still show the disabled look of an earlier row; only rows under the "006" group can
     * then be grayed out.
     */
    private void setAdConfigUI(EditItemView view, BaseItem cItem) {
        view.setClickable(true);
        view.getCheckBox().setClickable(true);
        LinearLayout linearLayout = view.findViewById(R.id.ll);
        linearLayout.setBackgroundResource(R.drawable.config_item_selector);

        //广告配置项关闭时，其余配置项不可点击
        if (titleItem != null && titleItem.itemKey.equals("006")) {
            TitleCheckItem item = getAdItem("006001");  //"006001"--广告配置确定键
            if (item != null && cItem.itemKey != null) {
                // Disabling depends only on the confirm item's stored value, so the rows flip as
                // soon as a redraw follows a change to that value.
                switch (cItem.itemKey) {
                    case "006002"://"006002"--广告配置主动通知
                    case "006003"://"006003"--广告配置价格信息展示
                    case "006004":// "006004"--广告配置账号操作提示
                        // With the confirm item unchecked, rows 006002 to 006004 get the gray
                        // background and neither the row nor its checkbox reacts to taps; checked,
                        // they regain the selector background.
                        if (item.itemValue) {
                            linearLayout.setBackgroundResource(R.drawable.config_item_selector);
                        } else {
                            linearLayout.setBackgroundResource(R.color.gray_20);
                        }
                        view.setClickable(item.itemValue);
                        view.getCheckBox().setClickable(item.itemValue);
                        break;
                    // This branch toggles only the row's clickability and leaves the checkbox as
                    // it is.
                    case "006005":// "006005"--视频选项
                        if (item.itemValue) {
                            linearLayout.setBackgroundResource(R.drawable.config_item_selector);
                        } else {
                            linearLayout.setBackgroundResource(R.color.gray_20);
                        }
                        view.setClickable(item.itemValue);
                        break;
                    default:
                        break;
                }
            }
        }
    }


    /**
     * Walks the children of the "006" group and returns the first with the given key, or null when
     * the group is another one or the key is missing. The match is cast to TitleCheckItem, so a
     * child with that key of another class would throw.
     */
    private TitleCheckItem getAdItem(String itemKey) {
        if (titleItem != null && titleItem.itemKey.equals("006")) {
            List<BaseItem> list = titleItem.itemValue;
            if (NullCheck.listNotEmpty(list)) {
                for (BaseItem item : list) {
                    if (item != null && item.itemKey != null && item.itemKey.equals(itemKey)) {
                        return (TitleCheckItem) item;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Clears 006002, 006003 and 006004 and then sets the given item true, so at most one of those
     * three stays checked. For example, checking 006003 while 006002 is on leaves only 006003 on,
     * and checking 006001 clears all three.
     */
    private void setADItemChecked(TitleCheckItem chkBoxItem) {
        if (titleItem != null && titleItem.itemKey.equals("006")) {
            List<BaseItem> list = titleItem.itemValue;
            if (NullCheck.listNotEmpty(list)) {
                for (BaseItem item : list) {
                    if (item != null && item.itemKey != null && (item.itemKey.equals("006003") || item.itemKey.equals("006004") || item.itemKey.equals("006002"))) {
                        TitleCheckItem checkItem = (TitleCheckItem) item;
                        checkItem.itemValue = false;
                    }
                }
            }
        }
        // Set after the loop so the given item ends up true even when it is one of the three just
        // cleared.
        chkBoxItem.itemValue = true;
    }


    private class TitleHolder extends BaseHolder<TitleItem> {

        public TitleHolder(View view) {
            super(view);
        }

        @Override
        public void update() {
        }
    }

    /**
     * Binds a boolean item to a checkbox row and, for the advertising keys, keeps their values and
     * the enabled state of their sibling rows in step.
     */
    private class TitleCheckHolder extends BaseHolder<TitleCheckItem> {

        private EditItemView titleCheckView;
        /**
         * True only while update pushes the stored value into the view, so any change callback
         * fired by that call neither writes back nor triggers another refresh.
         */
        private boolean binding;

        public TitleCheckHolder(View view) {
            super(view);
            titleCheckView = (EditItemView) view.findViewById(R.id.item_title_check);
            titleCheckView.getCheckBox().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (binding)
                        return;
                    // The value is stored for every key; only the keys tested below also adjust
                    // siblings and redraw.
                    item.itemValue = isChecked;
                    if (item.itemKey != null) {
                        // Only a check runs the exclusive-selection step; an uncheck just stores
                        // false, and the redraw below then grays out or restores the dependent
                        // rows.
                        if (item.itemKey.equals("006001") || item.itemKey.equals("006003") || item.itemKey.equals("006004") || item.itemKey.equals("006002")) {
                            if (isChecked) {
                                setADItemChecked(item);
                            }
                            // Sibling rows are bound by other holders, so the whole list has to
                            // redraw for their values and enabled state to show.
                            notifyDataSetChanged();  //刷新状态(配置项)
                        }
                    }
                }
            });
        }

        @Override
        public void update() {
            titleCheckView.setVisibility(item.showableUI ? View.VISIBLE : View.GONE);
            titleCheckView.setTitle(item.title);
            // The guard is raised before setChecked and lowered after it so a recycled view cannot
            // copy its old state into the newly bound item.
            binding = true;
            titleCheckView.setChecked(item.itemValue);
            binding = false;
            // Called after the checked state is set so the enabled look is based on the group's
            // current confirm value.
            setAdConfigUI(titleCheckView, item);
        }
    }


    /**
     * Row with both a checkbox and a clickable body: the box toggles the value in place, while a
     * tap on the row goes to the item click listener.
     */
    private class TitleCheckValHolder extends BaseHolder<TitleCheckValItem> {

        private EditItemView titleCheckValView;

        public TitleCheckValHolder(View view) {
            super(view);
            titleCheckValView = (EditItemView) view.findViewById(R.id.item_title_check_val);

            titleCheckValView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null)
                        onItemClickListener.onItemClick(v, item);
                }
            });
            titleCheckValView.getCheckBox().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // No guard is needed here: when update calls setChecked, holder.item is
                    // already the new item, so this only writes the item's own value back to it.
                    item.itemValue = isChecked;
                }
            });
        }

        @Override
        public void update() {
            titleCheckValView.setVisibility(item.showableUI ? View.VISIBLE : View.GONE);

            titleCheckValView.setTitle(item.title);
            titleCheckValView.getCheckBox().setChecked(item.itemValue);

            // Only radioType "003" gets a composed, partly colored content line; other types leave
            // the content text as it is.
            switch (item.radioType) {
                case "003": {
                    // The number from radioModel.text sits between two localized strings, and its
                    // length tells addProductInvalidText how many characters to color.
                    String text = I18nUtils.getString(R.string.ti_shi_wei_lai)+item.radioModel.text
                        + I18nUtils.getString(R.string.tian_nei_guo_qi_shang_pin);
                    addProductInvalidText(titleCheckValView.getContentTv(), text,
                        item.radioModel.text.length());
                    break;
                }
            }
        }
    }


    /**
     * Row that shows the chosen option's text in the style color and hands all taps to the item
     * click listener.
     */
    private class TitleRadioHolder extends BaseHolder<TitleRadioItem> {

        private EditItemView titleRadioView;

        public TitleRadioHolder(View view) {
            super(view);
            titleRadioView = (EditItemView) view.findViewById(R.id.item_title_radio);
            titleRadioView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null)
                        onItemClickListener.onItemClick(v, item);
                }
            });
        }

        @Override
        public void update() {
            titleRadioView.setVisibility(item.showableUI ? View.VISIBLE : View.GONE);

            titleRadioView.setTitle(item.title);
            // The content text, color and enabled state are set only when a radio model exists;
            // without one, the row keeps whatever content the reused view last showed.
            if (item != null && item.radioModel != null) {
                titleRadioView.setContentText(NullCheck.getString(item.radioModel.text));
                titleRadioView.getContentTv().setTextColor(ContextCompat.getColor(context, R.color.style_color));
                setAdConfigUI(titleRadioView, item);
            }
        }
    }

    /**
     * Row that summarizes one or more input values; most keys open an editor through the click
     * listener, while four keys are shown read-only.
     */
    private class TitleInputHolder extends BaseHolder<TitleInputItem> {

        private EditItemView titleInputView;
        private LinearLayout linearLayout;

        public TitleInputHolder(View view) {
            super(view);
            titleInputView = (EditItemView) view.findViewById(R.id.item_title_input);
            linearLayout = titleInputView.findViewById(R.id.ll);
        }

        @Override
        public void update() {
            titleInputView.setVisibility(item.showableUI ? View.VISIBLE : View.GONE);

            titleInputView.setTitle(item.title);

            List<InputModel> modelList = item.itemValue;
            // When the list is empty the content text is not touched.
            if (NullCheck.listNotEmpty(item.itemValue)) {
                int size = modelList.size();
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < size; i++) {

                    InputModel model = modelList.get(i);
                    // Hidden models are skipped; each shown one adds value then unit then a
                    // semicolon. For example, "30" with "min" shown and "5" with "s" hidden gives
                    // "30min;".
                    if (model.showable) {
                        stringBuilder.append(NullCheck.getString(model.value))
                                .append(NullCheck.getString(model.unit))
                                .append(";");
                    }
                }
                String text = stringBuilder.toString();
                // Drops the trailing separator, so "30min;10:00;" becomes "30min;10:00"; if no
                // model was shown the text is empty and is set as such.
                if (text.contains(";")) {
                    text = text.substring(0, text.length() - 1);
                }
                titleInputView.setContentText(text);
            }
            // 打烊时间 ；营业开始时间；接收消息开始时间；接收消息结束时间
            linearLayout.setBackgroundResource(R.drawable.config_item_selector);
            // The background is reset to the selector just before this switch because a recycled
            // view may still carry the gray used for the read-only keys.
            switch (item.itemKey) {
                case "001007":
                case "001008":
                case "001009":
                case "001010":
                    // These keys are display-only: the listener is removed and the row is grayed,
                    // and when onOff is false the value text is replaced by a fixed localized
                    // string.
                    titleInputView.setOnClickListener(null);
                    linearLayout.setBackgroundResource(R.color.gray_20);
                    if(!item.onOff) {
                        titleInputView.setContentText(I18nUtils.getString(R.string.bu_xian));
                    }
                    break;
                default:
                    // A fresh listener is attached on every bind since the same view may have had
                    // its listener removed while it showed one of the read-only keys.
                    titleInputView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onItemClickListener != null)
                                onItemClickListener.onItemClick(v, item);
                        }
                    });
                    break;
            }

        }
    }


    /**
     * Row whose content and extra controls depend on the item key: a cloud printer count loaded on
     * demand, a local network printer count, USB device test and unbind controls, or a plain
     * clickable value.
     */
    private class TitleCustomTextHolder extends BaseHolder<TitleCustomItem> {

        private EditItemView titleTextView;
        /**
         * Per-holder flag that blocks a second cloud request while one is in flight; the item's
         * own isLoad flag stops a repeat once a result has arrived.
         */
        boolean isLoad = false;

        public TitleCustomTextHolder(View view) {
            super(view);
            titleTextView = (EditItemView) view.findViewById(R.id.item_title_custom_text_view);
        }

        @Override
        public void update() {
            titleTextView.setVisibility(item.showableUI ? View.VISIBLE : View.GONE);

            titleTextView.setTitle(item.title);
            titleTextView.setContentText(NullCheck.getString(item.itemValue + ""));
                    // The key is stored as the inner view's tag, so a click listener given this
                    // view can read back which row it came from.
                    titleTextView.setTag(item.itemKey);
            switch (item.itemKey) {
                // Starts the count request on first display; the value shown now stays the item's
                // current value until the callback stores the count and redraws.
                case "005cloud": {
                    loadCouldPrint(item);
                    titleTextView.setUnbindShowable(false);
                    titleTextView.setTestShowable(false);
                    titleTextView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onItemClickListener != null)
                                onItemClickListener.onItemClick(v, item);
                        }
                    });
                    break;
                }
                // Read-only row: its click listener is removed and it shows only the stored value.
                case "005001_in": {
                    titleTextView.setOnClickListener(null);
                    titleTextView.setUnbindShowable(false);
                    titleTextView.setTestShowable(false);
                    titleTextView.setContentText(NullCheck.getString(item.itemValue + ""));
                    break;
                }
                // Both extra controls are hidden first and then shown only if the device is on,
                // for test, or added, for unbind, so a recycled view never keeps them visible.
                case "005002_usb": {
                    titleTextView.setTestShowable(false);
                    titleTextView.setUnbindShowable(false);
                    if (SystemConfigHelp.isDeviceOn(item)) {
                        titleTextView.setTestShowable(true);
                    }
                    if (SystemConfigHelp.isDeviceAdded(item)) {
                        titleTextView.setUnbindShowable(true);
                    }

                    // Here the listener goes on the content area rather than the whole row, so the
                    // unbind label can take its own clicks.
                    titleTextView.getContentLL().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onItemClickListener != null)
                                onItemClickListener.onItemClick(v, item);
                        }
                    });
                    titleTextView.getUnbindTv().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens the unbind dialog for this key directly, without going through
                            // the item click listener.
                            DialogUtils.showUnBindDeviceDialog((Activity) context, item.itemKey);
                        }
                    });
                    break;
                }
                case "005003_net": {
                    titleTextView.setUnbindShowable(false);
                    titleTextView.setTestShowable(false);
                    titleTextView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onItemClickListener != null)
                                onItemClickListener.onItemClick(v, item);
                        }
                    });
                    // Counts net ticket printers that are present, have a device model and a
                    // non-empty MAC, and whose MAC equals their serial number. For example, three
                    // printers where one has an empty MAC and one has a different serial give a
                    // count of 1.
                    int deviceCont = 0;
                    Collection<NetworkTicketPrint> printers = SSDeviceManager.getInstance().getNetTicketActions(0);
                    for (NetworkTicketPrint printer : printers) {
                        if (null == printer) {
                            continue;
                        }

                        PrintDeviceModel printDevice = printer.getPrintDeviceModel();
                        if (null == printDevice) {
                            continue;
                        }
                        if (TextUtils.isEmpty(printDevice.getMac())) {
                            continue;
                        }
                        if (!TextUtils.equals(printDevice.getMac(), printDevice.getTmSerialNo())) {
                            continue;
                        }

                        deviceCont++;
                    }
                    titleTextView.setContentText(NullCheck.getString(deviceCont + ""));
                    break;
                }
                // Shows no value text; the row only forwards clicks.
                case "009027": {
                    titleTextView.setOnClickListener(v -> {
                        if (onItemClickListener != null)
                            onItemClickListener.onItemClick(v, item);
                    });
                    titleTextView.setUnbindShowable(false);
                    titleTextView.setTestShowable(false);
                    titleTextView.setContentText("");
                    break;
                }
                // All other keys show their stored value with both extra controls hidden and
                // forward clicks to the listener.
                default: {
                    titleTextView.setUnbindShowable(false);
                    titleTextView.setTestShowable(false);
                    titleTextView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onItemClickListener != null)
                                onItemClickListener.onItemClick(v, item);
                        }
                    });
                    break;
                }
            }

        }

        /**
         * Requests the cloud printer list at most once per item: the item flag prevents a repeat
         * after a result, and the holder flag prevents overlapping requests.
         */
        public void loadCouldPrint(TitleCustomItem item) {
            if (item != null && !item.isLoad) {
                if (isLoad)
                    return;
                isLoad = true;
                // The item parameter is captured, so the result is stored in the item that asked
                // for it even if this holder has since been rebound to another row.
                DataManager.getInstance().getCloudPrinterList("", new OnDataListener<List<CloudPrinterInfoModel>>() {

                    @Override
                    public void callBack(HttpStatus<List<CloudPrinterInfoModel>> httpStatus) {
                        // Cleared first so a later item bound to this holder may start its own
                        // request.
                        isLoad = false;
                        if (httpStatus.success) {
                            List<CloudPrinterInfoModel> list = httpStatus.obj;
                            // On success the value becomes the list size as text, for example "3"
                            // for three printers; on failure it becomes "0".
                            item.itemValue = list.size() + "";
                        } else {
                            item.itemValue = "0";
                        }
                        // Marks the item loaded whatever the outcome, so a failed request is not
                        // retried on the next bind.
                        item.isLoad = true;
                        // Redraws the list so the row shows the new count through update.
                        notifyDataSetChanged();
                    }
                });
            }
        }
    }

    /**
     * Row with a 0 to 100 seek bar whose movement updates the item and the value label as the user
     * drags.
     */
    private class TitleProgressHolder extends BaseHolder<TitleProgressItem> {


        private TextView title;
        private TextView valueTv;
        private SeekBar seekBar;

        public TitleProgressHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            valueTv = view.findViewById(R.id.valueTv);
            seekBar = view.findViewById(R.id.seekBar);

            {
                // Fixes the range at 0 to 100, so item.getProgress is expected to fall in that
                // range.
                seekBar.setMax(100);
                seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        // Skips changes made by setProgress in update, so binding a row never
                        // writes back into the item or rewrites the label during the bind.
                        if (!fromUser)
                            return;
                        item.setProgress(progress);
                        valueTv.setText(item.getProgressText());
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {

                    }
                });

            }
        }

        @Override
        public void update() {
            title.setText(item.title);
            // An exception thrown while setting the bar's position is printed and ignored, and the
            // label below is still updated.
            try {
                seekBar.setProgress(item.getProgress());

            } catch (Exception e) {
                e.printStackTrace();
            }
            valueTv.setText(item.getProgressText());
        }
    }

    /**
     * Extends RecyclerView.ViewHolder only to hold the row view; the adapter itself is a ListView
     * BaseAdapter that calls update directly.
     */
    private abstract class BaseHolder<T extends BaseItem> extends RecyclerView.ViewHolder {

        protected T item;

        public BaseHolder(View view) {
            super(view);
            // Stores the holder as the root view's tag, which is how getView finds it again when
            // the view is reused.
            view.setTag(this);
        }

        public abstract void update();
    }

    /**
     * Gets the clicked view, which is either the whole row or just its content area, along with
     * the item bound to that row.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, BaseItem item);
    }
}
