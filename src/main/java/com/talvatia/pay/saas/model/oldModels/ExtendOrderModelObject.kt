/*
 * Builds the display and ticket rows for an order's detail screen, and also tracks which dishes
 * changed since the last saved print snapshot, all as extension functions on OrderModel.
 * handleDisplayData is the main path: it clears and refills priceList and orderDetailDisplayList
 * in a fixed section order (products, totals, fees, taxes, discounts, settlement, payments,
 * refund). The discount helpers it calls add to totalMemberDiscountAmt, which getMultiWaitPayAmt
 * and getNewPayAmt then subtract from goodsDisAmt. checkGoodsUpdate compares detailList with a
 * snapshot stored through SqliteProductManager under the order's actionId, and writes a new
 * snapshot when it finds changes.
 */
package com.talvatia.pay.saas.model.oldModels

import android.text.TextUtils
import com.elvishew.xlog.XLog
import com.talvatia.pay.baselibrary.util.AmtUtils
import com.talvatia.pay.baselibrary.util.FyRes
import com.talvatia.pay.saas.config.SSAppConfig
import com.talvatia.pay.saas.db.R
import com.talvatia.pay.saas.jarmodel.OrderModel
import com.talvatia.pay.saas.jarmodel.OrderProductModel
import com.talvatia.pay.saas.manager.DBConstHelps
import com.talvatia.pay.saas.manager.SqliteProductManager
import com.talvatia.pay.saas.model.ChangeOrderProductModel
import com.talvatia.pay.saas.model.OfferPriceModel
import com.talvatia.pay.saas.model.OrderPrintModel
import com.talvatia.pay.saas.model.PricePayTypeModel
import com.talvatia.pay.saas.model.PriceTitleModel
import com.talvatia.pay.saas.model.UnionPayPromotionModel
import com.talvatia.pay.translate.I18nUtils
import org.json.JSONArray
import org.json.JSONException

/**
 * Stateless holder; every function reads and writes only the OrderModel receiver, local storage
 * and config singletons.
 */
object ExtendOrderModelObject {

    //display,display,display,显示相关

