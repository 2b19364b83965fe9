package com.brivitra.microservice.common;

import org.springframework.beans.BeanWrapper;
import org.springframework.beans.BeanWrapperImpl;
import org.springframework.util.DigestUtils;

import java.beans.PropertyDescriptor;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Stand-in for the maker's microservice library class SignatureUtils: MD5 request signature.
 * The readable simple-valued properties of the request (strings, numbers, booleans, enums), except
 * "sign", "class", empty values and the excluded names, sorted by name as k=v&amp;...&amp;key=KEY;
 * the upper-case hex MD5 of that text is the signature.
 */
public class SignatureUtils {

    public static String sign(Object request, String key, String... excludedProperties) {
        Set<String> excluded = new HashSet<>(Arrays.asList(excludedProperties));
        excluded.add("sign");
        excluded.add("class");
        BeanWrapper wrapper = new BeanWrapperImpl(request);
        Map<String, String> values = new TreeMap<>();
        for (PropertyDescriptor pd : wrapper.getPropertyDescriptors()) {
            String name = pd.getName();
            if (excluded.contains(name) || pd.getReadMethod() == null) {
                continue;
            }
            Object value = wrapper.getPropertyValue(name);
            if (value instanceof CharSequence || value instanceof Number || value instanceof Boolean || value instanceof Enum) {
                String text = value.toString();
                if (!text.isEmpty()) {
                    values.put(name, text);
                }
            }
        }
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : values.entrySet()) {
            sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
        }
        sb.append("key=").append(key);
        return DigestUtils.md5DigestAsHex(sb.toString().getBytes(StandardCharsets.UTF_8)).toUpperCase();
    }
}
