package com.brivitra.agent.qrcodepay.sign.web.controller;

import com.brivitra.agent.base.web.common.BeanUtils;
import com.brivitra.agent.base.web.common.PageUtils;
import com.brivitra.agent.base.web.common.ResponseUtils;
import com.brivitra.agent.base.web.controller.BaseController;
import com.brivitra.agent.base.web.interceptor.Login;
import com.brivitra.agent.base.web.interceptor.Permissions;
import com.brivitra.agent.common.constant.RgionConstant;
import com.brivitra.agent.common.utils.ImgUrlConvertUtils;
import com.brivitra.agent.promote.ddd.domain.exception.MerchantNoExitException;
import com.brivitra.agent.promote.ddd.query.MerchantQuery;
import com.brivitra.agent.promote.mvc.service.MerchantService;
import com.brivitra.agent.qrcodepay.sign.ddd.application.SignLklPolyMerchantApplication;
import com.brivitra.agent.qrcodepay.sign.ddd.application.command.LklCallBackCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.application.command.SubmitSignLklPolyInformationCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.application.command.SubmitSignLklPolyUpdateFeeCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.common.PayChannelConstant;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lakalapoly.model.LklPolyMerchant;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lakalapoly.service.common.MsgTypeEnum;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lakalapoly.service.dto.LklPolyMerchantResult;
import com.brivitra.agent.qrcodepay.sign.ddd.query.SignAuditMsgQuery;
import com.brivitra.agent.qrcodepay.sign.ddd.query.SignLklPolyMerchantQuery;
import com.brivitra.agent.qrcodepay.sign.ddd.query.SignedRegionQuery;
import com.brivitra.agent.qrcodepay.sign.ddd.query.SysDictQuery;
import com.brivitra.agent.qrcodepay.sign.ddd.query.condition.LaklPolyMerchantQueryCondition;
import com.brivitra.agent.qrcodepay.sign.ddd.query.condition.SignAuditMsgQueryCondition;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.LklPolyMerchantInfoDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.LklPolyMerchantListDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.SignAuditMsgListDTO;
import com.brivitra.agent.qrcodepay.sign.mvc.mq.producer.SignMerchantSuccessProducer;
import com.brivitra.agent.qrcodepay.sign.mvc.mq.producer.UpdateSignMerchantBaseProducer;
import com.brivitra.agent.qrcodepay.sign.mvc.service.BcrmGeTuiService;
import com.brivitra.agent.qrcodepay.sign.web.request.LklCallBackRequest;
import com.brivitra.agent.qrcodepay.sign.web.request.SignLakalaMerchantQueryRequest;
import com.brivitra.agent.qrcodepay.sign.web.request.SignLklPolyFeeRequest;
import com.brivitra.agent.qrcodepay.sign.web.request.SubmitSignLklPolyInformationRequest;
import com.brivitra.agent.qrcodepay.sign.web.response.LklPolyMerchantInfoResponse;
import com.brivitra.agent.qrcodepay.sign.web.response.LklPolyMerchantListResponse;
import com.brivitra.agent.qrcodepay.sign.web.response.SignMyBankMerchantRejectReponse;
import com.brivitra.commons.config.AliyunConfig;
import com.brivitra.commons.config.FastdfsConfig;
import com.brivitra.commons.exception.BaseException;
import com.brivitra.partner.platform.common.basic.PagingResult;
import com.brivitra.partner.platform.common.basic.Response;
import com.brivitra.partner.platform.model.InMerchant;
import com.brivitra.polypay.lakalapolypay.response.LklBankInfoDTO;
import com.brivitra.polypay.lakalapolypay.response.LklRefreshMerchantResponse;
import com.brivitra.polypay.utils.StringUtils;

import java.math.BigDecimal;
import java.util.List;
import java.util.stream.Collectors;

import javax.servlet.http.HttpSession;
import javax.validation.constraints.NotNull;

import org.apache.rocketmq.client.producer.DefaultMQProducer;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * getAgentId and getManagerId, used throughout to scope queries by the logged-in session, are
 * inherited from BaseController.
 */
@RestController
@RequestMapping("/lkl-poly-signed")
public class SignLklPolyMerchantController extends BaseController{
	
	private static final Logger log = LoggerFactory.getLogger(SignLklPolyMerchantController.class);
	
	@Autowired
	private SignLklPolyMerchantQuery signLklPolyMerchantQuery;
	@Autowired
	private SignLklPolyMerchantApplication signLklPolyMerchantApplication;
	@Autowired
	private SignedRegionQuery signedRegionQuery;
	@Autowired
	private SysDictQuery sysDictQuery;
	@Autowired
	private FastdfsConfig fastdfsConfig;
	@Autowired
	private AliyunConfig aliyunConfig;
	@Autowired
	private SignAuditMsgQuery signAuditMsgQuery;
	
