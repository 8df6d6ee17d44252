/*
 * Writes PosSettingModel objects into an ObjectBox store. put reads each field, passes a property
 * id of 0 for any null string so that property is left out, and sends the values in three calls:
 * two batches of four strings and a final call carrying baudRate and the three int fields. The
 * property ids are copied once from PosSettingModel_, so the two classes must describe the same
 * fields.
 */
package com.talvatia.pay.saas.model;

import io.objectbox.Cursor;

public final class PosSettingModelCursor extends Cursor<PosSettingModel> {
    /**
     * Reads the id field directly, letting the store tell a new object, whose id is 0, from one
     * already stored.
     */
    private final static PosSettingModel_.PosSettingModelIdGetter ID_GETTER = PosSettingModel_.__ID_GETTER;

    private final static int __ID_payMethod = PosSettingModel_.payMethod.id;
    private final static int __ID_envType = PosSettingModel_.envType.id;
    private final static int __ID_payId = PosSettingModel_.payId.id;
    private final static int __ID_thirdPayId = PosSettingModel_.thirdPayId.id;
    private final static int __ID_apiKey = PosSettingModel_.apiKey.id;
    private final static int __ID_ip = PosSettingModel_.ip.id;
    private final static int __ID_port = PosSettingModel_.port.id;
    private final static int __ID_otherParams = PosSettingModel_.otherParams.id;
    private final static int __ID_account = PosSettingModel_.account.id;
    private final static int __ID_password = PosSettingModel_.password.id;
    private final static int __ID_serialPath = PosSettingModel_.serialPath.id;
    private final static int __ID_baudRate = PosSettingModel_.baudRate.id;

    public PosSettingModelCursor(io.objectbox.Transaction tx, long rawCursor, io.objectbox.BoxStore boxStore) {
        super(tx, rawCursor, PosSettingModel_.__INSTANCE, boxStore);
    }


    @Override
    public final long getId(PosSettingModel entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(PosSettingModel entity) {
        String payId = entity.payId;
        int __id4 = payId != null ? __ID_payId : 0;
        String thirdPayId = entity.thirdPayId;
        int __id6 = thirdPayId != null ? __ID_thirdPayId : 0;
        String apiKey = entity.apiKey;
        int __id7 = apiKey != null ? __ID_apiKey : 0;
        String ip = entity.ip;
        int __id8 = ip != null ? __ID_ip : 0;
        // The third argument marks the record: 1 opens it on the first call, 0 continues it, and 2
        // on the last call completes it.
        collect400000(cursor, 0, 1, __id4, payId, __id6, thirdPayId, __id7, apiKey, __id8, ip);
        String otherParams = entity.otherParams;
        int __id9 = otherParams != null ? __ID_otherParams : 0;
        String account = entity.account;
        int __id10 = account != null ? __ID_account : 0;
        String password = entity.password;
        int __id11 = password != null ? __ID_password : 0;
        String serialPath = entity.serialPath;
        int __id12 = serialPath != null ? __ID_serialPath : 0;
        collect400000(cursor, 0, 0, __id9, otherParams, __id10, account, __id11, password, __id12, serialPath);
        String baudRate = entity.baudRate;
        int __id13 = baudRate != null ? __ID_baudRate : 0;
        // The numeric slots carry payMethod, envType and port, with unused slots passed as 0 or
        // null; the returned id is written back so a new entity learns the id it was given.
        entity.id = collect313311(cursor, entity.id, 2, __id13, baudRate, 0, null, 0, null, 0, null,
                __ID_payMethod, entity.payMethod, __ID_envType, entity.envType, __ID_port, entity.port, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        return entity.id;
    }

    @io.objectbox.annotation.apihint.Internal
    static final class Factory implements io.objectbox.internal.CursorFactory<PosSettingModel> {
        @Override
        public io.objectbox.Cursor<PosSettingModel> createCursor(io.objectbox.Transaction tx, long rawCursor, io.objectbox.BoxStore boxStore) {
            return new PosSettingModelCursor(tx, rawCursor, boxStore);
        }
    }
}
