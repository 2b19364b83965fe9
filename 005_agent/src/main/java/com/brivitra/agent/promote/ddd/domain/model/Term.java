/*
 * Lists the cooperation terms (one, two or three years), each pairing a display name with the
 * integer code that getTerm maps back to a constant.
 */
package com.brivitra.agent.promote.ddd.domain.model;

/**
 * 合作期限
 */
public enum Term {

    ONEYEAR("一年", 0),
    TWOYEAR("两年", 1),
    THREEYEAR("三年", 2);

    public final String name;

    public final int value;

    Term(String name, int value) {
        this.name = name;
        this.value = value;
    }

    /**
     * Linear match on value; a null or unknown value throws IllegalArgumentException.
     */
    public static Term getTerm(Integer currentTerm) {
        if (currentTerm != null) {
            for (Term term : Term.values()) {
                // currentTerm is unboxed here to compare with the int code, so getTerm(1) returns
                // TWOYEAR and getTerm(5) falls through to the exception.
                if (term.value == currentTerm) {
                    return term;
                }
            }
        }
        throw new IllegalArgumentException("合作期限值异常");
    }
}
