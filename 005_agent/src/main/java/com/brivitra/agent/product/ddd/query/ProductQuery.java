/*
 * Serves read-only queries over product audits for the management pages, using the injected
 * mappers and repositories. Three paged lists follow the same pattern: they count matching rows
 * first and fetch the page only when the count is positive. invoiceInfo loads an audit, its audit
 * message and its merchant, then asks a remote invoice service for the merchant's invoice
 * application. It overlays the local status, enable flag and message on that reply.
 * queryProductAudit is a direct primary-key lookup.
 */
package com.brivitra.agent.product.ddd.query;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brivitra.agent.product.ddd.dal.condition.ProductCondition;
import com.brivitra.agent.product.ddd.dal.dto.ProductDTO;
import com.brivitra.agent.product.ddd.dal.mapper.ProductDalMapper;
import com.brivitra.agent.product.ddd.domain.model.ProductAudit;
import com.brivitra.agent.product.ddd.domain.model.ProductAuditId;
import com.brivitra.agent.product.ddd.domain.model.ProductAuditMsg;
import com.brivitra.agent.product.ddd.domain.repository.ProductAuditMsgRepository;
import com.brivitra.agent.product.ddd.domain.repository.ProductAuditRepository;
import com.brivitra.agent.product.ddd.query.dto.InvoiceApplyInfoDTO;
import com.brivitra.agent.promote.ddd.dal.dto.AppletProductDTO;
import com.brivitra.agent.promote.ddd.domain.model.Merchant;
import com.brivitra.agent.promote.ddd.domain.model.MerchantId;
import com.brivitra.agent.promote.ddd.domain.repository.MerchantRepository;
import com.brivitra.commons.HttpUtils;
import com.brivitra.commons.UrlUtils;
import com.brivitra.commons.exception.BaseException;
import com.brivitra.commons.page.PagingResult;
import com.brivitra.partner.platform.dao.InProductAuditMapper;
import com.brivitra.partner.platform.model.InProductAudit;

import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
public class ProductQuery {

    @Autowired
    private ProductDalMapper productDalMapper;
    @Autowired
    private InProductAuditMapper inProductAuditMapper;
    @Autowired
    private MerchantRepository merchantRepository;
    @Autowired
    private ProductAuditRepository productAuditRepository;
    @Autowired
    private ProductAuditMsgRepository productAuditMsgRepository;
    /**
     * Defaults to empty when the property is absent, and then every invoiceInfo call takes the
     * exception branch.
     */
    @Value("${invoice.api.domain:}")
    public String invoiceApi;


    /**
     * collector运营商审核列表页面[商家管理平台]
     */
    public PagingResult<ProductDTO> serchProductListForOperatorManage(ProductCondition productCondition) {
        PagingResult<ProductDTO> pagingResult = new PagingResult<>();
        // The count runs first so that an empty result skips the list query; items and total are
        // then left as the new PagingResult holds them.
        Integer totalCount = productDalMapper.operatorCheckProductCount(productCondition);
        if(totalCount > 0){
            pagingResult.setTotal(totalCount);
            List<ProductDTO> operatorProductList = productDalMapper.operatorCheckProductList(productCondition);
            pagingResult.setItems(operatorProductList);
        }
        return pagingResult;
    }


    /**
     * collector审核列表页面[运营商平台]
     */
    public PagingResult<ProductDTO> serchProductListForFacilitatorManage(ProductCondition productCondition) {
        PagingResult<ProductDTO> pagingResult = new PagingResult<>();
        // Same count-then-list scheme as the operator list, but it uses the official-check
        // queries.
        Integer totalCount = productDalMapper.officialCheckProductCount(productCondition);
        if(totalCount > 0){
            pagingResult.setTotal(totalCount);
            List<ProductDTO> senProductList = productDalMapper.officialCheckProductList(productCondition);
            pagingResult.setItems(senProductList);
        }
        return pagingResult;
    }

    /**
     * 开票详情
     */
    public InvoiceApplyInfoDTO invoiceInfo(Long productAuditId) {

        // An unknown id yields null here, which is rejected with an empty error code.
        ProductAudit productAudit = productAuditRepository.fromId(new ProductAuditId(productAuditId));

        if(Objects.isNull(productAudit)){
            throw new BaseException("","参数有误");
        }

        // May return null when no audit message exists; this is handled when the message is copied
        // below.
        ProductAuditMsg productAuditMsg = productAuditMsgRepository.fromProductAuditIdAndMerchantId(productAudit.getId().getId(), productAudit.getMerchantId().getId());

        Merchant merchant = merchantRepository.fromId(new MerchantId(productAudit.getMerchantId().getId()));
        // The remote call runs only when a base URL is configured and the connection probe does
        // not report 404.
        if (!StringUtils.isEmpty(invoiceApi) && UrlUtils.testWsdlConnection(invoiceApi) != 404) {
            // Posts an empty body with the merchant's flag id as the merchantNum parameter, for
            // example base URL + "/api/invoice-apply/info?merchantNum=" + flagId.
            JSONObject jsonobject = JSONObject.parseObject(
                    HttpUtils.post(invoiceApi + "/api/invoice-apply/info?merchantNum=" + merchant.getFlagId(), ""));
            InvoiceApplyInfoDTO invoiceApplyInfoDTO = null;
            // When the reply's success flag is false, the DTO stays null and null is returned
            // rather than an exception.
            if (jsonobject.getBoolean("success")) {
                invoiceApplyInfoDTO = JSON.parseObject(jsonobject.getString("data"), InvoiceApplyInfoDTO.class);
                // Local audit fields override whatever the remote data carried for status, enable
                // and message.
                invoiceApplyInfoDTO.setStatus(productAudit.getStatus().value);
                invoiceApplyInfoDTO.setEnable(productAudit.getEnable().value);
                invoiceApplyInfoDTO.setMessage(productAuditMsg == null?null:productAuditMsg.getAuditMsg());
            }
            return invoiceApplyInfoDTO;
        } else {
            // Covers both an unconfigured URL and a 404 probe result.
            throw new BaseException("", "发票服务运行异常,请稍后再试");
        }
    }


    /**
     * 微信小程序授权管理
     */
    public PagingResult<AppletProductDTO> wxCheckAppletList(ProductCondition productCondition) {
        PagingResult<AppletProductDTO> pagingResult = new PagingResult<>();
        // Counts first; the applet list is fetched only when there are matches.
        Integer totalCount = productDalMapper.wxCheckAppletCount(productCondition);
        if(totalCount > 0){
            pagingResult.setTotal(totalCount);
            List<AppletProductDTO> appletProductList = productDalMapper.wxCheckAppletList(productCondition);
            pagingResult.setItems(appletProductList);
        }
        return pagingResult;
    }
    /**
     * Returns the raw platform audit row for the id, with no existence check.
     */
    public InProductAudit queryProductAudit(Long id) {
        return inProductAuditMapper.selectByPrimaryKey(id);
    }
}
