/*
 * Shows a map for the shop model passed in the intent and lets the user place a single marker by
 * tapping, or find a place by typing. toThere sends the model under "_model", onCreate reads it
 * and requests the location permissions, and initViews wires the search box and map clicks.
 * initViews then uses the shop's stored coordinates if both are present, otherwise searches its
 * address, otherwise starts device location. Location runs through one shared client that
 * startLocation or activate creates and deactivate destroys. Starting a search, pausing the
 * activity or the map calling deactivate all stop location, so live fixes stop clearing the map.
 */
package com.talvatia.pay.saas.activity

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps2d.AMap
import com.amap.api.maps2d.AMapException
import com.amap.api.maps2d.CameraUpdateFactory
import com.amap.api.maps2d.LocationSource
import com.amap.api.maps2d.model.BitmapDescriptorFactory
import com.amap.api.maps2d.model.LatLng
import com.amap.api.maps2d.model.Marker
import com.amap.api.maps2d.model.MarkerOptions
import com.amap.api.maps2d.model.MyLocationStyle
import com.amap.api.services.core.PoiItem
import com.amap.api.services.core.ServiceSettings
import com.amap.api.services.core.SuggestionCity
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.databinding.ActivityLocationMapBinding
import com.talvatia.pay.saas.listener.OnTextChangeListener
import com.talvatia.pay.saas.model.ShopSimpleInfoModel
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.PoiOverlay

class LocationMapActivity : BaseActivity(), LocationSource, AMapLocationListener {

    /**
     * Inflated in onCreate; every MapView lifecycle call below goes through it.
     */
    lateinit var binding: ActivityLocationMapBinding
    /**
     * Assigned once in init; initViews and showMark reach the same map through binding.mapView.map
     * instead.
     */
    private var aMap: AMap? = null
    private var searchEt: EditText? = null
    /**
     * Holds the last search result whose query matched the current query.
     */
    private var poiResult // poi返回的结果
            : PoiResult? = null
    private var poiSearch: PoiSearch? = null
    /**
     * The most recent query; the search callback compares each result against it, so results for
     * earlier keywords are dropped without a message.
     */
    private var query: PoiSearch.Query? = null
    /**
     * Removed from the map before a new one is added, so only the latest search's markers stay
     * visible.
     */
    private var poiOverlay: PoiOverlay? = null

    /**
     * Set by activate and cleared by deactivate; onLocationChanged forwards fixes only while it is
     * non-null.
     */
    private var mListener: LocationSource.OnLocationChangedListener? = null//定位监听器
    /**
     * Shared by startLocation and activate; the null checks in both keep at most one client alive,
     * and deactivate destroys it and resets it to null.
     */
    private var mlocationClient: AMapLocationClient? = null//定位服务类，此类提供单次定位、持续定位、地理围栏、最后位置相关功能
    private var mLocationOption: AMapLocationClientOption? = null//定位参数类，设置定位时间间隔，精度等

    var shopDataModel: ShopSimpleInfoModel? = null

