/*
 * Keeps the app's local ObjectBox store for products, product groups, specs, orders, desks,
 * tickets, members, caches and related records, behind one lazily created singleton. init must run
 * first: it opens the store, deleting and reopening it once if the first open fails. It then binds
 * every Box field, prunes old orders and loads in-memory product state such as the desk service
 * product, the temporary and fixed temporary products, and the level products. Product listings
 * and counts are built by shared helpers that add group, level, scene, gas and search conditions
 * to one QueryBuilder before it runs. Several in-memory maps sit beside the store, above all the
 * per-product scene count cache, which the save and count-change methods refresh or evict after
 * writing. Background variants run on a cached thread pool and post their results through a
 * Handler created during init.
 */
package com.talvatia.pay.saas.manager;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;
import com.talvatia.pay.baselibrary.util.ArrayUtils;
import com.talvatia.pay.baselibrary.util.EventBusHelp;
import com.talvatia.pay.baselibrary.util.ObjectJsonMapper;
import com.talvatia.pay.saas.MyObjectBox;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.config.SettingConst;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.db.R;
import com.talvatia.pay.saas.db.params.ProductQueryParams;
import com.talvatia.pay.saas.jarmodel.DBMemberModel;
import com.talvatia.pay.saas.jarmodel.DBMemberModel_;
import com.talvatia.pay.saas.jarmodel.DBOrderModel;
import com.talvatia.pay.saas.jarmodel.DBOrderModel_;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderModel_;
import com.talvatia.pay.saas.jarmodel.ProductExpireModel;
import com.talvatia.pay.saas.jarmodel.ProductExpireModel_;
import com.talvatia.pay.saas.jarmodel.ProductPromotionModel;
import com.talvatia.pay.saas.jarmodel.TableCacheModel;
import com.talvatia.pay.saas.jarmodel.TableCacheModel_;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.listener.OnDBDataListener;
import com.talvatia.pay.saas.model.AppActionModel;
import com.talvatia.pay.saas.model.AppActionModel_;
import com.talvatia.pay.saas.model.Cache;
import com.talvatia.pay.saas.model.Cache_;
import com.talvatia.pay.saas.model.CheckProductModel;
import com.talvatia.pay.saas.model.DBBaseModel;
import com.talvatia.pay.saas.model.DBTicketModel;
import com.talvatia.pay.saas.model.DBTicketModel_;
import com.talvatia.pay.saas.model.DeskAreaModel;
import com.talvatia.pay.saas.model.DeskAreaModel_;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.DeskInfoModel_;
import com.talvatia.pay.saas.model.ErrorOrderInfoModel;
import com.talvatia.pay.saas.model.ErrorOrderInfoModel_;
import com.talvatia.pay.saas.model.FormulaInfoModel;
import com.talvatia.pay.saas.model.GasTermModel;
import com.talvatia.pay.saas.model.GasTermModel_;
import com.talvatia.pay.saas.model.KDSNoticeModel;
import com.talvatia.pay.saas.model.KDSNoticeModel_;
import com.talvatia.pay.saas.model.LanguageInfoModel;
import com.talvatia.pay.saas.model.LanguageInfoModel_;
import com.talvatia.pay.saas.model.LevelProductModel;
import com.talvatia.pay.saas.model.OrderMultiPayTypeModel;
import com.talvatia.pay.saas.model.OrderMultiPayTypeModel_;
import com.talvatia.pay.saas.model.OrderOfflineExtModel;
import com.talvatia.pay.saas.model.OrderOfflineExtModel_;
import com.talvatia.pay.saas.model.OrderPrintModel;
import com.talvatia.pay.saas.model.OrderPrintModel_;
import com.talvatia.pay.saas.model.PosSettingModel;
import com.talvatia.pay.saas.model.PosSettingModel_;
import com.talvatia.pay.saas.model.PrintOrderTimeModel;
import com.talvatia.pay.saas.model.PrintStateModel;
import com.talvatia.pay.saas.model.PrintStateModel_;
import com.talvatia.pay.saas.model.ProductListTypeModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.ProductModel_;
import com.talvatia.pay.saas.model.ProductOrderSceneShowCountModel;
import com.talvatia.pay.saas.model.ProductSpecModel;
import com.talvatia.pay.saas.model.ProductSpecModel_;
import com.talvatia.pay.saas.model.ProductTypeModel;
import com.talvatia.pay.saas.model.ProductTypeModel_;
import com.talvatia.pay.saas.model.ShopSpecItemModel;
import com.talvatia.pay.saas.model.ShopSpecModel;
import com.talvatia.pay.saas.model.ShopSpecModel_;
import com.talvatia.pay.saas.model.SpeakStateModel;
import com.talvatia.pay.saas.model.SpeakStateModel_;
import com.talvatia.pay.saas.model.StockSheetModel;
import com.talvatia.pay.saas.model.StockSheetModel_;
import com.talvatia.pay.saas.model.TQMatchRecord;
import com.talvatia.pay.saas.model.TQMatchRecord_;
import com.talvatia.pay.saas.model.TableCustomerModel;
import com.talvatia.pay.saas.model.TableCustomerModel_;
import com.talvatia.pay.saas.model.TypeBindProductModel;
import com.talvatia.pay.saas.model.TypeBindProductModel_;
import com.talvatia.pay.saas.params.OrderQueryParams;
import com.talvatia.pay.saas.utils.DBFileUtils;
import com.talvatia.pay.saas.utils.DBSharedUtil;
import com.talvatia.pay.saas.utils.DateFormatCacher;
import com.talvatia.pay.saas.utils.DateUtil;
import com.talvatia.pay.saas.utils.StringUtil;
import com.talvatia.pay.translate.I18nUtils;

import io.objectbox.Box;
import io.objectbox.BoxStore;
import io.objectbox.TxCallback;
import io.objectbox.query.QueryBuilder;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.annotation.Nullable;

import org.greenrobot.eventbus.EventBus;
import com.talvatia.pay.saas.constants.AppConst;

/**
 * Singleton manager: all boxes and caches are instance state, so the object returned by
 * getInstance is their only holder and every caller shares the same in-memory caches.
 */
public class SqliteProductManager {

    private static SqliteProductManager instance;
    /**
     * Null until init succeeds. init returns at once when it is already set, so a second init call
     * changes nothing; if both open attempts fail it stays null and every Box field stays null as
     * well.
     */
    private BoxStore boxStore;
    private Box<OrderModel> orderModelBox;
    private Box<PrintStateModel> printStateModelBox;
    private Box<SpeakStateModel> speakStateModelBox;
    private Box<OrderPrintModel> orderPrintModelBox;
    private Box<ProductModel> productModelBox;
    private Box<ProductSpecModel> productSpecModelBox;
    private Box<ProductTypeModel> productTypeModelBox;
    private Box<TypeBindProductModel> typeBindProductModelBox;
    private Box<ProductPromotionModel> promotionModelBox;
    private Box<ProductExpireModel> productExpireModelBox;
    private Box<ErrorOrderInfoModel> errorOrderInfoModelBox;
    private Box<DBOrderModel> dbOrderModelBox;
    private Box<TableCustomerModel> tableCustomerModelBox;
    private Box<OrderMultiPayTypeModel> orderMultiPayTypeModelBox;
    private Box<PrintOrderTimeModel> printOrderTimeModelBox;
    private Box<TableCacheModel> tableCacheModelBox;
    private Box<DBMemberModel> dbMemberModelBox;
    private Box<AppActionModel> appActionModelBox;
    private Box<DeskAreaModel> deskAreaModelBox;
    private Box<DeskInfoModel> deskInfoModelBox;
    private Box<Cache> cacheBox;
    private Box<ProductListTypeModel> productListTypeModelBox;
    private Box<ShopSpecModel> shopSpecModelBox;
    private Box<KDSNoticeModel> kdsNoticeModelBox;
    private Box<DBTicketModel> dbTicketModelBox;
    private Box<GasTermModel> gasTermModelBox;
    private Box<StockSheetModel> stockSheetModelBox;
    private Box<OrderOfflineExtModel> orderOfflineExtModelBox;
    private Box<PosSettingModel> posSettingModelBox;
    private Box<TQMatchRecord> matchRecordBox;
    private Box<LanguageInfoModel> languageInfoModelBox;

    /**
     * Set by loadData from the first on-sale product whose specialGoodsType is "05", and set back
     * to null by clearProductInfo.
     */
    private ProductModel deskServiceModel;//桌台服务费商品
    /**
     * Zero means there is none; loadTempProductId refreshes it and clearProductInfo resets it to
     * 0.
     */
    private long tempGoodsId;//临时商品Id
    /**
     * Filled by hasFixedTempProduct with the box ids of matching products, so it stays null until
     * loadData has run once.
     */
    private long[] fixedTempGoodsId;//固定的临时商品,可能有多个
    /**
     * Passed to string conditions that must ignore letter case, such as the level, fixed temp,
     * barcode, language and POS lookups.
     */
    private QueryBuilder.StringOrder stringOrder = QueryBuilder.StringOrder.CASE_INSENSITIVE;
    public static final long DELETE_ORDER_TIME = 5 * 60 * 60 * 1000;//5个小时
    /**
     * Multi-pay rows whose updateTime is older than this are removed at the start of
     * deleteOldData.
     */
    private static final long ONE_HOUR_TIME = 60 * 60 * 1000;
    /**
     * When true, the stock scene and the return-to-supplier scene no longer require isOwnPurchase
     * to be "1".
     */
    private boolean isStoreHouse = false;
    /**
     * Written to DBSharedUtil under "VERSION" during init, and only when it is larger than the
     * stored value, so the stored number never goes down.
     */
    public static final int DB_VERSION = 202503280;
    /**
     * Business model code set by setUseModelnfo; productQueryApplySceneType reads it to decide
     * package and parent-product filtering, and the empty default matches none of its cases.
     */
    private String busiModel = "";
    /**
     * Compared exactly by isJapan, isUSA and isPH; it stays empty until setUseModelnfo runs, so
     * all three return false before that.
     */
    private String country = "";
    /**
     * Runs updataCheckProductList and findOrderList off the calling thread; their results come
     * back through mHandler.
     */
    private ExecutorService executorService = Executors.newCachedThreadPool();
    /**
     * Created in init with the no-argument constructor, so it posts to the Looper of the thread
     * that first called init, and that thread must have a Looper.
     */
    private Handler mHandler;
    /**
     * Held only in memory: saveOrUpdateProductPromotion replaces its contents, clearOtherData
     * empties it, and nothing here writes it to the store.
     */
    private HashMap<Long, ProductPromotionModel> promotionModelHashMap = new HashMap<>();
    public static final boolean needUpdateProduct = true;
    /**
     * When non-empty, order queries that go through addOrderCashierId keep only this cashier's
     * orders and orders whose cashierId is blank.
     */
    private String cashierId = null;
    /**
     * These three spec caches are rebuilt together by refreshSpecData from the stored shop specs;
     * the getters hand out the live collections, not copies.
     */
    private List<ShopSpecModel> shopSpecList = new LinkedList<>();
    private List<ShopSpecItemModel> selloutSpecList = new LinkedList<>();
    private HashMap<Long, ShopSpecItemModel> shopSpecItemMap = new HashMap<>();
    /**
     * Formula rows read by getStockByFormula; while null or empty, formula stock keeps the model's
     * default show count.
     */
    private List<FormulaInfoModel> formulaListCache;
    /**
     * Scene count results keyed by goods id. getProductOrderSceneShowCount fills it for parent,
     * formula and spec-linked child products; tryUpdateProductOrderSceneShowCount,
     * setFormulaListCache and clearProductAll evict from it. It is public, so code outside this
     * class can change it directly as well.
     */
    public HashMap<Long, ProductOrderSceneShowCountModel> productOrderSceneShowCountModelCache = new HashMap<>();
    /**
     * Keyed by "type,relateId,sunRelateId". Only hits are stored, and both methods that remove
     * language rows empty it completely.
     */
    private HashMap<String, LanguageInfoModel> languageInfoModelCache = new HashMap<>();
    /**
     * The same cutoff is the lower time bound every ticket query gets in dbTicketModelQueryBuilder
     * and the age limit used by deleteDBTicketWithInvalid.
     */
    private static final int TICKET_PRINT_INVALID_TIME = 30 * 60 * 1000;//小票打印过期时间，超过30分钟默认失效

    /**
     * Synchronized lazy singleton. The instance has no open store until init runs, so methods that
     * use a Box and are called earlier meet null boxes.
     */
    public static synchronized SqliteProductManager getInstance() {
        if (instance == null) {
            instance = new SqliteProductManager();
        }
        return instance;
    }

    public void setStoreHouse(boolean storeHou) {
        isStoreHouse = storeHou;
    }

    /**
     * 初始化
     *
     * @param context
     */
    public void init(Context context, boolean isDevEnv) {
        // The public entry always passes isNew false, which allows one delete-and-retry pass if
        // the store cannot be opened.
        init(context, isDevEnv, false);
    }

