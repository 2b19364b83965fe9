package com.brivitra.agent.system.ddd.application.command;

import java.util.Date;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * One request to record in the operation log; channel and status are the raw codes.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class OperationLogCommond {
    private Long id;
    private String accountName;
    private String mobilePhone;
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
