/*
 * Shows a full-screen dialog where the user types a product name, browses matching network images
 * in a three-column grid and picks one to hand back. Typing is debounced through a Handler: each
 * text change cancels the pending SEARCH_TYPE message and posts a new one 800 ms later, whose
 * dispatch runs queryProductPic(false). Paging uses the shared pageParams, which is reset to 0 on
 * refresh or a new search and incremented on load-more before DataManager.loadNetPics is called.
 * The tapped URL is kept in mSelectUrl, which the adapter reads to highlight a cell, and the
 * confirm button passes it to listener before dismissing.
 */
package com.talvatia.pay.saas.fragment.product

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.InputFilter
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatDialogFragment

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.talvatia.pay.dialog.utils.KeyboardUtils
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.databinding.FragmentNetPicBinding
import com.talvatia.pay.saas.databinding.IncludeSearchProductLayoutBinding
import com.talvatia.pay.saas.listener.OnTextChangeListener
import com.talvatia.pay.saas.params.PageParams
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.GlideHelp
import com.talvatia.pay.saas.utils.RecyclerViewUitl
import com.talvatia.pay.translate.I18nUtils
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

/**
 * 从网络选择图片
 */
class SelectProductPicFragment : AppCompatDialogFragment(), View.OnClickListener {
    /**
     * Assigned in onCreateView, so onViewCreated and queryProductPic must not run before it.
     */
    lateinit var binding: FragmentNetPicBinding
    var searchBinding: IncludeSearchProductLayoutBinding? = null
    var listener: OnComfirmListener? = null
    /**
     * Built once per fragment and mutated for every request, so pageIndex carries over between
     * successive load-more calls.
     */
    val pageParams by lazy {
        PageParams().apply {
            pageSize = 30
            pageIndex = 0
        }
    }
    /**
     * The adapter is constructed over this same list object, so its contents are what the grid
     * shows once the adapter is notified.
     */
    internal var list: MutableList<String> = mutableListOf()

    private val SEARCH_TYPE = 1
    /**
     * Created with the no-argument constructor, so it delivers on the Looper of the thread that
     * builds the fragment; super runs first, then a SEARCH_TYPE message starts a fresh first-page
     * search.
     */
    private val handler: Handler = object : Handler() {
        override fun dispatchMessage(msg: Message) {
            super.dispatchMessage(msg)
            if (msg.what == SEARCH_TYPE) {
                queryProductPic(false)
            }
        }
    }
    /**
     * If non-empty when the view is created, it is written into the search field 200 ms later.
     */
    var searchTxt = ""

    /**
     * Null until a cell is tapped, and set to an empty string when the selected cell is tapped
     * again; each cell compares its URL against this.
     */
    var mSelectUrl: String? = null
    lateinit var options: RequestOptions
    internal lateinit var adapter: QuickAdapter<String>

