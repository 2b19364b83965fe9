/*
 * REST endpoints for LBF merchant signing records: paged listing, detail view, approve and reject,
 * step-by-step information entry, deletion and a callback. Each handler turns its request into a
 * query condition or a command object, passes it to the query or application service, and wraps
 * the outcome in Response.success. The list and detail variants differ only in scope. The "all"
 * routes apply no agent or manager filter, the ITS routes filter by the session user's agent id,
 * and the self routes filter by the session manager id. Listing and detail lookups share
 * searchForPage, so a record that is visible in a list is also viewable in detail.
 */
package com.brivitra.agent.qrcodepay.sign.web.controller;

import com.brivitra.agent.base.web.common.BeanUtils;
import com.brivitra.agent.base.web.common.PageUtils;
import com.brivitra.agent.base.web.controller.BaseController;
import com.brivitra.agent.base.web.interceptor.Login;
import com.brivitra.agent.base.web.interceptor.Permissions;
import com.brivitra.agent.common.utils.ImgUrlConvertUtils;
import com.brivitra.agent.qrcodepay.sign.ddd.application.SignLBFMerchantApplication;
import com.brivitra.agent.qrcodepay.sign.ddd.application.command.CallBackLBFMerchantCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.application.command.DeleteLBFMerchantCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.application.command.RejectLBFMerchantCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.application.command.SubmitLBFMerchantCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.application.command.SubmitToServiceLBFMerchantCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.application.command.UpdateLBFMerchantInfoCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lbf.service.exception.LBFMerchantNotExistException;
import com.brivitra.agent.qrcodepay.sign.ddd.query.SignLBFMerchantQuery;
import com.brivitra.agent.qrcodepay.sign.ddd.query.condition.LBFMerchantQueryCondition;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.LBFMerchantInfoDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.LBFMerchantListDTO;
import com.brivitra.agent.qrcodepay.sign.web.request.SignLBFMerchantCallBackRequest;
import com.brivitra.agent.qrcodepay.sign.web.request.SignLBFMerchantQueryRequest;
import com.brivitra.agent.qrcodepay.sign.web.request.SignLBFMerchantRejectRequest;
import com.brivitra.agent.qrcodepay.sign.web.request.SignLBFMerchantSubmitRequest;
import com.brivitra.agent.qrcodepay.sign.web.response.LBFMerchantInfoResponse;
import com.brivitra.agent.qrcodepay.sign.web.response.LBFMerchantReponse;
import com.brivitra.commons.config.AliyunConfig;
import com.brivitra.commons.config.FastdfsConfig;
import com.brivitra.partner.platform.common.basic.PagingResult;
import com.brivitra.partner.platform.common.basic.Response;

import java.util.List;

import javax.servlet.http.HttpSession;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "/lbf-signed")
public class SignLBFMerchantController extends BaseController{

