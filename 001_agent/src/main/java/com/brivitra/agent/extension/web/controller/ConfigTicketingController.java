/*
 * Admin endpoints that save and read one ticketing configuration. Saving copies the validated
 * request into a command, adds the caller's manager id from the session and hands the command to
 * ConfigTicketingApplication. Reading fetches the configuration through ConfigTicketingQuery and
 * rewrites its "icon" image location against the configured storage host before returning it.
 */
package com.brivitra.agent.extension.web.controller;

import com.brivitra.agent.base.web.common.ResponseUtils;
import com.brivitra.agent.base.web.controller.BaseController;
import com.brivitra.agent.base.web.interceptor.Login;
import com.brivitra.agent.base.web.interceptor.Permissions;
import com.brivitra.agent.base.web.response.Response;
import com.brivitra.agent.common.utils.ImgUrlConvertUtils;
import com.brivitra.agent.extension.ddd.application.ConfigTicketingApplication;
import com.brivitra.agent.extension.ddd.application.command.UpdateOrCreateConfigTicketingCommand;
import com.brivitra.agent.extension.ddd.dal.dto.ConfigTicketingDTO;
import com.brivitra.agent.extension.ddd.domain.model.ConfigTicketingId;
import com.brivitra.agent.extension.ddd.query.ConfigTicketingQuery;
import com.brivitra.agent.extension.web.request.ConfigTicketingRequest;
import com.brivitra.agent.promote.ddd.domain.model.ManagerId;
import com.brivitra.commons.config.AliyunConfig;
import com.brivitra.commons.config.FastdfsConfig;

import javax.servlet.http.HttpSession;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/config-ticketing")
public class ConfigTicketingController extends BaseController{

    @Autowired
    private ConfigTicketingApplication configTicketingApplication;

    @Autowired
    private ConfigTicketingQuery configTicketingQuery;


    @Autowired
    private FastdfsConfig fastdfsConfig;

    @Autowired
    private AliyunConfig aliyunConfig;


    @Login
    @Permissions("1840")
    @RequestMapping(value = "/updateOrCreate", produces = "application/json")
    public Response updateOrCreate(
            @Validated @RequestBody ConfigTicketingRequest configTicketingRequest, HttpSession httpSession){
        // Taken from the session that @Login guards, so the command records who made the change.
        ManagerId managerId = new ManagerId(getManagerId(httpSession));
        UpdateOrCreateConfigTicketingCommand updateOrCreateConfigTicketingCommand = new UpdateOrCreateConfigTicketingCommand();
        // Spring's copyProperties copies only properties whose names and types match on both
        // beans. The id is set separately below because the command takes it as a
        // ConfigTicketingId.
        BeanUtils.copyProperties(configTicketingRequest,updateOrCreateConfigTicketingCommand);
        // A null request id gives a null ConfigTicketingId rather than a wrapper around null, so
        // the command carries no id at all.
        updateOrCreateConfigTicketingCommand.setConfigTicketingId(configTicketingRequest.getId() == null ? null : new ConfigTicketingId(configTicketingRequest.getId()));
        updateOrCreateConfigTicketingCommand.setManagerId(managerId);
        configTicketingApplication.updateOrCreateConfigTicketing(updateOrCreateConfigTicketingCommand);
        return ResponseUtils.success();
    }

    @Login
    @Permissions("1841")
    @RequestMapping(value = "/search", produces = "application/json")
    public Response search(){
        ConfigTicketingDTO configTicketingDTO = configTicketingQuery.search();
        // The conversion type 0 is passed unchanged to ImgUrlConvertUtils.convert.
        imgLocationConvert(configTicketingDTO, 0);
        return ResponseUtils.success(configTicketingDTO);
    }

    /**
     * Does nothing for a null dto, so search then returns null data instead of failing. Otherwise
     * it picks the image host: the Aliyun outer domain, unless the upload system is exactly
     * "fastdfs", in which case the FastDFS access path is used. The dto's "icon" field is then
     * converted with that host.
     */
    private void imgLocationConvert(Object dto,int imgConverType){
        if(dto != null){
            // default aliyun
            String host = aliyunConfig.getOuterDomain();
            if ("fastdfs".equals(fastdfsConfig.getUploadSystem())){
                host = fastdfsConfig.getFastdfsAccessPath();
            }
            ImgUrlConvertUtils.convert(imgConverType, host, dto, "icon");
        }
    }
}
