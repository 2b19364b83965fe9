/*
 * Holds one row of applet audit results for the client: who submitted it, which agent and product
 * it belongs to, its deployment and payment switch state, and its audit status.
 */
package com.brivitra.agent.product.web.response;

import lombok.Data;

@Data
public class AppletResponse {

    /**主键ID*/
    private Long id;

    /**状态*/
    private String statusValue;

    /**所属服务商*/
    private String agentName;

    /**提交商户*/
    private String merchantName;

    /**所属产品*/
    private String productName;

    /**部署状态*/
    private Integer deployStatus;

    /**小程序appid*/
    private String appid;

    /**小程序支付开关 0：关闭 1：开启*/
    private Integer paySwitch;

    /**审核操作状态*/
    private int status;

    public Long getId() {
        return id;
    }

    public String getStatusValue() {
        return statusValue;
    }

    public String getAgentName() {
        return agentName;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getProductName() {
        return productName;
    }

    public Integer getDeployStatus() {
        return deployStatus;
    }

    public String getAppid() {
        return appid;
    }

    public Integer getPaySwitch() {
        return paySwitch;
    }

    /**
     * status is a primitive int, so an unset value reads as 0 rather than null, unlike the boxed
     * deployStatus and paySwitch. statusValue carries the status as text.
     */
    public int getStatus() {
        return status;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setStatusValue(String statusValue) {
        this.statusValue = statusValue;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setDeployStatus(Integer deployStatus) {
        this.deployStatus = deployStatus;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setPaySwitch(Integer paySwitch) {
        this.paySwitch = paySwitch;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
