// Stand-in for the AMap search SDK (not served): one input suggestion.
package com.amap.api.services.help;

public class Tip {
    private final String name;
    private final String district;
    private final String address;

    public Tip(String name, String district, String address) {
        this.name = name;
        this.district = district;
        this.address = address;
    }

    public String getName() {
        return name;
    }

    public String getDistrict() {
        return district;
    }

    public String getAddress() {
        return address;
    }
}
