/*
 * Backs a ListView-style widget with mechanic entries and highlights one chosen position.
 * setDataList and setSelectIndex both refresh the whole list. getView reuses recycled rows through
 * a holder stored in the view tag, then redraws the name, avatar and background from the current
 * model and selection.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.model.MechanicModel;
import com.talvatia.pay.saas.utils.GlideHelp;

import java.util.List;

public class MechanicListAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;

    List<MechanicModel> dataList;
    /**
     * Position of the highlighted row; -1 highlights none, because no row index equals it.
     */
    private int  selectIndex=-1;
    public void setSelectIndex( int selectIndex){
        this.selectIndex=selectIndex;
        notifyDataSetChanged();
    }
    public int getSelectIndex(){
         return selectIndex;
    }
    public MechanicListAdapter(Context ctx){
        this.context = ctx;
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }


    public void setDataList(List<MechanicModel> data,int selectIndex){
      this.dataList = data;
         this.selectIndex=selectIndex;
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        // A list that was never set counts as empty, so no rows are requested.
        return (dataList != null) ? dataList.size() : 0;
    }

    @Override
    public MechanicModel getItem(int i) {
        return dataList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        MechanicModel info = dataList.get(i);
        MechanicHolder holder;

        if (view == null) {
            // Inflated without a parent, so the row's layout params are left to the list.
            view = inflater.inflate(R.layout.item_select_mechanic_layout, null);
            holder = new MechanicHolder(view);
        } else {
            // Recycled rows carry the holder that the MechanicHolder constructor stored with
            // setTag.
            holder = (MechanicHolder) view.getTag();
        }
        // Index and model are rewritten on every bind, because a recycled holder still holds the
        // previous row's values.
        holder.index=i;
        holder.model = info;
        holder.update();
        return view;
    }

    private class MechanicHolder extends RecyclerView.ViewHolder{
        MechanicModel model;
        TextView nameTv;
        ImageView logoIv;
        int index;
        public MechanicHolder(View view){
            super(view);
            view.setTag(this);
            this.nameTv=(TextView)view.findViewById(R.id.nameTv);
            this.logoIv=(ImageView)view.findViewById(R.id.logoIv);
        }

        public  void update(){
            this.nameTv.setText(model.getUserName());
            // The avatar is shown only for entries with a mechanic id; INVISIBLE keeps its space,
            // so names stay aligned across rows.
            if(TextUtils.isEmpty(model.getMechanicId())){
                logoIv.setVisibility(View.INVISIBLE);
            }else {
                logoIv.setVisibility(View.VISIBLE);
                GlideHelp.requestManager().load(model.getHeadPortrait()).placeholder(R.mipmap.default_head).dontAnimate().circleCrop().into(logoIv);
            }
            // Both branches set a background, so a recycled row never keeps the previous row's
            // highlight.
            itemView.setBackgroundResource(selectIndex==index? R.drawable.style_view_selected:R.drawable.round_all_whilte_gray_line_bg);

        }


    }
}
