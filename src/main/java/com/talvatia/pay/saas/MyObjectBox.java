/*
 * Describes the on-disk schema of an ObjectBox store and returns a builder that can open it.
 * getModel encodes each entity, its properties, its indexes and its single relation into a byte
 * array through ModelBuilder, using one private method per entity that opens the entity, lists its
 * properties and closes it. builder() passes those bytes to a BoxStoreBuilder and then attaches
 * the entity info object for each of the 31 entities, in the same order getModel uses. The small
 * numeric ids and the long UIDs tie each entity, property, index and relation to data already in
 * the database, so they must stay fixed when the schema changes. A property keeps its stored data
 * as long as its id and UID are kept.
 */
package com.talvatia.pay.saas;

import com.talvatia.pay.saas.jarmodel.DBMemberModel_;
import com.talvatia.pay.saas.jarmodel.DBOrderModel_;
import com.talvatia.pay.saas.jarmodel.OrderModel_;
import com.talvatia.pay.saas.jarmodel.ProductExpireModel_;
import com.talvatia.pay.saas.jarmodel.ProductPromotionModel_;
import com.talvatia.pay.saas.jarmodel.TableCacheModel_;
import com.talvatia.pay.saas.model.AppActionModel_;
import com.talvatia.pay.saas.model.Cache_;
import com.talvatia.pay.saas.model.DBTicketModel_;
import com.talvatia.pay.saas.model.DeskAreaModel_;
import com.talvatia.pay.saas.model.DeskInfoModel_;
import com.talvatia.pay.saas.model.ErrorOrderInfoModel_;
import com.talvatia.pay.saas.model.GasTermModel_;
import com.talvatia.pay.saas.model.KDSNoticeModel_;
import com.talvatia.pay.saas.model.LanguageInfoModel_;
import com.talvatia.pay.saas.model.OrderMultiPayTypeModel_;
import com.talvatia.pay.saas.model.OrderOfflineExtModel_;
import com.talvatia.pay.saas.model.OrderPrintModel_;
import com.talvatia.pay.saas.model.PosSettingModel_;
import com.talvatia.pay.saas.model.PrintOrderTimeModel_;
import com.talvatia.pay.saas.model.PrintStateModel_;
import com.talvatia.pay.saas.model.ProductListTypeModel_;
import com.talvatia.pay.saas.model.ProductModel_;
import com.talvatia.pay.saas.model.ProductSpecModel_;
import com.talvatia.pay.saas.model.ProductTypeModel_;
import com.talvatia.pay.saas.model.ShopSpecModel_;
import com.talvatia.pay.saas.model.SpeakStateModel_;
import com.talvatia.pay.saas.model.StockSheetModel_;
import com.talvatia.pay.saas.model.TQMatchRecord_;
import com.talvatia.pay.saas.model.TableCustomerModel_;
import com.talvatia.pay.saas.model.TypeBindProductModel_;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

/**
 * Has only static members and keeps no state between calls, so every builder() call encodes the
 * model again into a new byte array.
 */
public class MyObjectBox {

    /**
     * Returns a new BoxStoreBuilder that holds the schema bytes and knows how to bind each listed
     * entity class. Every entity attached here has an entity of the same name built in getModel,
     * and the two lists follow the same order. To add an entity, add both an entity call here and
     * a buildEntity method and call in getModel, then raise lastEntityId.
     */
    public static BoxStoreBuilder builder() {
        // getModel runs first because BoxStoreBuilder takes the finished model bytes in its
        // constructor. The entity calls that follow only attach class bindings to that builder.
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        // The first six entity info objects come from the jarmodel package and the rest from the
        // model package, but both groups go into the same store and the same schema.
        builder.entity(DBMemberModel_.__INSTANCE);
        builder.entity(DBOrderModel_.__INSTANCE);
        builder.entity(OrderModel_.__INSTANCE);
        builder.entity(ProductExpireModel_.__INSTANCE);
        builder.entity(ProductPromotionModel_.__INSTANCE);
        builder.entity(TableCacheModel_.__INSTANCE);
        builder.entity(AppActionModel_.__INSTANCE);
        builder.entity(DBTicketModel_.__INSTANCE);
        builder.entity(DeskAreaModel_.__INSTANCE);
        builder.entity(DeskInfoModel_.__INSTANCE);
        builder.entity(ErrorOrderInfoModel_.__INSTANCE);
        builder.entity(GasTermModel_.__INSTANCE);
        builder.entity(KDSNoticeModel_.__INSTANCE);
        builder.entity(LanguageInfoModel_.__INSTANCE);
        builder.entity(OrderMultiPayTypeModel_.__INSTANCE);
        builder.entity(OrderOfflineExtModel_.__INSTANCE);
        builder.entity(OrderPrintModel_.__INSTANCE);
        builder.entity(PosSettingModel_.__INSTANCE);
        builder.entity(PrintStateModel_.__INSTANCE);
        builder.entity(ProductListTypeModel_.__INSTANCE);
        builder.entity(ProductModel_.__INSTANCE);
        builder.entity(ProductSpecModel_.__INSTANCE);
        builder.entity(ProductTypeModel_.__INSTANCE);
        builder.entity(ShopSpecModel_.__INSTANCE);
        builder.entity(SpeakStateModel_.__INSTANCE);
        builder.entity(TableCustomerModel_.__INSTANCE);
        builder.entity(TQMatchRecord_.__INSTANCE);
        builder.entity(TypeBindProductModel_.__INSTANCE);
        builder.entity(Cache_.__INSTANCE);
        builder.entity(PrintOrderTimeModel_.__INSTANCE);
        builder.entity(StockSheetModel_.__INSTANCE);
        return builder;
    }

