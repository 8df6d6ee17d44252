package com.talvatia.pay.saas.data;

import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.util.ObjectJsonMapper;
import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.http.HttpCallback;
import com.talvatia.pay.http.HttpParams;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.BaseActivity;
import com.talvatia.pay.saas.cart.CartHelps;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.http.HttpUri;
import com.talvatia.pay.saas.http.HttpUtils;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.jarmodel.member.MemberRmkValue;
import com.talvatia.pay.saas.listener.Callback;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.DeskStateManager;
import com.talvatia.pay.saas.manager.OrderManager;
import com.talvatia.pay.saas.manager.PrintManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.CartAction;
import com.talvatia.pay.saas.model.DeskAreaModel;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.PrintDeviceModel;
import com.talvatia.pay.saas.model.RemoveDetail;
import com.talvatia.pay.saas.model.UserModel;
import com.talvatia.pay.saas.params.RufendOrderParams;
import com.talvatia.pay.saas.params.VipPayParams;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.MmkvUtil;
import com.talvatia.pay.saas.voice.VoiceSpeaker;
import com.talvatia.pay.translate.I18nUtils;
import com.google.gson.reflect.TypeToken;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Client-side data layer: every request method posts through HttpUtils and hands the HttpStatus to
 * the listener, after the callback has replaced obj with parsed models or set success to false on
 * a parse failure.
 */
public class DataManager extends SPData implements DataInterface {

	/**
	 * Printer lookups keyed by device UUID, rebuilt on every handlePrintList call. A cloud printer
	 * bound to back printing goes only into the cloud map and is never added to the other three.
	 */
	private HashMap<String, PrintDeviceModel> printBackDeviceHash = new HashMap<>();
	private HashMap<String, PrintDeviceModel> printCloudBackDeviceHash = new HashMap<>();
	private HashMap<String, PrintDeviceModel> printTicketDeviceHash = new HashMap<>();
	private HashMap<String, PrintDeviceModel> printCellDeviceHash = new HashMap<>();
	/**
	 * Unit code to name cache. It is filled lazily the first time getUnitName finds it empty.
	 */
	private HashMap<String, String> unitHash = new HashMap<>();

	/**
	 * 加载桌位区域 一对多 所有桌位
	 * @param sycnDesk 是否同步 桌号
	 * @param dataListener
     */
	public void loadDeskArea(final  boolean sycnDesk, final OnDataListener<List<DeskAreaModel>> dataListener) {
		// Loads areas, then, when sycnDesk is true, chains into loadDeskInfoList. In that case the
		// listener is answered by the desk state refresh, not here.
		HttpParams params = HttpUtils.getHttpParams();
		HttpUtils.asyncWithUri(HttpUri.DESK_AREA_LIST, params,
				new HttpCallback() {
					@Override
					public void onResponse(HttpStatus httpStatus) {
						if (httpStatus.success) {
							// 成功后清空
						try {
							// Local desk data is cleared only after a successful response, so a
							// failed request leaves the cached desks in place.
							SqliteProductManager.getInstance().clearDeskData();
							JSONArray responseJson = (JSONArray) httpStatus.obj;
							// Stays null for an empty array, so saveOrUpdateDeskAreas receives
							// null rather than an empty list.
							List<DeskAreaModel> list = null;
							if (responseJson != null && responseJson.length() > 0){
								list = new ArrayList<>(responseJson.length());
								for (int i = 0; i < responseJson.length(); i++) {
									JSONObject obj =  responseJson.optJSONObject(i);
									DeskAreaModel deskModel = new DeskAreaModel();
									deskModel.parseResponse(obj);
									list.add(deskModel);
								}
							}

							// 强制重新刷新桌台数据
							 SqliteProductManager.getInstance().saveOrUpdateDeskAreas(list);
							 httpStatus.obj = list;
						} catch (Exception e) {
							e.printStackTrace();
						}
						// With sycnDesk true and a failed area request, neither branch calls the
						// listener, so the caller gets no callback.
						if (sycnDesk) {
							loadDeskInfoList(dataListener);
						}
						}
						if (!sycnDesk && dataListener != null) {
							dataListener.callBack(httpStatus);
						}
					}
				});
	}

