/*
 * Checks that logging in syncs shop settings from the test backend. A tax-fee rule and a
 * lowest-discount value are seeded into ShopState under its lock, and loginToMain runs the sync.
 * The test then reads the values back from MmkvUtil storage and SSAppConfig. Last, it scans the
 * backend's recorded calls, under that list's own lock, for any .action call whose entry does not
 * end in 000000, and fails with the list of such calls.
 */
package com.talvatia.pay.saas.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.talvatia.pay.saas.AppRun;
import com.talvatia.pay.saas.activity.MainActivity;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.utils.MmkvUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import standin.backend.ShopState;

/** Shop sync at login (job 3). */
@RunWith(RobolectricTestRunner.class)
public class ShopSyncTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppRun.backend();
    }
    /** Job 3: a tax rule and a discount limit set in the stand-in are in force after the login's sync; every action it calls is served. */
    @Test
    public void shopSyncAtLoginLoadsRulesAndSettings() {
        ShopState st = AppRun.backend.state();
        // The state is locked while it is seeded, the same lock the other tests hold when they
        // read state the backend also uses.
        synchronized (st) {
            st.taxFeeRules.add(ShopState.map("serviceId", 501L, "serviceChargeName", "Service 10%", "chargeType", "01",
                    "chargeScale", 10.0, "feeType", "01", "isForever", "1"));
            BackgroundSteps.cashierDis(st).put("lowestDis", 80.0);
        }
        MainActivity main = AppRun.loginToMain();
        // The wait's result is ignored; the next assertion repeats the check and puts the stored
        // value in its failure message.
        AppRun.waitFor(() -> MmkvUtil.get("getShopTaxFreeList", "").contains("Service 10%"));
        assertTrue(MmkvUtil.get("getShopTaxFreeList", ""), MmkvUtil.get("getShopTaxFreeList", "").contains("Service 10%"));
        assertEquals(80.0, SSAppConfig.getCashierDisConfig().getLowestDis(), 0.001);
        // A single refused action anywhere in the login's sync fails the test, not just the two
        // settings checked above.
        List<String> refused = new ArrayList<>();
        synchronized (AppRun.backend.calls) {
            for (String c : AppRun.backend.calls) if (c.contains(".action") && !c.endsWith(" 000000")) refused.add(c);
        }
        assertTrue(refused.toString(), refused.isEmpty());
        AppRun.show("main after sync", main);
    }
}
