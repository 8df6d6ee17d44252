/*
 * Shows a scrollable list of countries and dialling codes in a PopupWindow, either as a dropdown
 * under an anchor view or, in phone mode, as a dimmed full-screen layer with the list at the
 * bottom. The constructor sets defaults, reads the real screen size and loads the list once; the
 * chained setters configure the popup before show(). Each show() rebuilds the root layout and
 * RecyclerView through setView(), creates a new popup, optionally slides the list up, and scrolls
 * to the preselected code after layout. Tapping a row closes the popup and passes its code and
 * name to the listener.
 */
package com.talvatia.pay.ui.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.ui.countryPick.Country;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;
import java.util.Objects;

/**
 * 区号选择控件
 */
public class CountryPhoneView {

    private final String TAG = "CountryPhoneView";

    /**
     * Loaded once in the constructor; null makes show() return, and an empty list makes setView()
     * toast and build nothing.
     */
    private List<Country> dataList;

    private Context mContext;
    /**
     * Taken from getRealMetrics, so they cover the full display including system bars; they size
     * the phone-mode popup and the default list height.
     */
    private int screenHeight, screenWidth;

    private LinearLayout rootView;
    private RecyclerView recyclerView;
    private PopupWindow popupWindow;

    /**
     * 0 means unset; setView() replaces it with 35% of the screen height, and that value is kept
     * for later shows (2400px gives 840).
     */
    private int viewHeight = 0;
    /**
     * 0 means the dropdown takes the anchor's width.
     */
    private int viewWidth = 0;
    private long duration;

    private int selectColor;
    private int defaultColor;
    /**
     * Matched against each country's code turned into a string, both for row highlighting and for
     * the initial scroll.
     */
    private String defaultSelect = "86";//默认选中

    private OnSelectListener onSelectListener;//选择监听

    /**
     * Created on each phone-mode show when animation is on, and reversed on close to slide the
     * list back down.
     */
    private ObjectAnimator bottomAnimator;

    private String sourcePath;

    private boolean isPhoneModel = false;
    private boolean showAnim;
    private boolean showGapLine;

    public CountryPhoneView(Context context) {
        duration = 200;
        showAnim = true;
        showGapLine = true;
        selectColor = Color.parseColor("#fca857");
        defaultColor = Color.parseColor("#595959");
        this.sourcePath = "phone.json";
        mContext = context;
        initDate();
    }

    private void initDate() {
        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        Display defaultDisplay = windowManager.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        defaultDisplay.getRealMetrics(metrics);
        screenHeight = metrics.heightPixels;
        screenWidth = metrics.widthPixels;

        dataList = Country.getAll(mContext, true, null);
    }

    /**
     * The guards run in order: no anchor, no data, or a popup already showing each leave the call
     * with no effect.
     */
    public void show(View anchorView, String defaultSelect) {
        // Dropdown mode needs the anchor for position and width; phone mode needs its window.
        if (anchorView == null) {
            return;
        }

        if (this.dataList == null) {
            Log.d(TAG, "init first");
            return;
        }

        if (this.popupWindow != null) {
            if (this.popupWindow.isShowing()) {
                return;
            }
        }

        // A null or empty argument keeps the previous selection, which starts as "86".
        if (!TextUtils.isEmpty(defaultSelect)) {
            this.defaultSelect = defaultSelect;
        }

        setView();
        // setView() leaves rootView unset when the list is empty.
        if (rootView == null) {
            return;
        }

        popupWindow = new PopupWindow();
        popupWindow.setContentView(rootView);
        // The popup does not take focus, and touches outside it are reported to it.
        popupWindow.setFocusable(false);
        popupWindow.setClippingEnabled(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            //支持全屏模式
            popupWindow.setIsLaidOutInScreen(true);
        }
        popupWindow.setOutsideTouchable(true);

        if (isPhoneModel) {
            // 底部弹出
            popupWindow.setWidth(screenWidth);
            // The popup covers the whole screen; the root's bottom gravity puts the list at the
            // bottom and its tinted background fills the rest.
            popupWindow.setHeight(screenHeight);

            if (showAnim) {
                // The list starts viewHeight pixels below its place and moves up to 0, for example
                // from 840 to 0 over 200 ms.
                bottomAnimator = ObjectAnimator.ofFloat(recyclerView, "translationY", viewHeight, 0);
                bottomAnimator.setDuration(duration);
                bottomAnimator.start();
            }

            popupWindow.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);

        } else {
            // 下拉框弹出
            popupWindow.setWidth(viewWidth == 0 ? anchorView.getWidth() : viewWidth);
            popupWindow.setHeight(viewHeight);
            // Placed 2px below the anchor.
            popupWindow.showAsDropDown(anchorView, 0, 2);
        }