	/**
	 * Receives every write command: update, submit to service, submit to LBF, reject, delete and
	 * callback.
	 */
	@Autowired
	private SignLBFMerchantApplication signLBFMerchantApplication;
	/**
	 * Read side, used both for the paged list and detail lookups and for the scope check in
	 * checkOwn.
	 */
	@Autowired
	private SignLBFMerchantQuery signLBFMerchantQuery;
	/**
	 * Used with aliyunConfig only to choose the host prefix for image URLs in imgLocationConvert.
	 */
	@Autowired
    private FastdfsConfig fastdfsConfig;
    @Autowired
    private AliyunConfig aliyunConfig;

	
    /**
     * Passes null agent and manager ids, so there is no scope filter, and role type "1", so status
     * labels use the high-level names.
     */
    @RequestMapping(value = { "/search-all" }, produces = MediaType.APPLICATION_JSON_VALUE)
    @Login
    @Permissions("172001")
    public Response searchLBFMerchantListAll(@RequestBody SignLBFMerchantQueryRequest params) {
        // Same delegation as the other list routes, with the widest scope.
        return this.searchLBFMerchantList(params, null, null, "1");
    }
    /**
     * <p>
     * Description:签约查询 ITS 代理
     * </p>
     */
    @RequestMapping(value = {"/search-agent-its" }, produces = MediaType.APPLICATION_JSON_VALUE)
    @Login
    @Permissions("172002")
    public Response searchLBFMerchantListAgentIts(@RequestBody SignLBFMerchantQueryRequest params, HttpSession session) {
        // The ITS agent and ITS sub-agent routes build identical queries from the session user's
        // agent id; only the permission code differs.
        return this.searchLBFMerchantList(params, this.getUser(session).getAgentId(),null,"2");
    }
    /**
     * <p>
     * Description:签约查询 ITS 二级代理
     * </p>
     */
    @RequestMapping(value = {"/search-sub-agent-its" }, produces = MediaType.APPLICATION_JSON_VALUE)
    @Login
    @Permissions("172003")
    public Response searchLBFMerchantListSubAgentIts(@RequestBody SignLBFMerchantQueryRequest params, HttpSession session) {
        return this.searchLBFMerchantList(params, this.getUser(session).getAgentId(),null,"2");
    }
    /**
     * <p>
     * Description:签约查询 自身代理
     * </p>
     */
    @RequestMapping(value = { "/search-agent-self" }, produces = MediaType.APPLICATION_JSON_VALUE)
    @Login
    @Permissions("172004")
    public Response searchLBFMerchantListAgentSelf(@RequestBody SignLBFMerchantQueryRequest params, HttpSession session) {
        // The manager id comes from the session through BaseController and becomes the only scope
        // filter; the agent id stays null.
        return this.searchLBFMerchantList(params,null, getManagerId(session),"2");
    }
    /**
     * <p>
     * Description:签约查询 自身代理二级代理
     * </p>
     *
     */
    @RequestMapping(value = { "/search-sub-agent-self" }, produces = MediaType.APPLICATION_JSON_VALUE)
    @Login
    @Permissions("172005")
    public Response searchLBFMerchantListSubAgentSelf(@RequestBody SignLBFMerchantQueryRequest params, HttpSession session) {
        return this.searchLBFMerchantList(params, null, getManagerId(session),"2");
    }
    /**
     * <p>
     * Description:签约查询 查询列表
     * </p>
     */
    private Response searchLBFMerchantList(SignLBFMerchantQueryRequest params, Long agentId, Long managerId, String roleType) {
    	//条件参数转换适配
    	LBFMerchantQueryCondition condition=new LBFMerchantQueryCondition();
        // Fills the condition from the request's fields before the scope ids are set.
        BeanUtils.convertBean(params, condition, null);
        // Paging values come from the request's page object rather than from the bean copy.
        PageUtils.copyPage(condition, params.getPage());
        //拼装代理商ID
        condition.setAgentId(agentId);
        condition.setManagerId(managerId);
        // A sign status of -1 means any status. It is cleared to null so no status filter applies;
        // for example, -1 becomes null, while 3 stays and limits the results to signed records.
        if(null!=condition.getSignStatus()&&-1==condition.getSignStatus().byteValue()){
    		condition.setSignStatus(null);
    	}
        //查询数据库
        PagingResult<LBFMerchantListDTO> pagingResult = this.signLBFMerchantQuery.searchForPage(condition);
        //结果转换适配
        List<LBFMerchantReponse> responseList = BeanUtils.convertCollection(pagingResult.getItems(),LBFMerchantReponse.class, (dto, resp) -> {
        	// getStatus either returns a constant or throws, so the null check never skips a row,
        	// and a stored code outside 0 to 5 fails the whole page with IllegalArgumentException.
        	SignStatus signStatus=SignStatus.getStatus(dto.getSignStatus());
        	if(signStatus!=null){
        		// Only the search-all route passes "1". For code 5, that route shows "第三方审核中" and
        		// the others show "审核中". For codes 0 and 1 the high-level name is empty.
        		if("1".equals(roleType)){
        			resp.setSignStatusText(signStatus.highName);
        		}else{
        			resp.setSignStatusText(signStatus.normalName);
        		}
        	}
        });
        // Rebuilds the page with the original paging counters around the converted items, since
        // the service's page holds DTOs rather than response objects.
        return Response.success(new PagingResult(pagingResult.getItemsPerPage(), pagingResult.getPageNumber(), pagingResult.getTotal(), responseList));
    }
    