	/**加载所有的桌号
	 * 
	 * @param dataListener
	 */
	public void loadDeskInfoList(final OnDataListener dataListener) {
		HttpParams params = HttpUtils.getHttpParams();
		HttpUtils.asyncWithUri(HttpUri.DESK_INFO_LIST, params,
				new HttpCallback() {
					@Override
					public void onResponse(HttpStatus httpStatus) {
					if(httpStatus.success){
						try {
							JSONArray responseJson = (JSONArray)httpStatus.obj;
							// responseJson.length() runs before the null check below, so a null
							// body throws here and is caught. obj is then left unconverted, but
							// the desk refresh still runs.
							ArrayList<DeskInfoModel> list = new ArrayList<>(responseJson.length());
							if (responseJson != null && responseJson.length() > 0){
								for (int i = 0; i < responseJson.length(); i++) {
									JSONObject obj = responseJson.optJSONObject(i);
									// An existing local desk with the same termId is reused and
									// overwritten by the JSON, which keeps its local-only fields.
									DeskInfoModel deskModel = SqliteProductManager.getInstance().findDeskInfo(obj.optString("termId"));
									if (deskModel == null) {
										deskModel = new DeskInfoModel();
									}
									deskModel.parseWithJSON(obj);
									list.add(deskModel);
								}
							}
							SqliteProductManager.getInstance().saveOrUpdateDeskInfos(list);
							httpStatus.obj = list;
						} catch (Exception e) {
							e.printStackTrace();
						}
						// On success the listener is passed on to the refresh rather than called
						// directly.
						DeskStateManager.getInstance().refreshAllDesk(false,"loadDeskInfoList",dataListener);
					} else {
						if (dataListener != null){
							dataListener.callBack(httpStatus);
						}
					}
					}
				});
	}


	/**
	 * 匹配合管桌位 添加或更新子桌位信息
	 */
	public void getSubTableListOrAdd(DeskInfoModel parentModle, final OnDataListener dataListener) {
		HttpParams params = HttpUtils.getHttpParams();
		String termId = parentModle.getTermId();
		// The server expects the parent's id. For a child desk this is its parent, otherwise the
		// desk itself.
		String parentTermId = parentModle.isChildDeskModel() ? parentModle.getParentTermId() : termId;
		params.put("parentTableTalvatiaId", parentTermId);//这里需要传父桌台id
		HttpUtils.asyncWithUri(HttpUri.DESK_SUB_ADD_OR_LIST, params,new HttpCallback() {
			@Override
			public void onResponse(HttpStatus httpStatus) {
				if (httpStatus.success) {
					try {
						String body = httpStatus.obj.toString();
						DeskInfoModel jsonModel = ObjectJsonMapper.parseJsonObject(body,
								DeskInfoModel.class);// 只会返回一个
						// The server returns a single desk, which is reset before it is stored
						// locally.
						jsonModel.reset();
						SqliteProductManager.getInstance().saveOrUpdateDeskInfo(jsonModel);
						httpStatus.obj = jsonModel;

					} catch (Exception e) {
						XLog.e("添加子桌台异常！" , e);
						httpStatus.success = false;
						httpStatus.msg = I18nUtils.getString(R.string.tian_jia_zi_zhuo_tai_yi_chang_i);
					}
				}

				if (dataListener != null){
					dataListener.callBack(httpStatus);
				}
			}
		});
	}

	/**加载网络打印机以及支持打印的类型.
	 * @param dataListener
	 */
	public void loadNetPrintAndPdTypes(final OnDataListener dataListener) {
		HttpParams params = HttpUtils.getHttpParams();
		params.put("type", "1");//类型：1网络
		HttpUtils.asyncWithUri(HttpUri.GET_PRINT_DEVICE_PD_TYPES, params,
				new HttpCallback() {

					// Parsing runs in onParseRspData, before onResponse, so the printer maps are
					// ready when the listener fires.
					@Override
					public void onParseRspData(HttpStatus httpStatus) {
						super.onParseRspData(httpStatus);
						String list = "";
						if (httpStatus.success){
							list = httpStatus.obj.toString();
							// Successful lists are cached under "networkDeviceList" so
							// handlePrintList can fall back to them when a request fails.
							MmkvUtil.put("networkDeviceList",list);

						}
						// Overwrites the HTTP result. A failed request that has a usable cached
						// list is still reported as a success.
						httpStatus.success = handlePrintList(list);
					}

					@Override
					public void onResponse(HttpStatus httpStatus) {
						if(dataListener!=null) {
							dataListener.callBack(httpStatus);
						}
					}
				});

	}

