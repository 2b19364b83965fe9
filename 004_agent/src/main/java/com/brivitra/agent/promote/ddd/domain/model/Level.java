/*
 * Lists the four agent tiers with their numeric codes 0, 1, 2 and 10. getLevel searches by code
 * rather than by ordinal, because the codes jump from 2 to 10. For example, getLevel(10) returns
 * SERVICE, while getLevel(3) throws IllegalArgumentException.
 */
package com.brivitra.agent.promote.ddd.domain.model;

import org.apache.commons.lang3.Validate;

public enum Level {

    DISTRIBUTORS("渠道商",0),
    OPRATOR("运营商",1),
    FACILITATOR("顶级运营商",2),
    SERVICE("服务商",10);

    public final String name;
    public final int value;

    Level(String name, int value) {
        this.name = name;
        this.value = value;
    }

    /**
     * 通过值获取枚举
     * @param currentLevel
     * @return
     */
    public static Level getLevel(int currentLevel) {
        Validate.notNull(currentLevel);
        for (Level level : Level.values()) {
            if (level.value == currentLevel) {
                return level;
            }
        }
        throw new IllegalArgumentException("级别为空");
    }
}
