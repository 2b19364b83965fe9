/*
 * Writes a merchant's payment-channel status and its default configuration rows through two
 * mappers. setPayMerchantChannel looks up the row for a merchant and channel. It then inserts or
 * modifies that row with the converted status. setPayMerchantConf acts only for APPROVED or
 * VERIFY_WX, and only when the merchant has no other configuration row for that channel; it then
 * inserts whichever of five preset rows are not yet stored. Both methods log a failure and rethrow
 * it as a RuntimeException, and save inserts one row directly.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.cjpay.repository;

import com.brivitra.agent.qrcodepay.sign.ddd.dal.mapper.PayMerchantConfMapper;
import com.brivitra.agent.qrcodepay.sign.ddd.dal.mapper.SignBestMerchantDalMapper;
import com.brivitra.agent.qrcodepay.sign.ddd.dal.model.AutoPayMerchantConf;
import com.brivitra.agent.qrcodepay.sign.ddd.dal.model.AutoPayMerchantConfId;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.PayMerchantChannelDto;
import com.brivitra.agent.qrcodepay.sign.mvc.service.common.SignStatus;
import com.brivitra.dddbase.Repository;

import java.util.List;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;

@Component
public class PayMerchantConfRepository implements Repository<AutoPayMerchantConf, AutoPayMerchantConfId> {

    private static final Logger log = LoggerFactory.getLogger(PayMerchantConfRepository.class);

    @Autowired
    private SignBestMerchantDalMapper signBestMerchantDalMapper;

    @Autowired
    private PayMerchantConfMapper payMerchantConfMapper;

    @Override
    public AutoPayMerchantConf fromId(AutoPayMerchantConfId autoPayMerchantConfId) {
        return null;
    };

    @Override
    public void update(AutoPayMerchantConf autoPayMerchantConf) {
    };

    @Override
    public void save(AutoPayMerchantConf autoPayMerchantConf) {
        payMerchantConfMapper.insertPayMerchantConf(autoPayMerchantConf);
    }

    /**
     *
     * <p>Title: setPayMerchantChannel</p>
     * <p>Description:聚合支付通道配置状态值 </p>
     */
    public void setPayMerchantChannel(Long merchantId, Integer payChannelId, Byte status) {
        try {
            // payChannelId is widened to long for the lookup. A null payChannelId fails here and
            // ends in the catch below.
            PayMerchantChannelDto channelDto = signBestMerchantDalMapper.selectPayMerchantChannel(merchantId,payChannelId.longValue());
            // The row to write is built before the branch, so the insert path and the modify path
            // send the same channel, merchant and status. The status byte is passed through
            // changePayMerchantChannelStatus before it is stored.
            PayMerchantChannelDto channelDtoInsert = new PayMerchantChannelDto(payChannelId, merchantId,
                    PayMerchantChannelDto.changePayMerchantChannelStatus(status));
            // When no row is found a new one is inserted; otherwise the existing row for this
            // merchant and channel is modified with the new status.
            if(Objects.isNull(channelDto)) {
                signBestMerchantDalMapper.insertPayMerchantChannel(channelDtoInsert);
            }else {
                signBestMerchantDalMapper.modifyPayMerchantChannel(channelDtoInsert);
            }
        } catch (Exception e) {
            // The failure is logged and passed on to the caller, so an unwritten status is not
            // taken as stored.
            log.error("聚合支付通道设置状态值-发生异常", e);
            throw new RuntimeException(e);
        }
    }

    /**
     *
     * <p>Title: setPayMerchantConf</p>
     * <p>Description:设置聚合支付默认配置</p>
     */
    public void setPayMerchantConf(SignStatus status, Long merchantId,
            Integer payChannelId) {
        try {
            // Any other status leaves the configuration untouched, so a refused or still-pending
            // merchant gets no default rows.
            if (SignStatus.APPROVED.equals(status) || SignStatus.VERIFY_WX.equals(status)) {
                // 校验是否有有此配置
                List<AutoPayMerchantConf> listOther = payMerchantConfMapper
                        .selectOtherPayMerchantConf(AutoPayMerchantConf.builder().merchantId(merchantId)
                                .payChannelId(payChannelId).build());
                // 如果没有此配置 才进行配置
                if(CollectionUtils.isEmpty(listOther)) {
                    // getPayMerchantConfList combines five preset byte pairs with the merchant and
                    // channel to form the default rows. The bytes are passed through unchanged.
                    List<AutoPayMerchantConf> lists = AutoPayMerchantConf.getPayMerchantConfList(merchantId, payChannelId,
                            new AutoPayMerchantConf((byte) 1, (byte) 0), new AutoPayMerchantConf((byte) 2, (byte) 0),
                            new AutoPayMerchantConf((byte) 1, (byte) 1), new AutoPayMerchantConf((byte) 2, (byte) 1),
                            new AutoPayMerchantConf((byte) 1, (byte) 5));
                    lists.stream().forEach(item -> {
                        // Each preset row is checked on its own. If a later insert fails,
                        // rerunning inserts only the rows that are still missing.
                        AutoPayMerchantConf conf = payMerchantConfMapper.selectPayMerchantConf(item);
                        if (Objects.isNull(conf)) { // 如果有放开校验 ，没有进行插入
                            payMerchantConfMapper.insertPayMerchantConf(item);
                        }
                    });
                }
            }
        } catch (Exception e) {
            // Errors are logged and passed on to the caller. Rows inserted before the failure stay in place.
            log.error("聚合支付配置--发生异常", e);
            throw new RuntimeException(e);
        }
    }

}