    /**
     * 订单详情页进行数据处理，生成 priceList orderDetailDisplayList
     */
    fun OrderModel.handleDisplayData() {
        // Read once up front so every later branch sees the same flag values.
        val foodCourtFlag = isCanPay
        val refundOrder = isRefundOrder
        val productMultiPay = isProductMultiPay

        // Both lists are cleared first, so repeated calls rebuild the rows instead of appending
        // duplicates.
        priceList.clear()
        orderDetailDisplayList.clear()

        // A paid state is needed before a payment-type row is shown; otherwise the pending-amount
        // row is used in the multi-pay branch.
        val paidFlag = !isNotPay

        //商品信息
        if (detailList.size > 0) {
            // Product rows go into priceList first; the slice at the end of this method relies on
            // exactly detailList.size rows sitting at the front.
            priceList.addAll(detailList)
        }

        // The display list takes its product rows from tmList instead, with each package's child
        // items placed right after the package row.
        if (tmList.size > 0) {
            for (model in tmList) {
                orderDetailDisplayList.add(model)
                if (model.isPackage) {
                    orderDetailDisplayList.addAll(model.packageDetailList)
                }
                model.isDelete
            }
        }


        //商品优惠总计
        priceList.add(PriceTitleModel("goodsTotalAmt", "", 0))
        // Example: orderDisAmt 1000, taxOutFee 80, totalFreeTaxAmt 0, serviceFree 50, surchargeFee
        // 0 gives 870, shown under the goodsTotalAmt key.
        priceList.add(
            OfferPriceModel(
                "goodsTotalAmt",
                I18nUtils.getString(R.string.goods_dis_amt),
                (orderDisAmt - taxOutFee + totalFreeTaxAmt - serviceFree - surchargeFee).toLong()
            )
        )

        //配送费
        if (isCellOrder && expressAmt > 0 || serviceFree > 0 || lunchBoxFee > 0) {
            // Because && binds tighter than ||, this group opens for a cell order with an express
            // fee, or for any order with a service fee or lunch box fee. Inside it each fee row
            // has its own test.
            priceList.add(
                PriceTitleModel(
                    FyRes.getString(R.string.other),
                    1
                ).also { it.printTitle = getTicketString(R.string.other) })
            // Checked on its own, so a non-cell order that entered the group through a service fee
            // still gets an express row if expressAmt is positive.
            if (expressAmt > 0) {
                priceList.add(
                    OfferPriceModel(
                        FyRes.getString(R.string.product_expressAmt),
                        expressAmt
                    ).also { it.printName = getTicketString(R.string.product_expressAmt) })
            }
            //服务费
            if (serviceFree > 0) {
                priceList.add(
                    OfferPriceModel(
                        FyRes.getString(R.string.product_serviceFree),
                        serviceFree
                    ).also { it.printName = getTicketString(R.string.product_serviceFree) })
            }
            //餐盒费
            if (hasCellPackage) {
                // Whether this row appears depends on hasCellPackage, not on lunchBoxFee being
                // positive.
                priceList.add(
                    OfferPriceModel(
                        FyRes.getString(R.string.product_lunchBoxFee),
                        lunchBoxFee
                    ).also { it.printName = getTicketString(R.string.product_lunchBoxFee) })
            }
        }
        //税费
        if (orderTaxInfoMap.isNotEmpty()) {
            // One row set per tax entry, in the map's value order. The label layout depends on the
            // region flag checked below.
            val taxList = orderTaxInfoMap.values.toList()
            val title = I18nUtils.getString(R.string.tax_fee_list)
            // Every row in this section uses the "taxFee" key under a single title row.
            val taxFeeTitle =
                PriceTitleModel("taxFee", title, 0).also {
                    it.printTitle =
                        getTicketString(R.string.tax_fee_list)
                }

            priceList.add(taxFeeTitle)
            // The Japan format adds two rows per tax entry: a base amount, then the tax amount.
            // Both labels have the shape "[rate%type]name".
            if (SqliteProductManager.getInstance().isJapan) {
                taxList.forEach {//日本
                    // For tax-out entries the base is the pre-tax amount; otherwise it is the
                    // after-tax amount.
                    val preTaxAmt = if (it.isTaxOut) {
                        it.preTaxAmt
                    } else {
                        it.afterTaxAmt
                    }
                    var taxName = I18nUtils.getString(R.string.bu_han_shui)
                    priceList.add(
                        OfferPriceModel(
                            "taxFee",
                            "[" + AmtUtils.formatDoubleCount(it.taxRate) + "%" + DBConstHelps.getTaxFreeTypePrintStr(
                                it.taxType
                            ) + "]" + taxName,
                            preTaxAmt
                        )
                    )
                    taxName = I18nUtils.getString(R.string.shui_2)
                    priceList.add(
                        OfferPriceModel(
                            "taxFee",
                            "[" + AmtUtils.formatDoubleCount(it.taxRate) + "%" + DBConstHelps.getTaxFreeTypePrintStr(
                                it.taxType
                            ) + "]" + taxName,
                            it.taxAmount
                        )
                    )
                }
            } else if (SqliteProductManager.getInstance().isUSA) {
                // The USA format uses one row per entry with the label "name(rate%)", for example
                // a type name followed by the rate formatted by AmtUtils.formatDoubleCount in
                // brackets.
                taxList.forEach {
                    priceList.add(
                        OfferPriceModel(
                            "taxFee",
                            it.taxTypeName + "(" + AmtUtils.formatDoubleCount(it.taxRate) + "%)",
                            it.taxAmount
                        )
                    )
                }
            } else {
                // In all other regions there is one row per entry: "[rate%type]name" with the tax
                // amount.
                taxList.forEach {
                    priceList.add(
                        OfferPriceModel(
                            "taxFee",
                            "[" + AmtUtils.formatDoubleCount(it.taxRate) + "%" + DBConstHelps.getTaxFreeTypePrintStr(
                                it.taxType
                            ) + "]" + it.taxTypeName,
                            it.taxAmount
                        )
                    )
                }
            }
        }
        //优惠信息
        priceList.add(PriceTitleModel("", 2))

        // payAmtExtra of 0 still counts as a second payment, as long as payTypeExtra is non-empty.
        val hasMorePayWay = payAmtExtra >= 0 && !TextUtils.isEmpty(payTypeExtra)

        // cashDisAmt is the first payment's share. It is used later by the multi-pay rows in the
        // payment section.
        var cashDisAmt = cashReceivedAmt
        if (hasMorePayWay) {
            // Example: displayPayAmt() 1000 and payAmtExtra 300 gives 700 for the first payment.
            // No change is given when two payment ways are used.
            cashDisAmt = displayPayAmt() - payAmtExtra
            changeAmt = 0
        } else {
            // Example: cashReceivedAmt 1000 and cashierDisAmt 860 gives changeAmt 140. A negative
            // result is stored but never shown, because the change row needs changeAmt > 0.
            changeAmt = cashReceivedAmt - cashierDisAmt
        }

        //订单原金额
        priceList.add(
            OfferPriceModel(
                "orderAmt", I18nUtils.getString(R.string.ding_dan_yuan_jin_e), orderDisAmt
            ).also {
                it.printName = getTicketString(R.string.ding_dan_yuan_jin_e)
            }
        )


        // Refund orders never get a discount section. For other orders the section opens only if
        // at least one listed amount or type is present. packagePriceDisAmt and the member amounts
        // are not part of this test, so their rows only appear when some other condition opens the
        // section.
        if (!refundOrder &&
            (
                    !TextUtils.isEmpty(discountType) && discountType != "00" ||
                            fullMinusAmt > 0 ||
                            singleGoodsDisAmt > 0 ||
                            fullOrderDisAmt > 0 ||
                            chargeOffDisAmt > 0 ||
                            timesCardDisAmt > 0 ||
                            !TextUtils.isEmpty(unionPayPromotionDetail) ||
                            balanceDisAmt > 0 ||
                            (!TextUtils.isEmpty(discountTypeExtra) && discountTypeExtra != "00")
                    )
        ) {
            // Discount rows are added with negated amounts so they read as deductions.
            val model =
                PriceTitleModel(
                    I18nUtils.getString(R.string.const_product_promotion_info_buy_n_discount_m),
                    2
                ).also {
                    it.printTitle = getTicketString(R.string.const_product_promotion_info_buy_n_discount_m)
                }
            priceList.add(model)

            // The test here is != 0 while the section test is > 0, so a negative value can still
            // produce a row once the section is open.
            if (singleGoodsDisAmt != 0L) {
                priceList.add(
                    OfferPriceModel(
                        I18nUtils.getString(R.string.dan_pin_zi_ding_yi_zhe_kou),
                        -singleGoodsDisAmt
                    ).also { it.printName = getTicketString(R.string.dan_pin_zi_ding_yi_zhe_kou) }
                )
            }
            //赠送余额
            if (balanceDisAmt != 0L) {
                // This row's ticket name comes from I18nUtils rather than the ticket config used
                // by the neighbouring rows.
                priceList.add(
                    OfferPriceModel(
                        I18nUtils.getString(R.string.zeng_song_zhang_hu_you_hui_jin_e),
                        -balanceDisAmt
                    ).also {
                        it.printName = I18nUtils.getString(R.string.zeng_song_zhang_hu_you_hui_jin_e)
                    })
            }
            //整单折扣
            if (fullOrderDisAmt != 0L) {
                // This writes the default name back onto the model, so later readers of
                // cashierDisName see it as well.
                if (TextUtils.isEmpty(cashierDisName)) {
                    cashierDisName = I18nUtils.getString(R.string.payview_order_diy_discount)
                }
                priceList.add(
                    OfferPriceModel(cashierDisName, -fullOrderDisAmt)
                )
            }

            // Multi-pay lists every positive member amount. Otherwise only the amounts selected by
            // the two discount type codes are listed, in the order discountType then
            // discountTypeExtra.
            if (productMultiPay) {
                addMorePayDiscountType()
            } else {
                addDiscountType(discountType)
                addDiscountType(discountTypeExtra)
            }
            //次卡优惠
            if (timesCardDisAmt > 0) {
                // The only row given explicit name and content colours; the amount uses
                // order_discount_red_color.
                priceList.add(
                    OfferPriceModel(
                        I18nUtils.getString(R.string.ci_ka_you_hui),
                        -timesCardDisAmt,
                        R.color.color_333,
                        R.color.order_discount_red_color
                    ).also {
                        it.printName = getTicketString(R.string.ci_ka_you_hui)
                    }
                )
            }
            //套餐优惠
            if (packagePriceDisAmt != 0L) {
                // This sits inside the discount section, so it shows only when the section
                // condition above already holds.
                priceList.add(
                    OfferPriceModel(
                        I18nUtils.getString(R.string.tao_can_you_hui_jin_e),
                        -packagePriceDisAmt
                    ).also {
                        it.printName = getTicketString(R.string.tao_can_you_hui_jin_e)
                    }
                )
            }
            //满减优惠
            if (fullMinusAmt > 0) {
                priceList.add(
                    OfferPriceModel(
                        I18nUtils.getString(R.string.man_jian_you_hui),
                        -fullMinusAmt
                    ).also { it.printName = getTicketString(R.string.man_jian_you_hui) }
                )
            }

            //银联促销信息
            if (!TextUtils.isEmpty(unionPayPromotionDetail)) {
                // unionPayPromotionDetail is expected to be a JSON array of objects. Each one
                // becomes a row named by item.n with amount -item.a.
                try {
                    val jsonArray = JSONArray(unionPayPromotionDetail)
                    val itemCount = jsonArray.length()
                    for (i in 0 until itemCount) {
                        val item = UnionPayPromotionModel().also {
                            it.parseWithJSON(jsonArray.getJSONObject(i))
                        }
                        priceList.add(OfferPriceModel(item.n, -item.a))
                    }
                } catch (e: JSONException) {
                    // On a parse failure, rows already added stay and the remaining items are
                    // skipped; the order detail still renders.
                    e.printStackTrace()
                }
            }

        }

        //结算清单
        priceList!!.add(
            PriceTitleModel(
                I18nUtils.getString(R.string.jie_suan_qing_dan),
                2
            ).also { it.printTitle = getTicketString(R.string.jie_suan_qing_dan) })

        // The settlement section starts here. Each payment branch below adds one "orderRealAmt"
        // row and, for cash, optional received and change rows.
        if (platHongBao > 0) {
            priceList.add(
                OfferPriceModel(
                    I18nUtils.getString(R.string.hong_bao_jin_e),
                    platHongBao
                ).also { it.printName = getTicketString(R.string.hong_bao_jin_e) })
        }

        // Cash orders get the received and change rows; every other pay type gets a single amount
        // row.
        if ("CASH" == payType) {

            priceList.add(
                OfferPriceModel(
                    "orderRealAmt",
                    I18nUtils.getString(R.string.ding_dan_shi_shou_jin_e),
                    realPayAmt()
                ).also { it.printName = getTicketString(R.string.ding_dan_shi_shou_jin_e) })

            // The received-cash row is hidden for multi-pay and for a zero payAmt.
            if (cashReceivedAmt > 0 && payAmt != 0L && !hasMorePayWay) {
                priceList.add(
                    OfferPriceModel(
                        "cashRealAmt", I18nUtils.getString(R.string.xian_jin_shi_shou_jin_e),
                        cashReceivedAmt
                    ).also { it.printName = getTicketString(R.string.xian_jin_shi_shou_jin_e) })
            }

            // changeAmt was set in the hasMorePayWay branch above, so this reads the value
            // computed earlier in the same call.
            if (changeAmt > 0) {
                priceList.add(
                    OfferPriceModel(
                        I18nUtils.getString(R.string.xian_jin_zhao_ling_jin_e),
                        changeAmt
                    ).also { it.printName = getTicketString(R.string.xian_jin_zhao_ling_jin_e) }
                )
            }
        } else {
            // The row keeps the key "orderRealAmt" in both cases. With isCanPay set it shows
            // waitPayAmt; otherwise it shows realPayAmt().
            priceList.add(
                if (foodCourtFlag) {
                    OfferPriceModel(
                        "orderRealAmt", I18nUtils.getString(R.string.ying_fu_jin_e),
                        waitPayAmt
                    ).also {
                        it.printName = getTicketString(R.string.ying_fu_jin_e)
                    }
                } else {
                    OfferPriceModel(
                        "orderRealAmt", I18nUtils.getString(R.string.shi_shou_jin_e),
                        realPayAmt()
                    ).also {
                        it.printName = getTicketString(R.string.shi_shou_jin_e)
                    }
                }
            )
        }

        // Copies everything after the leading product rows into the display list, i.e. totals
        // through settlement. Rows added after this point are put into each list explicitly.
        orderDetailDisplayList.addAll(priceList.subList(detailList.size, priceList.size))

        // With payment records present, the section heading goes only into the display list and
        // the payment-method title goes only into priceList. The record rows go into both.
        if (payRecordList != null && payRecordList.size > 0) {
            // Which heading is shown depends on isCanPay: bu_fen_zhi_fu_xin_xi when set,
            // yi_zhi_fu_xin_xi otherwise.
            if (foodCourtFlag) {
                val title = PriceTitleModel(
                    "payType",
                    I18nUtils.getString(R.string.bu_fen_zhi_fu_xin_xi),
                    2
                ).also { it.printTitle = getTicketString(R.string.bu_fen_zhi_fu_xin_xi) }
                orderDetailDisplayList.add(title)
            } else {
                val title = PriceTitleModel(
                    "payType",
                    I18nUtils.getString(R.string.yi_zhi_fu_xin_xi),
                    2
                ).also {
                    it.printTitle = getTicketString(R.string.yi_zhi_fu_xin_xi)
                }
                orderDetailDisplayList.add(title)
            }

            val title2 = PriceTitleModel(
                "payType",
                I18nUtils.getString(R.string.zhi_fu_fang_shi),
                2
            ).also {
                it.printTitle = getTicketString(R.string.zhi_fu_fang_shi)
            }
            priceList.add(title2)

            for (payRecord in payRecordList) {

                // For a refunded record with no realPayAmt, the refund amount is shown instead.
                // Example: refundAmt 500, realPayAmt 0 shows 500; refundAmt 500, realPayAmt 800
                // shows 800.
                val realPayAmt = if (payRecord.refundAmt > 0) {
                    if (payRecord.realPayAmt == 0L) payRecord.refundAmt else payRecord.realPayAmt
                } else {
                    payRecord.realPayAmt
                }

                // PricePayTypeModel carries the whole record along with the label and amount.
                val payItemModel = PricePayTypeModel(
                    "payType",
                    payRecord.payName,
                    realPayAmt,
                    payRecord
                )
                priceList.add(payItemModel)
                orderDetailDisplayList.add(payItemModel)
            }

        } else {
            // Without records, the payment rows are built from the order's own pay fields, and
            // each row goes into both lists.
            if (hasMorePayWay) {

                PriceTitleModel(
                    "payType",
                    I18nUtils.getString(R.string.zhi_fu_fang_shi),
                    2
                ).also {
                    it.printTitle = getTicketString(R.string.zhi_fu_fang_shi)
                }.let {
                    priceList.add(it)
                    orderDetailDisplayList.add(it)
                }

                // A paid order shows its first pay type with cashDisAmt; otherwise the same amount
                // is labelled dai_fu_jin_e.
                if (!TextUtils.isEmpty(payType) && paidFlag) {
                    OfferPriceModel(
                        "payType",
                        DBConstHelps.getPayTypeStr(payType, getChannelType()),
                        cashDisAmt
                    ).let {
                        priceList.add(it)
                        orderDetailDisplayList.add(it)
                    }
                } else {
                    OfferPriceModel(
                        "payType",
                        I18nUtils.getString(R.string.dai_fu_jin_e),
                        cashDisAmt
                    ).also {
                        it.printName = getTicketString(R.string.dai_fu_jin_e)
                    }.let {
                        priceList.add(it)
                        orderDetailDisplayList.add(it)
                    }
                }//显示待付金额
                // The second payment row is always added in multi-pay, using payTypeExtra and
                // payAmtExtra.
                OfferPriceModel(
                    "payType",
                    DBConstHelps.getPayTypeStr(payTypeExtra, getChannelType()),
                    payAmtExtra
                ).let {
                    priceList.add(it)
                    orderDetailDisplayList.add(it)
                }
            } else if (!TextUtils.isEmpty(payType) && paidFlag) {
                // Single payment: shown only for a paid order with a pay type, using payAmt.
                PriceTitleModel(
                    "payType",
                    I18nUtils.getString(R.string.zhi_fu_fang_shi),
                    2
                ).also {
                    it.printTitle = getTicketString(R.string.zhi_fu_fang_shi)
                }.let {
                    priceList.add(it)
                    orderDetailDisplayList.add(it)
                }
                OfferPriceModel(
                    "payType",
                    DBConstHelps.getPayTypeStr(payType, getChannelType()),
                    payAmt
                ).let {
                    priceList.add(it)
                    orderDetailDisplayList.add(it)
                }
            }
        }

        // This writes refundAmt on the model so the refund section below is shown for such orders.
        if (isThirdOrder && orderState == "00") {
            refundAmt = payAmt
        }

        // The refund amount is negated and drawn in the discount red colour. Both the title and
        // the amount row go into both lists.
        if (refundOrder || refundAmt > 0) {
            PriceTitleModel(
                I18nUtils.getString(R.string.tui_kuan_qing_dan),
                2
            ).also {
                it.printTitle = getTicketString(R.string.tui_kuan_qing_dan)
            }.let {
                priceList.add(it)
                orderDetailDisplayList.add(it)
            }
            OfferPriceModel(
                I18nUtils.getString(R.string.tui_kuan_jin_e),
                -refundAmt
            ).also {
                it.contentColor = (R.color.order_discount_red_color)
                it.printName = getTicketString(R.string.tui_kuan_jin_e)
            }.let {
                priceList.add(it)
                orderDetailDisplayList.add(it)
            }
        }
    }

