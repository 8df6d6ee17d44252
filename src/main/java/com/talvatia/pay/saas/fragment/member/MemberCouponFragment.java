/*
 * Lists a member's coupons, either the usable or the unusable ones, and in pay-order mode lets the
 * user pick at most one usable coupon to submit for an order. Initial data comes from the member
 * model passed in the arguments; the coupon ids already chosen come from the host activity's
 * intent and are matched against the loaded list to preselect a coupon. Pull-to-refresh restores
 * the member model's own list locally, and load-more fetches further pages either through the
 * member lookup or, for an order, through the order coupon query. Redeeming, selecting and
 * submitting all act on memberCouponInfoList and selectCouponSet, which the adapter is told about
 * after each change.
 */
package com.talvatia.pay.saas.fragment.member;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.MemberMoreCouponActivity;
import com.talvatia.pay.saas.adapter.MemberCouponAdapter;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.fragment.BaseFragment;
import com.talvatia.pay.saas.jarmodel.member.MemberCouponInfo;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.params.PageParams;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.views.NoDataView;
import com.talvatia.pay.translate.I18nUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MemberCouponFragment extends BaseFragment {
    private RecyclerView memberCouponRv;
    private MemberCouponAdapter memberCouponAdapter;
    private NoDataView noDataView;
    private Context mContext;
    private MemberInfoModel vipModel;
    private SmartRefreshLayout srf;
    /**
     * Chooses between the usable list (with paging and selection) and the unusable list (static,
     * no paging).
     */
    private boolean isCanUse;
    private boolean isPayOrder = false;
    private boolean isCanHandle = false;
    private String orderNo = "";
    private TextView sumbitBtn;

    /**
     * Holds at most one coupon, because selectCoupon clears the set before adding.
     */
    private Set<MemberCouponInfo> selectCouponSet = new HashSet<>();

    private List<MemberCouponInfo> memberCouponInfoList = new ArrayList<>();

    /**
     * Ids already chosen for the order, taken from the intent; selectCoupon empties this list, so
     * later reloads no longer rebuild the selection from it.
     */
    private ArrayList<String> selectIds = null;

    /**
     * Records that ids were passed in at all, even after selectIds is emptied.
     */
    private boolean hasSelectEdToThere = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (getArguments() != null) {
            vipModel = (MemberInfoModel) getArguments().getSerializable("model");
            isCanUse = getArguments().getBoolean("isCanUse");
            orderNo = getArguments().getString("orderNo");
        }

        super.onCreate(savedInstanceState);
    }

    /**
     * Both flags are read in initView, where they are copied into the adapter and decide which
     * listeners get installed, so they must be set before the view is initialised.
     */
    public void setPayOrder(boolean payOrder) {
        isPayOrder = payOrder;
    }

    public void setCanHandle(boolean canHandle) {
        isCanHandle = canHandle;
    }

    /**
     * The arguments written here are read back in onCreate under the same keys.
     */
    public static MemberCouponFragment newInstance(MemberInfoModel vipModel, String orderNo, boolean isCanUse) {
        MemberCouponFragment fragment = new MemberCouponFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("model", vipModel);
        bundle.putString("orderNo", orderNo);
        bundle.putBoolean("isCanUse", isCanUse);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected Object contentViewId() {
        return R.layout.fragment_member_coupon;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    protected void initView() {
        selectIds = getMainActivity().getIntent().getStringArrayListExtra("coupon_list");
        if (selectIds != null && !selectIds.isEmpty()) {
            hasSelectEdToThere = true;
        }

        // On a successful redeem the row at that position is dropped and the member's coupon count
        // goes down by one; the size check skips both if the position no longer exists, but the
        // adapter is refreshed either way.
        redeemCouponDelegate = new RedeemCouponDelegate((MemberMoreCouponActivity) requireActivity(), new RedeemCouponDelegate.HandleRedeemCouponListener() {
            @Override
            public void onRedeemCouponSuccess(int posion, MemberCouponInfo couponInfo) {
                AppInfoUtils.toastWithIcon(I18nUtils.getString(R.string.he_xiao_cheng_gong_i), true);
                if (memberCouponInfoList != null && memberCouponInfoList.size() > posion) {
                    memberCouponInfoList.remove(posion);
                    vipModel.setCouponSum(vipModel.getCouponSum() - 1);
                }
                memberCouponAdapter.notifyDataSetChanged();
            }

            @Override
            public void onRedeemCouponFail(String hint) {
                AppInfoUtils.toastWithIcon(hint, false);
            }
        });
        memberCouponRv = findViewById(R.id.memberCouponRv);
        noDataView = findViewById(R.id.noDataView);
        srf = findViewById(R.id.srf);
        noDataView.setNoDataInfo(getString(R.string.hangbill_no_data), R.mipmap.iv_member_coupon_empty);

        sumbitBtn = findViewById(R.id.sumbitBtn);
        memberCouponRv.setLayoutManager(new LinearLayoutManager(mContext));
        memberCouponAdapter = new MemberCouponAdapter(new ArrayList<>(), R.layout.item_layout_member_coupon);
        memberCouponAdapter.setCanHandle(isCanHandle);
        memberCouponAdapter.setPayOrder(isPayOrder);
        memberCouponRv.setAdapter(memberCouponAdapter);

        // Starts from a copy of the member's usable coupons, so later paging appends to this list
        // without touching the model's own list.
        memberCouponInfoList.clear();
        memberCouponInfoList.addAll(vipModel.getCanUseCouponList());
        handleOrderCoupons(memberCouponInfoList);

        setListener();
    }

    /**
     * Rebuilds the preselected coupon from selectIds, then hands the usable or unusable list to
     * setData. For each id only the first coupon with that id is taken. For example, ids ["A"]
     * against a list holding coupons A and B select only A. When there are no ids, the mode is not
     * usable, or the list is null, the existing selection is kept as it is.
     */
    private void handleOrderCoupons(List<MemberCouponInfo> couponInfoList) {
        if (vipModel == null) {
            return;
        }
        if (selectIds != null && !selectIds.isEmpty() && isCanUse && couponInfoList != null) {
            selectCouponSet.clear();
            for (String couponId : selectIds) {
                for (MemberCouponInfo memberCouponInfo : couponInfoList) {
                    if (memberCouponInfo == null)
                        continue;
                    if (couponId.equals(memberCouponInfo.getCouponId())) {
                        selectCouponSet.add(memberCouponInfo);
                        break;
                    }
                }
            }
        }
        // Even on the unusable branch the list comes straight from vipModel, so paging never
        // applies to it.
        List<MemberCouponInfo> data = isCanUse ? memberCouponInfoList : vipModel.getCannotUseCouponList();
        setData(data, isCanUse);
    }

    private void setListener() {
        // Refresh and load-more are wired only for usable coupons; unusable coupons get no
        // listener.
        if (isCanUse) {
            srf.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshLayout) {
                    getMoreCoupons(true);
                }

                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    getMoreCoupons(false);
                }
            });
        } else {
            srf.setOnRefreshLoadMoreListener(null);
        }
        if (isPayOrder) {
            sumbitBtn.setVisibility(View.VISIBLE);
            sumbitBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Drops a second tap that comes too soon after the previous one.
                    if (ClickUtils.isFastDoubleClick()) return;

                    if (couponListener != null) {
                        // Closes without submitting only when ids came in, the user has not
                        // changed the selection (which would have emptied selectIds) and none of
                        // those ids matched a loaded coupon; in every other case the current set,
                        // possibly empty, is passed to the listener.
                        if (hasSelectEdToThere && selectIds != null && !selectIds.isEmpty() && selectCouponSet.isEmpty()) {
                            getActivity().finish();
                        } else {
                            couponListener.sumbitSelectCoupons(selectCouponSet);
                        }
                    }
                }
            });
        }
        if (isCanHandle || isPayOrder) {
            memberCouponAdapter.setListener(new MemberCouponAdapter.HandleCouponListener() {
                @Override
                public void handle(int position) {
                    // Positions past the end are ignored, which protects against rows whose data
                    // has already been removed.
                    if (position < memberCouponInfoList.size()) {
                        MemberCouponInfo info = memberCouponInfoList.get(position);
                        redeemCouponDelegate.redeemCoupon(position, info, vipModel);
                    }
                }

                @Override
                public void selectCoupon(int position) {
                    if (position >= memberCouponInfoList.size()) {
                        return;
                    }
                    MemberCouponInfo couponInfo = memberCouponInfoList.get(position);
                    if (selectIds != null) {
                        selectIds.clear();
                    }
                    // Tapping the selected coupon again deselects it, and tapping another one
                    // replaces it, so the set never holds more than one coupon.
                    if (selectCouponSet.contains(couponInfo)) {
                        selectCouponSet.clear();
                    } else {
                        selectCouponSet.clear();
                        selectCouponSet.add(couponInfo);
                    }
                    memberCouponAdapter.setSelectCouponSet(selectCouponSet);
                }
            });
        }
    }

    /**
     * Blocks overlapping loads; every path below resets it, including the local page-1 path and
     * both network callbacks.
     */
    boolean isRequesting = false;

    /**
     * Load-more moves to the next page and refresh goes back to page 1. Page 1 is never fetched
     * from the network: it is rebuilt from the member model. For example, the first load-more
     * creates the params at page 1 and immediately raises them to 2, so the first request asks for
     * page 2 with 50 rows.
     */
    private void getMoreCoupons(boolean isMore) {
        if (isRequesting) {
            return;
        }
        isRequesting = true;

        if (pageParams == null) {
            pageParams = new PageParams();
            pageParams.pageSize = 50;
            pageParams.pageIndex = 1;
        }

        if (isMore) {
            pageParams.pageIndex++;
        } else {
            pageParams.pageIndex = 1;
        }

        if (pageParams.pageIndex == 1) {
            memberCouponInfoList.clear();
            memberCouponInfoList.addAll(vipModel.getCanUseCouponList());
            if (isPayOrder) {
                handleOrderCoupons(memberCouponInfoList);
            }
            memberCouponAdapter.notifyDataSetChanged();

            isRequesting = false;
            // Ends both the load-more and refresh animations with a 1000 ms delay, because this
            // path completes immediately without a request.
            srf.finishLoadMore(1000);
            srf.finishRefresh(1000);
            return;
        }

        // Without an order, more coupons come from the member lookup, keyed by phone, or by
        // offline card number when the phone is empty, plus the open id.
        if (!isPayOrder) {
            //获取更多优惠券
            DataManager.getInstance().queryCustomerInfosNoOrder(pageParams,
                    !TextUtils.isEmpty(vipModel.getPhone()) ? vipModel.getPhone() : vipModel.getOfflineCardNo(),
                    vipModel.getOpenId(), new OnDataListener() {
                        @Override
                        public void callBack(HttpStatus hs) {
                            if (hs.success) {
                                final List<MemberInfoModel> data = (List<MemberInfoModel>) hs.obj;
                                MemberInfoModel memberInfoModel = null;
                                if (data == null || data.isEmpty()) {
                                    AppInfoUtils.toast(I18nUtils.getString(R.string.zan_wu_shu_ju_i));
                                    srf.finishLoadMore();
                                    srf.finishRefresh();
                                    isRequesting = false;
                                    return;
                                }
                                // Only the first member returned is used; its usable coupons are
                                // appended on load-more or replace the list on refresh.
                                memberInfoModel = data.get(0);

                                if (memberInfoModel != null) {
                                    List<MemberCouponInfo> canUseCouponList = memberInfoModel.getCanUseCouponList();
                                    if (canUseCouponList != null) {
                                        if (isMore) {
                                            memberCouponInfoList.addAll(canUseCouponList);
                                        } else {
                                            memberCouponInfoList.clear();
                                            memberCouponInfoList.addAll(canUseCouponList);
                                        }

                                        // An empty page on load-more means every coupon has been
                                        // fetched, and the user is told so.
                                        if (isMore && canUseCouponList.isEmpty()) {
                                            AppInfoUtils.toast(I18nUtils.getString(R.string.yi_huo_qu_suo_you_you_hui_quan_la));
                                        }
                                        memberCouponAdapter.notifyDataSetChanged();
                                    }

                                }
                            } else if (isMore) {
                                // A failed load-more steps the page back, so the next attempt asks
                                // for the same page again.
                                pageParams.pageIndex--;
                            }
                            isRequesting = false;
                            srf.finishLoadMore();
                            srf.finishRefresh();
                        }
                    });
        } else {
            // With an order, the next page of coupons is queried by order number and open id, and
            // the result list is used directly.
            DataManager.getInstance().getMoreCoupons(pageParams, orderNo, vipModel.getOpenId(), new OnDataListener() {
                @Override
                public void callBack(HttpStatus hs) {
                    if (hs.success) {
                        List<MemberCouponInfo> list = (List<MemberCouponInfo>) hs.obj;
                        if (list != null) {
                            if (isMore) {
                                memberCouponInfoList.addAll(list);
                            } else {
                                memberCouponInfoList.clear();
                                memberCouponInfoList.addAll(list);
                            }
                            // The whole accumulated list is matched against the incoming ids and
                            // shown.
                            handleOrderCoupons(memberCouponInfoList);
                            if (isMore && list.isEmpty()) {
                                AppInfoUtils.toast(I18nUtils.getString(R.string.yi_huo_qu_suo_you_you_hui_quan_la));
                            }
                            memberCouponAdapter.notifyDataSetChanged();
                        }
                    } else if (isMore) {
                        // As in the member branch, failure on load-more rolls the page index back
                        // so it can be retried.
                        pageParams.pageIndex--;
                    }
                    isRequesting = false;
                    srf.finishLoadMore();
                    srf.finishRefresh();
                }
            });
        }
    }


    private RedeemCouponDelegate redeemCouponDelegate;
    /**
     * @param data
     * @param isCanUse 是否可用
     */
    public void setData(List<MemberCouponInfo> data, boolean isCanUse) {
        if (data == null || data.isEmpty()) {
            noDataView.setVisibility(View.VISIBLE);
            memberCouponRv.setVisibility(View.GONE);
        } else {
            noDataView.setVisibility(View.GONE);
            memberCouponRv.setVisibility(View.VISIBLE);
            memberCouponAdapter.setData(data);
            memberCouponAdapter.setSelectCouponSet(selectCouponSet);
            memberCouponAdapter.setCanUse(isCanUse);
        }
    }

    /**
     * Returns the live set, not a copy, so changes made by the caller show up here.
     */
    public Set<MemberCouponInfo> getSelectCouponSet() {
        return selectCouponSet;
    }

    SelectCouponListener couponListener;

    /**
     * Created lazily on the first load; a null value means no page has been requested yet.
     */
    PageParams pageParams;

    public void setCouponListener(SelectCouponListener l) {
        this.couponListener = l;
    }

    public interface SelectCouponListener {
        void sumbitSelectCoupons(Set<MemberCouponInfo> select);
    }
}
