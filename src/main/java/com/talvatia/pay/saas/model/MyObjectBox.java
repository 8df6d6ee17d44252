/*
 * Describes the stored schema of an ObjectBox store with eighteen entity types and returns a store
 * builder set up with it. builder() first calls getModel(), which runs one buildEntity method per
 * entity on a shared ModelBuilder and turns the result into bytes. builder() then registers each
 * entity's metadata singleton with the BoxStoreBuilder. Each entity and each property is pinned by
 * a pair of a small local id and a long uid, and each entity records its highest property id. The
 * lists of eighteen entities in builder() and in getModel() run in the same order.
 */
package com.talvatia.pay.saas.model;

import com.talvatia.pay.saas.model.kds.KDSNoticeModel_;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

/**
 * Holds only static members and keeps no state between calls, so each builder() call rebuilds the
 * model bytes from scratch.
 */
public class MyObjectBox {

    /**
     * Returns a BoxStoreBuilder that has not been built yet, so a caller can add its own options
     * before calling build() to open the store.
     */
    public static BoxStoreBuilder builder() {
        // The model bytes must exist before the builder is created, because the constructor takes
        // them; the registrations below then pair each entity in those bytes with its metadata
        // class.
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        // Each __INSTANCE registered here needs a matching entity in getModel(); the eighteen
        // registrations follow the same order as the buildEntity calls there.
        builder.entity(ProductExpireModel_.__INSTANCE);
        builder.entity(KDSNoticeModel_.__INSTANCE);
        builder.entity(OrderModel_.__INSTANCE);
        builder.entity(ProductTypeModel_.__INSTANCE);
        builder.entity(TypeBindProductModel_.__INSTANCE);
        builder.entity(ErrorOrderInfoModel_.__INSTANCE);
        builder.entity(OrderOfflineExtModel_.__INSTANCE);
        builder.entity(ShopSpecModel_.__INSTANCE);
        builder.entity(SpeakStateModel_.__INSTANCE);
        builder.entity(DeskInfoModel_.__INSTANCE);
        builder.entity(PrintStateModel_.__INSTANCE);
        builder.entity(DeskAreaModel_.__INSTANCE);
        builder.entity(OrderPrintModel_.__INSTANCE);
        builder.entity(ProductModel_.__INSTANCE);
        builder.entity(DBOrderModel_.__INSTANCE);
        builder.entity(DBTicketModel_.__INSTANCE);
        builder.entity(ProductPromotionModel_.__INSTANCE);
        builder.entity(ProductSpecModel_.__INSTANCE);
        return builder;
    }

