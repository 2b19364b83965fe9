/*
 * Carries three optional merchant-application filter values alongside whatever QueryCondition
 * provides; callers fill them through the setters and read them back through the getters.
 */
package com.brivitra.agent.openapp.ddd.dal.condition;

import com.brivitra.commons.QueryCondition;

public class MerchantApplicationCondition extends QueryCondition {
    private String applicationName;

    private String merName;

    /**
     * Boxed Integer, so an unset status stays null rather than defaulting to 0 as an int would.
     */
    private Integer statusValue;

    public String getApplicationName() {
        return applicationName;
    }

    public String getMerName() {
        return merName;
    }

    public Integer getStatusValue() {
        return statusValue;
    }

    public void setApplicationName(String applicationName) {
        this.applicationName = applicationName;
    }

    public void setMerName(String merName) {
        this.merName = merName;
    }

    public void setStatusValue(Integer statusValue) {
        this.statusValue = statusValue;
    }
}
