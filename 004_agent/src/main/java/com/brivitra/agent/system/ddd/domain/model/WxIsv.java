/*
 * Holds an ISV's name, merchant and app identifiers, secret and key strings, certificate path and
 * password, two ratio values and a free-charge-coupon state. Only updateInfo changes state after
 * construction, touching just newProrata and effectTime; everything else is fixed by the
 * constructor and read through Lombok getters.
 */
package com.brivitra.agent.system.ddd.domain.model;

import com.brivitra.dddbase.Entity;

import java.util.Date;
import java.util.Objects;

import lombok.AllArgsConstructor;
import lombok.Getter;

import org.apache.commons.lang3.Validate;

@Getter
public class WxIsv extends Entity<WxIsvId> {

    /**
     * ISV名称
     */
    private String name;
    /**
     * 商户ID
     */
    private String mchId;

    private String appId;

    private Double thisProrata;

    private Double newProrata;

    private Date effectTime;

    private String appSecret;

    private String appKey;

    private String certLocalPath;

    private String certPassword;

    private FreeChargeCoupon freeChargeCoupon;

    /**
     * thisProrata stays untouched, so the current and pending ratios are held side by side.
     */
    public void updateInfo(Double newProrata, Date effectTime) {
        this.newProrata = newProrata;
        this.effectTime = effectTime;
    }

    /**
     * Leaves the entity id unset; freeChargeCoupon is stored as given, null included, since
     * nothing checks it.
     */
    public WxIsv(String name, String mchId, String appId, Double thisProrata, Double newProrata, Date effectTime, String appSecret, String appKey, String certLocalPath, String certPassword, FreeChargeCoupon freeChargeCoupon) {
        this.name = name;
        this.mchId = mchId;
        this.appId = appId;
        this.thisProrata = thisProrata;
        this.newProrata = newProrata;
        this.effectTime = effectTime;
        this.appSecret = appSecret;
        this.appKey = appKey;
        this.certLocalPath = certLocalPath;
        this.certPassword = certPassword;
        this.freeChargeCoupon = freeChargeCoupon;
    }

    /**
     * Lombok generates the (name, value) constructor; value is a boxed Byte, so lookups compare
     * with Objects.equals rather than ==.
     */
    @AllArgsConstructor
    public enum FreeChargeCoupon {
        DISFREE("未开通", (byte) 0), FREE("已开通", (byte) 1);
        public final String name;
        public final Byte value;

        /**
         * Null input fails Validate.notNull with NullPointerException; e.g. (byte) 1 returns FREE,
         * and any byte other than 0 or 1 throws IllegalArgumentException.
         */
        public static FreeChargeCoupon getType(Byte type) {
            Validate.notNull(type);
            for (FreeChargeCoupon freeType : values()) {
                if (Objects.equals(freeType.value, type)) {
                    return freeType;
                }
            }
            throw new IllegalArgumentException("开通状态为空");
        }
    }
}
