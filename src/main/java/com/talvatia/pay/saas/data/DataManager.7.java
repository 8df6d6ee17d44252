package com.talvatia.pay.saas.data;

import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.util.ObjectJsonMapper;
import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.ticket.company.NetworkTicketPrint;
import com.talvatia.pay.http.HttpCallback;
import com.talvatia.pay.http.HttpParams;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.cart.CartHelps;
import com.talvatia.pay.saas.http.HttpUri;
import com.talvatia.pay.saas.http.HttpUtils;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.DeskActionWorkManager;
import com.talvatia.pay.saas.manager.DeskStateManager;
import com.talvatia.pay.saas.manager.PrintManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.manager.TableCacheManager;
import com.talvatia.pay.saas.model.DeskFeeRuleModel;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.WineStoreRecordModel;
import com.talvatia.pay.saas.params.NetTicketUpdateParams;
import com.talvatia.pay.saas.params.OrderParams;
import com.talvatia.pay.saas.params.ProductDiscountParams;
import com.talvatia.pay.translate.I18nUtils;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DataManager extends SPData implements DataInterface {

    //存酒  取酒.查询所有存酒取酒记录
    public void getKeepWineRecords( final String queryParams, final OnDataListener listener ){
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put( "queryParams", queryParams );
        HttpUtils.asyncWithUri(HttpUri.GET_KEEP_WINE_LIST, httpParams, new HttpCallback() {
            @Override
            public void onResponse( HttpStatus status ) {

                if( status.success ){
                    try {
                        // If the array cannot be parsed, obj keeps the raw response while success
                        // stays true, so callers may receive either a list or the raw value.
                        JSONArray jsonArray = new JSONArray( status.obj.toString() );
                        List<WineStoreRecordModel> models = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++){
                            WineStoreRecordModel  recordModel =(WineStoreRecordModel) ObjectJsonMapper.parseJsonObject(
                                    jsonArray.optString(i),WineStoreRecordModel.class);
                            models.add(recordModel);
                        }
                        status.obj = models;
                    }catch ( JSONException e){
                        e.printStackTrace();
                    }
                }

                if( listener != null ) listener.callBack( status );
            }
        });
    }

    /**
     * 同步SaasCloud桌态
     */
    public void saasDeskState(final OnDataListener listener ) {
        saasDeskState(null , listener );
    }

    /**
     * 同步SaasCloud桌态
     * @param tableTalvatiaId 查询某一张食桌，如果为空，则查询该门店的所有食桌桌态
     * @param onDataListener
     */
    public void saasDeskState(String tableTalvatiaId , final OnDataListener onDataListener ) {

        HttpParams httpParams = HttpUtils.getHttpParams();

        //没有选择门店
        if( TextUtils.isEmpty( LMAppConfig.shopId ) || "0".equals( LMAppConfig.shopId ) ){
            ActivityManager.getInstance().dismissDialog();
            return;
        }

        // An empty or null tableTalvatiaId means every table of the shop is queried.
        final boolean single = !TextUtils.isEmpty( tableTalvatiaId );

        if( single ){
            //查询当前门店的某一张食桌
            httpParams.put("tableTalvatiaId" , tableTalvatiaId );
        }

        //同步SaaSCloud桌态
        HttpUtils.asyncWithUri( HttpUri.SAAS_HEAVY_QUERY_DESK_STATE , httpParams, new HttpCallback(){

            @Override
            public void onHttpStart() {
                super.onHttpStart();
            }

            @Override
            public void onParseRspData( HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
                if ( httpStatus.success ){

                    // A successful response with no body leaves obj null and success true, so the
                    // listener gets neither a single model nor a list.
                    if (httpStatus.obj == null) {
                        return;
                    }
                    try {

                        //obj字符串
                        String objString = httpStatus.obj.toString();
                        List<DeskInfoModel> deskInfoModels = new ArrayList<>();

                        JSONArray jsonArray = new JSONArray(objString);

                        //查询单张桌台但接口没有返回数据
                        if( single && jsonArray.length() <= 0 ){
                            httpStatus.msg = I18nUtils.getString( R.string.zhuo_tai_zhong_duan_bu_cun_zai );
                            httpStatus.success = false;
                            return;
                        }

                        for (int i = 0; i < jsonArray.length(); i++){

                            JSONObject deskObj = jsonArray.optJSONObject( i );

                            //桌态请求需桌台已经存在才能修改，否则属于桌台一致性修改范畴
                            DeskInfoModel deskInfoModel = SqliteProductManager.getInstance().findDeskInfo(deskObj.optString("tableTalvatiaId"));
                            // Tables not yet stored locally are skipped, since a state update only
                            // applies to an existing desk; adding desks belongs to the consistency
                            // sync.
                            if (deskInfoModel == null){
                                continue;
                            }

                            //更新之前的开始营业时间
                            String oldOpenTm = deskInfoModel.getOpenTm();

                            //加载桌台状态信息
                            deskInfoModel.loadInfo(deskObj);

                            //判断本地和接口返回桌台信息是否相同
                            if (!deskInfoModel.checkOpenTimeSame(oldOpenTm)) {

                                //清除重餐的缓存数据
                                TableCacheManager.getInstance().clearHeavyCache(deskInfoModel.getTermId());
                                httpStatus.code = "600002";

                            }

                            //记录到数据库
                            SqliteProductManager.getInstance().saveOrUpdateDeskInfo(deskInfoModel);

                            deskInfoModels.add( deskInfoModel );

                            //如果查询的是某一张桌台，将状态记录到全局
                            if( single ) {

                                // In single mode obj becomes the last matched model and the global
                                // desk state is pushed; in list mode only the list is returned,
                                // and it may be empty.
                                httpStatus.obj = deskInfoModel;

                                DeskStateManager.getInstance().updateDeskModel(deskInfoModel, true);

                            }

                        }

                        //查询的是多张桌台
                        if( !single ) httpStatus.obj = deskInfoModels;

                    } catch (Exception e) {
                        e.printStackTrace();

                        XLog.i("  saasDeskState  异常错误 : " + e.getMessage() );
                        httpStatus.success = false;
                    }
                }
            }

            @Override
            public void onResponse( HttpStatus httpStatus ) {
                if ( onDataListener != null ) onDataListener.callBack( httpStatus );
            }

        });
    }

    /**
     * 获取某一桌台是否支持某一费用规则
     * @param termId 桌台号
     */
    public void loadTableFeeRule(String termId , final OnDataListener< List<DeskFeeRuleModel> > onDataListener ) {
        final HttpParams httpParams = HttpUtils.getHttpParams();

        // The server takes a list of terminal ids, so the single id is wrapped in a one-element
        // list.
        httpParams.put( "termIdList" , Arrays.asList(termId) );
        httpParams.put( "queryActivityPauseInfo", true );


        HttpUtils.asyncWithUri( HttpUri.SAAS_HEAVY_QUERY_DESK_FEE_RULE, httpParams,  new HttpCallback() {

            @Override
            public void onHttpStart() {
                super.onHttpStart();
            }

            @Override
            public void onParseRspData( HttpStatus status) {
                super.onParseRspData(status);
                List<DeskFeeRuleModel> feeRuleModels = new ArrayList<>();

                // Holidays are read before parsing because rule validity depends on them; this
                // assumes a logged-in user model exists.
                List<String> holidays = LoginCtrl.getInstance().getUserModel().getHolidays();

                if( status.success ){

                    try {
                        JSONArray array = new JSONArray(status.obj.toString());

                        for ( int i = 0 ; i < array.length() ; i++){
                            DeskFeeRuleModel feeRuleModel = (DeskFeeRuleModel) ObjectJsonMapper.parseJsonObject(array.optString(i), DeskFeeRuleModel.class );

                            //选出被选中的费用规则,并且处于有效期内
                            if( feeRuleModel.isSupport() && feeRuleModel.isExpireValid( holidays ) ){
                                feeRuleModel.setKeyAndValue(feeRuleModel.getRuleName(), feeRuleModel.getRuleId());

                                feeRuleModels.add( feeRuleModel );

                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // When parsing fails part way, obj still becomes the rules gathered so far,
                    // and success stays true.
                    status.obj = feeRuleModels;
                }
            }

            @Override
            public void onResponse(HttpStatus status) {
                if ( onDataListener != null )
                    onDataListener.callBack( status );
            }
        });
    }

    /* 全量更新打印设备接口 */
    public void netTicketUpdateAll( final OnDataListener onDataListener ){

        NetTicketUpdateParams params;

        try {
            Collection<NetworkTicketPrint> netTicketPrints = SSDeviceManager.getInstance().getNetTicketActions().values();

            params = new NetTicketUpdateParams();

            params.setPrintTermList( new ArrayList<>(netTicketPrints.size()) );
            for ( NetworkTicketPrint print : netTicketPrints ) {

                // Printers without a device model are left out, since the request needs their
                // terminal id.
                if (print.getPrintDeviceModel() == null)
                    continue;

                List<NetTicketUpdateParams.PrintTermInfoReq> lists = params.getPrintTermList();

                lists.add(new NetTicketUpdateParams.PrintTermInfoReq(print.getPrintDeviceModel().getTmTalvatiaId(), print.getHost()));

            }

            //没有数据，直接不请求
            if( params.getPrintTermList().isEmpty() )
                return ;

        }catch ( Exception e ){
            // Any failure while collecting printers also ends the call silently, with no callback.
            e.printStackTrace();
            return;
        }

        HttpParams httpParams = HttpUtils.getHttpParamJSON(HttpUtils.getHttpParams(), params);

        HttpUtils.asyncWithUri( HttpUri.UPDATE_PRINT_DEVICE_LIST, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus status) {
                if ( onDataListener != null ) onDataListener.callBack( status );
            }
        });
    }

    //快餐下单-支付成功之后绑定之
    public void quickConsumeOrderBind( OrderParams params, final DeskInfoModel deskInfoModel, final OnDataListener<OrderModel>onDataListener){

        HttpParams httpParams = HttpUtils.getHttpParamJSON( params );

        HttpUtils.asyncWithUri( HttpUri.QUICK_CONSUME_ORDER_BIND, httpParams, new HttpCallback() {
            @Override
            public void onResponse( HttpStatus status ) {
                // After a paid quick order is bound, the desk switches to state "02" with the
                // order's amount and number, and its pending heavy dishes are cleared before it is
                // saved.
                if( status.success ){

                    try {

                        String json = status.obj.toString();
                        OrderModel orderModel = (OrderModel) ObjectJsonMapper.parseJsonObject(json, OrderModel.class);
                        //设置 JSON
                        orderModel.setJson( json );

                        //保存到数据库
                        SqliteProductManager.getInstance().saveOrUpdateOrder( orderModel );

                        status.obj = orderModel;

                        //更新桌台金额、状态和订单号
                        deskInfoModel.setOrderAmt( orderModel.getCashierDisAmt() );
                        deskInfoModel.setTableState( "02" );
                        deskInfoModel.setOrderNo( orderModel.getOrderNo() );

                        //清除待下单的菜品
                        CartHelps.clearPeedingHeavyProducts(deskInfoModel);

                        //保存到数据库
                        SqliteProductManager.getInstance().saveOrUpdateDeskInfo( deskInfoModel );
                        //通知更新桌台及订单状态
                        DeskStateManager.getInstance().updateDeskModel(deskInfoModel, false);
                        DeskStateManager.getInstance().updateOrderModel(orderModel, true);

                    } catch (Exception e) {

                        // Any failure here reports failure to the caller, even though the order
                        // may already have been saved.
                        status.success = false;
                        status.msg = I18nUtils.getString( R.string.yi_chang_cuo_wu );
                    }
                }
                if( onDataListener != null ) onDataListener.callBack( status );
            }
        });
    }


    /**
     * 创建订单
     * @param params
     * @param onDataListener
     */
    @Override
    public void saasCreateOrder( OrderParams params, OnDataListener onDataListener) {

        saasCreateOrHandleOrder( params , false , onDataListener );
    }




    /**
     * 创建订单
     * @param orderParams 订单参数
     * @param onDataListener
     */
    public void saasCreateOrHandleOrder(OrderParams orderParams, final boolean isParentPayAndConfirm, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams( orderParams.getOrderCashierId() );

        orderParams.setPayCashierId( LoginCtrl.getInstance().getUserModel().getCashierId() );

        //内部折扣模式参数
        httpParams.put("mergeCouponFlag" , "1" );
        httpParams.put("orderDisChange" , "1" );

        //默认使用线下同步接口请求
        httpParams.offlineRequest = true;

        // "00" for getCashPledgeOrder marks a direct settle; it keeps a light order with member,
        // split or tax data, or a part pay, on the offline create endpoint.
        boolean directJieZhang = "00".equals( orderParams.getCashPledgeOrder() );

        HttpUri saasCreateUri = HttpUri.SAAS_CREATE_ORDER;

        boolean isHeavy = orderParams.isHeavy();

        //在线预下单接口
        if (orderParams.isPreOrder()) {

            saasCreateUri = HttpUri.SAAS_HEAVY_ORDER_PRE_CREATE;

            OrderModel orderModel = CartHelps.orderParmsToOrderModel( orderParams);

            //增加服务费在线处理
            List<OrderParams.ProductParam> servicePriceList = DeskActionWorkManager.getInstance().servicePriceAddOrUpdate(orderModel,
                    SqliteProductManager.getInstance().findDeskInfo( orderParams.getTableTalvatiaId() ), null, false);

            if (servicePriceList != null)
                orderParams.detailList.addAll( servicePriceList );

            //添加押金
            final DeskInfoModel deskInfoModel = SqliteProductManager.getInstance().findDeskInfo( orderParams.getTableTalvatiaId() );

            long cashPleageNo = CartHelps.getValidTableDepositOrderNo( deskInfoModel );
            orderParams.setCashPledgeOrderNo( cashPleageNo );
            // A pledge order number above 100 turns on part pay with "1"; anything else, including
            // zero or a negative value when no valid deposit is found, sends an empty string
            // instead.
            orderParams.setPartPay( cashPleageNo > 100 ? "1" : "" );

            if (deskInfoModel != null)
                orderParams.setReserveNo(deskInfoModel.getReserveNo()); //设置预定单编号
        } else {

            boolean isPartPay = "1".equals( orderParams.getPartPay() );

            //传递会员 传递拆单结账请求 传递税费信息
            boolean hasExtraInfo = orderParams.getPlaceOrderMemberDisReqData() != null ||
                    orderParams.getGroupPayReqData() != null ||
                    (orderParams.getOrderTaxInfoList() != null && !orderParams.getOrderTaxInfoList().isEmpty());

            // Heavy orders always go to the online multi-create endpoint and never use the offline
            // path, whatever the other flags say.
            if ( isHeavy ) {
                //重餐点单只能在线请求
                saasCreateUri = HttpUri.SAAS_HEAVY_ORDER_MULTI_CREATE;
                httpParams.offlineRequest = false;

            } else if ( !directJieZhang && ( hasExtraInfo || isPartPay ) ) {
                //轻餐带附加信息或部分结单时在线下单
                saasCreateUri = HttpUri.SAAS_LIGHT_CREATE_ORDER;
                httpParams.offlineRequest = false;
            }
        }

        HttpUtils.getBaseParamJSON( httpParams, orderParams);

        // The chosen endpoint is copied into a final local so the callback can tell which branch
        // built the request when deciding on printing and confirmation.
        final HttpUri finalHttpUri = saasCreateUri;
        HttpUtils.asyncWithUri( saasCreateUri, httpParams, new HttpCallback() {

            @Override
            public void onHttpStart() {
                super.onHttpStart();
                if( orderParams.showProgress )
                    ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onParseRspData( HttpStatus status) {
                super.onParseRspData(status);
                if( status.success ){
                    OrderModel orderModel = null;
                    try {

                        String json = status.obj.toString();
                        orderModel = (OrderModel) ObjectJsonMapper.parseJsonObject(json, OrderModel.class);
                        //设置 JSON
                        orderModel.setJson(json);

                        //在线预点单需要打印，酒吧模式除外
                        boolean isPrintHeavy = HttpUri.SAAS_HEAVY_ORDER_PRE_CREATE == finalHttpUri && !ConstHelps.isBarBusiOrder( orderModel );

                        //点菜单在下发分区打印时，就当成已经确认了
                        if( finalHttpUri == HttpUri.SAAS_HEAVY_ORDER_MULTI_CREATE ){

                            // A multi-create order counts as confirmed at once, because handing it
                            // to zone printing is treated as confirmation.
                            orderModel.isConfirmOrder = true;

                            //整单支付已经支付完成的还是要打印小票
                            if( orderParams.isAllBefourPay() ){

                                //全部前支付，必须强制打印
                                orderParams.doNotPrint = false;

                                isPrintHeavy = true;

                            }
                        }

                        // With doNotPrint set, only the customer copy is printed; a printer
                        // failure is logged and swallowed so the order is still stored and
                        // returned.
                        if( orderParams.doNotPrint ){
                            SqliteProductManager.getInstance().saveOrUpdateOrder( orderModel, true );
                            try {
                                PrintManager.getInstance().printCustomerOrder( orderModel );

                            } catch (Exception e) {
                                e.printStackTrace();
                                XLog.i("  saasCreateOrHandleOrder printCustomerOrder  打印机报错 : " + e.getMessage() );
                            }
                        } else {

                            if( isPrintHeavy ) {
                                //打印工作
                                try {
                                    PrintManager.getInstance().printHeavyOrder( orderModel );
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    XLog.i("  saasCreateOrHandleOrder printHeavyOrder  打印机报错 : " + e.getMessage() );
                                }
                            }

                            //保存本地
                            SqliteProductManager.getInstance().saveOrUpdateOrder( orderModel );
                        }

                        //设置自定义对象
                        status.obj = orderModel;

                    } catch (Exception e) {
                        e.printStackTrace();
                        status.msg = I18nUtils.getString( R.string.yi_chang_cuo_wu );
                        XLog.i("  saasCreateOrHandleOrder  异常错误 : " + e.getMessage() );
                        status.success = false;
                    }

                    // This desk update runs even when parsing failed above; orderModel is then
                    // null and the desk is left untouched. Credit orders never change the desk.
                    try {
                        //更新到桌台中
                        if( orderParams.isHeavy() && orderModel != null && !orderModel.isCreditOrder() ){

                            DeskInfoModel deskInfoModel = SqliteProductManager.getInstance().findDeskInfo( orderParams.getTableTalvatiaId() );

                            if( deskInfoModel != null ) {
                                // A finished order frees the desk through reset; otherwise the
                                // desk takes the order number, amount and state "02" from the
                                // response.
                                if (orderModel.isDoneOrder()) {
                                    //已经结单直接重置
                                    deskInfoModel.reset();
                                } else {
                                    deskInfoModel.setOrderNo(orderModel.getOrderNo());
                                    deskInfoModel.setThirdOrderNo(orderModel.getThirdOrderNo());
                                    deskInfoModel.setTableState("02");
                                    deskInfoModel.setOrderAmt(orderModel.getCashierDisAmt());
                                    deskInfoModel.setEatingModel( orderModel.getOrderModel() );
                                    deskInfoModel.setIsOrderLocked( orderModel.getIsOrderLocked() );
                                    deskInfoModel.setIsPrintSettleList( orderModel.getIsPrintSettleList() );
                                }
                                SqliteProductManager.getInstance().saveOrUpdateDeskInfo(deskInfoModel);

                                //桌台状态全局更新
                                DeskStateManager.getInstance().updateDeskModelUseAmt( deskInfoModel );

                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onResponse( HttpStatus status ) {
                if( orderParams.showProgress )
                    ActivityManager.getInstance().dismissDialog();

                if( onDataListener != null ) onDataListener.callBack( status );
            }
        });
    }

    /**
     * 创建预定订单
     * @param orderParams 订单参数
     * @param onDataListener
     */
    public void createReserveOrder(OrderParams orderParams, final OnDataListener<OrderModel> onDataListener ) {

        HttpParams httpParams = HttpUtils.getHttpParams( orderParams.getOrderCashierId() );

        //内部折扣模式参数
        httpParams.put("mergeCouponFlag" , "1" );

        orderParams.setPayCashierId( LoginCtrl.getInstance().getUserModel().getCashierId() );
        // The "RESERVE_ORDER" flag makes the ordinary create endpoint build a reservation; this
        // request never goes offline.
        orderParams.setReserveOrder( "RESERVE_ORDER" );

        HttpUri httpUri = HttpUri.SAAS_CREATE_ORDER;

        HttpUtils.getBaseParamJSON( httpParams, orderParams );

        HttpUtils.asyncWithUri( httpUri, httpParams, new HttpCallback() {

            @Override
            public void onHttpStart() {
                super.onHttpStart();
                if( orderParams.showProgress )
                    ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onParseRspData(HttpStatus status) {
                super.onParseRspData(status);
                if( status.success ){

                    try {

                        String json = status.obj.toString();
                        OrderModel orderModel = (OrderModel) ObjectJsonMapper.parseJsonObject(json, OrderModel.class);

                        //设置 JSON
                        orderModel.setJson(json);

                        //保存本地
                        SqliteProductManager.getInstance().saveOrUpdateOrder(orderModel);
                        //设置自定义对象
                        status.obj = orderModel;

                    } catch (Exception e) {
                        e.printStackTrace();
                        status.success = false;
                        status.msg = I18nUtils.getString( R.string.yi_chang_cuo_wu );

                        XLog.i("  createReserveOrder  异常错误 : " + e.getMessage() );

                    }

                }
            }

            @Override
            public void onResponse(HttpStatus status) {
                if( orderParams.showProgress )
                    ActivityManager.getInstance().dismissDialog();
                if( onDataListener != null )
                    onDataListener.callBack(status);
            }

        });
    }

    /**
     * 菜品订单-增，减
     * @param oldDeskInfoModel 点单请求原桌台
     * @param oldOrderModel 点之前的老订单
     * @param countProductParam  原订单参数
     * @param isAddProduct 是否是非首点加菜
     * @param onDataListener
     */
    public void orderUpdateCountProduct(
            final DeskInfoModel oldDeskInfoModel,
            OrderModel oldOrderModel,
            ProductDiscountParams countProductParam,
            boolean isAddProduct,
            final OnDataListener< OrderModel > onDataListener
    ){

        // 增菜/改菜
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.offlineRequest = LMAppConfig.ENABLE_OFFLINE;

        HttpUri saasHttpUri = HttpUri.SAAS_HEAVY_ORDER_UPDATE_COUNT;

        //多菜加菜
        if( countProductParam.detailList != null && countProductParam.detailList.size() > 1 ){

            saasHttpUri = HttpUri.SAAS_HEAVY_BATCH_ADD_OR_CHANGE_DISH;

            //仅保存菜品
            httpParams.put("onlyUpdateDishs" , "1" );

        }else {

            if( isAddProduct ) {

                List<Long> detailNos = new ArrayList<>();
                List<String> thirdDetailNos = new ArrayList<>();
                for( OrderParams.ProductParam productParam : countProductParam.getDetailList() ){
                    detailNos.add( productParam.detailNo );
                    // Third-party detail numbers are added only when present, so this list can be
                    // shorter than detailNos.
                    if( !TextUtils.isEmpty(productParam.thirdDetailNo) ) thirdDetailNos.add(productParam.thirdDetailNo);
                }

                //新增菜品必须传递 message
                httpParams.put("message", ObjectJsonMapper.toJson( getDishCountChangeMsg( oldOrderModel , detailNos , thirdDetailNos ) ) );
            }
        }

        // The order number is a signed parameter, concatenated with "" so it is sent as a string.
        httpParams.putSignParam("orderNo" , countProductParam.getOrderNo() + "" );

        httpParams.put("thirdOrderNo" , countProductParam.getThirdOrderNo() );

        HttpUtils.getHttpParamJSON( httpParams, countProductParam );

        HttpUtils.asyncWithUri( saasHttpUri, httpParams, new HttpCallback() {

            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus status) {

                ActivityManager.getInstance().dismissDialog();

                if ( status.success ){

                    try {

                        String json = status.obj.toString();
                        OrderModel orderModel = (OrderModel) ObjectJsonMapper.parseJsonObject(json, OrderModel.class);
                        // A null parse result skips the order updates, yet it is still saved and
                        // returned as obj. Parse errors are swallowed here, so success stays true.
                        if( orderModel != null ) {
                            //设置 JSON
                            orderModel.setJson(json);

                            //刷新订单状态
                            DeskStateManager.getInstance().updateOrderModel( orderModel );

                            //点菜单在下发分区打印时，就当成已经确认了
                            DeskActionWorkManager.getInstance().payAfterEatConfirmPrint( orderModel );

                            //设置实收金额
                            oldDeskInfoModel.setOrderAmt( orderModel.getCashierDisAmt() );
                        }

                        //保存本地
                        SqliteProductManager.getInstance().saveOrUpdateOrder(orderModel);

                        //设置自定义对象
                        status.obj = orderModel;

                    }catch (Exception e){
                    }

                    //保存桌信息
                    SqliteProductManager.getInstance().saveOrUpdateDeskInfo( oldDeskInfoModel );
                }
                if( onDataListener != null ) onDataListener.callBack( status );
            }
        });
    }

}
