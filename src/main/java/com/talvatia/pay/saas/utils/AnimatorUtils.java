/*
 * Static helpers that build and start Android view animations: a fade-then-wobble sequence using
 * property animators, a fly-to-target effect on a temporary ImageView using tween animations, a
 * shake animation returned for the caller to start, and two rotation effects. The fly-to-target
 * path runs playParabolicAnimation, then setAnim, which first places the temporary view in the
 * overlay layout through addViewToAnimLayout and then builds the motion with createAnim from the
 * same start coordinates. No state is kept between calls; each call creates fresh animations.
 */
package com.talvatia.pay.saas.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.CycleInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

public class AnimatorUtils {
    /**
     * 闪烁旋转动画
     * @param view
     */
    public static void setAlpha2RotateAnim(final View view){

        // Repeat count 2 with REVERSE gives three 1000 ms passes (in, out, in), so the fade lasts
        // about 3000 ms and ends opaque.
        final ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(view, "alpha", 0.0f,1.0f);
        alphaAnimator.setDuration(1000);
        alphaAnimator.setRepeatCount(2);
        alphaAnimator.setRepeatMode(ValueAnimator.REVERSE);
        alphaAnimator.setInterpolator(new AccelerateDecelerateInterpolator());

        // Repeat count 6 gives seven 100 ms swings, about 700 ms; with REVERSE the seventh pass
        // runs -30 to 30, so the view is left tilted at 30 degrees.
        ObjectAnimator rotationAnimator = ObjectAnimator.ofFloat(view, "rotation",-30 ,30);
        rotationAnimator.setRepeatMode(ValueAnimator.REVERSE);
        rotationAnimator.setDuration(100);
        rotationAnimator.setRepeatCount(6);
        rotationAnimator.setInterpolator(new LinearInterpolator());

        AnimatorSet animatorSet = new AnimatorSet();
        // The rotation starts only once the whole fade has finished.
        animatorSet.play(alphaAnimator).before(rotationAnimator);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (view == null){
                    return;
                }
                // Resets the tilt left by the last rotation pass, and the alpha, so the view ends
                // upright and fully visible.
                view.setRotation(0);
                view.setAlpha(1);
            }
        });//设置图标结束前的状态，包括旋转状态和透明度

        animatorSet.start();
    }
    /**
     * 执行抛物线动画
     * @param view 执行动画的视图
     * @param target 目标视图
     */
    public static void playParabolicAnimation(View view, View target, ViewGroup anim_layout, int resourceId){

        // Any null view or a non-positive resource id ends the call without animating.
        if (view == null || target == null || anim_layout == null || resourceId <= 0){
            return;
        }
        int[] startLocation = new int[2];// 一个整型数组，用来存储按钮的在屏幕的X、Y坐标
        // These are window coordinates; addViewToAnimLayout makes Y relative to the overlay
        // layout.
        view.getLocationInWindow(startLocation);// 这是获取购买按钮的在屏幕的X、Y坐标

        ImageView buyImg = new ImageView(anim_layout.getContext());
        buyImg.setBackgroundResource(resourceId);// 设置图片
        setAnim(buyImg, anim_layout, target, startLocation);
    }


    /**
     * 动画效果设置
     *
     * @param toX 起点X坐标
     * @param toY 起点Y坐标
     * @param target 购物车View
     */
    private static Animation createAnim( int toX, int toY, View target) {

        int[] endLocation = new int[2];// 存储View的终点坐标
        target.getLocationInWindow(endLocation);// 购物车的坐标

        /**
         * 新建一组动画
         */
        AnimationSet set = new AnimationSet(false);

        // X moves linearly while Y accelerates, so the path bends like a throw. Offsets are target
        // minus start in window coordinates; for a start of (100, 800) and a target of (600, 100),
        // the view shifts +500 in X and -700 in Y.
        Animation translateAnimationX = new TranslateAnimation(0, endLocation[0] - toX, 0, 0);
        translateAnimationX.setInterpolator(new LinearInterpolator());
        Animation translateAniamtionY = new TranslateAnimation(0, 0, 0, endLocation[1] - toY);
        translateAniamtionY.setInterpolator(new AccelerateInterpolator());
        //消失动画
        Animation alpha = new AlphaAnimation(1, 0.5f);

        //添加动画
        set.addAnimation(translateAnimationX);
        set.addAnimation(translateAniamtionY);
        // All three children share the 500 ms duration; the alpha ends at half opacity, not fully
        // hidden.
        set.addAnimation(alpha);
        //设置动画时间
        set.setDuration(500);

        return set;
    }

    /**
     * 为动画创建临时控件
     */
    private static void addViewToAnimLayout(ViewGroup parent,final View view, int[] location) {
        // 获取动画开始坐标
        int x = location[0];
        // Only Y subtracts the parent's window top; X keeps the window value as given.
        int y = location[1];

        int[] loc = new int[2];
        parent.getLocationInWindow(loc);

        view.setX(x);
        view.setY(y-loc[1]);
        parent.addView(view);
    }

    private static void setAnim(final View view,final ViewGroup rootView, View target, int[] startLocation) {
        // 将创建的view添加到动画框中
        addViewToAnimLayout(rootView,view, startLocation);
        // Uses the same start coordinates as the placement, so the offsets are measured from where
        // the temporary view was put.
        Animation set = createAnim(startLocation[0], startLocation[1],target);

        //动画执行监听器
        Animation.AnimationListener animationListener = new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                // A tween animation moves only the drawing, so without hiding, the view would
                // reappear at its start point. Removal is posted to run 10 ms after this callback
                // returns.
                view.setVisibility(View.GONE);
                //延迟0.01秒后移除动画框中的view
                rootView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rootView.removeView(view);
                    }
                }, 10);
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        };
        //设置监听器
        set.setAnimationListener(animationListener);
        //执行动画
        view.startAnimation(set);
    }


    /**
     * 按钮摇摇动画效果
     * @param counts 每次动画中摇摆的次数
     */
    public static Animation shakeAnimation(int counts){
        // CycleInterpolator turns the 10 px move into counts sine cycles per pass, swinging
        // between -10 and +10 px; repeat 3 gives four 500 ms passes, about 2000 ms.
        Animation translateAnimation = new TranslateAnimation(0, 10, 0, 0);
        translateAnimation.setInterpolator(new CycleInterpolator(counts));
        translateAnimation.setRepeatCount(3);
        translateAnimation.setDuration(500);
        return translateAnimation;
    }

    /**
     * 左右来回旋转动画
     */
    public static void setRotateAnim(View view){
        /**
         * 补间动画
         * RotateAnimation参数
         * 第一个参数：整个动画开始的角度
         * 第二个参数：整个动画结束的角度
         * 接下来的是旋转时候的中心点
         * RELATIVE_TO_SELF，0.5f，0.5f表示以此view的中心为旋转中心点
         */
        RotateAnimation rotateAnimation=new RotateAnimation(-30, 30, RotateAnimation.RELATIVE_TO_SELF,
                0.5f,RotateAnimation.RELATIVE_TO_SELF,0.5f);
        // 来回反向旋转
        rotateAnimation.setRepeatMode(Animation.REVERSE);
        // Eleven 70 ms passes, about 770 ms, pivoting on the view's centre.
        rotateAnimation.setRepeatCount(10);
        rotateAnimation.setDuration(70);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        view.startAnimation(rotateAnimation);

    }

    /**
     * 以顶部中点为轴不停摆动并显示视图
     * @param view
     */
    public static void showAnimation(View view) {
        // The pivot is the top centre. CycleInterpolator(1) swings 0 to 15, back through 0 to -15
        // and back to 0 in each 1120 ms pass; repeat count -1 repeats it without end.
        RotateAnimation rotateAnimation = new RotateAnimation(0, 15, RotateAnimation.RELATIVE_TO_SELF,
                0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.0f);
        rotateAnimation.setInterpolator(new CycleInterpolator(1));
        rotateAnimation.setRepeatCount(-1);
        rotateAnimation.setDuration(1120);
        view.setAnimation(rotateAnimation);
        rotateAnimation.start();
        view.startAnimation(rotateAnimation);
        // The view is made visible only after the animation has been attached and started.
        view.setVisibility(View.VISIBLE);
    }
}
