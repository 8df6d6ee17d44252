/*
 * Shows a summary line and one row per device in a dialog that closes on the close button or an
 * outside tap. Setters store values and call refresh. Before onCreate there are no views yet, so
 * refresh returns at once; onCreate then draws whatever was set. After onCreate, each setter or
 * updata rebuilds every row from the current models.
 */
package com.talvatia.pay.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvatia.pay.dialog.devicestatus.DeviceModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the connection state of the devices: a summary line and one row per device (icon and
 * text; the icon blinks while that device is not working). The rows are the caller's models, so
 * after changing them updata() redraws the dialog.
 */
public class DeviceStatusDialog extends Dialog {

    /**
     * Holds the caller's own list, not a copy, so changes made to it appear on the next updata();
     * null becomes an empty list so the loop in refresh never sees null.
     */
    private List<DeviceModel> dateList = new ArrayList<>();
    private String description;
    /**
     * Starts true, so the summary is green until setAllConnected(false) is called.
     */
    private boolean allConnected = true;

    private TextView descriptionTv;
    private LinearLayout deviceListLl;

    public DeviceStatusDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public DeviceStatusDialog setDateList(List<DeviceModel> dateList) {
        this.dateList = dateList != null ? dateList : new ArrayList<DeviceModel>();
        refresh();
        return this;
    }

    /**
     * The summary line.
     */
    public DeviceStatusDialog setDescription(String description) {
        this.description = description;
        refresh();
        return this;
    }

    /**
     * Whether every device works; the summary turns red when not.
     */
    public DeviceStatusDialog setAllConnected(boolean allConnected) {
        this.allConnected = allConnected;
        refresh();
        return this;
    }

    /**
     * Redraws the rows from the models.
     */
    public DeviceStatusDialog updata() {
        refresh();
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_device_status);
        setCanceledOnTouchOutside(true);
        descriptionTv = findViewById(R.id.deviceStatusDescriptionTv);
        deviceListLl = findViewById(R.id.deviceStatusListLl);
        findViewById(R.id.deviceStatusCloseTv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Applies values set before the dialog was shown; those refresh calls returned early
        // because the views did not exist yet.
        refresh();
    }

    private void refresh() {
        // descriptionTv is null until onCreate has run, and so is deviceListLl.
        if (descriptionTv == null) return;
        descriptionTv.setText(description);
        descriptionTv.setTextColor(allConnected ? Color.parseColor("#FF22AA55") : Color.RED);
        // Rows are rebuilt from scratch on every refresh; without this, each call would add a
        // second copy of every row.
        deviceListLl.removeAllViews();
        Context context = getContext();
        // Converts dp to pixels for the screen, e.g. 8 dp at density 2.0 gives 16 px of padding
        // and a 24 dp icon is 48 px.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                context.getResources().getDisplayMetrics());
        int iconSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24,
                context.getResources().getDisplayMetrics());
        for (DeviceModel model : dateList) {
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(padding, padding, padding, padding);

            ImageView icon = new ImageView(context);
            // An image id of 0 leaves the icon empty instead of passing an invalid resource.
            if (model.getImage() != 0) {
                icon.setImageResource(model.getImage());
            }
            row.addView(icon, new LinearLayout.LayoutParams(iconSize, iconSize));
            // Only an anim value of 1 blinks: alpha goes from 0.1 to 1 in 800 ms, reverses and
            // repeats forever; any other value stops any blink on the icon.
            if (model.getAnim() == 1) {
                AlphaAnimation blink = new AlphaAnimation(0.1f, 1f);
                blink.setDuration(800);
                blink.setRepeatMode(Animation.REVERSE);
                blink.setRepeatCount(Animation.INFINITE);
                icon.startAnimation(blink);
            } else {
                icon.clearAnimation();
            }

            TextView text = new TextView(context);
            text.setText(model.getDescription());
            // The text colour follows isConnected on its own, separately from whether the icon
            // blinks.
            text.setTextColor(model.isConnected() ? Color.DKGRAY : Color.RED);
            text.setPadding(padding, 0, 0, 0);
            // Zero width with weight 1 lets the text take all row width left after the fixed-size
            // icon.
            row.addView(text, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
            deviceListLl.addView(row);
        }
    }
}