    /**
     * isNew marks the retry pass: on that pass a second build failure is only printed and the
     * method returns with boxStore still null. On success the order is fixed: bind boxes, prune
     * old data, raise the stored version, load product state, then clear product data if the group
     * count table is empty.
     */
    private void init(Context context, boolean isDevEnv, boolean isNew) {
        // A store that is already built keeps its boxes and caches; reopening is skipped.
        if (boxStore != null) return;
        DBSharedUtil.init(context);
        // Bound to this thread's Looper; results computed on pool threads are posted back here.
        mHandler = new Handler();
        try {
            // queryAttempts(2) lets a failing query be attempted twice, and maxReaders(500) raises
            // the number of read transactions that may be open at once. A failed read transaction
            // attempt is only logged by the callback.
            boxStore = MyObjectBox.builder()
                    .androidContext(context)
                    .queryAttempts(2)
                    .maxReaders(500)
                    .failedReadTxAttemptCallback(new TxCallback() {
                        @Override
                        public void txFinished(@Nullable Object result, @Nullable Throwable error) {
                            XLog.i("  数据库异常 读取事务失败callback :   线程名称 ： " + Thread.currentThread().getName() + error.getMessage());
                        }
                    })
                    .build();
        } catch (Exception e) {
            e.printStackTrace();
            // On the first pass the store files under filesDir/objectbox/objectbox are deleted and
            // init calls itself with isNew true, so all stored data is lost on that path.
            if (!isNew) {
                boxStore = null;
                XLog.d("数据库异常，准备删除老的数据库重新初始化");
                try {
                    DBFileUtils.deleteFile(new File(new File(context.getFilesDir(), "objectbox"), "objectbox").getPath());
                    init(context, isDevEnv, true);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            // This return is needed after a successful retry too: the nested call has already
            // bound every box and loaded the data, and running the steps below again would repeat
            // that work.
            return;
        }
        // Boxes are bound before deleteOldData and loadData because both of them query these
        // boxes.
        orderModelBox = boxStore.boxFor(OrderModel.class);
        stockSheetModelBox = boxStore.boxFor(StockSheetModel.class);
        orderPrintModelBox = boxStore.boxFor(OrderPrintModel.class);
        printStateModelBox = boxStore.boxFor(PrintStateModel.class);
        speakStateModelBox = boxStore.boxFor(SpeakStateModel.class);
        errorOrderInfoModelBox = boxStore.boxFor(ErrorOrderInfoModel.class);
        kdsNoticeModelBox = boxStore.boxFor(KDSNoticeModel.class);


        dbOrderModelBox = boxStore.boxFor(DBOrderModel.class);


        productModelBox = boxStore.boxFor(ProductModel.class);
        productSpecModelBox = boxStore.boxFor(ProductSpecModel.class);
        productTypeModelBox = boxStore.boxFor(ProductTypeModel.class);
        languageInfoModelBox = boxStore.boxFor(LanguageInfoModel.class);
        productListTypeModelBox = boxStore.boxFor(ProductListTypeModel.class);
        typeBindProductModelBox = boxStore.boxFor(TypeBindProductModel.class);
        promotionModelBox = boxStore.boxFor(ProductPromotionModel.class);
        productExpireModelBox = boxStore.boxFor(ProductExpireModel.class);


        tableCustomerModelBox = boxStore.boxFor(TableCustomerModel.class);
        orderMultiPayTypeModelBox = boxStore.boxFor(OrderMultiPayTypeModel.class);
        printOrderTimeModelBox = boxStore.boxFor(PrintOrderTimeModel.class);
        tableCacheModelBox = boxStore.boxFor(TableCacheModel.class);
        dbMemberModelBox = boxStore.boxFor(DBMemberModel.class);
        appActionModelBox = boxStore.boxFor(AppActionModel.class);
        deskAreaModelBox = boxStore.boxFor(DeskAreaModel.class);
        deskInfoModelBox = boxStore.boxFor(DeskInfoModel.class);
        cacheBox = boxStore.boxFor(Cache.class);
        shopSpecModelBox = boxStore.boxFor(ShopSpecModel.class);
        dbTicketModelBox = boxStore.boxFor(DBTicketModel.class);
        gasTermModelBox = boxStore.boxFor(GasTermModel.class);
        orderOfflineExtModelBox = boxStore.boxFor(OrderOfflineExtModel.class);
        posSettingModelBox = boxStore.boxFor(PosSettingModel.class);
        matchRecordBox = boxStore.boxFor(TQMatchRecord.class);
        // Old orders and their print, speak and offline rows are pruned on every successful open.
        deleteOldData();
        int version = DB_VERSION;
        // A stored version higher than DB_VERSION is left as it is; only a lower or missing one is
        // overwritten.
        if (version > DBSharedUtil.get("VERSION", 0)) {
            DBSharedUtil.put("VERSION", version);
        }
        loadData();
        // An empty product group count table is taken as a sign that the product data is out of
        // date, so all product-related rows and caches are cleared together.
        if (productListTypeModelBox.count() == 0) {
            clearProductAll();
        }
    }

    /**
     * Rebuilds the in-memory product state from the store: the desk service product, the temp
     * product id, the fixed temp flag in SettingConst, the level product map and the language
     * flag. It only reads, so it can be run again after product data changes.
     */
    public void loadData() {
        QueryBuilder<ProductModel> queryBuilder = productModelBox.query();
        queryBuilder.equal(ProductModel_.sellState, "01")
                .equal(ProductModel_.specialGoodsType, "05");
        // If several on-sale products carry specialGoodsType "05", only the first one found is
        // used.
        ProductModel service = queryBuilder.build().findFirst();
        if (service != null) service.parseWithJSON();
        deskServiceModel = service;
        if (deskServiceModel != null) {
            XLog.d("桌台服务费商品存在，商品ID=" + deskServiceModel.getGoodsId() + "  " + deskServiceModel.getGoodsName());
        } else {
            XLog.d("桌台服务费商品不存在");
        }
        loadTempProductId();
        // hasFixedTempProduct also fills fixedTempGoodsId as a side effect, so the array and the
        // flag are always refreshed together.
        SettingConst.hasFixedTempProduct = hasFixedTempProduct();
        XLog.d("固定临时商品存在：" + SettingConst.hasFixedTempProduct);
        loadLevelProduct();
        // This method only ever raises the flag to true; with no language rows it keeps whatever
        // value the flag already had.
        if (languageInfoModelBox.query().build().count() > 0) {
            SettingConst.hasProductLanguageConfig = true;
        }


    }

    /**
     * Stores the goods id of findTempProduct's result, or 0 when there is no temp product, which
     * getDeskServiceGoodsId treats as absent.
     */
    public void loadTempProductId() {
        ProductModel tempGood = findTempProduct();
        if (tempGood != null) {
            tempGoodsId = tempGood.getGoodsId();
            XLog.d("临时商品存在，商品ID=" + tempGood.getGoodsId());
        } else {
            tempGoodsId = 0;
            XLog.d("临时商品不存在");
        }
    }

    /**
     * 所有等级性产品ID
     */
    private long[] allLevelGoodsIdList = new long[0];
    /**
     * 等级性商品
     */
    private LinkedHashMap<Long, LevelProductModel> LevelProductMap = new LinkedHashMap<>();

    /**
     * Reads on-sale products whose specialGoodsType is "07" ignoring case, wraps each in a
     * LevelProductModel and unions their goods id lists. For example level products listing goods
     * {1,2} and {2,3} give allLevelGoodsIdList {1,2,3} in first-seen order, because the
     * LinkedHashSet drops the repeated 2.
     */
    private void loadLevelProduct() {
        // Both structures are reset first, so level products removed from the store also disappear
        // from memory.
        LevelProductMap.clear();
        allLevelGoodsIdList = new long[0];
        Set<Long> allLevelGoodsId = new LinkedHashSet<>();
        QueryBuilder<ProductModel> queryBuilder = productModelBox.query();
        queryBuilder.equal(ProductModel_.sellState, "01", stringOrder).equal(ProductModel_.specialGoodsType, "07", stringOrder);
        List<ProductModel> productModels = queryBuilder.build().find();
        for (ProductModel productModel : productModels) {
            LevelProductModel levelProductModel = new LevelProductModel();
            levelProductModel.parseWithProductModel(productModel);
            allLevelGoodsId.addAll(Arrays.asList(levelProductModel.getGoodsIdList()));
            LevelProductMap.put(levelProductModel.getGoodsId(), levelProductModel);
        }
        allLevelGoodsIdList = ArrayUtils.setToArray(allLevelGoodsId);
    }

    /**
     * Returns the live map, so changes made by the caller also change what hasTableLevel and the
     * other readers see.
     */
    public LinkedHashMap<Long, LevelProductModel> getLevelProductMap() {
        return LevelProductMap;
    }

    public boolean hasTableLevel() {
        return !LevelProductMap.isEmpty();
    }

    /**
     * The list is new but holds the same LevelProductModel objects as the map, so reset() also
     * resets the map's own entries.
     */
    public List<LevelProductModel> getLevelProductList() {
        List<LevelProductModel> list = new ArrayList<>(getInstance().getLevelProductMap().values());
        for (LevelProductModel levelProductModel : list) {
            levelProductModel.reset();
        }
        return list;
    }

    /**
     * 保存更新规格信息
     *
     * @param shopSpecModels
     */
    public void saveOrUpdateShopSpecs(List<ShopSpecModel> shopSpecModels) {
        // Replace semantics: every stored spec goes first, so a null or empty list leaves no
        // specs, and the in-memory spec caches are rebuilt from the store right after.
        shopSpecModelBox.removeAll();
        if (shopSpecModels != null && shopSpecModels.size() > 0) {
            shopSpecModelBox.put(shopSpecModels);
        }
        refreshSpecData();
    }

    public List<ShopSpecModel> findShopSpecs() {
        QueryBuilder<ShopSpecModel> queryBuilder = shopSpecModelBox.query();
        queryBuilder.order(ShopSpecModel_.sort);
        return queryBuilder.build().find();
    }

    /**
     * Rebuilds the three spec caches from the stored specs ordered by sort. Each detail item is
     * indexed by detailTempId, so a repeated id keeps the last item seen, and sold-out items are
     * also collected in selloutSpecList.
     */
    public void refreshSpecData() {
        shopSpecList.clear();
        selloutSpecList.clear();
        shopSpecItemMap.clear();
        shopSpecList.addAll(findShopSpecs());
        for (ShopSpecModel shopSpecModel : shopSpecList) {
            for (ShopSpecItemModel itemModel : shopSpecModel.getDetailList()) {
                shopSpecItemMap.put(itemModel.getDetailTempId(), itemModel);
                if (itemModel.isSellOut()) {
                    selloutSpecList.add(itemModel);
                }
            }
        }
    }

    public List<ShopSpecModel> getShopSpecList() {
        return shopSpecList;
    }

    public List<ShopSpecItemModel> getSelloutSpecList() {
        return selloutSpecList;
    }

    public ShopSpecItemModel getSpecItem(long specItemId) {
        return shopSpecItemMap.get(specItemId);
    }

    /**
     * An id that is not in the cache counts as not sold out.
     */
    public boolean isSpecItemSellOut(long specItemId) {
        ShopSpecItemModel item = shopSpecItemMap.get(specItemId);
        if (item == null) return false;
        return item.isSellOut();
    }

    public String getBusiModel() {
        return busiModel;
    }

    /**
     * Stores the values the query helpers read later: cashierId for order filtering, busiModel for
     * product scene filters and country for the country checks.
     */
    public void setUseModelnfo(String cashierId, String busiModel, String country) {
        this.cashierId = cashierId;
        this.busiModel = busiModel;
        this.country = country;
    }

    public boolean isJapan() {
        return "JP".equals(country);
    }

    public boolean isUSA() {
        return "USA".equals(country);
    }

    public boolean isPH() {
        return "PH".equals(country);
    }

    /**
     * 清除数据
     */
    public void clearData() {
        //商品信息
        clearProductAll();
        //订单
        clearPrintData();
        //餐台
        clearDeskData();
        //其他信息
        clearOtherData();
    }

    /**
     * 清楚商品全部信息
     */
    public void clearProductAll() {
        // The scene count cache and the language cache are emptied along with the rows, so no
        // cached entry refers to removed products; the shop spec caches and level products in
        // memory are not rebuilt here.
        productListTypeModelBox.removeAll();
        productTypeModelBox.removeAll();
        shopSpecModelBox.removeAll();
        clearProductInfo();
        clearProductSpec();
        cleanGasTermModel();
        productOrderSceneShowCountModelCache.clear();
        clearAllLanguageInfo();
    }

    /**
     * 清理商品信息
     */
    public void clearProductInfo() {
        // Bindings are removed together with the products, and the desk service product and temp
        // id in memory are reset so they no longer point at deleted rows.
        typeBindProductModelBox.removeAll();
        productModelBox.removeAll();
        deskServiceModel = null;
        tempGoodsId = 0;
    }

    /**
     * 清理商品规格
     */
    public void clearProductSpec() {
        productSpecModelBox.removeAll();
    }

    /**
     * 【国际化】
     * 清除所有语言信息
     */
    public void clearAllLanguageInfo() {
        languageInfoModelBox.removeAll();
        languageInfoModelCache.clear();
    }

    /**
     * 【国际化】
     * 清除某一类型的语言模型
     */
    public void clearLanguageInfoByType(int type) {
        // Only rows of this type are removed, but the whole language cache is emptied because its
        // keys mix all types.
        languageInfoModelBox.query().equal(LanguageInfoModel_.type, (long) type).build().remove();
        languageInfoModelCache.clear();
    }
    /**
     * 清理打印信息
     */
    public void clearPrintData() {
        // Orders are cleared together with their print, ticket, speak and error rows, so none of
        // those rows is left pointing at a removed order.
        orderModelBox.removeAll();
        printStateModelBox.removeAll();// 打印信息
        orderPrintModelBox.removeAll();// 点过菜的信息
        dbTicketModelBox.removeAll();
        //播报
        speakStateModelBox.removeAll();
        //订单异常信息
        errorOrderInfoModelBox.removeAll();
    }

    /**
     * 清除餐台信息
     */
    public void clearDeskData() {
        deskAreaModelBox.removeAll();
        deskInfoModelBox.removeAll();
    }

    public void clearOtherData() {
        // The promotion map lives only in memory, whereas expiry and stock sheet rows are removed
        // from the store.
        promotionModelHashMap.clear();
        productExpireModelBox.removeAll();
        stockSheetModelBox.removeAll();
    }

    /**
     * 桌台服务模型
     *
     * @return
     */
    public ProductModel getDeskServiceModel() {
        return deskServiceModel;
    }

    /**
     * 桌台服务费商品id
     *
     * @return
     */
    public long getDeskServiceGoodsId() {
        return getDeskServiceGoodsId(false);
    }

    /**
     * 桌台服务费商品id
     *
     * @param hasTempGood 没有服务费商品的情况下，是否使用临时商品id
     * @return
     */
    public long getDeskServiceGoodsId(boolean hasTempGood) {
        // Priority is the stored desk service product, then the temp product id when hasTempGood
        // allows it, then 0. For example with no service product, hasTempGood true and tempGoodsId
        // 42, the result is 42; with hasTempGood false it is 0.
        if (deskServiceModel != null) {
            return deskServiceModel.getGoodsId();
        } else if (hasTempGood && tempGoodsId > 0) {
            return tempGoodsId;
        } else {
            return 0;
        }
    }

    public long getTempGoodsId() {
        return tempGoodsId;
    }

    /**
     * Returns the array itself, or null before loadData has run.
     */
    public long[] getFixedTempGoodsId() {
        return fixedTempGoodsId;
    }


    /**
     * 从小票表中，查找需要打印的小票数量
     *
     * @param isTakeSelfSpecConfig 是否是自提小票
     * @return 需要打印的小票数量
     */
    public int findDBTicketOrderCountNoPrint(boolean isTakeSelfSpecConfig) {
        int infoCount = 0;

        // actionId is a string property, so greater than "1" is a text comparison. Type 2 then
        // keeps tickets with state below 3 whose systemTime lies between 30 minutes and 5 seconds
        // ago.
        QueryBuilder<DBTicketModel> queryBuilder = dbTicketModelBox.query()
                .greater(DBTicketModel_.actionId, "1");
        queryBuilder = dbTicketModelQueryBuilder(queryBuilder, isTakeSelfSpecConfig, 2);
        infoCount = (int) queryBuilder.build().count();

        return infoCount;
    }

    /**
     * 打印条件设置
     *
     * @param queryBuilder
     * @param isTakeSelfSpecConfig
     * @param type                 1 ： 未打印的 2 ： 未送出的 3 ： 送出的
     * @return
     */
    private QueryBuilder<DBTicketModel> dbTicketModelQueryBuilder(QueryBuilder<DBTicketModel> queryBuilder, boolean isTakeSelfSpecConfig, int type) {
        // Adds conditions to the given builder and returns that same builder. Each type adds its
        // own state conditions, and after the switch the 30-minute lower bound on systemTime is
        // added whatever the type.
        switch (type) {
            case 1:
                // 未打印
                if (isTakeSelfSpecConfig) {
                    queryBuilder.less(DBTicketModel_.state, 3);
                } else {
                    // Without self pickup only states 0 and 2 count as not printed.
                    queryBuilder.in(DBTicketModel_.state, new int[]{0, 2});
                }
                break;
            case 2:
                // 未送出
                if (isTakeSelfSpecConfig) {
                    queryBuilder.less(DBTicketModel_.state, 3);
                } else {
                    queryBuilder.less(DBTicketModel_.state, 3);
                }
                // Tickets created in the last 5 seconds are left out of the unsent set. Combined
                // with the bound below, the window is from now minus 30 minutes to now minus 5
                // seconds.
                queryBuilder.less(DBTicketModel_.systemTime, System.currentTimeMillis() - 5000);
                break;
            case 3:
                //已送出
                if (isTakeSelfSpecConfig) {
                    // Only self-pickup tickets get state conditions here; otherwise type 3 keeps
                    // just the time bound added after the switch.
                    queryBuilder.greater(DBTicketModel_.fromId, 0)
                            .equal(DBTicketModel_.rspState, 0)
                            .in(DBTicketModel_.state, new int[]{1, 3});
                }
                break;
        }
        queryBuilder.greater(DBTicketModel_.systemTime, System.currentTimeMillis() - SqliteProductManager.TICKET_PRINT_INVALID_TIME);// 已失效的那种不需要打印
        return queryBuilder;
    }

    /**
     * 查询在线单对应的订单号
     *
     * @param actionId
     * @return
     */
    public long findOnlineOrderNo(String actionId) {
        // Matches on parentOrderNo and returns the first matching order's number, or 0 when there
        // is none.
        OrderModel order = orderModelBox.query().equal(OrderModel_.parentOrderNo, actionId).build().findFirst();
        if (order != null) return order.getOrderNo();
        return 0;
    }

    /**
     * Picks the box from the model's runtime class, so one method can remove a row of any stored
     * entity type by its id.
     */
    public void delete(DBBaseModel model) {
        boxStore.boxFor(model.getClass()).remove(model.getId());
    }

    /**
     * 查询临时商品
     *
     * @return
     */
    public ProductModel findTempProduct() {

        // Matches on-sale, sellable products with tempGoods "1"; only the first match is returned,
        // parsed.
        QueryBuilder<ProductModel> queryBuilder = productModelBox.query();
        queryBuilder.equal(ProductModel_.sellState, "01")
                .equal(ProductModel_.tempGoods, "1")
                .equal(ProductModel_.isSellGoods, "1");
        ProductModel model = queryBuilder.build().findFirst();
        if (model != null) {
            model.parseWithJSON();
        }
        // closeThreadResources frees the reader cached for the calling thread; many methods here
        // call it after reading so that pool threads do not keep readers open.
        productModelBox.closeThreadResources();
        return model;
    }

    /**
     * 是否存在固定的临时商品
     *
     * @return
     */
    private boolean hasFixedTempProduct() {
        productModelBox.closeThreadResources();
        QueryBuilder<ProductModel> queryBuilder = productModelBox.query();
        queryBuilder.equal(ProductModel_.sellState, "01", stringOrder).equal(ProductModel_.isSellGoods, "1", stringOrder).equal(ProductModel_.specialGoodsType, "06", stringOrder);
        // findIds returns box ids; the flag is true only when at least one matching product
        // exists.
        fixedTempGoodsId = queryBuilder.build().findIds();
        return fixedTempGoodsId != null && fixedTempGoodsId.length > 0;
    }

    /**
     * 获取分组下的所有绑定商品Id
     *
     * @param queryBuilder
     * @param typeId
     * @param typeIdList
     */
    private void getProductIdsWithType(QueryBuilder<ProductModel> queryBuilder, long typeId, List<Long> typeIdList) {
        // Adds a goods id IN filter built from the type bindings. A typeId of 1 or more wins over
        // the list, and with neither no condition is added. For example typeId 0 with the list [5,
        // 6] keeps products bound to group 5 or group 6.
        if (typeId >= 1 || (typeIdList != null && !typeIdList.isEmpty())) {
            QueryBuilder<TypeBindProductModel> typeQuery;
            List<TypeBindProductModel> typeBindProductModelList;
            if (typeId < 1) {
                long[] longs = new long[typeIdList.size()];
                for (int i = 0; i < longs.length; i++) {
                    longs[i] = typeIdList.get(i);
                }
                typeQuery = typeBindProductModelBox.query().in(TypeBindProductModel_.typeId, longs);
                typeBindProductModelList = typeQuery.build().find();
            } else {
                typeQuery = typeBindProductModelBox.query().equal(TypeBindProductModel_.typeId, typeId);
                typeBindProductModelList = typeQuery.build().find();
            }
            if (!typeBindProductModelList.isEmpty()) {
                long[] productIds = new long[typeBindProductModelList.size()];
                for (int i = 0; i < productIds.length; i++) {
                    productIds[i] = typeBindProductModelList.get(i).getProductId();
                }
                queryBuilder.in(ProductModel_.goodsId, productIds);
            } else {
                queryBuilder.in(ProductModel_.goodsId, new long[]{0});//目的是返回空
            }
            typeBindProductModelBox.closeThreadResources();
        }
    }


    /**
     * Adds scene conditions to a product query. The flags start as: package products hidden unless
     * busiModel is "14", config-spec products hidden, parent filtering off; cases switch them, and
     * they are applied after the switch. Products with specialGoodsType "02" are excluded in every
     * scene.
     */
    private void productQueryApplySceneType(QueryBuilder<ProductModel> queryBuilder, ProductQueryParams params) {
        boolean filterPackage = !"14".equals(busiModel);//零售包裹商品出现在收银页面 去掉
        boolean filterConfSpec = true;
        boolean filterParent = false;
        queryBuilder.notEqual(ProductModel_.specialGoodsType, "02");
        switch (params.sceneType) {
            case AppConst.ShopCartScenes.ORDER_PRODUCT_SCENES:
            case AppConst.ShopCartScenes.PRODUCT_TQ_GOODS:
                // The TQ scene checks appletSellState instead of sellState; both scenes require
                // sellable, non-formula products.
                queryBuilder.equal(ProductModel_.isSellGoods, "1")
                        .equal(ProductModel_.isFormulaGoods, "0")
                        .equal(params.sceneType == AppConst.ShopCartScenes.PRODUCT_TQ_GOODS ? ProductModel_.appletSellState : ProductModel_.sellState, "01");
                // With search text the parent filter stays off and config-spec products stay
                // hidden, so a search can reach child products directly.
                if (TextUtils.isEmpty(params.seachText)) {
                    // For these business models, when there is no search, only products with
                    // parentGoodsId 0 are listed and config-spec products are allowed. For example
                    // busiModel "2" with an empty search lists top-level products only.
                    switch (busiModel) {
                        case "1":
                        case "2":
                        case "3":
                        case "4":
                        case "12":
                        case "13":
                        case "14":
                            //只有在没有关键字搜索时 需要过滤子商品
                            filterParent = true;
                            filterConfSpec = false;
                            break;
                    }
                }
                // Order and TQ scenes show package products whatever the business model is.
                filterPackage = false;
                break;
            case AppConst.ShopCartScenes.SELL_OUT:
                filterPackage = false;
                break;
            case AppConst.ShopCartScenes.CHECK_PRODUCT_SCENES:
                queryBuilder.equal(ProductModel_.stockType, "01");
                // screenProduct narrows this scene: NO_MARERIAL keeps isFormulaGoods "0",
                // RAW_MARERIAL keeps "1", and any other value adds nothing.
                if (DataConstants.SCREEN_PRODUCT.NO_MARERIAL == params.screenProduct) {
                    queryBuilder.equal(ProductModel_.isFormulaGoods, "0");
                } else if (DataConstants.SCREEN_PRODUCT.RAW_MARERIAL == params.screenProduct) {
                    queryBuilder.equal(ProductModel_.isFormulaGoods, "1");
                }
                break;
            case AppConst.ShopCartScenes.STOCK_SCENES:
                // Outside storehouse mode the stock scene is limited to own-purchase products;
                // stockType "02" is excluded in both modes.
                if (!isStoreHouse) {
                    queryBuilder.equal(ProductModel_.isOwnPurchase, "1");
                }
                queryBuilder.notEqual(ProductModel_.stockType, "02");
                break;
            case AppConst.ShopCartScenes.MAKE_PRODUCT:
                queryBuilder.equal(ProductModel_.hasFormula, "02").equal(ProductModel_.stockType, "01");
                break;
            case AppConst.ShopCartScenes.REPORTED_LOSS_OF_GOODS:
                queryBuilder.equal(ProductModel_.stockType, "01");
                break;
            case AppConst.ShopCartScenes.SHIFT_PRODUCT:
                queryBuilder.notEqual(ProductModel_.stockType, "02");
                break;
            case AppConst.ShopCartScenes.RETURN_PRODUCT:
                // The own-purchase condition applies only when stock is returned to a supplier
                // outside storehouse mode.
                if (params.isRuternStockToSupplier && !isStoreHouse) {
                    queryBuilder.equal(ProductModel_.isOwnPurchase, "1");
                }
                queryBuilder.equal(ProductModel_.stockType, "01");
                break;
            case AppConst.ShopCartScenes.STORE_WINE:
                queryBuilder.equal(ProductModel_.isSellGoods, "1").equal(ProductModel_.isFormulaGoods, "0");
                break;
        }
        // The flags are applied after the switch, so scenes without a case still get the defaults
        // chosen at the top.
        if (filterParent) {
            queryBuilder.equal(ProductModel_.parentGoodsId, 0);
        }
        if (filterConfSpec) {
            queryBuilder.notEqual(ProductModel_.confSpecGoods, "1");
        }
        if (filterPackage) {
            queryBuilder.notEqual(ProductModel_.isPackageGoods, "1");
        }
    }

    /**
     * Wraps the scene and screen filter in a fresh params object; every other field, including
     * seachText, keeps the ProductQueryParams default.
     */
    private void productQueryApplySceneType(int sceneType, QueryBuilder<ProductModel> queryBuilder, DataConstants.SCREEN_PRODUCT screenProduct) {
        ProductQueryParams params = new ProductQueryParams();
        params.sceneType = sceneType;
        params.screenProduct = screenProduct;
        productQueryApplySceneType(queryBuilder, params);
    }

    /**
     * A value other than -1 keeps only types whose pid equals it; -1 returns every type with
     * tState "01". The result is ordered by sort.
     */
    public List<ProductTypeModel> findProductTypesWithSceneTypeIgnoreCount(long excludeTypeId) {
        productTypeModelBox.closeThreadResources();
        QueryBuilder<ProductTypeModel> queryBuilder = productTypeModelBox.query();
        queryBuilder.equal(ProductTypeModel_.tState, "01");
        if (excludeTypeId != -1) {
            queryBuilder.equal(ProductTypeModel_.pid, excludeTypeId);
        }
        return queryBuilder.order(ProductTypeModel_.sort).build().find();
    }


    /**
     * 设置Formula的缓存，
     *
     * @param formulaListCache
     */
    public void setFormulaListCache(List<FormulaInfoModel> formulaListCache) {
        // Entries that carry formula ids were computed from the old formula list, so they are
        // evicted. getStockByFormula always sets an id set, so every formula-derived entry goes,
        // together with parents whose children used formulas.
        this.formulaListCache = formulaListCache;
        Iterator<Map.Entry<Long, ProductOrderSceneShowCountModel>> iterator = productOrderSceneShowCountModelCache.entrySet().iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getValue().getFormulaProductIds() != null) {
                iterator.remove();
            }
        }
    }

    /**
     * 获取商品多场景下属性   ProductOrderSceneShowCountModel 优先从缓存中取，  还有母子件关系，以及是否显示库存的属性
     *
     * @param productModel
     * @return
     */
    public ProductOrderSceneShowCountModel getProductOrderSceneShowCount(ProductModel productModel) {
        return getProductOrderSceneShowCount(productModel, false);
    }

