/*
 * Two-value sex enum that maps an int code to a display name.
 */
package com.brivitra.agent.promote.ddd.domain.model;

/**
 * 性别
 */
public enum Sex {

    MALE("男", 0),
    WOMAN("女", 1);

    public final String name;

    public final int value;

    Sex(String name, int value) {
        this.name = name;
        this.value = value;
    }

    /**
     * Linear match on value; a null or unknown value throws IllegalArgumentException.
     */
    public static Sex getSex(Number sex) {
        if (sex != null) {
            for (Sex s : Sex.values()) {
                // Compares through intValue, so a Long or Double argument is narrowed first:
                // getSex(1.9) finds 1 and returns WOMAN.
                if (s.value == sex.intValue()) {
                    return s;
                }
            }
        }
        throw new IllegalArgumentException("性别值异常");
    }
}
