package com.talvatia.pay.saas.model;

import java.io.Serializable;

/**
 * The agent that serves the merchant: its website, help page, phone and e-mail (shown on the about
 * page instead of the own ones).
 */
public class ScteAgentInfoModel implements Serializable {

    /**
     * 代理商名称
     */
    private String agentName;

    /**
     * 官网
     */
    private String homeUrl;

    /**
     * 帮助中心
     */
    private String helpUrl;

    /**
     * 客服电话
     */
    private String mobile;

    /**
     * 客服邮箱
     */
    private String email;

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public String getHomeUrl() {
        return homeUrl;
    }

    public void setHomeUrl(String homeUrl) {
        this.homeUrl = homeUrl;
    }

    public String getHelpUrl() {
        return helpUrl;
    }

    public void setHelpUrl(String helpUrl) {
        this.helpUrl = helpUrl;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

}
