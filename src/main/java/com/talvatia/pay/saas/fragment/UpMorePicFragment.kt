/*
 * Shows a full-screen dialog where the user builds an ordered list of image paths up to a limit.
 * The user can add paths through a picker, preview them, delete them and reorder them by dragging,
 * and the list is handed to a listener when the title bar's left button is tapped. The adapter,
 * the drag callback and move all read and change the one shared mImgList in place. A sentinel
 * entry, ADD_PIC, stands for the add tile and stays last while there is room. onCreateView reads
 * the arguments before onViewCreated uses them, and the sentinel is appended only after the
 * adapter and drag helper are attached.
 */
package com.talvatia.pay.saas.fragment

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.activity.BaseActivity
import com.talvatia.pay.saas.activity.ShowPicActivtity
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.databinding.FragmentMoreUpPicBinding
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.GlideHelp
import com.talvatia.pay.saas.utils.PickImgDetegate
import com.talvatia.pay.saas.utils.RecyclerViewUitl
import com.talvatia.pay.saas.views.recyclerview.ItemDragCallback
import com.talvatia.pay.translate.I18nUtils
import java.util.Collections

class UpMorePicFragment : AppCompatDialogFragment() {


    interface OnSelectPicListener {
        fun onSelectPic(imgList: List<String>)
    }

    /**
     * Receives a copy of the paths, with the sentinel and empty strings removed, just before the
     * dialog dismisses.
     */
    var mOnSelectListener: OnSelectPicListener? = null
    lateinit var binding: FragmentMoreUpPicBinding

    /**
     * The same list object backs the adapter and the drag callback. Entries placed here before
     * onViewCreated show in the grid, and the add tile is appended only if their count is below
     * the limit.
     */
    var mImgList: MutableList<String> = mutableListOf()
    var pickImgDetegate: PickImgDetegate? = null
    /**
     * Defaults to 5 and is replaced from the arguments in onCreateView.
     */
    private var mLimitCount = 5
    private var mHint: String = I18nUtils.getString(R.string.da_xiao_ermyi_nei_djpgajpegapngge_shi_tu_pian)

    /**
     * These two values are copied onto the picker's aspect_ratio_x and aspect_ratio_y each time
     * the add tile is tapped.
     */
    var mAspect_ratio_x: Int = 1
    var mAspect_ratio_y: Int = 1


