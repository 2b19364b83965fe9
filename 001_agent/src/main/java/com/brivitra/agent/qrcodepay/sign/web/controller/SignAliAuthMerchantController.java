/*
 * Serves HTTP endpoints that list ali-auth signing records, accept or reject them, resubmit them,
 * and read their reject history. Each endpoint requires login and its own permission code, then
 * hands off to a shared private helper. The list endpoints pass searchCommon an agent id or a
 * manager id taken from the session. The agent- and self-scoped reject-history and resubmit
 * endpoints first call checkOwn, which reruns the list query with the same scope and throws if the
 * record is not in it. Reads go through the two query beans and state changes through the two
 * application beans.
 */
package com.brivitra.agent.qrcodepay.sign.web.controller;

import com.brivitra.agent.base.web.common.BeanUtils;
import com.brivitra.agent.base.web.common.PageUtils;
import com.brivitra.agent.base.web.controller.BaseController;
import com.brivitra.agent.base.web.interceptor.Login;
import com.brivitra.agent.base.web.interceptor.Permissions;
import com.brivitra.agent.qrcodepay.sign.ddd.application.SignAliAuthMerchantApplication;
import com.brivitra.agent.qrcodepay.sign.ddd.application.SignAuditMsgApplication;
import com.brivitra.agent.qrcodepay.sign.ddd.application.command.RejectSignMerchantCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.alipaypreauth.service.exception.SignAliAuthMerchantNoExistException;
import com.brivitra.agent.qrcodepay.sign.ddd.query.SignAliAuthMerchantQuery;
import com.brivitra.agent.qrcodepay.sign.ddd.query.SignAuditMsgQuery;
import com.brivitra.agent.qrcodepay.sign.ddd.query.condition.AilAuthMerchantQueryCondition;
import com.brivitra.agent.qrcodepay.sign.ddd.query.condition.SignAuditMsgQueryCondition;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.AliAuthMerchantListDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.SignAuditMsgListDTO;
import com.brivitra.agent.qrcodepay.sign.web.common.AliConstant;
import com.brivitra.agent.qrcodepay.sign.web.request.SignAliAuthMerchantQueryRequest;
import com.brivitra.agent.qrcodepay.sign.web.request.SignAliAuthMerchantRejectRequest;
import com.brivitra.agent.qrcodepay.sign.web.response.AliAuthMerchantListResponse;
import com.brivitra.partner.platform.common.basic.PagingResult;
import com.brivitra.partner.platform.common.basic.Response;

import java.util.List;

import javax.servlet.http.HttpSession;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

import static org.springframework.http.MediaType.APPLICATION_JSON_VALUE;

@RestController
@RequestMapping(value = "/ali-auth-signed")
public class SignAliAuthMerchantController extends BaseController {

    @Autowired
    private SignAliAuthMerchantQuery signAliAuthMerchantQuery;

    @Autowired
    private SignAliAuthMerchantApplication signAliAuthMerchantApplication;

    @Autowired
    private SignAuditMsgApplication signAuditMsgApplication;

    @Autowired
    private SignAuditMsgQuery signAuditMsgQuery;

    @RequestMapping(value = "/search-all", produces = APPLICATION_JSON_VALUE)
    @Login
    @Permissions("173001")
    public Response searchAll(@Validated @RequestBody SignAliAuthMerchantQueryRequest params) {
        // Type "1" is the only value that picks highName labels; every other list endpoint passes
        // "2" and gets normalName.
        return searchCommon(params, null, null, "1");
    }

    @RequestMapping(value = "/search-agent-its", produces = APPLICATION_JSON_VALUE)
    @Login
    @Permissions("173002")
    public Response searchAgentIts(@Validated @RequestBody SignAliAuthMerchantQueryRequest params, HttpSession session) {
        return searchCommon(params, getAgentId(session), null, "2");
    }

    @RequestMapping(value = "/search-sub-agent-its", produces = APPLICATION_JSON_VALUE)
    @Login
    @Permissions("173003")
    public Response searchSubAgentIts(@Validated @RequestBody SignAliAuthMerchantQueryRequest params, HttpSession session) {
        // Runs the same query as searchAgentIts, scoped by the session agent id; only the
        // permission code differs.
        return searchCommon(params, getAgentId(session), null, "2");
    }

    @RequestMapping(value = "/search-agent-self", produces = APPLICATION_JSON_VALUE)
    @Login
    @Permissions("173004")
    public Response searchAgentSelf(@Validated @RequestBody SignAliAuthMerchantQueryRequest params, HttpSession session) {
        // Scopes the list by the session manager id instead of the agent id.
        return searchCommon(params, null, getManagerId(session), "2");
    }

