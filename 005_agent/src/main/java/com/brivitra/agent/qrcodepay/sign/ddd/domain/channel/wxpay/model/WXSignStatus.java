/*
 * Holds the three WeChat signing progress flags as Status values, each either not done (0) or done
 * (1). StatusType numbers the three flags 1 to 3 so a caller can name one by code; this class does
 * not itself route a StatusType to a field.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.wxpay.model;

import java.util.Objects;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 微信签约三项状态: 资料审核, 账户验证, 协议签署。
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class WXSignStatus {

    private Status dataAuditStatus;
    private Status accountVerificationStatus;
    private Status agreementSignedStatus;

    public enum Status {
        NOT_PASSED(0, "未完成"),
        SIGNED(1, "已完成");

        private final Integer code;
        private final String name;

        Status(Integer code, String name) {
            this.code = code;
            this.name = name;
        }

        public Integer getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        /**
         * Integer codes are compared with Objects.equals, not ==, so boxed values always match by
         * value; null or any other code returns null.
         */
        public static Status getByCode(Integer code) {
            for (Status s : values()) {
                if (Objects.equals(s.code, code)) {
                    return s;
                }
            }
            return null;
        }
    }

    public enum StatusType {
        DATA_AUDIT_STATUS(1),
        ACCOUNT_VERIFICATION_STATUS(2),
        AGREEMENT_SIGNED_STATUS(3);

        private final Integer code;

        StatusType(Integer code) {
            this.code = code;
        }

        public Integer getCode() {
            return code;
        }

        /**
         * Flag numbers 1 data audit, 2 account verification, 3 agreement; anything else returns
         * null.
         */
        public static StatusType getByCode(Integer code) {
            for (StatusType t : values()) {
                if (Objects.equals(t.code, code)) {
                    return t;
                }
            }
            return null;
        }
    }
}