        // Posted so the scroll happens after the list is attached. The runnable uses the show()
        // argument, not the field, so a null or empty argument matches no row and the list stays
        // at the top.
        rootView.post(new Runnable() {
            @Override
            public void run() {
                if (recyclerView != null && dataList != null) {
                    for (int i = 0; i < dataList.size(); i++) {
                        if ((dataList.get(i).code + "").equals(defaultSelect)) {
                            recyclerView.scrollToPosition(i);

                            break;
                        }
                    }
                }
            }
        });
    }

    private void setView() {
        if (dataList == null || dataList.isEmpty()) {
            Toast.makeText(mContext, "parse json fail", Toast.LENGTH_SHORT).show();
            return;
        }

        // A new layout on every call, so settings changed between shows take effect.
        rootView = new LinearLayout(mContext);

        if (viewHeight == 0) {
            viewHeight = (int) (screenHeight * 0.35);
        }

        if (isPhoneModel) {
            // -1 is MATCH_PARENT, so the root spans the width and the full screen height.
            ViewGroup.LayoutParams rootLp = new ViewGroup.LayoutParams(
                    -1, screenHeight);
            rootView.setLayoutParams(rootLp);
            rootView.setGravity(Gravity.BOTTOM);
            rootView.setBackgroundColor(Color.parseColor("#26000000"));

            //rootView 关闭popup window
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (popupWindow != null && popupWindow.isShowing()) {
                        if (showAnim && bottomAnimator != null) {
                            bottomAnimator.addListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);
                                    popupWindow.dismiss();
                                }
                            });
                            // Plays the slide-up backwards; the listener added above dismisses the
                            // popup when it ends.
                            bottomAnimator.reverse();

                        } else {
                            popupWindow.dismiss();
                        }
                    }
                }
            });
        }

        // White rounded card with a 1px grey border: behind the whole root in dropdown mode,
        // behind only the list in phone mode.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(Color.parseColor("#ffffff"));
        gradientDrawable.setCornerRadius(6);
        gradientDrawable.setStroke(1, Color.parseColor("#e6e6e6")); // 边框颜色

        if (!isPhoneModel) {
            rootView.setBackground(gradientDrawable);
        }

        recyclerView = new RecyclerView(mContext);
        if (showGapLine) {
            recyclerView.addItemDecoration(new DividerItemDecoration(mContext, LinearLayout.VERTICAL));
        }
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        if (isPhoneModel) {
            ViewGroup.LayoutParams listLp = new ViewGroup.LayoutParams(
                    -1, viewHeight);
            recyclerView.setLayoutParams(listLp);
            recyclerView.setBackground(gradientDrawable);
        }

        ListAdapter adapter = new ListAdapter();
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        rootView.addView(recyclerView);
    }

    /**
     * Joins the asset's lines with no separators and returns null if it cannot be opened or read.
     */
    private String loadJSONFromAsset(Context context, String jsonFileName) {
        String json = null;
        try {
            InputStream is = context.getAssets().open(jsonFileName);
            StringBuffer sb = new StringBuffer();
            InputStreamReader isr = new InputStreamReader(is, "UTF-8");
            BufferedReader br = new BufferedReader(isr);
            String line = "";
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
            json = sb.toString();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return json;
    }

    public CountryPhoneView setDuration(long duration) {
        // Negative durations are clamped to 0.
        if (duration < 0) {
            duration = 0;
        }
        this.duration = duration;
        return this;
    }

    public CountryPhoneView setViewHeight(int viewHeight) {
        // Non-positive heights fall back to 200 raw pixels.
        if (viewHeight <= 0) {
            viewHeight = 200;
        }
        this.viewHeight = viewHeight;
        return this;
    }

    public CountryPhoneView setShowAnim(boolean showAnim) {
        this.showAnim = showAnim;
        return this;
    }

    public CountryPhoneView isShowGapLine(boolean showGapLine) {
        this.showGapLine = showGapLine;
        return this;
    }

    public CountryPhoneView isPhoneModel(boolean phoneModel) {
        isPhoneModel = phoneModel;
        return this;
    }

    public CountryPhoneView setSelectColor(int selectColor) {
        this.selectColor = selectColor;
        return this;
    }

    public CountryPhoneView setListener(OnSelectListener listener) {
        onSelectListener = listener;
        return this;
    }

    public CountryPhoneView setViewWidth(int viewWidth) {
        // Non-positive widths are ignored, so the last valid width or the anchor width stays in
        // effect.
        if (viewWidth > 0) {
            this.viewWidth = viewWidth;
        }
        return this;
    }

    public interface OnSelectListener {
        void onSelect(String code, String name);
    }

    /**
     * Reads the outer fields when binding, so it reflects the current selection, colours and mode.
     */
    public class ListAdapter extends RecyclerView.Adapter<ListAdapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // simple_list_item_1 has a TextView as its root, which makes this cast hold.
            TextView textView = (TextView) LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);

            if (isPhoneModel) {
                textView.setGravity(Gravity.CENTER);
            }

            return new ViewHolder(textView);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            final Country itemData = dataList.get(position);

            ((TextView) holder.itemView).setText(itemData.name + " " + itemData.code);
            // The row whose code equals the selected code is drawn in selectColor; all other rows
            // use defaultColor.
            if (Objects.equals(defaultSelect, itemData.code + "")) {
                ((TextView) holder.itemView).setTextColor(selectColor);
            } else {
                ((TextView) holder.itemView).setTextColor(defaultColor);
            }

            // The click uses the position captured at bind time. It closes the popup at once, with
            // no reverse animation, before notifying the listener.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Country itemClickData = dataList.get(position);

                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }

                    if (onSelectListener != null) {
                        onSelectListener.onSelect(itemClickData.code + "", itemClickData.name);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            ViewHolder(View itemView) {
                super(itemView);
            }
        }
    }

    /**
     * Shares the same close logic as the root click: it reverses the animator when one exists and
     * animation is on, otherwise it dismisses directly.
     */
    private void startDisAnimation() {
        if (showAnim && bottomAnimator != null) {
            // 动画结束后关闭弹窗
            bottomAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    popupWindow.dismiss();
                }
            });
            bottomAnimator.reverse();
        } else {
            popupWindow.dismiss();
        }
    }

    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            startDisAnimation();
        }
    }

    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    private int getWidthValue(int widthValue) {
        // Converts dp to pixels using the screen density; 100 at density 2.0 gives 200.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, widthValue, mContext.getResources().getDisplayMetrics()));
    }

}
