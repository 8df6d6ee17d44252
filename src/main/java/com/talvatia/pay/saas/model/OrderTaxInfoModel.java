/*
 * Holds one tax type's totals on an order plus per-goods tax lines, and converts both ways between
 * JSON and fields. parseWithJSON reads each key with org.json opt defaults and builds a
 * TaxDetailInfoModel for each object element of taxDetailInfoList. toJSONObject writes the same
 * keys back, nesting each detail's own toJSONObject output. The taxType and isCollTax codes drive
 * isTaxOut, isCollectTax and the resource label chosen by getTaxTypeStr. Amounts are whole
 * numbers, while the rate and goods quantity are doubles.
 */
package com.talvatia.pay.saas.model;

import com.talvatia.pay.saas.db.R;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class OrderTaxInfoModel extends BaseModel {
    private long taxTypeId;         // 税种 ID
    private String taxType;         // 税种 00-普通，02税外
    private String taxTypeName;     // 税种名
    private String taxRateCode;     // 税率代码（固定集合）
    private double taxRate = 0;       // 税率 100 = 1%，-1税外
    private long preTaxAmt = 0;     // 税前金额（分）
    private long taxAmount = 0;     // 税额（分）
    private long taxRefundAmt;      // 退税金额（分）
    private long afterTaxAmt =0;    // 税后金额（预加价后）（分）
    private long wipeZeroAmt = 0;   // 抹零金额（预加价后）（分）
    private long regDiscTransAmt;   // 下单整单优惠（分）
    private long orgTaxAmount;      // 原始税额（分）
    private String isCollTax = "0"; // 该订单中是否扩展了加收税费 0 反之
    private String subTxnType;      // 订单该税种类型，01-扫用户码支付，02-扫商户码支付，03-原订单退货，05-美团，06-饿了么，07-携程，08-好收银点餐（现金、刷卡、刷银联二维码、刷微信二维码、刷支付宝二维码），09-好收银点餐（公众号）

    /**
     * Stays null when no response supplied a non-empty array, so callers must check for null as
     * well as for emptiness.
     */
    private List<TaxDetailInfoModel> taxDetailInfoList = null;

    public void parseWithJSON(JSONObject jsonObject) {
        this.taxTypeId = jsonObject.optLong("taxTypeId");
        this.taxType = jsonObject.optString("taxType");
        this.taxTypeName = jsonObject.optString("taxTypeName");
        this.taxRateCode = jsonObject.optString("taxRateCode");
        // The explicit 0 fallback makes a missing rate 0 instead of the NaN that plain optDouble
        // returns; a NaN here would also make the taxRate put in toJSONObject throw.
        this.taxRate = jsonObject.optDouble("taxRate",0);
        this.preTaxAmt = jsonObject.optLong("preTaxAmt");
        this.taxAmount = jsonObject.optLong("taxAmount");
        this.taxRefundAmt = jsonObject.optLong("taxRefundAmt");
        this.afterTaxAmt = jsonObject.optLong("afterTaxAmt");
        this.wipeZeroAmt = jsonObject.optLong("wipeZeroAmt");
        this.regDiscTransAmt = jsonObject.optLong("regDiscTransAmt");
        this.orgTaxAmount = jsonObject.optLong("orgTaxAmount");
        // Overwrites the "0" field default: a missing key gives "", which isCollectTax treats the
        // same as "0".
        this.isCollTax = jsonObject.optString("isCollTax");
        this.subTxnType = jsonObject.optString("subTxnType");
        // Only a non-empty array replaces the list; a missing, null or empty array leaves any
        // earlier list in place.
        JSONArray jsonArray = jsonObject.optJSONArray("taxDetailInfoList");
        if (jsonArray != null && jsonArray.length() > 0) {
            List<TaxDetailInfoModel> detailList = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject1 = jsonArray.optJSONObject(i);
                // Elements that are not objects, such as numbers or JSON nulls, are skipped, so
                // the list can be shorter than the array.
                if (jsonObject1 == null) {
                    continue;
                }
                TaxDetailInfoModel detailModel = new TaxDetailInfoModel();
                detailModel.parseWithJSON(jsonObject1);
                detailList.add(detailModel);
            }
            // Assigned only after the loop finishes, so the field never exposes a half-built list.
            this.taxDetailInfoList = detailList;
        }
    }

    /**
     * All puts share one try block, so if one throws, every key after it is absent and the partly
     * filled object is returned instead of an exception.
     */
    public JSONObject toJSONObject() {
        JSONObject result = new JSONObject();
        try {
            result.put("taxTypeId", taxTypeId);
            // org.json's put with a null value removes the key, so null strings such as an unset
            // taxType or taxTypeName are left out rather than written as JSON null.
            result.put("taxType", taxType);
            result.put("taxTypeName", taxTypeName);
            result.put("taxRateCode",taxRateCode);
            result.put("taxRate",taxRate);
            result.put("preTaxAmt",preTaxAmt);
            result.put("taxAmount",taxAmount);
            result.put("afterTaxAmt",afterTaxAmt);
            result.put("wipeZeroAmt",wipeZeroAmt);
            result.put("isCollTax",isCollTax);
            result.put("subTxnType",subTxnType);
            result.put("regDiscTransAmt",regDiscTransAmt);
            result.put("orgTaxAmount",orgTaxAmount);
            result.put("taxRefundAmt",taxRefundAmt);

            // The array key is written only for a non-empty list, which matches parseWithJSON
            // ignoring empty arrays.
            if(taxDetailInfoList != null && !taxDetailInfoList.isEmpty()){
                JSONArray array = new JSONArray();
                for (TaxDetailInfoModel detailModel : taxDetailInfoList) {
                    array.put(detailModel.toJSONObject());
                }
                result.put("taxDetailInfoList", array);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public boolean isTaxOut() {
        // Any value other than "02", including null or "", counts as an ordinary tax type.
        return "02".equals(this.taxType);
    }

    public boolean isCollectTax() {
        // Only the exact string "1" counts; the "0" default, "" and null all give false.
        return "1".equals(this.isCollTax);
    }

    /**
     * One goods line's share of a tax type, read and written under the same key names so its JSON
     * output can be parsed back.
     */
    public static class TaxDetailInfoModel extends BaseModel {
        private long detailNo;              // 明细单号
        private String thirdDetailNo;       // 第三方订单单号
        private String lightThirdDetailNo;  // 轻店铺第三方订单号
        private long goodsId;               // 商品ID
        private String goodsName;           // 商品名称
        private long preTaxAmt;             // 商品含税售价
        private double goodsNumber;         // 购买数量
        /**
         * Boxed so that setTaxTypeId can leave it null; parsing always stores a number, 0 when the
         * key is absent.
         */
        private Long taxTypeId;             // 商品税种 ID
        private long taxAmount;    // 商品税额（分）
        private long freeTaxAmount;         // 免税占用金额（分）
        private long freeCalcTaxAmt;        // 免税计算金额（金额）
        private long wipeZeroAmt;           // 抹零金额（即下单单明细预加价抹零金额）
        private long regDiscTransAmt;       // 下单整单优惠（平摊到商品）（分）
        private long orgTaxAmount;          // 原始税额（分）

        private String freeType;            // 免优惠方式，01-官方后台，02-聚合后台，03-加盟商后台，04-平台商后台

        public void parseWithJSON(JSONObject jsonObject) {
            this.detailNo = jsonObject.optLong("detailNo");
            this.thirdDetailNo = jsonObject.optString("thirdDetailNo");
            this.lightThirdDetailNo = jsonObject.optString("lightThirdDetailNo");
            this.goodsId = jsonObject.optLong("goodsId");
            this.goodsName = jsonObject.optString("goodsName");
            this.preTaxAmt = jsonObject.optLong("preTaxAmt",0);
            // The 0 fallback keeps a missing quantity at 0 rather than NaN.
            this.goodsNumber = jsonObject.optDouble("goodsNumber",0);

            this.taxTypeId = jsonObject.optLong("taxTypeId",0);

            jsonObject.optString("taxAmount",null);
            this.taxAmount = jsonObject.optLong("taxAmount",0);

            jsonObject.optString("freeTaxAmount",null);
            this.freeTaxAmount = jsonObject.optLong("freeTaxAmount",0);

            this.freeCalcTaxAmt = jsonObject.optLong("freeCalcTaxAmt",0);
            this.wipeZeroAmt = jsonObject.optLong("wipeZeroAmt",0);
            this.regDiscTransAmt = jsonObject.optLong("regDiscTransAmt",0);
            this.orgTaxAmount = jsonObject.optLong("orgTaxAmount",0);

            // Uses a null fallback, unlike the other strings, so a missing freeType stays null and
            // toJSONObject's put then omits the key.
            this.freeType = jsonObject.optString("freeType",null);
        }


        public JSONObject toJSONObject() {
            JSONObject result = new JSONObject();
            try {
                result.put("detailNo", detailNo);
                result.put("thirdDetailNo", thirdDetailNo);
                result.put("lightThirdDetailNo", lightThirdDetailNo);
                result.put("goodsId",goodsId);
                result.put("goodsName",goodsName);
                result.put("preTaxAmt",preTaxAmt);
                result.put("goodsNumber",goodsNumber);
                result.put("taxAmount",taxAmount);
                result.put("freeTaxAmount",freeTaxAmount);
                result.put("freeCalcTaxAmt",freeCalcTaxAmt);
                result.put("wipeZeroAmt",wipeZeroAmt);
                result.put("regDiscTransAmt",regDiscTransAmt);
                result.put("orgTaxAmount",orgTaxAmount);

                // Written as a string (12 becomes "12") and dropped entirely when null; optLong on
                // the parse side accepts such numeric strings.
                result.put("taxTypeId", this.taxTypeId != null ? this.taxTypeId.toString() : null);
                result.put("freeType", freeType);

            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        }

        public long getDetailNo() {
            return detailNo;
        }

        public void setDetailNo(long detailNo) {
            this.detailNo = detailNo;
        }

        public String getThirdDetailNo() {
            return thirdDetailNo;
        }

        public void setThirdDetailNo(String thirdDetailNo) {
            this.thirdDetailNo = thirdDetailNo;
        }

        public String getLightThirdDetailNo() {
            return lightThirdDetailNo;
        }

        public void setLightThirdDetailNo(String lightThirdDetailNo) {
            this.lightThirdDetailNo = lightThirdDetailNo;
        }

        public long getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(long goodsId) {
            this.goodsId = goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public long getPreTaxAmt() {
            return preTaxAmt;
        }

        public void setPreTaxAmt(long preTaxAmt) {
            this.preTaxAmt = preTaxAmt;
        }

        public double getGoodsNumber() {
            return goodsNumber;
        }

        public void setGoodsNumber(double goodsNumber) {
            this.goodsNumber = goodsNumber;
        }

        public long getTaxAmount() {
            return taxAmount;
        }

        public void setTaxAmount(long taxAmount) {
            this.taxAmount = taxAmount;
        }

        public long getFreeTaxAmount() {
            return freeTaxAmount;
        }

        public void setFreeTaxAmount(long freeTaxAmount) {
            this.freeTaxAmount = freeTaxAmount;
        }

        /**
         * Returns null only if setTaxTypeId was given null; unboxing that result into a long would
         * throw.
         */
        public Long getTaxTypeId() {
            return taxTypeId;
        }

        public void setTaxTypeId(Long taxTypeId) {
            this.taxTypeId = taxTypeId;
        }

    }

    public long getTaxTypeId() {
        return taxTypeId;
    }

    public void setTaxTypeId(long taxTypeId) {
        this.taxTypeId = taxTypeId;
    }

    public String getTaxType() {
        return taxType;
    }

    public String getTaxTypeStr() {
        // Uses R.string.wai for the "02" out-of-tax type and R.string.nei for every other value,
        // resolved through I18nUtils on each call.
        return I18nUtils.getString(this.isTaxOut() ? R.string.wai : R.string.nei);
    }

    public void setTaxType(String taxType) {
        this.taxType = taxType;
    }

    public String getTaxTypeName() {
        return taxTypeName;
    }

    public void setTaxTypeName(String taxTypeName) {
        this.taxTypeName = taxTypeName;
    }

    public String getTaxRateCode() {
        return taxRateCode;
    }

    public void setTaxRateCode(String taxRateCode) {
        this.taxRateCode = taxRateCode;
    }

    public double getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(double taxRate) {
        this.taxRate = taxRate;
    }

    public long getPreTaxAmt() {
        return preTaxAmt;
    }

    public void setPreTaxAmt(long preTaxAmt) {
        this.preTaxAmt = preTaxAmt;
    }

    public long getTaxAmount() {
        return taxAmount;
    }

    public void setTaxAmount(long taxAmount) {
        this.taxAmount = taxAmount;
    }

    public long getAfterTaxAmt() {
        return afterTaxAmt;
    }

    public void setAfterTaxAmt(long afterTaxAmt) {
        this.afterTaxAmt = afterTaxAmt;
    }

    public long getWipeZeroAmt() {
        return wipeZeroAmt;
    }

    public void setWipeZeroAmt(long wipeZeroAmt) {
        this.wipeZeroAmt = wipeZeroAmt;
    }

    public String getIsCollTax() {
        return isCollTax;
    }

    public void setIsCollTax(String isCollTax) {
        this.isCollTax = isCollTax;
    }

    /**
     * Returns the held list itself, or null, so changes made through it appear in the next
     * toJSONObject output.
     */
    public List<TaxDetailInfoModel> getTaxDetailInfoList() {
        return taxDetailInfoList;
    }

    public void setTaxDetailInfoList(List<TaxDetailInfoModel> taxDetailInfoList) {
        this.taxDetailInfoList = taxDetailInfoList;
    }
}
