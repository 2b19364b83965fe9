package com.brivitra.agent.qrcode.mvc.dto;

import lombok.Data;

/**
 * StoreUserDTO 门店用户信息
 */
@Data
public class StoreUserDTO {

    /**
     * 门店用户id
     */
    private Long storeUserId;
    /**
     * 门店用户名
     */
    private String storeUserName;

}
