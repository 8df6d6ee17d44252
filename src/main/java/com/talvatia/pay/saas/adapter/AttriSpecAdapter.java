/*
 * Lists the items of a spec group in a recycler; each row shows the item's description and price,
 * a recommend checkbox, a delete button and a tap-to-edit price field. setList stores the item
 * list together with its parent spec group, and rows edit those same list objects in place.
 * Deleting removes the row's index from the list and hands the list to the registered listener.
 * The recommend toggle keeps the group's limits: a single recommendation when multi-select is off,
 * and at most maxChoiceCopies when it is on, where -1 skips the cap. Price edits go through one
 * shared bubble keyboard and are stored as fen when it is dismissed.
 */
package com.talvatia.pay.saas.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialogType;
import com.talvatia.pay.dialog.customkeyboard.SceneType;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.model.ShopSpecItemModel;
import com.talvatia.pay.saas.model.ShopSpecModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.MyEditText;
import com.talvatia.pay.saas.views.recyclerview.BaseRecyclerAdapter;
import com.talvatia.pay.translate.I18nUtils;

import java.util.List;

public class AttriSpecAdapter extends BaseRecyclerAdapter {
    /**
     * Held by reference from setList; rows change and remove items in this same list, so the
     * caller's list sees every edit.
     */
    private List<ShopSpecItemModel> mItemList = null;

    private ShopSpecModel mBigSpecModel = null;
    private OnSpecListener mListener;

    /**
     * One keyboard dialog serves the price field of every row.
     */
    KeyBoardDialog keyBoardDialog = null;

    public interface OnSpecListener {
        void getSpecList(List<ShopSpecItemModel> mItemList);
    }

    public AttriSpecAdapter(Context context,Activity activity) {
        super(context);
        keyBoardDialog =  new KeyBoardDialog(activity);
    }

    public void setListener(OnSpecListener listener) {
        this.mListener = listener;
    }

    @Override
    public List getModels() {
        return mItemList;
    }

