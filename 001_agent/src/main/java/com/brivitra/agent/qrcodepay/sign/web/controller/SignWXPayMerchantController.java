/*
 * Serves the WeChat Pay merchant-signing screens under /wx-pay: merchant lists and details for
 * platform, agent, sub-agent, manager and sub-auditor roles, account-number and prorata settings,
 * the sign and audit workflow, refund-apply files, and flow and order search and Excel export.
 * Most handlers follow one path: they build a condition or command from the request, add an agent
 * id or manager id taken from the session, call a query bean for reads or an application bean for
 * changes, and wrap the result with ResponseUtils. Shared helpers keep the role variants
 * consistent: getQueryCondition and getQueryResponse for lists, saveWXPayMerchant for the save,
 * edit and submit routes, getAgentBusiness for flow search, and checkAgentMerchant for agent
 * ownership. Audit pass and fail also look up the merchant's manager so a push notification can go
 * out, and a pass sends two RocketMQ messages.
 */
package com.brivitra.agent.qrcodepay.sign.web.controller;

import com.brivitra.agent.base.web.common.BeanUtils;
import com.brivitra.agent.base.web.common.PageUtils;
import com.brivitra.agent.base.web.common.ResponseUtils;
import com.brivitra.agent.base.web.controller.BaseController;
import com.brivitra.agent.base.web.interceptor.Login;
import com.brivitra.agent.base.web.interceptor.Permissions;
import com.brivitra.agent.base.web.response.Response;
import com.brivitra.agent.common.utils.DateUtils;
import com.brivitra.agent.promote.ddd.application.MerchantApplication;
import com.brivitra.agent.promote.ddd.application.command.ConfigProraraLimitCommand;
import com.brivitra.agent.promote.ddd.dal.condition.MerchantCondition;
import com.brivitra.agent.promote.ddd.dal.dto.MerchantDTO;
import com.brivitra.agent.promote.ddd.query.MerchantQuery;
import com.brivitra.agent.qrcodepay.sign.ddd.application.WXPayMerchantApplication;
import com.brivitra.agent.qrcodepay.sign.ddd.application.command.AuditNotPassWXISVCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.application.command.AuditPassWXISVCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.application.command.AuditingWXISVCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.application.command.ConfigProrataCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.application.command.ConfigWXNumberCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.application.command.EnableWXSignStatusCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.application.command.RejectWXISVCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.application.command.SignWXISVCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.application.command.SubmitWXSignedInfoCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.application.command.UpdateRefundApplyCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.application.command.WaitReviewWXISVCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.application.exception.WXPayMerchantNotExistException;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lakalapoly.service.common.MsgTypeEnum;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.wxpay.model.WXPayMerchant;
import com.brivitra.agent.qrcodepay.sign.ddd.query.CategoryQuery;
import com.brivitra.agent.qrcodepay.sign.ddd.query.WXISVQuery;
import com.brivitra.agent.qrcodepay.sign.ddd.query.WXPayMerchantBusinessQuery;
import com.brivitra.agent.qrcodepay.sign.ddd.query.WXPayMerchantQuery;
import com.brivitra.agent.qrcodepay.sign.ddd.query.WXPayOrderQuery;
import com.brivitra.agent.qrcodepay.sign.ddd.query.condition.WXPayMerchantBusinessQueryCondition;
import com.brivitra.agent.qrcodepay.sign.ddd.query.condition.WXPayMerchantQueryCondition;
import com.brivitra.agent.qrcodepay.sign.ddd.query.condition.WXPayOrderQueryCondition;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.ProrataDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.WXAuditMsgDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.WXCategoryDetailDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.WXPayMerchantBusinessUniteDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.WXPayMerchantInfoDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.WXPayMerchantListDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.WXPayOrderCommonDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.WXPayOrderQueryDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.WxISVDTO;
import com.brivitra.agent.qrcodepay.sign.mvc.mq.producer.SignMerchantSuccessProducer;
import com.brivitra.agent.qrcodepay.sign.mvc.mq.producer.UpdateSignMerchantBaseProducer;
import com.brivitra.agent.qrcodepay.sign.mvc.service.BcrmGeTuiService;
import com.brivitra.agent.qrcodepay.sign.mvc.service.config.RocketMqConfig;
import com.brivitra.agent.qrcodepay.sign.web.request.ConfigWXProraraLimitRequest;
import com.brivitra.agent.qrcodepay.sign.web.request.DownUrlRequest;
import com.brivitra.agent.qrcodepay.sign.web.request.ProrataInfoRequest;
import com.brivitra.agent.qrcodepay.sign.web.request.UpdateRefundApplyRequest;
import com.brivitra.agent.qrcodepay.sign.web.request.WXAuditMsgRequest;
import com.brivitra.agent.qrcodepay.sign.web.request.WXPayMerchantBusinessQueryRequest;
import com.brivitra.agent.qrcodepay.sign.web.request.WXPayMerchantInfoRequest;
import com.brivitra.agent.qrcodepay.sign.web.request.WXPayMerchantQueryRequest;
import com.brivitra.agent.qrcodepay.sign.web.request.WXPayOrderQueryRequest;
import com.brivitra.agent.qrcodepay.sign.web.response.SubAgentWXPayMerchantListResponse;
import com.brivitra.agent.qrcodepay.sign.web.response.WXAuditMsgResponse;
import com.brivitra.agent.qrcodepay.sign.web.response.WXCatetoryDetailResponse;
import com.brivitra.agent.qrcodepay.sign.web.response.WXNumberResponse;
import com.brivitra.agent.qrcodepay.sign.web.response.WXPayMerchantInfoResponse;
import com.brivitra.agent.qrcodepay.sign.web.response.WXPayMerchantListResponse;
import com.brivitra.agent.system.ddd.query.OrderConfigQuery;
import com.brivitra.commons.exception.BaseException;
import com.brivitra.commons.request.Page;
import com.brivitra.partner.platform.common.basic.PagingResult;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.rocketmq.client.producer.DefaultMQProducer;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.MediaType;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * Handlers are mapped under /wx-pay and declare JSON output, but the export handlers return void
 * and write an .xls workbook straight to the servlet response instead.
 */
@RestController
@RequestMapping("/wx-pay")
public class SignWXPayMerchantController extends BaseController {
    /**
     * Only the three flow export handlers log here, each just before it rethrows a failure.
     */
    private static final Logger log = LoggerFactory.getLogger(com.brivitra.agent.qrcodepay.sign.web.controller.SignWXPayMerchantController.class);

    /**
     * Read side for signing records: paged lists, details, the agent export, audit messages,
     * prorata hints and download URL resolution.
     */
    @Autowired
    private WXPayMerchantQuery wxPayMerchantQuery;

    /**
     * Base merchant records: account-number lookups, the merchant's manager id after an audit, and
     * the ownership check in checkAgentMerchant.
     */
    @Autowired
    private MerchantQuery merchantQuery;

    @Autowired
    private CategoryQuery categoryQuery;

    /**
     * Write side: each change to a signing record in this controller goes through this bean, from
     * saving data to audit results, enabling, deleting and refund uploads.
     */
    @Autowired
    private WXPayMerchantApplication wxPayMerchantApplication;

