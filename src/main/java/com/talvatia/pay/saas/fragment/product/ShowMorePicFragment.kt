/*
 * Full-screen dialog that pages through image URLs, which arrive as a JSON map keyed by aspect
 * type in its arguments. newInstance stores the map and a crop flag. initViews reads them back,
 * turns each entry into a labelled page, and wires a ViewPager2 whose adapter loads each URL with
 * Glide. The crop flag decides which action buttons show and how selectPicTv is labelled. Delete,
 * re-select and re-crop are reported to the host through ActionListener, so nothing beyond closing
 * happens if listener is unset.
 */
package com.talvatia.pay.saas.fragment.product

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.talvatia.pay.baselibrary.util.ObjectJsonMapper
import com.talvatia.pay.dialog.CommomDialog
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.constants.ProductConst
import com.talvatia.pay.saas.databinding.ActivityShowMorePicBinding
import com.talvatia.pay.saas.model.ViewPageForPic
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.GlideHelp
import com.talvatia.pay.translate.I18nUtils

class ShowMorePicFragment : AppCompatDialogFragment(), View.OnClickListener {
    var intentJson: String = ""
    var isToCorp: Boolean = false
    lateinit var binding: ActivityShowMorePicBinding

    var listener: ActionListener? = null

    /**
     * The dialog window exists by onStart, so here its background is made transparent and it is
     * stretched to fill the screen, centred.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setGravity(Gravity.CENTER)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates against the window's content view when there is a dialog, falling back to
        // container, with attachToRoot false because the fragment attaches the returned view
        // itself.
        val root = inflater.inflate(R.layout.activity_show_more_pic, dialog?.window?.findViewById<ViewGroup>(android.R.id.content) ?: container, false)
        root.setPadding(0, 0, 0, 0)
        // Clearing both the root and decor view padding lets the content reach the window edges.
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        binding = ActivityShowMorePicBinding.bind(root)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun initViews() {
        // Reads the JSON map and crop flag stored by newInstance; without arguments both fields
        // keep their current values.
        arguments?.let { b ->
            intentJson = b.getString(INTENT_URL_MAP).toString()
            isToCorp = b.getBoolean(INTENT_CORP)
        }
        binding.backBtn.setOnClickListener(this)
        // An empty payload shows a toast and closes before the pager or the other buttons are set
        // up; only the back button is wired at that point.
        if (TextUtils.isEmpty(intentJson)) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.shu_ju_you_wu_i))
            dismiss()
            return
        }

        binding.deleteIv.setOnClickListener(this)

        // Entries are visited in the order the parsed map yields them, and that order becomes the
        // page order.
        val apMap: Map<String, String> = ObjectJsonMapper.parseJsonObject(
            intentJson,
            Map::class.java
        ) as Map<String, String>
        // Cleared first so that a re-created view does not append to pages from an earlier pass.
        viewPagerlist.clear()
        for (entry in apMap.entries) {
            // Each known aspect key becomes a label such as "16:9". An unknown key still gets a
            // page, but with an empty label.
            when (entry.key) {
                ProductConst.AspectType.Aspect_1_1.type -> {
                    viewPagerlist.add(ViewPageForPic("1:1", entry.value))
                }

                ProductConst.AspectType.Aspect_2_1.type -> {
                    viewPagerlist.add(ViewPageForPic("2:1", entry.value))
                }

                ProductConst.AspectType.Aspect_4_3.type -> {
                    viewPagerlist.add(ViewPageForPic("4:3", entry.value))
                }


                ProductConst.AspectType.Aspect_16_9.type -> {
                    viewPagerlist.add(ViewPageForPic("16:9", entry.value))
                }

                ProductConst.AspectType.Aspect_9_16.type -> {
                    viewPagerlist.add(ViewPageForPic("9:16", entry.value))
                }

                else -> {
                    viewPagerlist.add(ViewPageForPic("", entry.value))
                }
            }
        }

        // Without the crop flag, re-crop is hidden and the select button shows only below ten
        // pages: 9 pages shows it, and 10 hides it.
        if (!isToCorp) {
            binding.reCropTv.visibility = View.GONE
            binding.selectPicTv.text = I18nUtils.getString(R.string.tian_jia_tu_pian)
            if (viewPagerlist.size >= 10) {
                binding.selectPicTv.visibility = View.GONE
            } else {
                binding.selectPicTv.visibility = View.VISIBLE
            }
        } else {
            binding.reCropTv.visibility = View.VISIBLE
            binding.selectPicTv.text = I18nUtils.getString(R.string.zhong_xin_shang_chuan)
        }

        // The aspect label is shown only when there is more than one page, starting with the first
        // page's label.
        if (viewPagerlist.size <= 1) {
            binding.contentTv.visibility = View.GONE
        } else {
            binding.contentTv.visibility = View.VISIBLE
            binding.contentTv.text = viewPagerlist.first().name
        }
        binding.titleTv.visibility = View.VISIBLE
        binding.titleTv.text = "1/${viewPagerlist.size}"
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Updates only when there are several pages and the position lies inside the list,
                // so a position left over after a deletion shrinks the list is ignored.
                if (viewPagerlist.size > 1 && viewPagerlist.size > position) {
                    binding.titleTv.text = "${position + 1}/${viewPagerlist.size}"
                    binding.contentTv.text = viewPagerlist[position].name
                }
            }
        })

        // Shared by every page load: a rounded-corner transform with a 1-pixel radius, plus a
        // placeholder shown while the image loads.
        val options1 = RequestOptions.bitmapTransform(RoundedCorners(1))
            .placeholder(R.mipmap.pic_new_smalls)

        // Each page inflates layout_pic and loads its URL into imgIv through Glide; if the holder
        // or view is missing, nothing is loaded.
        adapter = object : QuickAdapter<ViewPageForPic>(viewPagerlist) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.layout_pic
            }

            override fun convert(holder: VH?, data: ViewPageForPic?, position: Int) {
                val imgIv = holder?.getView<ImageView>(R.id.imgIv)
                if (imgIv != null) {
                    GlideHelp.requestManager().load(data?.imageUrl).apply(options1).into(imgIv)
                }
            }
        }
        binding.viewPager.setAdapter(adapter)

        // Fast double taps are dropped. The dialog is dismissed before the host is asked to pick
        // images, so the host acts once this fragment is closing.
        binding.selectPicTv.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            dismiss()
            listener?.reSelectImg()
        }
        binding.reCropTv.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            dismiss()
            listener?.reCrop()
        }
    }

    /**
     * Page models in display order; an index here matches the ViewPager2 position and the index
     * passed to deleteImg.
     */
    private val viewPagerlist = mutableListOf<ViewPageForPic>()

