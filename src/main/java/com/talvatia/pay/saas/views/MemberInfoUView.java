/*
 * Shows one member's profile in a compound view: avatar, name, level, sex, card number, balance,
 * coupons, times or oil cards, points, phone, labels and custom remark rows. The constructor reads
 * two XML flags and then runs initView, which finds the child views, picks the compact top block
 * or the full detail block, builds the label adapter and wires the permission-gated action
 * buttons. setModel must be called afterwards to bind data, and it may fetch usable cards over the
 * network and refresh the count in that callback. Most click handlers read the model field when
 * clicked, so they act on the model most recently set.
 */
package com.talvatia.pay.saas.views;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.baselibrary.ui.FyBaseActivity;
import com.talvatia.pay.baselibrary.util.FyRes;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.MemberMoreCouponActivity;
import com.talvatia.pay.saas.activity.RechargeDetailActivity;
import com.talvatia.pay.saas.activity.vip.ChangeVipInfoActivity;
import com.talvatia.pay.saas.activity.vip.VipBuyCardActivity;
import com.talvatia.pay.saas.activity.vip.VipBuyGiftPackActivity;
import com.talvatia.pay.saas.activity.vip.VipPointModifyActivity;
import com.talvatia.pay.saas.activity.vip.VipRechargeActivity;
import com.talvatia.pay.saas.activity.vip.VipTmCardListFragment;
import com.talvatia.pay.saas.activity.webviewAc.WebViewFuncActivity;
import com.talvatia.pay.saas.adapter.QuickAdapter;
import com.talvatia.pay.saas.constants.VerifyAction;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.member.LocalTimesCardInfo;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.jarmodel.member.MemberLabelInfo;
import com.talvatia.pay.saas.jarmodel.member.MemberRmkValue;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.model.RechargeRuleModel;
import com.talvatia.pay.saas.model.VerifyMenuModel;
import com.talvatia.pay.saas.model.oldModels.ExtendVipInfoObject;
import com.talvatia.pay.saas.model.vip.UserCardModel;
import com.talvatia.pay.saas.permission.AppPermissionHelps;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.AppUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.GlideHelp;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import com.talvatia.pay.saas.constants.MenuId;
import com.talvatia.pay.saas.constants.AppConst;

/**
 * Serves as the click handler for writeFl and rechargeDetailFy and tells them apart by view id in
 * onClick.
 */
public class MemberInfoUView extends LinearLayout implements View.OnClickListener {

    private TextView memberLevelTv;
    private TextView memberNameTv;
    private ImageView memberHeadIv;
    private EditItemView sourceShopNameEi;
    private ImageView sexIv;
    private EditItemView brightEI;
    private EditItemView cardNoEI;
    private EditItemView balanceEI;
    private EditItemView couponCountEi;
    private EditItemView timeCardEi;
    private EditItemView pointEI;
    private EditItemView phoneEi;
    private EditItemView emailEi;
    private EditItemView registDateEi;
    private EditItemView registSiteEI;
    private RecyclerView markRw;
    private LinearLayout rmkInfoContainer;

    /**
     * Null until setModel receives a non-null model; the button handlers wired in initView
     * dereference it when clicked.
     */
    private MemberInfoModel model;
    /**
     * Backing list handed to labelAdapter; setModel clears and refills this same instance so the
     * adapter keeps seeing it.
     */
    private List<MemberLabelInfo> labelList = new ArrayList<>();
    private QuickAdapter<MemberLabelInfo> labelAdapter;

    private Context mContext;
    private View rootView;
    /**
     * Read from the canHanleCoupon XML attribute; it decides whether the recharge-detail entry can
     * show on phone POS and whether the coupon row is clickable.
     */
    private boolean isCanHandleCounpon = false;
    /**
     * Read from the showTopInf XML attribute; true selects the compact top block and skips the
     * detail section in both initView and setModel.
     */
    private boolean isOnlyShowTopInfo = false;
    private View rechargeDetailFy, bottomSv, writeFl;

