/*
 * Maps the integer notice type codes 0, 1 and 2 to NOTICE, NEWS and UPDATE. getTypeByCode returns
 * null for any other code, null included, because it calls equals on each constant's own code.
 */
package com.brivitra.agent.business.ddd.domain.model;

/***
 * 公告类型枚举类
 */
public enum NoticeType {
    NOTICE("公告",0),
    NEWS("新闻",1),
    UPDATE("更新",2),
    ;

    private String name;
    private Integer code;

    private NoticeType(String name, Integer code){
        this.name = name;
        this.code = code;
    }

    public static NoticeType getTypeByCode(Integer code){
        for (NoticeType type : values()) {
            if(type.code.equals(code)){
                return type;
            }
        }

        return null;
    }

    public String getName() {
        return name;
    }

    public Integer getCode(){
        return code;
    }
}
