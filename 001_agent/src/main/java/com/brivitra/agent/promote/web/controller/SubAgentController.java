/*
 * Serves the JSON endpoints under /sub-agent for three kinds of caller: the facilitator, a
 * first-level agent and its managers, and customer-service staff. Each endpoint carries @Login and
 * a @Permissions code. The list and detail endpoints turn the request into a condition or an id,
 * call a query service, and usually map the DTOs to response beans that add status and level text
 * before wrapping them in a paged or plain Response. The create, edit, audit, delete, submit and
 * prorata endpoints build a command or pass ids to SubAgentApplication. The logged-in user stored
 * in the HttpSession supplies the agent and manager ids that scope the agent and customer-service
 * queries and that stamp new sub-agents. Before a delete runs, checkOwnSubAgent uses the
 * repository to check that the sub-agent belongs to the session's agent.
 */
package com.brivitra.agent.promote.web.controller;

import com.brivitra.agent.base.web.common.BeanUtils;
import com.brivitra.agent.base.web.controller.BaseController;
import com.brivitra.agent.base.web.interceptor.Login;
import com.brivitra.agent.base.web.interceptor.Permissions;
import com.brivitra.agent.common.validate.group.GroupAudit;
import com.brivitra.agent.common.validate.group.GroupCreate;
import com.brivitra.agent.common.validate.group.GroupUpdate;
import com.brivitra.agent.promote.ddd.application.SubAgentApplication;
import com.brivitra.agent.promote.ddd.application.command.CreateSubAgentCommand;
import com.brivitra.agent.promote.ddd.application.command.UpdateSubAgentCommand;
import com.brivitra.agent.promote.ddd.dal.condition.ManagerCondition;
import com.brivitra.agent.promote.ddd.dal.condition.SubAgentCondition;
import com.brivitra.agent.promote.ddd.dal.dto.ManagetListTransformDTO;
import com.brivitra.agent.promote.ddd.dal.dto.MerchantDTO;
import com.brivitra.agent.promote.ddd.dal.dto.SubAgentDTO;
import com.brivitra.agent.promote.ddd.domain.model.AgentId;
import com.brivitra.agent.promote.ddd.domain.model.Manager;
import com.brivitra.agent.promote.ddd.domain.model.Sex;
import com.brivitra.agent.promote.ddd.domain.model.SubAgent;
import com.brivitra.agent.promote.ddd.domain.model.SubAgentId;
import com.brivitra.agent.promote.ddd.domain.repository.SubAgentRepository;
import com.brivitra.agent.promote.ddd.domain.service.exception.SubAgentNotExistException;
import com.brivitra.agent.promote.ddd.query.ManagerQuery;
import com.brivitra.agent.promote.ddd.query.MerchantQuery;
import com.brivitra.agent.promote.ddd.query.SubAgentQuery;
import com.brivitra.agent.promote.web.request.SubAgentFormRequest;
import com.brivitra.agent.promote.web.request.SubAgentManagerQueryRequest;
import com.brivitra.agent.promote.web.request.SubAgentMerchantQueryRequest;
import com.brivitra.agent.promote.web.request.SubAgentQueryRequest;
import com.brivitra.agent.promote.web.response.AgentManagerResponse;
import com.brivitra.agent.promote.web.response.SubAgentCommonsResponse;
import com.brivitra.agent.promote.web.response.SubAgentInfoResponse;
import com.brivitra.commons.PageUtils;
import com.brivitra.commons.UserLoginInfoResponse;
import com.brivitra.commons.page.PagingResult;
import com.brivitra.commons.request.Page;
import com.brivitra.commons.response.PageResponse;
import com.brivitra.commons.response.Response;
import com.brivitra.commons.response.ResponseUtils;

import java.math.BigDecimal;
import java.util.List;

import javax.servlet.http.HttpSession;

import org.apache.commons.lang3.ObjectUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * 子代理控制层
 */
@RestController
@RequestMapping("/sub-agent")
public class SubAgentController extends BaseController{

    /**
     * Read side for sub-agents, with one method per caller role (ForFacilitator, ForAgentHigh,
     * ForAgentNormal, ForCustomerService) and per status view (all, signed, audit).
     */
    private SubAgentQuery subAgentQuery;

    /**
     * Returns merchants page by page for one agent id; four endpoints share it with the same
     * arguments.
     */
    private MerchantQuery merchantQuery;

    /**
     * Returns a sub-agent's managers page by page; it takes a ManagerCondition that carries only
     * paging values here, plus the sub-agent id.
     */
    private ManagerQuery managerQuery;

    /**
     * Takes every change made by this controller: create, update, audit, submit for checking,
     * prorata and delete.
     */
    private SubAgentApplication subAgentApplication;

    /**
     * Used only by checkOwnSubAgent, to load the domain object whose parent id is compared with
     * the session's agent.
     */
    private SubAgentRepository subAgentRepository;

    /**
     * Constructor injection sets all five collaborators once. Nothing reassigns the fields
     * afterwards, so they are shared read-only across concurrent requests.
     */
    @Autowired
    public SubAgentController(SubAgentQuery subAgentQuery, MerchantQuery merchantQuery, ManagerQuery managerQuery, SubAgentApplication subAgentApplication, SubAgentRepository subAgentRepository) {
        this.subAgentQuery = subAgentQuery;
        this.merchantQuery = merchantQuery;
        this.managerQuery = managerQuery;
        this.subAgentApplication = subAgentApplication;
        this.subAgentRepository = subAgentRepository;
    }

