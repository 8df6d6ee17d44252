/*
 * Lets the user pick a product, choose a spec if the product has related specs, and enter a count
 * on a keypad dialog, then prints that many labels. A fixed list of label fields, built when the
 * view is set up, is shared by the keypad dialog and by printLabel. printLabel fills the checked
 * fields from the chosen product and hands the whole list to PrintManager. Each print also adds
 * the product to the shop cart with the same count.
 */
package com.talvatia.pay.saas.fragment.labelprint;

import android.content.DialogInterface;

import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialogType;
import com.talvatia.pay.dialog.customkeyboard.SceneType;
import com.talvatia.pay.dialog.printset.LabelModel;
import com.talvatia.pay.saas.constants.AppConst;
import com.talvatia.pay.saas.dialog.ProductSpecDialog;
import com.talvatia.pay.saas.fragment.product.BaseProductTypeFragment;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.PrintManager;
import com.talvatia.pay.saas.manager.ShopCartManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.utils.DateFormatCacher;
import com.talvatia.pay.saas.utils.StringHelp;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LabelProductFragment extends BaseProductTypeFragment implements AppConst.LabelPrintProperty {
    /**
     * This field list is shared with the keypad dialog and the printer. Values that printLabel
     * writes stay in it and carry over to the next print.
     */
    private List<LabelModel> labelModelList = new ArrayList<>();

    @Override
    protected void initView() {
        super.initView();
        loadData();
    }

    /**
     * Field ids drive printLabel: 2 gets the product spec name, 3 the price, 4 and 5 the bar code,
     * and 7 the print date. The shop name (id 1) is filled only here, from the logged-in user.
     * Fields of type INPUT get no value from this class. The check flags set here are the starting
     * choice of which fields to print.
     */
    private void loadData() {
        LabelModel shopName = new LabelModel();
        shopName.setId(1);
        shopName.setCheck(true);
        shopName.setLabelName("店名");
        shopName.setVal(LoginCtrl.getInstance().getUserModel().getShopName());
        labelModelList.add(shopName);

        LabelModel product = new LabelModel();
        product.setId(2);
        product.setCheck(true);
        product.setLabelName("商品");
        labelModelList.add(product);
        LabelModel amt = new LabelModel();
        amt.setId(3);
        amt.setCheck(true);
        amt.setLabelName("单价");
        labelModelList.add(amt);
        LabelModel barCode = new LabelModel();
        barCode.setId(4);
        barCode.setCheck(false);
        barCode.setLabelName("条码");
        labelModelList.add(barCode);
        LabelModel barCodeStrip = new LabelModel();
        barCodeStrip.setId(5);
        barCodeStrip.setCheck(false);
        barCodeStrip.setLabelName("条形码");
        labelModelList.add(barCodeStrip);
        LabelModel unit = new LabelModel();
        unit.setId(6);
        unit.setCheck(false);
        unit.setLabelName("单位");
        unit.setType(LabelModel.LabelType.INPUT);
        labelModelList.add(unit);
        LabelModel dateBegin = new LabelModel();
        dateBegin.setId(7);
        dateBegin.setCheck(true);
        dateBegin.setLabelName("打印日期");
        labelModelList.add(dateBegin);
        LabelModel ValDate = new LabelModel();
        ValDate.setId(8);
        ValDate.setCheck(false);
        ValDate.setLabelName("有效期");
        ValDate.setType(LabelModel.LabelType.INPUT);
        labelModelList.add(ValDate);
        LabelModel ramark = new LabelModel();
        ramark.setId(8);
        ramark.setCheck(false);
        ramark.setLabelName("备注");
        ramark.setType(LabelModel.LabelType.INPUT);
        labelModelList.add(ramark);
    }

    @Override
    protected void onClickModel(ProductModel model, boolean isReAdd) {

    }

    @Override
    protected void onClickModel(ProductModel model) {
        if (model.isHasSpecRelate()) {
            // A product with related specs is reloaded from SQLite by id, so its spec list can be
            // copied onto the tapped model before the spec dialog shows it.
            ProductModel spec = SqliteProductManager.getInstance().findProduct(model.getId());
            model.setSpecList(spec.getSpecList());
            ProductSpecDialog specDialog = new ProductSpecDialog(requireActivity());

            specDialog.show();
            specDialog.setModel(model);
            // Confirming in the spec dialog opens the count keypad for the same model.
            specDialog.setOnClickListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    showCount(model);
                }
            });
        } else {
            showCount(model);
        }
    }

    private void showCount(final ProductModel model) {
        // The keypad opens in label-print mode with the field list attached and a default count of
        // "1".
        KeyBoardDialog dialog = new KeyBoardDialog(requireActivity())
                .setThirdTitleRightDateList(labelModelList)
                .changeSceneType(SceneType.PRINT_LABEL)
                .creat(KeyBoardDialogType.POP)
                .setEtFirstSelected(true)
                .setFirstTitleLeftName("打印标签")
                .setFirstTitleRightOldStockNum("")
                .setSecondTitleLeftBottomNum("1")
                .setConfirmClickListener(new KeyBoardDialog.OnKeyBoardClickListener() {
                    @Override
                    public void onClick(KeyBoardDialog dialog) {
                        // The dialog is dismissed before the count is read. An empty entry prints
                        // nothing. Otherwise the text is parsed as the label count, so "3" sends
                        // the list with a count of 3.
                        dialog.dismissWithAnimation();
                        String count = dialog.getSecondTitleLeftBottomNum();
                        if (!StringHelp.isEmpty(count)) {
                            printLabel(model, Integer.parseInt(count));
                        }
                    }
                });
        dialog.showWithDialog();
    }


    private void printLabel(ProductModel model, int count) {
        // The product joins the cart with the print count before any field is filled.
        ShopCartManager.getInstance().addProduct(model, count);
        for (int i = 0; i < labelModelList.size(); i++) {
            LabelModel labelModel = labelModelList.get(i);
            // Only checked fields are refreshed, and an unchecked field keeps whatever value it
            // held before. Ids 1, 6 and 8 are never set here.
            if (labelModel.isCheck()) {
                if (2 == labelModel.getId()) {
                    labelModel.setVal(model.getProductSpecName());
                } else if (3 == labelModel.getId()) {
                    //金额
                    labelModel.setVal(StringHelp.formatSymbolMoneyFen(model.getGoodsSpecsPrice()));
                } else if (4 == labelModel.getId()) {
                    //条码
                    labelModel.setVal(model.getBarCode());
                } else if (5 == labelModel.getId()) {
                    //条形码
                    labelModel.setVal(model.getBarCode());
                } else if (7 == labelModel.getId()) {
                    //打印日期
                    labelModel.setVal(DateFormatCacher.getSDFChina().format(new Date()));
                }
            }
        }
        // The whole list, checked and unchecked fields alike, goes to the printer together with
        // the count.
        PrintManager.getInstance().printLabel(labelModelList, count);
    }

    @Override
    public int getScenesType() {
        return AppConst.ShopCartScenes.LABEL_PRINT_SCENES;
    }

    @Override
    public void onItemInputCountClick(int position) {

    }
}
