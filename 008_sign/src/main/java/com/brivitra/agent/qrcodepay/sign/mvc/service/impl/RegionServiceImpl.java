/*
 * Serves region data from the database and caches the full region list as a JSON string in Redis
 * under one fixed key. queryRegionAll reads that key and, on a miss, falls back to regionAll,
 * which loads the flat list, reshapes it with RegionChildUtils.convert, and stores the result.
 * setRegionRedis does the same fill without returning anything. selectRegionCode goes straight to
 * the mapper.
 */
package com.brivitra.agent.qrcodepay.sign.mvc.service.impl;

import com.alibaba.fastjson.JSON;
import com.brivitra.agent.qrcodepay.sign.mvc.dao.RegionDaoMapper;
import com.brivitra.agent.qrcodepay.sign.mvc.dao.dto.RegionAllDTO;
import com.brivitra.agent.qrcodepay.sign.mvc.dao.dto.RegionDTO;
import com.brivitra.agent.qrcodepay.sign.mvc.service.RegionService;
import com.brivitra.agent.qrcodepay.sign.mvc.service.common.RegionChildUtils;

import java.util.Collections;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.stereotype.Component;

@Component
public class RegionServiceImpl implements RegionService {

    /**
     * queryRegionAll and setRegionRedis share this key. The value is written without an expiry, so
     * it is reused until the key is removed from Redis.
     */
    private static final String BCRM_WEB_ALL_REGION = "BCRM_WEB_ALL_REGION";

    private final RegionDaoMapper regionDaoMapper;

    private final StringRedisTemplate stringRedisTemplate;

    @Autowired
    public RegionServiceImpl(RegionDaoMapper regionDaoMapper, StringRedisTemplate stringRedisTemplate) {
        this.regionDaoMapper = regionDaoMapper;
        this.stringRedisTemplate = stringRedisTemplate;
    }

    @Override
    public List<RegionDTO> selectRegionCode(String code) {

        return regionDaoMapper.selectRegionCode(code);
    }

    @SuppressWarnings("unchecked")
    public List<RegionAllDTO> regionAll() {

        List<RegionAllDTO> list = regionDaoMapper.queryRegionAll();

        // The list passes through convert with "pid" and 3, and whatever convert returns is what
        // gets cached and returned.
        return RegionChildUtils.convert(list,"pid",3);

    }

    @Override
    public List<RegionAllDTO> queryRegionAll(){

        String getRegion = stringRedisTemplate.opsForValue().get(BCRM_WEB_ALL_REGION);
        List<RegionAllDTO> list = Collections.EMPTY_LIST;
        // A null or empty value both count as a miss. Loading and storing are separate steps, so
        // callers that arrive together on a miss may each load and write the key.
        if(getRegion == null || getRegion.length() < 1 ){
            list = regionAll();
            String jsonRegion = JSON.toJSONString(list);
            stringRedisTemplate.opsForValue().set(BCRM_WEB_ALL_REGION,jsonRegion);
        }else{
            // On a hit, the cached JSON is deserialised into new RegionAllDTO objects on every
            // call.
            list = JSON.parseArray(getRegion,RegionAllDTO.class);
        }
        return list;

    }

    @Override
    public void setRegionRedis(){
        String getRegion = stringRedisTemplate.opsForValue().get(BCRM_WEB_ALL_REGION);

        // It only fills an absent key and never refreshes a value already present.
        if(getRegion == null || getRegion.length() < 1 ){
            List<RegionAllDTO> list = regionAll();
            String jsonRegion = JSON.toJSONString(list);
            stringRedisTemplate.opsForValue().set(BCRM_WEB_ALL_REGION,jsonRegion);
        }
    }
}