    /**
     * 审核状态
     *
     */
    private enum SignStatus {
    	/**
    	 * Each status carries two labels, one for the scoped views (normalName) and one for the
    	 * all view (highName), keyed by the byte code stored on the record.
    	 */
    	INFOMATION("信息未录入","",(byte)(0x00)),
        TOBECHECK("待审核","",(byte)(0x01)),
    	CHECKING("审核中","待审核",(byte)(0x02)),
    	SUCCESSCHECKED("已签约","已签约",(byte)(0x03)),
    	REJECTED("签约失败","签约失败",(byte)(0x04)),
    	THIRDCHECKING("审核中","第三方审核中",(byte)(0x05));
        public final String normalName;
        public final String highName;
        /**
         * Boxed Byte; getStatus compares it to a primitive byte, so the value is unboxed for the
         * comparison.
         */
        public final Byte code;
        SignStatus(String normalName, String highName, Byte code) {
            this.normalName = normalName;
            this.highName = highName;
            this.code = code;
        }
        /**
         * Linear scan over the six constants, matching on the numeric code.
         */
        public static SignStatus getStatus(byte code) {
            for (SignStatus value : SignStatus.values()) {
                if (value.code==code) {
                    return value;
                }
            }
            // Reached for any code without a constant, which aborts the list conversion that
            // called it.
            throw new IllegalArgumentException();
        }
    }
    
    
    
    
    /**
     * <p>
     * Description:签约查看详情 全部
     * </p>
     *
     */
    @RequestMapping(value = { "/search-information-all/{id}" }, produces = MediaType.APPLICATION_JSON_VALUE)
    @Login
    @Permissions("172006")
    public Response selectLBFMerchantInfoAll(@PathVariable Long id) {
       // Unlike the scoped detail routes, this one skips checkOwn, so any id can be loaded.
       LBFMerchantInfoResponse response=this.searchInformation(id);
       return Response.success(response);
    }
    
    /**
     * <p>
     * Description:签约查看详情 ITS 代理
     * </p>
     *
     */
    @RequestMapping(value = { "/search-information-agent-its/{id}" }, produces = MediaType.APPLICATION_JSON_VALUE)
    @Login
    @Permissions("172007")
    public Response selectLBFMerchantInfoAgentIts(@PathVariable Long id, HttpSession session) {
    	// Runs before loading the details, so an id outside the caller's agent scope fails with
    	// LBFMerchantNotExistException instead of returning data.
    	checkOwn(id, this.getUser(session).getAgentId(), null);
    	LBFMerchantInfoResponse response=this.searchInformation(id);
    	return Response.success(response);
    }
    
    /**
     * <p>
     * Description:签约查看详情 ITS二级代理
     * </p>
     *
     */
    @RequestMapping(value = { "/search-information-sub-agent-its/{id}" }, produces = MediaType.APPLICATION_JSON_VALUE)
    @Login
    @Permissions("172008")
    public Response selectLBFMerchantInfoSubAgentIts(@PathVariable Long id, HttpSession session) {
        checkOwn(id, this.getUser(session).getAgentId(), null);
        LBFMerchantInfoResponse response=this.searchInformation(id);
        return Response.success(response);
    }
    
    /**
     * <p>
     * Description:签约查看详情 自身代理
     * </p>
     */
    @RequestMapping(value = { "/search-information-agent-self/{id}" }, produces = MediaType.APPLICATION_JSON_VALUE)
    @Login
    @Permissions("172009")
    public Response selectLBFMerchantInfoAgentSelf(@PathVariable Long id, HttpSession session) {
        // Scope here is the session manager id, matching the filter the self list routes use.
        checkOwn(id, null, getManagerId(session));
        LBFMerchantInfoResponse response=this.searchInformation(id);
        return Response.success(response);
    }
    
