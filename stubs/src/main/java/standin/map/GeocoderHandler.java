package standin.map;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import standin.channel.Ids;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the outside map geocoder (Baidu geocoder v2, GET /geocoder/v2/?output=json&ak=&address=
 * &ret_coordtype=) that 006's GPSAddressUtil calls for a Bestpay store's location; registered on the
 * stand-in server standin.agentsign.AgentSignServer (setting map.geocoder.url). It answers as the
 * geocoder does, {"status":0,"result":{"location":{"lng":..,"lat":..},...}}, with a point derived
 * from the address sent (the same address always gives the same point, inside China's bounds),
 * given in the coordinate system asked for: bd09ll (default), gcj02ll (converted from bd09ll) or
 * bd09mc (spherical Mercator metres of the bd09ll point). A missing address gives status 2.
 */
public class GeocoderHandler implements HttpHandler {

    @Override
    public void handle(HttpExchange ex) throws IOException {
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        String address = q.get("address");
        JSONObject answer = new JSONObject(true);
        if (Ids.blank(address)) {
            answer.put("status", 2);
            answer.put("msg", "Parameter Invalid");
        } else {
            String d = Ids.digits("geocoder:" + address.trim(), 12);
            double lng = 73.5 + Long.parseLong(d.substring(0, 6)) / 1e6 * 61.5;
            double lat = 18.2 + Long.parseLong(d.substring(6)) / 1e6 * 35.3;
            String type = q.getOrDefault("ret_coordtype", "bd09ll");
            if ("gcj02ll".equals(type) || "gcj02".equals(type)) {
                double x = lng - 0.0065, y = lat - 0.006;
                double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * Math.PI * 3000.0 / 180.0);
                double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * Math.PI * 3000.0 / 180.0);
                lng = z * Math.cos(theta);
                lat = z * Math.sin(theta);
            } else if ("bd09mc".equals(type)) {
                lng = lng * 20037508.34 / 180.0;
                lat = Math.log(Math.tan((90.0 + lat) * Math.PI / 360.0)) / (Math.PI / 180.0) * 20037508.34 / 180.0;
            }
            JSONObject location = new JSONObject(true);
            location.put("lng", round(lng));
            location.put("lat", round(lat));
            JSONObject result = new JSONObject(true);
            result.put("location", location);
            result.put("precise", 1);
            result.put("confidence", 80);
            result.put("comprehension", 100);
            result.put("level", "门址");
            answer.put("status", 0);
            answer.put("result", result);
        }
        byte[] out = answer.toJSONString().getBytes("UTF-8");
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static BigDecimal round(double v) {
        return BigDecimal.valueOf(v).setScale(6, RoundingMode.HALF_UP);
    }

    private static Map<String, String> query(String raw) throws UnsupportedEncodingException {
        Map<String, String> m = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int i = pair.indexOf('=');
                if (i > 0) {
                    m.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
                }
            }
        }
        return m;
    }
}
