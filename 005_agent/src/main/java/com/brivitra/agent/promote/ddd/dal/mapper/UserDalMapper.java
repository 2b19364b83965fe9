/*
 * User queries keyed by user id or username: component lists, profile info, login info, and the
 * phone record for a username.
 */
package com.brivitra.agent.promote.ddd.dal.mapper;

import com.brivitra.agent.promote.ddd.dal.dto.UserComponentDTO;
import com.brivitra.agent.promote.ddd.dal.dto.UserComponentListDTO;
import com.brivitra.agent.promote.ddd.dal.dto.UserFindPhone;
import com.brivitra.agent.promote.ddd.dal.dto.UserInfoMationDTO;
import com.brivitra.agent.promote.ddd.dal.dto.UserLoginInfoDTO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface UserDalMapper {

    List<UserComponentListDTO> userComponentListByUserId(@Param("userId") Long userId);

    List<UserComponentDTO> selectUserComponentListForPc(@Param("id") Long id);

    UserInfoMationDTO selectUserInfo(Long userId);

    /**
     * Shares its name with UserDalDomainMapper.selectLoginUserInfo but takes a username String
     * instead of a Long user id.
     */
    UserLoginInfoDTO selectLoginUserInfo(String username);

    UserFindPhone getPhoneByUsername(String username);
}
