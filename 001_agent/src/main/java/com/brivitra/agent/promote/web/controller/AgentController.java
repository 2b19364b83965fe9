/*
 * Exposes the agent HTTP endpoints under the "agent" path as a Spring REST controller, and every
 * handler is marked with @Login and a @Permissions code. Read handlers turn a request body into a
 * condition object, copy paging from its Page through PageUtils, add ids taken from the
 * HttpSession through the inherited getUser and getManagerId, call one of the four query services,
 * and map the returned DTOs into response objects that ResponseUtils wraps. Write handlers build a
 * command in the same way and hand it to AgentApplication. Handlers ending in "-all" add no
 * session scope, while the "-self" handlers and some customer-service ones add the session manager
 * id. The agentConvert field and convertAgentInfoResponse are the shared mapping steps.
 */
package com.brivitra.agent.promote.web.controller;

import com.brivitra.agent.base.web.controller.BaseController;
import com.brivitra.agent.base.web.interceptor.Login;
import com.brivitra.agent.base.web.interceptor.Permissions;
import com.brivitra.agent.common.validate.group.GroupAudit;
import com.brivitra.agent.common.validate.group.GroupCreate;
import com.brivitra.agent.common.validate.group.GroupUpdate;
import com.brivitra.agent.promote.ddd.application.AgentApplication;
import com.brivitra.agent.promote.ddd.application.command.BindCustomerCommand;
import com.brivitra.agent.promote.ddd.application.command.CreateAgentCommand;
import com.brivitra.agent.promote.ddd.application.command.UpdateAgentCommand;
import com.brivitra.agent.promote.ddd.dal.condition.AgentCondition;
import com.brivitra.agent.promote.ddd.dal.condition.AgentCustomerSearchCondition;
import com.brivitra.agent.promote.ddd.dal.condition.AgentCustomerSelfSearchCondition;
import com.brivitra.agent.promote.ddd.dal.condition.AgentManagerCondition;
import com.brivitra.agent.promote.ddd.dal.condition.AgentMerchantCondition;
import com.brivitra.agent.promote.ddd.dal.dto.AgentCustomerDetailDTO;
import com.brivitra.agent.promote.ddd.dal.dto.AgentDTO;
import com.brivitra.agent.promote.ddd.dal.dto.AgentDetailDTO;
import com.brivitra.agent.promote.ddd.dal.dto.AgentManagerDTO;
import com.brivitra.agent.promote.ddd.dal.dto.AgentMerchantDTO;
import com.brivitra.agent.promote.ddd.dal.dto.SubAgentDTO;
import com.brivitra.agent.promote.ddd.domain.model.Level;
import com.brivitra.agent.promote.ddd.domain.model.Manager;
import com.brivitra.agent.promote.ddd.domain.model.PromoteStatus;
import com.brivitra.agent.promote.ddd.domain.model.Sex;
import com.brivitra.agent.promote.ddd.query.AgentCustomerQuery;
import com.brivitra.agent.promote.ddd.query.AgentManagerQuery;
import com.brivitra.agent.promote.ddd.query.AgentMerchantQuery;
import com.brivitra.agent.promote.ddd.query.AgentQuery;
import com.brivitra.agent.promote.web.controller.exception.AgentCheckException;
import com.brivitra.agent.promote.web.request.AgentCustomerSearchQueryRequest;
import com.brivitra.agent.promote.web.request.AgentFormRequest;
import com.brivitra.agent.promote.web.request.AgentManagerQueryRequest;
import com.brivitra.agent.promote.web.request.AgentMerchantQueryRequest;
import com.brivitra.agent.promote.web.request.AgentQueryRequest;
import com.brivitra.agent.promote.web.response.AgentInfoResponse;
import com.brivitra.agent.promote.web.response.AgentManagerResponse;
import com.brivitra.agent.promote.web.response.AgentMerchantResponse;
import com.brivitra.agent.promote.web.response.AgentResponse;
import com.brivitra.agent.promote.web.response.SubAgentCommonsResponse;
import com.brivitra.agent.base.web.common.BeanUtils;
import com.brivitra.commons.PageUtils;
import com.brivitra.commons.page.PagingResult;
import com.brivitra.commons.request.Page;
import com.brivitra.commons.response.Response;
import com.brivitra.commons.response.ResponseUtils;

import java.util.List;
import java.util.Objects;
import java.util.function.BiConsumer;

import javax.servlet.http.HttpSession;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Describe 区域代理
 */
@RestController
@RequestMapping("agent")
public class AgentController extends BaseController {
    /**
     * agentQuery serves agent lists and details, and the other query fields serve the manager,
     * merchant and customer-service views. agentApplication is the only dependency that receives
     * write commands.
     */
    private final AgentQuery agentQuery;
    private final AgentApplication agentApplication;
    private final AgentManagerQuery agentManagerQuery;
    private final AgentMerchantQuery agentMerchantQuery;
    private final AgentCustomerQuery agentCustomerQuery;

