/*
 * Holds one printer's settings and answers the routing questions that printing code asks of it:
 * which order types, categories, stalls and products it is bound to, and which paper width and
 * print mode it uses. Order-type bindings live in the comma-separated newType text, with
 * tmTmsParam as a fallback. The desk, take-out and in-store checks all reduce to isContainsTypes.
 * Category matching compares product or package type ids against the Long list typesList, and
 * stall matching intersects stallsList with the product's stalls. Several getters create or
 * normalize their field on the first call and keep the result, and initInfo must run after tmModel
 * is set.
 */
package com.talvatia.pay.saas.model;

import android.text.TextUtils;

import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.db.R;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.translate.I18nUtils;
import com.talvatia.pay.saas.config.SettingConst;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * 打印机信息存储
 */
public class PrintDeviceModel extends BaseModel {

    /**
     * 打印机名称
     */
    private String tmNameCn = "";
    /**
     * 打印机序列号，同时作为设备唯一标识
     */
    private String tmSerialNo;
    /**
     * sn编号
     */
    private String tmTalvatiaId;
    /**
     * 制造商
     */
    private String tmProducer;
    /**
     * 安装区域
     */
    private String tmInstArea;
    /**
     * mac 地址
     */
    private String mac;
    /**
     * 打印机连接 ip
     */
    private String printIp = "";
    /**
     * 绑定的商品id
     */
    private List<String> goodsList;
    /**
     * 绑定类别id
     */
    private List<String> typesIdList;
    /**
     * 打印机类型
     * 00 整单打印
     * 01 逐品打印
     */
    private String printType = "00";
    /**
     * 纸张宽度
     * 58mm 76mm 80mm
     */
    private String paperWidth = "";
    /**
     * 绑定的订单类型，逗号分隔
     */
    private String newType = "";
    /**
     * 设备型号
     */
    private String deviceType = "";
    /**
     * 绑定类型
     * 00 商品
     * 01 分组
     * 02 档口
     * 03 做法
     */
    private String bindType = "";
    /**
     * newType 为空时使用的备用值
     */
    private String tmTmsParam = "";
    /**
     * 绑定的类别id
     */
    private List<Long> typesList;
    /**
     * 支付方式id
     */
    private List<String> cashList;
    /**
     * 绑定的桌台
     */
    private List<String> tableList;
    /**
     * 预留字段，"2" 表示标签机
     */
    private String tmReserve1 = "";
    /**
     * 设备的模版型号
     */
    private String tmModel = "";
    /**
     * 设备类型type
     */
    private String tmType = "";
    /**
     * newType 按逗号拆分后的列表
     */
    private List<String> newTypeList = null;
    /**
     * 绑定的档口
     */
    private List<String> stallsList;
    /**
     * 是否开启加急
     */
    private String isOpenSpeed = "1";
    /**
     * 订单是否只参与外带单 1 只参与外带单 0 不限制
     */
    @Deprecated
    private String isOnlyTakeOut = "1";
    /**
     * 界面选中的标识
     */
    public boolean isCheck;
    /**
     * 纸张宽度（mm），由 paperWidth 推算
     */
    private int width = 0;
    /**
     * 是否能使用
     */
    public boolean enable = true;
    /**
     * 设备型号是否属于需要切纸的型号列表
     */
    private boolean cutRongdaPaper;

    public String getTmTalvatiaId() {
        return tmTalvatiaId;
    }

    public void setTmTalvatiaId(String tmTalvatiaId) {
        this.tmTalvatiaId = tmTalvatiaId;
    }

    /**
     * Creates and stores an empty list on the first call, so anything a caller adds to the
     * returned list stays on this device.
     */
    public List<String> getTableList() {
        if (this.tableList == null) {
            this.tableList = new ArrayList<>();
        }
        return tableList;
    }

    public void setTableList(List<String> tableList) {
        this.tableList = tableList;
    }

    /**
     * Normalizes a null newType to empty text and stores it, so callers never receive null.
     */
    public String getNewType() {
        if (newType == null) {
            newType = "";
        }
        return newType;
    }

    /**
     * Each binding check compares bindType with one code; an empty or unknown bindType makes all
     * of them false.
     */
    public boolean isTypeBindPrinter() {
        return "01".equals(bindType);
    }

    /**
     * Same test as isStallBindPrinter.
     */
    public boolean isBindStall() {
        return "02".equals(bindType);
    }

