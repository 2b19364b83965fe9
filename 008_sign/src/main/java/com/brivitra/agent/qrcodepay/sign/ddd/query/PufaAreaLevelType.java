/*
 * Gives each area level the number used for the level column in area queries.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query;

/**
 * 区域级别类型
 *
 */
public enum PufaAreaLevelType {
    PROVINCE(1),
    CITY(2),
    COUNTY(3);
    public final int level;

    PufaAreaLevelType(int level) {
        this.level = level;
    }
}
