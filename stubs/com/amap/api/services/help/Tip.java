// Stand-in for the AMap search SDK (com.amap.api:search): one place tip (Inputtips).
package com.amap.api.services.help;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.LatLonPoint;

/** One suggestion for typed text, with its point. It can travel in an Intent. */
public class Tip implements Parcelable {
    /**
     * This stub keeps and parcels only name, address, district and point, whereas the SDK's Tip
     * also carries further fields, such as its POI id and adcode.
     */
    private String name;
    private String address;
    private String district;
    private LatLonPoint point;

    public Tip() {
    }

    Tip(String name, String address, String district, LatLonPoint point) {
        this.name = name;
        this.address = address;
        this.district = district;
        this.point = point;
    }

    protected Tip(Parcel in) {
        name = in.readString();
        address = in.readString();
        district = in.readString();
        if (in.readInt() == 1) {
            point = new LatLonPoint(in.readDouble(), in.readDouble());
        }
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getDistrict() {
        return district;
    }

    public LatLonPoint getPoint() {
        return point;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(address);
        dest.writeString(district);
        dest.writeInt(point == null ? 0 : 1);
        if (point != null) {
            dest.writeDouble(point.getLatitude());
            dest.writeDouble(point.getLongitude());
        }
    }

    public static final Creator<Tip> CREATOR = new Creator<Tip>() {
        @Override
        public Tip createFromParcel(Parcel in) {
            return new Tip(in);
        }

        @Override
        public Tip[] newArray(int size) {
            return new Tip[size];
        }
    };
}
