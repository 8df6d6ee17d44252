/*
 * Lets the user pick a shop location on an AMap map and returns the chosen POI to the caller as an
 * activity result. The map starts at the shop's saved city and coordinates, or at a default point.
 * It then runs a POI keyword search for the shop's address, or locates the device once and
 * searches its POI name. Typing fetches input tips into an overlay list, and tapping a tip runs a
 * POI search. Results fill a RecyclerView, and tapping a row marks it on the map. Submit posts the
 * selection through DataManager before returning it under SELECT_POINT.
 */
package com.talvatia.pay.saas.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.MapsInitializer;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SuggestionCity;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.elvishew.xlog.XLog;
import com.talvatia.pay.dialog.utils.KeyboardUtils;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.CustomApplicaiton;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.QuickAdapter;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.listener.OnTextChangeListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.model.ShopSimpleInfoModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.RecyclerViewUitl;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//高德地图地址选择
public class PoiAroundSearchActivity extends BaseActivity implements View.OnClickListener, AMap.OnMapClickListener, AMap.InfoWindowAdapter, AMap.OnMarkerClickListener, PoiSearch.OnPoiSearchListener {
    public static final String SELECT_POINT = "select_point";

    /**
     * Abroad merchants are sent to the Google-based picker instead; both screens are launched with
     * POI_REQUEST_CODE, so the caller's onActivityResult must check that code. The extras are
     * "_model" for the shop model and "_index" for the create flag.
     */
    public static void toThere(Activity activity, ShopSimpleInfoModel model, boolean isCreate) {
        Intent intent = new Intent();
        intent.putExtra("_model", model);
        intent.putExtra("_index", isCreate);
        if (LoginCtrl.getInstance().getUserModel().isAbroadMchntFlag()) {
            intent.setClass(activity, GooglePoiAroundSearchActivity.class);
        } else {
            intent.setClass(activity, com.talvatia.pay.saas.activity.PoiAroundSearchActivity.class);
        }
        activity.startActivityForResult(intent, POI_REQUEST_CODE);
    }

    public static final int POI_REQUEST_CODE = 100;
    //声明AMapLocationClient类对象
    AMapLocationClient mLocationClient;
    public ListView tipsListView;
    ShopSimpleInfoModel shopSimpleInfoModel;
    private MapView mapview;// 地图控件
    private AMap mAMap;
    private PoiSearch poiSearch;
    private PoiSearch.Query query;// 搜索查询条件类
    private EditText mSearchText;// 输入搜索关键字
    private PoiResult poiResult; // poi返回的结果
    private int currentPage = 0;// 当前页面，从0开始计数
    /**
     * Map centre and search anchor until initViews replaces it with the shop's coordinates or the
     * location callback replaces it with the device position.
     */
    private LatLonPoint lp = new LatLonPoint(39.993167, 116.473274);

