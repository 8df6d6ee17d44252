/*
 * Declares the network operations the cashier app calls: shift statistics, order creation, payment
 * query, cancellation and handling, product and stock data, sales statistics, table QR codes, scan
 * login, shop registration, reservations and desk messages. Most methods return void and deliver
 * their outcome later through an OnDataListener, whose callBack receives an HttpStatus wrapping
 * the payload. A few, such as productList, productSpecList, productCountList, productUpdate and
 * countOrderPoint, instead return the HttpStatus directly, so their caller holds the result once
 * the call returns. Methods taking a raw OnDataListener hand callers an untyped HttpStatus whose
 * payload they must cast themselves.
 */
package com.talvatia.pay.saas.data;

import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.config.netmodel.NetConfigModel;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.model.CashierShiftStatisticsModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.ProductSpecModel;
import com.talvatia.pay.saas.model.SalesGoodsStatisModel;
import com.talvatia.pay.saas.model.AddProductData;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.FuncMenuModel;
import com.talvatia.pay.saas.model.PrintTakeWineModel;
import com.talvatia.pay.saas.model.SearchBarcodeProductModel;
import com.talvatia.pay.saas.model.TableInfoModel;
import com.talvatia.pay.saas.params.DeskReserveStatusParams;
import com.talvatia.pay.saas.params.ProductTypeSortModel;
import com.talvatia.pay.saas.params.RegisterParams;
import com.talvatia.pay.saas.params.vip.CountPointParams;
import com.talvatia.pay.saas.params.ChangeProductCountParams;
import com.talvatia.pay.saas.params.OrderParams;
import com.talvatia.pay.saas.params.OrderQueryParams;
import com.talvatia.pay.saas.params.PageParams;

import java.util.List;

/**
 *  @描述 定义网络请求相关接口方法
 */
public interface DataInterface {

    /**
     * 查询班次数据
     * @param callBack
     */
    void cashierShiftInfo(String shopId, OnDataListener<CashierShiftStatisticsModel> callBack);

    /**
     * 查询班次数据
     * @param callBack
     */
    void cashierShiftInfo(String shopId,String startTime,String endTime,OnDataListener<CashierShiftStatisticsModel> callBack);

    /**
     * 上传系统设置信息
     * @param configJson
     * @param callBack
     */
    void uploadSystemConfig(NetConfigModel configJson, OnDataListener callBack);

    /**
     * 获取进货列表
     * @param typeIds
     * @param callBack
     */
    void getGoodsPurchaseList(PageParams typeIds, OnDataListener callBack);

    /**
     * 未支付和部分支付取消订单
     * @param type
     * @param orderBean
     * @param remark
     * @param listener
     */
    void orderCancel(DataConstants.CancelType type, OrderModel orderBean, String remark, OnDataListener listener);

    /**
     * 绑定订单和配送员信息
     * @param orderNo 订单号
     * @param listener
     */
    void orderCourierLocation(String orderNo, OnDataListener listener);

    /**
     * 订单处理 目前只推送操作类型
     * @param orderModel object
     * @param handleType object
     * @param listener  object
     */
    void orderHandle(OrderModel orderModel, String handleType, OnDataListener listener);


    /**
     * 客显创建支付订单
     * @param orderParams
     * @param callBack
     */
    void saasCreateOrder(OrderParams orderParams, OnDataListener callBack);


    /**
     * Looks up the payment state of the order identified by orderSn; the listener is raw, so the
     * compiler does not check the payload's type.
     */
    void saasPayStateQuery(String orderSn, OnDataListener callBack);

    /**
     * 获取订单列表
     *
     * @param orderQueryParams callBack
     */
    void getOrderList(OrderQueryParams orderQueryParams, OnDataListener<List<OrderModel>> callBack);

    /**
     * Sends the product detail as one String and returns a raw HttpStatus instead of using a
     * listener.
     */
    HttpStatus productUpdate(String productDetail);


    /**
     * The payload is typed only as Object, so callers have to convert it themselves.
     */
    void getManufacturerList(OnDataListener<Object> callBack);

    @Deprecated
    void productPicZip(OnDataListener<String> callBack);


