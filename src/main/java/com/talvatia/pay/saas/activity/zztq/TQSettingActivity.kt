/*
 * Shows a settings screen by adding a MoreFragment into the content container when views are set
 * up. The title bar's left button closes the screen.
 */
package com.talvatia.pay.saas.activity.zztq

import android.os.Bundle

import androidx.fragment.app.FragmentManager

import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.BaseActivity
import com.talvatia.pay.saas.fragment.config.MoreFragment

class TQSettingActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tq_setting)
    }

    private var fragmentManager: FragmentManager? = null
    override fun initViews() {
        fragmentManager = supportFragmentManager
        // fragmentManager was assigned from supportFragmentManager one line above, so the !!
        // cannot throw here.
        val tran = fragmentManager!!.beginTransaction()
        val fragment = MoreFragment()
        tran.add(R.id.content, fragment, fragment.javaClass.simpleName)
        tran.commitAllowingStateLoss()

        titleBarLayout.setLeftClickListener {
            finish()
        }
    }
}
