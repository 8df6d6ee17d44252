/*
 * Static helpers that build, configure and show the app's dialogs, pop-up windows and bottom
 * menus, and mostly return the instance so the caller can dismiss it later. Nearly all of them
 * first pass the target through canShow and return null, or do nothing, when the context is
 * missing, finishing or destroyed. Several helpers first fetch data through DataManager and open
 * the dialog only from the response callback, checking the activity again at that point. The
 * bottom menus share showBottomMenu and a one-element chosen flag, which lets their dismiss
 * listener tell a real pick from a plain close. The only mutable static state is agreementDialog,
 * which its own dismiss listener clears.
 */
package com.talvatia.pay.saas.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.talvatia.pay.baselibrary.ui.FyBaseActivity;
import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.ble.BleManager;
import com.talvatia.pay.device.help.TicketPrintHelps;
import com.talvatia.pay.device.ticket.company.BLETicketPrint;
import com.talvatia.pay.device.utils.DeviceSharePrefUtil;
import com.talvatia.pay.dialog.CommomDialog;
import com.talvatia.pay.dialog.PermissionDialog;
import com.talvatia.pay.dialog.ProgressDialog;
import com.talvatia.pay.dialog.SuccessCountDownDialog;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog;
import com.talvatia.pay.dialog.utils.ViewHelps;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.DeviceConfigDialog;
import com.talvatia.pay.saas.adapter.OrderActionsAdapter;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.databinding.DialogCouldPrinterBinding;
import com.talvatia.pay.saas.databinding.DialogCurrentStockBinding;
import com.talvatia.pay.saas.databinding.DialogSystemNoticeBinding;
import com.talvatia.pay.saas.databinding.ItemBatchPopupLayoutBinding;
import com.talvatia.pay.saas.databinding.ItemLabelTagBinding;
import com.talvatia.pay.saas.databinding.ItemStockTimeFilterBinding;
import com.talvatia.pay.saas.databinding.LayoutDialogOrderActionsBinding;
import com.talvatia.pay.saas.databinding.MemberLabelListBinding;
import com.talvatia.pay.saas.databinding.PopLayoutBinding;
import com.talvatia.pay.saas.databinding.ViewPicSelectorBinding;
import com.talvatia.pay.saas.databinding.ViewPreStockMenuBinding;
import com.talvatia.pay.saas.databinding.ViewSelectBindingTypeBinding;
import com.talvatia.pay.saas.databinding.ViewSelectPrinterTypeBinding;
import com.talvatia.pay.saas.databinding.ViewStockPlanMenuBinding;
import com.talvatia.pay.saas.dialog.stock.CheckHintDilog;
import com.talvatia.pay.saas.dialog.vip.BuyIllIstrateDialog;
import com.talvatia.pay.saas.dialog.vip.VipCouponIllstrateDialog;
import com.talvatia.pay.saas.dialog.vip.VipNoChargeRuleHintDialog;
import com.talvatia.pay.saas.dialog.vip.VipOrderSimpleDialog;
import com.talvatia.pay.saas.dialog.vip.VipSmsCodeDialog;
import com.talvatia.pay.saas.fragment.SelectStartAndEndDateFragment;
import com.talvatia.pay.saas.jarmodel.DiscountItemModel;
import com.talvatia.pay.saas.jarmodel.GroupPayModel;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.PayCouponListModel;
import com.talvatia.pay.saas.jarmodel.PayTypeModel;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.jarmodel.member.MemberLabelInfo;
import com.talvatia.pay.saas.keyboard.KeyboardConfig;
import com.talvatia.pay.saas.keyboard.OnKeyboardListener;
import com.talvatia.pay.saas.listener.Callback;
import com.talvatia.pay.saas.listener.LabelSelectListener;
import com.talvatia.pay.saas.listener.OnCheckInOutListener;
import com.talvatia.pay.saas.listener.OnProductDiscountListener;
import com.talvatia.pay.saas.listener.OnSelectBindCodeListener;
import com.talvatia.pay.saas.listener.OnSyncProductListener;
import com.talvatia.pay.saas.listener.PopBatchSelectListener;
import com.talvatia.pay.saas.listener.VipVerifyListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.ProductSyncManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.BindTermIndoModel;
import com.talvatia.pay.saas.model.BusiTypeModel;
import com.talvatia.pay.saas.model.CartActionModel;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.CashierInfoModel;
import com.talvatia.pay.saas.model.CouponModel;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.DeskReserveModel;
import com.talvatia.pay.saas.model.FuncMenuModel;
import com.talvatia.pay.saas.model.GoodsBatchModel;
import com.talvatia.pay.saas.model.ManualDisModel;
import com.talvatia.pay.saas.model.MechanicModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.ProductTypeModel;
import com.talvatia.pay.saas.model.StockFilterUtil;
import com.talvatia.pay.saas.model.StockPageParams;
import com.talvatia.pay.saas.model.StockPlanModel;
import com.talvatia.pay.saas.model.StockSheetModel;
import com.talvatia.pay.saas.model.TableInfoModel;
import com.talvatia.pay.saas.params.KeepWineParams;
import com.talvatia.pay.saas.pictureselector.PicSelectorListener;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.CountDownUtil;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.CustomPopWindow;
import com.talvatia.pay.saas.views.DeskListActionMenuDialog;
import com.talvatia.pay.translate.I18nUtils;
import com.talvatia.saas.order.client.tax.model.TaxInfo;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Opens the app's dialogs and small pop-up menus. Each show… helper builds the dialog class of the
 * same purpose, passes the caller's values to it in the order that dialog needs them (some must
 * be set before show, others only after the dialog has been created) and shows it. Helpers
 * without a dialog class of their own build a plain AlertDialog or a bottom pop-up menu.
 * <p>
 * Every helper expects to run on the main thread. A null or finishing activity shows nothing.
 */
public class DialogUtils {

    private static final String TAG = "DialogUtils";

    /**
     * The agreement dialog is asked for on every resume of the welcome screen; only one may be
     * open at a time.
     */
    private static AgreementDialog agreementDialog;

    /**
     * The constructor is private and nothing here calls it, so the class is used only through its
     * static helpers.
     */
    private DialogUtils() {
    }

    /**
     * Entry for a number typed into the number-input dialog.
     */
    public interface OnInputNumListener {
        /**
         * Receives the keyboard's confirmed text unchanged. showInputNumDialog forwards it only
         * when a listener was given.
         */
        void onInputNum(String value);
    }

    // ------------------------------------------------------------------------------------------
    // plain alerts and confirmations
    // ------------------------------------------------------------------------------------------

    /**
     * True when the context can host a window: a null context or a finishing activity cannot.
     */
    private static boolean canShow(Context context) {
        if (context == null) {
            return false;
        }
        // A finishing activity is about to go and a destroyed one has no window left, and adding a
        // dialog window to either can throw. Both are refused here.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        // A non-activity context, such as the application context, passes the check. Whether it
        // can really host the window is then up to the dialog it is handed to.
        return true;
    }

    /**
     * Returns text unless it is null or empty, and then the localized resId string instead. For
     * example, a null btnText with R.string.confirm gives the translated confirm label.
     */
    private static String defText(String text, int resId) {
        return TextUtils.isEmpty(text) ? I18nUtils.getString(resId) : text;
    }

    /**
     * A message with one button. The button closes the dialog and then calls the listener, if any.
     */
    public static AlertDialog showAlert(Context context, CharSequence msg, DialogInterface.OnClickListener listener) {
        // Passes a null title and null button text, so no title is set and the single button falls
        // back to the wo_zhi_dao_le string.
        return showAlert(context, null, msg, null, listener);
    }

    public static AlertDialog showAlert(Context context, String title, CharSequence msg, String btnText,
                                        DialogInterface.OnClickListener listener) {
        // Callers get null instead of a dialog when the context can't show one, so any use of the
        // result needs a null check.
        if (!canShow(context)) {
            return null;
        }
        // The dialog can't be cancelled with back, and below it can't be cancelled by touching
        // outside, so the button is the only way out. A null message is replaced by an empty one,
        // so setMessage never receives null.
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(msg == null ? "" : msg)
                .setCancelable(false)
                .setPositiveButton(defText(btnText, R.string.wo_zhi_dao_le), listener);
        // The title is set only when it is non-empty, so a null or empty title gives a dialog with
        // no title area.
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        // setCanceledOnTouchOutside is called on the built dialog, because the builder has no such
        // option. That is why create() comes before show() here.
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }

    /**
     * A question with cancel and confirm buttons; only confirm calls the listener.
     */
    public static AlertDialog showWarnDialog(Context context, CharSequence msg, DialogInterface.OnClickListener okListener) {
        // Delegates with no title, the default button texts and no cancel listener. Cancel then
        // just closes the dialog, because AlertDialog buttons dismiss after their listener runs.
        return showWarnDialog(context, null, msg, null, null, null, okListener);
    }

    public static AlertDialog showWarnDialog(Context context, String title, CharSequence msg,
                                             DialogInterface.OnClickListener cancelListener,
                                             DialogInterface.OnClickListener okListener) {
        // Default texts for both buttons: confirm and cancel.
        return showWarnDialog(context, title, msg, null, null, cancelListener, okListener);
    }

    public static AlertDialog showWarnDialog(Context context, String title, CharSequence msg, String okText,
                                             DialogInterface.OnClickListener cancelListener,
                                             DialogInterface.OnClickListener okListener) {
        // A custom confirm text, and the default cancel text.
        return showWarnDialog(context, title, msg, okText, null, cancelListener, okListener);
    }

    /**
     * Texts left empty fall back to "confirm" and "cancel". Without a title the message stands
     * alone; with a title but no message the title is shown as the message, which is how the
     * one-line questions ("exit?") are passed.
     */
    public static AlertDialog showWarnDialog(Context context, String title, CharSequence msg, String okText, String cancelText,
                                             DialogInterface.OnClickListener cancelListener,
                                             DialogInterface.OnClickListener okListener) {
        if (!canShow(context)) {
            return null;
        }
        CharSequence message = msg;
        String titleText = title;
        // Example: title "Exit?" with a null message becomes message "Exit?" and no title. Title
        // "Tip" with message "Delete?" keeps both as they are.
        if (TextUtils.isEmpty(message)) {
            message = title;
            titleText = null;
        }
        // A null cancelListener is allowed: the negative button still closes the dialog and does
        // nothing else.
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(message == null ? "" : message)
                .setNegativeButton(defText(cancelText, R.string.cancel), cancelListener)
                .setPositiveButton(defText(okText, R.string.confirm), okListener);
        // After the swap above, titleText is null whenever the message came from the title, so the
        // same text never appears twice.
        if (!TextUtils.isEmpty(titleText)) {
            builder.setTitle(titleText);
        }
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }

    public static CommomDialog showCommomDialog(Context context, String title, String content, String okText, String cancelText,
                                                CommomDialog.OnCloseListener listener) {
        // Returns null without building anything when canShow fails, the same guard the
        // AlertDialog helpers use.
        if (!canShow(context)) {
            return null;
        }
        // The app's own CommomDialog is used, with the same defaults as showWarnDialog: empty
        // texts fall back to confirm and cancel.
        CommomDialog dialog = new CommomDialog(context);
        dialog.setContent(content);
        if (!TextUtils.isEmpty(title)) {
            dialog.setTitle(title);
        }
        dialog.setPositiveButton(defText(okText, R.string.confirm));
        dialog.setNegativeButton(defText(cancelText, R.string.cancel));
        // The close listener is attached before show, so it is in place for the first click.
        dialog.setListener(listener);
        dialog.show();
        return dialog;
    }

    /**
     * Warns that a group-buying coupon would bring its deduction to zero; confirm goes on anyway.
     */
    public static AlertDialog showCouponZeroAlert(Context context, DialogInterface.OnClickListener okListener) {
        // The title is wen_xin_ti_shi, confirm reads goon and cancel keeps the default. Only
        // okListener leads on; cancel just closes.
        return showWarnDialog(context, I18nUtils.getString(R.string.wen_xin_ti_shi),
                I18nUtils.getString(R.string.quan_de_mian_zhi_yao_da_yu_lingdqing_que_ren_i),
                I18nUtils.getString(R.string.goon), null, null, okListener);
    }

