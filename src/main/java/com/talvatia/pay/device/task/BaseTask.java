/*
 * Feeds queued beans into an executor one at a time and chains to the next bean when each one
 * finishes. execute adds beans and calls startTask. startTask takes the queue head and asks the
 * subclass's canDoTask whether any printer can work. It then submits a runnable that calls doTask,
 * reports the outcome through notifyMsg and calls startTask again. Subclasses supply doTask and
 * canDoTask and fill actions, which isCanTask scans; results reach the OnPrintListener through
 * SSDeviceManager.runUI.
 */
package com.talvatia.pay.device.task;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.device.DeviceException;
import com.talvatia.pay.device.R;
import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.action.BaseAction;
import com.talvatia.pay.device.bean.TicketPrintBean;
import com.talvatia.pay.device.listener.OnPrintListener;
import com.talvatia.pay.translate.I18nUtils;

import java.util.Collection;
import java.util.List;
import java.util.Queue;
import java.util.Vector;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * @Description 打印任务管理器
 */
public abstract class BaseTask<Bean, Action extends BaseAction> {

    /**
     * 当前待执行的队列
     */
    Queue<Bean> beanList = new ConcurrentLinkedQueue<>();

    /**
     * Filled by subclasses and scanned by isCanTask.
     */
    protected List<Action> actions = new Vector<>(3);

    /**
     * 当前线程池
     */
    protected ExecutorService threadExecutor;
    private OnPrintListener onPrintListener;


    public BaseTask() {
        threadExecutor = Executors.newSingleThreadExecutor();
    }

    /**
     * A size of zero or less falls back to a single thread; with more threads, beans submitted by
     * execute and by the chained startTask calls can run at the same time.
     */
    public BaseTask(int fixedSize) {
        if (fixedSize > 0) {
            threadExecutor = Executors.newFixedThreadPool(fixedSize);
        } else {
            threadExecutor = Executors.newSingleThreadExecutor();
        }
    }


    /**
     * 执行打印机任务
     */
    public synchronized void execute(Bean bean) {
        beanList.offer(bean);
        startTask();
    }

    public synchronized void execute(Collection<Bean> beans) {
        beanList.addAll(beans);
        startTask();
    }

    public boolean canDoTask() {
        return canDoTask(false);
    }

    protected abstract void doTask(Bean bean) throws DeviceException;

    public abstract boolean canDoTask(boolean remindMsg);

    /**
     * 开始执行当前任务
     */
    protected synchronized void startTask() {

        if (beanList.isEmpty()) { // 队列为空
            return;
        }
        // The head is removed before canDoTask is checked, so when no printer can work, that bean
        // leaves the queue without running; NetTicketTask overrides this with peek.
        Bean bean = beanList.poll(); // 获取队列头部
        if (bean == null) {
            XLog.i(" startTask  3333 " );
            return;
        }
        if (!canDoTask(true)) { //跳过处理不可打印结果
            return;
        }
        // The startTask call at the end of this runnable takes this object's lock again from the
        // worker thread, which is how the queue drains one bean after another.
        threadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    doTask(bean);
                    XLog.i(" threadExecutor  ：成功  ");
                    // Code 0 marks success; on a DeviceException its own code and message are
                    // passed on instead.
                    notifyMsg(0, I18nUtils.getString(R.string.success));
                } catch (DeviceException e) {
                    e.printStackTrace();
                    XLog.i(" startTask DeviceException  " + e.getMessage() );
                    notifyMsg(e.getErrorCode(), e.getMessage());
                }
                startTask(); // 尝试下一次提交
            }
        });
    }


    public void setOnPrintListener(OnPrintListener printListener) {
        onPrintListener = printListener;
    }

    /**
     * 打印消息提示
     */
    protected void notifyMsg(int errorCode, String msg) {
        // Nothing is posted when no listener is set; the listener field is read again on the UI
        // thread when the runnable runs.
        if (onPrintListener != null) {
            SSDeviceManager.getInstance().runUI(new Runnable() {
                @Override
                public void run() {
                    onPrintListener.onPrintResult(errorCode, msg);
                }
            });
        }
    }

    /**
     * 缺纸情况
     */
    protected void notifyNopaper(boolean isNoPaper, TicketPrintBean bean) {
        if (onPrintListener != null) {
            SSDeviceManager.getInstance().runUI(new Runnable() {
                @Override
                public void run() {
                    onPrintListener.onPrintResult(isNoPaper, bean);
                }
            });
        }

    }

    /**
     * 清理任务
     */
    public void clearTasks() {
        // Only beans still waiting in the queue are removed; jobs already handed to the executor
        // keep running.
        beanList.clear();
    }

    public List<Action> getActions() {
        return actions;
    }

    /**
     * 是否有可执行任务的打印机
     */
    public boolean isCanTask() {
        // True as soon as any non-null action reports it can work; an empty list gives false.
        if (!actions.isEmpty()) {
            for (Action action : actions) {
                if (action != null && action.isCanTask()) {
                    return true;
                }
            }
        }
        return false;
    }


    public void shutdown() {
        // Jobs already submitted still finish, but any later submission to the executor is
        // rejected with RejectedExecutionException.
        if (threadExecutor != null && !threadExecutor.isShutdown()) {
            threadExecutor.shutdown();
        }
    }

}
