package com.brivitra.customerservice.common;

import com.brivitra.commons.StubSettings;
import com.brivitra.customerservice.common.model.AttachCustomerInfo;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * Stand-in for the maker's customer-service library class CustomerInfoUtils: builds the chat
 * address of the customer-service site (setting customerservice.chat.url) for a product, carrying
 * the customer's details as URL-safe Base64 JSON.
 */
public class CustomerInfoUtils {

    private static final ObjectMapper MAPPER = new ObjectMapper();

    public static String getCustomerServiceChatUrl(OperationModelEnum model, String productId, AttachCustomerInfo info) {
        try {
            String json = MAPPER.writeValueAsString(info);
            String attach = Base64.getUrlEncoder().withoutPadding().encodeToString(json.getBytes(StandardCharsets.UTF_8));
            return StubSettings.get("customerservice.chat.url")
                    + "?model=" + model.name()
                    + "&productId=" + URLEncoder.encode(productId == null ? "" : productId, "UTF-8")
                    + "&attach=" + attach;
        } catch (JsonProcessingException | UnsupportedEncodingException e) {
            throw new IllegalStateException("cannot build chat url", e);
        }
    }
}