    /**
     * Replaces both the items and the spec group that governs the recommend limits, then redraws
     * every row.
     */
    public void setList(ShopSpecModel tmBigSpecModel, List<ShopSpecItemModel> itemList, boolean canSell, boolean isNew, boolean orderMeals) {
        this.mItemList = itemList;
        this.mBigSpecModel = tmBigSpecModel;
        setModels(mItemList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Reports no rows until setList has supplied a list.
        return mItemList == null ? 0 : mItemList.size();
    }

    @Override
    public Object getItem(int position) {
        return mItemList.get(position);
    }

    @Override
    protected int getRootViewLayoutId(int viewType) {
        return R.layout.item_attri_spec_new;
    }

    @Override
    protected MyViewHolder newViewHolder(View rootView, int viewType) {
        return new MyHoder(rootView);
    }

    @Override
    protected void initViewHolder(MyViewHolder holder, int position, Object model) {
        MyHoder hd = (MyHoder) holder;
        // index is refreshed on each bind because the click handlers set once in initView read it
        // at click time to find their item.
        hd.itemModel = mItemList.get(position);
        hd.index = position;
        hd.update();
    }


    private class MyHoder extends MyViewHolder {
        private TextView specTextV;
        private MyEditText jjEditText;
        private ImageView deleteIv;
        private CheckBox selectCk;
        private View recommendFl;

        int index;
        private ShopSpecItemModel itemModel;

        public MyHoder(View rootView) {
            super(rootView);
        }

        @Override
        protected void initView() {
            specTextV = itemView.findViewById(R.id.specTextV);
            jjEditText = itemView.findViewById(R.id.jjEditText);
            deleteIv = itemView.findViewById(R.id.deleteIv);
            selectCk = itemView.findViewById(R.id.selectCk);
            recommendFl  = itemView.findViewById(R.id.recommendFl);
            // The bounds check drops a click whose index is stale after the list shrank. A delete
            // requires setListener to have been called first, since the listener is invoked
            // without a null check.
            deleteIv.setOnClickListener(view -> {
                if (mItemList.size() <= index) {
                    return;
                }
                AttriSpecAdapter.this.mItemList.remove(index);
                mListener.getSpecList(AttriSpecAdapter.this.mItemList);
                // A full refresh is needed because every row after the removed one shifts down by
                // one position.
                notifyDataSetChanged();
            });
        }

        public void update() {
            specTextV.setText(itemModel.getDetailDesc());
            jjEditText.setText(StringHelp.formatMoneyFen(itemModel.getPrice()));

            deleteIv.setVisibility(View.VISIBLE);
            deleteIv.setEnabled(true);
            // Detached before setChecked so that setting the state on a reused view fires no
            // earlier listener.
            selectCk.setOnCheckedChangeListener(null);
            if (itemModel.isRecommend()) { //true 默认推荐
                selectCk.setChecked(true);
            } else {
                selectCk.setChecked(false);
            }

            // The toggle is driven by the row area; the checkbox only reflects isRecommend after
            // the redraw that follows.
            recommendFl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Removing a recommendation is never restricted.
                    if(selectCk.isChecked()){
                        itemModel.setIsDefRecommend("0");
                        notifyItemChanged(index);
                    }else{
                        // With no spec group set, a click on an unchecked row changes nothing
                        // apart from the redraw.
                        if (mBigSpecModel != null) {
                            if (mBigSpecModel.isMoreSelect()) {
                                // Starts at 1 to count the item being added. With a maximum of 2
                                // and one item already recommended, recomCount is 2, which is not
                                // above 2, so the item is recommended; with two already
                                // recommended it reaches 3 and the toast appears instead.
                                int recomCount = 1;
                                for (int i = 0; i < mItemList.size(); i++) {
                                    if (mItemList.get(i).isRecommend()) {
                                        recomCount++;
                                    }
                                }
                                if (mBigSpecModel.getMaxChoiceCopies() == -1) {

                                    itemModel.setIsDefRecommend("1");
                                }else{
                                    if (mBigSpecModel.getMaxChoiceCopies() < recomCount) {
                                        AppInfoUtils.toast(I18nUtils.getString(R.string.tui_jian_shu_liang_bu_neng_chao_guo_zui_da_ke_xuan_shu_i));
                                    } else {
                                        itemModel.setIsDefRecommend("1");
                                    }
                                }
                            } else { // 未开启多选时只能推荐一个
                                // Any existing recommendation blocks a second one, so the user
                                // must uncheck the old one first.
                                boolean haveRemmon = false;
                                for (int i = 0; i < mItemList.size(); i++) {
                                    if (mItemList.get(i).isRecommend()) {
                                        haveRemmon = true;
                                        break;
                                    }
                                }
                                if (haveRemmon) {
                                    AppInfoUtils.toast(I18nUtils.getString(R.string.duo_xuan_wei_kai_qi_dbu_zhi_chi_duo_tui_jian_i));
                                } else {
                                    itemModel.setIsDefRecommend("1");
                                }
                            }
                        }
                        notifyDataSetChanged();
                    }


                }
            });


            // Each tap points the shared keyboard at this row's EditText and sets up its bubble
            // layout again.
            jjEditText.setOnClickListener(view -> {
                final EditText editText = (EditText) view;
                keyBoardDialog.setEtCurrentShow(editText).setEtFirstSelected(true).changeSceneType(SceneType.AMT_INPUT).creat(KeyBoardDialogType.POP_BUBBLE)
                        .setTextChangeLinkLifeCycle(false)
                        .setGravity(Gravity.BOTTOM)
                        .setBubbleOffset(60)

                        .setDismissListener(new KeyBoardDialog.OnKeyBoardClickListener() {
                            @Override
                            public void onClick(KeyBoardDialog dialog) {
                                // On dismissal the typed yuan text is converted to fen and stored
                                // on the item at the row's current index; an empty field keeps the
                                // old price.
                                String oldPrice = editText.getText().toString();
                                if (!TextUtils.isEmpty(oldPrice) && !TextUtils.isEmpty(oldPrice)) {
                                    mItemList.get(index).setPrice(StringHelp.yuanFormatFen(oldPrice));
                                }
                                notifyDataSetChanged();
                            }
                        }).show();
            });
        }
    }

}