	@Autowired
	private Environment environment;
	/**
	 * Shared sending client handed to both updateSignMerchantBaseProducer and
	 * signMerchantSuccessProducer on every approval.
	 */
	@Autowired
    private DefaultMQProducer signProducer;
    @Autowired
    private SignMerchantSuccessProducer signMerchantSuccessProducer;
	@Autowired
	private UpdateSignMerchantBaseProducer updateSignMerchantBaseProducer;
	@Autowired
	private BcrmGeTuiService bcrmGeTuiService;
	@Autowired
	private MerchantService merchantService;
	@Autowired
	private MerchantQuery merchantQuery;

	/**
	 * 查询拉卡拉入驻商户列表
	 * @param params		前端参数封装
	 * @return				返回参数
	 */
	@RequestMapping(value = "/search-all", produces = "application/json")
	@Login
	@Permissions("174001")
	public Response searchLklPolyMerchantListAll(@RequestBody SignLakalaMerchantQueryRequest params){
		// Passes no agent or manager id and roleType "1", so status texts in the result use
		// highName.
		return searchLklPolyMerchantList(params, null, null, "1");
	}

	/**
	 * 查询拉卡拉入驻商户列表
	 * @param params		前端参数封装
	 * @return				返回参数
	 */
	@RequestMapping(value = "/search-agent-its", produces = "application/json")
	@Login
	@Permissions("174002")
	public Response searchLklPolyMerchantListAgentIts(HttpSession session, @RequestBody SignLakalaMerchantQueryRequest params){
		// Scopes the list by the session's agent id only, with roleType "0", so status texts use
		// normalName.
		return searchLklPolyMerchantList(params, getAgentId(session), null, "0");
	}

	/**
	 * 查询拉卡拉入驻商户列表
	 * @param params		前端参数封装
	 * @return				返回参数
	 */
	@RequestMapping(value = "/search-sub-agent-its", produces = "application/json")
	@Login
	@Permissions("174003")
	public Response searchLklPolyMerchantListSubAgentIts(HttpSession session, @RequestBody SignLakalaMerchantQueryRequest params){
		// Same scope as search-agent-its; only the required permission code differs.
		return searchLklPolyMerchantList(params, getAgentId(session), null, "0");
	}

	/**
	 * 查询拉卡拉入驻商户列表
	 * @param params		前端参数封装
	 * @return				返回参数
	 */
	@RequestMapping(value = "/search-agent-self", produces = "application/json")
	@Login
	@Permissions("174004")
	public Response searchLklPolyMerchantListAgentSelf(HttpSession session, @RequestBody SignLakalaMerchantQueryRequest params){
		// Scopes by the session's manager id only, leaving agentId null.
		return searchLklPolyMerchantList(params, null, getManagerId(session), "0");
	}

	/**
	 * 查询拉卡拉入驻商户列表
	 * @param params		前端参数封装
	 * @return				返回参数
	 */
	@RequestMapping(value = "/search-sub-agent-self", produces = "application/json")
	@Login
	@Permissions("174005")
	public Response searchLklPolyMerchantListSubAgentSelf(HttpSession session, @RequestBody SignLakalaMerchantQueryRequest params){
		// Passes both the agent id and the manager id from the session, the narrowest of the list
		// scopes.
		return searchLklPolyMerchantList(params, getAgentId(session), getManagerId(session), "0");
	}

	/**
	 * 查询拉卡拉入驻商户列表
	 * @param params		前端参数封装
	 * @param agentId		当前登录的代理商id
	 * @return				返回参数
	 */
	private Response searchLklPolyMerchantList(SignLakalaMerchantQueryRequest params, Long agentId, Long managerId, String roleType){
		// Builds the query condition from the request, then overrides the scope fields with the
		// caller's values.
		LaklPolyMerchantQueryCondition condition = new LaklPolyMerchantQueryCondition();
		PageUtils.copyPage(condition, params.getPage());
		// Bean copy of the matching request fields onto the condition, after the paging values
		// have been set.
		BeanUtils.convertBean(params, condition);
		// The status filter list is set explicitly after the bean copy, so the condition carries
		// exactly the request's list.
		condition.setSignStatusList(params.getSignStatusList());
		// These three setters run after convertBean, so scope and role always come from the
		// session and the calling wrapper, never from the request body.
		condition.setAgentId(agentId);
		condition.setManagerId(managerId);
		condition.setRoleType(roleType);
		
		PagingResult<LklPolyMerchantListDTO> pagingResult = signLklPolyMerchantQuery.searchForPage(condition);
		List<LklPolyMerchantListResponse> responseList = BeanUtils.convertCollection(pagingResult.getItems(), LklPolyMerchantListResponse.class, (dto,resp)->{
			// getStatus returns null for a code with no matching enum entry; in that case the
			// status text is left unset.
			SignStatus signStatus = SignStatus.getStatus(dto.getSignStatus());
			if(signStatus != null)
				if(!"1".equals(roleType) && !"3".equals(roleType)){
					resp.setSignStatusText(signStatus.normalName);
				}else{
					resp.setSignStatusText(signStatus.highName);
				}
		});
		// Rebuilds the paging wrapper with the original page size, page number and total, but with
		// the converted response items.
		return Response.success(new  PagingResult(pagingResult.getItemsPerPage(), pagingResult.getPageNumber(), pagingResult.getTotal(), responseList));
	}

