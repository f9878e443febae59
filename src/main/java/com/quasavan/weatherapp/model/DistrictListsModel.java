package com.quasavan.weatherapp.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Maps district ids, held as string keys, to display names. The keys have gaps: 9, 10, 12 and
 * others are absent.
 */
public class DistrictListsModel {
    Map<String, String> myMap1 = new HashMap<>();
    List<Map<String, String>> myMap = new ArrayList<>();

    /**
     * Each call puts the same entries again and appends 44 references to the one map. The list
     * therefore grows by 44 per call, and every element is the same instance.
     */
    public List<Map<String, String>> getDistrictLists() {

        myMap1.put("1", "Dimla,Nilphamari");
        myMap1.put("2", "Dhaka (Capital)");
        myMap1.put("3", "Rajarhat,Kurigram");
        myMap1.put("4", "Badalgacchi,Naogaon");
        myMap1.put("5", "Gopalganj Sadar");
        myMap1.put("6", "Netrokona Sadar");
        myMap1.put("7", "Kumarkhali,Kushtia");
        myMap1.put("8", "Tarash,Sirajganj");
        myMap1.put("11", "Saintmartin Island");
        myMap1.put("13", "Tetulia, Panchagarh");
        myMap1.put("18", "Chapai Nawabganj Sadar");
        myMap1.put("19", "Gaibandha Sadar");
        myMap1.put("21", "Barguna Sadar");
        myMap1.put("22", "Hill Tract Agricultural Research Station, Ramgarh");
        myMap1.put("23", "Kazipur, Sirajganj");
        myMap1.put("24", "Rajshahi Meteorological Department");
        myMap1.put("25", "Godagari, Rajshahi");
        myMap1.put("26", "Tanore, Rajshahi");
        myMap1.put("27", "Mohanpur, Rajshahi");
        myMap1.put("28", "Bagmara, Rajshahi");
        myMap1.put("29", "Durgapur, Rajshahi");
        myMap1.put("30", "Puthia,Rajshahi");
        myMap1.put("31", "Shahjadpur, Sirajganj");
        myMap1.put("32", "Raiganj, Sirajganj");
        myMap1.put("33", "Ullahpara, Sirajganj");
        myMap1.put("34", "Belkuchi, Sirajganj");
        myMap1.put("35", "Kamarkhanda, Sirajganj");
        myMap1.put("37", "Upazila Parishad,Sonaimuri");
        myMap1.put("38", "Upazila Parishad,Senbag");
        myMap1.put("39", "Chatkhil, Noakhali");
        myMap1.put("42", "Upazila Parishad,Companiganj");


        // The loop runs from 0 to 43 inclusive. add(n, ...) inserts at index n, so on a repeat
        // call the new entries go ahead of the old ones.
        for (int n = 0; n <= 43; n++) {

            myMap.add(n, myMap1);
        }

        return myMap;
    }

    /**
     * Returns i when the key String.valueOf(i) maps to exactly this name, with a case-sensitive
     * match. For example, "Dhaka (Capital)" gives 2. The result is 0 if the name is not found or
     * if getDistrictLists has not filled the list yet.
     */
    public int getDistrictId(String name) {

        int i = 1;
        for (Map<String, String> map : myMap) {
            // the list position (1-based) is used as the district key
            String index = String.valueOf(i);
            if (map.get(index) != null) {
                String getName = map.get(index);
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
