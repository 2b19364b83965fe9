/*
 * Declares POST endpoints for user accounts. It covers fetching the current user's information
 * with refresh control, a selective update that returns the affected row count, two ways to create
 * a user, and username generation. It also offers lookups by username and by role code, plus the
 * list of third-party applications. Users travel as the platform InUser type, and getApplist
 * returns the AppOutApplication entries managed through AppOutApplicationConfService.
 */
package com.brivitra.agent.business.mvc.service;

import com.brivitra.agent.business.mvc.service.dto.AppOutApplication;
import com.brivitra.agent.business.mvc.service.dto.UserInfoResponse;
import com.brivitra.agent.business.mvc.service.request.CurrentUserInfoReq;
import com.brivitra.agent.business.mvc.service.request.UserServiceInPutRequest;
import com.brivitra.agent.business.mvc.service.request.UserServiceInPutRoleCodeRequest;
import com.brivitra.agent.business.mvc.service.request.UserServiceRequest;
import com.brivitra.agent.business.mvc.service.request.UserServiceSRequest;
import com.brivitra.partner.platform.model.InUser;

import java.util.List;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * createUser is overloaded: Java picks the version by argument type, UserServiceRequest or
 * UserServiceSRequest, while over HTTP the two are told apart only by path, /create-user versus
 * /create-user-s. genericUsername and getApplist take no argument.
 */
@RequestMapping("/business-user-service")
public interface UserService {

    /**
     * 获取当前用户信息并控制刷新
     * @param currentUserInfoReq 入参
     * @return userInfoResponse
     */
    @RequestMapping(value = "/get-current-user-info-and-refresh", method = RequestMethod.POST)
    UserInfoResponse getCurrentUserInfoAndRefresh(CurrentUserInfoReq currentUserInfoReq);

    /**
     * 选择性更新
     * @param inUser 修改对象
     * @return 更新的条数
     */
    @RequestMapping(value = "/update-by-id-selective", method = RequestMethod.POST)
    int updateByIdSelective(InUser inUser);

    /**
     * 创建用户
     *@param userServiceRequest
     * @return inUser
     */
    @RequestMapping(value = "/create-user", method = RequestMethod.POST)
    InUser createUser(UserServiceRequest userServiceRequest);

    /**
     * 创建一个 一般用户
     * @param userServiceSRequest
     * @return inUser
     */
    @RequestMapping(value = "/create-user-s", method = RequestMethod.POST)
    InUser createUser(UserServiceSRequest userServiceSRequest);

    /**
     * 生成用户名
     * @return string
     */
    @RequestMapping(value = "/generic-username", method = RequestMethod.POST)
    String genericUsername();

    /**
     * 通过用户名查询
     * @param userServiceInPutRequest
     * @return inUser
     */
    @RequestMapping(value = "/find-by-user-name", method = RequestMethod.POST)
    InUser findByUserName(UserServiceInPutRequest userServiceInPutRequest);

    /**
     * 根据角色code查询用户
     * @param userServiceInPutRoleCodeRequest
     * @return list
     */
    @RequestMapping(value = "/find-by-role-code", method = RequestMethod.POST)
    List<InUser> findByRoleCode(UserServiceInPutRoleCodeRequest userServiceInPutRoleCodeRequest);

    /**
     * 获取第三方应用列表
     * @return list
     */
    @RequestMapping(value = "/get-out-app-list", method = RequestMethod.POST)
    List<AppOutApplication> getApplist();
}
