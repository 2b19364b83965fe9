/*
 * Handles follow-up records under /record: searching all records, searching the caller's own
 * records, creating, editing, viewing one record, and listing for the caller. Reads go through
 * RecordQuery and writes through RecordApplication. Permission 0801 covers all records and 0802
 * covers only the caller's own records. Ownership is decided by comparing a record's
 * customerServiceId with the session manager id. Create and edit always set customerServiceId from
 * the session, and the shared getCondition helper builds the query condition for both searches.
 */
package com.brivitra.agent.business.web.controller;

import com.brivitra.agent.base.web.common.BeanUtils;
import com.brivitra.agent.base.web.common.PageUtils;
import com.brivitra.agent.base.web.common.ResponseUtils;
import com.brivitra.agent.base.web.controller.BaseController;
import com.brivitra.agent.base.web.interceptor.Login;
import com.brivitra.agent.base.web.interceptor.Permissions;
import com.brivitra.agent.base.web.response.PageResponse;
import com.brivitra.agent.base.web.response.Response;
import com.brivitra.agent.business.ddd.application.RecordApplication;
import com.brivitra.agent.business.ddd.application.command.RecordCreateCommand;
import com.brivitra.agent.business.ddd.application.command.RecordEditCommand;
import com.brivitra.agent.business.ddd.dal.condition.RecordQueryCondition;
import com.brivitra.agent.business.ddd.dal.dto.RecordDTO;
import com.brivitra.agent.business.ddd.query.RecordQuery;
import com.brivitra.agent.business.web.request.RecordCreateRequset;
import com.brivitra.agent.business.web.request.RecordEditRequset;
import com.brivitra.agent.business.web.request.RecordQueryRequest;
import com.brivitra.partner.platform.common.basic.PagingResult;

import javax.servlet.http.HttpSession;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.stereotype.Controller;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/record")
public class RecordCommonController extends BaseController {

    @Autowired
    private RecordQuery recordQuery;

    @Autowired
    private RecordApplication recordApplication;


    /**
     * Guarded by 0801 only; no manager filter is added, so the results span every customer
     * service's records.
     */
    @RequestMapping(value = "/search-all" , produces = MediaType.APPLICATION_JSON_VALUE)
    @ResponseBody
    @Login
    @Permissions("0801")
    public PageResponse searchAllr(@RequestBody RecordQueryRequest request){
        RecordQueryCondition condition = getCondition(request);
        PagingResult<RecordDTO> pagingResult = recordQuery.searchAllr(condition);
        // The raw DTO page is returned without conversion into response objects.
        return  ResponseUtils.successPage(request.getPage(), pagingResult,"recordCommons", pagingResult.getItems());
    }

    @RequestMapping(value = "/search-self" , produces = MediaType.APPLICATION_JSON_VALUE)
    @ResponseBody
    @Login
    @Permissions("0802")
    public Response searchSelf(HttpSession httpSession, @RequestBody RecordQueryRequest request){
        RecordQueryCondition condition = getCondition(request);
        // The manager id is set after getCondition copies the request fields, so it overrides any
        // value copied from the body and limits the results to the caller's records.
        condition.setManagerId(getManagerId(httpSession));
        PagingResult<RecordDTO> pagingResult = recordQuery.searchSelf(condition);
        return  ResponseUtils.successPage(request.getPage(), pagingResult,"recordCommons", pagingResult.getItems());
    }


    @RequestMapping(value = "/create", produces = MediaType.APPLICATION_JSON_VALUE)
    @ResponseBody
    @Login
    @Permissions("0803")
    public Response create(HttpSession httpSession, @RequestBody @Validated RecordCreateRequset request) {
        // Request fields are copied first and customerServiceId is set after them, so the owner is
        // always the session manager.
        RecordCreateCommand command = new RecordCreateCommand();
        BeanUtils.convertBean(request.getRecordCommon(), command, null);
        command.setCustomerServiceId(getManagerId(httpSession));
        recordApplication.create(command);
        return ResponseUtils.success();
    }

    @RequestMapping(value = "/edit", produces = MediaType.APPLICATION_JSON_VALUE)
    @ResponseBody
    @Login
    @Permissions("0804")
    public Response edit(HttpSession httpSession, @RequestBody @Validated RecordEditRequset request) {
        // The existing record is loaded first so its owner can be checked before any change.
        RecordDTO recordDTO = recordQuery.info(request.getRecordCommon().getId());
        // The null check comes first so getCustomerServiceId is never called on a missing record.
        // A missing record and a record owned by someone else return the same error, so the caller
        // cannot tell the two cases apart.
        if (recordDTO == null || !getManagerId(httpSession).equals(recordDTO.getCustomerServiceId())) {
            return ResponseUtils.error("", "记录不存在");
        }
        RecordEditCommand command = new RecordEditCommand();
        BeanUtils.convertBean(request.getRecordCommon(), command, null);
        // The owner is reset to the session manager after the copy, so an edit cannot reassign the
        // record to someone else.
        command.setCustomerServiceId(getManagerId(httpSession));
        recordApplication.edit(command);
        return ResponseUtils.success();
    }

    @RequestMapping(value = "/info", produces = MediaType.APPLICATION_JSON_VALUE)
    @ResponseBody
    @Login
    @Permissions({"0801", "0802"})
    public Response info(HttpSession httpSession, Long id) {
        // The record is loaded before the access check, because the check needs its owner.
        RecordDTO recordDTO = recordQuery.info(id);
        // 只有查看自己记录权限时，只能查看自己的记录
        if (recordDTO != null && getComponents(httpSession).stream().noneMatch(c -> "0801".equals(c.getCode()))
                && !getManagerId(httpSession).equals(recordDTO.getCustomerServiceId())) {
            // For example, a caller holding only 0802 with manager id 5 asks for a record owned by
            // 7: no component has code 0801 and 5 is not 7, so the call fails. A caller holding
            // 0801 passes whoever the owner is, and a missing record falls through to success with
            // a null body.
            return ResponseUtils.error("", "记录不存在");
        }
        return ResponseUtils.success(recordDTO);
    }

    @RequestMapping(value = "/list-info",produces = MediaType.APPLICATION_JSON_VALUE)
    @ResponseBody
    @Login
    public Response listInfo(HttpSession httpSession){
        // Only a login is required, with no permission code; the result is limited to the session
        // manager.
        return ResponseUtils.success("agentCommons",recordQuery.customerServiceCancel(getManagerId(httpSession)));
    }



    /**
     * Builds the shared search condition: paging is copied first, then the filter fields from
     * recordCommon are converted onto the same object.
     */
    private RecordQueryCondition getCondition(RecordQueryRequest request){
        RecordQueryCondition condition = new RecordQueryCondition();
        PageUtils.copyPage(condition, request.getPage());
        BeanUtils.convertBean(request.getRecordCommon(), condition, null);
        return condition;
    }

}