	private boolean handlePrintList(String responseJson) {
		// Tells SSDeviceManager whether the list is fresh from the server or comes from the cache.
		boolean isFromRequest = true;
		if (TextUtils.isEmpty(responseJson)) {
			isFromRequest = false;
			responseJson = MmkvUtil.get("networkDeviceList", "");
		}
		if (!TextUtils.isEmpty(responseJson)) {
			try {
				// The maps are cleared before parsing. If parsing then throws, they stay empty and
				// the method returns false.
				printTicketDeviceHash.clear();
				printBackDeviceHash.clear();
				printCloudBackDeviceHash.clear();
				printCellDeviceHash.clear();
				List<PrintDeviceModel> list = ObjectJsonMapper
						.parseJsonList(responseJson,
								new TypeToken<List<PrintDeviceModel>>() {
								});
				if (list != null && !list.isEmpty()) {
					for (PrintDeviceModel deviceModel : list) {
						if (deviceModel.isCloud() && deviceModel.isBindBack()) {
							// A device can fall into several non-cloud maps at once, for example
							// one that is bound to the desk and is also a cell printer.
							printCloudBackDeviceHash.put(deviceModel.getUUID(), deviceModel);
						} else {

							if (deviceModel.isBindDesk()) {
								printTicketDeviceHash.put(deviceModel.getUUID(), deviceModel);
							}

							if (deviceModel.isBindBack()) {
								printBackDeviceHash.put(deviceModel.getUUID(), deviceModel);
							}

							if (deviceModel.isCellPrint()) {
								printCellDeviceHash.put(deviceModel.getUUID(), deviceModel);
							}
						}
					}
				}
				// 打印机名称缓存
				SSDeviceManager.getInstance().loadNetTickets(list,isFromRequest);
				return true;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return false;

	}


	/**
	 * 正常或异常 菜品整单退/部分退(非核销)
	 * @param wxRufendModel
	 * @param dataListener
     */
	public void orderRefundAmtNoVerify(final RufendOrderParams wxRufendModel, final OnDataListener dataListener) {

		// Orders that can still be paid and have more than one payment record take the separate
		// multi-pay refund endpoint and stop here.
		if(wxRufendModel.orderModel != null && wxRufendModel.orderModel.isCanPay()&&wxRufendModel.orderModel.isMorePayList()){
			orderMultiPayRefundAmt(wxRufendModel,dataListener);
			return;
		}

		HttpParams params = HttpUtils.getHttpParams();
		params.putSignParam("orderNo", wxRufendModel.orderNo + "");
		HttpUri uri = HttpUri.SAAS_ORDER_REFUND;
		// Parent orders that are payable or not yet paid successfully use the multi-order refund
		// endpoint.
		if(wxRufendModel.orderModel != null && wxRufendModel.orderModel.isParentOrder() && (wxRufendModel.orderModel.isCanPay() || wxRufendModel.orderModel.isPayNotSuccess())){
			uri = HttpUri.SAAS_MULIT_ORDER_REFUND;
		}

		if(uri == null){
			HttpStatus httpStatus = new HttpStatus<>();
			httpStatus.msg = I18nUtils.getString(R.string.bu_zhi_chi_dang_qian_cao_zuo);
			if (dataListener != null) {
				dataListener.callBack(httpStatus);
			}
			return ;
		}

		// isOnlyRefund is sent only when there is no batch refund list; otherwise the batch list
		// is sent in its place.
		if (wxRufendModel.batchRefundList.isEmpty()) {
			params.put("isOnlyRefund", Boolean.toString(wxRufendModel.isOnlyRefund));
		}else{
			try {
				JSONArray batchRefundArray = new JSONArray(ObjectJsonMapper.toJson(wxRufendModel.batchRefundList));
				params.put("batchRefundList", batchRefundArray);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		params.put("refundAmt", Long.valueOf(wxRufendModel.refundAmt));
		params.put("aggregationCoupon", "1");
		params.put("cancelReason", wxRufendModel.cancelReason);
		params.put("needAudit", Boolean.valueOf(wxRufendModel.needAudit));
		params.put("supportMultiRefund",wxRufendModel.supportMultiRefund);
		params.put("supportMobileMultiPayRefund","1");


		// Print type codes sent to the server: "2" is added for the back-ticket flag and "99" for
		// the ticket flag.
		List<String> printTypeList = new ArrayList<>();
		if (wxRufendModel.isPrintBackTicket) {
			printTypeList.add("2");
		}

		if (wxRufendModel.isPrintTicket) {
			printTypeList.add("99");
		}

		if (!TextUtils.isEmpty(wxRufendModel.message)) {
			params.put("message", wxRufendModel.message);
		}
		params.put("printTypeList", printTypeList);
		params.put("canBackStock", Boolean.toString(wxRufendModel.canBackStock));
		// Detail numbers used for the cancel kitchen print. These are the removed details on a
		// partial refund, or every detail of the order when the whole order is refunded.
		final List<Long> pckDetailNoList = new ArrayList<Long>();
		// 是否部分退款
		if (! wxRufendModel.removeDetailList.isEmpty() ) {
			try {
				JSONArray openidShowTipsJSON = new JSONArray(ObjectJsonMapper.toJson(wxRufendModel.removeDetailList));
				params.put("removeDetailList",openidShowTipsJSON);
			} catch (JSONException e) {
				e.printStackTrace();
			}

			for (RemoveDetail removeDetail : wxRufendModel.removeDetailList) {
				pckDetailNoList.add(removeDetail.detailNo);
			}

		}else{

			if(wxRufendModel.orderModel != null) {
				List<OrderProductModel> orderProductModels = wxRufendModel.orderModel.getDetailList();

				for (OrderProductModel orderProductModel : orderProductModels) {
					pckDetailNoList.add(orderProductModel.getDetailNo());
				}
			}
		}

		HttpUtils.asyncWithUri(null, uri, params, new HttpCallback() {

			@Override
			public void onHttpStart() {
				super.onHttpStart();
				ActivityManager.getInstance().showDialog();
			}

			@Override
			public void onResponse(HttpStatus httpStatus) {
				ActivityManager.getInstance().dismissDialog();
				if (httpStatus.success) {
					try {
						String orderString = httpStatus.obj.toString();
						// The caller's OrderModel is updated in place with state, refund amount,
						// reason, update time and JSON, so any screen holding it sees the refund.
						OrderModel originalOrderModel = wxRufendModel.orderModel;
						if (originalOrderModel != null && originalOrderModel.isDeposit()) {
							// Deposit orders release the table's deposit order number once the
							// refund succeeds.
							CartHelps.resetTableDepositOrderNo(originalOrderModel.getTableTalvatiaId());
						}
						OrderModel tempOrderModel = ObjectJsonMapper
								.parseJsonObject(orderString,
										OrderModel.class);
						// The response is treated as carrying the product list and is stored with
						// its raw JSON.
						tempOrderModel.setHasPckList(true);
						tempOrderModel.setJson(orderString);
						if (originalOrderModel != null) {
							originalOrderModel.setOrderState(tempOrderModel.getOrderState());//有部分退款和全部退款
							originalOrderModel.setRefundAmt(tempOrderModel.getRefundAmt());
							originalOrderModel.setOrderCancelReason(tempOrderModel.getOrderCancelReason());
							originalOrderModel.setRecUpdTm(tempOrderModel.getRecUpdTm());
							originalOrderModel.setJson(orderString);
						}
						tempOrderModel.needPrint = true;
						VoiceSpeaker.getInstance().speakRefundAmt(wxRufendModel.refundAmt);

						// 本地打印
						if (SSAppConfig.getLocalConfig().isDcbLocalPrintOrdericket() && tempOrderModel.isRefundOrder() && wxRufendModel.isPrintTicket) {
							PrintManager.getInstance().printOrder(tempOrderModel,false);
						}

						// Kitchen cancel tickets are printed here only outside the desk project.
						if(!LMAppConfig.isDeskProject()){
							if (wxRufendModel.isPrintBackTicket) {
								if (!pckDetailNoList.isEmpty()) {
									// 厨打 一个订单可能分退多个菜品
									PrintManager.getInstance().printHeavyOrder(
											CartAction.ORDER_CANCEL, tempOrderModel,pckDetailNoList,true);
								}
							}
						}
						SqliteProductManager.getInstance().saveOrUpdateOrder(
								tempOrderModel);
						httpStatus.obj = tempOrderModel;
					} catch (Exception e) {
						XLog.e("DataManager orderRefundAmtNoVerify 异常错误", e);
						httpStatus.msg = I18nUtils.getString(R.string.yi_chang_cuo_wu);
						httpStatus.success = false;
					}
				}else{
					// Server code "300001" also clears the table's deposit order number, the same
					// as on success.
					if("300001".equals(httpStatus.code)){
						OrderModel originalOrderModel = wxRufendModel.orderModel;
						if (originalOrderModel != null && originalOrderModel.isDeposit()) {
							CartHelps.resetTableDepositOrderNo(originalOrderModel.getTableTalvatiaId());
						}
					}
				}

				if (dataListener != null) {
					dataListener.callBack(httpStatus);
				}

			}
		});

	}

	/**
	 * 待支付订单 多次支付 部分退
	 * @param wxRufendModel
	 * @param httpDataListener
     */
	public void orderMultiPayRefundAmt(RufendOrderParams wxRufendModel, final OnDataListener httpDataListener){
		HttpParams params = HttpUtils.getHttpParams();
		params.putSignParam("orderNo",""+wxRufendModel.orderNo);
		params.put("refundAmt", Long.valueOf(wxRufendModel.refundAmt));
		params.put("cancelReason", wxRufendModel.cancelReason);
		// Unlike the single-payment path, the batch list is always sent here, even when it is
		// empty.
		params.put("isCaclBalGoods", wxRufendModel.isCaclBalGoods);
		try {
			JSONArray batchRefundArry = new JSONArray(ObjectJsonMapper.toJson(wxRufendModel.batchRefundList));
			params.put("batchRefundList", batchRefundArry);
		} catch (Exception e) {
			e.printStackTrace();
		}

		HttpUtils.asyncWithUri(HttpUri.SAAS_HEAVY_ORDER_MULTI_REFUND, params, new HttpCallback() {
			@Override
			public void onHttpStart() {
				super.onHttpStart();
				ActivityManager.getInstance().showDialog();
			}

			@Override
			public void onResponse(HttpStatus httpStatus) {
				ActivityManager.getInstance().dismissDialog();
				if(httpStatus.success){
					try {
						String orderString = httpStatus.obj.toString();
						OrderModel tempOrderModel = ObjectJsonMapper.parseJsonObject(orderString,
								OrderModel.class);
						tempOrderModel.setJson(orderString);
						SqliteProductManager.getInstance().saveOrUpdateOrder(tempOrderModel);
						httpStatus.obj = tempOrderModel;
					} catch (Exception e) {
						XLog.e("DataManager orderMultiPayRefundAmt 异常错误", e);
						httpStatus.msg = I18nUtils.getString(R.string.yi_chang_cuo_wu);
						httpStatus.success = false;
					}
				}

				if(httpDataListener != null){
					httpDataListener.callBack(httpStatus);
				}
			}
		});
	}

	/**
	 * 发起订单支付，扫码方式弹出付款码对话框
	 */
	public void gotoPayOrder(String payType, final OrderModel orderModel, long payAmt, String payCode, boolean extraFlag,
			BaseActivity activity, final Callback<HttpStatus> callback) {
		// Every pay type except "SCAN" is sent to the server directly. "SCAN" only shows the pay
		// code dialog and makes no request.
		if (!"SCAN".equals(payType)) {
			ActivityManager.getInstance().showDialog();
			getInstance().saasPayOrder(orderModel, orderModel.getOpenid(), payType, payAmt,
					orderModel.getCashReceivedAmt(), payCode, new OnDataListener() {
				@Override
				public void callBack(HttpStatus httpStatus) {
					// The cart is cleared after every reply when auto clear is on, whether the
					// payment succeeded or failed.
					if (LoginCtrl.getInstance().getUserModel().isAutoClearDesk()) {
						ShopCartManager.getInstance().clearProducts();
					}
					callback.onCallback(httpStatus.success, httpStatus.msg, httpStatus);
					if (httpStatus.success) {
						OrderManager.getInstance().insertOrderNoSuccess(
								httpStatus.offlineRequest ? orderModel.getActionId() : orderModel.getOrderNoStr());
					}
				}
			});
		} else {
			DialogUtils.showPayCodeDialog(activity, orderModel);
		}
	}

	/**
	 * 查询商户预留字段
	 * @param openId
	 * @param dataListener
	 */
	public void queryMchntReserveFieldsBack(String openId, final OnDataListener dataListener) {
		HttpParams params = HttpUtils.getHttpParams();
		if (!TextUtils.isEmpty(openId)) {
			params.put("openId", openId);
		}
		HttpUtils.asyncWithUri(HttpUri.QUERY_MCHNT_RESERVE_FIELDS_BACK, params, new HttpCallback() {
			@Override
			public void onResponse(HttpStatus httpStatus) {
				if (httpStatus.success) {
					try {
						httpStatus.obj = ObjectJsonMapper.parseJsonList(httpStatus.obj.toString(),
								new TypeToken<List<MemberRmkValue>>() {
								});
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				if (dataListener != null) {
					dataListener.callBack(httpStatus);
				}
			}
		});
	}

	/**
	 * 会员支付
	 */
	public void saasPayMember(VipPayParams vipPayParams, final OrderModel orderModel, final Callback<HttpStatus> callback) {
		ActivityManager.getInstance().showDialog();
		getInstance().saasPayCustomer(vipPayParams, new OnDataListener() {
			@Override
			public void callBack(HttpStatus httpStatus) {
				boolean success = httpStatus.success;
				if (httpStatus.success) {
					OrderManager.getInstance().insertOrderNo("" + orderModel.getOrderNo());
				}
				if (callback != null) {
					// The message is always empty. Callers read details from httpStatus.
					callback.onCallback(success, "", httpStatus);
				}
			}
		});
	}

	/**
	 * 获取支付二维码地址
	 */
	public HttpStatus<String> getPayQrcode(OrderModel orderModel, long payAmt, boolean cpFlag) {
		UserModel userModel = LoginCtrl.getInstance().getUserModel();
		// Merchants set to create pay barcodes get a server-side scan code instead of a locally
		// built URL.
		if (userModel != null && userModel.isCreatePayBarcode()) {
			return xmfPayScancode("", orderModel.getOrderNoStr());
		}
		return getPayQrcode(orderModel,
				orderModel.isVaildOrderNo() ? orderModel.getOrderNoStr() : orderModel.getThirdOrderNo(), payAmt, cpFlag);
	}

	/**
	 * 拼接支付二维码地址
	 * @param orderModel
	 * @param orderNo
	 * @param payAmt
	 * @param cpFlag
     */
	private HttpStatus<String> getPayQrcode(OrderModel orderModel, String orderNo, long payAmt, boolean cpFlag) {
		UserModel userModel = LoginCtrl.getInstance().getUserModel();
		if (userModel == null) {
			HttpStatus<String> status = new HttpStatus<>();
			status.success = false;
			// On failure obj holds the error text, not a URL, and msg is left unset.
			status.obj = I18nUtils.getString(R.string.xin_xi_you_wu_dqing_zhong_xin_deng_lu);// 信息有误！请重新登录！
			return status;
		}
		StringBuffer buffer = new StringBuffer(LMAppConfig.payUrl);
		String termId = userModel.getTermId();
		String mchtCd = userModel.getMchntCd();
		String mchtCd7;
		// Uses the last 7 characters of the merchant code. For example "12345678901" gives
		// "5678901". Shorter or empty codes are used as they are.
		if (TextUtils.isEmpty(mchtCd) || mchtCd.length() < 7) {
			mchtCd7 = mchtCd;
		} else {
			mchtCd7 = mchtCd.substring(mchtCd.length() - 7);
		}

		// t is a random value from 0 to 99 appended to the URL.
		Random random = new Random();
		buffer.append(String.format("%s?rmk=%s&v=%s&t=%d&cp=%s", mchtCd7 + "_" + termId, orderNo,
				AppInfoUtils.VERSION_NAME, random.nextInt(100), cpFlag ? "1" : "0"));

		if(!TextUtils.isEmpty(orderModel.secondOrderNo)){
			// The pay amount is added only when there is a second order number.
			buffer.append("&eo=").append(orderModel.secondOrderNo).append("&a=").append(payAmt);
		}

		if (!TextUtils.isEmpty(orderModel.memberBalanceCanDis)) {
			// 可用的 会员储值卡金额
			buffer.append("&bl=").append(orderModel.memberBalanceCanDis);
		}
		String payUrl = buffer.toString();
		XLog.i("DataManager  getPayQrcode  payUrl="+payUrl);
		HttpStatus<String> status = new HttpStatus<>();
		status.success = true;
		status.obj = payUrl;
		return status;
	}

	/**
	 * 根据单位编号获取单位名称
	 *
	 * @param unitCode
	 * @return
     */
	public String getUnitName(String unitCode) {
		if (TextUtils.isEmpty(unitCode)) {
			return "";
		}
		if(unitHash.isEmpty()){
			// Loads the unit list when the cache is empty. Whether unitHash holds data by the next
			// line depends on getUnitList.
			getUnitList();
		}
		String unitName = unitHash.get(unitCode);
		// An unknown or empty name falls back to the code itself, so the result is never null.
		if(unitName == null || unitName.length() < 1){
			unitName = unitCode;
		}
		return unitName;
	}
}