    companion object {

        const val LIMIT_COUNT = "limit_count"
        const val LIMIT_HINT = "limit_hint"
        /**
         * This sentinel string marks the add tile inside the path list, so any entry equal to it
         * is drawn and handled as the tile.
         */
        const val ADD_PIC = "ADD_PIC"


        /**
         * @param count 最多可选图片数量
         * @param hint 提示文字
         */
        fun newInstance(count: Int, hint: String?): UpMorePicFragment {
            val fragment = UpMorePicFragment()
            val bundle = Bundle()
            bundle.putInt(LIMIT_COUNT, count)
            // The hint must not be null, because the !! throws a NullPointerException before the
            // bundle is built.
            bundle.putString(LIMIT_HINT, hint!!)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        arguments?.let {
            // If a key is missing, the limit falls back to 5 and the hint to an empty string.
            mLimitCount = it.getInt(LIMIT_COUNT, 5)
            mHint = it.getString(LIMIT_HINT, "")
        }


        var window = dialog?.window
        // With attachToRoot set to false, the parent only supplies layout params and the view is
        // not added to it here.
        val view  = inflater.inflate(R.layout.fragment_more_up_pic, window?.findViewById<ViewGroup>(android.R.id.content) ?: container, false)
        view.setPadding(0, 0, 0, 0)
        window?.decorView?.setPadding(0, 0, 0, 0)
        binding = FragmentMoreUpPicBinding.bind(view)
        return view
    }


    override fun onStart() {
        super.onStart()
       val window = dialog?.window
        // The transparent background and MATCH_PARENT layout make the dialog cover the whole
        // screen. This is applied in onStart, once the dialog's window exists.
        window?.setBackgroundDrawable(ColorDrawable(0))

        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        window?.setGravity(Gravity.CENTER)
    }




    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.hintTxtTv.text = mHint



        // Hosting this dialog in an activity that is not a BaseActivity makes this cast throw.
        pickImgDetegate = PickImgDetegate(activity as BaseActivity)
        // The sentinel is removed first so new paths land before it, then it is re-added only if
        // room remains. For example, with a limit of 5, two images plus the tile, picking 3 gives
        // 5 images and no tile. An empty result leaves the list unchanged but still redraws.
        pickImgDetegate?.setSelectImgListener { data, camera ->
            if(data.isNotEmpty()){
                mImgList.remove(ADD_PIC)
                mImgList.addAll(data)
                if(mImgList.size < mLimitCount){
                    mImgList.add(ADD_PIC)
                }
            }
            imgAdapter?.notifyDataSetChanged()
        }
        RecyclerViewUitl.setGrid(binding.picRw, 3)

        imgAdapter = object : QuickAdapter<String>(mImgList){
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_more_upload_pic
            }

            override fun convert(holder: VH?, data: String?, position: Int) {
                val picIv = holder?.getView<ImageView>(R.id.picImgTv)
                val deleteIv = holder?.getView<ImageView>(R.id.deleteIv)

                // 添加按钮显示本地图标资源，其余显示图片路径
                var imgPath: Any? = data
                // The add tile loads a local drawable and hides its delete button.
                if(ADD_PIC == data){
                    imgPath = R.mipmap.icon_add_pic_no_font
                    deleteIv?.visibility = View.GONE
                }else{
                    deleteIv?.visibility = View.VISIBLE
                }

                picIv?.let {
                    GlideHelp.requestManager()
                        .load(imgPath)
                        .error(R.mipmap.icon_banner_empty_pic)
                        .dontAnimate()
                        .into(picIv)
                }

                deleteIv?.setOnClickListener {
                    if(ClickUtils.isFastDoubleClick()){
                        return@setOnClickListener
                    }
                    // The holder's current adapter position is used, since drags move rows without
                    // rebinding them, and the whole list is redrawn right after.
                    val currentPos = holder?.adapterPosition ?: RecyclerView.NO_POSITION
                    if(currentPos == RecyclerView.NO_POSITION){
                        return@setOnClickListener
                    }
                    // After a removal the tile comes back if it is absent and the count is under
                    // the limit. For example, 5 images with no tile, minus one, gives 4 images
                    // plus the tile.
                    mImgList.removeAt(currentPos)
                    if(!mImgList.contains(ADD_PIC)){
                        if(mImgList.size < mLimitCount){
                            mImgList.add(ADD_PIC)
                        }
                    }
                    notifyDataSetChanged()
                }

                holder?.itemView?.setOnClickListener {
                    if(ClickUtils.isFastDoubleClick()){
                        return@setOnClickListener
                    }
                    if(ADD_PIC == data){
                        pickImgDetegate?.aspect_ratio_x = mAspect_ratio_x
                        pickImgDetegate?.aspect_ratio_y = mAspect_ratio_y

                        // Only real paths count toward the limit. For example, with a limit of 5
                        // and 3 images, the picker is allowed 2 more. With no room left, the tap
                        // does nothing.
                        val imgList = mImgList.filter { it != ADD_PIC && !TextUtils.isEmpty(it) }
                        val sliceSize = imgList.size
                        val canChoiceSize = mLimitCount - sliceSize
                        if(canChoiceSize > 0){
                            pickImgDetegate?.setCanSelectPicCount(canChoiceSize)
                            pickImgDetegate?.showPicSelectorWindowSelectMorePic(context, view)
                        }
                    }else{
                        // imgPath is a String only for real rows, since the tile's imgPath is a
                        // resource id.
                        if(imgPath is String){
                            ShowPicActivtity.toThere(activity as Activity,imgPath)
                        }
                    }
                }
            }
        }

        binding.picRw.adapter = imgAdapter as RecyclerView.Adapter<*>

        //拖动
        var itemDragCallback = ItemDragCallback(imgAdapter, mImgList)
        itemDragCallback.setPositionCallback { fromPosition, toPosition ->
            if((mImgList.size > fromPosition && mImgList.size > toPosition) && (mImgList[fromPosition] != ADD_PIC && mImgList[toPosition] != ADD_PIC)){
                move(fromPosition, toPosition)
            }
        }
        val itemTouchHelper = ItemTouchHelper(itemDragCallback)
        itemTouchHelper.attachToRecyclerView(binding.picRw)


        // Because the adapter wraps this same list, the tile appended here shows up when the grid
        // first lays out.
        if(mImgList.size < mLimitCount){
            mImgList.add(ADD_PIC)
        }



        binding.includeTitleBarLayout.setLeftClickListener {
            if(ClickUtils.isFastDoubleClick()){
                return@setLeftClickListener
            }
            // The sentinel and empty entries are filtered out into a new list, so later edits to
            // mImgList do not change what the listener received.
            mOnSelectListener?.onSelectPic(mImgList.filter { it != ADD_PIC && "" != it }.toMutableList())
            dismiss()
        }

    }




    private var imgAdapter:QuickAdapter<String>? = null
    /**
     * Adjacent swaps shift every item between the two positions by one. For example, moving from 0
     * to 2 on [a,b,c] gives [b,c,a]. notifyItemMoved animates the change without rebinding, which
     * is why the delete handler reads adapterPosition instead of the bound position.
     */
    fun move(fromPosition:Int,toPosition:Int){
        if (fromPosition < toPosition) {
            for (i in fromPosition until toPosition) {
                Collections.swap(mImgList, i, i + 1)
            }
        } else {
            for (i in fromPosition downTo toPosition + 1) {
                Collections.swap(mImgList, i, i - 1)
            }
        }
        imgAdapter?.notifyItemMoved(fromPosition, toPosition)
    }
}