    /**
     * 适配器
     */
    var adapter: QuickAdapter<ViewPageForPic>? = null

    /**
     * Back closes immediately; delete always asks through a CommomDialog first, and the crop flag
     * picks which confirmation flow runs.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.backBtn -> {
                dismiss()
            }

            R.id.deleteIv -> {
                if (ClickUtils.isFastDoubleClick()) {
                    return
                }
                // In crop mode the local list is left unchanged: on confirm the host gets the
                // current index, and this dialog closes whether or not the user confirmed.
                if (isToCorp) {
                    val b = CommomDialog(context, I18nUtils.getString(R.string.confirm_del_all_pics))
                    b.setNegativeButton(I18nUtils.getString(com.talvatia.pay.saas.R.string.cancel))
                        .setPositiveButton(I18nUtils.getString(com.talvatia.pay.saas.R.string.que_ding))
                        .setListener { dialog, isPositive ->
                            if (isPositive) {
                                listener?.deleteImg(binding.viewPager.currentItem)
                            }
                            // Any exception from dismissing either dialog is printed and
                            // swallowed, so the callback does not crash.
                            try {
                                dismiss()
                                b.dismiss()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    b.show()
                } else {
                    val b = CommomDialog(
                        context,
                        I18nUtils.getString(R.string.que_ren_shan_chu_dang_qian_tu_pian_ma_j)
                    )
                    b.setNegativeButton(I18nUtils.getString(com.talvatia.pay.saas.R.string.cancel))
                        .setPositiveButton(I18nUtils.getString(com.talvatia.pay.saas.R.string.que_ding))
                        .setListener { dialog, isPositive ->
                            if (isPositive) {
                                // The bounds check keeps removeAt inside the list. The same
                                // current index then goes to the host, so removing page 2 of 3
                                // passes 1.
                                if (binding.viewPager.currentItem < viewPagerlist.size) {
                                    viewPagerlist.removeAt(binding.viewPager.currentItem)
                                }
                                listener?.deleteImg(binding.viewPager.currentItem)
                            }
                            try {
                                if (!isToCorp) {
                                    // Re-applies the ten-page cap after a removal, so dropping
                                    // from 10 pages to 9 brings the select button back.
                                    if (viewPagerlist.size >= 10) {
                                        binding.selectPicTv.visibility = View.GONE
                                    } else {
                                        binding.selectPicTv.visibility = View.VISIBLE
                                    }
                                    // Removing the last page closes the dialog; in every case the
                                    // pager is refreshed and the counter is recomputed from the
                                    // new size.
                                    if (viewPagerlist.isEmpty()) {
                                        dismiss()
                                    }
                                    adapter?.notifyDataSetChanged()
                                    binding.titleTv.text =
                                        "${binding.viewPager.currentItem + 1}/${viewPagerlist.size}"
                                } else {
                                    dismiss()
                                }

                                b.dismiss()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    b.show()
                }
            }
        }
    }

    /**
     * Argument keys shared by newInstance, which writes them, and initViews, which reads them.
     */
    companion object {
        const val INTENT_URL_MAP = "intent_uri_map"
        const val INTENT_CORP = "intent_uri_corp"

        /**
         * Builds the fragment with the map serialized to JSON by ObjectJsonMapper, plus the crop
         * flag. Arguments is assigned before the Bundle is filled, which works because the
         * fragment holds that same Bundle object.
         */
        fun newInstance(
            map: LinkedHashMap<String, String>,
            isCorp: Boolean = false
        ): ShowMorePicFragment {
            val args = Bundle()
            val fragment = ShowMorePicFragment()
            fragment.arguments = args
            args.putString(INTENT_URL_MAP, ObjectJsonMapper.toJson(map))
            args.putBoolean(INTENT_CORP, isCorp)
            return fragment
        }
    }

    /**
     * Host callbacks. reSelectImg and reCrop are called right after dismiss(); deleteImg is called
     * before any dismiss, with the pager's current index.
     */
    interface ActionListener {
        fun deleteImg(index: Int)

        fun reSelectImg()

        fun reCrop()
    }

}
