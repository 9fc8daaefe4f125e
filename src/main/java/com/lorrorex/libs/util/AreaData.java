/*
 * Loads the asset area.txt once into two ordered maps, province to cities and city to districts,
 * and answers lookups with copies. Each getter calls load first. The first call, with any context,
 * reads the file, and later calls reuse the maps.
 */
package com.lorrorex.libs.util;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 中国的省市区数据, 来自 assets/area.txt.
 * 直辖市的城市列表只有一项(包含在省名里), 其下是区.
 */
public class AreaData {
    private static final AreaData instance = new AreaData();
    /**
     * Keys keep file order, which is the order getProvinces returns.
     */
    private final Map<String, List<String>> cities = new LinkedHashMap<>();
    private final Map<String, List<String>> districts = new LinkedHashMap<>();

    public static AreaData getInstance() {
        return instance;
    }

    private synchronized void load(Context context) {
        // Emptiness of cities serves as the loaded flag, so a file with no province lines is read
        // again on every call.
        if (!cities.isEmpty()) {
            return;
        }
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getAssets().open("area.txt"), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                String[] parts = line.split("\\|");
                // Lines starting with # and lines without exactly one | are skipped; "a|b|c"
                // splits into three parts and is ignored.
                if (line.startsWith("#") || parts.length != 2) {
                    continue;
                }
                // Arrays.asList is fixed-size, which is why the getters hand out ArrayList copies
                // instead of these lists.
                List<String> names = Arrays.asList(parts[1].split(","));
                if (parts[0].startsWith("@")) {
                    // A leading @ marks a city's district line: "@X|a,b" stores districts X → [a,
                    // b].
                    districts.put(parts[0].substring(1), names);
                } else {
                    // A repeated province line replaces the earlier one's cities.
                    cities.put(parts[0], names);
                }
            }
        } catch (IOException e) {
            // Lines read before the failure stay in the maps.
            throw new IllegalStateException("area.txt", e);
        }
    }

    public List<String> getProvinces(Context context) {
        load(context);
        return new ArrayList<>(cities.keySet());
    }

    public List<String> getCities(Context context, String province) {
        load(context);
        List<String> list = cities.get(province);
        // An unknown province gives an empty, modifiable list rather than null.
        return list == null ? new ArrayList<String>() : new ArrayList<>(list);
    }

    public List<String> getDistricts(Context context, String city) {
        load(context);
        List<String> list = districts.get(city);
        return list == null ? new ArrayList<String>() : new ArrayList<>(list);
    }
}