	/**
	 * 入驻详情页面
	 * @param merchantId	商户id
	 * @return				返回参数
	 */
	@RequestMapping(value = "/search-information-all/{merchantId}", produces = "application/json")
	@Login
	@Permissions("174006")
	public Response searchLklPolyMerchantInfoAll(@PathVariable Long merchantId){
	    // The all-scope variant skips checkOwn, so any merchant id can be viewed with permission
	    // 174006.
	    return searchLklPolyMerchantInfo(merchantId);
	}

	/**
	 * 入驻详情页面
	 * @param merchantId	商户id
	 * @return				返回参数
	 */
	@RequestMapping(value = "/search-information-agent-its/{merchantId}", produces = "application/json")
	@Login
	@Permissions("174007")
	public Response searchLklPolyMerchantInfoAgentIts(HttpSession session, @PathVariable Long merchantId){
		// Ownership is checked against the session's agent id before any detail is loaded.
		checkOwn(merchantId, getAgentId(session), null);
	    return searchLklPolyMerchantInfo(merchantId);
	}

	/**
	 * 入驻详情页面
	 * @param merchantId	商户id
	 * @return				返回参数
	 */
	@RequestMapping(value = "/search-information-sub-agent-its/{merchantId}", produces = "application/json")
	@Login
	@Permissions("174008")
	public Response searchLklPolyMerchantInfoSubAgentIts(HttpSession session, @PathVariable Long merchantId){
		// Same agent-id ownership check as the agent-its variant.
		checkOwn(merchantId, getAgentId(session), null);
	    return searchLklPolyMerchantInfo(merchantId);
	}

	/**
	 * 入驻详情页面
	 * @param merchantId	商户id
	 * @return				返回参数
	 */
	@RequestMapping(value = "/search-information-agent-self/{merchantId}", produces = "application/json")
	@Login
	@Permissions("174009")
	public Response searchLklPolyMerchantInfoAgentSelf(HttpSession session, @PathVariable Long merchantId){
		// Ownership here is checked by manager id only.
		checkOwn(merchantId, null, getManagerId(session));
	    return searchLklPolyMerchantInfo(merchantId);
	}

	/**
	 * 入驻详情页面
	 * @param merchantId	商户id
	 * @return				返回参数
	 */
	@RequestMapping(value = "/search-information-sub-agent-self/{merchantId}", produces = "application/json")
	@Login
	@Permissions("174010")
	public Response searchLklPolyMerchantInfoSubAgentSelf(HttpSession session, @PathVariable Long merchantId){
		// Both ids must match for the merchant to count as owned.
		checkOwn(merchantId, getAgentId(session), getManagerId(session));
	    return searchLklPolyMerchantInfo(merchantId);
	}
	
	/**
	 * 入驻详情页面
	 * @param merchantId	商户id
	 * @return				返回参数
	 */
	private Response searchLklPolyMerchantInfo(Long merchantId){
		// Loads the detail DTO and copies it into the response, then fills in presentation-only
		// values.
		LklPolyMerchantInfoDTO dto = signLklPolyMerchantQuery.searchInfoByMerchantId(merchantId);
		LklPolyMerchantInfoResponse data = new LklPolyMerchantInfoResponse();
		BeanUtils.convertBean(dto, data);
		// The settle period is the raw property text, or empty when the property is missing.
		data.setSettlePeriod(environment.getProperty("lkl.poly.settleperiod", ""));
		
		/* 图片路径管理 */
		data.setImgIdCardFrontPath(data.getImgIdCardFront());
		data.setImgIdCardBehindPath(data.getImgIdCardBehind());
		data.setImgPassportPath(data.getImgPassport());
		data.setImgBankCardPath(data.getImgBankCard());
		data.setImgBusinessLicencePath(data.getImgBusinessLicence());
		data.setImgPersonalPhotoPath(data.getImgPersonalPhoto());
		data.setImgLintelPath(data.getImgLintel());
		data.setImgStorePath(data.getImgStore());
		data.setImgCashierPath(data.getImgCashier());
		data.setImgAgreementPath(data.getImgAgreement());
		// Uses conversion mode 0 on the response; updateFee uses mode 1 on the incoming request.
		imgLocationConvert(data, 0);

		// Builds a display range from the two limit properties. For example, lowlimit 0.2 and
		// toplimit 0.6 give "0.2%-0.6%"; missing properties give "%-%".
		data.setFeeRange(environment.getProperty("lakala.poly.fee.lowlimit", "") + "%-" + environment.getProperty("lakala.poly.fee.toplimit", "") + "%");
		// The default fee is applied only when no fee is stored. An empty or unparsable property
		// makes new BigDecimal throw, which is logged, and the fee stays null.
		if( data.getAlipayWalletFee() == null){
			BigDecimal lakalaDefaultFeeKey = null;
			try {
				lakalaDefaultFeeKey = new BigDecimal(environment.getProperty("lakala.poly.fee.default", ""));
			} catch (Exception e) {
				log.warn("获取属性值转换BigDecimal失败：lakala.poly.fee.default={}",environment.getProperty("lakala.poly.fee.default", ""));
				log.warn(e.getMessage(),e);
				lakalaDefaultFeeKey = null;
			}
			data.setAlipayWalletFee(lakalaDefaultFeeKey);
		}
		// Same defaulting as the alipay fee. Here getProperty has no fallback, so a missing
		// property passes null into BigDecimal; the resulting exception is caught and leads to the
		// same null outcome.
		if( data.getWechatPayFee() == null){
			BigDecimal lakalaDefaultFeeKey = null;
			try {
				lakalaDefaultFeeKey = new BigDecimal(environment.getProperty("lakala.poly.fee.default"));
			} catch (Exception e) {
				log.warn("获取属性值转换BigDecimal失败：lakala.poly.fee.default={}",environment.getProperty("lakala.poly.fee.default", ""));
				log.warn(e.getMessage(),e);
				lakalaDefaultFeeKey = null;
			}
			data.setWechatPayFee(lakalaDefaultFeeKey);
		}
		
		// An absent or empty unionpayWalletFeeConfig is reported as "1". submitSignInformation
		// applies the same rule to decide whether the union fee is range-checked.
		data.setUnionpayWalletFeeConfig(StringUtils.isEmpty(environment.getProperty("unionpayWalletFeeConfig", "")) ? "1" : environment.getProperty("unionpayWalletFeeConfig", "")); //银联钱包控件是否可编辑
		

		return Response.success(data);
	}

