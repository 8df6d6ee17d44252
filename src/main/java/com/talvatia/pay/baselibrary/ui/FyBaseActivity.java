/*
 * Base activity that, once a subclass sets its content view, records the root view, builds a
 * shared loading dialog, registers with the event bus and then calls the subclass's initViews.
 * Every showProgress overload reuses that one dialog, which is dismissed on resume and destroy,
 * and the bus registration is undone in onDestroy. Before any of this, attachBaseContext rewraps
 * the context in the locale saved by LanguageManager.
 */
package com.talvatia.pay.baselibrary.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.LanguageManager;
import com.talvatia.pay.baselibrary.LanguageManagerKt;
import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.R;
import com.talvatia.pay.baselibrary.util.EventBusHelp;
import com.talvatia.pay.dialog.LoadDialog;
import com.talvatia.pay.translate.I18nUtils;

import java.io.Serializable;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class FyBaseActivity extends AppCompatActivity {
    public static final String KEY_MODEL = "_model";
    public static final String KEY_INDEX = "_index";
    public  static final int REQUEST_READ_PHONE_STATE=1;
    public  static final int  REQUEST_CAMERA=2;
    protected LoadDialog mProgressDialog;
    public View mRootView;
    /*
    当前activity是否处于顶层焦点
    */
    protected boolean mTheActivityFocus = false;
    /**
     * True between onResume and onPause; unlike mTheActivityFocus, it stays true while a dialog or
     * other window takes focus over a resumed activity.
     */
    protected boolean isFront=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
        // First child of the android.R.id.content frame, which is the root of the layout just set.
        mRootView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        // Must run before anything calls showProgress; until then mProgressDialog is null, and the
        // catch blocks swallow the resulting exception, so no dialog appears.
        initBaseView();
        EventBusHelp.register(this);
        initViews();

    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        mRootView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        // This overload registers with the bus before building the dialog, the reverse of the
        // layout-id overload; initViews still runs last in both.
        EventBusHelp.register(this);
        initBaseView();
        initViews();
    }


    protected void initBaseView() {
        mProgressDialog = null;
        mProgressDialog = new LoadDialog(this);
        mProgressDialog.setMessage(I18nUtils.getString(R.string.requesting));

    }

    protected abstract void initViews();


    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
        isFront=false;
        XLog.i("Activity " + this.getClass().getSimpleName() + " onPause");
    }

    @Override
    protected void onNewIntent(@NonNull Intent intent) {
        super.onNewIntent(intent);
        XLog.i("Activity " + this.getClass().getSimpleName() + " onNewIntent");
    }

    @Override
    protected void onResume() {
        //每次返回刷新下进来  去除进度条
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            dismissProgress();
        }
        isFront=true;
        super.onResume();
        XLog.i("Activity " + this.getClass().getSimpleName() + " onResume  ");

    }

    @Override
    protected void onDestroy() {
        isFront=false;
        super.onDestroy();
        // Unregisters after super.onDestroy; the dialog is then dismissed and dropped, so later
        // showProgress calls hit the null case.
        EventBusHelp.unregister(this);
        if (mProgressDialog != null) {
            dismissProgress();
        }
        mProgressDialog = null;
        XLog.i("Activity " + this.getClass().getSimpleName() + " onDestroy");
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    public void showProgress() {
        try {
            // The no-argument form always resets the text to the loading string but never calls
            // setCanCancel, so the dialog keeps the cancel flag from the last call that set it.
            mProgressDialog.setMessage(I18nUtils.getString(R.string.loading));
            if (!mProgressDialog.isShowing()) {
                mProgressDialog.show();
            }
        } catch (Exception e) {

        }
    }

    public void showProgress(String msg, boolean cancel) {
        try {
            // Null falls back to the requesting string, while an empty string is shown as is,
            // unlike the three-argument overload.
            msg = msg == null ? I18nUtils.getString(R.string.requesting) : msg;
            mProgressDialog.setMessage(msg);
            mProgressDialog.setCanCancel(cancel);
            if (!mProgressDialog.isShowing()) {
                mProgressDialog.show();
            }
        } catch (Exception e) {

        }

    }

    public void showProgress(String msg, boolean cancel, DialogInterface.OnDismissListener dismisslistener) {
        try {
            // Null or empty text, such as "", falls back to R.string.qing_qiu_zhong_2.
            msg = msg == null || msg.length() < 1 ? I18nUtils.getString(R.string.qing_qiu_zhong_2) : msg;
            mProgressDialog.setMessage(msg);
            mProgressDialog.setCanCancel(cancel);
            mProgressDialog.setOnDismissListener(dismisslistener);
            if (!mProgressDialog.isShowing()) {
                mProgressDialog.show();
            }
        } catch (Exception e) {

        }
    }

    public void dismissProgress() {
        try {
            mProgressDialog.dismiss();
        } catch (Exception e) {

        }
    }

    public void toast(String str) {
    }

    public abstract void showToast(String str);

    public void showProgress(String msg) {
        try {
            msg = msg == null ? I18nUtils.getString(R.string.requesting) : msg;
            mProgressDialog.setMessage(msg);
            if (!mProgressDialog.isShowing()) {
                mProgressDialog.show();
            }
        } catch (Exception e) {

        }
    }

    public void startActivity(Class clazz) {
        startActivity(new Intent(this, clazz));
    }

    /**
     * A null model adds no extra, so getModel in the started activity returns null.
     */
    public void startActivity(Class clazz, Serializable data) {
        Intent intent = new Intent(this, clazz);
        if (data != null) {
            intent.putExtra(KEY_MODEL, data);
        }
        startActivity(intent);
    }

    public void startActivity(Class clazz, String index) {
        Intent intent = new Intent(this, clazz);
        if (index != null) {
            intent.putExtra(KEY_INDEX, index);
        }
        startActivity(intent);
    }

    public void startActivity(Class clazz, int index) {
        Intent intent = new Intent(this, clazz);
        // The int is always added; the receiving activity must read KEY_INDEX with the same type
        // the caller used, String or int.
        intent.putExtra(KEY_INDEX, index);
        startActivity(intent);
    }


    public Serializable getModel() {
        // Returns null when the activity was started without a model.
        return this.getIntent().getSerializableExtra(KEY_MODEL);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseMessage message) {

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        this.mTheActivityFocus = hasFocus;
    }




    @Override
    protected void attachBaseContext(Context newBase) {
        // The saved preference is a JSON object with language and country keys, for example
        // {"language":"en","country":"US"}, which gives Locale("en","US"); a missing preference or
        // a JSON error leaves newBase unchanged.
        String savedLanguagePrefs = LanguageManager.INSTANCE.getSavedLanguage(newBase);
        if(savedLanguagePrefs != null)
        {
            try
            {
                JSONObject localeJson = new JSONObject(savedLanguagePrefs);
                newBase = LanguageManagerKt.updateLocale(newBase,new Locale(localeJson.getString("language"), localeJson.getString("country")));
            }
            catch (JSONException ignored)
            {

            }

        }
        super.attachBaseContext(newBase);
    }

}
