/*
 * Runs label print jobs. canDoTask reports whether at least one label action is registered and the
 * task is ready, and when asked it notifies code 1 with the reason. doTask sends the job's string
 * form to every non-null action that says it can print.
 */
package com.talvatia.pay.device.task;

import android.util.Log;

import com.talvatia.pay.device.DeviceException;
import com.talvatia.pay.device.bean.LabelPrintBean;
import com.talvatia.pay.device.label.AbstractLabelAction;

/**
 * 标签打印任务
 */
public class LabelTask extends BaseTask<LabelPrintBean, AbstractLabelAction> {

    private static final String TAG = "LabelTask";

    @Override
    public boolean canDoTask(boolean isNotify) {
        if (actions.isEmpty()) {
            if (isNotify) {
                notifyMsg(1, "标签(USB)打印机未初始化");
            }
            return false;
        }
        if (!isCanTask()){
            if (isNotify) {
                notifyMsg(1, "标签(USB)打印机连接异常，暂时无法打印");
            }
            return false;
        }
        return true;
    }

    @Override
    protected void doTask(LabelPrintBean labelPrintBean) throws DeviceException {
        Log.d(TAG, "labelCmd\n" + labelPrintBean.toString());
        // A DeviceException from one action ends the loop, so later actions do not print this job.
        for (AbstractLabelAction labelAction : actions) {
            if (labelAction != null && labelAction.isCanTask()) {
                labelAction.doPrint(labelPrintBean.toString());
            }
        }
    }


}
