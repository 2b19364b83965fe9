/*
 * Queries for users and merchant users, covering login and profile views. They include login info
 * by user id, openid and username checks that return int results, login by username and password,
 * component lists, and personal detail lookups for two contexts.
 */
package com.brivitra.agent.promote.ddd.dal.mapper;

import com.brivitra.agent.promote.ddd.dal.dto.UserComponentDTO;
import com.brivitra.agent.promote.ddd.dal.dto.UserLoginInfoDTO;
import com.brivitra.agent.promote.ddd.dal.dto.MerchantUserInfoDTO;
import com.brivitra.agent.promote.ddd.dal.dto.PrivilegesMerchantUserDTO;
import com.brivitra.agent.promote.ddd.dal.dto.SearchMyDetailsDTO;
import com.brivitra.agent.promote.ddd.dal.dto.UserLoginDTO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface UserDalDomainMapper {

    UserLoginInfoDTO selectLoginUserInfo(Long userId);

    int checkMerchantUserOpenid(String openid);

    /**
     * Takes an id beside the username. checkMerchantUsername below takes a similar pair in the
     * opposite order under other keys (merchantUserId, name) and returns Integer, so the two calls
     * are not interchangeable.
     */
    int checkMerchantUserName(@Param("username") String username, @Param("id") Long id);

    PrivilegesMerchantUserDTO queryMerchantUser(Long userId);

    UserLoginDTO login(@Param("username") String username, @Param("password")String password);

    List<UserComponentDTO> merchantUserComponentList(@Param("userId") Long userId);

    MerchantUserInfoDTO getMyInfo(@Param("userId") Long userId);

    SearchMyDetailsDTO searchMyDetails(Long id);

    /**
     * Has the same argument and return type as searchMyDetails; MyBatis binds each one to its own
     * statement by method name.
     */
    SearchMyDetailsDTO storeSearchMyDetails(Long id);

    Integer checkMerchantUsername(@Param("merchantUserId")Long merchantUserId, @Param("name")String name);
}
