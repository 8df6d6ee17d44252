package com.talvatia.pay.saas.model;

import java.io.Serializable;

/**
 * Shared Serializable base, so subclasses can be passed through a Bundle or an Intent.
 */
public class BaseModel implements Serializable {

	public BaseModel() {
		super();
	}

}