    /**
     * Warns that the product is already covered by the listed coupons. Returns false when there is
     * nothing to warn about, true when the question was put.
     */
    public static boolean showCouponDishDisAlert(Context context, List<GroupPayModel> couponList,
                                                 DialogInterface.OnClickListener okListener) {
        // Nothing is shown and false is returned for a null or empty list or an unusable context,
        // so the caller can go straight on without waiting for a click.
        if (couponList == null || couponList.isEmpty() || !canShow(context)) {
            return false;
        }
        // Joins the discount names with "、", adding the separator before every name except the
        // first. Example: coupons named A and B give "A、B".
        StringBuilder names = new StringBuilder();
        for (GroupPayModel model : couponList) {
            if (names.length() > 0) {
                names.append("、");
            }
            names.append(model.getCashierDiscountName());
        }
        // The joined names go inside 【】 ahead of the you_hui_quan_di_kou text. For the example
        // above that gives "【A、B】" followed by the message.
        String msg = "【" + names + "】" + I18nUtils.getString(R.string.you_hui_quan_di_kou);
        showWarnDialog(context, I18nUtils.getString(R.string.wen_xin_ti_shi), msg,
                I18nUtils.getString(R.string.goon), null, null, okListener);
        // true means only that the question was put. The user's decision arrives later, through
        // okListener.
        return true;
    }

    public static void showPermissionDialog(Context context, String msg, PermissionDialog.OnOkComfirmListener listener) {
        if (!canShow(context)) {
            return;
        }
        // The message goes into the constructor. The listener is set before show, so it is ready
        // for the first click.
        PermissionDialog dialog = new PermissionDialog(context, msg);
        dialog.setListener(listener);
        dialog.show();
    }

    /**
     * The pay-success dialog; with countDown it closes itself after three seconds.
     */
    public static SuccessCountDownDialog showPaySucTimerDialog(Context context, boolean countDown,
                                                               SuccessCountDownDialog.OnSuccessListener listener) {
        if (!canShow(context)) {
            return null;
        }
        SuccessCountDownDialog dialog = new SuccessCountDownDialog(context);
        // With countDown the string "3000" is passed, which is three seconds written in
        // milliseconds. Without it, null is passed. The description text and the listener are
        // chained on the same dialog before show.
        dialog.setCountDown(countDown ? "3000" : null)
                .setDesc(I18nUtils.getString(R.string.zhi_fu_cheng_gong))
                .setOnSuccessListener(listener);
        dialog.show();
        return dialog;
    }

    /**
     * Counts down a minute while a payment is awaited; the text resource takes the seconds left.
     */
    public static CountDownDialog showCountDownDialog(Context context, int hintResId, CountDownUtil.CountDownListener listener) {
        if (!canShow(context)) {
            return null;
        }
        // The long constructor takes the text id; the int one would read it as a theme.
        CountDownDialog dialog = new CountDownDialog(context, (long) hintResId);
        dialog.setCountDownListener(listener);
        dialog.show();
        // The dialog is returned so the caller can close it if the payment result arrives before
        // the minute runs out.
        return dialog;
    }

    // ------------------------------------------------------------------------------------------
    // start, login, shop
    // ------------------------------------------------------------------------------------------

    public static AgreementDialog showAgreementDialog(Activity activity, AgreementDialog.AgreementCallback callback) {
        if (!canShow(activity)) {
            return null;
        }
        // While one agreement dialog is open, a repeat call only swaps in the new callback and
        // returns that same dialog. Resuming the welcome screen again therefore never stacks a
        // second one.
        if (agreementDialog != null && agreementDialog.isShowing()) {
            agreementDialog.setCallback(callback);
            return agreementDialog;
        }
        // A new dialog is built only when none exists or the previous one has closed. The static
        // field always points at the dialog that is currently open.
        agreementDialog = new AgreementDialog(activity);
        agreementDialog.setCallback(callback);
        // Clearing the field on dismiss lets the next call build a fresh dialog, and stops the
        // static field from holding a closed dialog and its activity.
        agreementDialog.setOnDismissListener(dialog -> agreementDialog = null);
        agreementDialog.show();
        return agreementDialog;
    }

    public static SwitchUrlDialog showSwitchUrlDialog(Activity activity, SwitchUrlDialog.OnSwitchListener listener) {
        if (!canShow(activity)) {
            return null;
        }
        // The switch listener is set before show. Nothing else is configured here.
        SwitchUrlDialog dialog = new SwitchUrlDialog(activity);
        dialog.setOnSwitchListener(listener);
        dialog.show();
        return dialog;
    }

    public static ConfrimLoginDialog showConfirmLoginDialog(Activity activity, String verifyCode, String loginSn,
                                                           String content, String content2) {
        if (!canShow(activity)) {
            return null;
        }
        // All four strings go straight to the constructor without any check, so empty or null
        // values reach the dialog as they are.
        ConfrimLoginDialog dialog = new ConfrimLoginDialog(activity, verifyCode, loginSn, content, content2);
        dialog.show();
        return dialog;
    }

    /**
     * The business-model picker. firstSetting makes an unchanged choice still reach the callback;
     * isCreateShop offers the models a new shop may choose from.
     */
    public static BusiModelDialog showBusiDialog(Activity activity, boolean firstSetting, boolean isCreateShop,
                                                 Callback<BusiTypeModel> callback) {
        if (!canShow(activity)) {
            return null;
        }
        // isCreateShop is a constructor argument, because it decides which models are offered.
        // firstSetting and the callback are set afterwards, but still before show.
        BusiModelDialog dialog = new BusiModelDialog(activity, isCreateShop);
        dialog.setFirstSetting(firstSetting);
        dialog.setCallback(callback);
        dialog.show();
        return dialog;
    }

    public static CreateShopSuccessDialog showCreateSuccessDialog(Activity activity, String shopName, String account, String pwd,
                                                                  DialogInterface.OnDismissListener dismissListener) {
        if (!canShow(activity)) {
            return null;
        }
        CreateShopSuccessDialog dialog = new CreateShopSuccessDialog(activity, shopName, account, pwd);
        // The owner activity is set explicitly. The dismiss listener lets the caller continue once
        // the new shop's account and password have been closed.
        dialog.setOwnerActivity(activity);
        dialog.setOnDismissListener(dismissListener);
        dialog.show();
        return dialog;
    }

    public static BindTermHitDialog showBindTermDialog(Activity activity, BindTermIndoModel model,
                                                       BindTermHitDialog.BindTermCallBack callBack) {
        if (!canShow(activity)) {
            return null;
        }
        // The model and the callback both go through the constructor; nothing is set afterwards.
        BindTermHitDialog dialog = new BindTermHitDialog(activity, model, callBack);
        dialog.show();
        return dialog;
    }

    public static void showCustomerCareDialog(Activity activity) {
        if (!canShow(activity)) {
            return;
        }
        // Shown without being returned, so callers can't keep or dismiss this dialog themselves.
        new CustomerCareDialog(activity).show();
    }

    /**
     * A notice pushed to the shop, with its date and an acknowledge button.
     */
    public static Dialog showNoticeDialog(Activity activity, String noticeMsg) {
        // An empty notice opens nothing and returns null, so there is never a dialog without
        // content.
        if (!canShow(activity) || TextUtils.isEmpty(noticeMsg)) {
            return null;
        }
        // A plain Dialog with the R.style.Dialog theme and an inflated binding is built by hand
        // here, instead of a dedicated dialog class.
        Dialog dialog = new Dialog(activity, R.style.Dialog);
        DialogSystemNoticeBinding binding = DialogSystemNoticeBinding.inflate(LayoutInflater.from(activity));
        dialog.setContentView(binding.getRoot());
        binding.titleTv.setText(I18nUtils.getString(R.string.wen_xin_ti_shi));
        // The notice's own title line is hidden, and the fixed wen_xin_ti_shi heading fills the
        // title view. The date shown is the current time taken when the dialog opens.
        binding.noticeTitleTv.setVisibility(View.GONE);
        binding.noticeDateTv.setText(StringHelp.formatDate(System.currentTimeMillis()));
        binding.contentTv.setText(noticeMsg);
        // The acknowledge button only dismisses the dialog. No callback reports that the notice
        // was read.
        binding.tvIKonw.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
        return dialog;
    }

