/*
 * Exposes login- and permission-guarded JSON endpoints for QR code batches. Generation and
 * deletion go to the application service, while paged listing goes to the query service.
 * Generation validates the request, copies it into a command and stamps the session's manager as
 * creator. Search builds its condition from the request's paging alone, and delete acts on the id
 * in the path. Both write endpoints return a success response with no data.
 */
package com.brivitra.agent.qrcode.web.controller;

import com.brivitra.agent.base.web.common.PageUtils;
import com.brivitra.agent.base.web.common.ResponseUtils;
import com.brivitra.agent.base.web.controller.BaseController;
import com.brivitra.agent.base.web.interceptor.Login;
import com.brivitra.agent.base.web.interceptor.Permissions;
import com.brivitra.agent.qrcode.ddd.application.QrcodeBatchApplication;
import com.brivitra.agent.qrcode.ddd.application.command.QrcodeGenerateCommand;
import com.brivitra.agent.qrcode.ddd.dal.condition.QrcodeQueryCondition;
import com.brivitra.agent.qrcode.ddd.dal.dto.QrcodeBatchDTO;
import com.brivitra.agent.qrcode.ddd.query.QrcodeBatchQuery;
import com.brivitra.agent.qrcode.web.request.QrcodeGenerateRequest;
import com.brivitra.agent.qrcode.web.request.QrcodeQueryRequest;
import com.brivitra.partner.platform.common.basic.PagingResult;
import com.brivitra.partner.platform.common.basic.Response;

import javax.servlet.http.HttpSession;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 二维码批次
 */
@RestController
@RequestMapping("/qrcode-batch")
public class QrcodeBatchController extends BaseController {

    /**
     * Handles the writes (generate and delete), while the query service below handles the reads.
     */
    @Autowired private QrcodeBatchApplication qrcodeBatchApplication;
    @Autowired private QrcodeBatchQuery qrcodeBatchQuery;

    /**
     * 批量生成二维码
     */
    @RequestMapping(value = "/generate",produces = "application/json")
    @Login
    @Permissions({"1820"})
    public Response generate(@RequestBody @Validated QrcodeGenerateRequest request,
                             HttpSession session) {
        QrcodeGenerateCommand command = new QrcodeGenerateCommand();
        // Copies properties that match by name and type; because the creator is set afterwards
        // from the session, it overrides any same-named value the copy brought over.
        BeanUtils.copyProperties(request, command);
        command.setCreator(getManagerId(session));

        this.qrcodeBatchApplication.generate(command);
        return Response.success(null);
    }

    /**
     * 查询二维码批次
     */
    @RequestMapping(value = "/search", produces = "application/json")
    @Login
    @Permissions({"1821"})
    public Response search(@RequestBody QrcodeQueryRequest request) {
        QrcodeQueryCondition condition = new QrcodeQueryCondition();
        // The condition gets only the page settings from the request, so no other request field
        // reaches the query.
        PageUtils.copyPage(condition, request.getPage());

        PagingResult<QrcodeBatchDTO> pagingResult = this.qrcodeBatchQuery.searchList(condition);
        // Wraps the page's items under the key "items", together with the paging details from the
        // request's page.
        return ResponseUtils.successCamelPage(request.getPage(), pagingResult, "items", pagingResult.getItems());
    }

    /**
     * 删除二维码批次
     */
    @RequestMapping(value = "/delete/{id}", produces = "application/json")
    @Login
    @Permissions({"1822"})
    public Response delete(@PathVariable Long id) {
        qrcodeBatchApplication.delete(id);
        return Response.success(null);
    }
}
