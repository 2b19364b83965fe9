package com.brivitra.agent.promote.mvc.service;

import com.brivitra.agent.promote.mvc.command.AgentVO;
import com.brivitra.agent.promote.mvc.dao.AgentInfoResponse;
import com.brivitra.agent.promote.mvc.service.condition.AgentQuery;
import com.brivitra.agent.promote.mvc.service.dto.PageResult;
import com.brivitra.agent.promote.mvc.service.request.AgentServiceAgentExistsRequest;
import com.brivitra.agent.promote.mvc.service.request.AgentServiceAgentIdRequest;
import com.brivitra.agent.promote.mvc.service.request.AgentServiceAuditRequest;
import com.brivitra.agent.promote.mvc.service.request.AgentServiceChekExistsRequest;
import com.brivitra.agent.promote.mvc.service.request.AgentServiceConTactPhRequest;
import com.brivitra.agent.promote.mvc.service.request.AgentServiceDeleteRequest;
import com.brivitra.agent.promote.mvc.service.request.AgentServiceIdRequest;
import com.brivitra.agent.promote.mvc.service.request.AgentServiceRequest;
import com.brivitra.partner.platform.model.InAgent;
import com.brivitra.partner.platform.model.InAgentManager;

import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * 代理商主体
 *
 */
@RequestMapping("/business-agent-service")
public interface AgentService {

    /**
     * 条件查询代理商列表
     *
     * @param condition
     * @return
     */
    @RequestMapping(value = "/search-agent-list",method = RequestMethod.POST)
    PageResult searchAgentList(AgentQuery condition);

    /**
     * 查询代理商信息
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "/search-agent-info",method = RequestMethod.POST)
    AgentInfoResponse searchAgentInfo(AgentServiceRequest request);

    /**
     * 创建代理商
     *
     * @param agentVo 代理商创建
     */
    @Transactional
    @RequestMapping(value = "/create-agent",method = RequestMethod.POST)
    String createAgent(AgentVO agentVo);

    /**
     * 更新代理商
     *
     * @param agentVo 代理商更新
     */
    @Transactional
    @RequestMapping(value = "/update-agent",method = RequestMethod.POST)
    String updateAgent(AgentVO agentVo);

    /**
     * 检测名字或者邮箱是否已经存在
     *
     * @param checkExistsRequest 代理商验证
     */
    @RequestMapping(value = "/check-exists",method = RequestMethod.POST)
    boolean checkExists(AgentServiceChekExistsRequest checkExistsRequest);

    /**
     * 提交审核
     *
     * @param request 代理商审核
     */
    @RequestMapping(value = "/submit-audit",method = RequestMethod.POST)
    String submitAudit(AgentServiceAgentIdRequest request);

    /**
     * 审核代理商
     *
     * @param request
     * @return
     */
    @Transactional
    @RequestMapping(value = "/audit",method = RequestMethod.POST)
    String audit(AgentServiceAuditRequest request);

    /**
     * 删除物理代理商
     *
     * @param request
     * @return
     */
    @Transactional
    @RequestMapping(value = "/delete",method = RequestMethod.POST)
    String delete(AgentServiceDeleteRequest request);

    /**
     * 选择性插入代理商
     *
     * @param agent          代理商
     * @return
     */
    @RequestMapping(value = "/insert-selective" ,method = RequestMethod.POST)
    int insertSelective(InAgent agent);
    /**
     * 将用户包装到代理商中
     *
     * @param agent         代理商
     * */
    @RequestMapping(value = "/wrap-manager-with-agent",method = RequestMethod.POST)
    InAgentManager wrapManagerWithAgent(InAgent agent);

    /**
     * 代理商是否存在
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "/agent-is-exists",method = RequestMethod.POST)
    boolean agentIsExists(AgentServiceAgentExistsRequest request);

    /**
     * 根据联系电话判断代理商是否存在
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "/agent-is-exists-by-contact-phone",method = RequestMethod.POST)
    boolean agentIsExistsByContactPhone(AgentServiceConTactPhRequest request);

    /**
     * 根据ID选择性更新代理商
     *
     * @param agent
     * @return
     */
    @RequestMapping(value = "/update-by-id-selective",method = RequestMethod.POST)
    int updateByIdSelective(InAgent agent);

    /**
     * 根据ID查询代理商
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "/select-by-id",method = RequestMethod.POST)
    InAgent selectById(AgentServiceIdRequest request);
}