    /**
     * Used when isProductMultiPay is set. Each positive member-side amount becomes a negated row
     * and is added to totalMemberDiscountAmt, which getMultiWaitPayAmt and getNewPayAmt subtract
     * from goodsDisAmt.
     */
    private fun OrderModel.addMorePayDiscountType() {
        if (integralDeductionAmt > 0) {
            totalMemberDiscountAmt += integralDeductionAmt
            priceList.add(
                OfferPriceModel(
                    I18nUtils.getString(R.string.ji_fen_di_kou),
                    -integralDeductionAmt
                ).also {
                it.printName = getTicketString(R.string.ji_fen_di_kou)
            })
        }
        if (couponAmt > 0) {
            totalMemberDiscountAmt += couponAmt
            priceList.add(
                OfferPriceModel(I18nUtils.getString(R.string.you_hui_quan_di_kou),
                    -couponAmt).also { it.printName = getTicketString(R.string.you_hui_quan_di_kou) }
            )
        }
        if (memberLevelDisAmt > 0) {
            totalMemberDiscountAmt += memberLevelDisAmt
            priceList.add(
                OfferPriceModel(
                    I18nUtils.getString(
                        R.string.hui_yuan_deng_ji_you_hui
                    ),
                    -memberLevelDisAmt
                ).also { it.printName = getTicketString(R.string.hui_yuan_deng_ji_you_hui) }
            )
        }

        if (memberPriceDisAmt > 0) {
            totalMemberDiscountAmt += memberPriceDisAmt
            // With memberPoints > 0, the points text is placed into the label through the _yis
            // format argument; otherwise an empty string is passed.
            val memberPointStr = if (memberPoints > 0) {
                I18nUtils.getString(R.string.ji_fen_byis, memberPoints)
            } else ""
            priceList.add(
                OfferPriceModel(
                    I18nUtils.getString(
                        R.string.shang_pin_hui_yuan_jia_you_hui_yis,
                        memberPointStr
                    ), -memberPriceDisAmt
                ).also {
                    it.printName = getTicketString(R.string.shang_pin_hui_yuan_jia_you_hui_yis, memberPointStr)
                })
        }

        if (memberDayDisAmt > 0) {
            totalMemberDiscountAmt += memberDayDisAmt
            // memberDayDisAmt is converted with toLong here before being negated.
            priceList.add(
                OfferPriceModel(
                    I18nUtils.getString(R.string.hui_yuan_huo_dong_you_hui),
                    -memberDayDisAmt.toLong()
                ).also { it.printName = getTicketString(R.string.hui_yuan_huo_dong_you_hui) }
            )
        }
    }