	/**
	 * 只能查看本代理商（或本人）的商户，范围与列表查询相同
	 * @param merchantId	商户id
	 * @param agentId		当前登录的代理商id
	 * @param managerId		当前登录的业务员id
	 */
	private void checkOwn(Long merchantId, Long agentId, Long managerId){
		// A null result from searchOwnMerchant means the merchant is not in the given scope, and
		// the exception ends the request.
		if(merchantQuery.searchOwnMerchant(merchantId, agentId, managerId) == null){
			throw new MerchantNoExitException();
		}
	}

	/**
	 * Picks the image host, then converts each listed image field in place. Fields are addressed
	 * by name strings, so renaming a response field requires changing the matching string here.
	 */
	private void imgLocationConvert(Object dto, int imgConverType){
		if(dto != null){
			String host=aliyunConfig.getOuterDomain();
			// The fastdfs access path replaces the outer domain only when the configured upload
			// system is exactly "fastdfs".
			if ("fastdfs".equals(fastdfsConfig.getUploadSystem())) {
				host= fastdfsConfig.getFastdfsAccessPath();
			}
			ImgUrlConvertUtils.convert(imgConverType, host, dto, "imgIdCardFront");
			ImgUrlConvertUtils.convert(imgConverType, host, dto, "imgIdCardBehind");
			ImgUrlConvertUtils.convert(imgConverType, host, dto, "imgPassport");
			ImgUrlConvertUtils.convert(imgConverType, host, dto, "imgBankCard");
			ImgUrlConvertUtils.convert(imgConverType, host, dto, "imgBusinessLicence");
			ImgUrlConvertUtils.convert(imgConverType, host, dto, "imgPersonalPhoto");
			ImgUrlConvertUtils.convert(imgConverType, host, dto, "imgLintel");
			ImgUrlConvertUtils.convert(imgConverType, host, dto, "imgStore");
			ImgUrlConvertUtils.convert(imgConverType, host, dto, "imgCashier");
			ImgUrlConvertUtils.convert(imgConverType, host, dto, "imgAgreement");
		}
	}
	
	/**
	 * 根据银行模糊搜索银行联行号的信息
	 * @param bankNameOrOpenningBank	银行名称或开户银行
	 * @return
	 */
	@RequestMapping(value="/search-bank-list", produces = "application/json")
	@Login
	public Response searchBankInfo(@RequestParam(value = "bankName") String bankNameOrOpenningBank){
		// Passes the query text through unchanged and returns whatever list the application
		// service finds.
		List<LklBankInfoDTO> list = signLklPolyMerchantApplication.searchBankInfo(bankNameOrOpenningBank);
		return Response.success(list);
	}
	
	/**
	 * 拉卡拉地区类型配置rgion_code--查询所有地区列表
	 * @return
	 */
	@RequestMapping("/region-list")
	@Login
	public Response regionList(){
	    // Returns the regions configured under the LKL_POLY_REGION type.
	    return Response.success(signedRegionQuery.queryListByType(RgionConstant.LKL_POLY_REGION));
	}
	
	/**
	 * 拉卡拉经营内容类型配置--查询项列表
	 * @return
	 */
	@RequestMapping("/biz-content-list")
	@Login
	public Response dictItemList(){
	    // Dictionary items are looked up by the fixed type "lakala_biz_content".
	    return Response.success(sysDictQuery.queryListByType("lakala_biz_content"));
	}
	
