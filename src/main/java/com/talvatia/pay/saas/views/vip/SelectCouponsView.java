/*
 * Shows a member's coupons and relays coupon picks to a HandleCouponAction that is created with
 * this view and its main-thread handler. initData must come first: it stores the member, passes
 * the member and order to the delegate and fills the list, and setOrderModel then reuses that
 * stored member. Taps on the usable tab toggle a coupon through the delegate. A message of kind 1
 * or 2 on the handler refreshes the rows, and kind 2 also passes the selection and the per-line
 * deductions to the listener. Switching tabs refills the shown list, and detaching drops pending
 * messages and stops the delegate.
 */
package com.talvatia.pay.saas.views.vip;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.databinding.ViewSelectCouponsBinding;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.member.MemberCouponInfo;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.listener.SelectVipDisListener;
import com.talvatia.pay.saas.params.VipPayParams;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The member's coupons for an order, in two tabs: usable and not usable now. Tapping a usable
 * coupon checks it on or off; the amounts are worked out in the background by a
 * {@link CouponActionDelegate}, and each result (the coupons chosen and the deduction per order
 * line) goes to the listener.
 */
public class SelectCouponsView extends RelativeLayout {

    /**
     * The handler acts on these two message kinds and ignores any other what value.
     */
    private static final int MSG_ORDER_READY = 1;
    private static final int MSG_COUPON_DONE = 2;

    private final ViewSelectCouponsBinding binding;
    /**
     * Holds the coupons of the current tab. The adapter and the click listener both index into it,
     * so a tapped position maps to the row that was drawn.
     */
    private final List<MemberCouponInfo> shownList = new ArrayList<>();
    private final CouponListAdapter adapter = new CouponListAdapter();
    private final HandleCouponAction delegate;
    private MemberInfoModel vipModel;
    private SelectVipDisListener selectVipDisListener;
    /**
     * True for the usable tab (tab 0). It decides whether taps act and whether rows show the
     * select mark.
     */
    private boolean showUsable = true;

    /**
     * Bound to the main looper, so adapter refreshes and listener calls run on the UI thread
     * whichever thread sends the message.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_ORDER_READY) {
                adapter.notifyDataSetChanged();
            } else if (msg.what == MSG_COUPON_DONE) {
                adapter.notifyDataSetChanged();
                if (selectVipDisListener != null) {
                    // The selection is copied into a new map, so later picks do not change what
                    // the listener holds. The deduction array is passed on as the delegate returns
                    // it.
                    selectVipDisListener.setSelectCouponDis(
                            new LinkedHashMap<>(delegate.getSelectedCoupons()), delegate.getGoodsIdMap());
                }
            }
        }
    };

    public SelectCouponsView(Context context) {
        this(context, null);
    }

    public SelectCouponsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectCouponsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = ViewSelectCouponsBinding.inflate(LayoutInflater.from(context), this, true);
        // The handler is passed in so that the delegate's messages arrive on the main thread.
        delegate = new CouponActionDelegate(this, handler);
        binding.couponListView.setAdapter(adapter);
        binding.couponListView.setOnItemClickListener((parent, view, position, id) -> {
            // A tap does nothing on the unusable tab, for a position past the shown list, or when
            // it repeats another tap within the fast-click window.
            if (!showUsable || position >= shownList.size() || ClickUtils.isFastDoubleClick()) {
                return;
            }
            MemberCouponInfo info = shownList.get(position);
            // A coupon that is already selected is checked with 0 uses, which the interface treats
            // as turning it off. Any other coupon is checked with 1 use.
            if (delegate.isHasTheCoupon(info.getCouponId())) {
                checkCoupon(info, 0);
            } else {
                checkCoupon(info, 1);
            }
        });
        ArrayList<CustomTabEntity> tabs = new ArrayList<>();
        tabs.add(new Tab(I18nUtils.getString(R.string.dang_qian_ke_yong)));
        tabs.add(new Tab(I18nUtils.getString(R.string.dang_qian_bu_ke_yong)));
        CommonTabLayout tabLayout = binding.couponCT;
        // Tab order matters: onTabSelect reads position 0 as the usable list and position 1 as the
        // unusable one.
        tabLayout.setTabData(tabs);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                showUsable = position == 0;
                refreshList();
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    /**
     * The member is stored before the list is refilled, because refreshList and later
     * setOrderModel calls read it. The list is refilled for whichever tab is showing.
     */
    public void initData(MemberInfoModel vipModel, OrderModel orderModel) {
        this.vipModel = vipModel;
        delegate.initData(vipModel, orderModel);
        refreshList();
    }

