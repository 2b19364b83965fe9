/*
 * Audit states, each carrying a display label and a byte code: pending is 0, success is 1 and
 * failure is 2.
 */
package com.brivitra.agent.promote.mvc.service.model;

public enum IotStatusEnum {
    AUDIT_ING("待审核", (byte)0),
    AUDIT_SUCCESS("审核成功", (byte)1),
    AUDIT_FAIL("审核失败", (byte)2);
    public final String name;
    public final Byte value;

    IotStatusEnum(String name, Byte value){
        this.name = name;
        this.value = value;
    }
}
