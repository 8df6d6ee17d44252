/*
 * Holds one QR code line of a ticket; packageJson adds the alignment and the code text to the JSON
 * the parent class builds.
 */
package com.talvatia.pay.device.bean;

import com.talvatia.pay.device.constants.TicketAlign;

/**
 * QR code line (type 2): qrcoddeStr is the encoded text.
 */
public class QrcodeBean extends AbstractLineBean {
	/**
	 * Stays centred unless the two-argument constructor sets another alignment.
	 */
	public TicketAlign align = TicketAlign.CENTER;
	public String qrcoddeStr;

	@Override
	public int getType() {
		return 2;
	}

	public QrcodeBean(String qrcoddeStr) {
		this.qrcoddeStr = qrcoddeStr;
	}

	public QrcodeBean(TicketAlign align, String qrcoddeStr) {
		this.align = align;
		this.qrcoddeStr = qrcoddeStr;
	}

	@Override
	protected void packageJson() throws Exception {
		super.packageJson();
		json.put("align", align);
		json.put("qrcoddeStr", qrcoddeStr);
	}
}