    /**
     * <p>
     * Description:签约查看详情 自身代理二级商户
     * </p>
     *
     */
    @RequestMapping(value = {"/search-information-sub-agent-self/{id}" }, produces = MediaType.APPLICATION_JSON_VALUE)
    @Login
    @Permissions("172010")
    public Response selectLBFMerchantInfoSubAgentSelf(@PathVariable Long id, HttpSession session) {
        checkOwn(id, null, getManagerId(session));
        LBFMerchantInfoResponse response=this.searchInformation(id);
        return Response.success(response);
    }
    
    /**
     * Loads one record by id and converts it field by field into the response. The order matters:
     * the *Path fields take the stored image values first, and only then does imgLocationConvert
     * build full image URLs in the main fields. Reversing the two calls would give the *Path
     * fields the converted values.
     */
    private LBFMerchantInfoResponse searchInformation(Long id) {
    	 LBFMerchantInfoDTO dto = this.signLBFMerchantQuery.searchInfoById(id);
         LBFMerchantInfoResponse response=new LBFMerchantInfoResponse();
         BeanUtils.convertBean(dto, response);
         this.imgLocationPathCopy(response);
         // Conversion type 0 is the only type this controller uses.
         this.imgLocationConvert(response,0);
         return response;
	}

    /**
     * 只能查看本代理商（或本人）列表中的签约记录，条件与列表查询相同
     */
    private void checkOwn(Long id, Long agentId, Long managerId) {
    	// Reuses the list query with the id plus the same scope fields as the list routes. A total
    	// of 0 therefore means the record is missing or lies outside the caller's scope, and the
    	// two cases are not distinguished.
    	LBFMerchantQueryCondition condition=new LBFMerchantQueryCondition();
    	condition.setId(id);
    	condition.setAgentId(agentId);
    	condition.setManagerId(managerId);
    	// Only the total is read; the returned items are ignored.
    	if (this.signLBFMerchantQuery.searchForPage(condition).getTotal() == 0) {
    		throw new LBFMerchantNotExistException();
    	}
    }
    /***
     * 拼装完整图片地址
     * @param imgConverType 生成不同的完整图片地址
     */
    private void imgLocationConvert(Object dto,int imgConverType) {
        // A null target is ignored, so a missing record simply yields a response with no image
        // fields converted.
        if (dto != null) {
            // Defaults to the Aliyun outer domain and switches to the FastDFS access path only
            // when the upload system is exactly "fastdfs".
            String host = aliyunConfig.getOuterDomain();
            if ("fastdfs".equals(fastdfsConfig.getUploadSystem())) {
                host = fastdfsConfig.getFastdfsAccessPath();
            }
            // Each image field is named by a string, so these names must match the response's
            // property names. The same twelve names are copied to their *Path counterparts in
            // imgLocationPathCopy.
            ImgUrlConvertUtils.convert(imgConverType, host, dto, "imgLintel");
            ImgUrlConvertUtils.convert(imgConverType, host, dto, "imgIndoorPanorama");
            ImgUrlConvertUtils.convert(imgConverType, host, dto, "imgCommodity");
            ImgUrlConvertUtils.convert(imgConverType, host, dto, "imgCheckstand");
            ImgUrlConvertUtils.convert(imgConverType, host, dto, "imgLegalpersonFront");
            ImgUrlConvertUtils.convert(imgConverType, host, dto, "imgLegalpersonContrary");
            ImgUrlConvertUtils.convert(imgConverType, host, dto, "imgLicenseTranscript");
            ImgUrlConvertUtils.convert(imgConverType, host, dto, "imgPayee");
            ImgUrlConvertUtils.convert(imgConverType, host, dto, "imgAccount");
            ImgUrlConvertUtils.convert(imgConverType, host, dto, "imgOrganization");
            ImgUrlConvertUtils.convert(imgConverType, host, dto, "imgTaxRegistration");
            ImgUrlConvertUtils.convert(imgConverType, host, dto, "imgOthers");
        }
    }
    