	/**
	 * 提交入驻信息
	 * @param params	入驻信息
	 * @return
	 */
	@RequestMapping(value = "/submit-information-agent-its", produces = "application/json")
	@Login
	@Permissions("174011")
	public Response submitSignInformationAgentIts(@RequestBody SubmitSignLklPolyInformationRequest params){
		// The four submit wrappers pass no session data; they differ only in permission code, and
		// all validation happens in submitSignInformation.
		return submitSignInformation(params);
	}
	
	/**
	 * 提交入驻信息
	 * @param params	入驻信息
	 * @return
	 */
	@RequestMapping(value = "/submit-information-sub-agent-its", produces = "application/json")
	@Login
	@Permissions("174012")
	public Response submitSignInformationSubAgentIts(@RequestBody SubmitSignLklPolyInformationRequest params){
		return submitSignInformation(params);
	}

	/**
	 * 提交入驻信息
	 * @param params	入驻信息
	 * @return
	 */
	@RequestMapping(value = "/submit-information-agent-self", produces = "application/json")
	@Login
	@Permissions("174013")
	public Response submitSignInformationAgentSelf(@RequestBody SubmitSignLklPolyInformationRequest params){
		return submitSignInformation(params);
	}
	
	/**
	 * 提交入驻信息
	 * @param params	入驻信息
	 * @return
	 */
	@RequestMapping(value = "/submit-information-sub-agent-self", produces = "application/json")
	@Login
	@Permissions("174014")
	public Response submitSignInformationSubAgentSelf(@RequestBody SubmitSignLklPolyInformationRequest params){
		return submitSignInformation(params);
	}

	
	 /**
     * 修改入驻费率
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "/update-fee-all", method = RequestMethod.POST)
    @Login
	@Permissions("174015")
    public Response updateFeeAll(@RequestBody @Validated SignLklPolyFeeRequest request) {
        // @Validated runs bean validation on the request before updateFee is reached; the five fee
        // wrappers differ only in permission code.
        return updateFee(request);
    }
    
    /**
     * 修改入驻费率
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "/update-fee-agent-its", method = RequestMethod.POST)
    @Login
	@Permissions("174016")
    public Response updateFeeAgentIts(@RequestBody @Validated SignLklPolyFeeRequest request) {
        return updateFee(request);
    }

    /**
     * 修改入驻费率
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "/update-fee-sub-agent-its", method = RequestMethod.POST)
    @Login
	@Permissions("174017")
    public Response updateFeeSubAgentIts(@RequestBody @Validated SignLklPolyFeeRequest request) {
        return updateFee(request);
    }

    /**
     * 修改入驻费率
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "/update-fee-agent-self", method = RequestMethod.POST)
    @Login
	@Permissions("174018")
    public Response updateFeeAgentSelf(@RequestBody @Validated SignLklPolyFeeRequest request) {
        return updateFee(request);
    }

    /**
     * 修改入驻费率
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "/update-fee-sub-agent-self", method = RequestMethod.POST)
    @Login
	@Permissions("174019")
    public Response updateFeeSubAgentSelf(@RequestBody @Validated SignLklPolyFeeRequest request) {
        return updateFee(request);
    }

    private Response updateFee(SignLklPolyFeeRequest request){
    	// Same host selection as imgLocationConvert, repeated here because the conversion runs on
    	// the request, not a response.
    	String host=aliyunConfig.getOuterDomain();
		if ("fastdfs".equals(fastdfsConfig.getUploadSystem())) {
			host=fastdfsConfig.getFastdfsAccessPath();
		}
    	// Converts imgAgreement on the request before the bean copy, so the command receives the
    	// converted value.
    	ImgUrlConvertUtils.convert(1, host, request, "imgAgreement");
   	    SubmitSignLklPolyUpdateFeeCommand command = new SubmitSignLklPolyUpdateFeeCommand();
        BeanUtils.convertBean(request, command);
        LklPolyMerchantResult result =signLklPolyMerchantApplication.updateFee(command);
        // Success carries no data; failure returns an empty code with the application's message.
        if(result.isSuccess()){
        	return Response.success(null);
        }
        return Response.failure("", result.getMessage());
    }
	
	/**
	 * 代理商驳回入驻
	 * @param id		入驻id
	 * @param message	驳回理由
	 * @param session	当前登录用户
	 * @return
	 */
	@RequestMapping(value = "/reject", produces = "application/json")
	@Login
	@Permissions("174020")
	public Response agentReject(Long id, String message, HttpSession session){
		// The rejecting manager is taken from the session; id and message are bound from request
		// parameters.
		Long managerId = getManagerId(session);
		signLklPolyMerchantApplication.reject(managerId, id, message);
		return Response.success(null);
	}
	