    /**
     * Constructor injection fills all five final fields once. The only other field, agentConvert,
     * is never reassigned.
     */
    @Autowired
    public AgentController(AgentQuery agentQuery, AgentApplication agentApplication,
                           AgentManagerQuery agentManagerQuery, AgentMerchantQuery agentMerchantQuery,
                           AgentCustomerQuery agentCustomerQuery) {
        this.agentQuery = agentQuery;
        this.agentApplication = agentApplication;
        this.agentManagerQuery = agentManagerQuery;
        this.agentMerchantQuery = agentMerchantQuery;
        this.agentCustomerQuery = agentCustomerQuery;
    }

    /**
     * Extra mapping step passed to BeanUtils.convertCollection by the six agent list endpoints. It
     * copies the raw status and level codes and adds their display names from PromoteStatus and
     * Level. If either lookup returns null, requireNonNull throws NullPointerException with the
     * given message, so a single row with an unmatched code fails the whole page instead of being
     * skipped.
     */
    private BiConsumer<AgentDTO, AgentResponse> agentConvert = (dto,resp) ->{
        resp.setStatus(dto.getStatus());
        resp.setLevel(dto.getLevel());
        resp.setStatusText((Objects.requireNonNull(PromoteStatus.getStatus(dto.getStatus()),"状态信息错误")).name);
        resp.setLevelText((Objects.requireNonNull(Level.getLevel(dto.getLevel()),"合作级别信息错误")).name);
    };

    /**
     * 系统运营商查询所有代理商列表
     */
    @RequestMapping(value = "/search-all" ,produces = "application/json")
    @Login 
    @Permissions("0001")
    public Response searchAll(@RequestBody AgentQueryRequest request){
        Page page = request.getPage();
        AgentQueryRequest.AgentCommon agentCommon = request.getAgentCommon();
        if (agentCommon!=null) {
            // A status of -1 is cleared to null before the bean copy, so the condition never
            // carries -1. For example, status -1 becomes null, while status 2 is copied unchanged.
            // agentCommon itself may be null, and it is then handed to convertBean as it is.
            if(agentCommon.getStatus()!=null&&agentCommon.getStatus()==-1){
                agentCommon.setStatus(null);
            }
        }
        AgentCondition agentCondition = new AgentCondition();
        // Paging is copied before the filter fields. The same page object is passed to successPage
        // at the end.
        PageUtils.copyPage(agentCondition, page);
        BeanUtils.convertBean(agentCommon,agentCondition,null);
        PagingResult<AgentDTO> pagingResult = agentQuery.searchAllAgentListForFacilitator(agentCondition);
        List<AgentDTO> items = pagingResult.getItems();
        List<AgentResponse> dataList = BeanUtils.convertCollection(items,AgentResponse.class,agentConvert);
        // Items are listed under the key "agentCommons", the same key the other agent list
        // endpoints use.
        return ResponseUtils.successPage(page, pagingResult, "agentCommons", dataList);
    }

    /**
     * 系统运营商创建代理商
     */
    @RequestMapping(value = "/create", produces = "application/json")
    @Login
    @Permissions("0002")
    public Response create(HttpSession session, @Validated(GroupCreate.class) @RequestBody AgentFormRequest request) throws Exception{
        // The lambda copies flag into status, but the switch below overwrites status in every
        // case, so only the switch decides the stored value.
        CreateAgentCommand createAgentCommand = new CreateAgentCommand();
        BeanUtils.convertBean(request.getAgentCommon(),createAgentCommand,(agentCommon,agentCommand)->{
            agentCommand.setStatus(agentCommon.getFlag());
        });
        // The agent id and manager id are set from the session after the copy, so the session
        // values win over any copied ones.
        createAgentCommand.setAgentId(getUser(session).getAgentId());
        createAgentCommand.setManagerId(getManagerId(session));
        // Flag 1 maps to PromoteStatus.CHEKING, and every other flag value maps to DISABLE. For
        // example, flag 0 stores DISABLE.value and flag 1 stores CHEKING.value.
        switch (request.getAgentCommon().getFlag()){
            case 1:{
                createAgentCommand.setStatus(PromoteStatus.CHEKING.value);
            }
            break;
            default:{
                createAgentCommand.setStatus(PromoteStatus.DISABLE.value);
            }
        }
        agentApplication.createAgentForAll(createAgentCommand);
        return ResponseUtils.success();
    }

