/*
 * Renders CartActionModel entries as tappable action rows, each with text, a left icon, an
 * optional arrow and a divider, and passes taps to an OnOrderItemListener. bindItemView loads the
 * row's views into shared fields and then calls setData and setListener, which read those fields,
 * so that order must hold. The divider is left out after the final row.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.model.CartActionModel;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.views.recyclerview.BaseAdapter;
import com.talvatia.pay.saas.views.recyclerview.BaseHolder;
import com.talvatia.pay.translate.I18nUtils;

import java.util.List;

/**
 * 类名： OrderActionsAdapter <br>
 * 功能描述： 功能,记录操作列表 <br>
 **/

public class OrderActionsAdapter extends BaseAdapter<CartActionModel> {
    /**
     * These view fields hold only the row most recently bound; every bindItemView call overwrites
     * them.
     */
    private TextView textView;
    private LinearLayout cartActionLl;
    private Context context;
    private OnOrderItemListener onOrderItemListener;
    private View lineView;
    private ImageView jtIv;

    public OrderActionsAdapter(Context context, List<CartActionModel> dataList, int layoutId,OnOrderItemListener onOrderItemListener) {
        super(dataList, layoutId);
        this.context = context;
        this.onOrderItemListener = onOrderItemListener;
    }

    @Override
    protected void bindItemView(int position, final BaseHolder<CartActionModel> holder, final CartActionModel item) {
        textView = (TextView) holder.getView(R.id.textView);
        cartActionLl = (LinearLayout) holder.getView(R.id.cartActionLl);
        lineView = holder.getView(R.id.lineView);
        jtIv = (ImageView) holder.getView(R.id.jtIv);
        setData(item);
        setListener(item);
        if(position==mList.size()-1){
            lineView.setVisibility(View.GONE);
        } else {
            lineView.setVisibility(View.VISIBLE);
        }

    }

    private void setListener(final CartActionModel cartActionModel) {
        cartActionLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that ClickUtils.isFastDoubleClick reports as too quick are dropped before
                // the listener is told.
                if(ClickUtils.isFastDoubleClick()){
                    return;
                }

                // The listener may be null, in which case taps do nothing. item.enable is not
                // checked here; it only affects opacity.
                if(null!=onOrderItemListener){
                    onOrderItemListener.onItemClick(cartActionModel);
                }
            }
        });

    }

    private void setData(CartActionModel item) {
        textView.setText(item.text);
        // item.icon becomes the left drawable; the zeros leave the other sides empty.
        textView.setCompoundDrawablesWithIntrinsicBounds(item.icon,0,0,0);
        cartActionLl.setAlpha(item.enable?1.0f:0.6f);


        if(item!=null&&!TextUtils.isEmpty(item.text)){
            // The arrow shows when the text contains any of five localized strings, so it follows
            // the wording of the current language.
            if(item.text.contains(I18nUtils.getString(R.string.tui_cai))||item.text.contains(I18nUtils.getString(R.string.pi_liang))||item.text.contains(I18nUtils.getString(R.string.zhuan_cai))
                    ||item.text.contains(I18nUtils.getString(R.string.product_free))||item.text.contains(I18nUtils.getString(R.string.da_zhe))){
                jtIv.setVisibility(View.VISIBLE);
            }else {
                jtIv.setVisibility(View.GONE);
            }
        } else {
            jtIv.setVisibility(View.GONE);
        }
    }





    public interface OnOrderItemListener{
        void onItemClick(CartActionModel item);
    }
}
