/*
 * Groups a flat list of models into pages of three and shows each page as one row that holds its
 * own horizontal list. getItemCount turns the base adapter's count into a page count. getItem
 * slices out the models for one page, and initViewHolder passes that slice to the row's nested
 * MainContentItemAdapter along with the shared click listener. Each row is sized to nearly the
 * full screen width.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.recyclerview.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class MainContentRvAdapter extends BaseRecyclerAdapter {
    /**
     * Number of models per page; getItemCount and getItem both depend on it.
     */
    public static final int MAX_COUNT = 3;
    public MainContentRvAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getRootViewLayoutId(int viewType) {
        return R.layout.item_recyclerview;
    }

    @Override
    protected MyViewHolder newViewHolder(View originalRootView, int viewType) {
        return new Holder(originalRootView);

    }
    @Override
    public int getItemCount() {
        int allCount = super.getItemCount();
        // Ceiling division. With 7 models, 7 % 3 is 1, so 7 / 3 + 1 gives 3 pages; with 6 models
        // it gives exactly 2; with none it gives 0.
        if(allCount %MAX_COUNT != 0){
            return allCount/MAX_COUNT +1;
        }else{
            return allCount/MAX_COUNT;
        }
    }

    @Override
    public Object getItem(int pos) {
        List<Object> t = new ArrayList<>();
        // Page pos covers models pos*3 to pos*3+2, and the size check drops indices past the end.
        // With 7 models, page 2 yields a one-element list holding model 6.
        int firstIndex = pos * MAX_COUNT;
        for (int index = firstIndex; index < firstIndex + MAX_COUNT; index++) {
            if (models.size() > index) {
                t.add(models.get(index));
        }
        }

        return t;
    }

    @Override
    protected void initViewHolder(MyViewHolder viewHolder, int pos, Object item) {
        Holder holder = (Holder) viewHolder;
        // item is expected to be the list slice built by getItem, so it is cast to List.
        List dishInfoModels = (List) item;
        holder.mainContentItemAdapter.setModels(dishInfoModels);
        holder.mainContentItemAdapter.setOnItemClickRecycleListener(mClickRecycleListener);

    }
    private static class Holder extends MyViewHolder {
        RecyclerView rv;
        MainContentItemAdapter mainContentItemAdapter;
        public Holder(View itemView) {
            super(itemView);
        }

        @Override
        protected void initView() {
            rv = (RecyclerView) findViewById(R.id.rv);
            mainContentItemAdapter = new MainContentItemAdapter(rv.getContext());
            rv.setAdapter(mainContentItemAdapter);
            LinearLayoutManager manager = new LinearLayoutManager(rv.getContext(), LinearLayoutManager.HORIZONTAL, false);
            rv.setLayoutManager(manager);
            DisplayMetrics dm = getRootView().getResources().getDisplayMetrics();
            // Row width is the screen width in pixels minus 50, with the parent's full height.
            ViewGroup.LayoutParams params = new RecyclerView.LayoutParams(dm.widthPixels-50, ViewGroup.LayoutParams.MATCH_PARENT);
            getRootView().setLayoutParams(params);
        }
    }
}
