/*
 * Serves the merchant application endpoints under /application: a paged search, a detail view and
 * an audit action, each behind @Login and its own @Permissions code. Reads go through
 * MerchantApplicationQuery, while audits and picture download links go through
 * MerchantApplicationApplication. Private helpers first turn each request into a condition or
 * command bean. Query results are copied into response beans before ResponseUtils wraps them.
 */
package com.brivitra.agent.openapp.web.controller;

import com.brivitra.agent.base.web.common.BeanUtils;
import com.brivitra.agent.base.web.common.PageUtils;
import com.brivitra.agent.base.web.common.ResponseUtils;
import com.brivitra.agent.base.web.controller.BaseController;
import com.brivitra.agent.base.web.interceptor.Login;
import com.brivitra.agent.base.web.interceptor.Permissions;
import com.brivitra.agent.base.web.response.Response;
import com.brivitra.agent.openapp.ddd.application.MerchantApplicationApplication;
import com.brivitra.agent.openapp.ddd.application.command.MerchantApplicationCheck;
import com.brivitra.agent.openapp.ddd.dal.condition.MerchantApplicationCondition;
import com.brivitra.agent.openapp.ddd.dal.dto.MerchantApplicationDTO;
import com.brivitra.agent.openapp.ddd.domain.model.MerchantApplication;
import com.brivitra.agent.openapp.ddd.query.MerchantApplicationQuery;
import com.brivitra.agent.openapp.web.request.MerchangtApplicationFormRequest;
import com.brivitra.agent.openapp.web.request.MerchantApplicationQueryRequest;
import com.brivitra.agent.openapp.web.response.MerchantApplicationInfoReponse;
import com.brivitra.agent.openapp.web.response.MerchantApplicationResponse;
import com.brivitra.partner.platform.common.basic.PagingResult;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * OPENAPP-APPLICATION控制层
 *
 */
@RestController
@RequestMapping("/application")
public class MerchantApplicationController extends BaseController {

    /**
     * Injected by Spring; runs the audit check and turns a stored picture value into a download
     * URL.
     */
    @Autowired
    private MerchantApplicationApplication merchantApplicationApplication;
    /**
     * Injected read side used by search and detail.
     */
    @Autowired
    private MerchantApplicationQuery merchantApplicationQuery;

    /**
     * 分页查找所有进件申请列表
     * @param request
     * @return
     */
    @RequestMapping(value = "/search",produces={"application/json"})
    @Login
    @Permissions("1501")
    public Response searchList(@RequestBody MerchantApplicationQueryRequest request){
        // The query takes only this condition, so filters and paging must both be copied into it
        // first.
        MerchantApplicationCondition merchantApplicationCondition = getApplicationCondition(request);
        PagingResult<MerchantApplicationDTO> pagingResult =  merchantApplicationQuery.searchAllapplicationList(merchantApplicationCondition);

        // Each DTO is copied into a response bean. The callback then fills statusValue with the
        // name of the Status entry that matches the DTO's numeric status, narrowed to a byte.
        List<MerchantApplicationResponse> respList = BeanUtils.convertCollection(pagingResult.getItems(),
                MerchantApplicationResponse.class, (info, resp) -> resp
                        .setStatusValue(MerchantApplication.Status.getStatus(info.getStatus().byteValue()).name));

        // The converted list goes out under the key agentMerchantApplicationVos, alongside the
        // request's page and the paging result.
        return ResponseUtils.successPage(request.getPage(),pagingResult, "agentMerchantApplicationVos", respList);

    }

    /**
     * 进件申请-查看详情
     * @param id
     * @return
     */
    @RequestMapping(value = "/info",produces={"application/json"})
    @Login
    @Permissions("1502")
    public Response info(Long id) throws  Exception{
        MerchantApplicationInfoReponse merchantApplicationInfoReponse = new MerchantApplicationInfoReponse();
        MerchantApplicationDTO merchantApplicationDTO =  merchantApplicationQuery.getApplicationDetail(id);
        // The download URL is resolved from the stored picture value before the DTO is copied.
        String download = merchantApplicationApplication.getDownloadUrl(merchantApplicationDTO.getApplicationPicture());
        BeanUtils.convertBean(merchantApplicationDTO,merchantApplicationInfoReponse);
        // Set after the bean copy so the response carries the download URL rather than any value
        // the copy placed in applicationPicture.
        merchantApplicationInfoReponse.setApplicationPicture(download);
        return ResponseUtils.success(merchantApplicationInfoReponse);
    }

    /**
     * 进件申请-审核
     * @param request
     * @return
     */
    @RequestMapping(value = "/audit",produces={"application/json"})
    @Login
    @Permissions("1503")
    public Response auditApplication(MerchangtApplicationFormRequest request){
        //参数转换
        MerchantApplicationCheck check = getCheck(request);
        // No result is returned; the endpoint answers with a bare success once the check call
        // returns.
        merchantApplicationApplication.checkAplication(check);
        return ResponseUtils.success();
    }

    //参数转为对象
    private MerchantApplicationCondition getApplicationCondition(MerchantApplicationQueryRequest request) {
        MerchantApplicationCondition applicationCondition = new MerchantApplicationCondition();
        // Filter fields come from the nested agentMerchantApplicationVo of the request, not from
        // the request itself.
        BeanUtils.convertBean(request.getAgentMerchantApplicationVo(),applicationCondition, null);
        // Paging is written onto the same condition, so page settings reach the query together
        // with the filters.
        PageUtils.copyPage(applicationCondition, request.getPage());
        return applicationCondition;
    }

    private MerchantApplicationCheck getCheck(MerchangtApplicationFormRequest request) {
        MerchantApplicationCheck check = new MerchantApplicationCheck();
        // The audit form's fields are copied onto the check command, which is all the application
        // layer receives.
        BeanUtils.convertBean(request,check, null);
        return check;
    }

}