    /**
     * Used only to set the prorata limit, once for the platform route and once for the sub-auditor
     * route.
     */
    @Autowired
    private MerchantApplication merchantApplication;

    @Autowired
    private WXISVQuery wxisvQuery;

    /**
     * Flow search and the three flow exports go through this bean.
     */
    @Autowired
    private WXPayMerchantBusinessQuery wXPayMerchantBusinessQuery;

    /**
     * Used only by searchBusiness to page WeChat Pay orders.
     */
    @Autowired
    private WXPayOrderQuery wxPayOrderQuery;

    /**
     * Storage path of the refund-apply template, taken from the wx.downBack property and turned
     * into a download URL by getDownloadForBackModel.
     */
    @Value("${wx.downBack}")
    private String wxDown;

    @Autowired
    private RocketMqConfig rocketMqConfig;

    /**
     * One RocketMQ producer instance that both message helpers send through when an audit passes.
     */
    @Autowired
    private DefaultMQProducer signProducer;

    /**
     * Supplies the per-order exception flag that searchBusiness adds to each order row.
     */
    @Autowired
    private OrderConfigQuery orderConfigQuery;

    @Autowired
    private SignMerchantSuccessProducer signMerchantSuccessProducer;

    @Autowired
    private UpdateSignMerchantBaseProducer updateSignMerchantBaseProducer;

    /**
     * Sends the push notice to the merchant's manager after an audit pass or fail.
     */
    @Autowired
    private BcrmGeTuiService bcrmGeTuiService;

    /**
     * 微信支付：平台全部签约商户列表
     */
    @RequestMapping(value = "/merchant", produces = MediaType.APPLICATION_JSON_VALUE)
    @Login
    @Permissions("0601")
    public Response searchAll(@RequestBody WXPayMerchantQueryRequest params) {
        // Neither an agent id nor a manager id is passed, so the platform list is limited only by
        // the request filters; role "1" picks the platform status wording.
        WXPayMerchantQueryCondition condition = this.getQueryCondition(params, null, null);
        return getQueryResponse(params.getPage(), condition,"1");
    }

    @RequestMapping(value = "/agent-merchant-all", produces = MediaType.APPLICATION_JSON_VALUE)
    @Login
    @Permissions("0604")
    public Response agentSearch(HttpSession httpSession, @RequestBody WXPayMerchantQueryRequest params) {
        // The agent id comes from the session user and never from the request, so the list can
        // only show the caller's own agent's merchants.
        Long agentId = this.getUser(httpSession).getAgentId();
        WXPayMerchantQueryCondition condition = this.getQueryCondition(params, agentId, null);
        return getQueryResponse(params.getPage(), condition,"2");
    }

    @RequestMapping(value = "/agent-merchant-self", produces = MediaType.APPLICATION_JSON_VALUE)
    @Login
    @Permissions("0612")
    public Response searchSelf(HttpSession httpSession, @RequestBody WXPayMerchantQueryRequest params) {
        // Scoped by the session manager id instead of the agent id, so only merchants of the
        // logged-in manager are listed; role "2" still gives agent wording.
        Long managerId = getManagerId(httpSession);
        WXPayMerchantQueryCondition condition = this.getQueryCondition(params, null, managerId);
        return getQueryResponse(params.getPage(), condition,"2");
    }

    /**
     * Used by the three list endpoints above and by subAuditorSearch. The role type is written
     * onto the condition before searchForPage runs, so the query sees the same role that then
     * picks the status texts.
     */
    private Response getQueryResponse(Page page, WXPayMerchantQueryCondition condition,String roleType) {
        condition.setRoleType(roleType);
        PagingResult<WXPayMerchantListDTO> result = wxPayMerchantQuery.searchForPage(condition);
        List<WXPayMerchantListResponse> dataList = signStatusConfig(result,roleType);
        // The converted rows replace the DTO items under the "items" key, while the paging figures
        // come from result and page.
        return ResponseUtils.successPage(page, result, "items", dataList);
    }
    /**
     * 签约状态文案：角色"1"、"3"取平台文案，其余取代理商文案
     */
    public List<WXPayMerchantListResponse> signStatusConfig(PagingResult<WXPayMerchantListDTO> result,String roleType) {
        // Each DTO is copied into a response bean and the lambda then fills in only the status
        // text. Example: status resolves and roleType is "2", so agentStatus is used; roleType "1"
        // or "3" gives serviceStatus; a status value that getByValue cannot resolve leaves the
        // text as copied.
        List<WXPayMerchantListResponse> dataList = BeanUtils.convertCollection(result.getItems(), WXPayMerchantListResponse.class,
                (info, resp) -> {
                    WXPayMerchant.SignStatus signStatus = WXPayMerchant.SignStatus.getByValue(info.getSignStatus());
                    if (signStatus != null) {
                        // Any role other than "1" or "3", including null, falls into the agent
                        // branch.
                        if (!"1".equals(roleType) && !"3".equals(roleType)) {
                            resp.setSignStatusText(WXPayMerchant.SignStatus.getByValue(info.getSignStatus()).agentStatus);
                        } else {
                            resp.setSignStatusText(WXPayMerchant.SignStatus.getByValue(info.getSignStatus()).serviceStatus);
                        }
                    }
                });
        return dataList;
    }

    /**
     * 微信支付：代理商签约商户导出
     */
    @RequestMapping(value = "/agent-export", produces = MediaType.APPLICATION_JSON_VALUE)
    @Login
    @Permissions("0610")
    public void searchAgentExport(HttpSession httpSession, HttpServletResponse response, WXPayMerchantQueryRequest params) throws IOException {
        // Parameters are bound from request parameters, not a JSON body as in the list endpoints,
        // and the list is scoped to the session agent the same way as agentSearch.
        Long agentId = this.getUser(httpSession).getAgentId();
        WXPayMerchantQueryCondition condition = this.getQueryCondition(params, agentId, null);
        String  fileName = "签约商户";
        // The UTF-8 bytes of the name are reread as ISO-8859-1 so that each byte becomes one
        // header character and goes out unchanged. Example: the four-character name is 12 UTF-8
        // bytes and becomes a 12-character header value.
        response.addHeader("Content-Disposition", new StringBuilder().append("attachment; filename=").append(new String(fileName.getBytes("UTF-8"), "iso-8859-1"))
                .append(".xls").toString());
        response.addHeader("Content-Type", "application/vnd.ms-excel");
        // Both headers are set before the workbook is written, because once the body starts and
        // the response is committed, headers can no longer be changed.
        OutputStream out = response.getOutputStream();
        HSSFWorkbook wb = wxPayMerchantQuery.agentExport(condition);
        // The whole workbook is built in memory by agentExport and written in one call; an
        // IOException propagates, as the method declares.
        wb.write(out);
    }


