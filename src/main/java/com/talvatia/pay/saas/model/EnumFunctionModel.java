/*
 * Lists the app's function entries and looks them up by numeric id. Each constant pairs an id with
 * a permission key string, a string resource, an icon resource and a redNumber text.
 * getAllFunctionsMap builds an id-to-entry map once, on first use, and picks which entries go in
 * by LMAppConfig.IS_PAD; mappingEnumById reads through that map. Enum constants are single shared
 * instances, so every setter below changes the values that all callers see.
 */
package com.talvatia.pay.saas.model;

import android.util.SparseArray;

import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;

/**
 * The ids are distinct and run from 0 to 17, which the id-keyed map relies on; a duplicate id
 * would make a later put replace the earlier entry.
 */
public enum EnumFunctionModel {
    /**
     * An empty permission key, as on SYSTEM_SET, means the entry carries no key string; the other
     * keys are opaque strings passed through unchanged.
     */
    SYSTEM_SET(0,"",R.string.function_setting,R.mipmap.ic_setting,""),
    SHIFT_CHANGE(1,"",R.string.function_shift_change,R.mipmap.ic_shift_change,""),
    CASH_BOX(2,"501101",R.string.function_cash_box,R.mipmap.ic_cashbox,""),
    ORDER_RECEIVING(3,"",R.string.function_order_receiving,R.mipmap.ic_order_receiving,""),
    HISTORY_ORDER(4,"501102",R.string.function_history_order,R.mipmap.ic_history_order,""),
    PRINT_MENU(5,"",R.string.function_print_menu,R.mipmap.ic_print_menu,""),
    INVENTORY(6,"501103",R.string.function_check,R.mipmap.ic_inventory,""),
    SELL_OUT(7,"501121",R.string.function_inventory,R.mipmap.ic_inventory,""),
    STOCK_QUERY(8,"501104",R.string.function_stock_query,R.mipmap.ic_test,""),
    STOCK(9,"501105",R.string.function_stock,R.mipmap.ic_stock,""),
    BOOK_PRODUCT(10,"",R.string.function_order_product,R.mipmap.ic_book_product,""),
    RETURN_PRODUCT(11,"501107",R.string.function_return_goods,R.mipmap.icon_return_goods,""),
    PRODUCT_SHIFT(12,"501106",R.string.function_shift,R.mipmap.icon_shift_goods,""),
    LOGISTICS_MANAGE(13,"501108",R.string.function_logistics_manager,R.mipmap.ic_logistics_mananger,""),
    PRODUCE(14,"501109",R.string.function_produce,R.mipmap.ic_make_product,""),
    PRODUCT_STRAP(15,"501110",R.string.function_scrap,R.mipmap.ic_scrap,""),
    TEST(16,"",R.string.function_test,R.mipmap.ic_test,""),
    LOGOUT(17,"",R.string.shift_logout,R.mipmap.ic_shift_change,""),
    ;
    /**
     * These fields are package-private and not final, so code in this package can change them on a
     * constant without going through the setters.
     */
    String permissionKey;
    String redNumber;
    private EnumFunctionModel(int functionId, String permissionKey, int functionName, int functionIcon, String redNumber) {
        this.functionId = functionId;
        this.permissionKey = permissionKey;
        this.functionName = functionName;
        this.functionIcon = functionIcon;
        this.redNumber = redNumber;
    }
    public String getPermissionKey() {
        return permissionKey;
    }

    public void setPermissionKey(String permissionKey) {
        this.permissionKey = permissionKey;
    }

    public String getRedNumber() {
        return redNumber;
    }


    public void setRedNumber(String redNumber) {
        this.redNumber = redNumber;
    }



    /**
     * functionName and functionIcon hold resource ids from R, not text or image data.
     */
    int functionId;
    int functionName;
    int functionIcon;

    public int getFunctionId() {
        return functionId;
    }

    /**
     * The map is keyed by the id at build time, so this does not rekey it: after
     * SYSTEM_SET.setFunctionId(20), mappingEnumById(20) returns null while mappingEnumById(0)
     * still returns SYSTEM_SET.
     */
    public void setFunctionId(int functionId) {
        this.functionId = functionId;
    }

    public int getFunctionName() {
        return functionName;
    }

    public void setFunctionName(int functionName) {
        this.functionName = functionName;
    }

    public int getFunctionIcon() {
        return functionIcon;
    }

    public void setFunctionIcon(int functionIcon) {
        this.functionIcon = functionIcon;
    }

    /**
     * Null until the first getAllFunctionsMap call, then reused for the life of the class.
     */
    private static SparseArray<EnumFunctionModel> functionMap;

    /**
     * SparseArray.get returns null for an absent key, so callers must handle null: id 16 (TEST) is
     * never added, and on pad builds only ids 0 and 17 resolve.
     */
    public static EnumFunctionModel mappingEnumById(int id){
        return getAllFunctionsMap().get(id);
    }

    public static SparseArray<EnumFunctionModel> getAllFunctionsMap(){
        // Built only once, so IS_PAD is read only on this first call; a later change to the flag
        // does not rebuild the map.
        if(functionMap == null){
            functionMap = new SparseArray<EnumFunctionModel>();
            functionMap.put(SYSTEM_SET.getFunctionId(),SYSTEM_SET);
            // On non-pad builds the map holds ids 0 through 15 (16 entries); on pad builds it
            // holds only SYSTEM_SET and LOGOUT.
            if(!LMAppConfig.IS_PAD){
                // The put order does not matter: SparseArray keeps its keys sorted, so iterating
                // by index yields entries in ascending id order.
                functionMap.put(SHIFT_CHANGE.getFunctionId(),SHIFT_CHANGE);
                functionMap.put(CASH_BOX.getFunctionId(),CASH_BOX);
                functionMap.put(ORDER_RECEIVING.getFunctionId(),ORDER_RECEIVING);
                functionMap.put(HISTORY_ORDER.getFunctionId(),HISTORY_ORDER);
                functionMap.put(INVENTORY.getFunctionId(),INVENTORY);
                functionMap.put(SELL_OUT.getFunctionId(),SELL_OUT);
                functionMap.put(PRODUCT_STRAP.getFunctionId(),PRODUCT_STRAP);
                functionMap.put(PRINT_MENU.getFunctionId(),PRINT_MENU);
                functionMap.put(STOCK_QUERY.getFunctionId(),STOCK_QUERY);
                functionMap.put(PRODUCT_SHIFT.getFunctionId(),PRODUCT_SHIFT);
                functionMap.put(STOCK.getFunctionId(),STOCK);
                functionMap.put(LOGISTICS_MANAGE.getFunctionId(),LOGISTICS_MANAGE);
                functionMap.put(PRODUCE.getFunctionId(),PRODUCE);
                functionMap.put(RETURN_PRODUCT.getFunctionId(),RETURN_PRODUCT);
                functionMap.put(BOOK_PRODUCT.getFunctionId(),BOOK_PRODUCT);

            }else {
                functionMap.put(LOGOUT.getFunctionId(),LOGOUT);
            }
        }
        // This returns the cached instance itself, so any put or remove by a caller changes what
        // later lookups return.
        return functionMap;
    }
}
