/*
 * Shows a paged list of orders filtered by a date window and an order-state tab, and looks up
 * single orders by typed or scanned code. Every list request reads the shared params object, and
 * refreshData is the one path to the list endpoint: isRequest and refreshPending keep only one
 * list request in flight. A looked-up order in state "03" goes to finshOrder, which sends the
 * state change, plays a voice prompt and reloads page 1 a second later. Other looked-up orders
 * trigger a page-1 reload and an "invalid order" toast.
 */
package com.talvatia.pay.saas.fragment.order;

import android.Manifest;
import android.app.DatePickerDialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.lifecycle.Observer;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.talvatia.pay.a8device.DeviceCallback;
import com.talvatia.pay.a8device.DeviceManager;
import com.talvatia.pay.a8device.scanner.ScannerHelper;
import com.talvatia.pay.ability.FyAbility;
import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.CustomApplicaiton;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.OrderListAdapter;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.params.OrderQueryParams;
import com.talvatia.pay.saas.listener.OnTextChangeListener;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.model.TabEntity;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.DateFormatCacher;
import com.talvatia.pay.saas.views.NoDataView;
import com.talvatia.pay.saas.voice.VoiceSpeaker;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 订单状态
 */
public class TypeOrderFragment extends OrderBaseFragment implements EasyPermissions.PermissionCallbacks {

  ListView listView;
  OrderListAdapter adapter;
  NoDataView noDataView;
  SmartRefreshLayout smartRefreshLayout;

  SegmentTabLayout titleTabLayout;
  CommonTabLayout typeTabLayout;
  ImageView scanCodeIv;
  /**
   * Shared by every list request. Each filter change writes into it and, except for load more,
   * resets pageIndex to 1 before calling refreshData.
   */
  OrderQueryParams params = new OrderQueryParams();

  /**
   * Parallel arrays indexed by the type tab position: title i is shown, and value i becomes
   * orderStateCoalition.
   */
  private String[] menuTitles;
  private String[] menuValues;
  private int menuPosition = 0;
  private EditText editText;
  /**
   * Set by both refreshData and queryOrderInfo; while true, refreshData only marks refreshPending
   * instead of sending.
   */
  private boolean isRequest = false;
  /**
   * Holds at most one deferred refresh, so several calls made during one request collapse into a
   * single reload using params as they stand when it is sent.
   */
  private boolean refreshPending = false;
  private String[] permissions = new String[]{Manifest.permission.CAMERA};

  @Override
  protected Object contentViewId() {
    return R.layout.od_fragment_order_type;
  }

