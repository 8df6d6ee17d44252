/*
 * Base for stored models requiring a long id; parseWithJSON is a no-op.
 */
package com.talvatia.pay.saas.model;

public abstract class DBBaseModel extends BaseModel {

    public abstract long getId();

    public void parseWithJSON() {

    }
}
