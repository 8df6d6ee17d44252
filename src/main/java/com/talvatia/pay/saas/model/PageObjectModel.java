/*
 * Generic paging holder with two item lists and page counters exposed as public fields.
 */
package com.talvatia.pay.saas.model;

import java.util.List;

public class PageObjectModel<T> extends BaseModel {

    public List<T> list;
    public List<T> list2;
    public int totalCount;
    public int totalPages;
    public int pageNum;
    public int pageSize;
}
