package com.talvatia.pay.saas.config.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.talvatia.pay.saas.config.adapter.NativeConfigModel;
import com.talvatia.pay.saas.config.item.TitleItem;
import com.talvatia.pay.saas.config.netmodel.NetConfigModel;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 保存设置页面中的相关的配置信息
 *
 */
public class SettingSharedPrefenceUtil {
	/**
	 * Static, so the prefs handle stays shared by every caller and is bound to the context of the
	 * first getInstance call.
	 */
	private static SharedPreferences mSharedPreference;
	public static final String SP_NAME = "SSSettingBackup";
	//APPSN
	public static final String APP_SN = "appSn";
	//配置参数
	public static final String CONFIGS = "configs";
	//网络配置参数
	public static final String NET_CONFIGS = "net_configs";
	//上传状态，默认3
	public static final String UPLOAD_STATE = "uploadState";
	//商户号
	public static final String MCHNT_CD = "mchntCd";
	//配置版本号
	public static final String VERSION = "version";
	//设备信息键前缀
	public static final String DEVICE_PREFIX = "device_";

	private static SettingSharedPrefenceUtil mSettingSharedPrefenceUtil;

	/**
	 * Lazily builds one instance with double-checked locking; later calls ignore their context,
	 * but a null context throws even after creation.
	 */
	public static SettingSharedPrefenceUtil getInstance(Context context){
		if (context == null){
			throw new NullPointerException("context is null");
		}
		if (mSettingSharedPrefenceUtil == null){
			synchronized (SettingSharedPrefenceUtil.class){
				if (mSettingSharedPrefenceUtil == null){
					mSettingSharedPrefenceUtil = new SettingSharedPrefenceUtil(context);
				}
			}
		}
		return mSettingSharedPrefenceUtil;
	}

    private SettingSharedPrefenceUtil(Context context) {
		mSharedPreference = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE); 
    }
    
	/**
	 * Writes all five keys in one editor and commits synchronously, so readers never see a partial
	 * mix of old and new values.
	 */
	public synchronized void saveSettingConfig(int uploadState, String spCd, String appSN,
     		String verId,String settings) { 
		SharedPreferences.Editor editor = mSharedPreference.edit();
		editor.putInt(UPLOAD_STATE, uploadState);
		editor.putString(MCHNT_CD, spCd);
		editor.putString(APP_SN, appSN);
		editor.putString(VERSION, verId);
		editor.putString(CONFIGS, settings);
         editor.commit();
     }
	 /**
	  * 保存
	  * @param uploadState
	  * @param settings
	  */
	public synchronized void saveSettingConfig(int uploadState,String settings) {
		SharedPreferences.Editor editor = mSharedPreference.edit();
		editor.putInt(UPLOAD_STATE, uploadState);
		editor.putString(CONFIGS, settings);
		editor.commit();
     }
	 
	/**
	 * Saves a whole converted config: merchant, APPSN and version beside the settings tree, which
	 * is stored the same way saveConfigs stores it (the JSON array of its title items).
	 */
	public synchronized void saveSettingConfig(int uploadState, NativeConfigModel configModel) {
		if (configModel == null) {
			return;
		}
		saveSettingConfig(uploadState, configModel.mchntCd, configModel.appSn, configModel.configVersion,
				new Gson().toJson(configModel.configInfos));
	}

	/**
	 * Reads the stored settings tree, or null when nothing is stored or it cannot be parsed. Both
	 * stored forms are read: the bare array of title items and the {"configs":[...]} object.
	 */
	public List<TitleItem> getSettingDatas() {
		String json = mSharedPreference.getString(CONFIGS, null);
		if (TextUtils.isEmpty(json) || "null".equals(json)) {
			return null;
		}
		SettingDataJsonParser parser = new SettingDataJsonParser();
		json = json.trim();
		if (json.startsWith("[")) {
			try {
				return parser.parserConfigs(new JSONArray(json));
			} catch (JSONException e) {
				e.printStackTrace();
				return null;
			}
		}
		NativeConfigModel model = parser.parser(json);
		return model == null ? null : model.configInfos;
	}

	/**
	 * Switches kept only on this device, stored under their item key (e.g. "009004").
	 */
	public synchronized void saveLocalInfo(String key, boolean isOpen) {
		SharedPreferences.Editor editor = mSharedPreference.edit();
		editor.putBoolean(key, isOpen);
		editor.commit();
	}

	/**
	 * A switch that was never saved reads as off.
	 */
	public boolean getLocalInfo(String key) {
		return mSharedPreference.getBoolean(key, false);
	}

	 public synchronized void saveNetSettingConfig(NetConfigModel configModel) {
			SharedPreferences.Editor editor = mSharedPreference.edit();
			Gson gson=new Gson();
			editor.putString(NET_CONFIGS, gson.toJson(configModel));
			editor.commit();
	     }
	 
	 /**
	  * The default model is kept when parsing throws or yields nothing, as with no stored value.
	  */
	 public NetConfigModel getNetSettingDatas() {
		 NetConfigModel configModel = new NetConfigModel();
		 try {
			 String json = mSharedPreference.getString(NET_CONFIGS, "");
			 Gson gson=new Gson();
			 NetConfigModel parsed = gson.fromJson(json, NetConfigModel.class);
			 if (parsed != null) {
				 configModel = parsed;
			 }
		 } catch (JsonSyntaxException e) {
			 e.printStackTrace();
		 }
		 return configModel;
	 }
	 
	 public int getSettingUploadState() {
		 // Falls back to 3 when no upload state has been saved, as the key comment states.
		 return mSharedPreference.getInt(UPLOAD_STATE, 3);
	 }
	
	 public synchronized void setSettingUploadState(int uploadState) {
		 SharedPreferences.Editor editor = mSharedPreference.edit();
		 editor.putInt(UPLOAD_STATE, uploadState);
		 editor.commit();
	 }
	 
	 public String getVersionId() {
		 // Falls back to "1" when no version has been saved.
		 return mSharedPreference.getString(VERSION, "1");
	 }

	 /**
	  * Each device is stored under its own key, "device_" plus the id, so an id of "AB" uses the
	  * key "device_AB".
	  */
	 public void saveDeviceInfo(String deviceId, String name) {
		 SharedPreferences.Editor editor = mSharedPreference.edit();
		 editor.putString(DEVICE_PREFIX + deviceId, name);
		 editor.commit();
	 }

	 public String getDeviceInfo(String blueToothId) {
		 return mSharedPreference.getString(DEVICE_PREFIX + blueToothId, null);
	 }

	 /**
	  * An empty stored name is treated the same as no entry.
	  */
	 public boolean hasDeviceInfo(String blueToothId) {
		 return !TextUtils.isEmpty(getDeviceInfo(blueToothId));
	 }

	 public void deleteDeviceInfo(String blueToothId) {
		 SharedPreferences.Editor editor = mSharedPreference.edit();
		 editor.remove(DEVICE_PREFIX + blueToothId);
		 editor.commit();
	 }

	 /**
	  * Removes every key in this file, including the saved configs, net configs and all device
	  * entries.
	  */
	 public void clearData() {
		 SharedPreferences.Editor editor = mSharedPreference.edit();
		 editor.clear();
		 editor.commit();
	 }
}
