/*
 * Holds one recorded operation: who made it, when, from which IP and channel, and the outcome. It
 * also holds the request description, path and parameters, the processing time in milliseconds,
 * and any exception text. Every value is set once through the constructor and exposed only by
 * getters; the id is not set there. The nested Channel and Status enums map stored integer codes
 * to constants.
 */
package com.brivitra.agent.system.ddd.domain.model;

import com.brivitra.dddbase.Entity;

import java.util.Date;

import org.apache.commons.lang3.Validate;

public class OperationLog extends Entity<OperationLogId>  {

    private String accountName;

    private Date operTime;

    private String ip;

    private Channel channel;

    private Status status;

    private String userName;

    private String requestDesc;

    private String requestPath;

    private Long processingTimeMillis;

    private String exceptionInfo;

    private String requestParams;

    public String getAccountName() {
        return accountName;
    }

    public Date getOperTime() {
        return operTime;
    }

    public String getIp() {
        return ip;
    }

    public Channel getChannel() {
        return channel;
    }

    public Status getStatus() {
        return status;
    }

    public String getUserName() {
        return userName;
    }

    public String getRequestDesc() {
        return requestDesc;
    }

    public String getRequestPath() {
        return requestPath;
    }

    public Long getProcessingTimeMillis() {
        return processingTimeMillis;
    }

    public String getExceptionInfo() {
        return exceptionInfo;
    }

    public String getRequestParams() {
        return requestParams;
    }

    /**
     * Arguments are stored as given with no checks, so any null is kept as passed.
     */
    public OperationLog(String accountName, Date operTime, String ip, Channel channel, Status status, String userName, String requestDesc, String requestPath, Long processingTimeMillis, String exceptionInfo, String requestParams) {
        this.accountName = accountName;
        this.operTime = operTime;
        this.ip = ip;
        this.channel = channel;
        this.status = status;
        this.userName = userName;
        this.requestDesc = requestDesc;
        this.requestPath = requestPath;
        this.processingTimeMillis = processingTimeMillis;
        this.exceptionInfo = exceptionInfo;
        this.requestParams = requestParams;
    }

    /**
     * The codes are 0, 1 and 3. No constant has 2, so getChannel(2) throws
     * IllegalArgumentException.
     */
    public enum Channel {
        /**
         * 渠道
         */
        BUSINESS("BCRM",0), TENANT("商户",1), CLIENT("客户端",3);

        /**
         * This public field holds the display label, while Enum.name() still returns the constant
         * identifier, for example BUSINESS.
         */
        public final String name;
        public final int value;

        Channel(String name, int value) {
            this.name = name;
            this.value = value;
        }

        /**
         * channel渠道 返回枚举
         * @param channel 渠道类型
         */
        public static Channel getChannel(int channel){
            Validate.notNull(channel);
            // Scans the constants in order and returns the first whose value equals the code. An
            // unmatched code falls through to the exception.
            for (Channel channels : Channel.values()) {
                if(channels.value == channel){
                    return channels;
                }
            }
            throw new IllegalArgumentException("用户不存在");
        }

    }

    public enum Status {
        /**
         * 日志状态
         */
        SUCCESS("成功",0), FAILER("失败",1);

        public final String name;
        public final int value;

        Status(String name, int value) {
            this.name = name;
            this.value = value;
        }

        public static Status getStatus(int currentStatus){
            Validate.notNull(currentStatus);
            for (Status status : Status.values()) {
                if(status.value == currentStatus){
                    return status;
                }
            }
            throw new IllegalArgumentException("状态为空");
        }

    }
}
