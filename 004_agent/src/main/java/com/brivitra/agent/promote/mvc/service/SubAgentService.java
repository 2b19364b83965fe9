package com.brivitra.agent.promote.mvc.service;

import com.brivitra.agent.promote.mvc.service.command.SubAgentVO;
import com.brivitra.agent.promote.mvc.service.request.SubAgentChkPerServiceRequest;
import com.brivitra.agent.promote.mvc.service.request.SubAgentServiceIdPassRequest;
import com.brivitra.agent.promote.mvc.service.request.SubAgentServiceIdScopeRequest;
import com.brivitra.agent.promote.mvc.service.request.SubAgentServiceProScopeRequest;
import com.brivitra.agent.promote.mvc.service.request.SubAgentUpdateServiceRequest;

import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * 下级代理商管理
 *
 */
@RequestMapping("/business-sub-agent-service")
public interface SubAgentService {

    /**
     * 创建下级代理商
     *
     * @param subAgentVO 下级代理商请求信息
     */
    @Transactional
    @RequestMapping(value = "/create",method = RequestMethod.POST)
    String create(SubAgentVO subAgentVO);

    /**
     * 修改下级代理商
     *
     * @param subAgentUpdateRequest 下级代理商修改请求
     */
    @Transactional
    @RequestMapping(value = "/update",method = RequestMethod.POST)
    String update(SubAgentUpdateServiceRequest subAgentUpdateRequest);

    /**
     * 检测权限
     *
     * @param request
     */
    @RequestMapping(value = "/check-permission",method = RequestMethod.POST)
    void checkPermission(SubAgentChkPerServiceRequest request);

    /**
     * 提交审核
     *
     * @param request 提交审核请求
     */
    @RequestMapping(value = "/submit-audit",method = RequestMethod.POST)
    String submitAudit(SubAgentServiceIdScopeRequest request);

    /**
     * 代理商审核
     *
     * @param request
     */
    @Transactional
    @RequestMapping(value = "/audit",method = RequestMethod.POST)
    String audit(SubAgentServiceIdPassRequest request);

    /**
     * 删除代理商
     *
     * @param request 删除代理商请求
     */
    @Transactional
    @RequestMapping(value = "/delete-sub-agent",method = RequestMethod.POST)
    String deleteSubAgent(SubAgentServiceIdScopeRequest request);

    /**
     * 设置分润
     *
     * @param request 设置分润请求
     */
    @RequestMapping(value = "/set-prorata",method = RequestMethod.POST)
    String setProrata(SubAgentServiceProScopeRequest request);

}
