/*
 * Shows the wine storage positions in one list and, in a second list, the products kept at the
 * selected position; staff can add positions, delete them and, in take-wine mode, confirm a
 * position to open an input dialog. Both adapters draw from shared mutable lists that handelData
 * refills after each successful load, create or delete, reselecting the first position each time.
 * currentModel tracks the selected row, and isLongClick switches delete mode on or off for all
 * rows at once. The input dialog opened on confirm is kept in a field so activity results and
 * focus changes can be passed on to it.
 */
package com.talvatia.pay.saas.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.baselibrary.util.FyRes;
import com.talvatia.pay.dialog.CommomDialog;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.QuickAdapter;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.dialog.CommonInputDialog;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.dialog.KeepWineInfoInputDialog;
import com.talvatia.pay.saas.model.KeepWinePositionModel;
import com.talvatia.pay.saas.params.KeepWineParams;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.RecyclerViewUitl;
import com.talvatia.pay.saas.views.NoDataView;
import com.talvatia.pay.saas.views.recyclerview.RecycleViewDivider;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 选择存放位置
 */
public class SelectWinePosActivitiy extends BaseActivity {
    /**
     * Intent extra key written by toThere and read in initViews.
     */
    private static final String TAKE_WINE = "take_wine";
    private TextView titleTv;
    private View bottomView;
    private TextView confirmBtn , deleteTv;
    private RecyclerView winePlaceRw;
    private RecyclerView placeInfoRw;
    private KeepWineInfoInputDialog keepWineInfoInputDialog;
    private NoDataView noRecordDataView;
    private QuickAdapter<KeepWinePositionModel> placeAdapter;
    /**
     * Selected position whose detailList fills the product list; it stays null while no position
     * has been loaded.
     */
    private KeepWinePositionModel currentModel;
    private QuickAdapter<KeepWinePositionModel.KeepWineProduct> productAdapter;
    /**
     * A single params object is reused, so each confirm overwrites keepPlace before it is passed
     * to the input dialog.
     */
    private KeepWineParams params = new KeepWineParams();
    private List<String> list = new ArrayList<>();
    private List<KeepWinePositionModel> keepWinePositionModels = new ArrayList<>();
    private List<KeepWinePositionModel.KeepWineProduct> keepWineProducts = new ArrayList<>();
    private String oldPlace = "";
    /**
     * isLongClick puts every position row into delete mode; isTakeWine comes from the launching
     * intent and controls whether the bottom bar shows.
     */
    private boolean isLongClick = false , isTakeWine = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_wine_position);
    }

    @Override
    public void onClick(View v ) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.backBtn:  //返回按钮
                finish();
                break;
            // Like the back button, this only closes the screen.
            case R.id.deleteTv:  //返回按钮
                finish();
                break;
            case R.id.confirmBtn:  //确定
            {
                // Ignores a second tap arriving too quickly, so the input dialog is not opened
                // twice.
                if(ClickUtils.isFastDoubleClick()){
                    return;
                }
                // Stays null when the position list is empty, so confirming is blocked until a
                // position exists and is selected.
                if(currentModel == null){
                    AppInfoUtils.toast(FyRes.INSTANCE.getString(R.string.wine_toast_please_place));
                    return;
                }
                params.keepPlace = currentModel.cabinetName;
                // The returned dialog is kept so onActivityResult and onWindowFocusChanged can
                // forward events to it.
                keepWineInfoInputDialog = DialogUtils.showKeepWineInputDialog(this , params);
                break;
            }
            case R.id.addPositionTv: //添加位置
                if(ClickUtils.isFastDoubleClick()){
                    return;
                }
                // The dialog stays open on invalid input; it is dismissed only once a new,
                // non-empty name passes the checks below.
                DialogUtils.showComInputDialog(this, FyRes.INSTANCE.getString(R.string.dialogs_add_location), FyRes.INSTANCE.getString(R.string.dialogs_input_store_location), 4,
                        new CommonInputDialog.InputListener() {
                    @Override
                    public void inputCallback(Dialog dialog, String content) {
                        if(TextUtils.isEmpty(content)){
                            AppInfoUtils.toast(FyRes.INSTANCE.getString(R.string.dialogs_input_store_location));
                            return;
                        }
                        // Duplicate check uses exact equals against the loaded names, so "A1" and
                        // "a1" count as different positions.
                        for (KeepWinePositionModel model :keepWinePositionModels){
                            if(content.equals(model.cabinetName)){
                                AppInfoUtils.toast(FyRes.INSTANCE.getString(R.string.dialogs_store_location_exist));
                                return;
                            }
                        }
                        // createWinePlace takes a list, so the single new name is wrapped in a
                        // one-element list.
                        List<String> list = new ArrayList<>();
                        list.add(content);
                        dialog.dismiss();
                        createWinePlace(list);
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    protected void initViews() {
        // Defaults to false when the activity is started without the extra.
        isTakeWine = getIntent().getBooleanExtra(TAKE_WINE , false);
        winePlaceRw = findViewById(R.id.winePlaceRw);
        placeInfoRw = findViewById(R.id.placeInfoRw);
        RecyclerViewUitl.setVertcal(winePlaceRw);
        RecyclerViewUitl.setVertcal(placeInfoRw);
        bottomView = findViewById(R.id.bottomView);
        noRecordDataView = findViewById(R.id.noRecordDataView);
        findViewById(R.id.addPositionTv).setOnClickListener(this);
        findViewById(R.id.backBtn).setOnClickListener(this);
        deleteTv =  findViewById(R.id.deleteTv);
        deleteTv.setOnClickListener( this );
        confirmBtn =  findViewById(R.id.confirmBtn);
        confirmBtn.setOnClickListener( this );
        // The bottom bar holding the confirm button appears only in take-wine mode.
        bottomView.setVisibility( isTakeWine? View.VISIBLE : View.GONE );
        placeAdapter = new QuickAdapter<KeepWinePositionModel>(keepWinePositionModels) {
            @Override
            public int getLayoutId(int layoutPosition) {
                return R.layout.item_wine_place;
            }

            @Override
            public void convert(VH holder, KeepWinePositionModel data, int position) {
                final TextView  placeCb = holder.getView(R.id.plcaeCb);
                final ImageView  deleteIv = holder.getView(R.id.deleteIv);
                placeCb.setSelected(data.isCheck);
                placeCb.setText(data.cabinetName);
                // Delete icons are shown on every row together, because they depend on the shared
                // isLongClick flag rather than on the row.
                if(isLongClick){
                    deleteIv.setVisibility(View.VISIBLE);
                    deleteIv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // An empty position is deleted at once; one that still holds products
                            // first asks for confirmation. Either path reports back through
                            // onDataListener.
                            if( data.detailList.isEmpty() ) {
                                DataManager.getInstance().deleteWinePlace((int) data.cabinetNo, onDataListener);
                            } else {
                                CommomDialog dialog = new CommomDialog( holder.itemView.getContext() , I18nUtils.getString(R.string.gai_wei_zhi_you_cun_fang_shang_pin_dque_ding_shan_chu_gai_wei_zhi_ma_j) );
                                dialog.setNegativeButton(I18nUtils.getString(R.string.cancel))
                                      .setPositiveButton(I18nUtils.getString(R.string.que_ding) )
                                      .setListener(new CommomDialog.OnCloseListener() {
                                          @Override
                                          public void onClick(Dialog dialog, boolean confirm) {
                                              // The dismiss failure is caught only so that the
                                              // delete request below still runs.
                                              try {
                                                  dialog.dismiss();
                                              } catch (Exception e) {
                                                  e.printStackTrace();
                                              }
                                              if(confirm){
                                                  DataManager.getInstance().deleteWinePlace((int) data.cabinetNo, onDataListener);
                                              }
                                          }
                                      });
                                dialog.show();
                            }
                        }
                    });
                }else{
                    deleteIv.setVisibility(View.GONE);
                    // Clears the listener as well as hiding the icon, so a recycled view cannot
                    // trigger a delete left over from delete mode.
                    deleteIv.setOnClickListener(null);
                }
                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // A long press on any row toggles delete mode, and the full redraw shows
                        // or hides every delete icon.
                        isLongClick = !isLongClick;
                        notifyDataSetChanged();
                        return true;
                    }
                });
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Selection is compared by cabinetNo. For example, with A (1, checked) and
                        // B (2), tapping B unchecks A, checks B and copies B's detailList into the
                        // product list. Tapping A again only redraws.
                        if(currentModel != null
                                && currentModel.cabinetNo != data.cabinetNo ){
                            currentModel.isCheck = false;
                            data.isCheck = true ;
                            currentModel = data;
                            notifyDataSetChanged();
                            keepWineProducts.clear();
                            keepWineProducts.addAll(currentModel.detailList);
                            noRecordDataView.setVisibility(keepWineProducts.isEmpty() ? View.VISIBLE :View.GONE);
                            productAdapter.notifyDataSetChanged();
                        }else{
                            notifyDataSetChanged();
                        }
                    }
                });
            }
        };
        // Only the product list gets a one-unit black divider.
        placeInfoRw.addItemDecoration(new RecycleViewDivider(this, RecyclerView.VERTICAL,1, ContextCompat.getColor(this,R.color.black)));
        productAdapter = new QuickAdapter<KeepWinePositionModel.KeepWineProduct>(keepWineProducts){
            @Override
            public int getLayoutId(int layoutPosition) {
                return R.layout.item_wine_place_product_infos;
            }

            @Override
            public void convert(VH holder, KeepWinePositionModel.KeepWineProduct data, int position) {
                holder.setText(R.id.productNameTv ,data.goodsName);
                // The unit is shown in brackets after the product name, for example "(bottle)".
                holder.setText(R.id.unitTv ,"("+data.goodsUnit+")");
                holder.setText(R.id.numTv ,data.keepNumber+"");
                holder.setText(R.id.alreadyGetNumTv ,data.takenNumber+"");
                holder.setText(R.id.canGetNumTv ,data.remainNumber+"");
            }
        };
        winePlaceRw.setAdapter(placeAdapter);
        placeInfoRw.setAdapter(productAdapter);
        // Starts the first fetch once both adapters are attached, so the response has lists to
        // fill.
        loadKeepWinePosition();
    }

    private void createWinePlace( List<String> list ){
        DataManager.getInstance().createWinePlace(list, new OnDataListener() {
            @Override
            public void callBack(HttpStatus httpStatus) {
                // On success the response object becomes the whole new position list through
                // handelData.
                if(httpStatus.success){
                    handelData(httpStatus.obj);
                }else{
                    AppInfoUtils.toast(FyRes.INSTANCE.getString(R.string.dialogs_add_location_fail));
                }
                // Closes the shared loading dialog whether the request succeeded or failed.
                ActivityManager.getInstance().dismissDialog();
            }
        });
    }

    /**
     * Refills both shared lists from a server response and resets the selection to the first
     * position.
     */
    private void handelData(Object obj){
        keepWinePositionModels.clear();
        keepWineProducts.clear();
        // obj must be a collection of KeepWinePositionModel; anything else fails at this unchecked
        // cast.
        keepWinePositionModels.addAll((Collection<? extends KeepWinePositionModel>) obj);
        // With no positions, the empty view prompts the user to add one. Otherwise it is used to
        // report that the selected position holds nothing.
        if(keepWinePositionModels.isEmpty()){
            winePlaceRw.setVisibility(View.GONE);
            noRecordDataView.setNoDataTv(I18nUtils.getString(R.string.nin_hai_mei_you_tian_jia_cun_fang_wei_zhi));
        }else{
            winePlaceRw.setVisibility(View.VISIBLE);
            noRecordDataView.setNoDataTv(I18nUtils.getString(R.string.dang_qian_cun_fang_wei_zhi_shi_kong_de));
            // Selection always returns to the first position after a refresh, even if another row
            // was selected before.
            this.currentModel = keepWinePositionModels.get(0);
            this.currentModel.isCheck = true;
            keepWineProducts.addAll(currentModel.detailList);
        }
        // The empty view shows when there are no positions or when the first position has no
        // products.
        noRecordDataView.setVisibility(keepWineProducts.isEmpty()? View.VISIBLE :View.GONE);
        // Every refresh leaves delete mode, so the delete icons are hidden again.
        isLongClick = false ;
        placeAdapter.notifyDataSetChanged();
        productAdapter.notifyDataSetChanged();
    }

    private void loadKeepWinePosition(){
        ActivityManager.getInstance().showDialog();
        DataManager.getInstance().loadKeepWinePositionList(new OnDataListener() {
            @Override
            public void callBack(HttpStatus httpStatus) {
                if(httpStatus.success){
                    if( TextUtils.isEmpty( oldPlace) ){
                        List<KeepWinePositionModel> oldModels = (List<KeepWinePositionModel>) httpStatus.obj;
                        List<KeepWinePositionModel> models = new ArrayList<>();
                        for(KeepWinePositionModel model: oldModels){
                            if( oldPlace.equals( model.cabinetName ) ){
                                models.add(0 ,model);
                            }
                        }
                    }
                    handelData(httpStatus.obj);
                }else{
                    AppInfoUtils.toast(httpStatus.msg);
                }
                ActivityManager.getInstance().dismissDialog();
            }
        });
    }

    /**
     * Shared callback for both delete paths in the position adapter; a successful delete redraws
     * from the list in the response.
     */
    OnDataListener onDataListener = new OnDataListener() {
        @Override
        public void callBack(HttpStatus httpStatus) {
            if(httpStatus.success){
                handelData(httpStatus.obj);
            }else{
                AppInfoUtils.toast(FyRes.INSTANCE.getString(R.string.dialogs_delete_location_fail));
            }
            ActivityManager.getInstance().dismissDialog();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded only once a confirm has created the input dialog; before that, results are
        // ignored here.
        if(keepWineInfoInputDialog != null ){
            keepWineInfoInputDialog.onActivityResult(requestCode , resultCode , data );
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Window focus changes are passed to the dialog's image-picking delegate when one exists.
        if(keepWineInfoInputDialog != null && keepWineInfoInputDialog.getPickImgDetegate() != null){
            keepWineInfoInputDialog.getPickImgDetegate().onWindowFocusChanged(hasFocus);
        }
    }

    /**
     * Entry point for this screen; isTakeWine decides whether the confirm bar is shown.
     */
    public static void toThere( Context context , boolean isTakeWine )  {
        Intent intent = new Intent( context , SelectWinePosActivitiy.class)  ;
        intent.putExtra( TAKE_WINE , isTakeWine )  ;
        context.startActivity( intent );
    }
}