    /**
     * 绑定的类别中是否包含其中任意一个id
     */
    public boolean isContainsTypesIds(String... typeId) {
        // A null array or an array with no ids gives false.
        if (typeId == null || typeId.length <= 0) {
            return false;
        }
        // typesList holds Long values while the arguments are String, so each Long is compared by
        // its decimal text.
        if (typesList != null && typesList.size() > 0) {
            // Example: typesList [12, 7] with argument "7" matches at the second id; "07" would
            // not, because the text of 7L is "7".
            for (String typeItem : typeId) {
                for (Long id : typesList) {
                    if (id != null && String.valueOf(id).equals(typeItem)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public boolean isGoodsBindPrinter() {
        return "00".equals(bindType);
    }

    public boolean isParcticeBindPrinter() {
        return "03".equals(bindType);
    }

    public boolean isStallBindPrinter() {
        return "02".equals(bindType);
    }

    /**
     * Splits newType on commas once and keeps the list. Once the list exists, later changes to
     * newType, through setNewType or the tmTmsParam fallback in isContainsTypes, are not
     * reflected. Example: "0,2" gives ["0", "2"]; an empty or null newType gives an empty list.
     */
    public List<String> getNewTypeList() {
        if (newTypeList == null) {
            newTypeList = new ArrayList<>(10);
            if (!TextUtils.isEmpty(newType)) {
                String[] ids = newType.split(",");
                newTypeList.addAll(Arrays.asList(ids));
            }
        }
        return newTypeList;
    }

    /**
     * Maps bindType to a localized label through I18nUtils; unknown codes give empty text.
     */
    public String getBindTypeName() {
        if ("00".equals(bindType)) {
            return I18nUtils.getString(R.string.product);
        } else if ("01".equals(bindType)) {
            return I18nUtils.getString(R.string.fen_zu);
        } else if ("02".equals(bindType)) {
            return I18nUtils.getString(R.string.dang_kou);
        } else if ("03".equals(bindType)) {
            return I18nUtils.getString(R.string.product_add_make_way);
        }
        return "";
    }

    public void setNewType(String newType) {
        this.newType = newType;
    }

    public String getTmSerialNo() {
        return tmSerialNo;
    }

    public void setTmSerialNo(String tmSerialNo) {
        this.tmSerialNo = tmSerialNo;
    }

    public String getTmProducer() {
        return tmProducer;
    }

    public void setTmProducer(String tmProducer) {
        this.tmProducer = tmProducer;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getTmInstArea() {
        return tmInstArea;
    }

    public void setTmInstArea(String tmInstArea) {
        this.tmInstArea = tmInstArea;
    }

    /**
     * Falls back to the serial number when no name is set, so the result is null if tmSerialNo is
     * also unset.
     */
    public String getTmNameCn() {
        if (TextUtils.isEmpty(tmNameCn)) {
            return tmSerialNo;
        }
        return tmNameCn;
    }

    /**
     * Unlike getTmNameCn, shows "--" rather than the serial number when no name is set.
     */
    public String getShowName() {
        if (TextUtils.isEmpty(tmNameCn)) {
            return "--";
        }
        return tmNameCn;
    }

    public void setTmNameCn(String tmNameCn) {
        this.tmNameCn = tmNameCn;
    }

    public List<String> getGoodsList() {
        if (goodsList == null) {
            goodsList = new ArrayList<>();
        }
        return goodsList;
    }

    public void setGoodsList(List<String> goodsList) {
        this.goodsList = goodsList;
    }

    public List<String> getCashList() {
        if (cashList == null) {
            cashList = new ArrayList<>();
        }
        return cashList;
    }

    public void setCashList(List<String> cashList) {
        this.cashList = cashList;
    }

    public String getTmType() {
        return tmType;
    }

    public void setTmType(String tmType) {
        this.tmType = tmType;
    }

    /**
     * A null printType reads as "00" (whole-order printing) and is stored back.
     */
    public String getPrintType() {
        if (printType == null) {
            printType = "00";
        }
        return printType;
    }

    public void setPrintType(String printType) {
        this.printType = printType;
    }

    public String getPaperWidth() {
        return paperWidth;
    }

    public void setPaperWidth(String paperWidth) {
        this.paperWidth = paperWidth;
    }

    public String getBindType() {
        return bindType;
    }

    public void setBindType(String bindType) {
        this.bindType = bindType;
    }

    public String getPrintIp() {
        return printIp;
    }

    public void setPrintIp(String printIp) {
        this.printIp = printIp;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getTmReserve1() {
        return tmReserve1;
    }

    public void setTmReserve1(String tmReserve1) {
        this.tmReserve1 = tmReserve1;
    }

    public String getTmModel() {
        return tmModel;
    }

    public void setTmModel(String tmModel) {
        this.tmModel = tmModel;
    }

    /**
     * Creates an empty list on the first call, so callers can add ids to it directly.
     */
    public List<Long> getTypesList() {
        if (typesList == null) {
            typesList = new ArrayList<>(1);
        }
        return typesList;
    }

    public void setTypesList(List<Long> typesList) {
        this.typesList = typesList;
    }

    /**
     * Returns the field as it is, so the result can be null; isStalls checks for that.
     */
    public List<String> getStallsList() {
        return stallsList;
    }

    public void setStallsList(List<String> stallsList) {
        this.stallsList = stallsList;
    }

    /**
     * 返回打印机的打印版本是不是逐品打印
     */
    public boolean isOneProductPrint() {
        // Reads the field directly, so a null printType gives false here even though getPrintType
        // would report "00".
        return "01".equals(printType);
    }

    public int getWidth() {
        // Computed on a call that finds width below 1 and then stored; while the stored value is
        // at least 1, later paperWidth changes are not read again.
        if (width < 1) {
            // Any paperWidth other than the 58 and 76 forms, including empty text, "80" or "80mm",
            // keeps the 80 width. For example, "58mm" gives WIDTH_58.
            width = SettingConst.TicketWidth.WIDTH_80;
            if ("58".equals(paperWidth) || "58mm".equals(paperWidth)) {
                width = SettingConst.TicketWidth.WIDTH_58;
            } else if ("76".equals(paperWidth) || "76mm".equals(paperWidth)) {
                width = SettingConst.TicketWidth.WIDTH_76;
            }
        }
        return width;
    }

    /**
     * 返回设备的唯一标识符
     */
    public String getUUID() {
        // This is one of the two keys that equals compares, so two devices with the same serial
        // but different tmTalvatiaId share a UUID yet are not equal.
        return getTmSerialNo();
    }

    /**
     * These category ids are String-typed and kept apart from the Long list typesList, which is
     * the list the matching methods read.
     */
    public List<String> getTypesIdList() {
        return typesIdList;
    }

    public void setTypesIdList(List<String> typesIdList) {
        this.typesIdList = typesIdList;
    }

    /**
     * 判断该设备的桌位状态是否已绑定
     * @return true 代表任意一个桌位已绑定
     */
    public boolean isBindDesk() {
        // Order-type codes "3", "4" and "1" count as desk bindings; isContainsTypes does the
        // matching.
        return isContainsTypes("3", "4", "1");
    }

    /**
     * 判断该设备的外带状态是否已绑定
     * @return true 代表外带或店内任意一个已绑定
     */
    public boolean isBindBack() {
        return isContainsTypes("0", "2");
    }

    /**
     * 判断商品设备是否绑定加急类型
     * @return true 加急订单正常打印
     */
    public boolean isOpenSpeed() {
        // Any value other than "1", including null, turns rush printing off; the field defaults to
        // "1".
        return "1".equals(this.isOpenSpeed);
    }

    /**
     * 判断商品设备是否绑定外带或外卖
     * @return true 外带或外卖
     */
    public boolean isShopBack() {
        return isContainsTypes("0");
    }

    /**
     * 判断商品设备是否绑定店内
     * @return true 店内
     */
    public boolean isCellPrint() {
        return isContainsTypes("2");
    }

    /**
     * 判断商品设备是否包含外带外卖,堂帖,餐台，支付码
     */
    public boolean isBackOrDesk() {
        return isContainsTypes("0", "2", "3", "4", "1");
    }

    /**
     * 判断是否含有一个就行
     * @param mTypes 要匹配的类型
     */
    public boolean isContainsTypes(String... mTypes) {
        // An empty newType is replaced permanently by tmTmsParam, so getNewType returns the
        // fallback after this call. The replacement happens before the argument check, even when
        // no codes are passed.
        if (TextUtils.isEmpty(newType)) {
            if (!TextUtils.isEmpty(tmTmsParam)) {
                newType = tmTmsParam;
            }
        }
        if (mTypes == null || mTypes.length <= 0) {
            return false;
        }
        if (TextUtils.isEmpty(newType)) {
            return false;
        }
        // Each code is searched as a substring of the whole comma-separated text, not as a split
        // element. Example: newType "0,3" checked with isBindDesk's codes "3", "4", "1" finds "3"
        // and returns true.
        for (String temp : mTypes) {
            if (newType.contains(temp)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only deviceType "02" counts as a cloud device.
     */
    public boolean isCloud() {
        return "02".equals(deviceType);
    }

    /**
     * Ticket and label are complementary: any tmReserve1 other than "2", including empty text and
     * null, counts as a ticket printer.
     */
    public boolean isCloudTicket() {
        return !"2".equals(tmReserve1);
    }

    public boolean isCloudLabel() {
        return "2".equals(tmReserve1);
    }

    public boolean isCutRongdaPaper() {
        return cutRongdaPaper;
    }

    /**
     * Derives cutRongdaPaper from tmModel, so it must be called after tmModel is set; until then
     * isCutRongdaPaper returns the default false. An empty tmModel gives false without looking in
     * the list.
     */
    public void initInfo() {
        if (TextUtils.isEmpty(tmModel)) {
            this.cutRongdaPaper = false;
        } else {
            this.cutRongdaPaper = DataConstants.TmModelType.CUT_RONGDA_LIST.contains(tmModel);
        }
    }

    public boolean isProductTypePrint(ProductModel tempModel, OrderProductModel orderProductModel) {
        // orderProductModel must be non-null, while tempModel may be null. With no bound
        // categories, no product prints here.
        if (typesList == null || typesList.size() == 0) {
            return false;
        }
        // A goodsId of 0 is decided only by whether category 0 is bound. The L suffix matters:
        // contains on a Long list would never match a boxed Integer.
        if (orderProductModel.getGoodsId() == 0) {
            return typesList.contains(0L);
        }

        // For a package under whole-order printing with detail type ids, the detail types alone
        // decide and the package's own types are not checked. With an empty detail list, the check
        // falls through to tempModel.
        if (orderProductModel.isPackage() && isCutOrder()) {
            if (orderProductModel.packageGoodsTypeIdList.size() > 0) {
                //支持判断套餐细品的类型是否和档口的设置相同,只要含有其中一个即可
                for (long lon : orderProductModel.packageGoodsTypeIdList) {
                    if (typesList.contains(lon)) {
                        return true;
                    }
                }
                return false;
            }
        }

        if (tempModel == null) {
            return false;
        }
        // Each long is boxed to Long for contains, so matching is by value. Example: types [3, 9]
        // with typesList [9] returns true on the second entry.
        long[] types = tempModel.getTypeIdArray();
        if (types == null || types.length == 0) {
            return false;
        }
        for (long lon : types) {
            if (typesList.contains(lon)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same boxed-Long lookup, for a single category id.
     */
    public boolean isProductTypePrint(long typeId) {
        if (typesList == null || typesList.size() == 0) {
            return false;
        }
        return typesList.contains(typeId);
    }

    /**
     * 是否开启整单打印
     */
    public boolean isCutOrder() {
        return "00".equals(printType);
    }

    /**
     * 判断打印机是否设置了档口
     */
    public boolean isStalls() {
        // Null and empty both mean that no stall is set.
        if (stallsList == null || stallsList.size() == 0) {
            return false;
        }
        return true;
    }

    /**
     * 判断食物是否包含在档口
     */
    public boolean isUseStalls(ProductModel foodProductModel) {
        if (!isStalls()) {
            //没有设置档口
            return false;
        }
        // The product's stall list is read without a null check, so it must be non-null. One stall
        // shared by the printer and the product is enough for a match.
        if (foodProductModel == null || foodProductModel.getStallsList().size() == 0) {
            return false;
        }
        for (String item : stallsList) {
            if (foodProductModel.getStallsList().contains(item)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PrintDeviceModel that = (PrintDeviceModel) o;
        // Null fields are compared safely. It is consistent with hashCode, which uses the same two
        // fields.
        return Objects.equals(tmTalvatiaId, that.tmTalvatiaId) && Objects.equals(tmSerialNo, that.tmSerialNo);
    }

    @Override
    public int hashCode() {
        return Objects.hash(tmTalvatiaId, tmSerialNo);
    }
}