    /**
     * 服务商查询所有代理商
     * @param request {@link SubAgentQueryRequest}
     * @return PageResponse: agentCommons
     */
    @RequestMapping(value = "/search-all", produces = "application/json")
    @Login
    @Permissions("0124")
    public PageResponse searchAll(@RequestBody SubAgentQueryRequest request) {
        // Filter and paging come only from the request body. No session value is added, unlike the
        // agent-side searches further down.
        SubAgentCondition condition = getCondition(request);
        PagingResult<SubAgentDTO> pagingResult = subAgentQuery.searchAllSubAgentListForFacilitator(condition);
        List<SubAgentDTO> items = pagingResult.getItems();
        // convertCollection copies matching properties into a new SubAgentCommonsResponse for each
        // DTO, then runs the lambda on each pair to fill the derived text fields.
        List<SubAgentCommonsResponse> responseList = BeanUtils.convertCollection(items, SubAgentCommonsResponse.class, (dto, response) -> {
            // The numeric status is resolved through SubAgent.Status.getStatus and its name
            // becomes the display text. The level text is read from the static SubAgent.level, so
            // every row gets the same value whatever the DTO holds.
            response.setStatusText(SubAgent.Status.getStatus(dto.getStatus()).name);
            response.setLevelText(SubAgent.level.name);
        });
        // successPage combines the client's Page with the totals in pagingResult and puts the
        // mapped list under the key "agentCommons", which is the key clients read.
        return ResponseUtils.successPage(request.getPage(), pagingResult, "agentCommons", responseList);
    }

    /**
     * 根据id服务商查询代理商详情信息
     * @param id 主键
     * @return Response: object -> {@link SubAgentInfoResponse}
     */
    @RequestMapping(value = "/info-all", produces = "application/json")
    @Login
    @Permissions("0121")
    public Response findDetail(@RequestParam("id") long id) {
        // The id is a primitive long bound through @RequestParam("id"), so a missing or
        // non-numeric id fails during binding and this line is never reached.
        SubAgentDTO subAgentDto = subAgentQuery.searchSubAgentDTODetailForFacilitator(id);
        SubAgentInfoResponse infoResponse = new SubAgentInfoResponse();
        // Unlike the agent and customer-service detail endpoints, this one does not default
        // prorata or prorataAlipay, so they can reach the client as null.
        BeanUtils.convertBean(subAgentDto, infoResponse, (dto, info) -> {
            info.setStatusText(SubAgent.Status.getStatus(dto.getStatus()).name);
            info.setLevelText(SubAgent.level.name);
        });
        return ResponseUtils.success(infoResponse);
    }

    /**
     * 服务商审核子代理：flag 为 0 时审核签约，为 1 时审核注销
     * @param request {@link SubAgentFormRequest}
     * @return Response
     */
    @RequestMapping(value = "/audit-all", produces = "application/json")
    @Login
    @Permissions("0125")
    public Response auditAll(@RequestBody @Validated(value = GroupAudit.class) SubAgentFormRequest request) {
        // GroupAudit selects which constraints @Validated checks on the form before this line
        // runs. The id and flag are then taken from the nested agentCommon.
        Long subAgentId = request.getAgentCommon().getId();
        Integer flag = request.getAgentCommon().getFlag();
        // The switch unboxes the Integer flag, so a null flag throws NullPointerException before
        // any case runs. For example, flag 0 calls checkSign, flag 1 calls checkCancellation, and
        // flag 2 throws IllegalArgumentException, so no audit takes place.
        switch (flag) {
            case 0:
                subAgentApplication.checkSign(subAgentId);
                break;
            case 1:
                subAgentApplication.checkCancellation(subAgentId);
                break;
            default:
                throw new IllegalArgumentException("审核参数错误");
        }
        // Reached only if the application call returned without throwing, so success means the
        // audit step has been applied.
        return ResponseUtils.success();
    }

    /**
     * 服务商查询代理商下的商户
     * @param request {@link SubAgentMerchantQueryRequest}
     * @return PageResponse: agentMerchantCommons
     */
    @RequestMapping(value = "/merchant/search-all", produces = "application/json")
    @Login
    @Permissions("0122")
    public PageResponse merchantSearchAll(@RequestBody SubAgentMerchantQueryRequest request) {
        // The agent id comes from the request body, not from the session.
        Long agentId = request.getAgentMerchantCommon().getAgentId();
        // The page number and page size are passed as separate arguments instead of in a condition
        // object.
        PagingResult<MerchantDTO> pagingResult = merchantQuery.merchantSearchAll(agentId, request.getPage().getPageNO(), request.getPage().getEveryPageCount());
        // The MerchantDTO items go to the client unmapped, under the key "agentMerchantCommons".
        return ResponseUtils.successPage(request.getPage(), pagingResult, "agentMerchantCommons", pagingResult.getItems());
    }

    /**
     * 服务商查询代理商下的管理员
     * @param request {@link SubAgentManagerQueryRequest}
     * @return PageResponse: agentManagerCommons
     */
    @RequestMapping(value = "/manager/search-all", produces = "application/json")
    @Login
    @Permissions("0123")
    public PageResponse managerSearchAll(@RequestBody SubAgentManagerQueryRequest request) {
        // The body's agentManagerCommon holds the id of the sub-agent whose managers are listed.
        SubAgentManagerQueryRequest.AgentManagerCommon agentManagerCommon = request.getAgentManagerCommon();
        Long subAgentId = agentManagerCommon.getAgentId();
        ManagerCondition condition = new ManagerCondition();
        // The bean copy from the Page runs first. The two setters below then run after it, so
        // pageSize and pageNumber always end up as everyPageCount and pageNO.
        BeanUtils.convertBean(request.getPage(), condition, null);
        condition.setPageSize(request.getPage().getEveryPageCount());
        condition.setPageNumber(request.getPage().getPageNO());
        // The sub-agent id travels as its own argument. The condition carries paging only.
        PagingResult<ManagetListTransformDTO> pagingResult = managerQuery.searchSelfManagerList(condition, subAgentId);
        List<ManagetListTransformDTO> pagingResultItems = pagingResult.getItems();
        List<AgentManagerResponse> items =
                BeanUtils.convertCollection(pagingResultItems,
                        AgentManagerResponse.class,
                        (dto, resp) -> {
                            // Sex.getSex maps the DTO's sex code to an enum whose name becomes the
                            // display text.
                            resp.setSexText(Sex.getSex(dto.getSex()).name);
                            // The manager status text uses the enum's code field, whereas the
                            // sub-agent rows in this controller use the status name.
                            resp.setStatusText(Manager.Status.getStatus(dto.getStatus()).code);
                        }
                );
        // The mapped managers are returned under "agentManagerCommons" with paging taken from the
        // request Page and the query result.
        return ResponseUtils.successPage(request.getPage(), pagingResult, "agentManagerCommons", items);
    }

