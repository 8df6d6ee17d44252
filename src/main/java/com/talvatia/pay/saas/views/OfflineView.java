/*
 * Shows a server-connection indicator inside a FrameLayout. Every constructor ends in the
 * three-argument one, which inflates the layout into this view and prepares a reusable blinking
 * animation. setOfflineHint sets the indicator's selected state directly, while
 * checkOfflineConncet asks DataManager and updates the indicator, the mode text and the blinking
 * from the callback.
 */
package com.talvatia.pay.saas.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.model.OfflineSeverInfoModel;

/**
 * @desc 断网指示器
 */
public class OfflineView extends FrameLayout {
    View rootView;
    ImageView offlineHintIv;
    Context mContext;
    TextView serverStatusTv;
    Animation animation;

    /**
     * This constructor chains to the three-argument one, so the layout is inflated
     * and the views and animation are set up for an instance built this way.
     */
    public OfflineView(Context context) {
        this(context, null);
    }

    public OfflineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Passing this as the parent attaches the inflated layout as a child, so rootView is this view
     * itself and the lookups search within it. The animation is built once, and
     * checkOfflineConncet starts or clears it on rootView.
     */
    public OfflineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.view_offline_connect, this);
        offlineHintIv = (ImageView) rootView.findViewById(R.id.offlineHintIv);
        serverStatusTv = (TextView) rootView.findViewById(R.id.serverStatusTv);
        animation = getAlphaAnimation(1000);
    }

    /**
     * @description: 断网标示器修改状态
     */
    public void setOfflineHint(boolean isAlive) {
        offlineHintIv.setSelected(isAlive);
    }

    /**
     * @description: 检测与服务器的连接状态
     */
    public void checkOfflineConncet() {
        // On success the indicator is selected and the blinking stops; the mode text is shown only
        // when the result object is an OfflineSeverInfoModel. On failure with any code other than
        // "-4", the indicator is cleared, the text is hidden and the whole view blinks. A "-4"
        // failure leaves everything as it was.
        DataManager.getInstance().offlineTestState(new OnDataListener() {
            @Override
            public void callBack(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    offlineHintIv.setSelected(true);
                    if (httpStatus.obj instanceof OfflineSeverInfoModel) {
                        boolean enableOffline = ((OfflineSeverInfoModel)httpStatus.obj).isEnableOffline();
                        if (!enableOffline) {
                            serverStatusTv.setText("主收银机-在线模式");
                        } else {
                            serverStatusTv.setText("主收银机-离线模式");
                        }
                        serverStatusTv.setVisibility(VISIBLE);
                    }
                    if (rootView != null) {
                        rootView.clearAnimation();
                    }
                } else if (!"-4".equals(httpStatus.code)) {
                    offlineHintIv.setSelected(false);
                    serverStatusTv.setVisibility(GONE);
                    if (rootView != null) {
                        rootView.startAnimation(animation);
                    }
                }
            }
        });
    }

    /**
     * Opacity runs from 0.1 to 1.0 and back indefinitely, so a 1000 ms duration covers one
     * direction and a full blink takes 2 seconds.
     */
    private Animation getAlphaAnimation(long duration) {
        Animation alphaAnimation = new AlphaAnimation(0.1f, 1.0f);
        alphaAnimation.setRepeatCount(Animation.INFINITE);
        alphaAnimation.setRepeatMode(Animation.REVERSE);
        alphaAnimation.setDuration(duration);  //动画的时间
        return alphaAnimation;
    }
}
