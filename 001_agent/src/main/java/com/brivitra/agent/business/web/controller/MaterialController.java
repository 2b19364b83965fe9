/*
 * Exposes material endpoints for searching, viewing, creating, deleting, downloading and uploading
 * files, all requiring login. Reads go through the query service and turn result DTOs into
 * response objects, while writes build commands for the application service. Search, create and
 * delete also require permission codes checked against the session's components. Paged results are
 * returned under the key agentMaterialCommons together with the request's page.
 */
package com.brivitra.agent.business.web.controller;

import com.brivitra.agent.base.web.common.BeanUtils;
import com.brivitra.agent.base.web.controller.BaseController;
import com.brivitra.agent.base.web.interceptor.Login;
import com.brivitra.agent.base.web.interceptor.Permissions;
import com.brivitra.agent.business.ddd.application.MaterialApplication;
import com.brivitra.agent.business.ddd.application.command.CreateMaterialCommand;
import com.brivitra.agent.business.ddd.application.command.DeleteMaterialCommand;
import com.brivitra.agent.business.ddd.application.command.DownloadMaterialCommand;
import com.brivitra.agent.business.ddd.application.command.UploadMaterialCommand;
import com.brivitra.agent.business.ddd.application.dto.DownloadMaterialResult;
import com.brivitra.agent.business.ddd.application.dto.UploadMaterialResult;
import com.brivitra.agent.business.ddd.dal.condition.MaterialQueryCondition;
import com.brivitra.agent.business.ddd.dal.dto.MaterialDTO;
import com.brivitra.agent.business.ddd.domain.service.common.UploadMaterialType;
import com.brivitra.agent.business.ddd.query.MaterialQuery;
import com.brivitra.agent.business.web.request.MaterialFormRequest;
import com.brivitra.agent.business.web.request.MaterialQueryRequest;
import com.brivitra.agent.business.web.response.MaterialInfoResponse;
import com.brivitra.agent.business.web.response.UploadMaterialResponse;
import com.brivitra.commons.PageUtils;
import com.brivitra.commons.page.PagingResult;
import com.brivitra.commons.request.Page;
import com.brivitra.commons.response.Response;
import com.brivitra.commons.response.ResponseUtils;

import java.util.List;

import javax.servlet.http.HttpSession;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

@RestController
@RequestMapping(value = "/material")
public class MaterialController extends BaseController {

    @Autowired
    private MaterialApplication materialApplication;

    @Autowired
    private MaterialQuery materialQuery;

    @RequestMapping(value = "/search", produces = MediaType.APPLICATION_JSON_VALUE)
    @Login
    @Permissions("0501")
    public Response search(@RequestBody MaterialQueryRequest params) {
        // The request page drives both the query condition's paging and the page echoed back in
        // the response.
        Page page = params.getPage();

        MaterialQueryRequest.MaterialQuery query = params.getAgentMaterialCommon();

        MaterialQueryCondition condition = new MaterialQueryCondition();
        // Paging is copied first, then the filter fields from the nested query object, with no
        // mapping callback.
        PageUtils.copyPage(condition, page);
        BeanUtils.convertBean(query, condition, null);

        PagingResult<MaterialDTO> result = materialQuery.searchForPage(condition);
        // Each result item is converted to a response object; the empty callback adjusts no field
        // after conversion.
        List<MaterialInfoResponse> dataList = BeanUtils.convertCollection(result.getItems(), MaterialInfoResponse.class,
                (info, resp) -> {});

        return ResponseUtils.successPage(page, result, "agentMaterialCommons", dataList);
    }

    @RequestMapping(value = "/info", produces = MediaType.APPLICATION_JSON_VALUE)
    @Login
    public Response searchDetail(Long id) {
        MaterialDTO dto = materialQuery.searchMaterialById(id);

        MaterialInfoResponse data = new MaterialInfoResponse();

        // Spring copies properties whose names and types match from the DTO to the response.
        org.springframework.beans.BeanUtils.copyProperties(dto, data);

        // Single results use the singular key agentMaterialCommon, unlike the plural key of the
        // list endpoints.
        return ResponseUtils.success("agentMaterialCommon", data);
    }

