/*
 * Ticket-state payload whose body pairs a source id with an integer state. Every constructor hands
 * type 202 to STBaseBean. The private constructors accept a type argument but never use it, so the
 * type is always 202.
 */
package com.talvatia.pay.device.bean;

import java.io.Serializable;

public class STTicketStateBean extends STBaseBean<STTicketStateBean.TicketStateBean> {
    public STTicketStateBean() {
        super(202);
    }

    private STTicketStateBean(int type) {
        super(202);
    }

    private STTicketStateBean(int type, TicketStateBean body) {
        super(202, body);
    }

    public STTicketStateBean(TicketStateBean body) {
        super(202, body);
    }

    /**
     * Mutable pair of a source id and a state code; its toString prints both fields.
     */
    public static class TicketStateBean implements Serializable {

        private long fromId;
        private int state;

        public TicketStateBean(long fromId, int state) {
            this.fromId = fromId;
            this.state = state;
        }

        public long getFromId() {
            return fromId;
        }

        public void setFromId(long fromId) {
            this.fromId = fromId;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        @Override
        public String toString() {
            return "TicketStateBean{" +
                    "fromId=" + fromId +
                    ", state=" + state +
                    '}';
        }
    }
}
