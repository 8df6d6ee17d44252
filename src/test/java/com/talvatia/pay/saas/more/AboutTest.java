package com.talvatia.pay.saas.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.talvatia.pay.saas.AppRun;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.MainActivity;
import com.talvatia.pay.saas.activity.MoreSetActivity;

import com.liulishuo.filedownloader.services.FileDownloadService;
import com.talvatia.pay.kds.fragment.AppUpgradeFragment;
import com.talvatia.pay.saas.manager.AppUpgradeManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The More tab's 关于我们: the version, the upgrade check and its download, uploading the logs. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp") // a tall screen: the placeholder layouts stack every view
public class AboutTest {
    @BeforeClass
    public static void backend() throws Exception {
        AppRun.backend();
    }

    static int checks;

    static MoreSetActivity openAbout() {
        checks = versionChecks();
        MainActivity main = AppRun.mainScreen();
        // The main screen's permission prompt answered yes: storage lets the app write its log files.
        AppRun.tap(AppRun.shownDialog(com.talvatia.pay.dialog.PermissionDialog.class).findViewById(AppRun.id("okTv")));
        AppRun.grantRequestedPermissions(main);
        // The main screen's own check (after its device set-up on a worker thread, and a second) answered first:
        // the About screen's check is skipped while another one is running.
        WineTest.await(() -> versionChecks() > checks && !AppUpgradeManager.INSTANCE.isRequest());
        AppRun.tap(main.findViewById(R.id.moreMv));
        AppRun.tapText(main.getWindow().getDecorView(), AppRun.app().getString(R.string.guan_yu_wo_men));
        return AppRun.follow(main, MoreSetActivity.class);
    }

    /** Waits for the About screen's own upgrade check, the one after the main screen's, to be answered. */
    static void checkDone() {
        WineTest.await(() -> versionChecks() > checks + 1 && !AppUpgradeManager.INSTANCE.isRequest());
    }

    static int versionChecks() {
        synchronized (AppRun.backend.calls) {
            return (int) AppRun.backend.calls.stream().filter(c -> c.contains("getLastVersion")).count();
        }
    }

    @Test
    public void upToDateAndLogsUploaded() {
        AppRun.backend.state().appUpdate = null; // no newer version offered
        MoreSetActivity about = openAbout();
        checkDone();
        assertTrue(AppRun.show("about", about).contains("5.4.6(546)"));
        AppRun.tap(about.findViewById(R.id.about_us_ll_updata));
        WineTest.await(() -> AppRun.app().getString(R.string.dang_qian_shi_zui_xin_ban_ben_i).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(AppRun.app().getString(R.string.dang_qian_shi_zui_xin_ban_ben_i), ShadowToast.getTextOfLatestToast());
        AppRun.tap(about.findViewById(R.id.uploadLogRl));
        assertTrue(WineTest.await(() -> AppRun.app().getString(R.string.success).equals(ShadowToast.getTextOfLatestToast())));
        java.util.Map<String, Object> log = AppRun.backend.state().logUploads.get(0);
        assertEquals("demo", log.get("cashierId"));
        byte[] zip = (byte[]) log.get("bytes");
        assertTrue(zip.length > 20 && zip[0] == 'P' && zip[1] == 'K');
    }

    @Test
    public void newerVersionIsDownloadedAndInstalled() throws Exception {
        byte[] apk = "PK\3\4 the app's next version".getBytes("UTF-8");
        standin.backend.ShopState st = AppRun.backend.state();
        synchronized (st) {
            st.files.put("dcb-5.4.7.apk", apk);
            st.appUpdate = standin.backend.ShopState.map("version", "5.4.7(547)", "versionName", "5.4.7",
                    "versionUrl", AppRun.backend.baseUrl() + "files/dcb-5.4.7.apk", "updateType", "01",
                    "remark", "Faster checkout", "checkCode", md5(apk));
        }
        MoreSetActivity about = openAbout();
        checkDone();
        assertTrue(AppRun.show("about", about).contains("V5.4.7"));
        android.app.Dialog onMain = AppRun.shownDialog(AppUpgradeFragment.class); // the main screen's own offer
        AppRun.tap(about.findViewById(R.id.about_us_ll_updata));
        WineTest.await(() -> AppRun.shownDialog(AppUpgradeFragment.class) != onMain);
        android.app.Dialog up = AppRun.shownDialog(AppUpgradeFragment.class);
        assertTrue(AppRun.show("upgrade offered", about).contains("Faster checkout"));
        // The download service the downloader binds to, as the system starts it and hands it over.
        for (Class<? extends android.app.Service> c : java.util.List.of(FileDownloadService.SeparateProcessService.class,
                FileDownloadService.SharedMainProcessService.class)) {
            android.app.Service service = org.robolectric.Robolectric.buildService(c).create().get();
            shadowOf(AppRun.app()).setComponentNameAndServiceForBindService(
                    new android.content.ComponentName(AppRun.app(), c), service.onBind(new android.content.Intent(AppRun.app(), c)));
        }
        // Storage not yet held: the first tap asks for it, and the tap after it is granted downloads.
        AppRun.tap(up.findViewById(R.id.confirmTv));
        if (AppRun.shownDialog(com.talvatia.pay.dialog.PermissionDialog.class) != null) {
            AppRun.tap(AppRun.shownDialog(com.talvatia.pay.dialog.PermissionDialog.class).findViewById(AppRun.id("okTv")));
            AppRun.grantRequestedPermissions(about);
            AppRun.tap(up.findViewById(R.id.confirmTv));
        }
        assertTrue(WineTest.await(() -> shadowOf(AppRun.app()).peekNextStartedActivity() != null));
        android.content.Intent install = shadowOf(AppRun.app()).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        java.io.File got = new java.io.File(android.os.Environment.getExternalStoragePublicDirectory(
                android.os.Environment.DIRECTORY_DOWNLOADS), "zzb_5.4.7v5.4.7(547).apk");
        assertEquals(md5(apk), md5(java.nio.file.Files.readAllBytes(got.toPath())));
    }

    static String md5(byte[] b) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte x : java.security.MessageDigest.getInstance("MD5").digest(b)) sb.append(String.format("%02x", x & 0xff));
        return sb.toString();
    }
}
