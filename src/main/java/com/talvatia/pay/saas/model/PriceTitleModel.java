/*
 * A title row in a price list, carrying display and print text, an optional caller-chosen key, a
 * title kind (TITLE_TYPE_PRODUCT or TITLE_TYPE_OFFER) and whether it shows in the detail view.
 * getType always returns TYPE_TITLE.
 */
package com.talvatia.pay.saas.model;

/**
 * 价格标题
 *
 */
public class PriceTitleModel extends PriceModel{
	
	/**
	 *  总计
	 */
	public final static int TITLE_TYPE_PRODUCT  = 1;
	/**
	 * 优惠价格标题
	 */
	public final static int TITLE_TYPE_OFFER  = 2;

	private String key;
	/**
	 * 标题显示
	 */
	private String title;

	/**
	 * 打印标题显示，如果为空用title替代
	 */
	private String printTitle;

	/**
	 * 标题类型,主要用于自定义优惠
	 */
	private int titleType;

	/**
	 * 在详情是否显示
	 */
	public boolean isShowInDetail = true;

	/**
	 * Leaves titleType 0, which matches neither title kind, and key null.
	 */
	public PriceTitleModel(){

	}
	
	/**
	 * 构造方法
	 * @param title
	 * @param titleType
	 */
	public PriceTitleModel(String title, int titleType){
		this.title = title;
		this.titleType = titleType;
	}

	/**
	 * 自定义key
	 * @param key
	 * @param title
	 * @param titleType
	 */
	public PriceTitleModel(String key, String title, int titleType){
		this.key = key;
		this.titleType = titleType;
		this.title = title;
	}
	
	/**
	 * 构造方法
	 * @param title
	 * @param titleType
	 */
	public PriceTitleModel(String title, int titleType, boolean isShowInDetail){
		// key stays null here and in the two-argument form; only the constructors taking a key set
		// it.
		this.title = title;
		this.titleType = titleType;
		this.isShowInDetail = isShowInDetail;
	}

	/**
	 * 自定义key
	 * @param key
	 * @param title
	 * @param titleType
	 */
	public PriceTitleModel(String key, String title, int titleType, boolean isShowInDetail){
		this.key = key;
		this.titleType = titleType;
		this.title = title;
		this.isShowInDetail = isShowInDetail;
	}
	
	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getPrintTitle() {
		// Only null falls back to title; an empty printTitle is returned as is, printing a blank
		// title.
		return printTitle == null ? title : printTitle;
	}

	public void setPrintTitle(String printTitle) {
		this.printTitle = printTitle;
	}

	public int getTitleType() {
		return titleType;
	}

	public void setTitleType(int titleType) {
		this.titleType = titleType;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	@Override
	public int getType() {
		return PriceModel.TYPE_TITLE;
	}
}
