/*
 * Application-layer entry points for product review, WeChat applet release and invoicing. Most
 * methods run in a transaction that rolls back on any Throwable. Each one either loads a
 * ProductAudit aggregate by id, changes its state and writes it back, or forwards to
 * ProductDomainService. Command objects become domain commands by copying same-named properties
 * with Spring's BeanUtils before the service call.
 */
package com.brivitra.agent.product.ddd.application;

import com.brivitra.agent.product.ddd.application.command.InvoiceEnableCommand;
import com.brivitra.agent.product.ddd.application.command.SubmitInvoiceAuditCommand;
import com.brivitra.agent.product.ddd.application.command.WXAppletPaySwitchUpdateCommand;
import com.brivitra.agent.product.ddd.application.dto.WxAppletResult;
import com.brivitra.agent.product.ddd.application.exception.ProductOfficialCheckException;
import com.brivitra.agent.product.ddd.application.exception.ProductOperterChenkException;
import com.brivitra.agent.product.ddd.domain.model.ProductAudit;
import com.brivitra.agent.product.ddd.domain.model.ProductAuditId;
import com.brivitra.agent.product.ddd.domain.repository.ProductAuditRepository;
import com.brivitra.agent.product.ddd.domain.service.ProductDomainService;
import com.brivitra.agent.product.ddd.domain.service.command.InvoiceEnable;
import com.brivitra.agent.product.ddd.domain.service.command.ProductCheck;
import com.brivitra.agent.product.ddd.domain.service.command.SubmitInvoiceAudit;
import com.brivitra.agent.product.ddd.domain.service.dto.WxAppletCheckResult;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 产品审核Application
 *
 */
@Service
public class ProductApplication {

    @Autowired
    private ProductAuditRepository productAuditRepository;
    @Autowired
    private ProductDomainService productService;

    /**
     * 商户提交待初审
     * @param id
     */
    @Transactional(rollbackFor = Throwable.class)
    public void operterCheck(Long id) {
        // The lookup, the state change and the update share one try, so any Exception from them
        // becomes ProductOperterChenkException; that exception still leaves the method, so the
        // transaction rolls back.
        try {
            //通过ID获取聚合
            ProductAudit productAudit = productAuditRepository.fromId(new ProductAuditId(id));
            //聚合对象提交待初审
            productAudit.checkSubmit();
            //更新对象
            productAuditRepository.update(productAudit);
        } catch (Exception e) {
            throw new ProductOperterChenkException();
        }

    }

    /**
     * 初审
     * @param productCheck
     * @param managerId
     */
    @Transactional(rollbackFor = Throwable.class)
    public void officialCheck(ProductCheck productCheck,Long managerId) {
        //运营人员审核
        try {
            productService.officialCheck(productCheck,managerId);
        } catch (Exception e) {
            // The stack trace is printed here because the cause is not passed to the new
            // ProductOfficialCheckException.
            e.printStackTrace();
            throw new ProductOfficialCheckException();
        }
    }

    /**
     * 启用
     * @param id
     */
    @Transactional(rollbackFor = Throwable.class)
    public void enable(Long id) {
        // Unlike operterCheck, this method wraps no failures, so repository or aggregate
        // exceptions reach the caller as thrown.
        ProductAudit productAudit = productAuditRepository.fromId(new ProductAuditId(id));
        productAudit.enable();
        productAuditRepository.update(productAudit);
    }

    @Transactional(rollbackFor = Throwable.class)
    public int wxCheck(Long id) {
        return productService.wxCheck(id);
    }


    @Transactional(rollbackFor = Throwable.class)
    public int invokeRelease(Long id, Integer paySwitch) {

        return productService.invokeRelease(id,paySwitch);
    }

    @Transactional(rollbackFor = Throwable.class)
    public void resetDeploy(Long id) {
        productService.resetDeploy(id);
    }

    @Transactional(rollbackFor = Throwable.class)
    public int auditCallback(String appid, boolean success, String reason) {
        // The record is identified by appid rather than the numeric id used elsewhere; success and
        // reason are forwarded as given, and the service's int result is returned unchanged.
        return productService.auditCallback(appid,success,reason);
    }

    //小程序提交审核
    @Transactional(rollbackFor = Throwable.class)
    public WxAppletResult wxAppletSubmitAudit(Long id) {
        WxAppletCheckResult result = productService.wxAppletSubmitAudit(id);
        WxAppletResult wxAppletResult = new WxAppletResult();
        // copyProperties copies only properties whose names and types match between
        // WxAppletCheckResult and WxAppletResult; any others keep the new object's defaults.
        BeanUtils.copyProperties(result,wxAppletResult);
        return wxAppletResult;
    }

    @Transactional(rollbackFor = Throwable.class)
    public void updatePaySwitch(WXAppletPaySwitchUpdateCommand command) {
        // Only id and paySwitch are taken from the command.
        productService.updatePaySwitch(command.getId(),command.getPaySwitch());
    }

    /**
     *
     * 开票接口申请及重新申请
     *
     * @param submitInvoiceAuditCommand
     *
     */
    public void submitInvoiceAudit(SubmitInvoiceAuditCommand submitInvoiceAuditCommand) throws Exception {
        // No @Transactional is declared on this method, so this layer opens no transaction. The
        // copy moves matching properties from the command into a new SubmitInvoiceAudit, and
        // checked exceptions from the service propagate through throws Exception.
        SubmitInvoiceAudit submitInvoiceAudit=new SubmitInvoiceAudit();
        BeanUtils.copyProperties(submitInvoiceAuditCommand, submitInvoiceAudit);
        productService.submitInvoiceAudit(submitInvoiceAudit);
    }

    /**
     * 开票启用
     *
     * @param invoiceEnableCommand
     *
     */
    public void invoiceEnable(InvoiceEnableCommand invoiceEnableCommand) throws Exception {
        // Same copy-then-delegate pattern as submitInvoiceAudit, also with no transaction declared
        // at this layer.
        InvoiceEnable invoiceEnable=new InvoiceEnable();
        BeanUtils.copyProperties(invoiceEnableCommand, invoiceEnable);
        productService.invoiceEnable(invoiceEnable);
    }
}
