package com.talvatia.pay.device.constants;

public interface PrintContentType {

    String NONE = "";//不使用
    String LABEL = "01";//标签
    String TICKET_CUSTOMER = "02";//客户联
    String TICKET_MAKE = "03";//厨打
    String TICKET_REFUND = "04";//厨打退单
    String TICKET_ADD_MAKE = "05";//厨打加菜
    String TICKET_HURRY = "06";//厨打催菜
    String TICKET_ORDER = "07";//厨打下单

}
