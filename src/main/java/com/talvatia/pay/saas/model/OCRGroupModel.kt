/*
 * Sorts OCR dishes into groups. groupFromList checks each dish in a fixed order: first a positive
 * typeId, then a non-empty typeIds list, then a non-empty typeName. Dishes that match none of
 * these go into one last group flagged needInputName. The result lists typeId groups first, then
 * typeIds groups, then name groups, each in first-seen order, because mutableMapOf keeps insertion
 * order.
 */
package com.talvatia.pay.saas.model

import java.io.Serializable

class OCRGroupModel : Serializable {
    var typeId: Long = 0

    /**
     * 需要用户输入名称的分组，比如 未分组
     */
    var needInputName = false

    /**
     * 用户新输入的分组
     */
    @Transient
    var newTypeId = false
    var typeName: String = ""
    var typeIdList: MutableList<Long> = mutableListOf<Long>()
    var products: MutableList<OCRDishModel> = mutableListOf<OCRDishModel>()

    /**
     * 属于特殊分组
     */
    var isManualType = false
    val productCount: Int
        get() = products.size

    companion object {
        fun groupFromList(
            list: List<OCRDishModel>,
            manualTypeIds: List<Long>,
            manualTypeNameMap: Map<Long, String> = emptyMap()
        ): List<OCRGroupModel> {
            val groupDataMap = mutableMapOf<Long, OCRGroupModel>()
            val groupDataMapTypeIds = mutableMapOf<String, OCRGroupModel>()
            val groupDataMapTypeName = mutableMapOf<String, OCRGroupModel>()
            val groupModelList = mutableListOf<OCRDishModel>()
            list.forEach {
                if (it.typeId > 0) {
                    // A group is created the first time a typeId appears and is stored in the map
                    // inside apply, so later dishes with that id reuse it. Its name comes from the
                    // first such dish.
                    val tGroupData = groupDataMap[it.typeId] ?: OCRGroupModel().apply {
                        this.typeId = it.typeId
                        this.typeName = it.typeName
                        //封装手动选择的分组时 做特殊标记
                        isManualType = manualTypeIds.contains(it.typeId)
                        groupDataMap.put(typeId, this)
                    }
                    tGroupData.products.add(it)
                } else if (it.typeIds.isNotEmpty()) {
                    // Sorting makes the key independent of order: [7,3] and [3,7] both give "3_7"
                    // and share one group.
                    val key = it.typeIds.sorted().joinToString("_")
                    val tGroupData = groupDataMapTypeIds.get(key) ?: OCRGroupModel().apply {
                        this.typeId = 0
                        // Joins the names of the ids found in manualTypeNameMap with ";". Ids that
                        // are missing from the map or mapped to empty text are skipped.
                        this.typeName =
                            it.typeIds.mapNotNull { mtypeName -> manualTypeNameMap.get(mtypeName) }
                                .filter { it.length > 0 }.joinToString(";")
                        //封装手动选择的分组时 做特殊标记
                        isManualType = true
                        this.typeIdList = it.typeIds.toMutableList()
                        groupDataMapTypeIds.put(key, this)
                    }
                    tGroupData.products.add(it)
                } else if (!it.typeName.isNullOrEmpty()) {
                    // Name-only groups are keyed by the exact typeName, keep typeId 0, and leave
                    // isManualType false.
                    val tGroupData = groupDataMapTypeName.get(it.typeName) ?: OCRGroupModel().apply {
                        typeId = 0
                        typeName = it.typeName
                        groupDataMapTypeName.put(it.typeName, this)
                    }
                    tGroupData.products.add(it)
                } else {
                    groupModelList.add(it)
                }
            }
            val groupDataList = mutableListOf<OCRGroupModel>()
            groupDataList.addAll(groupDataMap.values)
            groupDataList.addAll(groupDataMapTypeIds.values)
            groupDataList.addAll(groupDataMapTypeName.values)
            // Dishes with no id and no name form one unnamed group. It is added last, and only
            // when such dishes exist.
            if (groupModelList.isNotEmpty()) {
                groupDataList.add(OCRGroupModel().apply {
                    this.typeId = 0
                    this.typeName = ""
                    needInputName = true
                    this.products = groupModelList
                })
            }
            return groupDataList
        }
    }
}