    /**
     * 服务商查询经过审核的子代理商
     * @param request {@link SubAgentQueryRequest}
     * @return PageResponse -> {@link SubAgentCommonsResponse}
     */
    @RequestMapping(value = "/search-signed", produces = "application/json")
    @Login
    @Permissions("100014")
    public PageResponse searchSigned(@RequestBody SubAgentQueryRequest request) {
        // Same condition building as searchAll. Only the query differs, and it returns the signed
        // view.
        SubAgentCondition condition = getCondition(request);
        // The facilitator-level signed query gets no agent or manager id, just the client's
        // filter.
        PagingResult<SubAgentDTO> result = subAgentQuery.searchSignedSubAgentDTOListForFacilitator(condition);
        List<SubAgentDTO> items = result.getItems();
        // Each signed DTO gets the same status-name and level text mapping as the other sub-agent
        // lists.
        List<SubAgentCommonsResponse> commonsResponses = BeanUtils.convertCollection(items, SubAgentCommonsResponse.class, (dto, resp) -> {
            resp.setStatusText(SubAgent.Status.getStatus(dto.getStatus()).name);
            resp.setLevelText(SubAgent.level.name);
        });
        return ResponseUtils.successPage(request.getPage(), result, "agentCommons", commonsResponses);
    }

    /**
     * 服务商查询待审核的子代理商
     * @param request {@link SubAgentQueryRequest}
     * @return PageResponse -> {@link SubAgentCommonsResponse}
     */
    @RequestMapping(value = "/search-audit", produces = "application/json")
    @Login
    @Permissions("100015")
    public PageResponse searchAudit(@RequestBody SubAgentQueryRequest request) {
        // The condition comes only from the body, and the query returns the sub-agents awaiting
        // audit.
        SubAgentCondition condition = getCondition(request);
        PagingResult<SubAgentDTO> pagingResult = subAgentQuery.searchAuditSubAgentDTOListForFacilitator(condition);
        List<SubAgentDTO> items = pagingResult.getItems();
        // The derived text fields are filled the same way as in searchSigned, so clients can
        // render both lists with one row format.
        List<SubAgentCommonsResponse> commonsResponses = BeanUtils.convertCollection(items, SubAgentCommonsResponse.class, (dto, resp) -> {
            resp.setStatusText(SubAgent.Status.getStatus(dto.getStatus()).name);
            resp.setLevelText(SubAgent.level.name);
        });
        return ResponseUtils.successPage(request.getPage(), pagingResult, "agentCommons", commonsResponses);
    }



    /**
     * 一级代理查询该其所有的子代理
     * @param request {@link SubAgentQueryRequest}
     * @return PageResponse: agentCommons
     *
     */
    @RequestMapping(value = "/search-self-agent-all", produces = "application/json")
    @Login
    @Permissions("0101")
    public PageResponse searchSelfAgentAll(HttpSession session, @RequestBody SubAgentQueryRequest request) {
        // getUser reads the logged-in user from the session. Its agent id scopes the query and its
        // own id becomes the manager filter.
        UserLoginInfoResponse managerCommon = getUser(session);
        Long agentId = managerCommon.getAgentId();
        SubAgentCondition condition = getCondition(request);
        // This set runs after getCondition, so the session user's id replaces any managerId that
        // the bean copy took from the body.
        condition.setManagerId(managerCommon.getId());
        // The agent id is passed separately from the condition, which now holds both the client
        // filter and the manager id.
        PagingResult<SubAgentDTO> pagingResult = subAgentQuery.searchAllSubAgentListForAgentHigh(agentId, condition);
        List<SubAgentDTO> items = pagingResult.getItems();
        List<SubAgentCommonsResponse> commonsResponses = BeanUtils.convertCollection(items, SubAgentCommonsResponse.class, (dto, resp) -> {
            resp.setStatusText(SubAgent.Status.getStatus(dto.getStatus()).name);
            resp.setLevelText(SubAgent.level.name);
        });
        return ResponseUtils.successPage(request.getPage(), pagingResult, "agentCommons", commonsResponses);
    }


    /**
     * 根据id一级代理查询代理详情
     * @param id 主键
     * @return Response: object -> {@link SubAgentInfoResponse}
     *
     */
    @RequestMapping(value = "/info-self-agent-all", produces = "application/json")
    @Login
    @Permissions("0104")
    public Response findSelfAgentAll(Long id){
        // The Long id has no @RequestParam, so Spring binds it as an optional request parameter
        // and it is null when absent.
        SubAgentDTO agentDto = subAgentQuery.searchSubAgentDTODetailForAgent(id);
        SubAgentInfoResponse infoResponse = new SubAgentInfoResponse();
        BeanUtils.convertBean(agentDto, infoResponse,(dto, info)->{
            info.setStatusText(SubAgent.Status.getStatus(dto.getStatus()).name);
            // defaultIfNull reads the value already copied into info, so a null prorata becomes
            // zero while a present one is kept. For example, null becomes 0 and 0.3 stays 0.3.
            info.setProrata(ObjectUtils.defaultIfNull(info.getProrata(), new BigDecimal(0)));
            // The Alipay prorata gets the same zero default so the detail view never shows a blank
            // rate.
            info.setProrataAlipay(ObjectUtils.defaultIfNull(info.getProrataAlipay(), new BigDecimal(0)));
            info.setLevelText(SubAgent.level.name);
        });
        return ResponseUtils.success(infoResponse);
    }