    /**
     * 系统运营商编辑未提交审核的代理商信息
     */
    @RequestMapping(value = "edit-all", produces = "application/json")
    @Login 
    @Permissions("0003")
    public Response editAll(HttpSession session,@RequestBody @Validated(GroupUpdate.class) AgentFormRequest request) {
        // Uses the same build order as create: copy the form, then set the session ids, then call
        // updateAgentForAll. No status is derived here.
        UpdateAgentCommand updateAgentCommand = new UpdateAgentCommand();
        BeanUtils.convertBean(request.getAgentCommon(),updateAgentCommand,null);
        updateAgentCommand.setAgentId(getUser(session).getAgentId());
        updateAgentCommand.setManagerId(getManagerId(session));
        agentApplication.updateAgentForAll(updateAgentCommand);
        return ResponseUtils.success();
    }

    /**
     * 系统运营商删除未提交审核的代理商信息
     */
    @RequestMapping(value = "/delete-all", produces = "application/json")
    @Login
    @Permissions("0008")
    public Response deleteAll(Long id){
        // The id is a plain request parameter rather than part of a JSON body. It is passed on
        // without a null check.
        agentApplication.deleteAgentForAll(id);
        return ResponseUtils.success();
    }
    
    /**
     * 系统运营商提交待审核的资料信息、报备信息、账号信息、代理商费率
     */
    @RequestMapping(value = "/submit-to-audit-all", produces = "application/json")
    @Login 
    @Permissions("0011")
    public Response saveToAuditAll(Long id){
        // Uses the same id binding as deleteAll, and the id goes to checkingAgentForAll without a
        // null check.
        agentApplication.checkingAgentForAll(id);
        return ResponseUtils.success();
    }
    
    /**
     * 系统运营商通过、拒绝审核服务商的资料信息、报备信息、账号信息、代理商费率信息 、取消服务商的合同信息
     * 只能通过待审核的服务商
     */
    @RequestMapping(value = "/audit-all",produces = "application/json")
    @Login 
    @Permissions("0005")
    public Response auditAll(@RequestBody @Validated(GroupAudit.class) AgentFormRequest request){
        AgentFormRequest.AgentForm agentCommon = request.getAgentCommon();
        // The null check must come before the switch, because switching on a null Integer flag
        // would throw NullPointerException. A missing flag instead yields error code "000008".
        if(agentCommon.getFlag() ==null) {
            return ResponseUtils.error("000008", "参数缺失");
        }else{
            // Flag 0 calls checkSignForAll and flag 1 calls checkCancellationForAll, both with the
            // form's id. Any other value, such as 2, throws AgentCheckException instead of
            // returning an error response.
            switch (agentCommon.getFlag()) {
                case 0:
                    agentApplication.checkSignForAll(
                            request.getAgentCommon().getId());
                    break;
                case 1:
                    agentApplication.checkCancellationForAll(
                            request.getAgentCommon().getId());
                    break;
                default:
                    throw new AgentCheckException();
            }
        }
        return ResponseUtils.success();
    }

    /**
     * 系统运营商查看代理商的详细信息
     */
    @RequestMapping(value = "/info-all",produces = "application/json")
    @Login 
    @Permissions("0004")
    public Response agentInfoAll(Long id) {
        // If the query returns null, convertAgentInfoResponse also returns null, and the caller
        // receives a success response with a null payload.
        AgentDetailDTO agentInfo = agentQuery.getAgentDetailByAgentIdForAll(id);
        return ResponseUtils.success(convertAgentInfoResponse(agentInfo));
    }

    /**
     * Bean-copies a detail DTO into the response, then sets contact from name, contactPhone from
     * mobilePhone, and the display names for level and status. It returns null for null input. An
     * unmatched level or status code throws NullPointerException with the given message. It is
     * shared by agentInfoAll and agentInfoSelf.
     */
    private AgentInfoResponse convertAgentInfoResponse(AgentDetailDTO agentInfo){
        if(agentInfo==null){
            return null;
        }
        AgentInfoResponse agentInfoResponse = new AgentInfoResponse();
        BeanUtils.convertBean(agentInfo, agentInfoResponse, (info, resp) -> {
            resp.setContact(info.getName());
            resp.setContactPhone(info.getMobilePhone());
            resp.setStatus(info.getStatus());
            resp.setLevel(info.getLevel());
            resp.setLevelText((Objects.requireNonNull(Level.getLevel(info.getLevel()), "合作级别错误")).name);
            resp.setStatusText((Objects.requireNonNull(PromoteStatus.getStatus(info.getStatus()), "状态错误")).name);
        });
        return agentInfoResponse;
    }