    /**
     * Takes the order's products in for the member discount type the order uses.
     */
    public void setOrderModel(OrderModel orderModel, String discountType) {
        // Uses the member stored by initData, so the member is null until initData has run. The
        // order is handed over again before the discount type is applied.
        delegate.initData(vipModel, orderModel);
        delegate.handleOrderData(discountType);
    }

    public void checkCoupon(MemberCouponInfo info, long useCount) {
        delegate.checkCoupon(info, useCount);
    }

    public LinkedHashMap<Long, VipPayParams.CouponParam> getSelectedCoupons() {
        return delegate.getSelectedCoupons();
    }

    public void setSelectVipDisListener(SelectVipDisListener listener) {
        this.selectVipDisListener = listener;
    }

    /**
     * Zeroes the use count of every coupon of the member.
     */
    public void resetUseCount() {
        // Resets only the usable coupons and leaves the delegate's selection unchanged.
        if (vipModel != null && vipModel.getCanUseCouponList() != null) {
            for (MemberCouponInfo info : vipModel.getCanUseCouponList()) {
                info.currentUseCount = 0;
            }
        }
        // Posted instead of called directly, so the refresh runs on the main thread.
        handler.post(adapter::notifyDataSetChanged);
    }

    private void refreshList() {
        // The list is cleared before refilling so the two tabs never mix. With no member or a null
        // list, the empty view is shown instead of the list.
        shownList.clear();
        if (vipModel != null) {
            List<MemberCouponInfo> list = showUsable ? vipModel.getCanUseCouponList() : vipModel.getCannotUseCouponList();
            if (list != null) {
                shownList.addAll(list);
            }
        }
        binding.noCouponDataView.setVisibility(shownList.isEmpty() ? VISIBLE : GONE);
        binding.couponListView.setVisibility(shownList.isEmpty() ? GONE : VISIBLE);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops queued messages so that no refresh or listener call follows detach, then stops the
        // delegate's background work.
        handler.removeCallbacksAndMessages(null);
        delegate.exit();
    }

    /**
     * A tab entry that holds only a title; both of its icon ids are 0.
     */
    private static class Tab implements CustomTabEntity {
        private final String title;

        Tab(String title) {
            this.title = title;
        }

        @Override
        public String getTabTitle() {
            return title;
        }

        @Override
        public int getTabSelectedIcon() {
            return 0;
        }

        @Override
        public int getTabUnselectedIcon() {
            return 0;
        }
    }

    private class CouponListAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return shownList.size();
        }

        @Override
        public Object getItem(int position) {
            return shownList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused when one is given, so every field below is set again on
            // each bind, not only when the row is inflated.
            View view = convertView != null ? convertView
                    : LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout_member_coupon, parent, false);
            MemberCouponInfo info = shownList.get(position);
            TextView nameTv = view.findViewById(R.id.nameTv);
            TextView limitTv = view.findViewById(R.id.limitTv);
            TextView dateTv = view.findViewById(R.id.dateTv);
            ImageView selectIv = view.findViewById(R.id.selectIv);
            View handleBtn = view.findViewById(R.id.handleBtn);
            nameTv.setText(info.getCouponName());
            limitTv.setText(info.limitContent());
            dateTv.setText(info.showUseUntilTime());
            handleBtn.setVisibility(GONE);
            // On the unusable tab, rows lose the select mark and are drawn at half opacity. On the
            // usable tab, the mark is on when the delegate holds the coupon.
            selectIv.setVisibility(showUsable ? VISIBLE : GONE);
            selectIv.setSelected(showUsable && delegate.isHasTheCoupon(info.getCouponId()));
            view.setAlpha(showUsable ? 1f : 0.5f);
            return view;
        }
    }
}
