/*
 * Holds a named region with its list of cities, each city holding a name and a list of area names
 * as plain strings.
 */
package com.spring.happy.bean;

import java.util.List;

public class CityJsonBean {
    private String name;

    /**
     * The accessors call this list cityList, but the field itself is city, so a mapper that reads
     * fields uses the key "city".
     */
    private List<CityBean> city;

    /**
     * Returns the same name as getName, for code that asks for display text.
     */
    public String getPickerViewText() {
        return this.name;
    }

    public String getName() {
        return this.name;
    }

    public List<CityBean> getCityList() {
        return this.city;
    }

    public void setCityList(List<CityBean> cityList) {
        this.city = cityList;
    }

    public void setName(String name) {
        this.name = name;
    }

    public static class CityBean {
        private String name;
        private List<String> area;

        public String getName() {
            return this.name;
        }

        public List<String> getArea() {
            return this.area;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setArea(List<String> area) {
            this.area = area;
        }
    }
}
