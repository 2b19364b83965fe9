/*
 * Plain Lombok bean pairing a locally held code with a user-entered code; either may be null.
 */
package com.brivitra.agent.promote.ddd.application.request;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 用户应用层
 * 查询验证码
 */
@AllArgsConstructor
@Data
@NoArgsConstructor
public class UserApplicationIsCodeRequest {

    private String localCode;
    private String inputCode;
}