    @RequestMapping(value = "/sub-agent-merchant-all", produces = MediaType.APPLICATION_JSON_VALUE)
    @Login
    @Permissions("0641")
    public Response subAgentMerAll(HttpSession httpSession, @RequestBody WXPayMerchantQueryRequest params) {
        Long agentId = this.getUser(httpSession).getAgentId();
        WXPayMerchantQueryCondition condition = this.getQueryCondition(params, agentId, null);
        // Sub-agent merchants come from a separate paged query, but they are mapped here instead
        // of through signStatusConfig.
        PagingResult<WXPayMerchantListDTO> result = wxPayMerchantQuery.searchSubAgentWXPayMerchantForPage(condition);
        List<SubAgentWXPayMerchantListResponse> dataList = BeanUtils.convertCollection(result.getItems(), SubAgentWXPayMerchantListResponse.class,
                (info, resp) -> {
                    // Every row is stamped with the server clock at conversion time, so all rows
                    // of one page carry nearly the same time.
                    resp.setTheCurrentTime(new Date());
                    // Fields are renamed for this response: merchantName becomes name, agentName
                    // becomes companyName, and the raw signStatus value is passed as status with
                    // no text lookup.
                    resp.setName(info.getMerchantName());
                    resp.setCompanyName(info.getAgentName());
                    resp.setStatus(info.getSignStatus());
                });
        // Rows go under "agentMerchantCommons", not "items" as in the other lists, so clients of
        // this route read a different key.
        return ResponseUtils.successPage(params.getPage(), result, "agentMerchantCommons", dataList);
    }

    /**
     * 首页查询条件处理
     */
    private WXPayMerchantQueryCondition getQueryCondition(WXPayMerchantQueryRequest params, Long agentId, Long managerId) {
        // Paging is copied first, and then each filter is copied one by one; note that
        // merchantSimpleName fills the wxMerchantName filter.
        Page page = params.getPage();
        WXPayMerchantQueryCondition condition = new WXPayMerchantQueryCondition();
        PageUtils.copyPage(condition, page);
        condition.setWxMerchantName(params.getMerchantSimpleName());
        condition.setSubMchId(params.getSubMchId());
        condition.setMerchantName(params.getMerchantName());
        condition.setAgentName(params.getAgentName());
        condition.setSubAgentName(params.getSubAgentName());
        condition.setCategory(params.getCategory());
        condition.setContact(params.getContact());
        condition.setSignStatusList(params.getSignStatusList());
        // Both null and -1 mean no filter on the appid setting. Example: 0 is set on the
        // condition, while -1 leaves it unset.
        if (params.getWxAppidConf() != null && params.getWxAppidConf() != -1) {
            condition.setWxAppidConf(params.getWxAppidConf());
        }
        // Agent and manager scope come only from the caller's arguments, never from the request,
        // whereas subAgentId is taken from the request as sent.
        condition.setAgentId(agentId);
        condition.setManagerId(managerId);
        condition.setSubAgentId(params.getSubAgentId());
        return condition;
    }


    /**
     * 微信支付：配置微信公众号：驳回信息
     */
    @RequestMapping(value = "/losing-msg", produces = MediaType.APPLICATION_JSON_VALUE)
    @Login
    public Response getmsgFormerchantId(Long id) {
        // The id is the signing record id; messages are copied field by field with nothing added,
        // as the empty lambda shows.
        List<WXAuditMsgDTO> dtoList = wxPayMerchantQuery.searchWXAuditMsgByWXPayMerchantId(id);
        List<WXAuditMsgResponse> dataList = BeanUtils.convertCollection(dtoList, WXAuditMsgResponse.class,
                (info, resp) -> {
                });
        return ResponseUtils.success(dataList);
    }

    /**
     * 微信支付：平台商户信息
     */
    @RequestMapping(value = "/info", produces = MediaType.APPLICATION_JSON_VALUE)
    @Login
    @Permissions("0602")
    public Response searchOneForAll(Long id) {
        // The platform detail looks up by merchant id, while subAgentMerDetail uses queryById;
        // both fill the same response type.
        WXPayMerchantInfoDTO dto = wxPayMerchantQuery.queryByMerchantId(id);
        WXPayMerchantInfoResponse data = new WXPayMerchantInfoResponse();
        BeanUtils.convertBean(dto, data);
        return ResponseUtils.success(data);
    }

    /**
     * 微信支付：二级代理商商户信息
     */
    @RequestMapping(value = "/info-to-sub-agent-all", produces = MediaType.APPLICATION_JSON_VALUE)
    @Login
    @Permissions("0642")
    public Response subAgentMerDetail(Long id) {
        // Looked up with queryById, unlike the merchant-id lookup of the platform and sub-auditor
        // detail routes.
        WXPayMerchantInfoDTO dto = wxPayMerchantQuery.queryById(id);
        WXPayMerchantInfoResponse data = new WXPayMerchantInfoResponse();
        BeanUtils.convertBean(dto, data);
        return ResponseUtils.success(data);
    }

    /**
     * 微信支付：自己商户信息
     */
    @RequestMapping(value = "/info-to-agent-self", produces = MediaType.APPLICATION_JSON_VALUE)
    @Login
    @Permissions("0613")
    public Response searchOneForSelf(HttpSession httpSession, Long id) {
        // The session manager id is passed along with the merchant id so the query can limit the
        // detail to that manager's merchants.
        WXPayMerchantInfoDTO dto = wxPayMerchantQuery.managerSearchInfoByMerchantId(id, this.getManagerId(httpSession));
        WXPayMerchantInfoResponse data = new WXPayMerchantInfoResponse();
        BeanUtils.convertBean(dto, data);
        return ResponseUtils.success(data);
    }

    /**
     * 微信支付：代理商商户信息
     */
    @RequestMapping(value = "/info-to-agent-all", produces = MediaType.APPLICATION_JSON_VALUE)
    @Login
    @Permissions("0605")
    public Response searchOneForAgent(HttpSession httpSession, Long id) {
        // Uses the same manager-scoped lookup as the self detail route; only the permission code
        // differs.
        WXPayMerchantInfoDTO dto = wxPayMerchantQuery.managerSearchInfoByMerchantId(id, this.getManagerId(httpSession));
        WXPayMerchantInfoResponse data = new WXPayMerchantInfoResponse();
        BeanUtils.convertBean(dto, data);
        return ResponseUtils.success(data);
    }

    /**
     * 微信支付：平台配置微信公众号：查询公众号
     */
    @RequestMapping(value = "/openid-search", produces = MediaType.APPLICATION_JSON_VALUE)
    @Login
    @Permissions("0624")
    public Response selsetWeiXinNumForAll(Long id) {
        // The platform lookup is limited only by merchant id.
        MerchantCondition condition = new MerchantCondition();
        condition.setMerchantId(id);
        MerchantDTO dto = merchantQuery.searchMerchant(condition);
        WXNumberResponse data = new WXNumberResponse();
        BeanUtils.convertBean(dto, data);
        return ResponseUtils.success(data);
    }

