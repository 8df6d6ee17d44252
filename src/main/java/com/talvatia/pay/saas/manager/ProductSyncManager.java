/*
 * Copies the product catalogue from the server into the local SQLite store, as a full sync or as
 * an incremental update, and reports progress to a single listener on the main thread. A full sync
 * (sync or clearAndSync) runs on a three-thread pool. It fetches categories, then either waits for
 * and downloads a server-built zip of products or reads products page by page, then fetches spec
 * lists in batches and writes everything through SqliteProductManager. Incremental updates are
 * queued as MSG_UPDATE messages on a main-looper Handler and request changes since a timestamp
 * kept in memory and in MMKV. Both paths check and set the shared isSync flag before starting, and
 * worker threads send progress and results back through the Handler.
 */
package com.talvatia.pay.saas.manager;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.elvishew.xlog.Logger;
import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.Messaage.MessageType;
import com.talvatia.pay.baselibrary.util.ObjectJsonMapper;
import com.talvatia.pay.http.HttpManager;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.http.OnDownloadListener;
import com.talvatia.pay.saas.CustomApplicaiton;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.config.SettingConst;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.listener.OnProductCountListener;
import com.talvatia.pay.saas.listener.OnSyncProductListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.message.BooleanMessage;
import com.talvatia.pay.saas.message.UpdateProductMessage;
import com.talvatia.pay.saas.model.PageObjectModel;
import com.talvatia.pay.saas.model.ProductListTypeModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.ProductSpecModel;
import com.talvatia.pay.saas.params.ChangeProductCountParams;
import com.talvatia.pay.saas.utils.DateFormatCacher;
import com.talvatia.pay.saas.utils.DateUtil;
import com.talvatia.pay.saas.utils.FileUtils;
import com.talvatia.pay.saas.utils.MmkvUtil;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;
import com.talvatia.pay.saas.constants.AppConst;

/**
 * description: 商品批量更新
 */
public class ProductSyncManager implements Handler.Callback {

    public static final String TAG = "ProductSyncManager";


    /**
     * Values of Message.what: MSG_PROGRESS, MSG_END and MSG_UPDATE_COUNT carry worker results to
     * handleMessage on the main thread, and MSG_UPDATE starts an incremental update when it is
     * delivered.
     */
    private static final int MSG_START = 1;
    private static final int MSG_PROGRESS = 2;
    private static final int MSG_END = 3;
    private static final int MSG_UPDATE_COUNT = 4;
    private static final int MSG_UPDATE = 100;


    public static final boolean DOWLOAD_IMAGE = false;
    /**
     * Shares of the progress bar for the full-sync stages, which add up to about 1.0. Categories
     * end at 0.02, the product list or zip download covers up to 0.10, and spec batches or zip
     * parsing fill the remaining 0.90.
     */
    private static final float PROGRESS_PRODUCT_TYPE_LIST = 0.02f;
    private static final float PROGRESS_PRODUCT_LIST = 0.08f;
    private static final float PROGRESS_PRODUCT_SPEC_LIST = 0.90000004f;
    private OnSyncProductListener onSyncProductListener;
    /**
     * Evaluated when the class is initialised, so the application instance must already be set by
     * then; the downloaded zip and its unpacked folder are kept under this path.
     */
    private static final String BASE_PATH = CustomApplicaiton.applicaiton.getExternalCacheDir().getAbsolutePath() + "/product";
    // 增量更新间隔 10分钟
    private static final long UPDATE_GAP = 1000 * 60 * 10L;
    // 距上次生成zip包超过25分钟则强制重新打包
    private static final long PRODUCT_RE_FORCE_ZIP_TIME = 1500000L;
    // 商品同步时间
    private static final String KEY_UPDATE_TIME = "sysCurTime";
    /**
     * MMKV key holding the millisecond time of the last forced zip repack; clearCache writes 0
     * here, so the next check sees at least 25 minutes elapsed.
     */
    private static final String KEY_ZIP_PACKAGE_TIME = "productLastTime";
    private static final ProductSyncManager instance = new ProductSyncManager();
    /**
     * The last progress value, title and text, kept so notifyProgress can be called with a null
     * title or message and still show the previous text.
     */
    private float progress;
    private String updateText;
    private String updateTitle;
    /**
     * Reset at the start of each sync, so the first saveProductData call empties the product and
     * spec tables once and later batches only append.
     */
    private boolean isApplyProduct;//是否已清除过本地商品数据
    /**
     * Taken from the server reply; when true, getProductSpec leaves the progress value alone
     * because zip parsing already drives it.
     */
    private boolean isZipProduct;

    /**
     * Instance logger tagged with TAG; every Log.x call in this class goes to this XLog logger.
     */
    private Logger Log = XLog.tag(TAG).build();

    public static ProductSyncManager getInstance() {
        return instance;
    }


    /**
     * Set to the current time before timed steps; it only serves elapsed-time measurement.
     */
    private long startTime;

    /**
     * Server timestamp of the last sync in the yyyy-MM-dd HH:mm:ss form parsed in startUpdate. It
     * is filled from a page response, the zip's info.txt or an incremental reply, persisted by
     * saveSysTime, and null until one of these sets it.
     */
    private String syncUpdateTime = null;
    /**
     * Holds one listener only; each call replaces the previous one.
     */
    public void setOnSyncProductListener(OnSyncProductListener onSyncProductListener) {
        this.onSyncProductListener = onSyncProductListener;
    }

    /**
     * Set before a full sync or incremental update is queued, and cleared by notifyResult(…,
     * false) or at the end of the update task.
     */
    private boolean isSync;

    public void removeOnSyncProductListener() {
        onSyncProductListener = null;
    }

    /**
     * 清除zip包生成时间，下次同步强制重新打包
     */
    public void clearCache() {
        // Because now minus 0 is always at least 1500000 ms, the next full sync asks the server to
        // rebuild the zip.
        MmkvUtil.put(KEY_ZIP_PACKAGE_TIME, 0L);
    }

    /**
     * 清除所有的本地数据
     */
    public void clearData() {
        // Empties the product tables, the stored picture version and the picture folder, but not
        // the MMKV timestamps.
        SqliteProductManager.getInstance().clearProductAll();
        LoginCtrl.getInstance().setProductPicVersion("");
        FileUtils.deleteFile(FileUtils.productPicParent);
        Log.i("清除本地数据完成");
    }