	/**
	 * 申请结果返回查询
	 * @param id		入驻id
	 * @return
	 */
	@RequestMapping(value = "/refresh-merchant/{id}", produces = "application/json")
	@Login
	@Permissions("174021")
	public Response refreshMerchant(@PathVariable Long id){
		// Loads the sign record before refreshing, so its status is the stored state from before
		// this refresh.
		LklPolyMerchant lklPolyMerchant = signLklPolyMerchantApplication.fromId(id);
		InMerchant merchant = merchantService.getMerchantById(lklPolyMerchant.getMerchantId().getId());
		// A missing merchant aborts with code "100" before the remote refresh is attempted.
		if(merchant==null){
			throw new com.brivitra.commons.exception.BaseException("100", "商户信息异常");
		}
		// Queries the remote status; isSuccess "T" together with status "2" or "3" drives the two
		// branches below.
		LklRefreshMerchantResponse response  = signLklPolyMerchantApplication.refresh(id);
		//入驻成功
		if(!LklPolyMerchant.SignStatus.APPROVED.code.equals(lklPolyMerchant.getSignStatus().code) && "T".equals(response.getIsSuccess()) && "2".equals(response.getStatus())){
			bcrmGeTuiService.geTui(lklPolyMerchant.getMerchantId().getId(),merchant.getManagerId(),true,(byte)1, MsgTypeEnum.SIGN.getType());

			if(lklPolyMerchant!=null){
				// 支付通道添加
				updateSignMerchantBaseProducer.updateSignMerchantBaseMq(lklPolyMerchant.getMerchantId().getId(),13L,signProducer);
                // Success message follows the base update, both through signProducer.
                signMerchantSuccessProducer.sendSuccessMq(lklPolyMerchant.getMerchantId().getId(),signProducer);
			}
		}
		//入驻失败
		if(!LklPolyMerchant.SignStatus.REFUSED.code.equals(lklPolyMerchant.getSignStatus().code) && "T".equals(response.getIsSuccess()) && "3".equals(response.getStatus())){
			bcrmGeTuiService.geTui(lklPolyMerchant.getMerchantId().getId(),merchant.getManagerId(),false,(byte)1, MsgTypeEnum.SIGN.getType());
		}
		return Response.success(null);
	}
	
	/**
	 * 提交进件申请
	 * @param merchantId	商户id
	 * @return
	 */
	@RequestMapping(value = "/submit-lkl-audit/{merchantId}", produces = "application/json")
	@Login
	@Permissions("174022")
	public Response submitToLklAudit(@PathVariable Long merchantId){
		// Copies the success flag and the message into the response; the message is set even when
		// the call succeeds.
		LklPolyMerchantResult result = signLklPolyMerchantApplication.submitToLklAudit(merchantId);
		Response resp = new Response(result.isSuccess());
		resp.setErrMsg(result.getMessage());
		return resp;
	}
	
	/**
	 * 回调商户进件信息——基础接口
	 * @param request	接口实体类
	 * @return
	 */
	@RequestMapping(value="/callback", produces = "application/json")
	public Response callBack(LklCallBackRequest request) {
		// The request is bound from request parameters, not a JSON body, and the handler carries
		// no @Login annotation.
		LklCallBackCommand command = new LklCallBackCommand();
		BeanUtils.convertBean(request, command);
		// The application processes the callback and returns the merchant id used for the messages
		// and push.
		Long merchantId = signLklPolyMerchantApplication.callBack(command);

		// The merchant is loaded only to find the manager who receives the push.
		InMerchant merchant = merchantService.getMerchantById(merchantId);

		// Unlike refreshMerchant, there is no check against the prior status: every callback with
		// isSuccess "T" sends both messages and a success push again.
		if("T".equals(command.getIsSuccess())){
			// 支付通道添加
			updateSignMerchantBaseProducer.updateSignMerchantBaseMq(merchantId,13L,signProducer);
			signMerchantSuccessProducer.sendSuccessMq(merchantId,signProducer);
			bcrmGeTuiService.geTui(merchantId,merchant.getManagerId(),true,(byte)1, MsgTypeEnum.SIGN.getType());
		}else {
			bcrmGeTuiService.geTui(merchantId,merchant.getManagerId(),false,(byte)1, MsgTypeEnum.SIGN.getType());
		}

		return Response.success(null);
	}
	
