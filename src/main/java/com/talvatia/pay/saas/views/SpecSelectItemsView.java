/*
 * Renders one spec item of a product as a row with its name, a count, and plus and minus buttons.
 * setData stores the row index and the three models, then redraws the row. The plus and minus
 * clicks change specItemModel.count in place and clamp it, pass the spec's item group to
 * ProductUtils.specItemCountUpdate, notify the listener and redraw. Tapping the name only forwards
 * to onSpecItemEdit. setData must run before any click, because onClick and updateInfo read the
 * models without null checks.
 */
package com.talvatia.pay.saas.views;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.ProductSpecModel;
import com.talvatia.pay.saas.model.SpecItemModel;
import com.talvatia.pay.saas.utils.ProductUtils;
import com.talvatia.pay.saas.utils.StringHelp;

import java.util.List;

public class SpecSelectItemsView extends LinearLayout implements View.OnClickListener {

    private View rootView;
    private TextView nameTv, countTv;
    private ImageView addIv, removeIv;
    private ProductModel productModel;
    private ProductSpecModel productSpecModel;
    private SpecItemModel specItemModel;
    private TextView selectedTagTv;
    private View countLayout;
    private int index;

    public SpecSelectItemsView(Context context) {
        this(context, null);
    }

    public SpecSelectItemsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }


    private void initView() {
        // Inflating with this view as the parent attaches the layout's children here and returns
        // this view, so the lookups below search this row's own children.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_spec_select_item_view, this);
        countLayout = rootView.findViewById(R.id.countLayout);
        selectedTagTv = rootView.findViewById(R.id.selectedTagTv);
        addIv = rootView.findViewById(R.id.addIv);
        removeIv = rootView.findViewById(R.id.removeIv);
        nameTv = rootView.findViewById(R.id.nameTv);
        countTv = rootView.findViewById(R.id.countTv);

        addIv.setOnClickListener(this);
        removeIv.setOnClickListener(this);
        nameTv.setOnClickListener(this);
        // setFlags replaces the whole flag set with the underline flag, which clears
        // anti-aliasing; the next line turns anti-aliasing back on.
        nameTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        nameTv.getPaint().setAntiAlias(true);
    }

    public View getCountLayout() {
        return countLayout;
    }

    /**
     * productSpecModel and specItemModel must be non-null, and specItemModel.productModel must be
     * set, because updateInfo dereferences all of them straight away.
     */
    public void setData(int index, ProductModel productModel, ProductSpecModel productSpecModel, SpecItemModel specItemModel) {
        this.index = index;
        this.productModel = productModel;
        this.productSpecModel = productSpecModel;
        this.specItemModel = specItemModel;
        updateInfo();
    }

    private OnSpecItemCountListener onSpecItemCountListener;

    public void setOnSpecItemCountListener(OnSpecItemCountListener onSpecItemCountListener) {
        this.onSpecItemCountListener = onSpecItemCountListener;
    }

    private void updateInfo() {
        // Only the first row shows the selected tag. The other rows use INVISIBLE rather than
        // GONE, so they keep the tag's space and the rows stay aligned.
        selectedTagTv.setVisibility(index == 0 ? VISIBLE : INVISIBLE);

        countTv.setText(StringHelp.formatDoubleCount(specItemModel.count));
        // The counter appears only when the spec allows more than one choice; with a select count
        // of 1 or less the row has no counter. With a select count of 3 and a count of 3, the add
        // icon turns gray.
        if (productSpecModel.getSelectCount() > 1) {
            countLayout.setVisibility(VISIBLE);
            addIv.setImageResource(productSpecModel.getSelectCount() == specItemModel.count ? R.mipmap.round_add_gray : R.mipmap.icon_add_type);
        } else {
            countLayout.setVisibility(GONE);
        }
        // A positive package number is appended to the spec name after " x ", formatted the same
        // way as the count.
        if (specItemModel.getPackageNumber() > 0) {
            nameTv.setText(specItemModel.productModel.getProductSpecName() + " x " + StringHelp.formatDoubleCount(specItemModel.getPackageNumber()));
        } else {
            nameTv.setText(specItemModel.productModel.getProductSpecName());
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.nameTv) {
            if (onSpecItemCountListener != null) {
                onSpecItemCountListener.onSpecItemEdit(productModel, productSpecModel, specItemModel);
            }
        } else if (id == R.id.addIv) {
            // Adding is capped at the spec's select count: with a select count of 3 and a count of
            // 3, the count becomes 4 and then goes back to 3. updateCount may lower it further to
            // the max count.
            specItemModel.count += 1;
            if (specItemModel.count >= productSpecModel.getSelectCount()) {
                specItemModel.count = productSpecModel.getSelectCount();
            }
            updateCount();
        } else if (id == R.id.removeIv) {
            // Removing never takes the count below zero.
            specItemModel.count -= 1;
            if (specItemModel.count <= 0) {
                specItemModel.count = 0;
            }
            updateCount();
        }
    }


    /**
     * Floors the count at zero and caps it at getMaxCount. It then refreshes the item's product
     * UUID, lets ProductUtils update the spec's item group, tells the listener and redraws. The
     * listener therefore sees counts after both clamps and the group update.
     */
    private void updateCount() {
        if (specItemModel.count <= 0) {
            specItemModel.count = 0;
        }
        if (specItemModel.count >= productSpecModel.getMaxCount()) {
            specItemModel.count = productSpecModel.getMaxCount();
        }
        if (specItemModel.productModel != null) {
            specItemModel.productModel.refreshUUID(0);
        }
        // The sibling items of this spec are fetched from the product's selections by spec id. The
        // changed item is passed in with them so that specItemCountUpdate can adjust the group.
        List<SpecItemModel> itemModels = productModel.getSelectSpecItems().get(productSpecModel.getSpecId());
        ProductUtils.specItemCountUpdate(productSpecModel, itemModels, specItemModel);



        if (onSpecItemCountListener != null) {
            onSpecItemCountListener.onSpecCountChange(productModel, productSpecModel, specItemModel);
        }
        updateInfo();

    }

    /**
     * onSpecItemEdit fires when the name is tapped. onSpecCountChange fires after each add or
     * remove, once the counts have been updated.
     */
    public interface OnSpecItemCountListener {

        void onSpecItemEdit(ProductModel productModel, ProductSpecModel productSpecModel, SpecItemModel specItemModel);

        void onSpecCountChange(ProductModel productModel, ProductSpecModel productSpecModel, SpecItemModel specItemModel);
    }
}