    /**
     * Maps the status codes "00" to "03" to labels. A null or unknown code falls back to the "00"
     * label.
     */
    fun OrderModel.getMarkGroupStatus(): String {
        val status = groupBuyingOrderState
        if (status != null) {
            when (status) {
                "00" -> return I18nUtils.getString(R.string.pin_tuan_zhong)
                "01" -> return I18nUtils.getString(R.string.pin_tuan_cheng_gong)
                "02" -> return I18nUtils.getString(R.string.pin_tuan_shi_bai)
                "03" -> return I18nUtils.getString(R.string.pin_tuan_qu_xiao)
            }
        }
        return I18nUtils.getString(R.string.pin_tuan_zhong)
    }


    /**
     * Adds at most one row for the given type code. An empty or null code, or any code other than
     * "01" to "05", adds nothing.
     */
    private fun OrderModel.addDiscountType(discountType: String?) {
        if (TextUtils.isEmpty(discountType)) {
            return
        }
        when (discountType) {
            "01" -> {
                // "01" and "02" add their row and total even when the amount is zero, while "03"
                // to "05" require a positive amount. Example: discountType "02" and
                // discountTypeExtra "03" with memberLevelDisAmt 0 gives only a coupon row.
                totalMemberDiscountAmt += integralDeductionAmt
                priceList.add(
                    OfferPriceModel(
                        I18nUtils.getString(R.string.ji_fen_di_kou),
                        -integralDeductionAmt
                    ).also { it.printName = getTicketString(R.string.ji_fen_di_kou) })
            }
            "02" -> {
                priceList.add(
                    OfferPriceModel(
                        I18nUtils.getString(R.string.you_hui_quan_di_kou),
                        -couponAmt
                    ).also { it.printName = getTicketString(R.string.you_hui_quan_di_kou) }
                )
                totalMemberDiscountAmt += couponAmt
            }
            "03" -> {
                if (memberLevelDisAmt>0){
                    totalMemberDiscountAmt += memberLevelDisAmt
                    priceList.add(
                        OfferPriceModel(
                            I18nUtils.getString(R.string.hui_yuan_deng_ji_you_hui),
                            -memberLevelDisAmt
                        ).also { it.printName = getTicketString(R.string.hui_yuan_deng_ji_you_hui) }
                    )
                }
            }
            "04" -> {
                if (memberPriceDisAmt>0){
                    totalMemberDiscountAmt += memberPriceDisAmt
                    val memberPointStr = if (memberPoints > 0) {
                        I18nUtils.getString(R.string.ji_fen_byis, memberPoints)
                    } else ""
                    priceList.add(
                        OfferPriceModel(
                            I18nUtils.getString(
                                R.string.shang_pin_hui_yuan_jia_you_hui_yis,
                                memberPointStr
                            ), -memberPriceDisAmt
                        ).also {
                            it.printName = getTicketString(R.string.shang_pin_hui_yuan_jia_you_hui_yis, memberPointStr)
                        })
                }
            }
            "05" -> {
                if (memberDayDisAmt>0){
                    totalMemberDiscountAmt += memberDayDisAmt
                    priceList.add(
                        OfferPriceModel(
                            I18nUtils.getString(R.string.hui_yuan_huo_dong_you_hui),
                            -memberDayDisAmt
                        ).also { it.printName = getTicketString(R.string.hui_yuan_huo_dong_you_hui) }
                    )
                }
            }
        }
    }

