/*
 * Describes one specification of a package item: its name, its detail names and whether choosing
 * it raises the price. It is filled either from package JSON, where both flags come from "1"
 * strings, or from a ProductSpecModel, where the price flag is passed in and the package-spec flag
 * is always false.
 */
package com.talvatia.pay.saas.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PkgSpecValueModel extends BaseModel{

	/**
	 * 是否加价
	 */
	private boolean isAddPrice = false;
	/**
	 * 是否为套餐设置的规格(specType为1)
	 */
	private boolean isSetSpec = false;
	/**
	 * 规格名称
	 */
	private String name;
	/**
	 * 规格明细名称
	 */
	private List<String> detailNames = null;
	
	public PkgSpecValueModel() {
		
	}
	
	/**
	 * Missing keys read as "" through optString, so both flags become false; e.g.
	 * {"isUpPackagePrice":"1","specType":"0","specName":"Size","detailNames":["S","M"]} gives a
	 * price-raising, non-package spec named Size with [S, M].
	 */
	public void parseWithPckJSON(JSONObject object){
		isAddPrice = "1".equals(object.optString("isUpPackagePrice"));
		isSetSpec = "1".equals(object.optString("specType"));
		name = object.optString("specName");
		JSONArray detailNameArray = object.optJSONArray("detailNames");
		if (detailNameArray != null && detailNameArray.length() > 0) {
			detailNames = new ArrayList<String>(detailNameArray.length());
			for (int i = 0; i < detailNameArray.length(); i++) {
				detailNames.add(detailNameArray.optString(i));
			}
		}else{
			// An absent or empty array still yields an empty list, so after either parse
			// detailNames is non-null.
			detailNames = new ArrayList<String>();
		}
	}
	
	public static PkgSpecValueModel fromProductSpec(ProductSpecModel productSpecModel, boolean isAddPrice){
		PkgSpecValueModel pkgSpecValueModel = new PkgSpecValueModel();
		pkgSpecValueModel.parseWithProductSpec(productSpecModel,isAddPrice);
		return pkgSpecValueModel;
	}
	
	public void parseWithProductSpec(ProductSpecModel productSpecModel, boolean isAddPrice){
		this.isAddPrice = isAddPrice;
		isSetSpec = false;
		name = productSpecModel.getSpecName();
		List<SpecItemModel> specItemModels = productSpecModel.getSpecItemList();
		detailNames = new ArrayList<String>(specItemModels.size());
		for (SpecItemModel specItemModel : specItemModels) {
			detailNames.add(specItemModel.getDetailDesc());
		}
	}

	public boolean isAddPrice() {
		return isAddPrice;
	}

	public boolean isSetSpec() {
		return isSetSpec;
	}

	/**
	 * Returns the stored list itself, so changes made by the caller alter this model.
	 */
	public List<String> getDetailNames() {
		return detailNames;
	}
	
	

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setDetailNames(List<String> detailNames) {
		this.detailNames = detailNames;
	}
}