    /**
     * 一级代理查询其下的商户
     * @param request {@link SubAgentMerchantQueryRequest}
     * @return PageResponse: agentMerchantCommons
     *
     */
    @RequestMapping(value = "/merchant/search-self-agent-all", produces = "application/json")
    @Login
    @Permissions("0111")
    public PageResponse merchantSearchSelfAgentAll(@RequestBody SubAgentMerchantQueryRequest request){
        // Same merchant lookup as merchantSearchAll, under a different permission code.
        SubAgentMerchantQueryRequest.AgentMerchantCommon merchantCommon = request.getAgentMerchantCommon();
        // Page number and size come straight from the request Page.
        PagingResult<MerchantDTO> pagingResult = merchantQuery.merchantSearchAll(merchantCommon.getAgentId(), request.getPage().getPageNO(), request.getPage().getEveryPageCount());
        return ResponseUtils.successPage(request.getPage(), pagingResult, "agentMerchantCommons", pagingResult.getItems());
    }

    /**
     * 一级代理查询下面子代理的管理员/员工
     * @param request {@link SubAgentManagerQueryRequest}
     * @return PageResponse: agentManagerCommons
     *
     */
    @RequestMapping(value = "/manager/search-self-agent-all", produces = "application/json")
    @Login
    @Permissions("0112")
    public Response managerSearchSelfAgentAll(@RequestBody SubAgentManagerQueryRequest request){
        // The sub-agent id comes from the request body, and only this id and paging reach the
        // manager query.
        SubAgentManagerQueryRequest.AgentManagerCommon agentManagerCommon = request.getAgentManagerCommon();
        Long subAgentId = agentManagerCommon.getAgentId();
        ManagerCondition condition = new ManagerCondition();
        // Here the page values are set first and the two-argument convertBean runs after them. If
        // that copy writes properties with these names, its values are the ones that reach the
        // query.
        condition.setPageNumber(request.getPage().getPageNO());
        condition.setPageSize(request.getPage().getEveryPageCount());
        BeanUtils.convertBean(request.getPage(), condition);
        // Same query as managerSearchAll, reached under permission 0112.
        PagingResult<ManagetListTransformDTO> pagingResult = managerQuery.searchSelfManagerList(condition, subAgentId);
        List<ManagetListTransformDTO> pagingResultItems = pagingResult.getItems();
        List<AgentManagerResponse> items =
                BeanUtils.convertCollection(pagingResultItems,
                        AgentManagerResponse.class,
                        (dto, resp) -> {
                            // Sex and status text are derived exactly as in managerSearchAll,
                            // including the use of the status code rather than its name.
                            resp.setSexText(Sex.getSex(dto.getSex()).name);
                            resp.setStatusText(Manager.Status.getStatus(dto.getStatus()).code);
                        }
                );
        // The method is declared to return Response but hands back the paged result built by
        // successPage.
        return ResponseUtils.successPage(request.getPage(), pagingResult, "agentManagerCommons", items);
    }

    /**
     * 管理员查询该一级代理商下面经过审核的子代理
     * @param request {@link SubAgentQueryRequest}
     * @return PageResponse: agentCommons
     *
     */
    @RequestMapping(value = "/sub-agent-signed",produces = "application/json")
    @Login
    @Permissions("0134")
    public PageResponse getSubAgentSignedList(HttpSession httpSession,
                                              @RequestBody SubAgentQueryRequest request){
        // The session user's agent id scopes this signed list. No manager id is applied, so it is
        // not narrowed to one manager.
        UserLoginInfoResponse managerCommon = getUser(httpSession);
        Long agentId = managerCommon.getAgentId();
        SubAgentCondition condition = getCondition(request);
        // The ForAgentHigh variant takes the agent id as a separate argument from the filter
        // condition.
        PagingResult<SubAgentDTO> pagingResult = subAgentQuery.searchSignedSubAgentDTOListForAgentHigh(agentId, condition);
        List<SubAgentDTO> items = pagingResult.getItems();
        // The rows are mapped with the same status and level text as the facilitator lists.
        List<SubAgentCommonsResponse> commonsResponses = BeanUtils.convertCollection(items, SubAgentCommonsResponse.class, (dto, resp) -> {
            resp.setStatusText(SubAgent.Status.getStatus(dto.getStatus()).name);
            resp.setLevelText(SubAgent.level.name);
        });
        return ResponseUtils.successPage(request.getPage(), pagingResult, "agentCommons", commonsResponses);
    }

    /**
     * 管理员查询该一级代理商下面待审核的子代理
     * @param request {@link SubAgentQueryRequest}
     * @return PageResponse: agentCommons
     *
     */
    @RequestMapping(value = "/sub-agent-audit",produces = "application/json")
    @Login
    @Permissions("0135")
    public PageResponse getSubAgentAuditList(HttpSession httpSession, @RequestBody SubAgentQueryRequest request){
        // The condition is built before the session is read. The two steps are independent, so
        // their order does not change the result.
        SubAgentCondition condition = getCondition(request);
        UserLoginInfoResponse managerCommon = getUser(httpSession);
        Long agentId = managerCommon.getAgentId();
        // The audit-pending view is scoped by the session's agent id only.
        PagingResult<SubAgentDTO> pagingResult = subAgentQuery.searchAuditSubAgentDTOListForAgentHigh(agentId, condition);
        List<SubAgentDTO> items = pagingResult.getItems();
        // The derived text fields match the other sub-agent lists.
        List<SubAgentCommonsResponse> commonsResponses = BeanUtils.convertCollection(items, SubAgentCommonsResponse.class, (dto, resp) -> {
            resp.setStatusText(SubAgent.Status.getStatus(dto.getStatus()).name);
            resp.setLevelText(SubAgent.level.name);
        });
        return ResponseUtils.successPage(request.getPage(), pagingResult, "agentCommons", commonsResponses);
    }

