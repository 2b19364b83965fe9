/*
 * REST endpoints under /pay-poster that manage poster configurations for payment entries: publish
 * one, read the WeChat-entry record, list all, stop one and upload a file. Each endpoint maps its
 * request to a command or condition, sends changes to ShowConfigureApplication and reads to
 * ShowConfigureQuery, and wraps the result with ResponseUtils. The upload is the exception and
 * builds its Response directly. Every endpoint requires login, and all but the upload also check a
 * permission code.
 */
package com.brivitra.agent.extension.web.controller;

import com.brivitra.agent.base.web.common.ResponseUtils;
import com.brivitra.agent.base.web.controller.BaseController;
import com.brivitra.agent.base.web.interceptor.Login;
import com.brivitra.agent.base.web.interceptor.Permissions;
import com.brivitra.agent.base.web.response.Response;
import com.brivitra.agent.extension.ddd.application.ShowConfigureApplication;
import com.brivitra.agent.extension.ddd.application.command.StopShowConfigureCommand;
import com.brivitra.agent.extension.ddd.application.command.UpdateShowConfigureCommand;
import com.brivitra.agent.extension.ddd.application.dto.PayPosterUploadFile;
import com.brivitra.agent.extension.ddd.dal.condition.ShowConfigureCondition;
import com.brivitra.agent.extension.ddd.dal.dto.ShowConfigureDTO;
import com.brivitra.agent.extension.ddd.domain.model.Show;
import com.brivitra.agent.extension.ddd.query.ShowConfigureQuery;
import com.brivitra.agent.extension.web.request.ShowConfigureFormRequest;
import com.brivitra.agent.extension.web.request.StopShowConfigureFormRequest;
import com.brivitra.agent.extension.web.response.ShowConfigureInfoResponse;
import com.brivitra.agent.base.web.common.BeanUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

@RestController
@RequestMapping("/pay-poster")
public class ShowConfigureController extends BaseController{


    @Autowired
    private ShowConfigureQuery showConfigureQuery;

    @Autowired
    private ShowConfigureApplication application;


    /**
     * 发布海报广告，未指定支付入口时默认微信入口
     */
    @RequestMapping(value = "/update", produces = "application/json")
    @Login
    @Permissions("171001")
    public Response updatePoster(@RequestBody ShowConfigureFormRequest request) {
        // The default is written into the incoming request before conversion, so the command
        // always gets a pay entry.
        if (request.getPayEntry() == null){
            request.setPayEntry(Show.PayEntry.WX_ENTRY.value);
        }
        UpdateShowConfigureCommand command = new UpdateShowConfigureCommand();
        BeanUtils.convertBean(request, command);
        application.publish(command);
        return ResponseUtils.success();
    }

    @RequestMapping(value = "/info", produces = "application/json")
    @Login
    @Permissions("171002")
    public Response selectPoster() {
        ShowConfigureCondition condition = new ShowConfigureCondition();
        // Limits the search to the WeChat entry value, so posters for other entries never show
        // here.
        List<Byte> conditionList = new ArrayList<>();
        conditionList.add(Show.PayEntry.WX_ENTRY.value);
        condition.setPayEntry(conditionList);
        List<ShowConfigureDTO> list = showConfigureQuery.searchAll(condition);
        ShowConfigureInfoResponse data = new ShowConfigureInfoResponse();
        // Only the first match is returned. With no match, the client gets an empty
        // ShowConfigureInfoResponse rather than null.
        if (list != null && list.size() > 0) {
            BeanUtils.convertBean(list.get(0), data);
        }
        return ResponseUtils.success(data);
    }

    @RequestMapping(value = "/search-list", produces = "application/json")
    @Login
    @Permissions("171003")
    public Response searchList() {
        // No pay entry filter is set here, unlike selectPoster, which limits the search to the
        // WeChat entry.
        ShowConfigureCondition condition = new ShowConfigureCondition();
        List<ShowConfigureDTO> dtoList = showConfigureQuery.searchAll(condition);
        List<ShowConfigureInfoResponse> dataList = dtoList.stream().map(obj -> {
            ShowConfigureInfoResponse response = new ShowConfigureInfoResponse();
            BeanUtils.convertBean(obj, response);
            return response;
        }).collect(Collectors.toList());
        // The list is placed under the "items" key of the response data.
        return ResponseUtils.success("items", dataList);
    }

    @RequestMapping(value = "/stop-show", produces = "application/json")
    @Login
    @Permissions("171004")
    public Response stopShow(@RequestBody StopShowConfigureFormRequest request) {
        StopShowConfigureCommand command = new StopShowConfigureCommand();
        // Only the id is taken from the request.
        command.setId(request.getId());
        application.stopShow(command);
        return ResponseUtils.success();
    }

    @RequestMapping(value = "/upload-file", produces = "application/json")
    @Login
    public Response uploadFile(MultipartFile file) throws IOException {
        Response response = new Response();
        try {
            // Passes the client-supplied original file name and the file's content stream to the
            // application.
            PayPosterUploadFile payPosterUploadFile = application.uploadFile(file.getOriginalFilename(),file.getInputStream());
            response.setData(payPosterUploadFile);
            response.setSuccess(true);
            return response;
        }catch (Exception e){
            throw new IOException(e);
        }
    }


}
