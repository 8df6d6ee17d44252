/*
 * Lets the user pick a place on a Google map and returns it as the activity result under
 * SELECT_POINT. onCreate sets up the Places client and the MapView. When the map is ready, the
 * start point comes from the passed shop model's coordinates or from the device's last known
 * location, and a first search fills poiItems. Typed text drives autocomplete tips. The search
 * button, a tapped tip or a nearby lookup each replace poiItems and raise searchGeneration, so
 * late place fetches from an older keyword search are dropped. Tapping a row sets selectPoiItem
 * and drops a marker; submit passes it through DataManager and finishes with it as the result.
 */
package com.talvatia.pay.saas.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.elvishew.xlog.XLog;
import com.talvatia.pay.dialog.utils.KeyboardUtils;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.QuickAdapter;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.model.ShopSimpleInfoModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.RecyclerViewUitl;
import com.talvatia.pay.translate.I18nUtils;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.PlaceLikelihood;
import com.google.android.libraries.places.api.model.RectangularBounds;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindCurrentPlaceRequest;
import com.google.android.libraries.places.api.net.PlacesClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Google 版 POI 周边搜索页 - 使用 Google Places SDK + Google Maps 实现地址搜索和定位
 */
public class GooglePoiAroundSearchActivity extends BaseActivity implements View.OnClickListener, OnMapReadyCallback {

    /**
     * Request code passed to appRequestPermissions and matched in onPermissionsGranted and
     * onPermissionsDenied, so only location requests from this screen trigger the location flow.
     */
    private static final int REQUEST_LOCATION_PERMISSION = 1001;
    /**
     * Intent extra key under which the chosen PoiItem is returned with RESULT_OK.
     */
    public final static String SELECT_POINT = "select_point";

    /**
     * Null until a row is tapped, and reset to null whenever a new result set replaces poiItems.
     * Submit refuses to continue while it is null.
     */
    private PoiItem selectPoiItem = null;
    /**
     * Holds the same list instance as poiItems, so every search path mutates that list in place
     * and then calls notifyDataSetChanged instead of replacing it.
     */
    private QuickAdapter<PoiItem> adapter;

    private ShopSimpleInfoModel shopSimpleInfoModel;
    private ListView tipsListView;
    private EditText mSearchText;
    private MapView mapview;
    private GoogleMap mGoogleMap;
    private RecyclerView poiRw;
    /**
     * Assigned once in initViews; all search callbacks clear and refill this one list because the
     * adapter keeps a reference to it.
     */
    private List<PoiItem> poiItems;

    private PlacesClient placesClient;
    private FusedLocationProviderClient fusedLocationClient;
    /**
     * Centre used to bias autocomplete and keyword searches. It is set from the shop coordinates,
     * the last known location, the fallback coordinate, or a place fetched from a tapped tip;
     * while null, no bias is applied.
     */
    private LatLng currentLatLng = null;

    /**
     * Kept parallel to the rows shown in tipsListView, so a clicked row position indexes straight
     * into it.
     */
    private final List<AutocompletePrediction> tipPredictions = new ArrayList<>();