    /**
     * 管理员查询自己名下的子代理
     * @param request {@link SubAgentQueryRequest}
     * @return PageResponse: agentCommons
     *
     */
    @RequestMapping(value = "/search-self",produces = "application/json")
    @Login
    @Permissions("0113")
    public PageResponse searchSelf(HttpSession httpSession, @RequestBody SubAgentQueryRequest request){
        // The body's filter and paging form the condition. The manager id is not put on it but
        // passed to the query as a separate argument.
        SubAgentCondition condition = getCondition(request);
        UserLoginInfoResponse managerCommon = getUser(httpSession);
        // The manager id comes from BaseController.getManagerId rather than from the user object
        // fetched just above.
        Long id = getManagerId(httpSession);
        Long agentId = managerCommon.getAgentId();
        // The ForAgentNormal query takes the agent id, the manager id and the condition, which
        // narrows the list to one manager's sub-agents within the agent.
        PagingResult<SubAgentDTO> pagingResult = subAgentQuery.searchAllSubAgentListForAgentNormal(agentId, id, condition);
        List<SubAgentDTO> items = pagingResult.getItems();
        // The rows get the same status-name and level text as every other mapped sub-agent list.
        List<SubAgentCommonsResponse> commonsResponses = BeanUtils.convertCollection(items, SubAgentCommonsResponse.class, (dto, resp) -> {
            resp.setStatusText(SubAgent.Status.getStatus(dto.getStatus()).name);
            resp.setLevelText(SubAgent.level.name);
        });
        return ResponseUtils.successPage(request.getPage(), pagingResult, "agentCommons", commonsResponses);
    }

    /**
     * 管理员根据id查询子代理详情
     * @param id 主键
     * @return Response: object -> {@link SubAgentInfoResponse}
     *
     */
    @RequestMapping(value = "/info-self",produces = "application/json")
    @Login
    @Permissions("0115")
    public Response findSelf(Long id){
        // Uses the same detail query as findSelfAgentAll, but without the zero defaults for the
        // prorata fields.
        SubAgentDTO subAgentDto = subAgentQuery.searchSubAgentDTODetailForAgent(id);
        SubAgentInfoResponse infoResponse = new SubAgentInfoResponse();
        // Only the status and level text are added on top of the copied properties.
        BeanUtils.convertBean(subAgentDto, infoResponse, (dto, info) -> {
            info.setStatusText(SubAgent.Status.getStatus(dto.getStatus()).name);
            info.setLevelText(SubAgent.level.name);
        });
        return ResponseUtils.success(infoResponse);
    }

    /**
     * 一级代理查询其下的商户
     * @param request {@link SubAgentMerchantQueryRequest}
     * @return PageResponse: agentMerchantCommons
     *
     */
    @RequestMapping(value = "/merchant/search-self",produces = "application/json")
    @Login
    @Permissions("0119")
    public PageResponse merchantSearchSelf(@RequestBody SubAgentMerchantQueryRequest request){
        // The agent id is read from the body, not from the session.
        SubAgentMerchantQueryRequest.AgentMerchantCommon merchantCommon = request.getAgentMerchantCommon();
        Page page = request.getPage();
        // Holding the Page in a local saves repeated getter calls. The arguments are the same as
        // in the other merchant endpoints.
        PagingResult<MerchantDTO> pagingResult = merchantQuery.merchantSearchAll(merchantCommon.getAgentId(), page.getPageNO(), page.getEveryPageCount());
        List<MerchantDTO> items = pagingResult.getItems();
        // The items are returned unmapped under "agentMerchantCommons".
        return ResponseUtils.successPage(request.getPage(), pagingResult, "agentMerchantCommons", items);
    }

    /**
     * 一级代理查询下面子代理的管理员/员工
     * @param request SubAgentManagerQueryRequest
     * @return PageResponse: agentManagerCommons
     *
     */
    @RequestMapping(value = "/manager/search-self",produces = "application/json")
    @Login
    @Permissions("0120")
    public PageResponse managerSearchSelf(@RequestBody SubAgentManagerQueryRequest request){
        // The sub-agent id comes from the body, as in the two other manager-list endpoints.
        SubAgentManagerQueryRequest.AgentManagerCommon agentManagerCommon = request.getAgentManagerCommon();
        Long subAgentId = agentManagerCommon.getAgentId();
        ManagerCondition condition = new ManagerCondition();
        // PageUtils.copyPage fills the paging fields of the condition, the same helper
        // getCondition uses.
        PageUtils.copyPage(condition, request.getPage());
        // The condition holds only paging. The sub-agent id selects whose managers are listed.
        PagingResult<ManagetListTransformDTO> pagingResult = managerQuery.searchSelfManagerList(condition,subAgentId);
        List<ManagetListTransformDTO> pagingResultItems = pagingResult.getItems();
        List<AgentManagerResponse> items =
                BeanUtils.convertCollection(pagingResultItems,
                        AgentManagerResponse.class,
                        (dto, resp) -> {
                            // Sex text comes from the enum name, and the status text from the enum
                            // code.
                            resp.setSexText(Sex.getSex(dto.getSex()).name);
                            resp.setStatusText(Manager.Status.getStatus(dto.getStatus()).code);
                        }
        );
        // Paged response under "agentManagerCommons".
        return ResponseUtils.successPage(request.getPage(),pagingResult,"agentManagerCommons",items);
    }