	/**
	 * 提交入驻信息
	 * @param params	入驻信息
	 * @return
	 */
	private Response submitSignInformation(SubmitSignLklPolyInformationRequest params){
		// Steps 1 to 4 are accepted and anything else throws IllegalArgumentException; only step 2
		// runs fee validation.
		int step = params.getStep();
		switch (step) {
			case 1:
				break;
			case 2:
				//费率验证
				BigDecimal low = null,top = null;
				try {
					// These reads have no fallback, so a missing or unparsable limit lands in the
					// catch, leaves both limits null, and validation is skipped entirely.
					low = new BigDecimal(environment.getProperty("lakala.poly.fee.lowlimit"));
					top = new BigDecimal(environment.getProperty("lakala.poly.fee.toplimit"));
				} catch (Exception e) {
					log.warn("获取属性值转换BigDecimal失败：lakala.poly.fee.lowlimit={}",environment.getProperty("lakala.poly.fee.lowlimit", ""));
					log.warn("获取属性值转换BigDecimal失败：lakala.poly.fee.toplimit={}",environment.getProperty("lakala.poly.fee.toplimit", ""));
					log.warn(e.getMessage(),e);
					low = null;top = null;
				}

				// Fee validation runs only when both limits parsed.
				if(low!=null && top!=null){
					try {
						// Both bounds are inclusive. With low 0.2 and top 0.6, a wechat fee of 0.6
						// passes and 0.7 fails. A null wechat or alipay fee throws inside the try
						// and returns the generic validation error.
						BigDecimal wxfee = params.getWechatPayFee();
						BigDecimal alifee = params.getAlipayWalletFee();
						BigDecimal union = params.getUnionpayWalletFee();
						if(wxfee.compareTo(low) < 0 || wxfee.compareTo(top) > 0){
							return Response.failure("", "微信费率必须在"+low+"%到"+top+"%");
						}
						if(alifee.compareTo(low) < 0 || alifee.compareTo(top) > 0){
							return Response.failure("", "支付宝费率必须在"+low+"%到"+top+"%");
						}
						// The union fee is checked only while the config is empty or "1", and only
						// when a union fee was sent.
						if((StringUtils.isEmpty(environment.getProperty("unionpayWalletFeeConfig", "")) || "1".equals(environment.getProperty("unionpayWalletFeeConfig", "")))  //银联钱包费率可编辑时才校验
								&& (union != null && (union.compareTo(low) < 0 || union.compareTo(top) > 0))){
							return Response.failure("", "银联费率必须在"+low+"%到"+top+"%");
						}
					} catch (Exception e) {
						return Response.failure("", "费率验证出错");
					}
				}
				break;
			case 3:
				break;
			case 4:
				break;
			default:
				throw new IllegalArgumentException();
		}
		SubmitSignLklPolyInformationCommand command = new SubmitSignLklPolyInformationCommand();
		BeanUtils.convertBean(params,command);
		// lastStep is true only at step 4, which the application receives through the command.
		command.setLastStep(step==4);
		signLklPolyMerchantApplication.submitSignInformation(command);
		return Response.success(null);
	}
	
	/**
	 * Maps the stored byte status to two display texts: normalName for roleType "0" and highName
	 * for roles "1" and "3". This enum is separate from LklPolyMerchant.SignStatus, which
	 * refreshMerchant compares against.
	 */
	private static enum SignStatus{
		NOT_OPENED("未开通", "未开通", (byte)0x00),
		AGENT_AUDITING("待审核", "未开通", (byte)0x01),
		AUDITING("审核中", "待审核", (byte)0x02),
		APPROVED("审核中", "第三方审核中", (byte)0x03),
		REFUSED("已签约", "已签约", (byte)0x04),
		AUTHORIZED("签约失败", "签约失败", (byte)0x05),
		;
		public final String normalName;
		public final String highName;
		public final Byte code;
		private SignStatus(String normalName, String highName, Byte code) {
			this.normalName = normalName;
			this.highName = highName;
			this.code = code;
		}
		/**
		 * Linear scan over the six entries; a null or unknown code returns null.
		 */
		public static SignStatus getStatus(Byte code){
			for (SignStatus value : SignStatus.values()) {
				if(value.code.equals(code)){
					return value;
				}
			}
			return null;
		}
	}

	/**
	 * 查询拉卡拉入驻商户列表
	 * @param params		前端参数封装
	 * @return				返回参数
	 */
	@RequestMapping(value = "/search-subAuditor", produces = "application/json")
	public Response searchLklPolyMerchantListSubAuditor(HttpSession session, @RequestBody SignLakalaMerchantQueryRequest params){
		// Uses roleType "3", which selects highName like the all-scope list, while scoping by the
		// session's agent id.
		return searchLklPolyMerchantList(params, getAgentId(session), null, "3");
	}

	@RequestMapping(value = "/search-information-subAuditor/{merchantId}", produces = "application/json")
	@Login
	public Response searchLklPolyMerchantInfoBySubAuditor(HttpSession session, @PathVariable Long merchantId){
		// Uses the same agent-id ownership check as the agent-its detail variant.
		checkOwn(merchantId, getAgentId(session), null);
	    return searchLklPolyMerchantInfo(merchantId);
	}

	/**
	 * 驳回入驻
	 * @param id		入驻id
	 * @param message	驳回理由
	 * @param session	当前登录用户
	 * @return 操作结果
	 */
	@RequestMapping(value = "/subAuditor-reject", produces = "application/json")
	@Login
	public Response subAuditorReject(Long id, String message, HttpSession session){
		Long managerId = getManagerId(session);
		signLklPolyMerchantApplication.reject(managerId, id, message);
		// Responds through ResponseUtils.sucessCamel rather than Response.success.
		return ResponseUtils.sucessCamel();
	}