    @RequestMapping(value = "/search-sub-agent-self", produces = APPLICATION_JSON_VALUE)
    @Login
    @Permissions("173005")
    public Response searchSubAgentSelf(@Validated @RequestBody SignAliAuthMerchantQueryRequest params, HttpSession session) {
        return searchCommon(params, null, getManagerId(session), "2");
    }

    /**
     * Builds a query condition from the request, runs one paged search and maps each DTO to a
     * response row with a status label chosen by type. Exactly one of agentId and managerId is
     * non-null when a scoped endpoint calls this; searchAll passes both as null.
     */
    private Response searchCommon(SignAliAuthMerchantQueryRequest params, Long agentId, Long managerId, String type) {
        AilAuthMerchantQueryCondition condition = new AilAuthMerchantQueryCondition();
        BeanUtils.convertBean(params, condition);

        PageUtils.copyPage(condition, params.getPage());
        // These setters run after the bean copy, so these fields end up with the values set here
        // whatever convertBean copied into them.
        condition.setSignStatusList(params.getSignStatus());
        condition.setManagerId(managerId);
        condition.setAgentId(agentId);

        PagingResult<AliAuthMerchantListDTO> pagingResult = signAliAuthMerchantQuery.searchForPage(condition);
        // The callback runs for each item with the DTO and its response row, and fills in the one
        // field that needs a lookup.
        List<AliAuthMerchantListResponse> responseList = BeanUtils.convertCollection(pagingResult.getItems(), AliAuthMerchantListResponse.class, (dto, resp) -> {
            SignStatus signedStatus = SignStatus.getStatus(dto.getSignStatus());
            // An unmatched or null status code leaves signStatusText unset rather than failing the
            // whole page.
            if (signedStatus != null) {
                if ("1".equals(type)) {
                    resp.setSignStatusText(signedStatus.highName);
                } else {
                    resp.setSignStatusText(signedStatus.normalName);
                }
            }
        });

        // Keeps the original page size, page number and total, and replaces only the items with
        // the converted rows.
        return Response.success(new PagingResult<>(pagingResult.getItemsPerPage(), pagingResult.getPageNumber(), pagingResult.getTotal(), responseList));
    }

    /**
     * Maps a stored status byte to two display labels. normalName and highName differ only for
     * codes 1 and 2. For example, code 1 under type "1" shows the same highName text as code 0,
     * and code 2 under type "1" shows the text that code 1 shows under type "2".
     */
    private static enum SignStatus {

        NOT_OPENED("未开通", "未开通", (byte) 0),
        AGENT_AUDITING("待审核", "未开通", (byte) 1),
        AUDITING("审核中", "待审核", (byte) 2),
        APPROVED("申请成功", "申请成功", (byte) 3),
        REFUSED("申请失败", "申请失败", (byte) 4),
        AUTHORIZED("授权成功", "授权成功", (byte) 5),
        NOT_AUTHORIZED("授权失败", "授权失败", (byte) 6);

        public final String normalName;

        public final String highName;

        public final Byte code;

        SignStatus(String normalName, String highName, Byte code) {
            this.normalName = normalName;
            this.highName = highName;
            this.code = code;
        }

        /**
         * Scans every constant in declaration order and returns the first whose code matches, or
         * null when none does.
         */
        public static SignStatus getStatus(Byte code) {
            for (SignStatus value : values()) {
                // Calls equals on the constant's own boxed code, so a null argument gives false
                // instead of a NullPointerException, and the method returns null.
                if (value.code.equals(code)) {
                    return value;
                }
            }
            return null;
        }
    }

    @RequestMapping(value = "/accepted/{id}", produces = APPLICATION_JSON_VALUE)
    @Login
    @Permissions("173006")
    public Response accepted(HttpSession session, @PathVariable Long id) {
        // This endpoint calls no checkOwn; the acting manager id goes straight to the application
        // service with the record id.
        Long managerId = getManagerId(session);
        signAliAuthMerchantApplication.submitToPolyPay(id, managerId);
        return Response.success(null);
    }

    @RequestMapping(value = "/rejected", produces = APPLICATION_JSON_VALUE)
    @Login
    @Permissions("173007")
    public Response rejected(@Validated @RequestBody SignAliAuthMerchantRejectRequest params, HttpSession session) {
        // Wraps the merchant id, the reason and the acting manager into one command, so the
        // application layer records who rejected it.
        RejectSignMerchantCommand command = new RejectSignMerchantCommand(params.getMerchantId(), params.getRejectReason(), getManagerId(session));
        signAuditMsgApplication.rejectAliAuth(command);
        return Response.success(null);
    }

