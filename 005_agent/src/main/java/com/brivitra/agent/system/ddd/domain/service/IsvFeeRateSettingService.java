/*
 * Saves fee-rate settings for an isv and pay option, and logs each change. A setting without an id
 * is first matched against stored rows by isv and pay info. A match is updated in place. Otherwise
 * a new row is inserted and its fee rate is also written as JSON into the Redis hash
 * "FeeRateSetting:Isv". Every insert, update and senior-setting toggle writes a FeeRateSettingLog
 * through saveLog. The senior-setting toggles load all settings of one isv and update each in
 * turn.
 */
package com.brivitra.agent.system.ddd.domain.service;

import com.brivitra.agent.promote.ddd.domain.model.FeeRateSettingLog;
import com.brivitra.agent.promote.ddd.domain.repository.FeeRateSettingLogRepository;
import com.brivitra.agent.system.ddd.domain.model.IsvFeeRateSetting;
import com.brivitra.agent.system.ddd.domain.model.IsvId;
import com.brivitra.agent.system.ddd.domain.repository.IsvFeeRateSettingRepository;
import com.brivitra.dddbase.DomainService;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.BoundHashOperations;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.stereotype.Component;

@Component
public class IsvFeeRateSettingService implements DomainService {

    private final IsvFeeRateSettingRepository isvFeeRateSettingRepository;
    private final FeeRateSettingLogRepository feeRateSettingLogRepository;
    private final ObjectMapper objectMapper;
    /**
     * Bound once in the constructor to the hash "FeeRateSetting:Isv". The field is the composite
     * key built in createFeeRateSetting and the value is the JSON fee rate. Only the create path
     * in this class writes to it; updates and senior toggles leave the Redis entry as it was.
     */
    private BoundHashOperations<String, String, String> feeRateHashRedis;

    @Autowired
    public IsvFeeRateSettingService(IsvFeeRateSettingRepository isvFeeRateSettingRepository, FeeRateSettingLogRepository feeRateSettingLogRepository, RedisTemplate<String, String> redisTemplate,
                                    ObjectMapper objectMapper) {
        this.isvFeeRateSettingRepository = isvFeeRateSettingRepository;
        this.feeRateSettingLogRepository = feeRateSettingLogRepository;
        this.feeRateHashRedis = redisTemplate.boundHashOps("FeeRateSetting:Isv");
        this.objectMapper = objectMapper;
    }

    /**
     * 为设置费率生成相应log日志
     * @param setting
     */
    private void saveLog(IsvFeeRateSetting setting) {
        // The log copies the new fee rate, enable setting and effective time from whatever object
        // it is given. Updates pass the reloaded row after updateFeeRate; inserts pass the
        // caller's setting, not the newly built row.
        FeeRateSettingLog log = new FeeRateSettingLog(
                setting.getIsvId(),
                setting.getPay(),
                setting.getNewFeeRate(),
                setting.getNewEnableSetting(),
                setting.getEffectiveTime()
        );
        feeRateSettingLogRepository.save(log);
    }

    /**
     * 保存费率配置
     * @param setting
     * @throws Exception
     */
    public void saveFeeRateSetting(IsvFeeRateSetting setting) throws Exception {
        // A null id does not always mean an insert. createFeeRateSetting still looks for a row
        // with the same isv and pay info, so two saves for the same pair end as one row.
        if (setting.getId() == null) {
            createFeeRateSetting(setting);
        } else {
            updateFeeRateSetting(setting);
        }
    }

    /**
     * 更新费率配置
     * @param setting
     */
    private void updateFeeRateSetting(IsvFeeRateSetting setting) {
        //从数据库中查询相应的费率配置数据
        IsvFeeRateSetting dbSetting = isvFeeRateSettingRepository.fromId(setting.getId());
        //更新费率
        dbSetting.updateFeeRate(setting.getNewFeeRate());
        //修改数据库配置信息
        isvFeeRateSettingRepository.update(dbSetting);
        //设置操作日志
        saveLog(dbSetting);
    }

    /**
     * 创建费率配置，并把当前费率同步到redis；若已存在相应配置则改为更新
     * @param setting
     * @throws Exception
     */
    private void createFeeRateSetting(IsvFeeRateSetting setting) throws Exception{
        //判断数据库中是否存在相应配置
        IsvFeeRateSetting dbSetting = isvFeeRateSettingRepository.fromByIsvIdAndPayInfo(setting);
        // The stored id is copied onto the caller's object so updateFeeRateSetting reloads that
        // row. This branch does not write to Redis.
        if (dbSetting != null) {
            setting.setId(dbSetting.getId());
            updateFeeRateSetting(setting);
        } else {
            //创建费率配置对象
            IsvFeeRateSetting newSetting = new IsvFeeRateSetting(
                    setting.getIsvId(),
                    setting.getPay(),
                    setting.getNewFeeRate()
            );
            //插入费率配置信息至数据库
            isvFeeRateSettingRepository.save(newSetting);
            //设置操作日志
            saveLog(setting);
            //同步至redis
            StringBuilder sb = new StringBuilder();
            // The key is isvId_channelId_entry_payType, with the literal "null" when there is no
            // pay type. For example, isv 5, channel 2, entry 1 and no pay type give "5_2_1_null".
            sb.append(setting.getIsvId().getId())
                    .append("_")
                    .append(setting.getPay().getPayChannelId().getId())
                    .append("_")
                    .append(setting.getPay().getPayEntry().value)
                    .append("_")
                    .append(setting.getPay().getPayType() == null ? "null" : setting.getPay().getPayType().value);

            // Jackson serialisation can throw a checked exception, which is why the method
            // declares throws Exception. By then the row and the log are already saved.
            String feeRateStr = objectMapper.writeValueAsString(setting.getNewFeeRate());
            feeRateHashRedis.put(sb.toString(), feeRateStr);
        }
    }

    /**
     * 开启高级设置
     * @param isvId
     */
    public void enableSeniorSetting(IsvId isvId) {
        // Each setting is switched, saved and logged one at a time. An isv with no settings gets
        // nothing.
        List<IsvFeeRateSetting> settingList = isvFeeRateSettingRepository.fromIsvId(isvId);
        settingList.forEach(
                setting -> {
                    setting.enableSeniorSetting();
                    isvFeeRateSettingRepository.update(setting);
                    saveLog(setting);
                }
        );
    }

    /**
     * 关闭高级设置
     * @param isvId
     */
    public void disableSeniorSetting(IsvId isvId) {
        // Same per-row steps as enableSeniorSetting, with the senior setting switched off instead.
        List<IsvFeeRateSetting> settingList = isvFeeRateSettingRepository.fromIsvId(isvId);
        settingList.forEach(
                setting -> {
                    setting.disableSeniorSetting();
                    isvFeeRateSettingRepository.update(setting);
                    saveLog(setting);
                }
        );
    }
}
