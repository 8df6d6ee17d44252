/*
 * Holds the process-wide login flag and the current UserModel. It keeps the model as JSON under
 * "UserInfo" through MmkvUtil and copies its merchant, shop, serial and country fields into
 * LMAppConfig and SettingConst. getInstance builds the single instance and restores any saved user
 * at once. saveUserInfo writes the model and reads it back, and getUserModel reloads it when those
 * globals have been lost. setLogin(false) stops sync, clears caches and storage, and disconnects
 * MQTT, so the flag and the global fields should change only through these methods.
 */
package com.talvatia.pay.saas.login;

import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.util.FyRes;
import com.talvatia.pay.saas.CustomApplicaiton;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.IdleAdvertManager;
import com.talvatia.pay.saas.cache.FyStorage;
import com.talvatia.pay.saas.config.SettingConst;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.manager.DeskStateManager;
import com.talvatia.pay.saas.manager.FuncMenuManager;
import com.talvatia.pay.saas.manager.OrderManager;
import com.talvatia.pay.saas.manager.PrintMakeupManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.UserModel;
import com.talvatia.pay.saas.mqtt.MQTTManager;
import com.talvatia.pay.saas.mqtt.MqttMakeupManager;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.Logger;
import com.talvatia.pay.saas.utils.MmkvUtil;
import com.talvatia.pay.saas.utils.StringHelp;
import com.google.gson.Gson;

public class LoginCtrl {

	private static LoginCtrl instance;

	/**
	 * Set from the stored record by loadUserInfo and directly by setLogin; a reload inside
	 * getUserModel can turn it false when the saved record is gone.
	 */
	private boolean login = false;

	private String productPicVersion;

	/**
	 * Creation is lazy and synchronized, so the restore runs only on first access and may set
	 * login and the globals before any caller gets the instance.
	 */
	public static synchronized LoginCtrl getInstance() {
		if (instance == null) {
			instance = new LoginCtrl();
			instance.loadUserInfo();
		}
		return instance;
	}

	/**
	 * This initializer runs before loadUserInfo, so with no saved user the instance holds an empty
	 * UserModel, not null; only logout sets it to null.
	 */
	private UserModel userModel = new UserModel();

	public boolean isLogin() {
		return login;
	}

	/**
	 * 设置登录状态和用户信息
	 */
	public void setLogin(boolean login) {
		this.login = login;
		// The sync flags of three managers follow the login flag, and DeskStateManager.exit runs
		// on both login and logout.
		OrderManager.getInstance().setEnableSync(login);
		DeskStateManager.getInstance().exit();
		MqttMakeupManager.getInstance().setEnableSync(login);
		PrintMakeupManager.getInstance().setEnableSync(login);


		//退出登录，清空数据
		if (!login) {
			//空闲广告重置
			if (LMAppConfig.isZZTQProject()){
				IdleAdvertManager.getInstance(CustomApplicaiton.applicaiton).reset();
			}

			//清除 用户信息
			if (this.userModel != null) {
				// Fields are cleared on the shared object before the reference is dropped, so
				// callers still holding the model see empty merchant and cashier values.
				userModel.setMchntCd(null);
				userModel.setCashierId(null);
				userModel.setPhone("");
				userModel.setMobile("");
				userModel.setQrcodeUrl("");

				// Globals are reset only inside this null check, so a second logout with userModel
				// already null leaves LMAppConfig as it is but still clears the caches below.
				LMAppConfig.mchntCd = null;
				LMAppConfig.shopId = null;
				if (LMAppConfig.IS_PAD) {
					// On pad builds the serial falls back to padAppSn, which stays empty if
					// ensurePadAppSn never got a device UUID.
					LMAppConfig.appSn = LMAppConfig.padAppSn;
				}

				DataManager.getInstance().clearPayTypes();
				DataManager.getInstance().getStockOrderList().clear();
				SqliteProductManager.getInstance().clearCache();

				this.userModel = null;
			}

			FuncMenuManager.INSTANCE.clearData();
			FyStorage.INSTANCE.clearAllCache();
			// With both stores cleared, the next loadUserInfo finds no record and leaves login
			// false.
			clearCachedUserInfo();
			MQTTManager.getInstance().disconnect();
			CustomApplicaiton.applicaiton.stopNotification();
		}
	}

	public UserModel getUserModel() {
		// State is repaired only while logged in; when logged out, the method returns whatever
		// reference is held, which is null after logout.
		if (isLogin()) {
			if (userModel == null) {
				loadUserInfo();
			} else {
				// Merchant-level accounts need mchntCd and appSn, while store accounts also need
				// shopId. Any missing value triggers a reload, which sets login to false if no
				// usable record remains.
				if (userModel.canSelectMchntLevelRole()) {
					if (LMAppConfig.mchntCd == null || TextUtils.isEmpty(LMAppConfig.appSn)) {
						loadUserInfo();
						Logger.d("商户级账号登录状态下，mchntCd/appSn 为空，重新加载本地用户信息进行初始化");
					}
				} else {
					if (LMAppConfig.mchntCd == null || LMAppConfig.shopId == null || TextUtils.isEmpty(LMAppConfig.appSn)) {
						loadUserInfo();
						Logger.d("门店账号登录状态下，用户信息/shopId/mchntCd/app 为空，重新加载本地用户信息进行初始化");
					}
				}
			}
			ensurePadAppSn();
		}
		return userModel;
	}

