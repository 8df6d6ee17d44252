/*
 * Builds and shows a popup menu of actions for one cart line. The constructor inflates the layout
 * and fills mActionList once. Products that already have an orderProductModel get order actions,
 * filtered by permission, table-level discount, desk state and product state. New products get
 * their own actions, filtered by permission, business mode, promotion, price change and package
 * flags. show() does nothing if no action survives; otherwise it places the window above or below
 * the anchor. A tap passes the action to the listener, runs the matching CartActionManager handler
 * where one exists, and dismisses the window.
 */
package com.talvatia.pay.saas.views

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.LMAppConfig
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.data.ConstHelps
import com.talvatia.pay.saas.databinding.PopCartProductActionBinding
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.manager.CartActionManager
import com.talvatia.pay.saas.model.CartAction
import com.talvatia.pay.saas.model.CartActionModel
import com.talvatia.pay.saas.model.CartProductModel
import com.talvatia.pay.saas.model.DeskInfoModel
import com.talvatia.pay.saas.permission.AppPermissionHelps
import com.talvatia.pay.translate.I18nUtils
import com.talvatia.pay.ui.utils.DisplayUtil

/**
 * 购物车商品操作弹出窗口
 */
class CartProductActionPopWindow(
    private val mAnchorView: View,
    private val mCartIndex: Int,
    private val mCartProductModel: CartProductModel,
    private val mDeskInfoModel: DeskInfoModel?,
    private val mOnActionListener: ((CartActionModel) -> Unit)?
) :
    PopupWindow() {
    /**
     * Inflated with the current activity's inflater and no parent, so the popup must be built
     * while an activity is current.
     */
    private val mBinding: PopCartProductActionBinding =
        PopCartProductActionBinding.inflate(
            LayoutInflater.from(
                ActivityManager.getInstance().currentActivity
            )
        )
    /**
     * Backs the adapter; it is filled in init before the adapter is attached and nothing here
     * changes it afterwards.
     */
    private val mActionList = mutableListOf<CartActionModel>()

    init {
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        contentView = mBinding.root
        isTouchable = true
        isOutsideTouchable = true
        // A zero-color drawable keeps the window itself transparent, so only the layout's own
        // background, chosen in show(), is visible.
        setBackgroundDrawable(ColorDrawable(0))
        // 初始化 action
        initActions()
        // 初始化适配器
        initActionAdapter()
    }

    /**
     * The presence of orderProductModel alone picks the action set, so one cart line never mixes
     * order actions and new-product actions.
     */
    private fun initActions() {
        val orderPm = mCartProductModel.orderProductModel
        if (orderPm != null) {
            //订单商品操作
            initOrderActions()
        } else {
            //新购商品操作
            initNewProductActions()
        }
    }

    private fun initActionAdapter() {
        mBinding.actionList.adapter =
            object : QuickAdapter<CartActionModel>(mActionList) {
                override fun getLayoutId(viewType: Int): Int {
                    return R.layout.item_cart_product_action
                }

                // Each bound row gets its own click listener. Selected actions, such as the
                // toggles that cancel a wait or a giveaway, draw their label in the accent color
                // instead of the default text color.
                override fun convert(holder: VH?, data: CartActionModel?, position: Int) {
                    if (holder == null) return
                    if (data == null) return
                    holder.itemView.setOnClickListener { onActionClick(data) }
                    val actionImage = holder.getView<ImageView>(R.id.actionImage)
                    actionImage.setImageResource(data.icon)
                    val actionName = holder.getView<TextView>(R.id.actionName)
                    actionName.text = data.text
                    actionName.setTextColor(
                        if (data.selected) {
                            Color.parseColor("#FE8D12")
                        } else {
                            ContextCompat.getColor(actionName.context, R.color.color_333)
                        }
                    )
                }
            }
    }

    /**
     * The listener always fires first. Order actions and any ID without a branch below reach only
     * the listener, and the window is dismissed in every case.
     */
    private fun onActionClick(actionModel: CartActionModel) {
        mOnActionListener?.invoke(actionModel)
        when (actionModel.actionId) {
            "ca__newproduct1" -> {
                //编辑
                CartActionManager.onNewProductEditAction(
                    mCartIndex,
                    mCartProductModel
                )
            }

            "ca__newproduct2" -> {
                //等叫
                CartActionManager.onNewProductWaitAction(
                    mCartIndex,
                    mCartProductModel
                )
            }

            "ca__newproduct3" -> {
                //取消等叫
                CartActionManager.onNewProductWaitCancelAction(
                    mCartIndex,
                    mCartProductModel
                )
            }

            "ca__newproduct4" -> {
                //删除
                CartActionManager.onNewProductDeleteAction(
                    mCartIndex,
                    mCartProductModel
                )
            }

            CartAction.NEW_PRODUCT_DISCOUNT -> {
                //折扣
                CartActionManager.onNewProductDiscountAction(
                    mCartIndex,
                    mCartProductModel
                )
            }

            "ca__newproduct5" -> {
                //备注
                CartActionManager.onNewProductRemarkAction(
                    mCartIndex,
                    mCartProductModel
                )
            }

            CartAction.NEW_PRODUCT_GIVEAWAY -> {
                //赠菜
                CartActionManager.onNewProductGiveAwayAction(
                    mCartIndex,
                    mCartProductModel
                )
            }

            CartAction.NEW_PRODUCT_GIVEAWAY_CANCEL -> {
                //取消赠菜
                CartActionManager.onNewProductGiveAwayCancelAction(
                    mCartIndex,
                    mCartProductModel
                )
            }
        }
        dismiss()
    }

    // 是否包含待叫子品
    private fun hasWaitCallSubProduct(): Boolean {
        // Only packages have sub-products; a null detail list counts as having no waiting
        // sub-product.
        if (!mCartProductModel.orderProductModel.isPackage) return false
        val packageDetailList = mCartProductModel.orderProductModel.packageDetailList ?: return false
        return packageDetailList.any { it.isDishWaitTime }
    }

    // 是否包含非待叫子品
    private fun hasNonWaitCallSubProduct(): Boolean {
        if (!mCartProductModel.orderProductModel.isPackage) return false
        val packageDetailList = mCartProductModel.orderProductModel.packageDetailList ?: return false
        return packageDetailList.any { !it.isDishWaitTime }
    }

    /**
     * Candidates are offered in a fixed order, and each one can still be dropped by
     * addOrderAction. For example, a package that is not waiting itself but has one waiting and
     * one non-waiting sub-product gets both the call-out and the rush actions. A plain dish that
     * is waiting gets only the call-out.
     */
    private fun initOrderActions() {
        // 判断商品是否处于待叫状态
        if (mCartProductModel.orderProductModel.isDishWaitTime || hasWaitCallSubProduct()) {
            addOrderAction(
                CartActionModel(
                    R.mipmap.ic_product_action_callout,
                    I18nUtils.getString(R.string.jiao_qi),
                    "ca_23"
                )
            )
        }

        // 商品不处于待叫状态，或者含非待叫子品时，才显示加急
        if (!mCartProductModel.orderProductModel.isDishWaitTime || hasNonWaitCallSubProduct()) {
            addOrderAction(
                CartActionModel(
                    R.mipmap.ic_product_action_rush,
                    I18nUtils.getString(R.string.cui_cai),
                    CartAction.PRODUCT_EXPEDTED
                )
            )
        }

        addOrderAction(
            CartActionModel(
                R.mipmap.ic_product_action_refund,
                I18nUtils.getString(R.string.tui_cai),
                CartAction.PRODUCT_CANCEL
            )
        )

        addOrderAction(
            CartActionModel(
                R.mipmap.ic_product_action_discount,
                I18nUtils.getString(R.string.da_zhe),
                CartAction.PRODUCT_DISCOUNT
            )
        )

        addOrderAction(
            CartActionModel(
                R.mipmap.ic_product_action_complete,
                I18nUtils.getString(R.string.action_served_dish),
                "ca_13"
            )
        )

        addOrderAction(
            CartActionModel(
                R.mipmap.ic_product_action_transfer,
                I18nUtils.getString(R.string.zhuan_cai),
                CartAction.ORDER_PRODUCT_CHANGE_TABLE
            )
        )

        addOrderAction(
            CartActionModel(
                R.mipmap.ic_product_action_split,
                I18nUtils.getString(R.string.action_cai_dish),
                "ca_12"
            )
        )

        // When the helper returns 1 for the spec price and the cashier discount amount, the
        // pre-selected cancel variant replaces the plain free action. Any other return value
        // offers PRODUCT_FREE.
        if (ConstHelps.getAmtDisPriceType(
                mCartProductModel.goodsSpecsPrice,
                mCartProductModel.cashierDisAmt
            ) == 1
        ) {
            addOrderAction(
                CartActionModel(
                    R.mipmap.ic_product_action_giveaway_select,
                    I18nUtils.getString(R.string.qu_xiao_zeng_cai),
                    CartAction.PRODUCT_CANCEL_DISCOUNT
                ).also { it.selected = true }
            )
        } else {
            addOrderAction(
                CartActionModel(
                    R.mipmap.ic_product_action_giveaway,
                    I18nUtils.getString(R.string.product_free),
                    CartAction.PRODUCT_FREE
                )
            )
        }
    }

    /**
     * Filters run in this order, and an earlier return wins: permission and a known action model,
     * then table-level discount, then a desk waiting to be cleared, then locked versus normal desk
     * rules.
     */
    private fun addOrderAction(cartAction: CartActionModel) {
        // Both checks must pass; an ID with permission but no model from
        // CartActionModel.getCartActionModel is still skipped.
        if (!isSupportCartAction(cartAction.actionId)) {
            return
        }

        // 商品 在桌级折扣下不允许执行商品级别折扣操作
        if (mCartProductModel.orderProductModel.isTableLevelProduct
            && CartAction.standardProductDisAction.contains(cartAction.actionId)
        ) {
            return
        }

        // 待清台
        if (isWaitClear()) {
            // A desk waiting to be cleared allows only clearDeskAction members and skips every
            // later rule.
            if (CartAction.clearDeskAction.contains(cartAction.actionId)) {
                mActionList.add(cartAction)
            }
            return
        }

        var showAction = true
        if (isLockDesk()) {
            // On a locked desk, every simpleProductAction member is hidden; the batch actions
            // below are hidden as well.
            showAction = (!CartAction.simpleProductAction.contains(cartAction.actionId))
            //桌台锁定
            when (cartAction.actionId) {
                // 在锁定状态下，批量转桌 不允许调用
                // 批量加急 不允许调用
                "ca_22",
                CartAction.BATCH_TRANGER_DISH,
                CartAction.PRODUCT_BATCH_EXPEDTED -> {
                    showAction = false
                }
            }

        } else {
            //普通下单
            val isNormalProduct =
                (!mCartProductModel.orderProductModel.isDelete && !mCartProductModel.orderProductModel.isPayDone && !mCartProductModel.orderProductModel.isPackage)
            // Only the first matching branch runs, so an ID that is both a simple action and a
            // batch ID follows the simple-action rules.
            when {
                CartAction.simpleProductAction.contains(cartAction.actionId) -> {
                    showAction = isNormalProduct
                    // isNormalProduct is always false for packages, so an undeleted, unpaid
                    // package is judged by simplePackageAction membership instead.
                    if (!mCartProductModel.orderProductModel.isDelete and !mCartProductModel.orderProductModel.isPayDone && mCartProductModel.orderProductModel.isPackage) {
                        // 在简单订单页，套餐商品只支持 simplePackageAction 中的操作
                        showAction =
                            (CartAction.simplePackageAction.contains(cartAction.actionId))
                    }

                    //当取消折扣 时，需要选择 桌折或者单品折 则放开，如果没有则隐藏
                    if (cartAction.actionId == CartAction.PRODUCT_CANCEL_DISCOUNT && !mCartProductModel.orderProductModel.isOnlyProductDis) {
                        // Cancel-discount stays visible only when the product carries a
                        // product-only discount.
                        showAction = false
                    }

                    // 在简单订单状态下，菜品数量不大于1时 不能展示 拆菜 功能
                    if (cartAction.actionId == "ca_12" && mCartProductModel.count <= 1) {
                        // Splitting needs at least two units; a line with a count of 1 or less
                        // cannot be split.
                        showAction = false
                    }

                    // 在简单订单状态下，如果是普通菜品且处于等叫状态，不显示加急功能
                    if (cartAction.actionId == CartAction.PRODUCT_EXPEDTED
                        && mCartProductModel.orderProductModel.isDishWaitTime
                        && !mCartProductModel.orderProductModel.isPackage
                    ) {
                        // A waiting non-package dish cannot be rushed, while a waiting package can
                        // still be rushed.
                        showAction = false
                    }
                }

                cartAction.actionId == CartAction.BATCH_TRANGER_DISH
                        || cartAction.actionId == "ca_22"
                        || cartAction.actionId == CartAction.PRODUCT_BATCH_EXPEDTED -> {
                    // Batch actions never appear in this single-product menu, whether or not the
                    // desk is locked.
                    showAction = false
                }
            }
        }

        if (showAction) {
            mActionList.add(cartAction)
        }
    }

    /**
     * Wait and giveaway are each offered as one toggle. The current state picks either the
     * pre-selected cancel action or the plain one.
     */
    private fun initNewProductActions() {
        addNewProductAction(
            CartActionModel(
                R.mipmap.ic_product_action_edit,
                I18nUtils.getString(R.string.bian_ji),
                "ca__newproduct1"
            )
        )

        if (mCartProductModel.productModel.isWaitCall) {
            addNewProductAction(
                CartActionModel(
                    R.mipmap.ic_product_action_wait_select,
                    I18nUtils.getString(R.string.qu_xiao_deng_jiao),
                    "ca__newproduct3"
                ).also { it.selected = true }
            )
        } else {
            addNewProductAction(
                CartActionModel(
                    R.mipmap.ic_product_action_wait,
                    I18nUtils.getString(R.string.deng_jiao),
                    "ca__newproduct2"
                )
            )
        }

        addNewProductAction(
            CartActionModel(
                R.mipmap.ic_product_action_delete,
                I18nUtils.getString(R.string.delete),
                "ca__newproduct4"
            )
        )

        addNewProductAction(
            CartActionModel(
                R.mipmap.ic_product_action_discount,
                I18nUtils.getString(R.string.da_zhe),
                CartAction.NEW_PRODUCT_DISCOUNT
            )
        )

        addNewProductAction(
            CartActionModel(
                R.mipmap.ic_product_action_remark,
                I18nUtils.getString(R.string.remake),
                "ca__newproduct5"
            )
        )



        if (ConstHelps.getAmtDisPriceType(
                mCartProductModel.goodsSpecsPrice,
                mCartProductModel.cashierDisAmt
            ) == 1
        ) {
            addNewProductAction(
                CartActionModel(
                    R.mipmap.ic_product_action_giveaway_select,
                    I18nUtils.getString(R.string.qu_xiao_zeng_cai),
                    CartAction.NEW_PRODUCT_GIVEAWAY_CANCEL
                ).also { it.selected = true }
            )
        } else {
            addNewProductAction(
                CartActionModel(
                    R.mipmap.ic_product_action_giveaway,
                    I18nUtils.getString(R.string.product_free),
                    CartAction.NEW_PRODUCT_GIVEAWAY
                )
            )
        }
    }

    /**
     * The permission check comes first, then business-mode, promotion, price-change and package
     * rules; any rule that matches drops the action.
     */
    private fun addNewProductAction(cartAction: CartActionModel) {
        if (!isHasCartActionPermission(cartAction.actionId)) {
            return
        }

        if (LoginCtrl.getInstance().userModel != null) {
            // Wait and cancel-wait are hidden unless the logged-in user is in desk business mode;
            // with no user model this rule is skipped.
            if (!LoginCtrl.getInstance().userModel.isDeskBusi) {
                if (cartAction.actionId == "ca__newproduct3" || cartAction.actionId == "ca__newproduct2") {
                    return
                }
            }
        }
        //删除、折扣、取消赠菜、赠菜 需要判断促销状态
        if (mCartProductModel.productModel.promotionModel != null && mCartProductModel.productModel.cashierDisAmt != mCartProductModel.productModel.goodsSpecsPrice) {
            // When a promotion is set and cashierDisAmt differs from goodsSpecsPrice, delete,
            // discount and both giveaway actions are hidden. If the two amounts are equal, the
            // promotion does not block them.
            if (cartAction.actionId == "ca__newproduct4"
                || cartAction.actionId == CartAction.NEW_PRODUCT_DISCOUNT
                || cartAction.actionId == CartAction.NEW_PRODUCT_GIVEAWAY_CANCEL
                || cartAction.actionId == CartAction.NEW_PRODUCT_GIVEAWAY
            ) {
                return
            }
        }

        //变价商品不能折扣
        if (mCartProductModel.productModel.isChangePriceProduct && cartAction.actionId == CartAction.NEW_PRODUCT_DISCOUNT) {
            return
        }

        //套餐不能折扣
        if ((mCartProductModel.productModel.isPackage
                    && cartAction.actionId == CartAction.NEW_PRODUCT_DISCOUNT)
        ) {
            return
        }

        mActionList.add(cartAction)
    }

    /**
     * Used only for order actions; new-product actions use the permission check alone.
     */
    private fun isSupportCartAction(action: String): Boolean {
        return isHasCartActionPermission(action)
                && CartActionModel.getCartActionModel(action) != null
    }

    /**
     * 消费操作权限判断
     */
    private fun isHasCartActionPermission(action: String): Boolean {
        // Permission IDs are the action ID with the "_permission" and "_newproduct" parts removed.
        // Any ID containing "ca_", which includes every "ca__newproduct" literal here, passes
        // without a check. On phone POS builds the stripped ID must be numeric, because toLong
        // throws otherwise.
        var permissionId = action
        permissionId = permissionId.replace("_permission", "")
            .replace("_newproduct", "")
        // 含 ca_ 的操作不做权限校验
        return action.contains("ca_") || AppPermissionHelps.actionCheckPermission(
            if (LMAppConfig.isPhonePosProject)
                permissionId.toLong() else permissionId
        )
    }

    //桌台锁定
    private fun isLockDesk(): Boolean {
        // Only the exact string "1" counts as locked; a null desk model counts as unlocked.
        return "1" == mDeskInfoModel?.isOrderLocked
    }

    //待清台
    private fun isWaitClear(): Boolean {
        // Only the exact string "04" counts; a null desk model never blocks actions this way.
        return "04" == mDeskInfoModel?.tableState
    }

    /**
     * Shows nothing when every action was filtered out.
     */
    fun show() {
        if (mActionList.isEmpty()) return

        // 计算 popupwindow 位置
        val location = IntArray(2)
        mAnchorView.getLocationOnScreen(location)

        // For example, on a 2000px-tall display an anchor at y 1200 is below the midpoint (1000),
        // so the popup opens upward.
        if (location[1] > DisplayUtil.getDisplayHeightInPx(mAnchorView.context) / 2) {
            // 显示在上方
            mBinding.contentView.setBackgroundResource(R.drawable.bg_card_product_action_pop_bottom)
            // The root must be measured first, because it has no measured height before it is
            // shown. UNSPECIFIED specs let it report its natural height.
            mBinding.root.measure(
                View.MeasureSpec.makeMeasureSpec(
                    0,
                    View.MeasureSpec.UNSPECIFIED
                ), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
            val offsetx: Int = location[0]
            // Continuing the example, a measured height of 300 puts the popup's top at 900, so its
            // bottom edge meets the anchor's top.
            val offsety: Int = location[1] - mBinding.root.measuredHeight
            // Gravity 0 makes the offsets act as screen coordinates relative to the top-left,
            // matching getLocationOnScreen.
            showAtLocation(
                ActivityManager.getInstance().currentActivity.window.decorView,
                0,
                offsetx,
                offsety
            )
        } else {
            // 显示在下方
            mBinding.contentView.setBackgroundResource(R.drawable.bg_card_product_action_pop_top)
            mBinding.root.measure(
                View.MeasureSpec.makeMeasureSpec(
                    0,
                    View.MeasureSpec.UNSPECIFIED
                ), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
            val offsetx: Int = location[0]
            // Below the anchor, the popup's top sits at the anchor's bottom edge: the anchor's top
            // y plus its height.
            val offsety: Int = location[1] + mAnchorView.height
            showAtLocation(
                ActivityManager.getInstance().currentActivity.window.decorView,
                0,
                offsetx,
                offsety
            )
        }
    }
}
