/*
 * Records one handled request as an entity: account and user names, time, IP, channel, outcome,
 * path, description, parameters, processing time and any exception text. Every field is set once
 * in the constructor and read through Lombok getters, with no setters. The nested Channel and
 * Status enums pair a display name with an int code, and their lookup methods turn a code back
 * into a constant or throw when none matches.
 */
package com.brivitra.agent.system.ddd.domain.model;

import com.brivitra.dddbase.Entity;

import java.util.Date;

import lombok.Getter;

import org.apache.commons.lang3.Validate;

@Getter
public class OperationLog extends Entity<OperationLogId> {

    /**
     * 操作账号名称
     */
    private String accountName;
    /**
     * 操作时间
     */
    private Date operTime;
    /**
     * 操作IP
     */
    private String ip;
    /**
     * 请求渠道
     */
    private Channel channel;
    /**
     * 请求结果
     */
    private Status status;
    /**
     * 操作用户名称
     */
    private String userName;
    /**
     * 描述
     */
    private String requestDesc;
    /**
     * 请求路径
     */
    private String requestPath;
    /**
     * 处理时间(毫秒数)
     */
    private Long processingTimeMillis;
    /**
     * 异常信息
     */
    private String exceptionInfo;
    /**
     * 请求参数
     */
    private String requestParams;

    /**
     * Codes are 0, 1 and 3; code 2 matches no constant and is rejected by getChannel.
     */
    public enum Channel {

        BUSINESS("BCRM",0),
        TENANT("商户",1),
        CLIENT("客户端",3);

        public final String name;
        public final int value;

        Channel(String name, int value) {
            this.name = name;
            this.value = value;
        }

        /**
         * Linear scan comparing codes; an unmatched code, such as 2, throws
         * IllegalArgumentException.
         */
        public static Channel getChannel(int channel) {
            Validate.notNull(channel);
            for (Channel channels : values()) {
                if (channels.value == channel) {
                    return channels;
                }
            }
            throw new IllegalArgumentException("用户不存在");
        }
    }

    public enum Status {
        SUCCESS("成功", 0),
        FAILER("失败", 1);

        public final String name;
        public final int value;

        Status(String name, int value) {
            this.name = name;
            this.value = value;
        }

        /**
         * Maps 0 to SUCCESS and 1 to FAILER; any other code throws IllegalArgumentException.
         */
        public static Status getStatus(int status) {
            Validate.notNull(status);
            for (Status statues : values()) {
                if (statues.value == status) {
                    return statues;
                }
            }
            throw new IllegalArgumentException("状态为空");
        }
    }

    /**
     * Sets every field but the entity id, with no null checks; the enums arrive already resolved,
     * so raw int codes must be converted beforehand, e.g. through getChannel and getStatus.
     */
    public OperationLog(String accountName, Date operTime, String ip, Channel channel
    , Status status, String userName, String requestDesc
    , String requestPath, Long processingTimeMillis, String exceptionInfo
    , String requestParams) {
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
}
