/*
 * Exposes the open-application endpoints under /open-application for listing, detail, add, update,
 * start, shut-down, key reset and reordering, each behind @Login and a distinct @Permissions code.
 * Reads go through OpenApplicationQuery and changes through OpenApplicationApplication. Request
 * beans are first copied into condition or command objects, with raw ids wrapped in
 * OpenApplicationId. Adding takes the manager id from the logged-in user kept in the HTTP session.
 * The detail view turns image paths into full URLs, using a host chosen from the Aliyun or FastDFS
 * configuration.
 */
package com.brivitra.agent.openapp.web.controller;

import com.brivitra.agent.base.web.common.PageUtils;
import com.brivitra.agent.base.web.common.ResponseUtils;
import com.brivitra.agent.base.web.interceptor.Login;
import com.brivitra.agent.base.web.interceptor.Permissions;
import com.brivitra.agent.base.web.response.Response;
import com.brivitra.agent.common.utils.ImgUrlConvertUtils;
import com.brivitra.agent.openapp.ddd.application.OpenApplicationApplication;
import com.brivitra.agent.openapp.ddd.application.command.AddOpenApplicationCommand;
import com.brivitra.agent.openapp.ddd.application.command.OpenApplicationSerialNumberDTO;
import com.brivitra.agent.openapp.ddd.application.command.UpdateOpenApplicationCommand;
import com.brivitra.agent.openapp.ddd.dal.condition.OpenApplicationCondition;
import com.brivitra.agent.openapp.ddd.dal.dto.OpenApplicationDTO;
import com.brivitra.agent.openapp.ddd.domain.model.OpenApplicationId;
import com.brivitra.agent.openapp.ddd.query.OpenApplicationQuery;
import com.brivitra.agent.openapp.web.request.AddOpenApplicationRequest;
import com.brivitra.agent.openapp.web.request.OpenApplicationQueryRequest;
import com.brivitra.agent.openapp.web.request.UpdateOpenApplicationRequest;
import com.brivitra.agent.openapp.web.request.UpdateOpenApplicationSerialNumberRequest;
import com.brivitra.agent.promote.ddd.domain.model.ManagerId;
import com.brivitra.commons.UserLoginInfoResponse;
import com.brivitra.commons.config.AliyunConfig;
import com.brivitra.commons.config.FastdfsConfig;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpSession;

import org.hibernate.validator.constraints.NotEmpty;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/open-application")
public class OpenApplicationController {
    /**
     * Command side: add, update, start, shut-down, key reset and reordering.
     */
    @Autowired
    private OpenApplicationApplication openApplicationApplication;

    /**
     * Read side for the list, page and detail queries.
     */
    @Autowired
    private OpenApplicationQuery openApplicationQuery;

    /**
     * Together with aliyunConfig, decides which storage host prefixes image paths in
     * imgLocationConvert.
     */
    @Autowired
    private FastdfsConfig fastdfsConfig;

    @Autowired
    private AliyunConfig aliyunConfig;

    /**
     * Session attribute under which getManagerId expects the logged-in user's
     * UserLoginInfoResponse.
     */
    public static final String SESSION_USER = "session.user";

    @RequestMapping(value = "/list", produces = {"application/json"})
    @Login
    @Permissions("1801")
    public Response listOpenApplication(@RequestBody OpenApplicationQueryRequest openApplicationQueryRequest){

        OpenApplicationCondition openApplicationCondition=getProductCondition(openApplicationQueryRequest);

        // A page size of 0 means no paging, so the whole matching list is returned; any other
        // size, such as 10, returns one page through searchOpenApplicationPage.
        if(openApplicationCondition.getPageSize()==0){
            return ResponseUtils.success(openApplicationQuery.searchOpenApplicationList(openApplicationCondition));
        }

        return ResponseUtils.success(openApplicationQuery.searchOpenApplicationPage(openApplicationCondition));
    }

    @RequestMapping(value = "/detail", produces = {"application/json"})
    @Login
    @Permissions("1802")
    public Response listOpenApplication(@NotEmpty @RequestParam("id") Long id){
        OpenApplicationDTO openApplicationDTO = openApplicationQuery.searchOpenApplicationDetail(id);
        //图片完整路径处理
         imgLocationConvert(openApplicationDTO,0);
        return ResponseUtils.success(openApplicationDTO);
    }

    @RequestMapping(value = "/add", produces = {"application/json"})
    @Login
    @Permissions("1803")
    public Response addOpenApplication(@Validated @RequestBody AddOpenApplicationRequest addOpenApplicationRequest,
                                       HttpSession httpSession){
        // The command's managerId comes from the session user, never from the request body.
        Long managerId = getManagerId(httpSession);
        AddOpenApplicationCommand addOpenApplicationCommand = new AddOpenApplicationCommand();
        // Spring's BeanUtils copies same-named properties from the request onto the command.
        // managerId is set afterwards, so the session value is the one kept.
        BeanUtils.copyProperties(addOpenApplicationRequest, addOpenApplicationCommand);
        addOpenApplicationCommand.setManagerId(new ManagerId(managerId));

        return ResponseUtils.success(openApplicationApplication.addOpenApplication(addOpenApplicationCommand));
    }