    /**
     * Ignores any filter fields in the request and pages only through the index listing query.
     */
    @RequestMapping(value = "/new-material", produces = MediaType.APPLICATION_JSON_VALUE)
    @Login
    public Response searchIndex(@RequestBody MaterialQueryRequest params) {
        Page page = params.getPage();

        MaterialQueryCondition condition = new MaterialQueryCondition();
        PageUtils.copyPage(condition, page);

        PagingResult<MaterialDTO> result = materialQuery.searchForIndex(condition);
        List<MaterialInfoResponse> dataList = BeanUtils.convertCollection(result.getItems(), MaterialInfoResponse.class,
                (info, resp) -> {});

        return ResponseUtils.successPage(page, result, "agentMaterialCommons", dataList);
    }

    @RequestMapping(value = "/create", produces = MediaType.APPLICATION_JSON_VALUE)
    @Login
    @Permissions("0502")
    public Response add(HttpSession httpSession, @RequestBody MaterialFormRequest params) {
        MaterialFormRequest.MaterialForm form = params.getAgentMaterial();

        // The creator is recorded as the manager id held in the session, not a value from the
        // request body.
        CreateMaterialCommand command = new CreateMaterialCommand(form.getName(), form.getUrl(), form.getDescription(), form.getType(), getManagerId(httpSession));
        materialApplication.create(command);

        return ResponseUtils.success();
    }

    @RequestMapping(value = "/delete", produces = MediaType.APPLICATION_JSON_VALUE)
    @Login
    @Permissions("0504")
    public Response delete(Long id) {
        // The id comes from a request parameter and is wrapped unchanged in the delete command.
        DeleteMaterialCommand command = new DeleteMaterialCommand(id);
        materialApplication.delete(command);

        return ResponseUtils.success();
    }

    @RequestMapping(value = "/download-url", produces = MediaType.APPLICATION_JSON_VALUE)
    @Login
    public Response getDownloadUrl(String name) {
        // The application service maps the file name to a URL, which is returned directly as the
        // data payload.
        DownloadMaterialCommand command = new DownloadMaterialCommand(name);
        DownloadMaterialResult result = materialApplication.getDownloadUrl(command);

        return ResponseUtils.success(result.getUrl());
    }

    /*
     * 素材文件上传到OSS
     */
    @RequestMapping(value = "/upload-file", produces = MediaType.APPLICATION_JSON_VALUE)
    @Login
    public Response uploadFile(MultipartFile file) {
    	
        // OSS uploads carry no id, unlike the ALI upload below.
        UploadMaterialCommand command = new UploadMaterialCommand(file, UploadMaterialType.OSS.getCode(), null);
        UploadMaterialResult result = materialApplication.upload(command);

        UploadMaterialResponse data = new UploadMaterialResponse();

        // Matching properties of the upload result, copied by Spring, form the response data.
        org.springframework.beans.BeanUtils.copyProperties(result, data);

        return ResponseUtils.success(data);
    }

    /**
     * Because id is a primitive long, a request without it cannot be bound and never reaches the
     * method body.
     */
    @RequestMapping(value = "/upload-file-ali", produces = MediaType.APPLICATION_JSON_VALUE)
    @ResponseBody
    @Login
    public Response uploadFileByAli(MultipartFile file, long id) throws Exception {

        // Same flow as the OSS upload, but with the ALI type code and the caller's id.
        UploadMaterialCommand command = new UploadMaterialCommand(file, UploadMaterialType.ALI.getCode(), id);
        UploadMaterialResult result = materialApplication.upload(command);

        UploadMaterialResponse data = new UploadMaterialResponse();

        org.springframework.beans.BeanUtils.copyProperties(result, data);

        return ResponseUtils.success(data);
    }

}
