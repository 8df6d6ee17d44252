/*
 * Searchable list picker for KeyValueModel items, configured with chained setters. Two lists are
 * kept: originList holds every item, and chooseList holds the filtered subset the adapter shows.
 * Typing in the search box is debounced through a Handler, and queryText then refills chooseList
 * from originList. Title, button text and multi-select must be set before the first show, because
 * initView reads them once in onCreate; items and preselection can be set later. Cancel reports
 * false with an empty list and closes, while Submit reports the adapter's checked items and leaves
 * closing to the listener.
 */
package com.talvatia.pay.saas.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.baselibrary.BaseLanguage;
import com.talvatia.pay.dialog.utils.KeyboardUtils;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.ChooseListDialogAdapter;
import com.talvatia.pay.saas.listener.OnTextChangeListener;
import com.talvatia.pay.saas.model.KeyValueModel;
import com.talvatia.pay.saas.utils.AppUtils;
import com.talvatia.pay.saas.utils.RecyclerViewUitl;
import com.talvatia.pay.saas.views.NoDataView;
import com.talvatia.pay.saas.views.recyclerview.BaseAdapter;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.List;

public class ChooseListDialog extends BaseDialog implements View.OnClickListener {

    private TextView titleTxt;
    private String title;
    private TextView cancelTxt, submitTxt;
    /**
     * When empty, the submit button and its divider are hidden.
     */
    private String positiveName = "";
    private String negativeName = "";
    /**
     * This list object is handed to the adapter, so filtering it in place changes what the adapter
     * shows.
     */
    private List chooseList = new ArrayList();
    /**
     * Items to mark as picked each time the dialog is shown, matched against chooseList with
     * equals.
     */
    private List selectEdList = new ArrayList();
    private OnCloseListener listener;
    private ChooseListDialogAdapter mAdapter;
    private RecyclerView rv;
    private EditText searchEt;
    private Context mContext;
    private NoDataView emptyDataView;

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm, List<? extends KeyValueModel> list);
    }


    public ChooseListDialog(Context context) {
        this(context, null, null);
    }

    public ChooseListDialog(Context context, OnCloseListener listener, List list) {
        this(context, R.style.Dialog, listener, list);
    }

    /**
     * Unfiltered copy of the items; every search filters from here, so an earlier query never
     * narrows a later one.
     */
    private List originList = new ArrayList();

    public ChooseListDialog(Context context, int themeResId, OnCloseListener listener, List list) {
        super(context, themeResId);

        mContext = context;
        this.listener = listener;
        // A null list keeps the empty defaults; otherwise both lists get their own copies, so the
        // caller's list is not modified here.
        if (list != null) {
            chooseList = new ArrayList();
            chooseList.addAll(list);

            originList = new ArrayList();
            if(chooseList != null) {
                originList.addAll(chooseList);
            }

            // 视图在 onCreate 中才创建
            if (emptyDataView != null) {
                if (chooseList.isEmpty()) {
                    emptyDataView.setVisibility(View.VISIBLE);
                } else {
                    emptyDataView.setVisibility(View.GONE);
                }
            }
        }
    }

    public ChooseListDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public ChooseListDialog setPositiveButton(String name) {
        // An empty name is ignored and the previous value kept; null is stored and later treated
        // as empty.
        if (!"".equals(name)) {
            this.positiveName = name;
        }
        return this;
    }

    public ChooseListDialog setNegativeButton(String name) {
        if (!"".equals(name)) {
            this.negativeName = name;
        }
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_choose_list);
        /*点击dialog外的区域是否可以dismiss dialog*/
        setCanceledOnTouchOutside(false);
        initView();

        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // With no preselection, position 0 is clicked, so the first item starts
                // highlighted.
                if (selectEdList.isEmpty()) {
                    mAdapter.setClickPosition(0);
                    if (chooseList == null || chooseList.isEmpty()) {
                        emptyDataView.setVisibility(View.VISIBLE);
                    } else {
                        emptyDataView.setVisibility(View.GONE);
                    }
                } else {
                    if (chooseList != null) {
                        // Every match is passed to setClickPosition, in selectEdList order and
                        // then in list order.
                        for (Object obj : selectEdList) {
                            for (int i = 0; i < chooseList.size(); i++) {
                                KeyValueModel model = (KeyValueModel) chooseList.get(i);
                                if (model.equals((KeyValueModel)  obj)) {
                                    mAdapter.setClickPosition(i);
                                }
                            }
                        }

                        if (chooseList.isEmpty()) {
                            emptyDataView.setVisibility(View.VISIBLE);
                        } else {
                            emptyDataView.setVisibility(View.GONE);
                        }
                    } else {
                        emptyDataView.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    private View line;

    private void initView() {
        titleTxt = findViewById(R.id.titleTv);
        searchEt = findViewById(R.id.searchEt);
        emptyDataView = findViewById(R.id.emptyDataView);
        // The submit, cancel and divider ids come from the dialog module's R class, matching the
        // checks in onClick.
        submitTxt = findViewById(com.talvatia.pay.dialog.R.id.submit);
        submitTxt.setOnClickListener(this);

        cancelTxt = findViewById(com.talvatia.pay.dialog.R.id.cancel);
        line = findViewById(com.talvatia.pay.dialog.R.id.view_line);

        cancelTxt.setOnClickListener(this);

        rv = findViewById(R.id.rv);
        RecyclerViewUitl.setVertcal(rv);
        mAdapter = new ChooseListDialogAdapter(chooseList, R.layout.item_choose_dialog_list);
        rv.setAdapter(mAdapter);
        // Applies an isMuliple value set before onCreate; later changes reach the adapter through
        // setMuliple.
        mAdapter.setMuliple(isMuliple);
        mAdapter.setOnItemClick(new BaseAdapter.OnItemClickListener<KeyValueModel>() {
            @Override
            public void onItemClick(int position, View v, KeyValueModel obj) {
                // A tapped row goes through setClickPosition, the same call used for preselection.
                mAdapter.setClickPosition(position);
            }
        });

        findViewById(R.id.search_iv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing an already empty box is skipped, which avoids a needless text-change
                // event and query.
                if(TextUtils.isEmpty(searchEt.getText().toString())){
                    return;
                }
                searchEt.setText("");
            }
        });
        if (!TextUtils.isEmpty(positiveName)) {
            submitTxt.setText(positiveName);
        } else {
            submitTxt.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(negativeName)) {
            cancelTxt.setText(negativeName);
        } else {
            cancelTxt.setText(I18nUtils.getString(R.string.cancel));
        }

        if (!TextUtils.isEmpty(title)) {
            titleTxt.setText(title);
        } else {
            titleTxt.setText(BaseLanguage.tips);
        }

        searchEt.addTextChangedListener(new OnTextChangeListener() {
            @Override
            public void onTextChange(String editString) {
                // Debounce: each keystroke cancels the pending query and schedules a new one 800
                // ms out, so typing "ab" quickly runs only one query, for "ab", 800 ms after the
                // last key.
                handler.removeMessages(QUERY_TXT);
                Message msg = handler.obtainMessage();
                msg.what = QUERY_TXT;
                if(TextUtils.isEmpty(editString)){
                    msg.obj = "";
                }else{
                    msg.obj = editString;
                }
                handler.sendMessageDelayed(msg, 800);
            }
        });
    }

    private final int QUERY_TXT = 1;
    /**
     * Bound to the looper of the thread that constructs the dialog, so queries run on that thread.
     */
    private Handler handler = new Handler(){
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);

            if (msg.what == QUERY_TXT) {
                String queryText = (String) msg.obj;
                queryText(queryText);
            }
        }
    };

    private void queryText(String queryText) {
        // Cleared in place rather than replaced, so the adapter, which holds this same list, shows
        // the result after notifyDataSetChanged.
        chooseList.clear();

        if (TextUtils.isEmpty(queryText)) {
            chooseList.addAll(originList);
        } else {
            for (Object obj : originList) {
                if(obj == null){
                    continue;
                }

                KeyValueModel model = (KeyValueModel) obj;
                // Case-sensitive substring match on key: for the key "Apple", "pp" matches but
                // "ap" does not. Null entries are skipped before the cast.
                if (model.key.contains(queryText)) {
                    chooseList.add(model);
                }
            }
        }

        if (chooseList.isEmpty()) {
            emptyDataView.setVisibility(View.VISIBLE);
        } else {
            emptyDataView.setVisibility(View.GONE);
        }

        mAdapter.notifyDataSetChanged();
    }

    public ChooseListDialog setListener(OnCloseListener listener) {
        this.listener = listener;

        return this;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == com.talvatia.pay.dialog.R.id.cancel) {
            if (listener != null) {
                // Cancel always passes an empty list, never null.
                listener.onClick(this, false, new ArrayList<>());
            }
            dismiss();
        } else if (view.getId() == com.talvatia.pay.dialog.R.id.submit) {
            if (listener != null) {
                // Submit does not dismiss; the listener receives the dialog so it can close it.
                listener.onClick(this, true, mAdapter.getChecks());
            }
        }
    }

    @Override
    public void dismiss() {
        // Hides the search keyboard on every close path, including when the listener calls
        // dismiss.
        KeyboardUtils.hideInput(searchEt, AppUtils.unwrap(mContext));

        super.dismiss();
    }

    public ChooseListDialog setSelectedList(List list) {
        selectEdList.clear();
        // Replaces any earlier preselection; the change takes effect at the next show.
        selectEdList.addAll(list);
        return this;
    }

    public ChooseListDialog addSelectedItem(KeyValueModel obj){
        if(obj == null){
            return this;
        }
        // Also clears the list, so only this item stays preselected; a null item leaves the
        // current preselection unchanged.
        selectEdList.clear();
        selectEdList.add(obj);
        return this;
    }

    public ChooseListDialog setChooseList(List list) {
        if (list == null) {
            return this;
        }
        // Both lists are rebuilt; setData passes the new list to an adapter that already exists,
        // and before onCreate, initView hands it over instead.
        this.chooseList = new ArrayList();
        this.chooseList.addAll(list);

        if (chooseList != null) {
            originList = new ArrayList();
            originList.addAll(chooseList);
        }
        if (mAdapter != null) {
            mAdapter.setData(chooseList);
        }
        return this;
    }

    private boolean isMuliple = false;

    public ChooseListDialog setMuliple(boolean isMuliple) {
        this.isMuliple = isMuliple;
        if (mAdapter != null) {
            mAdapter.setMuliple(isMuliple);
        }
        return this;
    }
}
