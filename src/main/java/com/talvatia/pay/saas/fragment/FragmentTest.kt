/*
 * Dialog fragment that reads the order-scene categories from the local SQLite product store and
 * lists the products of one picked category beside them. onViewCreated sets up both lists, loads
 * the categories into typeList, then calls selectType(0). selectType refills productList for the
 * chosen index and refreshes both adapters. TypeAdapter reads typeList and selectIndex straight
 * from the fragment, so those fields are the state both columns share. productList is passed once
 * to setDataList; later changes clear and refill that same list and only notify the adapter.
 */
package com.talvatia.pay.saas.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talvatia.pay.saas.adapter.ProductAdapter
import com.talvatia.pay.saas.databinding.FragmentTestProductBinding
import com.talvatia.pay.saas.databinding.ItemLayoutProductTypeTestBinding
import com.talvatia.pay.saas.db.params.ProductQueryParams
import com.talvatia.pay.saas.manager.SqliteProductManager
import com.talvatia.pay.saas.model.ProductModel
import com.talvatia.pay.saas.model.ProductTypeModel

/**
 * 商品数据测试页
 *
 * Developer dialog (DialogUtil.showTestFragment) that shows what the local product store holds:
 * the order categories on the left and the products of the picked category on the right.
 */
class FragmentTest : AppCompatDialogFragment() {

    companion object {
        /** Order-screen scene, so the categories and products are the ones the order screen lists. */
        private const val SCENE_TYPE = 1

        fun newInstance(): FragmentTest {
            return FragmentTest()
        }
    }

    private lateinit var binding: FragmentTestProductBinding
    private val typeList = mutableListOf<ProductTypeModel>()
    private val productList = mutableListOf<ProductModel>()
    private var selectIndex = 0
    private var productAdapter: ProductAdapter? = null

    override fun onStart() {
        super.onStart()
        // Set in onStart because the dialog window only exists once the dialog is shown; it
        // becomes a full-screen white page.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog?.window?.setGravity(Gravity.CENTER)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTestProductBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.typeRw.layoutManager = LinearLayoutManager(requireContext())
        binding.typeRw.adapter = TypeAdapter()
        binding.prductRw.layoutManager = LinearLayoutManager(requireContext())
        productAdapter = ProductAdapter(requireContext(), SCENE_TYPE)
        productAdapter?.setDataList(productList)
        binding.prductRw.adapter = productAdapter

        // Cleared before loading so a re-created view does not append the categories twice; a null
        // query result leaves the list empty.
        typeList.clear()
        SqliteProductManager.getInstance()
            .findProductTypesWithSceneType(0L, ProductQueryParams(SCENE_TYPE))?.let { typeList.addAll(it) }
        binding.typeRw.adapter?.notifyDataSetChanged()
        // With no categories, index 0 finds nothing, so the product column stays empty.
        selectType(0)
    }

    private fun selectType(index: Int) {
        selectIndex = index
        productList.clear()
        // getOrNull keeps a bad index, such as -1 or 0 on an empty list, from throwing; it just
        // leaves productList cleared.
        val type = typeList.getOrNull(index)
        if (type != null) {
            val params = ProductQueryParams(SCENE_TYPE)
            params.type = type.typeId
            SqliteProductManager.getInstance().findProducts(params)?.let { productList.addAll(it) }
        }
        // The whole category list is redrawn so the old row loses its checked state and the new
        // one gains it.
        binding.typeRw.adapter?.notifyDataSetChanged()
        productAdapter?.notifyDataSetChanged()
    }

    private inner class TypeAdapter : RecyclerView.Adapter<TypeAdapter.Holder>() {

        inner class Holder(val itemBinding: ItemLayoutProductTypeTestBinding) :
            RecyclerView.ViewHolder(itemBinding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            return Holder(ItemLayoutProductTypeTestBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        override fun getItemCount(): Int = typeList.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val type = typeList[position]
            holder.itemBinding.topBtn.text = type.typeNameMainLanguage
            holder.itemBinding.topBtn.isChecked = position == selectIndex
            holder.itemBinding.topCountTv.visibility = View.GONE
            holder.itemBinding.rvProductSubType.visibility = View.GONE
            // The position is read at click time rather than captured at bind time, so it matches
            // the row's current place. If the row is no longer bound this is -1, which sets
            // selectIndex to -1 and clears the products.
            holder.itemBinding.topBtn.setOnClickListener { selectType(holder.bindingAdapterPosition) }
            holder.itemView.setOnClickListener { selectType(holder.bindingAdapterPosition) }
        }
    }
}
