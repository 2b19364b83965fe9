package com.brivitra.partner.platform.model;

/**
 * Stand-in for the maker's partner-platform data-access library: record InOrderPayPosterTmp (table `order_pay_poster_tmp`).
 */
public class InOrderPayPosterTmp {
    private Long id;
    private Byte payEntry;
    private String posterOss;

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public Byte getPayEntry() { return payEntry; }
    public void setPayEntry(Byte payEntry) { this.payEntry = payEntry; }
    public String getPosterOss() { return posterOss; }
    public void setPosterOss(String posterOss) { this.posterOss = posterOss; }
}
