package com.brivitra.partner.platform.model;

import java.util.Date;

/**
 * Stand-in for the maker's partner-platform data-access library: record InOperationLog (table `operation_log`).
 */
public class InOperationLog {
    private Long id;
    private String accountName;
    private Integer channel;
    private String exceptionInfo;
    private String ip;
    private String mobilePhone;
    private Date operTime;
    private Long processingTimeMillis;
    private String requestDesc;
    private String requestParams;
    private String requestPath;
    private Integer status;
    private String userName;

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public String getAccountName() { return accountName; }
    public void setAccountName(String accountName) { this.accountName = accountName; }
    public Integer getChannel() { return channel; }
    public void setChannel(Integer channel) { this.channel = channel; }
    public String getExceptionInfo() { return exceptionInfo; }
    public void setExceptionInfo(String exceptionInfo) { this.exceptionInfo = exceptionInfo; }
    public String getIp() { return ip; }
    public void setIp(String ip) { this.ip = ip; }
    public String getMobilePhone() { return mobilePhone; }
    public void setMobilePhone(String mobilePhone) { this.mobilePhone = mobilePhone; }
    public Date getOperTime() { return operTime; }
    public void setOperTime(Date operTime) { this.operTime = operTime; }
    public Long getProcessingTimeMillis() { return processingTimeMillis; }
    public void setProcessingTimeMillis(Long processingTimeMillis) { this.processingTimeMillis = processingTimeMillis; }
    public String getRequestDesc() { return requestDesc; }
    public void setRequestDesc(String requestDesc) { this.requestDesc = requestDesc; }
    public String getRequestParams() { return requestParams; }
    public void setRequestParams(String requestParams) { this.requestParams = requestParams; }
    public String getRequestPath() { return requestPath; }
    public void setRequestPath(String requestPath) { this.requestPath = requestPath; }
    public Integer getStatus() { return status; }
    public void setStatus(Integer status) { this.status = status; }
    public String getUserName() { return userName; }
    public void setUserName(String userName) { this.userName = userName; }
}
