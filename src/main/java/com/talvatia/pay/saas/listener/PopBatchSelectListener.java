/*
 * Passes the chosen GoodsBatchModel back through updateGoodsBatch.
 */
package com.talvatia.pay.saas.listener;

import com.talvatia.pay.saas.model.GoodsBatchModel;

/**
 * 批次弹框选择监听
 */
public interface PopBatchSelectListener {

    void updateGoodsBatch(GoodsBatchModel batchModel);

}
