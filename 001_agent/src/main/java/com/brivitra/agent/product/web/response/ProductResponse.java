/*
 * Holds one row of a product list for the client and pairs each numeric code with a text form:
 * status with statusValue, and enable with enableValue.
 */
package com.brivitra.agent.product.web.response;

import lombok.Data;

@Data
public class ProductResponse {

    private long id;

    private String productName;

    private String merchantName;

    private int status;

    //1.未提交，2.审核中，3.审核失败
    private String statusValue;

    //支付开通状态 1未开通，2已开通
    private int enable;

    //支付开通状态 1未开通，2已开通
    private String enableValue;

    //所属服务商
    private String agentName;

    /**
     * id, status and enable are primitives, so values that were never set read as 0. For status
     * and enable, 0 falls outside the codes listed for their text fields (1 to 3 and 1 to 2).
     */
    public long getId() {
        return id;
    }

    public String getProductName() {
        return productName;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusValue() {
        return statusValue;
    }

    /**
     * enable and enableValue use the same codes, 1 not enabled and 2 enabled. Whoever fills the
     * row must set both, because nothing here keeps them in step.
     */
    public int getEnable() {
        return enable;
    }

    public String getEnableValue() {
        return enableValue;
    }

    public String getAgentName() {
        return agentName;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatusValue(String statusValue) {
        this.statusValue = statusValue;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }

    public void setEnableValue(String enableValue) {
        this.enableValue = enableValue;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }
}