    /**
     * 管理员查询自己名下经过审核的子代理
     * @param request SubAgentQueryRequest
     * @return PageResponse: agentCommons
     *
     */
    @RequestMapping(value = "/sub-agent-manager-signed", produces = "application/json")
    @Login
    @Permissions("0136")
    public PageResponse searchSubAgentManageSigned(HttpSession httpSession, @RequestBody SubAgentQueryRequest request) {
        // The filter comes from the body. The agent and manager ids both come from the session
        // below.
        SubAgentCondition condition = getCondition(request);
        UserLoginInfoResponse managerCommon = getUser(httpSession);
        Long agentId = managerCommon.getAgentId();
        // getManagerId supplies the manager whose own signed sub-agents are listed.
        Long managerId = getManagerId(httpSession);
        // Signed view narrowed by agent id and manager id.
        PagingResult<SubAgentDTO> pagingResult = subAgentQuery.searchSignedSubAgentDTOListForAgentNormal(agentId, managerId, condition);
        List<SubAgentDTO> items = pagingResult.getItems();
        // The same status and level text mapping as the other lists.
        List<SubAgentCommonsResponse> commonsResponses = BeanUtils.convertCollection(items, SubAgentCommonsResponse.class, (dto, resp) -> {
            resp.setStatusText(SubAgent.Status.getStatus(dto.getStatus()).name);
            resp.setLevelText(SubAgent.level.name);
        });
        return ResponseUtils.successPage(request.getPage(), pagingResult, "agentCommons", commonsResponses);
    }

    /**
     * 管理员查询自己名下待审核的子代理
     * @param request SubAgentQueryRequest
     * @return PageResponse: agentCommons
     *
     */
    @RequestMapping(value = "/sub-agent-manager-audit", produces = "application/json")
    @Login
    @Permissions("0137")
    public Response searchSubAgentManageAudit(HttpSession httpSession, @RequestBody SubAgentQueryRequest request) {
        // Same scoping as searchSubAgentManageSigned, but the query returns sub-agents awaiting
        // audit.
        SubAgentCondition condition = getCondition(request);
        UserLoginInfoResponse managerCommon = getUser(httpSession);
        Long managerId = getManagerId(httpSession);
        Long agentId = managerCommon.getAgentId();
        // The manager id and agent id are passed explicitly. The condition carries only the client
        // filter and paging.
        PagingResult<SubAgentDTO> pagingResult = subAgentQuery.searchAuditSubAgentDTOListForAgentNormal(agentId, managerId, condition);
        List<SubAgentDTO> items = pagingResult.getItems();
        // Each pending row gets its status name and the shared level text.
        List<SubAgentCommonsResponse> commonsResponses = BeanUtils.convertCollection(items, SubAgentCommonsResponse.class, (dto, resp) -> {
            resp.setStatusText(SubAgent.Status.getStatus(dto.getStatus()).name);
            resp.setLevelText(SubAgent.level.name);
        });
        return ResponseUtils.successPage(request.getPage(), pagingResult, "agentCommons", commonsResponses);
    }

    /**
     * 创建一个子代理：flag 为 0 时存为禁用，为 1 时直接提交审核
     * @param request {@link SubAgentFormRequest}
     * @return Response
     */
    @RequestMapping(value = "/create", produces = "application/json")
    @Login
    @Permissions("0102")
    public Response create(HttpSession httpSession, @RequestBody @Validated(value = GroupCreate.class) SubAgentFormRequest request) {
        // GroupCreate validation has already run on the form by this point.
        SubAgentFormRequest.AgentCommon agentCommon = request.getAgentCommon();
        UserLoginInfoResponse agentManagerCommon = getUser(httpSession);
        CreateSubAgentCommand command = new CreateSubAgentCommand();
        // The body is copied into the command first. The session's manager id and agent id are set
        // afterwards, so they always replace any such values the client sent.
        BeanUtils.convertBean(agentCommon, command, null);
        command.setManagerId(agentManagerCommon.getId());
        command.setAgentId(agentManagerCommon.getAgentId());
        // Assigning to int unboxes the Integer flag, so a null flag throws NullPointerException
        // here, before any command is sent.
        int flag = agentCommon.getFlag();
        switch (flag) {
            case 0:
                // flag 0 saves the new sub-agent with the DISABLE status value, and flag 1 saves
                // it with the CHEKING value. Any other flag throws before createSubAgent is
                // called, so nothing is saved.
                command.setStatus(SubAgent.Status.DISABLE.value);
                break;
            case 1:
                command.setStatus(SubAgent.Status.CHEKING.value);
                break;
            default:
                throw new IllegalArgumentException("请求参数错误");
        }
        // Called only once the status has been chosen, so every created sub-agent has one of these
        // two statuses.
        subAgentApplication.createSubAgent(command);
        return ResponseUtils.success();
    }

    /**
     * 编辑代理
     * @param request {@link SubAgentFormRequest}
     * @return Response
     */
    @RequestMapping(value = "edit-self-agent-all", produces = "application/json")
    @Login
    @Permissions("0103")
    public Response editSelfAgentAll(@RequestBody @Validated(value = GroupUpdate.class)SubAgentFormRequest request){
        // GroupUpdate validation decides which fields must be present. The command takes the
        // body's values, including the id, and no session value is added.
        SubAgentFormRequest.AgentCommon agentCommon = request.getAgentCommon();
        UpdateSubAgentCommand agentCommand = new UpdateSubAgentCommand();
        BeanUtils.convertBean(agentCommon, agentCommand,null);
        // The application layer applies the update to the sub-agent named by the copied id.
        subAgentApplication.updateSubAgent(agentCommand);
        return ResponseUtils.success();
    }


    /**
     * 一级代理删除子代理
     * @param id 主键id
     * @return Response
     *
     */
    @RequestMapping(value = "/delete-self-agent-all", produces = "application/json")
    @Login
    @Permissions("0107")
    public Response deleteSelfAgentAll(HttpSession httpSession, Long id) {
        // Runs before the delete, so a sub-agent that belongs to a different agent triggers an
        // exception and is never deleted.
        checkOwnSubAgent(httpSession, id);
        // Reached only when checkOwnSubAgent returned normally.
        subAgentApplication.deleteSubAgent(id);
        return ResponseUtils.success();
    }