    /**
     * 系统运营商查看下级代理商
     */
    @RequestMapping(value = "/sub-agent/search-all", produces = "application/json")
    @Login 
    @Permissions("0013")
    public Response subAgentSearchAll(@RequestBody AgentQueryRequest request) {
        // A missing agentCommon and a missing id both throw NullPointerException with the same
        // message. Only the id and the paging reach the condition, so other filter fields in
        // agentCommon are ignored here.
        Long id = Objects.requireNonNull(Objects.requireNonNull(request.getAgentCommon(), "运营商id不能为空").getId(), "运营商id不能为空");
        AgentCondition agentCondition = new AgentCondition();
        agentCondition.setId(id);
        PageUtils.copyPage(agentCondition, request.getPage());
        PagingResult<SubAgentDTO> subAgentPageResult = agentQuery.searchDetailSubAgentListForAll(agentCondition);
        // Each sub-agent row gets its status code and display name. An unmatched status code fails
        // the request through requireNonNull.
        List<SubAgentCommonsResponse> dataList = BeanUtils.convertCollection(subAgentPageResult.getItems(), SubAgentCommonsResponse.class, (info, resp) -> {
            resp.setStatus(info.getStatus());
            resp.setStatusText((Objects.requireNonNull(PromoteStatus.getStatus(info.getStatus()), "状态错误")).name);
        });
        return ResponseUtils.successPage(request.getPage(), subAgentPageResult, "agentCommons", dataList);
    }

    /**
     * Lists the merchants of the agent named by agentMchCommon.agentId, with no session scope.
     * agentMchCommon is dereferenced directly, so a body without it throws NullPointerException.
     * The mapping sets name from merchantName and contact from name.
     */
    @RequestMapping(value = "/merchant/search-all", produces = "application/json")
    @Login
    @Permissions("0014")
    public Response merchantSearchAll(@RequestBody AgentMerchantQueryRequest request){
        Page page = request.getPage();
        AgentMerchantCondition condition = new AgentMerchantCondition();
        PageUtils.copyPage(condition, page);
        condition.setAgentId(request.getAgentMchCommon().getAgentId());
        PagingResult<AgentMerchantDTO> pagingResult = agentMerchantQuery.selectMerchantByAgentIdForAll(condition);
        List<AgentMerchantResponse> dataList = BeanUtils.convertCollection(pagingResult.getItems(),AgentMerchantResponse.class,(info,resp) ->{
            resp.setName(info.getMerchantName());
            resp.setContact(info.getName());
        });
        return ResponseUtils.successPage(page, pagingResult, "agentMerchantCommons", dataList);
    }

    /**
     * Lists the managers of the given agent, with no session scope. agentManagerCommon is
     * dereferenced without a null check.
     */
    @RequestMapping(value = "/manager/search-all", produces = "application/json")
    @Login
    @Permissions("0015")
    public Response managerSearchAll(@RequestBody AgentManagerQueryRequest request){
        AgentManagerQueryRequest.AgentManagerCommon agentManagerCommon = request.getAgentManagerCommon();
        Page page = request.getPage();
        AgentManagerCondition condition = new AgentManagerCondition();
        PageUtils.copyPage(condition, page);
        condition.setAgentId(agentManagerCommon.getAgentId());
        PagingResult<AgentManagerDTO> agentManagerList = agentManagerQuery.getAgentManagerByAgentIdForAll(condition);
        List<AgentManagerResponse> respList = BeanUtils.convertCollection(agentManagerList.getItems(), AgentManagerResponse.class, (info, resp) -> {
            // The sex text uses the enum's name, but the status text uses Manager.Status's code.
            // Neither lookup is wrapped in requireNonNull, so a null lookup result throws
            // NullPointerException with no message.
            resp.setSexText(Sex.getSex(info.getSex()).name);
            resp.setStatusText(Manager.Status.getStatus(info.getStatus()).code);
        });
        return ResponseUtils.successPage(page, agentManagerList, "agentManagerCommons", respList);
    }




    /**
     * 运营商运营、审核代理商
     * 运营代理商的资料信息、报备信息、账号信息、代理商费率
     * 只能删除 未提交审核的代理商信息
     */

    /**
     * 系统运营商查询所有代理商列表(已签约)
     */
    @RequestMapping(value = "/search-signed" ,produces = "application/json")
    @Login 
    @Permissions("100007")
    public Response searchAllSigned(@RequestBody AgentQueryRequest request){
        // Unlike searchAll, this handler does not clear status -1, so -1 is copied into the
        // condition as given.
        Page page = request.getPage();
        AgentQueryRequest.AgentCommon agentCommon = request.getAgentCommon();
        AgentCondition agentCondition = new AgentCondition();
        PageUtils.copyPage(agentCondition, page);
        BeanUtils.convertBean(agentCommon,agentCondition,null);
        // The condition is built with the same steps as in searchAll, but the list comes from
        // searchAllSigningAgentListForFacilitator.
        PagingResult<AgentDTO> pagingResult = agentQuery.searchAllSigningAgentListForFacilitator(agentCondition);
        List<AgentDTO> items = pagingResult.getItems();
        List<AgentResponse> dataList = BeanUtils.convertCollection(items,AgentResponse.class,agentConvert);
        return ResponseUtils.successPage(page, pagingResult, "agentCommons", dataList);
    }