    /**
     * 获取 订单顶部标签信息，堂食 xxxx:A01 外卖 xxxx:0002
     */
    fun OrderModel.getOrderTagForUi(hasNm: Boolean): String {
        // Cell orders start with the base_take_out label. Other orders start with base_eat_in or
        // base_to_go.
        val orderTag = StringBuilder()

        if (isCellOrder) {
            orderTag.append(
                FyRes.getString(
                    R.string.base_take_out
                )
            )
            if (hasNm) {
                if (!TextUtils.isEmpty(mealCodeStr)) {
                    // The meal code is preferred and written as " :#" plus the code; without one,
                    // the order number follows a plain colon.
                    orderTag.append(" :#").append(mealCodeStr)
                } else {
                    orderTag.append(":").append(orderNoStr)
                }
            }
        } else {
            // For non-cell orders, eat-in is the default. base_to_go is chosen only when userMemo
            // contains that text and does not contain the eat-in text, since eat-in is tested
            // first.
            if (isHeavyOrder) {
                orderTag.append(
                    FyRes.getString(
                        R.string.base_eat_in
                    )
                )
            } else if (!TextUtils.isEmpty(userMemo)) {
                if (userMemo!!.contains(
                        FyRes.getString(
                            R.string.base_eat_in
                        )
                    )
                ) {
                    orderTag.append(
                        FyRes.getString(
                            R.string.base_eat_in
                        )
                    )
                } else if (userMemo!!.contains(
                        FyRes.getString(
                            R.string.base_to_go
                        )
                    )
                ) {
                    orderTag.append(
                        FyRes.getString(
                            R.string.base_to_go
                        )
                    )
                } else {
                    orderTag.append(
                        FyRes.getString(
                            R.string.base_eat_in
                        )
                    )
                }
            } else {
                orderTag.append(
                    FyRes.getString(
                        R.string.base_eat_in
                    )
                )
            }
            // Non-cell orders always use the order number, never mealCodeStr.
            if (hasNm) {
                orderTag.append(":").append(orderNoStr)
            }
        }

        return orderTag.toString()
    }


