/*
 * Barcode ticket line of type 4 holding content, bar height, bar width and alignment, which
 * defaults to centre.
 */
package com.talvatia.pay.device.bean;

import com.talvatia.pay.device.constants.TicketAlign;

public class BarCodeBean extends AbstractLineBean {
	public String content;
	public int barHeight=100;
	public int barWidth = 2;
	public TicketAlign align = TicketAlign.CENTER;

	public BarCodeBean(String content){
		this.content = content;
	}

	/**
	 * @param content
	 * @param barHeight
	 *            1～255 不在此范围，取默认值0x64
	 * @param barWidth
	 *            2～6 不再此范围 取默认值3
	 */
	public BarCodeBean(String content, int barHeight, int barWidth) {
		this.content = content;
		// Out-of-range sizes fall back to defaults. For example, height 300 becomes 0x64 (100) and
		// width 1 becomes 3, while the one-argument constructor keeps 100 and 2.
		if (barHeight < 1
				|| barHeight > 255) {
			barHeight = 0x64;
		}
		this.barHeight = barHeight;
		if (barWidth < 2 || barWidth > 6) {
			barWidth = 3;
		}
		this.barWidth = barWidth;

	}

	@Override
	public int getType() {

		return 4;
	}

}