    /**
     * 系统运营商查询所有代理商列表(审核中)
     */
    @RequestMapping(value = "/search-audit" ,produces = "application/json")
    @Login 
    @Permissions("100008")
    public Response searchAllAudit(@RequestBody AgentQueryRequest request){
        // Works like searchAllSigned, with the list taken from
        // searchAllChekingAgentListForFacilitator and no clearing of status -1.
        Page page = request.getPage();
        AgentQueryRequest.AgentCommon agentCommon = request.getAgentCommon();
        AgentCondition agentCondition = new AgentCondition();
        PageUtils.copyPage(agentCondition, page);
        BeanUtils.convertBean(agentCommon,agentCondition,null);
        PagingResult<AgentDTO> pagingResult = agentQuery.searchAllChekingAgentListForFacilitator(agentCondition);
        List<AgentDTO> items = pagingResult.getItems();
        List<AgentResponse> dataList = BeanUtils.convertCollection(items,AgentResponse.class,agentConvert);
        return ResponseUtils.successPage(page, pagingResult, "agentCommons", dataList);
    }


    /**
     * 运营商查询所有代理商列表
     */
    @RequestMapping(value = "/search-self" ,produces = "application/json")
    @Login 
    @Permissions("0016")
    public Response searchSelf(HttpSession session, @RequestBody AgentQueryRequest request){
        Page page = request.getPage();
        AgentQueryRequest.AgentCommon agentCommon = request.getAgentCommon();
        // Applies the same -1 clearing as searchAll in a single condition. The short-circuit order
        // keeps getStatus() from being called on a null agentCommon.
        if (agentCommon!=null && agentCommon.getStatus()!=null && agentCommon.getStatus() == -1){
            agentCommon.setStatus(null);
        }
        AgentCondition agentCondition = new AgentCondition();
        PageUtils.copyPage(agentCondition, page);
        BeanUtils.convertBean(agentCommon,agentCondition,null);
        // The manager id is set after the bean copy, so the session value wins over any copied
        // one. Apart from the query method, this is the only difference from the condition that
        // searchAll builds.
        agentCondition.setManagerId(getManagerId(session));
        PagingResult<AgentDTO> pagingResult = agentQuery.searchAllSelfAgentList(agentCondition);
        List<AgentDTO> items = pagingResult.getItems();
        List<AgentResponse> dataList = BeanUtils.convertCollection(items,AgentResponse.class,agentConvert);
        return ResponseUtils.successPage(page, pagingResult, "agentCommons", dataList);
    }

    /**
     * 运营商查询所有代理商列表(已签约)
     */
    @RequestMapping(value = "/search-manager-signed" ,produces = "application/json")
    @Login
    @Permissions("0032")
    public Response searchAgentManagerSigned(HttpSession session, @RequestBody AgentQueryRequest request){
        // Works like searchSelf without the -1 clearing. The session manager id is set after the
        // copy, and the list comes from searchSignedSelfAgentList.
        Page page = request.getPage();
        AgentQueryRequest.AgentCommon agentCommon = request.getAgentCommon();
        AgentCondition agentCondition = new AgentCondition();
        PageUtils.copyPage(agentCondition, page);
        BeanUtils.convertBean(agentCommon,agentCondition,null);
        agentCondition.setManagerId(getManagerId(session));
        PagingResult<AgentDTO> pagingResult = agentQuery.searchSignedSelfAgentList(agentCondition);
        List<AgentDTO> items = pagingResult.getItems();
        List<AgentResponse> dataList = BeanUtils.convertCollection(items,AgentResponse.class,agentConvert);
        return ResponseUtils.successPage(page, pagingResult, "agentCommons", dataList);
    }

    /**
     * 运营商查询所有代理商列表(审核中)
     */
    @RequestMapping(value = "/search-manager-audit" ,produces = "application/json")
    @Login
    @Permissions("0032")
    public Response searchAgentManagerAudit(HttpSession session, @RequestBody AgentQueryRequest request){
        // Mirrors searchAgentManagerSigned and differs only in calling searchChekingSelfAgentList.
        Page page = request.getPage();
        AgentQueryRequest.AgentCommon agentCommon = request.getAgentCommon();
        AgentCondition agentCondition = new AgentCondition();
        PageUtils.copyPage(agentCondition, page);
        BeanUtils.convertBean(agentCommon,agentCondition,null);
        agentCondition.setManagerId(getManagerId(session));
        PagingResult<AgentDTO> pagingResult = agentQuery.searchChekingSelfAgentList(agentCondition);
        List<AgentDTO> items = pagingResult.getItems();
        List<AgentResponse> dataList = BeanUtils.convertCollection(items,AgentResponse.class,agentConvert);
        return ResponseUtils.successPage(page, pagingResult, "agentCommons", dataList);
    }

