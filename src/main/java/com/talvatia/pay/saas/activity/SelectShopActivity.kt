/*
 * Hosts a SelectShopFragment created with newInstance(true), added over the window's content view
 * under the tag "activity_select_shop". onCreate only inflates the binding and sets a white status
 * bar.
 */
package com.talvatia.pay.saas.activity

import android.graphics.Color
import android.os.Bundle
import com.talvatia.pay.baselibrary.util.HiStatusBar
import com.talvatia.pay.saas.databinding.ActivitySelectShopBinding
import com.talvatia.pay.saas.fragment.SelectShopFragment

class SelectShopActivity : BaseActivity() {

    lateinit var binding: ActivitySelectShopBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySelectShopBinding.inflate(layoutInflater)

        HiStatusBar.setStatusBar(this, true, Color.WHITE, false)
        setContentView(binding.root)
    }

    override fun initViews() {
        val fm = supportFragmentManager.beginTransaction()
        fm.add(
            android.R.id.content,
            SelectShopFragment.newInstance(true), "activity_select_shop"
        )
        // commitAllowingStateLoss lets the add go through even after state was saved, and the add
        // may then be lost on restore.
        fm.commitAllowingStateLoss()
    }
}
