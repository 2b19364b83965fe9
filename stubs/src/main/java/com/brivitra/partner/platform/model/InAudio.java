package com.brivitra.partner.platform.model;

/**
 * Stand-in for the maker's partner-platform data-access library: record InAudio (table `audio`).
 */
public class InAudio {
    private Long id;
    private String deviceNum;
    private Byte status;

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public String getDeviceNum() { return deviceNum; }
    public void setDeviceNum(String deviceNum) { this.deviceNum = deviceNum; }
    public Byte getStatus() { return status; }
    public void setStatus(Byte status) { this.status = status; }
}
