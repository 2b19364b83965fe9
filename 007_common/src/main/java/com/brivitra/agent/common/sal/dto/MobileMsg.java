package com.brivitra.agent.common.sal.dto;

import lombok.Data;

/**
 * One queued text message: template type, receiving number, template parameters (JSON) and the
 * message values.
 */
@Data
public class MobileMsg {

    private Integer type;
    private String rec_num;
    private String sms_param;
    private String[] message;
}