    /**
     * 微信支付：代理商配置微信公众号：查询公众号
     */
    @RequestMapping(value = "/openid-search-agent", produces = MediaType.APPLICATION_JSON_VALUE)
    @Login
    @Permissions("0627")
    public Response selsetWeiXinNumForAgent(HttpSession httpSession, Long id) {
        MerchantCondition condition = new MerchantCondition();
        condition.setMerchantId(id);
        // The session manager id is added to the condition, and the agent-specific search method
        // is used.
        condition.setManagerId(this.getManagerId(httpSession));
        MerchantDTO dto = merchantQuery.searchMerchantForAgent(condition);

        WXNumberResponse data = new WXNumberResponse();
        BeanUtils.convertBean(dto, data);
        return ResponseUtils.success(data);
    }

    /**
     * 微信支付：自己配置微信公众号：查询公众号
     */
    @RequestMapping(value = "/openid-search-self", produces = MediaType.APPLICATION_JSON_VALUE)
    @Login
    @Permissions("0630")
    public Response selsetWeiXinNumForSelf(HttpSession httpSession, Long id) {
        MerchantCondition condition = new MerchantCondition();
        condition.setMerchantId(id);
        condition.setManagerId(this.getManagerId(httpSession));
        // Same condition shape as the agent route but sent to the manager-specific search.
        MerchantDTO dto = merchantQuery.searchMerchantForManager(condition);
        WXNumberResponse data = new WXNumberResponse();
        BeanUtils.convertBean(dto, data);
        return ResponseUtils.success(data);
    }

    /**
     * 微信支付：配置微信公众号：保存
     */
    @RequestMapping(value = "/openid-save", produces = MediaType.APPLICATION_JSON_VALUE)
    @Login
    @Permissions("0625")
    public Response updateWeiXinNumForAll(HttpSession httpSession, Long id, String openId, String subMchId) {
        // Constructor order is id, openId, subMchId, agentId, managerId; the platform save is the
        // only role save that also sets subMchId.
        ConfigWXNumberCommand command = new ConfigWXNumberCommand(id, openId, subMchId, null, getManagerId(httpSession));
        wxPayMerchantApplication.configWXNumber(command);
        return ResponseUtils.success();
    }

    /**
     * 微信支付：配置微信公众号：保存
     */
    @RequestMapping(value = "/openid-save-agent", produces = MediaType.APPLICATION_JSON_VALUE)
    @Login
    @Permissions("0628")
    public Response updateWeiXinNumForAgent(HttpSession httpSession, Long id, String openId) {
        // The agent variant fills only the agent id from the session, with no subMchId and no
        // manager, and uses the agent-specific application method.
        ConfigWXNumberCommand command = new ConfigWXNumberCommand(id, openId, null, this.getUser(httpSession).getAgentId(),null);
        wxPayMerchantApplication.configWXNumberByAgent(command);
        return ResponseUtils.success();
    }

    /**
     * 微信支付：配置微信公众号：保存
     */
    @RequestMapping(value = "/openid-save-self", produces = MediaType.APPLICATION_JSON_VALUE)
    @Login
    @Permissions("0631")
    public Response updateWeiXinNumForSelf(HttpSession httpSession, Long id, String openId) {
        // The self variant fills only the manager id and uses the manager-specific application
        // method.
        ConfigWXNumberCommand command = new ConfigWXNumberCommand(id, openId, null, null,getManagerId(httpSession));
        wxPayMerchantApplication.configWXNumberByManager(command);
        return ResponseUtils.success();
    }

    /**
     * 微信支付：行业信息查询
     */
    @RequestMapping(value = "/search-category", produces = MediaType.APPLICATION_JSON_VALUE)
    @Login
    public Response searchCategory(String value) {
        // The category key from the request is passed straight to the lookup.
        WXCategoryDetailDTO dto =  categoryQuery.queryWXCatetoryDetail(value);
        WXCatetoryDetailResponse data = new WXCatetoryDetailResponse();
        BeanUtils.convertBean(dto, data);
        return ResponseUtils.success(data);
    }


    /**
     * 微信支付：配置分账限额
     */
    @RequestMapping(value = "/setprorata", produces = MediaType.APPLICATION_JSON_VALUE)
    @Login
    @Permissions("0645")
    public Response setprorata(@Validated ConfigWXProraraLimitRequest params) {
        // @Validated applies the constraints declared on the request class, so a request that
        // fails them is rejected by Spring before the command is built.
        ConfigProraraLimitCommand command = new ConfigProraraLimitCommand(params.getId(),params.getProraraLimit());
        merchantApplication.configWXProraraLimit(command);
        return ResponseUtils.success();
    }

    /**
     * 微信支付：保存或编辑
     */
    @RequestMapping(value = "/save-edit-wxpaymerchant", produces = MediaType.APPLICATION_JSON_VALUE)
    @Login
    @Permissions("0636")
    public Response saveOrEditWXPaymerChant(HttpSession httpSession, @RequestBody WXPayMerchantInfoRequest params) {
        // Flag 11 is shared with the self save route; the four flag values 11, 21, 30 and 31 each
        // have one platform route and one self route, which differ only in permission code.
        return this.saveWXPayMerchant(this.getManagerId(httpSession), params, 11);
    }

    /**
     * 微信支付：编辑
     */
     @RequestMapping(value = "/edit-wxpaymerchant2", produces = MediaType.APPLICATION_JSON_VALUE)
     @Login
     @Permissions("0635")
     public Response editWXPaymerChant2(HttpSession httpSession, @RequestBody WXPayMerchantInfoRequest params) {
        return this.saveWXPayMerchant(this.getManagerId(httpSession), params, 21);
     }

    /**
     * 微信支付：编辑
     */
     @RequestMapping(value = "/edit-wxpaymer-chant3", produces = MediaType.APPLICATION_JSON_VALUE)
     @Login
     @Permissions("0634")
     public Response editWXPaymerChant3(HttpSession httpSession, @RequestBody WXPayMerchantInfoRequest params) {
         return this.saveWXPayMerchant(this.getManagerId(httpSession), params, 30);
     }

    /**
     * 微信支付：提交
     */
     @RequestMapping(value = "/submit-wxpaymerchant", produces = MediaType.APPLICATION_JSON_VALUE)
     @Login
     @Permissions("0633")
     public Response submittWXPaymerChant(HttpSession httpSession, @RequestBody WXPayMerchantInfoRequest params) {
         return this.saveWXPayMerchant(this.getManagerId(httpSession), params, 31);
     }

    /**
     * 微信支付：保存或编辑 ： 技术支持(自己)
     */
    @RequestMapping(value = "/save-edit-wxpaymerchant-self1", produces = MediaType.APPLICATION_JSON_VALUE)
    @Login
    @Permissions("0640")
    public Response saveOrEditWXPaymerChant_self1(HttpSession httpSession, @RequestBody WXPayMerchantInfoRequest params) {
        return this.saveWXPayMerchant(this.getManagerId(httpSession), params, 11);
    }

    /**
     * 微信支付：编辑 ： 技术支持(自己)
     */
    @RequestMapping(value = "/edit-wxpaymerchant-self2", produces = MediaType.APPLICATION_JSON_VALUE)
    @Login
    @Permissions("0639")
    public Response editWXPaymerChant_self2(HttpSession httpSession, @RequestBody WXPayMerchantInfoRequest params) {
        return this.saveWXPayMerchant(this.getManagerId(httpSession), params, 21);
    }