	/**
	 * 申请结果返回查询
	 * @param id		入驻id
	 * @return 操作结果
	 */
	@RequestMapping(value = "/subAuditor-refresh-merchant/{id}", produces = "application/json")
	@Login
	public Response refreshMerchantBySubAuditor(@PathVariable Long id){
		// The response from refreshMerchant is discarded, but its exceptions still propagate and
		// its notifications and messages are still sent.
		refreshMerchant(id);
		return ResponseUtils.sucessCamel();
	}

	/**
	 * 提交进件申请
	 * @param merchantId	商户id
	 * @return
	 */
	@RequestMapping(value = "/subAuditor-submit-lkl-audit/{merchantId}", produces = "application/json")
	@Login
	public Response submitToLklAuditBySubAuditor(@PathVariable Long merchantId){
		// Same flow as submitToLklAudit, without a permission code.
		LklPolyMerchantResult result = signLklPolyMerchantApplication.submitToLklAudit(merchantId);
		Response resp = new Response(result.isSuccess());
		resp.setErrMsg(result.getMessage());
		return resp;
	}
	/***
	 *  子账户 驳回原因查询
	 * @param id 商户ID
	 * @return 驳回原因
	 */

	@RequestMapping(value="/list-reject-reason-sub-agent-self/{merchantId}", produces = "application/json")
	@Login
	public Response listRejectReasonSubAgentSelf(HttpSession session, @NotNull @PathVariable("merchantId") Long id){
		// Both session ids must match before reject reasons are listed.
		checkOwn(id, getAgentId(session), getManagerId(session));
		return ResponseUtils.sucessCamel(listRejectReason(id));
	}
	/***
	 *  子账户 驳回原因查询
	 * @param id 商户ID
	 * @return 驳回原因
	 */

	@RequestMapping(value="/list-reject-reason-sub-agent-its/{merchantId}", produces = "application/json")
	@Login
	public Response listRejectReasonSubAgentIts(HttpSession session, @NotNull @PathVariable("merchantId") Long id){
		// Checks ownership by agent id only.
		checkOwn(id, getAgentId(session), null);
		return ResponseUtils.sucessCamel(listRejectReason(id));
	}

	/***
	 * 代理商 驳回原因查询
	 * @param id 商户ID
	 * @return 驳回原因
	 */
	@RequestMapping(value="/list-reject-reason-agent-self/{merchantId}", produces = "application/json")
	@Login
	public Response listRejectReasonAgentSelf(HttpSession session, @NotNull @PathVariable("merchantId") Long id){
		// Checks ownership by manager id only.
		checkOwn(id, null, getManagerId(session));
		return ResponseUtils.sucessCamel(listRejectReason(id));
	}

	/***
	 *  代理商 驳回原因查询
	 * @param id 商户ID
	 * @return 驳回原因
	 */

	@RequestMapping(value="/list-reject-reason-agent-its/{merchantId}", produces = "application/json")
	@Login
	public Response listRejectReasonAgentIts(HttpSession session, @NotNull @PathVariable("merchantId") Long id){
		// Checks ownership by agent id only, like the sub-agent-its variant.
		checkOwn(id, getAgentId(session), null);
		return ResponseUtils.sucessCamel(listRejectReason(id));
	}

	/***
	 *  驳回原因查询
	 * @param id 商户ID
	 * @return 驳回原因
	 */

	@RequestMapping(value="/list-reject-reason-all/{merchantId}", produces = "application/json")
	@Login
	public Response listRejectReasonAll(@NotNull @PathVariable("merchantId") Long id){
		// No ownership check in the all-scope variant.
		return ResponseUtils.sucessCamel(listRejectReason(id));
	}

	/***
	 * 驳回原因查询
	 * @param id 商户ID
	 * @return 驳回原因
	 */

	private List<SignMyBankMerchantRejectReponse> listRejectReason(Long id){
		// Always filters by this merchant and the LKL_POLY pay channel, so audit messages from
		// other channels are excluded.
		SignAuditMsgQueryCondition signAuditMsgQueryCondition = new SignAuditMsgQueryCondition();
		signAuditMsgQueryCondition.setMerchantId(id);
		signAuditMsgQueryCondition.setPayChannelId(PayChannelConstant.LKL_POLY.longValue());
		List<SignAuditMsgListDTO> signAuditMsgListDTOS =  signAuditMsgQuery.selectSignAuditMsgByMerchantIdAndPayChannelId(signAuditMsgQueryCondition);
		List<SignMyBankMerchantRejectReponse> responseList = signAuditMsgListDTOS.stream().map(dto->{
			// Converts createTime to epoch milliseconds, which requires every record to have a
			// non-null createTime.
			SignMyBankMerchantRejectReponse resp = new SignMyBankMerchantRejectReponse(dto.getId(),dto.getMerchantId(),dto.getMessage(),dto.getCreateTime().getTime());
			return resp;
		}).collect(Collectors.toList());
		return responseList;
	}
}