    companion object {
        /**
         * 跳转到此activity
         */
        fun toThere(activity: AppCompatActivity, shopDataModel: ShopSimpleInfoModel) {
            // The model travels as a serializable extra under "_model", the same key onCreate
            // reads.
            val intent = Intent()
            intent.setClass(activity, LocationMapActivity::class.java)
            intent.putExtra("_model", shopDataModel)
            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        shopDataModel = intent.getSerializableExtra("_model") as ShopSimpleInfoModel
        if (shopDataModel == null) {
            AppInfoUtils.toast("数据有误！！！")
            finish()
            return
        }
        // The privacy flags are set before any PoiSearch or location client is built in this
        // activity.
        ServiceSettings.updatePrivacyShow(this, true, true)
        ServiceSettings.updatePrivacyAgree(this, true)
        super.onCreate(savedInstanceState)
        binding = ActivityLocationMapBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // MapView needs the saved state here; onResume, onPause, onDestroy and onSaveInstanceState
        // below forward the rest of its lifecycle.
        binding.mapView.onCreate(savedInstanceState)// 此方法必须重写
        // Requests both entries of permissions with request code 0, showing the given reason text.
        appRequestPermissions(permissions, "为保证程序正常使用，请授获取位置信息", 0)
    }

    /**
     * The null guard makes setUpMap run only on the first call.
     */
    private fun init() {
        if (aMap == null) {
            aMap = binding.mapView.map
            setUpMap()
        }
    }

    /**
     * 开启定位
     */
    private fun startLocation() {
        // Does nothing if activate already built a client. If the constructor throws, the client
        // stays null and the following ?. calls do nothing. This method does not set mListener, so
        // its fixes reach the map only after activate supplies one.
        if (mlocationClient == null) {
            //初始化定位
            try {
                mlocationClient = AMapLocationClient(this)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            //初始化定位参数
            mLocationOption = AMapLocationClientOption()
            //设置定位回调监听
            mlocationClient?.setLocationListener(this)
            //设置为高精度定位模式
            mLocationOption?.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
            //设置定位参数
            mlocationClient?.setLocationOption(mLocationOption)
            // 此方法为每隔固定时间会发起一次定位请求，为了减少电量消耗或网络流量消耗，
            // 注意设置合适的定位时间的间隔（最小间隔支持为2000ms），并且在合适时间调用stopLocation()方法来取消定位请求
            // 在定位结束后，在合适的生命周期调用onDestroy()方法
            // 在单次定位情况下，定位无论成功与否，都无需调用stopLocation()方法移除请求，定位sdk内部会移除
            //启动定位
            mlocationClient?.startLocation()
        }
    }

    /**
     * zoomBy(8f) is relative to the current zoom. Setting this activity as the location source
     * before enabling the location layer lets the map call activate and deactivate here.
     */
    private fun setUpMap() {
        // 自定义系统定位小蓝点
        val myLocationStyle = MyLocationStyle()
        // 自定义定位蓝点图标
        myLocationStyle.myLocationIcon(
            BitmapDescriptorFactory.fromResource(R.mipmap.poi_marker_pressed)
        )
        aMap?.moveCamera(CameraUpdateFactory.zoomBy(8f))
        aMap?.uiSettings?.isScaleControlsEnabled = true
        aMap?.uiSettings?.isZoomControlsEnabled = true
        aMap?.uiSettings?.isZoomGesturesEnabled = true
        aMap?.setMyLocationStyle(myLocationStyle)
        aMap?.setLocationSource(this) // 设置定位监听
        aMap?.uiSettings?.isMyLocationButtonEnabled =
            true//是否显示默认的定位按钮
        aMap?.isMyLocationEnabled = true// 是否可触发定位并显示定位层
    }

    /**
     * A property initializer runs when the activity is constructed, so this array already exists
     * when onCreate uses it, even though it is declared later.
     */
    private val permissions = arrayOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION,
    )

    /**
     * Map clicks replace all markers with one at the tapped point, and each non-empty text change
     * starts a new POI search.
     */
    override fun initViews() {
        searchEt = findViewById(R.id.search_et)
        // Clearing the text does not start a search, because the watcher returns on empty text.
        findViewById<View>(R.id.search_delete_fl).setOnClickListener { searchEt?.setText("") }
        searchEt?.inputType = InputType.TYPE_CLASS_TEXT
        binding.locationBtn.setOnClickListener { v: View? ->
        }
        binding.mapView.map.setOnMapClickListener(object : AMap.OnMapClickListener {
            override fun onMapClick(latLng: LatLng) {
                showMark(latLng)
            }
        })
        // Returning false leaves the map's default marker-click handling in place.
        binding.mapView.map.setOnMarkerClickListener(object : AMap.OnMarkerClickListener {
            override fun onMarkerClick(marker: Marker): Boolean {
                return false
            }
        })
        searchEt?.addTextChangedListener(object : OnTextChangeListener() {
            override fun onTextChange(text: String) {
                if (TextUtils.isEmpty(text)) return
                doSearchQuery(text)
            }
        })

        searchEt?.hint = "请输入地址"

        // The map is set up before any marker is placed below.
        init()

        // Both fields must be non-empty; titu is passed as latitude and gitu as longitude, so titu
        // "30.5" and gitu "114.3" give LatLng(30.5, 114.3).
        if (!TextUtils.isEmpty(shopDataModel?.gitu) && !TextUtils.isEmpty(shopDataModel?.titu)) {
            showMark(
                LatLng(
                    shopDataModel?.titu?.toDouble()!!, //纬度
                    shopDataModel?.gitu?.toDouble()!! //经度
                )
            )
        } else {
            val address = shopDataModel?.address
            if (!TextUtils.isEmpty(address)) {
                // Setting the text fires the text watcher, so the stored address becomes a POI
                // search; the cursor is then moved to the end.
                searchEt?.setText(address)
                searchEt?.setSelection(address!!.length)
            } else {//定位
                // Device location is used only when the model has neither coordinates nor an
                // address.
                startLocation()
            }
        }
    }


    /**
     * 开始进行poi搜索
     */
    protected fun doSearchQuery(keyWord: String) {
        // Stops location first, because each successful fix clears the map and would wipe the
        // search markers.
        this.deactivate()//停止定位
        query = PoiSearch.Query(
            keyWord,
            "", shopDataModel?.cityName
        ) // 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        // The search is restricted to the shop's cityName.
        query!!.cityLimit = true
        // Page number 0 with page size 1 asks for one item from the first page, since pages
        // count from 0.
        query?.pageNum = 0
        // With page size 1, each result holds at most one POI, so the overlay shows a single
        // marker.
        query?.pageSize = 1 // 设置每页最多返回多少条poiitem

        query?.cityLimit = true
        try {

            // 构造 PoiSearch 对象，并设置监听
            poiSearch = PoiSearch(this, query)

            // On code 1000 with a matching query, a non-empty POI list is drawn. If the list is
            // empty, suggested cities are shown, and if there are none either, "no result" is
            // toasted. Any other code is toasted with its value.
            poiSearch!!.setOnPoiSearchListener(object : PoiSearch.OnPoiSearchListener {
                override fun onPoiSearched(result: PoiResult?, rCode: Int) {
                    // 1000 表示搜索成功
                    if (rCode == 1000) {
                        if (result != null && result.query != null) {
                            if (result.query == query) {
                                poiResult = result
                                // 取得第一页的poiitem数据，页数从数字0开始
                                val poiItems1 = poiResult?.pois
                                val suggestionCities = poiResult!!.searchSuggestionCitys
                                if (poiItems1 != null && poiItems1.size > 0) {
                                    val poiItem = poiItems1[0]
                                    // Clears the previous search's markers before the new overlay
                                    // is added.
                                    poiOverlay?.removeFromMap()
                                    poiOverlay = PoiOverlay(aMap, poiItems1)
                                    poiOverlay?.addToMap()
                                    poiOverlay?.zoomToSpan()
                                } else if (suggestionCities != null && suggestionCities.size > 0) {
                                    showSuggestCity(suggestionCities)
                                } else {
                                    AppInfoUtils.toast("没有结果！")
                                }
                            }
                        } else {
                            AppInfoUtils.toast("没有结果！")
                        }
                    } else {
                        AppInfoUtils.toast(" 错误码： " + rCode)
                    }
                }

                override fun onPoiItemSearched(p0: PoiItem?, p1: Int) {
                }

            })
            poiSearch?.searchPOIAsyn()
        } catch (e: AMapException) {
            e.printStackTrace()
        }
    }

    /**
     * poi没有搜索到数据，返回一些推荐城市的信息
     */
    private fun showSuggestCity(cities: List<SuggestionCity>) {
        var infomation = "推荐城市\n"
        for (i in cities.indices) {
            infomation += """
            城市名称:${cities[i].cityName}城市区号:${cities[i].cityCode}城市编码:${cities[i].adCode}
            
            """.trimIndent()
        }
        AppInfoUtils.toast(infomation)
    }

    /**
     * 清空地图并在指定位置显示标记
     */
    private fun showMark(point: LatLng?) {
        if (point == null) return
        binding.mapView.map.clear()
        binding.mapView.map.addMarker(MarkerOptions().position(point).snippet("maker"))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // MapView saves its own state into the same bundle after the activity does.
        binding.mapView.onSaveInstanceState(outState)
    }

    /**
     * 激活定位
     */
    override fun activate(onLocationChangedListener: LocationSource.OnLocationChangedListener?) {
        mListener = onLocationChangedListener
        if (mlocationClient == null) {
            //初始化定位
            try {
                mlocationClient = AMapLocationClient(this)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }

            //初始化定位参数
            mLocationOption = AMapLocationClientOption()
            //设置定位回调监听
            mlocationClient?.setLocationListener(this)
            //设置为高精度定位模式
            mLocationOption?.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
            //设置定位参数
            mlocationClient?.setLocationOption(mLocationOption)
            // 此方法为每隔固定时间会发起一次定位请求，为了减少电量消耗或网络流量消耗，
            // 注意设置合适的定位时间的间隔（最小间隔支持为2000ms），并且在合适时间调用stopLocation()方法来取消定位请求
            // 在定位结束后，在合适的生命周期调用onDestroy()方法
            // 在单次定位情况下，定位无论成功与否，都无需调用stopLocation()方法移除请求，定位sdk内部会移除
            //启动定位
            mlocationClient?.startLocation()
        }
    }

    /**
     * 停止定位
     */
    override fun deactivate() {
        mListener = null
        if (mlocationClient != null) {
            mlocationClient!!.stopLocation()
            mlocationClient!!.onDestroy()
        }
        mlocationClient = null
    }

    override fun onLocationChanged(aMapLocation: AMapLocation?) {
        if (mListener != null && aMapLocation != null) {
            // An error code of 0 means a fix was obtained; the fix clears the map and is
            // passed to mListener.
            if (aMapLocation != null && aMapLocation.errorCode == 0) {
                aMap?.clear()
                mListener?.onLocationChanged(aMapLocation)
            } else {
                // Failed fixes are only logged under "AmapErr"; the user sees nothing.
                val errText = ("定位失败," + aMapLocation!!.errorCode + ": "
                        + aMapLocation.errorInfo)
                Log.e("AmapErr", errText)
            }
        }
    }

    /**
     * 方法必须重写
     */
    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
    }

    /**
     * 方法必须重写
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.mapView.onDestroy()
    }

    /**
     * 方法必须重写
     */
    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
        // Location stops whenever the activity leaves the foreground; onResume does not restart it
        // itself.
        deactivate()
    }

    override fun onStart() {
        super.onStart()
    }
}
