/*
 * Shows a white card holding a titled 4-column grid of function menu items and lets the user act
 * on them. setData refills the shared list and rebinds the adapter. Outside edit mode, tapping a
 * row runs its function through FuncMenuManager. In edit mode, each row's corner button removes
 * the item from, or adds it to, the global FuncMenuManager.homePageCommonFuns, and then
 * changeListener fires. The isDel XML flag chooses delete or add behaviour and whether rows can be
 * dragged; rows read isEdit and isDelFunc only when bound.
 */
package com.talvatia.pay.saas.views

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper

import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.talvatia.pay.dialog.utils.ViewHelps
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.SupportFuncMenuModel
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.databinding.ViewPagerCommonFuncBinding
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.manager.FuncMenuManager
import com.talvatia.pay.saas.model.FuncMenuModel
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.GlideHelp
import com.talvatia.pay.saas.utils.RecyclerViewUitl
import com.talvatia.pay.saas.views.recyclerview.GridItemDecoration
import com.talvatia.pay.saas.views.recyclerview.ItemDragCallback
import com.talvatia.pay.translate.I18nUtils

import java.util.ArrayList

class MainFuncView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : CardView(context, attrs, defStyleAttr) {
    private lateinit var binding: ViewPagerCommonFuncBinding
    // Glide options for every icon: 8 px rounded corners, with pic_new_smalls shown while the
    // image loads.
    val options =
        RequestOptions.bitmapTransform(
            RoundedCorners(8)
        ).placeholder(R.mipmap.pic_new_smalls)
    // initView hands this same list object to the adapter and to the drag callback, and setData
    // clears and refills it in place.
    var list: MutableList<FuncMenuModel> = ArrayList()
    var title: String? = ""
    // init overwrites this with the isDel attribute, which defaults to false, so the true here
    // never survives construction.
    var isDelFunc: Boolean = true
    var hideTitle: Boolean = false
    var adapter: QuickAdapter<FuncMenuModel>? = null
    // Only read inside convert, so a change takes effect after the rows are rebound, for example
    // through setData.
    var isEdit: Boolean = false
    // Called after each add or delete tap, even when the global list did not change.
    var changeListener: FunChangeListener? = null

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.MainFuncView);
        hideTitle = array.getBoolean(R.styleable.MainFuncView_hideTitle, false)
        isDelFunc = array.getBoolean(R.styleable.MainFuncView_isDel, false)
        // At construction the card has no parent yet, so rootView is the card itself and the
        // binding finds the inflated children inside it.
        LayoutInflater.from(context).inflate(R.layout.view_pager_common_func, this, true)
        binding = ViewPagerCommonFuncBinding.bind(rootView)
        radius = ViewHelps.dipToPx(6F).toFloat()
        cardElevation = 0F
        setCardBackgroundColor(Color.WHITE)
        // Must run after the attributes are read, because it branches on hideTitle and isDelFunc.
        initView()
    }

    private fun initView() {
        RecyclerViewUitl.setGrid(binding.funcRw, 4)
        if (hideTitle) {
            binding.titleTv.visibility = View.GONE
        } else {
            binding.titleTv.visibility = View.VISIBLE
        }
        binding.funcRw.addItemDecoration(
            GridItemDecoration(
                context,
                ContextCompat.getDrawable(context, R.drawable.product_driver_line)
            )
        )
        adapter = object : QuickAdapter<FuncMenuModel>(list) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.layout_menu
            }

            override fun convert(holder: VH?, item: FuncMenuModel, position: Int) {
                val imageIv = holder?.getView<ImageView>(R.id.imageIv)
                // Keeps this holder out of the recycle pool, so its listeners and button state are
                // not carried over to another item.
                holder?.setIsRecyclable(false)
                val addOrDeleteBtn = holder?.getView<ImageView>(R.id.addOrDeleteBtn)
                var funcName = item.funcName
                // The store-wine entry gets a label chosen from the logged-in user's isDeskBusi
                // flag, and item.funcName is ignored for it.
                if (item.menuId == SupportFuncMenuModel.STORE_WINE.funcId) {
                    if (LoginCtrl.getInstance().getUserModel().isDeskBusi) {
                        funcName = I18nUtils.getString(R.string.shift_wine_cupboard)
                    } else {
                        funcName = I18nUtils.getString(R.string.shift_store)
                    }
                }
                holder?.setText(R.id.txtTv, funcName)
                // If menuIcon fails to load, the item's bundled cacheIconResID drawable is shown
                // instead.
                imageIv?.let {
                    GlideHelp.requestManager().load(item.menuIcon)
                        .error(item.cacheIconResID)
                        .apply(options).into(it)
                }

                if (!isEdit) {
                    holder?.itemView?.setOnClickListener {
                        if (ClickUtils.isFastDoubleClick()) {
                            return@setOnClickListener
                        }
                        FuncMenuManager.funcAction(item, context)
                    }
                    addOrDeleteBtn?.visibility = View.GONE
                } else {
                    // Delete mode always shows the delete icon, while add mode shows the add icon
                    // only for items not already in homePageCommonFuns, so the same item cannot be
                    // offered twice.
                    if (isDelFunc) {
                        addOrDeleteBtn?.setImageResource(R.mipmap.icon_ui_delete)
                        addOrDeleteBtn?.visibility = View.VISIBLE
                    } else {
                        if (FuncMenuManager.homePageCommonFuns.contains(item)) {
                            addOrDeleteBtn?.visibility = View.GONE
                        } else {
                            addOrDeleteBtn?.setImageResource(R.mipmap.pic_new_add)
                            addOrDeleteBtn?.visibility = View.VISIBLE
                        }
                    }
                    addOrDeleteBtn?.setOnClickListener {
                        if (ClickUtils.isFastDoubleClick()) {
                            return@setOnClickListener
                        }
                        // Passing isDelFunc as addOrDel makes a delete-mode card remove items and
                        // an add-mode card add them.
                        addOrDeleteFuncToHomePageCommon(item, isDelFunc)
                    }
                }
            }
        }
        binding.funcRw.adapter = adapter

        // Checked once during init, so setting isDelFunc later neither attaches nor detaches drag
        // reordering.
        if (isDelFunc) {
            val callback: ItemTouchHelper.Callback = ItemDragCallback(adapter, list)
            val itemTouchHelper = ItemTouchHelper(callback)
            itemTouchHelper.attachToRecyclerView(binding.funcRw)
        }
    }


    // A true addOrDel removes the item, and false appends it only if absent, so adding an item
    // already present leaves the list unchanged. Either way the listener is notified.
    fun addOrDeleteFuncToHomePageCommon(func: FuncMenuModel, addOrDel: Boolean) {
        if (addOrDel) {
            FuncMenuManager.homePageCommonFuns.remove(func)
        } else {
            if (!FuncMenuManager.homePageCommonFuns.contains(func)) {
                FuncMenuManager.homePageCommonFuns.add(func)
            }
        }
        changeListener?.change()
    }

    public fun setData(title: String?, list: List<FuncMenuModel>?) {
        this.title = title
        // A null or empty title leaves the previous title text in place.
        if (!TextUtils.isEmpty(title)) {
            binding.titleTv.text = title
        }
        this.list.clear()
        if (list != null) {
            this.list.addAll(list)
        }
        // The empty placeholder appears only for title-less cards with no items; a titled card
        // with no items shows an empty grid instead.
        if (hideTitle && this.list.isEmpty()) {
            binding.emptyDataView.visibility = View.VISIBLE
            binding.funcRw.visibility = View.GONE
        } else {
            binding.funcRw.visibility = View.VISIBLE
            binding.emptyDataView.visibility = View.GONE
        }
        adapter?.notifyDataSetChanged()
    }

    interface FunChangeListener {
        fun change()
    }
}
