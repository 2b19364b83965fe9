package com.brivitra.partner.platform.model;

/**
 * Stand-in for the maker's partner-platform data-access library: record InScheduleJob (table `schedule_job`).
 */
public class InScheduleJob {
    private Long id;

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
}
