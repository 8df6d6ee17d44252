/*
 * Lets the user pick which kind of product to create, sending them either to a web form opened in
 * WebViewFuncActivity or to the native AddNewProductActivity. In onCreate, a JSON "params" extra
 * carrying a non-empty productType can forward the user straight on and close this screen before
 * any choice is made. Otherwise, initViews sets which cards show for the retail build and wires
 * each card to build a "#/goods_add" route on LMAppConfig.getNewH5Url() with its own goodsType
 * and, for most cards, the scanned barCode. The AI entry first asks the server for a usage count,
 * then picks a hint screen or a type-selection screen.
 */
package com.talvatia.pay.saas.activity.product

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.talvatia.pay.baselibrary.util.HiStatusBar
import com.talvatia.pay.saas.LMAppConfig
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.BaseActivity
import com.talvatia.pay.saas.activity.product.ocr.AiHintActivity
import com.talvatia.pay.saas.activity.product.ocr.AiSetecltProductTypeActivity
import com.talvatia.pay.saas.activity.webviewAc.WebViewFuncActivity
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.databinding.ActivityCreateProductSelectBinding
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.MmkvUtil
import com.talvatia.pay.translate.I18nUtils
import org.json.JSONObject

class CreateProductNavigationActivity : BaseActivity() {
    lateinit var binding: ActivityCreateProductSelectBinding
    /**
     * Both fields are filled only from the "params" JSON; optString gives "" for a missing key, so
     * each stays empty when not supplied, and the card handlers append barCode only when it is
     * non-empty.
     */
    var productType = "";
    var barCode = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        HiStatusBar.setStatusBar(this, true, Color.WHITE, false)
        binding = ActivityCreateProductSelectBinding.inflate(layoutInflater)
        if (intent.hasExtra("params")) {
            // A malformed "params" string makes the JSONObject constructor throw JSONException,
            // which is not caught here.
            val jsonObject = JSONObject(intent.getStringExtra("params"))
            barCode = jsonObject.optString("barCode")
            productType = jsonObject.optString("productType")
            if (!TextUtils.isEmpty(productType)) {
                // In the retail build, any non-empty productType opens the web form with
                // goodsType=00, whatever value productType holds.
                if (LMAppConfig.isRetailApp()) {
                    val H5URL = StringBuilder()
                    H5URL.append("${LMAppConfig.getNewH5Url()}")
                    H5URL.append("#/goods_add?goodsType=00")
                    // Example: with base URL B and barCode "6901", the result is
                    // "B#/goods_add?goodsType=00&barCode=6901"; with no barCode it ends at
                    // "goodsType=00".
                    if (!TextUtils.isEmpty(barCode)) {
                        H5URL.append("&barCode=")
                        H5URL.append(barCode)
                    }
                    WebViewFuncActivity.toThere(this, H5URL.toString(), "")
                    // Finishing here means Back from the web form does not return to this
                    // selection screen.
                    this.finish()
                } else {
                    // Outside retail, only productType "00" forwards; any other non-empty value
                    // falls through and the selection screen is shown.
                    if (productType == "00") {
                        val toAddProduct = Intent();
                        toAddProduct.setClass(this, AddNewProductActivity::class.java);
                        if (intent.hasExtra("params")) {
                            // The same params string is passed on unchanged, so
                            // AddNewProductActivity receives the same barCode and productType.
                            toAddProduct.putExtra("params", intent.getStringExtra("params"))
                        }
                        startActivity(toAddProduct);
                        this.finish()
                    }
                }
            }
        }
        // This runs even after finish() in the redirect branches; the content is set but the
        // activity is already closing.
        setContentView(binding.root)
    }

    override fun initViews() {
        // Only the retail build shows the four extra cards and hides the AI entry; other builds
        // keep the visibility set in the layout.
        if (LMAppConfig.isRetailApp()) {
            binding.specCardView.visibility = View.VISIBLE
            binding.weightCardView.visibility = View.VISIBLE
            binding.packageCardView.visibility = View.VISIBLE
            binding.packCardView.visibility = View.VISIBLE
            binding.layoutAiAlert.visibility = View.GONE
            binding.aiCreateProductTv.visibility = View.GONE
        }
        binding.cardView.setOnClickListener {
            // Repeated fast taps are dropped so one tap cannot launch the target screen twice.
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            if (LMAppConfig.isRetailApp()) {
                val H5URL = StringBuilder()
                H5URL.append("${LMAppConfig.getNewH5Url()}")
                H5URL.append(
                    "#/goods_add?goodsType=00"
                )
                if (!TextUtils.isEmpty(barCode)) {
                    H5URL.append("&barCode=")
                    H5URL.append(barCode)
                }
                WebViewFuncActivity.toThere(this, H5URL.toString(), "")
                this.finish()
            } else {
                val toAddProduct = Intent();
                toAddProduct.setClass(this, AddNewProductActivity::class.java);
                if (intent.hasExtra("params")) {
                    toAddProduct.putExtra("params", intent.getStringExtra("params"))
                }
                // Unlike the retail path, this does not finish, so returning from
                // AddNewProductActivity lands back on this screen.
                startActivity(toAddProduct);
            }
        }
        binding.specCardView.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            // This card and the three below it only act in the retail build; elsewhere a tap does
            // nothing.
            if (LMAppConfig.isRetailApp()) {
                val H5URL = StringBuilder()
                H5URL.append("${LMAppConfig.getNewH5Url()}")
                H5URL.append(
                    "#/goods_add?goodsType=01"
                )
                if (!TextUtils.isEmpty(barCode)) {
                    H5URL.append("&barCode=")
                    H5URL.append(barCode)
                }
                WebViewFuncActivity.toThere(this, H5URL.toString(), "")
                this.finish()
            }
        }
        binding.weightCardView.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            if (LMAppConfig.isRetailApp()) {
                val H5URL = StringBuilder()
                H5URL.append("${LMAppConfig.getNewH5Url()}")
                // The weight card reuses goodsType=00 and tells the form apart with the added
                // is_weigh_goods=1 flag.
                H5URL.append(
                    "#/goods_add?goodsType=00&is_weigh_goods=1"
                )
                if (!TextUtils.isEmpty(barCode)) {
                    H5URL.append("&barCode=")
                    H5URL.append(barCode)
                }
                WebViewFuncActivity.toThere(this, H5URL.toString(), "")
                this.finish()
            }
        }
        binding.packageCardView.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            if (LMAppConfig.isRetailApp()) {
                val H5URL = StringBuilder()
                H5URL.append("${LMAppConfig.getNewH5Url()}")
                // This card never appends barCode, even when one was passed in.
                H5URL.append(
                    "#/goods_add?goodsType=03"
                )
                WebViewFuncActivity.toThere(this, H5URL.toString(), "")
                this.finish()
            }
        }
        binding.packCardView.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            if (LMAppConfig.isRetailApp()) {
                val H5URL = StringBuilder()
                H5URL.append("${LMAppConfig.getNewH5Url()}")
                H5URL.append(
                    "#/goods_add?goodsType=02"
                )
                if (!TextUtils.isEmpty(barCode)) {
                    H5URL.append("&barCode=")
                    H5URL.append(barCode)
                }
                WebViewFuncActivity.toThere(this, H5URL.toString(), "")
                this.finish()
            }
        }
        binding.aiCreateProductTv.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            // The count arrives in an async callback; status.obj is cast to Int, so any other type
            // there throws ClassCastException.
            DataManager.getInstance().recognizeMenuTimes { status ->
                if (status.success) {
                    // A count of 0 to 9 lets the user continue; 10 or more shows the limit message
                    // instead.
                    if ((status.obj as Int) < 10) {
                        // need_ai_hint defaults to true when never stored, so a first-time user
                        // sees AiHintActivity before the type selection.
                        if (MmkvUtil.get("need_ai_hint", true)) {
                            startActivity(AiHintActivity::class.java)
                        } else {
                            startActivity(AiSetecltProductTypeActivity::class.java)
                        }
                    } else {
                        AppInfoUtils.toast(I18nUtils.getString(R.string.mei_ri_ke_shi_bie_yilingci_djin_ri_ci_shu_yi_yong_wan_e))
                    }
                } else {
                    // On a failed query, the message from the response is shown and no screen
                    // opens.
                    AppInfoUtils.toast(status.msg)
                }
            }

        }
    }
}
