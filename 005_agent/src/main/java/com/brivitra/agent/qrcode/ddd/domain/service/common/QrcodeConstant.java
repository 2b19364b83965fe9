/*
 * Builds one static ZXing hint map for encoding QR images: UTF-8 text, medium error correction and
 * a one-module margin. Every caller shares this map.
 */
package com.brivitra.agent.qrcode.ddd.domain.service.common;

import com.google.zxing.EncodeHintType;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

/**
 * Encoding hints for the generated QR code images.
 */
public final class QrcodeConstant {

    public static final Map<EncodeHintType, Object> hints = new HashMap<>();

    static {
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // Level M can recover about 15% of the codewords.
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.M);
        hints.put(EncodeHintType.MARGIN, 1);
    }

    private QrcodeConstant() {
    }
}
