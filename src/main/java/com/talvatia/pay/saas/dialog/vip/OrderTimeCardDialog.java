/*
 * Lets the cashier choose how many uses of one member times card to spend on each goods line of
 * the current order, then returns the choice as DisTimesCardInfo through a callback. initView
 * finds the member's card by data's id. It then joins data's goods relations with the order's
 * discount detail list from AppCalcManager into one OrderTimeCardModel per goods id, which
 * TimeProductAdapter shows and edits. onConfirm reads each model's currentCount back and sums the
 * counts. It rejects totals above the card's usable times unless AppCalcUtils treats the card as
 * unlimited.
 */
package com.talvatia.pay.saas.dialog.vip;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.talvatia.pay.baselibrary.BaseLanguage;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.vip.TimeProductAdapter;
import com.talvatia.pay.saas.calc.AppCalcManager;
import com.talvatia.pay.saas.calc.AppCalcUtils;
import com.talvatia.pay.saas.fragment.BaseDialogFragment;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.listener.Callback;
import com.talvatia.pay.saas.model.vip.OrderTimeCardModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;
import com.talvatia.saas.order.client.data.DisTimesCardInfo;
import com.talvatia.saas.order.client.data.resp.GoodsDisTimes;
import com.talvatia.saas.order.client.itemDis.ItemDisDetailData;
import com.talvatia.saas.order.client.member.timesCard.data.TimesCardDisDetailData;
import com.talvatia.saas.order.client.member.timesCard.data.TimesCardInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class OrderTimeCardDialog extends BaseDialogFragment implements View.OnClickListener {


    TextView levelNameTv;
    TextView phoneTv;
    TextView cardNameTv;
    GridView gridView;
    TimeProductAdapter timeProductAdapter;
    MemberInfoModel memberInfoModel;
    /**
     * Stays null when no card in the member's list has data's id, and onConfirm checks for that.
     */
    TimesCardInfo timesCardInfo;
    /**
     * Provides the card id and the per-goods relations. It is read only while the view is built.
     */
    TimesCardDisDetailData data;
    /**
     * Called once, with success, on a valid confirm, and just before dismiss.
     */
    Callback<DisTimesCardInfo> callBack;

    public OrderTimeCardDialog(MemberInfoModel memberInfoModel, TimesCardDisDetailData data, Callback<DisTimesCardInfo> callBack) {
        // Clears the base-class keyboard flag for this dialog.
        this.isCanKeyBoard = false;
        this.memberInfoModel = memberInfoModel;
        this.data = data;
        this.callBack = callBack;
    }

    @Override
    protected int contentViewId() {
        return R.layout.dialog_order_time_card;
    }

    @Override
    protected void initView() {
        levelNameTv = findViewById(R.id.levelNameTv);
        phoneTv = findViewById(R.id.phoneTv);
        cardNameTv = findViewById(R.id.cardNameTv);
        gridView = findViewById(R.id.gridView);
        timeProductAdapter = new TimeProductAdapter(activity);
        gridView.setAdapter(timeProductAdapter);
        findViewById(R.id.cancelBtn).setOnClickListener(this);
        findViewById(R.id.confirmBtn).setOnClickListener(this);
        // Finds the member's card matching data's id. If none matches, a toast is shown and setup
        // stops, and confirming then only shows the toast again.
        for (TimesCardInfo cardInfo : memberInfoModel.getUserTimesCardList()) {

            if (cardInfo.getTimesCardId().longValue() == data.getTimesCardId()) {
                timesCardInfo = cardInfo;
                break;
            }
        }
        if (timesCardInfo == null) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.ci_ka_xin_xi_you_wu_dqing_zhong_shi_i));
            return;
        }
        // The card label is the card name, then the total-count text, then either the unlimited
        // text or the number of usable times with its suffix.
        StringBuffer info = new StringBuffer();
        info.append(timesCardInfo.getCardName());
        info.append(I18nUtils.getString(R.string.zong_ci_shu_b));
        // isMaxCount is reused below. When it is true, relations with zero or negative usable
        // times are kept, and onConfirm skips its total check.
        boolean isMaxCount = AppCalcUtils.isCardMaxCount(timesCardInfo);
        if (isMaxCount) {
            info.append(I18nUtils.getString(R.string.wu_xian_zhi_2));
        } else {
            info.append(timesCardInfo.getTotalUsableTimes() + I18nUtils.getString(R.string.ci_5));
        }
        cardNameTv.setText(info.toString());

        // The grid is filled only when both the order detail list and the relation list are
        // non-empty. Otherwise only the card label and member details show.
        List<ItemDisDetailData> detailDatas = AppCalcManager.getInstance().getOrderDisCalcRspData().getDetailDataList();
        if (detailDatas != null && data.getGoodsRelateList() != null && !data.getGoodsRelateList().isEmpty()) {
            // isUseDisTimes is true if any relation has a positive discount count. Only then are
            // relation discount counts used as starting current counts. If every disTimes is 0,
            // each count stays as OrderTimeCardModel's constructor set it.
            boolean isUseDisTimes = false;
            for (GoodsDisTimes goodsDisTimes : data.getGoodsRelateList()) {

                if (goodsDisTimes.getDisTimes() > 0) {
                    isUseDisTimes = true;
                    break;
                }
            }
            // A LinkedHashMap keeps the grid in the order each goods id was first matched.
            LinkedHashMap<Long, OrderTimeCardModel> map = new LinkedHashMap<>();
            for (GoodsDisTimes goodsDisTimes : data.getGoodsRelateList()) {

                for (ItemDisDetailData e : detailDatas) {

                    // This check depends only on the relation, so a relation with no usable times
                    // skips every detail line unless the card is unlimited.
                    if (!isMaxCount && goodsDisTimes.getCanUseTimes() <= 0) {
                        continue;
                    }
                    if (AppCalcUtils.isContains(e, goodsDisTimes)) {
                        // Entries are keyed by goods id, so several relations on the same goods
                        // add up. For example, usable counts 2 and 3 give maxCount 5. Each
                        // relation's discount count is used only when it doesn't exceed its usable
                        // count; otherwise the usable count is used. Both a new entry and a merge
                        // break out of the detail loop, so each relation counts at most once.
                        OrderTimeCardModel model = map.get(e.getGoodsId());
                        if (model != null) {
                            model.maxCount += goodsDisTimes.getCanUseTimes();
                            long disTimes = goodsDisTimes.getCanUseTimes();
                            if (isUseDisTimes && goodsDisTimes.getDisTimes() <= goodsDisTimes.getCanUseTimes()) {
                                disTimes = goodsDisTimes.getDisTimes();
                            }
                            model.currentCount += disTimes;
                            break;
                        } else {
                            model = new OrderTimeCardModel(e, goodsDisTimes, goodsDisTimes.getCanUseTimes());
                            if (isUseDisTimes && goodsDisTimes.getDisTimes() <= goodsDisTimes.getCanUseTimes()) {
                                model.currentCount = goodsDisTimes.getDisTimes();
                            }
                            map.put(model.detailData.getGoodsId(), model);
                            break;
                        }
                    }
                }
            }
            // Appended in insertion order; the adapter's list is edited in place and then
            // refreshed below.
            timeProductAdapter.getDataList().addAll(map.values());
        }
        timeProductAdapter.setTimesCardInfo(timesCardInfo);
        timeProductAdapter.notifyDataSetChanged();
        // The member's phone is shown masked by keepPhoneScreat.
        phoneTv.setText(StringHelp.keepPhoneScreat(memberInfoModel.getPhone()));
        levelNameTv.setText(memberInfoModel.getLevelName());
    }

    @Override
    public void onClick(View v) {
        // A fast second click on either button is ignored.
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.cancelBtn) {
            dismiss();
        } else if (id == R.id.confirmBtn) {

            onConfirm();
        }
    }

    /**
     * Only models with a positive currentCount become GoodsDisTimes entries. For example, counts
     * 2, 0 and 3 give two entries and requireTimes 5. If the card is limited to 4 usable times, a
     * toast is shown, the dialog stays open and the callback is not called.
     */
    private void onConfirm() {
        if (timesCardInfo == null) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.ci_ka_xin_xi_you_wu_dqing_zhong_shi_i));
            return;
        }
        DisTimesCardInfo disTimesCardInfo = new DisTimesCardInfo();
        disTimesCardInfo.setTimesCardId(timesCardInfo.getTimesCardId());
        disTimesCardInfo.setRequireGoodsDisList(new ArrayList<>(5));
        long allCount = 0;
        for (OrderTimeCardModel model : timeProductAdapter.getDataList()) {

            if (model.currentCount <= 0) {
                continue;
            }
            allCount += model.currentCount;
            GoodsDisTimes goodsDisTimes = new GoodsDisTimes();

            goodsDisTimes.setDisTimes(model.currentCount);
            goodsDisTimes.setGoodsId(model.detailData.getGoodsId());
            goodsDisTimes.setRelateGoodsId(model.detailData.getRelateGoodsId());
            disTimesCardInfo.getRequireGoodsDisList().add(goodsDisTimes);
        }
        disTimesCardInfo.setRequireTimes(allCount);
        if (!AppCalcUtils.isCardMaxCount(timesCardInfo)) {
            // The total is compared with the usable times after converting them with intValue.
            if (allCount > timesCardInfo.getTotalUsableTimes().intValue()) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.shang_pin_shi_yong_ci_shu_da_yu_ci_ka_zong_ci_shu_i));
                return;
            }
        }
        callBack.onCallback(true, BaseLanguage.success, disTimesCardInfo);
        dismiss();
    }
}
