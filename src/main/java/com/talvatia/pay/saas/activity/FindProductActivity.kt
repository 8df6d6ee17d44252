package com.talvatia.pay.saas.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import com.talvatia.pay.baselibrary.util.AppGlobals
import com.talvatia.pay.baselibrary.util.HiStatusBar
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.databinding.ActivityFindProductBinding
import com.talvatia.pay.saas.fragment.FindProductFragment

/**
 * 选择替换商品
 *
 * Hosts [FindProductFragment] to pick the product that replaces a package item: the chosen
 * product goes out as a FindProductMessage with the specId and specDetailId passed here, and the
 * screen closes.
 */
class FindProductActivity : BaseActivity() {

    companion object {
        /**
         * Opens the picker over the screen in front.
         */
        @JvmStatic
        fun launch(specId: Long, specDetailId: Long) {
            val context: Context = ActivityManager.getInstance().currentActivity ?: AppGlobals.get() ?: return
            val intent = Intent(context, FindProductActivity::class.java)
            intent.putExtra("specId", specId)
            intent.putExtra("specDetailId", specDetailId)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityFindProductBinding
    private var findProductFragment: FindProductFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        HiStatusBar.setStatusBar(this, true, Color.WHITE, false)
        binding = ActivityFindProductBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initViews() {
        super.initViews()
        val fragment = FindProductFragment()
        findProductFragment = fragment
        supportFragmentManager.beginTransaction()
            .add(binding.rootView.id, fragment, fragment.javaClass.simpleName)
            .commitAllowingStateLoss()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        val fragment = findProductFragment
        // The list handles back first (search, sub types); it closes this screen once it has
        // nothing left to step back from.
        if (fragment != null && fragment.isAdded && !fragment.onKeyDown(keyCode, event)) {
            return false
        }
        return super.onKeyDown(keyCode, event)
    }
}
