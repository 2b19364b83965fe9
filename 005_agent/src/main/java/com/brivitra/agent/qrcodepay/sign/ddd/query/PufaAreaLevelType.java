/*
 * Maps each area tier, province, city and county, to the numeric level stored on area rows.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query;

/**
 * 地区一级,二级,三级的对应关系
 */
@Deprecated
public enum  PufaAreaLevelType{
    PROVINCE(1),CITY(2),COUNTY(3);
    public final int level;
    PufaAreaLevelType(int level){
        this.level=level;
    }
}