    /**
     * 微信支付：编辑
     */
    @RequestMapping(value = "/edit-wxpaymerchant-self3", produces = MediaType.APPLICATION_JSON_VALUE)
    @Login
    @Permissions("0638")
    public Response editWXPaymerChant_self3(HttpSession httpSession, @RequestBody WXPayMerchantInfoRequest params) {
        return this.saveWXPayMerchant(this.getManagerId(httpSession), params, 30);
    }

    /**
     * 微信支付： 技术支持  提交
     */
    @RequestMapping(value = "/submit-wxpaymerchant-self", produces = MediaType.APPLICATION_JSON_VALUE)
    @Login
    @Permissions("0637")
    public Response submitWXPaymerChant_self(HttpSession httpSession, @RequestBody WXPayMerchantInfoRequest params) {
        return this.saveWXPayMerchant(this.getManagerId(httpSession), params, 31);
    }


    /**
     * Properties are copied from the request first, and then the flag and manager id are set, so a
     * same-named property in the request cannot override them. The flag value is passed through as
     * given, and submitSignedInformation decides what it means.
     */
    private Response saveWXPayMerchant(Long managerId,WXPayMerchantInfoRequest params,Integer validateFlag) {
        SubmitWXSignedInfoCommand command = new SubmitWXSignedInfoCommand();
        BeanUtils.convertBean(params, command);
        command.setValidateFlag(validateFlag);
        command.setManagerId(managerId);
        wxPayMerchantApplication.submitSignedInformation(command);
        return ResponseUtils.success();
    }

    /**
     * 微信支付：ISV列表
     */
    @RequestMapping(value = "/isv-list", produces = MediaType.APPLICATION_JSON_VALUE)
    @Login
    @Permissions("201002")
    public Response selectIsvList() {
        // Returns the same data as isvList; this route requires permission 201002 and the other
        // needs only a login.
        List<WxISVDTO> dataList = wxisvQuery.searchForAllList();
        return ResponseUtils.success(dataList);
    }

    /**
     * 微信支付：ISV列表(无权限校验)
     */
    @RequestMapping(value = "/isv/list", produces = MediaType.APPLICATION_JSON_VALUE)
    @Login
    public Response isvList() {
        List<WxISVDTO> dataList = wxisvQuery.searchForAllList();
        return ResponseUtils.success(dataList);
    }

    /**
     * 微信支付：签约ISV
     */
    @RequestMapping(value = "/allow", produces = MediaType.APPLICATION_JSON_VALUE)
    @Login
    @Permissions("201001")
    public Response alterWXpaySignStatus(Long merchantId, Long isvId) {
        // The chosen ISV id goes with the merchant id; the two submit-audit routes below send the
        // same command with a null ISV id.
        SignWXISVCommand command = new SignWXISVCommand(merchantId, isvId);
        wxPayMerchantApplication.signWXISV(command);
        return ResponseUtils.success();
    }

    /**
     * 微信支付：代理商提交申请
     */
    @RequestMapping(value = "/submit-audit-agent", produces = MediaType.APPLICATION_JSON_VALUE)
    @Login
    @Permissions("202001")
    public Response alterWXpaySignSubmitAgent(Long merchantId) {
        // The agent and operations submit routes are identical apart from their permission codes.
        SignWXISVCommand command = new SignWXISVCommand(merchantId, null);
        wxPayMerchantApplication.signWXISV(command);
        return ResponseUtils.success();
    }
    /**
     * 微信支付：运营提交申请
     */
    @RequestMapping(value = "/submit-audit-manager", produces = MediaType.APPLICATION_JSON_VALUE)
    @Login
    @Permissions("202002")
    public Response wxSubMchManageListAuditManager(Long merchantId) {
        SignWXISVCommand command = new SignWXISVCommand(merchantId, null);
        wxPayMerchantApplication.signWXISV(command);
        return ResponseUtils.success();
    }
    /**
     * 微信支付：拒绝申请
     */
    @RequestMapping(value = "/rejected", produces = MediaType.APPLICATION_JSON_VALUE)
    @Login
    @Permissions("201003")
    public Response alterWXpaySignRejected(Long merchantId) {
        // Only the merchant id is sent; no message or notice goes out from here.
        RejectWXISVCommand command = new RejectWXISVCommand(merchantId);
        wxPayMerchantApplication.rejectWXISV(command);
        return ResponseUtils.success();
    }

    /**
     * 审核中
     */
    @RequestMapping(value = "/audit-auditing", produces = MediaType.APPLICATION_JSON_VALUE)
    @Login
    @Permissions("0618")
    public Response signeIng(Long id, Long isvId) {
        // The same command is sent by subAuditorSubmitToWX, which needs only a login.
        AuditingWXISVCommand command = new AuditingWXISVCommand(id, isvId);
        wxPayMerchantApplication.auditingWXISV(command);
        return ResponseUtils.success();
    }

    /**
     * 提交审核(代理商)
     */
    @RequestMapping(value = "/submit-to-audit-all", produces = MediaType.APPLICATION_JSON_VALUE)
    @Login
    @Permissions("0608")
    public Response signeCommitForAgent(Long id) {
        // Both submit-to-audit routes send the same command built from the record id alone.
        WaitReviewWXISVCommand command = new WaitReviewWXISVCommand(id);
        wxPayMerchantApplication.waitReview(command);
        return ResponseUtils.success();
    }

    /**
     * 提交审核(自己)
     */
    @RequestMapping(value = "/submit-to-audit-self", produces = MediaType.APPLICATION_JSON_VALUE)
    @Login
    @Permissions("0615")
    public Response signeCommitSelf(HttpSession httpSession, Long id) {
        // Same command as the agent variant; only the permission code differs.
        WaitReviewWXISVCommand command = new WaitReviewWXISVCommand(id);
        wxPayMerchantApplication.waitReview(command);
        return ResponseUtils.success();
    }

    /**
     * 微信支付：审核通过
     */
    @RequestMapping(value = "/audit-pass", produces = MediaType.APPLICATION_JSON_VALUE)
    @Login
    @Permissions("0616")
    public Response signeYes(HttpSession session, Long id, String passMsg) {
        // The command carries the record id, the session manager as reviewer, and the pass
        // message.
        AuditPassWXISVCommand command = new AuditPassWXISVCommand(id, getManagerId(session), passMsg);
        // The boolean result decides whether any notice or message follows; false ends with a
        // plain success response.
        boolean passStatus = wxPayMerchantApplication.auditPassWXISV(command);
        // The merchant lookup supplies the manager id that receives the push notice.
        MerchantDTO merchantDTO = merchantQuery.searchMerchantDetail(id);
        // A missing merchant throws code "100" before any push or message is sent.
        if (merchantDTO == null) {
            throw new BaseException("100","商户信息异常");
        }
        if (passStatus) {
            // The true flag marks a pass; the byte 2 and the SIGN message type are passed as they
            // are.
            bcrmGeTuiService.geTui(id, merchantDTO.getManagerId(),true, (byte) 2, MsgTypeEnum.SIGN.getType());
            // The base-update message goes out before the success message, and both use the shared
            // signProducer.
            updateSignMerchantBaseProducer.updateSignMerchantBaseMq(id,1L, signProducer);
            signMerchantSuccessProducer.sendSuccessMq(id,signProducer);

        }
        return ResponseUtils.success();
    }

