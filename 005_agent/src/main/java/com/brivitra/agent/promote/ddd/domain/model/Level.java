/*
 * Level is the agent level, with a label and a stored numeric code for each constant. The codes
 * are not contiguous: 0, 1, 2 and then 10.
 */
package com.brivitra.agent.promote.ddd.domain.model;

import org.apache.commons.lang3.Validate;

public enum  Level {
    DISTRIBUTORS("渠道商",0),
    OPRATOR("运营商",1),
    FACILITATOR("顶级运营商",2),
    SERVICE("服务商",10);

    public final String name;
    public final int value;

    private Level(String name, int value){
        this.name = name;
        this.value = value;
    }

    /**
     * The int argument is autoboxed, so Validate.notNull never fails. Lookup is by code, so 10
     * returns SERVICE, while a gap value such as 3 throws an IllegalArgumentException.
     */
    public static Level getLevel(int currentLevel){
        Validate.notNull(currentLevel);
        for (Level level : Level.values()) {
            if(level.value==currentLevel){
                return level;
            }
        }
        throw new IllegalArgumentException("级别为空");
    }
}
