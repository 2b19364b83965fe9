/*
 * Extends the generated merchant query example so its criteria expose addCriterion publicly,
 * including the two-value form, and so createCriteria registers only the first criteria.
 */
package com.brivitra.agent.promote.mvc.service.dto;

import com.brivitra.partner.platform.model.InMerchantExample;

/**
 * <p>
 * 商户查询示例
 * </p>
 *
 */
public class MerchantExample extends InMerchantExample {
    @Override
    protected MerchantExample.Criteria createCriteriaInternal() {
        return new MerchantExample.Criteria();
    }

    /**
     * 创建查询条件（仅在尚无条件时加入 oredCriteria）
     */
    @Override
    public MerchantExample.Criteria createCriteria() {
        MerchantExample.Criteria criteria = createCriteriaInternal();
        // Only the first criteria is registered; when oredCriteria already holds one, the returned
        // criteria is not added and its conditions do not reach this example.
        if (oredCriteria.size() == 0) {
            oredCriteria.add(criteria);
        }
        return criteria;
    }

    /**
     * <p> 用于构造查询条件
     * 将 addCriterion 公开出来
     */
    public static class Criteria extends InMerchantExample.Criteria {

        @Override
        public void addCriterion(String condition) {
            super.addCriterion(condition);
        }

        @Override
        public void addCriterion(String condition, Object value, String property) {
            super.addCriterion(condition, value, property);
        }


        /**
         * Two-value form, typically used for between conditions.
         */
        @Override
        public void addCriterion(String condition, Object value1, Object value2, String property) {
            super.addCriterion(condition, value1, value2, property);
        }
    }
}
