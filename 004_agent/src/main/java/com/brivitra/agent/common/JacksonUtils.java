/*
 * Wraps Jackson conversions between JSON or XML text and Java objects, and rethrows checked write
 * and parse exceptions as RuntimeException with the original as cause. Every conversion method
 * uses the mapper the caller passes in, so that mapper's settings apply; the class's own mapper
 * only builds collection types. A typical call pairs generateCollectionType(List.class, Foo.class)
 * with toCollection to read a JSON array into a List of Foo.
 */
package com.brivitra.agent.common;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.type.CollectionType;
import com.fasterxml.jackson.dataformat.xml.XmlMapper;

import java.io.IOException;
import java.util.Collection;

/**
 * Jackson工具类
 */
public class JacksonUtils {

    /**
     * Used only for its type factory, never to read or write text.
     */
    private static final ObjectMapper OBJECT_MAPPER = new ObjectMapper();

    /**
     * 定义集合的类型
     *
     * @param collectionClass
     * @param elementClass
     * @return
     */
    public static final <C extends Collection, T> CollectionType generateCollectionType(Class<C> collectionClass, Class<T> elementClass) {
        return OBJECT_MAPPER.getTypeFactory().constructCollectionType(collectionClass, elementClass);
    }

    /**
     * Java Object->Json String
     *
     * @param objectMapper
     * @param obj
     * @return
     */
    public static final String toJson(ObjectMapper objectMapper,Object obj) {
        try {
            return objectMapper.writeValueAsString(obj);
        } catch (JsonProcessingException e) {
            throw new RuntimeException("jackson序列化toJson异常", e);
        }
    }

    /**
     * Json String->Java Object
     *
     * @param objectMapper
     * @param jsonText
     * @param tClass
     * @param <T>
     * @return
     */
    public static final <T> T toObject(ObjectMapper objectMapper,String jsonText, Class<T> tClass) {
        try {
            return objectMapper.readValue(jsonText, tClass);
        } catch (IOException e) {
            throw new RuntimeException("jackson序列化toObject异常", e);
        }
    }

    /**
     * Json String->Java Collection
     *
     * @param objectMapper
     * @param jsonText
     * @param collectionType
     * @param <T>
     * @return
     */
    public static final <T> T toCollection(ObjectMapper objectMapper,String jsonText, CollectionType collectionType) {
        // T is inferred from the assignment and not checked against collectionType, so a mismatch
        // surfaces as a ClassCastException at the caller.
        try {
            return objectMapper.readValue(jsonText, collectionType);
        } catch (IOException e) {
            throw new RuntimeException("jackson序列化toCollection异常", e);
        }
    }

    /**
     * Needs an XmlMapper from jackson-dataformat-xml; failures are wrapped the same way as in the
     * JSON methods.
     */
    public static final <T> T xmlToObject(XmlMapper xmlMapper,String xmlText, Class<T> tClass) {
        try {
            return xmlMapper.readValue(xmlText,tClass);
        } catch (IOException e) {
            throw new RuntimeException("jackson序列化xmlToObject异常", e);
        }
    }
}