  @Override protected void initView() {
    super.initView();
    setTitle("");
    isRequest = false;
    this.params.save = false;
    editText = findViewById(R.id.editText);
    editText.setOnKeyListener(new View.OnKeyListener() {
      @Override
      public boolean onKey(View v, int keyCode, KeyEvent event) {
        // A KEYCODE_FOCUS press clears the field for the next code; returning false lets the key
        // continue to normal handling.
        if(keyCode == KeyEvent.KEYCODE_FOCUS && event.getAction() == KeyEvent.ACTION_DOWN) {
          editText.setText("");
        }
        return false;
      }
    });
    editText.addTextChangedListener(new OnTextChangeListener() {
      @Override public void onTextChange(String string) {
        // Any non-empty text reported by the listener starts a lookup; clearing the field sends
        // nothing.
        if(!TextUtils.isEmpty(string)) {
          queryOrderInfo(string);
        }
      }
    });
    titleTabLayout = findViewById(R.id.titleTabLayout);
    // Tab 0 restores the two-day window and tab 1 opens the date picker. Reselect is handled the
    // same way, so tapping the selected date tab reopens the picker.
    titleTabLayout.setTabData(new String[]{"近两日","选择日期 ▼"});
    titleTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
      @Override
      public void onTabSelect(int position) {
        if(position == 1) {
          showDateSelect();
        }else {
          refreshCurDayData();
        }
      }

      @Override public void onTabReselect(int position) {
        if(position == 1) {
          showDateSelect();
        }else {
          refreshCurDayData();
        }
      }
    });
    typeTabLayout = findViewById(R.id.typeTabLayout);
    typeTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
      @Override
      public void onTabSelect(int position) {
        // Resetting to page 1 makes the callback clear the old rows instead of appending the new
        // state's orders to them.
        params.pageIndex = 1;
        setMenuPosition(position);
        refreshData();
        listView.smoothScrollToPosition(0);
      }

      @Override public void onTabReselect(int position) {

      }
    });
    this.menuTitles = new String[]{"全部","进行中","已完成","已取消"};
    this.menuValues = new String[]{"0","1","2","3"};
    ArrayList<CustomTabEntity> mTabEntities=new ArrayList<>();
    for(int i = 0; i < this.menuTitles.length; i++) {
      mTabEntities.add(new TabEntity(this.menuTitles[i]));
    }
    typeTabLayout.setTabData(mTabEntities);

    params.queryOrderListType = "01";
    listView = findViewById(R.id.listView);
    listView.setAdapter(adapter = new OrderListAdapter(getMainActivity()));
    // The adapter shares this list instance, so the callback's clear and addAll plus
    // notifyDataSetChanged update the view.
    adapter.setList(dataList);
    adapter.setRefreshDataListener(onRefreshDataListener);
    scanCodeIv = findViewById(R.id.scanCodeIv);
    scanCodeIv.setOnClickListener(this);
    noDataView = findViewById(R.id.noDataView);
    // noDataView is shown whenever the adapter has no rows.
    listView.setEmptyView(noDataView);
    this.noDataView.setNoDataInfo("订单列表为空",R.mipmap.od_no_orders);
    smartRefreshLayout = findViewById(R.id.smartRefreshLayout);
    smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(RefreshLayout refreshLayout) {
        params.pageIndex = 1;
        refreshData();
      }
    });
    smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore(RefreshLayout refreshLayout) {
        // Next page is requested with the same filters; if a request is in flight, the load is
        // sent once it returns.
        params.pageIndex++;
        refreshData();
      }
    });
    // Only sets the initial filters (two-day window, state "0"); the first load is sent from
    // onResumeCommon.
    setCurDay();
    setMenuPosition(menuPosition);
  }

  @Override public void onClick(View v) {
    super.onClick(v);
    switch (v.getId()) {
      case R.id.scanCodeIv:
        // Ignores a rapid second tap so two scans aren't started.
        if(!ClickUtils.isFastDoubleClick()) {
          toScanOrderCode();
        }
        break;
      default:
        break;
    }
  }

  @Override public void onResumeCommon() {
    super.onResumeCommon();
    // The list is refreshed once directly, then autoRefresh requests page 1 again; while the first
    // request is running, the second waits for it to return.
    refreshCurDayData();
    if(smartRefreshLayout != null) {
      this.params.pageIndex = 1;
      smartRefreshLayout.autoRefresh();
    }
  }

  public void setMenuPosition(int menuPosition) {
    this.menuPosition = menuPosition;
    // Position 2 maps to "2" (已完成). A position outside 0..3 would throw
    // ArrayIndexOutOfBoundsException.
    this.params.orderStateCoalition = this.menuValues[this.menuPosition];
  }

  @Override public void onEventMainThread(BaseMessage baseMessage) {
    super.onEventMainThread(baseMessage);
    switch (baseMessage.what) {
      case MessageType.NEW_ORDER:
      case MessageType.NETWORK_STATUS:
        // Both message types lead to a pull refresh, but only while the fragment is attached and
        // the network is up.
        if(isAdded()) {
          if(CustomApplicaiton.applicaiton.isNetworkConnect()) {
            smartRefreshLayout.autoRefresh();
          }
        }
        break;
      default:
        break;
    }
  }

  @Override public void onShopQueryChange(boolean updatePage) {
    super.onShopQueryChange(updatePage);
    // A shop change keeps the date and state filters and restarts at page 1.
    this.params.pageIndex = 1;
    refreshData();
  }

  void showDateSelect() {
    Calendar calendar = Calendar.getInstance();
    DatePickerDialog dateSelectDialog = null;
    dateSelectDialog = new DatePickerDialog(requireActivity(), new DatePickerDialog.OnDateSetListener() {
      public void onDateSet(DatePicker view, int year, int month, int day) {
        // DatePicker months are zero-based, so month index 2 with day 5 formats as "-03-05
        // 00:00:00" after the year.
        String map = String.format("%04d-%02d-%02d 00:00:00",year,month + 1,day);
        params.queryDateCurr = map;
        // Clearing start and end switches the query from a range to a single day; setCurDay does
        // the reverse by clearing queryDateCurr.
        params.queryDateStart = "";
        params.queryDateEnd = "";
        params.pageIndex = 1;
        refreshData();
      }
    }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    // Caps the picker at now so future days can't be chosen.
    dateSelectDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
    dateSelectDialog.show();
  }

  void setCurDay() {
    Calendar calendar = Calendar.getInstance();
    this.params.queryDateCurr = "";
    // Range runs from the start of the day two days back to the end of today: if today is the
    // 10th, it spans the 8th 00:00:00 to the 10th 23:59:59, three calendar days.
    this.params.queryDateEnd = DateFormatCacher.getSDF10().format(calendar.getTime()) + " 23:59:59";
    calendar.add(Calendar.DAY_OF_MONTH,-2);
    this.params.queryDateStart = DateFormatCacher.getSDF10().format(calendar.getTime()) + " 00:00:00";
  }
  void refreshCurDayData() {
    setCurDay();
    this.params.pageIndex = 1;
    refreshData();
  }

  List<OrderModel> dataList = new ArrayList<>();
  /**
   * 刷新数据
   */
  private void refreshData() {
    // Single in-flight guard: a refresh asked for while a request runs is held and sent once that
    // request returns.
    if(isRequest) {
      refreshPending = true;
      return;
    }
    isRequest = true;
    // Captured because params.pageIndex can change before the reply arrives; the captured page
    // decides whether rows are replaced or appended.
    final int requestPage = this.params.pageIndex;
    DataManager.getInstance().getOrderList(this.params, new OnDataListener<List<OrderModel>>() {
      @Override
      public void callBack(HttpStatus<List<OrderModel>> status) {
        // Cleared before the isAdded check so a detached fragment is not left with requests
        // blocked.
        isRequest = false;
        if(!isAdded()) return;
        if(status.success) {
          // Page 1 replaces the rows; any later page appends to them.
          if(requestPage == 1) {
            dataList.clear();
          }
          if(status.obj != null) {
            dataList.addAll(status.obj);
          }
          adapter.notifyDataSetChanged();
        }else {
          ActivityManager.getInstance().handleHttpError(status);
        }
        if(smartRefreshLayout != null) {
          // Both are finished because either a pull refresh or a load more may have started this
          // request.
          smartRefreshLayout.finishRefresh(true);
          smartRefreshLayout.finishLoadMore(true);
        }
        // The deferred refresh is sent only now, with whatever params hold at this point.
        if(refreshPending) {
          refreshPending = false;
          refreshData();
        }
      }
    });
  }

  /**
   * Called by the adapter; autoRefresh runs the pull-refresh listener above, which reloads page 1.
   */
  OrderListAdapter.OnRefreshDataListener onRefreshDataListener = new OrderListAdapter.OnRefreshDataListener() {
    @Override public void updateData() {
      if(CustomApplicaiton.applicaiton.isNetworkConnect()) {
        smartRefreshLayout.autoRefresh();
      }
    }
  };

  @Override public void onPermissionsGranted(int requestCode, List<String> perms) {
    if(isAdded()) {
      // Opens the camera scanner with the prompt text; each scanned string is passed to
      // queryOrderInfo.
      FyAbility.INSTANCE.openHmsScanActivity(getMainActivity(), new Observer<String>() {
        @Override
        public void onChanged(String s) {
          queryOrderInfo(s);
        }
      },"将二维码/条码放入取景框中即可自动扫描");
    }
  }

  @Override public void onPermissionsDenied(int requestCode, List<String> perms) {

  }

  /**
   * 查询订单
   * @param orderNo 订单编号
   */
  public void queryOrderInfo(String orderNo) {
    // An empty code sends no request and only closes the progress dialog.
    if(TextUtils.isEmpty(orderNo)) {
      ActivityManager.getInstance().dismissDialog();
      return;
    }
    // Blocks list refreshes while the lookup runs; the success branch clears the flag and, for
    // non-"03" orders, reloads page 1 itself.
    isRequest = true;
    ActivityManager.getInstance().showDialog();
    DataManager.getInstance().getOrderInfoSaveNoCheck(orderNo, new OnDataListener<OrderModel>() {
      @Override public void callBack(HttpStatus<OrderModel> status) {
        ActivityManager.getInstance().dismissDialog();
        isRequest = false;
        if(status.success) {
          OrderModel orderModel = status.obj;
          if("03".equals(orderModel.getOrderState())) {// 是已支付订单 直接取餐
            finshOrder(orderModel);
          }else {
            params.pageIndex = 1;
            refreshData();
            AppInfoUtils.toast("无效订单！");
          }
        }else {
          // On failure, shows the server message and stops any running refresh or load-more
          // indicator.
          AppInfoUtils.toast(status.msg);
          if(smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh(true);
            smartRefreshLayout.finishLoadMore(true);
          }
        }
      }
    });
  }
  /**
   * 订单完成 修改订单状态
   */
  private void finshOrder(OrderModel orderModel) {
      // Sends the order with state "03" to orderHandle; the response body is read below as an
      // OrderModel.
      DataManager.getInstance().orderHandle(orderModel, "03", new OnDataListener() {
        @Override public void callBack(HttpStatus status) {
          if(!isAdded()) return;
          if(smartRefreshLayout != null) {
            // The delayed page-1 reload is scheduled on success and failure alike, but only when
            // the refresh layout exists.
            smartRefreshLayout.postDelayed(new Runnable() {
              @Override
              public void run() {
                // Cleared again because refreshData holds calls while the flag is set; the
                // one-second delay gives the state change time to show in the next list load.
                isRequest = false;
                params.pageIndex = 1;
                refreshData();
              }
            },1000);
          }
          if(status.success) {
            OrderModel orderModel1 = (OrderModel) status.obj;
            if(orderModel1 == null) {
              return;
            }
            boolean hasTicket = false;
            // Checks every detail line whose goods name is non-empty against every
            // AdmissionTicketType ticketName; the first substring match sets hasTicket, and the
            // two breaks leave both loops.
            for (OrderProductModel orderProductModel : orderModel1.getDetailList()) {
              if(orderProductModel != null && !TextUtils.isEmpty(orderProductModel.getGoodsName())) {
                String goodsName = orderProductModel.getGoodsName();
                for (DataConstants.AdmissionTicketType companyConfig : DataConstants.AdmissionTicketType.values()) {
                  if(goodsName.contains(companyConfig.ticketName)) {
                    hasTicket = true;
                    break;
                  }
                }
                if(hasTicket) {
                  break;
                }
              }

            }
            if(hasTicket) {
              // Both prompts receive the order passed in, not the one returned by the server.
              VoiceSpeaker.getInstance().playTicketVoice(orderModel);
            }else {
              VoiceSpeaker.getInstance().orderDoneSpeaker(orderModel);
            }
          }else {
            if(smartRefreshLayout != null) {
              smartRefreshLayout.finishRefresh(true);
              smartRefreshLayout.finishLoadMore(true);
            }
            AppInfoUtils.toast(status.msg);
            ActivityManager.getInstance().handleHttpError(status);
          }
        }
      });
  }

  protected void toScanOrderCode() {
    if(!isAdded()) {
      return;
    }
    // With the POS service flag on and scanner helper 2 available, the device scanner is used and
    // the camera path is skipped; otherwise the app falls back to the camera permission request.
    if(LMAppConfig.IS_CONNECT_POS_SERVICE) {
      ScannerHelper scannerHelper = DeviceManager.getInstance().getScannerHelper(2);
      if(scannerHelper != null) {
        scannerHelper.startScan(200,"扫订单条码","",new DeviceCallback<String>() {
          @Override public void onResult(String t) {
            // Only a non-empty scan result is looked up; a scan error just closes the progress
            // dialog.
            if(!TextUtils.isEmpty(t)) {
              queryOrderInfo(t);
            }
          }
          @Override public void onError(int errorCode, String msg) {
            ActivityManager.getInstance().dismissDialog();
          }
        });
        return;
      }
    }
    appRequestPermissions(permissions,"App扫码需要用到拍摄权限",0);
  }

  public void appRequestPermissions(String[] array,String des,int requestCode) {
    // If the permission is already held, onPermissionsGranted is called directly, so both paths
    // reach the same scan code; otherwise EasyPermissions asks the user, showing des as the
    // rationale.
    if (EasyPermissions.hasPermissions(getMainActivity(), array)) {
      onPermissionsGranted(requestCode, Arrays.asList(array));
    } else {
      EasyPermissions.requestPermissions(this, des, requestCode, array);
    }
  }

}