	public void setUserModel(UserModel userModel) {
		this.userModel = userModel;
	}

	public void saveUserInfo() {
		if (userModel != null) {
			try {
				// Saving and then reloading replaces userModel with a freshly parsed copy and
				// resyncs the globals; an exception is swallowed and leaves the old model in
				// place.
				MmkvUtil.put("UserInfo", new Gson().toJson(userModel));
				loadUserInfo();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 获取商户-头像
	 */
	public String getMntLogo() {
		return MmkvUtil.get("mntLogo", "");
	}

	public String getMoneySymbol() {
		// Called for its reload side effect; "￥" is returned only when no model is held.
		getUserModel();//获取用户资料 && 做登录状态校验
		String moneySymbol = "￥";
		if (this.userModel != null)
			moneySymbol = this.userModel.getMoneySymbol();
		return moneySymbol;
	}

	public String getMoneyUint() {
		// Falls back to the dialogs_yuan string when no model is held.
		String units = FyRes.INSTANCE.getString(R.string.dialogs_yuan);
		getUserModel();
		if (this.userModel != null)
			units = this.userModel.getMoneyUint();
		return units;
	}

	/**
	 * 读取本地的用户信息
	 */
	private void loadUserInfo() {
		UserModel tempUser = null;
		try {
			String data = MmkvUtil.get("UserInfo", "");
			// An empty MMKV entry triggers a move of the record out of FyStorage.
			if (TextUtils.isEmpty(data)) {
				data = migrateUserInfoFromDB();
			}
			Gson gson = new Gson();
			// Gson returns null for empty or null input, and a parse error is caught, so in either
			// case tempUser stays null.
			tempUser = gson.fromJson(data, UserModel.class);
		} catch (Exception e) {
			e.printStackTrace();
			XLog.i("  loadUserInfo 异常 ： " + e.getMessage());
		}
		// When isPosProjectForMoblie is true, a parsed user is enough. Otherwise a non-empty
		// termId is also needed, so a record with termId "" gives login false.
		if (LMAppConfig.isPosProjectForMoblie()) {
			login = tempUser != null;
		} else {
			login = tempUser != null && !TextUtils.isEmpty(tempUser.getTermId());
		}

		// When login is false, nothing else changes here: userModel keeps its previous value and
		// the sync flags are not turned off.
		if (login) {
			this.userModel = tempUser;
			SettingConst.isCountryID = "ID".equals(tempUser.getCountry());
			// This reads this.userModel, which is tempUser only because of the assignment two
			// lines above.
			SettingConst.isCountryVN = "VN".equals(userModel.getCountry());
			SettingConst.moneySymbol = tempUser.getMoneySymbol();
			SettingConst.isChangeLanguage = tempUser.isAbroadMchntFlag();

			//同步商户号和门店号到全局变量
			LMAppConfig.mchntCd = tempUser.getMchntCd();
			LMAppConfig.shopId = tempUser.getShopId();
			// Pad builds take the serial stored in the record; other builds read it from the
			// device.
			if (LMAppConfig.IS_PAD) {
				LMAppConfig.appSn = tempUser.getAppSn();
			} else {
				LMAppConfig.appSn = AppInfoUtils.getAppSN();
			}
			ensurePadAppSn();
			StringHelp.updateData(this.userModel);

			//数据同步
			OrderManager.getInstance().setEnableSync(login);
			MqttMakeupManager.getInstance().setEnableSync(login);
			PrintMakeupManager.getInstance().setEnableSync(login);
		}
	}

	/**
	 * padAppSn 为空时重新赋值
	 */
	private void ensurePadAppSn() {
		// A value is assigned only when the UUID lookup returns non-empty text, so an empty
		// padAppSn is retried on every getUserModel call while logged in.
		if (LMAppConfig.isPadProject() && TextUtils.isEmpty(LMAppConfig.padAppSn)) {
			String newSn = AppInfoUtils.getDeviceUUID(CustomApplicaiton.applicaiton);
			if (!TextUtils.isEmpty(newSn)) {
				LMAppConfig.padAppSn = newSn;
				Logger.d("padAppSn为空，重新赋值：" + newSn);
			}
		}
	}

	public void clearCachedUserInfo() {
		// Writes an empty string instead of removing the key, which loadUserInfo treats as no
		// record.
		MmkvUtil.put("UserInfo", "");
		FyStorage.INSTANCE.deleteCache("UserInfo");
	}

	private String migrateUserInfoFromDB() {
		try {
			// On success the value is copied into MMKV and deleted from FyStorage, so later loads
			// skip this path. A missing entry is returned unchanged, and an exception returns an
			// empty string.
			String data = (String) FyStorage.INSTANCE.getCache("UserInfo");
			if (!TextUtils.isEmpty(data)) {
				MmkvUtil.put("UserInfo", data);
				FyStorage.INSTANCE.deleteCache("UserInfo");
				Logger.d("老版本缓存的用户信息已迁移到 Mmkv");
			}
			return data;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	public String getProductPicVersion() {
		// The value is cached in memory after the first read, including an empty one, so later
		// changes to MMKV are seen only through the setter.
		if (productPicVersion == null) {
			productPicVersion = MmkvUtil.get("productPicVersion", "");
		}
		return productPicVersion;
	}

	public void setProductPicVersion(String productPicVersion) {
		this.productPicVersion = productPicVersion;
		MmkvUtil.put("productPicVersion", productPicVersion);
	}
}
