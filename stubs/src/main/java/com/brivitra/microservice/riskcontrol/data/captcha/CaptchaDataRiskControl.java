package com.brivitra.microservice.riskcontrol.data.captcha;

import com.brivitra.microservice.riskcontrol.data.captcha.dto.CaptchaImageDTO;
import com.brivitra.microservice.riskcontrol.data.captcha.dto.CaptchaValidDTO;

/** Stand-in for the maker's risk-control library interface CaptchaDataRiskControl: image captcha for one client session. */
public interface CaptchaDataRiskControl {

    /** A new captcha image; its code is kept for the returned token. */
    CaptchaImageDTO getCaptchaImage();

    /** Checks the code typed for a token (once); on success gives a signature for validSig. */
    CaptchaValidDTO valid(String token, String code);

    /** Whether sig is the signature of this session's last solved captcha (once); IllegalStateException when none was solved. */
    boolean validSig(String sig);
}
