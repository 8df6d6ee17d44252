package com.talvatia.pay.ui.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.talvatia.pay.ui.countryPick.Country;

import java.util.List;

/**
 * Shows a phone area code ("+86"); tapping it opens the country calling-code list and takes the
 * code picked.
 */
public class PhoneAreaCodeTextView extends AppCompatTextView {
    private static final String DEFAULT_CODE = "86";

    private String phoneAreaCode = DEFAULT_CODE;
    private View showView;
    private CountryPhoneView countryPhoneView;
    private OnAreaCodeChangedListener onAreaCodeChangedListener;

    public interface OnAreaCodeChangedListener {
        void onAreaCodeChanged(String areaCode);
    }

    public PhoneAreaCodeTextView(Context context) {
        this(context, null);
    }

    public PhoneAreaCodeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public PhoneAreaCodeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        showCode();
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showPicker();
            }
        });
    }

    /**
     * With a view set (for example a dialog's root view), the code list opens as a sheet from the
     * bottom of that view's window; without one, it drops down under this view.
     */
    public void setShowView(View showView) {
        this.showView = showView;
    }

    public void setOnAreaCodeChangedListener(OnAreaCodeChangedListener listener) {
        this.onAreaCodeChangedListener = listener;
    }

    /**
     * The area code without "+", for example "86".
     */
    public String getPhoneAreaCode() {
        return phoneAreaCode;
    }

    /**
     * Shows the area code ("86" or "+86"); empty keeps the current one.
     */
    public void setPhoneAreaCode(String areaCode) {
        if (TextUtils.isEmpty(areaCode)) return;
        String code = areaCode.trim();
        if (code.startsWith("+")) {
            code = code.substring(1);
        }
        if (code.isEmpty() || code.equals(phoneAreaCode)) {
            showCode();
            return;
        }
        phoneAreaCode = code;
        showCode();
        if (onAreaCodeChangedListener != null) {
            onAreaCodeChangedListener.onAreaCodeChanged(phoneAreaCode);
        }
    }

    /**
     * Shows the area code of a country given by its region code ("CN", "HK") or by its calling
     * code ("852"). An unknown country keeps the current code.
     */
    public void updateCode(String country) {
        if (TextUtils.isEmpty(country)) return;
        String value = country.trim();
        if (value.startsWith("+") || TextUtils.isDigitsOnly(value)) {
            setPhoneAreaCode(value);
            return;
        }
        List<Country> countries = Country.getAll(getContext(), false, null);
        for (Country item : countries) {
            if (value.equalsIgnoreCase(item.locale)) {
                setPhoneAreaCode(String.valueOf(item.code));
                return;
            }
        }
    }

    private void showCode() {
        setText("+" + phoneAreaCode);
    }

    private void showPicker() {
        if (countryPhoneView == null) {
            countryPhoneView = new CountryPhoneView(getContext());
            countryPhoneView.setListener(new CountryPhoneView.OnSelectListener() {
                @Override
                public void onSelect(String code, String name) {
                    setPhoneAreaCode(code);
                }
            });
        }
        if (countryPhoneView.isShowing()) {
            countryPhoneView.dismiss();
            return;
        }
        countryPhoneView.isPhoneModel(showView != null);
        countryPhoneView.show(showView != null ? showView : this, phoneAreaCode);
    }
}