    /**
     * 运营商查看代理商的详细信息
     */
    @RequestMapping(value = "/info-self",produces = "application/json")
    @Login 
    @Permissions("0029")
    public Response agentInfoSelf(HttpSession session, Long id) {
        // Both the session manager id and the requested id go to the query, whereas agentInfoAll
        // passes the id alone. The result is mapped by convertAgentInfoResponse.
        AgentDetailDTO agentInfo = agentQuery.getAgentDetailByAgentIdForSelf(getManagerId(session), id);
        return ResponseUtils.success(convertAgentInfoResponse(agentInfo));
    }


    /**
     * 运营商编辑未提交审核的代理商信息
     */
    @RequestMapping(value = "edit-self",produces = "application/json")
    @ResponseBody
    @Login 
    @Permissions("0017")
    public Response editSelf(HttpSession session, @RequestBody @Validated(GroupUpdate.class) AgentFormRequest agentFormRequest) {
        // Follows the same steps as editAll but is routed to updateAgentForSelf. The response is a
        // success with an explicit null payload.
        UpdateAgentCommand updateAgentCommand = new UpdateAgentCommand();
        BeanUtils.convertBean(agentFormRequest.getAgentCommon(),updateAgentCommand,null);
        updateAgentCommand.setAgentId(getUser(session).getAgentId());
        updateAgentCommand.setManagerId(getManagerId(session));
        agentApplication.updateAgentForSelf(updateAgentCommand);
        return ResponseUtils.success(null);
    }

    /**
     * 运营商删除未提交审核的代理商信息
     */
    @RequestMapping(value = "/delete-self",produces = "application/json")
    @Login 
    @Permissions("0019")
    public Response deleteSelf(HttpSession session, Long id){
        // The session manager id is passed along with the agent id, so deleteAgentForSelf receives
        // both, whereas deleteAgentForAll gets only the id.
        Long managerId = getManagerId(session);
        agentApplication.deleteAgentForSelf(managerId, id);
        return ResponseUtils.success();
    }

    /**
     * 运营商提交待审核的代理商的资料信息、报备信息、账号信息、代理商费率信息
     */
    @RequestMapping(value = "/submit-to-audit-self",produces = "application/json")
    @Login 
    @Permissions("0022")
    public Response saveToAuditSelf(HttpSession session, Long id){
        // Works like deleteSelf, handing the manager id and the agent id to checkingAgentForSelf.
        Long managerId = getManagerId(session);
        agentApplication.checkingAgentForSelf(managerId, id);
        return ResponseUtils.success();
    }

    /**
     * 运营商查看下级代理商
     */
    @RequestMapping(value = "/sub-agent/search-self",produces = "application/json")
    @Login
    @Permissions("0023")
    public Response subAgentSearchSelf(HttpSession session, @RequestBody AgentQueryRequest request) {
        // Works like subAgentSearchAll, and also puts the session manager id into the condition
        // before the self query runs. A missing agentCommon or id throws the same
        // NullPointerException.
        Long id = Objects.requireNonNull(Objects.requireNonNull(request.getAgentCommon(), "运营商id不能为空").getId(), "运营商id不能为空");
        AgentCondition agentCondition = new AgentCondition();
        agentCondition.setId(id);
        agentCondition.setManagerId(getManagerId(session));
        PageUtils.copyPage(agentCondition, request.getPage());
        PagingResult<SubAgentDTO> subAgentPageResult = agentQuery.searchDetailSubAgentListForSelf(agentCondition);
        List<SubAgentCommonsResponse> dataList = BeanUtils.convertCollection(subAgentPageResult.getItems(), SubAgentCommonsResponse.class, (info, resp) -> {
            resp.setStatus(info.getStatus());
            resp.setStatusText((Objects.requireNonNull(PromoteStatus.getStatus(info.getStatus()), "状态错误")).name);
        });
        return ResponseUtils.successPage(request.getPage(), subAgentPageResult, "agentCommons", dataList);
    }

    /**
     * Works like merchantSearchAll with the session manager id added. The same unchecked
     * dereference of agentMchCommon applies.
     */
    @RequestMapping(value = "/merchant/search-self",produces = "application/json")
    @Login
    @Permissions("0024")
    public Response merchantSearchSelf(HttpSession session, @RequestBody AgentMerchantQueryRequest request){
        Page page = request.getPage();
        AgentMerchantCondition condition = new AgentMerchantCondition();
        PageUtils.copyPage(condition, page);
        condition.setAgentId(request.getAgentMchCommon().getAgentId());
        condition.setManagerId(getManagerId(session));
        PagingResult<AgentMerchantDTO> pagingResult = agentMerchantQuery.selectMerchantByAgentIdForSelf(condition);
        List<AgentMerchantResponse> dataList = BeanUtils.convertCollection(pagingResult.getItems(),AgentMerchantResponse.class,(info,resp) ->{
            resp.setName(info.getMerchantName());
            resp.setContact(info.getName());
        });
        return ResponseUtils.successPage(page, pagingResult, "agentMerchantCommons", dataList);
    }

