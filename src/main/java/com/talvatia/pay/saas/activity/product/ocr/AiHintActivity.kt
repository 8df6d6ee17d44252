/*
 * Shows a hint screen whose single button stores false under need_ai_hint and then starts
 * AiSetecltProductTypeActivity.
 */
package com.talvatia.pay.saas.activity.product.ocr

import android.os.Bundle
import com.talvatia.pay.saas.activity.BaseActivity
import com.talvatia.pay.saas.databinding.ActivityAiHintBinding
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.MmkvUtil

class AiHintActivity : BaseActivity() {

    lateinit var binding: ActivityAiHintBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAiHintBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initViews() {
        binding.iKnowBtn.setOnClickListener {
            // Taps that ClickUtils judges too close to the previous one are dropped, so the flag
            // write and screen start run once per burst.
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            MmkvUtil.put("need_ai_hint", false)
            startActivity(AiSetecltProductTypeActivity::class.java)
        }
    }
}
