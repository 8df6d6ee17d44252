/*
 * Lets the user edit one practice detail's name, price and pricing mode, then writes the edits
 * back into the model passed to setModel. show fills the fields from that model. The price field
 * uses a custom keyboard popup instead of the system keyboard. Confirm copies the fields into the
 * model, notifies the listener and dismisses. setModel must be called before show for a caller to
 * see the result, because otherwise show substitutes a fresh model that nothing else holds.
 */
package com.talvatia.pay.saas.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;

import com.talvatia.pay.baselibrary.util.DisplayUtil;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialogType;
import com.talvatia.pay.dialog.customkeyboard.SceneType;
import com.talvatia.pay.dialog.utils.ViewHelps;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.model.ProductPracticeModel;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.utils.StringUtil;

/**
 * 商品做法自定义
 */
public class ProductPracticeCustomDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Edited in place on confirm, so the caller reads the result from the same object it passed in
     * once the listener fires.
     */
    private ProductPracticeModel.PracticeDetailModel model;

    EditText nameEt;
    EditText priceEt;
    CheckBox countPriceCb;


    /**
     * Created in onCreate and destroyed in dismiss; it is still null if the dialog is dismissed
     * before it was ever shown.
     */
    KeyBoardDialog keyBoardDialog;

    public ProductPracticeCustomDialog(Context context) {
        super(context);
    }

    public ProductPracticeCustomDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected ProductPracticeCustomDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Width is 95 percent of the screen width held in ViewHelps; the height is left to the
        // layout.
        lp.width = (int) (ViewHelps.widthPs * 0.95);
        getWindow().setAttributes(lp);
        setContentView(R.layout.dialog_product_practice_custom);
        countPriceCb = (CheckBox) findViewById(R.id.countPriceCb);
        priceEt = (EditText) findViewById(R.id.priceEt);
        nameEt = (EditText) findViewById(R.id.nameEt);

        findViewById(R.id.addPriceIv).setOnClickListener(this);
        findViewById(R.id.removePriceIv).setOnClickListener(this);
        findViewById(R.id.addPriceIv).setVisibility(View.GONE);
        findViewById(R.id.removePriceIv).setVisibility(View.GONE);
        findViewById(R.id.cancelBtn).setOnClickListener(this);
        findViewById(R.id.confirmBtn).setOnClickListener(this);
        // Back presses and outside touches cannot close the dialog, so only cancel or confirm end
        // it.
        setCancelable(false);
        keyBoardDialog = new KeyBoardDialog(ActivityManager.getInstance().getCurrentActivity());

        priceEt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only the initial press opens the keyboard, so a tap shows it once rather than
                // again on each move or release.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    //隐藏默认系统键盘
                    ActivityManager.getInstance().hideSoftKeyBoard(priceEt, ActivityManager.getInstance().getCurrentActivity());

                    //弹出自定义键盘
                    keyBoardDialog.setEtCurrentShow(priceEt)//绑定当前显示的输入框
                            .setEtFirstSelected(true)//弹出时默认选中已有的文本
                            .changeSceneType(SceneType.AMT_INPUT)// 需要外部传入  根据业务场景定义类型来  更改对应的键盘键位
                            .creat(KeyBoardDialogType.POP_BUBBLE).setGravity(Gravity.BOTTOM)//需要外部传入 弹出键盘类型
                            .setBubbleOffset(DisplayUtil.dp2px(3.0F)).setMaxNumber(StringHelp.formatMoneyFen(9999999L))
                            .show();
                }
                // Returning false leaves the event to the EditText, so it still takes focus and
                // places the cursor.
                return false;
            }
        });
    }

    /**
     * 设置商品 从外部传入model
     *
     * @param model
     */
    public void setModel(ProductPracticeModel.PracticeDetailModel model) {
        this.model = model;
    }

    @Override
    public void show() {
        // super.show runs onCreate on the first call, so the views exist before the fields below
        // are filled.
        super.show();
        if (model == null) {
            model = new ProductPracticeModel.PracticeDetailModel();
        }
        nameEt.setText(model.getDetailName());
        priceEt.setText(StringUtil.formatMoneyFen(model.getPrice()));
        // The checkbox shows the inverse of isOnePrice; confirm writes its state back as markup
        // type "01" when checked and "02" otherwise.
        countPriceCb.setChecked(!model.isOnePrice());
    }

    private DialogInterface.OnClickListener onClickListener;

    public void setOnClickListener(DialogInterface.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();
        // Cancel dismisses without touching the model or calling the listener.
        if (id == R.id.cancelBtn) {
            dismiss();
        } else if (id == R.id.confirmBtn) {
            // Fields are written to the model before the listener runs, so the listener sees the
            // new name, price and markup type.
            model.setDetailName(nameEt.getText().toString());
            // The typed text goes through yuanFormatFen before it is stored, pairing with the
            // formatMoneyFen call show uses to fill the field.
            model.setPrice(StringHelp.yuanFormatFen(priceEt.getText().toString()));
            model.setMarkupType(countPriceCb.isChecked() ? "01" : "02");
            if (onClickListener != null) {
                // which is always 1 here, because this branch only handles confirmBtn.
                onClickListener.onClick(ProductPracticeCustomDialog.this, v.getId() == R.id.confirmBtn ? 1 : 0);
            }
            dismiss();
        }
    }

    @Override
    public void dismiss() {
        // The keyboard dialog is destroyed together with this one; the null check covers a dismiss
        // before onCreate created it.
        if (keyBoardDialog != null) {
            keyBoardDialog.destory();
        }
        super.dismiss();
    }
}