    @RequestMapping(value = "/search-reject-reason-all/{merchantId}", produces = APPLICATION_JSON_VALUE)
    @Login
    @Permissions("173008")
    public Response searchRejectReasonAll(@PathVariable Long merchantId) {
        return searchRejectReason(merchantId);
    }

    @RequestMapping(value = "/search-reject-reason-agent-its/{merchantId}", produces = APPLICATION_JSON_VALUE)
    @Login
    @Permissions("173009")
    public Response searchRejectReasonAgentIts(@PathVariable Long merchantId, HttpSession session) {
        // Checks ownership by merchant id, not record id, because reject history is keyed by
        // merchant. An out-of-scope merchant throws before any history is read.
        checkOwn(null, merchantId, getAgentId(session), null);
        return searchRejectReason(merchantId);
    }

    @RequestMapping(value = "/search-reject-reason-sub-agent-its/{merchantId}", produces = APPLICATION_JSON_VALUE)
    @Login
    @Permissions("173010")
    public Response searchRejectReasonSubAgentIts(@PathVariable Long merchantId, HttpSession session) {
        checkOwn(null, merchantId, getAgentId(session), null);
        return searchRejectReason(merchantId);
    }

    @RequestMapping(value = "/search-reject-reason-agent-self/{merchantId}", produces = APPLICATION_JSON_VALUE)
    @Login
    @Permissions("173011")
    public Response searchRejectReasonAgentSelf(@PathVariable Long merchantId, HttpSession session) {
        checkOwn(null, merchantId, null, getManagerId(session));
        return searchRejectReason(merchantId);
    }

    @RequestMapping(value = "/search-reject-reason-sub-agent-self/{merchantId}", produces = APPLICATION_JSON_VALUE)
    @Login
    @Permissions("173012")
    public Response searchRejectReasonSubAgentSelf(@PathVariable Long merchantId, HttpSession session) {
        checkOwn(null, merchantId, null, getManagerId(session));
        return searchRejectReason(merchantId);
    }

    private Response searchRejectReason(Long merchantId) {
        SignAuditMsgQueryCondition condition = new SignAuditMsgQueryCondition();
        condition.setMerchantId(merchantId);
        // Limits the history to the ALI_AUTH pay channel, so audit messages for the same merchant
        // on other channels are left out.
        condition.setPayChannelId(AliConstant.ALI_AUTH);
        List<SignAuditMsgListDTO> dtoList = signAuditMsgQuery.selectSignAuditMsgByMerchantIdAndPayChannelId(condition);
        return Response.success(dtoList);
    }

    @RequestMapping(value = "/resubmit-agent-its/{id}", produces = APPLICATION_JSON_VALUE)
    @Login
    @Permissions("173013")
    public Response submitAgentIts(@PathVariable Long id, HttpSession session) {
        // Checks ownership by the signing record id that resubmit acts on. The check must come
        // first, because submit itself does no scope filtering.
        checkOwn(id, null, getAgentId(session), null);
        return submit(id);
    }

    @RequestMapping(value = "/resubmit-sub-agent-its/{id}", produces = APPLICATION_JSON_VALUE)
    @Login
    @Permissions("173014")
    public Response submitSubAgentIts(@PathVariable Long id, HttpSession session) {
        checkOwn(id, null, getAgentId(session), null);
        return submit(id);
    }

    @RequestMapping(value = "/resubmit-agent-self/{id}", produces = APPLICATION_JSON_VALUE)
    @Login
    @Permissions("173015")
    public Response submitAgentSelf(@PathVariable Long id, HttpSession session) {
        checkOwn(id, null, null, getManagerId(session));
        return submit(id);
    }

    @RequestMapping(value = "/resubmit-sub-agent-self/{id}", produces = APPLICATION_JSON_VALUE)
    @Login
    @Permissions("173016")
    public Response submitSubAgentSelf(@PathVariable Long id, HttpSession session) {
        checkOwn(id, null, null, getManagerId(session));
        return submit(id);
    }

    private Response submit(Long id) {
        signAliAuthMerchantApplication.submit(id);
        return Response.success(null);
    }

    /**
     * 只能操作本代理商（或本人）列表中的签约记录，条件与列表查询相同
     */
    private void checkOwn(Long id, Long merchantId, Long agentId, Long managerId) {
        AilAuthMerchantQueryCondition condition = new AilAuthMerchantQueryCondition();
        condition.setId(id);
        condition.setMerchantId(merchantId);
        condition.setAgentId(agentId);
        condition.setManagerId(managerId);
        // Only the total is read, and no paging is set on this condition. A zero total throws
        // SignAliAuthMerchantNoExistException, so the caller's action never runs.
        if (signAliAuthMerchantQuery.searchForPage(condition).getTotal() == 0) {
            throw new SignAliAuthMerchantNoExistException();
        }
    }
}
