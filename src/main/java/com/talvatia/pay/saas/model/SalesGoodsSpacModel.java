/*
 * Sales summary row for goods with specifications, also holding per-table totals. Space-separated
 * spec text is turned on demand into a slash-joined display string and word lists, each cached in
 * a field after it is first built.
 */
package com.talvatia.pay.saas.model;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SalesGoodsSpacModel {
    public String goodsId;
    public String barCode;
    public String goodsName;
    public double goodsNumber;
    public double backGoodsNumber;
    public double freeGoodsNumber;
    public long backGoodsPrice;
    public long totalGoodsPrice;
    public long freeGoodsPrice;
    public String specDescList;
    public String groupDescList = "";
    public String specGroup = "";
    public List<ProductTypeModel> productTypeModels;
    public String specIdList;
    public boolean isStatis = false;
    @Expose(serialize = false, deserialize = false)
    public String specDescListFormat = "";
    List<String> spacList = new ArrayList<>();
    List<String> spacGroupList = new ArrayList<>();
    public String tablefuiouid;
    public String tableTermName;
    public double tableAvgPayAmt;
    public long tableTotalGuestsCount;
    public long tableTotalOrderDisAmt;
    public long tableTotalPayAmt;
    public long tableTotalRefundAmt;
    public long totalOrderCount;
    public long totalOriginalPrice;//商品原价（折扣前）

    /**
     * Joins the space-separated specDescList with "/", for example "red L cotton" to
     * "red/L/cotton". The result is cached in specDescListFormat and reused while non-empty, so
     * later changes to specDescList are not seen.
     */
    public String getSpecDescList() {
        if (TextUtils.isEmpty(specDescListFormat)) {
            if (specDescList != null && specDescList.length() > 0) {
                String[] str = specDescList.split(" ");
                for (int i = 0; i < str.length; i++) {
                    specDescListFormat += str[i];
                    if (i < str.length - 1) {
                        specDescListFormat += "/";
                    }
                }
            } else {
                specDescListFormat = "";
            }
        }
        return specDescListFormat;
    }

    /**
     * Fills the list once from the space-split spec text and returns the cached list itself, so
     * caller edits change later results.
     */
    public List<String> getSpacList() {
        if (spacList.size() == 0 && !TextUtils.isEmpty(specDescList)) {
            String[] str = specDescList.split(" ");
            spacList.addAll(Arrays.asList(str));
        }
        return spacList;
    }

    public List<String> getSpacGroupList() {
        // Group text is split on "/", not on spaces, and is cached the same way as the spec list.
        if (spacGroupList.size() == 0 && !TextUtils.isEmpty(groupDescList)) {
            String[] str = groupDescList.split("/");
            spacGroupList.addAll(Arrays.asList(str));
        }
        return spacGroupList;
    }

    /**
     * Delegates to Object, so hashing stays identity-based.
     */
    @Override
    public int hashCode() {
        return super.hashCode();
    }
}
