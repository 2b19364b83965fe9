package com.brivitra.partner.platform.common.basic;

import com.triman.mybatis.generator.plugin.Page;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the maker's partner-platform data-access library: the part that every generated
 * In*Example shares (ORed criteria groups, order-by, distinct, and the paging plugin's Page with
 * limit/offset). Subclasses create their own nested Criteria in createCriteriaInternal().
 */
public abstract class BaseExample<C extends GeneratedCriteria> {
    protected String orderByClause;
    protected boolean distinct;
    protected List<C> oredCriteria = new ArrayList<>();
    protected Page page;

    public void setOrderByClause(String orderByClause) { this.orderByClause = orderByClause; }
    public String getOrderByClause() { return orderByClause; }
    public void setDistinct(boolean distinct) { this.distinct = distinct; }
    public boolean isDistinct() { return distinct; }
    public List<C> getOredCriteria() { return oredCriteria; }
    public void setPage(Page page) { this.page = page; }
    public Page getPage() { return page; }

    public void or(C criteria) {
        oredCriteria.add(criteria);
    }

    public C or() {
        C criteria = createCriteriaInternal();
        oredCriteria.add(criteria);
        return criteria;
    }

    /** Starts the first ORed group; later calls return a group that is not attached. */
    public C createCriteria() {
        C criteria = createCriteriaInternal();
        if (oredCriteria.size() == 0) {
            oredCriteria.add(criteria);
        }
        return criteria;
    }

    protected abstract C createCriteriaInternal();

    public void clear() {
        oredCriteria.clear();
        orderByClause = null;
        distinct = false;
        page = null;
    }
}
