/*
 * Paging arguments, page 1 of 20 rows by default; a result list that fills pageSize means another
 * page may follow.
 */
package com.talvatia.pay.saas.db.params;

import java.util.List;

public class PageParams {

    public int pageIndex = 1;

    public int pageSize = 20;

    public PageParams() {
    }

    public PageParams(boolean isMaxPage) {
        this.pageSize = Integer.MAX_VALUE;
    }

    public boolean hasNextPage(List<?> datas) {
        return datas != null && datas.size() >= pageSize;
    }
}
