/*
 * Refreshes the locally cached discount state of a table order from a fetched order and reports
 * the member that should now be shown. refreshLocalDeskCache does its database and network work on
 * the IO dispatcher: it builds and saves a TableCacheModel, resolves the member through
 * queryMemberInfo when the order's member differs, and reruns AppCalcManager's discount parsing.
 * After that work the listener is called on the viewModelScope dispatcher.
 */
package com.talvatia.pay.saas.delegate

import android.text.TextUtils

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.elvishew.xlog.XLog
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.calc.AppCalcManager
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.jarmodel.OrderModel
import com.talvatia.pay.saas.jarmodel.TableCacheModel
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel
import com.talvatia.pay.saas.manager.SqliteProductManager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DeskActionDelegate : ViewModel() {

    val TAG = "DeskActionDelegate"

    /**
     * Receives the resolved member, which is null when the order carries no discount data or the
     * lookup finds none.
     */
    interface OrderDisChangeListener {
        fun callback(newVipInfoModel: MemberInfoModel?) // 根据最新的会员信息 刷新会员相关内容
    }

    fun refreshLocalDeskCache(requestOrderModel: OrderModel, vipModel: MemberInfoModel?, listener: OrderDisChangeListener) {
        viewModelScope.launch {
            var newVipInfo: MemberInfoModel? = null
            withContext(Dispatchers.IO) {
                requestOrderModel?.run {
                    // Without discount data nothing is saved or recalculated and newVipInfo stays
                    // null, so the listener gets null even if vipModel was given.
                    if (this.orderDisData != null) {
                        this.orderDisData.run {
                            val tableCacheModel = TableCacheModel()
                            // 订单号 和 会员openId
                            tableCacheModel.orderNo = requestOrderModel.orderNo
                            tableCacheModel.openId = this.memberOpenId
                            tableCacheModel.tableTalvatiaId = requestOrderModel.tableTalvatiaId
                            tableCacheModel.thirdOrderNo = requestOrderModel.thirdOrderNo
                            tableCacheModel.updateData(requestOrderModel, this)
                            // 需要更新 tableCacheModel selectOrderDisModel 本地缓存
                            tableCacheModel.updateJson()
                            XLog.d("$TAG 线程名称 ${Thread.currentThread().name} 保存 获取订单详情的优惠信息：$tableCacheModel  ")
                            // The row is saved only after updateData and updateJson have both run
                            // on the new model.
                            SqliteProductManager.getInstance().saveOrUpdateTableCacheModel(tableCacheModel)
                            // 获取会员信息
                            newVipInfo = if (this.memberOpenId != vipModel?.openId) {
                                // apply runs on a nullable receiver, so a null query result is
                                // also passed to AppCalcManager.
                                queryMemberInfo(requestOrderModel.orderNo, this.memberOpenId).apply {
                                    // 更新会员信息
                                    AppCalcManager.getInstance().setMemberInfoModel(this)
                                }
                            } else {
                                vipModel
                            }
                            //本地重新计算一次优惠
                            AppCalcManager.getInstance().parseDiscount(tableCacheModel, false)
                        }
                    }
                }
            }
            XLog.d("$TAG  保存 获取订单详情的优惠信息 callback 线程名称 ${Thread.currentThread().name}")
            // Runs after withContext returns, so the cache is already saved when the listener
            // fires.
            listener.callback(newVipInfo)
        }
    }


    // 查询会员信息 失败时从本地读取
    private fun queryMemberInfo(orderNo: Long, memberOpenId: String?): MemberInfoModel? {
        // A null or empty openId returns null without any request.
        if (TextUtils.isEmpty(memberOpenId)) {
            return null
        }
        val memberHttpStatus: HttpStatus<*> = DataManager.getInstance().queryMemberInfo(orderNo, memberOpenId, "")
        // On a failed request the local record for this openId and order number is used instead;
        // on success the response object is cast, and it may be null.
        if (!memberHttpStatus.success) {
            return SqliteProductManager.getInstance().findMemberInfo(memberOpenId, orderNo)
        }
        return memberHttpStatus.obj as MemberInfoModel?
    }

}
