/*
 * A modal message dialog that cannot be cancelled by tapping outside or by the back key, so it
 * closes only through its close icon or its OK button. The message passed to the constructor is
 * shown when one is given. OK notifies the listener before dismissing, while close dismisses
 * without notifying.
 */
package com.talvatia.pay.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.talvatia.pay.dialog.databinding.DialogPermissionBinding;

public class PermissionDialog extends Dialog {

    private String msg;
    private DialogPermissionBinding binding;

    private OnOkComfirmListener listener;

    public PermissionDialog(Context context, int theme){
        super(context, theme);
    }
    /**
     * Only this constructor stores a message. Dialogs built with the theme constructor keep the
     * layout's own text.
     */
    public PermissionDialog(Context context, String msg) {
        super(context, R.style.Dialog);
        this.msg = msg;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogPermissionBinding.inflate(getLayoutInflater());
        setCanceledOnTouchOutside(false);
        setContentView(binding.getRoot());
        init();
    }


    //当用户点击物理键盘按钮的时候执行该方法，key代表用户点击的是哪个键，event是该事件的封装类
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the dialog is not cancelled by it.
        if (KeyEvent.KEYCODE_BACK == keyCode){
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 初始化数据和控件
     */
    private void init() {
        binding.closeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        if (msg != null){
            binding.tipsMsgTv.setText(msg);
        }
        binding.okTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback runs before dismiss, so the dialog is still showing while the
                // listener executes.
                if (listener != null) {
                    listener.onOk();
                }
                try {
                    dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public interface OnOkComfirmListener {
         void onOk();
    }


    public void setListener(OnOkComfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