    /**
     * 一级代理提交子代理稍后待审
     * @param id 主键id
     * @return Response
     *
     */
    @RequestMapping(value = "/submit-to-audit-self-agent-all", produces = "application/json")
    @Login
    @Permissions("0105")
    public Response saveToAuditSelfAgentAll(Long id) {
        // Passes the id straight to the application layer, which moves the sub-agent into
        // checking.
        subAgentApplication.submitSubAgentForChecking(id);
        return ResponseUtils.success();
    }

    /**
     * 设置子代理的分润比例
     * @param id 主键id
     * @param prorata 分润比例
     * @param prorataAlipay 支付宝分润比例
     * @return Response
     */
    @RequestMapping(value = "/set-prorata-all", produces = "application/json")
    @Login
    @Permissions("0133")
    public Response setProrataAll(Long id, BigDecimal prorata, BigDecimal prorataAlipay) {
        // Both rates are optional request parameters, so either can be null, and they are passed
        // unchanged to updateProrata.
        subAgentApplication.updateProrata(id, prorata, prorataAlipay);
        return ResponseUtils.success();
    }
    /**
     * 一级代理编辑子代理
     * @param request {@link SubAgentFormRequest}
     * @return Response
     *
     */
    @RequestMapping(value = "edit-self", produces = "application/json")
    @Login
    @Permissions("0114")
    public Response editSelf(@RequestBody @Validated(value = GroupUpdate.class) SubAgentFormRequest request) {
        // Same flow as editSelfAgentAll under permission 0114: the body is copied into an update
        // command with nothing added from the session.
        UpdateSubAgentCommand command = new UpdateSubAgentCommand();
        SubAgentFormRequest.AgentCommon agentCommon = request.getAgentCommon();
        BeanUtils.convertBean(agentCommon, command, null);
        // All update rules are applied in the application layer.
        subAgentApplication.updateSubAgent(command);
        return ResponseUtils.success();
    }

    /**
     * 一级代理删除子代理
     * @param id 主键id
     * @return Response
     *
     */
    @RequestMapping(value = "/delete-self", produces = "application/json")
    @Login
    @Permissions("0117")
    public Response deleteSelf(HttpSession httpSession, Long id) {
        // The ownership check runs first, as in deleteSelfAgentAll.
        checkOwnSubAgent(httpSession, id);
        // The delete is reached only when checkOwnSubAgent returned normally.
        subAgentApplication.deleteSubAgent(id);
        return ResponseUtils.success();
    }

    /**
     * 一级代理提交子代理稍后待审
     * @param id 主键id
     * @return Response
     *
     */
    @RequestMapping(value = "/submit-to-audit-self", produces = "application/json")
    @Login
    @Permissions("0116")
    public Response saveToAuditSelf(Long id) {
        // Same submission as saveToAuditSelfAgentAll, under permission 0116.
        subAgentApplication.submitSubAgentForChecking(id);
        return ResponseUtils.success();
    }

    /**
     * 子代理须属于当前一级代理
     */
    private void checkOwnSubAgent(HttpSession httpSession, Long id) {
        // Loads the domain object through the repository by wrapping the raw id in SubAgentId.
        SubAgent subAgent = subAgentRepository.fromId(new SubAgentId(id));
        // Throws only when a sub-agent was found and its parent id differs from the session's
        // agent id, so a foreign sub-agent is reported as not existing. For example, with session
        // agent 7, a sub-agent whose pId is 9 throws, one whose pId is 7 passes, and a null result
        // from fromId passes this check.
        if (subAgent != null && !new AgentId(getAgentId(httpSession)).equals(subAgent.getPId())) {
            throw new SubAgentNotExistException();
        }
    }

    /**
     * Shared by every endpoint that takes a SubAgentQueryRequest. Callers that scope by manager
     * set managerId on the result afterwards.
     */
    private SubAgentCondition getCondition(SubAgentQueryRequest request) {
        SubAgentCondition condition = new SubAgentCondition();
        // Paging is copied first and the agentCommon filter fields second. A property present in
        // both would end up with the filter's value.
        PageUtils.copyPage(condition, request.getPage());
        // The null callback means only matching properties are copied, with no derived fields.
        BeanUtils.convertBean(request.getAgentCommon(), condition, null);
        return condition;
    }

    /**
     * 客服查询所有代理商
     * @param request {@link SubAgentQueryRequest}
     * @return PageResponse: agentCommons
     */
    @RequestMapping(value = "/customer-service/search-all",produces = "application/json")
    @ResponseBody
    @Login
    @Permissions("0128")
    public Response subCustomerServiceManager(@RequestBody SubAgentQueryRequest request){
        // Uses the same facilitator query as searchAll, but the DTOs are returned without status
        // or level text.
        SubAgentCondition condition = getCondition(request);
        PagingResult<SubAgentDTO> pagingResult = subAgentQuery.searchAllSubAgentListForFacilitator(condition);
        // Raw SubAgentDTO items go out under "agentCommons".
        return ResponseUtils.successPage(request.getPage(),pagingResult,"agentCommons",pagingResult.getItems());
    }

    /**
     * 客服根据id查询代理商详情
     * @param id 主键id
     * @return Response: object -> {@link SubAgentInfoResponse}
     */
    @RequestMapping(value = "/customer-service/info-all", produces = "application/json")
    @ResponseBody
    @Login
    @Permissions("0129")
    public Response subCustomerServiceManagerInfoAll(Long id){
        // Uses the agent-side detail query instead of the facilitator one used by findDetail.
        SubAgentDTO agentDto = subAgentQuery.searchSubAgentDTODetailForAgent(id);
        SubAgentInfoResponse infoResponse = new SubAgentInfoResponse();
        BeanUtils.convertBean(agentDto, infoResponse, (dto, info) -> {
            info.setStatusText(SubAgent.Status.getStatus(dto.getStatus()).name);
            // Null rates are defaulted to zero after the copy, as in findSelfAgentAll.
            info.setProrata(ObjectUtils.defaultIfNull(info.getProrata(), new BigDecimal(0)));
            info.setProrataAlipay(ObjectUtils.defaultIfNull(info.getProrataAlipay(), new BigDecimal(0)));
            info.setLevelText(SubAgent.level.name);
        });
        return ResponseUtils.success(infoResponse);
    }

