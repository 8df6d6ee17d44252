/*
 * Holds one merchant video audit record. Its auditStatus string carries a two-digit code that
 * matches the companion constants "00" to "07". hasVideo and isApproved answer status checks from
 * that code. getStatusText turns the code into a localized label through I18nUtils.
 */
package com.talvatia.pay.saas.model

import com.talvatia.pay.saas.R
import com.talvatia.pay.translate.I18nUtils

import java.io.Serializable

/**
 * 商户视频审核详情
 */
class VideoAuditDetailModel:Serializable {
    /**
     * 记录id
     */
    var id = 0L
    /**
     * 商户号
     */
    var mchntCd=""
    /**
     * 店铺id
     */
    var shopId = 0L
    /**
     * 申请视频名称
     */
    var videoName=""
    /**
     * 视频id
     */
    var aliFileId=""
    /**
     * 文件审核id
     */
    var auditRecordId=""
    /**
     * 审核状态，对应常量：
     * <option value="00">待送审</option>
     * <option value="01">门店提报中</option>
     * <option value="02">门店提报通过</option>
     * <option value="03">门店提报失败</option>
     * <option value="04">视频审核中</option>
     * <option value="05">审核通过</option>
     * <option value="06">审核拒绝</option>
     * <option value="07">物料失败</option>
     */
    var auditStatus=""
    /**
     * 审核描述消息
     */
    var auditMsg=""
    /**
     * 申请时间
     */
    var applyTime:String?=null
    /**
     * 更新时间
     */
    var updateTime:String?=null
    /**
     * 操作人
     */
    var operator=""
    /**
     * 删除标识
     */
    var isDeleted="0"

    fun hasVideo():Boolean{
        // The empty default means no record has been submitted, while any non-empty code counts as
        // having a video, even one not listed below.
        return auditStatus.isNotEmpty()
    }

    fun isApproved():Boolean{
        return STATUS_APPROVED == auditStatus
    }

    /**
     * 状态文字
     */
    fun getStatusText():String{
        // Example: "06" yields the rejected text, while "" or an unlisted code such as "08" falls
        // to the else branch and yields the not-uploaded text.
        return when (auditStatus) {
            STATUS_PENDING-> I18nUtils.getString(R.string.dai_song_shen)
            STATUS_REPORTING-> I18nUtils.getString(R.string.men_dian_ti_bao_zhong)
            STATUS_REPORT_SUCCESS-> I18nUtils.getString(R.string.men_dian_ti_bao_tong_guo)
            STATUS_REPORT_FAIL-> I18nUtils.getString(R.string.men_dian_ti_bao_shi_bai)
            STATUS_REVIEWING-> I18nUtils.getString(R.string.shi_pin_shen_he_zhong)
            STATUS_APPROVED-> I18nUtils.getString(R.string.shen_he_tong_guo)
            STATUS_REJECTED-> I18nUtils.getString(R.string.shen_he_ju_jue)
            STATUS_MATERIAL_FAIL-> I18nUtils.getString(R.string.wu_liao_shi_bai)
            else->I18nUtils.getString(R.string.wei_shang_chuan_shi_pin)
        }
    }


    /**
     * Codes are matched as exact strings, so "5" does not equal "05".
     */
    companion object{
        const val STATUS_PENDING="00"
        const val STATUS_REPORTING="01"
        const val STATUS_REPORT_SUCCESS="02"
        const val STATUS_REPORT_FAIL="03"
        const val STATUS_REVIEWING="04"
        const val STATUS_APPROVED="05"
        const val STATUS_REJECTED="06"
        const val STATUS_MATERIAL_FAIL="07"
    }

}
