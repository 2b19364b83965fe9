/*
 * Deprecated application service that creates, updates and deletes store records kept in
 * SignBestMerchantStoreRepository. Create builds a new aggregate from the command's fields. Update
 * loads the existing one by id and overwrites its fields. Both then call setGPSAddress with the
 * shared ObjectMapper and the two CoordType value strings before saving. Delete only wraps the id
 * in SignBestMerchantStoreId and hands it to the repository.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.application;

import com.brivitra.agent.qrcodepay.sign.ddd.application.command.BestpayStoreCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.application.exception.BestpayStoreNotExistException;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpay.model.SignBestMerchantStore;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpay.model.SignBestMerchantStoreId;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpay.repository.SignBestMerchantStoreRepository;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.apache.commons.lang3.Validate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Deprecated
@Service("signBestMerchantStoreApplication")
public class SignBestMerchantStoreApplication {

    @Autowired
    private SignBestMerchantStoreRepository storeRepository;
    /**
     * Injected once and handed to setGPSAddress on both the create and the update path.
     */
    @Autowired
    private ObjectMapper objectMapper;

    /**
     * 创建进件门店
     */
    public void createStore(BestpayStoreCommand bestpayStoreCommand) throws Exception {
        // setGPSAddress runs after construction and before save, so whatever it sets on the store
        // is part of the persisted record.
        SignBestMerchantStore store = initializeStore(bestpayStoreCommand);
        // The two strings are the CoordType values for codes 1 and 2, in that order; updateStore
        // passes them the same way.
        store.setGPSAddress(bestpayStoreCommand.getGpsAddress(), objectMapper, CoordType.BAIDU.value, CoordType.TENGXUN.value);
        storeRepository.save(store);
    }

    /**
     * 删除进件门店
     * @param id
     */
    public void deleteStore(Long id) {
        // Unlike updateStore, there is no existence check here, so the repository decides what an
        // unknown id does.
        storeRepository.delete(new SignBestMerchantStoreId(id));
    }

    /**
     * 修改进件门店
     * @param bestpayStoreCommand
     */
    public void updateStore(BestpayStoreCommand bestpayStoreCommand) throws Exception {

        // A null id fails fast with NullPointerException before any repository lookup.
        Validate.notNull(bestpayStoreCommand.getId(), "门店id不能为空");

        SignBestMerchantStore store = storeRepository.fromId(new SignBestMerchantStoreId(bestpayStoreCommand.getId()));

        // A missing store throws BestpayStoreNotExistException rather than creating one, so update
        // never inserts.
        if (store != null) {

            // Takes the constructor's fields minus its two null slots, in the same order; keep
            // both argument lists aligned when the command changes.
            store.updateStore(bestpayStoreCommand.getMerchantId(),
                    bestpayStoreCommand.getStoreName(),
                    bestpayStoreCommand.getStoreSimpleName(),
                    bestpayStoreCommand.getProvinceStoreName(),
                    bestpayStoreCommand.getAttributionGrid(),
                    bestpayStoreCommand.getStoreArea(),
                    bestpayStoreCommand.getCareerType(),
                    bestpayStoreCommand.getOperatingOrganization(),
                    bestpayStoreCommand.getYesNoCampus(),
                    bestpayStoreCommand.getCampusName(),
                    bestpayStoreCommand.getStoreAddress(),
                    bestpayStoreCommand.getTownshipVillage(),
                    bestpayStoreCommand.getBusinessLicenseAddress(),
                    bestpayStoreCommand.getGpsAddress(),
                    bestpayStoreCommand.getDoorPhoto(),
                    bestpayStoreCommand.getInteriorPhoto(),
                    bestpayStoreCommand.getMachinePlacementPhoto(),
                    bestpayStoreCommand.getQrcodePhoto()
            );

            // gpsAddress goes into updateStore and again here, matching the create path.
            store.setGPSAddress(bestpayStoreCommand.getGpsAddress(), objectMapper, CoordType.BAIDU.value, CoordType.TENGXUN.value);

            storeRepository.update(store);
        } else {
            throw new BestpayStoreNotExistException();
        }

    }

    /**
     * Maps the command field by field onto the constructor. The two nulls sit between the GPS
     * address and the door photo, and the command id is not passed, so the store starts without
     * it.
     */
    private SignBestMerchantStore initializeStore(BestpayStoreCommand bestpayStoreCommand) {

        SignBestMerchantStore store = new SignBestMerchantStore(
                bestpayStoreCommand.getMerchantId(),
                bestpayStoreCommand.getStoreName(),
                bestpayStoreCommand.getStoreSimpleName(),
                bestpayStoreCommand.getProvinceStoreName(),
                bestpayStoreCommand.getAttributionGrid(),
                bestpayStoreCommand.getStoreArea(),
                bestpayStoreCommand.getCareerType(),
                bestpayStoreCommand.getOperatingOrganization(),
                bestpayStoreCommand.getYesNoCampus(),
                bestpayStoreCommand.getCampusName(),
                bestpayStoreCommand.getStoreAddress(),
                bestpayStoreCommand.getTownshipVillage(),
                bestpayStoreCommand.getBusinessLicenseAddress(),
                bestpayStoreCommand.getGpsAddress(),
                null,
                null,
                bestpayStoreCommand.getDoorPhoto(),
                bestpayStoreCommand.getInteriorPhoto(),
                bestpayStoreCommand.getMachinePlacementPhoto(),
                bestpayStoreCommand.getQrcodePhoto()
        );
        return store;
    }

}
