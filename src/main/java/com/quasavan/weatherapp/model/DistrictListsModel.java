/*
 * Keeps a hard-coded table of numeric-string keys to place names and exposes it as a list whose
 * entries all point to that one table. A reverse lookup then turns a place name back into its
 * numeric key. getDistrictLists must run before getDistrictId, since the lookup walks the list it
 * fills.
 */
package com.quasavan.weatherapp.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DistrictListsModel {
    /**
     * Keys are numeric strings with gaps, such as no "9" or "10".
     */
    Map<String, String> districtNames = new HashMap<>();
    List<Map<String, String>> districtLists = new ArrayList<>();

    public List<Map<String, String>> getDistrictLists() {

        districtNames.put("1", "Dimla,Nilphamari");
        districtNames.put("2", "Dhaka (Capital)");
        districtNames.put("3", "Rajarhat,Kurigram");
        districtNames.put("4", "Badalgacchi,Naogaon");
        districtNames.put("5", "Gopalganj Sadar");
        districtNames.put("6", "Netrokona Sadar");
        districtNames.put("7", "Kumarkhali,Kushtia");
        districtNames.put("8", "Tarash,Sirajganj");
        districtNames.put("11", "Saintmartin Island");
        districtNames.put("13", "Tetulia, Panchagarh");
        districtNames.put("18", "Chapai Nawabganj Sadar");
        districtNames.put("19", "Gaibandha Sadar");
        districtNames.put("21", "Barguna Sadar");
        districtNames.put("22", "Hill Tract Agricultural Research Station, Ramgarh");
        districtNames.put("23", "Kazipur, Sirajganj");
        districtNames.put("24", "Rajshahi Meteorological Department");
        districtNames.put("25", "Godagari, Rajshahi");
        districtNames.put("26", "Tanore, Rajshahi");
        districtNames.put("27", "Mohanpur, Rajshahi");
        districtNames.put("28", "Bagmara, Rajshahi");
        districtNames.put("29", "Durgapur, Rajshahi");
        districtNames.put("30", "Puthia,Rajshahi");
        districtNames.put("31", "Shahjadpur, Sirajganj");
        districtNames.put("32", "Raiganj, Sirajganj");
        districtNames.put("33", "Ullahpara, Sirajganj");
        districtNames.put("34", "Belkuchi, Sirajganj");
        districtNames.put("35", "Kamarkhanda, Sirajganj");
        districtNames.put("37", "Upazila Parishad,Sonaimuri");
        districtNames.put("38", "Upazila Parishad,Senbag");
        districtNames.put("39", "Chatkhil, Noakhali");
        districtNames.put("42", "Upazila Parishad,Companiganj");


        // Inserts the same map reference at positions 0 to 43, so all 44 entries share it and any
        // change to districtNames shows through every one.
        for (int n = 0; n <= 43; n++) {

            districtLists.add(n, districtNames);
        }

        return districtLists;
    }

    /**
     * Returns the key of an exact, case-sensitive match, or 0 if none matches or the list is still
     * empty. For example, "Dhaka (Capital)" fails at i=1 against "Dimla,Nilphamari" and matches at
     * i=2, returning 2.
     */
    public int getDistrictId(String name) {

        int i = 1;
        for (Map<String, String> map : districtLists) {
            // the list position (1-based) is used as the district key
            String index = String.valueOf(i);
            // Gap keys like "9" give null and are skipped while i still advances.
            if (map.get(index) != null) {
                String getName = map.get(index);
                // Prints each name checked to standard output.
                System.out.println(map.get(index));
                if (getName.equals(name)) {
                    return i;
                }
            }
            i++;
        }
        return 0;
    }
}
