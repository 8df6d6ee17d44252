package com.talvatia.pay.saas.model;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * Shared Serializable base, so subclasses can be passed through a Bundle or an Intent.
 */
public class BaseModel implements Serializable {

	public BaseModel() {
		super();
	}

	/**
	 * Fills the model from its JSON; models parsed from a JSON object override this.
	 */
	public void parseWithJSON(JSONObject json) {
	}

}