    /**
     * 客服查询自己名下的代理商
     * @param request {@link SubAgentQueryRequest}
     * @return PageResponse: agentCommons
     */
    @RequestMapping(value = "/customer-service/search-self",produces = "application/json")
    @ResponseBody
    @Login
    @Permissions("0130")
    public Response subCustomerService(HttpSession httpSession, @RequestBody SubAgentQueryRequest request) {
        // The session manager id is read first and then set on the condition after getCondition,
        // so it replaces any managerId from the body.
        Long managerId = getManagerId(httpSession);
        SubAgentCondition condition = getCondition(request);
        condition.setManagerId(managerId);
        // The customer-service query receives the manager id only through the condition.
        PagingResult<SubAgentDTO> pagingResult = subAgentQuery.searchAllSubAgentDTOListForCustomerService(condition);
        return ResponseUtils.successPage(request.getPage(),pagingResult,"agentCommons",pagingResult.getItems());
    }

    /**
     * 客服根据id查询自己名下代理商详情
     * @param id 主键id
     * @return Response: object -> {@link SubAgentInfoResponse}
     */
    @RequestMapping(value = "/customer-service/info-self", produces = "application/json")
    @ResponseBody
    @Login
    @Permissions("0131")
    public Response subCustomerServiceInfoAll(Long id){
        // Same detail query and zero defaults as subCustomerServiceManagerInfoAll. No check ties
        // the id to the session manager here.
        SubAgentDTO agentDto = subAgentQuery.searchSubAgentDTODetailForAgent(id);
        SubAgentInfoResponse infoResponse = new SubAgentInfoResponse();
        BeanUtils.convertBean(agentDto, infoResponse, (dto, info) -> {
            info.setStatusText(SubAgent.Status.getStatus(dto.getStatus()).name);
            // A null prorata is shown as zero.
            info.setProrata(ObjectUtils.defaultIfNull(info.getProrata(), new BigDecimal(0)));
            info.setProrataAlipay(ObjectUtils.defaultIfNull(info.getProrataAlipay(), new BigDecimal(0)));
            info.setLevelText(SubAgent.level.name);
        });
        return ResponseUtils.success(infoResponse);
    }

    /**
     * 客服上级查询经过审核的代理商
     * @param request {@link SubAgentQueryRequest}
     * @return PageResponse: agentCommons
     */
    @RequestMapping(value = "/customer-service-supervisor/search-signed",produces = "application/json")
    @ResponseBody
    @Login
    @Permissions("0140")
    public Response sugAgentCustomerServiceSigned(@RequestBody SubAgentQueryRequest request){
        // The supervisor's signed list reuses the facilitator query with the client's filter only,
        // and returns unmapped DTOs.
        SubAgentCondition condition = getCondition(request);
        PagingResult<SubAgentDTO> pagingResult = subAgentQuery.searchSignedSubAgentDTOListForFacilitator(condition);
        return ResponseUtils.successPage(request.getPage(),pagingResult,"agentCommons",pagingResult.getItems());
    }

    /**
     * 客服上级查询待审核的代理商
     * @param request {@link SubAgentQueryRequest}
     * @return PageResponse: agentCommons
     */
    @RequestMapping(value = "/customer-service-supervisor/search-audit",produces = "application/json")
    @ResponseBody
    @Login
    @Permissions("0139")
    public Response sugAgentCustomerServiceAudit(@RequestBody SubAgentQueryRequest request){
        // The supervisor's pending list reuses the facilitator audit query and likewise returns
        // raw DTOs.
        SubAgentCondition condition = getCondition(request);
        PagingResult<SubAgentDTO> pagingResult = subAgentQuery.searchAuditSubAgentDTOListForFacilitator(condition);
        return ResponseUtils.successPage(request.getPage(),pagingResult,"agentCommons",pagingResult.getItems());
    }

    /**
     * 客服代理管理员查询待审核的子代理商
     * @param request {@link SubAgentQueryRequest}
     * @return PageResponse: agentCommons
     */
    @RequestMapping(value = "/customer-service/search-audit", produces = "application/json")
    @ResponseBody
    @Login
    @Permissions("0141")
    public Response subAgentCustomerServiceAudit(HttpSession httpSession, @RequestBody SubAgentQueryRequest request) {
        // The session manager id narrows the customer-service audit list, and it is applied after
        // getCondition so it takes precedence.
        Long managerId = getManagerId(httpSession);
        SubAgentCondition condition = getCondition(request);
        condition.setManagerId(managerId);
        // Only the condition is passed. The manager id travels inside it.
        PagingResult<SubAgentDTO> pagingResult = subAgentQuery.searchAuditSubAgentDTOListForCustomerService(condition);
        return ResponseUtils.successPage(request.getPage(), pagingResult, "agentCommons", pagingResult.getItems());
    }

    /**
     * 客服代理管理员查询经过审核的子代理商
     * @param request {@link SubAgentQueryRequest}
     * @return PageResponse: agentCommons
     */
    @RequestMapping(value = "/customer-service/search-signed", produces = "application/json")
    @ResponseBody
    @Login
    @Permissions("0142")
    public Response subAgentCustomerServiceSigned(HttpSession httpSession, @RequestBody SubAgentQueryRequest request) {
        // Same scoping as subAgentCustomerServiceAudit, but the query returns the signed view.
        Long managerId = getManagerId(httpSession);
        SubAgentCondition condition = getCondition(request);
        condition.setManagerId(managerId);
        PagingResult<SubAgentDTO> pagingResult = subAgentQuery.searchSignedSubAgentDTOListForCustomerService(condition);
        // Raw signed DTOs are returned under "agentCommons" with paging from the request.
        return ResponseUtils.successPage(request.getPage(), pagingResult, "agentCommons", pagingResult.getItems());
    }
}
