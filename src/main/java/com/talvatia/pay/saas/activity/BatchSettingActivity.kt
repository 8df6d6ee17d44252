/*
 * Hosts BatchSettingFragment full screen. onCreate sets a white status bar and the bound layout,
 * then initViews adds the fragment over android.R.id.content with its in-activity flag set, under
 * the tag "activity_select_shop".
 */
package com.talvatia.pay.saas.activity

import android.graphics.Color
import android.os.Bundle
import com.talvatia.pay.baselibrary.util.HiStatusBar
import com.talvatia.pay.saas.databinding.ActivityBatchSettingBinding

/**
 * 商品批量设置
 */
class BatchSettingActivity : BaseActivity() {

    lateinit var binding: ActivityBatchSettingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBatchSettingBinding.inflate(layoutInflater)
        HiStatusBar.setStatusBar(this, true, Color.WHITE, false)
        setContentView(binding.root)
    }

    override fun initViews() {
        val beginTransaction = supportFragmentManager.beginTransaction()
        val batchSettingFragment = BatchSettingFragment.newInstance()
        batchSettingFragment.isInActivity = true
        beginTransaction.add(android.R.id.content, batchSettingFragment, "activity_select_shop")
        beginTransaction.commitAllowingStateLoss()
    }
}