    /**
     * Works like managerSearchAll, with the session manager id added and the self query used. The
     * same unwrapped enum lookups apply.
     */
    @RequestMapping(value = "/manager/search-self",produces = "application/json")
    @Login
    @Permissions("0025")
    public Response managerSearchSelf(HttpSession session, @RequestBody AgentManagerQueryRequest request){
        AgentManagerQueryRequest.AgentManagerCommon agentManagerCommon = request.getAgentManagerCommon();
        Page page = request.getPage();
        AgentManagerCondition condition = new AgentManagerCondition();
        PageUtils.copyPage(condition, page);
        condition.setAgentId(agentManagerCommon.getAgentId());
        condition.setManagerId(getManagerId(session));
        PagingResult<AgentManagerDTO> agentManagerList = agentManagerQuery.getAgentManagerByAgentIdForSelf(condition);
        List<AgentManagerResponse> respList = BeanUtils.convertCollection(agentManagerList.getItems(), AgentManagerResponse.class, (info, resp) -> {
            resp.setSexText(Sex.getSex(info.getSex()).name);
            resp.setStatusText(Manager.Status.getStatus(info.getStatus()).code);
        });
        return ResponseUtils.successPage(page, agentManagerList, "agentManagerCommons", respList);
    }

    // 客服经理相关接口

    /**
     * 客服经理查询所有代理商列表
     */
    @RequestMapping(value = "/customer-service/search-all", produces = "application/json")
    @ResponseBody
    @Login
    @Permissions("0026")
    public Response customerServiceManager(@RequestBody AgentCustomerSearchQueryRequest request) {
        // The two-argument convertBean copies agentCommon with no extra mapping step. The
        // PagingResult is raw-typed, and its items are returned unconverted, so the response
        // carries whatever objects the query produced.
        AgentCustomerSearchCondition condition = new AgentCustomerSearchCondition();
        BeanUtils.convertBean(request.getAgentCommon(), condition);
        PageUtils.copyPage(condition, request.getPage());
        PagingResult pagingResult = agentCustomerQuery.customerServiceManager(condition);
        return ResponseUtils.successPage(request.getPage(), pagingResult, "agentCommons", pagingResult.getItems());
    }


    /**
     * 客服经理查看代理商详情
     */
    @RequestMapping(value = "/customer-service/info-all", produces = "application/json")
    @ResponseBody
    @Login
    @Permissions("0027")
    public Response customerServiceManagerInfoAll(Long id) {
        // A missing id returns error "000008" before any query runs.
        if (null == id) {
            return ResponseUtils.error("000008", "参数缺失");
        }
        AgentCustomerDetailDTO detail = agentCustomerQuery.queryCustomerServiceManagerDetail(id);
        return ResponseUtils.success(detail);
    }

    /**
     * 客服查询所有代理商列表
     */
    @RequestMapping(value = "/customer-service/search-self", produces = "application/json")
    @ResponseBody
    @Login
    @Permissions("0028")
    public Response customerService(HttpSession httpSession, @RequestBody AgentCustomerSearchQueryRequest request) {
        // Works like customerServiceManager, but uses the self condition type with the session
        // manager id and calls customerServiceSelf.
        AgentCustomerSelfSearchCondition condition = new AgentCustomerSelfSearchCondition();
        BeanUtils.convertBean(request.getAgentCommon(), condition);
        PageUtils.copyPage(condition, request.getPage());
        condition.setManagerId(getManagerId(httpSession));
        PagingResult pagingResult = agentCustomerQuery.customerServiceSelf(condition);
        return ResponseUtils.successPage(request.getPage(), pagingResult, "agentCommons", pagingResult.getItems());
    }

    /**
     * 客服经理查看详情
     */
    @RequestMapping(value = "/customer-service/info-self", produces = "application/json")
    @ResponseBody
    @Login
    @Permissions("0029")
    public Response customerServiceInfoAll(HttpSession httpSession, Long id) {
        // Applies the same missing-id check as the manager detail endpoint.
        if (null == id) {
            return ResponseUtils.error("000008", "参数缺失");
        }
        AgentCustomerDetailDTO detail = agentCustomerQuery.queryCustomerServiceManagerSelfDetail(id);
        // The detail is fetched by id alone and then rejected when its customerServiceId differs
        // from the session manager id. For example, session 7 with customerServiceId 9 gives an
        // error with an empty code, and session 7 with customerServiceId 7 passes. A null detail
        // skips the check and returns success with no payload.
        if (detail != null && !getManagerId(httpSession).equals(detail.getCustomerServiceId())) {
            return ResponseUtils.error("", "运营商不存在");
        }
        return ResponseUtils.success(detail);
    }