    /**
     * 多方式支付时的待支付金额，允许负数，代表还有多余可退
     */
    fun OrderModel.getMultiWaitPayAmt(groupFaceTotalAmt: Long): Long {
        // Example: goodsDisAmt 1000, totalMemberDiscountAmt 100, fullOrderDisAmt 50,
        // groupFaceTotalAmt 0, totalPayAmt 200 gives 850 - 200 = 650. With groupFaceTotalAmt 900
        // the base is -50, so the result is -200.
        val realPayAmt = goodsDisAmt - totalMemberDiscountAmt - fullOrderDisAmt - groupFaceTotalAmt
        // When discounts cover the whole amount, everything already paid is returned as a negative
        // value.
        if (realPayAmt <= 0) {
            return -totalPayAmt
        }
        return realPayAmt - totalPayAmt
    }

    /**
     * With a positive groupFaceTotalAmt, the result is never below that amount. Example: base 300
     * and groupFaceTotalAmt 500 gives 500. With no group amount, the base is returned as is and
     * may be negative.
     */
    fun OrderModel.getNewPayAmt(groupFaceTotalAmt: Long): Long {
        var realPayAmt = goodsDisAmt - totalMemberDiscountAmt - fullOrderDisAmt

        if (groupFaceTotalAmt > 0) {
            val faceColiseAmt = realPayAmt - groupFaceTotalAmt
            if (faceColiseAmt < 0) {
                realPayAmt += Math.abs(faceColiseAmt)
            }
        }

        return realPayAmt
    }


