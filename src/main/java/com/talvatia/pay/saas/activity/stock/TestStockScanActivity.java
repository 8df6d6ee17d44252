/*
 * Shows one continuous-scan fragment as the only page of a ViewPager, inflating its layout through
 * view binding and setting the status bar style when created. The fragments list is the pager
 * adapter's data, so its size decides the page count and its order decides which fragment each
 * position shows.
 */
package com.talvatia.pay.saas.activity.stock;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.talvatia.pay.ability.R;
import com.talvatia.pay.ability.databinding.AbilityTestScanActivityBinding;
import com.talvatia.pay.ability.scan.ContinuousScanTopFragmet;
import com.talvatia.pay.baselibrary.ui.FyBaseActivity;
import com.talvatia.pay.baselibrary.util.HiStatusBar;

import java.util.ArrayList;
import java.util.List;

public class TestStockScanActivity extends FyBaseActivity {
    AbilityTestScanActivityBinding binding;

    ContinuousScanTopFragmet fragment;

    private ViewPager viewPager;

    List<Fragment> fragments = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AbilityTestScanActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());


        viewPager = binding.viewPager;


        HiStatusBar.INSTANCE.setStatusBar(this, false, 0,
                true);
        FrameLayout contanier = findViewById(R.id.container);
        fragment = new ContinuousScanTopFragmet();
        // The fragment is added before the adapter is attached, so the pager sees a count of one
        // from its first layout.
        fragments.add(fragment);


        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Position ranges from 0 to getCount() - 1, which with one fragment is only 0.
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });


    }

    /**
     * Left empty; all setup happens in onCreate.
     */
    @Override
    protected void initViews() {

    }

    @Override
    public void showToast(String str) {
        // Each message uses the short duration and this activity as context.
        Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
    }
}