    /**
     * 客服经理绑定客服
     */
    @RequestMapping(value = "/customer-service/bind", produces = "application/json")
    @ResponseBody
    @Login
    @Permissions("0030")
    public Response bindAgent(Long id, Long customerServiceId) {
        // Both ids are query parameters, and both are required. If either is missing, the handler
        // returns "000008" before any command is built.
        if (null == id || null == customerServiceId) {
            return ResponseUtils.error("000008", "参数缺失");
        }
        BindCustomerCommand customerCommand = new BindCustomerCommand();
        customerCommand.setAgentId(id);
        customerCommand.setCustomerServiceId(customerServiceId);
        agentApplication.bindCustomerService(customerCommand);
        return ResponseUtils.success();
    }


    /**
     * 客服主管查询所有代理商列表(已签约)
     */
    @RequestMapping(value = "/customer-service-supervisor/agent-signed", produces = "application/json")
    @ResponseBody
    @Login
    @Permissions("0038")
    public Response customerSupervisorAgentSigned(@RequestBody AgentCustomerSearchQueryRequest request) {
        // Has the same shape as customerServiceManager, with no session scope, and calls
        // customerServiceManagerSigned.
        AgentCustomerSearchCondition condition = new AgentCustomerSearchCondition();
        BeanUtils.convertBean(request.getAgentCommon(), condition);
        PageUtils.copyPage(condition, request.getPage());
        PagingResult pagingResult = agentCustomerQuery.customerServiceManagerSigned(condition);
        return ResponseUtils.successPage(request.getPage(), pagingResult, "agentCommons", pagingResult.getItems());
    }

    /**
     * 客服审核中代理商列表
     */
    @RequestMapping(value = "/customer-service/agent-customer-audit", produces = "application/json")
    @ResponseBody
    @Login
    @Permissions("0035")
    public Response customerServiceAudit(HttpSession httpSession, @RequestBody AgentCustomerSearchQueryRequest request) {
        // Builds the self condition with the session manager id and sends it to
        // customerServiceAudit. Items go out unconverted.
        AgentCustomerSelfSearchCondition condition = new AgentCustomerSelfSearchCondition();
        BeanUtils.convertBean(request.getAgentCommon(), condition);
        PageUtils.copyPage(condition, request.getPage());
        condition.setManagerId(getManagerId(httpSession));
        PagingResult pagingResult = agentCustomerQuery.customerServiceAudit(condition);
        return ResponseUtils.successPage(request.getPage(), pagingResult, "agentCommons", pagingResult.getItems());

    }

    /**
     * 客服已签约代理商列表
     */
    @RequestMapping(value = "/customer-service/agent-customer-signed", produces = "application/json")
    @ResponseBody
    @Login
    @Permissions("0036")
    public Response customerServiceSigned(HttpSession httpSession, @RequestBody AgentCustomerSearchQueryRequest request) {
        // Works like customerServiceAudit, except that it calls customerSelfServiceManagerSigned.
        AgentCustomerSelfSearchCondition condition = new AgentCustomerSelfSearchCondition();
        BeanUtils.convertBean(request.getAgentCommon(), condition);
        PageUtils.copyPage(condition, request.getPage());
        condition.setManagerId(getManagerId(httpSession));
        PagingResult pagingResult = agentCustomerQuery.customerSelfServiceManagerSigned(condition);
        return ResponseUtils.successPage(request.getPage(), pagingResult, "agentCommons", pagingResult.getItems());
    }

    /**
     * 客服主管查询审核中代理商列表
     */
    @RequestMapping(value = "/customer-service-supervisor/agent-audit", produces = "application/json")
    @ResponseBody
    @Login
    @Permissions("0037")
    public Response customerSupervisorAgentAudit(@RequestBody AgentCustomerSearchQueryRequest request) {
        // Supervisor view with no session scope. The condition goes to
        // customerSupervisorAgentAudit, and the items are returned unconverted.
        AgentCustomerSearchCondition condition = new AgentCustomerSearchCondition();
        BeanUtils.convertBean(request.getAgentCommon(), condition);
        PageUtils.copyPage(condition, request.getPage());
        PagingResult pagingResult = agentCustomerQuery.customerSupervisorAgentAudit(condition);
        return ResponseUtils.successPage(request.getPage(), pagingResult, "agentCommons", pagingResult.getItems());
    }

}
