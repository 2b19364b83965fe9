/*
 * Login request command bundling credential, SMS-code and token-verification inputs, plus a login
 * mode string and a new-account flag, with Lombok-generated accessors.
 */
package com.brivitra.agent.promote.ddd.domain.service.command;

import lombok.Getter;
import lombok.Setter;

/**
 * Description: 用户登录
 */
@Getter
@Setter
public class UserLogin {
    //登陆方式
    private String loginFlag;
    //用户名
    private String username;
    //密码
    private String password;
    //短信
    private String code;
    //阿里token
    private String afsScene;
    private String afsToken;
    private String csessionid;
    private String sig;
    //是否新账户
    private Boolean isNew;
}
