/*
 * Maps each category to a display label and a byte code, FOOD to 0 and FAST to 1.
 */
package com.brivitra.agent.promote.mvc.service.model;

public enum IotLanHaiCategoryEnum {
    FOOD("餐饮", (byte)0),
    FAST("快消",(byte)1),
    ;
    public final String name;
    public final Byte value;


    IotLanHaiCategoryEnum(String name, Byte value) {
        this.name = name;
        this.value = value;
    }
}
