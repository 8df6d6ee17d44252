/*
 * Carries the text for one wine keep or take slip. Its public fields default to empty text,
 * isKeepWine defaults to true, and list holds the Wine lines.
 */
package com.talvatia.pay.saas.model;

import java.util.ArrayList;
import java.util.List;

public class PrintTakeWineModel extends BaseModel {

    public String ticketName = "";
    public String opertarName = "";
    public String keepPosition = "";
    public String phone = "";
    public String keepTime = "";
    public String takeTime = "";
    public String overTime = "";
    public String printerTime = "";
    public String totalCount = "";
    public String shopName = "";
    public String customerName = "";
    public String remark = "";
    public boolean isLatePlay = false;
    public boolean isKeepWine = true;
    public List<Wine> list = new ArrayList<>();

    public static class Wine {
        public String productName = "";
        public String takeCount = "";
        public String residueCount = "";
        public String unint = "";

        /**
         * Joins the name and unit as "name(unit)", for example "Red(bottle)"; an empty unit still
         * produces the parentheses.
         */
        public String getNameWithUint() {
            return productName + "(" + unint + ")";
        }
    }
}
