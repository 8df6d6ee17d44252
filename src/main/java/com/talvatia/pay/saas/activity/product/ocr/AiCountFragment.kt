/*
 * Runs a full-screen dialog that sends camera photos to a count-recognition service and turns each
 * result into a cart line whose quantity is the number of detected items. A photo path arrives
 * through observer, is debounced by mHander and reaches recognitionCount. A successful result is
 * drawn as colored dots on the preview by paint and added to the cart by addProduct, tagged with
 * timeS. The visible list is never edited directly: on a SHOP_CART EventBus message, loadCartGoods
 * rebuilds goodsList from the cart entries carrying timeS, then the total and adapter refresh. Row
 * edits write to the model and call ShopCartManager.refreshProduct, and onDismiss drops the
 * handler and observer so late results are ignored.
 */
package com.talvatia.pay.saas.activity.product.ocr

import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer

import com.elvishew.xlog.XLog
import com.talvatia.pay.baselibrary.Messaage.BaseMessage
import com.talvatia.pay.baselibrary.Messaage.MessageType
import com.talvatia.pay.baselibrary.util.EventBusHelp
import com.talvatia.pay.baselibrary.util.FyRes
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialogType
import com.talvatia.pay.dialog.customkeyboard.SceneType
import com.talvatia.pay.dialog.utils.ViewHelps
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.CameraActivity
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.amount.AmtHelps
import com.talvatia.pay.saas.cart.ShopCartManager
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.databinding.ActivityAiCountBinding
import com.talvatia.pay.saas.dialog.DialogUtil
import com.talvatia.pay.saas.fragment.AICountDefineAmtFragment
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.manager.SqliteProductManager
import com.talvatia.pay.saas.model.CartProductModel
import com.talvatia.pay.saas.model.CoordXY
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.AppUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.FileUtils
import com.talvatia.pay.saas.utils.MmkvUtil
import com.talvatia.pay.saas.utils.StringHelp
import com.talvatia.pay.saas.views.CircleView
import com.talvatia.pay.translate.I18nUtils

