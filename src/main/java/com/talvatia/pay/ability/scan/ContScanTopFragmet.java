/*
 * Fragment that shows a scan-screen layout and forwards taps on its flushBtn image to the
 * LightBtnCallback set by the host. The callback is read only when a tap happens, so it can be set
 * before or after the view exists, and taps with no callback are ignored.
 */
package com.talvatia.pay.ability.scan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.talvatia.pay.ability.databinding.AbilityFragmeContScanBinding;

public class ContScanTopFragmet extends Fragment {

    AbilityFragmeContScanBinding binding;
    ImageView flushBtn;

    LightBtnCallback btnCallback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without the container; the fragment manager attaches the returned root view
        // itself.
        binding = AbilityFragmeContScanBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        flushBtn = binding.flushBtn;
        flushBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(btnCallback != null){
                    btnCallback.click();
                }
            }
        });
    }

    public void setBtnCallback(LightBtnCallback btnCallback) {
        this.btnCallback = btnCallback;
    }

    /**
     * Returns null until onViewCreated has run.
     */
    public ImageView getFlushBtn() {
        return flushBtn;
    }

    interface LightBtnCallback{
        void click();
    }
}
