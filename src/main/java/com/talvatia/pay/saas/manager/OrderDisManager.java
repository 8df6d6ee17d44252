/*
 * Queues discount recalculation jobs for orders and runs them one at a time. Each addWork builds
 * an OrderDisChangeWork, skips it if an equal job is already queued, then schedules workNext on
 * the main looper. workNext hands the head job to a single-thread executor, and the job's end
 * callback schedules the next dequeue.
 */
package com.talvatia.pay.saas.manager;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.talvatia.pay.saas.jarmodel.OrderModel;

import java.util.LinkedList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public class OrderDisManager {
    private static final String TAG = "OrderDisManager";
    private static OrderDisManager instance = new OrderDisManager();
    /**
     * This list is accessed from whatever thread calls addWork and from the main thread in
     * workNext, guarded by this manager's lock.
     */
    private LinkedList<OrderDisChangeWork> workList = new LinkedList<>();
    public Handler.Callback callback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_NEXT:
                    workNext();
                    break;
            }
            return false;
        }
    };
    OrderDisChangeWork currentWork;
    /**
     * Tracks the running job for isWorking; when a job ends, the next dequeue is scheduled.
     */
    private OrderDisChangeWork.OnWorkInfoListener onWorkListener = new OrderDisChangeWork.OnWorkInfoListener() {
        @Override
        public void onWorkStart(OrderDisChangeWork workModel) {
            currentWork = workModel;
        }

        @Override
        public void onWorkEnd(OrderDisChangeWork workModel) {
            currentWork = null;
            checkNext();
        }
    };

    private static final int MSG_NEXT = 1;

    Handler handler = new Handler(Looper.getMainLooper(), callback);

    ExecutorService executorService = Executors.newSingleThreadExecutor();

    private OrderDisManager() {

    }

    public static OrderDisManager getInstance() {
        return instance;
    }

    public synchronized void addWork(JSONObject sqliteList) {
        try {
            // JSON jobs are queued only for meal orders; rejected input returns before any
            // scheduling.
            if (!"1".equals(sqliteList.optString("isMealOrder"))) return;
            OrderDisChangeWork disWork = new OrderDisChangeWork(sqliteList, onWorkListener);
            if (!workList.contains(disWork)) workList.add(disWork);
        } catch (Exception e) {
            e.printStackTrace();
        }
        checkNext();
    }

    public synchronized void addWork(Long orderNo, String thirdOrderNo) {
        try {
            // Order numbers that are null or below 100 are rejected without scheduling.
            if (orderNo == null || orderNo < 100) return;
            OrderDisChangeWork disWork = new OrderDisChangeWork(orderNo, thirdOrderNo, onWorkListener);
            if (!workList.contains(disWork)) workList.add(disWork);
        } catch (Exception e) {
            e.printStackTrace();
        }
        checkNext();
    }

    public void addWork(OrderModel order) {
        addWork(order, false);
    }

    public synchronized void addWork(OrderModel order, boolean queryVip) {
        if (order == null) return;
        try {
            OrderDisChangeWork disWork = new OrderDisChangeWork(order, onWorkListener);
            disWork.setOnlyQueryVip(queryVip);
            if (!workList.contains(disWork)) workList.add(disWork);
        } catch (Exception e) {
            e.printStackTrace();
        }
        checkNext();
    }

    /**
     * Drops any pending MSG_NEXT and posts one after 50 ms, so several adds in quick succession
     * trigger a single dequeue.
     */
    private void checkNext() {
        handler.removeMessages(MSG_NEXT);
        handler.sendEmptyMessageDelayed(MSG_NEXT, 50);
    }

    /**
     * Takes at most one job per message; the rest wait until that job ends or another add
     * reschedules.
     */
    public synchronized void workNext() {
        OrderDisChangeWork changeWork = null;
        try {
            if (workList.size() > 0) changeWork = workList.getFirst();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (changeWork != null) {
            try {
                workList.remove(0);
            } catch (Exception e) {
                e.printStackTrace();
            }
            executorService.execute(changeWork);
        }
    }

    public boolean isWorking() {
        return currentWork != null;
    }
}
