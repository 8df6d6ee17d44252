package com.talvatia.pay.saas.orders;

import com.talvatia.pay.saas.AppRun;
import com.talvatia.pay.saas.activity.MainActivity;
import com.talvatia.pay.saas.activity.OrderListActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OrderListTest {
    @BeforeClass
    public static void backend() throws Exception {
        AppRun.backend();
    }

    @Test
    public void explore() {
        MainActivity main = AppRun.loginToMain();
        AppRun.tapText(main.getWindow().getDecorView(), "ORDER_LIST");
        OrderListActivity list = AppRun.follow(main, OrderListActivity.class);
        AppRun.waitFor(() -> false);
        AppRun.show("list", list);
        android.widget.ListView lv = list.findViewById(AppRun.id("listView"));
        System.out.println("rows " + lv.getAdapter().getCount() + " children " + lv.getChildCount());
        AppRun.tapText(list.getWindow().getDecorView(), "Kung Pao Chicken");
        com.talvatia.pay.saas.activity.OrderDetailActivity d = AppRun.follow(list, com.talvatia.pay.saas.activity.OrderDetailActivity.class);
        AppRun.waitFor(() -> false);
        AppRun.show("detail", d);
    }
}
