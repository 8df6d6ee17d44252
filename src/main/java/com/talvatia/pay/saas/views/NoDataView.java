/*
 * An empty-state panel that inflates an image, a message and an optional button. Their initial
 * content is read from the XML attributes for image, text and button text. The button is shown
 * only when button text is given, and taps on it are debounced before they reach the registered
 * NoViewClickListener. Callers can later change the message, image and button visibility, or
 * trigger the listener directly.
 */
package com.talvatia.pay.saas.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.utils.ClickUtils;

public class NoDataView extends LinearLayout {

    private ImageView noDataIv;
    private TextView noDataTv;
    private TextView btn;
    private String txt;
    private String btnContext;
    private Drawable noImg = null;

    private NoViewClickListener listener;

    public void setListener(NoViewClickListener listener) {
        this.listener = listener;
    }

    public NoDataView(Context context) {
        this(context, null);
    }

    public NoDataView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NoDataView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = getContext().obtainStyledAttributes(attrs,
                R.styleable.NoDataView);
        // All three attributes are optional. A missing value is null here, and the checks in init
        // then leave the inflated layout's defaults in place.
        noImg = array.getDrawable(R.styleable.NoDataView_empty_img);
        txt = array.getString(R.styleable.NoDataView_empty_txt);
        btnContext = array.getString(R.styleable.NoDataView_empty_btn_txt);
        init();
    }


    void init() {
        View noDateView = LayoutInflater.from(getContext()).inflate(R.layout.
                include_no_data_layout, null);
        addView(noDateView);
        // Centres the inflated panel inside this LinearLayout.
        setGravity(Gravity.CENTER);
        noDataIv = (ImageView) noDateView.findViewById(R.id.noDataIv);
        noDataTv = (TextView) noDateView.findViewById(R.id.noDataTv);
        btn = (TextView) noDateView.findViewById(R.id.noViewBtn);
        // The button appears only when button text was given in XML, so a panel without that
        // attribute starts with no button.
        if (!TextUtils.isEmpty(btnContext)) {
            btn.setText(btnContext);
            btn.setVisibility(VISIBLE);
        } else {
            btn.setVisibility(GONE);
        }
        if (noImg != null) {
            try {
                noDataIv.setImageDrawable(noImg);
            } catch (Exception ev) {
                ev.printStackTrace();
            }
        }
        if (!TextUtils.isEmpty(txt)) {
            noDataTv.setText(txt);
        }

        btn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rapid repeat taps are dropped according to ClickUtils.isFastDoubleClick before
                // the listener is called.
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                if (listener != null) {
                    listener.btnClick();
                }
            }
        });
    }

    /**
     * Calls the listener directly, with no double-click check, so callers can trigger the button
     * action from code.
     */
    public void clickBtn() {
        if (listener != null) {
            listener.btnClick();
        }
    }

    public void setNoDataTv(String txt) {
        noDataTv.setText(txt);
    }

    public void setBtnVisibility(int visibility) {
        if (btn != null) {
            btn.setVisibility(visibility);
        }

    }

    /**
     * imgRevId is passed to setImageResource, so it must be a drawable resource id. It replaces
     * any image set from XML.
     */
    public void setNoDataInfo(String txt, int imgRevId) {
        noDataIv.setImageResource(imgRevId);
        this.noDataTv.setText(txt);
    }


    public interface NoViewClickListener {
        void btnClick();
    }
}