    @RequestMapping(value = "/update", produces = {"application/json"})
    @Login
    @Permissions("1804")
    public Response updateOpenApplication(@Validated @RequestBody UpdateOpenApplicationRequest updateOpenApplicationRequest){
        UpdateOpenApplicationCommand updateOpenApplicationCommand = new UpdateOpenApplicationCommand();
        BeanUtils.copyProperties(updateOpenApplicationRequest, updateOpenApplicationCommand);
        // The command holds the id as an OpenApplicationId, so it is set here by hand from the
        // request's plain Long.
        updateOpenApplicationCommand.setOpenApplicationId(new OpenApplicationId(updateOpenApplicationRequest.getId()));
        openApplicationApplication.updateOpenApplication(updateOpenApplicationCommand);
        return ResponseUtils.success();
    }

    @RequestMapping(value = "/start", produces = {"application/json"})
    @Login
    @Permissions("1805")
    public Response startOpenApplication(@RequestParam("id") Long id){
        // Only the wrapped id is passed; nothing is returned beyond a bare success.
        openApplicationApplication.start(new OpenApplicationId(id));
        return ResponseUtils.success();
    }

    @RequestMapping(value = "/shut-down", produces = {"application/json"})
    @Login
    @Permissions("1806")
    public Response shutDownOpenApplication(@RequestParam("id") Long id){
        openApplicationApplication.shutDown(new OpenApplicationId(id));
        return ResponseUtils.success();
    }

    @RequestMapping(value = "/reset-key", produces = {"application/json"})
    @Login
    @Permissions("1807")
    public Response resetKeyOpenApplication(@RequestParam("id") Long id){
        // Unlike start and shut-down, the outcome of the key reset is returned to the caller.
        return ResponseUtils.success(openApplicationApplication.resetKey(new OpenApplicationId(id)));
    }

    @RequestMapping(value = "/modify-sequence", produces = {"application/json"})
    @Login
    @Permissions("1808")
    public Response modifySequenceOpenApplication(@RequestBody List<UpdateOpenApplicationSerialNumberRequest> request){
        // Reordering needs at least two entries. An empty or single-entry list gets the error
        // message 序列号填写有误 (serial number entered incorrectly) with an empty first argument, and
        // editSerialNumber is not called.
        if(request.size() > 1){
            openApplicationApplication.editSerialNumber(coventTo(request));
            return ResponseUtils.success();
        }
        return ResponseUtils.error("", "序列号填写有误");
    }


    private OpenApplicationCondition getProductCondition(OpenApplicationQueryRequest request) {

        // The project's own BeanUtils is named in full here because Spring's BeanUtils is the
        // imported one.
        OpenApplicationCondition condition = new OpenApplicationCondition();
        com.brivitra.agent.base.web.common.BeanUtils.convertBean(request, condition);
        // Paging from the request's page is written onto the same condition; the list endpoint
        // reads its page size from here.
        PageUtils.copyPage(condition, request.getPage());
        return condition;
    }


    /**
     * Builds one OpenApplicationSerialNumberDTO per request entry, in the same order, wrapping
     * each id and keeping its new serial number.
     */
    private List<OpenApplicationSerialNumberDTO> coventTo(List<UpdateOpenApplicationSerialNumberRequest>
                                                                  updateOpenApplicationSerialNumberRequests) {
        List<OpenApplicationSerialNumberDTO> openApplicationDTOS=new ArrayList<>();
        updateOpenApplicationSerialNumberRequests.forEach(updateOpenApplicationSerialNumberRequest -> {
            OpenApplicationSerialNumberDTO openApplicationSerialNumberDTO=new OpenApplicationSerialNumberDTO();
            openApplicationSerialNumberDTO.setId(new OpenApplicationId(updateOpenApplicationSerialNumberRequest.getId()));
            openApplicationSerialNumberDTO.setNewSerialNumber(updateOpenApplicationSerialNumberRequest.getNewSerialNumber());
            openApplicationDTOS.add(openApplicationSerialNumberDTO);
        });
        return openApplicationDTOS;
    }

    protected Long getManagerId(HttpSession session) {
        // The session attribute is cast to UserLoginInfoResponse and its id used as the manager
        // id; with no user stored under SESSION_USER, the getId() call throws
        // NullPointerException.
        return ((UserLoginInfoResponse) session.getAttribute(SESSION_USER)).getId();
    }

    /**
     * 转换图片地址
     * 前端混合使用阿里云、fastdfs 存储图片,由后台返回组装好的图片全路径
     *
     * @param dto
     * @param imgConverType 0:设置icon logo 1 icon 2 logo
     */
    private void imgLocationConvert(Object dto,int imgConverType) {
        // A null DTO is left untouched and no host lookup happens.
        if (dto != null) {
            // Aliyun's outer domain is the default host. It is replaced by the FastDFS access path
            // only when the configured upload system equals fastdfs exactly, compared
            // case-sensitively.
            String host = aliyunConfig.getOuterDomain();
            if ("fastdfs".equals(fastdfsConfig.getUploadSystem())) {
                host = fastdfsConfig.getFastdfsAccessPath();
            }
            // The type code, the chosen host, the DTO and the field name icon go to
            // ImgUrlConvertUtils, which assembles the full image paths on the DTO.
            ImgUrlConvertUtils.convert(imgConverType, host, dto, "icon");
        }
    }
}
