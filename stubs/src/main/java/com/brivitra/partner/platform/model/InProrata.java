package com.brivitra.partner.platform.model;

import java.util.Date;

/**
 * Stand-in for the maker's partner-platform data-access library: record InProrata (table `prorata`).
 */
public class InProrata {
    private Long id;
    private Date effectTime;
    private Double newProrata;
    private Double thisProrata;

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public Date getEffectTime() { return effectTime; }
    public void setEffectTime(Date effectTime) { this.effectTime = effectTime; }
    public Double getNewProrata() { return newProrata; }
    public void setNewProrata(Double newProrata) { this.newProrata = newProrata; }
    public Double getThisProrata() { return thisProrata; }
    public void setThisProrata(Double thisProrata) { this.thisProrata = thisProrata; }
}