import java.util.concurrent.atomic.AtomicReference

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AiCountFragment() : DialogFragment() {
    /**
     * Receives goPay from the pay button and closeView from onDismiss.
     */
    var callBack: CallBack? = null
    var adapter: QuickAdapter<CartProductModel>? = null
    /**
     * Blocks a second recognitionCount while a request is pending; cleared by the request callback
     * and by the pay and continue buttons.
     */
    var isRecogning = false
    lateinit var mBinding: ActivityAiCountBinding
    /**
     * Tag written into goodsSn of every product added here; loadCartGoods shows only cart entries
     * whose goodsSn equals it, which separates this dialog's lines from the rest of the cart.
     */
    var timeS: Long = 0L

    /**
     * Path of the last successfully recognized photo; paint decodes the preview image from it, so
     * it must be set before paint runs.
     */
    var picUrl: String = ""
    /**
     * The adapter holds this same list object, so it is cleared and refilled in place rather than
     * replaced.
     */
    var goodsList: MutableList<CartProductModel> = mutableListOf()
    /**
     * Created on first use from the unwrapped host activity and shared by the price and count
     * fields of every row, so only one keyboard is open at a time.
     */
    val keyBoardDialog: KeyBoardDialog by lazy {
        KeyBoardDialog(AppUtils.unwrap(activity))
    }
    /**
     * Quick-price values, replaced by loadDefinePrices from stored settings; it holds at most
     * three entries, one per price button in a row.
     */
    val prices: MutableList<Long> = mutableListOf(50L, 100L, 200L)
    /**
     * Dot colors handed out in turn by recognitionCount, so successive products get different
     * colors and the sixth reuses the first.
     */
    var colors = mutableListOf("#87FF3E", "#F59A23", "#00A0EA", "#FF7575", "#EBC293")
    /**
     * Every photo path passed through recognitionCount, whether recognition succeeded or not;
     * onDestroy deletes these files.
     */
    var mPicPathSet: MutableSet<String> = mutableSetOf()
    /**
     * Makes the window transparent, full-screen and centered with the soft keyboard hidden, since
     * numbers are entered through KeyBoardDialog.
     */
    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        window?.setGravity(Gravity.CENTER)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Opens the camera as soon as the view is built, with observer receiving the result; this
        // passes "01", the continue button passes "00".
        observer?.let { CameraActivity.toThere(requireActivity() as AppCompatActivity, "01", it) }
        // The window's content view is given as parent only for layout params; attachToRoot is
        // false because the dialog attaches the returned view itself.
        val view = inflater.inflate(
            R.layout.activity_ai_count,
            dialog?.window?.findViewById<ViewGroup>(android.R.id.content) ?: container,
            false
        )
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
        view.setPadding(0, 0, 0, 0)
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        mBinding = ActivityAiCountBinding.bind(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Undone in onDestroy, not onDismiss, so SHOP_CART messages keep arriving until the
        // fragment is destroyed.
        EventBusHelp.register(this)
        isRecogning = false
        initViews()
    }

    fun initViews() {
        // goodsList is still empty here, so this shows the empty-state view until the first cart
        // message arrives.
        updateAmt()
        mBinding.includeTitleBarLayout.setLeftClickListener { dismiss() }
        loadDefinePrices()
        mBinding.defineAmtTv.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            val fragment = AICountDefineAmtFragment()
            // The settings fragment edits the stored quick prices; its listener reloads them and
            // rebinds every row so the price buttons show the new values.
            fragment.setListener {
                loadDefinePrices()
                adapter?.notifyDataSetChanged()
            }
            fragment.showNow(childFragmentManager, "show_tag")
        }

        // Binds one cart line per row. Edits write to data and call refreshProduct rather than
        // redrawing the row themselves; the list is redrawn when the resulting SHOP_CART message
        // reloads goodsList.
        adapter = object : QuickAdapter<CartProductModel>(goodsList) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_ai_count_cart
            }

            override fun convert(holder: VH?, data: CartProductModel, position: Int) {

                val priceEt = holder?.getView<EditText>(R.id.priceEt)
                // The name view is wrapped so the same reference can be handed to
                // GoodsNameInputHandler.
                val nameTv = AtomicReference<TextView?>(holder?.getView<TextView>(R.id.nameTv))
                val countEt = holder?.getView<EditText>(R.id.countTv)
                val unitTv = holder?.getView<TextView>(R.id.unitTv)
                //删除按钮
                holder?.getView<View>(R.id.deteleIv)?.setOnClickListener {
                    if (ClickUtils.isFastDoubleClick()) {
                        return@setOnClickListener
                    }
                    // A count of zero is passed to the cart manager to remove this line.
                    ShopCartManager.getInstance().updateCount(data, 0)
                }
                unitTv?.setText(LoginCtrl.getInstance().getMoneyUint())
                // A row linked to other goods keeps its price: the touch is consumed and no
                // keyboard opens. ACTION_DOWN is consumed so the later events of the gesture reach
                // this listener, and the keyboard opens on one of those.
                priceEt?.setOnTouchListener { v, event ->
                    val etCurrentShow = v as EditText
                    if (data.productModel.hasAiRelateGoods()) {
                        return@setOnTouchListener true
                    }
                    if (event.action == MotionEvent.ACTION_DOWN) {
                        return@setOnTouchListener true
                    }
                    // A touch while the keyboard is open only closes it, so tapping toggles the
                    // keyboard.
                    if (keyBoardDialog.isShown) {
                        keyBoardDialog.dismissWithAnimation()
                        return@setOnTouchListener false
                    }

                    // Price keyboard accepts two decimal places up to 1000.
                    keyBoardDialog.setEtCurrentShow(etCurrentShow)
                        .setEtFirstSelected(true)
                        .changeSceneType(SceneType.AMT_INPUT)
                        .creat(KeyBoardDialogType.POP_BUBBLE)
                        .setTextChangeLinkLifeCycle(false)
                        .setGravity(Gravity.BOTTOM)
                        .setDecimalDigits(2)
                        .setMaxNumber("1000")
                        .setBubbleOffset(60f)
                        .setDismissListener { dialog ->
                            //输入接收
                            val amt = etCurrentShow.text.toString()
                            // The text goes through StringHelp.yuanFormatFen and is written to all
                            // three price fields so they stay equal; empty input leaves the price
                            // unchanged.
                            if (!TextUtils.isEmpty(amt)) {
                                val lAmt = StringHelp.yuanFormatFen(amt)
                                data.productModel.cashierDisAmt = lAmt
                                data.productModel.discountPrice = lAmt
                                data.productModel.goodsSpecsAmt = lAmt
                                ShopCartManager.getInstance().refreshProduct(0, data)

                            }
                            // Rebinding the row restores the displayed price, which matters when
                            // the input was cleared.
                            notifyItemChanged(position)
                        }.show()

                    return@setOnTouchListener true
                }

                // Unlike the price field, ACTION_DOWN returns false here, and the count stays
                // editable even for linked rows.
                countEt?.setOnTouchListener { v, event ->
                    if (event.action == MotionEvent.ACTION_DOWN) {
                        return@setOnTouchListener false
                    }
                    val etCurrentShow = v as EditText
                    if (keyBoardDialog.isShown) {
                        keyBoardDialog.dismissWithAnimation()
                        return@setOnTouchListener false
                    }
                    keyBoardDialog.changeSceneType(SceneType.NORMAL)
                        .setEtCurrentShow(etCurrentShow)
                        .setEtFirstSelected(true)
                    // Count keyboard accepts whole numbers from 0 to 1000.
                    keyBoardDialog.setDecimalDigits(0)
                        .setIsDecimalInput(false)
                    keyBoardDialog.setMaxNumber("1000")
                    keyBoardDialog.creat(KeyBoardDialogType.POP_BUBBLE)
                        .setGravity(Gravity.BOTTOM)
                        .setBubbleOffset(ViewHelps.dipToPx(0F).toFloat())
                        .setMinNumber("0")
                        .setDismissListener { dialog ->
                            //输入接收
                            val count = etCurrentShow.text.toString()
                            if (!TextUtils.isEmpty(count)) {

                                // For example "12" becomes 12.0 before the cart refresh.
                                data.count = AmtHelps.strToBigDecimal(count).toDouble()
                                ShopCartManager.getInstance().refreshProduct(0, data)
                            } else {
                                // Empty input rebinds only this row so the previous count
                                // reappears.
                                notifyItemChanged(position)
                            }

                        }.show()

                    return@setOnTouchListener true
                }


                // tmpDate carries the dot color set in addProduct, so the row marker matches the
                // dots on the preview.
                holder?.getView<CircleView>(R.id.circleView)?.setPaint(data.productModel.tmpDate)
                nameTv.get()?.text = data.productModel.goodsName
                // Linked rows show the linked name and cannot be renamed; others get the edit icon
                // and open a name dialog.
                if (data.productModel.hasAiRelateGoods()) {
                    nameTv.get()?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    nameTv.get()?.setOnClickListener(null)
                } else {

                    nameTv.get()?.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.edit_name, 0)
                    nameTv.get()?.setOnClickListener {
                        if (ClickUtils.isFastDoubleClick()) {
                            return@setOnClickListener
                        }

                        DialogUtil.showInputStrDialog(
                            this@AiCountFragment.context,
                            data.productModel.goodsName,
                            FyRes.getString(R.string.dialogs_please_input),
                            6,
                            I18nUtils.getString(R.string.dialogs_input_goods_name),
                            1,
                            GoodsNameInputHandler(nameTv, data, data)
                        )
                    }
                }
                countEt?.setText(StringHelp.formatDoubleCount(data.count))
                holder?.setText(R.id.priceEt, StringHelp.formatMoneyFen(data.productModel.discountPrice))
                //加
                holder?.getView<View>(R.id.addFl)?.setOnClickListener {
                    //添加商品
                    if (data.count >= 1000) {
                        return@setOnClickListener
                    }
                    // The field is updated at once; the row itself is rebound later by the cart
                    // message.
                    data.count = data.count + 1
                    ShopCartManager.getInstance().refreshProduct(0, data)
                    countEt?.setText(StringHelp.formatDoubleCount(data.count))
                }
                //减
                holder?.getView<View>(R.id.decFl)?.setOnClickListener {
                    // Minus does nothing at zero and clamps below it, so a count of 0.5 becomes
                    // 0.0 rather than -0.5.
                    if (data.count == 0.0) {
                        return@setOnClickListener
                    }
                    data.count = data.count - 1
                    if (data.count < 0) {
                        data.count = 0.0
                    }
                    ShopCartManager.getInstance().refreshProduct(0, data)
                    countEt?.setText(StringHelp.formatDoubleCount(data.count))
                }

                val definePrice1Tv = holder?.getView<TextView>(R.id.definePrice1Tv)
                val definePrice2Tv = holder?.getView<TextView>(R.id.definePrice2Tv)
                val definePrice3Tv = holder?.getView<TextView>(R.id.definePrice3Tv)
                // Example: prices [50, 200] fill the first two buttons with 50 and 200, and the
                // visibility checks below hide the third.
                for ((index, price) in prices.withIndex()) {
                    val amt = StringHelp.formatSymbolMoneyFen(price)
                    // The else branch falls back to the first button; loadDefinePrices never
                    // yields more than three prices.
                    val definePTv = when (index) {
                        0 -> definePrice1Tv
                        1 -> definePrice2Tv
                        2 -> definePrice3Tv
                        else -> {
                            definePrice1Tv
                        }
                    }
                    definePTv?.text = amt
                    definePTv?.tag = price
                    // Highlights the button whose value equals the row's current price.
                    definePTv?.isSelected = data.productModel.discountPrice == price
                    definePTv?.setOnClickListener {
                        // Reads the value back from the tag so each button applies its own price.
                        val priceFen = definePTv.tag as Long
                        data.productModel.cashierDisAmt = priceFen
                        data.productModel.discountPrice = priceFen
                        data.productModel.goodsSpecsAmt = priceFen
                        ShopCartManager.getInstance().refreshProduct(0, data)
                    }
                }
                val relateGoodsTv = holder?.getView<TextView>(R.id.relateGoodsTv)

                // Linked rows hide the quick prices; the link button keeps the same label and only
                // its selected state differs.
                if (data.productModel.hasAiRelateGoods()) {
                    relateGoodsTv?.setText(I18nUtils.getString(R.string.guan_lian_shang_pin))
                    relateGoodsTv?.isSelected = true
                    definePrice1Tv?.visibility = View.GONE
                    definePrice2Tv?.visibility = View.GONE
                    definePrice3Tv?.visibility = View.GONE
                } else {
                    relateGoodsTv?.setText(I18nUtils.getString(R.string.guan_lian_shang_pin))
                    relateGoodsTv?.isSelected = false
                    definePrice1Tv?.visibility = if (prices.count() > 0) View.VISIBLE else View.GONE
                    definePrice2Tv?.visibility = if (prices.count() > 1) View.VISIBLE else View.GONE
                    definePrice3Tv?.visibility = if (prices.count() > 2) View.VISIBLE else View.GONE
                }
                relateGoodsTv?.setOnClickListener {
                    if (ClickUtils.isFastDoubleClick()) {
                        return@setOnClickListener
                    }
                    // The picker gets the current link id. A non-null result links the row: on the
                    // first link (id 0 or less) the row's own name is saved into
                    // aiRelateGoodsName, so relinking keeps the original, and name and price come
                    // from the chosen goods. A null result unlinks: the saved name is restored and
                    // the price reset to the first quick price, or 100 if none.
                    SelectOrderProductActivity.toThere(requireActivity(), data.productModel.aiRelateGoodsId, observer = { goods ->
                        if (goods != null) {
                            if (data.productModel.aiRelateGoodsId <= 0L) {
                                data.productModel.aiRelateGoodsName = data.productModel.goodsName
                            }
                            data.productModel.aiRelateGoodsId = goods.goodsId
                            data.productModel.goodsName = goods.goodsName
                            val price = goods.productPrice
                            data.productModel.cashierDisAmt = price
                            data.productModel.discountPrice = price
                            data.productModel.goodsSpecsAmt = price
                        } else {
                            //解绑
                            data.productModel.aiRelateGoodsId = 0L
                            data.productModel.goodsName = data.productModel.aiRelateGoodsName
                            data.productModel.aiRelateGoodsName = ""

                            val price = prices.firstOrNull() ?: 100L
                            data.productModel.cashierDisAmt = price
                            data.productModel.discountPrice = price
                            data.productModel.goodsSpecsAmt = price
                        }
                        ShopCartManager.getInstance().refreshProduct(0, data)
                    })
                }
            }
        }
        mBinding.rw.adapter = adapter
        mBinding.amtUintTv.setText(LoginCtrl.getInstance().getMoneySymbol())
        mBinding.goPayBtn.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            // Clears the recognition guard before handing control to the caller.
            isRecogning = false
            callBack?.goPay()
        }
        mBinding.continueBtn.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            isRecogning = false
            // Reopens the camera for another photo; after onDismiss observer is null and nothing
            // opens.
            observer?.let { CameraActivity.toThere(requireActivity() as AppCompatActivity, "00", it) }
        }
    }

    /**
     * Stored values of zero or less are skipped, so prices may hold fewer than three; stored 50,
     * 0, 200 give [50, 200]. Unset keys default to 50, 100 and 200.
     */
    private fun loadDefinePrices() {
        prices.clear()
        val price1 = MmkvUtil.get("ai_define_amt_1", 50L)
        if (price1 > 0L) {
            prices.add(price1)
        }
        val price2 = MmkvUtil.get("ai_define_amt_2", 100L)
        if (price2 > 0L) {
            prices.add(price2)
        }
        val price3 = MmkvUtil.get("ai_define_amt_3", 200L)
        if (price3 > 0L) {
            prices.add(price3)
        }
    }

    /**
     * Ignores calls while one is pending. The callback clears the flag first, then stops if the
     * fragment is no longer added. On success the path becomes picUrl for paint, and the color
     * index is goodsList.size modulo the color count: 6 rows and 5 colors give index 1.
     */
    private fun recognitionCount(path: String) {
        if (isRecogning) return
        isRecogning = true
        DataManager.getInstance().recognitionCount(path) {
            isRecogning = false
            if (!isAdded) {
                return@recognitionCount
            }
            if (it.success) {
                picUrl = path

                val color = colors[goodsList.size % colors.count()]
                paint(it.obj, color)
                addProduct(it.obj, color)
            } else {
                AppInfoUtils.toast(it.msg)
            }
            // Recorded whatever the outcome so onDestroy removes the file.
            mPicPathSet.add(path)
        }
    }


    /**
     * An empty result adds nothing. Otherwise a temp product from SqliteProductManager becomes a
     * new cart line whose count is the number of detected coordinates, with every price field at
     * 100 and cashierDiscount at 100.0; 12 points give a count of 12.0.
     */
    private fun addProduct(list: MutableList<CoordXY>, color: String) {
        if (list.isEmpty()) {
            return
        }
        //添加识别数量商品
        val cn = list.size
        val model = SqliteProductManager.getInstance().findTempProduct()
        val currentGoodsNames = ShopCartManager.getInstance().newProductList.map {
            it.productModel.goodsName
        }
        // Tries names numbered from goodsList.count() + 1 and stops at the first not already in
        // the cart; with 2 rows and 3 taken it settles on 4. After 99 tries the last name is kept
        // even if taken.
        for (i in 1 until 100) {
            model.goodsName = I18nUtils.getString(R.string.zhu_qian_yis, i + goodsList.count())
            if (!currentGoodsNames.contains(model.goodsName)) {
                break
            }
        }

        XLog.i("竹签 addProduct   timeS :  $timeS  === list : ${list.count()}")
        // Tags the product so loadCartGoods shows it in this dialog.
        model.goodsSn = timeS
        model.tmpDate = color
        model.cashierDiscount = 100.0
        model.cashierDisAmt = 100
        model.discountPrice = 100
        model.goodsSpecsAmt = 100
        ShopCartManager.getInstance().addProduct(CartProductModel(cn.toDouble(), model))
    }

    /**
     * An empty list shows the empty view and skips the total; otherwise the total is the sum of
     * calTotalAmt over every row.
     */
    private fun updateAmt() {
        if (goodsList.isEmpty()) {
            mBinding.noDataView.visibility = View.VISIBLE
            mBinding.group.visibility = View.GONE
            return
        }
        mBinding.noDataView.visibility = View.GONE
        mBinding.group.visibility = View.VISIBLE
        var amt: Double = 0.0
        goodsList.forEach {
            amt += it.calTotalAmt()
        }
        mBinding.totalAmtTv.setText(StringHelp.formatMoneyFen(amt))
    }


    /**
     * Line total is count times cashierDisAmt through AmtHelps.multiply; count 3 at 100 gives
     * 300.0.
     */
    fun CartProductModel.calTotalAmt(): Double {
        return AmtHelps.multiply(count, productModel.cashierDisAmt.toDouble())
    }


    /**
     * Runs on the main thread because it updates views; only SHOP_CART is handled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(releasedMessage: BaseMessage?) {
        when (releasedMessage?.what) {

            MessageType.SHOP_CART -> {
                loadCartGoods()
            }

            else -> {

            }
        }
    }

    /**
     * Rebuilds goodsList in place from cart entries tagged with timeS, so removals, count changes
     * and new lines all appear after any cart change.
     */
    private fun loadCartGoods() {
        XLog.i(" loadCartGoods  $timeS  : $timeS")
        val goodlist = ShopCartManager.getInstance().newProductList.filter { it.productModel.goodsSn == timeS }
        goodsList.clear()
        goodsList.addAll(goodlist)
        updateAmt()
        adapter?.notifyDataSetChanged()
    }

    /**
     * Receives camera results. "01" dismisses the dialog; a path longer than five characters shows
     * a progress dialog and is posted to mHander after 200 ms, replacing any pending one, so of
     * two paths 100 ms apart only the second is recognized. Empty values or a detached fragment
     * are ignored.
     */
    var observer: Observer<String>? = Observer { path ->
        XLog.i("AiCountFragment observer  path :" + path + " ")
        if (!TextUtils.isEmpty(path) && isAdded) {
            if ("01" == path) {
                dismiss()
            } else if (path.length > 5) {
                ActivityManager.getInstance().showDialog(I18nUtils.getString(R.string.zheng_zai_shi_bie_zhong))
                mHander?.removeMessages(1)
                mHander?.let {
                    it.sendMessageDelayed(Message.obtain().apply {
                        what = 1
                        obj = path
                    }, 200)
                }
            }
        }
    }
    /**
     * Draws on a mutable ARGB_8888 copy, since the decoded bitmap cannot be drawn on. Each
     * coordinate gets a white disc whose radius is the diameter() value, then a colored disc three
     * quarters that size: 20 gives 15, leaving a white ring 5 wide. An empty color falls back to
     * the first palette color.
     */
    private fun paint(list: MutableList<CoordXY>, color: String?) { //拷贝图片
        val bitmap = BitmapFactory.decodeFile(this.picUrl)
        val bitmap2 = bitmap.copy(Bitmap.Config.ARGB_8888, true)
        val canvas = Canvas(bitmap2) //初始化画布绘制的图像到icon上
        val p = Paint() //建立画笔
        p.isAntiAlias = true
        val sizeSet = mutableSetOf<Float>()
        for (coord in list) {
            p.color = Color.WHITE //设置绘制颜色
            p.style = Paint.Style.FILL
            val radius = coord.diameter()
            sizeSet.add(coord.diameter())
            val innerRadius = radius * 3 / 4 //定义一个内圆半径
            val centerX = coord.pointX()
            val centerY = coord.pointY()
            canvas.drawCircle(centerX, centerY, radius, p)
            //画内圆
            if (TextUtils.isEmpty(color)) {
                p.color = Color.parseColor("#87FF3E")
            } else {
                p.color = Color.parseColor(color)
            }
            p.style = Paint.Style.FILL
            canvas.drawCircle(centerX, centerY, innerRadius, p)
        }
        mBinding.previewImageIv.setImageBitmap(bitmap2)
    }

    /**
     * Clears pending messages and drops the handler and observer, so results arriving after close
     * do nothing, then notifies the caller.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        mHander?.removeMessages(0)
        mHander?.removeCallbacksAndMessages(null)
        mHander = null
        observer = null
        callBack?.closeView()
    }

    /**
     * Deletes every photo that went through recognition and stops EventBus delivery.
     */
    override fun onDestroy() {
        super.onDestroy()
        mPicPathSet.forEach {
            FileUtils.deleteFile(it)
        }
        EventBusHelp.unregister(this)
    }

    /**
     * Only what == 1 with a non-null path starts recognition; any other message is reported as
     * unhandled.
     */
    var mHander: Handler? = Handler(Looper.getMainLooper()) {
        if (1 == it.what) {
            val pic = it.obj
            if (null != pic) {
                recognitionCount(it.obj as String)
            }
            true
        } else false
    }

    companion object {
        /**
         * Each call returns a new fragment with no shared state.
         */
        fun getInstance(): AiCountFragment {
            return AiCountFragment()
        }
    }


    /**
     * Implemented by the host to continue to payment and to react when the dialog closes.
     */
    public interface CallBack {
        fun goPay()
        fun closeView()
    }
}
