/*
 * Maps the byte platform code 0 to AGENT and 1 to MERCHANT. getTypeByCode compares boxed Byte
 * values with equals and returns null for null or any other code, for example 2.
 */
package com.brivitra.agent.business.ddd.domain.model;

/***
 * 平台
 */
public enum PlatType {
    AGENT("运营商平台",(byte)0),
    MERCHANT("商户平台",(byte)1),
    ;

    private String name;
    private Byte code;

    private PlatType(String name, Byte code){
        this.name = name;
        this.code = code;
    }

    public static PlatType getTypeByCode(Byte code){
        for (PlatType type : values()) {
            if(type.code.equals(code)){
                return type;
            }
        }

        return null;
    }

    public String getName() {
        return name;
    }

    public Byte getCode(){
        return code;
    }
}
