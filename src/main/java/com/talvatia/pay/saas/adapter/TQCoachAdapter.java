/*
 * Binds coach records (MechanicModel) into rows showing name, service type, price, work state,
 * busy status and avatar. The constructor loads service products once into a map keyed by goods
 * id. Each bound row looks up its coach's first goods id in that map to fill type name, price and
 * unit. setDataList and setSelectedIndex redraw every row, and a tap forwards the row's bound
 * index to the registered multi-click listener. Cart membership is read from ShopCartManager at
 * bind time, so a badge changes only when the row is rebound.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.listener.OnItemActionListener;
import com.talvatia.pay.saas.listener.OnItemMultiClickListener;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.MechanicModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.ProductSpecModel;
import com.talvatia.pay.saas.permission.AppPermissionHelps;
import com.talvatia.pay.saas.utils.GlideHelp;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.talvatia.pay.saas.constants.AppConst;

public class TQCoachAdapter  extends RecyclerView.Adapter<TQCoachAdapter.BaseViewHolder> {

    private int scenesType;
    private OnItemMultiClickListener onItemClickListener;
    private boolean isCanEditProductPrice;
    private boolean isCanEditProductInfo;
    private Context context;
    OnItemActionListener onActionListener;
    private int selectedIndex=0;
    boolean showPrice = AppPermissionHelps.actionCheckPermission("501138");//是否展示价格

    private boolean supportSelectedShow = false;

    /**
     * Optional map from goods id to ordered quantity; the lookup helpers treat a null or empty map
     * as zero for every id.
     */
    private Map<Long,Double> orderProductCountData;

    /**
     * Service products keyed by goods id; stays null when the product store returns null, and rows
     * then show no type, price or unit.
     */
    private Map<Long, ProductModel> typeMap;

    public TQCoachAdapter(Context context) {
        this.context = context;
        initTypes();
    }

    List<MechanicModel> dataList;

    /**
     * Keeps the list by reference and redraws every row; a null list gives zero items.
     */
    public void setDataList(List<MechanicModel> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();

    }

    /**
     * Runs only from the constructor, so service products added to the store later are not seen by
     * this adapter instance.
     */
    private void initTypes() {
        List<ProductModel> services = SqliteProductManager.getInstance().findServiceProducts();
        if (services != null) {
            typeMap = new HashMap<>();
            for (ProductModel s : services) {
                typeMap.put(s.getGoodsId(), s);
            }
        }
    }

    //设置点击事件
    public void setOnItemClickListener(OnItemMultiClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    /**
     * 是否支持选中/加车后显示
     *
     */
    public void supportSelectedShow(boolean value) {
        this.supportSelectedShow = value;
    }

    /**
     * Stored without a refresh; the counts are read only through the lookup helpers below.
     */
    public void setOrderProductCountData(Map<Long, Double> orderProductCountData) {
        this.orderProductCountData = orderProductCountData;
    }


    /**
     * A plain product returns its own goods id's count. A parent product first makes sure its spec
     * list holds child goods, parsing them when the list is null, empty or its first entry is not
     * a child, then adds each child's count. For children 11 and 12 with counts 2 and 1.5, the
     * result is 3.5.
     */
    private double getOrderProductCountByProduct(ProductModel product) {
        double result = 0;
        if (product == null || orderProductCountData == null || orderProductCountData.isEmpty())
            return result;
        if (!product.isParentProduct()) {
            result = getOrderProductCountByGoodsID(product.getGoodsId());
        } else {
            if (product.getSpecList()==null||product.getSpecList().isEmpty()||!product.getSpecList().get(0).isChildGoods())
                product.parseChildProducts();
            if (product.getSpecList()!=null && !product.getSpecList().isEmpty()) {
                List<ProductSpecModel> childs = product.getSpecList();
                for (ProductSpecModel child: childs) {
                    result += getOrderProductCountByGoodsID(child.getGoodsId());
                }
            }
        }
        return result;
    }

    private double getOrderProductCountByGoodsID(long goodsId) {
        if (orderProductCountData == null || orderProductCountData.isEmpty())
            return 0d;
        // A missing key and a stored null both give zero.
        Double count = orderProductCountData.get(goodsId);
        return count == null ? 0 : count;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout_tq_coach, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }



    @Override
    public int getItemViewType(int position) {
        int result = super.getItemViewType(position);
        return result;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // The holder reads the model from dataList by position, so dataList must be set before
        // rows bind.
        holder.update(position);
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    public void setCanType(boolean isCanEditProductPrice, boolean isCanEditProductInfo) {
        this.isCanEditProductPrice = isCanEditProductPrice;
        this.isCanEditProductInfo = isCanEditProductInfo;
    }

    public void setOnActionListener(OnItemActionListener onActionListener) {
        this.onActionListener = onActionListener;
    }

    private boolean isOrderScenesType() {
        return AppConst.ShopCartScenes.ORDER_PRODUCT_SCENES == scenesType;
    }

    /**
     * Holds the bound position and model; the click listener reads mIndex when tapped, so it
     * reports the row's latest binding rather than the one at creation.
     */
    public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

        protected MechanicModel model;
        protected int mIndex = 0;

        public BaseViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        public void update(int index) {
            // A position past the current list end is ignored, leaving the previously bound model
            // in place.
            if (index >= dataList.size()) {
                return;
            }
            this.mIndex = index;
            model = dataList.get(mIndex);

        }

        protected View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null)
                    onItemClickListener.onItemClick(mIndex,view);
            }
        };
    }

    public class MyViewHolder extends TQCoachAdapter.BaseViewHolder {
        View.OnLongClickListener onLongClickListener = new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (onItemClickListener != null)
                    onItemClickListener.onItemLongClick(TQCoachAdapter.this, mIndex);
                return true;
            }
        };
        ImageView picIv;
        TextView nameTv;
        TextView priceTv,tvNotWork;
        TextView unitTv;
        TextView orderedCountImage;
        View pirceLl;

        TextView coachType,coachStatus;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            picIv = itemView.findViewById(R.id.picIv);
            nameTv = itemView.findViewById(R.id.nameTv);
            priceTv = itemView.findViewById(R.id.priceTv);
            pirceLl = itemView.findViewById(R.id.pirceLl);
            tvNotWork = itemView.findViewById(R.id.tvNotWork);//已下班
            unitTv = itemView.findViewById(R.id.tv_unit);
            coachType = itemView.findViewById(R.id.tv_coach_type);
            coachStatus = itemView.findViewById(R.id.tv_coach_status);
            orderedCountImage = itemView.findViewById(R.id.orderedCountImage);

            // Taps on the row view go through the base listener, which passes the bound index and
            // the tapped view on.
            itemView.setOnClickListener(onClickListener);
        }

        @Override
        public void update(int index) {
            if (index >= dataList.size()) {
                return;
            }
            super.update(index);

            if (model==null){
                return;
            }
            picIv.setVisibility(View.VISIBLE);
            nameTv.setText(model.getUserName());
            // Type, price and unit are cleared first because holders are reused; they stay blank
            // when no service product matches the coach.
            coachType.setText("");
            priceTv.setText("");
            unitTv.setText("");
            if (typeMap != null) {
                if ( model.getGoodsIdList() != null && !model.getGoodsIdList().isEmpty()){
                    // Only the first goods id in the coach's list decides the shown type, price
                    // and unit.
                    ProductModel type = typeMap.get(model.getGoodsIdList().get(0));
                    if (type != null){
                        coachType.setText(type.getGoodsName());
                        priceTv.setText(StringHelp.formatSymbolMoneyFen(type.getCashierDisAmt()));
                        // A duration above zero other than 1 is printed before the unit. Duration
                        // 2 gives "/2" plus the unit, while 0, 1 or a negative value gives "/"
                        // plus the unit alone.
                        unitTv.setText("/" + (type.getPriceDuration() > 0 && type.getPriceDuration() != 1 ? type.getPriceDuration() : "") + type.getStockUnitMainLanguage());
                    }
                }
            }

            //判断该商品是否已经加入购物车
            boolean isInCart = ShopCartManager.getInstance().getCartCoachCount(model.getMechanicId()) > 0;
            // The ordered badge shows whenever the cart counts at least one entry for this coach's
            // mechanic id, and is removed from layout otherwise.
            if (isInCart){
                orderedCountImage.setVisibility(View.VISIBLE);
            }else {
                orderedCountImage.setVisibility(View.GONE);
            }

            // Only a work state of exactly "1" hides the off-duty label; any other value, null
            // included, shows it.
            if (!"1".equals(model.getWorkState())){
                tvNotWork.setVisibility(View.VISIBLE);//已下班
            }else {
                tvNotWork.setVisibility(View.GONE);
            }
            // Status "01" picks the busy drawable, opaque red text and the fu_wu_zhong string; any
            // other status picks the available drawable, the other color and kong_xian_zhong.
            coachStatus.setBackground(context.getDrawable(model.getAssistantStatus().equals("01") ?  R.drawable.bg_coach_status_busy: R.drawable.bg_coach_status_available));
            coachStatus.setTextColor(model.getAssistantStatus().equals("01") ?   0xFFFF0000 : 0xFF04BD6E);
            coachStatus.setText(I18nUtils.getString(model.getAssistantStatus().equals("01") ? R.string.fu_wu_zhong : R.string.kong_xian_zhong));

            // An empty avatar string loads the local coach placeholder; otherwise the avatar loads
            // with a placeholder while pending and an error image on failure. Both listener
            // callbacks return false, so Glide still applies the result or error image to the view
            // itself.
            RequestOptions requestOptions = new RequestOptions().error(R.mipmap.pic_new_smalls).placeholder(R.drawable.tq_product_placeholder);
            GlideHelp.requestManager().load(model.getHeadPortrait().equals("") ?  R.mipmap.ic_coach_ph : model.getHeadPortrait())
                    .apply(requestOptions).listener(new RequestListener() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                    return false;
                }
            }).into(picIv);

        }
    }
}
