package com.brivitra.partner.platform.common.basic;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the maker's partner-platform data-access library: the shared criteria machinery of
 * the generated In*Example classes (one ANDed group of conditions). Each Example's nested Criteria
 * extends this class and adds its own andXxx methods. The SQL fragment that renders it is
 * Example_Where_Clause in com/brivitra/partner/platform/mapper/ExampleMapper.xml.
 */
public abstract class GeneratedCriteria {
    protected List<Criterion> criteria = new ArrayList<>();

    public boolean isValid() {
        return criteria.size() > 0;
    }

    public List<Criterion> getAllCriteria() {
        return criteria;
    }

    public List<Criterion> getCriteria() {
        return criteria;
    }

    protected void addCriterion(String condition) {
        if (condition == null) {
            throw new RuntimeException("Value for condition cannot be null");
        }
        criteria.add(new Criterion(condition));
    }

    protected void addCriterion(String condition, Object value, String property) {
        if (value == null) {
            throw new RuntimeException("Value for " + property + " cannot be null");
        }
        criteria.add(new Criterion(condition, value));
    }

    protected void addCriterion(String condition, Object value1, Object value2, String property) {
        if (value1 == null || value2 == null) {
            throw new RuntimeException("Between values for " + property + " cannot be null");
        }
        criteria.add(new Criterion(condition, value1, value2));
    }
}
