package com.talvatia.pay.device.bean;

import com.talvatia.pay.device.constants.TicketAlign;
import com.talvatia.pay.device.constants.TicketTextSize;

import org.json.JSONArray;

/**
 * Line of several columns (type 1). widths are the columns' weights; when they are given the line
 * is laid out by them, otherwise the first two texts go left and right.
 */
public class ColumnLineBean extends AbstractLineBean {
	public String[] texts;
	public int[] widths;
	public TicketAlign[] aligns;
	public boolean textEmphasized = false;
	public boolean isByWidthsPrintLine = false;

	@Override
	public int getType() {
		return 1;
	}

	public ColumnLineBean() {
	}

	public ColumnLineBean(String[] texts, TicketAlign[] aligns, int[] widths) {
		this.texts = texts;
		this.aligns = aligns;
		this.widths = widths;
		this.isByWidthsPrintLine = widths != null || texts == null || texts.length != 2;
	}

	public ColumnLineBean(TicketTextSize textSize, String[] texts, TicketAlign[] aligns, int[] widths) {
		this(texts, aligns, widths);
		this.textSize = textSize;
	}

	/**
	 * Printer alignment values (0 left, 1 centre, 2 right) of each column; a missing align is left.
	 */
	public int[] getAligns() {
		int count = texts == null ? 0 : texts.length;
		int[] values = new int[count];
		for (int i = 0; i < count; i++) {
			TicketAlign align = aligns != null && i < aligns.length && aligns[i] != null ? aligns[i] : TicketAlign.LEFT;
			values[i] = align.getVal();
		}
		return values;
	}

	@Override
	protected void packageJson() throws Exception {
		super.packageJson();
		JSONArray textArray = new JSONArray();
		if (texts != null) {
			for (String text : texts) {
				textArray.put(text);
			}
		}
		json.put("texts", textArray);
		JSONArray widthArray = new JSONArray();
		if (widths != null) {
			for (int width : widths) {
				widthArray.put(width);
			}
		}
		json.put("widths", widthArray);
		JSONArray alignArray = new JSONArray();
		for (int align : getAligns()) {
			alignArray.put(align);
		}
		json.put("aligns", alignArray);
		json.put("textEmphasized", textEmphasized);
		json.put("isByWidthsPrintLine", isByWidthsPrintLine);
	}
}