    /**
     * 获取商品多场景下属性   ProductOrderSceneShowCountModel 优先从缓存中取，  还有母子件关系，以及是否显示库存的属性
     *
     * @param productModel
     * @param refeshCache
     * @return
     */
    public ProductOrderSceneShowCountModel getProductOrderSceneShowCount(ProductModel productModel, boolean refeshCache) {
        // A null product gives a fresh default model, never null;
        // getChildProductOrderSceneShowCount depends on this.
        if (productModel == null) {
            return new ProductOrderSceneShowCountModel();
        }
        // With refeshCache true the lookup is skipped and the value is recomputed; cached branches
        // below then overwrite the entry.
        if (!refeshCache && productOrderSceneShowCountModelCache.containsKey(productModel.getGoodsId())) {
            return productOrderSceneShowCountModelCache.get(productModel.getGoodsId());
        }
        ProductOrderSceneShowCountModel model = new ProductOrderSceneShowCountModel();
        // needShowCount false stays on this model through the parent, child and plain branches;
        // the limited-sale branch sets it true again and the formula branch replaces the model
        // entirely.
        if (productModel.isTempGood() || productModel.isPackage() || productModel.isTakeSelfSpec()) {
            //临时商品，套餐，自提 不需要显示库存
            model.setNeedShowCount(false);
        }
        //父商品 需要走子商品库存
        if (productModel.isParentProduct()) {
            // Parent results are cached. With no children the helper returns null and the product
            // falls through to the later branches.
            ProductOrderSceneShowCountModel parentModel = getParentProductOrderSceneShowCount(productModel, model);
            if (parentModel != null) {
                productOrderSceneShowCountModelCache.put(productModel.getGoodsId(), parentModel);
                return parentModel;
            }
        }
        // Limited-sale results are not cached, so they are recomputed on each call.
        if (productModel.isSellCount()) {
            //限制销售 显示限制销售的数量
            model.setShowCount(productModel.getSaleCopiesLimit());
            model.setLimitSale(true);
            model.setNeedShowCount(true);
            return model;
        }
        // The formula branch replaces the model, dropping the needShowCount setting made above.
        if (productModel.isHasFormula() && productModel.isFormulaStockType()) {
            //有配方的商品 按配方中原料的可用库存计算
            model = getStockByFormula(productModel);
            productOrderSceneShowCountModelCache.put(productModel.getGoodsId(), model);
            return model;
        }
        // Only spec-stock-convert children take their count from the parent; other children return
        // null from the helper and fall through to their own goods count.
        if (productModel.getParentGoodsId() > 0) {
            ProductOrderSceneShowCountModel parentModel = getChildProductOrderSceneShowCount(productModel, model);
            if (parentModel != null) {
                productOrderSceneShowCountModelCache.put(productModel.getGoodsId(), parentModel);
                return parentModel;
            }
        }
        // The plain goods count is returned without caching.
        model.setShowCount(productModel.getGoodsCount());
        return model;
    }

    /**
     * Sale limits win over stock. First pass: children without spec-stock-convert add their
     * limits, and the first main-spec child with convert replaces the total with its own limit and
     * stops the pass; limits 5 and 3 give 8. If no limit is positive, a second pass adds each
     * plain child's stock, using formula stock where it applies, plus the first main-spec convert
     * child's stock, then stops; stocks 4 and 6 give 10.
     */
    private ProductOrderSceneShowCountModel getParentProductOrderSceneShowCount(ProductModel productModel, ProductOrderSceneShowCountModel model) {
        // Children are read without specs, since only counts and flags are needed here.
        List<ProductModel> childProductList = findChildProducts(productModel.getGoodsId(), false);
        double limitCount = 0;
        double count = 0;
        if (childProductList == null || childProductList.isEmpty()) {
            //没有子商品
            return null;
        }
        HashSet<Long> formulaProductIds = new HashSet<>();
        for (ProductModel childProduct : childProductList) {
            if (!childProduct.isHasSpecStockConvert()) {
                //没开启规格库存共用的子商品， 累加限制销售的数量
                if (childProduct.isSellCount()) {
                    limitCount += childProduct.getSaleCopiesLimit();
                }
            } else {
                if (childProduct.isMainSpecGoods()) {
                    //子商品中有开启规格库存共用的，取主规格子商品的限制数量
                    limitCount = childProduct.getSaleCopiesLimit();
                    break;
                }
            }
        }
        if (limitCount <= 0) {
            for (ProductModel childProduct : childProductList) {
                if (childProduct.isHasSpecStockConvert()) {
                    //子商品中有开启规格库存共用的，取主规格商品子商品的库存
                    if (childProduct.isMainSpecGoods()) {
                        //判断子商品是否有配方，如果有按配方计算
                        if (childProduct.isHasFormula() && childProduct.isFormulaStockType()) {
                            ProductOrderSceneShowCountModel childFormulaSceneModel = getStockByFormula(childProduct);
                            if (childFormulaSceneModel.getFormulaProductIds() != null) {
                                formulaProductIds.addAll(childFormulaSceneModel.getFormulaProductIds());
                            }
                            count += childFormulaSceneModel.getShowCount();
                        } else {
                            count += childProduct.getGoodsCount();
                        }
                        break;
                    }
                } else {
                    if (childProduct.isHasFormula() && childProduct.isFormulaStockType()) {
                        ProductOrderSceneShowCountModel childFormulaSceneModel = getStockByFormula(childProduct);
                        if (childFormulaSceneModel.getFormulaProductIds() != null) {
                            formulaProductIds.addAll(childFormulaSceneModel.getFormulaProductIds());
                        }
                        count += childFormulaSceneModel.getShowCount();
                    } else {
                        count += childProduct.getGoodsCount();
                    }
                }
            }
        }
        // Formula ids are attached only when some child used a formula, so setFormulaListCache
        // evicts this parent only when formulas can change its value.
        model.setLimitSale(limitCount > 0);
        model.setShowCount(limitCount > 0 ? limitCount : count);
        if (!formulaProductIds.isEmpty()) {
            model.setFormulaProductIds(formulaProductIds);
        }
        return model;
    }

    /**
     * Only spec-stock-convert children are derived: the parent's count, taken from the cache or
     * computed fresh, is divided by this child's specStockConvert through
     * AmtHelps.getConverAmtByDevide. Other children return null and fall through.
     */
    private ProductOrderSceneShowCountModel getChildProductOrderSceneShowCount(ProductModel productModel, ProductOrderSceneShowCountModel model) {
        if (!productModel.isHasSpecStockConvert()) {
            return null;
        }
        ProductOrderSceneShowCountModel parentModel = productOrderSceneShowCountModelCache.get(productModel.getParentGoodsId());
        //缓存中没有时查询父商品
        if (parentModel == null) {
            // Computing the parent takes the parent branch, which reads the children through
            // findChildProducts and never enters the child branch, so this cannot loop back here.
            parentModel = getProductOrderSceneShowCount(findProductSimple(productModel.getParentGoodsId()));
        }
        model.setShowCount(AmtHelps.getConverAmtByDevide(BigDecimal.valueOf(parentModel.getShowCount()), BigDecimal.valueOf(productModel.getSpecStockConvert())).doubleValue());
        return model;
    }

