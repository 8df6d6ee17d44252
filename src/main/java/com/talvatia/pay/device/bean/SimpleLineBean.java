/*
 * Plain text ticket line of type 0, with alignment, emphasis and separator settings. The
 * constructors set overlapping subsets of the fields. Any field a constructor leaves out keeps its
 * default: left alignment, no emphasis, not a separator, an empty separator title, and "-" as the
 * line tag. Text size is inherited from AbstractLineBean, and only the two constructors that take
 * a TicketTextSize set it.
 */
package com.talvatia.pay.device.bean;

import com.talvatia.pay.device.constants.TicketAlign;
import com.talvatia.pay.device.constants.TicketTextSize;

public class SimpleLineBean extends AbstractLineBean {
	public static final int LINE_ID_TICKET_FIRST_TAG = 99;
	public String text;
	public TicketAlign align = TicketAlign.LEFT;
	public boolean textEmphasized = false;
	public boolean isSeparatorLine = false;
	public String separatorTitle = "";
	public String lineTag = "-";

	@Override
	public int getType() {
		return 0;
	}

	public SimpleLineBean() {
	}

	public SimpleLineBean(TicketAlign align, String text) {
		this.align = align;
		this.text = text;
	}

	public SimpleLineBean(TicketAlign align, String text, boolean textEmphasized) {
		this.align = align;
		this.text = text;
		this.textEmphasized = textEmphasized;
	}

	/**
	 * TicketPrintBean uses this form for separator lines: text is the finished dashed line with
	 * the caption already placed, and separatorTitle holds the caption alone.
	 */
	public SimpleLineBean(TicketAlign align, String text, boolean isSeparatorLine, String separatorTitle) {
		this.align = align;
		this.text = text;
		this.isSeparatorLine = isSeparatorLine;
		this.separatorTitle = separatorTitle;
	}

	public SimpleLineBean(TicketAlign align, String text, boolean isSeparatorLine, String separatorTitle, String lineTag) {
		this.align = align;
		this.text = text;
		this.isSeparatorLine = isSeparatorLine;
		this.separatorTitle = separatorTitle;
		this.lineTag = lineTag;
	}

	public SimpleLineBean(TicketTextSize textSize, TicketAlign align, String text) {
		super();
		this.textSize = textSize;
		this.align = align;
		this.text = text;
	}

	public SimpleLineBean(TicketTextSize textSize, TicketAlign align, String text, boolean textEmphasized) {
		super();
		this.textSize = textSize;
		this.align = align;
		this.text = text;
		this.textEmphasized = textEmphasized;
	}

}
