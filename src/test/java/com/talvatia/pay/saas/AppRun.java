package com.talvatia.pay.saas;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import com.talvatia.pay.dialog.PermissionDialog;
import com.talvatia.pay.log.FULog;
import com.talvatia.pay.saas.activity.LoginActivity;
import com.talvatia.pay.saas.activity.MainActivity;
import com.talvatia.pay.saas.manager.FuncMenuManager;
import com.talvatia.pay.saas.activity.SupportFuncMenuModel;
import com.talvatia.pay.saas.activity.WelcomeActivity;
import com.talvatia.pay.saas.dialog.AgreementDialog;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.utils.MmkvUtil;
import com.talvatia.pay.translate.I18nUtils;

import standin.backend.BackendStandIn;

/**
 * The steps the app's tests share: the backend stand-in on loopback (the app's one server setting points
 * at it), the app started from its manifest, the agreement, the permissions, the login form. Each step
 * prints the texts the screen shows.
 */
public final class AppRun {
    public static BackendStandIn backend;
    /** How long waitFor waits at most, in real time. */
    static final long WAIT_NANOS = Duration.ofSeconds(60).toNanos();

    private AppRun() {
    }

    /** Starts the stand-in once per sandbox; call from @BeforeClass, before the app reads its setting. */
    public static BackendStandIn backend() throws Exception {
        if (backend == null) {
            backend = new BackendStandIn();
            backend.startForApp();
        }
        return backend;
    }

    /**
     * For tests on a plain Application: what CustomApplicaiton.onCreate opens first and the code under
     * test reads (the log, MMKV, the strings, the local store), without the app's services and screens.
     */
    public static void openStores() {
        Application app = app();
        FULog.init(app, false, "dcbLog");
        MmkvUtil.init(app);
        I18nUtils.init(app);
        SqliteProductManager.getInstance().init(app, false);
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The launcher as a user meets it: created, started and resumed. */
    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        // The device's shared storage, which every phone has and the host lacks until given one.
        ShadowEnvironment.addExternalDir("sdcard");
        ActivityController<T> c = intent == null ? Robolectric.buildActivity(type) : Robolectric.buildActivity(type, intent);
        T a = c.setup().get();
        idle();
        return a;
    }

