/*
 * Keeps one goods item's availability window as an ObjectBox entity: id and goodsId identify the
 * record, and a raw JSON string is stored and parsed into an expiry flag, an hour range, a date
 * range, weekdays and extra hour ranges. setJson is the entry point; it keeps the string and
 * reparses it at once, so the parsed getters reflect the last JSON set. Expose flags of false keep
 * these fields out of Gson when the Gson instance honours Expose annotations.
 */
package com.talvatia.pay.saas.jarmodel;

import com.talvatia.pay.saas.model.DBBaseModel;
import com.google.gson.annotations.Expose;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * sspay 商品过期对象
 */
@Entity
public class ProductExpireModel extends DBBaseModel {
	/**
	 * ObjectBox primary key; a value of 0 lets ObjectBox assign one on the first put.
	 */
	@Id
	private long id;

	/** 索引 */
	@Expose(serialize = false, deserialize = false)
	private long goodsId;

	/** 以下字段由 json 解析得到 */
	@Expose(serialize = false, deserialize = false)
	private boolean hasExpire;
	@Expose(serialize = false, deserialize = false)
	private String startHours;
	@Expose(serialize = false, deserialize = false)
	private String endHours;
	@Expose(serialize = false, deserialize = false)
	private String startTm;
	@Expose(serialize = false, deserialize = false)
	private String endTm;
	/** 星期 */
	@Expose(serialize = false, deserialize = false)
	private List<Integer> dayOfWeekArray;
	@Expose(serialize = false, deserialize = false)
	private List<String> moreHoursList;

	@Expose(serialize = false, deserialize = false)
	private String json;

	public ProductExpireModel() {
	}

	@Override
	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public long getGoodsId() {
		return goodsId;
	}

	public void setGoodsId(long goodsId) {
		this.goodsId = goodsId;
	}

	public boolean isHasExpire() {
		return hasExpire;
	}

	public void setHasExpire(boolean hasExpire) {
		this.hasExpire = hasExpire;
	}

	public String getStartHours() {
		return startHours;
	}

	public void setStartHours(String startHours) {
		this.startHours = startHours;
	}

	public String getEndHours() {
		return endHours;
	}

	public void setEndHours(String endHours) {
		this.endHours = endHours;
	}

	public String getStartTm() {
		return startTm;
	}

	public void setStartTm(String startTm) {
		this.startTm = startTm;
	}

	public String getEndTm() {
		return endTm;
	}

	public void setEndTm(String endTm) {
		this.endTm = endTm;
	}

	public List<Integer> getDayOfWeekArray() {
		return dayOfWeekArray;
	}

	public void setDayOfWeekArray(List<Integer> dayOfWeekArray) {
		this.dayOfWeekArray = dayOfWeekArray;
	}

	public List<String> getMoreHoursList() {
		return moreHoursList;
	}

	public String getJson() {
		return json;
	}

	public void setJson(String json) {
		this.json = json;
		// Parsing runs on every set, so the parsed fields are replaced each time the JSON changes.
		parseWithJSON();
	}

	@Override
	public void parseWithJSON() {
		try {
			// Text that is not a JSON object throws here, and the outer catch leaves every parsed
			// field with its previous value.
			JSONObject obj = new JSONObject(json);
			// True only for the string "1"; a missing key reads as an empty string and gives
			// false.
			hasExpire = "1".equals(obj.optString("hasExpire"));
			startHours = obj.optString("startHours");
			endHours = obj.optString("endHours");
			startTm = obj.optString("startTm");
			endTm = obj.optString("endTm");

			// A new list is made on each parse, so a missing weekday array leaves it empty rather
			// than null.
			dayOfWeekArray = new ArrayList<>(7);

			try {
				JSONArray arr = obj.optJSONArray("dayOfWeekArray");
				if (arr != null) {
					for (int i = 0; i < arr.length(); i++) {
						// For {"dayOfWeekArray":[1,3]} this yields [1,3]; a non-numeric entry
						// reads as 0.
						dayOfWeekArray.add(arr.optInt(i));
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			// Unlike the weekday list, this stays null when the key is absent.
			moreHoursList = null;
			try {
				JSONArray arr = obj.optJSONArray("moreHoursList");
				if (arr != null) {
					moreHoursList = new ArrayList<>(arr.length());
					for (int i = 0; i < arr.length(); i++) {
						moreHoursList.add(arr.optString(i));
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
