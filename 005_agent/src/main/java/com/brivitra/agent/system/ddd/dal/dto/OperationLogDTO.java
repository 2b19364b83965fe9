/*
 * Lombok bean for one logged request. Channel and status are kept as raw Integer codes, and the
 * timing is a Long in milliseconds. Every field is a wrapper type, so it can be null.
 */
package com.brivitra.agent.system.ddd.dal.dto;

import java.util.Date;
import lombok.Data;

/**
 * One logged request.
 */
@Data
public class OperationLogDTO {
    private Long id;
    private String accountName;
    private Date operTime;
    private String ip;
    private Integer channel;
    private Integer status;
    private String userName;
    private String requestDesc;
    private String requestPath;
    private Long processingTimeMillis;
    private String exceptionInfo;
    private String requestParams;
}
