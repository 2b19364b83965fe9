/*
 * Sends single GET or POST requests with Apache HttpClient and folds the outcome into a
 * RequestResult instead of throwing. Each call builds and closes its own minimal client, so no
 * connection pool is shared between calls. HTTP failures keep their status code, while I/O
 * failures are mapped by processIOException to small pseudo-status codes, so a caller checks
 * result first and then status.
 */
package com.brivitra.agent.common;

import java.io.IOException;
import java.net.SocketTimeoutException;

import org.apache.commons.io.IOUtils;
import org.apache.http.Consts;
import org.apache.http.HttpEntity;
import org.apache.http.NoHttpResponseException;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.HttpStatus;

public class HttpMinimalUtils {

    private static final Logger log = LoggerFactory.getLogger(HttpMinimalUtils.class);

    /**
     * A new config per call, with 5 seconds for connecting, for leasing a connection and for each
     * socket read.
     */
    public static final RequestConfig buildRequestConfig() {
        return RequestConfig.custom()
                .setConnectTimeout(5000) // 设置连接主机超时(单位毫秒)
                .setConnectionRequestTimeout(5000) // 设置从connect Manager获取Connection超时(单位毫秒),这只连接池不为空时有效
                .setSocketTimeout(5000) // 设置连接Socket超时(单位毫秒)
                .build();
    }

    public static final RequestResult post(String url, HttpEntity entity) {
        return post(url, entity, buildRequestConfig());
    }

    /**
     * A null entity sends the POST without a body. Only status 200 yields result true with the
     * body decoded as UTF-8; any other status gives result false and empty content.
     */
    public static final RequestResult post(String url, HttpEntity entity, RequestConfig requestConfig) {
        RequestResult result = null;
        // Try-with-resources closes the per-call client on every path, including the early return
        // on 200.
        try (CloseableHttpClient closeableHttpClient = HttpClients.createMinimal()) {
            HttpPost post = new HttpPost(url);
            post.setConfig(requestConfig);
            if (null != entity) {
                post.setEntity(entity);
            }
            CloseableHttpResponse response = closeableHttpClient.execute(post);
            if (response.getStatusLine().getStatusCode() == HttpStatus.OK.value()) {
                String content = IOUtils.toString(response.getEntity().getContent(), Consts.UTF_8.name());
                return new RequestResult(true, HttpStatus.OK.value(), content);
            } else {
                result = new RequestResult(false, response.getStatusLine().getStatusCode());
            }
        } catch (IOException e) {
            // Only IOException is caught; runtime exceptions propagate to the caller.
            result = processIOException(e);
        }
        return result;
    }

    public static final RequestResult get(String url) {
        return get(url, buildRequestConfig());
    }

    /**
     * Same flow as post without a body: 200 gives the UTF-8 body, other statuses give result false
     * with empty content.
     */
    public static final RequestResult get(String url, RequestConfig requestConfig) {
        RequestResult result = null;
        try (CloseableHttpClient closeableHttpClient = HttpClients.createMinimal()) {
            HttpGet get = new HttpGet(url);
            get.setConfig(requestConfig);
            CloseableHttpResponse response = closeableHttpClient.execute(get);
            if (response.getStatusLine().getStatusCode() == HttpStatus.OK.value()) {
                String content = IOUtils.toString(response.getEntity().getContent(), Consts.UTF_8.name());
                return new RequestResult(true, HttpStatus.OK.value(), content);
            } else {
                result = new RequestResult(false, response.getStatusLine().getStatusCode());
            }
        } catch (IOException e) {
            result = processIOException(e);
        }
        return result;
    }

    /**
     * Pseudo-status codes below 100 cannot be confused with HTTP statuses: 10 for a read timeout,
     * where the server may already have acted, 20 for a connect timeout, 30 for no response,
     * carrying the exception message, and 99 for anything else.
     */
    public static final RequestResult processIOException(IOException e) {
        if (e instanceof SocketTimeoutException) {
            return new RequestResult(false, 10, "读取返回内容超时，该操作可能成功！");
        } else if (e instanceof ConnectTimeoutException) {
            return new RequestResult(false, 20, "连接超时");
        } else if (e instanceof NoHttpResponseException) {
            return new RequestResult(false, 30, e.getMessage());
        } else {
            // Only the unclassified case is logged, with its stack trace.
            log.error("httpClientUtils-", e);
        }
        return new RequestResult(false, 99, "未知错误");
    }

    /**
     * Immutable outcome of one request; content is empty, not null, for the non-200 results built
     * in this class.
     */
    public static class RequestResult {
        public final boolean result;
        public final int status;
        public final String content;

        public RequestResult(int status, String content) {
            this.result = false;
            this.status = status;
            this.content = content;
        }

        public RequestResult(boolean result, int status) {
            this.result = result;
            this.status = status;
            this.content = "";
        }

        /**
         * Builds a failed result with status -1 and the given message.
         */
        public RequestResult(String content) {
            this.result = false;
            this.status = -1;
            this.content = content;
        }

        public RequestResult(boolean result, int status, String content) {
           this.result = result;
           this.status = status;
           this.content = content;
        }

        @Override
        public String toString() {
            return "[result=" + result + ", status=" + status + ", content=" + content + "]";
        }
    }
}