    /**
     * 获取商品可用库存
     *
     * @param productModel
     * @return
     */
    public ProductOrderSceneShowCountModel getStockByFormula(ProductModel productModel) {
        // Ingredient rows of this product are grouped by metaId; stock adds up inside a group and
        // the product's stock is the smallest group total. Each ingredient gives stock /
        // unitConvertCount / formulaGoodsCost * pgUnitConvertCount, for example 10 / 2 / 0.5 * 1 =
        // 10.00. Groups {flour 10} and {sugar 3, sweetener 4} give min(10, 7) = 7.
        ProductOrderSceneShowCountModel sceneModel = new ProductOrderSceneShowCountModel();
        HashSet<Long> formulaProductId = new HashSet<>();
        sceneModel.setFormulaProductIds(formulaProductId);
        // With no formula cache the show count keeps the model's default while the empty id set is
        // still attached.
        if (formulaListCache != null && !formulaListCache.isEmpty()) {
            // -1 means no group has been seen yet; if the product has no rows in the cache the
            // loop never runs and -1 is stored as the show count.
            double lastStock = -1;
            HashMap<String, HashSet<Long>> map = new HashMap<>();
            //先把原料按照metaId分组，没有metaId的各自单独一组
            int i = 0;
            for (FormulaInfoModel model : formulaListCache) {
                if (model.productGoodsId == productModel.getGoodsId()) {
                    // Rows without a metaId get the running index as their key, each in its own
                    // group; the key is written back into the cached row, so later calls treat it
                    // as an ordinary metaId.
                    if (model.metaId == null || model.metaId.isEmpty()) {
                        model.metaId = i + "";
                        i++;
                    }
                    if (map.get(model.metaId) != null && !map.get(model.metaId).isEmpty()) {
                        map.get(model.metaId).add(model.formulaGoodsId);
                    } else {
                        map.put(model.metaId, new HashSet<Long>() {{
                            add(model.formulaGoodsId);
                        }});
                    }
                }
            }
            Iterator<Map.Entry<String, HashSet<Long>>> iterator = map.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, HashSet<Long>> entry = iterator.next();
                HashSet<Long> formulaGroup = entry.getValue();
                formulaProductId.addAll(formulaGroup);
                long[] formulaGoodsId = new long[formulaGroup.size()];
                int j = 0;
                for (Long goodsId : formulaGroup) {
                    formulaGoodsId[j] = goodsId;
                    j++;
                }
                QueryBuilder<ProductModel> queryBuilder = productModelBox.query();
                queryBuilder.in(ProductModel_.goodsId, formulaGoodsId);
                double lastList = 0;
                List<ProductModel> model = queryBuilder.build().find();
                for (ProductModel formulaProductModel : model) {
                    double formulaProductGoodsCount = formulaProductModel.getGoodsCount();
                    FormulaInfoModel formulaInfoModel = null;
                    // The matching row is searched again because the group set holds only
                    // ingredient ids; the first row with this ingredient and this product is used.
                    for (FormulaInfoModel formulaInfo : formulaListCache) {
                        //拿该商品自己对应的原材料信息
                        if (formulaProductModel.getGoodsId() == formulaInfo.formulaGoodsId && productModel.getGoodsId() == formulaInfo.productGoodsId) {
                            formulaInfoModel = formulaInfo;
                            break;
                        }
                    }
                    if (formulaInfoModel != null) {
                        //计算可用库存 原料可用库存/原料转化率/原料用量*组合商品转换率
                        BigDecimal formulaProductCount = BigDecimal.valueOf(formulaProductGoodsCount).divide(BigDecimal.valueOf(formulaInfoModel.unitConvertCount), 10, RoundingMode.HALF_UP).divide(BigDecimal.valueOf(formulaInfoModel.formulaGoodsCost), 2, RoundingMode.HALF_UP).multiply(BigDecimal.valueOf(formulaInfoModel.pgUnitConvertCount));
                        lastList += formulaProductCount.doubleValue();
                    }
                }
                //取各组中最小的
                if (lastList < lastStock || lastStock == -1) {
                    lastStock = lastList;
                }
            }
            sceneModel.setShowCount(lastStock);
        }
        return sceneModel;
    }

    public void tryUpdateProductOrderSceneShowCount(List<ProductModel> productModels) {
        if (productModels != null && !productModels.isEmpty()) {
            for (ProductModel productModel : productModels) {
                tryUpdateProductOrderSceneShowCount(productModel);
            }
        }
    }

    /**
     * 尝试更新商品多场景的属性缓存
     *
     * @param productModel
     */
    public void tryUpdateProductOrderSceneShowCount(ProductModel productModel) {
        // Cached products are recomputed in place; an uncached child instead evicts its parent's
        // entry so the parent is rebuilt on its next read.
        if (productOrderSceneShowCountModelCache.containsKey(productModel.getGoodsId())) {
            getProductOrderSceneShowCount(productModel, true);
        } else if (productOrderSceneShowCountModelCache.containsKey(productModel.getParentGoodsId())) {
            productOrderSceneShowCountModelCache.remove(productModel.getParentGoodsId());
        }
        // For a raw material, every entry whose formula ids contain it is evicted. Keys are
        // collected first and removed afterwards, so the map is not changed while it is being
        // iterated.
        if ("1".equals(productModel.getIsFormulaGoods())) {
            List<Long> cashe = new ArrayList<>();
            Iterator<Map.Entry<Long, ProductOrderSceneShowCountModel>> iterator = productOrderSceneShowCountModelCache.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<Long, ProductOrderSceneShowCountModel> entry = iterator.next();
                if (entry.getValue().getFormulaProductIds() != null && entry.getValue().getFormulaProductIds().contains(productModel.getGoodsId())) {
                    cashe.add(entry.getKey());
                }
            }
            for (Long id : cashe) {
                productOrderSceneShowCountModelCache.remove(id);
            }
        }
        // Products with formulas always leave the cache here, even right after the recompute
        // above, so their next read recomputes from current formula stock.
        if (productModel.isHasFormula()) {
            productOrderSceneShowCountModelCache.remove(productModel.getGoodsId());
        }


    }


    /**
     * 保存且更新商品分组列表
     *
     * @param productListTypeModels
     */
    public void saveOrUpdateProductTypeListModels(List<ProductListTypeModel> productListTypeModels) {
        // Replaces all stored group count rows, whose per-scene counts findNewProductCount reads;
        // the list must not be null because its size is logged first.
        XLog.d("储存商品分组数量数据 ProductListTypeModel.size=" + productListTypeModels.size());
        productListTypeModelBox.removeAll();
        productListTypeModelBox.put(productListTypeModels);
    }

    /**
     * 保存且更新商品分组
     *
     * @param productTypeModels
     */
    public void saveOrUpdateProductTypes(List<ProductTypeModel> productTypeModels) {
        // Replaces all groups and then posts TQ_GOODS_TYPE_UPDATE, so listeners hear about the
        // change only after the new rows are stored.
        productTypeModelBox.removeAll();
        productTypeModelBox.put(productTypeModels);
        EventBusHelp.post(new BaseMessage(MessageType.TQ_GOODS_TYPE_UPDATE));
    }

    /**
     * 查询商品分组
     */
    public ProductTypeModel findProductType(long typeId) {
        // Ids below 1 give null; a found group has its name fields filled in the system language
        // before it is returned.
        if (typeId < 1) return null;
        ProductTypeModel typeModel = productTypeModelBox.get(typeId);
        if (typeModel != null) {
            typeModel.loadLanguageToField(LanguageInfoModel.getSystemLanguageType());
        }
        productTypeModelBox.closeThreadResources();
        return typeModel;
    }


    public void saveOrUpdateErrorOrderInfo(ErrorOrderInfoModel infoModel) {
        try {
            // A failing write is only printed; the thread's reader is closed either way.
            errorOrderInfoModelBox.put(infoModel);
        } catch (Exception e) {
            e.printStackTrace();
        }
        errorOrderInfoModelBox.closeThreadResources();
    }

    public List<ErrorOrderInfoModel> getErrorOrderInfoList() {
        return errorOrderInfoModelBox.query().build().find();
    }


    /**
     * 查询单品 不解析json对象
     */
    public ProductModel findProductNoPares(long productId) {
        // Raw box read, without parseWithJSON or specs.
        if (productId < 1) return null;
        return productModelBox.get(productId);
    }

    public void deleteErrorInfoById(String actionId) {
        try {
            QueryBuilder<ErrorOrderInfoModel> query = errorOrderInfoModelBox.query();
            query.equal(ErrorOrderInfoModel_.actionId, actionId);
            long execute = query.build().remove();
            XLog.d("deleteErrorInfoById 删除 " + actionId + " 处理条数：" + execute);
        } catch (Exception e) {
            XLog.d("deleteErrorInfoById 异常", e);

        }
    }

    /**
     * 获取所有商品分组
     */
    public List<ProductTypeModel> findProductTypes() {
        return findProductTypesBySearchText("", false);
    }

    public List<ProductTypeModel> findProductTypesBySearchText(String seachText, boolean needCount) {
        return findProductTypes(0, seachText, false, needCount);
    }

    /**
     * 获取商品的子商品和规格
     */
    public List<ProductModel> findChildProducts(long parentId) {
        return findChildProducts(parentId, true);
    }


    /**
     * 获取商品的子商品和规格
     */
    public List<ProductModel> findChildProducts(long parentId, boolean needSpec) {
        // Lists on-sale, non-temp, non-gas children of parentId ordered by goodsSn. Each is parsed
        // and, when needSpec is true, given its spec list with one extra query per child.
        productModelBox.closeThreadResources();
        QueryBuilder<ProductModel> queryBuilder = productModelBox.query();
        queryBuilder.equal(ProductModel_.sellState, "01")
                .equal(ProductModel_.parentGoodsId, parentId)
                .equal(ProductModel_.tempGoods, "0");
        productQueryGas(queryBuilder, false);
        List<ProductModel> products = queryBuilder.order(ProductModel_.goodsSn).build().find();
        for (ProductModel model : products) {
            model.parseWithJSON();
            if (needSpec) {
                model.setSpecList(findProductSpecs(model.getGoodsId()));
            }
        }
        return products;
    }

    /**
     * 获取商品分组
     */
    public List<ProductTypeModel> findProductTypes(int sceneType, String seachText, boolean hasFormat, boolean needCount) {
        // Only groups with tState "01" and pid 0 are read. hasFormat skips the sort and forces
        // counting; each count comes from findProductCount for the given scene, one query per
        // group.
        QueryBuilder<ProductTypeModel> queryBuilder = productTypeModelBox.query();
        queryBuilder.equal(ProductTypeModel_.tState, "01")
                .equal(ProductTypeModel_.pid, 0);
        if (!TextUtils.isEmpty(seachText)) {
            queryBuilder.contains(ProductTypeModel_.typeName, seachText);
        }
        List<ProductTypeModel> typeList;
        if (!hasFormat) {
            typeList = queryBuilder.order(ProductTypeModel_.sort).build().find();
        } else {
            typeList = queryBuilder.build().find();
            needCount = true;
        }
        //统计商品数量
        if (needCount && typeList != null && typeList.size() > 0) {
            for (int i = 0; i < typeList.size(); i++) {
                ProductTypeModel productTypeModel = typeList.get(i);
                long rowCount = findProductCount(productTypeModel.getTypeId(), sceneType);
                productTypeModel.setProductCount(rowCount);
            }
        }
        productTypeModelBox.closeThreadResources();
        return typeList;
    }

    public void saveOrUpdatePendingOrder(DBOrderModel orderModel) {
        dbOrderModelBox.put(orderModel);
    }

    public List<DBOrderModel> getPendingOrderList() {
        // Type 0 rows only, newest timeCrt first.
        QueryBuilder<DBOrderModel> queryBuilder = dbOrderModelBox.query();
        queryBuilder.equal(DBOrderModel_.type, 0);
        queryBuilder.orderDesc(DBOrderModel_.timeCrt);
        return queryBuilder.build().find();
    }

    /**
     * Returns the table's row with the highest box id, or null for an empty table id.
     */
    public DBOrderModel getPendingOrderModel(String tableTermId) {
        if (!TextUtils.isEmpty(tableTermId)) {
            QueryBuilder<DBOrderModel> queryBuilder = dbOrderModelBox.query();
            queryBuilder.equal(DBOrderModel_.tableTermId, tableTermId);
            queryBuilder.orderDesc(DBOrderModel_.id);
            return queryBuilder.build().findFirst();
        }
        return null;
    }

    public List<DBOrderModel> getPendingOrderModelList(String tableTermId) {
        if (!TextUtils.isEmpty(tableTermId)) {
            QueryBuilder<DBOrderModel> queryBuilder = dbOrderModelBox.query();
            queryBuilder.equal(DBOrderModel_.tableTermId, tableTermId);
            return queryBuilder.build().find();
        }
        return null;
    }

    public void removePendingOrder(long id) {
        dbOrderModelBox.remove(id);
        dbOrderModelBox.closeThreadResources();
    }

    public void removePendingOrder(String tableTermId) {
        // Removes every pending order row of this table; an empty id removes nothing.
        if (!TextUtils.isEmpty(tableTermId)) {
            QueryBuilder<DBOrderModel> queryBuilder = dbOrderModelBox.query();
            queryBuilder.equal(DBOrderModel_.tableTermId, tableTermId);
            queryBuilder.build().remove();
        }
    }


    public List<ProductTypeModel> findProductTypesWithSceneType(int sceneType, long excludeTypeId) {
        ProductQueryParams params = new ProductQueryParams();
        params.sceneType = sceneType;
        return findProductTypesWithSceneType(excludeTypeId, params);
    }

    /**
     * 查询商品分组
     */
    public synchronized List<ProductTypeModel> findProductTypesWithSceneType(long excludeTypeId, ProductQueryParams params) {
        return findProductTypesWithSceneType(excludeTypeId, false, params);
    }


    public synchronized List<ProductTypeModel> findProductTypesWithCount(long excludeTypeId, ProductQueryParams params) {
        return findProductTypesWithSceneType(excludeTypeId, true, params);
    }


    /**
     * Returns groups that have at least one product in the scene. Groups outside a non-empty
     * limitTypeIds are skipped; a screenProduct other than ALL_PRODUCT, a level product or the
     * all-product flag force a live count; otherwise the cached per-scene count is used. needCount
     * only decides whether the count is stored on the model.
     */
    public synchronized List<ProductTypeModel> findProductTypesWithSceneType(long excludeTypeId, boolean needCount, ProductQueryParams params) {
        QueryBuilder<ProductTypeModel> queryBuilder = productTypeModelBox.query();
        queryBuilder.equal(ProductTypeModel_.tState, "01");
        if (excludeTypeId != -1) {
            queryBuilder.equal(ProductTypeModel_.pid, excludeTypeId);
        }
        // The TQ scene also needs the group's tAppletState to be "01".
        if (params.sceneType == AppConst.ShopCartScenes.PRODUCT_TQ_GOODS) {
            queryBuilder.equal(ProductTypeModel_.tAppletState, "01");
        }
        List<ProductTypeModel> typeList = queryBuilder.order(ProductTypeModel_.sort).build().find();
        List<ProductTypeModel> list = new ArrayList<>();
        if (typeList.isEmpty()) {
            return list;
        }
        for (ProductTypeModel model : typeList) {

            long count = 0;
            if (params.limitTypeIds != null && !params.limitTypeIds.isEmpty() && !params.limitTypeIds.contains(model.getTypeId())) {
                XLog.i(" 门店账号 限制分组  此分组不展示： " + model.getTypeName());
                continue;
            } else if (params.screenProduct != null && params.screenProduct != DataConstants.SCREEN_PRODUCT.ALL_PRODUCT) {
                //根据二级筛选 实时计算分类数量
                count = findProductCount(model.getTypeId(), params);
            } else {
                if (params.levelProductId > 0 || params.isAllProduct()) {
                    //根据分级的商品ID 实时计算分类数量
                    count = findProductCount(model.getTypeId(), params);
                } else {
                    //从分组缓存的 sceneTypeProductCountMap 中取数量
                    count = findNewProductCount(model.getTypeId(), params.sceneType, params.goodsIds, params.levelProductId);
                }
            }
            if (needCount) {
                model.setProductCount(count);
            } else {
                model.setProductCount(0);
            }
            // A zero count always drops the group, and names are localised only for groups that
            // are kept.
            if (count > 0) {
                list.add(model);
                model.loadLanguageToField(LanguageInfoModel.getSystemLanguageType());
            }
        }
        return list;
    }

    /**
     * 查询商品所属分组
     */
    public List<ProductTypeModel> findProductTypesWithGoods(Long productId) {
        // Uses the product's own typeIdArray rather than the binding table; an unknown product or
        // a null array gives an empty list.
        ProductModel productModel = findProductSimple(productId);
        List<ProductTypeModel> typeList = null;
        if (productModel != null && productModel.getTypeIdArray() != null) {
            long[] typeIds = productModel.getTypeIdArray();
            QueryBuilder<ProductTypeModel> queryBuilder = productTypeModelBox.query();
            queryBuilder.in(ProductTypeModel_.typeId, typeIds);
            typeList = queryBuilder.build().find();
        }
        if (typeList == null) {
            typeList = new ArrayList<>();
        }
        productTypeModelBox.closeThreadResources();
        return typeList;
    }

    /**
     * 删除商品分组
     */
    public void deleteProductType(Long typeId) {
        if (typeId == null) {
            return;
        }
        productTypeModelBox.remove(typeId);
        productTypeModelBox.closeThreadResources();
    }

    /**
     * 删除绑定商品分组
     */
    public void deleteTypeBindProductByProductId(long productId) {
        QueryBuilder<TypeBindProductModel> queryBuilder = typeBindProductModelBox.query();
        queryBuilder.equal(TypeBindProductModel_.productId, productId);
        queryBuilder.build().remove();
        typeBindProductModelBox.closeThreadResources();
    }

    /**
     * 查询商品绑定商品分组信息
     *
     * @param productId 商品id
     */
    public List<TypeBindProductModel> getBindProductTypeByProductId(long productId) {
        QueryBuilder<TypeBindProductModel> queryBuilder = typeBindProductModelBox.query();
        queryBuilder.equal(TypeBindProductModel_.productId, productId);
        return queryBuilder.build().find();
    }

    /**
     * 查询商品绑定商品分组Id
     *
     * @param productId 商品id
     */
    public List<Long> getBindProductTypeIdsByProductId(long productId) {
        QueryBuilder<TypeBindProductModel> queryBuilder = typeBindProductModelBox.query();
        queryBuilder.equal(TypeBindProductModel_.productId, productId);
        List<TypeBindProductModel> list = queryBuilder.build().find();
        List<Long> typeIdList = new ArrayList<>(list.size());
        for (TypeBindProductModel model : list) {
            typeIdList.add(model.getTypeId());
        }
        return typeIdList;
    }

    /**
     * 查询商品绑定商品分组信息
     *
     * @param productId 商品id
     */
    public TypeBindProductModel getOneBindProductTypeByProductId(long productId) {
        QueryBuilder<TypeBindProductModel> queryBuilder = typeBindProductModelBox.query();
        queryBuilder.equal(TypeBindProductModel_.productId, productId);
        return queryBuilder.build().findFirst();
    }

    /**
     * 查询商品绑定商品分组信息List
     *
     * @param productId 商品id
     */
    public List<TypeBindProductModel> getBindProductTypeListByProductId(long productId) {
        QueryBuilder<TypeBindProductModel> queryBuilder = typeBindProductModelBox.query();
        queryBuilder.equal(TypeBindProductModel_.productId, productId);
        return queryBuilder.build().find();
    }

    /**
     * 商品id  绑定多个商品分组list
     *
     * @param productId   商品id
     * @param productList 绑定的分组id list
     */
    public void updateBindProductTypeProductId(long productId, List<Long> productList) {
        // Replace semantics: old bindings are removed first, so a null or empty list leaves the
        // product with no group.
        deleteTypeBindProductByProductId(productId);
        List<TypeBindProductModel> typeBindProductModelList = new ArrayList<>();
        if (productList != null) {
            for (int i = 0; i < productList.size(); i++) {
                TypeBindProductModel model = new TypeBindProductModel(productId, productList.get(i));
                typeBindProductModelList.add(model);
            }
        }
        if (!typeBindProductModelList.isEmpty()) {
            typeBindProductModelBox.put(typeBindProductModelList);
        }

    }

    public ProductModel getNewProduct() {
        QueryBuilder<ProductModel> builder = productModelBox.query();
        // The product with the latest updateTime, or null when the store has no products.
        return builder.orderDesc(ProductModel_.updateTime).build().findFirst();
    }

    /**
     * 查询商品  根据条码
     *
     * @param barCode 关键字
     */
    public List<ProductModel> getProductWithBarcode(String barCode, int sceneType) {
        ProductQueryParams params = new ProductQueryParams();
        params.sceneType = sceneType;
        return getProductWithBarcode(barCode, sceneType, null);
    }

    /**
     * 查询商品  根据条码 采购使用
     *
     * @param barCode         关键字
     * @param productCountMap 商品ID对应的库存，用于显示商品列表库存数量
     */
    public List<ProductModel> getProductWithBarcode(String barCode, int sceneType, Map<Long, Double> productCountMap) {
        ProductQueryParams params = new ProductQueryParams();
        params.sceneType = sceneType;
        params.productCountMap = productCountMap;
        return getProductWithBarcode(barCode, params);
    }

    /**
     * In the retail app the barcode list is searched first and the single barCode field is the
     * fallback; other apps search barCode only.
     */
    public List<ProductModel> getProductWithBarcode(String barCode, ProductQueryParams params) {
        List<ProductModel> productModels = queryProductWithBarcode(barCode, params, SettingConst.isRetailApp);
        //零售端先按条码列表查询，没查到再按条码查询
        if (productModels.isEmpty() && SettingConst.isRetailApp) {
            return queryProductWithBarcode(barCode, params, false);
        } else {
            return productModels;
        }
    }

    /**
     * parseWithJSON true matches a whole quoted entry in barCodeList, so "123" matches the entry
     * "123" but not "91234"; false matches barCode exactly, ignoring case. The text is also copied
     * into params, so the scene filter sees a search and does not hide child products.
     */
    private List<ProductModel> queryProductWithBarcode(String seachText, ProductQueryParams params, boolean parseWithJSON) {
        QueryBuilder<ProductModel> queryBuilder = productModelBox.query();
        if (parseWithJSON) {
            queryBuilder.contains(ProductModel_.barCodeList, "\"" + seachText + "\"", stringOrder);
        } else {
            queryBuilder.equal(ProductModel_.barCode, seachText, stringOrder);
        }
        params.seachText = seachText;
        if (!TextUtils.isEmpty(params.supplier) && params.sceneType == AppConst.ShopCartScenes.STOCK_SCENES) {
            queryBuilder.contains(ProductModel_.suppliers, params.supplier).or().equal(ProductModel_.suppliers, "");
        }
        // BOOK_PRODUCT with a count map restricts the query to the map's ids and copies each id's
        // count into tmpStockCount.
        boolean needCalcProductCount = params.sceneType == AppConst.ShopCartScenes.BOOK_PRODUCT && params.productCountMap != null;
        if (needCalcProductCount) {
            long[] ids = ArrayUtils.setToArray(params.productCountMap.keySet());
            queryBuilder.in(ProductModel_.goodsId, ids);
        }
        productQueryApplySceneType(queryBuilder, params);
        List<ProductModel> productModels = queryBuilder.build().find();
        if (!productModels.isEmpty()) {
            for (ProductModel productModel : productModels) {
                if (needCalcProductCount) {
                    productModel.setTmpStockCount(params.productCountMap.get(productModel.getGoodsId()));
                }
                productModel.parseWithJSON();
                productModel.setSpecList(findProductSpecs(productModel.getGoodsId()));
                // When exactly one product matched, its barCode is overwritten in memory with the
                // searched code; the stored row is not written here.
                if (SettingConst.isRetailApp && productModels.size() == 1) {
                    //只查到一个商品时，把条码设为搜索的条码
                    productModels.get(0).setBarCode(seachText);
                }
            }
        }
        productModelBox.closeThreadResources();
        return productModels;
    }

    /**
     * 查询商品  根据条码 采购使用
     */
    public List<ProductModel> getProductWithBarcode(String barCode, int sceneType, String supplier, Map<Long, Double> productCountMap, DataConstants.SCREEN_PRODUCT screenProduct) {
        ProductQueryParams params = new ProductQueryParams();
        params.sceneType = sceneType;
        params.productCountMap = productCountMap;
        params.supplier = supplier;
        params.screenProduct = screenProduct;
        return getProductWithBarcode(barCode, params);
    }

    /**
     * 保存且更新单个商品信息（不影响对应的商品分组）
     *
     * @param productModel
     */
    public void saveOrUpdateSimpleProduct(ProductModel productModel) {
        // Writes only the product row, keeping its bindings and specs, and then refreshes the
        // scene count cache for it.
        productModelBox.put(productModel);
        productModelBox.closeThreadResources();
        tryUpdateProductOrderSceneShowCount(productModel);
    }

    /**
     * 保存且更新单个商品信息
     *
     * @param productModel
     */
    public void saveOrUpdateProduct(ProductModel productModel) {
        // Writes the product, then replaces its spec rows and group bindings from the model.
        // Deletes use getId while new bindings use getGoodsId, and box reads elsewhere here are
        // given goods ids, so the two are expected to be equal. This overload does not touch the
        // scene count cache.
        productModelBox.put(productModel);
        // 先清除商品的规格信息和商品绑定关系
        deleteProductSpecByProductId(productModel.getId());
        deleteTypeBindProductByProductId(productModel.getId());
        if (productModel.getTypeIdArray() != null) {
            List<TypeBindProductModel> typeBindProductModels = new ArrayList<>();
            for (int i = 0; i < productModel.getTypeIdArray().length; i++) {
                typeBindProductModels.add(new TypeBindProductModel(productModel.getGoodsId(), productModel.getTypeIdArray()[i]));
            }
            typeBindProductModelBox.put(typeBindProductModels);
        }
        // 保存规格信息
        if (productModel.getSpecList() != null && productModel.getSpecList().size() > 0) {
            // Specs are only added; with no spec list the product ends up with none, because its
            // old specs were removed above.
            saveOrUpdateProductSpecs(productModel.getSpecList());
        }
        productModelBox.closeThreadResources();
    }

    /**
     * 保存且更新多个商品信息
     *
     * @param productModels
     */
    public void saveOrUpdateProduct(List<ProductModel> productModels, boolean clearProductCount) {
        // Null input is ignored. For each product, old specs are removed, and bindings are
        // replaced only when typeIdArray is non-null, so a null array keeps the existing bindings,
        // unlike the single-product overload.
        if (productModels == null) {
            return;
        }
        for (ProductModel productModel : productModels) {
            // 先清除商品的规格信息和商品绑定关系
            deleteProductSpecByProductId(productModel.getId());
            if (productModel.getTypeIdArray() != null) {
                deleteTypeBindProductByProductId(productModel.getId());
                List<TypeBindProductModel> typeBindProductModels = new ArrayList<>();
                for (int i = 0; i < productModel.getTypeIdArray().length; i++) {
                    typeBindProductModels.add(new TypeBindProductModel(productModel.getGoodsId(), productModel.getTypeIdArray()[i]));
                }
                typeBindProductModelBox.put(typeBindProductModels);
            }
            // 保存规格信息
            if (productModel.getSpecList() != null && productModel.getSpecList().size() > 0) {
                saveOrUpdateProductSpecs(productModel.getSpecList());
            }
        }
        // Cache entries are refreshed after the models are written to the box, so parents and
        // formula products are recomputed from the new counts.
        productModelBox.put(productModels);
        for (ProductModel productModel : productModels) {
            tryUpdateProductOrderSceneShowCount(productModel);
        }
        typeBindProductModelBox.closeThreadResources();
        productModelBox.closeThreadResources();
    }

    /**
     * 保存且更新多个商品信息
     */
    public void saveOrUpdateProduct(List<ProductModel> productModels) {
        saveOrUpdateProduct(productModels, true);
    }

    /**
     * Exactly one of the two conditions is added: isGas true keeps only specialGoodsType "01",
     * false excludes it.
     */
    private void productQueryGas(QueryBuilder<ProductModel> queryBuilder, boolean isGas) {
        if (isGas) {
            queryBuilder.equal(ProductModel_.specialGoodsType, "01");
        } else {
            queryBuilder.notEqual(ProductModel_.specialGoodsType, "01");
        }
    }

    /**
     * 查询所有商品的ID
     *
     * @return
     */
    public List<Long> getAllProductIds() {
        long[] ids = productModelBox.query().build().findIds();
        List<Long> goodsIds = new ArrayList<>(ids.length);
        for (int i = 0; i < ids.length; i++) {
            goodsIds.add(ids[i]);
        }
        return goodsIds;
    }


    /**
     * 更新商品限制数量
     *
     * @param goodsIds
     * @param limitCount
     */
    public void updateProductLimitCount(List<Long> goodsIds, HashMap<Long, Double> limitCount) {
        // Ids missing from limitCount, or mapped to -1, get -1. For example limitCount {7: 3.0}
        // with ids [7, 8] sets product 7 to 3 and product 8 to -1. A failing query is only
        // printed.
        if (goodsIds == null || goodsIds.isEmpty()) {
            return;
        }
        QueryBuilder<ProductModel> queryBuilder;
        List<ProductModel> productModels = null;
        long[] productIds = new long[goodsIds.size()];
        for (int i = 0; i < productIds.length; i++) {
            productIds[i] = goodsIds.get(i);
        }
        try {
            queryBuilder = productModelBox.query();
            queryBuilder.in(ProductModel_.goodsId, productIds);
            productModels = queryBuilder.build().find();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (productModels != null && !productModels.isEmpty()) {
            for (ProductModel model : productModels) {
                Double limit = limitCount.get(model.getGoodsId());
                model.setSaleCopiesLimit((limit == null || limit == -1) ? -1 : limit);
            }
        }

        productModelBox.put(productModels);
        tryUpdateProductOrderSceneShowCount(productModels);

    }

    /**
     * 更新商品数量
     *
     * @param goodsIds
     * @param productCounts
     */
    public void updateProductCount(List<Long> goodsIds, List<Double> productCounts) {
        changeProductCount(false, goodsIds, productCounts);
    }

    /**
     * 增加商品数量
     *
     * @param goodsIds
     * @param productCounts
     */
    public void addProductCount(List<Long> goodsIds, List<Double> productCounts) {
        changeProductCount(true, goodsIds, productCounts);
    }

    /**
     * The models are written as given; only the scene count cache is refreshed afterwards.
     */
    public void changeProductCount(List<ProductModel> models) {
        productModelBox.put(models);
        tryUpdateProductOrderSceneShowCount(models);
    }

    /**
     * productCounts must line up with goodsIds by index. In add mode the stored count grows and
     * the new total is written back into productCounts, so stock 5 plus 3 stores 8 and the list
     * entry becomes 8; otherwise the count is set. A repeated goods id only uses its first index.
     */
    public void changeProductCount(boolean add, List<Long> goodsIds, List<Double> productCounts) {
        if (goodsIds == null || goodsIds.size() < 1) {
            return;
        }
        List<ProductModel> listProducts;
        long[] productIds = new long[goodsIds.size()];
        for (int i = 0; i < productIds.length; i++) {
            productIds[i] = goodsIds.get(i);
        }
        listProducts = productModelBox.query().in(ProductModel_.goodsId, productIds).build().find();
        if (listProducts != null) {
            for (ProductModel product : listProducts) {
                // indexOf boxes the long into a Long, so equals compares values rather than
                // references.
                int indexOf = goodsIds.indexOf(product.getGoodsId());

                if (indexOf >= 0) {
                    if (add) {
                        product.setGoodsCount(product.getGoodsCount() + productCounts.get(indexOf));
                        //把累加后的数量回写
                        productCounts.set(indexOf, product.getGoodsCount());
                    } else
                        product.setGoodsCount(productCounts.get(indexOf));
                }
            }
        }
        productModelBox.put(listProducts);
        tryUpdateProductOrderSceneShowCount(listProducts);
        productModelBox.closeThreadResources();
    }

    /**
     * 插入商品
     */
    public void insertProducts(List<ProductModel> productModels) {
        // Plain put, with no binding, spec or cache work.
        productModelBox.put(productModels);
    }

    /**
     * 获取库中所有商品的ID
     *
     * @return
     */
    public long[] getAllProductIdArray() {
        return productModelBox.query().build().findIds();
    }

    /**
     * 查询单品
     */
    public ProductModel findProduct(long productId) {
        // The box is read with the goods id. After parsing and loading specs, a product not marked
        // must-select gets requiredAttr "1" in memory when any of its specs is mandatory.
        if (productId < 1) return null;
        ProductModel productModel = productModelBox.get(productId);
        if (productModel != null) {
            productModel.parseWithJSON();
            productModel.setSpecList(findProductSpecs(productModel.getGoodsId()));
            if (!productModel.isMustSelectSpec() && productModel.getSpecList() != null && !productModel.getSpecList().isEmpty()) {
                //有必选规格时 标记为必选属性
                for (ProductSpecModel productSpecModel : productModel.getSpecList()) {
                    if (productSpecModel.isSpecMust()) {
                        productModel.setRequiredAttr("1");
                        break;
                    }
                }
            }
        }
        productModelBox.closeThreadResources();
        return productModel;
    }


    /**
     * 根据relateId 查询商品
     */
    public ProductModel findProductByRelateGoodsId(long relateGoodsId) {
        if (relateGoodsId < 1) return null;
        QueryBuilder<ProductModel> queryBuilder = productModelBox.query();
        queryBuilder.equal(ProductModel_.relateGoodsId, relateGoodsId);
        ProductModel productModel = queryBuilder.build().findFirst();
        productModelBox.closeThreadResources();
        return productModel;
    }

    /**
     * 查询燃气单品
     */
    public ProductModel findGasProduct(long productId) {
        // Filters on goodsId and sellState "01" only; the gas type is not checked here.
        if (productId < 1) return null;
        QueryBuilder<ProductModel> queryBuilder = productModelBox.query();
        queryBuilder.equal(ProductModel_.sellState, "01");
        queryBuilder.equal(ProductModel_.goodsId, productId);
        ProductModel productModel = queryBuilder.build().findFirst();
        if (productModel != null) {
            productModel.parseWithJSON();
        }
        productModelBox.closeThreadResources();
        return productModel;
    }


    /**
     * 查询单品简单点的信息
     */
    public ProductModel findProductTable(long productId) {
        // Raw stored row, without parsing.
        if (productId < 1) return null;
        ProductModel productModel = productModelBox.get(productId);
        return productModel;
    }

    /**
     * 查询需要自动确认的退款单信息
     */
    public List<OrderModel> getRefundOrderConfirmIds() {
        // Orders with expressState "8" whose orderState is neither "99" nor "00", limited to the
        // current cashier when one is set.
        QueryBuilder<OrderModel> queryBuilder = orderModelBox.query();
        addOrderCashierId(queryBuilder);
        queryBuilder.notEqual(OrderModel_.orderState, "99");
        queryBuilder.notEqual(OrderModel_.orderState, "00");
        queryBuilder.equal(OrderModel_.expressState, "8");
        return queryBuilder.build().find();
    }

    /**
     * 查询需要自动确认的退款小程序单信息
     */
    public List<OrderModel> getRefundMiniAppOrderConfirmIds() {
        // Same expressState match without the order state exclusions.
        QueryBuilder<OrderModel> queryBuilder = orderModelBox.query();
        addOrderCashierId(queryBuilder);
        queryBuilder.equal(OrderModel_.expressState, "8");
        return queryBuilder.build().find();
    }

    /**
     * 查询商品简单的信息  跟findProduct方法相比 不需要查询规格
     */
    public ProductModel findProductSimple(long productId) {
        // Parsed but without specs; ids below 1 give null.
        if (productId < 1) return null;
        ProductModel productModel = productModelBox.get(productId);
        if (productModel != null) {
            productModel.parseWithJSON();
        }
        productModelBox.closeThreadResources();
        return productModel;
    }

    /**
     * 通过关联Id查询
     *
     * @param relateId
     * @return
     */
    public ProductModel findProductByRelateId(long relateId) {
        if (relateId < 1) return null;
        return productModelBox.query().equal(ProductModel_.relateGoodsId, relateId).build().findFirst();
    }

    /**
     * 根据商品ID批量查询商品
     */
    public List<ProductModel> findProductSimpleByWeb(long[] productIds) {
        // An empty array returns null rather than an empty list, and the array itself must not be
        // null.
        if (productIds.length < 1) return null;
        QueryBuilder<ProductModel> queryBuilder = productModelBox.query();
        queryBuilder.in(ProductModel_.goodsId, productIds);
        List<ProductModel> productModels = queryBuilder.build().find();
        productModelBox.closeThreadResources();
        return productModels;
    }

    public void updataProduct(long productId, double goodsCount) {
        // The product must exist, because the result of findProductSimple is used without a null
        // check. Only goodsCount changes, and the scene count cache is not touched.
        ProductModel productModel = findProductSimple(productId);
        productModel.setGoodsCount(goodsCount);
        productModelBox.put(productModel);
        productModelBox.closeThreadResources();
    }

    /**
     * 更新盘点数量
     *
     * @param onResultListener
     */
    public void updataCheckProductList(List<CheckProductModel> products, OnDBDataListener onResultListener) {
        // The updates run one after another on a pool thread; the listener, when present, is
        // called on the init thread after all of them.
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                for (CheckProductModel model : products) {
                    updataProduct(model.goodsId, model.goodsCount);
                }

                if (onResultListener != null) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            onResultListener.onDbResult(true, null);
                        }
                    });
                }
            }
        });


    }


    /**
     * 查询售罄商品
     */
    public List<ProductModel> findSellOutProducts() {
        return findSellOutProducts("");
    }

    /**
     * 查询售罄商品
     */
    public List<ProductModel> findSellOutProducts(String seachText) {
        // The text is uppercased and matched by contains against the English names and
        // description, the Chinese name when the text has Chinese characters, and a barcode field;
        // numeric text also matches goodsId exactly. The sold-out condition is added after the
        // search terms.
        QueryBuilder<ProductModel> queryBuilder = productModelBox.query();
        boolean hasSeachText = (seachText != null && seachText.length() > 0);
        if (hasSeachText) {
            seachText = seachText.toUpperCase();
            long goodsId = -1;
            try {
                goodsId = Long.parseLong(seachText);
            } catch (Exception e) {
            }
            queryBuilder.contains(ProductModel_.goodsNameFullEn, seachText)
                    .or().contains(ProductModel_.goodsNameEn, seachText).or()
                    .contains(ProductModel_.goodsDesc, seachText);
            if (StringUtil.isContainChinese(seachText)) {
                queryBuilder.or()
                        .contains(ProductModel_.goodsName, seachText);
            }

            if (goodsId > 0) {
                queryBuilder.or()
                        .contains(SettingConst.isRetailApp ? ProductModel_.barCodeList : ProductModel_.barCode, seachText);
                queryBuilder.or()
                        .equal(ProductModel_.goodsId, goodsId);
            } else {
                if (SettingConst.isRetailApp) {
                    queryBuilder.or().contains(ProductModel_.barCodeList, seachText);
                } else {
                    queryBuilder.or().contains(ProductModel_.barCode, seachText);
                }
            }
        }
        //售罄的商品才查询出来
        queryBuilder.equal(ProductModel_.isSellOut, "1");
        List<ProductModel> products = queryBuilder.build().find();
        productModelBox.closeThreadResources();
        return products;
    }

    /**
     * 查询商品
     */
    public List<ProductModel> findProducts(ProductQueryParams params) {
        // Builds one query in a fixed order: sell state and non-temp, group bindings, book-scene
        // id limit, level limit, scene filters, gas filter, search terms and the sold-out screen;
        // then it sorts, pages and post-processes the list. Null params list every on-sale
        // product.
        long scTm = System.currentTimeMillis();
        QueryBuilder<ProductModel> queryBuilder = productModelBox.query();
        List<ProductModel> list = new ArrayList<>();
        if (params != null) {

            // The TQ scene checks appletSellState instead of sellState.
            queryBuilder.equal(params.sceneType == AppConst.ShopCartScenes.PRODUCT_TQ_GOODS ? ProductModel_.appletSellState : ProductModel_.sellState, "01").equal(ProductModel_.tempGoods, "0");
            getProductIdsWithType(queryBuilder, params.type, params.limitTypeIds);
            boolean needCalcProductCount = params.sceneType == AppConst.ShopCartScenes.BOOK_PRODUCT && params.productCountMap != null;
            if (needCalcProductCount) {
                long[] ids = ArrayUtils.setToArray(params.productCountMap.keySet());
                queryBuilder.in(ProductModel_.goodsId, ids);
            }
            packageProductLevel(params, queryBuilder);
            productQueryApplySceneType(queryBuilder, params);
            productQueryGas(queryBuilder, params.gasProduct);
            // The text is uppercased. Names and description use contains, Chinese text also checks
            // goodsName, and text that parses as a positive number also matches a barcode by
            // contains and goodsId exactly, so "1001" finds goods id 1001 and any barcode holding
            // 1001.
            if (params.seachText != null && !params.seachText.isEmpty()) {
                String seachText = params.seachText.toUpperCase();
                long goodsId = -1;
                try {
                    goodsId = Long.parseLong(seachText);
                } catch (Exception e) {
                }
                queryBuilder.contains(ProductModel_.goodsNameFullEn, seachText)
                        .or().contains(ProductModel_.goodsNameEn, seachText).or()
                        .contains(ProductModel_.goodsDesc, seachText);
                if (StringUtil.isContainChinese(seachText)) {
                    queryBuilder.or()
                            .contains(ProductModel_.goodsName, seachText);
                }

                if (goodsId > 0) {
                    queryBuilder.or()
                            .contains(SettingConst.isRetailApp ? ProductModel_.barCodeList : ProductModel_.barCode, seachText);
                    queryBuilder.or()
                            .equal(ProductModel_.goodsId, goodsId);
                } else {
                    // Text that is not a positive number still checks the barcode field chosen by
                    // the retail flag.
                    queryBuilder = queryBuilder.or()
                            .contains(SettingConst.isRetailApp ? ProductModel_.barCodeList : ProductModel_.barCode, seachText);
                }
            }
            if (params.screenSelloutProduct) {
                //售罄的商品要屏蔽
                queryBuilder.notEqual(ProductModel_.isSellOut, "1");
            }
            String logString = I18nUtils.getString(R.string.shang_pin_sou_suo);
            try {
                // Sorted by monthSaleCnt or goodsSn. pageIndex 3 with pageCount 20 reads 20 rows
                // starting at offset 40; a pageIndex below 1 or the pre-package scene reads
                // everything.
                queryBuilder.order(params.sortBySellCount ? ProductModel_.monthSaleCnt : ProductModel_.goodsSn);
                //翻页查找指定条数
                if (params.pageIndex >= 1 && params.sceneType != AppConst.ShopCartScenes.PRE_PACKAGE_PRODUCT) {
                    list = queryBuilder.build().find((params.pageIndex - 1) * params.pageCount, params.pageCount);
                } else {
                    list = queryBuilder.build().find();
                }
            } catch (Exception e) {
                // A failing query leaves the list empty, and the message is added to the log line
                // written in finally.
                e.printStackTrace();
                logString = logString + I18nUtils.getString(R.string.yi_chang_b) + e.getMessage();
            } finally {
                XLog.i(logString + "  商品查询参数  : " + params.toString());
            }

            boolean isTempNeed = params.sceneType == AppConst.ShopCartScenes.ORDER_PRODUCT_SCENES;
            //有搜索关键字
            boolean hasSeachText = (params.seachText != null && params.seachText.length() > 0);
            // The temp product goes first only in the order scene, with no search, outside gas
            // mode, when params ask for it and no fixed temp product exists.
            if (!hasSeachText && isTempNeed && !params.gasProduct && params.hasTempGoods && !SettingConst.hasFixedTempProduct) {
                //查询临时商品
                ProductModel tempModel = findTempProduct();
                if (tempModel != null)
                    list.add(0, tempModel);
            }
            // BOOK_PRODUCT counts and spec lists are attached per product, each spec list costing
            // one query.
            if (needCalcProductCount || params.showSpec) {
                for (ProductModel model : list) {
                    if (needCalcProductCount) {
                        model.setTmpStockCount(params.productCountMap.get(model.getGoodsId()));
                    }
                    if (params.showSpec) {
                        List<ProductSpecModel> specList = findProductSpecs(model.getGoodsId());
                        model.setSpecList(specList);
                    }
                }
            }
        } else {
            queryBuilder.equal(ProductModel_.sellState, "01");
            list = queryBuilder.build().find();
        }
        // Every result is localised before the language fallback, which adds products only when
        // the list is still empty.
        for (ProductModel model : list) {
            model.loadLanguageToField(LanguageInfoModel.getSystemLanguageType());
        }
        //没搜到 再从商品国际化表进行一次搜索
        trySearchProductsByLanguage(params, list);
        long msPassed = System.currentTimeMillis() - scTm;
        if (params != null) {
            // The per-product time uses float division, so an empty list logs Infinity or NaN
            // instead of throwing.
            XLog.d("查询商品耗时：" + msPassed + " " + list.size() + "个商品  单商品耗时：" + (msPassed / (list.size() * 1f)) + "    " + params.toString());
        } else {
            XLog.d("查询商品耗时：" + msPassed + " " + list.size() + "个商品  单商品耗时：" + (msPassed / (list.size() * 1f)));
        }
        productModelBox.closeThreadResources();
        return list;
    }

    /**
     * Runs only when the main search found nothing, language rows exist and params carry search
     * text. Any of seven language columns may contain the text, ignoring case. Rows that are not
     * goods search rows are skipped, and each product must pass the scene check and, with an
     * active level, be in goodsIds unless an all-product setting allows everything.
     */
    private void trySearchProductsByLanguage(ProductQueryParams params, List<ProductModel> productList) {
        //没搜到 再从商品国际化表进行一次搜索
        if (productList.isEmpty() && SettingConst.hasProductLanguageConfig && params != null && !TextUtils.isEmpty(params.seachText)) {
            long scTm1 = System.currentTimeMillis();
            List<LanguageInfoModel> languageInfoModels = languageInfoModelBox.query()
                    .contains(LanguageInfoModel_.zh, params.seachText, stringOrder)
                    .or().contains(LanguageInfoModel_.hk, params.seachText, stringOrder)
                    .or().contains(LanguageInfoModel_.en, params.seachText, stringOrder)
                    .or().contains(LanguageInfoModel_.th, params.seachText, stringOrder)
                    .or().contains(LanguageInfoModel_.ja, params.seachText, stringOrder)
                    .or().contains(LanguageInfoModel_.in, params.seachText, stringOrder)
                    .or().contains(LanguageInfoModel_.kr, params.seachText, stringOrder)
                    .build().find();
            if (languageInfoModels.isEmpty()) {
                return;
            }
            for (LanguageInfoModel languageInfoModel : languageInfoModels) {
                if (!languageInfoModel.isGoodsSearchType()) {
                    continue;
                }
                // One store read per matching language row; the product is parsed before the
                // checks.
                ProductModel model = findProductSimple(languageInfoModel.getRelateId());
                //商品符合当前场景，且在等级限制的商品范围内
                if (model != null && ProductListTypeModel.checkSceneType(params.sceneType, model) && (params.levelProductId <= 0 || params.isAllProduct() || SSAppConfig.getLocalConfig().isLevelDeskShowAllProduct() || params.goodsIds == null || params.goodsIds.contains(model.getGoodsId()))) {
                    model.loadLanguageToField(LanguageInfoModel.getSystemLanguageType());
                    productList.add(model);
                }
            }

            long msPassed1 = System.currentTimeMillis() - scTm1;
            XLog.d("查询国际化商品耗时：" + msPassed1 + " " + productList.size() + "个商品  单商品耗时：" + (msPassed1 / (productList.size() * 1f)));

        } else {
            XLog.d("无需国际化搜索");
        }
    }


    /**
     * 查询商品  （采购和盘点用）
     */
    public List<ProductModel> findProductsForStock(ProductQueryParams params, boolean accurate) {
        // Same pipeline as findProducts without the level filter, the TQ sell state, the language
        // fallback or localisation; accurate switches the search from contains to equal.
        long scTm = System.currentTimeMillis();
        QueryBuilder<ProductModel> queryBuilder = productModelBox.query();
        List<ProductModel> list = new ArrayList<>();
        if (params != null) {

            queryBuilder.equal(ProductModel_.sellState, "01").equal(ProductModel_.tempGoods, "0");
            getProductIdsWithType(queryBuilder, params.type, params.limitTypeIds);
            boolean needCalcProductCount = params.sceneType == AppConst.ShopCartScenes.BOOK_PRODUCT && params.productCountMap != null;
            if (needCalcProductCount) {
                long[] ids = ArrayUtils.setToArray(params.productCountMap.keySet());
                queryBuilder.in(ProductModel_.goodsId, ids);
            }
            productQueryApplySceneType(queryBuilder, params);
            productQueryGas(queryBuilder, params.gasProduct);
            if (params.seachText != null && !params.seachText.isEmpty()) {
                String seachText = params.seachText.toUpperCase();
                long goodsId = -1;
                try {
                    goodsId = Long.parseLong(seachText);
                } catch (Exception e) {
                }
                // Accurate mode uses equal for names, description and barCode, and matches
                // barCodeList only as a whole quoted entry, so "123" does not match a list holding
                // "91234".
                if (accurate) {
                    queryBuilder
                            .equal(ProductModel_.goodsNameFullEn, seachText)
                            .or()
                            .equal(ProductModel_.goodsNameEn, seachText).or()
                            .contains(ProductModel_.barCodeList, "\"" + seachText + "\"").or()

                            .equal(ProductModel_.goodsDesc, seachText);
                } else {
                    // Loose mode also searches barCodeList by contains, so partial barcodes match
                    // too.
                    queryBuilder.contains(ProductModel_.goodsNameFullEn, seachText)
                            .or()
                            .contains(ProductModel_.barCodeList, seachText)
                            .or()
                            .contains(ProductModel_.goodsNameEn, seachText).or()

                            .contains(ProductModel_.goodsDesc, seachText);
                }
                if (StringUtil.isContainChinese(seachText)) {
                    if (accurate) {
                        queryBuilder.or()
                                .equal(ProductModel_.goodsName, seachText);
                    } else {
                        queryBuilder.or()
                                .contains(ProductModel_.goodsName, seachText);
                    }
                }

                if (goodsId > 0) {
                    if (accurate) {
                        queryBuilder.or()
                                .equal(ProductModel_.barCode, seachText);
                    } else {
                        queryBuilder.or()
                                .contains(ProductModel_.barCode, seachText);
                    }
                    queryBuilder.or()
                            .equal(ProductModel_.goodsId, goodsId);
                } else {
                    if (accurate) {
                        queryBuilder = queryBuilder.or()
                                .equal(ProductModel_.barCode, seachText);
                    } else {
                        queryBuilder = queryBuilder.or()
                                .contains(ProductModel_.barCode, seachText);
                    }
                }
            }
            if (params.screenSelloutProduct) {
                //售罄的商品要屏蔽
                queryBuilder.notEqual(ProductModel_.isSellOut, "1");
            }
            String logString = I18nUtils.getString(R.string.shang_pin_sou_suo);
            try {
                queryBuilder.order(params.sortBySellCount ? ProductModel_.monthSaleCnt : ProductModel_.goodsSn);
                //翻页查找指定条数
                if (params.pageIndex >= 1 && params.sceneType != AppConst.ShopCartScenes.PRE_PACKAGE_PRODUCT) {
                    list = queryBuilder.build().find((params.pageIndex - 1) * params.pageCount, params.pageCount);
                } else {
                    list = queryBuilder.build().find();
                }
            } catch (Exception e) {
                // A failing query leaves the list empty and adds the message to the log line
                // written in finally.
                e.printStackTrace();
                logString = logString + I18nUtils.getString(R.string.yi_chang_b) + e.getMessage();
            } finally {
                XLog.i(logString + "  商品查询参数  : " + params.toString());
            }
            boolean isTempNeed = params.sceneType == AppConst.ShopCartScenes.ORDER_PRODUCT_SCENES;
            //有搜索关键字
            boolean hasSeachText = (params.seachText != null && params.seachText.length() > 0);
            // Here the temp product is added without the hasTempGoods and fixed-temp checks that
            // findProducts makes.
            if (!hasSeachText && isTempNeed && !params.gasProduct) {
                //查询临时商品
                ProductModel tempModel = findTempProduct();
                if (tempModel != null)
                    list.add(0, tempModel);
            }
            if (needCalcProductCount || params.showSpec) {
                for (ProductModel model : list) {
                    if (needCalcProductCount) {
                        model.setTmpStockCount(params.productCountMap.get(model.getGoodsId()));
                    }
                    if (params.showSpec) {
                        List<ProductSpecModel> specList = findProductSpecs(model.getGoodsId());
                        model.setSpecList(specList);
                    }
                }
            }
        } else {
            queryBuilder.equal(ProductModel_.sellState, "01");
            list = queryBuilder.build().find();
        }

        long msPassed = System.currentTimeMillis() - scTm;
        if (params != null) {
            XLog.d("查询商品耗时：" + msPassed + " " + list.size() + "个商品  单商品耗时：" + (msPassed / (list.size() * 1f)) + "    " + params.toString());
        } else {
            XLog.d("查询商品耗时：" + msPassed + " " + list.size() + "个商品  单商品耗时：" + (msPassed / (list.size() * 1f)));
        }
        productModelBox.closeThreadResources();
        return list;
    }

    /**
     * 查询商品 仅显示加油商品的时候使用
     */
    public List<ProductModel> findGasProducts() {
        // Uses the order-scene filters and then keeps only gas products, each loaded with its
        // specs.
        QueryBuilder<ProductModel> pd = productModelBox.query();
        pd.equal(ProductModel_.sellState, "01");
        productQueryApplySceneType(AppConst.ShopCartScenes.ORDER_PRODUCT_SCENES, pd, DataConstants.SCREEN_PRODUCT.ALL_PRODUCT);
        productQueryGas(pd, true);
        List<ProductModel> productList = pd.order(ProductModel_.goodsSn).build().find();
        //获取商品规格信息
        for (ProductModel model : productList) {
            List<ProductSpecModel> specList = findProductSpecs(model.getGoodsId());
            model.setSpecList(specList);
        }
        productModelBox.closeThreadResources();
        return productList;
    }

    /**
     * Group id 0 adds no group filter, so this counts the whole scene.
     */
    public long getProductCount(int sceneType) {
        return findProductCount(0, sceneType);
    }

    /**
     * 获取商品数量
     */
    public long findProductCount(long typeId, int sceneType) {
        ProductQueryParams params = new ProductQueryParams();
        params.sceneType = sceneType;
        return findProductCount(typeId, params);
    }


    /**
     * Applies the listing filters without any search: level limit, count map ids, supplier, sell
     * state, group, non-gas and scene, then counts rows. A non-null productCountMap limits the ids
     * in every scene, while the supplier condition applies only to the stock scene.
     */
    public long findProductCount(long typeId, ProductQueryParams params) {
        QueryBuilder<ProductModel> queryBuilder = productModelBox.query();
        packageProductLevel(params, queryBuilder);
        if (params.productCountMap != null) {
            queryBuilder.in(ProductModel_.goodsId, ArrayUtils.setToArray(params.productCountMap.keySet()));
        }
        if (!TextUtils.isEmpty(params.supplier) && params.sceneType == AppConst.ShopCartScenes.STOCK_SCENES) {
            queryBuilder.contains(ProductModel_.suppliers, params.supplier).or().equal(ProductModel_.suppliers, "");
        }
        queryBuilder.equal(params.sceneType == AppConst.ShopCartScenes.PRODUCT_TQ_GOODS ? ProductModel_.appletSellState : ProductModel_.sellState, "01");
        getProductIdsWithType(queryBuilder, typeId, params.limitTypeIds);
        productQueryGas(queryBuilder, false);
        productQueryApplySceneType(params.sceneType, queryBuilder, params.screenProduct);
        long rowsCount = queryBuilder.build().count();
        productModelBox.closeThreadResources();
        return rowsCount;
    }

    /**
     * 根据缓存查询商品数量
     *
     * @param typeId
     * @param sceneType
     * @return
     */
    private long findNewProductCount(long typeId, int sceneType, Set<Long> limitIds, long levelProductId) {
        // Reads the cached per-scene count from the group's ProductListTypeModel, keyed by the
        // scene number as text, so scene 3 reads key "3". With an active level and no show-all
        // setting, a group holding none of limitIds gives 0; with no level and level filtering on,
        // a group holding any level product gives 0.
        if (typeId <= 0) {
            return 0;
        }
        ProductListTypeModel productListTypeModel = productListTypeModelBox.get(typeId);
        if (productListTypeModel == null) {
            return 0;
        }
        boolean result = false;
        if (levelProductId > 0 && limitIds != null && !limitIds.isEmpty() && !SSAppConfig.getLocalConfig().isLevelDeskShowAllProduct()) {
            //分组中没有任何一个限定商品时不展示
            for (long id : limitIds) {
                if (productListTypeModel.getGoodsIdList().contains(id)) {
                    result = true;
                    break;
                }
            }
            if (!result) {
                return 0;
            }
        }
        //未选择等级
        result = levelProductId <= 0 && SSAppConfig.getLocalConfig().isFilterLevelProduct();
        //未选择等级 并且需要过滤等级商品，才过滤
        if (result && allLevelGoodsIdList.length > 0) {
            result = false;
            for (long levelGoodsId : allLevelGoodsIdList) {
                //只要有一个则说明是等级商品的分组
                if (productListTypeModel.getGoodsIdList().contains(levelGoodsId)) {
                    result = true;
                    break;
                }
            }
            if (result) {
                return 0;
            }
        }
        // A scene missing from the map counts as 0.
        Integer count = productListTypeModel.getSceneTypeProductCountMap().get(sceneType + "");
        return count == null ? 0 : count;
    }

    /**
     * 删除商品规格信息
     */
    public void deleteProductSpecByProductId(long productId) {
        QueryBuilder<ProductSpecModel> queryBuilder = productSpecModelBox.query();
        queryBuilder.equal(ProductSpecModel_.goodsId, productId);
        queryBuilder.build().remove();
        productSpecModelBox.closeThreadResources();
    }

    /**
     * 保存或更新促销活动信息
     *
     * @param promotionMap
     */
    public void saveOrUpdateProductPromotion(HashMap<Long, ProductPromotionModel> promotionMap) {
        // Replaces the in-memory promotions; the entries are copied into the field's own map, not
        // the given map.
        promotionModelHashMap.clear();
        promotionModelHashMap.putAll(promotionMap);
    }


    public ProductPromotionModel findProductPromotionById(long activityId) {
        if (activityId < 1) return null;
        return promotionModelHashMap.get(activityId);
    }

    /**
     * 保存或更新有效日信息
     *
     * @param productExpireModels
     */
    public void saveOrUpdateProductExpireList(List<ProductExpireModel> productExpireModels) {
        // Replace semantics: a null or empty list leaves no expiry rows.
        productExpireModelBox.removeAll();
        if (productExpireModels != null && productExpireModels.size() > 0) {
            productExpireModelBox.put(productExpireModels);
        }
        productExpireModelBox.closeThreadResources();
    }

    /**
     * 根据Id查找有效日
     *
     * @param productExpireId
     * @return
     */
    public ProductExpireModel findProductExpireById(long productExpireId) {
        // Parsed after reading; an unknown id returns null.
        ProductExpireModel productExpireModel = productExpireModelBox.get(productExpireId);
        if (productExpireModel != null) {
            productExpireModel.parseWithJSON();
        }
        return productExpireModel;
    }

    /**
     * 根据商品查找有效日信息
     *
     * @param productId
     * @return
     */

    public ProductExpireModel findProductExpireByProductId(long productId) {
        QueryBuilder<ProductExpireModel> queryBuilder = productExpireModelBox.query();
        queryBuilder.equal(ProductExpireModel_.goodsId, productId);
        ProductExpireModel expireModel = queryBuilder.build().findFirst();
        if (expireModel != null) {
            expireModel.parseWithJSON();
        }
        productExpireModelBox.closeThreadResources();
        return expireModel;
    }

    /**
     * 新增多个规格信息
     */
    public void saveOrUpdateProductSpecs(List<ProductSpecModel> specModels) {
        // Specs are put as given; old rows for the same product are not removed here.
        if (specModels != null && specModels.size() > 0) {
            productSpecModelBox.put(specModels);
        }
        productSpecModelBox.closeThreadResources();
    }


    /**
     * 查询商品规格
     */
    public ProductSpecModel findProductSpec(long id) {
        return productSpecModelBox.get(id);
    }

    public List<ProductSpecModel> findAllProductSpec() {
        return productSpecModelBox.getAll();
    }

    /**
     * 查询商品规格列表
     */
    public List<ProductSpecModel> findProductSpecs(long productId) {
        // Specs of one product ordered by sort.
        QueryBuilder<ProductSpecModel> queryBuilder = productSpecModelBox.query();
        queryBuilder.equal(ProductSpecModel_.goodsId, productId);
        queryBuilder.order(ProductSpecModel_.sort);
        List<ProductSpecModel> specList = queryBuilder.build().find();
        productSpecModelBox.closeThreadResources();
        return specList;
    }

    /**
     * 查询商品规格
     */
    public ProductSpecModel findProductSpec(long productId, String specName) {
        QueryBuilder<ProductSpecModel> queryBuilder = productSpecModelBox.query();
        queryBuilder.equal(ProductSpecModel_.goodsId, productId).equal(ProductSpecModel_.specName, specName);
        ProductSpecModel specModel = queryBuilder.build().findFirst();
        productSpecModelBox.closeThreadResources();
        return specModel;
    }

    private void addOrderCashierId(QueryBuilder<OrderModel> queryBuilder) {
        // With an empty cashierId no condition is added, so orders of every cashier are seen.
        if (!TextUtils.isEmpty(cashierId)) {
            queryBuilder.equal(OrderModel_.cashierId, cashierId).or().equal(OrderModel_.cashierId, "");
        }
    }

    /**
     * 获取今日进行中的订单数量
     */
    public long getCurOrderProgressCount() {
        return getCurOrderProgressCount(null);
    }

    /**
     * 获取今日进行中的订单数量
     */
    public long getCurOrderProgressCount(String orderType) {
        // Counts today's orders between 00:00:00 and 23:59:59 whose orderState is one of "01" to
        // "04", the states joined by or(). A parse failure is printed and the count stays 0.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String currentTime = format.format(new Date());
        String startDate = currentTime + " 00:00:00";
        String endDate = currentTime + " 23:59:59";

        QueryBuilder<OrderModel> queryBuilder = orderModelBox.query();
        addOrderCashierId(queryBuilder);
        if (orderType != null) {
            queryBuilder.equal(OrderModel_.orderType, orderType);
        }
        String[] orderStatus = new String[]{"01", "02", "03", "04"};
        long orderRows = 0;
        try {
            queryBuilder.between(OrderModel_.crtTm, DateFormatCacher.getYYYY_MM_dd_HHmmss().parse(startDate), DateFormatCacher.getYYYY_MM_dd_HHmmss().parse(endDate));
            for (int i = 0; i < orderStatus.length; i++) {
                queryBuilder.equal(OrderModel_.orderState, orderStatus[i]);
                if (i < orderStatus.length - 1) {
                    queryBuilder.or();
                }
            }
            orderRows = queryBuilder.build().count();
        } catch (Exception e) {
            e.printStackTrace();
        }
        orderModelBox.closeThreadResources();
        return orderRows;
    }

    /**
     * 保存或者更新订单
     */
    public void saveOrUpdateOrder(OrderModel order) {
        saveOrUpdateOrder(order, false);
    }

    /**
     * 保存或者更新订单
     */
    public void saveOrUpdateOrder(OrderModel order, boolean savePrintInfo) {
        saveOrUpdateOrder(order, savePrintInfo, true);
    }

    /**
     * 保存或者更新订单
     */
    public void saveOrUpdateOrder(OrderModel order, boolean savePrintInfo, boolean fillActionDB) {
        // Upserts: an order is matched by orderNo when it is above 100, otherwise by thirdOrderNo,
        // and a match reuses that row's box id via setTableId so put overwrites instead of adding
        // a row. savePrintInfo also stores the current goods JSON in the print table, keyed by
        // actionId.
        if (order == null) return;
        long[] ids = null;
        // Order numbers of 100 or less are never looked up by number.
        if (order.getOrderNo() > 100) {
            ids = orderModelBox.query().equal(OrderModel_.orderNo, order.getOrderNo()).build().findIds();
        }
        if ((ids == null || ids.length < 1) && !TextUtils.isEmpty(order.getThirdOrderNo())) {
            ids = orderModelBox.query().equal(OrderModel_.thirdOrderNo, order.getThirdOrderNo()).build().findIds();
        }
        if (ids != null && ids.length > 0) {
            //查询到订单则沿用已有的ID，相当于修改
            order.setTableId(ids[0]);
        }
        orderModelBox.put(order);
        if (savePrintInfo) {
            OrderPrintModel printModel = new OrderPrintModel(order.getActionId(), order.getCurGoodsListJSON(), order.getOrderVersion());
            saveOrUpdateOrderPrint(printModel);
        }
        orderModelBox.closeThreadResources();
    }

    /**
     * 保存或者更新订单
     */
    public void saveOrUpdateOrder(List<OrderModel> orderList) {
        // Plain put, with no matching by order number.
        orderModelBox.put(orderList);
        orderModelBox.closeThreadResources();
    }


    /**
     * 删除老订单
     */
    public void deleteOldData() {
        try {
            // Multi-pay rows older than one hour are removed first, whatever the order count.
            XLog.d("orderMultiPayTypeModelBox 删除老数据记录" + orderMultiPayTypeModelBox.query().less(OrderMultiPayTypeModel_.updateTime, System.currentTimeMillis() - ONE_HOUR_TIME).build().remove());
            long orderCount = orderModelBox.count();
            // With no orders nothing else is pruned, including app action records.
            if (orderCount < 1) {
                return;
            }
            Date nowDate = new Date();
            Calendar calendar = Calendar.getInstance();
            //订单多于1000条时只保留24小时，否则保留48小时
            int addHour = orderCount > 1000 ? -24 : -48;
            // For example 1500 stored orders move the cutoff to 24 hours before now, while 800
            // orders move it to 48 hours before now.
            calendar.add(Calendar.HOUR_OF_DAY, addHour);
            Date updateTmDate = calendar.getTime();

            // App action records are pruned with the same cutoff as the orders.
            XLog.d("清除app操作记录：" + appActionModelBox.query().less(AppActionModel_.actionTime, updateTmDate.getTime()).build().remove());

            XLog.d("准备清除本地一些历史订单数据，清除条件：" + addHour + " 当前时间：" + DateFormatCacher.getYYYY_MM_dd_HHmmss().format(nowDate) + " 删除时间<=" + DateFormatCacher.getYYYY_MM_dd_HHmmss().format(updateTmDate));
            QueryBuilder<OrderModel> query = orderModelBox.query();

            // Old orders are chosen by recUpdTmDate below the cutoff.
            List<OrderModel> orderModelList = query.less(OrderModel_.recUpdTmDate, updateTmDate).build().find();

            if (orderModelList != null && orderModelList.size() > 0) {
                //用来清除打印相关信息
                String[] actionIds = new String[orderModelList.size()];
                //用来清除打印状态、播报记录
                long[] orderNos = new long[orderModelList.size()];
                //删除订单
                long[] tableIds = new long[orderModelList.size()];

                for (int i = 0; i < orderModelList.size(); i++) {
                    OrderModel model = orderModelList.get(i);
                    // tableId is the box id, so it removes the orders; orderNo keys the print and
                    // speak state rows, and actionId keys the print detail and offline rows.
                    tableIds[i] = model.getTableId();
                    orderNos[i] = model.getOrderNo();
                    actionIds[i] = model.getActionId();
                }
                //删除订单
                orderModelBox.remove(tableIds);

                orderPrintModelBox.query().in(OrderPrintModel_.actionId, actionIds).build().remove();
                printStateModelBox.query().in(PrintStateModel_.actionId, orderNos).build().remove();
                speakStateModelBox.query().in(SpeakStateModel_.actionId, orderNos).build().remove();
                orderOfflineExtModelBox.query().in(OrderOfflineExtModel_.actionId, actionIds).build().remove();
                errorOrderInfoModelBox.query().less(ErrorOrderInfoModel_.actionId, actionIds[0]).build().remove();
                // deleteInvaildOrder runs only when some old orders were found in this pass.
                deleteInvaildOrder();

            }
        } catch (Exception e) {
            // Any failure stops the pruning and is only printed, so init carries on.
            e.printStackTrace();
        }
    }


    /**
     * Removes every order with a non-empty parentOrderNo whose isMealOrder is not "1", whatever
     * its age, and logs the count.
     */
    public void deleteInvaildOrder() {
        XLog.d("删除多次支付待支付订单数量=" + orderModelBox.query().notEqual(OrderModel_.parentOrderNo, "")
                .notEqual(OrderModel_.isMealOrder, "1")
                .build().remove());
    }

    /**
     * Ids shorter than 12 characters are parsed as the numeric orderNo and longer ones match
     * thirdOrderNo; a short id must therefore be all digits or parseLong throws. For example
     * "10023" matches orderNo 10023.
     */
    private QueryBuilder<OrderModel> orderModelQueryActionId(QueryBuilder<OrderModel> queryBuilder, String actionId) {
        orderModelBox.closeThreadResources();
        if (queryBuilder == null) {
            queryBuilder = orderModelBox.query();
        }
        //短的是订单号，长的是第三方订单号
        if (actionId.length() < 12) {
            queryBuilder.equal(OrderModel_.orderNo, Long.parseLong(actionId));
        } else {
            queryBuilder.equal(OrderModel_.thirdOrderNo, actionId);
        }
        return queryBuilder;
    }

    /**
     * 查询单笔订单
     */
    public OrderModel findOrder(String actionId) {
        // Ids shorter than 5 characters return null before any query runs.
        if (TextUtils.isEmpty(actionId) || actionId.length() < 5) return null;

        QueryBuilder<OrderModel> queryBuilder = orderModelQueryActionId(null, actionId);

        OrderModel order = queryBuilder.build().findFirst();
        if (order != null) {
            order.parseWithJSON();
        }
        orderModelBox.closeThreadResources();
        return order;
    }

    /**
     * 查询单笔订单
     */
    public OrderModel findSimpleOrder(String actionId) {
        // Accepts ids from 2 characters and returns the row without parseWithJSON.
        if (TextUtils.isEmpty(actionId) || actionId.length() < 2) return null;
        QueryBuilder<OrderModel> queryBuilder = orderModelQueryActionId(null, actionId);

        OrderModel order = queryBuilder.build().findFirst();
        return order;
    }


    /**
     * 查询所有的订单
     */
    public List<OrderModel> findOrders() {
        return findOrders(null);
    }

    /**
     * 查询所有的订单
     */
    public List<OrderModel> findOrders(OrderQueryParams params) {
        // Filters are added only for non-empty values; results are newest crtTm first.
        QueryBuilder<OrderModel> queryBuilder = orderModelBox.query();
        if (params != null) {
            if (params.orderStatus != null && params.orderStatus.length() > 0) {
                queryBuilder.equal(OrderModel_.orderState, params.orderStatus);
            }
            if (params.orderNo != null && params.orderNo.length() > 0) {
                queryBuilder.contains(OrderModel_.orderNo, params.orderNo);
            }
        }
        queryBuilder.orderDesc(OrderModel_.crtTm);
        List<OrderModel> orders = queryBuilder.build().find();
        orderModelBox.closeThreadResources();
        return orders;
    }

    public long[] findOrderCountByDishConfirm() {
        // Returns the box ids of orders with unconfirmed dishes, not the rows.
        QueryBuilder<OrderModel> queryBuilder = orderModelBox.query();
        queryBuilder.greater(OrderModel_.notConfirmDishCount, 0);
        long[] ids = queryBuilder.build().findIds();
        orderModelBox.closeThreadResources();
        return ids;
    }

    public List<OrderModel> findOrderListByDishConfirm() {
        QueryBuilder<OrderModel> queryBuilder = orderModelBox.query();
        queryBuilder.greater(OrderModel_.notConfirmDishCount, 0);
        queryBuilder.orderDesc(OrderModel_.crtTm);
        List<OrderModel> models = queryBuilder.build().find();
        if (models != null) {
            for (OrderModel model : models) {
                model.parseWithJSON();
            }
        }
        orderModelBox.closeThreadResources();
        return models;
    }

    /**
     * 获取超过15分钟未支付的订单
     *
     * @return
     */
    public List<String> getWaitPayOrderList() {
        // Orders in state "01" created more than 15 minutes ago that are not meal orders, limited
        // to the current cashier; returned as order numbers in text form. A failure is printed and
        // gives the ids gathered so far.
        List<String> actionIds = new ArrayList<>();
        try {
            String date = DateFormatCacher.getYYYY_MM_dd_HHmmss().format(DateUtil.updateTime(new Date(), Calendar.MINUTE, -15));
            QueryBuilder<OrderModel> queryBuilder = orderModelBox.query();
            addOrderCashierId(queryBuilder);
            List<OrderModel> orders = queryBuilder
                    .equal(OrderModel_.orderState, "01")
                    .less(OrderModel_.crtTm, DateFormatCacher.getYYYY_MM_dd_HHmmss().parse(date))
                    .notEqual(OrderModel_.isMealOrder, "1")
                    .build().find();
            for (OrderModel order : orders) {
                actionIds.add("" + order.getOrderNo());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        orderModelBox.closeThreadResources();
        return actionIds;
    }

    /**
     * 查询今日的订单
     */
    public void findOrderList(DataConstants.OrderReceiveType queryTaskType, OnDBDataListener<List<OrderModel>> onResultListener) {
        findOrderList(false, queryTaskType, onResultListener);
    }

    /**
     * 查询今日的订单
     */
    public void findOrderList(boolean queryShop, DataConstants.OrderReceiveType queryTaskType, OnDBDataListener<List<OrderModel>> onResultListener) {
        // The query runs on a pool thread and the listener is posted to the init thread
        // unconditionally, so onResultListener must not be null. Orders come from today only,
        // filtered by the status set for queryTaskType and, unless queryShop, by cashier; newest
        // payTm first, each parsed.
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                SimpleDateFormat format = DateFormatCacher.getSDF10();
                String currentTime = format.format(new Date());
                String startDate = currentTime + " 00:00:00";
                String endDate = currentTime + " 23:59:59";

                QueryBuilder<OrderModel> queryBuilder = orderModelBox.query();
                try {
                    queryBuilder.between(OrderModel_.crtTm, DateFormatCacher.getYYYY_MM_dd_HHmmss().parse(startDate), DateFormatCacher.getYYYY_MM_dd_HHmmss().parse(endDate));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                List<String> orderStatus = new ArrayList<>();
                switch (queryTaskType) {
                    case NEW_ORDER:
                        orderStatus.add("01");
                        orderStatus.add("02");
                        orderStatus.add("03");
                        orderStatus.add("04");
                        break;
                    case WAIT_PAY:
                        orderStatus.add("01");
                        break;
                    case PENDING_ORDER:
                        orderStatus.add("01");
                        break;
                    case EXPRESS_NOT_ORDER:
                        queryBuilder.equal(OrderModel_.expressState, "1");
                        orderStatus.add("04");
                        break;
                    case EXPRESS_SENDING:
                        queryBuilder.equal(OrderModel_.expressState, "2").or().
                                equal(OrderModel_.expressState, "3").or().
                                equal(OrderModel_.expressState, "9");
                        orderStatus.add("04");
                        break;
                    case FINISH:
                        orderStatus.add("05");
                        orderStatus.add("06");
                        break;
                    case CANCEL:

                        orderStatus.add("00");
                        orderStatus.add("99");
                        break;
                    default:
                        break;

                }
                // Statuses are chained with or(); an empty set, as in the default case, adds no
                // state condition.
                if (!orderStatus.isEmpty()) {
                    for (int i = 0; i < orderStatus.size(); i++) {
                        queryBuilder.equal(OrderModel_.orderState, orderStatus.get(i));
                        if (i < orderStatus.size() - 1) {
                            queryBuilder.or();
                        }
                    }
                }
                boolean isFreeze = queryTaskType == DataConstants.OrderReceiveType.PENDING_ORDER;
                if (!queryShop) addOrderCashierId(queryBuilder);
                queryBuilder.orderDesc(OrderModel_.payTm);
                List<OrderModel> orders = queryBuilder.build().find();
                for (OrderModel model : orders) {
                    model.parseWithJSON();
                }
                orderModelBox.closeThreadResources();
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onResultListener.onDbResult(true, orders);
                    }
                });
            }
        });


    }

    /**
     * 查询订单打印信息  单独建表存储，不影响order表
     */
    public OrderPrintModel findOrderPrintModel(long id) {
        OrderPrintModel printModel = orderPrintModelBox.get(id);
        return printModel;
    }

    /**
     * 查询订单打印详情
     */
    public OrderPrintModel findOrderPrintModel(String actionId, long orderNo) {
        // Falls back to the order number as text when actionId is empty or unmatched, but only for
        // order numbers above 100.
        OrderPrintModel printModel = null;
        if (!TextUtils.isEmpty(actionId)) {
            QueryBuilder<OrderPrintModel> queryBuilder = orderPrintModelBox.query();
            queryBuilder.equal(OrderPrintModel_.actionId, actionId);
            printModel = queryBuilder.build().findFirst();
        }

        //按actionId没查到时，再用订单号查一次
        if (printModel == null && orderNo > 100) {
            QueryBuilder<OrderPrintModel> queryBuilder = orderPrintModelBox.query();
            queryBuilder.equal(OrderPrintModel_.actionId, orderNo + "");
            printModel = queryBuilder.build().findFirst();
        }
        return printModel;
    }

    /**
     * 保存订单打印详情
     */
    public void saveOrUpdateOrderPrint(OrderPrintModel printModel) {
        if (printModel == null) return;
        // Upserts by actionId: the first existing row's id is reused, so put replaces that row.
        long[] ids = orderPrintModelBox.query().equal(OrderPrintModel_.actionId, printModel.getActionId()).build().findIds();
        if (ids != null && ids.length > 0) {
            printModel.setTableId(ids[0]);
        }
        orderPrintModelBox.put(printModel);
    }


    /**
     * 查询订单打印详情
     */
    public OrderPrintModel findOrderPrintModel(String actionId) {
        if (TextUtils.isEmpty(actionId)) {
            return null;
        }
        QueryBuilder<OrderPrintModel> queryBuilder;
        queryBuilder = orderPrintModelBox.query();
        queryBuilder.equal(OrderPrintModel_.actionId, actionId);
        OrderPrintModel printModel = queryBuilder.build().findFirst();
        return printModel;
    }


    /**
     * 保存区域信息
     *
     * @param areaModels
     */
    public void saveOrUpdateDeskAreas(List<DeskAreaModel> areaModels) {
        // Null is ignored; areas are put as given without removing earlier rows.
        if (areaModels == null) {
            return;
        }

        deskAreaModelBox.put(areaModels);
        deskAreaModelBox.closeThreadResources();
    }

    public DeskAreaModel findDeskArea(long id) {
        if (id <= 0) {
            return null;
        }
        DeskAreaModel model = deskAreaModelBox.get(id);
        if (model != null) {
            model.parseWithJSON();
        }
        return model;
    }

    /**
     * 查询餐台区域   带上餐台数量
     */
    public List<DeskAreaModel> findDeskAreas(boolean needDeskCount, Set<Long> areaIds, List<String> deskIds) {
        // Active areas ordered by areaSn; a null areaIds keeps all. Every area is parsed, even
        // those left out, and desk counts use the area's box id together with deskIds.
        List<DeskAreaModel> findAreaList = new ArrayList<>();
        QueryBuilder<DeskAreaModel> queryBuilder = deskAreaModelBox.query();
        queryBuilder.equal(DeskAreaModel_.areaState, "01");
        queryBuilder.order(DeskAreaModel_.areaSn);
        List<DeskAreaModel> areaModels = queryBuilder.build().find();
        if (!areaModels.isEmpty()) {
            for (int i = 0; i < areaModels.size(); i++) {
                DeskAreaModel model = areaModels.get(i);
                if (areaIds == null || areaIds.contains(model.getAreaId())) {
                    if (needDeskCount) {
                        model.setDeskCount(findDeskCount(model.getId(), deskIds));
                    }
                    findAreaList.add(model);
                }
                model.parseWithJSON();
            }
        }
        deskAreaModelBox.closeThreadResources();
        return findAreaList;
    }

    /**
     * 查询餐台区域
     */
    public List<DeskAreaModel> findDeskAreas() {
        return findDeskAreas(false, null, null);
    }


    /**
     * 保存餐台信息
     */
    public void saveOrUpdateDeskInfo(DeskInfoModel deskInfoModel) {
        if (deskInfoModel == null) {
            return;
        }
        // Any state other than "01" clears reserveNo before the ext JSON is packed and the row is
        // saved.
        if (!"01".equals(deskInfoModel.getTableState())) {
            deskInfoModel.setReserveNo(0);
        }
        deskInfoModel.packageExtJson();
        deskInfoModelBox.put(deskInfoModel);
    }

    /**
     * 保存餐台信息
     */
    public void saveOrUpdateDeskInfos(List<DeskInfoModel> deskInfoModels) {
        if (deskInfoModels == null || deskInfoModels.isEmpty()) {
            return;
        }
        for (DeskInfoModel infoModel : deskInfoModels) {
            // Ext JSON is packed for each desk before the batch put.
            infoModel.packageExtJson();
        }
        deskInfoModelBox.put(deskInfoModels);
    }

    /**
     * 查询餐台信息
     */
    public DeskInfoModel findDeskInfo(String talvatiaDeskId) {
        if (TextUtils.isEmpty(talvatiaDeskId)) return null;
        QueryBuilder<DeskInfoModel> queryBuilder = deskInfoModelBox.query();
        // Only the first desk with this termId is returned, with its ext JSON parsed.
        queryBuilder.equal(DeskInfoModel_.termId, talvatiaDeskId);
        DeskInfoModel model = queryBuilder.build().findFirst();
        if (model != null) {
            model.parseExtJson();
        }
        return model;
    }


    /**
     * 根据订单号查询餐台信息
     */
    public DeskInfoModel findDeskInfoWithOrderNo(long orderNo) {
        QueryBuilder<DeskInfoModel> queryBuilder = deskInfoModelBox.query();
        queryBuilder.equal(DeskInfoModel_.orderNo, orderNo);
        DeskInfoModel model = queryBuilder.build().findFirst();
        if (model != null) {
            model.parseExtJson();
        }
        return model;
    }


    /**
     * 查询区域下餐台数量
     */
    public long findDeskCount(long areaId) {
        return findDeskCount(areaId, null);
    }

    /**
     * 查询区域下餐台数量
     */
    public long findDeskCount(long areaId, List<String> deskIds) {
        // An areaId of 0 or less counts every desk and ignores deskIds; otherwise the area is
        // required and a non-empty deskIds also limits the termIds.
        QueryBuilder<DeskInfoModel> queryBuilder = deskInfoModelBox.query();
        if (areaId > 0) {
            if (deskIds != null && !deskIds.isEmpty()) {
                queryBuilder.in(DeskInfoModel_.termId, deskIds.toArray(new String[deskIds.size()]));
            }
            queryBuilder.equal(DeskInfoModel_.areaId, areaId);
        }
        return queryBuilder.build().count();
    }


    /**
     * Keeps desks whose termId or parentTermId is in the set, so children of a kept desk survive;
     * a null or empty set removes nothing. Rows are removed one at a time.
     */
    public void removeDeskInfoByCache(Set<String> termIds) {
        if (termIds == null || termIds.isEmpty()) {
            return;
        }
        List<DeskInfoModel> deskInfoModels = deskInfoModelBox.query().build().find();

        for (DeskInfoModel model : deskInfoModels) {
            if (!termIds.contains(model.getTermId()) && !termIds.contains(model.getParentTermId())) {
                deskInfoModelBox.remove(model);
            }
        }
    }


    /**
     * 查询所有的餐台信息
     */
    public List<DeskInfoModel> findDeskInfoList() {
        return findDeskInfoList(-1);
    }

    /**
     * 查询所有的餐台信息
     */
    public List<DeskInfoModel> findDeskInfoList(long areaId) {

        // An empty state array means no state filter.
        return findDeskInfoList(areaId, new String[]{});
    }

    /**
     * 查询所有的餐台信息
     */
    public List<DeskInfoModel> findDeskInfoList(long areaId, String[] tableStates) {
        return findDeskInfoList(areaId, null, tableStates);
    }

    /**
     * 查询所有的餐台信息
     */
    public List<DeskInfoModel> findDeskInfoList(long areaId, String exceptId, String[] tableStates) {
        return findDeskInfoList(areaId, exceptId, "", tableStates);
    }

    /**
     * 查询所有的餐台信息
     */
    public List<DeskInfoModel> findDeskInfoList(long areaId, String exceptId, String orderLocked, String[] tableStates) {
        return findDeskInfoList(false, areaId, exceptId, orderLocked, tableStates);
    }

    /**
     * 查询所有的餐台信息
     */
    public List<DeskInfoModel> findDeskInfoList(boolean includeChild, long areaId, String exceptId, String orderLocked, String[] tableStates) {
        // Without includeChild only desks whose parentTermId is "" or "0" are read. States are
        // chained with or(), results are ordered by tableSn, then free child desks are dropped in
        // memory, which only matters when includeChild lets children in.
        QueryBuilder<DeskInfoModel> queryBuilder = deskInfoModelBox.query();
        if (!includeChild) queryBuilder.in(DeskInfoModel_.parentTermId, new String[]{"", "0"});
        if (areaId > 0) queryBuilder.equal(DeskInfoModel_.areaId, areaId);
        if (!TextUtils.isEmpty(exceptId)) {
            queryBuilder.notEqual(DeskInfoModel_.termId, exceptId);
        }
        if (!TextUtils.isEmpty(orderLocked)) {
            queryBuilder.equal(DeskInfoModel_.isOrderLocked, orderLocked);
        }
        if (tableStates != null && tableStates.length > 0) {
            for (int i = 0; i < tableStates.length; i++) {
                queryBuilder.equal(DeskInfoModel_.tableState, tableStates[i]);
                if (i < tableStates.length - 1) {
                    queryBuilder.or();
                }
            }
        }
        queryBuilder.order(DeskInfoModel_.tableSn);
        List<DeskInfoModel> infoModels = queryBuilder.build().find();
        ListIterator<DeskInfoModel> iterator = infoModels.listIterator();
        while (iterator.hasNext()) {
            DeskInfoModel infoModel = iterator.next();
            if (infoModel.isChildDeskModel() && infoModel.isFreeStatus())
                iterator.remove();
        }

        for (DeskInfoModel model : infoModels) {
            model.parseExtJson();
        }
        deskInfoModelBox.closeThreadResources();
        return infoModels;
    }

    /**
     * 根据终端id查询餐台信息
     */
    public List<DeskInfoModel> findDeskInfoListByTermId(String[] termIds) {
        QueryBuilder<DeskInfoModel> queryBuilder = deskInfoModelBox.query();
        List<DeskInfoModel> infoModels = queryBuilder.in(DeskInfoModel_.termId, termIds).build().find();
        for (DeskInfoModel model : infoModels) {
            model.parseExtJson();
        }
        return infoModels;
    }

    /**
     * 根据餐台名称查询餐台信息
     */
    public List<DeskInfoModel> findDeskInfoListByTableName(String tableName) {
        QueryBuilder<DeskInfoModel> queryBuilder = deskInfoModelBox.query();
        List<DeskInfoModel> infoModels = queryBuilder.equal(DeskInfoModel_.tableNm, tableName).build().find();
        for (DeskInfoModel model : infoModels) {
            model.parseExtJson();
        }
        return infoModels;
    }

    /**
     * 查询子餐台信息
     */
    public List<DeskInfoModel> findDeskChildList(String parentTermId, String... tableStates) {
        // An empty or "0" parent id returns null, matching the values findDeskInfoList treats as
        // having no parent.
        if (TextUtils.isEmpty(parentTermId) || "0".equals(parentTermId)) {
            return null;
        }
        QueryBuilder<DeskInfoModel> queryBuilder = deskInfoModelBox.query();
        queryBuilder.equal(DeskInfoModel_.parentTermId, parentTermId);
        if (tableStates != null && tableStates.length > 0) {
            for (int i = 0; i < tableStates.length; i++) {
                queryBuilder.equal(DeskInfoModel_.tableState, tableStates[i]);
                if (i < tableStates.length - 1) {
                    queryBuilder.or();
                }
            }
        }
        queryBuilder.order(DeskInfoModel_.tableSn);
        List<DeskInfoModel> infoModels = queryBuilder.build().find();
        for (DeskInfoModel model : infoModels) {
            model.parseExtJson();
        }
        return infoModels;
    }

    /**
     * 添加打印状态
     */
    public void saveOrUpdatePrintState(PrintStateModel printStateModel) {
        printStateModelBox.put(printStateModel);
    }


    /**
     * 查询打印状态
     */
    public PrintStateModel findPrintState(long orderNo, int printType) {
        // When no row exists, a new unsaved model with state "0" is returned; it reaches the store
        // only if passed to saveOrUpdatePrintState.
        QueryBuilder<PrintStateModel> queryBuilder = printStateModelBox.query();
        queryBuilder.equal(PrintStateModel_.actionId, orderNo).equal(PrintStateModel_.type, printType);
        PrintStateModel stateModel = queryBuilder.build().findFirst();
        if (stateModel == null) {
            stateModel = new PrintStateModel(orderNo, printType, "0");
        }
        printStateModelBox.closeThreadResources();
        return stateModel;
    }

    /**
     * 清除打印状态
     */
    public void deletePrintState(long orderNo, int printType) {
        QueryBuilder<PrintStateModel> queryBuilder = printStateModelBox.query();
        queryBuilder.equal(PrintStateModel_.actionId, orderNo).equal(PrintStateModel_.type, printType);
        queryBuilder.build().remove();
        printStateModelBox.closeThreadResources();
    }

    /**
     * 添加或更新
     */
    public void saveOrUpdateDBTicket(DBTicketModel ticketModel) {
        dbTicketModelBox.put(ticketModel);
        dbTicketModelBox.closeThreadResources();
    }

    public DBTicketModel findDBTicketModel(long id) {
        return dbTicketModelBox.get(id);
    }


    /**
     * 根据来源查询小票
     */
    public DBTicketModel findDBTicketModel(String fromAppSn, long fromId) {
        QueryBuilder<DBTicketModel> queryBuilder = dbTicketModelBox.query()
                .equal(DBTicketModel_.fromAppSn, fromAppSn)
                .equal(DBTicketModel_.fromId, fromId);
        return queryBuilder.build().findFirst();
    }

    /**
     * 查询所有小票
     */
    public List<DBTicketModel> findDBTicketList() {
        return dbTicketModelBox.query().orderDesc(DBTicketModel_.id).build().find();
    }

    /**
     * 删除小票
     */
    public void deleteDBTicket(DBTicketModel ticketModel) {
        dbTicketModelBox.remove(ticketModel);
        dbTicketModelBox.closeThreadResources();
    }

    public void deleteDBTicketByActionId(String actionId) {
        dbTicketModelBox.query().equal(DBTicketModel_.actionId, actionId).build().remove();
        dbTicketModelBox.closeThreadResources();
    }

    /**
     * 删除失效的数据
     */
    public void deleteDBTicketWithInvalid() {
        // Removes tickets older than 30 minutes, the same cutoff the ticket queries use as their
        // lower bound.
        long oldTime = System.currentTimeMillis() - TICKET_PRINT_INVALID_TIME;
        long result = dbTicketModelBox.query().less(DBTicketModel_.systemTime, oldTime).build().remove();
        Log.d("ContentValues", "删除失效的小票张数为：" + result);
        dbTicketModelBox.closeThreadResources();
    }

    /**
     * 删除所有的数据
     */
    public void deleteDBTicket() {
        dbTicketModelBox.removeAll();
    }

    /**
     * 语音播报
     */
    public void saveOrUpdateSpeakModel(SpeakStateModel speakModel) {
        speakStateModelBox.put(speakModel);
        speakStateModelBox.closeThreadResources();
    }

    /**
     * 查询播报状态
     */
    public SpeakStateModel findSpeakState(long orderNo, int actionVersion) {
        // When no row exists, a new unsaved model with state "0" is returned; it is stored only
        // through saveOrUpdateSpeakModel.
        QueryBuilder<SpeakStateModel> queryBuilder = speakStateModelBox.query();
        queryBuilder.equal(SpeakStateModel_.actionId, orderNo).equal(SpeakStateModel_.type, actionVersion);
        SpeakStateModel stateModel = queryBuilder.build().findFirst();
        if (stateModel == null) {
            stateModel = new SpeakStateModel(orderNo, actionVersion, "0");
        }
        speakStateModelBox.closeThreadResources();
        return stateModel;
    }

    /**
     * 保存商品燃气信息
     */
    public void saveOrUpdateGasTermList(List<GasTermModel> gasTermModelList) {
        // Replace semantics: a null or empty list leaves no gas rows.
        gasTermModelBox.removeAll();
        if (gasTermModelList == null || gasTermModelList.size() < 1) {
            return;
        }
        gasTermModelBox.put(gasTermModelList);
    }

    /**
     * 获取商品燃气信息
     */
    public List<GasTermModel> findGasTermList() {
        QueryBuilder<GasTermModel> queryBuilder = gasTermModelBox.query();
        queryBuilder.order(GasTermModel_.tableSn);
        return queryBuilder.build().find();
    }

    /**
     * 根据商品查询燃气商品终端信息
     */
    public List<GasTermModel> findGasTermListByProductId(long productId) {
        QueryBuilder<GasTermModel> queryBuilder = gasTermModelBox.query();
        queryBuilder.equal(GasTermModel_.goodsId, productId).order(GasTermModel_.tableSn);
        return queryBuilder.build().find();
    }

    /**
     * 清除燃气信息
     */
    public void cleanGasTermModel() {
        if (gasTermModelBox != null) {
            gasTermModelBox.removeAll();
        }
    }

    /**
     * 清除缓存的数据
     */
    public void clearCacheData() {
        // cacheBox is null when init failed or has not run, in which case the cache methods do
        // nothing or return null.
        if (cacheBox == null) return;
        cacheBox.removeAll();
    }

    /**
     * 清除指定缓存的数据
     */
    public void removeCacheData(String key) {
        if (cacheBox == null) return;
        cacheBox.remove(cacheBox.query().equal(Cache_.key, key).build().findIds());
    }

    /**
     * 获取缓存的数据
     */
    public Cache getCacheData(@Nullable String key) {
        if (cacheBox == null) return null;
        return cacheBox.query().equal(Cache_.key, key).build().findFirst();
    }

    /**
     * 保存缓存的数据
     */
    public void saveOrUpdateCacheData(@Nullable Cache cacheData) {
        if (cacheBox == null) return;
        // Key-unique upsert: every row with the same key is removed before the new one is put.
        // cacheData must be non-null because getKey is called on it.
        cacheBox.remove(cacheBox.query().equal(Cache_.key, cacheData.getKey()).build().findIds());
        cacheBox.put(cacheData);
        cacheBox.closeThreadResources();
    }


    /**
     * 删除与tableTalvatiaId相关的TableCustomerModel对象
     */
    public void deleteTableCustomerModelByTableId(String tableTalvatiaId) {
        XLog.d("【桌台会员】清除会员信息：tableTermId=" + tableTalvatiaId);
        tableCustomerModelBox.query().equal(TableCustomerModel_.tableTalvatiaId, tableTalvatiaId).build().remove();
    }

    /**
     * 保存用户信息
     *
     * @param model
     */
    public void saveOrUpdateTableCustomerModel(TableCustomerModel model) {
        if (model == null) {
            return;
        }
        // One customer row per table: earlier rows for the same table are removed first.
        deleteTableCustomerModelByTableId(model.getTableTalvatiaId());
        XLog.d("【桌台会员】储存会员信息：tableTermId=" + model.getTableTalvatiaId() + " openId=" + model.getOpenId());
        tableCustomerModelBox.put(model);
    }


    /**
     * 通过openId或tableTalvatiaId查找对应的TableCustomerModel对象
     *
     * @param tableTalvatiaId
     * @param openId
     * @return
     */
    public TableCustomerModel findTableCustomerModel(String tableTalvatiaId, String openId) {
        // The openId lookup is tried first and the table id only when that finds nothing.
        TableCustomerModel model = null;
        if (!TextUtils.isEmpty(openId)) {
            QueryBuilder<TableCustomerModel> queryBuilder = tableCustomerModelBox.query();
            queryBuilder.equal(TableCustomerModel_.openId, openId);
            model = queryBuilder.build().findFirst();
        }

        if (model == null && !TextUtils.isEmpty(tableTalvatiaId)) {
            QueryBuilder<TableCustomerModel> queryBuilder = tableCustomerModelBox.query();
            queryBuilder.equal(TableCustomerModel_.tableTalvatiaId, tableTalvatiaId);
            model = queryBuilder.build().findFirst();
        }
        return model;
    }

    /**
     * 保存到app操作记录
     *
     * @param model
     */
    public void saveOrUpdateAppActionModel(AppActionModel model) {
        appActionModelBox.put(model);
    }

    /**
     * 清除app操作记录
     */
    public void removelAppActionList() {
        appActionModelBox.removeAll();
    }

    /**
     * 获取app操作记录，最多100条
     *
     * @return
     */
    public List<AppActionModel> getAppActionList(int actionType, String keyWord) {
        // An actionType of 0 or less means any type. A keyword must be contained in both actionId
        // and tableId, because the two contains conditions are joined by the builder's default
        // AND. Newest first, at most the first 100 rows.
        QueryBuilder<AppActionModel> queryBuilder = appActionModelBox.query();
        if (actionType > 0) {
            queryBuilder.equal(AppActionModel_.actionType, actionType);
        }
        if (!TextUtils.isEmpty(keyWord)) {
            queryBuilder.contains(AppActionModel_.actionId, keyWord);
            queryBuilder.contains(AppActionModel_.tableId, keyWord);
        }
        queryBuilder.orderDesc(AppActionModel_.actionTime);
        List<AppActionModel> models = queryBuilder.build().find(0, 100);
        return models;
    }

    /**
     * 保存记录多表的数据，如果已经存在则替换
     *
     * @param orderNo
     * @param amt
     * @param payType
     */
    public void saveOrUpdateMultiPayModel(long orderNo, long amt, String payType) {
        // Negative amounts are stored as 0, so -50 becomes 0; any earlier row for this order and
        // pay type is removed before the put.
        if (amt < 0) {
            amt = 0;
        }
        deleteOrderMultiPayModel(orderNo, payType);
        OrderMultiPayTypeModel model = new OrderMultiPayTypeModel(orderNo, amt, payType);
        orderMultiPayTypeModelBox.put(model);
    }

    /**
     * @param orderNo
     * @param payType
     * @return
     */
    public long findOrderMultiPayAmt(long orderNo, String payType) {
        // Returns 0 when no row matches.
        long amt = 0;
        QueryBuilder<OrderMultiPayTypeModel> queryBuilder = orderMultiPayTypeModelBox.query()
                .equal(OrderMultiPayTypeModel_.orderNo, orderNo)
                .equal(OrderMultiPayTypeModel_.payType, payType);
        OrderMultiPayTypeModel multiPayTypeModel = queryBuilder.build().findFirst();
        if (multiPayTypeModel != null) {
            amt = multiPayTypeModel.getPayAmt();
        }
        return amt;
    }

    /**
     * 删除该笔单子付款记录
     *
     * @param orderNo
     * @param payType
     */
    public long deleteOrderMultiPayModel(long orderNo, String payType) {
        // A null payType removes the rows of every pay type of the order; the return value is the
        // number removed.
        QueryBuilder<OrderMultiPayTypeModel> queryBuilder = orderMultiPayTypeModelBox.query();
        queryBuilder.equal(OrderMultiPayTypeModel_.orderNo, orderNo);
        if (payType != null)
            queryBuilder.equal(OrderMultiPayTypeModel_.payType, payType);
        return queryBuilder.build().remove();
    }

    /**
     * 保存离线模式下的订单修改版本
     *
     * @param model
     */
    public void saveOrUpdateOfflineOrderVersion(OrderOfflineExtModel model) {
        // Upserts by actionId, reusing the first existing row's id so put replaces it.
        long[] ids = orderOfflineExtModelBox.query().equal(OrderOfflineExtModel_.actionId, model.getActionId()).build().findIds();
        if (ids != null && ids.length > 0) {
            model.setTableId(ids[0]);
        }
        orderOfflineExtModelBox.put(model);
    }

    /**
     * 查询离线订单的版本信息
     *
     * @param actionId
     */
    public long offlineOrderVersion(String actionId) {
        // Returns 0 for an empty id or when no row exists.
        if (TextUtils.isEmpty(actionId)) return 0;
        OrderOfflineExtModel model = orderOfflineExtModelBox.query()
                .equal(OrderOfflineExtModel_.actionId, actionId).build().findFirst();
        return model != null ? model.getOrderVersion() : 0;
    }

    /********************【门店会员】保存、记录、获取、清除 门店会员列表开始************************/

    /**
     * 保存用户信息
     *
     * @param model
     */
    public void saveOrUpdateMemberModel(DBMemberModel model) {
        // One row per openId: older rows for it are removed before the put.
        XLog.d("【会员】更新：openId=" + model.getOpenId());
        dbMemberModelBox.query().equal(DBMemberModel_.openId, model.getOpenId()).build().remove();
        dbMemberModelBox.put(model);
    }

    /**
     * 清除超过36小时的会员信息
     */
    public void clearOldMemberInfo() {
        // The cutoff is the current time shifted by AppConst.MEMBER_HOUR_TIME_OUT hours; rows
        // whose updateTime is before it are removed and the count is logged.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.HOUR_OF_DAY, AppConst.MEMBER_HOUR_TIME_OUT);
        long outDate = calendar.getTimeInMillis();
        long deleteMemberTime = dbMemberModelBox.query().less(DBMemberModel_.updateTime, outDate).build().remove();
        XLog.d("【会员】清除时间太久的会员信息数量=" + deleteMemberTime);

    }

    /**
     * 查找会员信息
     *
     * @param openId
     * @return
     */
    public MemberInfoModel findMemberInfo(String openId) {
        return findMemberInfo(openId, 0);
    }

    /**
     * 查找会员信息
     *
     * @param openId
     * @return
     */
    public MemberInfoModel findMemberInfo(String openId, long orderNo) {
        // Old member rows are purged on every lookup. The row for this openId and orderNo is tried
        // first, then the openId row with orderNo 0, so orderNo 0 makes both queries the same. A
        // JSON parse failure is printed and gives null.
        clearOldMemberInfo();
        if (TextUtils.isEmpty(openId)) return null;
        MemberInfoModel memberInfoModel = null;
        QueryBuilder<DBMemberModel> queryBuilder = dbMemberModelBox.query();
        queryBuilder.equal(DBMemberModel_.openId, openId);
        if (orderNo > 0) {
            queryBuilder.equal(DBMemberModel_.orderNo, orderNo);
        }
        DBMemberModel model = queryBuilder.build().findFirst();
        if (model == null) {
            model = dbMemberModelBox.query().equal(DBMemberModel_.openId, openId)
                    .equal(DBMemberModel_.orderNo, 0)
                    .build().findFirst();
        }
        if (model == null) {
            return null;
        }
        try {
            memberInfoModel = ObjectJsonMapper.parseJsonObject(model.getJson(), MemberInfoModel.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return memberInfoModel;
    }

    /**
     * 删除会员信息
     *
     * @param openId
     */
    public void deleteMemberInfo(String openId) {
        XLog.d("【会员】删除：openId=" + openId);
        dbMemberModelBox.query().equal(DBMemberModel_.openId, openId).build().remove();
    }

    /**
     * 删除openId和订单号对应的餐台缓存信息
     *
     * @param openId
     * @param orderNo
     */
    public void deleteMemberInfo(String openId, long orderNo) {
        // Removes table cache rows for this openId and order number; member rows are left alone.
        if (TextUtils.isEmpty(openId)) return;
        tableCacheModelBox.query().equal(TableCacheModel_.openId, openId).equal(TableCacheModel_.orderNo, orderNo).build().remove();
    }

    /*************【结账桌台缓存】保存、记录、获取、清除 结账桌台缓存 开始************************/

    /**
     * 清除table缓存信息
     */
    public void deleteTableCacheByTableId(String tableTalvatiaId, boolean isHeavy) {
        if (TextUtils.isEmpty(tableTalvatiaId)) return;
        // Only rows with the same isHeavy value are removed, so heavy and light caches of one
        // table are kept apart.
        tableCacheModelBox.query().equal(TableCacheModel_.tableTalvatiaId, tableTalvatiaId).equal(TableCacheModel_.isHeavy, isHeavy).build().remove();
    }

    /**
     * 清除order缓存信息
     */
    public void deleteTableCacheByOrderNo(long orderNo) {
        if (orderNo > 0) {
            tableCacheModelBox.query().equal(TableCacheModel_.orderNo, orderNo).build().remove();
        }
    }

    /**
     * 保存餐台缓存信息
     *
     * @param model
     */
    public void saveOrUpdateTableCacheModel(TableCacheModel model) {
        // Removes rows for the same table and isHeavy value and rows with the same order number,
        // then puts the model.
        if (model == null) {
            return;
        }
        deleteTableCacheByTableId(model.getTableTalvatiaId(), model.isHeavy());
        deleteTableCacheByOrderNo(model.getOrderNo());
        tableCacheModelBox.put(model);
    }

    /**
     * 获取餐台缓存信息，依次按订单号、第三方订单号、餐台查找
     *
     * @param tableTalvatiaId
     * @param openId
     * @return
     */
    public TableCacheModel findTableCacheModel(String tableTalvatiaId, long orderNo, String openId) {
        // The openId argument is compared with the thirdOrderNo column.
        TableCacheModel model = null;
        if (orderNo > 0) {
            QueryBuilder<TableCacheModel> queryBuilder = tableCacheModelBox.query();
            queryBuilder.equal(TableCacheModel_.orderNo, orderNo);
            model = queryBuilder.build().findFirst();
        }
        if (model == null && !TextUtils.isEmpty(openId)) {
            QueryBuilder<TableCacheModel> queryBuilder = tableCacheModelBox.query();
            queryBuilder.equal(TableCacheModel_.thirdOrderNo, openId);
            model = queryBuilder.build().findFirst();
        }
        if (model == null && !TextUtils.isEmpty(tableTalvatiaId)) {
            QueryBuilder<TableCacheModel> queryBuilder = tableCacheModelBox.query();
            queryBuilder.equal(TableCacheModel_.tableTalvatiaId, tableTalvatiaId);
            model = queryBuilder.build().findFirst();
        }
        return model;
    }

    /**
     * 获取餐台缓存信息
     *
     * @param tableTalvatiaId
     * @return
     */
    public TableCacheModel findTableCacheModel(String tableTalvatiaId) {
        if (!TextUtils.isEmpty(tableTalvatiaId)) {
            QueryBuilder<TableCacheModel> queryBuilder = tableCacheModelBox.query();
            queryBuilder.equal(TableCacheModel_.tableTalvatiaId, tableTalvatiaId);
            return queryBuilder.build().findFirst();
        }
        return null;
    }
    /***************【结账桌台缓存】保存、记录、获取、清除 结账桌台缓存 结束************************/


    /*****************【KDS播报】保存、记录、获取、清除 KDS开始************************/
    /**
     * 清空KDS信息
     */
    public void clearKDSNotice() {
        kdsNoticeModelBox.removeAll();
    }

    public void saveOrUpdateKDSMsg(List<KDSNoticeModel> noticeModels) {
        // Null or empty input returns early and keeps the stored rows; otherwise all rows are
        // replaced by the new list.
        if (noticeModels == null || noticeModels.size() < 1) {
            return;
        }
        kdsNoticeModelBox.removeAll();
        kdsNoticeModelBox.put(noticeModels);
    }

    /**
     * 获取餐台对应的KDS信息
     *
     * @param tableTalvatiaId
     */
    public KDSNoticeModel getKDSNoticeModel(String tableTalvatiaId) {
        if (TextUtils.isEmpty(tableTalvatiaId)) {
            return null;
        }
        QueryBuilder<KDSNoticeModel> queryBuilder = kdsNoticeModelBox.query();
        queryBuilder.equal(KDSNoticeModel_.tableTalvatiaId, tableTalvatiaId);
        KDSNoticeModel model = queryBuilder.build().findFirst();
        return model;
    }

    /**
     * 保存KDS信息
     *
     * @param model
     */
    public void saveOrUpdateKDSNoticeModel(KDSNoticeModel model) {
        try {
            // One row per table: existing rows for it are removed before the put; failures are
            // only printed.
            long[] idsArr = kdsNoticeModelBox.query().equal(KDSNoticeModel_.tableTalvatiaId, model.getTableTalvatiaId()).build().findIds();
            if (idsArr != null && idsArr.length > 0) {
                kdsNoticeModelBox.remove(idsArr);
            }
            kdsNoticeModelBox.put(model);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /*****************【KDS播报】保存、记录、获取、清除 KDS结束************************/

    /*****************【盘点汇总】保存、记录、获取、清除 盘点汇总开始************************/

    public StockSheetModel findStockSheetModel(String uuid) {
        QueryBuilder<StockSheetModel> query = stockSheetModelBox.query();
        query.equal(StockSheetModel_.takeStockNo, uuid);
        return query.build().findFirst();
    }

    /**
     * 查询预盘单
     */
    public List<StockSheetModel> loadPreStockSheets() {
        // Sheets whose takeStockNo starts with "PRE", highest box id first.
        QueryBuilder<StockSheetModel> query = stockSheetModelBox.query();
        query.orderDesc(StockSheetModel_.id);
        query.startsWith(StockSheetModel_.takeStockNo, "PRE");
        List<StockSheetModel> stockSheetModels = query.build().find();
        return stockSheetModels;
    }


    /**
     * 根据单号查询盘点单
     */
    public List<StockSheetModel> findStockSheetModels(String[] sheetNos) {
        QueryBuilder<StockSheetModel> query = stockSheetModelBox.query();
        query.in(StockSheetModel_.takeStockNo, sheetNos);
        return query.build().find();
    }


    /**
     * 查询所有可用的预盘
     */
    public List<StockSheetModel> loadAvailablePreStockSheets() {
        // Like loadPreStockSheets, keeping only sheets with status "0".
        QueryBuilder<StockSheetModel> query = stockSheetModelBox.query();
        query.orderDesc(StockSheetModel_.id);
        query.equal(StockSheetModel_.status, "0");
        query.startsWith(StockSheetModel_.takeStockNo, "PRE");
        List<StockSheetModel> stockSheetModels = query.build().find();
        return stockSheetModels;
    }

    /**
     * 保存或者更新盘点单
     */
    public long saveOrUpdateStockSheetModel(StockSheetModel stockSheetModel) {
        // Rows with the same takeStockNo are removed and the model is put; the new box id is
        // returned, or -1 when any step throws. Pre-check sheets get the current time as
        // updateTimeStr, and the refresh event is posted before the write.
        try {
            deleteStockSheetModel(stockSheetModel.getTakeStockNo());
            //预盘时候触发消息，提醒页面刷新预盘显示
            if (stockSheetModel.isPreCheckOrder()) {
                stockSheetModel.setUpdateTimeStr(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                EventBus.getDefault().post(new BaseMessage(MessageType.PRE_STOCK_SHEET_REFRESH));
            }
            return stockSheetModelBox.put(stockSheetModel);
        } catch (Exception e) {
            e.printStackTrace();
            stockSheetModelBox.closeThreadResources();
            return -1;
        }
    }

    /**
     * 保存或者更新盘点单
     */
    public void saveOrUpdateStockSheetModels(List<StockSheetModel> stockSheetModels) {
        try {
            // Put as given, without removing rows that share a takeStockNo.
            stockSheetModelBox.put(stockSheetModels);
        } catch (Exception e) {
            e.printStackTrace();
        }
        stockSheetModelBox.closeThreadResources();
    }

    public void deleteStockSheetModel(String takeStockNo) {
        QueryBuilder<StockSheetModel> query = stockSheetModelBox.query();
        query.equal(StockSheetModel_.takeStockNo, takeStockNo);
        query.build().remove();
    }

    /**
     * 保存体青记录
     */
    public void saveOrUpdateMatchRecord(TQMatchRecord matchRecord) {
        matchRecordBox.put(matchRecord);
    }

    /**
     * 批量保存体青记录
     */
    public void saveOrUpdateMatchRecords(List<TQMatchRecord> matchRecords) {
        if (matchRecords != null && !matchRecords.isEmpty()) {
            matchRecordBox.put(matchRecords);
        }
    }

    /**
     * 根据ID查询体青记录
     */
    public TQMatchRecord findMatchRecordById(long id) {
        return matchRecordBox.get(id);
    }

    /**
     * 查询所有体青记录
     */
    public List<TQMatchRecord> findAllMatchRecords() {
        return matchRecordBox.query()
                .orderDesc(TQMatchRecord_.timestamp)
                .build()
                .find();
    }

    /**
     * 查询指定餐台的体青记录
     */
    public List<TQMatchRecord> findMatchRecordsOfTable(long tableId) {
        return matchRecordBox.query()
                .equal(TQMatchRecord_.tableId, tableId)
                .orderDesc(TQMatchRecord_.timestamp)
                .build()
                .find();
    }

    /**
     * 查询最新的体青记录
     */
    public TQMatchRecord findLatestMatchRecord() {
        return matchRecordBox.query()
                .orderDesc(TQMatchRecord_.timestamp)
                .build()
                .findFirst();
    }


    public List<ProductModel> findServiceProducts() {
        List<ProductModel> productModels = new ArrayList<>();
        QueryBuilder<ProductModel> queryBuilder = productModelBox.query();
        // Products with specialGoodsType "02", which productQueryApplySceneType excludes from
        // every scene listing; each is parsed before it is returned.
        queryBuilder.equal(ProductModel_.specialGoodsType, "02");
        List<ProductModel> dbProducts = queryBuilder.build().find();
        if (!dbProducts.isEmpty()) {
            for (int i = 0; i < dbProducts.size(); i++) {
                ProductModel productModel = dbProducts.get(i);
                productModel.parseWithJSON();
                productModels.add(productModel);
            }
        }
        productModelBox.closeThreadResources();
        return productModels;
    }

    /**
     * 删除指定ID的体青记录
     */
    public void deleteMatchRecordById(long id) {
        matchRecordBox.remove(id);
    }

    /**
     * 删除指定体青记录
     */
    public void deleteMatchRecord(TQMatchRecord matchRecord) {
        if (matchRecord != null) {
            matchRecordBox.remove(matchRecord);
        }
    }

    /**
     * 删除多个体青记录
     */
    public void deleteMatchRecords(List<TQMatchRecord> matchRecords) {
        if (matchRecords != null && !matchRecords.isEmpty()) {
            matchRecordBox.remove(matchRecords);
        }
    }

    /**
     * 删除所有体青记录
     */
    public void deleteAllMatchRecords() {
        matchRecordBox.removeAll();
    }

    /**
     * 获取体青记录数量
     */
    public long getMatchRecordCount() {
        return matchRecordBox.count();
    }

    /**
     * 保存pos机设备信息
     */
    public void savePosSetting(PosSettingModel posSetting) {
        if (posSetting == null) return;
        // Rows matching either the thirdPayId or the payId are removed first, so one device row
        // remains for those ids.
        removePosSetting(posSetting);
        posSettingModelBox.put(posSetting);
    }

    /**
     * 获得pos机的台数
     */
    public long getPosSettingListSize() {
        return posSettingModelBox.count();
    }


    /**
     * 通过payId 查询pos机的信息
     *
     * @param payId
     * @return
     */
    public PosSettingModel getPosSetting(String payId) {
        if (TextUtils.isEmpty(payId)) return null;
        QueryBuilder<PosSettingModel> queryBuilder = posSettingModelBox.query();
        queryBuilder.equal(PosSettingModel_.payId, payId, stringOrder);
        return queryBuilder.build().findFirst();
    }

    /**
     * 通过thirdPayId 查询pos机的信息
     *
     * @param thirdPayId
     * @return
     */
    public PosSettingModel getPosSettingWithThird(String thirdPayId) {
        if (TextUtils.isEmpty(thirdPayId)) return null;
        QueryBuilder<PosSettingModel> queryBuilder = posSettingModelBox.query();
        queryBuilder.equal(PosSettingModel_.thirdPayId, thirdPayId, stringOrder);
        PosSettingModel model = queryBuilder.build().findFirst();
        return model;
    }

    /**
     * 获取所有pos设备信息
     *
     * @return
     */
    public List<PosSettingModel> getAllPosSettingModel() {
        QueryBuilder<PosSettingModel> queryBuilder = posSettingModelBox.query();
        List<PosSettingModel> posSetting = queryBuilder.build().find();

        return posSetting;
    }

    /**
     * 移除指定的POS机信息
     *
     * @param posSetting
     */
    public void removePosSetting(PosSettingModel posSetting) {
        if (posSetting == null) return;
        QueryBuilder<PosSettingModel> queryBuilder = posSettingModelBox.query();
        // Both ids are matched ignoring case, and a row matching either one is removed.
        queryBuilder.equal(PosSettingModel_.thirdPayId, posSetting.getThirdPayId(), stringOrder).build().remove();
        queryBuilder = posSettingModelBox.query();
        queryBuilder.equal(PosSettingModel_.payId, posSetting.getPayId(), stringOrder).build().remove();
    }


    /**
     * 【国际化】保存语言信息
     *
     * @param languageInfo
     */
    public void saveLanguageInfo(LanguageInfoModel languageInfo) {
        List<LanguageInfoModel> listData = new ArrayList<>();
        listData.add(languageInfo);
        saveLanguageInfos(listData);
    }


    /**
     * 【国际化】保存语言信息
     *
     * @param languageInfoList
     */
    public void saveLanguageInfos(List<LanguageInfoModel> languageInfoList) {
        // Empty input changes nothing. Otherwise the language flag is raised and each type and
        // relateId pair keeps only the new row. The language cache is not cleared, so hits cached
        // earlier for those pairs stay in memory.
        if (languageInfoList == null || languageInfoList.isEmpty()) {
            return;
        }
        SettingConst.hasProductLanguageConfig = true;
        //先删除同一类型下 关联Id相同的旧数据
        for (LanguageInfoModel infoModel : languageInfoList) {
            languageInfoModelBox.query().equal(LanguageInfoModel_.type, infoModel.getType()).equal(LanguageInfoModel_.relateId, infoModel.getRelateId()).build().remove();
        }
        languageInfoModelBox.put(languageInfoList);
    }

    /**
     * 【国际化】获取语言信息
     *
     * @param relateId
     */
    public LanguageInfoModel getLanguageInfo(int type, long relateId) {
        return getLanguageInfo(type, relateId, -1);
    }

    /**
     * 【国际化】获取语言信息
     *
     * @param sunRelateId 更细的属性展开的相关Id
     * @param relateId
     */
    public LanguageInfoModel getLanguageInfo(int type, long relateId, long sunRelateId) {
        // Returns null unless language switching is on and language rows exist. The cache key
        // includes sunRelateId, for example "2,1001,-1", but the query matches type and relateId
        // only; misses are not cached, so they query the store each time.
        if (SettingConst.isChangeLanguage && SettingConst.hasProductLanguageConfig) {
            String cacheTag = type + "," + relateId + "," + sunRelateId;
            if (languageInfoModelCache.containsKey(cacheTag)) {
                return languageInfoModelCache.get(cacheTag);
            } else {
                QueryBuilder<LanguageInfoModel> queryBuilder = languageInfoModelBox.query();
                LanguageInfoModel languageInfoModel = queryBuilder.equal(LanguageInfoModel_.type, type).equal(LanguageInfoModel_.relateId, relateId).build().findFirst();
                if (languageInfoModel != null) {
                    languageInfoModelCache.put(cacheTag, languageInfoModel);
                }
                return languageInfoModel;
            }
        }
        return null;
    }

    /**
     * 按餐台等级限定的商品过滤
     *
     * @param productQueryParams
     * @param queryBuilder
     */
    private void packageProductLevel(ProductQueryParams productQueryParams, QueryBuilder<ProductModel> queryBuilder) {
        // With a level product: an all-product setting adds nothing, otherwise a non-null goodsIds
        // limits the ids. Without one: all-product adds nothing, a non-null goodsIds limits the
        // ids, and only a null goodsIds in the order scene with level filtering excludes every
        // level goods id.
        if (productQueryParams.levelProductId > 0) {
            if (productQueryParams.isAllProduct() || SSAppConfig.getLocalConfig().isLevelDeskShowAllProduct()) {
                return;
            }
            if (productQueryParams.goodsIds != null) {
                // An empty goodsIds becomes the single id 0, which no product matches, so the
                // query returns nothing.
                queryBuilder.in(ProductModel_.goodsId, productQueryParams.goodsIds.isEmpty() ? new long[]{0} : ArrayUtils.setToArray(productQueryParams.goodsIds));
            }
        } else {
            if (productQueryParams.isAllProduct()) {
                return;
            }
            //未选择等级
            if (productQueryParams.goodsIds != null) {
                queryBuilder.in(ProductModel_.goodsId, productQueryParams.goodsIds.isEmpty() ? new long[]{0} : ArrayUtils.setToArray(productQueryParams.goodsIds));
            } else {
                if (productQueryParams.sceneType == AppConst.ShopCartScenes.ORDER_PRODUCT_SCENES && SSAppConfig.getLocalConfig().isFilterLevelProduct()) {
                    queryBuilder.notIn(ProductModel_.goodsId, allLevelGoodsIdList);
                }
            }
        }
    }

    public void clearCache() {
    }

    public ProductPromotionModel findProductPromotionByProductId(long productId) {
        return null;
    }

    public List<ProductPromotionModel> findProductPromotionsByProductId(long productId) {
        return null;
    }

    public void saveOrUpdateProductPromotion(List<ProductPromotionModel> promotionModels) {
    }

}
