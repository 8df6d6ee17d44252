/*
 * Lets the user pick cart items to mark for hurrying or for packaging, then writes the choice back
 * into the shared cart. initViews flattens the ShopCartManager list into parallel row lists:
 * productList holds display copies, isChildList flags set-meal sub-item rows, subProductRefs and
 * parentCartRefs keep the originals behind child rows, and selectSet holds selected row indexes.
 * The adapter and MyHolder draw rows from these lists, and row clicks keep parent and child
 * selections consistent. confirm maps every row back to its cart entry by counting rows, sets the
 * flags, posts a ShopCartMessage on EventBus and closes. Child rows exist only in hurry mode, and
 * an optional package index narrows the list to one set-meal entry.
 */
package com.talvatia.pay.saas.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.CustomApplicaiton;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.message.ShopCartMessage;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class WaitRingActivity extends BaseActivity {

    public final static int ACTION_WAIT_RING = 1;  // 催菜
    public final static int ACTION_PACKAGE = 2;    // 打包
    /**
     * Intent extra for the cart index of a single set meal; -1 means the whole cart is listed.
     */
    public final static String EXTRA_PACKAGE_INDEX = "packageIndex";

    private int actionType;

    private View allSelectLl;
    private ImageView allSelectIv;

    private ListView selectListView;

    private List<ProductModel> tempList = new ArrayList<>();

    /**
     * Display copies, so toggling selections never touches the cart until confirm writes the flags
     * back.
     */
    private List<ProductModel> productList = new ArrayList<>();
    /**
     * Same length as productList; each parent row is immediately followed by its contiguous child
     * rows, which the neighbour scans in confirm and the click handlers depend on.
     */
    private List<Boolean> isChildList = new ArrayList<>();
    /**
     * Holds entries only for child rows, in row order, so the n-th child row maps to the n-th
     * entry via getChildIndex.
     */
    private List<ProductModel> subProductRefs = new ArrayList<>();   // 子商品对应的原始数据
    private List<CartProductModel> parentCartRefs = new ArrayList<>();
    private static final int VIEW_TYPE_PARENT = 0;
    private static final int VIEW_TYPE_CHILD = 1;

    /**
     * Indexes into productList, covering both parent and child rows.
     */
    private Set<Integer> selectSet = new HashSet<>();

    private int packageIndex = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        actionType = getIntent().getIntExtra("actionType", ACTION_WAIT_RING);
        // Both extras are read before view setup because row building and confirm branch on them.
        packageIndex = getIntent().getIntExtra(EXTRA_PACKAGE_INDEX, -1);
        setContentView(R.layout.activity_wait_ring);
    }

    @Override
    protected void initViews() {
        findViewById(R.id.backBtn).setOnClickListener(this);
        findViewById(R.id.confirmTv).setOnClickListener(this);

        allSelectLl = findViewById(R.id.allSelectLl);
        allSelectIv = (ImageView)findViewById(R.id.selectIv);
        allSelectLl.setOnClickListener(this);

        selectListView = (ListView)findViewById(R.id.selectListView);

        List<CartProductModel> sourceList = getSourceList();
        // A requested set meal that is missing or not a package yields an empty list, so the
        // screen closes with nothing to show.
        if (packageIndex >= 0 && sourceList.isEmpty()) {
            finish();
            return;
        }

        // Clearing first keeps a repeated call from appending duplicate rows and stale selections.
        tempList.clear();
        productList.clear();
        isChildList.clear();
        subProductRefs.clear();
        parentCartRefs.clear();
        selectSet.clear();

        for (int i = 0; i < sourceList.size(); i++) {
            CartProductModel pm = sourceList.get(i);
            // Only the hurry flag, package flag and display name are copied into the row model.
            ProductModel productModel = new ProductModel();
            productModel.setDishHasHurried(pm.getProductModel().getDishHasHurried());
            productModel.setDishHasPackage(pm.getProductModel().getDishHasPackage());
            productModel.setProductSpecName(pm.getProductModel().getProductSpecName());
            productList.add(productModel);
            isChildList.add(false);

            if (actionType == ACTION_WAIT_RING) {
                if (productModel.isWaitCall()) {
                    // productList.size() - 1 is the index of the row just appended.
                    selectSet.add(productList.size() - 1);
                }
                // Child rows are added only in hurry mode; in package mode every row is a parent,
                // so the row index equals the cart index.
                if (pm.getProductModel().isPackage() && pm.getPckProductList() != null) {
                    for (CartProductModel pckProduct : pm.getPckProductList()) {
                        ProductModel pckProductModel = new ProductModel();
                        pckProductModel.setDishHasHurried(pckProduct.getProductModel().getDishHasHurried());
                        pckProductModel.setProductSpecName(pckProduct.getProductModel().getProductSpecName());
                        productList.add(pckProductModel);
                        isChildList.add(true);
                        subProductRefs.add(pckProduct.getProductModel());
                        parentCartRefs.add(pm);
                        if (pckProductModel.isWaitCall()) {
                            selectSet.add(productList.size() - 1);
                        }
                    }
                }
            } else if (actionType == ACTION_PACKAGE) {
                if (productModel.isDishPackage()) {
                    selectSet.add(productList.size() - 1);
                }
            }
        }

        // Example: a set meal with two items followed by a plain dish gives rows [P, C, C, P], so
        // parentCount is 2 and the all-select icon lights only if rows 0 and 3 are both selected.
        int parentCount = 0;
        for (Boolean b : isChildList) {
            if (!b) {
                parentCount++;
            }
        }
        int selectedParent = 0;
        for (Integer index : selectSet) {
            if (index < isChildList.size() && !isChildList.get(index)) {
                selectedParent++;
            }
        }
        if (selectedParent == parentCount && parentCount > 0) {
            allSelectIv.setSelected(true);
        }

        selectListView.setAdapter(adapter);

        if (actionType == ACTION_PACKAGE) {
            ((TextView) findViewById(R.id.tvTitle)).setText(I18nUtils.getString(R.string.da_bao_2));
            ((TextView) findViewById(R.id.confirmTv)).setText(R.string.confirm);
        }
    }

    /**
     * Two view types make the ListView hand back a recycled view of the same layout, so the holder
     * stored in its tag matches the row kind.
     */
    BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return productList.size();
        }

        @Override
        public Object getItem(int position) {
            return productList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            if (position < isChildList.size() && isChildList.get(position)) {
                return VIEW_TYPE_CHILD;
            }
            return VIEW_TYPE_PARENT;
        }
        @Override
        public View getView(int position,View convertView,ViewGroup parent) {
            ProductModel productModel = productList.get(position);
            boolean isChild = position < isChildList.size() && isChildList.get(position);
            if (convertView == null) {
                int layoutId = isChild ? R.layout.item_wait_ring_child : R.layout.item_wait_ring;
                convertView = LayoutInflater.from(WaitRingActivity.this).inflate(layoutId, null);
                MyHolder holder = new MyHolder(convertView);
                // Index and model are reassigned on every bind because a recycled view may now
                // show a different row.
                holder.index = position;
                holder.model = productModel;
                holder.update();
            }else {
                MyHolder holder = (MyHolder)convertView.getTag();
                holder.index = position;
                holder.model = productModel;
                holder.update();
            }
            return convertView;
        }
    };

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.backBtn) {
            finish();
        } else if (id == R.id.allSelectLl) {
            // Selecting all adds every row, children included; deselecting clears the set
            // entirely.
            boolean isSelected = allSelectIv.isSelected();
            if (isSelected) {
                selectSet.clear();
                allSelectIv.setSelected(false);
            } else {
                for (int i = 0; i < productList.size(); i++) {
                    selectSet.add(i);
                }
                allSelectIv.setSelected(true);
            }
            adapter.notifyDataSetChanged();
        } else if (id == R.id.confirmTv) {
            confirm();
        }
    }

    /**
     * Fetches the source list again and relies on the cart being unchanged since initViews, so
     * that counted row positions still match cart positions.
     */
    private void confirm() {
        List<CartProductModel> sourceList = getSourceList();
        for (int i = 0; i < productList.size(); i++) {
            boolean child = isChildList.get(i);
            if (child) {
                if (actionType == ACTION_WAIT_RING) {
                    // With rows [P, C, C, P], row 2 has one child row before it, so it maps to
                    // subProductRefs[1].
                    ProductModel subRef = subProductRefs.get(getChildIndex(i));
                    subRef.setDishHasHurried(selectSet.contains(i) ? "2" : "0");
                }
            } else {
                // With rows [P, C, C, P], row 3 has one parent row before it, so it maps to cart
                // entry 1.
                int originalIndex = getOriginalIndex(i);
                if (actionType == ACTION_WAIT_RING) {
                    CartProductModel pm = sourceList.get(originalIndex);
                    if (pm.getProductModel().isPackage()) {
                        // 套餐仅在有子商品且全部选中时标记
                        boolean hasChildren = false;
                        boolean allChildrenSelected = true;
                        // Scans the contiguous child rows directly after this parent and stops at
                        // the next parent or the end.
                        for (int k = i + 1; k < productList.size() && isChildList.get(k); k++) {
                            hasChildren = true;
                            if (!selectSet.contains(k)) {
                                allChildrenSelected = false;
                            }
                        }
                        // A set meal with no sub-items is always written as "0", whatever its own
                        // row's selection.
                        pm.getProductModel().setDishHasHurried((hasChildren && allChildrenSelected) ? "2" : "0");
                    } else {
                        pm.getProductModel().setDishHasHurried(selectSet.contains(i) ? "2" : "0");
                    }
                } else if (actionType == ACTION_PACKAGE) {
                    CartProductModel pm = sourceList.get(originalIndex);
                    // Package mode writes "1" for selected rows and an empty string otherwise.
                    pm.getProductModel().setDishHasPackage(selectSet.contains(i) ? "1" : "");
                }
            }
        }
        // Notifies EventBus subscribers that the cart flags changed, before the screen closes.
        EventBus.getDefault().post(new ShopCartMessage(0, 0L));
        finish();
    }

    private void toggleItem(int index) {
        // Set.add returns false when the index is already present, so one call flips the
        // selection.
        if (!selectSet.add(index)) {
            selectSet.remove(index);
        }
    }

    /**
     * Walks upward to the nearest parent row, then selects the parent only when every child below
     * it is selected; a child with no parent above it changes nothing.
     */
    private void syncParentByChildren(int childIndex) {
        int parentIndex = -1;
        for (int j = childIndex - 1; j >= 0; j--) {
            if (!isChildList.get(j)) {
                parentIndex = j;
                break;
            }
        }
        if (parentIndex < 0) return;

        boolean allChildrenSelected = true;
        for (int k = parentIndex + 1; k < productList.size() && isChildList.get(k); k++) {
            if (!selectSet.contains(k)) {
                allChildrenSelected = false;
                break;
            }
        }
        if (allChildrenSelected) {
            selectSet.add(parentIndex);
        } else {
            selectSet.remove(parentIndex);
        }
    }

    /**
     * Counts parent rows only, so the icon reflects whole cart entries rather than sub-items.
     */
    private void checkAllSelectState() {
        int parentCount = 0;
        int selectedCount = 0;
        for (int i = 0; i < productList.size(); i++) {
            if (!isChildList.get(i)) {
                parentCount++;
                if (selectSet.contains(i)) {
                    selectedCount++;
                }
            }
        }
        allSelectIv.setSelected(parentCount > 0 && selectedCount == parentCount);
    }

    /**
     * Counts parent rows before the given row, which equals the cart index because each cart entry
     * contributes exactly one parent row.
     */
    private int getOriginalIndex(int productIndex) {
        int count = 0;
        for (int i = 0; i < productIndex; i++) {
            if (!isChildList.get(i)) count++;
        }
        return count;
    }

    /**
     * Counts child rows before the given row, giving the position in subProductRefs.
     */
    private int getChildIndex(int productIndex) {
        int count = 0;
        for (int i = 0; i < productIndex; i++) {
            if (isChildList.get(i)) count++;
        }
        return count;
    }

    /**
     * Returns the full cart list, or a new list holding at most the one set-meal entry at
     * packageIndex; an out-of-range or non-package index gives an empty list.
     */
    private List<CartProductModel> getSourceList() {
        List<CartProductModel> all = ShopCartManager.getInstance().getProductList();
        if (packageIndex < 0) return all;
        List<CartProductModel> list = new ArrayList<>();
        if (packageIndex < all.size()) {
            CartProductModel item = all.get(packageIndex);
            if (item.getProductModel() != null && item.getProductModel().isPackage()) {
                list.add(item);
            }
        }
        return list;
    }

    public static void launch(int actionType) {
        launch(actionType, -1);
    }

    public static void launch(int actionType, int packageIndex) {
        Intent intent = new Intent(CustomApplicaiton.applicaiton, WaitRingActivity.class);
        // Starting from the application context rather than an activity requires
        // FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("actionType", actionType);
        intent.putExtra(EXTRA_PACKAGE_INDEX, packageIndex);
        CustomApplicaiton.applicaiton.startActivity(intent);
    }

    /**
     * Holds the row views and stores itself in the view tag so getView can reuse it on recycled
     * views.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        public MyHolder(View itemView) {
            super(itemView);
            itemView.setTag(this);
            itemView.setBackgroundColor(Color.parseColor("#ffffff"));
            selectIv = (ImageView)itemView.findViewById(R.id.selectIv);
            nameTextView = (TextView)itemView.findViewById(R.id.nameTextView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Child click: flip this child, then recompute its parent from all siblings.
                    boolean isChild = index < isChildList.size() && isChildList.get(index);
                    if (isChild) {
                        toggleItem(index);
                        syncParentByChildren(index);
                    } else {
                        // Parent click: flip the parent and push its new state onto all of its
                        // child rows.
                        boolean wasSelected = selectSet.contains(index);
                        boolean newState = !wasSelected;
                        toggleItem(index);
                        for (int k = index + 1; k < productList.size() && isChildList.get(k); k++) {
                            if (newState) {
                                selectSet.add(k);
                            } else {
                                selectSet.remove(k);
                            }
                        }
                    }
                    // Recomputes the all-select icon and redraws every row after any single-row
                    // change.
                    checkAllSelectState();
                    adapter.notifyDataSetChanged();
                }
            });
        }
        int index;
        ProductModel model;
        ImageView selectIv;
        TextView nameTextView;

        public void update() {
            nameTextView.setText(model.getProductSpecName());
            // Selection is read from selectSet by row index, so redraws always reflect the current
            // set.
            selectIv.setSelected(selectSet.contains(index));
        }
    }
}
