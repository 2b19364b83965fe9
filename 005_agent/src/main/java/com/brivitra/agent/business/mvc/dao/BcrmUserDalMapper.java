/*
 * User mapper returning UserInfoDTO views by credentials, user id or phone, plus raw user rows for
 * a role code.
 */
package com.brivitra.agent.business.mvc.dao;

import com.brivitra.agent.common.domain.application.dto.UserInfoDTO;
import com.brivitra.partner.platform.dao.InUserMapper;
import com.brivitra.partner.platform.model.InUser;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface BcrmUserDalMapper extends InUserMapper {

    /**
     * The second argument is bound under the name password, so the mapping must refer to username
     * and password.
     */
    UserInfoDTO login(@Param("username") String username, @Param("password") String encodePassword);

    UserInfoDTO selecByUserId(long userId);

    /**
     * 根据手机查询用户信息
     * @param phone 手机
     * @return
     */
    UserInfoDTO selectByMobilePhone(@Param("phone") String phone);

    List<InUser> selectByRoleCode(String roleCode);

}
