/*
 * Tracks the deploy records of a WeChat mini-program for each merchant and product. Reads rebuild
 * the aggregate through converToMain, and fromId repeats the same mapping inline. Writes go
 * through converToIn, which always stamps the deploy time as now. auditSuccessAfterAdd builds on
 * find to insert a minimal record only when the pair has none.
 */
package com.brivitra.agent.product.ddd.domain.repository;

import com.brivitra.agent.product.ddd.domain.model.ProductId;
import com.brivitra.agent.product.ddd.domain.model.WxAppletPublish;
import com.brivitra.agent.product.ddd.domain.model.WxAppletPublishId;
import com.brivitra.agent.promote.ddd.domain.model.MerchantId;
import com.brivitra.dddbase.Repository;
import com.brivitra.partner.platform.dao.InWXAppletDeployMapper;
import com.brivitra.partner.platform.model.InWXAppletDeploy;
import com.brivitra.partner.platform.model.InWXAppletDeployExample;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class WxAppletPublishRepository implements Repository<WxAppletPublish,WxAppletPublishId> {

    @Autowired
    private InWXAppletDeployMapper inWXAppletDeployMapper;


    @Override
    public WxAppletPublish fromId(WxAppletPublishId wxAppletPublishId) {
        // Looks up by primary key. A missing row gives null.
        InWXAppletDeploy inWXAppletDeploy = inWXAppletDeployMapper.selectByPrimaryKey(wxAppletPublishId.getId());
        if (inWXAppletDeploy != null){
            WxAppletPublish wxAppletPublish = new WxAppletPublish(new MerchantId(inWXAppletDeploy.getMerchantId()),
                    new ProductId(inWXAppletDeploy.getProductId()), WxAppletPublish.Status.getStatus(inWXAppletDeploy.getStatus()),
                    inWXAppletDeploy.getAuditid(),inWXAppletDeploy.getRemark(),inWXAppletDeploy.getAuditInfo(),inWXAppletDeploy.getCreateTime(),inWXAppletDeploy.getDeployTime());
            // The id comes from the row and is set after construction, since the constructor takes
            // none.
            wxAppletPublish.setId(new WxAppletPublishId(inWXAppletDeploy.getId()));
            return wxAppletPublish;
        }
        return null;
    }

    @Override
    public void update(WxAppletPublish wxAppletPublish) {
        // Since converToIn stamps the deploy time as now, every update also overwrites the stored
        // deploy time.
        InWXAppletDeploy inWXAppletDeploy = converToIn(wxAppletPublish);
        // The selective update skips null fields, so a null auditInfo leaves the stored audit info
        // as it was.
        inWXAppletDeploy.setId(wxAppletPublish.getId().getId());
        inWXAppletDeployMapper.updateByPrimaryKeySelective(inWXAppletDeploy);
    }

    @Override
    public void save(WxAppletPublish wxAppletPublish) {
        InWXAppletDeploy inWXAppletDeploy = converToIn(wxAppletPublish);
        // The inserted id is not copied back, so the caller's aggregate stays without an id. Use
        // find to reload it.
        inWXAppletDeployMapper.insert(inWXAppletDeploy);
    }

    /**
     * Builds a row without an id. deployTime is always now, not the aggregate's own
     * value.
     */
    private InWXAppletDeploy converToIn(WxAppletPublish wxAppletPublish) {
        InWXAppletDeploy inWXAppletDeploy = new InWXAppletDeploy();
        inWXAppletDeploy.setMerchantId(wxAppletPublish.getMerchantId().getId());
        inWXAppletDeploy.setProductId(wxAppletPublish.getProductId().getId());
        inWXAppletDeploy.setStatus(wxAppletPublish.getStatus().getValue());
        inWXAppletDeploy.setAuditid(wxAppletPublish.getAuditId());
        inWXAppletDeploy.setRemark(wxAppletPublish.getRemark());
        inWXAppletDeploy.setAuditInfo(wxAppletPublish.getAuditInfo());
        inWXAppletDeploy.setCreateTime(wxAppletPublish.getCreateTime());
        inWXAppletDeploy.setDeployTime(new Date());
        return inWXAppletDeploy;
    }

    /**
     * Turns the status code into the enum through Status.getStatus and copies the remaining
     * columns in constructor order.
     */
    private WxAppletPublish converToMain(InWXAppletDeploy inWXAppletDeploy) {
        WxAppletPublish wxAppletPublish = new WxAppletPublish(new MerchantId(inWXAppletDeploy.getMerchantId()),
                new ProductId(inWXAppletDeploy.getProductId()), WxAppletPublish.Status.getStatus(inWXAppletDeploy.getStatus()),
                inWXAppletDeploy.getAuditid(),inWXAppletDeploy.getRemark(),inWXAppletDeploy.getAuditInfo(),inWXAppletDeploy.getCreateTime(),inWXAppletDeploy.getDeployTime());
        wxAppletPublish.setId(new WxAppletPublishId(inWXAppletDeploy.getId()));
        return wxAppletPublish;
    }

    /**
     * Matches on merchant and product with no ordering, so with several matches the first returned
     * row wins. An empty list gives null.
     */
    public WxAppletPublish find(Long merchantId, Long productId) {

        InWXAppletDeployExample example = new InWXAppletDeployExample();
        example.createCriteria().andMerchantIdEqualTo(merchantId).andProductIdEqualTo(productId);
        List<InWXAppletDeploy> list = inWXAppletDeployMapper.selectByExample(example);
        if(list.isEmpty()){
            return null;
        }
        WxAppletPublish wxAppletPublish = converToMain(list.get(0));
        return wxAppletPublish;
    }

    /**
     * Insert-if-absent keyed on merchant and product. An existing record, whatever its status, is
     * left unchanged.
     */
    public void auditSuccessAfterAdd(Long merchantId,Long productId) {

        WxAppletPublish old = find(merchantId,productId);
        if(old == null){
            InWXAppletDeploy inWXAppletDeploy = new InWXAppletDeploy();
            inWXAppletDeploy.setMerchantId(merchantId);
            inWXAppletDeploy.setProductId(productId);
            inWXAppletDeploy.setCreateTime(new Date());
            // The status is written as the raw code 0, not through the Status enum.
            inWXAppletDeploy.setStatus(0);
            // insertSelective writes only the fields set above, leaving audit id, remark, audit
            // info and deploy time to the table's defaults.
            inWXAppletDeployMapper.insertSelective(inWXAppletDeploy );
        }
    }

}