    /**
     * 微信支付：审核不通过
     */
    @RequestMapping(value = "/audit-faild", produces = MediaType.APPLICATION_JSON_VALUE)
    @Login
    @Permissions("0617")
    public Response signeNo(HttpSession httpSession, @RequestBody WXAuditMsgRequest params) {
        // Unlike the pass command, this constructor takes the manager id first, then the record id
        // and the rejection text.
        AuditNotPassWXISVCommand command = new AuditNotPassWXISVCommand(getManagerId(httpSession), params.getId(), params.getMessage());
        wxPayMerchantApplication.auditNotPassWXISV(command);
        MerchantDTO merchantDTO = merchantQuery.searchMerchantDetail(params.getId());
        if (merchantDTO == null) {
            throw new BaseException("100","商户信息异常");
        }
        // The fail notice is sent each time the merchant exists, with no result gate as on the
        // pass path, and with the false flag.
        bcrmGeTuiService.geTui(params.getId(), merchantDTO.getManagerId(), false, (byte) 2, MsgTypeEnum.SIGN.getType());
        return ResponseUtils.success();
    }


    /**
     * 微信支付：禁用或启用
     */
    @RequestMapping(value = "/update-status", produces = MediaType.APPLICATION_JSON_VALUE)
    @Login
    @Permissions("0643")
    public Response comWeixinStatus(Integer type, Long id) {
        // The request gives type before id, but the command takes id first.
        EnableWXSignStatusCommand command = new EnableWXSignStatusCommand(id, type);
        wxPayMerchantApplication.enableWXSignStatus(command);
        return ResponseUtils.success();
    }

    /**
     * 同步微信appid配置状态
     * @param id 商户id
     */
    @RequestMapping(value = "/update-appid-status", produces = MediaType.APPLICATION_JSON_VALUE)
    @Login
    @Permissions("0644")
    public Response wxPayUpdateAppidStatus(Long id) {
        // Only the merchant id is passed; the application bean does the whole sync.
        wxPayMerchantApplication.updateWXAppConfig(id);
        return ResponseUtils.success();
    }


    /**
     * 微信支付：代理商交易流水
     */
    @RequestMapping(value = "/agent-business/search", produces = MediaType.APPLICATION_JSON_VALUE)
    @Login
    @Permissions("0609")
    public Response searchAgentBusiness(HttpSession httpSession, @RequestBody WXPayMerchantBusinessQueryRequest params) {
        // Both flow search routes delegate to the same helper; the next one carries no permission
        // annotation.
        return getAgentBusiness(getUser(httpSession).getAgentId(), params);
    }

    /**
     * 微信支付：代理商搜索订单
     */
    @RequestMapping(value = "/search-business-info", produces = MediaType.APPLICATION_JSON_VALUE)
    @Login
    public Response searchAgentInfo(HttpSession httpSession, @RequestBody WXPayMerchantBusinessQueryRequest params) {
        return getAgentBusiness(getUser(httpSession).getAgentId(), params);
    }

    /**
     * Fields are copied from the request first, then paging, then the session agent id last, so
     * request values cannot replace the agent scope.
     */
    private Response getAgentBusiness(Long agentId, WXPayMerchantBusinessQueryRequest params) {
        WXPayMerchantBusinessQueryCondition condition = new WXPayMerchantBusinessQueryCondition();
        BeanUtils.convertBean(params, condition);
        PageUtils.copyPage(condition, params.getPage());
        condition.setAgentId(agentId);
        WXPayMerchantBusinessUniteDTO responseDTO = wXPayMerchantBusinessQuery.searchAgentBusiness(condition);
        return ResponseUtils.success(responseDTO);
    }

    /**
     * 微信支付：代理商导出流水
     */
    @RequestMapping(value = "/agent-business/export", produces = MediaType.APPLICATION_JSON_VALUE)
    @Login
    @Permissions("0619")
    public void agentBusinessExport(HttpSession httpSession, HttpServletResponse response, WXPayMerchantBusinessQueryRequest params) {
        // Every step is inside the try, so any failure, including a checked IOException, is logged
        // and rethrown as a RuntimeException.
        try {
            OutputStream out = response.getOutputStream();
            String fileName = "流水";
            response.addHeader("Content-Disposition", "attachment; filename=" + new String(fileName.getBytes("UTF-8"),"iso-8859-1") + ".xls");
            response.addHeader("Content-Type", "application/vnd.ms-excel");
            // No paging is copied for exports, so the condition carries only the request filters
            // and the agent id.
            WXPayMerchantBusinessQueryCondition condition = new WXPayMerchantBusinessQueryCondition();
            BeanUtils.convertBean(params, condition);
            condition.setAgentId(getUser(httpSession).getAgentId());
            HSSFWorkbook wb = wXPayMerchantBusinessQuery.exportAgentBusiness(condition);
            wb.write(out);
        } catch (Exception e) {

            log.error("代理商流水导出失败", e);
            throw new RuntimeException(e);
        }
    }

    /**
     * 微信支付：二级代理商交易流水
     */
    @RequestMapping(value = "/sub-agent-business/search", produces = MediaType.APPLICATION_JSON_VALUE)
    @Login
    @Permissions("0610")
    public Response searchSubAgentBusiness(HttpSession httpSession, @RequestBody WXPayMerchantBusinessQueryRequest params) {
        // Same build order as getAgentBusiness, but the result comes from the sub-agent flow
        // search.
        WXPayMerchantBusinessQueryCondition condition = new WXPayMerchantBusinessQueryCondition();
        BeanUtils.convertBean(params, condition);
        PageUtils.copyPage(condition, params.getPage());
        condition.setAgentId(getUser(httpSession).getAgentId());
        WXPayMerchantBusinessUniteDTO responseDTO = wXPayMerchantBusinessQuery.searchSubAgentBusiness(condition);
        return ResponseUtils.success(responseDTO);
    }

    /**
     * 微信支付：二级代理商导出交易流水
     */
    @RequestMapping(value = "/sub-agent-business/export", produces = MediaType.APPLICATION_JSON_VALUE)
    @Login
    @Permissions("0620")
    public void subAgentBusinessExport(HttpSession httpSession, HttpServletResponse response, WXPayMerchantBusinessQueryRequest params) {
        // Same steps as the agent flow export, but the workbook comes from exportSubAgentBusiness.
        try {
            OutputStream out = response.getOutputStream();
            String fileName = "流水";
            response.addHeader("Content-Disposition", "attachment; filename=" + new String(fileName.getBytes("UTF-8"),"iso-8859-1") + ".xls");
            response.addHeader("Content-Type", "application/vnd.ms-excel");
            WXPayMerchantBusinessQueryCondition condition = new WXPayMerchantBusinessQueryCondition();
            BeanUtils.convertBean(params, condition);
            condition.setAgentId(getUser(httpSession).getAgentId());
            HSSFWorkbook wb = wXPayMerchantBusinessQuery.exportSubAgentBusiness(condition);
            wb.write(out);
        } catch (Exception e) {
            log.error("二级代理商流水导出失败", e);
            throw new RuntimeException(e);
        }
    }