    /**
     * 商品列表
     * @param updateTime
     * @return
     */
    HttpStatus<List<ProductModel>> productList(long updateTime);
    /**
     * 商品SKU列表
     * @param skuIds
     * @return
     */
    HttpStatus<List<ProductSpecModel>> productSpecList(List<Long> skuIds);

    /**
     * 商品库存获取
     * @param skus
     * @return
     */
    HttpStatus<List<ChangeProductCountParams.CountProduct>> productCountList(ChangeProductCountParams skus);

    /**
     * 商品进货，商品盘点
     * @param takeStock 进货，盘点时为true，报损时为false
     * @param productCode 出入库单编号，进货和盘点为空，报损为输入值
     * @param params
     * @param listener
     */
    void takeStock(boolean takeStock, String productCode, ChangeProductCountParams params, OnDataListener listener);

    /**
     * The listener is typed with CashierShiftStatisticsModel, so the logout response carries the
     * same shift statistics type as cashierShiftInfo.
     */
    void logout(String token, String userId, OnDataListener<CashierShiftStatisticsModel> cashierShiftStatisticsModelOnDataListener);

    void getSalesGoodsList(String shopId, OnDataListener<SalesGoodsStatisModel> onDataListener);

    void getSalesGoodsSpacList(String shopId, OnDataListener<SalesGoodsStatisModel> onDataListener);

    /**
     * Same as the two-argument overload but with startTime and endTime added, mirroring the
     * cashierShiftInfo overloads.
     */
    void getSalesGoodsSpacList(String shopId, String startTime, String endTime, OnDataListener<SalesGoodsStatisModel> onDataListener);

    // Product, table, login and reservation requests (DataManager implements them).
    void updateProductPrice(AddProductData product, OnDataListener onDataListener);

    void batchProductTypesSort(List<ProductTypeSortModel> productList, OnDataListener onDataListener);

    /**
     * Delivers an AddProductData, the same type updateProductPrice accepts.
     */
    void querySpProductInfo(long goodsId, OnDataListener<AddProductData> onDataListener);

    void queryShopCashierMenuList(OnDataListener<List<FuncMenuModel>> onDataListener);

    void productSeachBarcode(String barcode, OnDataListener<List<SearchBarcodeProductModel>> onDataListener);

    void addGoodsType(String goodsTypeName, OnDataListener onDataListener);

    void registerShop(RegisterParams registerParams, OnDataListener listener);

    /**
     * Paged by pageIndex and pageSize within the area given by areaId.
     */
    void getTableListForQRCode(String areaId, int pageIndex, int pageSize, OnDataListener<List<TableInfoModel>> onDataListener);

    void changeTableQrCode(TableInfoModel mode, OnDataListener onDataListener);

    void scanLogin(String verifyCode, String loginAppSn, String loginState, OnDataListener<Object> onDataListener);

    /**
     * The created table comes back as a TableInfoModel, the type changeTableQrCode and
     * getTableListForQRCode also use.
     */
    void generateQRCode(String tableNm, long tableSn, long areaId, OnDataListener<TableInfoModel> onDataListener);

    void tableDelete(long tableId, OnDataListener<TableInfoModel> onDataListener);

    /**
     * Like productList, this returns the raw HttpStatus directly rather than through a listener.
     */
    HttpStatus countOrderPoint(CountPointParams p);

    void getTodayReserveList(OnDataListener onDataListener);

    /**
     * Overload of getTodayReserveList that also takes a reserveId.
     */
    void getTodayReserveList(String reserveId, OnDataListener onDataListener);

    void deskReverveUpdateStatus(DeskReserveStatusParams params, OnDataListener onDataListener);

    void sendKeepWineMsg(PrintTakeWineModel info, OnDataListener onDataListener);

    void sendRecreationTempTurnLightMsg(DeskInfoModel info, int actionType, OnDataListener onDataListener);

    /**
     * Unlike orderCourierLocation, which takes a String order number, this takes orderNo as a
     * long.
     */
    void sendBackTicketNotifyMsg(DeskInfoModel info, long orderNo, String notifyMsg, OnDataListener onDataListener);
}