    /**
     * Row the user last tapped; doSearchQuery resets it to null, so a new search always forces a
     * fresh choice before submit.
     */
    private PoiItem selectPoiItem = null;
    /**
     * Search city passed to both POI and input-tip queries; overwritten by the shop's city name or
     * by the located city.
     */
    private String city = I18nUtils.getString(R.string.shang_hai_shi);
    //声明AMapLocationClientOption对象
    AMapLocationClientOption mLocationOption;
    private RecyclerView poiRw;
    private QuickAdapter<PoiItem> adapter;
    private List<PoiItem> poiItems;
    /**
     * Read from the "_index" extra but not used elsewhere in this class.
     */
    private boolean isCreate = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shopSimpleInfoModel = (ShopSimpleInfoModel) getIntent().getSerializableExtra("_model");
        isCreate = getIntent().getBooleanExtra("_index", false);
        setContentView(R.layout.poiaroundsearch_activity);
        // mapview is assigned only in initViews, so this call needs initViews to have run during
        // setContentView; otherwise it fails with a null pointer.
        mapview.onCreate(savedInstanceState);// 此方法必须重写
    }

    /**
     * Tips currently shown in tipsListView, kept in step with its adapter rows so a click position
     * can index straight into it.
     */
    List<Tip> tipList = new ArrayList<>();

    /**
     * Sets the AMap key before initialising the SDK, then binds the map listeners once (the null
     * check prevents re-binding). Finally it centres the camera on lp at zoom 20, which is before
     * any search or location result arrives.
     */
    private void init() {
        try {
            MapsInitializer.setApiKey(LMAppConfig.getAmapKey());
            MapsInitializer.initialize(CustomApplicaiton.applicaiton.getApplicationContext());
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        if (mAMap == null) {
            mAMap = mapview.getMap();
            mAMap.setOnMapClickListener(this);
            mAMap.setOnMarkerClickListener(this);
            mAMap.setInfoWindowAdapter(this);
            TextView searchButton = (TextView) findViewById(R.id.btn_search);
            searchButton.setOnClickListener(this);
        }
        mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lp.getLatitude(), lp.getLongitude()), 20));

    }

    /**
     * 开始进行poi搜索
     */
    protected void doSearchQuery(String keyWord) {
        // Each search restarts at page 0 and asks for up to 100 items; only that first page is
        // ever loaded, since currentPage is never advanced.
        currentPage = 0;
        KeyboardUtils.hideInput(mSearchText, this);
        // The query is kept in a field so onPoiSearched can drop responses that belong to an
        // earlier, superseded search.
        query = new PoiSearch.Query(keyWord, "", city);// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        query.setPageSize(100);// 设置每页最多返回多少条poiitem
        query.setPageNum(currentPage);// 设置查第一页
        selectPoiItem = null;

        if (lp != null) {
            try {
                poiSearch = new PoiSearch(this, query);
                poiSearch.setOnPoiSearchListener(this);
                // Asynchronous: results arrive in onPoiSearched. An AMapException while building
                // the search is logged and rethrown unchecked, which crashes the activity.
                poiSearch.searchPOIAsyn();
            } catch (AMapException e) {
                XLog.i("  AMapException  " + e.getMessage());
                throw new RuntimeException(e);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapview.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapview.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapview.onSaveInstanceState(outState);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapview.onDestroy();
    }

    /**
     * Wires all views and starts the first search; init() must run after mapview is found, and the
     * first search must start after the adapter and listeners are set up.
     */
    @Override
    protected void initViews() {
        tipsListView = (ListView) findViewById(R.id.tipsListView);
        tipsListView.setVisibility(View.GONE);
        mSearchText = (EditText) findViewById(R.id.search_et);
        mapview = (MapView) findViewById(R.id.mapView);
        if (shopSimpleInfoModel != null) {
            if (!TextUtils.isEmpty(shopSimpleInfoModel.getCityName())) {
                city = shopSimpleInfoModel.getCityName();
            }
            // Titu is parsed as latitude and Gitu as longitude; both must be numeric strings, or
            // Double.valueOf throws NumberFormatException.
            if (!TextUtils.isEmpty(shopSimpleInfoModel.getTitu()) && !TextUtils.isEmpty(shopSimpleInfoModel.getGitu())) {
                lp = new LatLonPoint(Double.valueOf(shopSimpleInfoModel.getTitu()), Double.valueOf(shopSimpleInfoModel.getGitu()));
            }
        }
        findViewById(R.id.search_delete_fl).setOnClickListener(new View.OnClickListener() {   //清除搜索框数据
            @Override
            public void onClick(View view) {
                mSearchText.setText("");
            }
        });
        poiRw = (RecyclerView) findViewById(R.id.poiRw);
        poiItems = new ArrayList<>();
        adapter = new QuickAdapter<PoiItem>(poiItems) {
            @Override
            public int getLayoutId(int position) {
                return R.layout.item_poi;
            }

            @Override
            public void convert(final VH vh, final PoiItem data, int position) {
                vh.setText(R.id.poiAdressTv, data.getSnippet());
                vh.setText(R.id.poiNmTv, data.getTitle());
                ((ImageView) vh.getView(R.id.selectIv)).setVisibility(data.equals(selectPoiItem) ? View.VISIBLE : View.INVISIBLE);
                vh.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a row replaces any previous marker with a single one at the
                        // item's position and zooms to 18. The whole list is then refreshed so the
                        // old row's check mark is hidden.
                        selectPoiItem = data;
                        data.getProvinceCode();
                        mAMap.clear();
                        LatLng latLng = new LatLng(selectPoiItem.getLatLonPoint().getLatitude(), selectPoiItem.getLatLonPoint().getLongitude());
                        mAMap.addMarker(new MarkerOptions().icon
                                (BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.poi_marker_pressed))
                                ).position(latLng));
                        mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 18));
                        notifyDataSetChanged();
                    }
                });
            }
        };

        findViewById(R.id.cancelBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.sumbitBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing selected the toast depends on whether there are results: an empty
                // list asks for an address, a non-empty one asks the user to pick a row.
                if (selectPoiItem == null) {
                    if (poiItems.isEmpty()) {
                        AppInfoUtils.toast(I18nUtils.getString(R.string.qing_shu_ru_di_zhi_i));
                    } else {
                        AppInfoUtils.toast(I18nUtils.getString(R.string.qing_xuan_ze_di_zhi_i));
                    }
                    return;
                }
                showProgress();
                // The callback runs whatever the status, so the screen always closes with
                // RESULT_OK; the returned extra is selectPoiItem itself, not the item inside
                // dataHttpStatus.
                DataManager.getInstance().poiLocationInfo(selectPoiItem, new OnDataListener<PoiItem>() {
                    @Override
                    public void callBack(HttpStatus<PoiItem> dataHttpStatus) {
                        dismissProgress();
                        Intent intent = new Intent();
                        intent.putExtra(SELECT_POINT, selectPoiItem);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
            }
        });
        RecyclerViewUitl.setVertcal(poiRw);
        poiRw.setAdapter(adapter);
        init();
        mSearchText.setInputType(InputType.TYPE_CLASS_TEXT);
        mSearchText.addTextChangedListener(new OnTextChangeListener() {
            @Override
            public void onTextChange(String s) {
                // Every text change sends a new input-tip request for the trimmed text in the
                // current city. Clearing the field also empties and hides the tip list straight
                // away.
                String newText = s.trim();  //去掉s的前后空格

                if (TextUtils.isEmpty(newText)) {
                    tipList.clear();
                    tipsListView.setVisibility(View.GONE);
                }
                InputtipsQuery inputquery = new InputtipsQuery(newText, city);
                // Tips are not restricted to the city, so suggestions can come from other cities.
                inputquery.setCityLimit(false);
                Inputtips inputTips = new Inputtips(PoiAroundSearchActivity.this, inputquery);
                inputTips.setInputtipsListener(inputtipsListener);
                inputTips.requestInputtipsAsyn();
            }
        });
        tipsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Guards against a click position that is outside tipList, for example after
                // tipList has been cleared.
                if (i >= tipList.size()) {
                    return;
                }
                Tip temp = tipList.get(i);
                // The tip's address, not its name, becomes the POI keyword; the tip list is then
                // cleared and hidden.
                doSearchQuery(temp.getAddress());
                tipList.clear();
                tipsListView.setVisibility(View.GONE);
            }
        });
        // Initial content: search the shop's stored address if there is one; otherwise locate the
        // device, whose callback starts the search.
        if (shopSimpleInfoModel != null && !TextUtils.isEmpty(shopSimpleInfoModel.getAddress())) {
            doSearchQuery(shopSimpleInfoModel.getAddress());
        } else {
            getCurrentLocationLatLng();
        }
    }


    /**
     * On success tipList is replaced by the new tips, and each becomes a row of name and district
     * bound to item_tips. The list is shown only when at least one tip came back. Any non-success
     * code empties and hides it.
     */
    Inputtips.InputtipsListener inputtipsListener = new Inputtips.InputtipsListener() {
        @Override
        public void onGetInputtips(List<Tip> list, int rCode) {
            if (rCode == AMapException.CODE_AMAP_SUCCESS) {  //返回结果成功
                tipList.clear();
                tipList.addAll(list);

                List<Map<String, String>> listString = new ArrayList<>();
                for (int i = 0; i < tipList.size(); i++) {
                    Map<String, String> map = new HashMap<>();
                    map.put("name", tipList.get(i).getName());
                    map.put("address", tipList.get(i).getDistrict());
                    listString.add(map);
                }
                SimpleAdapter aAdapter = new SimpleAdapter(getApplicationContext(),
                        listString,
                        R.layout.item_tips,
                        new String[]{"name", "address"},
                        new int[]{R.id.poi_field_id, R.id.poi_value_id});
                tipsListView.setAdapter(aAdapter);
                if (tipList.isEmpty()) {
                    tipList.clear();
                    tipsListView.setVisibility(View.GONE);
                } else {
                    tipsListView.setVisibility(View.VISIBLE);
                }
                aAdapter.notifyDataSetChanged();
            } else {
                tipList.clear();
                tipsListView.setVisibility(View.GONE);
            }
        }
    };

    @Override
    public void onPoiSearched(PoiResult result, int rcode) {
        if (rcode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getQuery() != null) {// 搜索poi的结果
                if (result.getQuery().equals(query)) {// 是否是同一条
                    poiResult = result;
                    poiItems.clear();// 取得第一页的poiitem数据，页数从数字0开始
                    poiItems.addAll(poiResult.getPois());
                    adapter.notifyDataSetChanged();

                    List<SuggestionCity> suggestionCities = poiResult
                            .getSearchSuggestionCitys();// 当搜索不到poiitem数据时，会返回含有搜索关键字的城市信息

                    if (poiItems != null && poiItems.size() > 0) {
                        mSearchText.setText("");
                        // The marker from a previous selection is removed because doSearchQuery
                        // has already cleared selectPoiItem.
                        mAMap.clear();
                        adapter.notifyDataSetChanged();
                    } else if (suggestionCities != null
                            && suggestionCities.size() > 0) {
                        showSuggestCity(suggestionCities);
                    } else {
                        AppInfoUtils.toast(I18nUtils.getString(R.string.mei_you_jie_guo_ii));
                    }
                }
            } else {
                AppInfoUtils.toast(I18nUtils.getString(R.string.mei_you_jie_guo_ii));
            }
        } else {
            AppInfoUtils.toast(I18nUtils.getString(R.string.mei_you_jie_guo_ii));
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    @Override
    public void onClick(View v) {
        // Only the search button is handled; a blank or whitespace-only keyword shows a prompt
        // instead of searching.
        switch (v.getId()) {
            case R.id.btn_search:
                String searchString = mSearchText.getText().toString().trim();
                if ("".equals(searchString)) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.qing_shu_ru_sou_suo_guan_jian_zi));
                    break;
                }
                doSearchQuery(searchString);
                break;
            default:
                break;
        }
    }

    /**
     * poi没有搜索到数据，返回一些推荐城市的信息
     */
    private void showSuggestCity(List<SuggestionCity> cities) {
        // Builds one toast listing, for each suggested city, its name, city code and ad code on
        // its own line.
        String infomation = I18nUtils.getString(R.string.tui_jian_cheng_shi_n);
        for (int i = 0; i < cities.size(); i++) {
            infomation += I18nUtils.getString(R.string.cheng_shi_ming_cheng_b) + cities.get(i).getCityName() + I18nUtils.getString(R.string.cheng_shi_qu_hao_b)
                    + cities.get(i).getCityCode() + I18nUtils.getString(R.string.cheng_shi_bian_ma_b) + cities.get(i).getAdCode()
                    + "\n";
        }
        AppInfoUtils.toast(infomation);
    }

    @Override
    public View getInfoContents(Marker arg0) {
        // Returning null from both info-window methods leaves info-window rendering to the map
        // SDK.
        return null;
    }

    @Override
    public View getInfoWindow(Marker arg0) {
        return null;
    }

    @Override
    public void onMapClick(LatLng arg0) {
    }

    @Override
    public boolean onMarkerClick(Marker arg0) {
        // Returning true consumes marker clicks, so the map runs no default marker behaviour.
        return true;
    }


    /**
     * Requests a single high-accuracy fix with address data and the location cache disabled. If
     * the client cannot be created the method returns quietly, and the map stays on the current lp
     * with an empty list.
     */
    private void getCurrentLocationLatLng() {
        //初始化client
        try {
            mLocationClient = new AMapLocationClient(this.getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        mLocationClient.setLocationListener(mLocationListener);
        //设置定位参数
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //获取一次定位结果：
        //该方法默认为false。
        mLocationOption.setOnceLocation(true);

        //设置定位间隔,单位毫秒,默认为2000ms，最低1000ms。
        mLocationOption.setInterval(3500);

        //设置是否返回地址信息（默认返回地址信息）
        mLocationOption.setNeedAddress(true);

        //关闭缓存机制
        mLocationOption.setLocationCacheEnable(false);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }


    //声明定位回调监听器
    public AMapLocationListener mLocationListener = new AMapLocationListener() {

        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {

            // When the GPS provider is off the callback only shows a toast and stops, even if a
            // network fix was delivered.
            if (!isGpsEnabled(getApplicationContext())) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.ding_wei_mei_you_da_kai_i));
                return;
            }

            if (aMapLocation != null) {
                // Error code 0 means a valid fix. The device position and city replace lp and
                // city, the camera moves there at zoom 18, and the fix's POI name becomes the
                // search keyword. Failures are only logged.
                if (aMapLocation.getErrorCode() == 0) {
                    //可在其中解析amapLocation获取相应内容
                    aMapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                    double latitude = aMapLocation.getLatitude();
                    double locationLongitude = aMapLocation.getLongitude();
                    lp = new LatLonPoint(latitude, locationLongitude);
                    city = aMapLocation.getCity();
                    Log.i("currentLocation", "currentLat : " + latitude + " currentLon : " + locationLongitude + "  address :  " + aMapLocation.getAddress() + " poiName: " + aMapLocation.getPoiName());
                    aMapLocation.getAccuracy();//获取精度信息
                    mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lp.getLatitude(), lp.getLongitude()), 18));
                    doSearchQuery(aMapLocation.getPoiName());

                } else {
                    //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息，详见错误码表。
                    Log.e("AmapError", "location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());
                }
            }
        }
    };

    //判断手机GPS是否打开
    public static boolean isGpsEnabled(Context context) {
        //位置管理
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // A null LocationManager is treated as GPS off.
        return locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }


}