    private TextView topVipBlanceTv;
    private TextView topVipCardNoTv;
    private TextView availableAmtTv;
    private View topBlanceRl;
    /**
     * Assigned only inside the permission branch of initView and otherwise stays false; setModel
     * uses it to pick oil-card or times-card titles.
     */
    private boolean isGasBusi = false;
    private boolean isNewVip = false;

    public MemberInfoUView(Context context) {
        this(context, null);
    }

    public MemberInfoUView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MemberInfoUView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // With this view as root, the layout is attached to it and inflate returns the root, so
        // rootView.findViewById and findViewById search the same tree.
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_member_info, this);
        // The attributes are read before initView because initView branches on both flags.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.MemberInfoUView);
        isCanHandleCounpon = typedArray.getBoolean(R.styleable.MemberInfoUView_canHanleCoupon, false);
        isOnlyShowTopInfo = typedArray.getBoolean(R.styleable.MemberInfoUView_showTopInf, false);
        initView();
    }


    private void initView() {

        availableAmtTv = findViewById(R.id.availableAmtTv);
        topVipBlanceTv = findViewById(R.id.topVipBlanceTv);
        topVipCardNoTv = findViewById(R.id.topVipCardNoTv);
        topBlanceRl = findViewById(R.id.topBlanceRl);
        rechargeDetailFy = findViewById(R.id.rechargeDetailFy);
        bottomSv = findViewById(R.id.bottomSv);
        writeFl = rootView.findViewById(R.id.writeFl);
        // Top-only mode hides the edit entry, detail scroll and recharge detail. Full mode leaves
        // writeFl alone, because setModel decides its visibility. It shows recharge detail only on
        // phone POS with coupon handling enabled.
        if (isOnlyShowTopInfo) {
            topBlanceRl.setVisibility(VISIBLE);
            writeFl.setVisibility(GONE);
            bottomSv.setVisibility(GONE);
            rechargeDetailFy.setVisibility(GONE);
        } else {
            topBlanceRl.setVisibility(GONE);
            bottomSv.setVisibility(VISIBLE);
            rechargeDetailFy.setVisibility(LMAppConfig.isPhonePosProject() && isCanHandleCounpon ? VISIBLE : GONE);
        }

        memberLevelTv = rootView.findViewById(R.id.memberLevelTv);
        memberNameTv = rootView.findViewById(R.id.memberNameTv);
        memberHeadIv = rootView.findViewById(R.id.memberHeadIv);
        sourceShopNameEi = rootView.findViewById(R.id.sourceShopNameEi);
        sexIv = rootView.findViewById(R.id.sexIv);
        brightEI = rootView.findViewById(R.id.brightEI);
        cardNoEI = rootView.findViewById(R.id.cardNoEI);
        balanceEI = rootView.findViewById(R.id.balanceEI);
        couponCountEi = rootView.findViewById(R.id.couponCountEi);
        timeCardEi = rootView.findViewById(R.id.timeCardEi);
        pointEI = rootView.findViewById(R.id.pointEI);
        phoneEi = rootView.findViewById(R.id.phoneEi);
        emailEi = rootView.findViewById(R.id.emailEi);
        registDateEi = rootView.findViewById(R.id.registDateEi);
        registSiteEI = rootView.findViewById(R.id.registSiteEI);
        rmkInfoContainer = rootView.findViewById(R.id.rmkInfoContainer);

        markRw = rootView.findViewById(R.id.markRw);
        LinearLayoutManager markLm = new LinearLayoutManager(getContext());
        markLm.setOrientation(HORIZONTAL);
        markRw.setLayoutManager(markLm);
        // Each label becomes one chip in a horizontal list, styled in a cycle of three by
        // position: positions 0, 1, 2 and 3 get the nav, orange, blue and again nav colours and
        // backgrounds.
        labelAdapter = new QuickAdapter<MemberLabelInfo>(labelList) {
            @Override
            public int getLayoutId(int layoutType) {
                return R.layout.layout_label;
            }

            @Override
            public void convert(VH holder, MemberLabelInfo item, int position) {
                TextView labelTv = holder.getView(R.id.labelTv);
                labelTv.setText(item.labelName);
                switch (position % 3) {
                    case 0:
                        labelTv.setTextColor(ContextCompat.getColor(getContext(), R.color.nav_color));
                        labelTv.setBackgroundResource(R.drawable.bg_label);
                        break;
                    case 1:
                        labelTv.setTextColor(ContextCompat.getColor(getContext(), R.color.orange));
                        labelTv.setBackgroundResource(R.drawable.bg_organe_label);
                        break;
                    default:
                        labelTv.setTextColor(ContextCompat.getColor(getContext(), R.color.blue_hint));
                        labelTv.setBackgroundResource(R.drawable.bg_bule_label);
                        break;
                }

            }

        };
        markRw.setAdapter(labelAdapter);
        // The side text views of three rows are turned into inline green buttons: tv1 buys cards,
        // tv2 recharges and tv3 buys gift packs.
        TextView tv1 = timeCardEi.getTestTv();
        TextView tv2 = balanceEI.getTestTv();
        TextView tv3 = couponCountEi.getTestTv();

        tv3.setText(I18nUtils.getString( R.string.gou_mai_li_bao));
        // One permission check gates all three buttons. Phone POS checks a MenuId constant and
        // other projects check a fixed id; without the permission all three are hidden.
        if (AppPermissionHelps.actionCheckPermission(LMAppConfig.isPhonePosProject() ? Long.valueOf(MenuId.CASHIER_VIP_CHARGE_ID) : "501136")) {
            tv3.setVisibility(VISIBLE);
            tv3.setBackgroundResource(R.drawable.green_btn);
            tv3.setTextColor(Color.WHITE);
            tv3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The fast double-click guard keeps one tap from opening the screen twice; the
                    // model passed is whatever the field holds at click time.
                    if (ClickUtils.isFastDoubleClick()) return;
                    VipBuyGiftPackActivity.toThere(AppUtils.unwrap(mContext), model);
                }
            });
            tv1.setVisibility(VISIBLE);
            tv1.setBackgroundResource(R.drawable.green_btn);
            tv1.setTextColor(Color.WHITE);
            timeCardEi.getContentTv().setTextColor(getResources().getColor(R.color.nav_color));

            // A missing user model counts as not a gas business, so the button gets the times-card
            // wording.
            isGasBusi = LoginCtrl.getInstance().getUserModel() != null && LoginCtrl.getInstance().getUserModel().isBusiGas();
            if (isGasBusi) {
                tv1.setText(I18nUtils.getString( R.string.gou_mai_you_ka));
            } else {
                tv1.setText(I18nUtils.getString( R.string.gou_mai_ci_ka));
            }

            tv1.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickUtils.isFastDoubleClick()) return;
                    VipBuyCardActivity.toThere(AppUtils.unwrap(mContext), model);
                }
            });

            tv2.setText(I18nUtils.getString( R.string.chong_zhi));
            tv2.setBackgroundResource(R.drawable.green_btn);
            tv2.setTextColor(Color.WHITE);
            tv2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickUtils.isFastDoubleClick()) return;
                    // Recharge first loads the merchant recharge rules for this member's openId
                    // and only then opens the recharge screen with them; the dialog is dismissed
                    // first whatever the result.
                    DataManager.getInstance().getMerRule(model.getOpenId(), new OnDataListener<List<RechargeRuleModel>>() {
                        @Override
                        public void callBack(HttpStatus<List<RechargeRuleModel>> httpStatus) {
                            ActivityManager.getInstance().dismissDialog();
                            if (httpStatus.success) {
                                List<RechargeRuleModel> ruleBeans = httpStatus.obj;
                                // A successful but empty rule list shows the hint dialog instead
                                // of opening recharge.
                                if (!ruleBeans.isEmpty()) {
                                    Map<String, RechargeRuleModel> rechargeRuleModelMap = new LinkedHashMap<>();
                                    List<RechargeRuleModel> fixedMount = new ArrayList<>();
                                    try {

                                        //遍历赠送规则
                                        for (RechargeRuleModel rechargeruleBean : ruleBeans) {
                                            // Fixed-amount rules are inserted at index 0, so they
                                            // end up reversed: rules A then B arrive and
                                            // fixedMount becomes [B, A]. Their rule type is still
                                            // recorded in the map, with a null value.
                                            if (rechargeruleBean.isFixedAmountType()) {
                                                fixedMount.add(0, rechargeruleBean);
                                                rechargeRuleModelMap.put(rechargeruleBean.getRuleType(), null);
                                            } else {
                                                // The LinkedHashMap keeps each rule type at its
                                                // first insertion position; a later rule of the same
                                                // type replaces only the value, so the last rule
                                                // seen for a type wins.
                                                rechargeRuleModelMap.put(rechargeruleBean.getRuleType(), rechargeruleBean);
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    // Runs even if the loop threw, passing whatever fixedMount and
                                    // the map had gathered up to that point.
                                    VipRechargeActivity.toThere(AppUtils.unwrap(getContext()), model, fixedMount, rechargeRuleModelMap, true);
                                } else {
                                    DialogUtils.showVipChargeHintDialog(AppUtils.unwrap(getContext()));
                                }
                            } else {
                                // A failure message containing the localized "recharge rules not
                                // enabled" text gets the hint dialog; any other failure message is
                                // shown as a toast.
                                if (null != httpStatus && httpStatus.msg.contains(I18nUtils.getString( R.string.wei_kai_qi_chong_zhi_gui_ze))) {
                                    DialogUtils.showVipChargeHintDialog(AppUtils.unwrap(getContext()));
                                } else {
                                    AppInfoUtils.toast(httpStatus.msg);
                                }

                            }
                        }
                    });

                }
            });

            tv2.setVisibility(VISIBLE);
        } else {
            tv3.setVisibility(GONE);
            tv2.setVisibility(GONE);
            tv1.setVisibility(GONE);
        }

        TextView tvEi = pointEI.getTestTv();
        VerifyMenuModel verifyMenuModel = ActivityManager.getInstance().getVerifyAction(VerifyAction.VIP_EDIT);
        // Point adjustment is offered to non-shop roles, and to shop roles only when a VIP_EDIT
        // verify action exists with shop confirmation; the point-modify permission must also pass.
        if ((LoginCtrl.getInstance().getUserModel().isShopRole() && verifyMenuModel != null && verifyMenuModel.isShopConfirm()) || !LoginCtrl.getInstance().getUserModel().isShopRole()) {
            long per = MenuId.CASHIER_VIP_POINT_MODIFY_ID;
            if (AppPermissionHelps.actionCheckPermission(Long.valueOf(per))) {
                tvEi.setVisibility(VISIBLE);
                tvEi.setBackgroundResource(R.drawable.green_btn);
                tvEi.setTextColor(Color.WHITE);
                tvEi.setText(I18nUtils.getString( R.string.ji_fen_diao_zheng));
                tvEi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ClickUtils.isFastDoubleClick()) return;
                        VipPointModifyActivity.toThere(AppUtils.unwrap(mContext), model);
                    }
                });
            } else {
                tvEi.setVisibility(GONE);
            }
        } else {
            tvEi.setVisibility(GONE);
        }

        // Desk builds never show the times-card row.
        if (LMAppConfig.isDeskProject() || isNewVip) {
            timeCardEi.setVisibility(GONE);
        }
    }

    /**
     * Without an order, the times-card row shows the cards already held in the model's list and no
     * network call is made.
     */
    public void setModel(MemberInfoModel model) {
        setModel(model, null);
    }

    public void setNewVip(boolean is) {
        isNewVip = is;
    }

    public void setModel(MemberInfoModel model, OrderModel orderModel) {
        // A null model is ignored, so the view keeps showing the previous member.
        if (model == null) return;
        this.model = model;
        GlideHelp.requestManager().load(model.getImgUrl())
                .placeholder(R.mipmap.default_head)
                .circleCrop()
                .dontAnimate()
                .into(memberHeadIv);
        // The avatar link is added only for merchant-level roles or shop managers who are not real
        // cashiers, outside desk builds.
        if ((LoginCtrl.getInstance().getUserModel().isMchntLevelRole()||
                LoginCtrl.getInstance().getUserModel().isShopeManger() )&&
                !LoginCtrl.getInstance().getUserModel().isRealCashierRole() && !LMAppConfig.isDeskProject()) {
            memberHeadIv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The anonymous class captures the parameter model, not the field, so the link
                    // uses the member passed to this call.
                    StringBuilder hurl = new StringBuilder();

                    // For openId abc on the test environment the URL becomes the H5 base followed
                    // by memberList/memberDetail?openId=abc&back=true&ENV=test. UAT appends
                    // ENV=uat instead, and other environments add nothing.
                    hurl.append(LMAppConfig.getH5URL()).append("memberList/memberDetail?openId=").append(model.getOpenId());

                    hurl.append("&back=true");

                    if(LMAppConfig.getUrlDataType()==AppConst.FyUrlDataType.TEST){
                        hurl.append("&ENV=test");
                    }
                    if(LMAppConfig.getUrlDataType()==AppConst.FyUrlDataType.UAT){
                        hurl.append("&ENV=uat");
                    }
                    WebViewFuncActivity.Companion.toThere(ActivityManager.getInstance().getCurrentActivity(), hurl.toString(), "");
                }
            });
        }

        // Only the two literal sex values set an icon; any other value hides it.
        switch (model.getSex()) {
            case "男":
                sexIv.setBackgroundResource(R.mipmap.icon_boy);
                break;
            case "女":
                sexIv.setBackgroundResource(R.mipmap.icon_gril);
                break;
            default:
                sexIv.setVisibility(GONE);
                break;
        }
        memberNameTv.setText(model.getShowName(LoginCtrl.getInstance().getUserModel().isAbroadMchntFlag()));
        memberLevelTv.setText(model.getLevelName());
        sourceShopNameEi.setContentText(model.getSourceShopName());

        if (!isOnlyShowTopInfo) {
            // The edit entry is shown only when VIP_EDIT has shop confirmation, and it gets a
            // click handler only when visible.
            VerifyMenuModel verifyMenuModel = ActivityManager.getInstance().getVerifyAction(VerifyAction.VIP_EDIT);
            if (verifyMenuModel != null && verifyMenuModel.isShopConfirm()) {
                writeFl.setVisibility(VISIBLE);
            } else {
                writeFl.setVisibility(GONE);
            }
            writeFl.setOnClickListener(writeFl.getVisibility() == VISIBLE ? this : null);
            // This is set on every full-mode bind even when initView hid the entry.
            rechargeDetailFy.setOnClickListener(this);
            brightEI.setContentText(model.getUserBirth());
            registDateEi.setContentText(model.getRegistTime());
            registSiteEI.setContentText(model.getAddress());
            // Coupons are clickable, with an arrow and the nav colour, only when coupon handling
            // is enabled and the count is positive. Otherwise the row is grey #FFCCCCCC with no
            // handler. Both cases show the count followed by the localized unit, such as 3 and the
            // unit.
            if (isCanHandleCounpon && model.getCouponSum() > 0) {
                couponCountEi.setIconShowable(true);
                couponCountEi.setContentColor(FyRes.INSTANCE.getColor(R.color.nav_color));
                couponCountEi.setContentText(String.valueOf(model.getCouponSum()) + I18nUtils.getString(R.string.zhang));
                couponCountEi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ClickUtils.isFastDoubleClick()) return;
                        // This casts the view context straight to Activity, unlike the other
                        // handlers that unwrap it, so the view must be hosted with an Activity
                        // context.
                        MemberMoreCouponActivity.toThere((Activity) getContext(), model, true);
                    }
                });
            } else {
                couponCountEi.setIconShowable(false);
                couponCountEi.setOnClickListener(null);
                couponCountEi.setContentColor(Color.parseColor("#FFCCCCCC"));
                couponCountEi.setContentText(String.valueOf(model.getCouponSum()) + I18nUtils.getString(R.string.zhang));
            }
            cardNoEI.setContentText(model.getCardNum());
            pointEI.setContentText(model.getTotalPoint() + "");
            // With an order, the row shows cards usable for that order. The server list replaces
            // the model's own card list in place, null entries are skipped, and a failed call
            // empties the list. The count is refreshed only when the callback arrives.
            if (orderModel != null) {
                timeCardEi.setTitle(isGasBusi ? I18nUtils.getString( R.string.ke_yong_you_ka): I18nUtils.getString(R.string.ke_yong_ci_ka));
                DataManager.getInstance().getUserCardList(orderModel.getOrderNoStr(), model.getOpenId(), new OnDataListener() {
                    @Override
                    public void callBack(HttpStatus httpStatus) {
                        if (httpStatus.success) {
                            model.getUserTimesCardList().clear();
                            UserCardModel userCardModell = ((UserCardModel) httpStatus.obj);
                            if (null != userCardModell) {
                                for (LocalTimesCardInfo info : userCardModell.getUsableCardList()) {
                                    if (null == info) {
                                        continue;
                                    }
                                    model.getUserTimesCardList().add(info);
                                }
                            }
                        } else {
                            model.getUserTimesCardList().clear();
                        }
                        updateTimeCardShow();
                    }
                });
            } else {
                // Without an order, the row is titled as the member's cards and counts the list
                // already in the model.
                timeCardEi.setTitle(isGasBusi ? I18nUtils.getString(R.string.vip_oil_card): I18nUtils.getString( R.string.vip_times_card));
                updateTimeCardShow();
            }
            phoneEi.setContentText(StringHelp.keepPhoneScreat(model.getPhone(), true));
            // Email is shown only for abroad merchants, and a null email becomes an empty string.
            if (LoginCtrl.getInstance().getUserModel() != null && LoginCtrl.getInstance().getUserModel().isAbroadMchntFlag()) {
                emailEi.setVisibility(VISIBLE);
                emailEi.setContentText(model.getEmail() != null ? model.getEmail() : "");
            } else {
                emailEi.setVisibility(GONE);
            }
            balanceEI.setContentText(StringHelp.formatSymbolMoneyFen(model.getRealBal()));

            labelList.clear();
            // The labels are copied in and the adapter is told to redraw; they are only refreshed
            // on a full-mode bind.
            labelList.addAll(model.getLabelList());
            labelAdapter.notifyDataSetChanged();

            // The detail view passes false and the top block below passes true to the same
            // balance-text helper, which decides the wording for each place.
            balanceEI.setSubTitle(ExtendVipInfoObject.INSTANCE.getRealBlanceShowText(model, false));
            updateRmkInfoViews();
        } else {
            // The top block shows only card number, balance and available amount, and it hides the
            // edit entry whatever the verify setting.
            writeFl.setVisibility(GONE);
            topVipCardNoTv.setVisibility(VISIBLE);
            topVipBlanceTv.setVisibility(VISIBLE);
            availableAmtTv.setVisibility(VISIBLE);
            availableAmtTv.setText(ExtendVipInfoObject.INSTANCE.getRealBlanceShowText(model, true));
            // The card number is put into a formatted string resource rather than concatenated.
            topVipCardNoTv.setText(mContext.getString(R.string.vip_card_no, model.getCardNum()));
            topVipBlanceTv.setText(StringHelp.formatSymbolMoneyFen(model.getRealBal()) );
        }

    }

    private void updateTimeCardShow() {
        // The text is the card count plus the localized unit, such as 2 and the unit for two
        // cards, or the localized zero-cards text when the list is empty or null.
        timeCardEi.setContentText(model.getUserTimesCardList() != null && !model.getUserTimesCardList().isEmpty() ? model.getUserTimesCardList().size() + I18nUtils.getString( R.string.zhang_10) : I18nUtils.getString( R.string.ling_zhang));
        // The card-list listener is attached to the icon and content only when there is at least
        // one card; nothing here removes it when the count later drops to zero.
        if (model.getUserTimesCardList().size() > 0) {
            timeCardEi.getIconIv().setOnClickListener(tmCardListener);
            timeCardEi.getContentTv().setOnClickListener(tmCardListener);
        }
    }

    /**
     * Opens the card list for the current model field as a fragment shown on the unwrapped
     * context, which must therefore be an FyBaseActivity.
     */
    View.OnClickListener tmCardListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            if (ClickUtils.isFastDoubleClick()) return;
            VipTmCardListFragment.Companion.newInstance(model, false).show( (FyBaseActivity) AppUtils.unwrap(
                    mContext
            ));
        }
    };


    /**
     *   更新自定义属性ui
     */
    private void updateRmkInfoViews() {
        // The container is cleared first so repeated binds rebuild the rows instead of stacking
        // duplicates.
        rmkInfoContainer.removeAllViews();
        // With no model or no remark list, the whole container is hidden.
        if (model == null || model.getRmkInfoList() == null || model.getRmkInfoList().isEmpty()) {
            rmkInfoContainer.setVisibility(GONE);
            return;
        }
        boolean hasRmi = false;
        LinearLayout.LayoutParams lp;
        for (MemberRmkValue rmkValue : model.getRmkInfoList()) {
            // Entries with an empty name or value are skipped, so the container can end up hidden
            // even when the list is non-empty.
            if (rmkValue == null || TextUtils.isEmpty(rmkValue.rmkAddValue) || TextUtils.isEmpty(rmkValue.rmkName)) continue;
            EditItemView eiv = new EditItemView(getContext());
            // Each row is 49dp tall with a 0.5dp bottom divider gap, converted by density and
            // truncated. At density 2.0 that is 98px and 1px; at 1.5 it is 73px and 0px.
            lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (49 * getResources().getDisplayMetrics().density));
            lp.bottomMargin = (int) (0.5 * getResources().getDisplayMetrics().density);
            eiv.setLayoutParams(lp);
            eiv.setTitle(rmkValue.rmkName);
            eiv.setContentText(rmkValue.rmkAddValue);
            eiv.setIconShowable(false);
            rmkInfoContainer.addView(eiv);
            hasRmi = true;
        }
        // The container is shown only if at least one row was added.
        rmkInfoContainer.setVisibility(hasRmi ? VISIBLE : GONE);

    }


    @Override
    public void onClick(View view) {
        // Both branches use the double-click guard and pass the current model field.
        int id = view.getId();
        if (id == R.id.rechargeDetailFy) {
            if (ClickUtils.isFastDoubleClick()) return;
            RechargeDetailActivity.toThere(AppUtils.unwrap(mContext), model);
        } else if (id == R.id.writeFl) {
            if (ClickUtils.isFastDoubleClick()) return;
            ChangeVipInfoActivity.Companion.toThere(AppUtils.unwrap(mContext), model);
        }
    }
}
