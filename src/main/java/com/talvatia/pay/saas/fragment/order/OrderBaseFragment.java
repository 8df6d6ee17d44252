/*
 * Base for order-list fragments. It holds the screen filters and query params that subclasses fill
 * in and hides the reconnect bar when the layout has one. Its search icon opens
 * SearchOrderActivity with the current date range and filters. initView registers the fragment
 * with the default EventBus and onDestroy unregisters it, so a subclass that overrides initView
 * must call super for that registration and for the views here to be bound.
 */
package com.talvatia.pay.saas.fragment.order;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.SearchOrderActivity;
import com.talvatia.pay.saas.fragment.BaseFragment;
import com.talvatia.pay.saas.fragment.OrderScreenFragment;
import com.talvatia.pay.saas.params.OrderQueryParams;
import com.talvatia.pay.saas.utils.ClickUtils;

import org.greenrobot.eventbus.EventBus;

abstract public class OrderBaseFragment  extends BaseFragment {

    TextView connetTv;
    View reconnectLayout;
    ImageView searchIv;
    protected OrderScreenFragment.OrderScreenParams orderScreenParams = new OrderScreenFragment.OrderScreenParams();
    protected OrderQueryParams params = new OrderQueryParams();
    /**
     * Whether the list shows the orders of the whole shop (true) or only this cashier's (false).
     */
    protected boolean queryShop = false;

    /**
     * Called when the whole-shop switch changes; stores the choice. Subclasses reload their list.
     */
    public void onShopQueryChange(boolean queryShop) {
        this.queryShop = queryShop;
    }

    @Override
    protected void initView() {
        // orderScreenParams.init runs on every initView, before the search icon can pass the
        // filters on.
        orderScreenParams.init();
        reconnectLayout = findViewById(R.id.reconnectLayout);
        // Layouts without a reconnect bar skip this block. The empty click listener makes taps on
        // the bar do nothing.
        if(reconnectLayout!=null){
            reconnectLayout.setVisibility(View.GONE);
            connetTv = findViewById(R.id.connectTv);
            connetTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            reconnectLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
        // searchIv is not null-checked, so every layout used with this class needs a view with
        // this id.
        searchIv = findViewById(R.id.searchIv);
        searchIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                SearchOrderActivity.toThere(getMainActivity(),params.queryDateStart, params.queryDateEnd, orderScreenParams);
            }
        });
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
