/*
 * Hosts a DataHtmlFragment: onCreate inflates the view binding, sets a white status bar and shows
 * the layout, and initViews then adds the fragment into the container view.
 */
package com.talvatia.pay.saas.views.webView.datahtml

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.talvatia.pay.baselibrary.util.HiStatusBar
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.BaseActivity
import com.talvatia.pay.saas.databinding.ActivityDataHtmlTestBinding
import com.talvatia.pay.saas.fragment.DataHtmlFragment

class NewDataHtmlActivity : BaseActivity() {
    lateinit var binding: ActivityDataHtmlTestBinding

    private var fragmentManager: FragmentManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDataHtmlTestBinding.inflate(layoutInflater)
        HiStatusBar.setStatusBar(this, true, ContextCompat.getColor(this, R.color.white), false)
        setContentView(binding.root)
    }

    override fun initViews() {
        fragmentManager = this.supportFragmentManager
        val transaction = fragmentManager!!.beginTransaction()

        val fragment = DataHtmlFragment.getInstance(false)
        // Tagged with the fragment's simple class name so it can be looked up later with
        // findFragmentByTag.
        transaction.add(R.id.container, fragment, fragment.javaClass.simpleName)
        // commitAllowingStateLoss commits even after the activity state is saved, in which case
        // the add may be lost on restore.
        transaction.commitAllowingStateLoss()
    }
}