    /**
     * 返回本次更新的商品集合
     */
    @Throws(Exception::class)
    fun OrderModel.checkGoodsUpdate(): List<ChangeOrderProductModel> {
        // Rebuilt on each call; the caller receives this same list.
        updateGoodsList.clear()

        val lastOrderPrintModel =
            SqliteProductManager.getInstance().findOrderPrintModel(actionId)

        // A re-check is needed when no snapshot exists or the order version moved.
        var checkorderVersion = lastOrderPrintModel == null || orderVersion != lastOrderPrintModel.orderVersion

        XLog.d("checkGoodsUpdate 对比本地变化的商品：orderVersion： $orderVersion last orderVersion：${lastOrderPrintModel?.orderVersion}")

        var lastGoodsJARList: JSONArray? = null

        if (!TextUtils.isEmpty(lastOrderPrintModel?.lastGoodsListJson)) {
            // Unparseable snapshot JSON is treated as absent, so every printable, unprinted
            // product is then reported as new.
            lastGoodsJARList = try {
                JSONArray(lastOrderPrintModel?.lastGoodsListJson)
            } catch (e: Exception) {
                null
            }
            // With the same version, a snapshot whose item count differs from detailList still
            // forces a check.
            if (!checkorderVersion) {
                checkorderVersion = lastGoodsJARList != null && lastGoodsJARList.length() != detailList.size
            }
        }

        if (checkorderVersion) {//有变化
            //只要有订单版本号有变化，就检查一次一次
            val hasLastGoodsInfo =
                lastOrderPrintModel != null && lastOrderPrintModel.lastGoodsListJson != null && lastOrderPrintModel.lastGoodsListJson.length > 0
            var lastGoodsMap: HashMap<String, OrderProductModel?>? = null
            try {
                //保存更新前的商品列表到map中
                if (hasLastGoodsInfo && lastGoodsJARList != null && lastGoodsJARList.length() > 0) {
                    // Only confirmed, printable products enter the map, keyed by actionId. With
                    // duplicate actionIds, the later entry wins.
                    lastGoodsMap = HashMap(lastGoodsJARList.length())
                    for (i in 0 until lastGoodsJARList.length()) {
                        val orderProductModel = OrderProductModel()
                        orderProductModel.parseWithJSON(lastGoodsJARList.optJSONObject(i))
                        if (orderProductModel.isDishConfirm && orderProductModel.isCanPrint) {
                            lastGoodsMap[orderProductModel.actionId] = orderProductModel
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            updateGoods = false
            // Without usable snapshot entries, each printable product whose print state is not yet
            // set is reported with type 1.
            if (lastGoodsMap == null || lastGoodsMap.isEmpty()) {//本地未有该订单的商品基础数据
                //可打印且未出单的商品都作为新增
                for (productModel in detailList) {

                    if (!productModel.isCanPrint || productModel.isDishPrintState) {
                        continue
                    }
                    updateGoodsList.add(
                        ChangeOrderProductModel(
                            productModel,
                            1
                        )
                    )
                }
            } else {//更新
                var lastProductModel: OrderProductModel?

                for (productModel in detailList) {

                    // Non-printable current products are never reported.
                    if (!productModel.isCanPrint) {
                        continue
                    }

                    lastProductModel = lastGoodsMap[productModel.actionId]
                    // A product missing from the snapshot counts as new only while its print state
                    // is unset.
                    if (lastProductModel == null) {//之前的集合中还未存在的,且必须是未出单的
                        if (!productModel.isDishPrintState) {
                            updateGoodsList.add(
                                ChangeOrderProductModel(
                                    productModel,
                                    1
                                )
                            )
                        }
                    } else {//更新过的商品
                        if (!lastProductModel.isCanPrint && productModel.isCanPrint
                            && !productModel.isDelete && !productModel.isDishPrintState
                        ) {//之前为不可打印的，且当前未删除、未出单的
                            updateGoodsList.add(
                                ChangeOrderProductModel(
                                    productModel,
                                    1
                                )
                            )
                        } else if (!lastProductModel.isDelete && productModel.isDelete) {
                            // A product present in the snapshot that was not deleted then but is
                            // deleted now is reported with type 2.
                            updateGoodsList.add(
                                ChangeOrderProductModel(
                                    productModel,
                                    2
                                )
                            )
                        }
                    }
                }
            }

        }

        // When nothing changed, the stored version and snapshot stay as they were, so the next
        // call compares against the same record again.
        updateGoods = updateGoodsList.size > 0

        if (updateGoods) {
            //本地更新订单信息
            var tempDBOrderModel: OrderPrintModel?
            if (lastOrderPrintModel == null) {
                // A first snapshot is created from curGoodsListJSON; an existing one is updated in
                // place, then saved.
                tempDBOrderModel =
                    OrderPrintModel(actionId, curGoodsListJSON, orderVersion)
            } else {
                tempDBOrderModel = lastOrderPrintModel
                tempDBOrderModel.setLastGoodsListJson(curGoodsListJSON)
            }
            tempDBOrderModel.setOrderVersion(orderVersion)
            SqliteProductManager.getInstance().saveOrUpdateOrderPrint(tempDBOrderModel)
        }
        XLog.d("对比本地变化的商品：$checkorderVersion 数量：${updateGoodsList.size}")
        return updateGoodsList
    }

    // //////////////////////////////////////////////////
    // ticket PRINT TICKET PRINT
    // //////////////////////////////////////////////////

    private fun getTicketString(res: Int): String {
        // Ticket labels come from the ticket config, so printed text can differ from the on-screen
        // strings produced by I18nUtils and FyRes.
        return SSAppConfig.getTicketConfig().getTicketString(res)
    }

    /**
     * The format arguments are forwarded unchanged through the spread operator.
     */
    private fun getTicketString(resid: Int, vararg params: Any?): String {
        return SSAppConfig.getTicketConfig().getTicketString(resid, *params)
    }


}