    /**
     * Builds the schema as bytes. The three last* calls record the highest entity, index and
     * relation id assigned so far, each with its UID, and new ids are numbered above them. Each
     * buildEntity method then adds exactly one entity, and build() seals the result.
     */
    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // The 31 entities below use the entity ids 1 to 32, and no entity here uses 23. The
        // highest id, 32, belongs to LanguageInfoModel, and this UID equals the one on that
        // entity's id call, so the next new entity takes id 33.
        modelBuilder.lastEntityId(32, 2963074494292119282L);
        // The three indexes here are barCode on ProductModel (indexId 1), orderNo on OrderModel
        // (2) and thirdOrderNo on OrderModel (3). This UID equals the one given to index 3, so a
        // new index takes 4.
        modelBuilder.lastIndexId(3, 7019405206817880349L);
        // The only relation built here is ProductTypeModel.subTypeList with relation id 3 and this
        // UID. No relation here uses ids 1 and 2, but the counter still stands at 3, so the next
        // relation takes 4.
        modelBuilder.lastRelationId(3, 4104402580975917678L);
        // Each buildEntity method opens its entity with modelBuilder.entity and closes it with
        // entityDone before it returns, so these calls run strictly one after another and never
        // overlap.
        buildEntityDBMemberModel(modelBuilder);
        buildEntityDBOrderModel(modelBuilder);
        buildEntityOrderModel(modelBuilder);
        buildEntityProductExpireModel(modelBuilder);
        buildEntityProductPromotionModel(modelBuilder);
        buildEntityTableCacheModel(modelBuilder);
        buildEntityAppActionModel(modelBuilder);
        buildEntityDBTicketModel(modelBuilder);
        buildEntityDeskAreaModel(modelBuilder);
        buildEntityDeskInfoModel(modelBuilder);
        buildEntityErrorOrderInfoModel(modelBuilder);
        buildEntityGasTermModel(modelBuilder);
        buildEntityKDSNoticeModel(modelBuilder);
        buildEntityLanguageInfoModel(modelBuilder);
        buildEntityOrderMultiPayTypeModel(modelBuilder);
        buildEntityOrderOfflineExtModel(modelBuilder);
        buildEntityOrderPrintModel(modelBuilder);
        buildEntityPosSettingModel(modelBuilder);
        buildEntityPrintStateModel(modelBuilder);
        buildEntityProductListTypeModel(modelBuilder);
        buildEntityProductModel(modelBuilder);
        buildEntityProductSpecModel(modelBuilder);
        buildEntityProductTypeModel(modelBuilder);
        buildEntityShopSpecModel(modelBuilder);
        buildEntitySpeakStateModel(modelBuilder);
        buildEntityTableCustomerModel(modelBuilder);
        buildEntityTQMatchRecord(modelBuilder);
        buildEntityTypeBindProductModel(modelBuilder);
        buildEntityCache(modelBuilder);
        buildEntityPrintOrderTimeModel(modelBuilder);
        buildEntityStockSheetModel(modelBuilder);
        // Seals the model into the byte array that builder() passes to the BoxStoreBuilder
        // constructor.
        return modelBuilder.build();
    }

    /**
     * Stores one row per tableId, and that key is assigned by the store. Its five property ids run
     * from 1 to 5 without gaps, and lastPropertyId names json as id 5.
     */
    private static void buildEntityDBMemberModel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DBMemberModel");
        // id(25, …) gives the entity its number and UID. lastPropertyId must name the highest
        // property id in the entity together with that property's UID, and here that is json.
        entityBuilder.id(25, 6228400434579154110L).lastPropertyId(5, 6553978846541649177L);
        // Entity flag 1 is the library's flag that makes it create objects through the no-argument
        // constructor when reading. Every entity in this model sets it.
        entityBuilder.flags(1);
        // The second argument is the ObjectBox property type: 1 bool, 5 int, 6 long, 8 double, 9
        // string, 10 date and 23 byte array. The flags add up: 1 marks the id, 2 a boxed id type,
        // 4 not-null for a primitive field, 8 a value index, 128 an id the caller may set and 2048
        // a hashed index. Flag 1 alone means the store assigns the id when a zero id is put.
        entityBuilder.property("tableId", 6).id(1, 1087409709289845381L).flags(1);
        entityBuilder.property("openId", 9).id(2, 2106771820075952995L);
        // Non-null long (flag 4) with no index. The string properties carry no flag, so they may
        // hold null.
        entityBuilder.property("orderNo", 6).id(3, 8224804839291499330L).flags(4);
        entityBuilder.property("updateTime", 6).id(4, 6152890381213287608L).flags(4);
        entityBuilder.property("json", 9).id(5, 6553978846541649177L);
        entityBuilder.entityDone();
    }

    /**
     * Keyed by a store-assigned id. It uses all of the property ids 1 to 17, though they are
     * listed out of numeric order: orderNo is 9 and mechanicId is 17, which is the id
     * lastPropertyId names. totalCount is stored as a double while totalAmt is a long.
     */
    private static void buildEntityDBOrderModel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DBOrderModel");
        entityBuilder.id(14, 6315869158045060400L).lastPropertyId(17, 6023495741909898062L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 9011028673835737849L).flags(1);
        entityBuilder.property("orderNo", 6).id(9, 8163844199109504757L).flags(4);
        entityBuilder.property("timeCrt", 6).id(2, 5540884748007346180L).flags(4);
        entityBuilder.property("name", 9).id(3, 959959392351014818L);
        entityBuilder.property("cashier", 9).id(4, 4829481692159134886L);
        entityBuilder.property("mechanicId", 9).id(17, 6023495741909898062L);
        entityBuilder.property("totalAmt", 6).id(5, 377313805787381046L).flags(4);
        entityBuilder.property("totalCount", 8).id(6, 3099357854802358539L).flags(4);
        entityBuilder.property("productSize", 5).id(7, 6794109304160068905L).flags(4);
        entityBuilder.property("tableTermId", 9).id(10, 1573172969057910404L);
        entityBuilder.property("type", 5).id(11, 5454006627429893621L).flags(4);
        entityBuilder.property("thirdOrderNo", 9).id(12, 5521516894943444296L);
        entityBuilder.property("lightTableId", 9).id(13, 7363383296106169844L);
        entityBuilder.property("lightTableName", 9).id(14, 2420181468259465793L);
        entityBuilder.property("cashierMemo", 9).id(15, 5779034971255989999L);
        entityBuilder.property("guestsCount", 6).id(16, 7348430315626378222L).flags(4);
        entityBuilder.property("json", 9).id(8, 306065800902685494L);
        entityBuilder.entityDone();
    }

    /**
     * The widest order record. Its key is tableId, which the caller supplies, and it has two
     * indexed order numbers for lookups. Property ids reach 69 (takeoutFlag) with gaps such as 31
     * and 42, and those gaps are never filled: a new property takes 70.
     */
    private static void buildEntityOrderModel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("OrderModel");
        entityBuilder.id(1, 9059605062970624632L).lastPropertyId(69, 895175639131567417L);
        entityBuilder.flags(1);
        // A non-null bool. Its id is 61 even though it is listed first, because ids do not follow
        // the listing order.
        entityBuilder.property("queryOrderInfo", 1).id(61, 6082574690519165600L).flags(4);
        // Flags 129 = 1 + 128: tableId is the key and the caller may set it. A nonzero tableId
        // given on put is kept as the object's id instead of being replaced by a counter value.
        entityBuilder.property("tableId", 6).id(49, 4816910756714642820L).flags(129);
        // Flags 12 = 4 + 8: a non-null long with a value index, index id 2. This index makes
        // equality and range queries on orderNo use the index instead of reading every order.
        entityBuilder.property("orderNo", 6).id(1, 61506459048963805L).flags(12).indexId(2, 5713178456617950641L);
        // A string with flag 2048, a hashed index with index id 3. It stores a hash of each value
        // rather than the full string, so it suits equality lookups on thirdOrderNo.
        entityBuilder.property("thirdOrderNo", 9).id(50, 7528337966581102722L).flags(2048).indexId(3, 7019405206817880349L);
        entityBuilder.property("parentOrderNo", 9).id(47, 8222492336808285944L);
        entityBuilder.property("isMainOrder", 9).id(62, 1515929294392051264L);
        entityBuilder.property("shopId", 6).id(2, 7600929933742094920L).flags(4);
        entityBuilder.property("tmTalvatiaId", 9).id(3, 3090451919280352195L);
        entityBuilder.property("termName", 9).id(4, 8599547665390863567L);
        entityBuilder.property("orderType", 9).id(5, 8677023248374017521L);
        entityBuilder.property("buffetEndTimeLimit", 9).id(66, 4781987825278721412L);
        entityBuilder.property("takeoutFlag", 9).id(69, 895175639131567417L);
        entityBuilder.property("groupBuyingOrderState", 9).id(64, 4668703964902077475L);
        entityBuilder.property("orderAmt", 6).id(6, 341429460692638827L).flags(4);
        entityBuilder.property("orderDisAmt", 6).id(7, 618448693054224351L).flags(4);
        entityBuilder.property("payAmt", 6).id(8, 615608167127788642L).flags(4);
        entityBuilder.property("unionPayDisAmt", 6).id(67, 2658696676700215595L).flags(4);
        entityBuilder.property("macauTakeoutTipAmt", 6).id(68, 6184260391903650760L).flags(4);
        entityBuilder.property("guestsCount", 6).id(9, 3328377565875719921L).flags(4);
        entityBuilder.property("userMemo", 9).id(10, 6906227380746093603L);
        entityBuilder.property("isAccountOrder", 9).id(39, 1325188114879972525L);
        entityBuilder.property("mealCode", 9).id(11, 1419607904110038796L);
        entityBuilder.property("discountType", 9).id(12, 7184959546656523735L);
        entityBuilder.property("discountTypeExtra", 9).id(40, 3390012790454286861L);
        entityBuilder.property("extraOrderType", 9).id(65, 3160066647805643905L);
        entityBuilder.property("couponAmt", 6).id(13, 4454525842636552480L).flags(4);
        entityBuilder.property("memberDayDisAmt", 6).id(41, 2073064626876766728L).flags(4);
        entityBuilder.property("integralDeductionAmt", 6).id(14, 638138369823457718L).flags(4);
        entityBuilder.property("expressAmt", 6).id(15, 4503430271030850449L).flags(4);
        entityBuilder.property("fullMinusAmt", 6).id(16, 7605480041618335539L).flags(4);
        entityBuilder.property("integral", 6).id(17, 1941790081832210052L).flags(4);
        // Type 10 stores crtTm as a date. recUpdTm, payTm, finshTm and payDeadlineTm are plain
        // strings, and recUpdTmDate, property 36, also holds a date.
        entityBuilder.property("crtTm", 10).id(18, 1430486916924287182L);
        entityBuilder.property("recUpdTm", 9).id(20, 2183769727545642859L);
        entityBuilder.property("recUpdTmDate", 10).id(36, 5185551879154484912L);
        entityBuilder.property("payTm", 9).id(35, 1841378694972027776L);
        entityBuilder.property("finshTm", 9).id(19, 2863732090258193065L);
        entityBuilder.property("payDeadlineTm", 9).id(21, 6586257923761488112L);
        entityBuilder.property("cashierDisAmt", 6).id(22, 1042202045792262381L).flags(4);
        entityBuilder.property("cashierId", 9).id(23, 6349061612007398011L);
        entityBuilder.property("channelType", 9).id(24, 7325376443373661097L);
        entityBuilder.property("orderState", 9).id(25, 290164362964691664L);
        entityBuilder.property("expressState", 9).id(26, 2410418190836841209L);
        entityBuilder.property("payType", 9).id(27, 1057348936621078655L);
        entityBuilder.property("mchntExpressCost", 6).id(28, 1097916612620630560L).flags(4);
        entityBuilder.property("orderCancelReason", 9).id(29, 4375445948688263614L);
        entityBuilder.property("isMealOrder", 9).id(30, 4632316779470944106L);
        entityBuilder.property("orderModel", 9).id(56, 8744378349015982636L);
        entityBuilder.property("notConfirmDishCount", 6).id(37, 4734052660583761434L).flags(4);
        entityBuilder.property("commentState", 9).id(38, 6667386747845508470L);
        entityBuilder.property("json", 9).id(32, 7724022130885984396L);
        // Bool properties such as this one and canChooseCustomDis carry flag 4, so they are stored
        // as non-null primitives.
        entityBuilder.property("mealConfirmOffline", 1).id(58, 1514380729472686764L).flags(4);
        entityBuilder.property("orderVersion", 6).id(63, 210468808628128810L).flags(4);
        entityBuilder.property("invoiceState", 9).id(33, 2649807497047503879L);
        entityBuilder.property("invoiceAmt", 6).id(34, 4026783399531896259L).flags(4);
        entityBuilder.property("canChooseCustomDis", 1).id(59, 594608655169390971L).flags(4);
        entityBuilder.property("thirdIsBaskets", 9).id(43, 4085411542756116109L);
        entityBuilder.entityDone();
    }

    /**
     * The smallest goods-linked table. Its key is a caller-set id (flags 129), and goodsId is a
     * plain non-null long with no index flag. lastPropertyId 3 names json, the highest of the ids
     * 1 to 3.
     */
    private static void buildEntityProductExpireModel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ProductExpireModel");
        entityBuilder.id(12, 2812810347653342715L).lastPropertyId(3, 4982363964596931113L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 1884407365891500525L).flags(129);
        entityBuilder.property("goodsId", 6).id(2, 1915271366381504800L).flags(4);
        entityBuilder.property("json", 9).id(3, 4982363964596931113L);
        entityBuilder.entityDone();
    }

    /**
     * Keyed by property "id", which has property id 6, while promotionId holds property id 1. This
     * shows that the property number does not decide which field is the key. The highest id is 8,
     * the bool check, listed last.
     */
    private static void buildEntityProductPromotionModel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ProductPromotionModel");
        entityBuilder.id(8, 7262068925032109980L).lastPropertyId(8, 1893225300040432906L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(6, 455760063226992230L).flags(129);
        entityBuilder.property("goodsId", 6).id(2, 9037002314860644392L).flags(4);
        entityBuilder.property("recUpdTm", 9).id(7, 258989088540237111L);
        entityBuilder.property("promotionId", 6).id(1, 786339084630715091L).flags(4);
        entityBuilder.property("promotionType", 9).id(3, 1273289617038239024L);
        entityBuilder.property("promotionMemo", 9).id(4, 2683327401426530367L);
        entityBuilder.property("json", 9).id(5, 6708429378335986593L);
        entityBuilder.property("check", 1).id(8, 1893225300040432906L).flags(4);
        entityBuilder.entityDone();
    }

    /**
     * Keyed by a store-assigned id (flag 1). It uses the property ids 1 to 8 in order, and isHeavy
     * is a non-null bool. orderNo is a long, while thirdOrderNo and the customer fields are
     * nullable strings.
     */
    private static void buildEntityTableCacheModel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("TableCacheModel");
        entityBuilder.id(24, 3710277103512199166L).lastPropertyId(8, 3443966353231665321L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 3418184906752556988L).flags(1);
        entityBuilder.property("orderNo", 6).id(2, 903669069949406782L).flags(4);
        entityBuilder.property("thirdOrderNo", 9).id(3, 1967989900173291875L);
        entityBuilder.property("tableTalvatiaId", 9).id(4, 5953133469309287239L);
        entityBuilder.property("openId", 9).id(5, 3517732134475408915L);
        entityBuilder.property("phone", 9).id(6, 3335596279399543253L);
        entityBuilder.property("isHeavy", 1).id(7, 311465488211913398L).flags(4);
        entityBuilder.property("json", 9).id(8, 3443966353231665321L);
        entityBuilder.entityDone();
    }

    /**
     * Here tableId is a store-assigned key (flag 1 only), unlike OrderModel, where the caller sets
     * tableId. actionType is an int and actionTime a non-null long, and the property ids run from
     * 1 to 8.
     */
    private static void buildEntityAppActionModel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("AppActionModel");
        entityBuilder.id(26, 1992206318085143420L).lastPropertyId(8, 2396543486496095080L);
        entityBuilder.flags(1);
        entityBuilder.property("tableId", 6).id(1, 1612150494190915546L).flags(1);
        entityBuilder.property("actionType", 5).id(2, 3678243595496840673L).flags(4);
        entityBuilder.property("talvatiaTableId", 9).id(3, 18366553508119621L);
        entityBuilder.property("actionId", 9).id(4, 594126015066903173L);
        entityBuilder.property("msg", 9).id(5, 4268894504888111103L);
        entityBuilder.property("cashierId", 9).id(6, 400833902893988697L);
        entityBuilder.property("actionTime", 6).id(7, 6908987586841226232L).flags(4);
        entityBuilder.property("json", 9).id(8, 2396543486496095080L);
        entityBuilder.entityDone();
    }

    /**
     * Keyed by a store-assigned id. dbType is listed second but has the highest property id, 14,
     * which is why lastPropertyId names it. The numeric fields deviceType, printCount, state and
     * rspState are non-null ints.
     */
    private static void buildEntityDBTicketModel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DBTicketModel");
        entityBuilder.id(11, 8413109194082817474L).lastPropertyId(14, 3330728788365649566L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 128814501669539492L).flags(1);
        entityBuilder.property("dbType", 5).id(14, 3330728788365649566L).flags(4);
        entityBuilder.property("escCmd", 9).id(2, 2484430215514196383L);
        entityBuilder.property("deviceType", 5).id(3, 7574368996128231313L).flags(4);
        entityBuilder.property("ticketUuid", 9).id(4, 862252447853943161L);
        entityBuilder.property("ticketType", 9).id(5, 6026304583677504905L);
        entityBuilder.property("printCount", 5).id(6, 6869799070195969313L).flags(4);
        entityBuilder.property("systemTime", 6).id(7, 734688133748949805L).flags(4);
        entityBuilder.property("actionId", 9).id(8, 8829697367750880841L);
        entityBuilder.property("infoIds", 9).id(9, 8496115084210099749L);
        entityBuilder.property("fromAppSn", 9).id(10, 321689061690332009L);
        entityBuilder.property("fromId", 6).id(11, 6134816875303488975L).flags(4);
        entityBuilder.property("state", 5).id(12, 2333997987158836621L).flags(4);
        entityBuilder.property("rspState", 5).id(13, 1363225935393713908L).flags(4);
        entityBuilder.entityDone();
    }

    /**
     * Keyed by areaId, which the caller sets. eatingModel has property id 6 and json has 5, so
     * lastPropertyId follows eatingModel even though json is listed last.
     */
    private static void buildEntityDeskAreaModel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DeskAreaModel");
        entityBuilder.id(5, 7081166575477824517L).lastPropertyId(6, 9086103856886672486L);
        entityBuilder.flags(1);
        entityBuilder.property("areaId", 6).id(1, 391648994153220634L).flags(129);
        entityBuilder.property("areaName", 9).id(2, 5009093705728349033L);
        entityBuilder.property("areaSn", 6).id(3, 719018174609953984L).flags(4);
        entityBuilder.property("areaState", 9).id(4, 3252628550639103403L);
        entityBuilder.property("eatingModel", 9).id(6, 9086103856886672486L);
        entityBuilder.property("json", 9).id(5, 6781354036335493675L);
        entityBuilder.entityDone();
    }

    /**
     * The key is tableId (property id 5, flags 129), not termId, which is listed first and is only
     * a nullable string. Property ids reach 28 (extJson), and isFirstOpenDesk is a non-null bool
     * with id 17.
     */
    private static void buildEntityDeskInfoModel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DeskInfoModel");
        entityBuilder.id(4, 4788159092471431648L).lastPropertyId(28, 1644061208247028705L);
        entityBuilder.flags(1);
        entityBuilder.property("termId", 9).id(1, 6205459293040572462L);
        entityBuilder.property("parentTermId", 9).id(19, 1448210071400884097L);
        entityBuilder.property("tableNm", 9).id(2, 3145999968121192388L);
        entityBuilder.property("tmUserCd", 9).id(3, 7554255129677794990L);
        entityBuilder.property("tmSerialNo", 9).id(4, 4892018462031489362L);
        entityBuilder.property("tableSn", 6).id(16, 8101500537272338333L).flags(4);
        entityBuilder.property("tableId", 6).id(5, 3482324707559604093L).flags(129);
        entityBuilder.property("areaId", 6).id(6, 165301876958423366L).flags(4);
        entityBuilder.property("seatNum", 6).id(7, 5110827369218552864L).flags(4);
        entityBuilder.property("tableState", 9).id(8, 7802756510559329933L);
        entityBuilder.property("eatingModel", 9).id(20, 747155274804721832L);
        entityBuilder.property("recUpdTm", 9).id(22, 6410773098232593342L);
        entityBuilder.property("serviceChargeListJson", 9).id(21, 4450702524425150688L);
        entityBuilder.property("orderAmt", 6).id(9, 4252759326422183934L).flags(4);
        entityBuilder.property("curSeatNum", 6).id(10, 6025806896635909082L).flags(4);
        entityBuilder.property("orderNo", 6).id(11, 7201477416740191294L).flags(4);
        entityBuilder.property("thirdOrderNo", 9).id(18, 7076817470220133220L);
        entityBuilder.property("totalGoodsNum", 6).id(12, 237467752356706592L).flags(4);
        entityBuilder.property("openTm", 9).id(13, 8359670300279445959L);
        entityBuilder.property("isOrderLocked", 9).id(14, 3243895435838230719L);
        entityBuilder.property("isPrintSettleList", 9).id(15, 1542415243036050703L);
        entityBuilder.property("reserveNo", 6).id(23, 7459452650469353850L).flags(4);
        entityBuilder.property("qrCodeUrl", 9).id(24, 4262260768818642025L);
        entityBuilder.property("tableQrCodeUrl", 9).id(25, 1844954019878508944L);
        entityBuilder.property("redirectQrCodeUrl", 9).id(26, 8504166547145710102L);
        entityBuilder.property("seatingNo", 9).id(27, 5932215173915384082L);
        entityBuilder.property("extJson", 9).id(28, 1644061208247028705L);
        entityBuilder.property("isFirstOpenDesk", 1).id(17, 5713353141937793684L).flags(4);
        entityBuilder.entityDone();
    }

    /**
     * Has three properties with ids 3, 4 and 2, keyed by tableId, which the caller sets. No
     * property uses id 1, and lastPropertyId is 4 (actionId), so a new property takes 5.
     */
    private static void buildEntityErrorOrderInfoModel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ErrorOrderInfoModel");
        entityBuilder.id(15, 3448198021154033758L).lastPropertyId(4, 8254436514011753522L);
        entityBuilder.flags(1);
        entityBuilder.property("tableId", 6).id(3, 1220016563023731735L).flags(129);
        entityBuilder.property("actionId", 9).id(4, 8254436514011753522L);
        entityBuilder.property("extInfo", 9).id(2, 1379197596450249804L);
        entityBuilder.entityDone();
    }

    /**
     * Keyed by tableId, which the caller sets. All nine property ids from 1 to 9 are used in
     * listing order, and the numeric fields tableSn, areaId and goodsId are non-null longs.
     */
    private static void buildEntityGasTermModel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("GasTermModel");
        entityBuilder.id(17, 2689576480904459757L).lastPropertyId(9, 8088038890608215132L);
        entityBuilder.flags(1);
        entityBuilder.property("tableId", 6).id(1, 4967251070272259371L).flags(129);
        entityBuilder.property("termId", 9).id(2, 7826058842607995426L);
        entityBuilder.property("parentTermId", 9).id(3, 4002700195024876027L);
        entityBuilder.property("tableNm", 9).id(4, 3605308360457860721L);
        entityBuilder.property("tmUserCd", 9).id(5, 5685605605786058136L);
        entityBuilder.property("tableSn", 6).id(6, 5272337847016050773L).flags(4);
        entityBuilder.property("areaId", 6).id(7, 4991987870575804440L).flags(4);
        entityBuilder.property("goodsId", 6).id(8, 8859263075579370810L).flags(4);
        entityBuilder.property("tableState", 9).id(9, 8088038890608215132L);
        entityBuilder.entityDone();
    }

    /**
     * Keyed by an id the caller sets. orderNo is a non-null long and isShowInDesk a non-null bool.
     * The property names are stored as written and must match the fields of the entity class.
     */
    private static void buildEntityKDSNoticeModel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("KDSNoticeModel");
        entityBuilder.id(22, 1417873875014764403L).lastPropertyId(6, 3773042910813476852L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 7865207455945561616L).flags(129);
        entityBuilder.property("orderNo", 6).id(2, 8761588308860832468L).flags(4);
        entityBuilder.property("thridOrderNo", 9).id(3, 1324594061049059499L);
        entityBuilder.property("isShowInDesk", 1).id(4, 4670970151461832161L).flags(4);
        entityBuilder.property("makeDishDetailList", 9).id(5, 2764864094991284438L);
        entityBuilder.property("tableTalvatiaId", 9).id(6, 3773042910813476852L);
        entityBuilder.entityDone();
    }

    /**
     * Owns entity id 32, the highest one, which is why the lastEntityId call in getModel repeats
     * its UID. Besides four numeric fields it holds 21 nullable string properties, one per
     * language code, with ids 5 to 25. Adding a code means a new property with id 26 and a raised
     * lastPropertyId.
     */
    private static void buildEntityLanguageInfoModel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("LanguageInfoModel");
        entityBuilder.id(32, 2963074494292119282L).lastPropertyId(25, 4985569187259164020L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 3760194620750726085L).flags(129);
        entityBuilder.property("type", 5).id(2, 382580111680292525L).flags(4);
        entityBuilder.property("relateId", 6).id(3, 7405459742577963375L).flags(4);
        entityBuilder.property("relateParentId", 6).id(4, 303762964667200326L).flags(4);
        entityBuilder.property("zh", 9).id(5, 8530346785926904522L);
        entityBuilder.property("hk", 9).id(6, 1994361260564215323L);
        entityBuilder.property("en", 9).id(7, 7785729711510724815L);
        entityBuilder.property("th", 9).id(8, 8970068371452292016L);
        entityBuilder.property("ja", 9).id(9, 8123038215589635948L);
        entityBuilder.property("in", 9).id(10, 6314662211328565986L);
        entityBuilder.property("kr", 9).id(11, 2563319100028236075L);
        entityBuilder.property("hu", 9).id(12, 4197523389424075754L);
        entityBuilder.property("ru", 9).id(13, 870739953396054914L);
        entityBuilder.property("ms", 9).id(14, 5559240191190239711L);
        entityBuilder.property("vi", 9).id(15, 1249203028755676803L);
        entityBuilder.property("si", 9).id(16, 2255671284519766045L);
        entityBuilder.property("ta", 9).id(17, 544899618375819674L);
        entityBuilder.property("ug", 9).id(18, 5109328448585629854L);
        entityBuilder.property("fr", 9).id(19, 1606411863180425896L);
        entityBuilder.property("es", 9).id(20, 5748670911689201503L);
        entityBuilder.property("de", 9).id(21, 5397895732794436982L);
        entityBuilder.property("uz", 9).id(22, 5767656126067688161L);
        entityBuilder.property("pt", 9).id(23, 5022654197016125799L);
        entityBuilder.property("bn", 9).id(24, 6970384530644054118L);
        entityBuilder.property("km", 9).id(25, 4985569187259164020L);
        entityBuilder.entityDone();
    }

    /**
     * Keyed by a store-assigned id. It has one row per order payment, with the order number,
     * amount and update time stored as non-null longs. Property ids run from 1 to 5 in listing
     * order.
     */
    private static void buildEntityOrderMultiPayTypeModel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("OrderMultiPayTypeModel");
        entityBuilder.id(20, 3983304142041430820L).lastPropertyId(5, 4797287915940376815L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 8640839039648183911L).flags(1);
        entityBuilder.property("orderNo", 6).id(2, 2047708537364995573L).flags(4);
        entityBuilder.property("payAmt", 6).id(3, 3973090547154659031L).flags(4);
        entityBuilder.property("payType", 9).id(4, 1219076980794907386L);
        entityBuilder.property("updateTime", 6).id(5, 4797287915940376815L).flags(4);
        entityBuilder.entityDone();
    }

    /**
     * Keyed by tableId, which the caller sets, with a nullable string actionId and a non-null long
     * orderVersion. It uses the property ids 1 to 3.
     */
    private static void buildEntityOrderOfflineExtModel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("OrderOfflineExtModel");
        entityBuilder.id(19, 6995939445756264260L).lastPropertyId(3, 8683226460652123242L);
        entityBuilder.flags(1);
        entityBuilder.property("tableId", 6).id(1, 6144354468982492193L).flags(129);
        entityBuilder.property("actionId", 9).id(2, 2164124048505505821L);
        entityBuilder.property("orderVersion", 6).id(3, 8683226460652123242L).flags(4);
        entityBuilder.entityDone();
    }

    /**
     * Keyed by tableId (property id 4, flags 129), which the caller sets. It has five properties
     * with ids 2, 4, 5, 6 and 11.
     */
    private static void buildEntityOrderPrintModel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("OrderPrintModel");
        // Highest property id is 11, offlineVersion. Ids up to 10 were already handed out and must
        // not be reused.
        entityBuilder.id(6, 4080066643105882647L).lastPropertyId(11, 7125760261671512055L);
        // Uses the same no-argument-constructor flag as every other entity. The property order
        // below does not have to match the id order.
        entityBuilder.flags(1);
        entityBuilder.property("tableId", 6).id(4, 7445297525851649442L).flags(129);
        entityBuilder.property("actionId", 9).id(5, 7860206361333328058L);
        entityBuilder.property("lastGoodsListJson", 9).id(2, 8583341260781335240L);
        entityBuilder.property("orderVersion", 6).id(6, 1082262105206304157L).flags(4);
        entityBuilder.property("offlineVersion", 6).id(11, 7125760261671512055L).flags(4);
        entityBuilder.entityDone();
    }

    /**
     * Keyed by a store-assigned id, and it uses the property ids 1 to 13 in order. payMethod,
     * envType and port are non-null ints, and every other setting, baudRate included, is a
     * nullable string.
     */
    private static void buildEntityPosSettingModel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("PosSettingModel");
        entityBuilder.id(31, 1071673508124564871L).lastPropertyId(13, 808762349002347080L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 8259762886300504831L).flags(1);
        entityBuilder.property("payMethod", 5).id(2, 1198611366566408587L).flags(4);
        entityBuilder.property("envType", 5).id(3, 3202921548963868592L).flags(4);
        entityBuilder.property("payId", 9).id(4, 8472265185647837774L);
        entityBuilder.property("thirdPayId", 9).id(5, 2282849960837943426L);
        entityBuilder.property("apiKey", 9).id(6, 3598458403563745179L);
        entityBuilder.property("ip", 9).id(7, 8352084979032752118L);
        entityBuilder.property("port", 5).id(8, 7695882781065671887L).flags(4);
        entityBuilder.property("otherParams", 9).id(9, 9192541011304105704L);
        entityBuilder.property("account", 9).id(10, 6234305722552166365L);
        entityBuilder.property("password", 9).id(11, 8130140160948323793L);
        entityBuilder.property("serialPath", 9).id(12, 1531600138742357775L);
        entityBuilder.property("baudRate", 9).id(13, 808762349002347080L);
        entityBuilder.entityDone();
    }

    /**
     * Keyed by printId, which the store assigns. Here actionId is a non-null long, while several
     * other entities store actionId as a string. printIndex, id 5, is the highest property id.
     */
    private static void buildEntityPrintStateModel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("PrintStateModel");
        entityBuilder.id(10, 7884315395204247089L).lastPropertyId(5, 3574783342835123720L);
        entityBuilder.flags(1);
        entityBuilder.property("printId", 6).id(1, 416390764832366031L).flags(1);
        entityBuilder.property("actionId", 6).id(3, 487421136116738971L).flags(4);
        entityBuilder.property("type", 5).id(4, 5317419660504944386L).flags(4);
        entityBuilder.property("state", 9).id(2, 1527128066739962585L);
        entityBuilder.property("printIndex", 5).id(5, 3574783342835123720L).flags(4);
        entityBuilder.entityDone();
    }

    /**
     * Keyed by typeId, which the caller sets. The other three properties are nullable strings with
     * ids 2 to 4, and lastPropertyId names sceneTypeProductCountMap.
     */
    private static void buildEntityProductListTypeModel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ProductListTypeModel");
        entityBuilder.id(28, 2605168621448308013L).lastPropertyId(4, 8277328143529203088L);
        entityBuilder.flags(1);
        entityBuilder.property("typeId", 6).id(1, 8856339302004612718L).flags(129);
        entityBuilder.property("allGoodsIdList", 9).id(2, 2596778003961997314L);
        entityBuilder.property("goodsIdList", 9).id(3, 2656826723293189864L);
        entityBuilder.property("sceneTypeProductCountMap", 9).id(4, 8277328143529203088L);
        entityBuilder.entityDone();
    }

    /**
     * The largest product record, keyed by goodsId, which the caller sets. Property ids reach 76
     * (appletSellState) with gaps, so new properties start at 77. Quantity and price fields such
     * as goodsCount, purchasePrice, avgPurchasePrice, saleCopiesLimit and monthSaleCnt are
     * doubles, while prePackageedAmt and priceDuration are longs.
     */
    private static void buildEntityProductModel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ProductModel");
        entityBuilder.id(7, 1996804851375562464L).lastPropertyId(76, 3679249607070566865L);
        entityBuilder.flags(1);
        entityBuilder.property("goodsId", 6).id(1, 2211625742456433396L).flags(129);
        entityBuilder.property("parentGoodsId", 6).id(30, 2482857909803166912L).flags(4);
        entityBuilder.property("confSpecGoods", 9).id(31, 2148450462154313583L);
        entityBuilder.property("relateGoodsId", 6).id(28, 996923536895013607L).flags(4);
        entityBuilder.property("plateId", 9).id(61, 899710475436323907L);
        // barCode has a hashed string index (flag 2048) with index id 1, the first index counted
        // by lastIndexId. It supports equality lookups on a scanned code without storing full
        // strings in the index.
        entityBuilder.property("barCode", 9).id(2, 5329439096581393427L).flags(2048).indexId(1, 2734701991371020554L);
        entityBuilder.property("goodsPluCode", 9).id(62, 7486014462247217110L);
        entityBuilder.property("goodsName", 9).id(3, 9166114345948614630L);
        entityBuilder.property("updateTime", 9).id(4, 1500174625552698250L);
        entityBuilder.property("takeOut", 9).id(5, 3874030457383867954L);
        entityBuilder.property("sellState", 9).id(6, 2236444872917429203L);
        entityBuilder.property("appletSellState", 9).id(76, 3679249607070566865L);
        entityBuilder.property("isSellOut", 9).id(27, 6880491805244175395L);
        entityBuilder.property("requiredAttr", 9).id(43, 650009709486274080L);
        entityBuilder.property("goodsDesc", 9).id(7, 5058674096110347284L);
        entityBuilder.property("purchasePrice", 8).id(73, 5048838647644151297L).flags(4);
        entityBuilder.property("articleNumber", 9).id(51, 987950362087977421L);
        entityBuilder.property("avgPurchasePrice", 8).id(69, 397753440576562002L).flags(4);
        entityBuilder.property("saleCopiesLimit", 8).id(64, 4210070558855799745L).flags(4);
        entityBuilder.property("formulaType", 9).id(46, 1120258004936091085L);
        entityBuilder.property("goodsLogo", 9).id(63, 3401445625069661253L);
        entityBuilder.property("suppliers", 9).id(52, 6583727832926803039L);
        entityBuilder.property("tempGoods", 9).id(32, 1609882117255148074L);
        entityBuilder.property("goodsCount", 8).id(8, 8135039953037135817L).flags(4);
        entityBuilder.property("specRelateCount", 6).id(9, 7294673192117774842L).flags(4);
        entityBuilder.property("hasSpecRelate", 1).id(10, 1246362599205652447L).flags(4);
        entityBuilder.property("isfinancialGroup", 1).id(65, 3791964356693336111L).flags(4);
        entityBuilder.property("eatInState", 9).id(11, 5269959124170702773L);
        entityBuilder.property("markPrint", 9).id(12, 4124333271434121247L);
        entityBuilder.property("goodsSn", 6).id(13, 4139863812196411750L).flags(4);
        entityBuilder.property("stockType", 9).id(14, 4460124932724013014L);
        entityBuilder.property("stockUnit", 9).id(15, 2267194898691453227L);
        entityBuilder.property("isSellGoods", 9).id(16, 7035910882688551510L);
        entityBuilder.property("monthSaleCnt", 8).id(57, 3627632088521552399L).flags(4);
        entityBuilder.property("isFormulaGoods", 9).id(17, 2586642394742488450L);
        entityBuilder.property("goodsNameEn", 9).id(19, 5908061396253534987L);
        entityBuilder.property("goodsNameFullEn", 9).id(20, 9204573598530709309L);
        entityBuilder.property("isOwnPurchase", 9).id(22, 677629792035947099L);
        entityBuilder.property("isPackageGoods", 9).id(26, 854514600240677601L);
        entityBuilder.property("isShelfLife", 9).id(38, 9069536991444955016L);
        entityBuilder.property("isChangePrice", 9).id(33, 2428752121874739419L);
        entityBuilder.property("hasSplitFormula", 9).id(34, 1547782468721676032L);
        entityBuilder.property("hasFormula", 9).id(18, 5038324500845774033L);
        entityBuilder.property("specialGoodsType", 9).id(41, 785563045230269129L);
        entityBuilder.property("goodsType", 9).id(70, 898052234446332666L);
        entityBuilder.property("fixedPriceGoods", 9).id(45, 3543016269494100510L);
        entityBuilder.property("isFirstOrder", 9).id(66, 2135760020216186497L);
        entityBuilder.property("instantInput", 9).id(67, 447712675061908739L);
        entityBuilder.property("priceDuration", 6).id(74, 8965289532018027469L).flags(4);
        entityBuilder.property("stallsList", 9).id(60, 1089259421484954312L);
        entityBuilder.property("json", 9).id(21, 6027933006329707854L);
        entityBuilder.property("typeId", 9).id(71, 7281972841945519018L);
        entityBuilder.property("prePackageedAmt", 6).id(72, 5905560364626360195L).flags(4);
        entityBuilder.property("isWeighGoods", 1).id(39, 1685742507106087870L).flags(4);
        entityBuilder.property("payRecordPayState", 9).id(58, 8070540009426939670L);
        entityBuilder.property("barCodeList", 9).id(75, 3757213553210773207L);
        entityBuilder.entityDone();
    }

    /**
     * Keyed by specId, which the caller sets. goodsId and sort are non-null longs with no index,
     * and isRequired is a string, not a bool. Property ids run from 1 to 6.
     */
    private static void buildEntityProductSpecModel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ProductSpecModel");
        entityBuilder.id(9, 9102913666739509471L).lastPropertyId(6, 6621018593165838445L);
        entityBuilder.flags(1);
        entityBuilder.property("specId", 6).id(1, 2382262259612052503L).flags(129);
        entityBuilder.property("goodsId", 6).id(2, 8098578885269536638L).flags(4);
        entityBuilder.property("specName", 9).id(3, 6341744865802122365L);
        entityBuilder.property("json", 9).id(4, 3968236071513852892L);
        entityBuilder.property("sort", 6).id(5, 2410059743024040843L).flags(4);
        entityBuilder.property("isRequired", 9).id(6, 6621018593165838445L);
        entityBuilder.entityDone();
    }

    /**
     * Keyed by typeId, which the caller sets, with property ids up to 20 (strResId, an int). It is
     * the only entity here with a relation. Its bools and longs carry flag 4, and its text fields
     * are nullable strings.
     */
    private static void buildEntityProductTypeModel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ProductTypeModel");
        entityBuilder.id(2, 8050679792217233220L).lastPropertyId(20, 2456416221348302127L);
        entityBuilder.flags(1);
        entityBuilder.property("typeId", 6).id(1, 2860646089208039135L).flags(129);
        entityBuilder.property("pid", 6).id(6, 1355667914660665562L).flags(4);
        entityBuilder.property("typeName", 9).id(2, 4055955264646158079L);
        entityBuilder.property("typeNameMainLanguage", 9).id(19, 6521299097648077834L);
        entityBuilder.property("tState", 9).id(3, 7642644321275517702L);
        entityBuilder.property("tAppletState", 9).id(18, 8625334855241096288L);
        entityBuilder.property("sort", 6).id(4, 6833995303249413152L).flags(4);
        entityBuilder.property("json", 9).id(5, 1075114374438519419L);
        entityBuilder.property("typePic", 9).id(12, 6627842701496208714L);
        entityBuilder.property("goodsSum", 6).id(15, 3196797978562716212L).flags(4);
        entityBuilder.property("actonCode", 9).id(13, 6091438121118704452L);
        entityBuilder.property("reserve1", 9).id(14, 5011524362920969487L);
        entityBuilder.property("hasSubTypesWithProducts", 1).id(10, 7458756305572415498L).flags(4);
        entityBuilder.property("strResId", 5).id(20, 2456416221348302127L).flags(4);
        // Builds to-many relation id 3, subTypeList, whose target is entity id 2 with UID
        // 8050679792217233220. Those are the id and UID this entity declares for itself, so the
        // relation links product types to other product types. Relations are stored apart from
        // properties and do not use up a property id.
        entityBuilder.relation("subTypeList", 3, 4104402580975917678L, 2, 8050679792217233220L);
        entityBuilder.entityDone();
    }

    /**
     * Keyed by specTempId, which the caller sets. relateSpecTempId, listed fifth, holds the
     * highest property id, 16. requiredCopies and maxChoiceCopies are non-null ints, isClick is a
     * non-null bool, and the yes/no style fields multiChoice, isRequired and isRepeatSelect are
     * strings.
     */
    private static void buildEntityShopSpecModel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ShopSpecModel");
        entityBuilder.id(16, 1498508567916533672L).lastPropertyId(16, 8667583719049623195L);
        entityBuilder.flags(1);
        entityBuilder.property("specTempId", 6).id(1, 2637433630145912282L).flags(129);
        entityBuilder.property("specName", 9).id(2, 1256420909348721435L);
        entityBuilder.property("json", 9).id(3, 8069863232030685483L);
        entityBuilder.property("markupType", 9).id(9, 8616663817884520639L);
        entityBuilder.property("relateSpecTempId", 6).id(16, 8667583719049623195L).flags(4);
        entityBuilder.property("multiChoice", 9).id(8, 4531872951473966194L);
        entityBuilder.property("isRequired", 9).id(11, 3122279722977753548L);
        entityBuilder.property("isRepeatSelect", 9).id(12, 2247988019012486972L);
        entityBuilder.property("sort", 6).id(10, 2843347762730412736L).flags(4);
        entityBuilder.property("requiredCopies", 5).id(14, 7024838156638802641L).flags(4);
        entityBuilder.property("maxChoiceCopies", 5).id(15, 4595648142811884661L).flags(4);
        entityBuilder.property("isClick", 1).id(6, 8737783646331427329L).flags(4);
        entityBuilder.property("specType", 9).id(7, 390584239232529602L);
        entityBuilder.entityDone();
    }

    /**
     * Keyed by a store-assigned id, with actionId as a non-null long, type as an int and state as
     * a string. It has the same first four fields as PrintStateModel, without printIndex.
     */
    private static void buildEntitySpeakStateModel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("SpeakStateModel");
        entityBuilder.id(13, 739776547693812133L).lastPropertyId(4, 8598113517075074026L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 705791068597502289L).flags(1);
        entityBuilder.property("actionId", 6).id(2, 1141492314191365251L).flags(4);
        entityBuilder.property("type", 5).id(3, 8765093158412436728L).flags(4);
        entityBuilder.property("state", 9).id(4, 8598113517075074026L);
        entityBuilder.entityDone();
    }

    /**
     * Keyed by a store-assigned id, and it uses the property ids 1 to 7 in order. orderNo is the
     * only numeric field; the others, including the two JSON fields, are nullable strings.
     */
    private static void buildEntityTableCustomerModel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("TableCustomerModel");
        entityBuilder.id(21, 507162151126418390L).lastPropertyId(7, 8230584871199234908L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 7236433910915675420L).flags(1);
        entityBuilder.property("tableTalvatiaId", 9).id(2, 4405964946867679713L);
        entityBuilder.property("openId", 9).id(3, 856228818139048018L);
        entityBuilder.property("phone", 9).id(4, 8070046774464043405L);
        entityBuilder.property("orderNo", 6).id(5, 6729415786804473286L).flags(4);
        entityBuilder.property("json", 9).id(6, 8012455369437970764L);
        entityBuilder.property("disJson", 9).id(7, 8230584871199234908L);
        entityBuilder.entityDone();
    }

    /**
     * Keyed by a store-assigned id. tableId is listed second but has property id 12, the highest,
     * so lastPropertyId names it. Scores, wins and totalRounds are non-null ints, and timestamp is
     * a non-null long.
     */
    private static void buildEntityTQMatchRecord(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("TQMatchRecord");
        entityBuilder.id(30, 41320741847987948L).lastPropertyId(12, 5033584924574745472L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 3950914839620713285L).flags(1);
        entityBuilder.property("tableId", 6).id(12, 5033584924574745472L).flags(4);
        entityBuilder.property("player1Name", 9).id(2, 7059705025513523920L);
        entityBuilder.property("player2Name", 9).id(3, 7148291988976683612L);
        entityBuilder.property("player1Score", 5).id(4, 5679877241639783342L).flags(4);
        entityBuilder.property("player2Score", 5).id(5, 114634894228031059L).flags(4);
        entityBuilder.property("player1Wins", 5).id(6, 7324478918960346974L).flags(4);
        entityBuilder.property("player2Wins", 5).id(7, 959463310433894415L).flags(4);
        entityBuilder.property("ruleType", 9).id(8, 4655018822665058504L);
        entityBuilder.property("totalRounds", 5).id(9, 860574383974259557L).flags(4);
        entityBuilder.property("timestamp", 6).id(10, 5231744386053052830L).flags(4);
        entityBuilder.property("roundRecordsJson", 9).id(11, 3561442986334430414L);
        entityBuilder.entityDone();
    }

    /**
     * Keyed by a store-assigned id. It links a product to a type by storing the two ids as plain
     * non-null longs with no index and no relation, so matching rows is up to the queries that
     * read it.
     */
    private static void buildEntityTypeBindProductModel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("TypeBindProductModel");
        entityBuilder.id(3, 516811936451695854L).lastPropertyId(3, 2870162284590640605L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 7252773578493911601L).flags(1);
        entityBuilder.property("productId", 6).id(2, 2033775246091638983L).flags(4);
        entityBuilder.property("typeId", 6).id(3, 2870162284590640605L).flags(4);
        entityBuilder.entityDone();
    }

    /**
     * Keyed by mId, which the caller sets. key is a nullable string without an index, and data has
     * type 23, so it is stored as a raw byte array.
     */
    private static void buildEntityCache(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Cache");
        entityBuilder.id(18, 1248153716327412292L).lastPropertyId(3, 6425804436953320058L);
        entityBuilder.flags(1);
        entityBuilder.property("mId", 6).id(1, 7388800033802689731L).flags(129);
        entityBuilder.property("key", 9).id(2, 5410239413634531325L);
        entityBuilder.property("data", 23).id(3, 6425804436953320058L);
        entityBuilder.entityDone();
    }

    /**
     * Keyed by tableId, which the store assigns (flag 1 only). It has the same fields as
     * DBMemberModel except orderNo, and its property ids run from 1 to 4.
     */
    private static void buildEntityPrintOrderTimeModel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("PrintOrderTimeModel");
        entityBuilder.id(29, 8014351949721794919L).lastPropertyId(4, 5174659596606758629L);
        entityBuilder.flags(1);
        entityBuilder.property("tableId", 6).id(1, 8663781868500878638L).flags(1);
        entityBuilder.property("openId", 9).id(2, 2481749627263613162L);
        entityBuilder.property("updateTime", 6).id(3, 8554691082848647107L).flags(4);
        entityBuilder.property("json", 9).id(4, 5174659596606758629L);
        entityBuilder.entityDone();
    }

    /**
     * Its id has flags 131 = 1 + 2 + 128: it is the key, it uses a boxed rather than primitive
     * Java type, and the caller may set it. shopId is an int here, while createTime and updateTime
     * are strings alongside their Str variants. Property ids run from 1 to 16, ending with
     * goodsJson.
     */
    private static void buildEntityStockSheetModel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("StockSheetModel");
        entityBuilder.id(27, 388918211952205986L).lastPropertyId(16, 1759734374935463830L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 1731248403338756768L).flags(131);
        entityBuilder.property("mchntCd", 9).id(2, 2287260317733194157L);
        entityBuilder.property("shopId", 5).id(3, 9023732503189438991L).flags(4);
        entityBuilder.property("shopName", 9).id(4, 6190106111638922344L);
        entityBuilder.property("planNo", 9).id(5, 4026439916888836105L);
        entityBuilder.property("takeStockNo", 9).id(6, 5361879960125911872L);
        entityBuilder.property("remark", 9).id(7, 9211503262518427136L);
        entityBuilder.property("status", 9).id(8, 5009702057774844721L);
        entityBuilder.property("submitUser", 9).id(9, 7332033366320122863L);
        entityBuilder.property("createTime", 9).id(10, 7618189933339487560L);
        entityBuilder.property("createTimeStr", 9).id(11, 8242370250715600935L);
        entityBuilder.property("crtUser", 9).id(12, 8460109493411094751L);
        entityBuilder.property("updateTime", 9).id(13, 2331334631752783691L);
        entityBuilder.property("updateTimeStr", 9).id(14, 2872917506539687666L);
        entityBuilder.property("updUser", 9).id(15, 616244840239668100L);
        entityBuilder.property("goodsJson", 9).id(16, 1759734374935463830L);
        entityBuilder.entityDone();
    }
}
