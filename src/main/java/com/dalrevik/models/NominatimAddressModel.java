/*
 * Holds a reverse-geocoding reply as private fields with getters only, so the values can be filled
 * only by reflection, such as a JSON deserializer. The place's one-line label sits beside an
 * AddressBean that keeps the same address split into parts, and any part the reply leaves out
 * stays null.
 */
package com.dalrevik.models;

/**
 * Nominatim reverse-geocoding reply.
 */
public class NominatimAddressModel {
    /**
     * The whole address as one readable line, shown as it arrives without being rebuilt from the
     * parts in address.
     */
    private String display_name;
    private AddressBean address;

    public String getDisplay_name() {
        return display_name;
    }

    public AddressBean getAddress() {
        return address;
    }

    /**
     * The address split into parts; with no setters, every field is null unless filled by
     * reflection.
     */
    public static class AddressBean {
        private String road;
        private String house_number;
        private String suburb;
        private String neighbourhood;
        /**
         * Several locality levels (suburb, neighbourhood, residential, village, town, city) are
         * kept apart, so callers pick the first non-null one they need.
         */
        private String residential;
        private String village;
        private String town;
        private String city;
        private String county;
        private String state;
        private String postcode;
        private String country;

        public String getRoad() {
            return road;
        }

        public String getHouse_number() {
            return house_number;
        }

        public String getSuburb() {
            return suburb;
        }

        public String getNeighbourhood() {
            return neighbourhood;
        }

        public String getResidential() {
            return residential;
        }

        public String getVillage() {
            return village;
        }

        public String getTown() {
            return town;
        }

        public String getCity() {
            return city;
        }

        public String getCounty() {
            return county;
        }

        public String getState() {
            return state;
        }

        public String getPostcode() {
            return postcode;
        }

        public String getCountry() {
            return country;
        }
    }
}
