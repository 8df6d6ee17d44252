package com.talvatia.pay.saas.utils;

import com.talvatia.pay.saas.model.CartProductModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The cart products of a table, kept in MMKV while the table is open so the cart can be restored.
 */
public class SaveModel implements Serializable {

    private List<CartProductModel> models;

    public SaveModel(List<CartProductModel> models) {
        this.models = models == null ? new ArrayList<>() : new ArrayList<>(models);
    }

    public List<CartProductModel> getModels() {
        return models;
    }

    public void setModels(List<CartProductModel> models) {
        this.models = models;
    }
}