    // Raised each time a new result set replaces poiItems. Fetches started for an older set
    // compare against it and drop their results.
    private int searchGeneration = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bails out before setContentView when Play services are missing; the return keeps the
        // rest of setup from running. That leaves mapview null, which is why every lifecycle
        // forward below checks it.
        if (!LMAppConfig.isGooglePlayServicesAvailable(this)) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.google_play_services_not_available));
            finish();
            return;
        }
        // May be null when the caller passes no model; onMapReady then falls back to the device
        // location.
        shopSimpleInfoModel = (ShopSimpleInfoModel) getIntent().getSerializableExtra("_model");
        setContentView(R.layout.activity_google_poi_around_search);

        // Places is initialised once per process with the key read from the manifest meta-data. A
        // failure while reading it is only logged, and initialisation still proceeds with the
        // default value.
        if (!Places.isInitialized()) {
            String apiKey = "";
            try {
                ApplicationInfo ai = getApplicationContext().getPackageManager()
                        .getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
                if (ai.metaData != null) {
                    apiKey = ai.metaData.getString("com.google.android.geo.API_KEY", "");
                }
            } catch (Exception e) {
                XLog.e("Places init: failed to read API key", e);
            }
            Places.initialize(getApplicationContext(), apiKey);
        }
        placesClient = Places.createClient(this);

        mapview = findViewById(R.id.mapView);
        if (mapview != null) {
            // MapView needs every Activity lifecycle call forwarded, starting with onCreate; the
            // overrides below do that. getMapAsync later delivers onMapReady, which starts the
            // first search.
            mapview.onCreate(savedInstanceState);
            mapview.getMapAsync(this);
        }

        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
    }

    @Override
    protected void initViews() {
        tipsListView = findViewById(R.id.tipsListView);
        if (tipsListView != null) {
            tipsListView.setVisibility(View.GONE);
        }
        mSearchText = findViewById(R.id.search_et);
        findViewById(R.id.search_delete_fl).setOnClickListener(view -> {
            if (mSearchText != null) {
                mSearchText.setText("");
            }
        });

        poiRw = findViewById(R.id.poiRw);
        poiItems = new ArrayList<>();
        adapter = new QuickAdapter<PoiItem>(poiItems) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_poi;
            }

            @Override
            public void convert(VH holder, PoiItem item, int position) {
                holder.setText(R.id.poiAdressTv, item.getSnippet());
                holder.setText(R.id.poiNmTv, item.getTitle());
                ImageView selectIv = (ImageView) holder.getView(R.id.selectIv);
                // Only the row whose item equals selectPoiItem shows the check mark; every other
                // row hides it but keeps its space.
                selectIv.setVisibility(item.equals(selectPoiItem) ? View.VISIBLE : View.INVISIBLE);
                // A row tap selects the item, clears old markers, drops a single marker and
                // animates to zoom 18 on it. notifyDataSetChanged redraws every row so the
                // previous check mark disappears.
                holder.itemView.setOnClickListener(view -> {
                    selectPoiItem = item;
                    if (mGoogleMap != null) {
                        mGoogleMap.clear();
                        LatLng ll = new LatLng(selectPoiItem.getLatLonPoint().getLatitude(),
                                selectPoiItem.getLatLonPoint().getLongitude());
                        mGoogleMap.addMarker(new MarkerOptions()
                                .icon(BitmapDescriptorFactory.fromBitmap(
                                        BitmapFactory.decodeResource(getResources(), R.mipmap.poi_marker_pressed)))
                                .position(ll));
                        mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(ll, 18));
                    }
                    notifyDataSetChanged();
                });
            }
        };

        findViewById(R.id.cancelBtn).setOnClickListener(view -> finish());
        findViewById(R.id.sumbitBtn).setOnClickListener(view -> {
            // With no selection, one of two prompts is shown depending on whether any results
            // exist yet; nothing is submitted.
            if (selectPoiItem == null) {
                if (poiItems.isEmpty()) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.qing_shu_ru_di_zhi_i));
                } else {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.qing_xuan_ze_di_zhi_i));
                }
                return;
            }
            showProgress();
            // Progress stays up while DataManager.poiLocationInfo runs. Its callback does not
            // inspect status; it returns selectPoiItem under SELECT_POINT with RESULT_OK and
            // closes the screen.
            DataManager.getInstance().poiLocationInfo(selectPoiItem, status -> {
                dismissProgress();
                Intent intent = new Intent();
                intent.putExtra(SELECT_POINT, selectPoiItem);
                setResult(RESULT_OK, intent);
                finish();
            });
        });

        if (poiRw != null) {
            RecyclerViewUitl.setVertcal(poiRw);
            poiRw.setAdapter(adapter);
        }

        TextView btnSearch = findViewById(R.id.btn_search);
        if (btnSearch != null) {
            btnSearch.setOnClickListener(this);
        }

        if (mSearchText != null) {
            mSearchText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Every change to non-blank trimmed text sends a new autocomplete request.
                    // Blank text, including the setText("") that the search paths do after results
                    // arrive, clears and hides the tips instead.
                    String newText = s.toString().trim();
                    if (TextUtils.isEmpty(newText)) {
                        tipPredictions.clear();
                        if (tipsListView != null) {
                            tipsListView.setVisibility(View.GONE);
                        }
                        return;
                    }
                    requestAutocompletePredictions(newText);
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        }

        if (tipsListView != null) {
            tipsListView.setOnItemClickListener((parent, view, position, id) -> {
                // Guards against a row position outside tipPredictions, since that list can be
                // cleared or refilled after the rows were drawn.
                if (position >= tipPredictions.size()) {
                    return;
                }
                AutocompletePrediction prediction = tipPredictions.get(position);
                // The prediction's primary text is passed as the name to use when the fetched
                // place has none. The prediction is read before tipPredictions is cleared on the
                // next line.
                fetchPlaceAndSearch(prediction.getPlaceId(), prediction.getPrimaryText(null).toString());
                tipPredictions.clear();
                if (tipsListView != null) {
                    tipsListView.setVisibility(View.GONE);
                }
            });
        }
    }

    // ── GoogleMap 回调 ──────────────────────────────────────────

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mGoogleMap = googleMap;

        // The shop model's two coordinate strings must both parse. If they do, the camera goes to
        // zoom 18 there and the search uses the shop address, or the nearby lookup when the
        // address is empty. The return skips the device-location path entirely.
        if (shopSimpleInfoModel != null) {
            Double lat = parseDoubleOrNull(shopSimpleInfoModel.getTitu());
            Double lng = parseDoubleOrNull(shopSimpleInfoModel.getGitu());
            if (lat != null && lng != null) {
                currentLatLng = new LatLng(lat, lng);
                mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLatLng, 18));
                enableMyLocationIfPermitted();
                String address = shopSimpleInfoModel.getAddress();
                doSearchQuery(TextUtils.isEmpty(address) ? "" : address, currentLatLng);
                return;
            }
        }

        // Reached when there is no model or either coordinate is missing or unparsable.
        requestCurrentLocation();
    }

    // ── 定位 ────────────────────────────────────────────────────

    private void requestCurrentLocation() {
        // With either permission already held, the location is fetched at once. Otherwise the
        // request goes through the base class, and a grant arrives in onPermissionsGranted, which
        // calls getCurrentLocation.
        if (hasPermissions(new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
        })) {
            getCurrentLocation();
        } else {
            appRequestPermissions(new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
            }, I18nUtils.getString(R.string.permission_prompt_location), REQUEST_LOCATION_PERMISSION);
        }
    }

    private void getCurrentLocation() {
        // Either fine or coarse location is enough. With neither, this returns without any search
        // or map change.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        // getLastLocation can succeed with a null location, which is replaced by the fixed
        // fallback coordinate. The map is centred at zoom 15 and the nearby lookup runs, because
        // the empty keyword routes doSearchQuery to searchNearby.
        fusedLocationClient.getLastLocation()
                .addOnSuccessListener(this, location -> {
                    LatLng latLng;
                    if (location != null) {
                        latLng = new LatLng(location.getLatitude(), location.getLongitude());
                    } else {
                        // 默认上海
                        latLng = new LatLng(31.2304, 121.4737);
                    }
                    currentLatLng = latLng;
                    if (mGoogleMap != null) {
                        mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
                        enableMyLocationIfPermitted();
                    }
                    doSearchQuery("", latLng);
                })
                .addOnFailureListener(e -> {
                    XLog.e("getLastLocation failed", e);
                    currentLatLng = new LatLng(31.2304, 121.4737);
                    if (mGoogleMap != null) {
                        mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLatLng, 12));
                    }
                });
    }

    private void enableMyLocationIfPermitted() {
        if (mGoogleMap == null) {
            return;
        }
        // Same either-permission rule as getCurrentLocation. The SecurityException catch covers
        // the call being rejected at runtime anyway.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        try {
            mGoogleMap.setMyLocationEnabled(true);
        } catch (SecurityException e) {
            XLog.e("enableMyLocation failed", e);
        }
    }

    // ── 搜索 ────────────────────────────────────────────────────

    private void doSearchQuery(String keyWord, LatLng center) {
        if (placesClient == null) {
            return;
        }
        // An empty keyword goes to searchNearby, which ignores center and works from the device's
        // own position through findCurrentPlace.
        if (TextUtils.isEmpty(keyWord)) {
            searchNearby();
        } else {
            searchByKeyword(keyWord, center);
        }
    }

    private void searchByKeyword(String keyword, LatLng center) {
        FindAutocompletePredictionsRequest.Builder requestBuilder = FindAutocompletePredictionsRequest.builder()
                .setQuery(keyword);

        // The bias box spans ±0.045 degrees around center, or around currentLatLng when center is
        // null, and no bias is set when both are null. For example, centre (30.0, 120.0) gives
        // corners (29.955, 119.955) and (30.045, 120.045).
        if (center != null) {
            double offsetLat = 0.045;
            double offsetLng = 0.045;
            requestBuilder.setLocationBias(RectangularBounds.newInstance(
                    new LatLng(center.latitude - offsetLat, center.longitude - offsetLng),
                    new LatLng(center.latitude + offsetLat, center.longitude + offsetLng)));
        } else if (currentLatLng != null) {
            double offsetLat = 0.045;
            double offsetLng = 0.045;
            requestBuilder.setLocationBias(RectangularBounds.newInstance(
                    new LatLng(currentLatLng.latitude - offsetLat, currentLatLng.longitude - offsetLng),
                    new LatLng(currentLatLng.latitude + offsetLat, currentLatLng.longitude + offsetLng)));
        }

        placesClient.findAutocompletePredictions(requestBuilder.build())
                .addOnSuccessListener(response -> {
                    List<AutocompletePrediction> predictions = response.getAutocompletePredictions();
                    // Results and selection are reset as soon as predictions arrive, before any
                    // place details are fetched. The generation captured here tags every fetch
                    // started below.
                    poiItems.clear();
                    selectPoiItem = null;
                    int generation = ++searchGeneration;

                    // With no predictions, the list is redrawn empty and the per-place fetch loop
                    // is skipped.
                    if (predictions.isEmpty()) {
                        AppInfoUtils.toast(I18nUtils.getString(R.string.mei_you_jie_guo_ii));
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                        return;
                    }

                    int total = predictions.size();
                    // A one-element array gives the callbacks a counter they can all increment.
                    // Each fetch counts once, whether it succeeds or fails, and the list is
                    // finalised when the count reaches total.
                    int[] doneCount = {0};

                    for (AutocompletePrediction prediction : predictions) {
                        FetchPlaceRequest fetchRequest = FetchPlaceRequest.newInstance(
                                prediction.getPlaceId(),
                                Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.ADDRESS, Place.Field.LAT_LNG));

                        // One fetchPlace per prediction, so items are appended in completion
                        // order, not prediction order.
                        placesClient.fetchPlace(fetchRequest)
                                .addOnSuccessListener(fetchResponse -> {
                                    // A newer search has replaced poiItems, so this result is
                                    // discarded and not counted. The old counter then never
                                    // reaches its total.
                                    if (generation != searchGeneration) {
                                        return;
                                    }
                                    Place place = fetchResponse.getPlace();
                                    // Places without coordinates are skipped but still counted.
                                    // For example, with 3 predictions, one failed fetch and one
                                    // place lacking LatLng, the list ends with 1 item at the third
                                    // callback.
                                    if (place.getLatLng() != null) {
                                        LatLonPoint latLonPoint = new LatLonPoint(
                                                place.getLatLng().latitude,
                                                place.getLatLng().longitude);
                                        // Missing name or address falls back to the prediction's
                                        // primary or secondary text.
                                        String name = place.getName() != null ? place.getName()
                                                : prediction.getPrimaryText(null).toString();
                                        String address = place.getAddress() != null ? place.getAddress()
                                                : prediction.getSecondaryText(null).toString();
                                        PoiItem poiItem = new PoiItem(place.getId(), latLonPoint, name, address);
                                        poiItems.add(poiItem);
                                    }
                                    checkSearchDone(doneCount, total);
                                })
                                .addOnFailureListener(e -> {
                                    XLog.e("fetchPlace failed", e);
                                    if (generation != searchGeneration) {
                                        return;
                                    }
                                    checkSearchDone(doneCount, total);
                                });
                    }
                })
                .addOnFailureListener(e -> {
                    XLog.e("Autocomplete search failed", e);
                    AppInfoUtils.toast(I18nUtils.getString(R.string.mei_you_jie_guo_ii));
                });
    }

    @SuppressLint("MissingPermission")
    private void searchNearby() {
        // Without either location permission, this returns silently and the current list stays
        // unchanged.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        FindCurrentPlaceRequest request = FindCurrentPlaceRequest.newInstance(
                Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.ADDRESS, Place.Field.LAT_LNG));

        placesClient.findCurrentPlace(request)
                .addOnSuccessListener(response -> {
                    // Raising the generation makes any pending per-place fetches from an earlier
                    // keyword search drop their results.
                    searchGeneration++;
                    poiItems.clear();
                    selectPoiItem = null;

                    for (PlaceLikelihood placeLikelihood : response.getPlaceLikelihoods()) {
                        Place place = placeLikelihood.getPlace();
                        if (place.getLatLng() == null) {
                            continue;
                        }
                        LatLonPoint latLonPoint = new LatLonPoint(
                                place.getLatLng().latitude,
                                place.getLatLng().longitude);
                        // A place with no name is listed as "Unknown"; a missing address becomes
                        // an empty string.
                        String name = place.getName() != null ? place.getName() : "Unknown";
                        String address = place.getAddress() != null ? place.getAddress() : "";
                        PoiItem poiItem = new PoiItem(place.getId(), latLonPoint, name, address);
                        poiItems.add(poiItem);
                    }

                    // With an empty result the cleared list is still redrawn. With results, the
                    // search text and old markers are cleared, and clearing the text also hides
                    // the tips through the text watcher.
                    if (poiItems.isEmpty()) {
                        AppInfoUtils.toast(I18nUtils.getString(R.string.mei_you_jie_guo_ii));
                    } else {
                        if (mSearchText != null) {
                            mSearchText.setText("");
                        }
                        if (mGoogleMap != null) {
                            mGoogleMap.clear();
                        }
                    }
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                })
                .addOnFailureListener(e -> {
                    XLog.e("findCurrentPlace failed", e);
                    AppInfoUtils.toast(I18nUtils.getString(R.string.mei_you_jie_guo_ii));
                });
    }

    /**
     * Called once per finished fetch of one keyword search. Only the call that brings the count to
     * total updates the screen, finishing the same way as the other search paths.
     */
    private void checkSearchDone(int[] doneCount, int total) {
        doneCount[0]++;
        if (doneCount[0] >= total) {
            if (poiItems.isEmpty()) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.mei_you_jie_guo_ii));
            } else {
                if (mSearchText != null) {
                    mSearchText.setText("");
                }
                if (mGoogleMap != null) {
                    mGoogleMap.clear();
                }
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    // ── 自动补全 (Tips) ─────────────────────────────────────────

    private void requestAutocompletePredictions(String query) {
        if (placesClient == null) {
            return;
        }

        FindAutocompletePredictionsRequest.Builder builder = FindAutocompletePredictionsRequest.builder()
                .setQuery(query);

        // Tips are biased only by currentLatLng, using the same ±0.045 degree box as keyword
        // search.
        if (currentLatLng != null) {
            double offsetLat = 0.045;
            double offsetLng = 0.045;
            builder.setLocationBias(RectangularBounds.newInstance(
                    new LatLng(currentLatLng.latitude - offsetLat, currentLatLng.longitude - offsetLng),
                    new LatLng(currentLatLng.latitude + offsetLat, currentLatLng.longitude + offsetLng)));
        }

        placesClient.findAutocompletePredictions(builder.build())
                .addOnSuccessListener(response -> {
                    // tipPredictions is replaced first, so the row maps built next line up with it
                    // by index.
                    tipPredictions.clear();
                    tipPredictions.addAll(response.getAutocompletePredictions());

                    List<Map<String, String>> data = new ArrayList<>();
                    for (AutocompletePrediction p : tipPredictions) {
                        Map<String, String> item = new HashMap<>();
                        item.put("name", p.getPrimaryText(null).toString());
                        item.put("address", p.getSecondaryText(null).toString());
                        data.add(item);
                    }

                    // Each row map's "name" and "address" values fill the two text views of
                    // item_tips. A new SimpleAdapter is built for each response.
                    String[] from = {"name", "address"};
                    int[] to = {R.id.poi_field_id, R.id.poi_value_id};
                    SimpleAdapter simpleAdapter = new SimpleAdapter(
                            getApplicationContext(), data, R.layout.item_tips, from, to);
                    if (tipsListView != null) {
                        tipsListView.setAdapter(simpleAdapter);
                        // The list shows only when there is at least one prediction.
                        tipsListView.setVisibility(tipPredictions.isEmpty() ? View.GONE : View.VISIBLE);
                        simpleAdapter.notifyDataSetChanged();
                    }
                })
                .addOnFailureListener(e -> {
                    XLog.e("Autocomplete failed", e);
                    tipPredictions.clear();
                    if (tipsListView != null) {
                        tipsListView.setVisibility(View.GONE);
                    }
                });
    }

    private void fetchPlaceAndSearch(String placeId, String fallbackName) {
        if (placesClient == null) {
            return;
        }

        FetchPlaceRequest request = FetchPlaceRequest.newInstance(
                placeId,
                Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.ADDRESS, Place.Field.LAT_LNG));

        placesClient.fetchPlace(request)
                .addOnSuccessListener(response -> {
                    Place place = response.getPlace();
                    // Raising the generation discards late keyword-search fetches before this
                    // single result replaces the list.
                    searchGeneration++;
                    poiItems.clear();
                    selectPoiItem = null;

                    if (place.getLatLng() != null) {
                        // Moving currentLatLng to the chosen place makes later tips and keyword
                        // searches bias around it; the camera goes to zoom 16.
                        currentLatLng = place.getLatLng();
                        if (mGoogleMap != null) {
                            mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLatLng, 16));
                        }
                        LatLonPoint latLonPoint = new LatLonPoint(
                                place.getLatLng().latitude,
                                place.getLatLng().longitude);
                        // The result list holds at most this one item, and it is empty when the
                        // place has no coordinates.
                        String name = place.getName() != null ? place.getName() : fallbackName;
                        String address = place.getAddress() != null ? place.getAddress() : "";
                        PoiItem poiItem = new PoiItem(place.getId(), latLonPoint, name, address);
                        poiItems.add(poiItem);
                    }

                    if (poiItems.isEmpty()) {
                        AppInfoUtils.toast(I18nUtils.getString(R.string.mei_you_jie_guo_ii));
                    } else {
                        if (mSearchText != null) {
                            mSearchText.setText("");
                        }
                        if (mGoogleMap != null) {
                            mGoogleMap.clear();
                        }
                    }
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                })
                .addOnFailureListener(e -> {
                    XLog.e("fetchPlace failed", e);
                    AppInfoUtils.toast(I18nUtils.getString(R.string.mei_you_jie_guo_ii));
                });
    }

    // ── 工具方法 ────────────────────────────────────────────────

    @Override
    public void onClick(View v) {
        // A blank keyword only shows a prompt. Otherwise the keyboard and tips are hidden and the
        // search is biased around currentLatLng, or unbiased while that is still null.
        if (v.getId() == R.id.btn_search) {
            if (mSearchText == null) {
                return;
            }
            String keyword = mSearchText.getText().toString().trim();
            if (keyword.isEmpty()) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.qing_shu_ru_sou_suo_guan_jian_zi));
            } else {
                KeyboardUtils.hideInput(mSearchText, this);
                tipPredictions.clear();
                if (tipsListView != null) {
                    tipsListView.setVisibility(View.GONE);
                }
                doSearchQuery(keyword, currentLatLng);
            }
        }
    }

    /**
     * Returns null for null, empty or non-numeric input, logging only the non-numeric case. For
     * example, "31.2" gives 31.2 and "abc" gives null.
     */
    private Double parseDoubleOrNull(String value) {
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            XLog.e("parse coordinate failed: " + value, e);
            return null;
        }
    }

    // ── Lifecycle ───────────────────────────────────────────────

    @Override
    protected void onResume() {
        super.onResume();
        // mapview stays null when onCreate finished early or the layout has no map view, so each
        // lifecycle forward is guarded.
        if (mapview != null) {
            mapview.onResume();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (mapview != null) {
            mapview.onStart();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mapview != null) {
            mapview.onPause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mapview != null) {
            mapview.onStop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mapview != null) {
            mapview.onDestroy();
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (mapview != null) {
            mapview.onLowMemory();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the MapView save its own state into the same bundle that onCreate later passes back
        // to mapview.onCreate.
        if (mapview != null) {
            mapview.onSaveInstanceState(outState);
        }
    }

    // ── 权限回调 ────────────────────────────────────────────────

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
        // After a grant, the my-location layer is enabled and the location fetch runs, which also
        // starts the nearby search.
        if (requestCode == REQUEST_LOCATION_PERMISSION) {
            enableMyLocationIfPermitted();
            getCurrentLocation();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        super.onPermissionsDenied(requestCode, perms);
        if (requestCode == REQUEST_LOCATION_PERMISSION) {
            // If any permission was permanently denied, the system settings dialog is offered;
            // otherwise the permission prompt text is shown as a toast.
            if (perms != null && EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
                new AppSettingsDialog.Builder(this).build().show();
            } else {
                AppInfoUtils.toast(I18nUtils.getString(R.string.permission_prompt_location));
            }
        }
    }
}
