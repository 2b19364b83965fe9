/*
 * Persists WxApplet domain objects through the injected InWXAppletTokenMapper and rebuilds them
 * from its InWXAppletToken rows. Reads (fromId, find, findByAppid) turn a row into a WxApplet,
 * with status and pay switch converted through WxApplet.Status.getStatus and
 * WxApplet.PaySwitch.getStatus. Writes (save, update) go the other way through converToIn. Each
 * read returns null when no row matches.
 */
package com.brivitra.agent.product.ddd.domain.repository;

import com.brivitra.agent.product.ddd.domain.model.ProductId;
import com.brivitra.agent.product.ddd.domain.model.WxApplet;
import com.brivitra.agent.product.ddd.domain.model.WxAppletId;
import com.brivitra.agent.promote.ddd.domain.model.MerchantId;
import com.brivitra.dddbase.Repository;
import com.brivitra.partner.platform.dao.InWXAppletTokenMapper;
import com.brivitra.partner.platform.model.InWXAppletToken;
import com.brivitra.partner.platform.model.InWXAppletTokenExample;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class WxAppletRepository implements Repository<WxApplet,WxAppletId>{

    @Autowired
    private InWXAppletTokenMapper inWXAppletTokenMapper;

    /**
     * 根据id获取applet
     * @param wxAppletId
     * @return
     */
    @Override
    public WxApplet fromId(WxAppletId wxAppletId) {
        InWXAppletToken inWXAppletToken = inWXAppletTokenMapper.selectByPrimaryKey(wxAppletId.getId());
        if(inWXAppletToken!=null){
            // Builds the aggregate field by field, the same way converToMain does.
            WxApplet wxApplet = new WxApplet(new MerchantId(inWXAppletToken.getMerchantId()),new ProductId(inWXAppletToken.getProductId()),inWXAppletToken.getAuthorizerAppid(),inWXAppletToken.getAuthorizerSecret()
                    ,inWXAppletToken.getAuthorizerRefreshToken(), WxApplet.Status.getStatus(inWXAppletToken.getStatus()),inWXAppletToken.getCreateTime(),inWXAppletToken.getUpdateTime(),inWXAppletToken.getUserName(),
                    inWXAppletToken.getQrcodeUrl(),WxApplet.PaySwitch.getStatus(inWXAppletToken.getPaySwitch()));
            // The constructor takes no id, so the row key is attached afterwards; callers rely on
            // it being set before they call update.
            wxApplet.setId(new WxAppletId(inWXAppletToken.getId()));
            return wxApplet;
        }
        // A missing row yields null rather than an exception, so callers must null-check.
        return null;
    }

    /**
     * 更新
     * @param wxApplet
     */
    @Override
    public void update(WxApplet wxApplet) {
        InWXAppletToken inWXAppletToken = converToIn(wxApplet);
        // converToIn never sets the id, so update copies it from the aggregate; a WxApplet without
        // an id fails here with a NullPointerException.
        inWXAppletToken.setId(wxApplet.getId().getId());
        inWXAppletToken.setUpdateTime(new Date());
        // The selective variant writes only non-null fields, so a null pay switch or user name
        // keeps whatever the row already holds.
        inWXAppletTokenMapper.updateByPrimaryKeySelective(inWXAppletToken);
    }

    /**
     * 插入数据库
     * @param wxApplet
     */
    @Override
    public void save(WxApplet wxApplet) {
        InWXAppletToken inWXAppletToken = converToIn(wxApplet);
        // No id is set here, so the key is whatever the insert assigns.
        inWXAppletTokenMapper.insert(inWXAppletToken);
    }

    /**
     * 转换成Insert  Wapplet
     * @param wxApplet
     * @return
     */
    private InWXAppletToken converToIn(WxApplet wxApplet){
        InWXAppletToken inWXAppletToken = new InWXAppletToken();
        inWXAppletToken.setMerchantId(wxApplet.getMerchantId().getId());
        inWXAppletToken.setProductId(wxApplet.getProductId().getId());
        inWXAppletToken.setAuthorizerAppid(wxApplet.getAuthorizerAppid());
        inWXAppletToken.setAuthorizerSecret(wxApplet.getAuthorizerSecret());
        inWXAppletToken.setAuthorizerRefreshToken(wxApplet.getAuthorizerRefreshToken());
        inWXAppletToken.setStatus(wxApplet.getStatus().getValue());
        // The create time is carried over from the aggregate, while the update time is always the
        // moment of conversion.
        inWXAppletToken.setCreateTime(wxApplet.getCreateTime());
        inWXAppletToken.setUpdateTime(new Date());
        inWXAppletToken.setUserName(wxApplet.getUserName());
        inWXAppletToken.setQrcodeUrl(wxApplet.getQrcodeUrl());
        WxApplet.PaySwitch paySwitch = wxApplet.getPaySwitch();
        // The pay switch is optional; when it is null the column is left unset instead of failing
        // on getValue.
        if(paySwitch!=null){
            inWXAppletToken.setPaySwitch(wxApplet.getPaySwitch().getValue());
        }
        return  inWXAppletToken;

    }

    /**
     * 转换成小程序的domain
     * @param inWXAppletToken
     * @return
     */
    private WxApplet converToMain(InWXAppletToken inWXAppletToken){
        WxApplet wxApplet = new WxApplet(new MerchantId(inWXAppletToken.getMerchantId()),new ProductId(inWXAppletToken.getProductId()),inWXAppletToken.getAuthorizerAppid(),inWXAppletToken.getAuthorizerSecret()
                ,inWXAppletToken.getAuthorizerRefreshToken(), WxApplet.Status.getStatus(inWXAppletToken.getStatus()),inWXAppletToken.getCreateTime(),inWXAppletToken.getUpdateTime(),inWXAppletToken.getUserName(),
                inWXAppletToken.getQrcodeUrl(),WxApplet.PaySwitch.getStatus(inWXAppletToken.getPaySwitch()));
        wxApplet.setId(new WxAppletId(inWXAppletToken.getId()));
        return wxApplet;
    }

    public WxApplet find(Long merchantId,Long productId){
        InWXAppletTokenExample example = new InWXAppletTokenExample();
        example.createCriteria().andMerchantIdEqualTo(merchantId).andProductIdEqualTo(productId);
        // No ordering is set on the example, so if several rows share the merchant and product
        // pair, the one returned is simply the first the mapper yields.
        final List<InWXAppletToken> list = inWXAppletTokenMapper.selectByExample(example);
        if(list.isEmpty()){
            return  null;
        }
        final WxApplet applet = converToMain(list.get(0));
        return applet;
    }

    /**
     * Looks up by authorizer appid with the same first-row and null-on-empty rules as find.
     */
    public WxApplet findByAppid(String appid){
        InWXAppletTokenExample example = new InWXAppletTokenExample();
        example.createCriteria().andAuthorizerAppidEqualTo(appid);
        final List<InWXAppletToken> list = inWXAppletTokenMapper.selectByExample(example);
        if(list.isEmpty()){
            return null;
        }
        final WxApplet applet = converToMain(list.get(0));
        return applet;
    }
}
