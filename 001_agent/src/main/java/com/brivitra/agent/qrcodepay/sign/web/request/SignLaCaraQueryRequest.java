/*
 * Carries the merchant-name and sub-agent-id filters for a paged query, with Lombok accessors.
 */
package com.brivitra.agent.qrcodepay.sign.web.request;

import com.brivitra.commons.request.PageRequest;
import lombok.Data;

/**
 * 拉卡拉进件查询
 */
@Data
public class SignLaCaraQueryRequest extends PageRequest {
    private String merchantName;
    private Long subAgentId;
}
