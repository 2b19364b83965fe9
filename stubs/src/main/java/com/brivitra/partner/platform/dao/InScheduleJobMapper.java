package com.brivitra.partner.platform.dao;

import com.brivitra.partner.platform.model.InScheduleJob;

/**
 * Stand-in for the maker's partner-platform data-access library: MyBatis mapper InScheduleJobMapper (table `schedule_job`).
 */
public interface InScheduleJobMapper {
    InScheduleJob selectByPrimaryKey(Long id);
    InScheduleJob selectByPrimaryKey(Integer id);
}
