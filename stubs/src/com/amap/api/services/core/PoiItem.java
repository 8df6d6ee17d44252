// Stand-in for the AMap search SDK (not served): a point of interest, parcelable. The app
// builds these itself (e.g. from Google Places) and fills in the region codes; PoiSearch builds
// them from the backend stand-in's places.
package com.amap.api.services.core;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Carries only the id, point, title, snippet and six region and type strings, parceled and read
 * back in the same order, so a field added on one side must go in at the same spot on the other;
 * AMap's other place details, such as telephone or distance, are absent.
 */
public class PoiItem implements Parcelable {
    private final String poiId;
    private final LatLonPoint latLonPoint;
    private final String title;
    private final String snippet;
    private String cityName;
    private String cityCode;
    private String adCode;
    private String provinceCode;
    private String typeCode;
    private String typeDes;

    public PoiItem(String poiId, LatLonPoint latLonPoint, String title, String snippet) {
        this.poiId = poiId;
        this.latLonPoint = latLonPoint;
        this.title = title;
        this.snippet = snippet;
    }

    public String getPoiId() {
        return poiId;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public String getTypeDes() {
        return typeDes;
    }

    public void setTypeDes(String typeDes) {
        this.typeDes = typeDes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(poiId);
        dest.writeParcelable(latLonPoint, flags);
        dest.writeString(title);
        dest.writeString(snippet);
        dest.writeString(cityName);
        dest.writeString(cityCode);
        dest.writeString(adCode);
        dest.writeString(provinceCode);
        dest.writeString(typeCode);
        dest.writeString(typeDes);
    }

    public static final Creator<PoiItem> CREATOR = new Creator<PoiItem>() {
        @Override
        public PoiItem createFromParcel(Parcel in) {
            PoiItem item = new PoiItem(in.readString(),
                    in.readParcelable(LatLonPoint.class.getClassLoader()),
                    in.readString(), in.readString());
            item.cityName = in.readString();
            item.cityCode = in.readString();
            item.adCode = in.readString();
            item.provinceCode = in.readString();
            item.typeCode = in.readString();
            item.typeDes = in.readString();
            return item;
        }

        @Override
        public PoiItem[] newArray(int size) {
            return new PoiItem[size];
        }
    };
}
