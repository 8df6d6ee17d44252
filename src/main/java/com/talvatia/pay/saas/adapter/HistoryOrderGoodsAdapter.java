/*
 * Lists the goods of one order in a RecyclerView, optionally led by a single header view supplied
 * by the caller. When a header is set, position 0 is the header and every other position maps to
 * mDatas at position minus one. getItemCount, getItemViewType, getRealPosition and
 * onBindViewHolder all apply this same offset. Goods rows show the name with a refund or discount
 * tag, the quantity, the total and the unit price.
 */
package com.talvatia.pay.saas.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.data.ConstHelps;
import com.talvatia.pay.saas.model.OrderProductModel;
import com.talvatia.pay.saas.utils.Logger;
import com.talvatia.pay.saas.utils.StringHelp;

import java.util.ArrayList;
import java.util.List;

public class HistoryOrderGoodsAdapter extends RecyclerView.Adapter<HistoryOrderGoodsAdapter.Holder> {

    /**
     * Never null: it starts empty, addDatas appends to it and updataDatas replaces its contents.
     */
    private ArrayList<OrderProductModel> mDatas = new ArrayList<>();

    //列表项类型
    public static final int TYPE_HEADER = 0;  //Header项
    public static final int TYPE_NORMAL = 1;  //普通项


    //HeaderView的布局
    private View mHeaderView;

    /**
     * Only the first header is kept, and later calls just log. headerView must be non-null,
     * because toString is called on it before the check.
     */
    public void setHeaderView(View headerView) {
        Logger.d(this.getClass().getName(),"-------------------------------------------");
        Logger.d(this.getClass().getName(),"setHeaderView:" + headerView.toString());
        if(mHeaderView==null){
            mHeaderView = headerView;
            // Inserting at 0 tells the list that every goods row has moved down one place.
            notifyItemInserted(0);
        }
        Logger.d(this.getClass().getName(),"setHeaderView  mHeaderView:" + mHeaderView.toString());
    }

    public View getHeaderView(){
        return mHeaderView;
    }

    public void addDatas(List<OrderProductModel> datas){
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    public void updataDatas(List<OrderProductModel> datas){
        mDatas.clear();
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }



    /**
     * 重写Create的时候，您需要手动添加多一个Type,也就是ViewType  ,如果是header类型，就使用header对象
     * @param parent
     * @param viewType
     * @return
     */
    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The caller's header view is wrapped directly rather than inflated, so every header
        // holder wraps that same view.
        if(mHeaderView != null && viewType == TYPE_HEADER){
            Logger.d(this.getClass().getName(),"headerview:" + getHeaderView().toString());
            return new Holder(mHeaderView);
        }

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout_history_order_goods,parent,false);
        return new Holder(view);
    }



    /**
     * 重写onBind方法，对于header,我们任何操作都不用做了
     * @param holder
     * @param position
     */
    @Override
    public void onBindViewHolder(Holder holder, int position) {

        // Headers have nothing to bind, so binding stops at position 0 when a header is set.
        int viewType = getItemViewType(position);

        if(viewType==TYPE_HEADER){
            return;
        }

        //如果不是Header
        int realPos = getRealPosition(holder);

        // With a header, layout position 3 maps through getRealPosition to mDatas index 2. Without
        // one, it maps to index 3.
        OrderProductModel model = mDatas.get(realPos);

        String disStr = "";

        // Returned goods get "(退)" and no discount tag. Other goods get the discount tag built
        // from the goods price and cashier discount price, wrapped in parentheses only when it is
        // not empty.
        if(model.isDelete()){
            disStr = "(退)";
        }else{
            String dis = ConstHelps.getAmtDisPriceTag( model.getGoodsPrice(),model.getCashierDisPrice());
            if(!TextUtils.isEmpty(dis)){
                disStr = "(" + dis + ")";
            }
        }
        holder. goodsName.setText( model.getProductSpecName() + disStr);
        // The quantity is converted with Double.valueOf and formatted as a count, while the total
        // and unit price are formatted as money from fen.
        holder.goodsNumTv.setText(  StringHelp.formatDoubleCount(Double.valueOf(model.getGoodsNumber())) );
        holder.goodsTotalTv.setText(   StringHelp.formatSymbolMoneyFen(  model.getTotalDisAmt())  );
        holder.goodsUnitTv.setText(  StringHelp.formatSymbolMoneyFen( model.getCashierDisPrice())  );

    }


    @Override
    public int getItemCount() {
        return mHeaderView == null ? mDatas.size():mDatas.size()+1;
    }

    public int getRealPosition(RecyclerView.ViewHolder holder) {
        int position = holder.getLayoutPosition();
        // Uses the holder's layout position and removes the header's slot when a header exists.
        return mHeaderView == null ? position : position-1;
    }


    /**
     * 这里重写这个方法，很重要，是加入Header的关键，我们判断如果position是0,那就是HeaderView
     * 如果不是0，那就是NormalView
     * @param position
     * @return
     */
    @Override
    public int getItemViewType(int position) {
        if(mHeaderView == null)
        {
            return TYPE_NORMAL;
        }
        if(position == 0)
        {
            return TYPE_HEADER;
        }
        return TYPE_NORMAL;
    }



    class Holder extends RecyclerView.ViewHolder{

        TextView goodsName;
        TextView goodsNumTv;
        TextView goodsTotalTv;
        TextView goodsUnitTv;

        public Holder(View itemView) {
            super(itemView);

//            头部布局不需要查找子控件
            if(itemView == mHeaderView)
            {
                // The header holder leaves all four TextViews null. onBindViewHolder returns early
                // for headers, so they are never touched.
                return;
            }
            goodsName = (TextView) itemView.findViewById(R.id.history_order_item_goods_name);
            goodsNumTv = (TextView) itemView.findViewById(R.id.history_order_item_goods_num);
            goodsTotalTv = (TextView) itemView.findViewById(R.id.history_order_item_goods_total_money);
            goodsUnitTv = (TextView) itemView.findViewById(R.id.history_order_item_goods_unit_money);
        }
    }
}
