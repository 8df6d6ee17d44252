/*
 * Shows one member-discount row whose layout depends on a discount-type code read from XML. The
 * code is "01" for a points row, "02" for a coupon-style row with a right-hand amount, or "03",
 * "04" or "05" for rows with a discount-info line. initView sets which child views are visible for
 * that code. After that, updateMModel, updatePointShow and setCouponShowInfo fill in the numbers,
 * and setChecked keeps the row's selected state in step with its check icon.
 */
package com.talvatia.pay.saas.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.model.UserModel;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

public class MemberSingleDisView extends RelativeLayout {

    Context mContext;
    private View rootView;
    /**
     * Set from XML. It only shows when the type code matches no case below, because every known
     * code overwrites the title.
     */
    private String titleName = "";
    /**
     * Fixed at construction. It picks the branch in initView and again in updateMModel, so the
     * same code governs both the first layout and later data updates.
     */
    private String discountType = "";
    private MemberInfoModel model;
    private ImageView selectIv;
    private TextView titleNameTv;
    private TextView secTitleNameTv;
    private TextView canUsePointsTv;
    private TextView pointDisAmtTv;
    private TextView discountInfoTv;
    private TextView couponLimitTv;
    private TextView couponLimitTxtTv;
    private TextView rightDisAmtTv;
    private View bottomFl;
    private View pointsLl;
    private UserModel userModel;
    /**
     * Stored on its own, because isChecked reads this flag and not the view's selected state.
     */
    private boolean isCheck = false;

    public MemberSingleDisView(Context context) {
        this(context, null);
    }

    public MemberSingleDisView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public String getDiscountType() {
        return discountType;
    }