    /**
     * Runs the main looper, giving the stand-in's replies time to arrive, until done() holds or a minute
     * of real time has passed (a loaded two-core machine answers slowly). The looper's clock moves on as
     * the real one does, so the app's delayed steps (a list shown 100 ms after its query) run too.
     */
    public static boolean waitFor(BooleanSupplier done) {
        for (long until = System.nanoTime() + WAIT_NANOS; System.nanoTime() < until; ) {
            idle();
            if (done.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        System.out.println("waitFor ran out at " + new Throwable().getStackTrace()[1]);
        return false;
    }

    public static void idle() {
        ShadowLooper.idleMainLooper();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Quiet: no request to the stand-in for half a second and its answers handled (up to a minute), then two
     * seconds of the app's clock, so that late answers have rebound the screen's lists.
     */
    public static void quiet() {
        for (long seen = -1, until = System.nanoTime() + WAIT_NANOS; System.nanoTime() < until && seen != backend.calls.size(); ) {
            seen = backend.calls.size();
            for (int j = 0; j < 10; j++) {
                idle();
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        idle();
    }

    /** A tap as a user makes it: some time after the last one, so the app's double-click guards let it through. */
    public static void tap(View v) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        v.performClick();
        idle();
    }

    /** Grants each request for permissions the activity made (its own or one of its fragments') and hands it the answer, as the system dialog would. */
    public static void grantRequestedPermissions(Activity a) {
        ShadowActivity.IntentForResult req;
        while ((req = shadowOf(a).peekNextStartedActivityForResult()) != null
                && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(req.intent.getAction())) {
            shadowOf(a).getNextStartedActivityForResult();
            String[] names = req.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
            shadowOf(app()).grantPermissions(names);
            // The system's permission screen was asked for; it has answered.
            while (shadowOf(a).peekNextStartedActivity() != null
                    && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(shadowOf(a).peekNextStartedActivity().getAction())) {
                shadowOf(a).getNextStartedActivity();
            }
            a.onRequestPermissionsResult(req.requestCode, names, new int[names.length]); // PERMISSION_GRANTED is 0
            idle();
        }
    }

    /** Answers the app's permission prompt and the system request with yes, then opens the screen it starts. */
    public static <T extends Activity> T grantAndFollow(Activity from, Class<T> next) {
        Dialog prompt = shownDialog();
        if (prompt instanceof PermissionDialog) {
            tap(prompt.findViewById(id("okTv")));
        }
        grantRequestedPermissions(from);
        return follow(from, next);
    }

    /** The first launch up to the login screen: agreement accepted, permissions granted. */
    public static LoginActivity startToLogin() {
        WelcomeActivity welcome = launch(WelcomeActivity.class, null);
        Dialog agreement = shownDialog();
        if (agreement instanceof AgreementDialog) {
            show("first launch", welcome);
            tap(agreement.findViewById(id("selectIv")));
            tap(agreement.findViewById(id("submitBtn")));
        }
        return grantAndFollow(welcome, LoginActivity.class);
    }

    /**
     * Types the account and password, ticks the agreement and taps log in; gives back the screen that
     * opens, or null when none opens before the stand-in's answers are handled.
     */
    public static <T extends Activity> T login(LoginActivity login, String account, String password, Class<T> next) {
        Dialog prompt = shownDialog();
        if (prompt instanceof PermissionDialog) {
            tap(prompt.findViewById(id("okTv")));
            grantRequestedPermissions(login);
        }
        ((TextView) login.findViewById(id("account"))).setText(account);
        ((TextView) login.findViewById(id("account_pass"))).setText(password);
        View agree = login.findViewById(id("agreeIv"));
        if (!agree.isSelected()) {
            tap(agree);
        }
        show("login filled in", login);
        int toasts = org.robolectric.shadows.ShadowToast.shownToastCount();
        try {
            Thread.sleep(700); // the log-in button takes one tap in 500 ms of wall-clock time (a second log-in)
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        tap(login.findViewById(id("user_logon")));
        // The next screen, or the refusal's toast while no one is logged in.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null || org.robolectric.shadows.ShadowToast.shownToastCount() > toasts
                && !com.talvatia.pay.saas.login.LoginCtrl.getInstance().isLogin());
        if (shadowOf(login).peekNextStartedActivity() == null) {
            return null;
        }
        Intent intent = shadowOf(login).getNextStartedActivity();
        if (intent.getComponent() == null || !next.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + next.getSimpleName() + " to open, got " + intent);
        }
        return launch(next, intent);
    }

    /** The first launch through the login with the sample account: the main screen. */
    public static MainActivity loginToMain() {
        MainActivity main = login(startToLogin(), "demo", "demo123", MainActivity.class);
        if (main == null) {
            throw new AssertionError("login did not open the main screen");
        }
        return main;
    }

    /**
     * Launches the screen the app started from {@code from}, waiting for the stand-in's answers first; a
     * permission request that comes before it (in either order on a slow or a fast machine) is answered yes.
     */
    public static <T extends Activity> T follow(Activity from, Class<T> next) {
        waitFor(() -> {
            Intent started = shadowOf(from).peekNextStartedActivity();
            if (started != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(started.getAction())) {
                grantRequestedPermissions(from);
                if (started == shadowOf(from).peekNextStartedActivity()) {
                    shadowOf(from).getNextStartedActivity();
                }
                return false;
            }
            return started != null;
        });
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || intent.getComponent() == null || !next.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + next.getSimpleName() + " to open, got " + intent);
        }
        return launch(next, intent);
    }

    /** A route-only screen as FuncMenuManager.funcAction opens a menu entry (the interceptors on the way). */
    public static <T extends Activity> T funcAction(Activity from, SupportFuncMenuModel entry, Class<T> next) {
        FuncMenuManager.INSTANCE.funcAction(entry, from);
        return follow(from, next);
    }

    /** A route-only screen that no menu entry names: its ARouter path navigated from {@code from}. */
    public static <T extends Activity> T route(Activity from, String path, Class<T> next) {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build(path).navigation(from);
        return follow(from, next);
    }

    /** The first shown view under root whose text is {@code text} (a list scrolled to its row, as a user scrolls), or null. */
    public static View findText(View root, String text) {
        View v = findShown(root, text);
        if (v != null || root == null) {
            return v;
        }
        // A list lays out only the rows in its window: scroll each list to the row, as a user does.
        List<ViewGroup> lists = new ArrayList<>();
        lists(root, lists);
        for (ViewGroup list : lists) {
            int n = list instanceof androidx.recyclerview.widget.RecyclerView
                    ? (((androidx.recyclerview.widget.RecyclerView) list).getAdapter() == null ? 0 : ((androidx.recyclerview.widget.RecyclerView) list).getAdapter().getItemCount())
                    : ((android.widget.AbsListView) list).getCount();
            for (int i = 0; i < n; i++) {
                scrollList(list, i);
                v = findShown(root, text);
                if (v != null) {
                    return v;
                }
            }
            if (n > 0) {
                scrollList(list, 0);
            }
        }
        return null;
    }

    private static void scrollList(ViewGroup list, int position) {
        if (list instanceof androidx.recyclerview.widget.RecyclerView) {
            ((androidx.recyclerview.widget.RecyclerView) list).scrollToPosition(position);
        } else {
            ((android.widget.AbsListView) list).setSelection(position);
        }
        idle();
    }

    private static void lists(View v, List<ViewGroup> out) {
        if (v == null || v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof androidx.recyclerview.widget.RecyclerView || v instanceof android.widget.AbsListView) {
            out.add((ViewGroup) v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                lists(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    private static View findShown(View root, String text) {
        if (root == null || root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = findShown(g.getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** Taps the view showing {@code text} (or its nearest clickable parent, as a list row takes the tap). */
    public static void tapText(View root, String text) {
        View v = findText(root, text);
        if (v == null) {
            throw new AssertionError("no \"" + text + "\" on screen: " + texts(root));
        }
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        tap(v);
    }

    public static int id(String name) {
        return app().getResources().getIdentifier(name, "id", app().getPackageName());
    }

    public static Dialog shownDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /** The last dialog of that type still on screen, whatever other dialog opened after it. */
    public static <T extends Dialog> T shownDialog(Class<T> type) {
        return type.cast(shownDialog(type::isInstance));
    }

    /** The last dialog still on screen that {@code is} holds for (a dialog fragment's, by its views), whatever other dialog opened after it. */
    public static Dialog shownDialog(Predicate<Dialog> is) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (is.test(shown.get(i)) && shown.get(i).isShowing()) {
                return shown.get(i);
            }
        }
        return null;
    }

    /** The texts of the shown views under root, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v == null || v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            CharSequence h = ((TextView) v).getHint();
            if (t != null && t.length() > 0) {
                out.add(t.toString());
            } else if (h != null && h.length() > 0) {
                out.add("[" + h + "]");
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }

    /** Prints what the activity and its shown dialog show, and gives it back as one string. */
    public static String show(String step, Activity a) {
        StringBuilder sb = new StringBuilder("== " + step + " (" + a.getClass().getSimpleName() + ")\n");
        for (String t : texts(a.getWindow().getDecorView())) {
            sb.append("  ").append(t).append('\n');
        }
        Dialog d = shownDialog();
        if (d != null) {
            sb.append("  -- dialog ").append(d.getClass().getSimpleName()).append('\n');
            for (String t : texts(d.getWindow().getDecorView())) {
                sb.append("  ").append(t).append('\n');
            }
        }
        System.out.print(sb);
        return sb.toString();
    }

    /** Answers the main screen's permission prompt with yes; the app starts its device services (printers) then. */
    public static void allowOnMain(Activity main) {
        Dialog prompt = shownDialog(PermissionDialog.class);
        if (prompt != null) {
            tap(prompt.findViewById(id("okTv")));
        }
        grantRequestedPermissions(main);
    }

    /**
     * The main screen from a launch of the app: the login when no one is logged in, else (a restart, or an
     * earlier test of this class logged in) WelcomeActivity's own way to the main screen after its splash.
     */
    public static MainActivity mainScreen() {
        if (!com.talvatia.pay.saas.login.LoginCtrl.getInstance().isLogin()) {
            return loginToMain();
        }
        WelcomeActivity welcome = launch(WelcomeActivity.class, null);
        Dialog agreement = shownDialog();
        if (agreement instanceof AgreementDialog) {
            tap(agreement.findViewById(id("selectIv")));
            tap(agreement.findViewById(id("submitBtn")));
        }
        if (shownDialog() instanceof PermissionDialog) {
            tap(shownDialog().findViewById(id("okTv")));
        }
        grantRequestedPermissions(welcome);
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return shadowOf(welcome).peekNextStartedActivity() != null;
        });
        return follow(welcome, MainActivity.class);
    }

    /** Taps the keys of the app's number pad (the latest popup: MyNumberDialog), then its OK key. */
    public static void typeOnKeyboard(String keys) {
        View root = shadowOf(app()).getLatestPopupWindow().getContentView();
        for (char c : keys.toCharArray()) {
            tap(root.findViewById(id(c == '.' ? "butPoint" : "but" + c)));
        }
        tap(root.findViewById(id("btn_ok")));
    }

    /** The content of the last popup window on screen (the app's number keyboards are popups), or null. */
    @SuppressWarnings("unchecked")
    public static View popup() {
        try {
            Object g = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
            java.lang.reflect.Field f = g.getClass().getDeclaredField("mViews");
            f.setAccessible(true);
            List<View> views = (List<View>) f.get(g);
            for (int i = views.size() - 1; i >= 0; i--)
                if (views.get(i).getClass().getName().startsWith("android.widget.PopupWindow")) return views.get(i);
            return null;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A finger's tap: down and up at the middle of the view, through the activity (for screens that tell touches from keys). */
    public static void touch(Activity a, View v) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        a.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        a.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Taps the list or grid item showing {@code text}, as the AdapterView hands a tap on its row to its item listener. */
    public static void tapItem(View root, String text) {
        View v = findText(root, text);
        if (v == null) {
            throw new AssertionError("no \"" + text + "\" on screen: " + texts(root));
        }
        while (!(v.getParent() instanceof android.widget.AdapterView)) {
            v = (View) v.getParent();
        }
        android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) v.getParent();
        int at = list.getPositionForView(v);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        list.performItemClick(v, at, list.getItemIdAtPosition(at));
        idle();
    }

    /** Types {@code text} into the app's text input dialog (InputStringDialog, opened by tapping a text field) and saves it. */
    public static void typeInDialog(String text) {
        Dialog d = shownDialog(com.talvatia.pay.saas.dialog.InputStringDialog.class);
        ((TextView) d.findViewById(id("inputEt"))).setText(text);
        tap(d.findViewById(id("saveBtn")));
    }

    /** The gallery the app opened (the picture selector's screen) gives back the files at these paths as picked. */
    public static void pickPictures(Activity from, String... paths) {
        Intent opened = shadowOf(from).getNextStartedActivity();
        if (opened == null || !opened.getComponent().getClassName().endsWith("PictureSelectorSupporterActivity")) {
            throw new AssertionError("expected the picture selector to open, got " + opened);
        }
        ArrayList<com.luck.picture.lib.entity.LocalMedia> picked = new ArrayList<>();
        for (String p : paths) {
            com.luck.picture.lib.entity.LocalMedia m = com.luck.picture.lib.entity.LocalMedia.generateLocalMedia(p, "image/jpeg");
            m.setRealPath(p);
            picked.add(m);
        }
        com.luck.picture.lib.config.SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
        idle();
    }

    /** A field the app keeps to itself (what a screen or manager holds, where nothing shows it). */
    public static Object field(Object o, String name) {
        try {
            java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A finger's long-press drag in a list the app lets sort: the item at from carried past each neighbour to to, as ItemTouchHelper reports it. */
    public static void drag(androidx.recyclerview.widget.RecyclerView list, int from, int to) {
        try {
            Object helper = null;
            for (int i = 0; i < list.getItemDecorationCount(); i++)
                if (list.getItemDecorationAt(i) instanceof androidx.recyclerview.widget.ItemTouchHelper) helper = list.getItemDecorationAt(i);
            java.lang.reflect.Field f = androidx.recyclerview.widget.ItemTouchHelper.class.getDeclaredField("mCallback");
            f.setAccessible(true);
            androidx.recyclerview.widget.ItemTouchHelper.Callback cb = (androidx.recyclerview.widget.ItemTouchHelper.Callback) f.get(helper);
            for (int at = from; at != to; at += Integer.signum(to - from)) {
                list.measure(1000, 3000);
                list.layout(0, 0, 1000, 3000);
                cb.onMove(list, list.findViewHolderForAdapterPosition(at), list.findViewHolderForAdapterPosition(at + Integer.signum(to - from)));
            }
            idle();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