    /**
     * 赋值第三方图片地址
     */
    private void imgLocationPathCopy(LBFMerchantInfoResponse response) {
    	// A null response is left untouched.
    	if(response!=null){
    		response.setImgLintelPath(response.getImgLintel());
    		response.setImgIndoorPanoramaPath(response.getImgIndoorPanorama());
    		response.setImgCommodityPath(response.getImgCommodity());
    		response.setImgCheckstandPath(response.getImgCheckstand());
    		response.setImgLegalpersonFrontPath(response.getImgLegalpersonFront());
    		response.setImgLegalpersonContraryPath(response.getImgLegalpersonContrary());
    		response.setImgLicenseTranscriptPath(response.getImgLicenseTranscript());
    		response.setImgPayeePath(response.getImgPayee());
    		response.setImgAccountPath(response.getImgAccount());
    		response.setImgOrganizationPath(response.getImgOrganization());
    		response.setImgTaxRegistrationPath(response.getImgTaxRegistration());
    		response.setImgOthersPath(response.getImgOthers());
    	}	
	}
    
    
    /**
     * <p>
     * Description:法人审核-通过
     * 
     * </p>
     */
    @RequestMapping(value = { "/accepted/{id}" }, 
            produces = MediaType.APPLICATION_JSON_VALUE)
    @Login
    @Permissions("172016")
    public Response accepted(@PathVariable Long id) {
    	// Only the id is set on the command. The decision to pass the record on to LBF is made
    	// entirely by the application service's submitToLbf.
    	SubmitLBFMerchantCommand command=new SubmitLBFMerchantCommand();
    	command.setId(id);
        this.signLBFMerchantApplication.submitToLbf(command);
        return Response.success(null);
    }
   
    /**
     * <p>
     * Description:法人审核-拒绝
     * 
     * </p>
     */
    @RequestMapping(value = { "/rejected" }, 
            produces = MediaType.APPLICATION_JSON_VALUE)
    @Login
    @Permissions("172017")
    public Response rejected(@RequestBody SignLBFMerchantRejectRequest request) {
    	RejectLBFMerchantCommand command=new RejectLBFMerchantCommand();
    	// Copies the reject request's fields, such as the id and any reason it carries, into the
    	// command.
    	BeanUtils.convertBean(request, command);
        this.signLBFMerchantApplication.reject(command);
        return Response.success(null);
    }

    


    
    /**
     * <p>
     * Description:签约提交-信息录入 全部
     * </p>
     * 
     */
    @RequestMapping(value = { "/submit-information-all" }, 
            produces = MediaType.APPLICATION_JSON_VALUE)
    @Login
    @Permissions("172011")
    public Response submitInformationAll(@RequestBody SignLBFMerchantSubmitRequest request) {
    	// All five submit routes share submitInformation and differ only in permission code; none
    	// of them applies a session scope.
    	return this.submitInformation(request);
    }
    
    /**
     * <p>
     * Description:签约提交-信息录入 ITS代理
     * </p>
     * 
     */
    @RequestMapping(value = { "/submit-information-agent-its" }, 
            produces = MediaType.APPLICATION_JSON_VALUE)
    @Login
    @Permissions("172012")
    public Response submitInformationAgentIts(@RequestBody SignLBFMerchantSubmitRequest request) {
        return this.submitInformation(request);
    }
    
    /**
     * <p>
     * Description:签约提交-信息录入 ITS二级代理
     * </p>
     * 
     */
    @RequestMapping(value = { "/submit-information-sub-agent-its" }, 
            produces = MediaType.APPLICATION_JSON_VALUE)
    @Login
    @Permissions("172013")
    public Response submitInformationSubAgentIts(@RequestBody SignLBFMerchantSubmitRequest request) {
        return this.submitInformation(request);
    }

    /**
     * <p>
     * Description:签约提交-信息录入 自身代理
     */
    @RequestMapping(value = { "/submit-information-agent-self" }, 
            produces = MediaType.APPLICATION_JSON_VALUE)
    @Login
    @Permissions("172014")
    public Response submitInformationAgentSelf(@RequestBody SignLBFMerchantSubmitRequest request) {
        return this.submitInformation(request);
    }
    
    /**
     * <p>
     * Description:签约提交-信息录入 自身代理二级商户
     */
    @RequestMapping(value = { "/submit-information-sub-agent-self" }, 
            produces = MediaType.APPLICATION_JSON_VALUE)
    @Login
    @Permissions("172015")
    public Response submitInformationSubAgentSelf(@RequestBody SignLBFMerchantSubmitRequest request) {
        return this.submitInformation(request);
    }
    