    companion object {
        fun newInstance(): SelectProductPicFragment {
            // The bundle is empty, so no arguments are passed.
            val bundle = Bundle()
            val fragment = SelectProductPicFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val dialog = dialog
        val window: Window? = dialog?.window
        binding = FragmentNetPicBinding.inflate(inflater)
        searchBinding = binding.searchLayout
        // Strips the dialog's default padding and background and stretches the window to fill the
        // screen.
        window?.decorView?.setPadding(0, 0, 0, 0)
        window?.setBackgroundDrawable(ColorDrawable(0))
        window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        window?.setGravity(Gravity.CENTER)
        searchBinding?.searchEt?.hint = I18nUtils.getString(R.string.dialogs_input_goods_name)
        searchBinding?.searchEt?.isEnabled = true
        searchBinding?.searchEt?.clearFocus()

        return binding.root
    }

    /**
     * 查询网络图片
     */

    fun queryProductPic(isLoad: Boolean) {
        // Cancels any pending debounced search so an explicit call is not followed by a duplicate
        // when the timer fires.
        handler.removeMessages(SEARCH_TYPE)

        val text = searchBinding?.searchEt?.text.toString()
        // With an empty query, no request is made; both the refresh and load-more indicators are
        // stopped so neither keeps spinning.
        if (TextUtils.isEmpty(text)) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.qing_shu_ru_shang_pin_ming_cheng_iii))
            binding.smartRefreshLayout.finishRefresh()
            binding.smartRefreshLayout.finishLoadMore()
            return
        }
        // Load-more advances the page, e.g. 0 then 1 then 2; any other call restarts from page 0.
        if (isLoad) {
            pageParams.pageIndex++

        } else {
            pageParams.pageIndex = 0
        }
        DataManager
            .getInstance()
            .loadNetPics(pageParams, text, ProductPicQueryListener(isLoad, this))

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Cells are drawn with rounded corners of 8 px and a placeholder until the image arrives.
        options = RequestOptions.bitmapTransform(RoundedCorners(8))
            .placeholder(R.mipmap.icon_defaut_pic)

        list.clear()
        list.addAll(list)
        binding.noDataIv.setNoDataTv(I18nUtils.getString(R.string.no_data))
        RecyclerViewUitl.setGrid(binding.picRw, 3)
        // Caps the search text at 100 characters.
        searchBinding?.searchEt?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(100))

        adapter = object : QuickAdapter<String>(list) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_img
            }

            override fun convert(holder: VH?, data: String?, position: Int) {
                val imgIv = holder?.getView<ImageView>(R.id.imgIv)
                val errorTv = holder?.getView<TextView>(R.id.errorTv)
                // Holders are recycled, so the error label is reset before each new load.
                errorTv?.visibility = View.GONE
                imgIv?.let {
                    GlideHelp
                        .requestManager()
                        .load(data)
                        .apply(options)
                        .listener(object : RequestListener<Drawable> {
                            // A failed image shows the error label and drops the cell's click
                            // listener so it cannot be chosen; returning false leaves Glide's
                            // normal failure handling in place.
                            override fun onLoadFailed(
                                p0: GlideException?,
                                p1: Any?,
                                p2: Target<Drawable>,
                                p3: Boolean,
                            ): Boolean {
                                errorTv?.visibility = View.VISIBLE
                                holder?.itemView?.setOnClickListener(null)
                                return false
                            }

                            override fun onResourceReady(
                                p0: Drawable,
                                p1: Any,
                                p2: Target<Drawable>?,
                                p3: DataSource,
                                p4: Boolean,
                            ): Boolean {
                                // Hides the error label again in case this recycled holder showed
                                // it for an earlier failed image.
                                errorTv?.visibility = View.GONE
                                return false
                            }

                        })
                        .into(imgIv)
                }

                // Drives the highlighted state by comparing this cell's URL with the current
                // selection.
                holder?.itemView?.isSelected = data == mSelectUrl
                holder?.itemView?.setOnClickListener {
                    if(ClickUtils.isFastDoubleClick()){
                        return@setOnClickListener
                    }
                    // Toggle: tapping the selected cell clears the choice, and any other cell
                    // becomes the choice. notifyDataSetChanged rebinds every cell so the old
                    // highlight is removed.
                    mSelectUrl = if(data==mSelectUrl){
                        ""
                    }else{
                        data
                    }
                    KeyboardUtils.hideInput(searchBinding?.searchEt, activity)
                    notifyDataSetChanged()
                }
            }
        }

        binding.picRw.adapter = adapter
        searchBinding?.searchEt?.addTextChangedListener(object : OnTextChangeListener() {
            override fun onTextChange(text: String) {
                if (TextUtils.isEmpty(text)) {
                    searchBinding?.searchDeleteIv?.visibility = View.INVISIBLE
                } else {
                    searchBinding?.searchDeleteIv?.visibility = View.VISIBLE
                }
                // Debounce example: typing "a" at t and "b" at t+300 ms cancels the first message,
                // so only one search runs, at t+1100 ms.
                handler.removeMessages(SEARCH_TYPE)
                handler.sendEmptyMessageDelayed(SEARCH_TYPE, 800)
            }
        })

        searchBinding?.searchEt?.inputType = EditorInfo.TYPE_CLASS_TEXT
        searchBinding?.searchEt?.hint = I18nUtils.getString(R.string.dialogs_input_goods_name)
        binding.cancelBtn.setOnClickListener(this)
        binding.submitBtn.setOnClickListener(this)
        searchBinding?.searchDeleteIv?.setOnClickListener {
            if(ClickUtils.isFastDoubleClick()){
                return@setOnClickListener
            }
            // Clearing the text fires the watcher, which hides this icon and schedules a search
            // that then stops at the empty-query toast.
            searchBinding?.searchEt?.setText("")
        }
        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshlayout: RefreshLayout) {
                queryProductPic(true)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Pull-to-refresh cancels any pending debounce and reloads from page 0.
                handler.removeMessages(SEARCH_TYPE)
                queryProductPic(false)

            }
        })
        // After 200 ms the field is prefilled with searchTxt and the caret is moved to the end;
        // setText fires the watcher and queues a debounced search, which the removeMessages below
        // cancels before the immediate first-page query.
        searchBinding?.searchEt?.postDelayed(object :Runnable{
            override fun run() {
                if (!TextUtils.isEmpty(searchTxt)) {
                    searchBinding?.searchEt?.setText(searchTxt)
                    searchBinding?.searchEt?.text?.length?.let {
                        searchBinding?.searchEt?.setSelection(
                            it
                        )
                    }
                }
                handler.removeMessages(SEARCH_TYPE)
                queryProductPic(false)
            }

        },200)

    }


    /**
     * Routes clicks by view id: cancel only closes the dialog, and submit reports the selection
     * first.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            binding.cancelBtn.id -> this.dismiss()
            binding.submitBtn.id -> submit()
        }
    }

    private fun submit(){
        // The value sent may be null when nothing was tapped, or empty after a deselect.
        listener?.callback(mSelectUrl)
        dismiss()
    }

    interface OnComfirmListener {
        fun callback(url: String?)
    }


    override fun dismiss() {
        // Exceptions from hiding the keyboard are printed so the dialog is still dismissed.
        try {
            KeyboardUtils.hideInput(searchBinding?.searchEt, activity)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.dismiss()
    }

}
