/*
 * Holds paging state that starts at page 1 with 20 items per page.
 */
package com.talvatia.pay.saas.params;

import java.util.List;

public class PageParams {
    public int pageIndex = 1;
    public int pageSize = 20;

    public PageParams(){
    }

    /**
     * The argument is not read, so every call makes the page size Integer.MAX_VALUE.
     */
    public PageParams(boolean all){
        pageSize = Integer.MAX_VALUE;
    }

    /**
     * With pageSize 20, a list of 20 gives true, while 19 items or null give false.
     */
    public boolean hasNextPage(List<?> itemList){
        if(itemList != null && itemList.size() >= pageSize){
            return true;
        }else {
            return false;
        }
    }
}
