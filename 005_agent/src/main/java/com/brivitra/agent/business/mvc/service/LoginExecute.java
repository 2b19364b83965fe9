package com.brivitra.agent.business.mvc.service;

import com.brivitra.agent.business.mvc.service.command.LoginVO;
import com.brivitra.agent.common.domain.application.dto.UserInfoDTO;

/**
 * 登录成功后处理接口
 */
@Deprecated
public interface LoginExecute {
    /**
     * 登录成功后操作
     * @param isOld 是否旧版本
     * @return
     */
    String successExecute(UserInfoDTO userInfoDto, LoginVO loginVo, boolean isOld);

    /**
     * 登录失败后操作
     * @param username
     */
    void failureExecute(String username);
}
