/*
 * Image ticket line of type 3, carrying a bitmap or a url, optional QR data, a logo type, a feed
 * flag and originJson. packageJson adds alignment, url, QR data, logo type and originJson to the
 * base JSON. The bitmap itself and isFeed are not written, so the JSON describes the image without
 * holding its pixels.
 */
package com.talvatia.pay.device.bean;

import android.graphics.Bitmap;

import com.talvatia.pay.device.constants.TicketAlign;

public class TicketImageBean extends AbstractLineBean {
	public TicketAlign align = TicketAlign.CENTER;
	public Bitmap image;
	public String qrData;
	public String url;// 图片地址
	/**
	 * -1 is the value kept when no logo type is assigned.
	 */
	public int logoType = -1;
	@Override
	public int getType() {
		return 3;
	}

        /**
         * Defaults to true; among the constructors, only the one taking a boolean changes it.
         */
        public boolean isFeed = true;
    public String originJson;

	public TicketImageBean() {
		super();
	}

	public TicketImageBean(TicketAlign align, Bitmap image) {
		super();
		this.align = align;
		this.image = image;
	}

	public TicketImageBean(TicketAlign align, Bitmap image, String qrData) {
		super();
		this.align = align;
		this.image = image;
		this.qrData = qrData;
	}

    public TicketImageBean(TicketAlign align, Bitmap image, boolean isFeed) {
        super();
        this.align = align;
        this.image = image;
        this.isFeed=isFeed;
    }

    @Override
    protected void packageJson() throws Exception {
        super.packageJson();
        json.put("align", align);
        json.put("url", url);
        json.put("qrData", qrData);
        json.put("logoType", logoType);
        json.put("originJson", originJson);
    }
}