    /**
     * Builds the whole schema on a local ModelBuilder that no other method keeps, so each call
     * returns a fresh byte array.
     */
    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // The pair names the highest entity id in use and its uid, which belong to KDSNoticeModel
        // (18, 7647186040868521074). Entity ids 1 through 18 each appear exactly once below, so a
        // new entity would take the next id after 18.
        modelBuilder.lastEntityId(18, 7647186040868521074L);
        modelBuilder.lastIndexId(0, 0L);
        // Matches the only relation in the model, subTypeList on ProductTypeModel, which repeats
        // this relation id 1 and uid 8183268071262835181.
        modelBuilder.lastRelationId(1, 8183268071262835181L);
        // Each call opens and closes one entity on modelBuilder, and the sequence mirrors the
        // entity registrations in builder().
        buildEntityProductExpireModel(modelBuilder);
        buildEntityKDSNoticeModel(modelBuilder);
        buildEntityOrderModel(modelBuilder);
        buildEntityProductTypeModel(modelBuilder);
        buildEntityTypeBindProductModel(modelBuilder);
        buildEntityErrorOrderInfoModel(modelBuilder);
        buildEntityOrderOfflineExtModel(modelBuilder);
        buildEntityShopSpecModel(modelBuilder);
        buildEntitySpeakStateModel(modelBuilder);
        buildEntityDeskInfoModel(modelBuilder);
        buildEntityPrintStateModel(modelBuilder);
        buildEntityDeskAreaModel(modelBuilder);
        buildEntityOrderPrintModel(modelBuilder);
        buildEntityProductModel(modelBuilder);
        buildEntityDBOrderModel(modelBuilder);
        buildEntityDBTicketModel(modelBuilder);
        buildEntityProductPromotionModel(modelBuilder);
        buildEntityProductSpecModel(modelBuilder);
        // build() runs only after all eighteen entities have been closed with entityDone, so the
        // bytes hold the complete schema.
        return modelBuilder.build();
    }

    /**
     * Every buildEntity method follows the same sequence: open the entity by name, set its id pair
     * and last property id, set entity flags, declare properties, declare relations where there
     * are any, then close it with entityDone.
     */
    private static void buildEntityProductExpireModel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ProductExpireModel");
        // lastPropertyId repeats the id and uid of json (3, 4982363964596931113), the highest
        // property id in this entity.
        entityBuilder.id(12, 2812810347653342715L).lastPropertyId(3, 4982363964596931113L);
        entityBuilder.flags(1);

        // The key property carries flags 129, like the key of thirteen of the eighteen entities.
        // TypeBindProductModel, SpeakStateModel, PrintStateModel, DBOrderModel and DBTicketModel
        // use 1 on their key instead.
        entityBuilder.property("id", 6).id(1, 1884407365891500525L).flags(129);
        entityBuilder.property("goodsId", 6).id(2, 1915271366381504800L).flags(4);
        entityBuilder.property("json", 9).id(3, 4982363964596931113L);

        // Closes this entity so that getModel() can open the next one on the same ModelBuilder.
        entityBuilder.entityDone();
    }

    private static void buildEntityKDSNoticeModel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("KDSNoticeModel");
        // Property ids here are 1, 2, 3, 5, 8 and 9, which leaves 4, 6 and 7 unused.
        // lastPropertyId takes isShowInDesk's pair (9, 7601201546907059339) because 9 is the
        // highest.
        entityBuilder.id(18, 7647186040868521074L).lastPropertyId(9, 7601201546907059339L);
        entityBuilder.flags(1);

        entityBuilder.property("id", 6).id(1, 6540722526626737668L).flags(129);
        entityBuilder.property("orderNo", 6).id(2, 3676162755106597320L).flags(4);
        entityBuilder.property("thridOrderNo", 9).id(3, 656757227678981970L);
        // Declaration order differs from id order here, with 9 coming before 8 and 5; each
        // property is identified by its id pair rather than by its place in this list.
        entityBuilder.property("isShowInDesk", 1).id(9, 7601201546907059339L).flags(4);
        entityBuilder.property("makeDishDetailList", 9).id(8, 8385431346496316625L);
        entityBuilder.property("tableTalvatiaId", 9).id(5, 6373285675355278933L);

        entityBuilder.entityDone();
    }

    private static void buildEntityOrderModel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("OrderModel");
        // The highest property id is 50 (orderModel). Ids 42 and 43 are absent, so the 48
        // properties use every id from 1 to 50 except those two.
        entityBuilder.id(1, 9059605062970624632L).lastPropertyId(50, 2582443619094368232L);
        entityBuilder.flags(1);

        // The key column is tableId, with property id 44, while orderNo holds id 1, so property id
        // 1 does not always mark the key.
        entityBuilder.property("tableId", 6).id(44, 6792647186703627144L).flags(129);
        entityBuilder.property("orderNo", 6).id(1, 61506459048963805L).flags(4);
        entityBuilder.property("thirdOrderNo", 9).id(45, 8571132139620410263L);
        entityBuilder.property("parentOrderNo", 9).id(49, 178747435242216484L);
        entityBuilder.property("shopId", 6).id(2, 7600929933742094920L).flags(4);
        entityBuilder.property("tmTalvatiaId", 9).id(3, 3090451919280352195L);
        entityBuilder.property("termName", 9).id(4, 8599547665390863567L);
        entityBuilder.property("orderType", 9).id(5, 8677023248374017521L);
        entityBuilder.property("orderAmt", 6).id(6, 341429460692638827L).flags(4);
        entityBuilder.property("orderDisAmt", 6).id(7, 618448693054224351L).flags(4);
        entityBuilder.property("cashierDisAmt", 6).id(22, 1042202045792262381L).flags(4);
        entityBuilder.property("payAmt", 6).id(8, 615608167127788642L).flags(4);
        entityBuilder.property("guestsCount", 6).id(9, 3328377565875719921L).flags(4);
        entityBuilder.property("userMemo", 9).id(10, 6906227380746093603L);
        entityBuilder.property("isAccountOrder", 9).id(39, 1325188114879972525L);
        entityBuilder.property("mealCode", 9).id(11, 1419607904110038796L);
        entityBuilder.property("discountType", 9).id(12, 7184959546656523735L);
        entityBuilder.property("discountTypeExtra", 9).id(40, 3390012790454286861L);
        entityBuilder.property("couponAmt", 6).id(13, 4454525842636552480L).flags(4);
        entityBuilder.property("memberDayDisAmt", 6).id(41, 2073064626876766728L).flags(4);
        entityBuilder.property("integralDeductionAmt", 6).id(14, 638138369823457718L).flags(4);
        entityBuilder.property("expressAmt", 6).id(15, 4503430271030850449L).flags(4);
        entityBuilder.property("fullMinusAmt", 6).id(16, 7605480041618335539L).flags(4);
        entityBuilder.property("integral", 6).id(17, 1941790081832210052L).flags(4);
        // crtTm and recUpdTmDate use type code 10. The other time fields, such as recUpdTm, payTm
        // and finshTm, share code 9 with columns like json.
        entityBuilder.property("crtTm", 10).id(18, 1430486916924287182L);
        entityBuilder.property("recUpdTm", 9).id(20, 2183769727545642859L);
        entityBuilder.property("recUpdTmDate", 10).id(36, 5185551879154484912L);
        entityBuilder.property("payTm", 9).id(35, 1841378694972027776L);
        entityBuilder.property("finshTm", 9).id(19, 2863732090258193065L);
        entityBuilder.property("payDeadlineTm", 9).id(21, 6586257923761488112L);
        entityBuilder.property("cashierId", 9).id(23, 6349061612007398011L);
        entityBuilder.property("channelType", 9).id(24, 7325376443373661097L);
        entityBuilder.property("orderState", 9).id(25, 290164362964691664L);
        entityBuilder.property("expressState", 9).id(26, 2410418190836841209L);
        entityBuilder.property("payType", 9).id(27, 1057348936621078655L);
        entityBuilder.property("mchntExpressCost", 6).id(28, 1097916612620630560L).flags(4);
        entityBuilder.property("orderCancelReason", 9).id(29, 4375445948688263614L);
        entityBuilder.property("isMealOrder", 9).id(30, 4632316779470944106L);
        entityBuilder.property("orderModel", 9).id(50, 2582443619094368232L);
        entityBuilder.property("pendingOrder", 1).id(31, 5534583910731569161L).flags(4);
        entityBuilder.property("notConfirmDishCount", 6).id(37, 4734052660583761434L).flags(4);
        entityBuilder.property("commentState", 9).id(38, 6667386747845508470L);
        entityBuilder.property("json", 9).id(32, 7724022130885984396L);
        entityBuilder.property("mealConfirmOffline", 1).id(46, 355429794320938967L).flags(4);
        entityBuilder.property("invoiceState", 9).id(33, 2649807497047503879L);
        entityBuilder.property("invoiceAmt", 6).id(34, 4026783399531896259L).flags(4);
        entityBuilder.property("canChooseCustomDis", 1).id(47, 163115144731331688L).flags(4);
        entityBuilder.property("thirdIsBaskets", 9).id(48, 5869996783576851622L);

        entityBuilder.entityDone();
    }

    private static void buildEntityProductTypeModel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ProductTypeModel");
        // lastPropertyId is reserve1's pair (13, 384732264562898695); ids 7 and 9 are not used by
        // any property.
        entityBuilder.id(2, 8050679792217233220L).lastPropertyId(13, 384732264562898695L);
        entityBuilder.flags(1);

        entityBuilder.property("typeId", 6).id(1, 2860646089208039135L).flags(129);
        entityBuilder.property("pid", 6).id(6, 1355667914660665562L).flags(4);
        entityBuilder.property("typeName", 9).id(2, 4055955264646158079L);
        entityBuilder.property("tState", 9).id(3, 7642644321275517702L);
        entityBuilder.property("sort", 6).id(4, 6833995303249413152L).flags(4);
        entityBuilder.property("json", 9).id(5, 1075114374438519419L);
        entityBuilder.property("typePic", 9).id(11, 7224066311018422896L);
        entityBuilder.property("actonCode", 9).id(12, 7694983137029149823L);
        entityBuilder.property("reserve1", 9).id(13, 384732264562898695L);
        entityBuilder.property("localProducCount", 6).id(8, 2804232540366287011L).flags(4);
        entityBuilder.property("hasSubTypesWithProducts", 1).id(10, 7389833687350432826L).flags(4);

        // The relation targets entity id 2 with uid 8050679792217233220, the same pair given to
        // ProductTypeModel itself at the top of this method, so subTypeList links type records to
        // other type records. Its id 1 and its uid match lastRelationId in getModel().
        entityBuilder.relation("subTypeList", 1, 8183268071262835181L, 2, 8050679792217233220L);

        entityBuilder.entityDone();
    }

    private static void buildEntityTypeBindProductModel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("TypeBindProductModel");
        // Has three properties with ids 1 to 3 in order; typeId holds the highest id, so its pair
        // is the lastPropertyId.
        entityBuilder.id(3, 516811936451695854L).lastPropertyId(3, 2870162284590640605L);
        entityBuilder.flags(1);

        // The key flags are 1 here, rather than the 129 used on ProductTypeModel's typeId key.
        entityBuilder.property("id", 6).id(1, 7252773578493911601L).flags(1);
        entityBuilder.property("productId", 6).id(2, 2033775246091638983L).flags(4);
        entityBuilder.property("typeId", 6).id(3, 2870162284590640605L).flags(4);

        entityBuilder.entityDone();
    }

    private static void buildEntityErrorOrderInfoModel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ErrorOrderInfoModel");
        // Only ids 2, 3 and 4 are declared, with the key tableId at 3. lastPropertyId names
        // actionId (4, 887872147326196589).
        entityBuilder.id(15, 3448198021154033758L).lastPropertyId(4, 887872147326196589L);
        entityBuilder.flags(1);

        entityBuilder.property("tableId", 6).id(3, 6843798374962620098L).flags(129);
        entityBuilder.property("actionId", 9).id(4, 887872147326196589L);
        entityBuilder.property("extInfo", 9).id(2, 1379197596450249804L);

        entityBuilder.entityDone();
    }

    private static void buildEntityOrderOfflineExtModel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("OrderOfflineExtModel");
        // Ids 1 to 3 appear in order, with tableId as the key at id 1; orderVersion holds the
        // highest id and supplies lastPropertyId.
        entityBuilder.id(16, 6276868605884757802L).lastPropertyId(3, 2647290349533001812L);
        entityBuilder.flags(1);

        entityBuilder.property("tableId", 6).id(1, 5150255733749708419L).flags(129);
        entityBuilder.property("actionId", 9).id(2, 842488614145558321L);
        entityBuilder.property("orderVersion", 6).id(3, 2647290349533001812L).flags(4);

        entityBuilder.entityDone();
    }

    private static void buildEntityShopSpecModel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ShopSpecModel");
        // Properties take ids 1 to 7 in the order declared, so lastPropertyId is specType's pair
        // (7, 9029940035505524306).
        entityBuilder.id(17, 1110361984097677912L).lastPropertyId(7, 9029940035505524306L);
        entityBuilder.flags(1);

        entityBuilder.property("specTempId", 6).id(1, 679406172733211114L).flags(129);
        entityBuilder.property("specName", 9).id(2, 2727210369139729221L);
        entityBuilder.property("json", 9).id(3, 6041026557165966803L);
        entityBuilder.property("reserve1", 9).id(4, 7729585314157329205L);
        entityBuilder.property("sort", 6).id(5, 1707392150134816137L).flags(4);
        entityBuilder.property("isClick", 1).id(6, 62060770181589172L).flags(4);
        entityBuilder.property("specType", 9).id(7, 9029940035505524306L);

        entityBuilder.entityDone();
    }

    private static void buildEntitySpeakStateModel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("SpeakStateModel");
        // Ids 1 to 4 appear in order, and state supplies lastPropertyId. actionId here uses type
        // code 6, while ErrorOrderInfoModel, OrderOfflineExtModel and OrderPrintModel declare
        // their actionId with 9.
        entityBuilder.id(13, 739776547693812133L).lastPropertyId(4, 8598113517075074026L);
        entityBuilder.flags(1);

        entityBuilder.property("id", 6).id(1, 705791068597502289L).flags(1);
        entityBuilder.property("actionId", 6).id(2, 1141492314191365251L).flags(4);
        entityBuilder.property("type", 5).id(3, 8765093158412436728L).flags(4);
        entityBuilder.property("state", 9).id(4, 8598113517075074026L);

        entityBuilder.entityDone();
    }

    private static void buildEntityDeskInfoModel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DeskInfoModel");
        // The highest id is 22 (eatingModel), which supplies lastPropertyId. Id 20 is unused, and
        // termId at id 1 is a plain column, not the key.
        entityBuilder.id(4, 4788159092471431648L).lastPropertyId(22, 4394057996584065339L);
        entityBuilder.flags(1);

        entityBuilder.property("termId", 9).id(1, 6205459293040572462L);
        entityBuilder.property("parentTermId", 9).id(19, 8970656338943532751L);
        entityBuilder.property("tableNm", 9).id(2, 3145999968121192388L);
        entityBuilder.property("tmUserCd", 9).id(3, 7554255129677794990L);
        entityBuilder.property("tmSerialNo", 9).id(4, 4892018462031489362L);
        entityBuilder.property("tableSn", 6).id(16, 8101500537272338333L).flags(4);
        // tableId is the key, even though it sits at id 5 and is declared after five other
        // properties.
        entityBuilder.property("tableId", 6).id(5, 3482324707559604093L).flags(129);
        entityBuilder.property("areaId", 6).id(6, 165301876958423366L).flags(4);
        entityBuilder.property("seatNum", 6).id(7, 5110827369218552864L).flags(4);
        entityBuilder.property("tableState", 9).id(8, 7802756510559329933L);
        entityBuilder.property("eatingModel", 9).id(22, 4394057996584065339L);
        entityBuilder.property("serviceChargeListJson", 9).id(21, 3303831637034174558L);
        entityBuilder.property("orderAmt", 6).id(9, 4252759326422183934L).flags(4);
        entityBuilder.property("curSeatNum", 6).id(10, 6025806896635909082L).flags(4);
        entityBuilder.property("orderNo", 6).id(11, 7201477416740191294L).flags(4);
        entityBuilder.property("thirdOrderNo", 9).id(17, 1510385896070613922L);
        entityBuilder.property("totalGoodsNum", 6).id(12, 237467752356706592L).flags(4);
        entityBuilder.property("openTm", 9).id(13, 8359670300279445959L);
        entityBuilder.property("isOrderLocked", 9).id(14, 3243895435838230719L);
        entityBuilder.property("isPrintSettleList", 9).id(15, 1542415243036050703L);
        entityBuilder.property("isFirstOpenDesk", 1).id(18, 2803102617630844526L).flags(4);

        entityBuilder.entityDone();
    }

    private static void buildEntityPrintStateModel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("PrintStateModel");
        // printId is the key at id 1 with flags 1. Ids are declared as 1, 3, 4, 2, 5, and
        // printIndex holds the highest.
        entityBuilder.id(10, 7884315395204247089L).lastPropertyId(5, 3574783342835123720L);
        entityBuilder.flags(1);

        entityBuilder.property("printId", 6).id(1, 416390764832366031L).flags(1);
        entityBuilder.property("actionId", 6).id(3, 487421136116738971L).flags(4);
        entityBuilder.property("type", 5).id(4, 5317419660504944386L).flags(4);
        entityBuilder.property("state", 9).id(2, 1527128066739962585L);
        entityBuilder.property("printIndex", 5).id(5, 3574783342835123720L).flags(4);

        entityBuilder.entityDone();
    }

    private static void buildEntityDeskAreaModel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DeskAreaModel");
        // Ids 1 to 6 are all used. eatingModel at id 6 is declared before json at id 5, and
        // eatingModel's pair is the lastPropertyId.
        entityBuilder.id(5, 7081166575477824517L).lastPropertyId(6, 1530426834155576613L);
        entityBuilder.flags(1);

        entityBuilder.property("areaId", 6).id(1, 391648994153220634L).flags(129);
        entityBuilder.property("areaName", 9).id(2, 5009093705728349033L);
        entityBuilder.property("areaSn", 6).id(3, 719018174609953984L).flags(4);
        entityBuilder.property("areaState", 9).id(4, 3252628550639103403L);
        entityBuilder.property("eatingModel", 9).id(6, 1530426834155576613L);
        entityBuilder.property("json", 9).id(5, 7287841278233222373L);

        entityBuilder.entityDone();
    }

    private static void buildEntityOrderPrintModel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("OrderPrintModel");
        // Only ids 2, 4, 5, 6 and 7 appear, which leaves 1 and 3 unused. The key tableId sits at
        // 4, and offlineVersion supplies lastPropertyId.
        entityBuilder.id(6, 4080066643105882647L).lastPropertyId(7, 5104202832367694451L);
        entityBuilder.flags(1);

        entityBuilder.property("tableId", 6).id(4, 3449953952385545619L).flags(129);
        entityBuilder.property("actionId", 9).id(5, 582597217559987501L);
        entityBuilder.property("lastGoodsListJson", 9).id(2, 8583341260781335240L);
        entityBuilder.property("orderVersion", 6).id(6, 7058372123134288151L).flags(4);
        entityBuilder.property("offlineVersion", 6).id(7, 5104202832367694451L).flags(4);

        entityBuilder.entityDone();
    }

    private static void buildEntityProductModel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ProductModel");
        // Of ids 1 to 52, ten are unused (23, 24, 25, 29, 35, 36, 37, 40, 42, 48), which leaves 42
        // properties. detailPayState at 52 supplies lastPropertyId.
        entityBuilder.id(7, 1996804851375562464L).lastPropertyId(52, 4200762881727790095L);
        entityBuilder.flags(1);

        // goodsId is the key at id 1. It uses type code 6, the same code as the goodsId columns in
        // ProductExpireModel, ProductPromotionModel and ProductSpecModel.
        entityBuilder.property("goodsId", 6).id(1, 2211625742456433396L).flags(129);
        entityBuilder.property("parentGoodsId", 6).id(30, 2482857909803166912L).flags(4);
        entityBuilder.property("confSpecGoods", 9).id(31, 2148450462154313583L);
        entityBuilder.property("relateGoodsId", 6).id(28, 996923536895013607L).flags(4);
        entityBuilder.property("barCode", 9).id(2, 5329439096581393427L);
        entityBuilder.property("goodsName", 9).id(3, 9166114345948614630L);
        entityBuilder.property("updateTime", 9).id(4, 1500174625552698250L);
        entityBuilder.property("takeOut", 9).id(5, 3874030457383867954L);
        entityBuilder.property("sellState", 9).id(6, 2236444872917429203L);
        entityBuilder.property("isSellOut", 9).id(27, 6880491805244175395L);
        entityBuilder.property("requiredAttr", 9).id(43, 650009709486274080L);
        entityBuilder.property("goodsDesc", 9).id(7, 5058674096110347284L);
        entityBuilder.property("articleNumber", 9).id(50, 3535810675361541812L);
        entityBuilder.property("fixedPriceGoods", 9).id(45, 3543016269494100510L);
        entityBuilder.property("suppliers", 9).id(44, 3577470810553656332L);
        entityBuilder.property("tempGoods", 9).id(32, 1609882117255148074L);
        // goodsCount and monthSaleCnt share type code 8 but carry different flags, 2 here and 4 on
        // monthSaleCnt, so the two columns are not declared alike.
        entityBuilder.property("goodsCount", 8).id(8, 8135039953037135817L).flags(2);
        entityBuilder.property("specRelateCount", 6).id(9, 7294673192117774842L).flags(4);
        entityBuilder.property("hasSpecRelate", 1).id(10, 1246362599205652447L).flags(4);
        entityBuilder.property("eatInState", 9).id(11, 5269959124170702773L);
        entityBuilder.property("markPrint", 9).id(12, 4124333271434121247L);
        entityBuilder.property("goodsSn", 6).id(13, 4139863812196411750L).flags(4);
        entityBuilder.property("formulaType", 9).id(46, 1120258004936091085L);
        entityBuilder.property("stockType", 9).id(14, 4460124932724013014L);
        entityBuilder.property("stockUnit", 9).id(15, 2267194898691453227L);
        entityBuilder.property("isSellGoods", 9).id(16, 7035910882688551510L);
        entityBuilder.property("monthSaleCnt", 8).id(49, 959058316799836568L).flags(4);
        entityBuilder.property("isFormulaGoods", 9).id(17, 2586642394742488450L);
        entityBuilder.property("hasFormula", 9).id(18, 5038324500845774033L);
        entityBuilder.property("goodsNameEn", 9).id(19, 5908061396253534987L);
        entityBuilder.property("goodsNameFullEn", 9).id(20, 9204573598530709309L);
        entityBuilder.property("isOwnPurchase", 9).id(22, 677629792035947099L);
        entityBuilder.property("isPackageGoods", 9).id(26, 854514600240677601L);
        entityBuilder.property("isShelfLife", 9).id(38, 9069536991444955016L);
        entityBuilder.property("isChangePrice", 9).id(33, 2428752121874739419L);
        entityBuilder.property("hasSplitFormula", 9).id(34, 1547782468721676032L);
        entityBuilder.property("specialGoodsType", 9).id(41, 785563045230269129L);
        entityBuilder.property("json", 9).id(21, 6027933006329707854L);
        entityBuilder.property("isWeighGoods", 1).id(39, 1685742507106087870L).flags(4);
        entityBuilder.property("payRecordPayState", 9).id(51, 7530190654195586688L);
        entityBuilder.property("detailPayState", 9).id(52, 4200762881727790095L);
        entityBuilder.property("isScanCode", 1).id(47, 1419243876048588970L).flags(4);

        entityBuilder.entityDone();
    }

    private static void buildEntityDBOrderModel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DBOrderModel");
        // Ids 1 to 10 are all used. json at id 8 is declared last, and type at id 10 supplies
        // lastPropertyId.
        entityBuilder.id(14, 6315869158045060400L).lastPropertyId(10, 6174444359601371417L);
        entityBuilder.flags(1);

        entityBuilder.property("id", 6).id(1, 9011028673835737849L).flags(1);
        entityBuilder.property("timeCrt", 6).id(2, 5540884748007346180L).flags(4);
        entityBuilder.property("name", 9).id(3, 959959392351014818L);
        entityBuilder.property("cashier", 9).id(4, 4829481692159134886L);
        entityBuilder.property("totalAmt", 6).id(5, 377313805787381046L).flags(4);
        entityBuilder.property("totalCount", 8).id(6, 3099357854802358539L).flags(4);
        entityBuilder.property("productSize", 5).id(7, 6794109304160068905L).flags(4);
        entityBuilder.property("tableTermId", 9).id(9, 7495910008733990113L);
        entityBuilder.property("type", 5).id(10, 6174444359601371417L).flags(4);
        entityBuilder.property("json", 9).id(8, 306065800902685494L);

        entityBuilder.entityDone();
    }

    private static void buildEntityDBTicketModel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DBTicketModel");
        // Ids 1 to 14 are all used. dbType holds 14 and is declared second, right after the key,
        // and its pair is the lastPropertyId.
        entityBuilder.id(11, 8413109194082817474L).lastPropertyId(14, 8397620908879959624L);
        entityBuilder.flags(1);

        entityBuilder.property("id", 6).id(1, 128814501669539492L).flags(1);
        entityBuilder.property("dbType", 5).id(14, 8397620908879959624L).flags(4);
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

    private static void buildEntityProductPromotionModel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ProductPromotionModel");
        // The key id sits at property id 6, while promotionId holds id 1. recUpdTm at 7 is the
        // highest and supplies lastPropertyId.
        entityBuilder.id(8, 7262068925032109980L).lastPropertyId(7, 3358066490124815459L);
        entityBuilder.flags(1);

        entityBuilder.property("id", 6).id(6, 1110867986044537055L).flags(129);
        entityBuilder.property("goodsId", 6).id(2, 9037002314860644392L).flags(4);
        entityBuilder.property("recUpdTm", 9).id(7, 3358066490124815459L);
        entityBuilder.property("promotionId", 6).id(1, 786339084630715091L).flags(4);
        entityBuilder.property("promotionType", 9).id(3, 1273289617038239024L);
        entityBuilder.property("promotionMemo", 9).id(4, 2683327401426530367L);
        entityBuilder.property("json", 9).id(5, 6708429378335986593L);

        entityBuilder.entityDone();
    }

    private static void buildEntityProductSpecModel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ProductSpecModel");
        // Ids 1 to 5 run in declared order, with specId as the key at 1 and sort supplying
        // lastPropertyId.
        entityBuilder.id(9, 9102913666739509471L).lastPropertyId(5, 2410059743024040843L);
        entityBuilder.flags(1);

        entityBuilder.property("specId", 6).id(1, 2382262259612052503L).flags(129);
        entityBuilder.property("goodsId", 6).id(2, 8098578885269536638L).flags(4);
        entityBuilder.property("specName", 9).id(3, 6341744865802122365L);
        entityBuilder.property("json", 9).id(4, 3968236071513852892L);
        entityBuilder.property("sort", 6).id(5, 2410059743024040843L).flags(4);

        // This is the last entity built, so after it returns getModel() calls build() on the
        // complete model.
        entityBuilder.entityDone();
    }

}
