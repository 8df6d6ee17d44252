package com.talvatia.pay.saas.activity;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.saas.databinding.ViewIdleAdvertBinding;
import com.talvatia.pay.saas.model.TabletAdvertModel;
import com.talvatia.pay.saas.model.UserModel;
import com.talvatia.pay.saas.utils.GlideHelp;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 空闲广告 (billiards tablets)
 * <p>
 * When the tablet has not been touched for {@link #IDLE_TIME} while a screen is in front, the
 * shop's tablet adverts (UserModel.getTabletAdvertList, in their sort order) are played over that
 * screen, pictures for their play time and videos to their end, in a loop. Any touch (BaseActivity
 * onUserInteraction calls {@link #resetIdleTimer()}) closes them and starts the wait again.
 * BaseActivity attaches the screen in front and detaches it when it goes; setup loads the adverts
 * of the logged-in user and reset drops them at logout.
 */
public class IdleAdvertManager {

    /** No touch for this long starts the adverts. */
    private static final long IDLE_TIME = 2 * 60 * 1000L;
    /** How long a picture stays when its advert gives no play time. */
    private static final long IMAGE_TIME = 5 * 1000L;
    /** advertType of a video advert ("01" is a picture). */
    private static final String TYPE_VIDEO = "02";

    private static volatile IdleAdvertManager instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<TabletAdvertModel> adverts = new ArrayList<>();
    private boolean ready = false;
    private WeakReference<Activity> activityRef;
    private ViewIdleAdvertBinding advertBinding;
    private int advertIndex = 0;

    private final Runnable idleRunnable = this::showAdvert;
    private final Runnable nextRunnable = this::playNext;

    private IdleAdvertManager() {
    }

    /**
     * The context is not kept: adverts are shown over the attached activity only.
     */
    public static IdleAdvertManager getInstance(Context context) {
        if (instance == null) {
            synchronized (IdleAdvertManager.class) {
                if (instance == null) {
                    instance = new IdleAdvertManager();
                }
            }
        }
        return instance;
    }

    /**
     * True once setup has loaded the adverts of a user, until reset.
     */
    public boolean isReady() {
        return ready;
    }

    /**
     * Loads the user's tablet adverts; entries without a url are skipped. Called again when the
     * tablet configuration changes.
     */
    public void setup(UserModel userModel) {
        adverts.clear();
        List<TabletAdvertModel> list = userModel == null ? null : userModel.getTabletAdvertList();
        if (list != null) {
            for (TabletAdvertModel model : list) {
                if (model != null && !TextUtils.isEmpty(model.getAdvertUrl())) {
                    adverts.add(model);
                }
            }
            Collections.sort(adverts, (a, b) -> Integer.compare(a.getSort(), b.getSort()));
        }
        ready = true;
        XLog.i("IdleAdvertManager setup adverts=" + adverts.size());
        resetIdleTimer();
    }

    public void attachActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        Activity current = activityRef == null ? null : activityRef.get();
        if (current != activity) {
            hideAdvert();
            activityRef = new WeakReference<>(activity);
        }
        resetIdleTimer();
    }

    /**
     * Only the attached screen detaches itself, so a screen going away behind another one leaves
     * the front screen attached.
     */
    public void detachActivity(Activity activity) {
        Activity current = activityRef == null ? null : activityRef.get();
        if (current == null || current == activity) {
            handler.removeCallbacks(idleRunnable);
            hideAdvert();
            activityRef = null;
        }
    }

    /**
     * Closes any advert on screen and starts the idle wait again, when there is something to show
     * and a screen to show it on.
     */
    public void resetIdleTimer() {
        handler.removeCallbacks(idleRunnable);
        hideAdvert();
        Activity activity = activityRef == null ? null : activityRef.get();
        if (ready && !adverts.isEmpty() && activity != null && !activity.isFinishing()) {
            handler.postDelayed(idleRunnable, IDLE_TIME);
        }
    }

    /**
     * Drops the adverts and the attached screen; setup is needed before adverts show again.
     */
    public void reset() {
        handler.removeCallbacksAndMessages(null);
        hideAdvert();
        adverts.clear();
        ready = false;
        activityRef = null;
    }

    private void showAdvert() {
        Activity activity = activityRef == null ? null : activityRef.get();
        if (activity == null || activity.isFinishing() || adverts.isEmpty() || advertBinding != null) {
            return;
        }
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        advertBinding = ViewIdleAdvertBinding.inflate(LayoutInflater.from(activity), decorView, false);
        decorView.addView(advertBinding.getRoot(), new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The overlay takes the touch, so the screen below does not act on it; the touch also
        // reaches onUserInteraction, which closes the adverts.
        advertBinding.getRoot().setClickable(true);
        advertBinding.getRoot().setOnClickListener(v -> resetIdleTimer());
        advertIndex = 0;
        playCurrent();
    }

    private void playCurrent() {
        if (advertBinding == null || adverts.isEmpty()) {
            return;
        }
        TabletAdvertModel model = adverts.get(advertIndex % adverts.size());
        handler.removeCallbacks(nextRunnable);
        if (TYPE_VIDEO.equals(model.getAdvertType())) {
            advertBinding.ivIdleAdvert.setVisibility(View.GONE);
            advertBinding.vvIdleAdvert.setVisibility(View.VISIBLE);
            advertBinding.vvIdleAdvert.setVideoURI(Uri.parse(model.getAdvertUrl()));
            advertBinding.vvIdleAdvert.setOnCompletionListener(mp -> playNext());
            // A video that cannot play is skipped.
            advertBinding.vvIdleAdvert.setOnErrorListener((mp, what, extra) -> {
                handler.post(nextRunnable);
                return true;
            });
            advertBinding.vvIdleAdvert.start();
        } else {
            advertBinding.vvIdleAdvert.stopPlayback();
            advertBinding.vvIdleAdvert.setVisibility(View.GONE);
            advertBinding.ivIdleAdvert.setVisibility(View.VISIBLE);
            GlideHelp.requestManager().load(model.getAdvertUrl()).into(advertBinding.ivIdleAdvert);
            long showTime = model.getPlaySeconds() > 0 ? model.getPlaySeconds() * 1000L : IMAGE_TIME;
            handler.postDelayed(nextRunnable, showTime);
        }
    }

    private void playNext() {
        if (advertBinding == null) {
            return;
        }
        advertIndex++;
        playCurrent();
    }

    private void hideAdvert() {
        handler.removeCallbacks(nextRunnable);
        if (advertBinding == null) {
            return;
        }
        advertBinding.vvIdleAdvert.stopPlayback();
        View root = advertBinding.getRoot();
        if (root.getParent() instanceof ViewGroup) {
            ((ViewGroup) root.getParent()).removeView(root);
        }
        advertBinding = null;
    }
}
