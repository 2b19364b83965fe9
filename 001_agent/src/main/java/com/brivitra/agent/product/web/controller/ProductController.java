/*
 * Serves product audit listings and actions, each behind @Login and a numbered @Permissions check.
 * Both search endpoints turn the JSON request into a ProductCondition with paging copied over,
 * query ProductQuery, then map each DTO to a ProductResponse. Before the page is wrapped, each
 * response has its status and enable codes replaced with display names from the ProductAudit
 * enums. The agent search also limits the condition to the session user's agent id, while the
 * other search applies no such limit. The audit and enable actions delegate straight to
 * ProductApplication.
 */
package com.brivitra.agent.product.web.controller;

import com.brivitra.agent.base.web.controller.BaseController;
import com.brivitra.agent.base.web.interceptor.Login;
import com.brivitra.agent.base.web.interceptor.Permissions;
import com.brivitra.agent.product.ddd.application.ProductApplication;
import com.brivitra.agent.product.ddd.dal.condition.ProductCondition;
import com.brivitra.agent.product.ddd.dal.dto.ProductDTO;
import com.brivitra.agent.product.ddd.domain.model.ProductAudit;
import com.brivitra.agent.product.ddd.domain.service.command.ProductCheck;
import com.brivitra.agent.product.ddd.query.ProductQuery;
import com.brivitra.agent.product.web.request.ProductFormRequest;
import com.brivitra.agent.product.web.request.ProductQueryRequest;
import com.brivitra.agent.product.web.response.ProductResponse;
import com.brivitra.agent.base.web.common.BeanUtils;
import com.brivitra.commons.PageUtils;
import com.brivitra.commons.page.PagingResult;
import com.brivitra.commons.response.Response;
import com.brivitra.commons.response.ResponseUtils;

import java.util.List;

import javax.servlet.http.HttpSession;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/product")
public class ProductController extends BaseController {
	@Autowired
	private ProductQuery productQuery;
	@Autowired
	private ProductApplication productApplication;
	
	/**
	 * 产品审核  代理商查询
	 */
	@RequestMapping(value = "/agent-search", produces = "application/json")
	@Login
	@Permissions("1701")
	public Response searchProductListForOperatorManage(@RequestBody ProductQueryRequest request, HttpSession session) {

		ProductCondition productCondition = getProductCondition(request);
        // Set after the bean copy, so the logged-in user's agent id replaces whatever the copy put
        // there and results stay within that agent.
        productCondition.setAgentId(getUser(session).getAgentId());
		PagingResult<ProductDTO> pagingResult = productQuery.serchProductListForOperatorManage(productCondition);

		// The callback runs once per item after the field copy, turning the numeric status and
		// enable codes into the name field of the matching ProductAudit enum entry.
		List<ProductResponse> respList = BeanUtils.convertCollection(pagingResult.getItems(), ProductResponse.class, (dto, resp) -> {
			resp.setStatusValue(ProductAudit.Status.getStatus(dto.getStatus()).name);
			resp.setEnableValue(ProductAudit.Enable.getEnable(dto.getEnable()).name);
		});
		// Passes the original request page, the raw paging result and the mapped list, labelled
		// agentProductAudit, to build the paged response.
		return ResponseUtils.successPage(request.getPage(), pagingResult,"agentProductAudit", respList);
	}

    /**
     * 产品审核  服务商查询
     */
    @RequestMapping(value = "/search", produces = "application/json")
    @Login
    @Permissions("1703")
    public Response searchProductListForFacilitatorManage(@RequestBody ProductQueryRequest request) {
        ProductCondition productCondition = getProductCondition(request);
        // Same flow as the agent search but without agent scoping, so the condition holds only
        // what the request supplied.
        PagingResult<ProductDTO> pagingResult = productQuery.serchProductListForFacilitatorManage(productCondition);
        List<ProductResponse> respList = BeanUtils.convertCollection(pagingResult.getItems(), ProductResponse.class, (dto, resp) -> {
            resp.setStatusValue(ProductAudit.Status.getStatus(dto.getStatus()).name);
            resp.setEnableValue(ProductAudit.Enable.getEnable(dto.getEnable()).name);
        });
        return ResponseUtils.successPage(request.getPage(), pagingResult,"agentProductAudit", respList);
    }
	
	/**
	 * 产品审核  代理商审核
	 */
	@RequestMapping(value = "/agent-audit", produces = "application/json")
	@Login
	@Permissions("1702")
	public Response operterCheck(Long id) {
		
		// id comes from an unannotated request parameter, so it is null when the caller omits it;
		// no user or manager id is passed to this action.
		productApplication.operterCheck(id);
		return ResponseUtils.success();
	}
	
	/**
	 * 产品审核  服务商终审
	 */
	@RequestMapping(value = "/audit", produces = "application/json")
	@ResponseBody
	@Login
	@Permissions("1704")
	public Response officialCheck(HttpSession session, ProductFormRequest productFormRequest) {
		
		ProductCheck productCheck = getProductCheck(productFormRequest);
		// The form fields bind from request parameters rather than a JSON body, and the session's
		// manager id is passed alongside the copied check data.
		productApplication.officialCheck(productCheck, getManagerId(session));
		return ResponseUtils.success();
	}
	
	/**
	 * 切换  是否上架状态
	 */
	@RequestMapping(value = "/enable/{id}", produces = "application/json")
	@Login
	@Permissions("1705")
	public Response enable(@PathVariable Long id) {
		
		// The path id is the only input, so the resulting listing state is decided inside
		// ProductApplication.enable.
		productApplication.enable(id);
		return ResponseUtils.success();
	}

	private ProductCondition getProductCondition(ProductQueryRequest request) {
		ProductCondition condition = new ProductCondition();
		BeanUtils.convertBean(request, condition);
		// Copies paging from the request's page object onto the condition after the general
		// property copy.
		PageUtils.copyPage(condition, request.getPage());
		return condition;
	}

	private ProductCheck getProductCheck(ProductFormRequest productFormRequest) {
		ProductCheck productCheck = new ProductCheck();
		BeanUtils.convertBean(productFormRequest, productCheck);
		return productCheck;
	}
}