    /**
     * 微信支付：交易流水明细导出
     */
    @RequestMapping(value = "/business/export", produces = MediaType.APPLICATION_JSON_VALUE)
    @Login
    @Permissions("0621")
    public void businessExport(HttpSession httpSession, HttpServletResponse response, WXPayMerchantBusinessQueryRequest params) {
        // Declared outside the try so finally can close it; it stays null if anything fails before
        // exportBusiness returns, and then no close is tried.
        HSSFWorkbook wb = null;
        try {
            OutputStream out = response.getOutputStream();
            String fileName = "流水明细";
            response.addHeader("Content-Disposition", "attachment; filename=" + new String(fileName.getBytes("UTF-8"),"iso-8859-1") + ".xls");
            response.addHeader("Content-Type", "application/vnd.ms-excel");
            WXPayMerchantBusinessQueryCondition condition = new WXPayMerchantBusinessQueryCondition();
            // Filters come from the nested agentWXPayOrderCommon object, not from params itself as
            // in the other two flow exports.
            BeanUtils.convertBean(params.getAgentWXPayOrderCommon(), condition);
            condition.setAgentId(getUser(httpSession).getAgentId());
            wb = wXPayMerchantBusinessQuery.exportBusiness(condition);
            wb.write(out);
        } catch (Exception e) {
            log.error("流水明细导出失败", e);
            throw new RuntimeException(e);
        } finally {
            if (wb != null) {
                try {
                    // A close failure is only printed, so it cannot replace an exception already
                    // thrown from the try block.
                    wb.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 微信支付：分账限额，分账比例 提示语
     */
    @RequestMapping(value = "/prorata/info", produces = MediaType.APPLICATION_JSON_VALUE)
    @Login
    @Permissions("0622")
    public Response getProrataInfo() {
        // No input is needed; the hint texts come back as they are.
        ProrataDTO dto = wxPayMerchantQuery.searchProrata();
        return ResponseUtils.success(dto);
    }

    /**
     * 微信支付：保存分账信息
     */
    @RequestMapping(value = "/prorata/edit", produces = MediaType.APPLICATION_JSON_VALUE)
    @Login
    @Permissions("0623")
    public Response saveprorata(ProrataInfoRequest params) {
        // A parse failure returns an error response with an empty code, and no prorata command is
        // sent.
        Date effectTime ;
        try {
            effectTime = DateUtils.stringCovertDate(params.getEffectTimes());
        } catch (Exception e) {
            return ResponseUtils.error("", "生效日期解析失败");
        }
        // The parsed date goes into the command with the record id and the new prorata value.
        ConfigProrataCommand command = new ConfigProrataCommand(params.getId(), effectTime, params.getNewProrata());
        wxPayMerchantApplication.configProrata(command);
        return ResponseUtils.success();
    }

    /**
     * 代理商上传退款申请
     */
    @RequestMapping(value = "/upload-refund-apply-agent", produces = MediaType.APPLICATION_JSON_VALUE)
    @Login
    @Permissions("0629")
    public Response uploadWxBackForAgent(@RequestBody UpdateRefundApplyRequest params) {
        // The agent and self upload routes send the same command and differ only by permission
        // code.
        UpdateRefundApplyCommand command = new UpdateRefundApplyCommand(params.getId(),params.getUploadUrl());
        wxPayMerchantApplication.updateRefundApply(command);
        return ResponseUtils.success();
    }

    /**
     * 自己上传退款申请
     */
    @RequestMapping(value = "/upload-refund-apply-self", produces = MediaType.APPLICATION_JSON_VALUE)
    @Login
    @Permissions("0632")
    public Response uploadWxBackForSelf(@RequestBody UpdateRefundApplyRequest params) {
        UpdateRefundApplyCommand command = new UpdateRefundApplyCommand(params.getId(),params.getUploadUrl());
        wxPayMerchantApplication.updateRefundApply(command);
        return ResponseUtils.success();
    }

    /**
     * 下载退款申请
     */
    @RequestMapping(value = "/download-refund-apply", produces = MediaType.APPLICATION_JSON_VALUE)
    @Login
    @Permissions("0626")
    public Response getDownloadUrl_wx(@RequestBody DownUrlRequest downUrl) {
        // The stored path from the request is resolved by the same method that serves the template
        // download.
        String download = wxPayMerchantQuery.getDownloadUrl(downUrl.getDownloadUrl());
        return ResponseUtils.success(download);
    }

    /**
     * 下载退款申请模板
     */
    @RequestMapping(value = "/download-url-backmodel", produces = MediaType.APPLICATION_JSON_VALUE)
    @Login
    public Response getDownloadForBackModel() {
        // The configured template path is resolved, so the URL tracks the wx.downBack setting.
        String download = wxPayMerchantQuery.getDownloadUrl(wxDown);
        return ResponseUtils.success(download);
    }

    /**
     * 运营作废：删除进件信息
     */
    @RequestMapping(value = "delete-apply", produces = MediaType.APPLICATION_JSON_VALUE)
    @Login
    @Permissions("0646")
    public Response deleteWXApply(long id) {
        // The operations route deletes by id alone, without the ownership check that the agent
        // routes run first.
        wxPayMerchantApplication.deleteWXApply(id);
        return ResponseUtils.success();
    }

    /**
     * 代理商作废：删除进件信息
     */
    @RequestMapping(value = "delete-apply-agent", produces = MediaType.APPLICATION_JSON_VALUE)
    @Login
    @Permissions("0647")
    public Response deleteWXApplyAgent(long id, HttpSession httpSession) {
        // The ownership check runs first, so a merchant outside the agent's list throws
        // WXPayMerchantNotExistException and nothing is deleted.
        checkAgentMerchant(id, getUser(httpSession).getAgentId(), false);
        wxPayMerchantApplication.deleteWXApply(id);
        return ResponseUtils.success();
    }

    /**
     * 二级代理商作废：删除进件信息
     */
    @RequestMapping(value = "delete-apply-sub-agent", produces = MediaType.APPLICATION_JSON_VALUE)
    @Login
    @Permissions("0648")
    public Response deleteWXApplySubAgent(long id, HttpSession httpSession) {
        // With subAgent true, the merchant's parent agent must also equal the session agent.
        checkAgentMerchant(id, getUser(httpSession).getAgentId(), true);
        wxPayMerchantApplication.deleteWXApply(id);
        return ResponseUtils.success();
    }

    /**
     * 只能操作本代理商列表中的商户：范围与 agent-merchant-all、subAuditor-merchant-all 相同，
     * subAgent 为 true 时与 sub-agent-merchant-all 相同（下级代理商的商户）
     */
    private void checkAgentMerchant(Long merchantId, Long agentId, boolean subAgent) {
        // The third argument is passed as null; the lookup is limited by merchant id and agent id.
        MerchantDTO merchantDTO = merchantQuery.searchOwnMerchant(merchantId, agentId, null);
        // Because && binds tighter than ||, this fails when there is no merchant, or when subAgent
        // is set and the parent agent differs. Example: agent 7 with parent agent 7 passes, and
        // parent agent 9 throws.
        if (merchantDTO == null || subAgent && !agentId.equals(merchantDTO.getPAgentId())) {
            throw new WXPayMerchantNotExistException();
        }
    }


    /**
     * 微信支付订单: 查询
     */
    @RequestMapping(value = "/business/search",produces = MediaType.APPLICATION_JSON_VALUE)
    @ResponseBody
    @Login
    @Permissions("0611")
    public Response searchBusiness(HttpSession httpSession, @RequestBody WXPayOrderQueryRequest request) {
        // Filters come from the nested common object, then the session agent id and paging are
        // applied.
        WXPayOrderQueryCondition condition = new WXPayOrderQueryCondition();
        BeanUtils.convertBean(request.getAgentWXPayOrderCommon(), condition);
        condition.setAgentId(getUser(httpSession).getAgentId());
        PageUtils.copyPage(condition, request.getPage());
        WXPayOrderQueryDTO queryDTO = wxPayOrderQuery.queryWXPayOrderList(condition);
        List<WXPayOrderCommonDTO> merchantOrderPayCommons = new ArrayList<>();
        // Each order row gets one orderIsException call by its id, so a page of 20 rows makes 20
        // calls; a null list skips the loop.
        if (queryDTO.getAgentWXPayOrderCommons() != null) {
            queryDTO.getAgentWXPayOrderCommons().forEach((item) -> {
                item.setOrderException(orderConfigQuery.orderIsException(item.getId()));
                merchantOrderPayCommons.add(item);
            });
        }
        // The list is always replaced, so a null list from the query reaches the client as an
        // empty list.
        queryDTO.setAgentWXPayOrderCommons(merchantOrderPayCommons);
        return ResponseUtils.success(queryDTO);
    }

    /**
     * 商务经理，商务主管，客服专员列表查询
     */
    @RequestMapping(value = "/subAuditor-merchant-all", produces = MediaType.APPLICATION_JSON_VALUE)
    @Login
    public Response subAuditorSearch(HttpSession session, @RequestBody WXPayMerchantQueryRequest params) {
        // Same agent scope as agentSearch, but role "3" gives the platform status wording.
        Long agentId = this.getUser(session).getAgentId();
        WXPayMerchantQueryCondition condition = this.getQueryCondition(params, agentId,null);
        return this.getQueryResponse(params.getPage(), condition,"3");
    }

    /**
     * 商务经理，商务主管，客服专员 微信支付：平台商户信息
     */
    @RequestMapping(value = "/subAuditor-info", produces = MediaType.APPLICATION_JSON_VALUE)
    @Login
    public Response searchOneForSubAuditor(HttpSession httpSession, Long id) {
        // Ownership is checked before the detail is read, and the detail uses the same merchant-id
        // lookup as the platform route.
        checkAgentMerchant(id, getUser(httpSession).getAgentId(), false);
        WXPayMerchantInfoDTO dto = wxPayMerchantQuery.queryByMerchantId(id);
        WXPayMerchantInfoResponse data = new WXPayMerchantInfoResponse();
        BeanUtils.convertBean(dto, data);
        return ResponseUtils.success(data);
    }

    /**
     * 商务经理，商务主管，客服专员审核驳回
     */
    @RequestMapping(value = "/subAuditor-audit-reject", produces = MediaType.APPLICATION_JSON_VALUE)
    @Login
    public Response subAuditorAuditReject(HttpSession httpSession, @RequestBody WXAuditMsgRequest params) {

        // Sends the same not-pass command as signeNo but sends no push notice afterwards.
        AuditNotPassWXISVCommand command = new AuditNotPassWXISVCommand(getManagerId(httpSession), params.getId(), params.getMessage());
        wxPayMerchantApplication.auditNotPassWXISV(command);
        return ResponseUtils.success();
    }

    /**
     * 商务经理，商务主管，客服专员提交审核
     */
    @RequestMapping(value = "/subAuditor-audit-submit", produces = MediaType.APPLICATION_JSON_VALUE)
    @Login
    public Response subAuditorSubmitToWX(Long id, Long isvId) {
        // Same command as the audit-auditing route, but without a permission annotation.
        AuditingWXISVCommand command = new AuditingWXISVCommand(id, isvId);
        wxPayMerchantApplication.auditingWXISV(command);
        return ResponseUtils.success();
    }

    /**
     * 商务经理，商务主管，客服专员：配置分账限额
     */
    @RequestMapping(value = "/subAuditor-setprorata", produces = MediaType.APPLICATION_JSON_VALUE)
    @Login
    public Response setprorataBySubAuditor(HttpSession httpSession, @Validated ConfigWXProraraLimitRequest params) {
        // The ownership check runs before the limit changes, so the limit of a merchant outside
        // the agent's list is left unchanged.
        checkAgentMerchant(params.getId(), getUser(httpSession).getAgentId(), false);
        ConfigProraraLimitCommand command = new ConfigProraraLimitCommand(params.getId(),params.getProraraLimit());
        merchantApplication.configWXProraraLimit(command);
        return ResponseUtils.success();
    }

    /**
     * 商务经理，商务主管，客服专员：配置微信公众号：保存
     */
    @RequestMapping(value = "/subAuditor-openid-save", produces = MediaType.APPLICATION_JSON_VALUE)
    @Login
    public Response updateWeiXinNumForSubAuditor(HttpSession httpSession, Long id, String openId, String subMchId) {
        // Same arguments and application call as the platform save, including subMchId.
        ConfigWXNumberCommand command = new ConfigWXNumberCommand(id, openId, subMchId, null, getManagerId(httpSession));
        wxPayMerchantApplication.configWXNumber(command);
        return ResponseUtils.success();
    }

    /**
     * 商务经理，商务主管，客服专员：平台配置微信公众号：查询公众号
     */
    @RequestMapping(value = "/subAuditor-openid-search", produces = MediaType.APPLICATION_JSON_VALUE)
    @Login
    public Response selsetWeiXinNumForSubAuditor(Long id) {
        MerchantCondition condition = new MerchantCondition();
        condition.setMerchantId(id);
        // The lookup is limited only by merchant id, the same as the platform route.
        MerchantDTO dto = merchantQuery.searchMerchant(condition);
        WXNumberResponse data = new WXNumberResponse();
        BeanUtils.convertBean(dto, data);
        return ResponseUtils.success(data);
    }

    /**
     * 商务经理，商务主管，客服专员：审核通过
     */
    @RequestMapping(value = "/subAuditor-audit-pass", produces = MediaType.APPLICATION_JSON_VALUE)
    @Login
    public Response signeYesSubAuditor(HttpSession session, Long id, String passMsg) {
        // Calls signeYes directly, so the audit command, merchant check, push notice and both
        // messages are the same as on the platform route.
        return signeYes(session, id, passMsg);
    }
}
