/*
 * Verify states coded 0 to 4, where the String field code holds the description and value holds
 * the byte.
 */
package com.brivitra.agent.qrcodepay.sign.mvc.service.common;

//签约审核状态
public enum VerifyStatus {

    NOT_SIGNED("未签约", (byte) 0),

    WAIT_REVIEW("待审核", (byte) 1),

    AUDITING("审核中", (byte) 2),

    SIGNED("已签约",(byte) 3),

    NOT_PASSED("未通过",(byte) 4);


    private VerifyStatus(String code, Byte value) {
        this.code = code;
        this.value = value;
    }

    /**
     * Null or unmatched values return null; (byte)3 gives SIGNED.
     */
    public static VerifyStatus getByValue(Byte value) {
        for (VerifyStatus s : VerifyStatus.values()) {
            if (s.value.equals(value)) {
                return s;
            }
        }
        return null;
    }

    public final String code;

    public final Byte value;

}
