package com.brivitra.partner.platform.dao;

import com.brivitra.partner.platform.model.InBcrmFeedback;

/**
 * Stand-in for the maker's partner-platform data-access library: MyBatis mapper InBcrmFeedbackMapper (table `bcrm_feedback`).
 */
public interface InBcrmFeedbackMapper {
    int insertSelective(InBcrmFeedback record);
}
