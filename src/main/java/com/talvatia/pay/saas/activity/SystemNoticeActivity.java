/*
 * Hosts a NoticeFragment, adding it straight into the window's content container at most once per
 * activity instance.
 */
package com.talvatia.pay.saas.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.fragment.NoticeFragment;

public class SystemNoticeActivity extends BaseActivity {

    private FragmentManager fragmentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment added in initViews goes into android.R.id.content next to this layout, not
        // inside a container of it.
        setContentView(R.layout.activity_order_cart);

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initViews() {

        fragmentManager = getSupportFragmentManager();
        // A recreated activity already holds the restored fragment under this tag.
        if (fragmentManager.findFragmentByTag(NoticeFragment.class.getSimpleName()) != null) {
            return;
        }

        FragmentTransaction ft = fragmentManager.beginTransaction();
        NoticeFragment tmpF = new NoticeFragment();
        ft.add(android.R.id.content, tmpF, tmpF.getClass().getSimpleName());
        // commitAllowingStateLoss lets the add go through even after state was saved; the cost is
        // that the add may not survive a restore.
        ft.commitAllowingStateLoss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