    public MemberSingleDisView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        userModel = LoginCtrl.getInstance().getUserModel();
        // The layout is inflated with this view as parent and attached to it, so rootView is this
        // view and findViewById calls on it search the inflated children.
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_member_discont, this);
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.MemberSingleDisView);
        // discountType should be set in XML: with no attribute getString yields null, which is
        // stored as an empty string and so treated as an unknown code.
        discountType = array.getString(R.styleable.MemberSingleDisView_discountType);
        if (discountType == null) {
            discountType = "";
        }
        titleName = array.getString(R.styleable.MemberSingleDisView_titleName);
        initView();
    }

    private void initView() {
        selectIv = rootView.findViewById(R.id.selectIv);
        titleNameTv = rootView.findViewById(R.id.titleNameTv);
        secTitleNameTv = rootView.findViewById(R.id.secTitleNameTv);
        canUsePointsTv = rootView.findViewById(R.id.canUsePointsTv);
        pointDisAmtTv = rootView.findViewById(R.id.pointDisAmtTv);
        discountInfoTv = rootView.findViewById(R.id.discountInfoTv);
        couponLimitTv = rootView.findViewById(R.id.couponLimitTv);
        couponLimitTxtTv = rootView.findViewById(R.id.couponLimitTxtTv);
        rightDisAmtTv = rootView.findViewById(R.id.rightDisAmtTv);
        bottomFl = rootView.findViewById(R.id.bottomFl);
        pointsLl = rootView.findViewById(R.id.pointsLl);
        // The right-hand amount is hidden by default, and only the "02" branch shows it again.
        rightDisAmtTv.setVisibility(GONE);
        if (!TextUtils.isEmpty(titleName)) {
            titleNameTv.setText(titleName);
        }
        // With an empty or unknown code no case matches, so the inflated layout's own visibility
        // and the XML title stay as they are.
        switch (discountType) {
            case "01": {
                titleNameTv.setText(I18nUtils.getString(R.string.dialogs_use_points));
                secTitleNameTv.setVisibility(VISIBLE);
                pointsLl.setVisibility(VISIBLE);
                discountInfoTv.setVisibility(GONE);
                break;
            }
            case "03": {
                titleNameTv.setText(I18nUtils.getString(R.string.hui_yuan_deng_ji_you_hui));
                secTitleNameTv.setVisibility(GONE);
                pointsLl.setVisibility(GONE);
                discountInfoTv.setVisibility(VISIBLE);
                break;
            }
            case "02": {
                titleNameTv.setText(I18nUtils.getString(R.string.you_hui_quan));
                secTitleNameTv.setVisibility(GONE);
                rightDisAmtTv.setVisibility(VISIBLE);
                // Placeholder until setCouponShowInfo supplies text.
                rightDisAmtTv.setText("--");
                selectIv.setVisibility(GONE);
                pointsLl.setVisibility(GONE);
                bottomFl.setVisibility(GONE);
                discountInfoTv.setVisibility(GONE);
                break;
            }
            case "04": {
                titleNameTv.setText(I18nUtils.getString(R.string.hui_yuan_jia_you_hui));
                secTitleNameTv.setVisibility(GONE);
                pointsLl.setVisibility(GONE);
                discountInfoTv.setVisibility(VISIBLE);
                break;
            }
            case "05": {
                titleNameTv.setText(I18nUtils.getString(R.string.hui_yuan_huo_dong_you_hui));
                secTitleNameTv.setVisibility(GONE);
                pointsLl.setVisibility(GONE);
                discountInfoTv.setVisibility(VISIBLE);
                break;
            }
        }
    }

    /**
     * Does nothing for a null model, so the row keeps its previous content. Otherwise it reapplies
     * the visibility for discountType and writes the matching amounts from the model.
     */
    public void updateMModel(MemberInfoModel mModel) {
        if (mModel == null) {
            return;
        }
        // Hidden first so that only the "02" branch leaves it visible after an update.
        rightDisAmtTv.setVisibility(GONE);
        userModel.getMoneyUint();
        switch (discountType) {
            case "01": {
                titleNameTv.setText(I18nUtils.getString(R.string.dialogs_use_points));
                secTitleNameTv.setVisibility(VISIBLE);
                pointsLl.setVisibility(VISIBLE);
                discountInfoTv.setVisibility(GONE);
                // The closing ")" is appended here, so the string resource is expected to end with
                // an opening bracket. For a total of 120 points the line reads that text followed
                // by "120)".
                secTitleNameTv.setText(I18nUtils.getString(R.string.zong_ke_yong_ji_fen_b) +
                        mModel.getTotalPoint() + ")");
                canUsePointsTv.setText("" + mModel.getDecutPoint());
                pointDisAmtTv.setText(StringHelp.formatSymbolMoneyFen(mModel.getDecutAmt()));
                break;
            }

            // This branch only resets visibility. The coupon amount text comes from
            // setCouponShowInfo, not from the model.
            case "02": {
                titleNameTv.setText(I18nUtils.getString(R.string.you_hui_quan));
                secTitleNameTv.setVisibility(GONE);
                pointsLl.setVisibility(GONE);
                discountInfoTv.setVisibility(GONE);
                rightDisAmtTv.setVisibility(VISIBLE);
                selectIv.setVisibility(GONE);
                break;
            }

            case "03": {
                titleNameTv.setText(I18nUtils.getString(R.string.hui_yuan_deng_ji_you_hui));
                secTitleNameTv.setVisibility(GONE);
                pointsLl.setVisibility(GONE);
                discountInfoTv.setVisibility(VISIBLE);
                // Each of the "03", "04" and "05" branches uses the same prefix text, followed by
                // a different model amount formatted by StringHelp.formatSymbolMoneyFen.
                discountInfoTv.setText(I18nUtils.getString(R.string.const_product_promotion_info_buy_n_discount_m) + StringHelp.formatSymbolMoneyFen(mModel.getMemberLevelDisAmt()));
                break;
            }
            case "04": {
                titleNameTv.setText(I18nUtils.getString(R.string.hui_yuan_jia_you_hui));
                secTitleNameTv.setVisibility(GONE);
                pointsLl.setVisibility(GONE);
                discountInfoTv.setVisibility(VISIBLE);
                discountInfoTv.setText(I18nUtils.getString(R.string.const_product_promotion_info_buy_n_discount_m) + StringHelp.formatSymbolMoneyFen(mModel.getMemberPriceDisAmt()));
                break;
            }
            case "05": {
                titleNameTv.setText(I18nUtils.getString(R.string.hui_yuan_huo_dong_you_hui));
                secTitleNameTv.setVisibility(GONE);
                pointsLl.setVisibility(GONE);
                discountInfoTv.setVisibility(VISIBLE);
                discountInfoTv.setText(I18nUtils.getString(R.string.const_product_promotion_info_buy_n_discount_m) + StringHelp.formatSymbolMoneyFen(mModel.getMemberDayDisAmt()));
                break;
            }
        }
    }

    /**
     * Forces the points layout whatever discountType is, using the supplied values instead of a
     * model. For example, (500, 200, 150) shows "…500)", "200" and 150 formatted as money.
     */
    public void updatePointShow(long totalPoint, long canPoints, long canAmt) {
        titleNameTv.setText(I18nUtils.getString(R.string.dialogs_use_points));
        secTitleNameTv.setVisibility(VISIBLE);
        pointsLl.setVisibility(VISIBLE);
        discountInfoTv.setVisibility(GONE);
        secTitleNameTv.setText(I18nUtils.getString(R.string.zong_ke_yong_ji_fen_b) + totalPoint + ")");
        canUsePointsTv.setText("" + canPoints);
        pointDisAmtTv.setText(StringHelp.formatSymbolMoneyFen(canAmt));
    }


    /**
     * An empty or null string shows "--", the same placeholder initView sets.
     */
    public void setCouponShowInfo(String couponShowInfo) {
        if (TextUtils.isEmpty(couponShowInfo)) {
            rightDisAmtTv.setText("--");
        } else {
            rightDisAmtTv.setText(couponShowInfo);
        }
    }

    public boolean isChecked() {
        return isCheck;
    }

    /**
     * Sets the selected state on both the row and the icon, so selector drawables on either one
     * follow the check state. selectIv is null-checked before it is touched.
     */
    public void setChecked(boolean check) {
        isCheck = check;
        setSelected(check);
        if (selectIv != null) {
            selectIv.setSelected(check);
        }
    }


}
