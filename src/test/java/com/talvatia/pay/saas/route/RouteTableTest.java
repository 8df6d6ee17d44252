package com.talvatia.pay.saas.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.talvatia.pay.saas.AppRun;
import com.talvatia.pay.saas.activity.MoreSetActivity;
import com.talvatia.pay.saas.activity.OrderListActivity;
import com.talvatia.pay.saas.activity.product.ProductListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * ARouter as the app sets it up at start (CustomApplicaiton: ARouterTables.register, ARouter.init):
 * workspace paths resolve to their screens through the generated route groups, and navigating one
 * from a screen (FyRoute, through the app's interceptors) starts that screen.
 */
@RunWith(RobolectricTestRunner.class)
public class RouteTableTest {

    @Test
    public void workspacePathsResolveToTheirScreens() {
        assertEquals(OrderListActivity.class, destination(FyRoute.Destination.ORDER_LIST.getPath()));
        assertEquals(MoreSetActivity.class, destination(FyRoute.Destination.DEVICE_MANAGER.getPath()));
        assertEquals(ProductListActivity.class, destination(FyRoute.Destination.ORDER_PRODUCT_LIST.getPath()));
    }

    @Test
    public void navigatingAPathFromAScreenStartsItsActivity() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        FyRoute.INSTANCE.startActivity(screen, FyRoute.Destination.ORDER_LIST.getPath());

        // The interceptors run on ARouter's pool; the start is then posted to the main thread.
        ShadowActivity shadow = shadowOf(screen);
        AppRun.waitFor(() -> shadow.peekNextStartedActivity() != null);
        Intent started = shadow.getNextStartedActivity();
        assertNotNull("no activity started for " + FyRoute.Destination.ORDER_LIST.getPath(), started);
        assertEquals(OrderListActivity.class.getName(), started.getComponent().getClassName());
    }

    private static Class<?> destination(String path) {
        Postcard postcard = ARouter.getInstance().build(path);
        LogisticsCenter.completion(postcard);
        return postcard.getDestination();
    }
}
