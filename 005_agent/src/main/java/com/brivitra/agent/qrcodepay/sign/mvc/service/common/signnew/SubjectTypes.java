/*
 * Lists the subject kinds. Each has three keys: a byte type from 1 to 4, a wxVal equal to the
 * constant's own name, and a dbVal string code. Two static lookups translate between these keys.
 * getWxValByType goes from type to wxVal, and getByDbVal goes from dbVal to the constant.
 */
package com.brivitra.agent.qrcodepay.sign.mvc.service.common.signnew;

//主体类型
public enum SubjectTypes {
    SUBJECT_TYPE_INDIVIDUAL((byte) 1, "SUBJECT_TYPE_INDIVIDUAL", "39"),
    SUBJECT_TYPE_ENTERPRISE((byte) 2, "SUBJECT_TYPE_ENTERPRISE", "2"),
    SUBJECT_TYPE_INSTITUTIONS((byte) 3, "SUBJECT_TYPE_INSTITUTIONS", "59"),
    SUBJECT_TYPE_OTHERS((byte) 4, "SUBJECT_TYPE_OTHERS", "426");
    private byte type;
    private String wxVal;
    private String dbVal;

    /**
     * 通过构造函数，实现为枚举创建成员变量，利用get**获取。
     *
     * @param type
     * @param wxVal
     */
    SubjectTypes(byte type, String wxVal, String dbVal) {
        this.type = type;
        this.wxVal = wxVal;
        this.dbVal = dbVal;
    }

    public byte getType() {
        return type;
    }

    public String getWxVal() {
        return wxVal;
    }

    public String getDbVal() {
        return dbVal;
    }

    public static String getWxValByType(byte type) {
        for (SubjectTypes st : SubjectTypes.values()) {
            // Compares primitive bytes. For example, type 3 returns "SUBJECT_TYPE_INSTITUTIONS",
            // and type 5 returns null.
            if (st.getType() == type) {
                return st.wxVal;
            }
        }
        return null;
    }

    public static SubjectTypes getByDbVal(String dbVal) {
        for (SubjectTypes st : SubjectTypes.values()) {
            // The call is made on the stored dbVal, so a null argument returns null. For example,
            // "426" returns SUBJECT_TYPE_OTHERS, and "1" matches nothing and returns null.
            if (st.getDbVal().equals(dbVal)) {
                return st;
            }
        }
        return null;
    }
}