    /**
     * Downloads the products (all of them when clear is true, else the changes) behind a progress
     * dialog, then reports the result.
     */
    public static void updateProduct(Activity activity, boolean clear, Callback<String> callback) {
        // The progress dialog exists only when the activity can show it. The sync still runs
        // without it, and the progress callback then skips all UI work.
        final ProgressDialog progressDialog = canShow(activity) ? new ProgressDialog(activity, R.style.Dialog) : null;
        if (progressDialog != null) {
            // Not cancelable, so back can't close the progress before onSyncProductEnd dismisses
            // it.
            progressDialog.setCancelable(false);
            progressDialog.show();
            progressDialog.getTitleTv().setText(I18nUtils.getString(R.string.dialog_update_product_group));
        }
        // The listener is registered before sync() starts, so the first progress callback can't be
        // missed. It is removed again in onSyncProductEnd.
        ProductSyncManager.getInstance().setOnSyncProductListener(new OnSyncProductListener() {
            @Override
            public void onSyncProductStart() {
            }

            @Override
            public void onSyncProductProgress(float percent, String title, String content) {
                // Progress is ignored when there is no dialog, because the activity couldn't show
                // one, and also when the dialog has no progress bar.
                if (progressDialog == null || progressDialog.getProgressBar() == null) {
                    return;
                }
                // percent is read as a fraction of one: 0.42 becomes 42 on the bar. The int cast
                // truncates, so 0.999 shows 99.
                progressDialog.getProgressBar().setProgress((int) (percent * 100));
                progressDialog.getTitleTv().setText(title);
                progressDialog.getMsgTv().setText(content);
            }

            @Override
            public void onSyncProductEnd(boolean isSuccess, String errMsg) {
                // The listener is removed first, so later sync events from the shared manager no
                // longer reach this dialog.
                ProductSyncManager.getInstance().removeOnSyncProductListener();
                if (progressDialog != null) {
                    // dismiss is wrapped because the activity may already be gone when the sync
                    // ends. Any exception is only printed, and the toast and callback below still
                    // run.
                    try {
                        progressDialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // A failure is toasted only when it carries a message. A failure without text is
                // reported only through the callback.
                if (!isSuccess && !TextUtils.isEmpty(errMsg)) {
                    AppInfoUtils.toast(errMsg);
                }
                if (callback != null) {
                    // The callback always runs, on success and on failure. It gets the result flag
                    // and the error text, and null as its data.
                    callback.onCallback(isSuccess, errMsg, null);
                }
            }
        });
        // Started last, once the listener is in place. clear is passed straight through to the
        // sync manager.
        ProductSyncManager.getInstance().sync(clear);
    }

    // ------------------------------------------------------------------------------------------
    // cashiers, mechanics, tables, reservations
    // ------------------------------------------------------------------------------------------

    public static SelectCashierListDialog selectCashierDialog(Activity activity, List<CashierInfoModel> list, boolean showLoad,
                                                              SelectCashierListDialog.OnSelectCahierListener listener) {
        // Delegates with a null cashierId, so no id is forced and the dialog's own preselection
        // applies.
        return selectCashierDialog(activity, list, null, showLoad, listener);
    }

    /**
     * Without a list the shop's cashiers are used, loaded from the server when none are held yet.
     * cashierId is preselected; empty preselects the logged-in cashier.
     */
    public static SelectCashierListDialog selectCashierDialog(Activity activity, List<CashierInfoModel> list, String cashierId,
                                                              boolean showLoad, SelectCashierListDialog.OnSelectCahierListener listener) {
        if (!canShow(activity)) {
            return null;
        }
        // A caller's non-null list is used as it is, even when empty. Only a null list falls back
        // to the cashiers cached in DataManager.
        List<CashierInfoModel> cashiers = list != null ? list : DataManager.getInstance().getCashierInfoList();
        if (cashiers == null || cashiers.isEmpty()) {
            // When both lists are empty, the cashiers are fetched and the dialog opens from the
            // response. This call then returns null, so a null result here doesn't mean nothing
            // will be shown.
            DataManager.getInstance().shopCashierList(showLoad, new OnDataListener<List<CashierInfoModel>>() {
                @Override
                public void callBack(HttpStatus<List<CashierInfoModel>> status) {
                    // A failed request or a null payload only toasts the server message. No dialog
                    // opens and the listener is never called.
                    if (!status.success || status.obj == null) {
                        AppInfoUtils.toast(status.msg);
                        return;
                    }
                    // openCashierDialog runs canShow again, because the activity may have finished
                    // while the request was running.
                    openCashierDialog(activity, status.obj, cashierId, listener);
                }
            });
            // Null is returned at once; the dialog, if any, appears later from the network
            // callback.
            return null;
        }
        return openCashierDialog(activity, cashiers, cashierId, listener);
    }

    private static SelectCashierListDialog openCashierDialog(Activity activity, List<CashierInfoModel> list, String cashierId,
                                                             SelectCashierListDialog.OnSelectCahierListener listener) {
        // Checked again here because this method is also reached from the network callback above,
        // after a delay.
        if (!canShow(activity)) {
            return null;
        }
        SelectCashierListDialog dialog = new SelectCashierListDialog(activity);
        // The list and the preselected id are passed together, so the dialog can mark the cashier
        // as it fills the rows.
        dialog.setList(list, cashierId);
        dialog.setOnSelectCahierListener(listener);
        dialog.show();
        return dialog;
    }

    /**
     * Without a list the shop's mechanics are offered; the dialog adds an empty choice on top.
     */
    public static SelectMechanicListDialog selectMechanicDialog(Activity activity, List<MechanicModel> list,
                                                                SelectMechanicListDialog.OnSelectMechanicListener listener) {
        if (!canShow(activity)) {
            return null;
        }
        SelectMechanicListDialog dialog = new SelectMechanicListDialog(activity);
        // The dialog gets a copy, so the empty choice it adds stays out of the caller's list and
        // out of DataManager's cached mechanic list.
        dialog.setList(new ArrayList<>(list != null ? list : DataManager.getInstance().getMechanicList()));
        dialog.setOnSelectMechanicListener(listener);
        dialog.show();
        return dialog;
    }

    public static SelectDeskChildListDialog showDeskChildDialog(Activity activity, List<DeskInfoModel> deskList,
                                                                SelectDeskChildListDialog.OnSelectDeskListener listener) {
        if (!canShow(activity)) {
            return null;
        }
        SelectDeskChildListDialog dialog = new SelectDeskChildListDialog(activity);
        dialog.setOnSelectDeskListener(listener);
        // create() runs before setList, so the dialog's onCreate has built its views by the time
        // the list is applied. A null desk list is replaced with an empty one.
        dialog.create();
        // The same create-then-fill order is used by the product dialogs further down, each of
        // which calls create() before setModel.
        dialog.setList(deskList == null ? new ArrayList<>() : deskList);
        dialog.show();
        return dialog;
    }

    /**
     * The long-press menu of a table in the table list: an open table can be locked or unlocked.
     */
    public static DeskListActionMenuDialog showDeskListActionMenuDialog(FyBaseActivity activity, DeskInfoModel deskInfoModel) {
        if (!canShow(activity) || deskInfoModel == null) {
            return null;
        }
        List<Pair<String, Function0<Unit>>> actions = new ArrayList<>();
        // The lock action is offered only for a table with an order number above zero that is not
        // free. A free table, or one with order number 0, gets no action, and the method returns
        // null with no menu.
        if (deskInfoModel.getOrderNo() > 0 && !deskInfoModel.isFreeStatus()) {
            // The order counts as locked only when isOrderLocked is exactly "1". Any other value,
            // null included, counts as unlocked.
            final boolean locked = "1".equals(deskInfoModel.getIsOrderLocked());
            actions.add(new Pair<>(I18nUtils.getString(locked ? R.string.action_un_lock : R.string.action_lock_desk), () -> {
                // The request asks for the opposite of the captured state, so the menu label and
                // the request always match.
                DataManager.getInstance().deskLock(deskInfoModel, !locked, new OnDataListener() {
                    @Override
                    public void callBack(HttpStatus status) {
                        if (status.success) {
                            // The local flag flips to "0" or "1" only after the server confirms,
                            // so a failed request leaves the model as it was.
                            deskInfoModel.setIsOrderLocked(locked ? "0" : "1");
                            AppInfoUtils.toast(I18nUtils.getString(R.string.cao_zuo_cheng_gong_4));
                        } else {
                            // Failures go to the shared http-error handler in ActivityManager
                            // rather than to a plain toast.
                            ActivityManager.getInstance().handleHttpError(status);
                        }
                    }
                });
                // A Kotlin Function0<Unit> implemented from Java has to return Unit.INSTANCE
                // explicitly.
                return Unit.INSTANCE;
            }));
        }
        // With no action there is nothing to show, so null is returned and no empty menu opens.
        if (actions.isEmpty()) {
            return null;
        }
        // The menu gets the label-and-action pairs in the order they were added; here that is only
        // the lock or unlock entry.
        DeskListActionMenuDialog dialog = new DeskListActionMenuDialog(activity, actions);
        dialog.show();
        return dialog;
    }

    /**
     * Today's reservations of a table; opening one opens the table for it.
     */
    public static DeskRevserListDialog showDeskReserveListDialog(Activity activity, DeskInfoModel deskInfoModel,
                                                                 DeskRevserListDialog.OnDeskReserveListener listener) {
        if (!canShow(activity)) {
            return null;
        }
        DeskRevserListDialog dialog = new DeskRevserListDialog(activity);
        dialog.setDeskInfoModel(deskInfoModel);
        dialog.setOnDeskReserveListener(listener);
        dialog.show();
        return dialog;
    }

    public static DeskReserveConfirmDialog showDeskReserveConfirmDialog(Context context, DeskReserveModel model,
                                                                        DeskReserveConfirmDialog.OnDeskReserveConfirmListener listener) {
        if (!canShow(context)) {
            return null;
        }
        DeskReserveConfirmDialog dialog = new DeskReserveConfirmDialog(context);
        dialog.setOnDeskReserveConfirmListener(listener);
        dialog.show();
        // The model is set after show, unlike the create-then-setModel dialogs. show() has already
        // run onCreate, so the views exist when the reservation is filled in.
        dialog.setModel(model);
        return dialog;
    }

    /**
     * Asks why a reservation is cancelled: a typed reason.
     */
    public static CancelReasonDialog showCancelDeskReserveDialog(Context context, OnCancelReasonListener listener) {
        // The context is unwrapped to its activity. The only reason offered is other_reason, so
        // the user has to type the cancel reason.
        Activity activity = com.talvatia.pay.saas.utils.AppUtils.unwrap(context);
        return showCancelReasonDialog(activity, I18nUtils.getString(R.string.qu_xiao_yuan_yin_b),
                new String[]{I18nUtils.getString(R.string.other_reason)}, listener);
    }

    /**
     * Device setup (USB printer, scale…) runs as its own screen, told which device by itemKey.
     */
    public static void showBindDeviceDialog(Activity activity, String itemKey) {
        if (!canShow(activity)) {
            return;
        }
        // Device setup is an activity started with an Intent, not a dialog window, even though the
        // class name ends in Dialog.
        Intent intent = new Intent(activity, DeviceConfigDialog.class);
        // The device is named only through the "_index" extra, so the screen depends on that key
        // and the itemKey value.
        intent.putExtra("_index", itemKey);
        activity.startActivity(intent);
    }

    public static UnbindDeviceDialog showUnBindDeviceDialog(Activity activity, String itemKey) {
        if (!canShow(activity)) {
            return null;
        }
        UnbindDeviceDialog dialog = new UnbindDeviceDialog(activity);
        dialog.show();
        return dialog;
    }

    // ------------------------------------------------------------------------------------------
    // reasons, remarks, free input
    // ------------------------------------------------------------------------------------------

    /**
     * The order-cancel reasons.
     */
    public static CancelReasonDialog showCancelReasonDialog(Activity activity, OnCancelReasonListener listener) {
        // Only null is checked here. The four-argument overload runs canShow before anything is
        // shown.
        if (activity == null) {
            return null;
        }
        // The reasons come from the od_cancel_reasons array. By the dialog's rule, its last entry
        // is the one that asks for free text.
        return showCancelReasonDialog(activity, I18nUtils.getString(R.string.qu_xiao_yuan_yin_b),
                activity.getResources().getStringArray(R.array.od_cancel_reasons), listener);
    }

    /**
     * Picks one of the reasons; the last one stands for "other" and asks for a text.
     */
    public static CancelReasonDialog showCancelReasonDialog(Activity activity, String title, String[] reasons,
                                                            OnCancelReasonListener listener) {
        if (!canShow(activity)) {
            return null;
        }
        // A null or empty array becomes the single other_reason entry, so the dialog always has at
        // least the free-text choice.
        String[] list = reasons == null || reasons.length == 0
                ? new String[]{I18nUtils.getString(R.string.other_reason)} : reasons;
        CancelReasonDialog dialog = new CancelReasonDialog(activity, title, list, listener);
        dialog.show();
        return dialog;
    }

    /**
     * A typed reason for rejecting a purchase order.
     */
    public static CancelReasonDialog showRejectInputDialog(Activity activity, OnCancelReasonListener listener) {
        // Same dialog with the ju_jue_yuan_yin title, and only the free-text reason to choose.
        return showCancelReasonDialog(activity, I18nUtils.getString(R.string.ju_jue_yuan_yin),
                new String[]{I18nUtils.getString(R.string.other_reason)}, listener);
    }

    /**
     * The order remark: the shop's quick remarks (or the built-in ones) as tags plus free text.
     */
    public static SelectRemarkDialog showRemarkDialog(Activity activity, String oldRemark, SelectRemarkDialog.RemarkListener listener) {
        if (!canShow(activity)) {
            return null;
        }
        List<String> list = null;
        // With no logged-in user model, list stays null, so the fallback below applies.
        if (LoginCtrl.getInstance().getUserModel() != null) {
            list = LoginCtrl.getInstance().getUserModel().getOrderRemarkList();
        }
        // The shop's remark list from the login model is used first. Without a user, or when the
        // list is null or empty, the default_remark array fills in.
        if (list == null || list.isEmpty()) {
            list = Arrays.asList(activity.getResources().getStringArray(R.array.default_remark));
        }
        SelectRemarkDialog dialog = new SelectRemarkDialog(activity, oldRemark, list);
        dialog.setListener(listener);
        dialog.show();
        return dialog;
    }

    /**
     * A remark of the given kind. With loadRemote the shop's remarks of that kind are fetched; the
     * array resource (when not -1) fills in when there are none.
     */
    public static void showRemarkDialogByType(Activity activity, boolean loadRemote, String remarkType, int arrayRes,
                                              String oldRemark, SelectRemarkDialog.RemarkListener listener) {
        if (!canShow(activity)) {
            return;
        }
        // Without loadRemote the dialog opens at once, with only the array resource to offer.
        if (!loadRemote) {
            openRemarkDialog(activity, remarkType, arrayRes, oldRemark, null, listener);
            return;
        }
        DataManager.getInstance().getCommonRemarkList(remarkType, new OnDataListener() {
            @Override
            public void callBack(HttpStatus status) {
                // A failed request or a payload that isn't a List still opens the dialog, just
                // without remote remarks. The unchecked cast assumes the list holds strings.
                List<String> remote = status.success && status.obj instanceof List ? (List<String>) status.obj : null;
                openRemarkDialog(activity, remarkType, arrayRes, oldRemark, remote, listener);
            }
        });
    }

    private static void openRemarkDialog(Activity activity, String remarkType, int arrayRes, String oldRemark,
                                         List<String> remote, SelectRemarkDialog.RemarkListener listener) {
        // canShow is checked again because this method can run from the network callback above,
        // after the activity may have finished.
        if (!canShow(activity)) {
            return;
        }
        // A new list is built, so neither the remote list nor the resource array is handed to the
        // dialog directly.
        List<String> list = new ArrayList<>();
        if (remote != null) {
            list.addAll(remote);
        }
        // The array is used only when remote gave nothing and arrayRes is positive, so -1 leaves
        // the list empty. Example: a remote list with one remark keeps just that remark and
        // ignores the array.
        if (list.isEmpty() && arrayRes > 0) {
            list.addAll(Arrays.asList(activity.getResources().getStringArray(arrayRes)));
        }
        SelectRemarkDialog dialog = new SelectRemarkDialog(activity, oldRemark, list);
        // Only this path sets a remark type. showRemarkDialog above leaves it unset.
        dialog.setRemarkType(remarkType);
        dialog.setListener(listener);
        dialog.show();
    }

    public static CommonInputDialog showComInputDialog(Activity activity, String title, String hint, int maxInput,
                                                       CommonInputDialog.InputListener listener) {
        if (!canShow(activity)) {
            return null;
        }
        CommonInputDialog dialog = new CommonInputDialog(activity, title);
        dialog.setHintStr(hint);
        // A maxInput of 0 or below leaves the dialog's own length limit in place.
        if (maxInput > 0) {
            dialog.setMaxInput(maxInput);
        }
        dialog.setListener(listener);
        dialog.show();
        return dialog;
    }

    /**
     * A number between min and max on the app keyboard; decimal allows an amount with cents,
     * otherwise whole numbers only.
     */
    public static InputNumDialog showInputNumDialog(Context context, Number min, Number max, String lastValue, String title,
                                                    boolean decimal, OnInputNumListener listener) {
        if (!canShow(context)) {
            return null;
        }
        // AMT input is used when decimal is true and INT otherwise. setFirstInputClear(true) is
        // set on every dialog built here.
        KeyboardConfig config = new KeyboardConfig()
                .setInputType(decimal ? KeyboardConfig.TextInputType.AMT : KeyboardConfig.TextInputType.INT)
                .setFirstInputClear(true);
        // Both bounds are optional: null leaves that side unset on the keyboard config.
        if (min != null) {
            config.setMinValue(numText(min, decimal));
        }
        if (max != null) {
            config.setMaxValue(numText(max, decimal));
        }
        // The fragment dialog gets no context. showFragmentDialog decides which activity it is
        // shown on.
        InputNumDialog dialog = new InputNumDialog(title, config, lastValue, new OnKeyboardListener() {
            @Override
            public void onKeyboardConfirm(String numberNum) {
                if (listener != null) {
                    listener.onInputNum(numberNum);
                }
            }
        });
        // The dialog is returned even when it went to the current activity instead of the context
        // passed in.
        showFragmentDialog(context, dialog);
        return dialog;
    }

    /**
     * Turns a bound into the text the keyboard config takes, in the form chosen by decimal.
     */
    private static String numText(Number value, boolean decimal) {
        // Example: 5 with decimal gives "5.0". 5.9 without decimal gives "5", because longValue
        // truncates.
        if (decimal) {
            return String.valueOf(value.doubleValue());
        }
        return String.valueOf(value.longValue());
    }

    /**
     * Shows a BaseDialogFragment on the given activity, or on the current one when the context is
     * not an FyBaseActivity.
     */
    private static void showFragmentDialog(Context context, com.talvatia.pay.saas.fragment.BaseDialogFragment dialog) {
        // Any context that isn't an FyBaseActivity, including an application context, falls back
        // to the no-argument show.
        if (context instanceof FyBaseActivity) {
            dialog.show((FyBaseActivity) context);
        } else {
            dialog.show();
        }
    }

    /**
     * The meal code and guest count asked before an order is placed.
     */
    public static InputOrderParamDialog showInputMealCode(int inputType, InputOrderParamDialog.OnInputParamsListener listener) {
        // No context and no canShow check here: the dialog's own show() decides where it appears.
        InputOrderParamDialog dialog = new InputOrderParamDialog(inputType, listener);
        dialog.show();
        return dialog;
    }

    // ------------------------------------------------------------------------------------------
    // cart and ordered products
    // ------------------------------------------------------------------------------------------

    public static LocalCartDialog showLocalCartDialog(Activity activity, String title, LocalCartDialog.OnDialogClick listener) {
        if (!canShow(activity)) {
            return null;
        }
        LocalCartDialog dialog = new LocalCartDialog(activity, title, listener);
        dialog.show();
        return dialog;
    }

    /**
     * A market-price product: with specs the spec dialog, else the plain one. cartIndex -1 adds a
     * new line, otherwise that cart line is edited.
     */
    public static Dialog showTimeProductDialog(Context context, CartProductModel model, int cartIndex) {
        // A null cart model opens nothing and returns null.
        if (!canShow(context) || model == null) {
            return null;
        }
        ProductModel productModel = model.getProductModel();
        // Only a product with related specs gets TimeSpecProductDialog. A null product model falls
        // through to the plain dialog.
        if (productModel != null && productModel.isHasSpecRelate()) {
            TimeSpecProductDialog dialog = new TimeSpecProductDialog(context, cartIndex);
            dialog.create();
            dialog.setModel(model);
            dialog.show();
            return dialog;
        }
        // The same create, setModel, show order as the spec branch, with the same cartIndex
        // meaning.
        TimeProductDialog dialog = new TimeProductDialog(context, cartIndex);
        dialog.create();
        dialog.setModel(model);
        dialog.show();
        return dialog;
    }

    public static TempProductDialog showTempProductDialog(Context context, CartProductModel model, int cartIndex) {
        // A context that isn't an AppCompatActivity is replaced by the current activity from
        // ActivityManager. If that is null, canShow stops here.
        AppCompatActivity activity = context instanceof AppCompatActivity ? (AppCompatActivity) context
                : ActivityManager.getInstance().getCurrentActivity();
        if (!canShow(activity)) {
            return null;
        }
        // Model and cart index go into the constructor with the full-screen style. No create()
        // call is needed, because nothing is set after construction.
        TempProductDialog dialog = new TempProductDialog(activity, model, cartIndex, R.style.fullDialog);
        dialog.show();
        return dialog;
    }

    public static ProductCountDialog showProductUpdateCount(Activity activity, CartProductModel model,
                                                            ProductCountDialog.OnProductCountListener listener) {
        if (!canShow(activity)) {
            return null;
        }
        ProductCountDialog dialog = new ProductCountDialog(activity);
        dialog.setOnProductCountListener(listener);
        // The listener is set before create(), and setModel after it, so the views exist when the
        // count is filled in.
        dialog.create();
        dialog.setModel(model);
        dialog.show();
        return dialog;
    }

    public static ProductDiscountDialog showProductDiscount(Activity activity, CartProductModel model, CartActionModel actionModel,
                                                            OnProductDiscountListener listener) {
        if (!canShow(activity)) {
            return null;
        }
        // Full-screen style. setModel takes both the cart line and the action that opened the
        // dialog.
        ProductDiscountDialog dialog = new ProductDiscountDialog(activity, R.style.fullDialog);
        dialog.setOnProductDiscountListener(listener);
        dialog.create();
        dialog.setModel(model, actionModel);
        dialog.show();
        return dialog;
    }

    public static ProductPriceDialog showProductEditPrice(Activity activity, ProductModel model,
                                                          ProductPriceDialog.OnProductEditPriceListener listener) {
        // A null product opens nothing, so setModel is never called with null.
        if (!canShow(activity) || model == null) {
            return null;
        }
        ProductPriceDialog dialog = new ProductPriceDialog(activity);
        dialog.setOnProductEditPriceListener(listener);
        dialog.create();
        dialog.setModel(model);
        dialog.show();
        return dialog;
    }

    public static SplitProductDialog showSplitProductDialog(Activity activity, CartProductModel model,
                                                            SplitProductDialog.SplitProductListener listener) {
        if (!canShow(activity)) {
            return null;
        }
        SplitProductDialog dialog = new SplitProductDialog(activity);
        dialog.setSplitProductListener(listener);
        dialog.create();
        dialog.setModel(model);
        dialog.show();
        return dialog;
    }

    public static ReturnProductDialog showReturnProductDialog(Activity activity, CartProductModel model,
                                                              ReturnProductDialog.ReturnProductListener listener) {
        if (!canShow(activity)) {
            return null;
        }
        ReturnProductDialog dialog = new ReturnProductDialog(activity);
        dialog.setReturnProductListener(listener);
        dialog.create();
        dialog.setModel(model);
        dialog.show();
        return dialog;
    }

    /**
     * The order's products for the waiter to confirm before the order is sent.
     */
    public static OrderProductConfirmDialog showConfirmDishDialog(Activity activity, OrderModel orderModel, DeskInfoModel deskInfoModel) {
        if (!canShow(activity)) {
            return null;
        }
        // Order and table are passed to the constructor; the dialog has no listener.
        OrderProductConfirmDialog dialog = new OrderProductConfirmDialog(activity, orderModel, deskInfoModel);
        dialog.show();
        return dialog;
    }

    /**
     * A bottom list of the actions possible on the order (discounts, returns, transfers…).
     */
    public static Dialog showOrderActionsDialog(Activity activity, List<CartActionModel> actions,
                                                OrderActionsAdapter.OnOrderItemListener listener) {
        if (!canShow(activity)) {
            return null;
        }
        // A bottom sheet built by hand: bottom_dialog style, window at the bottom, full width,
        // height wrapping the list.
        final Dialog dialog = new Dialog(activity, R.style.bottom_dialog);
        LayoutDialogOrderActionsBinding binding = LayoutDialogOrderActionsBinding.inflate(LayoutInflater.from(activity));
        dialog.setContentView(binding.getRoot());
        // getWindow can return null; the window placement is then skipped and the dialog keeps its
        // default position.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        binding.orderActionsRv.setLayoutManager(new LinearLayoutManager(activity));
        // A null action list becomes an empty one, so the sheet opens with nothing to pick instead
        // of failing.
        binding.orderActionsRv.setAdapter(new OrderActionsAdapter(activity, actions == null ? new ArrayList<>() : actions,
                R.layout.item_layout_cart_action, item -> {
            // The sheet closes before the listener runs, so whatever the listener opens isn't left
            // underneath it.
            dialog.dismiss();
            if (listener != null) {
                listener.onItemClick(item);
            }
        }));
        binding.orderActionsCloseIv.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
        return dialog;
    }

    /**
     * Group-buying coupons redeemed against the table's products.
     */
    public static PayCouponGoodDialog showVerityCouponProduct(Activity activity, DeskInfoModel deskInfoModel, boolean isHeavy) {
        if (!canShow(activity)) {
            return null;
        }
        PayCouponGoodDialog dialog = new PayCouponGoodDialog(activity);
        // isHeavy goes in with the table model, in a single call before show.
        dialog.setDeskInfoModel(deskInfoModel, isHeavy);
        dialog.show();
        return dialog;
    }

    public static ScanBarCodeMoreProductDialog showScanCodeMoreProductDialog(Context context, List<ProductModel> products, int scenesType,
                                                                             ScanBarCodeMoreProductDialog.OnSelectProdcuctListener listener) {
        if (!canShow(context)) {
            return null;
        }
        ScanBarCodeMoreProductDialog dialog = new ScanBarCodeMoreProductDialog(context, scenesType);
        // A null product list becomes an empty one. The listener is set after the list, before
        // show.
        dialog.setList(products == null ? new ArrayList<>() : products);
        dialog.setListener(listener);
        dialog.show();
        return dialog;
    }

    /**
     * Lets the stock unit on the keyboard's quantity title switch between the stock and the
     * purchase unit of the product. The chosen unit code is kept as the title's tag.
     */
    public static KeyBoardDialog keyBoardDialogEventForUnit(KeyBoardDialog keyBoardDialog, ProductModel model, int scenesType,
                                                            boolean canChange) {
        if (keyBoardDialog == null || model == null) {
            return keyBoardDialog;
        }
        // The quantity title above the keyboard is both the anchor of the unit menu and the place
        // where the chosen unit is kept.
        final TextView unitTv = keyBoardDialog.getTvSecondTitleLeftTop();
        if (unitTv == null) {
            return keyBoardDialog;
        }
        // The tag is reset to the stock unit on every call, so a caller reading it gets the stock
        // unit unless the user switches units.
        unitTv.setTag(model.getStockUnit());
        // Without canChange, or without a purchase unit, the title stays a plain label with no
        // click handler.
        if (!canChange || !model.hasGoodsPurchaseUnit()) {
            return keyBoardDialog;
        }
        unitTv.setOnClickListener(v -> {
            PopLayoutBinding binding = PopLayoutBinding.inflate(LayoutInflater.from(v.getContext()));
            // A new focusable, wrap-content pop-up is built on every tap, so it always shows the
            // model's current unit names.
            final PopupWindow pop = new PopupWindow(binding.getRoot(), ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
            // With a background drawable set and outside touch on, a tap outside closes the
            // pop-up.
            pop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            pop.setOutsideTouchable(true);
            binding.stockUnitTv.setText(StringHelp.getUnitName(model.getStockUnit()));
            binding.purchaseUnitTv.setText(StringHelp.getUnitName(model.getGoodsPurchaseUnit()));
            binding.stockUnitTv.setOnClickListener(view -> {
                pop.dismiss();
                // Both picks go through setKeyBoardUnit, so the tag and the visible text always
                // change together.
                setKeyBoardUnit(unitTv, model.getStockUnit());
            });
            binding.purchaseUnitTv.setOnClickListener(view -> {
                pop.dismiss();
                setKeyBoardUnit(unitTv, model.getGoodsPurchaseUnit());
            });
            pop.showAsDropDown(unitTv);
        });
        return keyBoardDialog;
    }

    /**
     * The tag holds the unit code that callers read back. The text is only what the user sees.
     */
    private static void setKeyBoardUnit(TextView unitTv, String unit) {
        unitTv.setTag(unit);
        // The text is the shu_liang_13 string, the unit's display name from getUnitName, and a
        // closing ")" appended at the end.
        unitTv.setText(I18nUtils.getString(R.string.shu_liang_13) + StringHelp.getUnitName(unit) + ")");
    }

    /**
     * The batches of the product under the keyboard; picking one hands it to the listener.
     */
    public static PopupWindow showBatchPopWindow(KeyBoardDialog keyBoardDialog, ProductModel model, List<GoodsBatchModel> batchList,
                                                 PopBatchSelectListener listener) {
        // A null keyboard, or a null or empty batch list, shows no pop-up and returns null.
        if (keyBoardDialog == null || batchList == null || batchList.isEmpty()) {
            return null;
        }
        View anchor = keyBoardDialog.getTvSecondTitleLeftTop();
        // With no quantity title there is nothing to anchor to, so no pop-up is shown.
        if (anchor == null) {
            return null;
        }
        Context context = anchor.getContext();
        // The list is built in code: a white vertical LinearLayout gets one inflated row per
        // batch.
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        final PopupWindow pop = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Rows follow the order of batchList. Each row captures its own batch for the click.
        for (GoodsBatchModel batch : batchList) {
            ItemBatchPopupLayoutBinding item = ItemBatchPopupLayoutBinding.inflate(inflater, content, false);
            item.batchItemTv.setText(batch.getBatchSsn());
            item.batchDateTv.setText(batch.getDueDate());
            // The remaining count is formatted with formatDoubleCount. The batch number and due
            // date are shown as given.
            item.batchCountTv.setText(StringHelp.formatDoubleCount(batch.getCurCount()));
            item.batchItemLl.setOnClickListener(v -> {
                // The pop-up closes before the listener gets the chosen batch.
                pop.dismiss();
                if (listener != null) {
                    listener.updateGoodsBatch(batch);
                }
            });
            content.addView(item.getRoot());
        }
        // Transparent background plus outside touch lets a tap outside close the list, with no
        // visible frame around the rows.
        pop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        pop.setOutsideTouchable(true);
        pop.showAsDropDown(anchor);
        return pop;
    }

    // ------------------------------------------------------------------------------------------
    // payment, discounts, coupons
    // ------------------------------------------------------------------------------------------

    public static SelectDiscontDialog showDiscountDialog(Activity activity, long amt, DiscountItemModel current,
                                                         SelectDiscontDialog.OnSelectDiscount listener) {
        if (!canShow(activity)) {
            return null;
        }
        SelectDiscontDialog dialog = new SelectDiscontDialog(activity);
        // The amount and the current discount are set before show, so the dialog opens with them
        // filled in.
        dialog.setAmt(amt);
        dialog.setDiscountItemModel(current);
        dialog.setOnSelectDiscount(listener);
        dialog.show();
        return dialog;
    }

    public static ManualDiscontDialog showManualDisDialog(Activity activity, ManualDisModel model,
                                                          ManualDiscontDialog.ManualDisContentListener listener) {
        if (!canShow(activity)) {
            return null;
        }
        // The manual discount model goes into the constructor; only the listener is set
        // afterwards.
        ManualDiscontDialog dialog = new ManualDiscontDialog(activity, model);
        dialog.setListener(listener);
        dialog.show();
        return dialog;
    }

    /**
     * A group-buying coupon's details and how many of it to use; confirming reports the pay type
     * back as chosen.
     */
    public static OrderNewCouponInfoDialog showCouponInfo(FyBaseActivity activity, OrderModel orderModel, PayTypeModel payTypeModel,
                                                          Callback<PayTypeModel> callback) {
        // Without a pay type nothing opens. There is no canShow here: a null activity only changes
        // which show() is used.
        if (payTypeModel == null) {
            return null;
        }
        // isHeavy is true only for an order number above zero. A null order or order number 0
        // leaves it false.
        boolean isHeavy = orderModel != null && orderModel.getOrderNo() > 0;
        OrderNewCouponInfoDialog dialog = new OrderNewCouponInfoDialog(isHeavy, payTypeModel);
        // Any confirmed discount list reports success together with the same payTypeModel the
        // caller passed in. The callback gets the pay type, not the list.
        dialog.setCallback(new DiscountListDialog.OnDiscountListener() {
            @Override
            public void onDiscountList(List<DiscountItemModel> discountList, boolean justCalc) {
                if (callback != null) {
                    callback.onCallback(true, I18nUtils.getString(R.string.success), payTypeModel);
                }
            }

            @Override
            public boolean onDiscountWillClick(DiscountItemModel item, int position, int start) {
                // Every item click is allowed: true is returned without looking at the item.
                return true;
            }
        });
        // Shown on the given activity when there is one; otherwise the fragment dialog's own
        // show() decides.
        if (activity != null) {
            dialog.show(activity);
        } else {
            dialog.show();
        }
        return dialog;
    }

    public static OrderNewCouponListDialog showNewConponList(PayTypeModel payTypeModel, Callback<PayTypeModel> callback) {
        // The pay type and the callback go into the constructor, and show() runs without a context
        // or canShow check.
        OrderNewCouponListDialog dialog = new OrderNewCouponListDialog(payTypeModel, callback);
        dialog.show();
        return dialog;
    }

    public static OrderOnePayInfoDialog showOneOrderPayDialog(PayCouponListModel listModel,
                                                              OrderOnePayInfoDialog.OnOrderOnePayInfoListener listener) {
        OrderOnePayInfoDialog dialog = new OrderOnePayInfoDialog(listModel, listener);
        dialog.show();
        return dialog;
    }

    public static OrderCreditPayDialog showOrderCreditPayDialog(OrderModel orderModel, Activity activity,
                                                                OrderCreditPayDialog.OnCreditPayListener listener) {
        OrderCreditPayDialog dialog = new OrderCreditPayDialog();
        // Order and listener are set before show, so they are in place when the fragment's view is
        // created.
        dialog.setOrderModel(orderModel);
        dialog.setOnCreditPayListener(listener);
        // Shown through showFragmentDialog, so an activity that isn't an FyBaseActivity makes it
        // fall back to the current one.
        showFragmentDialog(activity, dialog);
        return dialog;
    }

    public static OrderInvoiceDialog showDrawInvoice(Activity activity, OrderModel orderModel,
                                                     OrderInvoiceDialog.OnInvoiceDialogListener listener) {
        if (!canShow(activity)) {
            return null;
        }
        OrderInvoiceDialog dialog = new OrderInvoiceDialog(activity);
        dialog.setOrderModel(orderModel);
        dialog.setOnConfirmListener(listener);
        dialog.show();
        return dialog;
    }

    /**
     * The refund of an order; canPartRefund allows refunding part of it.
     */
    public static OrderRefundDialog showRefundReasonDialog(Activity activity, boolean canPartRefund, OrderModel orderModel,
                                                           String refundPaySsn, OrderRefundDialog.OnRefundDialogListener listener) {
        // A null order opens nothing, so setOrderModel always gets an order.
        if (!canShow(activity) || orderModel == null) {
            return null;
        }
        OrderRefundDialog dialog = new OrderRefundDialog(activity);
        // refundPaySsn and canPartRefund go in with the order in a single call.
        dialog.setOrderModel(orderModel, refundPaySsn, canPartRefund);
        dialog.setOnConfirmListener(listener);
        dialog.show();
        return dialog;
    }

    public static PayBarCodeDialog showPayCodeDialog(Activity activity, OrderModel orderModel) {
        if (!canShow(activity)) {
            return null;
        }
        PayBarCodeDialog dialog = new PayBarCodeDialog(activity, orderModel);
        dialog.show();
        return dialog;
    }

    public static FeeDetailDialog showFeeDetailDialog(String feeType, OrderModel orderModel) {
        // Uses the current activity from ActivityManager rather than one passed in. A null feeType
        // becomes an empty string.
        Activity activity = ActivityManager.getInstance().getCurrentActivity();
        if (!canShow(activity)) {
            return null;
        }
        FeeDetailDialog dialog = new FeeDetailDialog(activity, orderModel);
        // setFeeType is called after construction and before show, so the dialog opens showing
        // that fee type.
        dialog.setFeeType(feeType == null ? "" : feeType);
        dialog.show();
        return dialog;
    }

    public static TaxFeeDetailDialog showTaxFeeDetailDialog(TaxInfo taxInfo) {
        // Delegates with a null order.
        return showTaxFeeDetailDialog(taxInfo, null);
    }

    public static TaxFeeDetailDialog showTaxFeeDetailDialog(TaxInfo taxInfo, OrderModel orderModel) {
        // Like the fee dialogs above, this works on whatever activity is current at call time.
        Activity activity = ActivityManager.getInstance().getCurrentActivity();
        if (!canShow(activity)) {
            return null;
        }
        TaxFeeDetailDialog dialog = new TaxFeeDetailDialog(activity, taxInfo, orderModel);
        dialog.show();
        return dialog;
    }

    public static TaxFeeListDialog showTaxFeeListDialog(List<TaxInfo> taxInfoList) {
        Activity activity = ActivityManager.getInstance().getCurrentActivity();
        if (!canShow(activity)) {
            return null;
        }
        // The tax list goes into the constructor as given, null included.
        TaxFeeListDialog dialog = new TaxFeeListDialog(activity, taxInfoList);
        dialog.show();
        return dialog;
    }

    // ------------------------------------------------------------------------------------------
    // members
    // ------------------------------------------------------------------------------------------

    public static MemberInfoDialog showMemberInfoDialog(Context context, MemberInfoModel model, OrderModel orderModel,
                                                        MemberInfoDialog.UpdateInfoListener listener) {
        if (!canShow(context)) {
            return null;
        }
        MemberInfoDialog dialog = new MemberInfoDialog(context);
        // setModel is called with isNewVip false, so this overload never does the repeat member
        // lookup.
        dialog.setModel(model, orderModel, false);
        dialog.setListener(listener);
        dialog.show();
        return dialog;
    }

    /**
     * isNewVip looks the member up again through the multi-pay query when it changes.
     */
    public static MemberInfoDialog showMemberInfoDialog(Context context, MemberInfoModel model, OrderModel orderModel, boolean isNewVip,
                                                        MemberInfoDialog.OnSelectMemberListener listener) {
        if (!canShow(context)) {
            return null;
        }
        MemberInfoDialog dialog = new MemberInfoDialog(context);
        dialog.setModel(model, orderModel, isNewVip);
        // A null listener leaves the dialog without one; setListener is not called at all.
        if (listener != null) {
            // The method reference adapts OnSelectMemberListener to the dialog's listener type, so
            // only selectMember is forwarded.
            dialog.setListener(listener::selectMember);
        }
        dialog.show();
        return dialog;
    }

    /**
     * The member found by a scanned code during payment. In the fast cashier the dialog has no
     * close button.
     */
    public static ScanMemberDialog showMemberInfo(Activity activity, boolean isInFastCashier, OrderModel orderModel,
                                                  MemberInfoModel model, String barCode, DialogInterface.OnDismissListener dismissListener) {
        if (!canShow(activity)) {
            return null;
        }
        ScanMemberDialog dialog = new ScanMemberDialog(activity, model, orderModel);
        // The scanned code is set on the dialog together with the member model and the order
        // passed in the constructor.
        dialog.setBarCode(barCode);
        dialog.setShowCloseBtn(!isInFastCashier);
        dialog.setOnDismissListener(dismissListener);
        dialog.show();
        return dialog;
    }

    /**
     * Checks the member before a balance payment: an SMS code or the member's password, as the
     * member is set up. The listener gets the entered value, whether it was an SMS code, and
     * whether the check was skipped (no check needed, or skipped in the SMS dialog).
     */
    public static Dialog showVipVerifyDialog(Activity activity, MemberInfoModel model, long payAmt, VipVerifyListener listener,
                                             DialogInterface.OnCancelListener cancelListener) {
        if (!canShow(activity) || model == null) {
            return null;
        }
        // The SMS check comes first and the password second. A member set up for neither gets the
        // listener called at once with an empty value, SMS flag true and skipped true, and null is
        // returned.
        if (model.isbalancePayNeedSmsCode()) {
            VipSmsCodeDialog dialog = new VipSmsCodeDialog(activity);
            dialog.setPhone(model.getPhone());
            dialog.setOnCancelListener(cancelListener);
            // SMS results always report true for the SMS flag, together with whether skip was
            // clicked.
            dialog.setListener((smsCode, clickSkip) -> {
                if (listener != null) {
                    listener.callback(smsCode, true, clickSkip);
                }
            });
            dialog.show();
            return dialog;
        }
        // Reached only when no SMS code is required.
        if (model.hasUserPwd()) {
            PasswordDialog dialog = new PasswordDialog(activity);
            dialog.setMemberInfoModel(model);
            dialog.setOnCancelListener(cancelListener);
            dialog.setListener(pwd -> {
                // Password results report false for the SMS flag and false for skipped.
                if (listener != null) {
                    listener.callback(pwd, false, false);
                }
            });
            dialog.show();
            return dialog;
        }
        // No dialog is needed. The caller hears about it synchronously, before this method returns
        // null.
        if (listener != null) {
            listener.callback("", true, true);
        }
        return null;
    }

    /**
     * Asks for a password. checkLoginOut asks for the login password (text), otherwise the
     * numeric member password.
     */
    public static PasswordDialog showPassWordDialog(Activity activity, boolean checkLoginOut, PasswordDialog.OnPwdListener listener,
                                                    DialogInterface.OnCancelListener cancelListener) {
        if (!canShow(activity)) {
            return null;
        }
        PasswordDialog dialog = new PasswordDialog(activity);
        // The checkLoginOut flag is set before show, so the dialog opens in the matching password
        // mode.
        dialog.setCheckLoginOut(checkLoginOut);
        dialog.setListener(listener);
        dialog.setOnCancelListener(cancelListener);
        dialog.show();
        return dialog;
    }

    public static ForgetMemberPwdDialog showForgetMemberDialog(Activity activity, MemberInfoModel model) {
        if (!canShow(activity)) {
            return null;
        }
        ForgetMemberPwdDialog dialog = new ForgetMemberPwdDialog(activity);
        // The member is set before show, so the dialog opens for that member.
        dialog.setModel(model);
        dialog.show();
        return dialog;
    }

    public static VipNoChargeRuleHintDialog showVipChargeHintDialog(Activity activity) {
        if (!canShow(activity)) {
            return null;
        }
        VipNoChargeRuleHintDialog dialog = new VipNoChargeRuleHintDialog(activity);
        dialog.show();
        return dialog;
    }

    public static VipCouponIllstrateDialog showVipCouponIllstrateDialog(Activity activity, CouponModel model) {
        // A null coupon opens nothing and returns null.
        if (!canShow(activity) || model == null) {
            return null;
        }
        VipCouponIllstrateDialog dialog = new VipCouponIllstrateDialog(activity, model);
        dialog.show();
        return dialog;
    }

    public static VipOrderSimpleDialog showVipOrderDialog(Activity activity, OrderModel orderModel) {
        if (!canShow(activity) || orderModel == null) {
            return null;
        }
        VipOrderSimpleDialog dialog = new VipOrderSimpleDialog(activity, orderModel);
        dialog.show();
        return dialog;
    }

    public static BuyIllIstrateDialog showBuyIllIstrateDialog(Activity activity, String content) {
        if (!canShow(activity)) {
            return null;
        }
        BuyIllIstrateDialog dialog = new BuyIllIstrateDialog(activity);
        dialog.setContent(content);
        dialog.show();
        return dialog;
    }

    /**
     * The member labels as tags under the anchor; each tap flips the label and reports it.
     */
    public static PopupWindow showTagPopWindow(Context context, View anchor, List<MemberLabelInfo> labels, LabelSelectListener listener) {
        // A null anchor or an unusable context shows nothing and returns null.
        if (!canShow(context) || anchor == null) {
            return null;
        }
        // An empty label list gets a zan_wu_shu_ju toast instead of an empty pop-up.
        if (labels == null || labels.isEmpty()) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.zan_wu_shu_ju));
            return null;
        }
        MemberLabelListBinding binding = MemberLabelListBinding.inflate(LayoutInflater.from(context));
        final LayoutInflater inflater = LayoutInflater.from(context);
        binding.tagFlowLayout.setAdapter(new TagAdapter<MemberLabelInfo>(labels) {
            @Override
            public View getView(FlowLayout parent, int position, MemberLabelInfo info) {
                // Each tag shows the label's name and its current isCheck state, read again on
                // every notifyDataChanged.
                ItemLabelTagBinding tag = ItemLabelTagBinding.inflate(inflater, parent, false);
                tag.txtTv.setText(info.labelName);
                tag.txtTv.setChecked(info.isCheck);
                return tag.getRoot();
            }
        });
        binding.tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // The label is taken from the caller's own list by the tapped position, so the
                // list and the adapter must stay the same size.
                MemberLabelInfo info = labels.get(position);
                // The flag is flipped on the caller's object, so the caller's list reflects every
                // choice. The adapter is then redrawn and the changed label reported.
                info.isCheck = !info.isCheck;
                binding.tagFlowLayout.getAdapter().notifyDataChanged();
                if (listener != null) {
                    listener.selectLabel(info);
                }
                return true;
            }
        });
        // The pop-up matches the anchor's width once the anchor is laid out. Before layout
        // getWidth is 0, and the pop-up takes the full width.
        PopupWindow pop = new PopupWindow(binding.getRoot(), anchor.getWidth() > 0 ? anchor.getWidth() : ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        pop.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        pop.setOutsideTouchable(true);
        pop.showAsDropDown(anchor);
        return pop;
    }

    // ------------------------------------------------------------------------------------------
    // products, types, QR codes
    // ------------------------------------------------------------------------------------------

    public static AddTypeDialog showAddTypeDialog(Context context, FragmentManager fragmentManager, AddTypeDialog.OnTypeListener listener) {
        // A top-level product group: parent null and groupType "00".
        return showAddTypeDialog(context, null, fragmentManager, "00", listener);
    }

    /**
     * groupType "00" is a product group, "02" a material group.
     */
    public static AddTypeDialog showAddTypeDialog(Context context, FragmentManager fragmentManager, String groupType,
                                                  AddTypeDialog.OnTypeListener listener) {
        // A top-level group of the given type.
        return showAddTypeDialog(context, null, fragmentManager, groupType, listener);
    }

    /**
     * A sub-group under parent.
     */
    public static AddTypeDialog showAddTypeDialog(Context context, ProductTypeModel parent, FragmentManager fragmentManager,
                                                  AddTypeDialog.OnTypeListener listener) {
        // A sub-group always gets type "00".
        return showAddTypeDialog(context, parent, fragmentManager, "00", listener);
    }

    private static AddTypeDialog showAddTypeDialog(Context context, ProductTypeModel parent, FragmentManager fragmentManager,
                                                   String groupType, AddTypeDialog.OnTypeListener listener) {
        if (!canShow(context)) {
            return null;
        }
        AddTypeDialog dialog = new AddTypeDialog(context, parent, fragmentManager);
        // An empty or null groupType falls back to "00".
        dialog.setGroupType(TextUtils.isEmpty(groupType) ? "00" : groupType);
        dialog.setListener(listener);
        dialog.show();
        return dialog;
    }

    /**
     * A table's QR code; an optional colour tints the table name.
     */
    public static TableQRCodeDialog showBarCodeDialog(Context context, String url, String name) {
        // An empty colour string is passed for "no tint".
        return showBarCodeDialog(context, url, name, "");
    }

    public static TableQRCodeDialog showBarCodeDialog(Context context, String url, String name, String titleColor) {
        if (!canShow(context) || TextUtils.isEmpty(url)) {
            return null;
        }
        // A null name or colour becomes an empty string before reaching the dialog. An empty url
        // was already refused above.
        TableQRCodeDialog dialog = new TableQRCodeDialog(context, url, name == null ? "" : name, titleColor == null ? "" : titleColor);
        dialog.show();
        return dialog;
    }

    /**
     * A QR code with a hint under it; loadImg shows url as an image instead of encoding it.
     */
    public static DisplayQRCodeDialog showBarCodeDialog(Context context, String url, String name, String titleColor, String hint,
                                                        boolean loadImg) {
        if (!canShow(context) || TextUtils.isEmpty(url)) {
            return null;
        }
        // Every optional string is turned into an empty string. loadImg goes through unchanged.
        DisplayQRCodeDialog dialog = new DisplayQRCodeDialog(context, url, name == null ? "" : name,
                titleColor == null ? "" : titleColor, hint == null ? "" : hint, loadImg);
        dialog.show();
        return dialog;
    }

    /**
     * The quick-pay code on one of the printable templates.
     */
    public static GerenteQRCodeDialog showQuickCodeDialog(Context context, String url, String name) {
        if (!canShow(context) || TextUtils.isEmpty(url)) {
            return null;
        }
        GerenteQRCodeDialog dialog = new GerenteQRCodeDialog(context, url, name == null ? "" : name);
        dialog.show();
        return dialog;
    }

    public static InputQRCodeDialog showInputQrCodeDialog(Context context, List<TableInfoModel> tableList,
                                                          InputQRCodeDialog.ActionListener listener) {
        if (!canShow(context)) {
            return null;
        }
        // A null table list becomes an empty one. The listener goes into the constructor.
        InputQRCodeDialog dialog = new InputQRCodeDialog(context, tableList == null ? new ArrayList<>() : tableList, listener);
        dialog.show();
        return dialog;
    }

    public static KeepWineInfoInputDialog showKeepWineInputDialog(Activity activity, KeepWineParams params) {
        if (!canShow(activity)) {
            return null;
        }
        KeepWineInfoInputDialog dialog = new KeepWineInfoInputDialog(activity);
        dialog.setParams(params);
        dialog.show();
        return dialog;
    }

    /**
     * The cashier permissions to pick for the shop password; the chosen menu ids go back.
     */
    public static void showSelectCashierPermissionDialog(List<Long> selectedIds, Function1<List<Long>, Unit> callback) {
        // The ids are copied, so the caller's list isn't changed by the dialog while the callback
        // has not yet run.
        final List<Long> selected = selectedIds == null ? new ArrayList<>() : new ArrayList<>(selectedIds);
        DataManager.getInstance().queryShopCashierMenuList(new OnDataListener<List<FuncMenuModel>>() {
            @Override
            public void callBack(HttpStatus<List<FuncMenuModel>> status) {
                // A failed request only toasts the server message. No dialog opens and the
                // callback is not called.
                if (!status.success) {
                    AppInfoUtils.toast(status.msg);
                    return;
                }
                // The activity is taken when the response arrives, because the screen may have
                // changed during the request.
                FyBaseActivity activity = ActivityManager.getInstance().getCurrentActivity();
                if (!canShow(activity)) {
                    return;
                }
                // A null menu list becomes empty, so the dialog opens with nothing to pick.
                new SelectCashierPermissionDialog(activity, status.obj == null ? new ArrayList<>() : status.obj,
                        selected, callback).show();
            }
        });
    }

    // ------------------------------------------------------------------------------------------
    // printers and devices
    // ------------------------------------------------------------------------------------------

    /**
     * Loads the network printers so their state can be shown; the callback says whether that
     * worked. The pad checks no network printers.
     */
    public static void checkNetPrint(Activity activity, Callback<Object> callback) {
        // On the pad the callback is called at once with false and an empty message, and no
        // request is made.
        if (LMAppConfig.IS_PAD) {
            if (callback != null) {
                callback.onCallback(false, "", null);
            }
            return;
        }
        DataManager.getInstance().loadNetPrintAndPdTypes(new OnDataListener() {
            @Override
            public void callBack(HttpStatus status) {
                // A failure is toasted here even when the callback is called afterwards with the
                // same message.
                if (!status.success) {
                    AppInfoUtils.toast(status.msg);
                }
                // The callback is skipped when the activity can no longer show anything, on
                // success as well as on failure.
                if (callback != null && canShow(activity)) {
                    callback.onCallback(status.success, status.msg, status.obj);
                }
            }
        });
    }

    /**
     * The printer ran out of paper; confirming after loading paper lets the caller print again.
     */
    public static NopaperDialog showNopaperDialog(Activity activity, NopaperDialog.OnSubitListener listener) {
        if (!canShow(activity)) {
            return null;
        }
        NopaperDialog dialog = new NopaperDialog(activity, listener);
        dialog.show();
        return dialog;
    }

    public static CloudPrintSettingDialog showCloudPrintDialog(Activity activity, String tmSerialNo) {
        if (!canShow(activity)) {
            return null;
        }
        CloudPrintSettingDialog dialog = new CloudPrintSettingDialog(activity, tmSerialNo == null ? "" : tmSerialNo);
        dialog.show();
        return dialog;
    }

    /**
     * Where the serial number of a cloud printer is to be found.
     */
    public static Dialog showCloudPrinterDialog(Activity activity) {
        if (!canShow(activity)) {
            return null;
        }
        Dialog dialog = new Dialog(activity, R.style.Dialog);
        DialogCouldPrinterBinding binding = DialogCouldPrinterBinding.inflate(LayoutInflater.from(activity));
        dialog.setContentView(binding.getRoot());
        binding.closeTv.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
        return dialog;
    }

    /**
     * Forgets the Bluetooth receipt printer: the link is closed and the stored printer cleared.
     */
    public static void unbindBleTicket(boolean showToast) {
        // Disconnects every Bluetooth device the manager holds, not only the printer.
        BleManager.getInstance().disconnectAllDevice();
        // When the printer object exists, its address is emptied as well, so the in-memory printer
        // and the stored MAC are both cleared.
        BLETicketPrint blePrint = SSDeviceManager.getInstance().getBleTicketPrint();
        if (blePrint != null) {
            blePrint.setBlueAddress("");
        }
        // The stored MAC is overwritten with null under BleManager.KEY_BLE_PRINT_MAC.
        DeviceSharePrefUtil.saveObject(BleManager.KEY_BLE_PRINT_MAC, null);
        // The "005001_connect" key is cleared only while isBleTicketConnect reports Bluetooth as
        // the active connection.
        if (TicketPrintHelps.isBleTicketConnect()) {
            SSAppConfig.getDeviceConfig().setDevice("005001_connect", "");
        }
        // The toast is optional, so callers that clear the printer silently can pass false.
        if (showToast) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.cao_zuo_cheng_gong_4));
        }
    }

    /**
     * Forgets the network receipt printer's address.
     */
    public static void unbindNetTicket() {
        // The network host and its stored key are both emptied.
        SSDeviceManager.getInstance().networkTicketPrintHost("");
        SSAppConfig.getDeviceConfig().setDevice("005001_net", "");
        // This mirrors unbindBleTicket: the connect key is cleared only when Bluetooth isn't the
        // active connection, so an active Bluetooth printer keeps its setting.
        if (!TicketPrintHelps.isBleTicketConnect()) {
            SSAppConfig.getDeviceConfig().setDevice("005001_connect", "");
        }
    }

    // ------------------------------------------------------------------------------------------
    // bottom pop-up menus
    // ------------------------------------------------------------------------------------------

    private static CustomPopWindow showBottomMenu(Context context, View anchor, View content) {
        // A bottom menu with no dismiss listener.
        return showBottomMenu(context, anchor, content, null);
    }

    private static CustomPopWindow showBottomMenu(Context context, View anchor, View content,
                                                  PopupWindow.OnDismissListener dismissListener) {
        // Full width, wrap-content height, focusable and outside-touchable, with the background
        // dimmed to 0.5 alpha and the keyboard pop animation.
        CustomPopWindow popWindow = new CustomPopWindow.PopupWindowBuilder(context)
                .setView(content)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setFocusable(true)
                .setOutsideTouchable(true)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.5f)
                .setAnimationStyle(R.style.keyboard_pop_anim_style)
                .setOnDissmissListener(dismissListener)
                .create();
        // Without an anchor the activity's decor view is used, which requires context to be an
        // Activity for the cast.
        View parent = anchor != null ? anchor : ((Activity) context).getWindow().getDecorView();
        popWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        return popWindow;
    }

    /**
     * Camera, gallery (and, in the second form, the shop's picture library). Closing the menu
     * without a choice calls onCancel.
     */
    public static CustomPopWindow showPicSelectorWindow(Context context, View anchor, PicSelectorListener listener) {
        // The default form: single selection and no shop picture library entry.
        return showPicSelectorWindow(context, anchor, false, false, listener);
    }

    public static CustomPopWindow showPicSelectorWindow(Context context, View anchor, boolean canMoreSelect, PicSelectorListener listener) {
        // This form shows the shop picture library entry as well.
        return showPicSelectorWindow(context, anchor, canMoreSelect, true, listener);
    }

    private static CustomPopWindow showPicSelectorWindow(Context context, View anchor, boolean canMoreSelect, boolean showNet,
                                                         PicSelectorListener listener) {
        if (!canShow(context)) {
            return null;
        }
        ViewPicSelectorBinding binding = ViewPicSelectorBinding.inflate(LayoutInflater.from(context));
        // The library entry is hidden with GONE, so it takes no space in the menu when showNet is
        // false.
        binding.netPictureTv.setVisibility(showNet ? View.VISIBLE : View.GONE);
        // A one-element array, so the lambdas can change it. The dismiss listener runs on every
        // close, and this flag tells a pick from a plain close.
        final boolean[] chosen = {false};
        // onCancel is called only when the menu closes with no pick: the cancel button, a tap
        // outside or back.
        final CustomPopWindow popWindow = showBottomMenu(context, anchor, binding.getRoot(), () -> {
            if (!chosen[0] && listener != null) {
                listener.onCancel();
            }
        });
        binding.takePicTv.setOnClickListener(v -> {
            // The flag is set before dissmiss, so the dismiss listener running for this close sees
            // the pick and skips onCancel.
            chosen[0] = true;
            popWindow.dissmiss();
            if (listener != null) {
                listener.onTakePic(popWindow);
            }
        });
        binding.galleryTv.setOnClickListener(v -> {
            chosen[0] = true;
            popWindow.dissmiss();
            if (listener != null) {
                listener.onGallery(popWindow);
            }
        });
        binding.netPictureTv.setOnClickListener(v -> {
            chosen[0] = true;
            popWindow.dissmiss();
            if (listener != null) {
                listener.onNet(popWindow);
            }
        });
        // Cancel only closes. With the flag still false, the dismiss listener reports onCancel.
        binding.cancelTv.setOnClickListener(v -> popWindow.dissmiss());
        return popWindow;
    }

    /**
     * Bind a back-kitchen printer by product or by product type.
     */
    public static CustomPopWindow showSelectBindType(Context context, View anchor, OnSelectBindCodeListener listener) {
        if (!canShow(context)) {
            return null;
        }
        ViewSelectBindingTypeBinding binding = ViewSelectBindingTypeBinding.inflate(LayoutInflater.from(context));
        // Same pick-or-cancel flag as the picture menu.
        final boolean[] chosen = {false};
        // The dismiss listener is built before the click handlers and shares the same array with
        // them.
        CustomPopWindow popWindow = showBottomMenu(context, anchor, binding.getRoot(), cancelOnDismiss(chosen, listener));
        // The first view maps to selectFirst and the second to selectSecond, so the order of the
        // two views fixes which callback each choice calls.
        bindTwoChoices(popWindow, chosen, binding.selectProductTypeTv, binding.productTypeTv, binding.cancelTv, listener);
        return popWindow;
    }

    /**
     * Add a network printer or a cloud printer.
     */
    public static CustomPopWindow showSelectPrinterType(Context context, View anchor, OnSelectBindCodeListener listener) {
        if (!canShow(context)) {
            return null;
        }
        ViewSelectPrinterTypeBinding binding = ViewSelectPrinterTypeBinding.inflate(LayoutInflater.from(context));
        final boolean[] chosen = {false};
        CustomPopWindow popWindow = showBottomMenu(context, anchor, binding.getRoot(), cancelOnDismiss(chosen, listener));
        // Network printer is the first choice and cloud printer the second.
        bindTwoChoices(popWindow, chosen, binding.netPrinterTypeTv, binding.selectCouldTypeTv, binding.cancelTv, listener);
        return popWindow;
    }

    /**
     * Closing a two-choice menu without a choice reports onCancel.
     */
    private static PopupWindow.OnDismissListener cancelOnDismiss(boolean[] chosen, OnSelectBindCodeListener listener) {
        // The same dismiss check as the picture menu, shared by both two-choice menus.
        return () -> {
            if (!chosen[0] && listener != null) {
                listener.onCancel();
            }
        };
    }

    private static void bindTwoChoices(CustomPopWindow popWindow, boolean[] chosen, View first, View second, View cancel,
                                       OnSelectBindCodeListener listener) {
        // Both choices set the flag before closing, for the same reason as in the picture menu.
        first.setOnClickListener(v -> {
            chosen[0] = true;
            popWindow.dissmiss();
            if (listener != null) {
                listener.selectFirst(popWindow);
            }
        });
        second.setOnClickListener(v -> {
            chosen[0] = true;
            popWindow.dissmiss();
            if (listener != null) {
                listener.selectSecond(popWindow);
            }
        });
        // Cancel only closes, and onCancel then comes from the dismiss listener.
        cancel.setOnClickListener(v -> popWindow.dissmiss());
    }

    // ------------------------------------------------------------------------------------------
    // stock
    // ------------------------------------------------------------------------------------------

    public static CheckExitDialog showCheckExitDialog(Activity activity) {
        if (!canShow(activity)) {
            return null;
        }
        CheckExitDialog dialog = new CheckExitDialog(activity);
        dialog.show();
        return dialog;
    }

    public static CheckInOutDialog showCheckInOutDialog(Activity activity, OnCheckInOutListener listener) {
        if (!canShow(activity)) {
            return null;
        }
        CheckInOutDialog dialog = new CheckInOutDialog(activity, listener);
        dialog.show();
        return dialog;
    }

    /**
     * Confirms the stock check with a remark picked from the shop's stock remarks.
     */
    public static void showCheckStockDialog(Activity activity, String oldRemark, CheckHintDilog.ActionListener listener) {
        // Remarks of type "04" are fetched first, and the dialog opens only from the response.
        DataManager.getInstance().getCommonRemarkList("04", new OnDataListener() {
            @Override
            public void callBack(HttpStatus status) {
                // canShow is checked in the callback, not before the request, because the activity
                // may finish while it runs.
                if (!canShow(activity)) {
                    return;
                }
                // A failed request or a payload that isn't a List gives an empty list, so the
                // dialog still opens.
                List<String> list = status.success && status.obj instanceof List ? (List<String>) status.obj : new ArrayList<>();
                // A null old remark becomes an empty string.
                CheckHintDilog dialog = new CheckHintDilog(activity, oldRemark == null ? "" : oldRemark, list);
                dialog.setListener(listener);
                dialog.show();
            }
        });
    }

    public static SelectCheckProductDialog showSelectCheckProductDialog(Activity activity, SelectCheckProductDialog.SelectProductListener listener) {
        if (!canShow(activity)) {
            return null;
        }
        SelectCheckProductDialog dialog = new SelectCheckProductDialog(activity);
        dialog.setListener(listener);
        dialog.show();
        return dialog;
    }

    public static SelectReturnPlaceDialog showSelectReturnPlaceDialog(Activity activity, SelectReturnPlaceDialog.SelectPlaceListener listener) {
        if (!canShow(activity)) {
            return null;
        }
        SelectReturnPlaceDialog dialog = new SelectReturnPlaceDialog(activity);
        dialog.setListener(listener);
        dialog.show();
        return dialog;
    }

    /**
     * A stock-taking plan is already running: go on with it, hand it in for audit or delete it.
     */
    public static Dialog showCurrentStockDialog(Activity activity, View anchor, StockPlanModel planModel) {
        if (!canShow(activity) || planModel == null) {
            return null;
        }
        final Dialog dialog = new Dialog(activity, R.style.Dialog);
        DialogCurrentStockBinding binding = DialogCurrentStockBinding.inflate(LayoutInflater.from(activity));
        dialog.setContentView(binding.getRoot());
        // The message is the pan_dian_dan_hao_b prefix followed by the plan number.
        binding.tvContent.setText(I18nUtils.getString(R.string.pan_dian_dan_hao_b) + planModel.getPlanNo());
        binding.btnCancel.setOnClickListener(v -> dialog.dismiss());
        // Each button closes this dialog first; then it opens the next screen or question.
        binding.btnContinueStock.setOnClickListener(v -> {
            dialog.dismiss();
            Intent intent = new Intent(activity, com.talvatia.pay.saas.activity.stock.StockPlanDetailActivity.class);
            // The plan goes in as the "data" extra, cast to Serializable, together with isStocking
            // true.
            intent.putExtra("data", (java.io.Serializable) planModel);
            intent.putExtra("isStocking", true);
            activity.startActivity(intent);
        });
        binding.btnToAudit.setOnClickListener(v -> {
            dialog.dismiss();
            // With a null callback, the audit result is shown as a toast.
            showStockPlanAuditDialog(activity, anchor, planModel, null);
        });
        binding.btnDelete.setOnClickListener(v -> {
            dialog.dismiss();
            // With a null callback, the delete result is shown as a toast.
            deleteStockPlan(activity, planModel, null);
        });
        dialog.show();
        return dialog;
    }

    /**
     * Hands the plan in for audit after a question; the callback's first value says whether it
     * worked, the third carries the message to show.
     */
    public static AlertDialog showStockPlanAuditDialog(Activity activity, View anchor, StockPlanModel planModel, Callback<String> callback) {
        // planModel must not be null, because getPlanNo is read at once. If the plan number is
        // empty, showWarnDialog moves the title into the message.
        return showWarnDialog(activity, I18nUtils.getString(R.string.gao_ji_pan_dian_shen_he), planModel.getPlanNo(), null, null,
                (dialog, which) -> DataManager.getInstance().auditStockPlan(planModel, new OnDataListener() {
                    @Override
                    public void callBack(HttpStatus status) {
                        if (callback != null) {
                            // The second value is the raw server message. The third is the text to
                            // show: the success string, or the same server message on failure.
                            callback.onCallback(status.success, status.msg,
                                    status.success ? I18nUtils.getString(R.string.cao_zuo_cheng_gong_4) : status.msg);
                        } else {
                            // Without a callback the same display text is toasted directly.
                            AppInfoUtils.toast(status.success ? I18nUtils.getString(R.string.cao_zuo_cheng_gong_4) : status.msg);
                        }
                    }
                }));
    }

    private static void deleteStockPlan(Activity activity, StockPlanModel planModel, Callback<String> callback) {
        // The title-only form is used, so the que_ren_shan_chu_ma_j question becomes the message
        // and there is no title.
        showWarnDialog(activity, I18nUtils.getString(R.string.que_ren_shan_chu_ma_j),
                (dialog, which) -> DataManager.getInstance().deleteStockPlan(planModel, new OnDataListener() {
                    @Override
                    public void callBack(HttpStatus status) {
                        // The success string on success, otherwise the server message.
                        String msg = status.success ? I18nUtils.getString(R.string.shan_chu_cheng_gong_i) : status.msg;
                        if (callback != null) {
                            // The second value is the fixed "delete", so the caller can tell this
                            // result from the others.
                            callback.onCallback(status.success, "delete", msg);
                        } else {
                            AppInfoUtils.toast(msg);
                        }
                    }
                }));
    }

    /**
     * The menu of a plan in the plan list: audit or delete.
     */
    public static CustomPopWindow showStockPlanMenu(Activity activity, View anchor, StockPlanModel planModel, Callback<String> callback) {
        if (!canShow(activity) || planModel == null) {
            return null;
        }
        ViewStockPlanMenuBinding binding = ViewStockPlanMenuBinding.inflate(LayoutInflater.from(activity));
        // The menu is shown before its click handlers are wired; nothing can be tapped in between
        // on the main thread.
        final CustomPopWindow popWindow = showBottomMenu(activity, anchor, binding.getRoot());
        binding.planAuditTv.setOnClickListener(v -> {
            popWindow.dissmiss();
            // The menu closes first, then the audit question opens with the caller's callback.
            showStockPlanAuditDialog(activity, anchor, planModel, callback);
        });
        binding.planDeleteTv.setOnClickListener(v -> {
            popWindow.dissmiss();
            deleteStockPlan(activity, planModel, callback);
        });
        binding.cancelTv.setOnClickListener(v -> popWindow.dissmiss());
        return popWindow;
    }

    /**
     * Opens a new stock-taking sheet in the plan (the running plan when none is given), with the
     * logged-in cashier as its operator. The callback's second value is the new sheet number, the
     * third a message to show.
     */
    public static void showSheetCreateDialog(Activity activity, View anchor, StockPlanModel planModel, Callback<String> callback) {
        // With no plan, the running plan is fetched and the method calls itself with it. A failed
        // request or a payload that isn't a plan reports false with the server message.
        if (planModel == null) {
            DataManager.getInstance().getCurrentStockPlan(new OnDataListener() {
                @Override
                public void callBack(HttpStatus status) {
                    if (status.success && status.obj instanceof StockPlanModel) {
                        // The recursion happens only once, because the plan handed in is no longer
                        // null.
                        showSheetCreateDialog(activity, anchor, (StockPlanModel) status.obj, callback);
                    } else if (callback != null) {
                        // Without a callback, a failed lookup shows nothing.
                        callback.onCallback(false, null, status.msg);
                    }
                }
            });
            return;
        }
        // canShow is checked only once a plan is known, so the recursive call from the network
        // callback also stops here if the activity is gone.
        if (!canShow(activity)) {
            return;
        }
        CommonInputDialog dialog = new CommonInputDialog(activity, I18nUtils.getString(R.string.bei_zhu_b));
        // The remark is limited to 50 characters.
        dialog.setMaxInput(50);
        dialog.setListener((inputDialog, remark) -> {
            // The input dialog closes before the request starts. An empty remark is sent as it is.
            inputDialog.dismiss();
            // The operator is the logged-in cashier id, or an empty string when no user is logged
            // in.
            String operator = LoginCtrl.getInstance().getUserModel() == null ? ""
                    : LoginCtrl.getInstance().getUserModel().getCashierId();
            DataManager.getInstance().createStockSheet(planModel, operator, remark, new OnDataListener() {
                @Override
                public void callBack(HttpStatus status) {
                    if (callback != null) {
                        // The new sheet number is status.obj as text through String.valueOf, and
                        // null stays null. The third value is the success string or the server
                        // message.
                        callback.onCallback(status.success, status.obj == null ? null : String.valueOf(status.obj),
                                status.success ? I18nUtils.getString(R.string.cao_zuo_cheng_gong_4) : status.msg);
                    }
                }
            });
        });
        dialog.show();
    }

    public static AlertDialog showSheetDeleteDialog(Activity activity, View anchor, StockSheetModel sheetModel, Callback<String> callback) {
        // The same title-only delete question as deleteStockPlan. With a null callback, nothing
        // reports the result.
        return showWarnDialog(activity, I18nUtils.getString(R.string.que_ren_shan_chu_ma_j),
                (dialog, which) -> DataManager.getInstance().deleteStockSheet(sheetModel, new OnDataListener() {
                    @Override
                    public void callBack(HttpStatus status) {
                        if (callback != null) {
                            // The second value is the raw server message. The third is the delete
                            // success string or that same message.
                            callback.onCallback(status.success, status.msg,
                                    status.success ? I18nUtils.getString(R.string.shan_chu_cheng_gong_i) : status.msg);
                        }
                    }
                }));
    }

    /**
     * The menu of a pre-check sheet kept on this device: empty its counts, delete it, or switch it
     * between counting and handed in. The callback's second value names the action.
     */
    public static CustomPopWindow showPreStockMenu(Activity activity, View anchor, StockSheetModel sheetModel, Callback<String> callback) {
        if (!canShow(activity) || sheetModel == null) {
            return null;
        }
        ViewPreStockMenuBinding binding = ViewPreStockMenuBinding.inflate(LayoutInflater.from(activity));
        final CustomPopWindow popWindow = showBottomMenu(activity, anchor, binding.getRoot());
        binding.dataClearTv.setOnClickListener(v -> {
            popWindow.dissmiss();
            // Clearing asks first, then empties the sheet and saves it to the local database.
            showWarnDialog(activity, I18nUtils.getString(R.string.qing_kong), (dialog, which) -> {
                // Both the goods list and its JSON copy are emptied before saving, so neither form
                // of the stored sheet keeps the old counts.
                sheetModel.setGoodsList(new ArrayList<>());
                sheetModel.setGoodsJson("");
                SqliteProductManager.getInstance().saveOrUpdateStockSheetModel(sheetModel);
                if (callback != null) {
                    callback.onCallback(true, "clear", I18nUtils.getString(R.string.cao_zuo_cheng_gong_4));
                }
            });
        });
        binding.sheetDeleteTv.setOnClickListener(v -> {
            popWindow.dissmiss();
            showWarnDialog(activity, I18nUtils.getString(R.string.que_ren_shan_chu_ma_j), (dialog, which) -> {
                // Deletes the sheet from the local database by its take-stock number, after the
                // question.
                SqliteProductManager.getInstance().deleteStockSheetModel(sheetModel.getTakeStockNo());
                if (callback != null) {
                    callback.onCallback(true, "delete", I18nUtils.getString(R.string.shan_chu_cheng_gong_i));
                }
            });
        });
        binding.statusChangeTv.setOnClickListener(v -> {
            popWindow.dissmiss();
            // Flips the status without asking: a sheet that is counting becomes "1", any other
            // becomes "0". It is saved at once.
            sheetModel.setStatus(sheetModel.isStocking() ? "1" : "0");
            SqliteProductManager.getInstance().saveOrUpdateStockSheetModel(sheetModel);
            if (callback != null) {
                // The second value is "status". The third is the sheet's status text after the
                // flip.
                callback.onCallback(true, "status", sheetModel.getStatusText());
            }
        });
        binding.cancelTv.setOnClickListener(v -> popWindow.dissmiss());
        return popWindow;
    }

    /**
     * The date ranges a plan list can be filtered by, plus a custom range picked on the date
     * dialog. The chosen range comes back as new query parameters starting at page 1.
     */
    public static CustomPopWindow showStockFilter(Activity activity, View anchor, FragmentManager fragmentManager,
                                                  StockPageParams current, Callback<StockPageParams> callback) {
        if (!canShow(activity)) {
            return null;
        }
        // The menu content is built in code: a white vertical LinearLayout with one row per range.
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        // The menu is shown before its rows are added. All of this runs on the main thread, so the
        // rows are in place before the next frame.
        final CustomPopWindow popWindow = showBottomMenu(activity, anchor, content);
        LayoutInflater inflater = LayoutInflater.from(activity);
        // One row per range from getStockRangeFilters, in that order.
        for (StockFilterUtil.DateRangeType type : StockFilterUtil.INSTANCE.getStockRangeFilters()) {
            ItemStockTimeFilterBinding item = ItemStockTimeFilterBinding.inflate(inflater, content, false);
            item.tvTimeFilter.setText(StockFilterUtil.INSTANCE.getDateRangeText(type));
            // Only the row matching current's filter type is marked. A null current marks none.
            item.tvTimeFilter.setSelected(current != null && current.getFilterType() == type);
            item.getRoot().setOnClickListener(v -> {
                popWindow.dissmiss();
                // The range is computed when the row is tapped, not when the menu is built.
                Pair<String, String> range = StockFilterUtil.INSTANCE.getDateRange(type);
                if (callback != null) {
                    // The second value is the range's label text. The third is the new query
                    // parameters.
                    callback.onCallback(true, StockFilterUtil.INSTANCE.getDateRangeText(type),
                            newStockParams(current, range.getFirst(), range.getSecond(), type));
                }
            });
            content.addView(item.getRoot());
        }
        // The custom row is always last, after the fixed ranges.
        ItemStockTimeFilterBinding custom = ItemStockTimeFilterBinding.inflate(inflater, content, false);
        custom.tvTimeFilter.setText(StockFilterUtil.INSTANCE.getDateRangeText(StockFilterUtil.DateRangeType.CUSTOM));
        custom.getRoot().setOnClickListener(v -> {
            popWindow.dissmiss();
            // The caller's fragment manager is used first, then the activity's support manager.
            // With neither, the tap only closes the menu.
            FragmentManager fm = fragmentManager != null ? fragmentManager
                    : activity instanceof FragmentActivity ? ((FragmentActivity) activity).getSupportFragmentManager() : null;
            // No date picker can be shown, so the tap ends here without calling the callback.
            if (fm == null) {
                return;
            }
            // The picker starts on current's start and end times, or on null times without a
            // current.
            SelectStartAndEndDateFragment fragment = SelectStartAndEndDateFragment.Companion.newInstance(
                    current == null ? null : current.getStartTime(), current == null ? null : current.getEndTime());
            fragment.setSelectDateListener((startTm, endTm) -> {
                if (callback != null) {
                    // The label is start and end joined by "~". For example, start A and end B
                    // give "A~B".
                    callback.onCallback(true, startTm + "~" + endTm,
                            newStockParams(current, startTm, endTm, StockFilterUtil.DateRangeType.CUSTOM));
                }
            });
            // The fragment is shown under the tag "stock_filter_date".
            fragment.show(fm, "stock_filter_date");
        });
        content.addView(custom.getRoot());
        return popWindow;
    }

    private static StockPageParams newStockParams(StockPageParams current, String start, String end, StockFilterUtil.DateRangeType type) {
        // The page is always 1, and the page size is taken from current or defaults to 20. For
        // example, a current with page size 50 and plan number P gives page 1, size 50, plan P and
        // the new range.
        StockPageParams params = new StockPageParams(1, current == null ? 20 : current.getPageSize(),
                current == null ? null : current.getPlanNo(), start, end, type);
        // The scene type is carried over only from an existing current; without one it keeps the
        // StockPageParams default.
        if (current != null) {
            params.setSceneType(current.getSceneType());
        }
        return params;
    }
}