    /**
     * 保存步骤信息
     * step为1至3时只保存信息，为4时提交至审核，其他值抛出异常
     */
    private Response submitInformation(SignLBFMerchantSubmitRequest request) {
    	// The step selects the action. Steps 1 to 3 save the entered information, and step 4
    	// submits the record for review.
    	int step=request.getStep();
    	switch (step) {
		case 1:
		case 2:
		case 3:
			// For steps 1, 2 and 3 the whole request is copied into the update command, so one
			// request type carries the fields of every step.
			UpdateLBFMerchantInfoCommand updateCommand=new UpdateLBFMerchantInfoCommand();
	    	BeanUtils.convertBean(request, updateCommand);
	    	this.signLBFMerchantApplication.updateInfo(updateCommand);
	    	break;
		case 4:
	    	// At step 4 only the id is forwarded. For example, a request with step 4 and edited
	    	// fields submits the stored record and does not save those edits.
	    	SubmitToServiceLBFMerchantCommand submitCommand=new SubmitToServiceLBFMerchantCommand();
	    	submitCommand.setId(request.getId());
	    	this.signLBFMerchantApplication.submitToService(submitCommand);
	    	break;
		default:
			// Any step outside 1 to 4, such as 0 or 5, is rejected before any service call.
			throw new IllegalArgumentException();
		}
    	return Response.success(null);
	}
    
    /**
     * 代理商删除待审核数据
     */
    @RequestMapping(value = { "/delete-agent-its/{id}" }, 
            produces = MediaType.APPLICATION_JSON_VALUE)
    @Login
    @Permissions("172018")
    public Response deleteAgentIts(@PathVariable Long id){
    	// The four delete routes build the same command from the path id alone and differ only in
    	// permission code.
    	DeleteLBFMerchantCommand command=new DeleteLBFMerchantCommand(id);
    	this.signLBFMerchantApplication.delete(command);
    	return Response.success(null);
    }
    
    /**
     * 二级代理商删除待审核数据
     */
    @RequestMapping(value = { "/delete-sub-agent-its/{id}" }, 
            produces = MediaType.APPLICATION_JSON_VALUE)
    @Login
    @Permissions("172019")
    public Response deleteSubAgentIts(@PathVariable Long id){
    	DeleteLBFMerchantCommand command=new DeleteLBFMerchantCommand(id);
    	this.signLBFMerchantApplication.delete(command);
    	return Response.success(null);
    }
    
    /**
     * 自身代理删除待审核数据
     */
    @RequestMapping(value = { "/delete-agent-self/{id}" }, 
            produces = MediaType.APPLICATION_JSON_VALUE)
    @Login
    @Permissions("172020")
    public Response deleteAgentSelf(@PathVariable Long id){
    	DeleteLBFMerchantCommand command=new DeleteLBFMerchantCommand(id);
    	this.signLBFMerchantApplication.delete(command);
    	return Response.success(null);
    }
    
    /**
     * 自身代理二级代理删除待审核数据
     */
    @RequestMapping(value = { "/delete-sub-agent-self/{id}" }, 
            produces = MediaType.APPLICATION_JSON_VALUE)
    @Login
    @Permissions("172021")
    public Response deleteSubAgentSelf(@PathVariable Long id){
    	DeleteLBFMerchantCommand command=new DeleteLBFMerchantCommand(id);
    	this.signLBFMerchantApplication.delete(command);
    	return Response.success(null);
    }

    /**
     * 回调接口
     */
    @RequestMapping(value = { "/call-back" }, 
    		
            produces = MediaType.APPLICATION_JSON_VALUE)
    public Response callback(SignLBFMerchantCallBackRequest request){
    	// The request parameter has no @RequestBody, so Spring binds it from request parameters
    	// such as the query string or form fields, not from a JSON body.
    	CallBackLBFMerchantCommand command=new CallBackLBFMerchantCommand();
    	BeanUtils.convertBean(request, command);
    	this.signLBFMerchantApplication.callBack(command);
    	return Response.success(null);
    }
}
