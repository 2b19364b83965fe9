package com.brivitra.partner.platform.common.basic;

import java.util.List;

/**
 * Stand-in for the maker's partner-platform data-access library: one condition of an Example
 * criteria (no value, a single value, a list for IN, or two values for BETWEEN).
 */
public class Criterion {
    private final String condition;
    private Object value;
    private Object secondValue;
    private boolean noValue;
    private boolean singleValue;
    private boolean betweenValue;
    private boolean listValue;

    protected Criterion(String condition) {
        this.condition = condition;
        this.noValue = true;
    }

    protected Criterion(String condition, Object value) {
        this.condition = condition;
        this.value = value;
        if (value instanceof List<?>) {
            this.listValue = true;
        } else {
            this.singleValue = true;
        }
    }

    protected Criterion(String condition, Object value, Object secondValue) {
        this.condition = condition;
        this.value = value;
        this.secondValue = secondValue;
        this.betweenValue = true;
    }

    public String getCondition() { return condition; }
    public Object getValue() { return value; }
    public Object getSecondValue() { return secondValue; }
    public boolean isNoValue() { return noValue; }
    public boolean isSingleValue() { return singleValue; }
    public boolean isBetweenValue() { return betweenValue; }
    public boolean isListValue() { return listValue; }
}