    /**
     * 清除全部数据并同步商品信息
     */
    public void clearAndSync() {
        // Passing true selects the full path in getProductType: the image cache and all language
        // data are cleared and the whole catalogue is fetched again.
        sync(true);
    }

    public boolean isSync() {
        return isSync;
    }

    /**
     * 同步商品，clear 为 true 时全量同步
     */
    public void sync(final boolean clear) {
        // The failure result is sent with isAsync true, so isSync stays set and the sync already
        // running is not marked as finished.
        if (isSync) {
            notifyResult(false, I18nUtils.getString(R.string.zheng_zai_tong_bu_zhong), true);
            return;
        }
        // The start callback runs on the caller's thread directly, unlike progress and end
        // callbacks, which go through the Handler.
        if (onSyncProductListener != null)
            onSyncProductListener.onSyncProductStart();
        // Setting the flag before queueing means a second call made before the task starts is
        // already rejected. A pending delayed incremental update is also discarded, and this
        // method does not queue a new one.
        isSync = true;
        if (handler.hasMessages(MSG_UPDATE)) {
            handler.removeMessages(MSG_UPDATE);
        }
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                // Any exception from the sync becomes a failure with its message, which may be
                // null; handleMessage turns a null message into an empty string. notifyResult with
                // false clears isSync in both cases.
                boolean success = false;
                String msg;
                try {
                    getProductType(clear);
                    success = true;
                    msg = I18nUtils.getString(R.string.success);
                } catch (Exception e) {
                    msg = e.getMessage();
                    XLog.e("获取商品异常", e);
                }
                notifyResult(success, msg, false);
            }
        });
    }

    // 更新商品分类
    public void getProductType(boolean clear) throws Exception {
        // Runs on a pool thread, and progress starts at 0 before any request.
        notifyProgress(0.0f, I18nUtils.getString(R.string.dialog_produc_group), I18nUtils.getString(R.string.dialog_update_product_group));
        // Glide's clearDiskCache must run off the main thread, which holds here. A failure is only
        // printed, so the sync goes on without a cleared image cache.
        if (clear) {
            try {
                Log.d("开始清除图片缓存");
                Glide.get(CustomApplicaiton.applicaiton).clearDiskCache();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Ensures the first saved batch of this run clears the old product and spec tables.
        isApplyProduct = false;
        // A full sync drops every language record; otherwise only records of type 1 are cleared
        // before categories are reloaded.
        if (clear) {
            // 清除全部多语言信息
            SqliteProductManager.getInstance().clearAllLanguageInfo();
        } else {
            SqliteProductManager.getInstance().clearLanguageInfoByType(1);
        }
        // The printer list is loaded whatever the category request returned; the failure is thrown
        // only after that.
        HttpStatus httpStatus = DataManager.getInstance().productTypeList();
        // 加载添加的打印机
        DataManager.getInstance().loadAddProductPrintDevices(null);
        if (!httpStatus.success) {
            throw new Exception(httpStatus.msg);
        }
        // Unchecked raw cast of the response object, which is passed straight to the category
        // save.
        List productTypeModelList = (List) httpStatus.obj;
        SqliteProductManager.getInstance().saveOrUpdateProductTypes(productTypeModelList);
        // Full path: fetch products and specs, then load all specs and cached data, persist the
        // timestamp and, if enabled, fetch language data.
        if (clear) {
            long time = System.currentTimeMillis();
            getProductListAndSpec();
            long t = System.currentTimeMillis() - time;
            Log.d("获取商品列表耗时：" + (t / 1000) + " 秒 zip下载：" + isZipProduct
                    + "，门店总计： " + shopProductCount
                    + " 储存商品数量：" + saveProductCount + " 储存规格数量：" + saveSpecCount
            );
            // 查询全部商品规格， 用于查询对应的语言缓存
            DataManager.getInstance().getAllProductSpecList();
            //加载缓存数据
            SqliteProductManager.getInstance().loadData();
            // Persists whichever syncUpdateTime the page or zip path produced; an empty value
            // leaves the stored one unchanged.
            saveSysTime();
            Log.i("上次全量更新时间：" + syncUpdateTime);
            // 获取多语言
            if (SettingConst.isChangeLanguage) {
                // Spec language data is requested for allProductSpecList, which collects the specs
                // of every batch saved in this run.
                long t1 = System.currentTimeMillis();
                DataManager.getInstance().getGoodsLangInfo(null);
                DataManager.getInstance().getGoodsSpecDetailLangInfo(allProductSpecList, null);
                long t2 = System.currentTimeMillis() - t1;
                Log.d("获取多语言耗时：" + (t2 / 1000) + " 秒");
            }
        } else {
            // Without clear, only stock counts of the stored products are refreshed; no product
            // list is fetched.
            getProductCount();
            notifyResult(true, I18nUtils.getString(R.string.success), false);
        }
    }

    /**
     * 商品信息 暂存
     */
    private List<ProductModel> pageProductList = new LinkedList<>();
    /**
     * 有规格的商品
     */
    private List<ProductModel> specProductList = new LinkedList<>();
    /**
     * Maps a category id to the model of products in that category. It is filled from each saved
     * batch and written by endProductTypeMap.
     */
    private HashMap<Long, ProductListTypeModel> typeProductMap = new HashMap<>();
    /**
     * Specs fetched in every saveProductData batch, appended across batches and used for the
     * language request.
     */
    private List<ProductSpecModel> allProductSpecList = new ArrayList<>();
    /**
     * Number of one-second waits so far while polling for the zip; it is shown in progress text
     * and logs.
     */
    private int queryZipIndex = 0;
    private int zipApplyProductCount;
    /**
     * In zip mode this is the server's totalCount; in page mode it is the number of products
     * actually collected.
     */
    private int shopProductCount = 0;

    /**
     * Flushes only once 20000 or more products are buffered. Zip parsing calls this after every
     * file, so the buffer stays near that size plus one file.
     */
    private void checkSaveProductData() throws Exception {
        if (pageProductList.size() < maxPageProductSize) {
            return;
        }
        saveProductData(false);
    }

    /**
     * 保存暂存的商品及其规格信息
     *
     * @throws Exception
     */
    private void saveProductData(boolean isEnd) throws Exception {
        // Fetches the specs of the buffered products in batches, writes products and specs, and
        // updates the category map. On the final call it also writes the map and shows 100%.
        startTime = System.currentTimeMillis();
        int totalRows = specProductList.size();
        specProductPage = 0;
        List<ProductSpecModel> allSpecList = new LinkedList<>();
        // 分页获取商品规格信息
        if (totalRows > 0) {
            // Batch count is rounded up: for example, 250 spec products with batches of 100 give 2
            // plus 1 = 3 requests, over [0,100), [100,200) and [200,250) with indexes 0, 1 and 2.
            specProductPage = totalRows / spcePageSize;
            if (totalRows % spcePageSize != 0) {
                specProductPage += 1;
            }
            for (int i = 0; i < totalRows; i += spcePageSize) {
                int next = Math.min(i + spcePageSize, totalRows);
                // subList is a view of specProductList, which stays unchanged until it is cleared
                // at the end of this method.
                List<ProductSpecModel> specs = getProductSpec(specProductList.subList(i, next), i / spcePageSize);
                allSpecList.addAll(specs);
                allProductSpecList.addAll(specs);
            }
        }
        // Runs only on the first save of a sync: old products and specs are deleted and the
        // category map is restarted, so the new data replaces the old instead of merging with it.
        if (!isApplyProduct) {
            SqliteProductManager.getInstance().clearProductInfo();
            SqliteProductManager.getInstance().clearProductSpec();
            isApplyProduct = true;
            typeProductMap.clear();
        }
        // Products are saved before their specs, and the category map is then updated from the
        // same batch.
        SqliteProductManager.getInstance().saveOrUpdateProduct(pageProductList);
        SqliteProductManager.getInstance().saveOrUpdateProductSpecs(allSpecList);
        workProductMap(pageProductList);
        // isEnd is true only for the single call made at the end of getProductListAndSpec, so the
        // category map is written once with every product.
        if (isEnd) {
            endProductTypeMap();
            notifyProgress(1.0f, I18nUtils.getString(R.string.ji_jiang_wan_cheng), I18nUtils.getString(R.string.ma_shang_cheng_gong_dqing_shao_deng));
        }
        // Counters are read before the buffers are cleared, and they feed the timing log in
        // getProductType.
        saveProductCount += pageProductList.size();
        saveSpecCount += allSpecList.size();
        pageProductList.clear();
        specProductList.clear();
    }

    private int saveProductCount;
    private int saveSpecCount;

    /**
     * 获取商品库存信息
     *
     * @throws Exception
     */
    public void getProductCount() throws Exception {
        long time = System.currentTimeMillis();
        List<ProductModel> dataList = new LinkedList<>(SqliteProductManager.getInstance().findProducts(null));
        if (dataList.size() < 1) {
            return;
        }
        ChangeProductCountParams updateParam = new ChangeProductCountParams();
        for (ProductModel productModel : dataList) {
            // Each product adds one entry keyed by its goodsId to the request.
            ChangeProductCountParams.CountProduct newItem = new ChangeProductCountParams.CountProduct(productModel.getGoodsId());
            updateParam.detailList.add(newItem);
        }
        HttpStatus httpStatus = DataManager.getInstance().productCountList(updateParam);
        if (!httpStatus.success || httpStatus.obj == null) {
            throw new Exception(httpStatus.msg);
        }
        // The reply is copied so that matched entries can be removed. Each product takes the first
        // entry with its goodsId, and later products then scan fewer entries; products without an
        // entry keep their current count.
        List<ChangeProductCountParams.CountProduct> countProductList = new LinkedList<>((List<ChangeProductCountParams.CountProduct>) httpStatus.obj);
        Iterator<ChangeProductCountParams.CountProduct> iterator;
        ChangeProductCountParams.CountProduct countProduct;
        for (ProductModel model : dataList) {
            iterator = countProductList.iterator();
            while (iterator.hasNext()) {
                countProduct = iterator.next();
                if (model.getGoodsId() == countProduct.goodsId) {
                    model.setGoodsCount(countProduct.incomeCount);
                    iterator.remove();
                    break;
                }
            }
        }
        // All products are written back, including those whose count was left unchanged.
        SqliteProductManager.getInstance().changeProductCount(dataList);
        XLog.d("更新全部商品的库存耗时：" + (System.currentTimeMillis() - time));
    }

    /**
     * 获取商品列表及规格信息（zip 下载或分页获取）
     *
     * @throws Exception
     */
    private void getProductListAndSpec() throws Exception {
        // Resets the per-run counters and buffers, because the manager is a singleton reused
        // across syncs.
        isApplyProduct = false;
        saveSpecCount = 0;
        saveProductCount = 0;
        pageProductList.clear();
        specProductList.clear();

        //获取到上次的位移是否大于25分钟，强制重新生成zip包
        long lastTime = MmkvUtil.get(KEY_ZIP_PACKAGE_TIME, 0L);
        // For example, with a stored time of 0 the difference is at least 1500000, so the zip is
        // rebuilt; a repack 10 minutes ago gives 600000, which is below the limit, so the existing
        // package is reused.
        boolean forceReZip = System.currentTimeMillis() - lastTime >= PRODUCT_RE_FORCE_ZIP_TIME;


        notifyProgress(PROGRESS_PRODUCT_TYPE_LIST, I18nUtils.getString(R.string.zheng_zai_huo_qu_shang_pin_shu_liang), I18nUtils.getString(R.string.zheng_zai_huo_qu_shang_pin_shu_liang_qing_qiu_zhong_dqing_shao_deng));
        // The server's useZipDownload flag picks zip download or paged reading.
        HttpStatus httpStatus = DataManager.getInstance().productListWithZip(forceReZip);
        if (!httpStatus.success) {
            throw new Exception(httpStatus.msg);
        }
        isZipProduct = ((JSONObject) (httpStatus.obj)).optBoolean("useZipDownload");
        if (isZipProduct) {
            long time = System.currentTimeMillis();
            // The time is saved only when a repack is requested, so the 25-minute window is
            // counted from the last forced repack.
            if (forceReZip) {
                //时间不够，重新更新当前时间
                MmkvUtil.put(KEY_ZIP_PACKAGE_TIME, time);
            }
            boolean result;
            String zipUrl = ((JSONObject) (httpStatus.obj)).optString("zipUrl");
            shopProductCount = httpStatus.rspJSONObject.optInt("totalCount");
            Log.d("使用zip模式更新图片，一共： " + shopProductCount + " 条商品数据 forceReZip（重新打包）：" + forceReZip + " 下载地址：" + zipUrl);
            if (TextUtils.isEmpty(zipUrl)) {
                throw new Exception(I18nUtils.getString(R.string.shang_pin_wen_jian_lu_jing_wei_kong_dqing_shao_hou_zai_shi_i));
            }
            // Up to one one-second wait per 100 products; during a repack, the first count/5000
            // waits do not probe. For example, 12000 products allow 120 waits and skip probes for
            // i below 2. Fewer than 100 products give zero iterations, so checkResult stays false
            // and an exception is thrown.
            int checkCount = shopProductCount / 100;
            // 重新打包时先等待的次数，期间不检查文件
            int queryIndex = shopProductCount / 5000;
            if (!forceReZip) {
                queryIndex = 0;
            }
            boolean checkResult = false;
            queryZipIndex = 0;
            for (int i = 0; i < checkCount; i++) {
                queryZipIndex++;
                notifyProgress(PROGRESS_PRODUCT_TYPE_LIST, I18nUtils.getString(R.string.zheng_zai_deng_dai_shang_pin_shu_ju) + queryZipIndex + I18nUtils.getString(R.string.miao_1), I18nUtils.getString(R.string.gong_3) + shopProductCount + I18nUtils.getString(R.string.tiao_shang_pin_shu_ju_dzheng_zai_deng_dai_shang_pin_shu_ju_da_bao_dqing_shao_deng));
                Thread.sleep(1000L);
                // A probe happens only when i is at least queryIndex and i is a multiple of 5.
                // With queryIndex 2 that is i = 5, 10 and so on; with queryIndex 0 it starts at i
                // = 0.
                if (i < queryIndex) {
                    continue;
                }
                // 每5次检查一次打包文件
                if (i % 5 == 0) {
                    // A remote file size above zero is taken to mean the package is ready.
                    long total = HttpManager.getInstance().getUrlFileSize(zipUrl);
                    Log.d(zipUrl + " 商品文件打包结果：" + "total=" + total);
                    if (total > 0) {
                        checkResult = true;
                        break;
                    }
                }
            }
            result = checkResult;
            Log.d("一共：" + shopProductCount + "条商品数据" + " 打包结果：" + result + " 一共等待：" + (System.currentTimeMillis() - time) + "毫秒" + " queryZipIndex=" + queryZipIndex + " maxWaitCount=" + checkCount + " minWaitCount=" + queryIndex);
            if (!result) {
                throw new Exception(I18nUtils.getString(R.string.shang_pin_bao_xia_zai_shi_bai_dqing_shao_hou_zai_shi_i));
            }
            notifyProgress(PROGRESS_PRODUCT_TYPE_LIST, I18nUtils.getString(R.string.deng_dai_xia_zai) + queryZipIndex + I18nUtils.getString(R.string.miao_1), I18nUtils.getString(R.string.gong_3) + shopProductCount + I18nUtils.getString(R.string.tiao_shang_pin_shu_ju_dzheng_zai_deng_dai_shang_pin_shu_ju_xia_zai_dqing_shao_deng));
            // Extra pause before the download of count/10000 seconds with a minimum of 2: for
            // example, 35000 products wait 3 s and 8000 wait 2 s.
            int downloadT = shopProductCount / 10000;
            if (downloadT < 2) {
                downloadT = 2;
            }
            Thread.sleep(downloadT * 1000L);
            downloadProductZipList(zipUrl);
        } else {
            getProductWithPage();
        }
        // 只调用一次
        saveProductData(true);
    }

    /**
     * 分页获取商品
     *
     * @throws Exception
     */
    public void getProductWithPage() throws Exception {
        // The first page is fetched on its own to learn totalPages. Its failure is also reported
        // to AppActionManager before being thrown.
        int page = 1;
        notifyProgress(PROGRESS_PRODUCT_TYPE_LIST, I18nUtils.getString(R.string.dialog_loading_product_data), I18nUtils.getString(R.string.dialog_product_loading_request_ing));
        HttpStatus httpStatus = DataManager.getInstance().productListWithPage(page, pageSize);
        if (!httpStatus.success || httpStatus.obj == null) {
            AppActionManager.getInstance().actionApp(AppConst.AppActionType.PRODUCT_SYNC, I18nUtils.getString(R.string.quan_liang_tong_bu_shi_bai_dyuan_yin_b) + httpStatus.msg);
            throw new Exception(httpStatus.msg);
        }
        PageObjectModel data = (PageObjectModel) httpStatus.obj;
        pageProductList.addAll(data.list);
        specProductList.addAll(data.list2);
        //执行多页读取
        for (page = 2; page <= data.totalPages; page++) {
            // For example, page 3 of 10 gives 3 × 0.08 / 10 + 0.02 = 0.044, shown as 4.
            float pageProgress = (page * 1.0f) * PROGRESS_PRODUCT_LIST / (data.totalPages * 1.0f) + PROGRESS_PRODUCT_TYPE_LIST;
            notifyProgress(pageProgress, I18nUtils.getString(R.string.zheng_zai_qing_qiu_mdi) + page + I18nUtils.getString(R.string.ye_g) + data.totalPages + I18nUtils.getString(R.string.ye_nshang_pin_shu_ju), I18nUtils.getString(R.string.shang_pin_lie_biao_shu_ju_qing_qiu_zhong_dqing_shao_deng_mgong_b) + data.totalCount + I18nUtils.getString(R.string.tiao_shang_pin_n));
            HttpStatus pageStatus = DataManager.getInstance().productListWithPage(page, pageSize);
            if (!pageStatus.success || pageStatus.obj == null) {
                throw new Exception(pageStatus.msg);
            }
            // A page with a null list adds nothing. Paged reading never calls
            // checkSaveProductData, so all pages stay in memory until the final save.
            if (((PageObjectModel) pageStatus.obj).list != null) {
                pageProductList.addAll(((PageObjectModel) pageStatus.obj).list);
                specProductList.addAll(((PageObjectModel) pageStatus.obj).list2);
            }
        }
        shopProductCount = pageProductList.size();
        // The sync timestamp is read from the first page's response, not from later pages.
        syncUpdateTime = httpStatus.rspJSONObject.optString(KEY_UPDATE_TIME);
        Log.i("全量共" + shopProductCount + "条数据 syncUpdateTime=" + syncUpdateTime);
        AppActionManager.getInstance().actionApp(AppConst.AppActionType.PRODUCT_SYNC, I18nUtils.getString(R.string.quan_liang_tong_bu) + shopProductCount + I18nUtils.getString(R.string.tiao_shang_pin_shu_ju));

    }


    /**
     * Downloads the zip to a fixed name under BASE_PATH and then parses it; a failed download
     * throws.
     */
    private void downloadProductZipList(String zipUrl) throws Exception {
        File productpath = new File(BASE_PATH);
        productpath.mkdirs();
        // Removing the previous file first means the existence check in parseZipProducts can only
        // find a file written by this download.
        File oldfile = new File(BASE_PATH, "products.zip");
        if (oldfile.exists())
            oldfile.delete();

        // The download result comes back from the call itself, and the listener only reports
        // progress. For example, 50% maps to 0.5 × 0.08 + 0.02 = 0.06.
        boolean downResult = HttpManager.getInstance().syncDownloadFile(zipUrl, BASE_PATH, "products.zip", new OnDownloadListener() {
            @Override
            public void onDownloadStart() {
                notifyProgress(PROGRESS_PRODUCT_TYPE_LIST, I18nUtils.getString(R.string.kai_shi_xia_zai_shang_pin_shu_ju), I18nUtils.getString(R.string.xia_zai_shang_pin_shu_ju_dqing_shao_deng));
            }

            @Override
            public void onDownloadProgress(int progress) {
                float p = progress * 1.0f / 100f * PROGRESS_PRODUCT_LIST + PROGRESS_PRODUCT_TYPE_LIST;
                notifyProgress(p, I18nUtils.getString(R.string.zheng_zai_xia_zai_shang_pin_shu_ju), I18nUtils.getString(R.string.xia_zai_shang_pin_shu_ju_dxia_zai_jin_du_b) + progress + "%");
            }

            @Override
            public void onDownloadCallback(boolean isSuccess, String file) {
                if (isSuccess) {
                    notifyProgress(PROGRESS_PRODUCT_TYPE_LIST + PROGRESS_PRODUCT_LIST, I18nUtils.getString(R.string.xia_zai_cheng_gong_dzheng_zai_chu_li_shang_pin_shu_ju), I18nUtils.getString(R.string.zheng_zai_chu_li_shang_pin_shu_ju_dqing_shao_deng));
                    return;
                }
                // On failure the callback also posts an end result, using its file argument as the
                // message.
                notifyResult(false, file, false);
            }
        });
        if (!downResult) {
            throw new Exception(I18nUtils.getString(R.string.shang_pin_shu_ju_xia_zai_shi_bai));
        }
        parseZipProducts(BASE_PATH, "products.zip");
    }

    /**
     * Unpacks the zip into a fresh folder and reads each file: info.txt gives the sync timestamp,
     * and every other file is a JSON array of products. The buffers are flushed as they grow, and
     * both the folder and the zip are deleted afterwards.
     */
    private void parseZipProducts(String filePath, String zipName) throws Exception {
        // 待解压文件
        File zipFile = new File(filePath, zipName);
        if (!zipFile.exists()) {
            throw new Exception(I18nUtils.getString(R.string.xia_zai_de_shang_pin_xin_xi_bu_cun_zai_dqing_zhong_shi_i));
        }
        notifyProgress(PROGRESS_PRODUCT_TYPE_LIST + PROGRESS_PRODUCT_LIST, I18nUtils.getString(R.string.zheng_zai_jie_ya_shang_pin_shu_ju), I18nUtils.getString(R.string.zheng_zai_jie_ya_shang_pin_shu_ju_dqing_shao_deng));

        // The target folder is deleted and recreated, so no files from an earlier run are read
        // again.
        File unZipFile = new File(BASE_PATH, "unzipProducts");
        FileUtils.deleteFile(unZipFile);
        unZipFile.mkdirs();
        Log.d(" 开始文件解压，zipFile=" + zipFile.getAbsolutePath() + " unZipFile=" + unZipFile.getAbsolutePath());
        FileUtils.unzip(zipFile.getAbsolutePath(), unZipFile.getAbsolutePath(), null);
        unZipFile = new File(BASE_PATH, "unzipProducts");
        File[] files = unZipFile.listFiles();
        Log.d(" 文件解压成功，zipFile=" + zipFile.getAbsolutePath() + " unZipFile=" + unZipFile.getAbsolutePath() + " unZipFile.count=" + files.length);
        int index = 0;

        for (File file : files) {
            // Computed before index is incremented, so the first file shows 0.10. For example, the
            // third of 8 files shows 0.10 + 2 × 0.9 / 8 = 0.325.
            float tempProgress = (PROGRESS_PRODUCT_TYPE_LIST + PROGRESS_PRODUCT_LIST) + (index * 1.0F * PROGRESS_PRODUCT_SPEC_LIST) / (files.length * 1.0F);
            index++;
            notifyProgress(tempProgress, I18nUtils.getString(R.string.zheng_zai_chu_li_jie_ya_de_shang_pin_shu_ju) + (index) + "/" + files.length + " )", I18nUtils.getString(R.string.zheng_zai_chu_li_jie_ya_de_shang_pin_shu_ju_dqing_shao_deng));
            String fileContent = FileUtils.getContentWithFile(file);
            // Only startTime is taken from info.txt; a parse error leaves syncUpdateTime as it
            // was.
            if (file.getName().equals("info.txt")) {
                // 同步时间信息文件
                try {
                    JSONObject jsonObject = new JSONObject(fileContent);
                    syncUpdateTime = jsonObject.optString("startTime");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                continue;
            } else {
                try {
                    // Models are added to the buffer only after the whole array has parsed, so a
                    // malformed file is logged and all of its products are skipped. Each model
                    // keeps its raw JSON, and models with a spec relation are also queued for spec
                    // fetching.
                    JSONArray jsonArray = new JSONArray(fileContent);
                    List<ProductModel> modelList = new ArrayList<>(jsonArray.length());
                    // 解析单个
                    for (int i = 0; i < jsonArray.length(); i++) {
                        fileContent = jsonArray.opt(i).toString();
                        ProductModel model = ObjectJsonMapper.parseJsonObject(fileContent, ProductModel.class);
                        // 增加商品raw数据集合
                        model.setJson(fileContent);
                        modelList.add(model);
                        // 带规格商品加入表
                        if (model.isHasSpecRelate()) {
                            specProductList.add(model);
                        }
                    }
                    pageProductList.addAll(modelList);
                } catch (Exception e) {
                    Log.e("处理商品文件数据失败," + "文件：" + file.getAbsolutePath(), e);
                }
            }
            // Runs after every file, including info.txt's neighbours that failed to parse, so a
            // full buffer is saved mid-stream.
            checkSaveProductData();
        }
        // Both the unpacked folder and the zip are removed once every file has been read.
        FileUtils.deleteFile(unZipFile);
        FileUtils.deleteFile(zipFile);
        Log.i("ZIP包 共读取到：" + zipApplyProductCount + " 条数据，失败：" + (shopProductCount - zipApplyProductCount) + " syncUpdateTime=" + syncUpdateTime);
    }


    /**
     * 每页大小
     */
    private int pageSize = 500;
    /**
     * Product ids per spec request, and the buffered-product count that triggers a mid-stream
     * save.
     */
    private int spcePageSize = 100;
    private int maxPageProductSize = 20000;
    /**
     * Number of spec batches in the current saveProductData call, used as the denominator for
     * progress in getProductSpec.
     */
    private int specProductPage;

    /**
     * Requests the specs for one batch of products, in list order, and throws on failure. It also
     * updates progress and the batch label before returning the unchecked-cast result.
     */
    public List<ProductSpecModel> getProductSpec(List<ProductModel> productModels, int index) throws Exception {
        List<Long> productIdList = new ArrayList<>(productModels.size());
        for (ProductModel model : productModels) {
            productIdList.add(model.getGoodsId());
        }
        HttpStatus httpStatus = DataManager.getInstance().productSpecList(productIdList);
        if (!httpStatus.success) {
            throw new Exception(httpStatus.msg);
        }
        if(!isZipProduct){
            // For example, batch index 1 of 4 gives 1 × 0.9 / 4 + 0.10 = 0.325.
            progress = (index * 1.0F * PROGRESS_PRODUCT_SPEC_LIST) / ((specProductPage) * 1.0F) + (PROGRESS_PRODUCT_TYPE_LIST + PROGRESS_PRODUCT_LIST);
        }
        notifyProgress(progress, I18nUtils.getString(R.string.geng_xin_shang_pin) + (index + 1) + "/" + specProductPage + "]", I18nUtils.getString(R.string.zheng_zai_geng_xin_shang_pin_shu_xing_gjia_liao_xin_xi));

        return (List<ProductSpecModel>) httpStatus.obj;
    }

    /**
     * Callable from any thread; the message is handled on the main looper. Values above 1 are
     * clamped and values below 0 are not. arg1 is truncated, so 0.37 gives 37, or 36 if float
     * rounding lands just below it.
     */
    private void notifyProgress(float progress, String title, String msg) {
        if (progress > 1.0f) {
            progress = 1.0f;
        }
        this.progress = progress;
        if (title != null)
            this.updateTitle = title;
        if (msg != null)
            this.updateText = msg;

        Message message = Message.obtain();
        message.what = MSG_PROGRESS;
        // A null title or message keeps the previous text, because the bundle always carries the
        // stored fields.
        message.arg1 = (int) (progress * 100f);  //取整数
        message.getData().putString("title", updateTitle);
        message.getData().putString("text", updateText);
        handler.sendMessage(message);
    }

    /**
     * 任务结束
     *
     * @param success
     * @param msg
     * @param isAsync 通知后是否仍处于同步中
     */
    private void notifyResult(boolean success, String msg, boolean isAsync) {
        // isSync takes the isAsync value, so every call with false ends the sync state, whichever
        // task sends it.
        isSync = isAsync;
        Message message = Message.obtain();
        message.what = MSG_END;
        message.arg1 = success ? 1 : 0;
        message.obj = msg;
        handler.sendMessage(message);
    }

    /**
     * One-shot listener for asyncUpdateCount; handleMessage clears it after the first count result
     * it delivers.
     */
    private OnProductCountListener onProductCountListener;

    /**
     * Runs on the main thread for every message posted by this class. Returning false also passes
     * the message to the Handler's own handleMessage.
     */
    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            case MSG_PROGRESS:
                if (onSyncProductListener != null)
                    onSyncProductListener.onSyncProductProgress(message.arg1, message.getData().getString("title"), message.getData().getString("text"));
                break;
            case MSG_END:
                if (onSyncProductListener != null)
                    onSyncProductListener.onSyncProductEnd((message.arg1 == 1), message.obj != null ? message.obj.toString() : "");
                break;
            case MSG_UPDATE:
                startUpdate();
                break;
            case MSG_UPDATE_COUNT:
                if (onProductCountListener != null) {
                    onProductCountListener.onProductCountChange(message.arg1 == 1, message.obj != null ? message.obj.toString() : "");
                }
                onProductCountListener = null;
                break;
        }
        return false;
    }

    /**
     * Full syncs, incremental updates and stock-count refreshes all run on this three-thread pool.
     */
    private ExecutorService executorService = Executors.newFixedThreadPool(3);


    //region 商品更新方法

    private Handler handler = new Handler(Looper.getMainLooper(), this);

    /**
     * 延时更新
     */
    public void delayedUpdateProduct() {
        // Does nothing on pad builds. Each call replaces any pending update, so repeated calls
        // push it 10 minutes past the latest call.
        if (LMAppConfig.IS_PAD) {
            // pad端不需要增量更新
            return;
        }
        handler.removeMessages(MSG_UPDATE);
        handler.sendEmptyMessageDelayed(MSG_UPDATE, UPDATE_GAP);
    }

    /**
     * 这里进行增量更新商品数据
     */
    public void nowUpdateProduct() {
        // Drops any scheduled update and runs the check on the caller's thread; the network work
        // is still queued on the pool.
        handler.removeMessages(MSG_UPDATE);
        startUpdate();
    }


    /**
     * 1秒后更新
     */
    public void mqttUpdateProduct() {
        // A shorter delay than delayedUpdateProduct; it also replaces any pending update.
        handler.removeMessages(MSG_UPDATE);
        handler.sendEmptyMessageDelayed(MSG_UPDATE, 1000);
    }


    /**
     * Does nothing when not logged in or when a sync is already running. Otherwise it fetches
     * changes since a timestamp shifted a few seconds back, applies products, categories, stock
     * and language data, and reschedules itself.
     */
    private void startUpdate() {
        if (!LoginCtrl.getInstance().isLogin()) {
            return;
        }
        Log.i("开始增量更新商品");
        if (isSync) {
            return;
        }
        isSync = true;
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                // 增量更新商品业务
                int days = -5; // 更新5s内更新时间进行同步，防止丢数据
                // Saved before the fallbacks and the shift, so the language requests use the
                // unshifted previous time, which may be null.
                String oldSyncTime = syncUpdateTime;

                // 取保存最后时间
                if (TextUtils.isEmpty(syncUpdateTime)) {
                    // The timestamp is taken from memory first, then from MMKV, then from the
                    // newest stored product's update time. The last source is shifted back only 1
                    // second instead of 5.
                    syncUpdateTime = MmkvUtil.get(KEY_UPDATE_TIME, null);
                }
                // 取数据最后时间
                if (TextUtils.isEmpty(syncUpdateTime)) {
                    ProductModel model = SqliteProductManager.getInstance().getNewProduct();
                    if (model != null) {
                        syncUpdateTime = model.getUpdateTime();
                        days = -1;
                    }
                }
                // 更新时间
                if (!TextUtils.isEmpty(syncUpdateTime)) {
                    // 时间往前推几秒
                    try {
                        // For example, 10:00:05 becomes 10:00:00 with the default shift of -5. If
                        // parsing fails, the string is sent unchanged.
                        Date date = DateFormatCacher.getYYYY_MM_dd_HHmmss().parse(syncUpdateTime);
                        date = DateUtil.updateTime(date, Calendar.SECOND, days);
                        syncUpdateTime = DateFormatCacher.getYYYY_MM_dd_HHmmss().format(date);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // A failed request clears the flag and tries again after the delayed gap.
                HttpStatus httpStatus = DataManager.getInstance().productUpdate(syncUpdateTime);
                if (httpStatus.success) {
                    boolean isPageUpdate = false;
                    int total = 0;
                    boolean hasChange = false;
                    try {
                        JSONObject data = (JSONObject) httpStatus.obj;
                        // A goodsCount above zero skips the local apply and, after the flag is
                        // cleared, posts an UpdateProductMessage with that count and time.
                        // Otherwise goodsList and goodsStockList from the reply are applied here.
                        total = data.optInt("goodsCount");
                        hasChange = total > 0;
                        if (!hasChange) {
                            // 商品更新
                            syncUpdateTime = data.optString(KEY_UPDATE_TIME);
                            JSONArray jsonArray = data.optJSONArray("goodsList");
                            List<ProductModel> list = parseProductList(jsonArray);
                            if (list.size() > 0) // 检测刷新视图资料
                            {
                                isPageUpdate = true;

                                // Changed products are saved without clearing existing rows, and
                                // categories are reloaded only when at least one product changed.
                                SqliteProductManager.getInstance().saveOrUpdateProduct(list, false);
                                try {
                                    // 商品分类更新
                                    SqliteProductManager.getInstance().clearLanguageInfoByType(1);
                                    // A category reload failure is only printed, so the product
                                    // and stock update still completes.
                                    HttpStatus typeStatus = DataManager.getInstance().productTypeList();
                                    if (typeStatus.success) {
                                        List productTypeModelList = (List) typeStatus.obj;
                                        SqliteProductManager.getInstance().saveOrUpdateProductTypes(productTypeModelList);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // The category mapping is rebuilt from every stored product, not
                                // only the changed ones, before the cache is reloaded.
                                checkProductTypeMap();
                                SqliteProductManager.getInstance().loadData();
                            }
                            jsonArray = data.optJSONArray("goodsStockList");
                            // Only products already stored locally receive the new stock counts.
                            List<ProductModel> countList = parseProductCountList(jsonArray);
                            if (countList.size() > 0) {
                                isPageUpdate = true;
                                SqliteProductManager.getInstance().changeProductCount(countList);
                            }

                            // 获取多语言
                            if (SettingConst.isChangeLanguage) {
                                startTime = System.currentTimeMillis();
                                DataManager.getInstance().getGoodsLangInfo(oldSyncTime);
                                DataManager.getInstance().getGoodsSpecDetailLangInfo(null, oldSyncTime);
                                long t = System.currentTimeMillis() - startTime;
                                Log.d("获取多语言耗时：" + (t / 1000) + " 秒");
                            }
                            String msg = I18nUtils.getString(R.string.zeng_liang_geng_xin) + list.size() + I18nUtils.getString(R.string.tiao_shang_pin_shu_ju_dzeng_liang_geng_xin) + countList.size() + I18nUtils.getString(R.string.tiao_ku_cun_xin_xi);
                            Log.i(msg);
                            if (list.size() > 0) {
                                AppActionManager.getInstance().actionApp(AppConst.AppActionType.PRODUCT_SYNC, msg);
                            }
                            if (isPageUpdate) {
                                // 通知更新
                                EventBus.getDefault().post(new BooleanMessage(MessageType.UPDATE_PRODUCT, true));
                            }
                            // Runs only after the apply succeeds; an exception above skips saving
                            // the new time.
                            saveSysTime();
                        }
                    } catch (Exception e) {
                        Log.e("增量更新失败", e);
                        AppActionManager.getInstance().actionApp(AppConst.AppActionType.PRODUCT_SYNC, I18nUtils.getString(R.string.zeng_liang_geng_xin_shi_bai_dyuan_yin_b) + e.getMessage());
                    }
                    // Cleared whether or not the apply threw. Only the branch without a posted
                    // change schedules the next update.
                    isSync = false;
                    if (hasChange) {
                        // 通知外部处理商品更新
                        EventBus.getDefault().post(new UpdateProductMessage(total, syncUpdateTime));
                    } else {
                        delayedUpdateProduct();
                    }
                } else {
                    // 请求失败
                    isSync = false;
                    //更新失败，延迟更新
                    delayedUpdateProduct();
                }
            }
        });
    }

    /**
     * 保存最后一次更新时间
     */
    private void saveSysTime() {
        // An empty or null time is not written, so MMKV keeps the last saved value.
        if (!StringHelp.isEmpty(syncUpdateTime)) {
            MmkvUtil.put(KEY_UPDATE_TIME, syncUpdateTime);
        }
    }

    /**
     * 解析商品信息
     *
     * @param productObject
     * @return
     */
    public ProductModel productAddOrEditRsp(JSONObject productObject) {
        // Parses one product and saves it without clearing other rows; a null object returns null
        // and saves nothing.
        ProductModel productModel = parseProductInfo(productObject);
        if (productModel != null) {
            List<ProductModel> list = Arrays.asList(productModel);
            SqliteProductManager.getInstance().saveOrUpdateProduct(list, false);
        }
        return productModel;
    }

    /**
     * 解析商品列表
     *
     * @param jsonArray
     * @return
     */
    public List<ProductModel> parseProductList(JSONArray jsonArray) {
        // Returns an empty list for a null or empty array. An element that is not a JSON object
        // yields a null entry.
        List<ProductModel> modelList = new LinkedList<>();
        if (jsonArray != null && jsonArray.length() > 0) {
            for (int i = 0; i < jsonArray.length(); i++) {
                modelList.add(parseProductInfo(jsonArray.optJSONObject(i)));
            }
        }
        return modelList;
    }

    /**
     * 解析商品数据
     *
     * @param jsonObject
     * @return
     */
    public ProductModel parseProductInfo(JSONObject jsonObject) {
        // Maps the object to a ProductModel keeping its raw JSON, then sets saleCopiesLimit by
        // hand and attaches parsed spec relations, each with its own raw JSON.
        if (jsonObject == null) {
            return null;
        }
        String data = jsonObject.toString();
        ProductModel productModel = ObjectJsonMapper.parseJsonObject(data, ProductModel.class);
        productModel.setJson(data);

        // 手动处理
        data = jsonObject.optString("saleCopiesLimit");
        // A missing or non-numeric value makes parseDouble throw; the error is printed and the
        // mapper's value is kept.
        try {
            productModel.setSaleCopiesLimit(Double.parseDouble(data));
        } catch (Exception e) {
            e.printStackTrace();
        }

        JSONArray jsonArray = jsonObject.optJSONArray("goodsSpecRelates");
        if (jsonArray != null && jsonArray.length() > 0) {
            List<ProductSpecModel> specModelList = new ArrayList<>();
            for (int j = 0; j < jsonArray.length(); j++) {
                data = jsonArray.optJSONObject(j).toString();
                ProductSpecModel specModel = ObjectJsonMapper.parseJsonObject(data, ProductSpecModel.class);
                specModel.setJson(data);
                specModelList.add(specModel);
            }
            productModel.setSpecList(specModelList);
        }
        return productModel;
    }

    /**
     * 更新商品的库存数量
     *
     * @param array
     */
    private List<ProductModel> parseProductCountList(JSONArray array) {
        // Looks up each goodsId locally and keeps only products found, each with the reply's
        // goodsCount. A missing count gives NaN through optDouble.
        List<ProductModel> updateList = new LinkedList<>();
        if (array != null && array.length() > 0) {
            JSONObject jsonObject;
            ProductModel model;
            long goods;
            for (int i = 0; i < array.length(); i++) {
                jsonObject = array.optJSONObject(i);
                goods = jsonObject.optLong("goodsId");
                model = SqliteProductManager.getInstance().findProductSimple(goods);
                if (model != null) {
                    model.setGoodsCount(jsonObject.optDouble("goodsCount"));
                    updateList.add(model);
                }
            }
        }

        return updateList;
    }

    /**
     * Adds every product of the batch to the category map.
     */
    private void workProductMap(List<ProductModel> list) {
        for (ProductModel model : list) {
            parseProductTypeMap(model);
        }
    }

    /**
     * Creates a category model the first time an id is seen, then passes the product to
     * checkProductModel of each of its categories. Products without categories are skipped.
     */
    private void parseProductTypeMap(ProductModel model) {
        long[] types = model.getTypeIdArray();
        if (types == null || types.length == 0) {
            // 未选中分类
            return;
        }
        ProductListTypeModel typeModel;
        for (long t : types) {
            typeModel = typeProductMap.get(t);
            if (typeModel == null) {
                typeModel = new ProductListTypeModel();
                typeModel.setTypeId(t);
                typeProductMap.put(t, typeModel);
            }
            typeModel.checkProductModel(model);
        }
    }

    /**
     * Writes every category model collected so far in one call.
     */
    private void endProductTypeMap() {
        List<ProductListTypeModel> modelList = new ArrayList<>(typeProductMap.values());
        SqliteProductManager.getInstance().saveOrUpdateProductTypeListModels(modelList);
    }

    /**
     * 检验更新所有商品分组关系
     */
    private void checkProductTypeMap() {
        // Starts from an empty map and loads each stored product by id, one lookup per product,
        // before writing the result.
        typeProductMap.clear();
        long[] productIdList = SqliteProductManager.getInstance().getAllProductIdArray();
        XLog.d("更细所有商品分组关系 checkProductTypeMap size=" + productIdList.length);
        ProductModel model;
        for (long productId : productIdList) {
            model = SqliteProductManager.getInstance().findProductTable(productId);
            if (model != null) {
                parseProductTypeMap(model);
            }
        }
        endProductTypeMap();
    }

    /**
     * 更新商品的数量信息
     *
     * @param listener
     */
    public void asyncUpdateCount(OnProductCountListener listener) {
        // The listener is a single field: a later call replaces it before the earlier task's
        // result arrives.
        onProductCountListener = listener;
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                boolean success = false;
                String msg = I18nUtils.getString(R.string.success);
                try {
                    getProductCount();
                    success = true;
                } catch (Exception e) {
                    e.printStackTrace();
                    msg = e.getMessage();
                }
                // The result goes to the main thread as MSG_UPDATE_COUNT, with arg1 set to 1 on
                // success and the message text in obj.
                Message message = Message.obtain();
                message.what = MSG_UPDATE_COUNT;
                message.arg1 = success ? 1 : 0;
                message.obj = msg;
                handler.sendMessage(message);
            }
        });
    }

    //endregion
}
