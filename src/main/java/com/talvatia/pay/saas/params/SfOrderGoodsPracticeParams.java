/*
 * Holds one dish's chosen positions, tastes and practices, and turns them into a price, a display
 * text and a key. The lists are filled by parseWithJSON or by callers. copyNewParams builds a deep
 * copy item by item. updateTotalPrice must run after any list change to refresh totalAddPrice,
 * totalDisPrice, practiceTxt and uuid from the lists. Each of the three nested types copies itself
 * and reads its own JSON fields.
 */
package com.talvatia.pay.saas.params;

import com.talvatia.pay.baselibrary.util.ArrayUtils;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.model.BaseModel;
import com.talvatia.pay.saas.utils.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SfOrderGoodsPracticeParams extends BaseModel {
	public String pracName;// 做法名称 不同菜品、位置、口感、做法的组合名称
	public List<SfOrderGoodsPracticeInfo> practiceInfoList = new ArrayList<>();
	public List<SfOrderGoodsTaste> tasteList = new ArrayList<>();
	public List<SfOrderGoodsPosition> positionList = new ArrayList<>();
	public String practiceTxt;
	public long totalDisPrice;
	public long totalAddPrice;
	public String practiceMemo;

	public String hasPrint;// 台位菜信息 1-已打印、N-未打印(没有打印过才可改台位菜)
	public String dishCallState;//台位菜提醒状态 01-已提醒 02-未提醒
	/**
	 * Sorted key built from the selected ids in updateTotalPrice, so the same selections picked in
	 * any order give the same key.
	 */
	public String uuid = "";

	public SfOrderGoodsPracticeParams(String pracName) {
		this.pracName = pracName;
	}

	/**
	 * Deep copy: each list item is copied through its own copyNewParams, so editing the copy's
	 * items leaves this object's items alone. uuid is not carried over and stays empty until
	 * updateTotalPrice runs on the copy.
	 */
	public SfOrderGoodsPracticeParams copyNewParams() {
		SfOrderGoodsPracticeParams params = new SfOrderGoodsPracticeParams(pracName);
		params.practiceTxt = practiceTxt;
		params.totalDisPrice = totalDisPrice;
		params.totalAddPrice = totalAddPrice;
		params.practiceMemo = practiceMemo;
		params.hasPrint = hasPrint;
		params.dishCallState = dishCallState;
		for (SfOrderGoodsPracticeInfo practiceInfo : practiceInfoList) {
			params.practiceInfoList.add(practiceInfo.copyNewParams());
		}
		for (SfOrderGoodsTaste taste : tasteList) {
			params.tasteList.add(taste.copyNewParams());
		}
		for (SfOrderGoodsPosition position : positionList) {
			params.positionList.add(position.copyNewParams());
		}
		return params;
	}

	/**
	 * Rebuilds the totals, text and key from the current lists, and the resets first keep repeated
	 * calls from adding onto old totals. Positions add only text and key, while tastes and
	 * practices also add a price.
	 */
	public void updateTotalPrice(double userDis) {
		totalDisPrice = 0;
		totalAddPrice = 0;
		practiceTxt = "";
		uuid = "";
		List<String> stations = new ArrayList<>();
		StringBuffer stBuffer = new StringBuffer();
		// Each non-empty group is wrapped in parentheses with its items joined by commas, e.g.
		// positions A and B give "(A,B)". Empty groups add nothing, so with no selections
		// practiceTxt ends up empty.
		if (positionList.size() > 0) {
			stBuffer.append("(");
			for (SfOrderGoodsPosition tt : positionList) {
				stBuffer.append(tt.positionName + ",");

				stations.add(tt.positionDetailId + "");
			}
			// Drops the trailing comma; the size check above ensures at least one comma was
			// appended.
			stBuffer.delete(stBuffer.length() - 1, stBuffer.length());
			stBuffer.append(")");
		}
		if (tasteList.size() > 0) {
			stBuffer.append("(");
			for (SfOrderGoodsTaste tt : tasteList) {
				long addPrice;

				// With markupType "02" the stored addPrice is used as is; any other value,
				// including empty, passes it with userDis through AmtHelps.goodsTotalAmt.
				if (tt.isOneSpecPrice()) {
					addPrice = tt.addPrice;
				} else {
					addPrice = AmtHelps.goodsTotalAmt(tt.addPrice, userDis);
				}

				totalAddPrice += addPrice;
				// A price suffix is shown only when addPrice is above zero, so zero or negative
				// amounts show just the name.
				stBuffer.append(tt.tasteName + (addPrice > 0 ? "+" + StringUtil.formatMoneyFen(addPrice) : "") + ",");

				// Key entries take the form groupId=detailId, e.g. group 5 and taste 9 give "5=9".
				stations.add(tt.groupId + "=" + tt.tasteDetailId);
			}
			stBuffer.delete(stBuffer.length() - 1, stBuffer.length());
			stBuffer.append(")");
		}
		if (practiceInfoList.size() > 0) {
			stBuffer.append("(");
			for (SfOrderGoodsPracticeInfo tt : practiceInfoList) {
				long addPrice;

				// Same pricing rule as for tastes above.
				if (tt.isOneSpecPrice()) {
					addPrice = tt.addPrice;
				} else {
					addPrice = AmtHelps.goodsTotalAmt(tt.addPrice, userDis);
				}

				totalAddPrice += addPrice;
				stBuffer.append(tt.practiceName + (addPrice > 0 ? "+" + StringUtil.formatMoneyFen(addPrice) : "") + ",");

				stations.add(tt.groupId + "=" + tt.practiceDetailId);
			}
			stBuffer.delete(stBuffer.length() - 1, stBuffer.length());
			stBuffer.append(")");
		}

		// The discounted total is set equal to the add total; userDis reaches the result only
		// through goodsTotalAmt, for items not marked "02".
		totalDisPrice = totalAddPrice;
		practiceTxt = stBuffer.toString();
		// Sorting is by string, so "5=9" and "12" order as "12","5=9", and the result does not
		// depend on the order the items were picked.
		Collections.sort(stations);
		// The sorted entries go to ArrayUtils.arrayToString with "@" as the separator.
		uuid = ArrayUtils.arrayToString(stations, "@");
	}

	@Override
	public void parseWithJSON(JSONObject json) {
		pracName = json.optString("pracName");
		practiceTxt = json.optString("practiceTxt");
		totalAddPrice = json.optLong("totalAddPrice");
		totalDisPrice = json.optLong("totalDisPrice");
		practiceMemo = json.optString("practiceMemo");
		hasPrint = json.optString("hasPrint");
		dishCallState = json.optString("dishCallState");

		JSONArray array = json.optJSONArray("practiceInfoList");
		if (array != null && array.length() > 0) {
			practiceInfoList = new ArrayList<>();
			for (int i = 0; i < array.length(); i++) {
				JSONObject objectJson = array.optJSONObject(i);
				SfOrderGoodsPracticeInfo object = new SfOrderGoodsPracticeInfo();
				object.parseWithJSON(objectJson);
				practiceInfoList.add(object);
			}
		}

		array = json.optJSONArray("positionList");
		if (array != null && array.length() > 0) {
			positionList = new ArrayList<>();
			for (int i = 0; i < array.length(); i++) {
				JSONObject objectJson = array.optJSONObject(i);
				SfOrderGoodsPosition object = new SfOrderGoodsPosition();
				object.parseWithJSON(objectJson);
				positionList.add(object);
			}
		}

		array = json.optJSONArray("tasteList");
		if (array != null && array.length() > 0) {
			tasteList = new ArrayList<>();
			for (int i = 0; i < array.length(); i++) {
				JSONObject objectJson = array.optJSONObject(i);
				SfOrderGoodsTaste object = new SfOrderGoodsTaste();
				object.parseWithJSON(objectJson);
				tasteList.add(object);
			}
		}
	}

	/**
	 * Selected position; it adds its name to the text and its positionDetailId to the key, but no
	 * price.
	 */
	public static class SfOrderGoodsPosition extends BaseModel {
		public String markupType;// 加价方式 01-百分比 02-单一金额
		public long positionDetailId;
		public String positionName;

		public SfOrderGoodsPosition() {
		}

		public SfOrderGoodsPosition(long positionDetailId, String positionName) {
			this.positionDetailId = positionDetailId;
			this.positionName = positionName;
		}

		public SfOrderGoodsPosition copyNewParams() {
			SfOrderGoodsPosition position = new SfOrderGoodsPosition(positionDetailId, positionName);
			position.markupType = markupType;
			return position;
		}

		/**
		 * True only for markupType "02"; null or any other value gives false.
		 */
		public boolean isOneSpecPrice() {
			return "02".equals(markupType);
		}

		@Override
		public void parseWithJSON(JSONObject json) {
			positionDetailId = json.optLong("positionDetailId");
			positionName = json.optString("positionName");
			markupType = json.optString("markupType");
		}

	}

	public static class SfOrderGoodsTaste extends BaseModel {
		public long tasteDetailId;
		public String tasteName;
		public long addPrice;// 加价金额 商品的气味、口感、规格加价不计入内部优惠金额。
		public String tasteMemo;
		public long groupId; // 所属分组id
		public String groupName; // 所属分组名称
		public String markupType;// 加价方式 01-百分比 02-单一金额
		public String detailName = ""; // 选择名称 如果是做法就是做法专用，如果是口感，就是口感

		public SfOrderGoodsTaste() {
		}

		/**
		 * Sets detailName and tasteName to the same value.
		 */
		public SfOrderGoodsTaste(long tasteDetailId, String tasteName, long addPrice) {
			this.tasteDetailId = tasteDetailId;
			this.detailName = this.tasteName = tasteName;
			this.addPrice = addPrice;
		}

		/**
		 * The copy's detailName comes from tasteName through the constructor, not from this
		 * object's detailName.
		 */
		public SfOrderGoodsTaste copyNewParams() {
			SfOrderGoodsTaste taste = new SfOrderGoodsTaste(tasteDetailId, tasteName, addPrice);
			taste.tasteMemo = tasteMemo;
			taste.groupId = groupId;
			taste.groupName = groupName;
			taste.markupType = markupType;
			return taste;
		}

		public boolean isOneSpecPrice() {
			return "02".equals(markupType);
		}

		@Override
		public void parseWithJSON(JSONObject json) {
			tasteDetailId = json.optLong("tasteDetailId");
			tasteName = json.optString("tasteName");
			addPrice = json.optLong("addPrice");
			tasteMemo = json.optString("tasteMemo");
			groupId = json.optLong("groupId");
			groupName = json.optString("groupName");
			markupType = json.optString("markupType");
			detailName = json.optString("detailName");
		}

	}

	/**
	 * Selected practice; it is priced and keyed like a taste, using practiceName and
	 * practiceDetailId.
	 */
	public static class SfOrderGoodsPracticeInfo extends BaseModel {
		public long practiceDetailId;
		public String practiceName;
		public long addPrice;// 加价金额 商品的气味、口感、规格加价不计入内部优惠金额。
		public String practiceMemo;
		public long groupId; // 所属分组id
		public String groupName; // 所属分组名称
		public String markupType;// 加价方式 01-百分比 02-单一金额
		public String detailName = ""; // 选择名称 如果是做法就是做法专用，如果是口感，就是口感

		public SfOrderGoodsPracticeInfo() {
		}

		public SfOrderGoodsPracticeInfo(long practiceDetailId, String practiceName, long addPrice) {
			this.practiceDetailId = practiceDetailId;
			this.detailName = this.practiceName = practiceName;
			this.addPrice = addPrice;
		}

		/**
		 * As with tastes, the copy's detailName is taken from practiceName.
		 */
		public SfOrderGoodsPracticeInfo copyNewParams() {
			SfOrderGoodsPracticeInfo practiceInfo = new SfOrderGoodsPracticeInfo(practiceDetailId, practiceName, addPrice);
			practiceInfo.practiceMemo = practiceMemo;
			practiceInfo.groupId = groupId;
			practiceInfo.groupName = groupName;
			practiceInfo.markupType = markupType;
			return practiceInfo;
		}

		public boolean isOneSpecPrice() {
			return "02".equals(markupType);
		}

		@Override
		public void parseWithJSON(JSONObject json) {
			practiceName = json.optString("practiceName");
			addPrice = json.optLong("addPrice");
			practiceMemo = json.optString("practiceMemo");
			practiceDetailId = json.optLong("practiceDetailId");
			groupId = json.optLong("groupId");
			groupName = json.optString("groupName");
			markupType = json.optString("markupType");
		}
	}

}
