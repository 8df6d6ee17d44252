/*
 * Answers whether the logged-in user may use a feature, and shows or hides views to match. String
 * permissions are checked against the user's permission menu list, which works as a deny list: a
 * listed entry means no access. Long ids are cashier menu ids: they are checked first against
 * verify actions from ActivityManager, then against FuncMenuManager's cashier permission map,
 * which works as an allow list.
 */
package com.talvatia.pay.saas.permission;

import android.text.TextUtils;
import android.view.View;

import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.constants.VerifyAction;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.FuncMenuManager;
import com.talvatia.pay.saas.model.FuncMenuModel;
import com.talvatia.pay.saas.model.UserModel;

import java.util.List;
import java.util.Map;
import com.talvatia.pay.saas.constants.MenuId;

public class AppPermissionHelps {
    /**
     * 判断是否具有会员操作权限 true： 有  false: 无
     * @param permission
     * @return
     */
    public static boolean actionCheckPermission(Object permission) {
        // Any argument that is not a String is cast to Long, so it must be a Long.
        if (permission instanceof String) {
            return userCheckPermission((String) permission);
        } else {
            long id = (Long) permission;
            // The product edit and add ids are refused before the map lookup whenever
            // ActivityManager reports no verify action for them.
            if (MenuId.CASHIER_PRODUCT_EDIT_ID == id && !hasVerityAction(VerifyAction.PRODUCT_EDIT)) {
                return false;
            } else if (MenuId.CASHIER_PRODUCT_ADD_ID == id && !hasVerityAction(VerifyAction.PRODUCT_ADD)) {
                return false;
            }
            return checkCasherPermission(id);
        }
    }

    /**
     * true:有部分退款权限
     * @return
     */
    public static boolean hasOrderPartRefund(){
        // Returns true only when ActivityManager reports no verify action for partial refund.
        return !hasVerityAction(VerifyAction.ORDER_PART_REFUND);
    }

    public static boolean actionCheckPermission(String permissionMenu, UserModel userModel) {
        // A null user falls back to the logged-in user, unlike userCheckPermission, which returns
        // false for a null user.
        if (userModel == null){
            userModel = LoginCtrl.getInstance().getUserModel();
        }
        List<String> permissionMenuList = userModel.getPermissionMenuList();
        // An empty list grants everything; otherwise a listed menu is denied, e.g. list [A] gives
        // false for A and true for B.
        if (permissionMenuList.isEmpty()) return true;
        boolean hasPermission = true;
        try {
            hasPermission = !permissionMenuList.contains(permissionMenu);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hasPermission;

    }

    private static boolean userCheckPermission(String permissionMenu) {
        UserModel userModel = LoginCtrl.getInstance().getUserModel();
        if (userModel == null) return false;
        List<String> permissionMenuList = userModel.getPermissionMenuList();
        if (permissionMenuList.isEmpty()) return true;
        boolean hasPermission = true;
        try {
            hasPermission = !permissionMenuList.contains(permissionMenu);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hasPermission;
    }

    private static boolean checkCasherPermission(long id) {
        if (LoginCtrl.getInstance().getUserModel() != null && LoginCtrl.getInstance().getUserModel().canSelectMchntLevelRole() && TextUtils.isEmpty(LMAppConfig.shopId) && MenuId.CASHIER_PRODUCT_SELL_OUT__ID == id){
            //有权限创建规则，但门店id没有值
            return false;
        }
        Map<Long, FuncMenuModel> casiherPermissions = FuncMenuManager.INSTANCE.getCasiherPermissions();
        // Unlike the user menu list, an empty cashier map denies every id.
        if (casiherPermissions.isEmpty()) return false;
        boolean containsKey = true;
        try {
            containsKey = casiherPermissions.containsKey(id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return containsKey;
    }
    public static void viewCheckPermission(View viewGroup, Object permission) {
        if (actionCheckPermission(permission)) {
            viewGroup.setVisibility(View.VISIBLE);
        } else {
            // GONE also frees the view's layout space, unlike INVISIBLE.
            viewGroup.setVisibility(View.GONE);
        }
    }


    public static boolean hasVerityAction(VerifyAction action){
        return ActivityManager.getInstance().hasVerityAction(action);
    }
}
