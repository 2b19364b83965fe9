/*
 * Declares user lookups: permission component lists, user and merchant profile data, login info,
 * and phone numbers keyed by user name, plus several map and list queries. Most methods take
 * UserQueryRequest or UserNameRequest. The map and list queries take their own request types and
 * return a raw Map or List. All are POST routes under one prefix, with no shared state or call
 * order.
 */
package com.brivitra.agent.promote.ddd.query;

import com.brivitra.agent.promote.ddd.dal.dto.MerchantUserInfoDTO;
import com.brivitra.agent.promote.ddd.dal.dto.SearchMyDetailsDTO;
import com.brivitra.agent.promote.ddd.dal.dto.UserComponentDTO;
import com.brivitra.agent.promote.ddd.dal.dto.UserComponentListDTO;
import com.brivitra.agent.promote.ddd.dal.dto.UserFindPhone;
import com.brivitra.agent.promote.ddd.dal.dto.UserInfoDTO;
import com.brivitra.agent.promote.ddd.dal.dto.UserLoginInfoDTO;
import com.brivitra.agent.promote.ddd.query.dto.MerchantInfoDTO;
import com.brivitra.agent.promote.ddd.query.request.QueryForMapRandomReq;
import com.brivitra.agent.promote.ddd.query.request.QueryForMapUserReq;
import com.brivitra.agent.promote.ddd.query.request.QueryParentIdReq;
import com.brivitra.agent.promote.ddd.query.request.QueryUserListReq;
import com.brivitra.agent.promote.ddd.query.request.UserNameRequest;
import com.brivitra.agent.promote.ddd.query.request.UserQueryRequest;

import java.util.List;
import java.util.Map;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@RequestMapping(value = "/business-user-query")
public interface UserQuery {

    /*
    *获取当前用户的权限组件列表
     */
    @RequestMapping(value = "/select-user-componentlist", method = RequestMethod.POST)
    List<UserComponentListDTO> selectUserComponentList(UserQueryRequest query);

    /*
    *获取当前用户的权限组件列表(pc端)
     */
    @RequestMapping(value = "/select-user-componentlist-for-pc", method = RequestMethod.POST)
    List<UserComponentDTO> selectUserComponentListForPc(UserQueryRequest query);

    /*
    *根据用户id获取商户用户信息
     */
    @RequestMapping(value = "/select-user-info", method = RequestMethod.POST)
    UserInfoDTO selectUserInfo(UserQueryRequest query);

    /*
    * 根据商户用户名获取登陆用户信息
     */
    @RequestMapping(value = "/select-login-user-info", method = RequestMethod.POST)
    UserLoginInfoDTO selectLoginUserInfo(UserNameRequest query);

    /*
    *获取用户的手机号
     */
    @RequestMapping(value = "/select-user-phone", method = RequestMethod.POST)
    UserFindPhone selectUserPhone(UserNameRequest query);

    /**
     * Same UserQueryRequest input as selectUserInfo, but returns MerchantUserInfoDTO.
     */
    @RequestMapping(value = "/get-my-info", method = RequestMethod.POST)
    MerchantUserInfoDTO getMyInfo(UserQueryRequest query);


    /**
     * Returns MerchantInfoDTO from the query dto package, unlike the dal dto types its neighbours
     * return.
     */
    @RequestMapping(value = "/get-merchant-info", method = RequestMethod.POST)
    MerchantInfoDTO getMerchantInfo(UserQueryRequest query);

    /*
    *根据商户用户名获取手机号
     */
    @RequestMapping(value = "/get-phone-by-username", method = RequestMethod.POST)
    String getPhoneByUsername(UserNameRequest query);

    /**
     * Another profile-style lookup on UserQueryRequest; callers choose among getMyInfo,
     * getMerchantInfo and this one by the DTO they need.
     */
    @RequestMapping(value = "/search-my-details", method = RequestMethod.POST)
    SearchMyDetailsDTO searchMyDetails(UserQueryRequest query);

    /**
     * Raw Map result, so neither keys nor value types are checked and callers must cast each
     * entry; it shares QueryForMapUserReq with queryForMapName.
     */
    @RequestMapping(value = "/query-for-map-userid", method = RequestMethod.POST)
    Map queryforMapuserId(QueryForMapUserReq query);

    /**
     * Same raw-Map shape as queryforMapuserId, driven by QueryForMapRandomReq instead.
     */
    @RequestMapping(value = "/query-for-map-randomid", method = RequestMethod.POST)
    Map queryformapRandom(QueryForMapRandomReq query);

    /**
     * Raw List with no element type, so callers must cast each element.
     */
    @RequestMapping(value = "/query-parent-info", method = RequestMethod.POST)
    List queryParent(QueryParentIdReq query);

    /**
     * Also a raw List; element casts fall to the caller.
     */
    @RequestMapping(value = "/query-user-list", method = RequestMethod.POST)
    List queryUserList(QueryUserListReq query);

    /**
     * Same request type as queryforMapuserId but a separate route. The method names differ in
     * case, so callers rely on the path string, not the name.
     */
    @RequestMapping(value = "/query-for-map-name", method = RequestMethod.POST)
    Map queryForMapName(QueryForMapUserReq query);
}
